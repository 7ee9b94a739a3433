/*
 * Keeps the signed-in user's state as one LiveData of LoginState. At construction it is seeded
 * from the saved user_info preference, or else from a userinfo.cache file in the app's files
 * directory. fetchUserInfo refreshes it from the server through saveUserInfo, which also writes
 * the id, JSON and profile fields into preferences before replacing the state. buyPets and
 * unlockPets call the server on the IO dispatcher and report to a caller-supplied LiveData,
 * refreshing user info when the response asks for it. Query helpers read pets, skins, coins and
 * VIP from the current state, and logout clears the token, stored JSON, cache file and state.
 */
package pet

import app.reward.AppPrefs
import app.reward.HabitWorkManager
import app.reward.SkinItem
import app.reward.AdAvailability
import app.reward.UserInfo
import app.dorneren.async.LoginManager
import app.reward.DesktopTracker
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.AnyThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * The Application passed in must be an App, because the cache path and fetchUserInfo obtain it
 * with getApplication<App>().
 */
class LoginInfoViewModel constructor(application: Application) :
    AndroidViewModel(application) {

    /**
     * 用户登录状态与用户信息
     */
    val state: MutableLiveData<LoginState>

    /**
     * Lazy, so the File is built on first use and getCacheFile returns that same instance
     * afterwards.
     */
    private val cacheFile = lazy {
        File(
            getApplication<App>().filesDir,
            "userinfo.cache"
        )
    }

    fun getCacheFile(): File {
        return cacheFile.value
    }

    /**
     * The preference string wins whenever it is non-empty. Only an empty or missing value falls
     * back to the cache file, and a read or parse failure there yields null instead of throwing.
     */
    init {
        // 首先从SP 中获取用户信息
        val userInfo =
            (LoginManager.getPreferences().getString("user_info", "") ?: "")
                .let {
                    if (!TextUtils.isEmpty(it)) Gson().fromJson(it, UserInfo::class.java)
                    else {
                        // 获取缓存的用户数据
                        if (!getCacheFile().exists()) null
                        else try {
                            Gson().fromJson(
                                getCacheFile().readText(),
                                UserInfo::class.java
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }
                }

        // A found user gives LoginState(true, userInfo), and no user gives a logged-out, non-VIP
        // state, so state.value is set to a non-null value here.
        val status = if (userInfo == null) null else LoginState(true, userInfo)
        state = MutableLiveData(status ?: LoginState(loggedIn = false, vip = false))
    }

    /**
     * 拉取当前用户信息 今后用户信息 就以这里的状态为准
     */
    fun fetchUserInfo(callback: (() -> Unit)? = null) {
        // Returns without calling callback when logged out or when AdAvailability says no;
        // callback runs only after a successful response has been saved.
        if (!LoginManager.isLoggedIn()) return
        val app = getApplication<App>()
        if (!AdAvailability.isAvailable(app)) {
            return
        }

        viewModelScope.launch {
            try {
                // The request runs on IO, but the result is handled back on viewModelScope's main
                // dispatcher, which saveUserInfo needs for its LiveData setValue.
                val vi = withContext(Dispatchers.IO) {
                    ApiHolder.instance.api.getUserInfo()
                }
                if (vi.isSuccess) {
                    saveUserInfo(vi.data!!)
                    callback?.invoke()
                }
            } catch (e: Exception) {
                // Only an ApiException with code 403 clears the token and stored JSON and resets
                // the state; any other exception is swallowed and the state stays unchanged.
                if (e is ApiException && e.code == 403) { // 未登录
                    showToast(app, R.string.error_token_overdue)
                    LoginManager.setToken("")
                    LoginManager.setUserInfoJson("")
                    state.value = LoginState(loggedIn = false, vip = false)
                }
            }
        }
    }

    /**
     * 购买宠物
     */
    fun buyPets(
        purchase: PetPurchase,
        state: MutableLiveData<LoadResult<PetPurchase>>,
    ) {
        // The parameter state shadows the class field, so in this method state is the caller's
        // LiveData. Status 2 means success, 3 means failure with the server code, or -1 when the
        // call throws.
        viewModelScope.launch {
            try {
                val remote = withContext(Dispatchers.IO) {
                    ApiHolder.instance.api.purchasePet(purchase.petId, purchase.skinId)
                }
                // needsRefresh starts fetchUserInfo in its own coroutine whether or not the
                // purchase succeeded; it is not awaited before the result is posted.
                if (remote.needsRefresh) fetchUserInfo()
                if (remote.isSuccess) {
                    // For example, petId "001" and skinId "skin1" give "pet_001_skin_skin1".
                    val key = "pet_" + purchase.petId + "_skin_" + purchase.skinId
                    MobclickAgent.onEvent(App.getInstance(), "consum_yuanqi", mapOf("consum_object" to key))
                    // 分类埋点
                    when (purchase.type) {
                        1 -> {
                            if (purchase.skinId == "skin0") {
                                reportNoviceTaskCompletedIfNeed("bg_task_008")
                            } else {
                                reportNoviceTaskCompletedIfNeed("bg_task_009")
                            }
                        }
                        2 -> {
                            reportNoviceTaskCompletedIfNeed("bg_task_008")
                            reportNoviceTaskCompletedIfNeed("bg_task_009")
                        }
                    }

                    state.postValue(LoadResult(2, purchase))
                } else {
                    state.postValue(LoadResult(3, purchase, remote.code))
                }
            } catch (e: Exception) {
                state.postValue(LoadResult(3, purchase, -1))
            }
        }
    }

    /**
     * 解锁宠物
     */
    fun unlockPets(
        purchase: PetPurchase,
        state: MutableLiveData<LoadResult<PetPurchase>>,
    ) {
        viewModelScope.launch {
            try {
                val remote = withContext(Dispatchers.IO) {
                    ApiHolder.instance.api.unlockUserSkin(purchase.petId, purchase.skinId)
                }
                if (remote.needsRefresh) fetchUserInfo()
                if (remote.isSuccess) {
                    // For example, "001" and "skin1" give "001_skin1". The Bundle is then
                    // flattened into a string HashMap for the analytics event.
                    val key = purchase.petId + "_" + purchase.skinId
                    val bundle = Bundle().apply {
                        putString("skinId", key)
                    }
                    HashMap<String, String>().apply {
                        for (name in bundle.keySet()) {
                            put(name, bundle.get(name).toString())
                        }
                    }.also {
                        // Analytics errors are caught, so they cannot turn a successful unlock
                        // into a failure result.
                        try {
                            HashMap<String, String>().putAll(it)
                            MobclickAgent.onEvent(App.getInstance(), "ss_watch_unlock_pet", it)
                        } catch (e: Throwable) {
                        }
                    }
                    state.postValue(LoadResult(2, purchase))
                } else {
                    state.postValue(LoadResult(3, purchase, remote.code))
                }
            } catch (e: Exception) {
                state.postValue(LoadResult(3, purchase, -1))
            }
        }
    }

    fun hasPet(petCode: String): Boolean {
        // Linear search over the current pets; false when the state or its pet list is null.
        return state.value?.getPets()?.firstOrNull { it.petCode == petCode } != null
    }

    fun findPet(petCode: String): PetInfo? {
        return state.value?.getPets()?.firstOrNull { it.petCode == petCode }
    }

    /**
     * 获取当前可用的宠物数据
     */
    fun collectPetItems(): List<PetPanelItem> {
        // Each owned skin becomes one item, but VIP skins are included only while the current
        // state is VIP. A default skin uses the pet's imageName; other skins append "_" and
        // displayName, so "cat" with "blue" gives "cat_blue".
        return ArrayList<PetPanelItem>().apply {
            state.value?.getPets()?.forEach { pet ->
                pet.skins.forEach { skin ->
                    if (skin.isOwned && (!skin.isVip || (skin.isVip && state.value!!.isVip))) {
                        add(PetPanelItem(pet.petCode, skin.code, if (skin.isDefaultSkin) pet.imageName else pet.imageName + "_" + skin.displayName))
                    }
                }
            }
        }
    }

    /**
     * 默认宠物
     */
    fun getDefaultPet(): PetInfo? {
        // Uses default_pet_id when it is set and that pet is in the state. Otherwise it falls back
        // to "001_taotao", and returns null if that pet is missing too.
        return findPet(AppPrefs.prefs.getString("default_pet_id", null) ?: "001_taotao") ?: findPet("001_taotao")
    }

    /**
     * 检查用户是否有 相应的皮肤，这个方法并不会触发拉取行为
     */
    fun hasPetSkin(
        petCode: String,
        petSkin: SkinItem?,
    ): Boolean {
        // Checks ownership only, not VIP status. A null skin, an unknown pet or an unknown skin
        // code all give false.
        if (petSkin == null) {
            return false
        }

        val skinCode = petSkin.code
        var pet = findPet(petCode)
        if (pet != null) {
            val skinInfo = pet.skins.firstOrNull { it.code == skinCode }
            return skinInfo != null && skinInfo.isOwned
        }
        return false

    }

    /**
     * 保存用户登录的信息
     *
     * @param info 后台返回的用户信息
     */
    fun saveUserInfo(info: UserInfo) {
        // The info is serialized once, stored through LoginManager, and re-read as a JSONObject to
        // pull fields by name.
        val infoJson = Gson().toJson(info)
        LoginManager.setUserId(info.userId)
        LoginManager.setUserInfoJson(infoJson)

        // sp状态 获取VIP时效
        try {
            JSONObject(infoJson).also {
                // optString and optLong return "" and 0 for absent keys, so name, avatar and
                // vipFinishAt are overwritten with those defaults. isVip and loginToken are
                // written only when their keys exist, and isVip is true only for the value 1.
                val nickName = it.optString("nickName")
                val headImgUrl = it.optString("avatar")
                val vipFinishAt = it.optLong("vipFinishAt")
                val isVip = if (!it.has("isVip")) {
                    null
                } else {
                    it.optInt("isVip") == 1
                }
                val loginToken = if (it.has("loginToken")) {
                    it.optString("loginToken")
                } else {
                    null
                }

                LoginPrefs.getInstance().apply {
                    saveUserName(nickName)
                    saveUserHeadUrl(headImgUrl)
                    if (loginToken != null) {
                        saveLoginToken(loginToken)
                    }
                    isVip?.let {
                        setVip(isVip)
                    }
                    setVipFinishAt(vipFinishAt)
                    saveUserLoginStatus(true)
                }
            }
        } catch (e: JSONException) {
        }

        // Runs even if the JSON parsing failed. This is LiveData setValue, so callers must be on
        // the main thread.
        this.state.value = LoginState(true, info)
    }

    /**
     * 退出登录
     */
    @AnyThread
    fun logout() {
        // Launching on Main lets callers use this from any thread, as @AnyThread allows.
        viewModelScope.launch(context = Dispatchers.Main) {
            // The token is read before it is cleared so it can still be sent to the server logout
            // below.
            val token = LoginManager.getToken()

            val sessionId = DesktopTracker.getSessionId()
            val data = DesktopTracker.getCommonParams()
            DesktopTracker.trackEvent(sessionId, "logout", true, data)
            LoginManager.setToken("")
            LoginManager.setUserInfoJson("")

            if (getCacheFile().exists()) {
                getCacheFile().delete()
            }

            // The logged-out state is published before the server call, so the UI changes even
            // when that call fails; its errors are ignored.
            state.postValue(LoginState(loggedIn = false, vip = false))
            try {
                withContext(Dispatchers.IO) {
                    ApiHolder.instance.api.logout(token)
                }
            } catch (e: Exception) {
            }

            // 取消标记的后台任务并关闭喝水提醒
            val habitWorkManager = HabitWorkManager.instance
            // Cancels the WorkManager jobs tagged "mian_tag" and turns off drink_water_sh in the
            // "editor" store.
            habitWorkManager.workManager.cancelAllWorkByTag("mian_tag")
            DimensionUtils.setBoolean(AppPrefs.getContext(), "editor", "drink_water_sh", false)
        }
    }

    /**
     * This getter and the two below fall back to 0 or false when the state value is null.
     */
    fun getCoinCount(): Int {
        return state.value?.coinCount ?: 0
    }

    fun isLoggedIn(): Boolean {
        return state.value?.loggedIn ?: false
    }

    fun isVip(): Boolean {
        return state.value?.isVip ?: false
    }
}
