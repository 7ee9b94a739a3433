/*
 * Holds the signed-in user's account as LiveData of SubscriptionStatus. It is seeded in init from
 * the cached JSON in LoginManager's prefs or, failing that, from the userinfo.cache file. The
 * query methods read only the current state value and return false, null, zero or an empty list
 * when there is none. fetchUserInfo, unlockPets and buyPets call the API on Dispatchers.IO inside
 * viewModelScope. A successful fetch goes through saveUserInfo, which stores the JSON and posts a
 * logged-in status, and purchases report to a caller-supplied LoadState LiveData. logout resets
 * the pet selection and clears local data and state before telling the server.
 */
package app.dorneren.async

import app.reward.AppPrefs
import app.reward.PetInfo
import app.reward.ReminderSetting
import app.reward.SkinItem
import app.reward.UserInfo
import app.reward.reportNoviceTaskCompletedIfNeed
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import retrofit2.HttpException

class LoginInfoViewModel(application: Application) : AndroidViewModel(
    application
) {
    @JvmField
    val state: MutableLiveData<SubscriptionStatus>

    /**
     * The default pet after a local change to it (fed date, mood), for screens that show it.
     */
    val petLiveData = MutableLiveData<PetInfo>()

    /**
     * Lazy, and read by both init and logout.
     */
    val userInfoFile: File by lazy {
        File(getApplication<App>().filesDir, "userinfo.cache")
    }

    fun isLoggedIn(): Boolean {
        return state.value?.isLogin ?: false
    }

    fun isVip(): Boolean {
        return state.value?.isVip ?: false
    }

    /** The recharge page and the reward coroutines ask under this name. */
    fun isMember(): Boolean = isVip()

    /**
     * Matches on petId. Null when there is no status or no such pet.
     */
    fun findPet(petCode: String): PetInfo? {
        val status = state.value ?: return null
        return status.pets.find { it.petId == petCode }
    }

    fun getDefaultPet(): PetInfo? {
        // Uses the stored default_pet_id, or 001_taotao when none is stored. If the stored id is
        // not among the pets, it falls back to 001_taotao, so the result is null only when that
        // pet is missing too.
        return findPet(AppPrefs.prefs.getString("default_pet_id", null) ?: "001_taotao") ?: findPet("001_taotao")
    }

    /**
     * One entry for each owned skin across all pets, in server order. Empty when there is no
     * status.
     */
    fun getPetSkins(): List<SkinEntry> {
        val entries = mutableListOf<SkinEntry>()
        val status = state.value ?: return entries
        for (pet in status.pets) {
            for (skin in pet.skins) {
                if (skin.isOwned) {
                    // Skips a VIP skin when the account is not VIP. Non-VIP owned skins always
                    // pass.
                    if (skin.isVip && !(skin.isVip && state.value!!.isVip)) {
                        continue
                    }
                    // Default skins use the pet's own directory; others add the skin name, e.g.
                    // imageName "taotao" with skin name "2" gives "taotao_2".
                    val dirName = if (skin.isDefaultSkin) {
                        pet.imageName
                    } else {
                        "${pet.imageName}_${skin.displayName}"
                    }
                    entries.add(SkinEntry(pet.petId, skin.code, dirName))
                }
            }
        }
        return entries
    }

    /**
     * The owned pets and skins a reminder can show, labelled as the reminder dialogs show them:
     * the pet's name, and for a non-default skin "_" and the skin's name. VIP skins are skipped
     * unless the user is a member, as in [getPetSkins].
     */
    fun getSelectedPet(): List<ReminderSetting> {
        val settings = mutableListOf<ReminderSetting>()
        val status = state.value ?: return settings
        for (pet in status.pets) {
            for (skin in pet.skins) {
                if (!skin.isOwned || (skin.isVip && !status.isVip)) continue
                val label = if (skin.isDefaultSkin) pet.name else "${pet.name}_${skin.displayName}"
                settings.add(ReminderSetting(pet.petId, skin.code, label))
            }
        }
        return settings
    }

    /**
     * The pet the newbie guide shows in pet details: the login gift, which the server lists after
     * the pets every account starts with. Null when logged out or without pets.
     */
    fun getGuidePet(): PetInfo? {
        return state.value?.pets?.lastOrNull()
    }

    fun hasPet(petCode: String): Boolean {
        return findPet(petCode) != null
    }

    /**
     * False for a null skin, an unknown pet, or a skin code the pet lacks. Does not fetch.
     */
    fun hasPetSkin(petCode: String, skin: SkinItem?): Boolean {
        if (skin == null) return false
        val pet = findPet(petCode)
        val matched = pet?.skins?.find { it.code == skin.code }
        return matched?.isOwned ?: false
    }

    fun getCoinCount(): Int {
        return state.value?.coins ?: 0
    }

    /**
     * The prefs JSON wins, and the file is read only when prefs holds nothing. A file that fails
     * to parse is ignored, so the user starts logged out.
     */
    init {
        val prefs = LoginManager.mPrefs
        val cachedJson = prefs.getString("user_info", "") ?: ""
        var account: UserInfo? = null

        if (!TextUtils.isEmpty(cachedJson)) {
            account = Gson().fromJson(cachedJson, UserInfo::class.java)
        } else if (userInfoFile.exists()) {
            try {
                account = Gson().fromJson(userInfoFile.readText(), UserInfo::class.java)
            } catch (ignored: Exception) {
            }
        }

        if (account == null) {
            // A logged-out status carries no account.
            state = MutableLiveData(SubscriptionStatus(false, null, false))
        } else {
            state = MutableLiveData(SubscriptionStatus(true, account))
        }
    }

    /**
     * Does nothing when logged out or offline. onComplete runs only after a successful result has
     * been saved, and it runs on the main thread of viewModelScope.
     */
    fun fetchUserInfo(onComplete: (() -> Unit)? = null) {
        if (!LoginManager.isLoggedIn()) return
        val ctx = getApplication<App>()
        if (!ctx.isNetworkAvailable()) return

        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val api = RetrofitHolder.instance.apiService()
                    api.getUserInfo()
                }
                // A result that is not successful leaves state as it was.
                if (result.success) {
                    val account = result.result!!
                    saveUserInfo(account)
                    onComplete?.invoke()
                }
            } catch (e: Exception) {
                // A 403 shows the token-overdue toast, clears the login and posts a logged-out
                // status. Every other error is dropped.
                if (e is HttpException) {
                    if (e.code() == 403) {
                        showToast(ctx, R.string.error_token_overdue)
                        LoginManager.logout()
                        state.postValue(SubscriptionStatus(false, null, false))
                    }
                }
            }
        }
    }

    /**
     * Writes user_id and hands the full JSON to LoginManager.setUserInfo. The status is posted
     * rather than set, so this works from any thread.
     */
    fun saveUserInfo(account: UserInfo) {
        val json = Gson().toJson(account)
        val manager = LoginManager
        val editor = manager.mPrefs.edit()
        editor.putString("user_id", account.userId)
        editor.apply()
        manager.setUserInfo(json)

        state.postValue(SubscriptionStatus(true, account))
    }

    /**
     * The state parameter shadows the field, so every write here goes to the caller's LiveData.
     * needsRefresh starts a refetch without waiting for it. The outcome is LoadState 2 on success,
     * 3 with resp.code on failure, or 3 with -1 when the call throws.
     */
    fun unlockPets(item: PetPurchase, state: MutableLiveData<LoadState<PetPurchase>>) {
        viewModelScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    val api = RetrofitHolder.instance.apiService()
                    api.unlockUserSkin(item.petId, item.skinId)
                }
                if (resp.needsRefresh) {
                    fetchUserInfo()
                }
                if (resp.success) {
                    val bundle = Bundle()
                    // Event value joins pet and skin, e.g. petId 001 and skinId 2 give 001_2.
                    // Bundle values are copied into a string map for MobclickAgent.
                    bundle.putString("skinId", "${item.petId}_${item.skinId}")
                    val params = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        params[key] = bundle.get(key).toString()
                    }
                    // An analytics failure is swallowed so it cannot turn a successful unlock into
                    // the failure state.
                    try {
                        HashMap<String, String>().putAll(params)
                        MobclickAgent.onEvent(App.getInstance(), "ss_watch_unlock_pet", params)
                    } catch (th: Throwable) {
                    }
                    state.value = LoadState(2, item)
                } else {
                    state.value = LoadState(3, item, resp.code)
                }
            } catch (e: Exception) {
                state.value = LoadState(3, item, -1)
            }
        }
    }

    /**
     * Same flow and LoadState values as unlockPets, but it calls purchasePet and also reports
     * novice tasks.
     */
    fun buyPets(item: PetPurchase, state: MutableLiveData<LoadState<PetPurchase>>) {
        viewModelScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    val api = RetrofitHolder.instance.apiService()
                    api.purchasePet(item.petId, item.skinId)
                }
                if (resp.needsRefresh) {
                    fetchUserInfo()
                }
                if (resp.success) {
                    val objectTag = "pet_${item.petId}_skin_${item.skinId}"
                    val props = HashMap<String, String>()
                    props["consum_object"] = objectTag
                    MobclickAgent.onEvent(
                        App.getInstance(), "consum_yuanqi", props
                    )

                    // Kind 1 with skin0 completes bg_task_008, and with any other skin
                    // bg_task_009. Kind 2 completes both, and other kinds report none.
                    val kind = item.kind
                    if (kind == 1) {
                        if (item.skinId == "skin0") {
                            reportNoviceTaskCompletedIfNeed("bg_task_008")
                        } else {
                            reportNoviceTaskCompletedIfNeed("bg_task_009")
                        }
                    } else if (kind == 2) {
                        reportNoviceTaskCompletedIfNeed("bg_task_008")
                        reportNoviceTaskCompletedIfNeed("bg_task_009")
                    }
                    state.value = LoadState(2, item)
                } else {
                    state.value = LoadState(3, item, resp.code)
                }
            } catch (e: Exception) {
                state.value = LoadState(3, item, -1)
            }
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.Main) {
            // Read before LoginManager.logout, so the server call gets the token held at sign-out.
            val token = LoginManager.token
            // Selects the currently open pet and skin with the logout reason before the login is
            // cleared.
            PetManager2.altInstance.selectPet(
                PetManager2.altInstance.getOpenPetsId(),
                "logout",
                true,
                PetManager2.altInstance.getOpenSkinCode()
            )
            LoginManager.logout()
            if (userInfoFile.exists()) {
                userInfoFile.delete()
            }
            // Set directly rather than posted, because this coroutine runs on Main. Observers see
            // logged out before the server replies.
            state.value = SubscriptionStatus(false, null, false)
            // A server logout error is ignored, since local sign-out has already happened.
            try {
                withContext(Dispatchers.IO) {
                    val api = RetrofitHolder.instance.apiService()
                    api.logout(token)
                }
            } catch (ignored: Exception) {
            }
            // Cancels the tagged background work and turns off drink_water_sh once the account is
            // gone.
            WorkManager.getInstance(getApplication<App>()).cancelAllWorkByTag("mian_tag")
            val prefs = AppPrefs.prefs
            val editor = prefs.edit()
            editor.putBoolean("drink_water_sh", false)
            editor.apply()
        }
    }
}
