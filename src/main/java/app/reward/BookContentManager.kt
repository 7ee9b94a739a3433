/*
 * Caches per-user book content in the "book_manager_file" SharedPreferences and refreshes it from
 * the API. updateContent waits five seconds, fetches the active book list and saves it as JSON
 * under "using_book_list", then calls saveBook for each book with one date stamp read before the
 * loop. saveBook skips a book that already has cached pages when that stamp falls on today;
 * otherwise it picks the horoscope, history or quotes endpoint and writes the result under a key
 * built from the book code and LoginManager.userId. getBooksForCode reads that key back. All
 * network work runs in the shared scope.
 */
package app.reward

import app.dorneren.async.LoginManager
import app.dorneren.async.TodayInHistoryResponse
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renretro.dorneren.App
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object BookContentManager {


    /**
     * Lazy, so App.getInstance() is not called until prefs is first read.
     */
    private val prefsLazy: kotlin.Lazy<SharedPreferences> = lazy {
        App.getInstance().getSharedPreferences("book_manager_file", Context.MODE_PRIVATE)
    }

    val prefs: SharedPreferences
        get() = prefsLazy.value

    /**
     * The key pattern must match the one in getBooksForCode, so each user keeps a separate cache
     * per book code.
     */
    private fun saveUsingBook(code: String, json: String) {
        val edit = prefs.edit()
        edit.putString("using_book_code_${code}_${LoginManager.userId}", json)
        edit.apply()
    }

    fun getUsingBookList(): MutableList<BookInfo> {
        // An empty stored string yields a new empty list instead of being handed to Gson.
        return if (!getUsingBookJson().isEmpty()) {
            Gson().fromJson(
                getUsingBookJson(), object : TypeToken<MutableList<BookInfo?>?>() {}.type
            )
        } else {
            ArrayList<BookInfo>()
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun saveBook(bean: BookSummary, lastStamp: Long = prefs.getLong("book_cur_date", 0L)) {
        val currentBooks: MutableList<BaseEntry> = getBooksForCode(bean.bookCode!!)
        val currentTimeMillis = System.currentTimeMillis()
        // The same-day early exit applies only when pages are already cached; an empty cache
        // always falls through to a fetch, even if the stamp is today.
        if (!currentBooks.isEmpty()) {
            // 获取存储的日历实例
            val storedTimestamp =
                lastStamp // 获取存储的时间戳，默认为 0
            val storedCalendar = Calendar.getInstance().apply {
                timeInMillis = storedTimestamp
            }

            // 判断存储的时间是否是今天
            val currentCalendar = Calendar.getInstance().apply {
                timeInMillis = currentTimeMillis
            }

            // Calendar.getInstance uses the default time zone, so a stamp of 0 lands in 1970,
            // never matches today, and a first run always fetches.
            val isToday =
                (storedCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR] && storedCalendar[Calendar.MONTH] == currentCalendar[Calendar.MONTH] && storedCalendar[Calendar.DAY_OF_MONTH] == currentCalendar[Calendar.DAY_OF_MONTH])
            if (isToday) {
                "书籍code：${bean.bookCode}: 书籍页数：${currentBooks.size}"
                return
            }
        }

        // 判断存储的时间是否是今天
        val storedTimestamp2 = lastStamp // 获取存储的时间戳，默认为 0
        val storedCalendar2 = Calendar.getInstance().apply {
            timeInMillis = storedTimestamp2
        }

        // 获取当前日期的 Calendar 实例
        val currentCalendar2 = Calendar.getInstance().apply {
            timeInMillis = currentTimeMillis
        }

        // 比较年、月、日
        val isToday = (storedCalendar2.get(Calendar.YEAR) == currentCalendar2.get(
            Calendar.YEAR
        ) &&
                storedCalendar2.get(Calendar.MONTH) == currentCalendar2.get(Calendar.MONTH) &&
                storedCalendar2.get(Calendar.DAY_OF_MONTH) == currentCalendar2.get(
            Calendar.DAY_OF_MONTH
        ))
        // On the path where cached pages existed, this is always false. So "h_r_book_co" is
        // blanked only when the stamp is from another day.
        if (!isToday) {
            prefs.edit { putString("h_r_book_co", "") }
        }
        // Because the stamp moves to now here, a later call that uses the default lastStamp on the
        // same day sees today and skips books that already have pages.
        prefs.edit { putLong("book_cur_date", currentTimeMillis) }

        // The handler takes any exception from the request. The SupervisorJob in scope keeps one
        // failed book from cancelling the other launches.
        scope.launch(CoroutineExceptionHandler { _, e -> "saveBook err： ${e.message}" }) {
            val api = ApiHolder.api()
            // Endpoint priority is zodiac, then historyType, then quotes by bookCode. For example,
            // a bean with both zodiac and historyType set gets the horoscope.
            val response = if (!TextUtils.isEmpty(bean.zodiac)) {
                api.getDailyHoroscope(bean.zodiac)
            } else if (!TextUtils.isEmpty(bean.historyType)) {
                // The date is formatted as yyyy-MM-dd in the default time zone, for example
                // 2000-01-31.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val currentDate: String = simpleDateFormat.format(Date(System.currentTimeMillis()))
                api.getBookHistory(bean.historyType, currentDate)
            } else {
                api.getBookQuotes(bean.bookCode!!)
            }
            // Only code 200 writes. Any other code leaves the previously cached pages untouched.
            if (response.code == 200) {
                if (response is QuotesResponse) {
                    "${response.code} , QuotesResponse: ${Gson().toJson(response.data)}"
                    saveUsingBook(bean.bookCode!!, Gson().toJson(response.data).toString())
                } else if (response is TodayInHistoryResponse) {
                    "${response.code} , TodayInHistoryResponse: ${Gson().toJson(response.data)}"
                    saveUsingBook(bean.bookCode!!, Gson().toJson(response.data).toString())
                } else if (response is DailyHoroscopeResponse) {
                    "${response.code} , DailyHoroscopeResponse: ${Gson().toJson(response.data)}"
                    // The horoscope detail is flattened into six labelled BookDailyItem pages,
                    // matching the element type that getBooksForCode uses for non-"bk_tih" codes.
                    val de = response.data
                    val page: MutableList<BookDailyItem> = ArrayList<BookDailyItem>()
                    page.add(BookDailyItem("Profession: ${de.detail.profession}"))
                    page.add(BookDailyItem("Emotions: ${de.detail.emotions}"))
                    page.add(BookDailyItem("Health: ${de.detail.health}"))
                    page.add(BookDailyItem("Luck: ${de.detail.luck}"))
                    page.add(BookDailyItem("Travel: ${de.detail.travel}"))
                    page.add(BookDailyItem("Personal Life: ${de.detail.personalLife}"))
                    saveUsingBook(bean.bookCode!!, Gson().toJson(page).toString())
                }
            } else {
                "saveBook err, code: ${response.code}"
            }
        }
    }

    /**
     * The Gson element type depends on a substring of the code. "bk_tih" is checked first and maps
     * to HolidayInfo; everything else maps to BookDailyItem.
     */
    fun getBooksForCode(code: String): MutableList<BaseEntry> {
        val booksJson =
            prefs.getString("using_book_code_${code}_${LoginManager.userId}", "") // 获取 JSON 字符串，默认为空字符串
        // A missing key returns the "" default, and TextUtils.isEmpty also accepts null; both give
        // a fresh empty list.
        return if (!TextUtils.isEmpty(booksJson)) {
            val type: Type
            if (code.contains("bk_tih")) {
                type = object : com.google.gson.reflect.TypeToken<MutableList<HolidayInfo?>?>() {
                }.type
            } else if (code.contains("bk_daily_horoscope")) {
                type = object : com.google.gson.reflect.TypeToken<MutableList<BookDailyItem?>?>() {
                }.type
            } else {
                type = object : com.google.gson.reflect.TypeToken<MutableList<BookDailyItem?>?>() {
                }.type
            }

            val fromJson: MutableList<BaseEntry> = Gson().fromJson(booksJson, type)
            fromJson
        } else {
            ArrayList()
        }
    }

    /**
     * Counts saves of the active-book list in this process. It is not persisted and starts at 0.
     */
    var listVersion = 0

    /**
     * Dispatchers.IO plus SupervisorJob means a failing child does not cancel its siblings or the
     * scope. scope is built once from this value, so reassigning context later does not change
     * scope.
     */
    var context: CoroutineContext = Dispatchers.IO + SupervisorJob()

    val scope: CoroutineScope = CoroutineScope(context)

    fun getUsingBookJson(): String {
        return prefs.getString("using_book_list", "") ?: "" // 获取 JSON 字符串，默认为空字符串
    }

    /**
     * apply writes to disk asynchronously, but getUsingBookJson sees the new value at once.
     */
    fun saveUsingBookJson(json: String) {
        val edit = prefs.edit()
        edit.putString("using_book_list", json)
        edit.apply()
        listVersion++
    }

    private var currentIndex = -1

    /**
     * Does nothing while logged out. The fetch itself starts only after a five-second delay.
     */
    fun updateContent() {
        if (!LoginManager.isLoggedIn()) {
            return
        }
        scope.launch(CoroutineExceptionHandler { _, e -> "updateContentList err： ${e.message}" }) {
            delay(5000)
            val api = ApiHolder.api()
            val bean = api.getActiveBooks()
            "${bean.code} ,  usingList: ${Gson().toJson(bean.data)}"
            if (bean.code == 200) {
                saveUsingBookJson(Gson().toJson(bean.data))

                // Each active book gets a fresh BookSummary with only non-empty parameters copied, so
                // empty strings never override the endpoint choice in saveBook.
                val lastStamp = prefs.getLong("book_cur_date", 0L)
                // A book's parameter fields stay unset unless the server sent non-empty values.
                for (se in bean.data) {
                    val bb = BookSummary(se.code)
                    if (!TextUtils.isEmpty(se.historyParam)) {
                        bb.historyType = "${se.historyParam}"
                    }
                    if (!TextUtils.isEmpty(se.horoscopeParam)) {
                        bb.zodiac = "${se.horoscopeParam}"
                    }
                    // Each book is checked against the date stamp from before this refresh.
                    saveBook(bb, lastStamp)
                }
            }
        }
    }
}
