/*
 * Binds an inflated new-task dialog view to a NewTodoTaskBinding by looking up each required child
 * view by ID, and throws if any is absent. It is exposed as one shared Function1 instance, so a
 * view-binding delegate can call invoke with the root view and receive the typed binding.
 */
package app.dorneren.async;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NewTodoTaskBinder extends FunctionReferenceImpl
    implements Function1 {

  /**
   * Shared stateless instance; NewTodoTaskDialog hands it to its viewBinding delegate.
   */
  public static final NewTodoTaskBinder INSTANCE = new NewTodoTaskBinder();

  public NewTodoTaskBinder() {
    // Arity 1 and the bind signature describe this function reference to Kotlin reflection.
    super(1, NewTodoTaskBinding.class, "bind", "bind(Landroid/view/View;)Lcom/renretro/dorneren/databinding/DialogNewTodoTaskBinding;", 0);
  }

  @Override
  public Object invoke(Object o) {
    // The argument must be a View; any other type fails this cast with ClassCastException.
    View view = (View) o;
    Intrinsics.checkNotNullParameter(view, "p0");
    // missingId is set to each ID just before its lookup, so a null result leaves it naming that
    // view. For example, if cancel and edit_title are found but label_repeat_mode is not, the
    // error carries label_repeat_mode's resource name.
    int missingId = com.renretro.beautify.collection.pets.R.id.cancel;
    TextView cancel = (TextView) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.cancel);
    if (cancel != null) {
      missingId = com.renretro.beautify.collection.pets.R.id.edit_title;
      EditText editTitle = (EditText) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.edit_title);
      if (editTitle != null) {
        missingId = com.renretro.beautify.collection.pets.R.id.label_repeat_mode;
        TextView labelRepeatMode = (TextView) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.label_repeat_mode);
        if (labelRepeatMode != null) {
          missingId = com.renretro.beautify.collection.pets.R.id.label_task_name;
          TextView labelTaskName = (TextView) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.label_task_name);
          if (labelTaskName != null) {
            missingId = com.renretro.beautify.collection.pets.R.id.repeat_daily;
            RadioButton repeatDaily = (RadioButton) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.repeat_daily);
            if (repeatDaily != null) {
              missingId = com.renretro.beautify.collection.pets.R.id.repeat_mode;
              RadioGroup repeatMode = (RadioGroup) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.repeat_mode);
              if (repeatMode != null) {
                missingId = com.renretro.beautify.collection.pets.R.id.repeat_monthly;
                RadioButton repeatMonthly = (RadioButton) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.repeat_monthly);
                if (repeatMonthly != null) {
                  missingId = com.renretro.beautify.collection.pets.R.id.repeat_none;
                  RadioButton repeatNone = (RadioButton) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.repeat_none);
                  if (repeatNone != null) {
                    missingId = com.renretro.beautify.collection.pets.R.id.repeat_weekly;
                    RadioButton repeatWeekly = (RadioButton) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.repeat_weekly);
                    if (repeatWeekly != null) {
                      missingId = com.renretro.beautify.collection.pets.R.id.save;
                      TextView save = (TextView) ViewBindings.findChildViewById(view, com.renretro.beautify.collection.pets.R.id.save);
                      if (save != null) {
                        // Reached only when all ten children are found. The root itself must be a
                        // ConstraintLayout, or this cast throws.
                        return new NewTodoTaskBinding((ConstraintLayout) view, cancel, editTitle, labelRepeatMode, labelTaskName, repeatDaily, repeatMode, repeatMonthly, repeatNone, repeatWeekly, save);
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
    // getResourceName turns the numeric ID into a readable name for the message.
    String str = view.getResources().getResourceName(missingId);
    // The layout mismatch fails at once instead of producing a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
