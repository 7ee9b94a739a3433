/*
 * View binding for a pet item. It keeps the root LinearLayout, a ConstraintLayout and one
 * ImageView, and getRoot returns the root. Of the nine views the constructor takes, it stores only
 * three.
 */
package app.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ItemPetBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconHave, @NonNull TextView tvPetsName, @NonNull LinearLayout container, @NonNull ImageView imgPets, @NonNull ImageView iconHave1, @NonNull TextView tvPetsName1, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView1) {
        this.rootView = rootView;
        // The stored imageView comes from imgPets, not from imageView1.
        this.imageView = imgPets;
        this.constraintLayout = constraintLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
