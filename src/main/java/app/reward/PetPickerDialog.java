/*
 * Dialog fragment that lists the given pets in a non-cyclic wheel picker and wires the wheel,
 * cancel and confirm controls to listener objects that receive this dialog. selectedPet starts as
 * the first pet, or null when the list is empty; selectionListener is a public callback for other
 * code to set.
 */
package app.reward;

import app.dorneren.async.ClickListenerAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renretro.beautify.collection.pets.R;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PetPickerDialog extends AppDialogFragment {

  public final List<ReminderSetting> pets;
  public ReminderSetting selectedPet;
  public static final int DEFAULT_INDEX = 0;
  public Function1<? super ReminderSetting, Unit> selectionListener;

  public PetPickerDialog(List<ReminderSetting> pets) {
    super(R.layout.dialog_select_pet);
    this.pets = pets;
    this.selectedPet = CollectionsKt.firstOrNull(pets);
    // Layout settings for the base dialog: a fixed gravity, width 0, a 60% background dim, and
    // touches outside the dialog do not dismiss it.
    this.gravity = 80;
    this.width = 0;
    this.dimAmount = 0.6f;
    this.cancelOnOutside = false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    DialogSelectPetBinding binding = DialogSelectPetBinding.bind(view);

    binding.wheelView.setCyclic(false);
    binding.wheelView.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.select_tx));
    binding.wheelView.setTextSize(20);
    binding.wheelView.setLineSpacingMultiplier(2.4f);
    binding.wheelView.setAlphaGradient(true);
    binding.wheelView.setTextColorOut(ContextCompat.getColor(requireContext(), R.color.normal_pey_tx));
    // The adapter wraps the same list without copying it, reading the size and each item from pets
    // on every call.
    binding.wheelView.setAdapter(new IndexedList() {
      @Override
      public int size() {
        return pets.size();
      }

      @Override
      public Object getItem(int index) {
        return pets.get(index);
      }
    });
    binding.wheelView.setOnItemSelectedListener(new DialogResultListener(this, 2));

    binding.cancelButton.setOnClickListener(new ClickListenerAdapter(this, 5));
    binding.confirmButton.setOnClickListener(new ActionClickListener(this, 7));
  }
}
