/*
 * A titled group of SectionItem entries. The constructor stores the given title and list directly,
 * without copying the list.
 */
package app.dorneren.async;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Section {
    public final List<SectionItem> items;
    public final String title;
    public static final int STATIC_INIT;

    static {
        STATIC_INIT = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Section(String str, List<SectionItem> list) {
        this.title = str;
        this.items = list;
    }
}
