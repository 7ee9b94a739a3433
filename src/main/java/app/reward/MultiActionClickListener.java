/*
 * One click listener serves three screens, chosen by pageIndex. On pet details it logs a close
 * event and resets the desktop state and dress button. On photo preview it routes a tap on the
 * current item to a VIP prompt, a save, an ad unlock or a purchase dialog. For any other index it
 * finishes the recharge page. target is cast to the activity type of the chosen branch, so the
 * index and the activity given to the constructor must match, or the cast throws
 * ClassCastException.
 */
package app.reward;

import app.dorneren.async.PetDialogAdHelper;
import app.dorneren.async.PetManager;
import app.dorneren.async.PetWallpaperActions;
import app.dorneren.async.PhotoActionHandler;
import app.dorneren.async.PhotoDownloadActions;
import app.dorneren.async.PhotoPreviewBinding;
import app.dorneren.async.SubscriptionStatus;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.base.compact.ad.AdPosition;
import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity;
import com.renretro.dorneren.recharge.activity.RechargeActivity;

import java.util.HashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MultiActionClickListener implements View.OnClickListener {

	public final int pageIndex;

	public final Object target;

	public MultiActionClickListener(AppCompatActivity activity, int i) {
		pageIndex = i;
		target = activity;
	}

	@Override
	public final void onClick(View view) {
		// 0: close on pet details, 1: action on photo preview, otherwise: close the recharge page
		switch (pageIndex) {
			case 0: {
				PetDetailsActivity activity = (PetDetailsActivity) target;
				PetDetailsActivity.Navigator navigator = PetDetailsActivity.Navigator;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Bundle bundle = new Bundle();
				bundle.putString("clk_pets_close", "default");
				HashMap<String, String> map = new HashMap<>();
				// Turns each Bundle extra into a String so the event map holds only String values.
				for (String key : bundle.keySet()) {
					map.put(key, String.valueOf(bundle.get(key)));
				}
				try {
					new HashMap<>().putAll(map);
					// Any analytics failure is caught and dropped so the UI steps below still run.
					MobclickAgent.onEvent(App.getInstance(), "click", map);
				} catch (Throwable e) {
				}
				activity.updateDesktopState(false, false);
				activity.updateDressButton();
				return;
			}
			case 1: {
				PhotoPreviewActivity activity = (PhotoPreviewActivity) target;
				int emptyIndex = PhotoPreviewActivity.EMPTY_INDEX;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Acts on the item at the preview's current position.
				FingerTask task = activity.getAdapter().getItem(activity.currentPosition);
				// VIP items need an active subscription; a null subscription state counts as not
				// VIP.
				if (task.getVipFlag() == 1) {
					SubscriptionStatus value = activity.viewModel.state.getValue();
					boolean z = false;
					if (value != null && value.isVip()) {
						z = true;
					}
					if (!z) {
						PhotoActionHandler presenter = activity.getActionHandler();
						// Each known action handler logs its own event key and opens the VIP page
						// with its own source tag. Any other handler makes the tap do nothing.
						if (Intrinsics.areEqual(presenter, PetDialogAdHelper.INSTANCE)) {
							Bundle bundle = new Bundle();
							bundle.putString("click_dialog_vip", "default");
							HashMap<String, String> map = new HashMap<>();
							for (String key : bundle.keySet()) {
								map.put(key, String.valueOf(bundle.get(key)));
							}
							try {
								new HashMap<>().putAll(map);
								MobclickAgent.onEvent(App.getInstance(), "clicktwo", map);
							} catch (Throwable e) {
							}
							VipPageKt.openVipPage(activity, "recharge_preview_d");
							return;
						} else if (Intrinsics.areEqual(presenter, PhotoDownloadActions.INSTANCE)) {
							Bundle bundle = new Bundle();
							bundle.putString("click_avatar_vip", "default");
							HashMap<String, String> map = new HashMap<>();
							for (String key : bundle.keySet()) {
								map.put(key, String.valueOf(bundle.get(key)));
							}
							try {
								new HashMap<>().putAll(map);
								MobclickAgent.onEvent(App.getInstance(), "clicktwo", map);
							} catch (Throwable e) {
							}
							VipPageKt.openVipPage(activity, "recharge_preview_a");
							return;
						} else if (Intrinsics.areEqual(presenter, PetWallpaperActions.INSTANCE)) {
							Bundle bundle = new Bundle();
							bundle.putString("click_wallpaper_vip", "default");
							HashMap<String, String> map = new HashMap<>();
							for (String key : bundle.keySet()) {
								map.put(key, String.valueOf(bundle.get(key)));
							}
							try {
								new HashMap<>().putAll(map);
								MobclickAgent.onEvent(App.getInstance(), "clicktwo", map);
							} catch (Throwable e) {
							}
							VipPageKt.openVipPage(activity, "recharge_preview_w");
							return;
						} else {
							return;
						}
					}
				}
				// If the pet is owned, the item is saved, unlocked by ad or bought. Otherwise the
				// pet itself is offered for purchase with its default skin.
				if (activity.viewModel.hasPet(activity.getPhotoId())) {
					if (task.isModeOne() || task.isOwned()) {
						// For type 3, the use event is logged only when the item's url differs
						// from the one the pet dialog already has.
						if (activity.getType() == 3 && !PetManager.INSTANCE.isDialogUrlCurrent(activity.getPhotoId(), task.getUrl())) {
							String code = task.getCode();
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
							} catch (Throwable e) {
							}
						}
						// Reports the novice task only for an unowned item on type 3 whose url is
						// new to the pet dialog.
						if (!task.isOwned() && activity.getType() == 3 && !PetManager.INSTANCE.isDialogUrlCurrent(activity.getPhotoId(), task.getUrl())) {
							UpdateTaskKt.reportNoviceTaskCompletedIfNeed("bg_task_005");
						}
						activity.saveImage(task, true);
					} else if (task.isModeTwo()) {
						activity.getActionHandler().onAdUnlock(activity, task);
						PhotoPreviewBinding binding = activity.mViewBinding;
						// Reading the binding before it is set throws
						// UninitializedPropertyAccessException, as Kotlin lateinit does.
						if (binding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
							throw null;
						}
						// The loading view is shown before the timeout job and the ad start, so it
						// covers the whole unlock.
						binding.loading.setVisibility(View.VISIBLE);
						// The timeout runs in the activity's lifecycle scope, so it is cancelled
						// if the activity is destroyed first.
						Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AdUnlockTimeoutJobKt.adUnlockTimeout(activity, continuation));
						AdLoader create = AdLoader.create(activity, AdPosition.WALLPAPER_AVATAR.getSid(), "unlock_wallpaper");
						// The listener is set before show() so ad callbacks reach it; it also
						// holds the timeout job, the activity and the task.
						create.listener = new UnlockAdListener(job, activity, task);
						create.show();
					} else {
						activity.getActionHandler().onBuy(activity, task);
						// With fewer coins than the item costs, e.g. 30 coins for a 50-coin item,
						// TwoTaskConfirmDialog replaces the buy confirmation.
						if (activity.viewModel.getCoinCount() < task.getAmount()) {
							TwoTaskConfirmDialog twoTaskDialog = new TwoTaskConfirmDialog();
							Bundle bundle = new Bundle();
							bundle.putString("from", "PREVIEW_BUY_PHOTO");
							twoTaskDialog.setArguments(bundle);
							FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
							Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
							twoTaskDialog.show(supportFragmentManager, "2TaskConfirmDialog");
						} else {
							activity.getActionHandler().onConfirmBuy(activity, task);
							int type = activity.getType();
							BuyPhotoConfirmDialog buyDialog = new BuyPhotoConfirmDialog();
							Bundle bundle = new Bundle();
							// putParcelable requires FingerTask to implement Parcelable.
							bundle.putParcelable("item", task);
							bundle.putInt("type", type);
							buyDialog.setArguments(bundle);
							FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
							Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
							buyDialog.show(supportFragmentManager, "confirm_buy_photo");
						}
					}
				} else {
					SkinItem skin = activity.getPhotoItem().getDefaultSkin();
					// With no default skin the tap does nothing.
					if (skin != null) {
						// Same coin check as for photos, compared against the skin's amount and
						// tagged PREVIEW_BUY_PET.
						if (activity.viewModel.getCoinCount() < skin.getAmount()) {
							TwoTaskConfirmDialog twoTaskDialog = new TwoTaskConfirmDialog();
							Bundle bundle = new Bundle();
							bundle.putString("from", "PREVIEW_BUY_PET");
							twoTaskDialog.setArguments(bundle);
							FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
							Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
							twoTaskDialog.show(supportFragmentManager, "2TaskConfirmDialog");
						} else {
							PetInfo pet = activity.getPhotoItem();
							AppDialogFragment dialog = new BuyPetConfirmDialog(pet, skin);
							FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
							Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
							dialog.show(supportFragmentManager, "buyPetsConfirmDialog");
						}
					}
				}
				return;
			}
			default: {
				Activity activity = (RechargeActivity) target;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				activity.finish();
				return;
			}
		}
	}
}
