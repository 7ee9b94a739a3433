/*
 * Shows the daily check-in dialog, which holds a three-column grid of up to six reward records, a
 * seven-day label, a continuous-days hint and a check-in button. onViewCreated binds the views,
 * wires the listeners, launches CheckInInfoCoroutine and observes the LoginInfoViewModel state.
 * bindState then fills the grid and the button from one CheckInInfo and may preload the extra
 * sign-in ad. handleCheckIn either hands the reward to a coroutine, when the extra ad position is
 * enabled, or dismisses the dialog and shows the reward, doubled for VIP users. When resultPending
 * is true, dismissal posts a "check_in" fragment result to the parent.
 */
package app.reward;

import app.dorneren.async.LoginInfoViewModel;

import kotlin.collections.CollectionsKt;
import app.reward.ServiceLocator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.base.compact.ad.AdPosition;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.MainActivity;
import com.renretro.dorneren.page.main.pets.tasks.TasksActivity;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CheckInDialog extends AppDialogFragment {

    public static final int DEFAULT_FLAG;

    /**
     * Days in the check-in cycle; it fills the text_n_day format in both onViewCreated and
     * bindState.
     */
    private static final int defaultCount = 7;

    public final LoginInfoViewModel viewModel;

    public CheckInAdapter adapter;
    /**
     * Last state passed to bindState; null until the first bind.
     */
    public CheckInInfo checkInData;
    /**
     * Set in onViewCreated together with adapter; bindState dereferences both, so it must not run
     * before the view is created.
     */
    public PetLayoutBinding binding;

    public Activity activity;

    /**
     * When true at dismissal, onDismiss posts the check_in result to the parent fragment manager.
     */
    public boolean resultPending;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Passes the layout id to the base class and resolves the view model eagerly, so
     * ServiceLocator.provider must already be usable when the dialog is constructed.
     */
    public CheckInDialog() {
        super(R.layout.dialog_check_in);
        this.viewModel = ServiceLocator.provider.get(LoginInfoViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = requireActivity();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Parent listeners for the "check_in" key receive result=true only when resultPending was
        // set; otherwise the dialog closes without posting anything.
        if (resultPending) {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putBoolean("result", true);
            parentFragmentManager.setFragmentResult("check_in", bundle);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        // width is inherited from AppDialogFragment and is assigned before any view lookup can
        // throw.
        width = 270;
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.already_vip;
        // The lookups are nested, so each one runs only when every earlier view was found, and the
        // first absent view falls through all the closing braces to the throw below.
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
                        RecyclerView recyclerSignRecode = (RecyclerView) ViewBindings.findChildViewById(view,
                                R.id.recycler_sign_recode);
                        if (recyclerSignRecode != null) {
                            id = R.id.serven_days;
                            TextView servenDays = (TextView) ViewBindings.findChildViewById(view, R.id.serven_days);
                            if (servenDays != null) {
                                id = R.id.sign_title;
                                TextView signTitle = (TextView) ViewBindings.findChildViewById(view, R.id.sign_title);
                                if (signTitle != null) {
                                    id = R.id.to_be_vip;
                                    ConstraintLayout toBeVip = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                            R.id.to_be_vip);
                                    if (toBeVip != null) {
                                        id = R.id.tv_serven_golds;
                                        TextView tvServenGolds = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_serven_golds);
                                        if (tvServenGolds != null) {
                                            id = R.id.tv_sign_info;
                                            TextView tvSignInfo = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_sign_info);
                                            if (tvSignInfo != null) {
                                                id = R.id.vip_icon;
                                                ImageView vipIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                        R.id.vip_icon);
                                                if (vipIcon != null) {
                                                    id = R.id.vip_info;
                                                    TextView vipInfo = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.vip_info);
                                                    if (vipInfo != null) {
                                                        id = R.id.vip_parent;
                                                        ConstraintLayout vipParent = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                R.id.vip_parent);
                                                        if (vipParent != null) {
                                                            // All thirteen child views exist at this point, so
                                                            // none of the binding's views is null.
                                                            this.binding = new PetLayoutBinding((LinearLayout) view, alreadyVip,
                                                                    btnClose, btnSign, crown, recyclerSignRecode, servenDays,
                                                                    signTitle, toBeVip, tvServenGolds, tvSignInfo, vipIcon,
                                                                    vipInfo, vipParent);
                                                            // The adapter gets its items and highlightIndex only
                                                            // later, in bindState.
                                                            this.adapter = new CheckInAdapter();

                                                            final RecyclerView recyclerView = this.binding.listView;
                                                            recyclerView.setAdapter(adapter);
                                                            // Three columns, so the six records kept by
                                                            // bindState fill two rows.
                                                            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                                            // With no item animator, the DiffUtil updates
                                                            // dispatched in bindState change cells without
                                                            // animation.
                                                            recyclerView.setItemAnimator(null);
                                                            recyclerView.addItemDecoration(new GridSpacingDecoration(3,
                                                                    (int) DimensionUtils.toPixels(1, 3.0F, 0.5F), false, 0));

                                                            binding.iconImage.setOnClickListener(new DelegateClickListener(this, 6));
                                                            binding.dateText.setOnClickListener(new ActionClickListener(this, 8));
                                                            // Same label text that bindState sets later; it is
                                                            // set here so the dialog shows it before any data
                                                            // arrives.
                                                            binding.labelText.setText(String.format(AppResources.getString(R.string.text_n_day,
                                                                    "App.application.getString(R.string.text_n_day)"), defaultCount));
                                                            // The hint starts at zero continuous days until
                                                            // bindState supplies the real count. The string is
                                                            // HTML, so it is parsed rather than set as plain
                                                            // text.
                                                            String hint = String.format(getString(R.string.text_continuous_check_in), 0);
                                                            // API 24 and up take the explicit legacy-mode flag;
                                                            // older versions use the single-argument fromHtml.
                                                            binding.hintText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                                                    ? Html.fromHtml(hint, Html.FROM_HTML_MODE_LEGACY)
                                                                    : Html.fromHtml(hint));
                                                            // Launched in the fragment's lifecycle scope, so it
                                                            // is cancelled when the dialog is destroyed.
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                    new CheckInInfoCoroutine(this, null));
                                                            // toBeVip layout animation
                                                            final ConstraintLayout constraintLayout = this.binding.panelLayout;
                                                            // PulseProperty moves the panel between 1.1 and 1.0
                                                            // twice per run. With REVERSE and endless repeats it
                                                            // pulses continuously, each 3000 ms leg played
                                                            // forward and back at a constant rate.
                                                            final ObjectAnimator objectAnimator =
                                                                    ObjectAnimator.ofFloat(constraintLayout, PulseProperty.INSTANCE,
                                                                            1.1F, 1.0F, 1.1F, 1.0F);
                                                            objectAnimator.setRepeatCount(-1);
                                                            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                                                            objectAnimator.setDuration(3000L);
                                                            objectAnimator.setInterpolator(new LinearInterpolator());
                                                            objectAnimator.start();
                                                            // Ties the endless animator to the panel's window
                                                            // attachment: detaching cancels it so it does not
                                                            // keep running off screen, and reattaching starts it
                                                            // again.
                                                            constraintLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                                                @Override
                                                                public void onViewAttachedToWindow(@NonNull View v) {
                                                                    // The guard stops a second start while the animator
                                                                    // is still running, for example on the first attach
                                                                    // right after the start above.
                                                                    if (!objectAnimator.isStarted()) {
                                                                        objectAnimator.start();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onViewDetachedFromWindow(@NonNull View v) {
                                                                    objectAnimator.cancel();
                                                                }
                                                            });

                                                            // Observed with the dialog as lifecycle owner, so
                                                            // updates stop with the fragment's lifecycle.
                                                            viewModel.state.observe(this, new StateObserver(this, 1));
                                                            this.binding.footerLayout.setOnClickListener(new ClickDispatcher(this, 10));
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
        // Reached only when a lookup returned null. id still holds that view's id; if crown is
        // absent, id is R.id.crown and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pushes one CheckInInfo into the dialog's adapter, label, hint and button.
     */
    public static final void bindState(CheckInDialog dialog, CheckInInfo state) {
        dialog.checkInData = state;
        CheckInAdapter adapter = dialog.adapter;
        List<CheckInInfo.Record> previous = adapter.items;
        // At most the first six records are shown; a shorter list is kept as it is.
        List<CheckInInfo.Record> items = CollectionsKt.take(state.getData().getRecords(), 6);
        int count = state.getData().getContinuousDays();
        boolean check = state.getData().isChecked();
        adapter.items = items;
        // Marks today's cell: after checking in it is the last day counted, before checking in it
        // is the next one. With 3 continuous days, checked gives index 2 and unchecked gives 3;
        // checked with 0 days gives -1.
        adapter.highlightIndex = check ? count - 1 : count;
        // Diffs the old list against the new one and sends only the changed positions. The
        // adapter's list was swapped first, so it already reports the new data when notified.
        DiffUtil.calculateDiff(new RecordDiffCallback(previous, items)).dispatchUpdatesTo(adapter);
        dialog.binding.labelText.setText(String.format(AppResources.getString(R.string.text_n_day,
                "App.application.getString(R.string.text_n_day)"), defaultCount));
        // Unlike the initial hint, this one carries the real continuous-day count.
        String source = String.format(dialog.getString(R.string.text_continuous_check_in), state.getData().getContinuousDays());
        dialog.binding.hintText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(source));
        final TextView sign = dialog.binding.dateText;
        // Once checked, the button is disabled and relabelled, so a second check-in cannot be
        // started from it.
        sign.setEnabled(!state.getData().isChecked());
        sign.setText(state.getData().isChecked() ? R.string.checked_in : R.string.check_in_now);
        // The extra ad is loaded only when not yet checked, the SIGN_IN_EXTRA position is
        // enabled, and no ad for it is ready yet.
        if (!state.getData().isChecked() && AdConfigStore.getConfig(AdPosition.SIGN_IN_EXTRA.name()).enabled) {
            // The same sid and "sign_in_extra_pre" tag are used for the readiness check and for
            // the load, so an ad loaded here is found by the next check.
            if (!AdShowManager.isAdReady(AdPosition.SIGN_IN_EXTRA.getSid(), "sign_in_extra_pre")) {
                AdLoader.create(dialog.requireContext(), AdPosition.SIGN_IN_EXTRA.getSid(), "sign_in_extra_pre").load();
            }
        }
    }

    /**
     * Handles a granted check-in reward. With the extra ad position enabled, the work goes to
     * CheckInSuccessCoroutine; otherwise the dialog closes and the reward is shown directly.
     */
    public static final void handleCheckIn(CheckInDialog dialog, CheckInReward reward) {
        if (AdConfigStore.getConfig(AdPosition.SIGN_IN_EXTRA.name()).enabled) {
            // Skipped when the dialog is detached, since requireActivity would throw. The
            // coroutine runs in the activity's scope, so it can outlive the dialog.
            if (dialog.getActivity() != null) {
                FragmentActivity activity = dialog.requireActivity();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CheckInSuccessCoroutine(dialog, reward, null));
            }
        } else {
            // Dismissing while allowing state loss avoids an exception if the host's state has
            // already been saved.
            dialog.dismissAllowingStateLoss();
            // VIP users get double, so an amount of 10 becomes 20. For hosts other than
            // MainActivity and TasksActivity nothing further happens.
            if (dialog.requireActivity() instanceof MainActivity) {
                ((MainActivity) dialog.requireActivity()).showObtainExtraYuanQiToast(dialog.viewModel.isVip() ? reward.getAmount() * 2 : reward.getAmount());
            } else if (dialog.requireActivity() instanceof TasksActivity) {
                TasksActivity activity = (TasksActivity) dialog.requireActivity();
                int amount = dialog.viewModel.isVip() ? reward.getAmount() * 2 : reward.getAmount();
                // Runs in the TasksActivity's own scope with the amount already doubled.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TasksRewardCoroutine(activity, amount, null));
            }
        }
    }
}
