package app.dorneren.async;

import java.util.EnumSet;
import java.util.Set;

/**
 * What the pet menu has already reported in this process.
 */
public final class MenuTracker {
    public static final MenuTracker INSTANCE = new MenuTracker();

    /** The first change of the pet's transparency is reported once per process. */
    public static boolean transparencyReported;

    /** The pet menu entries used in this process. */
    public enum Menu { PET_MENU, PET_SKILL }

    public final Set<Menu> tracked = EnumSet.noneOf(Menu.class);

    public void track(Menu menu) {
        tracked.add(menu);
    }

    private MenuTracker() {
    }
}
