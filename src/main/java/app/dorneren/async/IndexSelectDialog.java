/*
 * Shows a bottom dialog with a wheel of strings and lets the user pick one. The entries and the
 * starting index travel in the arguments Bundle; onViewCreated reads them, fills the wheel through
 * an adapter over the array and keeps selectedIndex in step with the wheel, so the confirm
 * listener sends the item last settled on.
 */
package app.dorneren.async;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.contrarywind.adapter.WheelAdapter;
import com.renretro.beautify.collection.pets.R;

import app.reward.DialogSelectPetBinding;

/**
 * Picks an index; the confirm button sends it to the parent fragment manager under "select_key"
 * (ActionClickListener2 action 21).
 */
public final class IndexSelectDialog extends BaseDialogFragment {
    /**
     * Starts at the "index" argument and follows the wheel, so it always holds the item last
     * settled on.
     */
    public int selectedIndex;

    /**
     * The entries and the starting index are kept in the arguments Bundle so they survive the
     * dialog being re-created.
     */
    public IndexSelectDialog(String[] items, int index) {
        // Calling this() first applies the layout and window settings of the no-arg constructor
        // before the arguments are set.
        this();
        Bundle bundle = new Bundle();
        bundle.putStringArray("items", items);
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    /**
     * Fragments are re-created through this no-arg constructor, so the entries come back only from
     * the arguments.
     */
    public IndexSelectDialog() {
        super(R.layout.dialog_select_pet);
        this.gravity = Gravity.BOTTOM;
        this.width = 0;
        this.dimAmount = 0.6f;
        this.outCancel = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        final String[] items = arguments.getStringArray("items");
        // A missing "index" reads as 0, the first entry.
        selectedIndex = arguments.getInt("index");
        DialogSelectPetBinding binding = DialogSelectPetBinding.bind(view);
        binding.wheelView.setCyclic(false);
        binding.wheelView.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.select_tx));
        binding.wheelView.setTextSize(20.0f);
        binding.wheelView.setLineSpacingMultiplier(2.4f);
        binding.wheelView.setAlphaGradient(true);
        binding.wheelView.setTextColorOut(ContextCompat.getColor(requireContext(), R.color.normal_pey_tx));
        binding.wheelView.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return items.length;
            }

            @Override
            public String getItem(int index) {
                return items[index];
            }
        });
        binding.wheelView.setCurrentItem(selectedIndex);
        // Cancel discards this value; only confirm sends it on.
        binding.wheelView.setOnItemSelectedListener(index -> selectedIndex = index);
        binding.cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.confirmButton.setOnClickListener(new ActionClickListener2(this, 21));
    }
}
