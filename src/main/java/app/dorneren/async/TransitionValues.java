/*
 * Holds a view with a string-keyed map of captured values and a list of transitions. equals and
 * hashCode use the view and the map but not the transitions, and toString prints the view, then
 * one indented line per map entry.
 */
package app.dorneren.async;

import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat.Transition;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {

    public View view;

    public final Map<String, Object> values = new HashMap<>();

    public final ArrayList<Transition> transitions = new ArrayList<>();

    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object o) {
        if ((o instanceof TransitionValues)) {
            TransitionValues t = (TransitionValues) o;
            // Views compare by identity and values by map content, so two instances for the same
            // view with equal maps are equal.
            return view == t.view && values.equals(t.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue = BuilderJoin.join(returnValue, "    view = ").append(this.view).append("\n").toString();
        String returnValue2 = StringJoin.join(returnValue, "    values:");
        for (String s : values.keySet()) {
            returnValue2 += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue2;
    }
}
