/*
 * View binding for the VIP task layout. bind looks up eight child views by id under a
 * ConstraintLayout root, in a fixed order, and passes them to the constructor, which keeps seven
 * of them as fields. If any lookup returns null, bind stops and throws with that view's resource
 * name instead of returning a partly filled binding.
 */
package app.reward;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Holds the views of the VIP task layout; task_top is looked up in bind but not kept as a field.
 */
public final class VipTaskLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView leftVip;
    /**
     * A ViewStub stays a placeholder until inflated, and once inflated it leaves the hierarchy.
     * This field keeps pointing at the stub, not at the inflated view.
     */
    @NonNull
    public final ViewStub networkError;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ImageView rightVip;
    @NonNull
    public final View taskBg;
    @NonNull
    public final View vipBg;
    @NonNull
    public final TextView vipTitle;

    /**
     * The arguments follow the order bind looks views up; view is taskBg, view2 (task_top) is
     * dropped and view3 becomes vipBg.
     */
    public VipTaskLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ViewStub viewStub, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView2, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.leftVip = imageView;
        this.networkError = viewStub;
        this.recycler = recyclerView;
        this.rightVip = imageView2;
        this.taskBg = view;
        this.vipBg = view3;
        this.vipTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Call this with the inflated layout's root view; each id is searched for among that view's
     * descendants.
     */
    @NonNull
    public static VipTaskLayoutBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the throw at the end reports the id of the first
        // missing view. For example, if recycler is absent, i holds R.id.recycler.
        int i = R.id.left_vip;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.left_vip);
        if (imageView != null) {
            i = R.id.network_error;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.network_error);
            if (viewStub != null) {
                i = R.id.recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                if (recyclerView != null) {
                    i = R.id.right_vip;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.right_vip);
                    if (imageView2 != null) {
                        i = R.id.task_bg;
                        View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.task_bg);
                        if (viewFindChildViewById != null) {
                            i = R.id.task_top;
                            // task_top must exist even though it is not kept; without it, bind
                            // throws naming task_top.
                            View viewFindChildViewById2 = ViewBindings.findChildViewById(view, R.id.task_top);
                            if (viewFindChildViewById2 != null) {
                                i = R.id.vip_bg;
                                View viewFindChildViewById3 = ViewBindings.findChildViewById(view, R.id.vip_bg);
                                if (viewFindChildViewById3 != null) {
                                    i = R.id.vip_title;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.vip_title);
                                    if (textView != null) {
                                        // The root is cast to ConstraintLayout, so a root of any
                                        // other type throws ClassCastException.
                                        return new VipTaskLayoutBinding((ConstraintLayout) view, imageView, viewStub, recyclerView, imageView2, viewFindChildViewById, viewFindChildViewById2, viewFindChildViewById3, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name of the id held in i, in the package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
