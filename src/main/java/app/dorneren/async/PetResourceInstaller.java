/*
 * Installs a pet's resources by downloading a zip archive over HTTP and unpacking it, and skips
 * all of that when the pet's .version file already holds the requested identifier. The path is:
 * read the last line of the version file and compare it, then clear the pet's folder bottom-up,
 * then stream the response body into a cache file and rename it to the archive name. After that
 * the archive is unpacked into the shared PetDirectories.dir, the identifier is written to
 * .version, and the archive is deleted. A null downloadFile carries a failed download forward to
 * the extraction step. Checked exceptions that escape the inner handlers are rethrown unchanged
 * through sneakyThrow.
 */
package app.dorneren.async;

import com.renretro.dorneren.App;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import app.reward.HttpClients;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Holds no state of its own. It reads PetDirectories.dir and the application's cache directory on
 * each call.
 */
public final class PetResourceInstaller {

    /**
     * Installs the pet archive for petCode unless the recorded version already equals zipUUID.
     * Returns true when the version matches or the downloaded archive was extracted, false when
     * the download yields nothing or extraction fails. Version-file failures after a download do
     * not change the result.
     */
    public static final boolean installPet(String zipUrl, String zipUUID, String petCode) {
        // Catching Throwable here and rethrowing through sneakyThrow lets checked exceptions leave
        // a method that declares none, such as a FileInputStream failure while reading the version
        // file.
        try {
            Intrinsics.checkNotNullParameter(zipUrl, "zipUrl");
            Intrinsics.checkNotNullParameter(zipUUID, "zipUUID");
            Intrinsics.checkNotNullParameter(petCode, "petCode");
            // The version check runs only when the pet's folder exists. With no folder, the code
            // goes straight to cleanup and download.
            File dir = new File(PetDirectories.dir, petCode);
            if (dir.exists()) {
                File versionFile = new File(PetDirectories.dir, Intrinsics.stringPlus(petCode, "/.version"));
                String lastOrNull = "";
                if (versionFile.exists()) {
                    Charset charset = Charsets.UTF_8;
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    // Every line is collected but only the last is compared. writeText below
                    // stores the identifier with no trailing newline, so a file containing "abc"
                    // yields the single line "abc".
                    final ArrayList<String> lines = new ArrayList<String>();
                    final BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(versionFile), charset));
                    try {
                        final Iterator<String> iterator = TextStreamsKt.lineSequence(br).iterator();
                        while (iterator.hasNext()) {
                            final String line = iterator.next();
                            Intrinsics.checkNotNullParameter(line, "it");
                            lines.add(line);
                        }
                    } catch (Throwable t) {
                        // Rethrows the original throwable unchanged after closing the reader. The
                        // success path below closes it with no cause instead, so the reader is
                        // closed exactly once on either path.
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(br, t);
                        }
                    }
                    CloseableKt.closeFinally(br, null);
                    // An empty version file gives no lines, so lastOrNull returns null and the
                    // empty-string fallback is used.
                    lastOrNull = CollectionsKt.lastOrNull(lines);
                    if (lastOrNull == null) {
                        lastOrNull = "";
                    }
                }
                // The installed version matches, nothing to download
                if (Intrinsics.areEqual(lastOrNull, zipUUID)) {
                    return true;
                }
            }
            // Remove the previously installed files of this pet
            Iterator<File> walkIterator = FilesKt.walkBottomUp(dir).iterator();
            // This flag is reassigned after the download, so its deletion result never reaches the
            // return value.
            boolean success = true;
            while (walkIterator.hasNext()) {
                File file = walkIterator.next();
                boolean deleted = file.delete() || !file.exists();
                if (success && !deleted) {
                    success = false;
                }
            }
            File cacheDir = App.getInstance().getCacheDir();
            // From here on, downloadFile doubles as the outcome. Setting it to null on any failure
            // makes the extraction step return false.
            File downloadFile = new File(cacheDir, Intrinsics.stringPlus(petCode, ".zip"));
            Request.Builder builder = new Request.Builder();
            builder.url(zipUrl);
            Request request = builder.build();
            try {
                // execute is synchronous and blocks the calling thread until the response headers
                // arrive. The body is read below while the response is still open.
                Response response = HttpClients.getClient().newCall(request).execute();
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        if (body == null) {
                            downloadFile = null;
                        } else {
                            try {
                                // Download into a temporary file first, then move it into place
                                File tmp = new File(downloadFile + ".cache");
                                final BufferedSink sink = Okio.buffer(Okio.sink(tmp, false));
                                try {
                                    BufferedSource bufferedSource = body.source();
                                    sink.writeAll(bufferedSource);
                                } catch (Throwable t) {
                                    try {
                                        throw t;
                                    } finally {
                                        CloseableKt.closeFinally(sink, t);
                                    }
                                }
                                // The sink is closed before the rename so that all buffered bytes
                                // are flushed to the temporary file first.
                                CloseableKt.closeFinally(sink, null);
                                tmp.renameTo(downloadFile);
                            } catch (Throwable t) {
                                try {
                                    throw t;
                                } finally {
                                    CloseableKt.closeFinally(body, t);
                                }
                            }
                            CloseableKt.closeFinally(body, null);
                        }
                    } else {
                        downloadFile = null;
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(response, t);
                    }
                }
                CloseableKt.closeFinally(response, null);
            } catch (Exception e) {
                downloadFile = null;
            }
            if (downloadFile != null) {
                File petDir = PetDirectories.dir;
                Intrinsics.checkNotNullParameter(petDir, "dest");
                try {
                    // Entries are resolved against the shared pet directory, not against the pet's
                    // own folder, so the archive's entry paths decide where files land.
                    ZipFile zipFile = new ZipFile(downloadFile);
                    try {
                        Enumeration<? extends ZipEntry> entries = zipFile.entries();
                        // The canonical form resolves symbolic links and ".." so the containment
                        // test compares real paths.
                        String destPath = petDir.getCanonicalPath();
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = entries.nextElement();
                            String entryName = entry.getName();
                            Intrinsics.checkNotNullExpressionValue(entryName, "entryName");
                            // Any entry whose name contains "__MACOSX" anywhere is skipped without
                            // being checked or written.
                            if (!entryName.contains("__MACOSX")) {
                                File targetFile = new File(destPath, entryName);
                                String targetPath = targetFile.getCanonicalPath();
                                Intrinsics.checkNotNullExpressionValue(targetPath, "targetFile.canonicalPath");
                                Intrinsics.checkNotNullExpressionValue(destPath, "destPath");
                                // Stop extracting once an entry resolves outside the destination
                                if (!targetPath.equals(destPath)
                                        && !targetPath.startsWith(destPath.endsWith(File.separator) ? destPath : destPath + File.separator)) {
                                    break;
                                }
                                // Directory entries only create folders.
                                if (entry.isDirectory()) {
                                    targetFile.mkdirs();
                                } else {
                                    // File entries create their missing parents, because an
                                    // archive need not list a directory entry before the files
                                    // inside it.
                                    File parent = targetFile.getParentFile();
                                    if (parent != null && !parent.exists()) {
                                        parent.mkdirs();
                                    }
                                    // FileOutputStream truncates an existing file, so
                                    // re-extraction overwrites earlier content. Both streams use
                                    // 8192-byte buffers.
                                    OutputStream output = new FileOutputStream(targetFile);
                                    if (!(output instanceof BufferedOutputStream)) {
                                        output = new BufferedOutputStream(output, 8192);
                                    }
                                    BufferedOutputStream bufferedOutput = (BufferedOutputStream) output;
                                    try {
                                        InputStream input = zipFile.getInputStream(entry);
                                        Intrinsics.checkNotNullExpressionValue(input, "zipFile.getInputStream(entry)");
                                        if (!(input instanceof BufferedInputStream)) {
                                            input = new BufferedInputStream(input, 8192);
                                        }
                                        BufferedInputStream bufferedInput = (BufferedInputStream) input;
                                        try {
                                            ByteStreamsKt.copyTo(bufferedInput, bufferedOutput, 8192);
                                        } catch (Throwable t) {
                                            try {
                                                throw t;
                                            } finally {
                                                CloseableKt.closeFinally(bufferedInput, t);
                                            }
                                        }
                                        // The entry's input stream is closed before the output
                                        // stream. The output stream's close flushes the remaining
                                        // buffered bytes to disk.
                                        CloseableKt.closeFinally(bufferedInput, null);
                                    } catch (Throwable t) {
                                        try {
                                            throw t;
                                        } finally {
                                            CloseableKt.closeFinally(bufferedOutput, t);
                                        }
                                    }
                                    CloseableKt.closeFinally(bufferedOutput, null);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(zipFile, t);
                        }
                    }
                    CloseableKt.closeFinally(zipFile, null);
                } catch (Exception e) {
                    downloadFile.delete();
                    return false;
                }
                // The version is recorded only after extraction finishes. If writing it fails, the
                // exception is swallowed and true is still returned, but the next call finds no
                // matching version and reinstalls.
                File versionFile = new File(PetDirectories.dir, Intrinsics.stringPlus(petCode, "/.version"));
                try {
                    if (!versionFile.exists()) {
                        versionFile.createNewFile();
                        versionFile.setWritable(true);
                    }
                    // writeText replaces the whole file with the identifier, which is exactly what
                    // the comparison above reads back as the last line.
                    FilesKt.writeText(versionFile, zipUUID, Charsets.UTF_8);
                } catch (Exception e) {
                }
                // The archive is removed once it has been extracted.
                downloadFile.delete();
                // The download and extraction outcome alone sets the result. The earlier deletion
                // flag is discarded.
                success = true;
            } else {
                success = false;
            }
            return success;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is. The
        // RuntimeException return type exists only so that callers can write "throw
        // sneakyThrow(t)" and satisfy the compiler's flow analysis.
        throw (T) thrown;
    }
}
