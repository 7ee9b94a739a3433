/*
 * Shows the stored memorial records as a vertical, spaced list on a full-screen page, with an add
 * button and a back button above it. onCreate binds the three views, fills the `viewBinding` and
 * `adapter` fields, and attaches swipe handling to the list. The list content comes from observing
 * the memorial DAO's `getAll()` LiveData for as long as this activity is alive. Tapping a record
 * opens `EditMemorialDayActivity` with that record as an extra. onResume logs an analytics event
 * on every resume.
 */
package com.renretro.dorneren.page.function.memorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;

import app.dorneren.async.ActionClickListener2;
import app.dorneren.async.ActionResultObserver;
import app.dorneren.async.ClickDispatcher;
import app.dorneren.async.DateItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.renretro.dorneren.model.MemorialInfo;
import app.dorneren.async.MemorialAdapter;
import app.dorneren.async.PetDatabaseHolder;
import app.reward.SpaceItemDecoration;
import app.reward.SwipeTouchCallback;
import app.dorneren.async.SwipeTouchListener;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;

public final class MemorialRecordActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    /**
     * Holds the add button, back button and list bound in onCreate; each read below goes through a
     * null guard that throws an uninitialized-property exception when the field is unset.
     */
    public DateItemBinding viewBinding;
    /**
     * List adapter created in onCreate; it receives the lifecycle scope and the click action that
     * opens the editor.
     */
    public MemorialAdapter adapter;

    static {
        DEFAULT_MODE = 0;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `2 & 4` is 0, so `darkStatusBar` is always 1 and the condition on the next line always
        // picks 1280.
        int darkStatusBar = (2 & 4) != 0 ? 0 : 1;
        Window window = getWindow();
        // 9472: stable fullscreen layout with light status bar, 1280: stable fullscreen layout
        int visibility = darkStatusBar == 0 && Build.VERSION.SDK_INT >= 23 ? 9472 : 1280;
        window.getDecorView().setSystemUiVisibility(visibility);
        // A status bar colour of 0 is fully transparent, so the layout drawn under it shows
        // through.
        window.setStatusBarColor(0);
        View root = getLayoutInflater().inflate(R.layout.activity_memorial_record, null, false);
        // `missingId` always holds the id of the view being looked up, so the exception at the end
        // names the first required view that was not found.
        int missingId = com.applovin.sdk.R.id.add;
        TextView add = (TextView) ViewBindings.findChildViewById(root, com.applovin.sdk.R.id.add);
        if (add != null) {
            missingId = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
            if (back != null) {
                missingId = R.id.rv;
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv);
                if (rv != null) {
                    // The binding is built only once the add button, back button and list have all
                    // been found; any missing one falls through to the exception below.
                    DateItemBinding inflate = new DateItemBinding((ConstraintLayout) root, add, back, rv, 0);
                    viewBinding = inflate;
                    setContentView(inflate.getRoot());
                    DateItemBinding binding = viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) binding.rv;
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                    // Unit 1 is dip, so the 20dp gap is converted to pixels and rounded by adding
                    // 0.5 before truncating: density 2.0 gives 40.5, which becomes 40 px; density
                    // 2.625 gives 53 px.
                    recyclerView.addItemDecoration(new SpaceItemDecoration((int) (TypedValue.applyDimension(1, 20, getResources().getDisplayMetrics()) + 0.5f)));
                    // Click action handed to the adapter: it receives the tapped `MemorialInfo`
                    // and starts the editor with it stored under the "edit_memorial" extra.
                    final class OpenEditMemorialAction extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object model) {
                            MemorialInfo item = (MemorialInfo) model;
                            Intrinsics.checkNotNullParameter(item, "it");
                            Activity activity = MemorialRecordActivity.this;
                            Intent jumpIntent = new Intent(MemorialRecordActivity.this, EditMemorialDayActivity.class);
                            jumpIntent.putExtra("edit_memorial", item);
                            activity.startActivity(jumpIntent);
                            return Unit.INSTANCE;
                        }

                        public OpenEditMemorialAction() {
                            super(1);
                        }
                    }
                    // The lifecycle scope passed in is cancelled when this activity is destroyed,
                    // so coroutines the adapter starts in it end with the screen.
                    adapter = new MemorialAdapter(LifecycleOwnerKt.getLifecycleScope(this), new OpenEditMemorialAction());
                    recyclerView.setAdapter(adapter);
                    // The same listener instance is given to both the swipe callback and the
                    // list's touch listeners, so both work from one shared touch state.
                    SwipeTouchListener touchListener = new SwipeTouchListener(0);
                    new ItemTouchHelper(new SwipeTouchCallback(touchListener)).attachToRecyclerView(recyclerView);
                    recyclerView.addOnItemTouchListener(touchListener);
                    // Observing with this activity as owner delivers database updates only while
                    // it is started and removes the observer when it is destroyed.
                    PetDatabaseHolder.database.memorialDao().getAll().observe(this, new ActionResultObserver(this, 2));
                    DateItemBinding addBinding = viewBinding;
                    if (addBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    ((TextView) addBinding.add).setOnClickListener(new ClickDispatcher(this, 23));
                    DateItemBinding backBinding = viewBinding;
                    if (backBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    ((ImageView) backBinding.back).setOnClickListener(new ActionClickListener2(this, 28));
                    return;
                }
            }
        }
        // Converts the id of the missing view into its resource name so the error message says
        // which view the layout lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onResume() {
        super.onResume();
        // Fires the "ml_sw" event every time the page returns to the foreground, not only when it
        // is first created.
        MobclickAgent.onEvent(this, "ml_sw");
    }
}
