package app.reward;

import android.view.View;

/**
 * Refresh button of a pets category's empty view (kind 1): reloads the category.
 */
public final class CategoryReloadClickListener implements View.OnClickListener {
    public final PetsCategoryFragment fragment;
    public final int kind;

    public CategoryReloadClickListener(PetsCategoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.fragment.reload();
    }
}
