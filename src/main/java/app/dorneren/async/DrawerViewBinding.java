/*
 * Carries the views of either a habit row or the drawer layout in one binding type, chosen by the
 * constructor that built it. The first constructor takes the row's delete, edit, icon, progress
 * and title views. The second takes the drawer's content, wrapper, handle, list, texts and error
 * stub. Code that reads a field must know which layout built the binding.
 */
package app.dorneren.async;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renretro.dorneren.page.function.habit.my.view.MyConstraintLayout;
import com.renretro.dorneren.page.function.habit.my.view.SlideManagerConstraintLayout;

/**
 * Binding shared by two layouts: item_myhabit_detail, a habit row, and layout_draw, the drawer
 * inflated into a DrawerView. Each constructor fills the fields of its own layout and leaves the
 * others null.
 */
public final class DrawerViewBinding implements ViewBinding {
    /**
     * Non-null in both forms: it is the row's SlideManagerConstraintLayout or the drawer's root
     * view.
     */
    @NonNull
    public final View root;

    // item_myhabit_detail
    public final ImageView deleteHabit;
    public final ImageView editHabit;
    public final ImageView iconHabit;
    public final ImageView iconHabitCompleted;
    public final TextView punchProgress;
    public final TextView title;
    public final MyConstraintLayout titleImage;

    // layout_draw
    public final LinearLayout content;
    public final ImageView icon;
    public final FrameLayout drawWrapper;
    /**
     * Held as a ViewStub, so the real error view exists only after the stub is inflated; until
     * then this field refers to the stub itself.
     */
    public final ViewStub errorView;
    public final ConstraintLayout handler;
    public final RecyclerView recycler;
    public final TextView tvDraw;
    public final TextView tvTitle;

    // Read by the watch-video counter of the unlock dialog; neither layout has it, so it stays null.
    public final TextView watchVideoText;

    /**
     * Row form. All layout_draw fields stay null, so icon, recycler, handler and the drawer texts
     * must not be read from a binding built here.
     */
    public DrawerViewBinding(@NonNull SlideManagerConstraintLayout root,
            @NonNull SlideManagerConstraintLayout itemLayout, @NonNull ImageView deleteHabit,
            @NonNull ImageView editHabit, @NonNull ImageView iconHabit,
            @NonNull ImageView iconHabitCompleted, @NonNull TextView punchProgress,
            @NonNull TextView title, @NonNull MyConstraintLayout titleImage) {
        this.root = root;
        this.deleteHabit = deleteHabit;
        this.editHabit = editHabit;
        this.iconHabit = iconHabit;
        this.iconHabitCompleted = iconHabitCompleted;
        this.punchProgress = punchProgress;
        this.title = title;
        this.titleImage = titleImage;
        this.content = null;
        this.icon = null;
        this.drawWrapper = null;
        this.errorView = null;
        this.handler = null;
        this.recycler = null;
        this.tvDraw = null;
        this.tvTitle = null;
        this.watchVideoText = null;
    }

    /**
     * Drawer form. icon comes after handler in the parameter list but is stored second among the
     * drawer fields, so positional callers must follow this parameter order, not the field order.
     */
    public DrawerViewBinding(@NonNull View root, @NonNull LinearLayout content,
            @NonNull FrameLayout drawWrapper, @NonNull ViewStub errorView,
            @NonNull ConstraintLayout handler, @NonNull ImageView icon,
            @NonNull RecyclerView recycler, @NonNull TextView tvDraw, @NonNull TextView tvTitle) {
        this.root = root;
        this.deleteHabit = null;
        this.editHabit = null;
        this.iconHabit = null;
        this.iconHabitCompleted = null;
        this.punchProgress = null;
        this.title = null;
        this.titleImage = null;
        this.content = content;
        this.icon = icon;
        this.drawWrapper = drawWrapper;
        this.errorView = errorView;
        this.handler = handler;
        this.recycler = recycler;
        this.tvDraw = tvDraw;
        this.tvTitle = tvTitle;
        this.watchVideoText = null;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns root typed as View, so callers that need the row's SlideManagerConstraintLayout
        // must cast it.
        return this.root;
    }
}
