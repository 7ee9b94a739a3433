/*
 * Shows the screen reached after a habit punch. onCreate binds the layout, reads a Habit and a day
 * code from the intent, fills in the habit name, punch count and current time, and wires the
 * buttons and the experience field. saveExperience is the exit path. With non-blank text it stores
 * the text on the punch record whose code matches the day code and hands the habit to updateHabit
 * on the view model's scope; its callback then mirrors the habit into the JSON list in JsonStore
 * before finishing. With blank text it just finishes. The binding is set only in onCreate, so
 * saveExperience must run after onCreate.
 */
package com.renretro.dorneren.page.function.habit.success;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import app.dorneren.async.BundleMaps;
import app.reward.CalendarDay;
import app.reward.ClickDispatcher;
import app.reward.DelegateClickListener;
import app.reward.ExperienceWatcher;
import app.reward.Habit;
import app.reward.HabitLoadJob;
import app.reward.HabitSuccessBinding;
import app.reward.HabitUpdateJobKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import app.dorneren.async.EditHabitViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.reward.JsonStore;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Reflection;
import app.reward.StringUtil2;
import kotlin.text.StringsKt;
import app.reward.TitleBinding;
import kotlin.Unit;
import app.dorneren.async.LoginInfoViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
public final class HabitSuccessActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Null until onCreate builds it; each use checks it and throws
     * UninitializedPropertyAccessException if it is unset.
     */
    public HabitSuccessBinding viewBinding;
    public int pendingCount;
    /**
     * Record code taken from the habit_day extra, defaulting to 0. saveExperience writes the text
     * to the punch record whose getRecode() equals it.
     */
    public int habitDay;
    public boolean finishing;
    /**
     * Holds a placeholder until onCreate replaces it with the habit from the intent. The JSON
     * store receives whatever object this field holds when SaveAction runs.
     */
    public Habit habit = Habit.Companion.create("", "ic_habit_default");
    public final LoginInfoViewModel userInfoViewModel;
    public final Lazy viewModel;


    public HabitSuccessActivity() {
        // Fetched from the service locator when the activity object is constructed, before
        // onCreate runs.
        this.userInfoViewModel = app.reward.ServiceLocator.provider.get(LoginInfoViewModel.class);

        // Both provider lambdas hold this activity and are invoked only through ViewModelLazy, so
        // neither the store nor the factory is touched during construction.
        final DefaultFactoryProvider factoryPromise = new DefaultFactoryProvider(this);
        // The view model is created on first getValue(), scoped to this activity's store.
        this.viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(EditHabitViewModel.class),
                new ViewModelStoreProvider(this),
                factoryPromise
        );
    }

    static {
        DEFAULT_FLAG = 0;
    }

    public final void saveExperience() {
        HabitSuccessBinding viewBinding = this.viewBinding;
        // Throws UninitializedPropertyAccessException if this is called before onCreate has set
        // the binding.
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        Editable text = viewBinding.experience.getText();
        Intrinsics.checkNotNullExpressionValue(text, "viewBinding.experience.text");
        // Blank means empty or only whitespace. Such text skips saving entirely and goes straight
        // to finish() below, leaving the habit and the store untouched.
        if (!StringsKt.isBlank(text)) {
            Object day = null;
            // Linear search for the first punch record whose code equals habitDay. day stays null
            // if none matches, for example when habitDay defaulted to 0 and no record has code 0.
            Iterator it = habit.getPunchCountType().getPunchRecords().iterator();

            while (true) {
                if (it.hasNext()) {
                    CalendarDay next = (CalendarDay)it.next();
                    if ((next.getRecode() == this.habitDay)) {
                        day = next;
                        break;
                    }
                } else {
                    day = null;
                    break;
                }
            }
            List days = habit.getPunchCountType().getPunchRecords();
            Intrinsics.checkNotNullParameter(days, "<this>");
            // Position of the matched record, used to store it back; it is used only when a record
            // matched.
            int indexnew = days.indexOf(day);

            // With no matching record the text is dropped, but the habit is still saved and the
            // activity still finishes.
            if (day != null) {
                HabitSuccessBinding viewBinding2 = this.viewBinding;
                if (viewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // Re-reads the text from the binding and sets it on the matched record. This
                // mutates the same object that sits in the habit's record list.
                String obj = viewBinding2.experience.getText().toString();
                ((CalendarDay) day).setExperience(obj);
                // Storing the record back at its found index leaves the list size and order
                // unchanged.
                CalendarDay index = (CalendarDay) day;this.habit.getPunchCountType().getPunchRecords().set(indexnew, index);
            }
            EditHabitViewModel habitViewModel = (EditHabitViewModel) this.viewModel.getValue();
            // updateHabit receives habitParam, while SaveAction reads the field at run time; they
            // are the same object unless the field is reassigned in between.
            final Habit habitParam = this.habit;
            // Callback passed to updateHabit together with the habit. When invoked, it mirrors the
            // habit into the JSON list kept by JsonStore and then finishes the activity.
            final class SaveAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    JsonStore store = JsonStore.instance;
                    // An empty or blank store is replaced by a one-element JSON array holding only
                    // this habit, such as "[{...}]".
                    if (StringsKt.isBlank(JsonStore.read())) {
                        List listOf = CollectionsKt.listOf(new Habit[]{HabitSuccessActivity.this.habit});
                        String write = new Gson().toJson(listOf).toString();
                        JsonStore.write(write);
                    } else {
                        try {
                            // Any failure while decoding, searching or writing lands in the empty
                            // catch below and leaves the store as it was; finish() still runs
                            // afterwards.
                            List habits = (List) new Gson().fromJson(JsonStore.read(), new HabitListTypeToken().getType());
                            Intrinsics.checkNotNullExpressionValue(habits, "habits");
                            HabitSuccessActivity hs = HabitSuccessActivity.this;

                            Object item = null;
                            Iterator it = habits.iterator();

                            while (true) {
                                if (it.hasNext()) {
                                    Habit next = (Habit)it.next();
                                    // Ids are compared with a null-tolerant equals, so null
                                    // entries in the stored list are passed over instead of
                                    // throwing.
                                    if (Intrinsics.areEqual((next == null ? null : next.getId()), hs.habit.getId())) {
                                        item = next;
                                        break;
                                    }
                                } else {
                                    item = null;
                                    break;
                                }
                            }

                            Habit habit = (Habit) item;
                            Habit habit2 = habit;
                            // A habit whose id is not found is appended. An existing one is
                            // overwritten at its first position, which keeps the list order.
                            if (habit == null) {
                                habits.add(HabitSuccessActivity.this.habit);
                            } else if (habits.indexOf(habit2) >= 0) {
                                habits.set(habits.indexOf(habit2), HabitSuccessActivity.this.habit);
                            } else {
                                habits.add(HabitSuccessActivity.this.habit);
                            }
                            // The whole edited list is re-encoded and overwrites the previous
                            // store content.
                            JsonStore store3 = JsonStore.instance;
                            String write2 = new Gson().toJson(habits).toString();
                            JsonStore.write(write2);
                        } catch (Exception e) {
                        }
                    }
                    // Finishes whether or not the JSON write succeeded.
                    HabitSuccessActivity.this.finish();
                    return Unit.INSTANCE;
                }

                public SaveAction() {
                    super(0);
                }
            }
            final SaveAction afterSave = new SaveAction();

            // Throws if the habit is null, before anything is launched.
            Intrinsics.checkNotNullParameter(habitParam, "habitBean");
            // Runs on the ViewModel scope so the update survives the activity finishing. The
            // handler drops coroutine failures.
            BuildersKt.launch(ViewModelKt.getViewModelScope(habitViewModel),
                    CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, thrown) -> Unit.INSTANCE), CoroutineStart.DEFAULT,
                    (scope, continuation) -> HabitUpdateJobKt.updateHabit(afterSave, habitParam, continuation));
            // This branch does not finish the activity itself; finishing is left to SaveAction.
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(1280);
        window.setStatusBarColor(0);

        // Inflated without a parent; the root is the ScrollView that is later passed to
        // setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_habit_success,null,false);
        // i2 always holds the ID being looked up. When any lookup returns null, the nested ifs
        // fall through to the throw at the end, which names that ID.
        int i2 = R.id.cl_name;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_name);
        if (constraintLayout != null) {
            i2 = R.id.coin;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.coin);
            if (textView != null) {
                i2 = R.id.come_on;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.come_on);
                if (textView2 != null) {
                    i2 = R.id.complete_day;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.complete_day);
                    if (textView3 != null) {
                        i2 = com.kwad.sdk.R.id.content;
                        View findChildViewById = ViewBindings.findChildViewById(inflate, com.kwad.sdk.R.id.content);
                        if (findChildViewById != null) {
                            i2 = R.id.content_top;
                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.content_top);
                            if (findChildViewById2 != null) {
                                i2 = R.id.content_top_top;
                                View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.content_top_top);
                                if (findChildViewById3 != null) {
                                    i2 = R.id.experience;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.experience);
                                    if (editText != null) {
                                        i2 = R.id.fl_video;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_video);
                                        if (frameLayout != null) {
                                            i2 = R.id.habit_name;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.habit_name);
                                            if (textView4 != null) {
                                                i2 = com.kwad.sdk.R.id.time;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, com.kwad.sdk.R.id.time);
                                                if (textView5 != null) {
                                                    i2 = com.kwad.sdk.R.id.title;
                                                    View findChildViewById4 = ViewBindings.findChildViewById(inflate, com.kwad.sdk.R.id.title);
                                                    if (findChildViewById4 != null) {
                                                        TitleBinding bind = TitleBinding.bind(findChildViewById4);
                                                        i2 = R.id.tv_tip;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tip);
                                                        if (textView6 != null) {
                                                            i2 = R.id.tv_tip_bottom;
                                                            View findChildViewById5 = ViewBindings.findChildViewById(inflate, R.id.tv_tip_bottom);
                                                            if (findChildViewById5 != null) {
                                                                i2 = R.id.tv_tip_left;
                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_tip_left);
                                                                if (imageView != null) {
                                                                    i2 = R.id.tv_tip_right;
                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_tip_right);
                                                                    if (imageView2 != null) {
                                                                        i2 = R.id.video;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.video);
                                                                        if (textView7 != null) {
                                                                            // The cast assumes the layout's top view is a
                                                                            // ScrollView; a different root would throw
                                                                            // ClassCastException here.
                                                                            ScrollView scrollView = (ScrollView) inflate;
                                                                            // The binding receives the views in the order they
                                                                            // were looked up, with the title view wrapped in its
                                                                            // own TitleBinding.
                                                                            this.viewBinding = new HabitSuccessBinding(scrollView, constraintLayout, textView, textView2, textView3, findChildViewById, findChildViewById2, findChildViewById3, editText, frameLayout, textView4, textView5, bind, textView6, findChildViewById5, imageView, imageView2, textView7);
                                                                            setContentView(scrollView);
                                                                            HabitSuccessBinding viewBinding = this.viewBinding;
                                                                            if (viewBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                throw null;
                                                                            }
                                                                            // The controller can be null. When present, it is
                                                                            // asked for light status bars, which draws the
                                                                            // status bar icons dark.
                                                                            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(viewBinding.root);
                                                                            if (controller != null) {
                                                                                controller.setAppearanceLightStatusBars(true);
                                                                            }
                                                                            // An absent habit extra falls back to the same
                                                                            // placeholder the field starts with, so this.habit
                                                                            // is not set to null here.
                                                                            Habit habit = (Habit) getIntent().getParcelableExtra("habit");
                                                                            this.habit = habit == null
                                                                                    ? Habit.Companion.create("", "ic_habit_default")
                                                                                    : habit;
                                                                            this.habitDay = getIntent().getIntExtra("habit_day", 0);

                                                                            HabitSuccessBinding viewBinding2 = this.viewBinding;
                                                                            if (viewBinding2 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                throw null;
                                                                            }
                                                                            // Pads the title's status-bar spacer to the system
                                                                            // status bar height and sets the title to the
                                                                            // punch-success string.
                                                                            TitleBinding titleBinding = viewBinding2.titleBinding;
                                                                            ViewGroup.LayoutParams layoutParams = titleBinding.statusBarSpace.getLayoutParams();
                                                                            // Looks up the platform's status_bar_height
                                                                            // dimension by name. If the platform lacks it, the
                                                                            // identifier is 0 and getDimensionPixelSize throws.
                                                                            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                                                                            layoutParams.height = getResources().getDimensionPixelSize(identifier);
                                                                            titleBinding.statusBarSpace.setLayoutParams(layoutParams);
                                                                            titleBinding.titleText.setText(R.string.punch_succ);
                                                                            // The back button and the come-on button get the
                                                                            // same DelegateClickListener arguments, so both
                                                                            // react alike.
                                                                            titleBinding.backButton.setOnClickListener(new DelegateClickListener(this, 17));
                                                                            // Runs on the lifecycle scope, so the load is
                                                                            // cancelled when the activity is destroyed; the
                                                                            // setup below continues without waiting for it.
                                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HabitLoadJob(this, null));

                                                                            HabitSuccessBinding viewBinding3 = this.viewBinding;
                                                                            if (viewBinding3 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                throw null;
                                                                            }
                                                                            // Video clicks go to a ClickDispatcher for this
                                                                            // activity, separate from the back and come-on
                                                                            // listener.
                                                                            viewBinding3.video.setOnClickListener(new ClickDispatcher(this, 20));
                                                                            Habit habit2 = this.habit;
                                                                            HabitSuccessBinding viewBinding4 = this.viewBinding;
                                                                            if (viewBinding4 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                throw null;
                                                                            }
                                                                            // The name comes from habit2, the habit resolved
                                                                            // from the intent above.
                                                                            TextView habit_name = viewBinding4.habitName;
                                                                            habit_name.setText(habit2.getName());
                                                                            HabitSuccessBinding viewBinding5 = this.viewBinding;
                                                                            if (viewBinding5 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                throw null;
                                                                            }
                                                                            TextView complete_day = viewBinding5.completeDay;
                                                                            // Completed days are the number of punch records;
                                                                            // for example, 12 records fill the complete_day_of
                                                                            // format with 12.
                                                                            int size = habit2.getPunchCountType().getPunchRecords().size();
                                                                            String string = getString(R.string.complete_day_of);
                                                                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.complete_day_of)");
                                                                            // Arrays.copyOf wraps the single count in a
                                                                            // one-element varargs array for String.format.
                                                                            String str = String.format(string, Arrays.copyOf(new Object[]{size}, 1));
                                                                            Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                                                                            complete_day.setText(str);
                                                                            HabitSuccessBinding viewBinding6 = this.viewBinding;
                                                                            if (viewBinding6 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                throw null;
                                                                            }
                                                                            TextView textView8 = viewBinding6.time;
                                                                            // The shown time is taken once, when the screen is
                                                                            // created, and is not refreshed afterwards.
                                                                            String format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(new Date());
                                                                            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy/M\u2026ale.CHINA).format(Date())");
                                                                            textView8.setText(format);
                                                                            HabitSuccessBinding viewBinding7 = this.viewBinding;
                                                                            if (viewBinding7 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                throw null;
                                                                            }
                                                                            // Same listener arguments as the back button.
                                                                            viewBinding7.comeOn.setOnClickListener(new DelegateClickListener(this, 17));
                                                                            HabitSuccessBinding viewBinding8 = this.viewBinding;
                                                                            if (viewBinding8 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                throw null;
                                                                            }
                                                                            // ExperienceWatcher is notified on every edit of the
                                                                            // experience field.
                                                                            viewBinding8.experience.addTextChangedListener(new ExperienceWatcher(this));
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
                    }
                }
            }
        }
        // Reached only when a view lookup above returned null; the message carries the resource
        // name of the ID held in i2.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds a one-entry bundle mapping habit_ss_sw to "default", then copies each entry into
        // the map under the same key via BundleMaps.copyEntry.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("habit_ss_sw", "default"));
        HashMap<String, String> linkedHashMap = new HashMap<>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, linkedHashMap, key);
        }
        // Reports a "show" analytics event through MobclickAgent on every resume. Any Throwable is
        // swallowed, so a reporting failure does not propagate out of onResume.
        try {
            new HashMap<>().putAll(linkedHashMap);
            // The event uses App's instance as its context, not this activity.
            MobclickAgent.onEvent(App.getInstance(), "show", linkedHashMap);
        } catch (Throwable th) {
        }
    }
}
