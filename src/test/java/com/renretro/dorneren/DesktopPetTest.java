/*
 * Drives the desktop pet end to end under Robolectric on a 1080 by 1920 dp screen, with a
 * StubServer class rule answering the app's requests. Each test logs in under its own account and
 * then goes through taotaoDetails, which opens the first pet on the Pets tab. Most tests then go
 * through taotaoOnDesktop, which presses the open button and idles the main looper until the pet
 * window lands. Floating windows are looked up by key through FloatWindowManager. That window map,
 * the PetRepository cache and ActivePetHolder are process-wide, so freshDesktop empties them
 * before each test and closeWindows dismisses every window and resets EffectHelper after it.
 */
package com.renretro.dorneren;

import static com.renretro.dorneren.StubServer.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity;
import com.renretro.dorneren.pet.skill.SkillView;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.dorneren.async.ActivePetHolder;
import app.dorneren.async.FloatWindow;
import app.dorneren.async.FloatWindowManager;
import app.reward.ApiClient;
import app.reward.AppPrefs;
import app.reward.EffectHelper;
import app.reward.PetAssets;
import app.reward.PetInfoDetailResponse;
import app.reward.PetRepository;
import app.reward.SkillWindowManager;
import kotlin.Unit;
import pet.FloatingWindowManager;

/**
 * The desktop pet, as pet details open it: its ongoing notification, a drag, the long-press menu's
 * skill and finger effect, and the chooser that the notification offers a user with several pets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class DesktopPetTest {

    /**
     * As a class rule, one server serves every test here; the separate login accounts keep each
     * test's server-side pets apart, which the chooser test relies on when it edits only its own
     * user.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    /**
     * Pet code of the first pet on the Pets tab. It serves as the FloatWindowManager key of its
     * desktop window and as the directory name of its downloaded assets.
     */
    private static final String TAOTAO = "001_taotao";

    @Before
    public void freshDesktop() {
        // Code that checks the draw-over-other-apps permission sees it granted, so the pet window
        // can be added.
        ShadowSettings.setCanDrawOverlays(true);
        // The pets and windows of an earlier test's application went with it.
        FloatWindowManager.INSTANCE.getWindows().clear();
        // Cached pet configs are dropped as well, so getPetConfig reads configs built in this
        // test's run.
        PetRepository.cache.clear();
        ActivePetHolder.set(null);
        // Stores the policy as agreed and the land and detail guides as already seen before any
        // screen is built; the guide step value is written as it stands.
        AppPrefs.prefs.edit().putBoolean("IS_USER_AGREE_POLICY", true).putBoolean("pet_land_guide_shown", true)
                .putInt("pet_detail_guide_step", 70).commit();
    }

    @After
    public void closeWindows() {
        // The values are copied first so that windows removed from the map by dismiss during the
        // loop cannot disturb the iteration.
        for (FloatWindow window : new ArrayList<>(FloatWindowManager.INSTANCE.getWindows().values())) {
            window.dismiss();
        }
        // The skill overlay belongs to its own manager and is closed separately.
        SkillWindowManager.INSTANCE.dismiss();
        // Puts the finger effect back to no pet and skin0, so a later test does not begin with
        // Taotao's effect switched on.
        EffectHelper.petCode = "";
        EffectHelper.skinCode = "skin0";
        ActivePetHolder.set(null);
    }

    /** Opens Taotao's details from the Pets tab, once its animations are on the device. */
    private static PetDetailsActivity taotaoDetails() throws InterruptedException {
        // setup runs create, start and resume, so the Pets tab's list gets built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView pets = main.findViewById(R.id.category_pets_lists);
        // Polls until the adapter has items from the server and the list has laid-out children,
        // since getChildAt(0) needs a child view.
        waitFor(() -> pets.getAdapter().getItemCount() > 0 && pets.getChildCount() > 0);
        pets.getChildAt(0).performClick();
        // Runs the click's queued work so the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The details page is built from exactly the intent the list started, so its extras reach
        // it.
        PetDetailsActivity details = Robolectric.buildActivity(PetDetailsActivity.class, intent).setup().get();
        // Waits until skin0's default animation folder exists on disk and the finger task has
        // loaded, because later steps use both.
        waitFor(() -> new File(PetAssets.petDir(TAOTAO, "skin0"), "default").isDirectory() && details.getFingerTask() != null);
        return details;
    }

    /** Shows Taotao on the desktop with its details' open button and lets it land. */
    private static FloatWindow taotaoOnDesktop() throws InterruptedException {
        PetDetailsActivity details = taotaoDetails();
        details.findViewById(R.id.pet_open).performClick();
        // The window is added asynchronously after the click, hence the wait on its key.
        waitFor(() -> FloatWindowManager.INSTANCE.getHelper(TAOTAO) != null);
        FloatWindow pet = FloatWindowManager.INSTANCE.getHelper(TAOTAO);
        assertNotNull("the pet is on the desktop", pet);
        // Six seconds of looper time let the landing run its course; afterwards the config's last
        // side must read 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("the pet has landed", 3, PetRepository.INSTANCE.getPetConfig(TAOTAO).getLastSide());
        return pet;
    }

    /**
     * Every event of one gesture shares the down time, carries the current uptime as its event
     * time and has meta state 0.
     */
    private static MotionEvent touch(long down, int action, float x, float y) {
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** The notification's action as NotificationClickActivity is started with it, run. */
    private static Intent routed(Notification notification, int button) {
        Application app = RuntimeEnvironment.getApplication();
        // Inflates the expanded layout into a throwaway FrameLayout so that its buttons can be
        // clicked like real ones.
        View views = notification.bigContentView.apply(app, new FrameLayout(app));
        views.findViewById(button).performClick();
        // Robolectric records the activity that the button's pending intent starts; the intent
        // must resolve to NotificationClickActivity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the button starts an activity", intent);
        assertEquals(NotificationClickActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    private static Notification ongoing() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first posted notification with FLAG_ONGOING_EVENT set, or null while none is
        // posted, which lets waitFor poll it.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if ((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0) {
                return notification;
            }
        }
        return null;
    }

    @Test
    public void showOnDesktopPostsTheOngoingNotificationWhoseButtonsCloseThePet() throws Exception {
        StubServer.logIn("desk-notify@example.org");
        taotaoOnDesktop();
        // The notification may not be posted yet when the pet lands, so it is polled for.
        waitFor(() -> ongoing() != null);
        Notification notification = ongoing();
        assertNotNull("the pet's ongoing notification", notification);

        // In the expanded layout, the view with id pet is the button that carries the CLOSE_PET
        // action.
        Intent close = routed(notification, R.id.pet);
        assertEquals("com.renretro.beautify.collection.pets.action.CLOSE_PET", close.getAction());
        // create alone lets NotificationClickActivity handle the intent; afterwards both the
        // window and the active pet must be gone.
        Robolectric.buildActivity(NotificationClickActivity.class, close).create();
        assertNull("the notification's close button closes the pet", FloatWindowManager.INSTANCE.getHelper(TAOTAO));
        assertNull(ActivePetHolder.current());
    }

    @Test
    public void thePetFollowsADrag() throws Exception {
        StubServer.logIn("desk-drag@example.org");
        FloatWindow pet = taotaoOnDesktop();
        View view = pet.getView();
        Point start = pet.position();
        // The drag starts at the view's centre in window coordinates.
        float x = start.x + view.getWidth() / 2f;
        float y = start.y + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, x, y));
        // Ten moves of 30 by 20 px take the finger 300 px left and 200 px up in total.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, x - 30 * step, y - 20 * step));
        }
        // The window must follow by the same offset, for example from (500, 800) to (200, 600).
        // The position is checked before the finger lifts.
        assertEquals(new Point(start.x - 300, start.y - 200), pet.position());
        view.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, x - 300, y - 200));
    }

    @Test
    public void aPetOnTheRightEdgeKeepsItsRightSideWhenTheSettingsMakeItSmaller() throws Exception {
        StubServer.logIn("desk-resize@example.org");
        FloatWindow pet = taotaoOnDesktop();
        View view = pet.getView();
        // Asking for x = 100000 places the pet past the right edge; right records where its right
        // side ends up after placing.
        pet.placePet(view, new Point(100000, pet.position().y));
        int right = pet.position().x + view.getWidth();
        // Opens the size settings for Taotao's config with a no-op callback; the dialog is itself
        // a floating window keyed pet_inner_setting.
        FloatingWindowManager.INSTANCE.showSettingDialog(PetRepository.INSTANCE.getPetConfig(TAOTAO), () -> Unit.INSTANCE);
        SeekBar size = FloatWindowManager.INSTANCE.getHelper("pet_inner_setting").getView().findViewById(R.id.progress_size);
        // Sets the size to its smallest.
        size.setProgress(0);
        // Shrinking must move x right by the width that was lost, so x plus the new width still
        // equals right. The new width is read from the layout params because the view is not laid
        // out again here.
        assertEquals("the pet's right side stays on the screen's edge", right, pet.position().x + view.getLayoutParams().width);
    }

    /** Long-presses the landed pet until its menu shows. */
    private static FloatWindow longPressMenu(FloatWindow pet) throws InterruptedException {
        Point at = pet.position();
        // Only ACTION_DOWN is sent, so the finger stays down while a second of looper time lets
        // the long-press timeout fire.
        pet.getView().dispatchTouchEvent(touch(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, at.x + 10, at.y + 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> FloatWindowManager.INSTANCE.getHelper("pet_menu") != null);
        FloatWindow menu = FloatWindowManager.INSTANCE.getHelper("pet_menu");
        assertNotNull("a long press opens the pet's menu", menu);
        return menu;
    }

    @Test
    public void theLongPressMenusSkillPlaysTheSkillAndFoldsTheMenu() throws Exception {
        StubServer.logIn("desk-skill@example.org");
        FloatWindow menu = longPressMenu(taotaoOnDesktop());
        View skill = menu.getView().findViewById(R.id.skill);
        assertEquals("the pet has a skill", View.VISIBLE, skill.getVisibility());

        skill.performClick();
        // Playing the skill records SKILL_SHOWN in prefs.
        assertTrue(AppPrefs.prefs.getBoolean("SKILL_SHOWN", false));
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        boolean playing = false;
        // The shadow lists every view added to the window manager; the skill counts as playing if
        // any of them is a SkillView.
        for (View window : windows.getViews()) {
            playing |= window instanceof SkillView;
        }
        assertTrue("the skill plays over the screen", playing);
        // One more second of looper time lets the menu fold away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("the menu folds away", FloatWindowManager.INSTANCE.getHelper("pet_menu"));
    }

    @Test
    public void theLongPressMenusFingerEffectIsUnlockedAndSwitchedOn() throws Exception {
        StubServer.logIn("desk-effect@example.org");
        FloatWindow menu = longPressMenu(taotaoOnDesktop());
        menu.getView().findViewById(R.id.effect).performClick();
        waitFor(() -> FloatWindowManager.INSTANCE.getHelper("pet_unlock_skill_finger") != null);
        FloatWindow unlock = FloatWindowManager.INSTANCE.getHelper("pet_unlock_skill_finger");
        assertNotNull("the finger effect is offered", unlock);
        // Paying with yuanqi unlocks the effect; once it is switched on, EffectHelper.petCode
        // becomes Taotao's code.
        unlock.getView().findViewById(R.id.buy_yuanqi).performClick();
        waitFor(() -> TAOTAO.equals(EffectHelper.petCode));
        assertEquals("the effect is Taotao's", TAOTAO, EffectHelper.petCode);
        // runBlocking calls the suspend API from Java, with the lambda passing Kotlin's
        // continuation through; the server's own record of the first finger task must now be
        // owned.
        PetInfoDetailResponse info = (PetInfoDetailResponse) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClient.getApi().getPetInfoDetail(TAOTAO, continuation));
        assertTrue("the finger effect is the user's on the server", info.getData().getFingerTasks().get(0).isOwned());
    }

    @Test
    public void aUserWithSeveralPetsChoosesOneFromTheNotification() throws Exception {
        StubServer.logIn("desk-chooser@example.org");
        // Edits the server's JSON state so this account gets a second pet, 002_mimi, with one skin
        // and no ads.
        SERVER.rewrite(state -> {
            for (String id : state.getAsJsonObject("users").keySet()) {
                JsonObject user = state.getAsJsonObject("users").getAsJsonObject(id);
                if (user.get("account").getAsString().equals("desk-chooser@example.org")) {
                    user.getAsJsonObject("pets").add("002_mimi", JsonParser.parseString("{\"skins\": [\"skin0\"], \"ads\": {}}"));
                }
            }
        });
        // Logging in again makes the app fetch the account with both pets.
        StubServer.logIn("desk-chooser@example.org");
        // Details are opened only so the pets load and Taotao's assets download; nothing is placed
        // on the desktop.
        taotaoDetails();

        // The PET_NOTIFY action as the notification sends it, limited to this app's package.
        Intent notify = new Intent("com.renretro.beautify.collection.pets.action.PET_NOTIFY").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(NotificationClickActivity.class, notify).create();
        waitFor(() -> FloatWindowManager.INSTANCE.getHelper("pet_chooser") != null);
        FloatWindow chooser = FloatWindowManager.INSTANCE.getHelper("pet_chooser");
        assertNotNull("several pets: the chooser shows", chooser);
        RecyclerView pets = chooser.getView().findViewById(R.id.pets);
        // Two pets give two rows, and the first row, clicked next, is Taotao.
        assertEquals(2, pets.getAdapter().getItemCount());
        waitFor(() -> pets.getChildCount() == 2);
        pets.getChildAt(0).performClick();
        waitFor(() -> FloatWindowManager.INSTANCE.getHelper(TAOTAO) != null);
        assertNull("the chooser closes", FloatWindowManager.INSTANCE.getHelper("pet_chooser"));
        assertNotNull("the chosen pet is on the desktop", FloatWindowManager.INSTANCE.getHelper(TAOTAO));
        // Once the chooser's window closes, its list is detached from the window.
        assertFalse(pets.isAttachedToWindow());
    }
}
