/*
 * Lazily builds the reminder-date adapter for one habit: invoke creates a RemindDateAdapter whose
 * delete and change handlers both capture the habit and presenter given to the constructor.
 */
package app.reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
            RemindDateAdapter adapter = new RemindDateAdapter(new HabitDeleteHandler(this.bean, this.presenter), new RemindChangeHandler(this.presenter,
                    bean));
        return adapter;
    }
    public final Habit bean;
    public final HeaderPresenter presenter;
    public AdapterProvider(Habit bean, HeaderPresenter presenter) {
        super(0);
        this.bean = bean;
        this.presenter = presenter;
    }
}
