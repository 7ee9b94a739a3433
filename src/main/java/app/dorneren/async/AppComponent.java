/*
 * Wires the app's object graph as nested components. AppComponent holds the context module and
 * hands out a builder that keeps only a root reference. ActivityRetainedC supplies a retained
 * lifecycle and activity builders, and ActivityComponent builds the view-model factory from the
 * application, four view-model class names and a ViewModelLifecycle builder. FragmentComponent
 * reuses its activity component's factory. ViewModelC maps the same four names to
 * SwitchingProviders that construct each view model by integer id. Every inject method has an
 * empty body, so nothing is injected into the app, activities or fragments.
 */
package app.dorneren.async;

import kotlin.collections.builders.MapBuilder;
import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;
import com.renretro.dorneren.page.function.habit.calendar.HabitCalendarActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel;
import com.renretro.dorneren.page.function.tomato.history.TomatoRecordActivity;
import com.renretro.dorneren.page.function.tomato.history.TomatoViewModel;
import com.renretro.dorneren.page.main.book.manager.BookManagerActivity;
import com.renretro.dorneren.page.main.book.manager.BookManagerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppComponent extends SingletonComponentBase {
  /**
   * Alias of this, passed to the builders this component creates.
   */
  public final AppComponent self = this;
  public final AppContextModule contextModule;

  public AppComponent(AppContextModule contextModule, AppComponentAccess access) {
    this.contextModule = contextModule;
  }

  @Override
  public Set<Boolean> emptyBooleanSet() {
    return Collections.emptySet();
  }

  @Override
  public RetainedComponentBuilder newSubcomponentBuilder() {
    // The builder receives only the root component, and the access argument is null; nothing else
    // is captured.
    return new ViewModelCBuilder(self, null);
  }

  @Override
  public void injectApp(App app) {
  }

  /**
   * One per activity, linked to the root and the retained component; the activity argument is not
   * stored.
   */
  public static final class ActivityComponent extends ActivityComponentBase
      {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public final ActivityRetainedC retainedComponent;

    public ActivityComponent(AppComponent appComponent, ActivityRetainedC retainedComponent, Activity activity) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public FragmentComponentBuilder newFragmentBuilder() {
      // The fragment builder gets all three ancestor links so a fragment's component can reach the
      // activity, retained and root levels.
      return new FragmentBuilder(appComponent, retainedComponent, self, null);
    }

    @Override
    public void injectTomatoRecordActivity(TomatoRecordActivity activity) {
    }

    @Override
    public void injectBookManagerActivity(BookManagerActivity activity) {
    }

    @Override
    public void injectHabitCalendarActivity(HabitCalendarActivity activity) {
    }

    @Override
    public void injectMyHabitActivity(MyHabitActivity activity) {
    }

    @Override
    public ViewModelFactories.InternalFactory getViewModelFactory() {
      Application application = ContextUtils.getApplication(appComponent.contextModule.context);
      // Throws NullPointerException with this message when the context yields no Application,
      // before any name is collected.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // These four strings are the same keys ViewModelC.getViewModelProviders maps to providers; a
      // view model added or removed in one place must change in the other too.
      ArrayList list = new ArrayList<>(4);
      list.add("com.renretro.dorneren.page.main.book.manager.BookManagerViewModel");
      list.add("com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel");
      list.add("com.renretro.dorneren.page.function.habit.my.MyHabitViewModel");
      list.add("com.renretro.dorneren.page.function.tomato.history.TomatoViewModel");
      // The set is chosen by size: an empty list gives emptySet and one name gives a singleton.
      // Two or more names give an unmodifiable copy of a HashSet; with the four names added above,
      // this last branch is taken.
      Set set = list.isEmpty() ? Collections.emptySet()
          : list.size() == 1 ? Collections.singleton(list.get(0))
          : Collections.unmodifiableSet(new HashSet<>(list));
      // The builder starts with savedStateHandle unset (null); only the root and retained
      // component are passed in.
      ViewModelLifecycle builder = new ViewModelLifecycle(appComponent, retainedComponent, null);
      return new ViewModelFactories.InternalFactory(application, set, builder);
    }
  }

  public static final class FragmentComponent extends FragmentComponentBase
      {
    public final ActivityComponent activityComponent;

    public FragmentComponent(AppComponent appComponent, ActivityRetainedC retainedComponent,
        ActivityComponent activityComponent, Fragment fragment) {
      this.activityComponent = activityComponent;
    }

    @Override
    public void injectHabitFragment(HabitCalendarFragment fragment) {
    }

    @Override
    public void injectTomatoFragment(MonthHabitFragment fragment) {
    }

    @Override
    public void injectBookFragment(WeekHabitFragment fragment) {
    }

    @Override
    public void injectDetailFragment(TomatoCalendarFragment fragment) {
    }

    @Override
    public ViewModelFactories.InternalFactory getViewModelFactory() {
      // Fragments share their activity's view-model names and builder, but each call builds a new
      // factory object, because the activity's method creates fresh instances every time.
      return activityComponent.getViewModelFactory();
    }
  }

  public static final class ViewModelCBuilder implements RetainedComponentBuilder {
    public final AppComponent appComponent;

    public ViewModelCBuilder(AppComponent appComponent, AppComponentAccess access) {
      this.appComponent = appComponent;
    }
  }

  public static final class ViewModelLifecycle implements ViewModelComponentBuilder {
    /**
     * Public and not set by the constructor, so it stays null until a caller assigns it.
     */
    public SavedStateHolder savedStateHandle;
    public final AppComponent appComponent;
    public final ActivityRetainedC retainedComponent;

    public ViewModelLifecycle(AppComponent appComponent, ActivityRetainedC retainedComponent, AppComponentAccess access) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }
  }

  public static final class ActivityBuilder implements ActivityComponentBuilder {
    /**
     * Left null by the constructor; a caller assigns it.
     */
    public Activity activity;
    public final AppComponent appComponent;
    public final ActivityRetainedC retainedComponent;

    public ActivityBuilder(AppComponent appComponent, ActivityRetainedC retainedComponent, AppComponentAccess access) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }
  }

  public static final class FragmentBuilder implements FragmentComponentBuilder {
    /**
     * Left null by the constructor; a caller assigns it.
     */
    public Fragment fragment;
    public final AppComponent appComponent;
    public final ActivityRetainedC retainedComponent;
    public final ActivityComponent activityComponent;

    public FragmentBuilder(AppComponent appComponent, ActivityRetainedC retainedComponent,
        ActivityComponent activityComponent, AppComponentAccess access) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  public static final class ViewModelC extends ViewModelComponentBase {
    public final ViewModelC self = this;
    public final AppComponent appComponent;
    public final ActivityRetainedC retainedComponent;
    /**
     * The one saved-state holder shared by every provider of this component; CalendarViewModel is
     * the only one built without it.
     */
    public final SavedStateHolder savedStateHandle;
    public ValueProvider<BookManagerViewModel> bookManagerViewModelProvider;
    public ValueProvider<CalendarViewModel> calendarViewModelProvider;
    public ValueProvider<MyHabitViewModel> myHabitViewModelProvider;
    public ValueProvider<TomatoViewModel> tomatoViewModelProvider;

    public ViewModelC(AppComponent appComponent, ActivityRetainedC retainedComponent,
        SavedStateHolder savedStateHandle, AppComponentAccess access) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.savedStateHandle = savedStateHandle;
      // Ids 0 to 3 select the branch in SwitchingProvider.get, so each id must stay paired with
      // the view model its field names.
      bookManagerViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, this, 0);
      calendarViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, this, 1);
      myHabitViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, this, 2);
      tomatoViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, this, 3);
    }

    @Override
    public Map<String, ValueProvider<ViewModelBase>> getViewModelProviders() {
      MapBuilder builder = new MapBuilder(4);
      ((Map) builder.map).put("com.renretro.dorneren.page.main.book.manager.BookManagerViewModel",
          bookManagerViewModelProvider);
      ((Map) builder.map).put("com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel",
          calendarViewModelProvider);
      ((Map) builder.map).put("com.renretro.dorneren.page.function.habit.my.MyHabitViewModel",
          myHabitViewModelProvider);
      ((Map) builder.map).put("com.renretro.dorneren.page.function.tomato.history.TomatoViewModel",
          tomatoViewModelProvider);
      // With four entries the map is never empty here, so callers get an unmodifiable view and
      // cannot add providers.
      return ((Map) builder.map).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) builder.map);
    }

    public static final class SwitchingProvider<T> implements ValueProvider<T> {
      public final ViewModelC viewModelComponent;
      public final int id;

      public SwitchingProvider(AppComponent appComponent, ActivityRetainedC retainedComponent,
          ViewModelC viewModelComponent, int id) {
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @Override
      public T get() {
        // Each get() builds a new view model; nothing is cached. For example, id 2 returns a new
        // MyHabitViewModel given this component's saved-state holder, and any id outside 0 to 3
        // throws an AssertionError carrying the id.
        switch (id) {
          case 0:
            return (T) new BookManagerViewModel(viewModelComponent.savedStateHandle);
          case 1:
            return (T) new CalendarViewModel();
          case 2:
            return (T) new MyHabitViewModel(viewModelComponent.savedStateHandle);
          case 3:
            return (T) new TomatoViewModel(viewModelComponent.savedStateHandle);
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityRetainedC extends RetainedComponentBase  {
    public final ActivityRetainedC self = this;
    public final AppComponent appComponent;
    public ValueProvider lifecycleProvider;

    public ActivityRetainedC(AppComponent appComponent, AppComponentAccess access) {
      this.appComponent = appComponent;
      // The id passed here is not stored, and LifecycleProvider ignores all its constructor
      // arguments.
      ValueProvider provider = new LifecycleProvider<>(appComponent, this, 0);
      // loads the double-check provider class before wrapping
      Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
      // The instanceof test keeps an already-wrapped provider from being wrapped a second time.
      lifecycleProvider = !(provider instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(provider) : provider;
    }

    @Override
    public RetainedLifecycle getRetainedLifecycle() {
      // The cast relies on LifecycleProvider producing a LifecycleImpl through the wrapper.
      return (RetainedLifecycle) lifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder newActivityBuilder() {
      return new ActivityBuilder(appComponent, self, null);
    }

    public static final class LifecycleProvider<T> implements ValueProvider<T> {
      public LifecycleProvider(AppComponent appComponent, ActivityRetainedC retainedComponent, int id) {
      }

      @Override
      public T get() {
        // A new LifecycleImpl on every call; any reuse comes only from the wrapper set up in the
        // constructor.
        return (T) new RetainedComponentManager.LifecycleImpl();
      }
    }
  }
}
