/*
 * Handles a tap on a preset habit. It first records an analytics event that carries the login
 * state, then either opens EditHabitActivity or shows an unlock TipDialog. A habit whose enabled
 * flag is false goes straight to the editor, and so does any enabled habit tapped by a logged-in
 * user. For an enabled habit and a user who is not logged in, the unlock list saved in AppPrefs
 * decides: an interval found in that list opens the editor, and any other interval shows the
 * dialog on the fragment's child FragmentManager, where AddHabitFragment listens for its result.
 */
package app.dorneren.async;

import app.reward.HabitData;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import app.reward.AppPrefs;
import app.reward.TipDialog;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for one HabitData. It logs an analytics event, then opens the editor directly or
 * first asks to unlock. Always returns Unit.
 */
public final class HabitClickListener extends Lambda implements Function1 {
    public final RecyclerView recyclerView;
    public final AddHabitFragment fragment;

    public HabitClickListener(RecyclerView recyclerView, AddHabitFragment fragment) {
        // Arity 1 marks this as a one-argument Kotlin function, which is how AddHabitFragment can
        // pass it to the PetBeanAdapter constructor as the click callback.
        super(1);
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        HabitData it = (HabitData) o;
        // 统计点击新建习惯事件
        HashMap<String, String> param = new HashMap<>();
        // The login state is sent as the text "true" or "false" under the ck_add_pre_habit key.
        String value = String.valueOf(ServiceLocator2.instance.get(LoginInfoViewModel.class).isLoggedIn());
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ck_add_pre_habit", value));
        for (String str : bundle.keySet()) {
            // Copies each Bundle entry into the String map that MobclickAgent.onEvent takes.
            BundleMaps.copyEntry(bundle, str, param, str);
        }
        // Any Throwable thrown while reporting is caught and dropped, so a reporting failure does
        // not stop the navigation below.
        try {
            new HashMap<>().putAll(param);
            MobclickAgent.onEvent(App.getInstance(), "clicktwo", param);

        } catch (Throwable e) {
        }
        // 付费习惯未登录时按解锁记录决定跳转，其余直接进入编辑
        if (it.enabled) {
            final boolean isLogin = ServiceLocator2.instance.get(LoginInfoViewModel.class).isLoggedIn();
            if (isLogin) {
                // 编辑更新
                EditHabitActivity.start(recyclerView.getContext(), it.habit);
            } else {
                // 根据是否已经添加,视图不同的跳转
                // Unlocked ids are kept per user as comma-separated integers, for example "1,6,9".
                // A missing or empty value means nothing is unlocked. A non-numeric part makes
                // parseInt throw and aborts the click.
                String saved = AppPrefs.prefs.getString("habit_" + LoginManager.INSTANCE.getUserId(), "");
                List unlockedTypes;
                // A null or empty preference gives an empty list, so the contains check below
                // fails and the unlock dialog is shown.
                if (saved == null || saved.length() == 0) {
                    unlockedTypes = EmptyList.INSTANCE;
                } else {
                    Iterable parts = StringsKt.split((CharSequence) saved, new String[]{","}, false, 0);
                    // collectionSizeOrDefault returns the size of the split result because it is a
                    // collection, so the list is presized to the number of parts.
                    ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        list.add(Integer.valueOf(Integer.parseInt(part)));
                    }
                    unlockedTypes = list;
                }
                // it.interval is boxed to an Integer, so it compares by value against the parsed list.
                if (unlockedTypes.contains(it.interval)) {

                    EditHabitActivity.start(recyclerView.getContext(), it.habit);
                } else {
                    TipDialog addHabitDialogFragment = new TipDialog();
                    Bundle post_arguments;
                    (post_arguments = new Bundle()).putParcelable("habit_data", it);
                    addHabitDialogFragment.setArguments(post_arguments);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    String tag = "add_habit_fragment";
                    // Shown on the fragment's child manager, the same manager on which
                    // AddHabitFragment registered its "unlock_habit_confirmed" result listener.
                    addHabitDialogFragment.show(childFragmentManager, tag);

                }
            }
        } else {
            // 编辑更新
            EditHabitActivity.start(recyclerView.getContext(), it.habit);
        }

        // Unit is returned on every path, and the caller gets no information from it.
        return Unit.INSTANCE;
    }
}
