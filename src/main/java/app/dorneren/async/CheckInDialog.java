/*
 * Runs a daily check-in dialog. onViewCreated binds the layout, sets up a three-column grid of
 * check-in records and a pulsing VIP entry, and launches a coroutine that loads the check-in data.
 * updateCheckInUi moves that data into the adapter, the tip text and the sign button.
 * handleCheckInSuccess either passes the reward to a coroutine on the host activity, or dismisses
 * the dialog and rewards through MainActivity or TasksActivity, doubling the amount for VIP users.
 * When hasCheckedIn is set, onDismiss posts a "check_in" result to the parent fragment manager.
 */
package app.dorneren.async;

import app.reward.AppResources;
import app.reward.CheckInAdapter;
import app.reward.CheckInInfo;
import app.reward.CheckInReward;
import app.reward.GridSpacingDecoration;
import app.reward.PulseProperty;
import app.reward.RecordDiffCallback;
import app.reward.TasksRewardCoroutine;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.MainActivity;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CheckInDialog extends BaseDialogFragment {
    public static final int defaultCount = 0;

    /**
     * Source of VIP status: isVip doubles rewards in handleCheckInSuccess, and onViewCreated
     * observes its state LiveData.
     */
    public final LoginInfoViewModel vipService = ServiceLocator2.instance.get(LoginInfoViewModel.class);
    /**
     * Key looked up in AdAttributeRegistry to decide whether a successful check-in goes through
     * the reward coroutine or straight to the host activity.
     */
    public final AdAttributeRegistry.AdType rewardType = AdAttributeRegistry.AdType.SIGN_REWARD;

    /**
     * Created on first read through DebugFlagFactory, which returns a new DebugFlag; onDestroy is
     * where it is read.
     */
    public final Lazy disposables = LazyKt.lazy(DebugFlagFactory.INSTANCE);

    /**
     * Read only in onDismiss; when true, closing the dialog posts the check-in result to the
     * parent.
     */
    public boolean hasCheckedIn;

    /**
     * Holds the last data passed to updateCheckInUi and stays null until that has run.
     */
    public CheckInInfo checkInInfo;
    /**
     * Set only in onViewCreated, after every required child view is found; the static helpers
     * dereference it, so they must not run before then.
     */
    public HomeHeaderBinding binding;
    /**
     * Adapter of the record grid; updateCheckInUi replaces its items and highlightIndex together.
     */
    public CheckInAdapter adapter;
    public Activity hostActivity;
    /**
     * Kept so onDestroyView can stop the endless pulse; null when no pulse is running.
     */
    private ObjectAnimator pulseAnimator;

    public CheckInDialog() {
        super(R.layout.dialog_check_in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Cached once, while the fragment is known to be attached, because requireActivity throws
        // IllegalStateException when it is not.
        hostActivity = requireActivity;
    }

    @Override
    public void onDestroy() {
        Objects.requireNonNull((DebugFlag) disposables.getValue());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The pulse repeats forever, so it is cancelled together with the view; clearing the field
        // makes a second call skip this block.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);

        // A dismiss without a check-in posts nothing, so a listener on the "check_in" key hears
        // only about completed check-ins.
        if (hasCheckedIn) {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Bundle result = new Bundle();
            // The bundle always holds true under "result"; a listener registered for "check_in" on
            // the parent fragment manager receives it.
            result.putBoolean("result", true);
            parentFragmentManager.setFragmentResult("check_in", result);
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Sets the width field inherited from BaseDialogFragment before the content views are
        // wired.
        width = 270;

        // Each step stores the ID it is about to look up. When a lookup returns null, the chain
        // falls through with id naming the first missing view, and the exception after the chain
        // reports that name.
        int id = R.id.already_vip;
        TextView alreadyVip = (TextView) ViewBindings.findChildViewById(view, R.id.already_vip);
        if (alreadyVip != null) {
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.btn_sign;
                TextView btnSign = (TextView) ViewBindings.findChildViewById(view, R.id.btn_sign);
                if (btnSign != null) {
                    id = R.id.crown;
                    ImageView crown = (ImageView) ViewBindings.findChildViewById(view, R.id.crown);
                    if (crown != null) {
                        id = R.id.recycler_sign_recode;
                        RecyclerView recyclerSignRecode =
                                (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_sign_recode);
                        if (recyclerSignRecode != null) {
                            id = R.id.serven_days;
                            TextView servenDays = (TextView) ViewBindings.findChildViewById(view, R.id.serven_days);
                            if (servenDays != null) {
                                id = R.id.sign_title;
                                TextView signTitle = (TextView) ViewBindings.findChildViewById(view, R.id.sign_title);
                                if (signTitle != null) {
                                    id = R.id.to_be_vip;
                                    ConstraintLayout toBeVip =
                                            (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.to_be_vip);
                                    if (toBeVip != null) {
                                        id = R.id.tv_serven_golds;
                                        TextView tvServenGolds =
                                                (TextView) ViewBindings.findChildViewById(view, R.id.tv_serven_golds);
                                        if (tvServenGolds != null) {
                                            id = R.id.tv_sign_info;
                                            TextView tvSignInfo =
                                                    (TextView) ViewBindings.findChildViewById(view, R.id.tv_sign_info);
                                            if (tvSignInfo != null) {
                                                id = R.id.vip_icon;
                                                ImageView vipIcon =
                                                        (ImageView) ViewBindings.findChildViewById(view, R.id.vip_icon);
                                                if (vipIcon != null) {
                                                    id = R.id.vip_info;
                                                    TextView vipInfo =
                                                            (TextView) ViewBindings.findChildViewById(view, R.id.vip_info);
                                                    if (vipInfo != null) {
                                                        id = R.id.vip_parent;
                                                        ConstraintLayout vipParentLayout = (ConstraintLayout)
                                                                ViewBindings.findChildViewById(view, R.id.vip_parent);
                                                        if (vipParentLayout != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found; the root view must be a LinearLayout or the
                                                            // cast throws.
                                                            binding = new HomeHeaderBinding((LinearLayout) view,
                                                                    alreadyVip, btnClose, btnSign, crown,
                                                                    recyclerSignRecode, servenDays, signTitle, toBeVip,
                                                                    tvServenGolds, tvSignInfo, vipIcon, vipInfo,
                                                                    vipParentLayout);
                                                            adapter = new CheckInAdapter();
                                                            RecyclerView recycler =
                                                                    (RecyclerView) binding.recyclerSignRecode;
                                                            recycler.setAdapter(adapter);
                                                            recycler.setLayoutManager(
                                                                    new GridLayoutManager(requireContext(), 3));
                                                            // With no item animator, the diff updates from
                                                            // updateCheckInUi change cells in place without fade
                                                            // or move animations.
                                                            recycler.setItemAnimator(null);
                                                            // The first argument, 3, matches the grid's span
                                                            // count of three columns, so the spacing lines up
                                                            // with the columns.
                                                            recycler.addItemDecoration(new GridSpacingDecoration(3,
                                                                    (int) DimenUtils.applyDimension(1, 3.0F, 0.5F),
                                                                    false, 0));

                                                            binding.btnClose.setOnClickListener(
                                                                    new ClickDispatcher(this, 10));
                                                            // The sign button and the VIP entry share the
                                                            // CheckInClickListener class and differ only in the
                                                            // second argument, 0 here and 1 for the VIP entry.
                                                            binding.btnSign.setOnClickListener(
                                                                    new CheckInClickListener(this, 0));

                                                            ((TextView) binding.servenDays).setText(String.format(
                                                                    AppResources.getString(R.string.text_n_day,
                                                                            "App.application.getString(R.string.text_n_day)"),
                                                                    7));
                                                            // The tip first shows a count of 0 and keeps it
                                                            // until updateCheckInUi rewrites it with the loaded
                                                            // number of continuous days.
                                                            TextView checkInTip = (TextView) binding.tvSignInfo;
                                                            String format = String.format(
                                                                    getString(R.string.text_continuous_check_in), 0);
                                                            // The text is parsed as HTML; from API 24 the
                                                            // overload with a mode flag is used, and older
                                                            // releases fall back to the one-argument form.
                                                            checkInTip.setText(
                                                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                                                                            Html.fromHtml(format,
                                                                                    Html.FROM_HTML_MODE_LEGACY) :
                                                                            Html.fromHtml(format));

                                                            // Runs on the fragment's lifecycle scope, so the
                                                            // load is cancelled when the fragment is destroyed,
                                                            // not merely when its view goes away.
                                                            BuildersKt.launch(
                                                                    LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                    new CheckInInfoCoroutine(this, null));

                                                            ConstraintLayout vipParent = binding.toBeVip;
                                                            Intrinsics.checkNotNullExpressionValue(vipParent,
                                                                    "mViewBinding.toBeVip");
                                                            // Values run 1.1, 1.0, 1.1, 1.0 over 3000 ms.
                                                            // REVERSE plays each repeat backwards from 1.0, so
                                                            // the entry keeps swelling and shrinking with no
                                                            // jump at the turn, and LinearInterpolator keeps the
                                                            // rate even.
                                                            ObjectAnimator scaleAnim =
                                                                    ObjectAnimator.ofFloat(vipParent,
                                                                            PulseProperty.INSTANCE,
                                                                            1.1f, 1.0f, 1.1f, 1.0f);
                                                            scaleAnim.setRepeatCount(ObjectAnimator.INFINITE);
                                                            scaleAnim.setRepeatMode(ObjectAnimator.REVERSE);
                                                            scaleAnim.setDuration(3000);
                                                            // 线性匀速
                                                            scaleAnim.setInterpolator(new LinearInterpolator());
                                                            scaleAnim.start();
                                                            // Stored so onDestroyView can cancel the animation.
                                                            pulseAnimator = scaleAnim;

                                                            // The fragment itself is the lifecycle owner, so
                                                            // updates stop once the fragment's lifecycle ends.
                                                            vipService.state.observe(this,
                                                                    new LiveDataObserver(this, 1));
                                                            binding.vipEntry.setOnClickListener(
                                                                    new CheckInClickListener(this, 1));
                                                            // The success path returns here; falling out of the
                                                            // nested checks means some required view was
                                                            // missing.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last stored id into its package:type/name form for the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called with the reward of a successful check-in, and does nothing when the dialog has no
     * activity. If the ad attribute for rewardType exists and is enabled, CheckInSuccessCoroutine
     * handles the rest; otherwise the dialog closes and the host activity gets the reward.
     */
    public static final void handleCheckInSuccess(CheckInDialog this_$this, CheckInReward successInfo) {
        // A missing attribute counts as disabled, both here and in the check below.
        AdAttribute status = AdAttributeRegistry.INSTANCE.getAttribute(this_$this.rewardType);
        Intrinsics.checkNotNullParameter(
                Intrinsics.stringPlus("checkInSuccess - ", (status == null ? false : status.isEnabled())), "msg");

        // When the dialog has no activity, all reward handling is skipped, because the
        // requireActivity calls below would throw.
        if (this_$this.getActivity() != null) {
            AdAttribute status1 = AdAttributeRegistry.INSTANCE.getAttribute(this_$this.rewardType);
            if (status1 == null ? false : status1.isEnabled()) {
                FragmentActivity requireActivity = this_$this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The activity's scope outlives this dialog, so the coroutine keeps running even
                // if the dialog is dismissed in the meantime.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(requireActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CheckInSuccessCoroutine(this_$this, successInfo, null));
            } else {
                // Without the ad route, the dialog closes at once and the host activity presents
                // the reward.
                this_$this.dismissAllowingStateLoss();
                // VIP users get double, so an amount of 10 shows as 20. Hosts other than
                // MainActivity and TasksActivity only get the dismissal.
                if (this_$this.requireActivity() instanceof MainActivity) {
                    ((MainActivity) this_$this.requireActivity()).showObtainExtraYuanQiToast(
                            this_$this.vipService.isVip() ? successInfo.getAmount() * 2 : successInfo.getAmount());
                } else if (this_$this.requireActivity() instanceof TasksActivity) {
                    TasksActivity activity = (TasksActivity) this_$this.requireActivity();
                    // Doubled the same way, so 15 becomes 30 for a VIP; the coins go to
                    // TasksRewardCoroutine on the tasks activity's own scope.
                    int coins = this_$this.vipService.isVip() ?
                            successInfo.getAmount() * 2 : successInfo.getAmount();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new TasksRewardCoroutine(activity, coins, null));
                }
            }
        }
    }

    /**
     * Binds loaded check-in data. Only the first six records are shown. highlightIndex marks today's
     * cell when today is checked, or else the next cell. For example, 3 continuous days gives 2 if
     * checked today and 3 if not.
     */
    public static final void updateCheckInUi(CheckInDialog this_$this, CheckInInfo info) {
        this_$this.checkInInfo = info;
        CheckInAdapter recordAdapter = this_$this.adapter;
        // take returns fewer than six records when fewer exist, and the grid then shows only
        // those.
        List<CheckInInfo.Record> sublist = CollectionsKt.take(info.getData().getRecords(), 6);
        int continuousDays = info.getData().getContinuousDays();
        boolean checkedToday = info.getData().isChecked();

        // The old list is captured before the swap so DiffUtil can compare previous and new
        // contents.
        List<CheckInInfo.Record> oldItems = recordAdapter.items;
        recordAdapter.items = sublist;
        // Items and highlightIndex are both set before dispatchUpdatesTo, so rebound cells read
        // the new values. Zero continuous days with today checked gives -1, which is no list
        // position.
        recordAdapter.highlightIndex = checkedToday ? continuousDays - 1 : continuousDays;
        // Passing true lets DiffUtil report reordered records as moves.
        DiffUtil.calculateDiff(new RecordDiffCallback(oldItems, sublist), true).dispatchUpdatesTo(recordAdapter);

        ((TextView) this_$this.binding.servenDays).setText(String.format(AppResources.getString(R.string.text_n_day,
                "App.application.getString(R.string.text_n_day)"), 7));
        TextView checkInTip = (TextView) this_$this.binding.tvSignInfo;
        // Same tip as in onViewCreated, now filled with the real continuous-day count.
        String format = String.format(
                this_$this.getString(R.string.text_continuous_check_in), info.getData().getContinuousDays());
        checkInTip.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(format, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(format));

        TextView checkInBtn = this_$this.binding.btnSign;
        // Once today is checked, the button is disabled and shows the checked-in label; otherwise
        // it stays enabled with the check-in prompt.
        checkInBtn.setEnabled(!info.getData().isChecked());
        checkInBtn.setText(info.getData().isChecked() ?
                R.string.checked_in : R.string.check_in_now);
    }
}
