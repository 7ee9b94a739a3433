/*
 * Wires up the layout a ViewStub inflates on the pet details screen. Its close and action views
 * get click listeners bound to the activity, and Glide fills the pet image view with a drawable
 * resource.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;

public final class InflateListener implements ViewStub.OnInflateListener {
    public final PetDetailsActivity activity;

    public InflateListener(PetDetailsActivity petDetailsActivity) {
        this.activity = petDetailsActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        PetDetailsActivity petDetailsActivity = this.activity;
        PetDetailsActivity.Navigator navigator = PetDetailsActivity.Navigator;
        Intrinsics.checkNotNullParameter(petDetailsActivity, "this$0");
        view.findViewById(R.id.close).setOnClickListener(new PetDefaultOrGuideCloseListener(petDetailsActivity, 1));
        view.findViewById(R.id.action).setOnClickListener(new PetBackOrOpenListener(petDetailsActivity, 2));
        ImageView imageView = (ImageView) view.findViewById(R.id.pet);
        // Glide.with(view) ties the request to the lifecycle of whatever hosts that view, so the
        // load is cleared when that host is destroyed.
        Glide.with(imageView).load(R.drawable.taotao_show).into(imageView);
    }
}
