/*
 * Builds the About screen behind a transparent status bar. The four required children of the
 * inflated layout are looked up in turn, and the binding is created and shown only when all of
 * them exist; otherwise onCreate throws a NullPointerException naming the first missing child. The
 * title bar then gets its title, a spacer sized to the system status bar and a back handler, and
 * the version and policy lines get their text.
 */
package com.renretro.dorneren.page.about;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.view.RoundImageView;

import app.dorneren.async.ActionClickListener2;
import app.dorneren.async.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.reward.SpannableHelper;
import app.dorneren.async.PauseDialogBinding;
import app.reward.TitleBarBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutActivity extends AppCompatActivity {
    public static final int $stable = 0;

    public PauseDialogBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        byte lightStatusBarSdk = 23;
        // Draw behind the status bar; light status bar icons are only available from API 23
        window.getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= lightStatusBarSdk ? 9472 : 1280);
        window.setStatusBarColor(Color.TRANSPARENT);

        View contentView = this.getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // Holds the ID currently being looked up. Each step sets it before its lookup, so when a
        // lookup returns null the nested ifs fall through to the throw with that ID. Example: if
        // the icon and version are found but privacy_policy is missing, R.id.privacy_policy is
        // left here.
        int missingViewId = R.id.app_icon;

        RoundImageView childViewAppIcon = (RoundImageView) ViewBindings.findChildViewById(contentView, R.id.app_icon);
        if (childViewAppIcon != null) {

            missingViewId = R.id.app_version;
            TextView childViewAppVersion = (TextView) ViewBindings.findChildViewById(contentView, R.id.app_version);
            if (childViewAppVersion != null) {

                missingViewId = R.id.privacy_policy;
                TextView childViewPrivacyPolicy = (TextView) ViewBindings.findChildViewById(contentView, R.id.privacy_policy);
                if(childViewPrivacyPolicy != null){

                    missingViewId = R.id.title_bar;
                    View childViewTitleBar = ViewBindings.findChildViewById(contentView, R.id.title_bar);
                    if (childViewTitleBar != null) {
                        TitleBarBinding bindTitleBar = TitleBarBinding.bind(childViewTitleBar);
                        // The inflated root is cast to ConstraintLayout; any other root type fails
                        // here with a ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout)contentView;

                        this.setContentView((this.binding = new PauseDialogBinding(layout, childViewAppIcon, childViewAppVersion, childViewPrivacyPolicy, bindTitleBar, 0)).getRoot());

                        TitleBarBinding titleBarBinding = (TitleBarBinding) this.binding.titleBar;
                        TextView title = titleBarBinding.titleView;

                        title.setText(R.string.title_about);
                        Space statusBar = (Space) titleBarBinding.statusBarSpace;
                        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
                        // getIdentifier yields 0 when no such dimen exists, and
                        // getDimensionPixelSize then throws Resources.NotFoundException.
                        int identifier = this.getResources().getIdentifier( "status_bar_height", "dimen", "android");

                        // The window draws behind the status bar, so this spacer pushes the title
                        // bar's content below the status icons.
                        params.height = this.getResources().getDimensionPixelSize(identifier);
                        statusBar.setLayoutParams(params);
                        titleBarBinding.backButton.setOnClickListener(
                                new ActionClickListener2(AboutActivity.this,13));
                        this.binding.appVersion.setText(Intrinsics.stringPlus(this.getString(
                                org.litepal.R.string.app_name), " V1.3.8.2"));

                        ((RoundImageView) this.binding.appIcon).setOnClickListener(
                                        new ClickDispatcher(this ,11)
                                );
                        TextView privacyPolicy = (TextView) this.binding.privacyPolicy;
                        // LinkMovementMethod lets clickable spans in the text receive taps;
                        // without it the links are drawn but do nothing.
                        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                        Context baseContext = this.getBaseContext();
                        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");

                        privacyPolicy.setText(
                                SpannableHelper.createPolicyText(
                                        baseContext,
                                        R.string.text_user_agreement_and_privacy_policy, R.color.color_FF2692F0,
                                        true));
                        return;
                    }
                }
            }
        }

        // getResourceName returns the full package:type/entry name, and the message embeds it.
        String missingId = contentView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
