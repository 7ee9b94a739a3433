/*
 * Saved view state that carries, besides the parent's state, a map from string keys to Bundles,
 * and writes it to and restores it from a Parcel. The map is written as a count, then a string
 * array of keys, then a typed array of Bundles in the same order. The Parcel constructor must read
 * them back in exactly that sequence.
 */
package app.reward;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class PetSavedState extends AbsSavedState {
    public static final Parcelable.Creator<PetSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<PetSavedState>() {
                @Nullable
                @Override
                public PetSavedState createFromParcel(@NonNull Parcel in) {
                    // The single-argument form passes a null class loader.
                    return new PetSavedState(in, null);
                }

                @NonNull
                @Override
                public PetSavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
                    return new PetSavedState(in, loader);
                }

                @NonNull
                @Override
                public PetSavedState[] newArray(int size) {
                    return new PetSavedState[size];
                }
            };
    @NonNull
    public final SimpleArrayMap<String, Bundle> states;

    public PetSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    @NonNull
    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states="
                + states
                + "}";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int size = states.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    public PetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Both arrays are sized from the stored count before reading, because readStringArray and
        // readTypedArray fill a caller-supplied array whose length must match what was written.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(size);
        // Keys were written from a single map, so each put adds a distinct entry and the restored
        // map has the saved size.
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

}
