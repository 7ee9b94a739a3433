/*
 * Downloads a URL through Glide on the IO dispatcher, copies the resulting file to the given
 * destination, then passes that destination to onResult; any failure other than cancellation shows
 * a network error toast instead.
 */
package app.reward

import com.bumptech.glide.Glide
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

suspend fun PreviewDownloadCoroutine(
    onResult: (File) -> Unit,
    file: File,
    url: String,
) {
    try{
        withContext(Dispatchers.IO) {
            // 下载资源
            val source = Glide.with(App.getInstance()).download(url)
                .submit()
                .get()
            val target = file
            if (!source.exists()) {
                throw NoSuchFileException(source, null, "The source file doesn't exist.")
            }
            // An existing destination is never overwritten: the throw lands in the catch, so
            // onResult is skipped and the toast appears.
            if (target.exists()) {
                throw FileAlreadyExistsException(source, target, "The destination file already exists.")
            }
            if (!source.isDirectory) {
                target.parentFile?.mkdirs()
                source.inputStream().use { input -> target.outputStream().use { input.copyTo(it, DEFAULT_BUFFER_SIZE) } }
            } else {
                // A directory source only produces an empty target directory; nothing is copied
                // into it.
                val result = target.mkdirs()
                if (!result) {
                    throw FileSystemException(source, target, "Failed to create target directory.")
                }
            }
            target
        }
        // This runs only if the whole IO block completed without throwing.
        onResult.invoke(file)
    }catch (ex:Exception){
        // Rethrowing keeps coroutine cancellation propagating instead of being reported as a
        // network error.
        if (ex is CancellationException) throw ex
        val msg = "download failed: $url"
        Toasts.showToastRes(App.getInstance(), R.string.error_network_1)
    }

}
