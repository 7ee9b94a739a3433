package app.reward;

import android.view.View;

/**
 * Refresh button of a pets category's empty view (kind 1): reloads the category.
 */
public final class StateListener16 implements View.OnClickListener {
    public final PetsCategoryFragment fragment;
    public final int kind;

    public StateListener16(PetsCategoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.fragment.reload();
    }
}
