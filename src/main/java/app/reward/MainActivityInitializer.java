package app.reward;

import com.renretro.dorneren.MainActivity;

public final class MainActivityInitializer extends Lambda implements NoArgFunction {

  public final MainActivity activity;

  public MainActivityInitializer(MainActivity activity) {
    // Arity 0: invoke takes no arguments and always returns Unit.instance.
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    MainActivity.initialize(activity);
    return Unit.instance;
  }
}
