/*
 * View property that reads and writes a Boolean flag through ViewSupport.PropertyAccess.
 */
package app.dorneren.async;

import android.view.View;

/**
 * A ViewProperty implementation for a property of View that is a Boolean type.
 */
public class BooleanViewPropertyCompat extends ViewSupport.ViewProperty {

    public BooleanViewPropertyCompat(
            int id, Class type, int syncThreshold) {
        super(id, type, syncThreshold);
    }

    @Override
    public Object get(View view) {
        return ViewSupport.PropertyAccess.getFlag(view);
    }

    @Override
    public boolean hasChanged(Object lastValue, Object newValue) {
        // Reports a change only when valuesEqual finds the two values unequal; the casts throw
        // ClassCastException if either value is not a Boolean.
        return !valuesEqual((Boolean) lastValue, (Boolean) newValue);
    }

    @Override
    public void set(View view, Object booleanValue) {
        ViewSupport.PropertyAccess.setFlag(view, (Boolean) booleanValue);
    }
}
