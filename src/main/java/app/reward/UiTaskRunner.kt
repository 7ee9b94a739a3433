/*
 * A Runnable that performs one of eight unrelated actions on a single target, chosen by an integer
 * kind. The actions are: refreshing a toolbar menu, hiding a progress bar, sending a JSON POST
 * whose result is posted to the request's handler, notifying item listeners, starting a hand
 * animation, showing the soft keyboard, fading in a pet, or sizing recharge options into three
 * columns. The target is cast to whatever type its kind expects. A mismatched pair throws
 * ClassCastException, and most branches also throw on a null target.
 */
package app.reward

import app.dorneren.async.RechargeFragment
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import com.renretro.dorneren.effect.EffectView
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

// Runs one of several small tasks on [target], selected by [kind].
class UiTaskRunner(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val viewGroup = target as Toolbar?
                viewGroup!!.invalidateMenu()
                return
            }
            1 -> {
                var contentLoadingProgressBar = target as ContentLoadingProgressBar?
                // mPostedHide and mStartTime are package-private in AndroidX and can't be reset
                // from here; the bar's own delayed hide resets them.
                contentLoadingProgressBar!!.setVisibility(View.GONE)
                return
            }
            2 -> {
                var jsonObjectRequest = target as JsonObjectRequest?
                try {
                    // This branch does blocking network I/O, so a runner with kind 2 must not be
                    // run on the Android main thread.
                    val httpURLConnection = URL(jsonObjectRequest!!.url).openConnection() as HttpURLConnection
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setInstanceFollowRedirects(true);
                    httpURLConnection.setRequestMethod("POST");
                    // Both timeouts are 10 seconds; a timeout surfaces as an IOException and ends
                    // up in the error callback below.
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setRequestProperty("connection", "keep-alive");
                    httpURLConnection.setRequestProperty("Content-Encoding", "identity");
                    // Identity encoding asks for an uncompressed body, so readString receives
                    // plain JSON text.
                    httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
                    httpURLConnection.setRequestProperty("Charset", "UTF-8");
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    // Extra request headers; the map is always empty here
                    for ((key, value) in HashMap<String, String>()) {
                        httpURLConnection.setRequestProperty(key, value);
                    }
                    httpURLConnection.connect();

                    // Array params win when both are set; if neither is set, no body is written
                    // and the POST is sent empty.
                    val jSONArray = if (jsonObjectRequest!!.jsonArrayPostParams != null) jsonObjectRequest!!.jsonArrayPostParams else jsonObjectRequest!!.jsonObjectPostParams;
                    if (jSONArray != null) {
                        val os = httpURLConnection.getOutputStream();
                        val bufferedWriter = OutputStreamWriter(os, StandardCharsets.UTF_8);
                        bufferedWriter.write(jSONArray.toString());
                        bufferedWriter.flush();
                        bufferedWriter.close();
                        os.close();
                    }

                    if (FunReport.config.debug) {
                        // Both parameter kinds are logged whichever one was actually sent.
                        Log.e("FunReportSdk", "=========JsonObjectRequest POST requestUrl = " + jsonObjectRequest!!.url + ", jsonArrayParams = " + jsonObjectRequest!!.jsonArrayPostParams);
                        Log.e("FunReportSdk", "=========JsonObjectRequest POST requestUrl = " + jsonObjectRequest!!.url + ", jsonObjectParams = " + jsonObjectRequest!!.jsonObjectPostParams);
                    }
                    val responseCode = httpURLConnection.getResponseCode();
                    // Only 200 counts as success; any other status, including other 2xx codes, is
                    // passed to CallbackRunnable with the code.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val inputStream = httpURLConnection.getInputStream();
                        val response = LazyUtil.readString(inputStream);
                        if (FunReport.config.debug) {
                            Log.e("FunReportSdk", "=========JsonObjectRequest POST requestUrl = " + jsonObjectRequest!!.url + ", response = " + response);
                        }
                        // A non-JSON body throws JSONException here and is reported through the
                        // error path.
                        val jsonResponse = JSONObject(response);
                        // Results go through the request's handler, so callbacks run on that
                        // handler's thread rather than on this one.
                        jsonObjectRequest!!.handler.post(ResponseTaskRunner(jsonObjectRequest!!, jsonResponse, 0));
                    } else {
                        jsonObjectRequest!!.handler.post(CallbackRunnable(jsonObjectRequest!!, responseCode));
                    }
                } catch (e: Exception) {
                    // Only IOException (which includes MalformedURLException and timeouts) and
                    // JSONException become error callbacks; any other exception propagates out of
                    // run.
                    if (e !is IOException && e !is JSONException) {
                        throw e
                    }
                    e.printStackTrace();
                    if (FunReport.config.debug) {
                        Log.e("FunReportSdk", "=========JsonObjectRequest POST  requestUrl = " + jsonObjectRequest!!.url + ", error = " + e.message);
                    }
                    jsonObjectRequest!!.handler.post(ErrorTaskRunner(jsonObjectRequest!!, e, 0));
                }
                return
            }
            3 -> {
                val itemListHolder = target as ItemListHolder?
                val items = itemListHolder!!.getItems()
                // Items are read once before locking, so every listener receives the same value;
                // holding the listeners lock keeps the set fixed while it is iterated.
                synchronized(itemListHolder.listeners) {
                    for (listener in itemListHolder.listeners) {
                        listener.onItemsChanged(items)
                    }
                }
                return
            }
            4 -> {
                EffectView.startHandAnimation(target as EffectView?)
                return
            }
            5 -> {
                val editText = target as EditText?
                val systemService = editText!!.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                systemService?.showSoftInput(editText, 0)
                return
            }
            6 -> {
                val config = target as PetConfig?
                PetActions.fadeIn(PetRepository.instance, config!!)
                return
            }
            else -> {
                // This is a non-null cast, so any kind above 6, or a negative kind, with a null or
                // non-fragment target throws here.
                val rechargeFragment = target as RechargeFragment
                val fragmentRechargeBinding = rechargeFragment.viewBinding
                val flexboxLayout = fragmentRechargeBinding.options

                val width: Int = flexboxLayout.width
                val itemWidth: Int =
                    ((width - (TypedValue.applyDimension(1, 14.0f, Resources.getSystem().displayMetrics) + 0.5f).toInt()) - 1) / 3
                val iterator = rechargeFragment.getOptionViews().iterator()
                while (iterator.hasNext()) {
                    val root: View = iterator.next().root
                    val layoutParams = root.layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = itemWidth
                    // Reassigning the params asks the view to lay itself out again with the new
                    // width.
                    root.setLayoutParams(layoutParams)
                }
                return
            }
        }
    }
}
