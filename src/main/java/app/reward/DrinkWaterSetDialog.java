/*
 * Picks an item list by the type argument, turns it into string labels, and shows them in a
 * non-cyclic wheel. The type, start and end values travel in the fragment arguments Bundle and are
 * read back in onViewCreated. The wheel listener receives the start index, and the confirm button
 * receives the type. Types 0 and 1 show a slice of the time array; other types show a whole
 * numeric array with a unit appended.
 */
package app.reward;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Bottom dialog with a wheel picker for drink times, intervals and amounts.
 */
public final class DrinkWaterSetDialog extends AppDialogFragment {


    public int selectedPosition;

    public static final int DEFAULT_TYPE = 0;

    /**
     * Values go into arguments rather than fields so they survive when the framework recreates the
     * fragment through the no-argument constructor.
     */
    public DrinkWaterSetDialog(int type, int min, int max) {
        // Runs the no-argument constructor first to apply the window settings.
        this();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("start", min);
        bundle.putInt("end", max);
        setArguments(bundle);
    }

    public DrinkWaterSetDialog() {
        super(R.layout.dialog_select_pet);
        this.gravity = Gravity.BOTTOM;
        this.width = 0;
        // Background dim of 0.6 on the 0 to 1 window scale; taps outside the dialog do not dismiss
        // it.
        this.dimAmount = 0.6f;
        this.cancelOnOutside = false;

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        int i = arguments.getInt("type");
        int startIndex = arguments.getInt("start");
        int endIndex = arguments.getInt("end");
        List items = null;
        // Types 0 and 1 share the time list. Type 2 and any unrecognised type get the interval
        // list; 3 and 4 have their own cases.
        switch (i) {
            case 0:
            case 1:
                String[] timeItems = this.requireContext().getResources().getStringArray(R.array.drink_time);
                // Checks endIndex against the array length before slicing, because copyOfRange
                // alone would pad with nulls. The slice includes start and excludes end, so start
                // 2 and end 5 give items 2, 3 and 4.
                ArraysKt.copyOfRangeToIndexCheck(endIndex, timeItems.length);
                Object[] objects = Arrays.copyOfRange(timeItems, startIndex, endIndex);
                items = ArraysKt.asList(objects);
                break;
            case 2:
            default:
                int[] intervalMinutesItems = this.requireContext().getResources().getIntArray(R.array.drink_interval);
                items = new ArrayList(intervalMinutesItems.length);
                for (int i_ = 0, j = intervalMinutesItems.length; i_ < j; i_++) {
                    // Each interval gets the localized minute string appended, so 30 becomes "30"
                    // followed by that string.
                    items.add(intervalMinutesItems[i_] + this.getString(R.string.minute));
                }
                break;
            case 3:
                int[] singleItems = this.requireContext().getResources().getIntArray(R.array.drink_single);
                items = new ArrayList(singleItems.length);
                for (int i_ = 0, j = singleItems.length; i_ < j; i_++) {
                    // Amounts get a fixed ml suffix, so 250 becomes "250ml".
                    items.add(singleItems[i_] + "ml");
                }
                break;
            case 4:
                // Daily totals are labelled the same way as single amounts.
                int[] dailyItems = this.requireContext().getResources().getIntArray(R.array.drink_total);
                items = new ArrayList(dailyItems.length);
                for (int i_ = 0, j = dailyItems.length; i_ < j; i_++) {
                    items.add(dailyItems[i_] + "ml");
                }
                break;
        }
        DialogSelectPetBinding binding = DialogSelectPetBinding.bind(view);
        // Non-cyclic, so scrolling stops at both ends instead of wrapping.
        binding.wheelView.setCyclic(false);
        binding.wheelView.setTextColorCenter(ContextCompat.getColor(this.requireContext(), R.color.select_tx));
        binding.wheelView.setTextSize(20.0F);
        binding.wheelView.setLineSpacingMultiplier(2.4f);
        binding.wheelView.setAlphaGradient(true);
        binding.wheelView.setTextColorOut(ContextCompat.getColor(this.requireContext(), R.color.normal_pey_tx));
        binding.wheelView.setAdapter(new StringWheelAdapter(items));
        // For types 0 and 1, wheel indices are relative to the slice, so the offset startIndex is
        // passed along. For the other types the start argument is passed too, although their lists
        // are not sliced.
        binding.wheelView.setOnItemSelectedListener(new WheelSelectionListener(this, startIndex));
        binding.cancelButton.setOnClickListener(new ClickDispatcher(this, 2));
        // The confirm handler receives the same type value that chose the list.
        binding.confirmButton.setOnClickListener(new MultiClickListener(i, this));
    }
    /**
     * Exposes the label list to the wheel by index without copying it, so the wheel reflects the
     * list it was given.
     */
    public static final class StringWheelAdapter implements IndexedList {
        public final List<String> items;

        public StringWheelAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int size() {
            return this.items.size();
        }

        @Override
        public Object getItem(int index) {
            // An index outside the list throws from List.get.
            return this.items.get(index);
        }
    }
}
