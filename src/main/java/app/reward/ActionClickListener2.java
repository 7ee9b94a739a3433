/*
 * Handles clicks for three unrelated views, choosing the behaviour from kind and casting the three
 * untyped slots to that branch's types. Kind 0 logs the user's VIP status to analytics. For VIP
 * users it then opens a time picker for a new reminder, or shows a toast when the list is full;
 * other users get the VIP page. Kind 1 logs a pet-setting event and toggles the floating menu with
 * a callback. Any other kind dismisses the unlock-skill floating window, calls finish with 2 and
 * logs one of two dialog events.
 */
package app.reward;

import app.dorneren.async.RemindBinding;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;
import pet.FloatingWindowManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * The slot types depend on kind: kind 0 uses HeaderPresenter, RemindBinding and Habit; kind 1
     * uses PetTagBinding, PetConfig and Function0; any other kind uses Function1, String and
     * String. A mismatch throws ClassCastException only when the view is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Only 0 and 1 have their own branches; every other value takes the default branch.
     */
    public final int kind;

    public ActionClickListener2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                HeaderPresenter headerPresenter = (HeaderPresenter) this.first;
                RemindBinding this_apply = (RemindBinding) this.second;
                Habit bean = (Habit) this.third;

                // Each branch checks its slots for null first, so a null argument throws before
                // any analytics or UI work.
                Intrinsics.checkNotNullParameter(headerPresenter, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(bean, "$bean");


                // isVip() is turned into the text "true" or "false", so the event records VIP
                // status.
                String value = String.valueOf(headerPresenter.petRepository.isVip());
                Intrinsics.checkNotNullParameter(value, "value");
                Bundle bundle1 = new Bundle();
                bundle1.putString("ck_add_remind", value);
                // The Bundle is copied into a Map<String, String> with String.valueOf, because the
                // analytics call takes string pairs; here the map has one entry.
                Map<String, String> data = new HashMap<>();
                for (String key : bundle1.keySet()) {
                    data.put(key,String.valueOf(bundle1.get(key)));
                }
                // Throwables from analytics are swallowed, so a logging failure never blocks the
                // click.
                try {
                    new HashMap<>().putAll(data);
                    MobclickAgent.onEvent(App.getInstance(), "clicktwo",data);
                } catch (Throwable ignored) {

                }
                if (headerPresenter.petRepository.isVip()) {
                    RecyclerView.Adapter adapter = this_apply.reminderView.getAdapter();
                    // If the list has no adapter, nothing happens, not even the toast.
                    if (adapter != null) {
                        // The limit is ten reminders: with 9 items the picker opens, with 10 the
                        // toast shows.
                        if (adapter.getItemCount() < 10) {
                            // Only hour and minute are set below, so the date, seconds and
                            // milliseconds stay those of the current moment.
                            Calendar calendar = Calendar.getInstance();
                            // 默认开始时间9:00
                            calendar.set(Calendar.HOUR_OF_DAY, 9);
                            calendar.set(Calendar.MINUTE, 0);
                            // The task holds the habit and the presenter, so the picker can report
                            // the chosen time back to them.
                            RemindAlarmTask remindAlarmTask = new RemindAlarmTask(bean, headerPresenter);
                            headerPresenter.showTimePicker(remindAlarmTask, calendar);
                            return;
                        }
                        Toasts.showToastRes(headerPresenter.getActivity(), R.string.remind_too_more);
                        return;
                    }
                    return;
                }
                // Non-VIP users are sent here whatever the reminder count is.
                VipPageKt.openVipPage(headerPresenter.activity, "habit_remind");
                return;
            }
            case 1: {
                PetTagBinding petTagBinding = (PetTagBinding) this.first;
                PetConfig petConfig = (PetConfig) this.second;
                Function0 finish = (Function0) this.third;
                Intrinsics.checkNotNullParameter(petTagBinding, "$binding");
                Intrinsics.checkNotNullParameter(petConfig, "$config");
                Intrinsics.checkNotNullParameter(finish, "$finish");
                Bundle bundle1 = new Bundle();
                bundle1.putString("ck_pet_set", "float");
                Map<String, String> data = new HashMap<>();
                for (String key : bundle1.keySet()) {
                    data.put(key,String.valueOf(bundle1.get(key)));
                }
                try {
                    new HashMap<>().putAll(data);
                    MobclickAgent.onEvent(App.getInstance(), "click",data);
                } catch (Throwable ignored) {

                }

                FloatingActionMenu floatingActionMenu = petTagBinding.menu;
                Intrinsics.checkNotNullExpressionValue(floatingActionMenu, "binding.menu");
                // The config and finish are wrapped in a PetSetCallback that is handed to the
                // menu's toggle.
                floatingActionMenu.toggle(false, new PetSetCallback(petConfig, finish));
                return;
            }
            default: {
                Function1 finish = (Function1) this.first;
                String from = (String) this.second;
                String flag = (String) this.third;
                Intrinsics.checkNotNullParameter(finish, "$finish");
                Intrinsics.checkNotNullParameter(from, "$from");
                Intrinsics.checkNotNullParameter(flag, "$flag");
                // The finger guide window is dismissed before finish runs, whichever event is
                // logged afterwards.
                FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_UNLOCK_SKILL_FINGER);
                finish.invoke(2);
                // A case-sensitive substring test: for example, a from that contains flag logs the
                // skill-dialog event, and any other from logs the finger-dialog event.
                if (StringsKt.contains(from, flag, false)){
                    App.getInstance();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("unlock_skill_dialog_cl","default");
                    Map<String, String> data = new HashMap<>();
                    for (String key : bundle1.keySet()) {
                        data.put(key,String.valueOf(bundle1.get(key)));
                    }
                    try {
                        new HashMap<>().putAll(data);
                        MobclickAgent.onEvent(App.getInstance(), "click",data);
                    } catch (Throwable ignored) {

                    }

                }else{
                    App.getInstance();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("unlock_finger_dialog_cl","default");
                    Map<String, String> data = new HashMap<>();
                    for (String key : bundle1.keySet()) {
                        data.put(key,String.valueOf(bundle1.get(key)));
                    }
                    try {
                        new HashMap<>().putAll(data);
                        MobclickAgent.onEvent(App.getInstance(), "click",data);
                    } catch (Throwable ignored) {

                    }

                }
            }
        }
    }
}
