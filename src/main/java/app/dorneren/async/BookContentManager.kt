/*
 * Caches daily book content as JSON in a private SharedPreferences file, with page keys built from
 * the book code and the current language. refreshContent runs only when logged in: it waits five
 * seconds, fetches the active book list, stores it and raises usingListVersion, then calls
 * saveBook for each book. saveBook returns early when pages are already stored and the given stamp
 * falls on today's calendar day. Otherwise it records the current time and, in the background,
 * fetches a horoscope, a today-in-history list or quotes, depending on which fields the BookInfo
 * carries. getBookPages and getUsingBookList read the stored JSON back and give empty lists when
 * nothing is stored.
 */
package app.dorneren.async

import app.reward.ApiResponse
import app.reward.DailyHoroscopeResponse
import app.reward.QuotesResponse
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renretro.dorneren.App
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object BookContentManager {
    /**
     * Raised by one on every saveUsingBookList call, so a changed value shows that the stored list
     * was rewritten.
     */
    internal var usingListVersion = 0
    /**
     * One IO scope is shared by every book fetch and refresh this object launches; a supervisor
     * job, so one failed fetch doesn't cancel the scope and with it every later one.
     */
    private var job = SupervisorJob() + Dispatchers.IO
    private val scope = CoroutineScope(job)
    internal val prefs: SharedPreferences by lazy {
        App.getInstance().getSharedPreferences("book_manager_file", Context.MODE_PRIVATE)
    }
    internal var defaultIndex = -1
    /**
     * Each language keeps its own pages: book code bk_x with language code en is stored under
     * using_book_code_bk_x_en.
     */
    private fun saveUsingBookCode(code: String, v: String?) {
        prefs.edit().putString("using_book_code_${code}_" + AppUtils.currentLanguageCode(), v).apply()
    }
    /**
     * The code prefix chooses the element type: codes starting with bk_tih decode to TihItem, and
     * all other codes decode to TextPayload. A missing or empty entry gives a new empty list.
     */
    internal fun getBookPages(code: String): MutableList<Payload>  {
        val string = prefs.getString("using_book_code_${code}_" + AppUtils.currentLanguageCode(), "")
        if (!TextUtils.isEmpty(string)) {
            val type = when {
                code.startsWith("bk_tih") -> {
                    object : TypeToken<MutableList<TihItem>>() {}.type
                }
                code.startsWith("bk_daily_horoscope") -> {
                    object : TypeToken<MutableList<TextPayload>>() {}.type
                }
                else -> {
                    object : TypeToken<MutableList<TextPayload>>() {}.type
                }
            }
            // Generic types are erased at runtime, so the TypeToken alone tells Gson which element
            // class to build.
            return Gson().fromJson(string, type)
        }
        return mutableListOf<Payload>()
    }
    fun getUsingBookList(): MutableList<BookInfo> {
        if (!TextUtils.isEmpty(getUsingBookJson())) {
            val type = object : TypeToken<MutableList<BookInfo>>() {}.type
            return Gson().fromJson(getUsingBookJson(), type)
        }
        return mutableListOf<BookInfo>()
    }
    internal fun getUsingBookJson(): String  = prefs.getString("using_book_list", "") ?: ""
     /**
      * The default stamp is 0 when no date has been saved, which never matches today, so the first
      * call always fetches.
      */
     internal fun saveBook(bean: BookInfo, lastStamp: Long = prefs.getLong("book_cur_date", 0)) {
        // A null id throws here, before any preference is touched.
        val code = bean.id!!
        val books =  getBookPages(code)
        val currentTimeMillis = System.currentTimeMillis()
        val today = Calendar.getInstance().apply {
            timeInMillis = currentTimeMillis
        }
        val lastDate = Calendar.getInstance().apply {
            timeInMillis = lastStamp
        }
        // Calendar.getInstance uses the device's default time zone, so "same day" follows local
        // midnight, not elapsed hours.
        val sameDay = today.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == lastDate.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) == lastDate.get(Calendar.DAY_OF_MONTH)
        // pages already stored today: nothing to fetch
        if (!books.isEmpty() && sameDay) {
            "书籍code：${bean.id}: 书籍页数：${books.size}"
            return
        }
        // This runs once per new day, because the next line makes later calls on the same day see
        // today's stamp.
        if (!sameDay) {
            prefs.edit().putString("h_r_book_co", "").apply()
        }
        // The stamp is written before the fetch starts. If the fetch then fails, pages left from
        // an earlier day count as today's on later calls that use the stored stamp.
        prefs.edit().putLong("book_cur_date", currentTimeMillis).apply()
        // Exceptions in the launched fetch, such as network errors, stop at this handler; nothing
        // is stored for that book.
        val handler = CoroutineExceptionHandler { _, throwable ->
            "saveBook err： ${throwable.message}"
        }
        scope.launch(handler) {
            // Sources are checked in order: a non-empty horoscope wins, then a non-empty tihDate,
            // else quotes are fetched by book id.
            val response: ApiResponse  = if (!TextUtils.isEmpty(bean.horoscope)) {
                val todayDate = bean.horoscope
                val api = RetrofitHolder.api
                api.getDailyHoroscope(todayDate)
            } else if (!TextUtils.isEmpty(bean.tihDate)) {
                // The fixed pattern and locale keep the sent date format independent of the device
                // locale.
                val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis()))
                val api = RetrofitHolder.api
                api.getTodayInHistory(bean.tihDate, todayDate)
            } else {
                val api = RetrofitHolder.api
                api.getBookQuotes(bean.id!!)
            }
            // Any other code leaves the pages already stored for this book unchanged.
            if (response.code == 200) {
                val gson = Gson()
                if (response is QuotesResponse) {
                    "${response.code} , QuotesResponse: ${gson.toJson(response.data)}"
                    saveUsingBookCode(bean.id!!, gson.toJson(response.data).toString())
                } else if (response is TodayInHistoryResponse) {
                    "${response.code} , TodayInHistoryResponse: ${gson.toJson(response.data)}"
                    saveUsingBookCode(bean.id!!, gson.toJson(response.data).toString())
                } else if (response is DailyHoroscopeResponse) {
                    "${response.code} , DailyHoroscopeResponse: ${gson.toJson(response.data)}"
                    // The horoscope detail is flattened into six labelled text pages in a fixed
                    // order, which matches the TextPayload type getBookPages uses for non-bk_tih
                    // codes.
                    val tempList = listOf(
                        TextPayload("Profession: ${response.data.detail.profession}"),
                        TextPayload("Emotions: ${response.data.detail.emotions}"),
                        TextPayload("Health: ${response.data.detail.health}"),
                        TextPayload("Luck: ${response.data.detail.luck}"),
                        TextPayload("Travel: ${response.data.detail.travel}"),
                        TextPayload("Personal Life: ${response.data.detail.personalLife}")
                    )
                    saveUsingBookCode(bean.id!!, gson.toJson(tempList).toString())
                }
            } else {
                "saveBook err, code: ${response.code}" 
            }
        }
    }
    internal fun saveUsingBookList(v: String?) {
        prefs.edit().putString("using_book_list", v).apply()
        usingListVersion++
    }
    fun refreshContent() {
        if (!LoginManager.isLoggedIn()) return
        val handler = CoroutineExceptionHandler { _, throwable ->
            "updateContentList err： ${throwable.message}"
        }
        scope.launch(handler) {
            // The wait runs inside the coroutine, so the caller returns at once.
            delay(5000)
                val listResponse = RetrofitHolder.api.getActiveBooks()
                "${listResponse.code},  usingList: ${Gson().toJson(listResponse.results)}"
                if (listResponse.code == 200) {
                    saveUsingBookList(Gson().toJson(listResponse.results).toString())
                    // The first saveBook call overwrites this key with the current time.
                    // Re-reading it for later books would make any book with old pages look up to
                    // date and get skipped.
                    val lastStamp = prefs.getLong("book_cur_date", 0)
                    listResponse.results.forEach { item ->
                        val book = BookInfo(id = item.id)
                        // Fields are copied only when non-empty, so saveBook falls through to the
                        // next content source.
                        if(!TextUtils.isEmpty(item.horoscope)) {
                            book.horoscope = item.horoscope.toString()
                        }
                        if(!TextUtils.isEmpty(item.tihDate)) {
                            book.tihDate = item.tihDate.toString()
                        }
                        // Each book is checked against the date stamp from before this refresh.
                        saveBook(book, lastStamp)
                    }
                }
        }
    }
}
