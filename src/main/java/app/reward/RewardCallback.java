package app.reward;

import com.renretro.dorneren.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the farm anchor's screen position [x, y] and moves the guide's guideline to the same
 * height, so the guide animation points at the farm's collect area.
 */
public final class RewardCallback implements Function1<int[], Unit> {
    public final MainActivity activity;
    public final GuidelineLayoutBinding binding;

    public RewardCallback(MainActivity activity, GuidelineLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public Unit invoke(int[] location) {
        int[] rootLocation = new int[2];
        this.binding.root.getLocationOnScreen(rootLocation);
        this.binding.guideline.setGuidelineBegin(location[1] - rootLocation[1]);
        return Unit.INSTANCE;
    }
}
