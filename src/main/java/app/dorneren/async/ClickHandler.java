/*
 * Routes view clicks to one of many screen-specific actions. The action is chosen by an integer
 * case id fixed at construction, and the screen or dialog it acts on is held as target. onClick
 * switches on caseId and casts target to that case's type. Depending on the case, it finishes
 * activities, dismisses dialogs while posting fragment results to the parent FragmentManager,
 * opens VIP pages, shows buy or insufficient-balance dialogs, starts an unlock through
 * RewardAdManager, or toggles a drawer. Many branches first log an analytics event through
 * MobclickAgent by copying a one-entry Bundle into a string map, swallowing any error from that
 * call. Ids 0 to 14 have their own branches; any other id treats target as a DrawerView, and a
 * mismatched target fails with a ClassCastException at click time.
 */
package app.dorneren.async;

import app.reward.PetServiceManager;
import app.reward.RechargeBinding;
import app.reward.FingerTask;
import app.reward.VipPageKt;
import app.reward.BuyPetConfirmDialog;
import app.reward.AppDialogFragment;
import app.reward.SkinItem;
import app.reward.PetInfo;
import app.reward.UpdateTaskKt;
import app.reward.BuyPhotoConfirmDialog;
import app.reward.BuyBookConfirmDialog;
import app.reward.TasksFragment;
import kotlinx.coroutines.Job;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.tomato.TomatoClockActivity;
import com.renretro.dorneren.page.function.tomato.history.TomatoSettingActivity;
import com.renretro.dorneren.page.guide.PermissionRepairGuideActivity;
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity;
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;
import com.renretro.dorneren.view.DrawerView;

import java.util.HashMap;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds no state beyond its two final fields, so one instance can stay attached to a view and
 * serve every click on it.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch of onClick: 0 to 14 each have a dedicated branch, and every other value
     * falls to the drawer branch.
     */
    public final int caseId;

    /**
     * The object the chosen branch acts on. It must be an instance of the type that branch casts
     * to; a null target passes the cast but is rejected by the null check that follows it.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong pairing of id and target only surfaces when the
     * view is clicked.
     */
    public ClickHandler(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        // Every case ends with a return, so no branch runs on into the next one.
        switch (this.caseId) {
            case 0: {
                TomatoClockActivity activity = (TomatoClockActivity)target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The pause click is logged with source tmo_page before start is called on the
                // PetServiceManager singleton.
                MobclickAgent.onEvent(activity, "ck_pause", MapsKt.mapOf(new Pair<>("tmo_source", "tmo_page")));
                PetServiceManager.INSTANCE.start();
                return;
            }
            case 1: {
                TomatoCalendarFragment fragment = (TomatoCalendarFragment)target;
                KProperty<Object>[] properties = TomatoCalendarFragment.properties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding3().calendarView.setCurrentPos(true);
                return;
            }
            case 2: {
                // Like cases 3, 6 and 11, this branch only finishes its activity.
                TomatoSettingActivity activity = (TomatoSettingActivity)target;
                int defaultState = TomatoSettingActivity.defaultState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 3: {
                PermissionRepairGuideActivity activity = (PermissionRepairGuideActivity)target;
                Job job = PermissionRepairGuideActivity.guideJob;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 4: {
                ConfirmAbandonGuideDialog dialog = (ConfirmAbandonGuideDialog)target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The analytics payload is built as a Bundle and then copied into a String map
                // with String.valueOf, so a null value would be sent as the text null. Here the
                // single key ck_new_confirm_give_up maps to default.
                Bundle bundle = new Bundle();
                bundle.putString("ck_new_confirm_give_up", "default");
                HashMap<String, String> map = new HashMap<>();
                for (String key : bundle.keySet()) {
                    map.put(key, String.valueOf(bundle.get(key)));
                }
                // Any Throwable from the analytics call is swallowed, so a logging failure cannot
                // stop the result and dismissal below.
                try {
                    new HashMap<>().putAll(map);
                    MobclickAgent.onEvent(App.getInstance(), "click", map);
                } catch (Throwable e) {}
                // Posts button 1 with the caller's from value under request_abandon_end_newbie,
                // then dismisses. The listener tells this choice apart from case 5 by both the
                // request key and the button value.
                FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
                Bundle result = new Bundle();
                result.putInt("button", 1);
                // The dialog must have been created with a from argument: requireArguments throws
                // when there are no arguments, and checkNotNull throws when the key is absent.
                String string = dialog.requireArguments().getString("from");
                Intrinsics.checkNotNull(string);
                result.putString("from", string);
                parentFragmentManager.setFragmentResult("request_abandon_end_newbie", result);
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 5: {
                // Counterpart of case 4 for the other button: no analytics event, button -1 and
                // request key request_abandon_newbie, with the same required from argument.
                ConfirmAbandonGuideDialog dialog = (ConfirmAbandonGuideDialog)target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
                Bundle result = new Bundle();
                result.putInt("button", -1);
                String string = dialog.requireArguments().getString("from");
                Intrinsics.checkNotNull(string);
                result.putString("from", string);
                parentFragmentManager.setFragmentResult("request_abandon_newbie", result);
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 6: {
                BookDetailActivity activity = (BookDetailActivity)target;
                int defaultFlag = BookDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 7: {
                BuyBookConfirmDialog dialog = (BuyBookConfirmDialog)target;
                int defaultState = BuyBookConfirmDialog.defaultValue;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Unlike cases 4 and 5, the dialog is dismissed before the result is posted, and
                // no from value is sent.
                dialog.dismissAllowingStateLoss();
                FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
                Bundle result = new Bundle();
                result.putInt("button", -1);
                parentFragmentManager.setFragmentResult("key_buy_photo", result);
                return;
            }
            case 8: {
                BuyUnlockPetDialog dialog = (BuyUnlockPetDialog)target;
                int defaultValue = BuyUnlockPetDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // petId and the selected skin's code must both be non-null. The logged value joins
                // them with an underscore, so pet p1 with skin s2 is logged as p1_s2.
                String petId = dialog.petId;
                String skinId = dialog.getSkin().skinCode;
                Intrinsics.checkNotNullParameter(petId, "petId");
                Intrinsics.checkNotNullParameter(skinId, "skinId");
                Bundle bundle = new Bundle();
                bundle.putString("skinId", petId + "_" + skinId);
                HashMap<String, String> map = new HashMap<>();
                for (String key : bundle.keySet()) {
                    map.put(key, String.valueOf(bundle.get(key)));
                }
                try {
                    new HashMap<>().putAll(map);
                    MobclickAgent.onEvent(App.getInstance(), "ck_buy_pet", map);
                } catch (Throwable e) {}
                // After logging, the dialog is dismissed and the purchase details are posted under
                // pet_buy_confirmed, as a PetPurchase parcel under extra together with is_buy set
                // to true.
                dialog.dismissAllowingStateLoss();
                FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
                Bundle result = new Bundle();
                String extraPetId = dialog.petId;
                String extraPetName = dialog.petName;
                // Skin id and name are read from the selected skin at click time, so the purchase
                // reflects the skin selected at that moment.
                String extraSkinId = dialog.getSkin().skinCode;
                String extraSkinName = dialog.getSkin().skinName;
                int unlockType = dialog.unlockType;
                int price = dialog.price;
                result.putParcelable("extra", new PetPurchase(extraPetId, extraPetName, extraSkinId, extraSkinName, unlockType, price));
                result.putBoolean("is_buy", true);
                parentFragmentManager.setFragmentResult("pet_buy_confirmed", result);
                return;
            }
            case 9: {
                AppDialogFragment dialog = (InfoDialog)target;
                int defaultState = InfoDialog.defaultState;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 10: {
                PhotoPreviewActivity activity = (PhotoPreviewActivity)target;
                int emptyIndex = PhotoPreviewActivity.EMPTY_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Acts on the photo at the pager's current position. The path taken depends first
                // on its VIP flag, then on pet ownership, then on its unlock mode.
                FingerTask photo = activity.getAdapter().getItem(activity.currentPosition);
                // A photo with VIP flag 1 is blocked for users without a VIP state, and a null
                // state counts as not VIP. VIP users and photos with any other flag continue to
                // the checks below.
                if (photo.getVipFlag() == 1) {
                    SubscriptionStatus status = activity.viewModel.state.getValue();
                    boolean isVip = false;
                    if (status != null && status.isVip()) {
                        isVip = true;
                    }
                    if (!isVip) {
                        // The identity of the action handler picks both the analytics key and the
                        // VIP page source: the dialog ad helper gives preview_d, download actions
                        // give preview_a and wallpaper actions give preview_w. Any other handler
                        // makes the click do nothing.
                        PhotoActionHandler actionHandler = activity.getActionHandler();
                        if (Intrinsics.areEqual(actionHandler, PetDialogAdHelper.INSTANCE)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("click_dialog_vip", "default");
                            HashMap<String, String> map = new HashMap<>();
                            for (String key : bundle.keySet()) {
                                map.put(key, String.valueOf(bundle.get(key)));
                            }
                            try {
                                new HashMap<>().putAll(map);
                                MobclickAgent.onEvent(App.getInstance(), "clicktwo", map);
                            } catch (Throwable e) {}
                            VipPageKt.openVipPage(activity, "preview_d");
                            return;
                        } else if (Intrinsics.areEqual(actionHandler, PhotoDownloadActions.INSTANCE)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("click_avatar_vip", "default");
                            HashMap<String, String> map = new HashMap<>();
                            for (String key : bundle.keySet()) {
                                map.put(key, String.valueOf(bundle.get(key)));
                            }
                            try {
                                new HashMap<>().putAll(map);
                                MobclickAgent.onEvent(App.getInstance(), "clicktwo", map);
                            } catch (Throwable e) {}
                            VipPageKt.openVipPage(activity, "preview_a");
                            return;
                        } else if (Intrinsics.areEqual(actionHandler, PetWallpaperActions.INSTANCE)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("click_wallpaper_vip", "default");
                            HashMap<String, String> map = new HashMap<>();
                            for (String key : bundle.keySet()) {
                                map.put(key, String.valueOf(bundle.get(key)));
                            }
                            try {
                                new HashMap<>().putAll(map);
                                MobclickAgent.onEvent(App.getInstance(), "clicktwo", map);
                            } catch (Throwable e) {}
                            VipPageKt.openVipPage(activity, "preview_w");
                            return;
                        } else {
                            return;
                        }
                    }
                }
                // When the pet behind this preview is not owned, the click buys the pet with its
                // default skin instead of the photo. A null default skin makes the click do
                // nothing.
                if (!activity.viewModel.hasPet(activity.getPhotoId())) {
                    SkinItem skin = activity.getPhotoItem().getDefaultSkin();
                    if (skin != null) {
                        // The balance must be at least the skin price. With 30 coins and a price
                        // of 50, 30 < 50 shows the insufficient dialog tagged PREVIEW_BUY_PET;
                        // with exactly 50 coins the buy confirmation opens instead.
                        if (activity.viewModel.getCoinCount() < skin.getAmount()) {
                            InsufficientTasksDialog insufficientTasksDialog = new InsufficientTasksDialog();
                            Bundle arguments = new Bundle();
                            arguments.putString("from", "PREVIEW_BUY_PET");
                            insufficientTasksDialog.setArguments(arguments);
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            insufficientTasksDialog.show(supportFragmentManager, "2TaskConfirmDialog");
                            return;
                        }
                        PetInfo photoItem = activity.getPhotoItem();
                        BuyPetConfirmDialog dialog = new BuyPetConfirmDialog(photoItem, skin);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        dialog.show(supportFragmentManager, "buyPetsConfirmDialog");
                        return;
                    }
                    return;
                }
                else if (photo.isModeOne() || photo.isOwned()) {
                    // Mode-one or owned photos are applied directly. For type 3, the use event is
                    // logged only when this photo's url is not already the pet's current dialog
                    // url, so reapplying the same photo is not counted.
                    if (activity.getType() == 3) {
                        PetManager petManager = PetManager.INSTANCE;
                        if (!petManager.isDialogUrlCurrent(activity.getPhotoId(), photo.getUrl())) {
                            String code = photo.getCode();
                            Intrinsics.checkNotNullParameter(code, "code");
                            Bundle bundle = new Bundle();
                            bundle.putString("ck_pet_dialog_use", code);
                            HashMap<String, String> map = new HashMap<>();
                            for (String key : bundle.keySet()) {
                                map.put(key, String.valueOf(bundle.get(key)));
                            }
                            try {
                                new HashMap<>().putAll(map);
                                MobclickAgent.onEvent(App.getInstance(), "click", map);
                            } catch (Throwable e) {}
                        }
                    }
                    // Reports task bg_task_005 under the same not-current condition, but only when
                    // the photo was not already owned.
                    if (!photo.isOwned() && activity.getType() == 3) {
                        PetManager petManager = PetManager.INSTANCE;
                        if (!petManager.isDialogUrlCurrent(activity.getPhotoId(), photo.getUrl())) {
                            UpdateTaskKt.reportTaskCompletedIfNeed("bg_task_005");
                        }
                    }
                    // saveImage runs on every path through this branch, after any logging and task
                    // report.
                    activity.saveImage(photo, true);
                    return;
                }
                else if (photo.isModeTwo()) {
                    // The action handler is told of the ad unlock first. The loading layout is
                    // then shown, and any earlier pending job is cancelled before a new
                    // LoadingTimeoutBlock coroutine is launched in the activity's lifecycle scope,
                    // so at most one such job is held in pendingAction.
                    activity.getActionHandler().onAdUnlock(activity, photo);
                    PhotoPreviewBinding binding = activity.mViewBinding;
                    if (binding != null) {
                        binding.loadingLayout.setVisibility(View.VISIBLE);
                        Job job = activity.pendingAction;
                        if (job != null) {
                            job.cancel(null);
                        }
                        activity.pendingAction = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingTimeoutBlock(activity, null));
                        // Lazily creates the shared RewardAdManager. The second check under the class
                        // lock stops two threads from each creating one.
                        if (RewardAdManager.instance == null) {
                            synchronized (RewardAdManager.class) {
                                if (RewardAdManager.instance == null) {
                                    RewardAdManager.instance = new RewardAdManager();
                                }
                            }
                        }
                        RewardAdManager manager = RewardAdManager.instance;
                        if (manager != null) {
                            // The shared manager is repointed to this activity and given a new
                            // UnlockRewardCallback for this photo, replacing whatever an earlier
                            // click had set.
                            manager.activity = activity;
                            manager.listener = new UnlockRewardCallback(activity, manager, photo);
                            // If an ad is already loaded, the pending job is cancelled and the ad
                            // is shown with placement unlockmaterial. Otherwise load is called and
                            // the click ends with the loading layout still visible.
                            if (manager.isLoaded()) {
                                Job pending = activity.pendingAction;
                                if (pending != null) {
                                    pending.cancel(null);
                                }
                                manager.show("unlockmaterial");
                                return;
                            }
                            manager.load();
                            return;
                        }
                        return;
                    }
                    // Reached only when mViewBinding was never set. The helper throws, so the
                    // throw after it is never executed.
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                } else {
                    // Paid photo: the handler is told of the buy attempt before the balance check,
                    // and of the confirmed buy only when the balance covers the price.
                    activity.getActionHandler().onBuy(activity, photo);
                    // Uses the same strict comparison as the pet path, tagged PREVIEW_BUY_PHOTO;
                    // both insufficient dialogs share the fragment tag 2TaskConfirmDialog.
                    if (activity.viewModel.getCoinCount() < photo.getAmount()) {
                        InsufficientTasksDialog insufficientTasksDialog = new InsufficientTasksDialog();
                        Bundle arguments = new Bundle();
                        arguments.putString("from", "PREVIEW_BUY_PHOTO");
                        insufficientTasksDialog.setArguments(arguments);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        insufficientTasksDialog.show(supportFragmentManager, "2TaskConfirmDialog");
                        return;
                    }
                    activity.getActionHandler().onConfirmBuy(activity, photo);
                    int type = activity.getType();
                    // The confirm dialog receives the photo as the parcelable item and the
                    // activity type as type in its arguments.
                    BuyPhotoConfirmDialog confirmDialog = new BuyPhotoConfirmDialog();
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("item", photo);
                    arguments.putInt("type", type);
                    confirmDialog.setArguments(arguments);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    confirmDialog.show(supportFragmentManager, "confirm_buy_photo");
                    return;
                }
            }
            case 11: {
                TasksActivity activity = (TasksActivity)target;
                int defaultPage = TasksActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 12: {
                TasksFragment fragment = (TasksFragment)target;
                int defaultState = TasksFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only non-VIP users get a response: the click is logged and the VIP page opens
                // with source task_c. For VIP users the click does nothing.
                if (!fragment.userInfoViewModel.isVip()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ck_tk_cr_de", "default");
                    HashMap<String, String> map = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        map.put(key, String.valueOf(bundle.get(key)));
                    }
                    try {
                        new HashMap<>().putAll(map);
                        MobclickAgent.onEvent(App.getInstance(), "click", map);
                    } catch (Throwable e) {}
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    VipPageKt.openVipPage(requireActivity, "task_c");
                    return;
                }
                return;
            }
            case 13: {
                GooglePayFragment fragment = (GooglePayFragment)target;
                int defaultIndex = GooglePayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view1");
                return;
            }
            case 14: {
                RechargeActivity activity = (RechargeActivity)target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityRechargeBinding binding = activity.viewBinding;
                if (binding != null) {
                    // Hides the success layout, reports the back result and then finishes.
                    binding.successLayout.setVisibility(View.GONE);
                    activity.handleBackResult();
                    activity.finish();
                    return;
                }
                // The same uninitialized-binding failure as in case 10; the throw after the helper
                // is never executed.
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                throw null;
            }
            default: {
                DrawerView drawer = (DrawerView)target;
                int initialState = DrawerView.initialState;
                Intrinsics.checkNotNullParameter(drawer, "this$0");
                // The drawer is toggled first; the title read afterwards decides which analytics
                // event, if any, is logged.
                if (drawer.isOpen()) {
                    drawer.hide();
                } else {
                    drawer.show();
                }
                String title = drawer.getTitle();
                Throwable error;
                // Titles are compared with localized resource strings at click time. The wallpaper
                // and avatar titles log the pet name under petId to their own entrance events, the
                // dialog title logs it under ck_pet_dialog as a click event, and any other title
                // logs nothing.
                if (Intrinsics.areEqual(title, drawer.getContext().getString(R.string.title_pets_wallpaper))) {
                    Context context = drawer.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    String petName = drawer.getPetName();
                    Intrinsics.checkNotNullParameter(petName, "petId");
                    Bundle bundle = new Bundle();
                    bundle.putString("petId", petName);
                    HashMap<String, String> map = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        map.put(key, String.valueOf(bundle.get(key)));
                    }
                    try {
                        new HashMap<>().putAll(map);
                        MobclickAgent.onEvent(App.getInstance(), "clk_wallpaper_entrance", map);
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } else if (Intrinsics.areEqual(title, drawer.getContext().getString(R.string.title_pets_avatar))) {
                    Context context = drawer.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    String petName = drawer.getPetName();
                    Intrinsics.checkNotNullParameter(petName, "petId");
                    Bundle bundle = new Bundle();
                    bundle.putString("petId", petName);
                    HashMap<String, String> map = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        map.put(key, String.valueOf(bundle.get(key)));
                    }
                    try {
                        new HashMap<>().putAll(map);
                        MobclickAgent.onEvent(App.getInstance(), "clk_avatar_entrance", map);
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } else if (Intrinsics.areEqual(title, drawer.getContext().getString(R.string.drawer_dialog))) {
                    String petName = drawer.getPetName();
                    Intrinsics.checkNotNullParameter(petName, "code");
                    Bundle bundle = new Bundle();
                    bundle.putString("ck_pet_dialog", petName);
                    HashMap<String, String> map = new HashMap<>();
                    for (String key : bundle.keySet()) {
                        map.put(key, String.valueOf(bundle.get(key)));
                    }
                    try {
                        new HashMap<>().putAll(map);
                        MobclickAgent.onEvent(App.getInstance(), "click", map);
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                return;
            }
        }
    }
}
