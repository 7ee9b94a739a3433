/*
 * An object pool factory that hands out a new, empty ArrayList on each call to create.
 */
package app.reward;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class EmptyListFactory implements ObjectPools.Factory {
    @Override
    @NonNull
    public Object create() {
        return new ArrayList<>();
    }
}
