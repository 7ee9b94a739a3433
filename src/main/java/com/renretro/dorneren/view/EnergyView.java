/*
 * Shows an energy level as one of four icons, and starts at level 0.
 */
package com.renretro.dorneren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renretro.beautify.collection.pets.R;

import androidx.appcompat.widget.AppCompatImageView;

public final class EnergyView extends AppCompatImageView {
    public EnergyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setEnergy(0);
    }

    public final void setEnergy(int energy) {
        // 0 shows none, 1 shows one, 2 shows two, and any other value, including negatives or
        // anything above 3, shows three.
        setImageResource(energy != 0 ? energy != 1 ? energy != 2 ? R.drawable.icon_energy_three : R.drawable.icon_energy_two : R.drawable.icon_energy_one : R.drawable.icon_energy_none);
        invalidate();
    }
}
