package app.dorneren.async

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.WindowManager
import app.reward.PreviewDownloadCoroutine
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.launch
import java.io.File
import java.security.MessageDigest

/**
 * Files of downloaded pet images, and setting one of them as the wallpaper directly.
 */
object WallpaperFiles {

    /**
     * The hex MD5 of the url, keeping the text after the last dot as an extension, so the same url
     * always maps to the same file. For "a/b.png" that is "<md5>.png".
     */
    @JvmStatic
    fun fileNameFor(url: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray(Charsets.UTF_8))
        val name = digest.joinToString("") { "%02x".format(it) }
        val dot = url.lastIndexOf('.')
        return if (dot > url.lastIndexOf('/')) name + url.substring(dot) else name
    }

    /**
     * Downloads url into file on the app scope; onResult gets the file on the main thread, and a
     * failure shows only a toast. A file that an earlier download of the url saved (its name is
     * [fileNameFor] the url) is used as it is, since the download never overwrites one.
     */
    @JvmStatic
    fun download(url: String, file: File, onResult: (File) -> Unit) {
        if (file.isFile && file.length() > 0) {
            onResult(file)
            return
        }
        App.getInstance().scope.launch {
            PreviewDownloadCoroutine(onResult, file, url)
        }
    }

    /**
     * Used when no wallpaper screen could be opened: decodes the file and sets it directly.
     */
    @JvmStatic
    fun openWithFallback(activity: Activity, filePath: String) {
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return
        setBitmap(activity, bitmap)
    }

    /**
     * Crops the bitmap to the screen's aspect ratio around its centre and sets it as the
     * wallpaper; a success toast follows, a failure is only logged.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun setBitmap(activity: Activity, bitmap: Bitmap) {
        try {
            val manager = WallpaperManager.getInstance(activity.applicationContext)
            val screen = Point()
            @Suppress("DEPRECATION")
            (activity.getSystemService(Activity.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(screen)
            var width = bitmap.width
            var height = bitmap.height
            if (screen.x > 0 && screen.y > 0) {
                // Keeps the full height for images wider than the screen, the full width otherwise.
                if (width.toLong() * screen.y > height.toLong() * screen.x) {
                    width = (height.toLong() * screen.x / screen.y).toInt()
                } else {
                    height = (width.toLong() * screen.y / screen.x).toInt()
                }
            }
            val cropped = Bitmap.createBitmap(
                bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height
            )
            manager.setBitmap(cropped)
            // The desired dimensions come from the cropped bitmap.
            manager.suggestDesiredDimensions(cropped.width, cropped.height)
            manager.setWallpaperOffsetSteps(0f, 0f)
            activity.showToast(R.string.setting_wallpaper_success)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
