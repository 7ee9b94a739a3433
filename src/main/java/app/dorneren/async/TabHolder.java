package app.dorneren.async;

/**
 * Remembers the tab position last selected; 0 until a selection.
 */
public class TabHolder {
    public int selectedIndex;
}
