/*
 * Shows a confirm dialog whose message and two button labels come from string resource ids in its
 * arguments, and gives each button a click listener carrying the caller's request key.
 */
package app.reward;

import android.os.Bundle;
import android.view.View;

import com.renretro.beautify.collection.pets.R;
import app.dorneren.async.ClickDispatcher2;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends AppDialogFragment {

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  public ConfirmDialogFragment() {
    super(R.layout.common_confirm_dialog);
    this.width = 270;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // requireArguments throws IllegalStateException when the fragment was created without
    // arguments.
    Bundle argument = requireArguments();
    Intrinsics.checkNotNullExpressionValue(argument, "requireArguments()");
    // The three texts are read as resource ids; a missing key yields 0, which setText(int) cannot
    // resolve, so all three must be supplied.
    int message = argument.getInt("message");
    int positive = argument.getInt("positive");
    int negative = argument.getInt("negative");
    String requestKey = argument.getString("request_key");
    CommonConfirmDialogBinding binding = CommonConfirmDialogBinding.bind(view);
    binding.messageView.setText(message);
    binding.positiveButton.setText(positive);
    // Both listeners get the request key, which is null if request_key is absent; they differ in
    // listener class and in the code 1 or 3.
    binding.positiveButton.setOnClickListener(new PetClickListener3(this, requestKey, 1));
    binding.negativeButton.setText(negative);
    binding.negativeButton.setOnClickListener(new ClickDispatcher2(this, requestKey, 3));
  }
}
