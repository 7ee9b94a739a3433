/*
 * A dialog of fixed width that is shown for one of three types read from its arguments. When its
 * view is created, it logs a show event and wires its close, ad_watch and tobe_vip views. The type
 * value also picks, through lazy values, an analytics type key and a number key, and it picks the
 * info text and the listener for tobe_vip. An AdLoadingState helper is created lazily from the
 * hosting activity, or from the App when there is none. When the view is destroyed, the dialog
 * clears the listener of the shared RewardAdManager and destroys it.
 */
package app.dorneren.async;

import android.content.ContextWrapper;
import app.reward.AdLoadingState;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.HashMap;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TooMoreDialog extends BaseDialogFragment {
    public static final int STATIC_INIT;
    /**
     * Built on first use rather than in the constructor, because getActivity is still null while
     * the fragment is being constructed.
     */
    public final Lazy helperLazy;
    public final Lazy numberKeyLazy;
    public final Lazy typeLazy;

    static {
        STATIC_INIT = 0;
    }

    public TooMoreDialog() {
        super(R.layout.dialog_too_more);
        this.width = 282;
        this.dimAmount = 0.6f;
        this.outCancel = false;
        final class HelperFactory extends Lambda implements Function0 {
            HelperFactory() {
                super(0);
            }

            @Override
            public final AdLoadingState invoke() {
                // getActivity returns null when the fragment is not attached, so the App instance
                // serves as the context in that case.
                ContextWrapper context = TooMoreDialog.this.getActivity();
                if (context == null) {
                    context = App.getInstance();
                }
                return new AdLoadingState(context);
            }
        }
        this.helperLazy = LazyKt.lazy(new HelperFactory());
        final class NumberKeyFactory extends Lambda implements Function0 {
            NumberKeyFactory() {
                super(0);
            }

            @Override
            public final String invoke() {
                String str;
                // requireArguments throws IllegalStateException when no arguments were set, so
                // this only works on an instance built with arguments, such as through
                // TooMoreDialog(int).
                int i = TooMoreDialog.this.requireArguments().getInt("type");
                if (i == 0) {
                    str = "Tasknumber";
                } else if (i != 1) {
                    str = "Habitnumber";
                } else {
                    str = "Anniversarynumber";
                }
                return str;
            }
        }
        this.numberKeyLazy = LazyKt.lazy(new NumberKeyFactory());
        final class TypeKeyFactory extends Lambda implements Function0 {
            TypeKeyFactory() {
                super(0);
            }

            @Override
            public final String invoke() {
                String str;
                int i = TooMoreDialog.this.requireArguments().getInt("type");
                if (i == 0) {
                    str = "todo";
                } else if (i != 1) {
                    str = "habit";
                } else {
                    str = "memorial";
                }
                return str;
            }
        }
        this.typeLazy = LazyKt.lazy(new TypeKeyFactory());
    }

    /**
     * Puts the type into the arguments Bundle, so it survives when the framework re-creates the
     * fragment through the no-argument constructor.
     */
    public TooMoreDialog(int type) {
        this();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    public final AdLoadingState getHelper() {
        return (AdLoadingState) this.helperLazy.getValue();
    }

    public final String getTypeKey() {
        return (String) this.typeLazy.getValue();
    }

    @Override
    public final void onDestroyView() {
        // Double-checked creation of the shared RewardAdManager, so two threads cannot each create
        // one.
        if (RewardAdManager.instance == null) {
            synchronized (RewardAdManager.class) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = new RewardAdManager();
                }
            }
        }
        // Read after the creation block, so manager is whichever instance was found or just
        // created.
        RewardAdManager manager = RewardAdManager.instance;
        if (manager != null) {
            manager.listener = null;
            manager.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
        String typeKey = getTypeKey();
        Bundle createEvent = EventBundles.createEvent(typeKey, "type", "type", typeKey);
        HashMap<String, String> hashMap = new HashMap<>();
        for (String str : createEvent.keySet()) {
            BundleMaps.copyEntry(createEvent, str, hashMap, str);
        }
        // A failure in the analytics call is swallowed, so the views below still get bound.
        try {
            new HashMap<>().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "too_more_dialog_show", hashMap);
        } catch (Throwable unused) {
        }
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that was missing.
        int i = R.id.ad_watch;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ad_watch);
        if (textView != null) {
            i = R.id.close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (imageView != null) {
                // This lookup uses the info ID from another package's R class rather than the
                // app's own.
                i = com.applovin.sdk.R.id.info;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.info);
                if (textView2 != null) {
                    i = R.id.tobe_vip;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tobe_vip);
                    if (textView3 != null) {
                        LinearLayout linearLayout = (LinearLayout) view;
                        imageView.setOnClickListener(new DialogClickListener(this, 0));
                        textView.setOnClickListener(new app.reward.ClickDispatcher(this, 18));
                        int type = requireArguments.getInt("type");
                        if (type != 0) {
                            if (type != 1) {
                                if (type == 2) {
                                    textView2.setText(getString(R.string.habit_more));
                                    textView3.setOnClickListener(new DialogClickListener(this, 2));
                                    return;
                                }
                                return;
                            }
                            textView2.setText(getString(R.string.memorial_more));
                            textView3.setOnClickListener(new app.reward.ActionClickListener(this, 18));
                            return;
                        }
                        textView2.setText(getString(R.string.todo_more));
                        textView3.setOnClickListener(new DialogClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the ID held in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
