package app.dorneren.async;

import java.util.ArrayList;
import java.util.List;

/**
 * The themes a picker offers and the one last picked (null until a pick).
 */
public class ThemeListHolder {
    public final List<Object> items = new ArrayList<>();
    public Object selectedItem;
}
