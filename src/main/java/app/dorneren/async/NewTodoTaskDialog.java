package app.dorneren.async;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.viewbingding.FragmentViewBindingProperty;
import com.renretro.dorneren.viewbingding.ViewBindingDelegatesKt;

import java.lang.reflect.Field;
import app.reward.TodoInfo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NewTodoTaskDialog extends BottomSheetDialogFragment {
  public final FragmentViewBindingProperty viewBinding =
      ViewBindingDelegatesKt.viewBinding(this, NewTodoTaskBinder.INSTANCE);

  /**
   * Computed on the first getValue and cached, so later changes to the arguments are not seen.
   */
  public final Lazy todoItem = LazyKt.lazy(new SourceItemLoader());

  // Reads the item to edit from the fragment arguments, or null when there are none.
  private final class SourceItemLoader extends Lambda implements Function0 {
    public SourceItemLoader() {
      super(0);
    }

    @Override
    public Object invoke() {
      Bundle arguments = NewTodoTaskDialog.this.getArguments();
      // Yields null when there are no arguments. A missing "source_item" key also gives null from
      // getParcelable.
      return arguments == null ? null : (TodoInfo) arguments.getParcelable("source_item");
    }
  }

  public final NewTodoTaskBinding getViewBinding() {
    // Index 0 is the viewBinding property reference built in the static initializer, which the
    // delegate takes as its key.
    return (NewTodoTaskBinding) viewBinding.getValue(this, $$delegatedProperties[0]);
  }

  @Override
  public void dismiss() {
    // Always dismisses allowing state loss, so a call after the host saved its state does not
    // throw.
    super.dismissAllowingStateLoss();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.dialog_new_todo_task, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    getViewBinding().cancel.setOnClickListener(new ClickDispatcher(this, 24));
    getViewBinding().save.setOnClickListener(new ActionClickListener2(this, 29));

    // A null item means a new task, so the fields keep their layout defaults.
    TodoInfo sourceItem = (TodoInfo) todoItem.getValue();
    if (sourceItem != null) {
      getViewBinding().editTitle.setText(sourceItem.title);
      // Repeat codes map 1 to daily, 2 to weekly and 4 to monthly. Any other value, such as 0 or
      // 3, selects none.
      getViewBinding()
          .repeatMode
          .check(
              sourceItem.repeatMode == 1
                  ? R.id.repeat_daily
                  : sourceItem.repeatMode == 2
                      ? R.id.repeat_weekly
                      : sourceItem.repeatMode == 4 ? R.id.repeat_monthly : R.id.repeat_none);
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    Intrinsics.checkNotNullParameter(manager, "manager");
    try {
      // Reflection sets the private DialogFragment flags directly: mDismissed becomes false and
      // mShownByMe true. If a field is absent or inaccessible, that step is skipped silently and
      // the transaction still runs.
      final Field field = DialogFragment.class.getDeclaredField("mDismissed");
      Intrinsics.checkNotNullExpressionValue(field, "DialogFragment::class.ja…claredField(\"mDismissed\")");
      field.setAccessible(true);
      field.set(this, Boolean.FALSE);
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
    }

    try {
      final Field field = DialogFragment.class.getDeclaredField("mShownByMe");
      Intrinsics.checkNotNullExpressionValue(field, "DialogFragment::class.ja…claredField(\"mShownByMe\")");
      field.setAccessible(true);
      field.set(this, Boolean.TRUE);
    } catch (NoSuchFieldException | IllegalAccessException ignored) {
    }

    final FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(this, tag);
    // Committing with state loss allowed lets show run after onSaveInstanceState without throwing.
    transaction.commitAllowingStateLoss();
  }

  public static final KProperty<Object>[] $$delegatedProperties;

  static {
    // Filled once when the class loads, so the entry exists before any getViewBinding call.
    KProperty[] properties = new KProperty[1];
    final PropertyReference1Impl propRef =
        new PropertyReference1Impl(
            NewTodoTaskDialog.class,
            "viewBinding",
            "getViewBinding()Lcom/renretro/dorneren/databinding/DialogNewTodoTaskBinding;",
            0);
    properties[0] = Reflection.property1(propRef);
    $$delegatedProperties = properties;
  }
}
