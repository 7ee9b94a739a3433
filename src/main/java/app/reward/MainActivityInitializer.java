/*
 * Zero-argument Kotlin function object that, when invoked, calls MainActivity.initialize on the
 * activity captured at construction and then returns Unit.
 */
package app.reward;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import com.renretro.dorneren.MainActivity;
import kotlin.jvm.functions.Function0;

public final class MainActivityInitializer extends Lambda implements Function0 {

  /**
   * Kept for every invoke call, so repeated invocations initialize the same activity again.
   */
  public final MainActivity activity;

  public MainActivityInitializer(MainActivity activity) {
    // Arity 0: invoke takes no arguments and always returns Unit.INSTANCE.
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    MainActivity.initialize(activity);
    return Unit.INSTANCE;
  }
}
