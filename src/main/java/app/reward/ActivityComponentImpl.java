/*
 * Builds a tree of nested dependency components by hand. The top component keeps an ActivityModule
 * and hands out retained builders. ActivityRetainedImpl hands out ActivityCBuilder instances and
 * serves a RetainedLifecycle through a CachedProvider. ActivityCImpl creates a ViewModel factory
 * from three ViewModel class names plus a ViewModelCBuilder, and hands out FragmentCBuilder
 * instances; FragmentCImpl reuses its activity's factory. ViewModelCImpl maps the same three class
 * names to SwitchingProvider instances whose integer id picks which ViewModel to construct, so the
 * name set, the map keys and the switch cases must stay in step. Each nested object only keeps
 * references to the components it was given, and every inject method has an empty body.
 */
package app.reward;

import app.reward.StatsHolder.MapHolder;
import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;
import com.renretro.dorneren.page.function.habit.calendar.HabitCalendarActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel;
import com.renretro.dorneren.page.main.book.manager.BookManagerActivity;
import com.renretro.dorneren.page.main.book.manager.BookManagerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponentBase
{

    /**
     * Only its context is read, by ActivityCImpl.getViewModelFactory, to resolve the Application.
     */
    public final ActivityModule activityModule;

    /**
     * Same object as this; handed to builders so they can refer back to this component.
     */
    public final ActivityComponentImpl self = this;

    /**
     * The ActivityC argument is not stored; only the module is kept.
     */
    public ActivityComponentImpl(ActivityModule activityModule0, ActivityC activityc) {
        this.activityModule = activityModule0;
    }



    // App 没有需要注入的字段
    @Override
    public void injectApp(App petApplication) {

    }

    /**
     * An empty immutable set, so this component adds no flags.
     */
    @Override
    public Set<Boolean> getFlagSet() {
        return Collections.emptySet();
    }

    // retained 组件 builder 的工厂
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on each call, tied to this component; null fills the ActivityC parameter,
        // which the builder constructor does not read.
        return new ActivityRetainedCBuilder(self, null);
    }

    /**
     * Keeps only the parent component.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public final ActivityComponentImpl activityComponent;

        public ActivityRetainedCBuilder(ActivityComponentImpl activityComponent, ActivityC activityc) {
            this.activityComponent = activityComponent;
        }
    }

    // activity 组件的 builder
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public final ActivityComponentImpl activityComponent;
        public final ActivityRetainedImpl retained;
        // 需要activity
        public Activity activity;

        /**
         * Stores the parent and retained components; activity stays null until something assigns
         * it.
         */
        public ActivityCBuilder(ActivityComponentImpl activityComponent, ActivityRetainedImpl retained,
                ActivityC activityc) {
            this.activityComponent = activityComponent;
            this.retained = retained;
        }


    }



    /**
     * Component for the retained scope; it owns the provider that serves the RetainedLifecycle and
     * passes itself to each ActivityCBuilder it creates.
     */
    public static final class ActivityRetainedImpl extends RetainedCBase {

        public final ActivityComponentImpl activityComponent;

        // 只创建一次的 retained 生命周期 provider
        public ViewModelCache cache;

        public final ActivityRetainedImpl self = this;


        public ActivityRetainedImpl(ActivityComponentImpl activityComponent, ActivityC activityc) {
            this.activityComponent = activityComponent;
            // Id 0 is passed, but this SwitchingProvider ignores its constructor arguments and
            // builds a new RetainedManager.LifecycleImpl on each get().
            ViewModelCache tempProvider = new ActivityRetainedImpl.SwitchingProvider<>(activityComponent, this, 0);
            // Wraps the raw provider in CachedProvider unless it already is one, so it is never
            // wrapped twice; every lifecycle request then goes through cache.
            cache = tempProvider instanceof CachedProvider ? (CachedProvider) tempProvider : new CachedProvider<>(tempProvider);
        }

        @Override
        public RetainedLifecycle getRetainedLifecycle() {
            // Unchecked cast of whatever cache.get() returns; the underlying provider yields
            // RetainedManager.LifecycleImpl, which must be a RetainedLifecycle or this throws
            // ClassCastException.
            return (RetainedLifecycle) cache.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {

            // A fresh builder per call, sharing this retained component through self.
            return new ActivityCBuilder(activityComponent, self, null);
        }

        public static final class SwitchingProvider<T> implements ViewModelCache<T> {


            public SwitchingProvider(ActivityComponentImpl activityComponent, ActivityRetainedImpl retained, int id) {
            }

            @Override
            public T get() {
                return (T) new RetainedManager.LifecycleImpl();
            }
        }
    }

    /**
     * Per-activity component; the Activity passed in is not kept, only the parent and retained
     * components.
     */
    public static final class ActivityCImpl extends ActivityCBase {
        public final ActivityComponentImpl activityComponent;

        public final ActivityRetainedImpl retained;

        public final ActivityCImpl self = this;

        public ActivityCImpl(ActivityComponentImpl activityComponent, ActivityRetainedImpl retained, Activity activityParam) {
            this.activityComponent = activityComponent;
            this.retained = retained;
        }

        // 用三个 ViewModel 的类名构建 ViewModel 工厂
        @Override
        public ViewModelFactories.ViewModelFactory getViewModelFactory() {
            // A null Application makes requireNonNull throw NullPointerException with the given
            // message.
            Application application = RuntimeUtils.getApplication(activityComponent.activityModule.context);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // These names must match the keys ViewModelCImpl.getHiltViewModelMap puts, since both
            // describe the same three ViewModels.
            ArrayList list = new ArrayList<>(3);
            list.add("com.renretro.dorneren.page.main.book.manager.BookManagerViewModel");
            list.add("com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel");
            list.add("com.renretro.dorneren.page.function.habit.my.MyHabitViewModel");
            // Picks the set form by size: an empty set for none, a singleton for one, otherwise an
            // unmodifiable HashSet copy; with the three names here the last branch runs.
            Set set = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            // The builder carries the same parent and retained components; its handle starts null.
            ViewModelCBuilder builder = new ViewModelCBuilder(activityComponent, retained, null);
            // A new factory is built on each call rather than reused.
            return new ViewModelFactories.ViewModelFactory(application, set, builder);
        }

        /**
         * This and the next two inject methods have empty bodies, so these activities receive
         * nothing from this component.
         */
        @Override
        public void injectBookManagerActivity(BookManagerActivity activity) {

        }

        @Override
        public void injectHabitCalendarActivity(HabitCalendarActivity activity) {

        }

        @Override
        public void injectMyHabitActivity(MyHabitActivity activity) {

        }



        // fragment 组件 builder 的工厂
        @Override
        public FragmentComponentBuilder getFragmentComponentBuilder() {
            // A new builder per call, passing this activity component so fragment components can
            // reach it.
            return new FragmentCBuilder(activityComponent, retained, self, null);
        }

    }

    /**
     * Holds the three components a fragment component needs; fragment stays null until assigned.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final ActivityComponentImpl activityComponent;
        public final ActivityRetainedImpl retained;
        public final ActivityCImpl activityC;

        public FragmentCBuilder(ActivityComponentImpl activityComponent, ActivityRetainedImpl retained,
                ActivityCImpl activityC, ActivityC activityc) {
            this.activityComponent = activityComponent;
            this.retained = retained;
            this.activityC = activityC;
        }
    }



    /**
     * Fragment-level component; only the activity component is kept, and the other arguments and
     * the fragment are dropped.
     */
    public static final class FragmentCImpl extends FragmentCBase {
        public final ActivityCImpl activityC;

        public FragmentCImpl(
                ActivityComponentImpl activityComponent,
                ActivityRetainedImpl retained,
                ActivityCImpl activityC,
                Fragment fragment) {
            this.activityC = activityC;
        }


        /**
         * Empty, as are the two inject methods after it.
         */
        @Override
        public void injectCalendarPrevDialog(CalendarPrevDialog calendarPrevDialog) {

        }

        @Override
        public void injectHabitCalendarFragment(HabitCalendarFragment habitCalendarFragment) {

        }

        @Override
        public void injectCalendarFragment(CalendarFragment calendarFragment) {

        }

        // 复用 activity 的 ViewModel 工厂
        @Override
        public ViewModelFactories.ViewModelFactory getViewModelFactory() {
            // Delegates, so fragments see the same three ViewModel names as their activity; each
            // call still builds a new factory.
            return activityC.getViewModelFactory();
        }

    }

    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public final  ActivityComponentImpl activityComponent;

        public final   ActivityRetainedImpl retained;

        /**
         * Not set by the constructor; starts null until assigned.
         */
        public SavedStateHandle handle;

        public ViewModelCBuilder(ActivityComponentImpl activityComponent, ActivityRetainedImpl retained,
                ActivityC activityc) {
            this.activityComponent = activityComponent;
            this.retained = retained;
        }

    }

    /**
     * Per-ViewModel component holding a SavedStateHandle and three providers, one per ViewModel
     * class.
     */
    public static final class ViewModelCImpl extends ViewModelCBase {
        public final  ActivityComponentImpl activityComponent;

        public final  ActivityRetainedImpl retained;

        public final  ViewModelCImpl self = this;

        public final SavedStateHandle handle;

        public ViewModelCImpl(ActivityComponentImpl activityComponent, ActivityRetainedImpl retained,
                               SavedStateHandle handle, ActivityC activityc) {
            this.activityComponent = activityComponent;
            this.retained = retained;
            // Read by the providers for BookManagerViewModel and MyHabitViewModel;
            // CalendarViewModel does not use it.
            this.handle = handle;

            // Ids 0, 1 and 2 select the branch in SwitchingProvider.get; changing one here needs
            // the matching case changed there.
            bookManagerFactory = new ViewModelCImpl.SwitchingProvider<>(activityComponent, retained, self, 0);
            calendarFactory = new ViewModelCImpl.SwitchingProvider<>(activityComponent, retained, self, 1);
            myHabitFactory = new ViewModelCImpl.SwitchingProvider<>(activityComponent, retained, self, 2);
        }


        /**
         * A new map is built on each call from the providers created in the constructor, so the
         * same provider objects come back every time.
         */
        @Override
        public Map<String, ViewModelCache<ViewModel>> getHiltViewModelMap() {
            // 键为 ViewModel 的类名，值为创建它的 provider
            MapHolder holder = new MapHolder(3);
            ViewModelCache<BookManagerViewModel> bookManager = bookManagerFactory;
            ((Map) holder.map).put("com.renretro.dorneren.page.main.book.manager.BookManagerViewModel", bookManager);
            ViewModelCache<CalendarViewModel> calendar = calendarFactory;
            ((Map) holder.map).put("com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel", calendar);
            ViewModelCache<MyHabitViewModel> myHabit = myHabitFactory;
            ((Map) holder.map).put("com.renretro.dorneren.page.function.habit.my.MyHabitViewModel", myHabit);
            // With three entries the map is never empty, so an unmodifiable view over holder.map
            // is returned.
            return ((Map) holder.map).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) holder.map);
        }



        public ViewModelCache<BookManagerViewModel> bookManagerFactory;
        public ViewModelCache<CalendarViewModel> calendarFactory;
        public ViewModelCache<MyHabitViewModel> myHabitFactory;

        public static final class SwitchingProvider<T> implements  ViewModelCache<T> {

            public final ViewModelCImpl viewModelC;

            public final int id;

            public SwitchingProvider(ActivityComponentImpl activityComponent, ActivityRetainedImpl retained,
                    ViewModelCImpl viewModelC, int id) {
                this.viewModelC = viewModelC;
                this.id = id;
            }

            /**
             * Constructs a new ViewModel on each call; any id other than 0, 1 or 2 throws
             * AssertionError carrying the id.
             */
            @Override
            public T get() {
                switch (this.id) {
                    case 0:

                        var temp = new BookManagerViewModel(viewModelC.handle);

                        return (T) temp;


                    case 1:
          return (T) new CalendarViewModel();
                    case 2:
                        return (T) new  MyHabitViewModel(viewModelC.handle);
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }
}
