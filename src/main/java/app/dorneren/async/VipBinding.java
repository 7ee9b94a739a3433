/*
 * Holds the views of one layout, found by ID under a root ConstraintLayout, with two constructor
 * shapes that fill the same fields with different views. bind looks up eight children and builds
 * the state-2 form. The state-0 constructor places other widgets into the same slots, so a caller
 * must know the state before casting an Object field. getRoot and getRootLayout return rootView in
 * every state.
 */
package app.dorneren.async;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.calendarview.widget.CalendarView;
import com.renretro.beautify.collection.pets.R;
import app.reward.TitleBarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipBinding implements ViewBinding {
    /**
     * Holds 0 or 2, as set by the two constructors; getRoot and getRootLayout switch on it, but
     * every branch returns rootView.
     */
    public final int state;
    public final ConstraintLayout rootView;
    public final ImageView leftVip;
    /**
     * A ViewStub in state 2 and an ImageView in state 0.
     */
    public final Object networkErrorStub;
    /**
     * Typed as Object because the constructors store different view types here: a RecyclerView in
     * state 2 and a CalendarView in state 0.
     */
    public final Object recycler;
    public final ImageView rightVip;
    public final Object taskBg;
    /**
     * A plain View in state 2 and the third TextView argument in state 0.
     */
    public final Object taskTop;
    /**
     * A plain View in state 2 and the nested TitleBarBinding in state 0.
     */
    public final Object vipBg;
    /**
     * A TextView in both states, but in state 0 it is the first TextView argument rather than a
     * title found by ID.
     */
    public final TextView vipTitle;

    /**
     * State 0 layout. The Object slots hold a CalendarView, text views, an image view and a
     * TitleBarBinding, not the RecyclerView and ViewStub set.
     */
    public VipBinding(ConstraintLayout constraintLayout, ImageView imageView, CalendarView calendarView, TextView textView, TextView textView2, ImageView imageView2, ImageView imageView4, TextView textView3, TitleBarBinding nestedBinding) {
        // Argument order differs from field order here: the CalendarView goes to recycler and the
        // last ImageView to networkErrorStub.
        this.state = 0;
        this.rootView = constraintLayout;
        this.leftVip = imageView;
        this.recycler = calendarView;
        this.vipTitle = textView;
        this.taskBg = textView2;
        this.rightVip = imageView2;
        this.networkErrorStub = imageView4;
        this.taskTop = textView3;
        this.vipBg = nestedBinding;
    }

    public VipBinding(ConstraintLayout constraintLayout, ImageView imageView, ViewStub viewStub, RecyclerView recyclerView, ImageView imageView2, View view, View view2, View view3, TextView textView) {
        // State 2 maps the arguments onto the fields in the order bind passes them.
        this.state = 2;
        this.rootView = constraintLayout;
        this.leftVip = imageView;
        this.networkErrorStub = viewStub;
        this.recycler = recyclerView;
        this.rightVip = imageView2;
        this.taskBg = view;
        this.taskTop = view2;
        this.vipBg = view3;
        this.vipTitle = textView;
    }

    /**
     * Looks up the children in a fixed order and updates i before each lookup. The first null ends
     * the search and reports that view's resource name.
     */
    public static VipBinding bind(View view) {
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
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.task_bg);
                        if (findChildViewById != null) {
                            i = R.id.task_top;
                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.task_top);
                            if (findChildViewById2 != null) {
                                i = R.id.vip_bg;
                                View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.vip_bg);
                                if (findChildViewById3 != null) {
                                    i = R.id.vip_title;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.vip_title);
                                    if (textView != null) {
                                        // Casting the root throws ClassCastException if the
                                        // layout's root is not a ConstraintLayout.
                                        return new VipBinding((ConstraintLayout) view, imageView, viewStub, recyclerView, imageView2, findChildViewById, findChildViewById2, findChildViewById3, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Delegates to getRootLayout for every state, including state 1, which neither constructor
        // sets.
        switch (this.state) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.state) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
