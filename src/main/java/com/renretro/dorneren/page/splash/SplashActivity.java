/*
 * Runs the launch screen. On a first run it covers the screen with a privacy policy view until the
 * user answers. onCreate draws under the system bars and sets the inflated root as content. If the
 * stored agreement flag is false, it adds the policy view over the whole root and darkens the
 * navigation bar; otherwise it goes straight on to the main screen. removePolicyView takes the
 * overlay away and sets the navigation bar back to white.
 */
package com.renretro.dorneren.page.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.MainActivity;

import java.util.Objects;

import app.dorneren.async.AppPrefs;
import app.dorneren.async.ContextColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.dorneren.async.PolicyView;
import app.dorneren.async.RootBinding;
import kotlin.LazyKt;

public final class SplashActivity extends AppCompatActivity {

    public RootBinding viewBinding;

    /**
     * Set on the first goToMain call, so repeated calls neither start a second MainActivity nor
     * call finish again.
     */
    public boolean navigated;

    /**
     * Built only on first use, so a user who has already agreed never creates it; Lazy returns the
     * same instance each time, so removePolicyView removes the very view that onCreate added.
     */
    public final Lazy policyView;

    public SplashActivity() {
        super();

        // Builds the privacy policy view when it is first needed
        final class PolicyViewFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                PolicyView policyView = new PolicyView(SplashActivity.this, new PolicyAgreementCallback(SplashActivity.this));
                return policyView;
            }

            public PolicyViewFactory() {
                super(0);
            }
        }
        policyView = LazyKt.lazy(new PolicyViewFactory());
    }

    public static final void removePolicyView(SplashActivity activity) {
        ((ConstraintLayout) activity.viewBinding.container).removeView((PolicyView) activity.policyView.getValue());
        int color = ContextColors.getColor(activity, R.color.white);
        activity.getWindow().setNavigationBarColor(color);
    }

    public final void goToMain() {
        if (navigated) {
            return;
        }
        navigated = true;
        String from = getIntent().getStringExtra("from");
        // areEqual handles null: when the "from" extra is absent, the value is null and unequal to
        // "main", so MainActivity is started; with "main" the splash only finishes.
        if (!Intrinsics.areEqual("main", from)) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        Objects.requireNonNull(view, "rootView");
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        viewBinding = new RootBinding(rootLayout, rootLayout, 0);
        setContentView(viewBinding.getRootLayout());

        if (!AppPrefs.prefs.getBoolean("IS_USER_AGREE_POLICY", false)) {
            ConstraintLayout.a params = new ConstraintLayout.a(0, 0);
            params.i = 0;
            params.l = 0;
            params.t = 0;
            params.v = 0;
            ((ConstraintLayout) viewBinding.container).addView((PolicyView) policyView.getValue(), params);
            int color = ContextColors.getColor(this, R.color.color_B2303233);
            getWindow().setNavigationBarColor(color);
        } else {
            goToMain();
        }
        // Logged on every onCreate, whichever branch ran.
        MobclickAgent.onEvent(this, "splash_launch");
    }
}
