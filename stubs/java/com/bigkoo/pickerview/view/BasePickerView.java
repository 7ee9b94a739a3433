/* Stand-in for the Android-PickerView library (not served by any registry): shows a picker's
   content at the bottom, either in a dialog or over the activity's content view. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected final Context context;
    protected PickerOptions mPickerOptions;
    /** Holds the picker's own views; its parent is a FrameLayout, so it takes FrameLayout params. */
    public ViewGroup contentContainer;
    /** The full-size layer behind contentContainer. */
    protected FrameLayout rootView;
    private Dialog dialog;
    private boolean showing;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Builds rootView and contentContainer, and the dialog when the options ask for one. */
    protected void initViews() {
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (isDialog()) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setContentView(rootView);
            dialog.setOnDismissListener(d -> showing = false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        } else {
            // A dimmed layer over the content; a tap on it closes the picker.
            rootView.setBackgroundColor(0x60000000);
            rootView.setClickable(true);
            if (mPickerOptions.cancelable) {
                rootView.setOnClickListener(v -> dismiss());
            }
            contentContainer.setClickable(true);
        }
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : showing;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (showing) {
            return;
        }
        ViewGroup parent = mPickerOptions.decorView;
        if (parent == null && context instanceof Activity) {
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        if (parent != null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showing = true;
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        if (showing && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
