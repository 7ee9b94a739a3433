package app.reward;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * True for an expression folder whose name is one of the filtered actions, so it is left out of
 * the random pick (for example cry and sleep while the pet is idle).
 */
public final class ExpressionFilter implements Function1<String, Boolean> {
    public final List<PetAction> filterList;

    public ExpressionFilter(List<PetAction> filterList) {
        this.filterList = filterList;
    }

    @Override
    public Boolean invoke(String name) {
        for (PetAction action : filterList) {
            if (action.actionName.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
