package app.reward;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * What /pet/info/get sells for one pet besides the pet itself: wallpapers, avatars and dialog
 * styles (the three prop rows of the details page), finger effects, skills, and the pet's price.
 */
public final class PetDerivatives {
    @SerializedName("firstProps")
    private List<FingerTask> firstProps;

    @SerializedName("secondProps")
    private List<FingerTask> secondProps;

    @SerializedName("thirdProps")
    private List<FingerTask> thirdProps;

    @SerializedName("fingerTasks")
    private List<FingerTask> fingerTasks;

    /**
     * The finger effects the user does not own yet.
     */
    @SerializedName("pendingFingerTasks")
    private List<FingerTask> pendingFingerTasks;

    @SerializedName("skills")
    private List<FingerTask> skills;

    @SerializedName("price")
    private Integer price;

    public final List<FingerTask> getFirstProps() {
        return orEmpty(firstProps);
    }

    public final List<FingerTask> getSecondProps() {
        return orEmpty(secondProps);
    }

    public final List<FingerTask> getThirdProps() {
        return orEmpty(thirdProps);
    }

    public final List<FingerTask> getFingerTasks() {
        return orEmpty(fingerTasks);
    }

    public final List<FingerTask> getPendingFingerTasks() {
        return orEmpty(pendingFingerTasks);
    }

    public final List<FingerTask> getSkills() {
        return orEmpty(skills);
    }

    /**
     * Null when the server sent no price.
     */
    public final Integer getPrice() {
        return price;
    }

    private static List<FingerTask> orEmpty(List<FingerTask> list) {
        return list == null ? Collections.<FingerTask>emptyList() : list;
    }
}
