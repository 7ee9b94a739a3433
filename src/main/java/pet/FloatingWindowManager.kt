/*
 * Builds and shows the pet's floating dialogs (settings, menu, pomodoro, talking bubble, reminder
 * bubbles) as windows from the FloatWindow library, each tagged with a WindowOperation key. Most
 * show methods first call resetPetStates to close every open dialog, then get a preconfigured
 * builder from createDialogBuilder, bind a layout and show it. Dialogs tied to the pet are
 * anchored to its window by pet id, and a position provider places them beside the pet on the side
 * facing the wider part of the screen. Some dialogs also set touch or drag listeners on the shared
 * PetConfig.
 */
package pet

import app.reward.AppPrefs
import app.dorneren.async.TransparencySeekListener
import app.reward.TextDisplayCallback
import app.reward.PomodoroTimerCallback
import app.reward.PetTagPositioner
import app.reward.PetMenuBinder
import app.reward.PetActions
import app.reward.DesktopTracker
import app.dorneren.async.BookContentManager
import app.dorneren.async.BookInfo
import app.reward.PetConfig
import app.reward.PetAssets
import app.reward.PetInfo
import app.reward.PetRepository
import app.reward.PetServiceManager
import app.reward.TalkingBgFunction2
import app.dorneren.async.BundleMaps
import app.dorneren.async.KeyDismissListener
import app.dorneren.async.PetTalkingClickListener
import app.dorneren.async.ActivityTracker
import app.dorneren.async.FloatSidePattern
import app.dorneren.async.FloatWindow
import app.dorneren.async.FloatWindowManager
import app.dorneren.async.SpringAnim
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.core.text.inSpans
import android.text.style.StyleSpan
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import java.io.File
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.beautify.collection.pets.databinding.DialogPetsSettingBinding
import com.renretro.beautify.collection.pets.databinding.FloatingPetPomodoroBinding
import com.renretro.dorneren.App
import com.renretro.dorneren.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

object FloatingWindowManager {
    /**
     * Each key becomes the window's float tag, so FloatWindowManager finds, tests and dismisses a
     * dialog by this string.
     */
    enum class WindowOperation(val key: String) {
        PET_STATES("pet_states"),
        PET_SETTING("pet_setting"),
        PET_INNER_SETTING("pet_inner_setting"),
        PET_THINK("pet_think"),
        PET_EXPERIENCE("pet_experience"),
        PET_PROP("pet_prop"),
        PET_USE_PROP("pet_use_prop"),
        PET_TALKING("pet_talking"),
        PET_UPGRADE("pet_upgrade"),
        PET_TOAST("pet_toast"),
        PET_WALLPAPER_GUIDE("wall_paper_guide"),
        PET_SKILL("pet_skill"),
        PET_SKILL_DIALOG("pet_skill_dialog"),
        PET_SKILL_GUIDE_DIALOG("pet_skill_guide"),
        PET_MENU("pet_menu"),
        PET_CHOOSER("pet_chooser"),
        PET_POMODORO("pet_pomodoro"),
        PET_POMODORO_OPERATION("pet_pomodoro_operation"),
        PET_TODO("pet_todo"),
        PET_REMIND_DRINK("pet_remind_drink"),
        PET_UNLOCK_SKILL_FINGER("pet_unlock_skill_finger"),
        PET_COMMEMORATE_DAY("pet_commemorate_day"),
        PET_HABIT_REMINDER("habit_reminder"),
        PET_FEEL_REMINDER("feel_reminder")
    }

    var dialogShowing = false

    // Texts the pet says when no book is in use
    val floatingTalkingTexts: Array<String>
        get() = App.getInstance().resources.getStringArray(R.array.floating_talking_text_1)

    var petMenuShowing = false

    // The first transparency change of the process has been reported
    @JvmField
    var transparencyReported = false

    // Dialog types that are remembered on the pet config while shown
    val petWindowTypes = listOf(
        WindowOperation.PET_STATES,
        WindowOperation.PET_THINK,
        WindowOperation.PET_USE_PROP,
        WindowOperation.PET_TALKING,
        WindowOperation.PET_UPGRADE
    )

    /**
     * Dismisses only when a helper for the tag exists and reports its config as shown; an unknown
     * or hidden tag is a no-op.
     */
    fun dismissType(type: WindowOperation) {
        if (FloatWindowManager.getHelper(type.key)?.config?.isShow == true) {
            FloatWindowManager.dismiss(type.key)
        }
    }

    /**
     * Closes every dialog type, not just the ones in petWindowTypes, and clears the talking state
     * so a new dialog starts clean. A null config still gets the dismissals.
     */
    fun resetPetStates(ps: PetConfig?) {
        WindowOperation.values().forEach { type ->
            dismissType(type)
            ps?.let {
                it.isTalking = false
                it.clickListenerWhenShowDialog = null
            }
        }
    }

    /**
     * Only types in petWindowTypes are recorded on the config as its current dialog; others leave
     * curFloatingDialogType unchanged. Returns a builder that callers still need to give a layout
     * and then show.
     */
    fun createDialogBuilder(type: WindowOperation, ps: PetConfig?): FloatWindow.Builder {
        if (ps != null && petWindowTypes.contains(type)) {
            ps.curFloatingDialogType = type
        }
        // The application instance is usually not an Activity, so the builder prefers the tracked
        // current activity and falls back to the application context when none is held.
        val context: ContextWrapper = App.getInstance()
        var dialogBuilder = if (context is Activity) {
            FloatWindow.Builder(context)
        } else {
            FloatWindow.Builder(ActivityTracker.currentActivity?.get() ?: context)
        }
        dialogBuilder.setType(5)
        dialogBuilder.config.sidePattern = FloatSidePattern.DEFAULT
        dialogBuilder.config.floatTag = type.key
        // Dragging is on by default; the anchored dialogs turn it off again.
        dialogBuilder.config.dragEnable = true
        dialogBuilder.config.canceledOnTouchOutside = false
        dialogBuilder.config.animation = SpringAnim.SPRING
        return dialogBuilder
    }

    /**
     * Full-screen, centred settings dialog whose two seek bars edit the config's transparency and
     * pet size.
     */
    fun showSettingDialog(config: PetConfig, finish: () -> Unit) {
        resetPetStates(config)
        val dialogBuilder = createDialogBuilder(WindowOperation.PET_INNER_SETTING, config).apply {
            setPosition(Gravity.CENTER, 0, 0)
            setMatchParent(true, true)
        }
        dialogBuilder.setLayout(R.layout.dialog_pets_setting) { view ->
            val binding = DialogPetsSettingBinding.bind(view.findViewById(R.id.out_bg)!!)
            binding.btnClose.setOnClickListener(FinishClickListener(finish, 0))
            // Maps transparency range 0.25 to 1.0 onto the bar, e.g. 0.625 with max 100 gives
            // (0.375 * 100 / 0.75) = 50.
            binding.progressTransparent.progress = ((config.transparency - 0.25f) * binding.progressTransparent.max / 0.75f).toInt()
            binding.progressTransparent.setOnSeekBarChangeListener(TransparencySeekListener(binding.progressTransparent, config, null))
            // Maps pet size range 80 to 130 onto the bar, e.g. size 105 with max 100 gives (25 *
            // 100 / 50) = 50.
            binding.progressSize.progress = ((config.petSize.toFloat() - 80) * binding.progressSize.max / 50.0f).toInt()
            binding.progressSize.setOnSeekBarChangeListener(SizeSeekListener(binding.progressSize, null, config))
            // Outside taps and key events close this dialog through the same finish callback as
            // the close button.
            bindDismissListeners(view, WindowOperation.PET_INNER_SETTING, finish)
        }
        dialogBuilder.show()
    }

    /**
     * Returns at once; the menu appears after the IO query finishes.
     */
    fun showPetMenu(config: PetConfig, showBeans: Boolean, finish: () -> Unit) {
        // The pet list is loaded on Dispatchers.IO; the dialog is then built back in the app scope's
        // context.
        App.getInstance().scope.launch {
            var pets = withContext(Dispatchers.IO) {
                PetActions.queryTodos()
            }
            // The analytics event and the reset happen only after loading, so any dialog open
            // meanwhile is closed just before the menu shows.
            MobclickAgent.onEvent(App.getInstance(), "pet_ft_on", mapOf("pet_id" to config.petId))
            resetPetStates(config)
            var dialogBuilder = createDialogBuilder(WindowOperation.PET_MENU, config).apply {
                setMatchParent(true, true)
                this.config.dragEnable = false
                // The menu is anchored to the pet's window, and PetTagPositioner decides where it
                // sits relative to it.
                setAnchor(config.petId)
                setPositionProvider(PetTagPositioner(showBeans))
            }
            dialogBuilder.setLayout(R.layout.floating_pet_actions, PetMenuBinder(showBeans, config, pets, finish))
            dialogBuilder.show(null, null)
        }
    }

    /**
     * isPausing chooses between a pausing and a counting-down view of the same layout; either way
     * the count-down text is fed by PetServiceManager.
     */
    fun showPomodoro(petConfig: PetConfig, isPausing: Boolean, finish: () -> Unit) {
        resetPetStates(petConfig)
        var dialogBuilder = createDialogBuilder(WindowOperation.PET_POMODORO, petConfig).apply {
            config.dragEnable = false
            setAnchor(petConfig.petId)
        }
        dialogBuilder.setLayout(R.layout.floating_pet_pomodoro) { view ->
            val binding = FloatingPetPomodoroBinding.bind(view.findViewById(R.id.bg)!!)
            var color = Color.BLACK
            // An unparseable style colour leaves the text black instead of failing the layout.
            try {
                color = Color.parseColor(petConfig.getDialogStyle().color)
            } catch (e: Exception) {
            }
            // When pausing, a text listener is added and the service started; otherwise the
            // display is bound to the service under the name "pet".
            if (isPausing) {
                PetServiceManager.addListener(TextDisplayCallback(binding.countDown, petConfig, finish))
                PetServiceManager.start()
            } else {
                PetServiceManager.bindDisplay("pet", PomodoroTimerCallback(petConfig, finish, binding.countDown))
            }
            binding.countDown.setTextColor(color)
            binding.title.text = App.getInstance().getText(if (isPausing) R.string.floating_pomodoro_pausing else R.string.floating_pomodoro_countdown)
            binding.title.setTextColor(color)
            view.setOnClickListener(PomodoroClickListener(petConfig, finish, 0))
        }
        // The position is measured against the inner bg view, not the full window root.
        dialogBuilder.setPositionProvider { _, tagPosition, tagSize, view ->
            computeTagPositionAdjusted(petConfig, tagSize, tagPosition, view.findViewById(R.id.bg)!!, talkingBg)
        }
        dialogBuilder.show()
        // Shows the pet after the dialog is on screen.
        PetRepository.showPet(petConfig, false)
        // While the pomodoro is shown, touching or dragging the pet opens the operation dialog,
        // both with the same finish callback.
        petConfig.touchListener = {
            showPomodoroOperation(petConfig, finish)
        }
        petConfig.dragListener = {
            showPomodoroOperation(petConfig, finish)
        }
    }

    /**
     * Centred full-screen panel; it does not call resetPetStates, so it opens on top of the
     * pomodoro dialog.
     */
    private fun showPomodoroOperation(ps: PetConfig, finish: () -> Unit) {
        var dialogBuilder = createDialogBuilder(WindowOperation.PET_POMODORO_OPERATION, ps).apply {
            setPosition(Gravity.CENTER, 0, 0)
            setMatchParent(true, true)
        }
        dialogBuilder.setLayout(R.layout.dialog_pets_pomodoro_operation, PomodoroOperationBinder(ps, finish))
        dialogBuilder.show(null, null)
    }

    /**
     * Chooses the line to say, then shows it in a bubble anchored to the pet. finish1 and finish2
     * go to the click listener, and finish2 also runs when the pet is dragged.
     */
    fun showTalking(ps: PetConfig, isMorning: Boolean, finish1: () -> Unit, finish2: () -> Unit) {
        // Reports the shown book's name and category to analytics, converting the Bundle into a
        // string map. Errors from reporting are swallowed.
        fun onBookShow(bookItem: BookInfo) {
            val name = bookItem.name
            val category = bookItem.category
            val param = Bundle().apply {
                putString("category", category)
                putString("name", name)
            }
            val params = HashMap<String, String>()
            param.keySet().forEach { key ->
                BundleMaps.copyEntry(param, key, params, key)
            }
            try {
                HashMap<String, String>().putAll(params)
                MobclickAgent.onEvent(App.getInstance(), "pet_dialog_book_show", params)
            } catch (th: Throwable) {
            }
        }

        // First book in use whose code is not yet marked as read
        val classBookItem = BookContentManager.getUsingBookList().firstOrNull { bookItem2 ->
            val string = BookContentManager.prefs.getString("h_r_book_co", "xx")!!
            // Read book ids are stored as "_id1_id2"; wrapping both sides in underscores makes an
            // exact match, e.g. stored "_3_12" does not count book 1 as read.
            !(string + "_").contains("_" + bookItem2.id!! + "_")
        }
        val talkText = run {
            if (classBookItem != null) {
                val books = BookContentManager.getBookPages(classBookItem.id!!)
                if (books.isNotEmpty()) {
                    val size = books.size
                    val prefs = BookContentManager.prefs
                    // A per-book page counter, kept in range by modulo. With 3 pages and a stored
                    // 2 the third page is shown, 3 is stored, and the book is marked read below.
                    val count = prefs.getInt("using_book_p_i" + classBookItem.id, 0) % size
                    val statusPage = books[count]
                    BookContentManager.prefs.edit().putInt("using_book_p_i" + classBookItem.id, count + 1).apply()
                    // Last page shown: mark the book as read
                    if (count + 1 == books.size) {
                        val prefs2 = BookContentManager.prefs
                        BookContentManager.prefs.edit().putString("h_r_book_co", prefs2.getString("h_r_book_co", "") + "_" + classBookItem.id).apply()
                    }
                    onBookShow(classBookItem)
                    // A book page, when present, replaces the stock texts; the decode takes the
                    // book id.
                    return@run statusPage.decode(classBookItem.id)
                }
            }
            // Without an unread book with pages, the line comes from the string arrays using the
            // stored index, and an empty BookInfo is reported.
            val prefs = AppPrefs.prefs
            val nextIndex = prefs.getInt("last_talkingIndex", 0)
            onBookShow(BookInfo())
            if (isMorning) {
                // The morning branch reads the index but does not advance it.
                floatingTalkingTexts[nextIndex]
            } else {
                // Advances the stored index, wrapping at the size of the first text array, e.g.
                // with 10 texts index 9 becomes 0.
                val updatedIndex = prefs.getInt("last_talkingIndex", 0) + 1
                prefs.edit().putInt("last_talkingIndex", updatedIndex % floatingTalkingTexts.size).apply()
                var talkingTexts = App.getInstance().resources.getStringArray(R.array.floating_talking_text_2)
                talkingTexts[nextIndex]
            }
        }

        // The talking bubble cannot be dragged; it follows the pet it is anchored to.
        var dialogBuilder = createDialogBuilder(WindowOperation.PET_TALKING, ps).apply {
            config.dragEnable = false
            setAnchor(ps.petId)
        }
        dialogBuilder.setLayout(R.layout.floating_pet_talking) { view ->
            val talkView = view.findViewById<View>(R.id.talk) as TextView
            talkView.text = talkText
            talkView.setTextColor(Color.parseColor(ps.getDialogStyle().color))
            view.setOnClickListener(PetTalkingClickListener(isMorning, ps, finish1, finish2))
        }
        // Measured against the talk text view so the bubble lines up with the text, not the window
        // root.
        dialogBuilder.setPositionProvider { _, tagPosition, tagSize, view ->
            computeTagPositionAdjusted(ps, tagSize, tagPosition, view.findViewById(R.id.talk)!!, talkingBg)
        }
        dialogBuilder.show(null, null)
        MobclickAgent.onEvent(App.getInstance(), (if (isMorning) "pet_taking_1" else "pet_taking_2") + ps.petId)
        // Dragging the pet closes the bubble and runs finish2, replacing any earlier drag listener
        // on this config.
        ps.dragListener = {
            dismissType(WindowOperation.PET_TALKING)
            finish2()
        }
    }

    /**
     * A pet without a default skin code is ignored. The disk check runs on Dispatchers.IO; a
     * missing or empty skin folder restarts the app instead of showing the pet.
     */
    fun openPetFromWindow(wr: PetInfo) {
        val skinName = wr.defaultSkin?.code ?: ""
        if (skinName.isNotEmpty()) {
            App.getInstance().scope.launch {
                val isAvailable = withContext(Dispatchers.IO) {
                    checkPetAvailable(skinName, PetAssets.petDir(wr.petId, skinName).path, wr.petId)
                }
                if (isAvailable) {
                    DesktopTracker.showPet(wr.petId, "Chooser")
                } else {
                    MainActivity.restartApp(App.getInstance())
                }
            }
        }
    }

    // The pet's skin files are on disk: its folder exists and holds at least one file
    private fun checkPetAvailable(skinName: String, skinPath: String, petId: String): Boolean {
        val dir = File(skinPath)
        // File.list() returns null for a path that is not a readable directory, so null and an
        // empty listing both fail.
        return petId.isNotEmpty() && skinName.isNotEmpty() && dir.isDirectory && !dir.list().isNullOrEmpty()
    }

    // Places the dialog beside the pet, on the side facing the wider part of the screen
    private fun computeTagPosition(config: PetConfig, petSize: Size, touchPoint: Point, view: View, sideCallback: (View, PetConfig, Boolean) -> Unit): Point {
        val context = App.getInstance()
        val screenSize = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(screenSize)
        val screenWidth = screenSize.x
        val offsetX = (petSize.getWidth() / 3.0f).toInt()
        val isLeftSide = touchPoint.x >= (screenWidth - petSize.getWidth()) / 2
        val targetX = if (isLeftSide) {
            max(touchPoint.x - view.measuredWidth + offsetX, 0)
        } else {
            min(touchPoint.x + petSize.getWidth() - offsetX, screenWidth - view.measuredWidth)
        }
        val targetY = max(touchPoint.y - view.measuredHeight, 0)
        sideCallback(view, config, isLeftSide)
        return Point(targetX, targetY)
    }

    /**
     * Like computeTagPosition but uses the view's laid-out size and a fifth of the pet width as
     * overlap. Example: screen 1080, pet 300, bubble 400: the threshold is 390, so a pet at x 600
     * puts the bubble at max(600 - 400 + 60, 0) = 260, and a pet at x 100 puts it at min(340, 680)
     * = 340.
     */
    private fun computeTagPositionAdjusted(config: PetConfig, petSize: Size, touchPoint: Point, view: View, sideCallback: (View, PetConfig, Boolean) -> Unit, minMargin: Boolean? = null): Point {
        val context = App.getInstance()
        val screenSize = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(screenSize)
        val screenWidth = screenSize.x
        val offsetX = (petSize.getWidth() / 5.0f).toInt()
        val isLeftSide = touchPoint.x >= (screenWidth - petSize.getWidth()) / 2
        val targetX = if (isLeftSide) {
            max(touchPoint.x - view.width + offsetX, 0)
        } else {
            min((touchPoint.x + petSize.getWidth()) - offsetX, screenWidth - view.width)
        }
        // Above the pet when there is room, e.g. pet y 800 and height 300 give 500; nearer the
        // top, e.g. y 200, the bubble's top is aligned with the pet's top at 200.
        val targetY = if (touchPoint.y < view.height) {
            touchPoint.y - 0
        } else {
            (touchPoint.y - view.height) + 0
        }
        // Lets the callback restyle the view for the chosen side before the position is applied.
        sideCallback(view, config, isLeftSide)
        return Point(targetX, targetY)
    }

    /**
     * Needs an out_bg view in the layout; a tap on it or a key event goes to the dismiss listeners
     * with this type and callback.
     */
    fun bindDismissListeners(view: View, type: WindowOperation, callback: () -> Unit) {
        view.findViewById<View>(R.id.out_bg)!!.setOnClickListener(OutsideClickListener(type, callback, 6))
        view.setOnKeyListener(KeyDismissListener(type, callback, 0))
    }

    /** Anchors a reminder bubble to the pet's window and places it beside the pet. */
    fun placeBesidePet(builder: FloatWindow.Builder, config: PetConfig) {
        // The anchor and the provider together make the bubble follow the pet's window.
        builder.setAnchor(config.petId)
        builder.setPositionProvider { _, tagPosition, tagSize, view ->
            computeTagPositionAdjusted(config, tagSize, tagPosition, view, talkingBg)
        }
    }

    // The side callback the bubbles' positions name, through its adapter
    @Suppress("UNCHECKED_CAST")
    private val talkingBg = TalkingBgFunction2(this) as (View, PetConfig, Boolean) -> Unit

    // Runs the side update after the view's pending layout pass
    fun postSideUpdate(view: View, config: PetConfig, isLeftSide: Boolean) {
        // Deferring keeps the side change out of the position computation that called it.
        view.post(SideUpdateRunnable(isLeftSide, config, view))
    }

    /**
     * The bullet keeps the default size; only the text gets 11dp. Returns the builder after the
     * trailing newline.
     */
    fun appendBulletLine(r: SpannableStringBuilder, text: CharSequence): Appendable {
        r.append("•")
        r.append(text, AbsoluteSizeSpan(11, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return r.append('\n')
    }

    /**
     * Same as appendBulletLine without the bullet.
     */
    fun appendLine(r: SpannableStringBuilder, text: CharSequence): Appendable {
        r.append(text, AbsoluteSizeSpan(11, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return r.append('\n')
    }

    fun appendBoldLine(r: SpannableStringBuilder, text: CharSequence): Appendable {
        // Bold and 11dp cover only the text; the newline added after them is unstyled.
        r.inSpans(StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(11, true)) { append(text) }
        return r.append('\n')
    }
}

/** Shows the dialog beside the pet [petId], see [FloatingWindowManager.placeBesidePet]. */
fun FloatWindow.Builder.bindPet(petId: String) {
    FloatingWindowManager.placeBesidePet(this, PetRepository.getPetConfig(petId))
}
