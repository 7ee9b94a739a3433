/*
 * Creates view models by resolving the application's component-builder entry point from the
 * context, building an activity-retained component from it, and wrapping that component in a new
 * RetainedComponentViewModel. Whatever modelClass is requested, the result is that model cast to
 * T, so it is usable only where T fits it.
 */
package app.dorneren.async;

import android.content.Context;

public class ViewModelFactory implements androidx.lifecycle.m.b {
   public final Context context;

   public ViewModelFactory(RetainedComponentManager manager, Context context) {
      this.context = context;
   }

   @Override
   public <T extends ViewModelBase> T a(Class<T> modelClass) {
      AppComponent.ViewModelCBuilder builder = (AppComponent.ViewModelCBuilder) ((RetainedComponentManager.ComponentBuilderEntryPoint) EntryPointResolver.resolve(MapUtils.findApplication(this.context.getApplicationContext()), RetainedComponentManager.ComponentBuilderEntryPoint.class)).retainedBuilder();
      AppComponent.ActivityRetainedComponent component = new AppComponent.ActivityRetainedComponent(builder.component, null);
      return (T) new RetainedComponentManager.RetainedComponentViewModel(component);
   }
}
