/*
 * Handles a tap on a preset habit row. It first logs a Umeng "clicktwo" event carrying the user's
 * VIP status, then opens EditHabitActivity for the row's habit or, when the entry is locked, shows
 * a TipDialog instead. An entry is locked only when its enabled flag is set, the user is not VIP,
 * and its interval is missing from the comma-separated id list stored in AppPrefs under "habit_"
 * plus the user id. VIP users and entries with enabled false go straight to the editor.
 */
package app.reward;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import app.dorneren.async.LoginInfoViewModel;

import kotlin.jvm.functions.Function1;
import app.dorneren.async.LoginManager;
import app.reward.ServiceLocator;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;

/**
 * Habit item click event handler
 */
public final class HabitItemClickListener extends Lambda implements Function1 {
    public final RecyclerView recyclerView;
    public final AddHabitFragment fragment;

    public HabitItemClickListener(
        final RecyclerView recyclerView,
        final AddHabitFragment fragment
    ) {
        super(1);
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item) {
        HabitData setting = (HabitData) item;
        Intrinsics.checkNotNullParameter(setting, "it");
        // The VIP boolean is sent as text, so the event parameter is "true" or "false".
        String value = String.valueOf(ServiceLocator.provider.get(LoginInfoViewModel.class).isVip());
        Intrinsics.checkNotNullParameter(value, "value");
        Bundle eventBundle = new Bundle();
        eventBundle.putString("ck_add_pre_habit", value);
        HashMap<String, String> eventParams = new HashMap<>();
        // Copies each bundle entry into a string map. For a non-VIP user this yields
        // {"ck_add_pre_habit"="false"}.
        for (String key : eventBundle.keySet()) {
            eventParams.put(key, String.valueOf(eventBundle.get(key)));
        }

        // Any failure while sending analytics is swallowed, so the tap still goes on to the unlock
        // check and navigation.
        try {
            (new HashMap<>()).putAll(eventParams);
            MobclickAgent.onEvent(App.getInstance(), "clicktwo", eventParams);
        } catch (Throwable ignored) {
        }

        if (setting.enabled) {
            boolean isEmpty;
            if (!ServiceLocator.provider.get(LoginInfoViewModel.class).isVip()) {
                AppPrefs prefsInstance = AppPrefs.INSTANCE;
                // A missing or empty preference means no habits are unlocked for this user.
                String unlocked = AppPrefs.prefs.getString(Intrinsics.stringPlus("habit_", LoginManager.INSTANCE.getUserId()), "");
                if (unlocked != null && unlocked.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                List unlockedIds;
                if (isEmpty) {
                    unlockedIds = CollectionsKt.emptyList();
                } else {
                    String[] delimiters = new String[]{","};
                    // A stored value such as "3,12,20" splits into ["3","12","20"] and parses to
                    // [3, 12, 20]. Any part that is not an integer, such as the empty piece after
                    // a trailing comma, makes parseInt throw NumberFormatException, which this
                    // method does not catch.
                    Iterable parts = StringsKt.split((CharSequence) unlocked, delimiters, false, 0);
                    ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

                    for (String part : (Iterable<String>) parts) {
                        ids.add(Integer.parseInt(part));
                    }

                    unlockedIds = ids;
                }

                // Locked habits need the unlock dialog first
                if (!unlockedIds.contains(setting.interval)) {
                    // The dialog receives the whole HabitData as the Parcelable "habit_data". It
                    // is shown on the fragment's child FragmentManager, and the method returns
                    // before the editor is launched.
                    TipDialog dialog = new TipDialog();
                    Bundle dialogArgs = new Bundle();
                    dialogArgs.putParcelable("habit_data", setting);
                    dialog.setArguments(dialogArgs);
                    FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    dialog.show(childFragmentManager, "add_habit_fragment");
                    return Unit.INSTANCE;
                }
            }

            EditHabitActivity.Launcher launcher = EditHabitActivity.launcher;
            // The RecyclerView's context is used as the Context for launching the editor.
            Context context = this.recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            launcher.start(context, setting.habit);
        } else {
            EditHabitActivity.Launcher launcher = EditHabitActivity.launcher;
            Context context = this.recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            launcher.start(context, setting.habit);
        }

        return Unit.INSTANCE;
    }
}
