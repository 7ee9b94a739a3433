/*
 * Dialog fragment that fills its layout from arguments set before it is shown: a price, a message,
 * and a try-out line built from video counts. It takes those counts from the shared
 * UnlockPetViewModel, choosing the pet or skin counts by whether the skin code is "skin0". It
 * wires three buttons to listeners, logs a display event, and on destroy clears the
 * RewardAdManager singleton's listener. show adds it through a transaction that tolerates saved
 * state, and the lifecycle then runs onCreate, onViewCreated and onDestroy in that order.
 */
package app.dorneren.async;

import app.reward.PetSkin;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class BuyUnlockPetDialog extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Fetched from ServiceLocator when the fragment object is constructed, before any lifecycle
     * call runs.
     */
    public final LoginInfoViewModel preferences =
            app.reward.ServiceLocator.INSTANCE.get(LoginInfoViewModel.class);

    /**
     * Assigned only in onViewCreated, so getLoadingDialog throws if it is read before the view
     * exists.
     */
    public LoadingDialog loadingDialog;

    /**
     * Try-out count placed into the message_watch_video text, copied in onViewCreated from the
     * view model's pet or skin try-out count.
     */
    public int videoTryOutCount;

    /**
     * Read from the "price" argument; it is 0 when the key is absent, because Bundle.getInt
     * defaults to 0.
     */
    public int price;

    /**
     * Read from the "__type__" argument, defaulting to 1 when the key is missing.
     */
    public int unlockType;

    /**
     * Parcelable taken from the "skin" argument; it stays null until onViewCreated, so getSkin
     * throws before then.
     */
    public PetSkin skin;

    public String petId = "";

    public String petName = "";

    public BuyUnlockPetDialog() {
        super(R.layout.dialog_buy_unlock_pet);
    }

    /**
     * Unwraps the late-set field and throws the Kotlin uninitialized-property exception while it
     * is still null; the following throw null is never reached, because that call always throws.
     */
    public final LoadingDialog getLoadingDialog() {
        LoadingDialog dialog = loadingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
        return dialog;
    }

    public final PetSkin getSkin() {
        PetSkin value = skin;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skin");
            throw null;
        }
        return value;
    }

    /**
     * Taken from ServiceLocator at construction; onViewCreated reads its counts and its videoCount
     * LiveData through getViewModel, which throws if the field is null.
     */
    public UnlockPetViewModel viewModel = app.reward.ServiceLocator.INSTANCE.get(UnlockPetViewModel.class);

    public final UnlockPetViewModel getViewModel() {
        UnlockPetViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return model;
    }

    /**
     * Dismisses with state loss allowed, so calling dismiss after the host has saved its state
     * does not throw IllegalStateException.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this fragment instance across configuration changes, so its fields outlive an
        // activity recreation even though the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        // If no RewardAdManager singleton exists yet, one is created under double-checked locking.
        // The manager's listener field is then cleared and destroy is called, all before the
        // fragment's own teardown in super.onDestroy.
        if (RewardAdManager.instance == null) {
            synchronized (RewardAdManager.class) {
                if (RewardAdManager.instance == null) {
                    RewardAdManager.instance = new RewardAdManager();
                }
            }
        }
        RewardAdManager manager = RewardAdManager.instance;
        if (manager != null) {
            manager.listener = null;
            manager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity fragmentActivityBase = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityBase, "requireActivity()");
        // Built here from the host activity, so any code that uses getLoadingDialog must run after
        // the view has been created.
        loadingDialog = new LoadingDialog(fragmentActivityBase);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawableResource(R.drawable.bg_white_corner_15);
            }
        }
        // The "text", "petId", "petName" and "skin" arguments must be present, or checkNotNull
        // throws. "hours" and "price" fall back to 0 when absent.
        Bundle bundle2 = requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundle2, "requireArguments()");
        int ht = bundle2.getInt("hours");
        String s = bundle2.getString("text");
        Intrinsics.checkNotNull(s);
        price = bundle2.getInt("price");
        unlockType = bundle2.getInt("__type__", 1);
        String s2 = bundle2.getString("petId");
        Intrinsics.checkNotNull(s2);
        petId = s2;
        String s3 = bundle2.getString("petName");
        Intrinsics.checkNotNull(s3);
        petName = s3;
        Parcelable parcelable = bundle2.getParcelable("skin");
        Intrinsics.checkNotNull(parcelable);
        skin = (PetSkin) parcelable;
        // Bind the layout's child views; the id of the first missing one is reported
        int missingId = R.id.buy_yuanqi;
        TextView buyYuanqi = (TextView) ViewBindings.findChildViewById(view, R.id.buy_yuanqi);
        if (buyYuanqi != null) {
            missingId = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
                missingId = R.id.confirm;
                TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.confirm);
                if (confirm != null) {
                    missingId = com.applovin.sdk.R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.icon);
                    if (icon != null) {
                        missingId = com.applovin.sdk.R.id.message;
                        TextView message = (TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.message);
                        if (message != null) {
                            missingId = R.id.message_icon;
                            ImageView messageIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.message_icon);
                            if (messageIcon != null) {
                                missingId = R.id.message_watch_video;
                                TextView messageWatchVideo = (TextView) ViewBindings.findChildViewById(view, R.id.message_watch_video);
                                if (messageWatchVideo != null) {
                                    missingId = R.id.skill_amount;
                                    TextView skillAmount = (TextView) ViewBindings.findChildViewById(view, R.id.skill_amount);
                                    if (skillAmount != null) {
                                        // Reached only when all eight children were found; the
                                        // root view itself must be a ConstraintLayout, or this
                                        // cast throws.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        DialogBuyUnlockPetBinding binding = new DialogBuyUnlockPetBinding(root,
                                                buyYuanqi, close, confirm, icon, message, messageIcon,
                                                messageWatchVideo, skillAmount);
                                        // The price is shown as plain decimal text, so a price of
                                        // 120 appears as "120".
                                        skillAmount.setText(String.valueOf(price));
                                        message.setText(s);
                                        buyYuanqi.setText(getString(R.string.buy_now));
                                        // A skin code of "skin0" selects the pet counts, and any
                                        // other code selects the skin counts; the LiveData value
                                        // and videoTryOutCount always come from the same branch.
                                        if (Intrinsics.areEqual(getSkin().skinCode, "skin0")) {
                                            getViewModel().videoCount.setValue(getViewModel().petVideoCount);
                                            videoTryOutCount = getViewModel().petTryOutCount;
                                        } else {
                                            videoTryOutCount = getViewModel().skinTryOutCount;
                                            getViewModel().videoCount.setValue(getViewModel().skinVideoCount);
                                        }
                                        // Registered after setValue, so LiveData delivers the
                                        // value just set once the view lifecycle becomes active,
                                        // and then every later change while the view lives.
                                        getViewModel().videoCount.observe(getViewLifecycleOwner(), new ListenerAdapter(binding, this, 3));
                                        String format = getString(R.string.video_try_out_info);
                                        Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.video_try_out_info)");
                                        // The arguments go in as try-out count, then hours: with
                                        // videoTryOutCount 3 and hours 24, the format string
                                        // receives (3, 24).
                                        String format2 = String.format(
                                                format, Arrays.copyOf(
                                                        new Object[] {Integer.valueOf(videoTryOutCount),
                                                                Integer.valueOf(ht)},
                                                        2));
                                        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                                        messageWatchVideo.setText(format2);
                                        // confirm and close share UnlockDialogClickListener and
                                        // are told apart by modes 0 and 1; buy_yuanqi instead gets
                                        // ClickHandler with mode 8.
                                        confirm.setOnClickListener(new UnlockDialogClickListener(this, 0));
                                        buyYuanqi.setOnClickListener(new ClickHandler(this, 8));
                                        close.setOnClickListener(new UnlockDialogClickListener(this, 1));

                                        // The analytics value joins the pet id and the skin code
                                        // with an underscore, so petId "cat" and skin code "skin2"
                                        // give "cat_skin2".
                                        String petId = this.petId;
                                        String skinId = getSkin().skinCode;
                                        Intrinsics.checkNotNullParameter(petId, "petId");
                                        Intrinsics.checkNotNullParameter(skinId, "skinId");
                                        Bundle params = new Bundle();
                                        params.putString("skinId", petId + "_" + skinId);
                                        HashMap<String, String> map = new HashMap<>();
                                        // Each bundle key is passed through BundleMaps.copyEntry
                                        // into the string map under the same key; this bundle
                                        // holds only skinId.
                                        for (String key : params.keySet()) {
                                            BundleMaps.copyEntry(params, key, map, key);
                                        }

                                        // Any Throwable from the analytics call is swallowed, so a
                                        // logging failure cannot stop the dialog from finishing
                                        // its setup.
                                        try {
                                            new HashMap<>().putAll(map);
                                            MobclickAgent.onEvent(App.getInstance(), "buy_pet_dialog_sw", map);
                                        } catch (Throwable ignored) {
                                        }
                                        // Returning here skips the missing-view error below, which
                                        // runs only when some lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is advanced just before each lookup, so it holds the id whose lookup failed;
        // getResourceName turns that id into the full resource name used in the message.
        String missingMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(missingMessage);
    }

    /**
     * Sets mDismissed to false and mShownByMe to true, as DialogFragment's own show does, then
     * adds the fragment under tag in a new transaction.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        // Set DialogFragment's internal state flags through reflection before committing
        try {
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            Intrinsics.checkNotNullExpressionValue(field, "DialogFragment::class.ja\u2026claredField(\"mDismissed\")");
            field.setAccessible(true);
            Boolean value = false;
            // A missing field or denied access is ignored, which leaves that flag unchanged while
            // the transaction below still runs.
            field.set(this, value);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {
        }

        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            Intrinsics.checkNotNullExpressionValue(field, "DialogFragment::class.ja\u2026claredField(\"mShownByMe\")");
            field.setAccessible(true);
            Boolean value = true;
            field.set(this, value);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Allows state loss, so calling show after the host has saved its state commits instead of
        // throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }
}
