/*
 * Defines five fixed layout modes, each a code with two boolean settings, and lists them in
 * VALUES.
 */
package app.reward;

public class LayoutMode {
    public static final LayoutMode DEFAULT;
    public static final LayoutMode FLOATING;
    public static final LayoutMode NO_SWIPE;
    public static final LayoutMode PINNED;
    public static final LayoutMode[] VALUES;
    public final int code; // 模式代码
    public final boolean enabled; // 是否启用
    public final boolean flag; // 标志

    static {
        LayoutMode layoutMode = new LayoutMode(0, true, false);
        DEFAULT = layoutMode; // 默认模式

        // Code 1 is the only mode whose flag is true, and it has no named field of its own.
        LayoutMode layoutMode2 = new LayoutMode(1, true, true);

        LayoutMode layoutMode3 = new LayoutMode(2, false, false);
        NO_SWIPE = layoutMode3; // 不可滑动模式

        LayoutMode layoutMode4 = new LayoutMode(3, true, false);
        PINNED = layoutMode4; // 固定模式

        LayoutMode layoutMode5 = new LayoutMode(4, true, false);
        FLOATING = layoutMode5; // 浮动模式

        // VALUES is in code order, so VALUES[code] returns the mode with that code; for example,
        // VALUES[2] is NO_SWIPE.
        VALUES = new LayoutMode[]{layoutMode, layoutMode2, layoutMode3, layoutMode4, layoutMode5};
    }

    public LayoutMode(int code, boolean enabled, boolean flag) {
        this.code = code;
        this.enabled = enabled;
        this.flag = flag;
    }
}
