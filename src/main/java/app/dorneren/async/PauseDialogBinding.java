/*
 * Wraps the views of three layouts in one type. Which constructor ran decides which fields are
 * set, and reading a field that belongs to another layout gives null.
 */
package app.dorneren.async;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renretro.dorneren.view.RoundImageView;

import app.reward.TitleBarBinding;

/**
 * Binding shared by three layouts: activity_about (mode 0), dialog_check_in_success (mode 1) and
 * dialog_pause. Each constructor fills the fields of its own layout and leaves the others null.
 */
public final class PauseDialogBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    // activity_about
    public final Object appIcon;
    public final TextView appVersion;
    public final Object privacyPolicy;
    public final Object titleBar;

    // dialog_check_in_success
    public final Object closeButton;
    public final TextView obtainExtra;

    // dialog_pause
    public final Object time;

    public PauseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView appIcon,
            @NonNull TextView appVersion, @NonNull TextView privacyPolicy,
            @NonNull TitleBarBinding titleBar, int mode) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appVersion = appVersion;
        this.privacyPolicy = privacyPolicy;
        this.titleBar = titleBar;
        this.closeButton = null;
        this.obtainExtra = null;
        this.time = null;
    }

    /**
     * reward and title must be passed but are not kept in fields.
     */
    public PauseDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull TextView obtainExtra, @NonNull TextView reward, @NonNull TextView title,
            int mode) {
        this.rootView = rootView;
        this.appIcon = null;
        this.appVersion = null;
        this.privacyPolicy = null;
        this.titleBar = null;
        this.closeButton = closeButton;
        this.obtainExtra = obtainExtra;
        this.time = null;
    }

    /**
     * Having no mode parameter, this overload is told apart from the first by its argument types.
     * Only time is kept from dialog_pause.
     */
    public PauseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView resume,
            @NonNull TextView time, @NonNull TextView tips, @NonNull TextView title) {
        this.rootView = rootView;
        this.appIcon = null;
        this.appVersion = null;
        this.privacyPolicy = null;
        this.titleBar = null;
        this.closeButton = null;
        this.obtainExtra = null;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root of whichever layout this binding was built for.
        return this.rootView;
    }
}
