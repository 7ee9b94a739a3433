package app.dorneren.async

import app.reward.AppPrefs
import app.reward.PetSkinAdapter.SkinEntry
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import retrofit2.HttpException

/**
 * Holds login and subscription state, seeded at construction from the cached account and replaced
 * after fetches and logout.
 */
class LoginInfoViewModel(application: Application) : AndroidViewModel(
    application
) {
    val userState: MutableLiveData<SubscriptionStatus>

    val userInfoFile: File by lazy {
        File(getApplication<App>().filesDir, "userinfo.cache")
    }

    fun isLoggedIn(): Boolean {
        return userState.value?.loggedIn ?: false
    }

    fun isMember(): Boolean {
        return userState.value?.isMember ?: false
    }

    fun findPet(petCode: String): Pet? {
        val state = userState.value ?: return null
        return state.pets.find { it.code == petCode }
    }

    fun getDefaultPet(): Pet? {
        return findPet("001_taotao")
    }

    /**
     * Lists skins the user can show; empty when there is no state. VIP skins are skipped unless
     * the user is a member.
     */
    fun getPetSkins(): List<SkinEntry> {
        val entries = mutableListOf<SkinEntry>()
        val state = userState.value ?: return entries
        for (pet in state.pets) {
            for (skill in pet.skills) {
                if (skill.isAvailable) {
                    if (skill.isVip && !(skill.isVip && userState.value!!.isMember)) {
                        continue
                    }
                    // Default skins use the pet's own directory; others add the variant, e.g.
                    // dirName "taotao" with variant "2" gives "taotao_2".
                    val dirName = if (skill.isDefault) {
                        pet.dirName
                    } else {
                        "${pet.dirName}_${skill.variant}"
                    }
                    entries.add(SkinEntry(pet.code, skill.code, dirName))
                }
            }
        }
        return entries
    }

    fun hasPet(petCode: String): Boolean {
        return findPet(petCode) != null
    }

    /**
     * False for a null skill, an unknown pet, or a skill code the pet lacks.
     */
    fun isSkillUnlocked(petCode: String, skill: Skill?): Boolean {
        if (skill == null) return false
        val pet = findPet(petCode)
        val matched = pet?.skills?.find { it.code == skill.code }
        return matched?.isAvailable ?: false
    }

    fun getCoinCount(): Int {
        return userState.value?.coinCount ?: 0
    }

    /**
     * The prefs copy wins over the file; the file is read only when the prefs string is empty.
     */
    init {
        val prefs = LoginManager.instance.getPrefs()
        val cachedJson = prefs.getString("user_info", "") ?: ""
        var account: UserAccount? = null

        if (!TextUtils.isEmpty(cachedJson)) {
            account = Gson().fromJson(cachedJson, UserAccount::class.java)
        } else if (userInfoFile.exists()) {
            // An unreadable or malformed file leaves the account null, so the user starts logged
            // out.
            try {
                account = Gson().fromJson(userInfoFile.readText(), UserAccount::class.java)
            } catch (ignored: Exception) {
            }
        }

        if (account == null) {
            userState = MutableLiveData(SubscriptionStatus(false, null, false))
        } else {
            userState = MutableLiveData(SubscriptionStatus(true, account))
        }
    }

    /**
     * Returns without calling onComplete when logged out or offline; onComplete runs only on a
     * successful fetch.
     */
    fun fetchUserInfo(onComplete: (() -> Unit)? = null) {
        if (!LoginManager.instance.isLoggedIn()) return
        val ctx = getApplication<App>()
        if (!isNetworkConnected(ctx)) return

        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val api = RetrofitHolder.instance.apiService()
                    api.getUserInfo()
                }
                if (result.success) {
                    val account = result.data!!
                    saveUserInfo(account)
                    onComplete?.invoke()
                }
            } catch (e: Exception) {
                // Only a 403 ends the session locally; other failures leave the current state
                // untouched.
                if (e is HttpException) {
                    if (e.code() == 403) {
                        showToast(ctx, R.string.error_token_overdue)
                        LoginManager.instance.logout()
                        userState.postValue(SubscriptionStatus(false, null, false))
                    }
                }
            }
        }
    }

    fun saveUserInfo(account: UserAccount) {
        val json = Gson().toJson(account)
        val manager = LoginManager.instance
        val editor = manager.getPrefs().edit()
        editor.putString("user_id", account.userId)
        editor.apply()
        manager.setUserInfo(json)

        // postValue lets this run off the main thread.
        userState.postValue(SubscriptionStatus(true, account))
    }

    fun unlockPets(item: PetPurchase, state: MutableLiveData<LoadState<PetPurchase>>) {
        viewModelScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    val api = RetrofitHolder.instance.apiService()
                    api.unlockUserSkin(item.petId, item.skinId)
                }
                // The refresh is launched separately and not awaited, so it can finish after the
                // result below is reported.
                if (resp.needsRefresh) {
                    fetchUserInfo()
                }
                if (resp.success) {
                    val bundle = Bundle()
                    // With petId "p1" and skinId "s2" the event value is "p1_s2".
                    bundle.putString("skinId", "${item.petId}_${item.skinId}")
                    val params = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        params[key] = bundle.get(key).toString()
                    }
                    try {
                        HashMap<String, String>().putAll(params)
                        MobclickAgent.onEvent(App.getInstance(), "ss_watch_unlock_pet", params)
                    } catch (th: Throwable) {
                    }
                    // viewModelScope runs on the main thread, so setting value directly is
                    // allowed.
                    state.value = LoadState(2, item)
                } else {
                    state.value = LoadState(3, item, resp.code)
                }
            } catch (e: Exception) {
                // Network or parse errors report -1 instead of a server code.
                state.value = LoadState(3, item, -1)
            }
        }
    }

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

                    // Kind 1 reports one task chosen by whether the skin is "skin0"; kind 2
                    // reports both; other kinds report none.
                    val kind = item.kind
                    if (kind == 1) {
                        if (item.skinId == "skin0") {
                            TaskReporter.report("bg_task_008")
                        } else {
                            TaskReporter.report("bg_task_009")
                        }
                    } else if (kind == 2) {
                        TaskReporter.report("bg_task_008")
                        TaskReporter.report("bg_task_009")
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
            // Read before the local logout so the server call below gets this session's token.
            val token = LoginManager.instance.getToken()
            PetManager2.altInstance.selectPet(
                PetManager2.altInstance.getOpenPetsId(),
                "logout",
                true,
                PetManager2.altInstance.getOpenSkinCode()
            )
            LoginManager.instance.logout()
            if (userInfoFile.exists()) {
                userInfoFile.delete()
            }
            // Local state is cleared before the server call, so the UI logs out even if that call
            // fails.
            userState.value = SubscriptionStatus(false, null, false)
            try {
                withContext(Dispatchers.IO) {
                    val api = RetrofitHolder.instance.apiService()
                    api.logoutSession(token)
                }
            } catch (ignored: Exception) {
            }
            WorkInfoHelper.cancelByTag("mian_tag")
            val prefs = AppPrefs.prefs
            val editor = prefs.edit()
            editor.putBoolean("drink_water_sh", false)
            editor.apply()
        }
    }
}
