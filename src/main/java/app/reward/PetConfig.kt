/*
 * Holds the mutable runtime state of one floating pet, including size, side, sleep, talking,
 * listeners, skin, skills and the next move job, plus a dialog color style. The style starts as a
 * blank placeholder and is filled in by a background fetch that also stores it in AppPrefs.
 * getDialogStyle serves the fetched style once it is complete and falls back to the stored one
 * until then. Equality, hashing and toString cover every constructor property but not the dialog
 * style.
 */
package app.reward

import pet.FloatingWindowManager
import com.renretro.dorneren.App
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PetConfig(
    var petId: String,
    /**
     * 宠物大小
     */
    var petSize: Int = 105,

     /**
     * 记录 上次移动到屏幕的哪一边
     */
    var lastSide: Int = 0,

    /**
     * 上次执行的动作是否为吸附动作
     */
    var lastActionIsAbsorb: Boolean = false,

    /**
     * 记录是否在休眠状态
     */
    var isSleep: Boolean = false,

    /**
     * 记录进入休眠的次数
     */
    var sleepCount: Int = 0,

    /**
     * 下次移动任务
     */
    var nextMove: Job? = null,

    /**
     * 透明度
     */
    var transparency: Float = 1.0f,

    /**
     * 是否显示文本框
     */
    var isShowDialog: Boolean = false,

    /**
     * 是否正在说话
     */
    var isTalking: Boolean = false,

    /**
     * 宠物状态
     */
    var states: PetStates? = null,

    /**
     * 是否显示在应用内
     */
    var showInActivity: Boolean = false,

     @JvmField
    var fuss: Int = 1,

    /**
     * 点击监听
     */
    var touchListener: (() -> Unit)? = null,

    /**
     * 拖拽监听
     */
    var dragListener: (() -> Unit)? = null,

    /**
     * 皮肤名字
     */
     @JvmField
    var skinName: String = "skin0",

    /**
     * 宠物技能
     */
    var skill: FingerTask? = null,

    /**
     * 引逗宠物时触发的动作
     */
    var finger: FingerTask? = null,

    /**
     * 点击宠物展示的动作索引
     */
    var clickActionIndex: Int = 0,

    /**
     * 浮框的类型
     */
    var curFloatingDialogType: FloatingWindowManager.WindowOperation? = null,

    /**
     * 宠物表情列表
     */
    @JvmField
    var expressionList: List<Array<File>> = arrayListOf(),

    /**
     * 技能列表
     */
    var skillList: List<SkillItem> = emptyList(),

    var frames: Int = 250,

    /**
     * 上次显示待办的时间
     */
    var lastTodoShowTime: Long = 0L,

    /**
     * 显示在对话框时的点击监听,
     */
    var clickListenerWhenShowDialog: (() -> Unit)? = null,

    var active: Boolean = true,
) {

    @JvmField
    @Volatile
    var dialogStyle: ColorSpec

    /**
     * The cached style is used only when both background and border are non-empty. Otherwise the
     * stored AppPrefs style is returned and a new fetch starts, so every call made while the
     * placeholder is still in place, such as right after construction, launches another request
     * for non-built-in pets.
     */
    fun getDialogStyle(): ColorSpec {
        return if (dialogStyle.background.isNotEmpty() && dialogStyle.border.isNotEmpty()) {
            dialogStyle
        } else {
            AppPrefs.getDialogStyle(petId).also {
                requestDialog()
            }
        }
    }

    init {
        // Any skillList passed to the constructor is always replaced here, and the lookup uses the
        // base id with "skin0" no matter what skinName was given.
        skillList = PetAssets.listSkills(
            PetRepository, getBaseId(), "skin0"
        )
        dialogStyle = ColorSpec("", "", "#FF000000")
        // requestDialog runs after the blank placeholder is written, so a fetched style is
        // never overwritten by it.
        requestDialog()
    }

    override fun toString(): String {
        return "PetConfig(petId=" + petId + ", petSize=" + petSize + ", lastSide=" + lastSide + ", lastActionIsAbsorb=" + lastActionIsAbsorb + ", isSleep=" + isSleep + ", sleepCount=" + sleepCount + ", nextMove=" + nextMove + ", transparency=" + transparency + ", isShowDialog=" + isShowDialog + ", isTalking=" + isTalking + ", states=" + states + ", showInActivity=" + showInActivity + ", fuss=" + fuss + ", touchListener=" + touchListener + ", dragListener=" + dragListener + ", skinName=" + skinName + ", skill=" + skill + ", finger=" + finger + ", clickActionIndex=" + clickActionIndex + ", curFloatingDialogType=" + curFloatingDialogType + ", expressionList=" + expressionList + ", skillList=" + skillList + ", frames=" + frames + ", lastTodoShowTime=" + lastTodoShowTime + ", clickListenerWhenShowDialog=" + clickListenerWhenShowDialog + ", active=" + active + ')'
    }

    /**
     * Keeps the text before the first "*", so "cat*2" gives "cat". An id without "*" is returned
     * whole.
     */
    fun getBaseId(): String {
        return petId.split("*")[0]
    }

    /**
     * Returns at once for built-in pets and otherwise fires and forgets a coroutine on the app
     * scope. Only the first returned style is used, and a missing textColor falls back to the
     * placeholder's text color. The color is persisted before the field is set, so the AppPrefs
     * fallback in getDialogStyle sees it too. A failed response, an empty list or an exception
     * leaves dialogStyle unchanged.
     */
    fun requestDialog() {
        if (PetRepository.isBuiltIn(petId)) return
        App.getInstance().scope.launch(Dispatchers.IO) {
            try {
                val response = ApiHolder.api().fetchDialogStyle(petId)
                if (response.isSuccess()) {
                    response.data.styles.firstOrNull()?.let {
                        ColorSpec(it.background, it.border, it.textColor ?: "#FF000000")
                            .also { colorSpec ->
                                AppPrefs.setPetColor(petId, colorSpec)
                                // This write happens from an IO thread; the field is volatile
                                // so readers on other threads see it.
                                dialogStyle = colorSpec
                            }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Changes only skinName and does not reload skillList, which init fills once for "skin0".
     */
    fun setSkinName(name: String) {
        skinName = name
    }

    companion object {
        /**
         * 5 minutes, that is 300000 ms.
         */
        @JvmField
        val DEFAULT_INTERVAL: Long = TimeUnit.MINUTES.toMillis(5)

        @JvmField
        val EMPTY: PetConfig? = null

        init {
            listOf(
                TimeUnit.SECONDS.toMillis(10L),
                TimeUnit.SECONDS.toMillis(20L),
                TimeUnit.SECONDS.toMillis(30L),
                TimeUnit.MINUTES.toMillis(1L)
            )
        }
    }

    /**
     * Checks the same properties that hashCode mixes in and skips dialogStyle, so two configs that
     * differ only in fetched colors compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PetConfig) return false

        if (petId != other.petId) return false
        if (petSize != other.petSize) return false
        if (lastSide != other.lastSide) return false
        if (lastActionIsAbsorb != other.lastActionIsAbsorb) return false
        if (isSleep != other.isSleep) return false
        if (sleepCount != other.sleepCount) return false
        if (nextMove != other.nextMove) return false
        // Float.compareTo counts NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode used below, which keeps equals and hashCode consistent.
        if (transparency.compareTo(other.transparency) != 0) return false
        if (isShowDialog != other.isShowDialog) return false
        if (isTalking != other.isTalking) return false
        if (states != other.states) return false
        if (showInActivity != other.showInActivity) return false
        if (fuss != other.fuss) return false
        if (touchListener != other.touchListener) return false
        if (dragListener != other.dragListener) return false
        if (skinName != other.skinName) return false
        if (skill != other.skill) return false
        if (finger != other.finger) return false
        if (clickActionIndex != other.clickActionIndex) return false
        if (curFloatingDialogType != other.curFloatingDialogType) return false
        if (expressionList != other.expressionList) return false
        if (skillList != other.skillList) return false
        if (frames != other.frames) return false
        if (lastTodoShowTime != other.lastTodoShowTime) return false
        if (clickListenerWhenShowDialog != other.clickListenerWhenShowDialog) return false
        if (active != other.active) return false

        return true
    }

    /**
     * Uses the usual 31 * result + field chain, with booleans as 1 or 0 and null as 0. Every
     * property is a var, so changing one after the object is put in a hash-based set or map
     * changes its hash and breaks lookup.
     */
    override fun hashCode(): Int {
        var result = petId.hashCode()
        result = 31 * result + petSize
        result = 31 * result + lastSide
        result = 31 * result + (if (lastActionIsAbsorb) 1 else 0)
        result = 31 * result + (if (isSleep) 1 else 0)
        result = 31 * result + sleepCount
        result = 31 * result + (nextMove?.hashCode() ?: 0)
        result = 31 * result + transparency.hashCode()
        result = 31 * result + (if (isShowDialog) 1 else 0)
        result = 31 * result + (if (isTalking) 1 else 0)
        result = 31 * result + (states?.hashCode() ?: 0)
        result = 31 * result + (if (showInActivity) 1 else 0)
        result = 31 * result + fuss
        result = 31 * result + (touchListener?.hashCode() ?: 0)
        result = 31 * result + (dragListener?.hashCode() ?: 0)
        result = 31 * result + skinName.hashCode()
        result = 31 * result + (skill?.hashCode() ?: 0)
        result = 31 * result + (finger?.hashCode() ?: 0)
        result = 31 * result + clickActionIndex
        result = 31 * result + (curFloatingDialogType?.hashCode() ?: 0)
        result = 31 * result + expressionList.hashCode()
        result = 31 * result + skillList.hashCode()
        result = 31 * result + frames
        result = 31 * result + lastTodoShowTime.hashCode()
        result = 31 * result + (clickListenerWhenShowDialog?.hashCode() ?: 0)
        result = 31 * result + (if (active) 1 else 0)
        return result
    }
}
