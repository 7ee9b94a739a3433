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
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;

public final class PetResourceInstaller {

    /**
     * Installs the pet archive for petCode unless the recorded version already equals zipUUID.
     * Returns true when the version matches or a download file was obtained, false when the
     * download yields nothing. Extraction or version-file failures after a download do not change
     * the result.
     */
    public static final boolean installPet(String zipUrl, String zipUUID, String petCode) {
        try {
            Intrinsics.checkNotNullParameter(zipUrl, "zipUrl");
            Intrinsics.checkNotNullParameter(zipUUID, "zipUUID");
            Intrinsics.checkNotNullParameter(petCode, "petCode");
            File dir = new File(PetDirectories.dir, petCode);
            if (dir.exists()) {
                File versionFile = new File(PetDirectories.dir, Intrinsics.stringPlus(petCode, "/.version"));
                String lastOrNull = "";
                if (versionFile.exists()) {
                    Charset charset = wm.b;
                    Intrinsics.checkNotNullParameter(charset, "charset");
                    final ArrayList lines = new ArrayList<String>();
                    final BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(versionFile), charset));
                    try {
                        zz1 sequence = new l01(br);
                        final Iterator iterator = (!(sequence instanceof ss) ? new ss(sequence) : sequence).iterator();
                        while (iterator.hasNext()) {
                            final String line = (String) iterator.next();
                            Intrinsics.checkNotNullParameter(line, "it");
                            lines.add(line);
                        }
                    } catch (Throwable t) {
                        // Rethrows the original throwable unchanged after passing it to g71.f. The
                        // success path below calls g71.f with null instead, so the resource is
                        // handed over exactly once on either path.
                        try {
                            throw t;
                        } finally {
                            g71.f(br, t);
                        }
                    }
                    g71.f(br, null);
                    // Only the last line of the version file counts. An empty file yields "".
                    lastOrNull = (String) up.W(lines);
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
            qc0 fileWalk = new qc0(dir, 2);
            b0 walkIterator = fileWalk.new b();
            // This flag only tracks the removal pass. It is overwritten once the download outcome
            // is known, so a failed removal never changes the return value.
            boolean success = true;
            while (walkIterator.hasNext()) {
                File file = (File) walkIterator.next();
                // A file that failed to delete but no longer exists still counts as removed.
                boolean deleted = file.delete() || !file.exists();
                if (success && !deleted) {
                    success = false;
                }
            }
            HttpClients clients = HttpClients.INSTANCE;
            File cacheDir = App.getInstance().getCacheDir();
            File downloadFile = new File(cacheDir, Intrinsics.stringPlus(petCode, ".zip"));
            ev1.a builder = new ev1.a();
            builder.g(zipUrl);
            ev1 request = builder.b();
            try {
                vw1 response = ((et1) ((pe1) ((q62) HttpClients.lazyClient).getValue()).b(request)).execute();
                try {
                    if (response.g()) {
                        xw1 body = response.i;
                        if (body == null) {
                            downloadFile = null;
                        } else {
                            try {
                                // Download into a temporary file first, then move it into place
                                File tmp = new File(downloadFile + ".cache");
                                final pi sink = qe1.e(qe1.m(tmp, false, 1, null));
                                try {
                                    qi bufferedSource = body.source();
                                    ((ct1) sink).p(bufferedSource);
                                } catch (Throwable t) {
                                    try {
                                        throw t;
                                    } finally {
                                        g71.f(sink, t);
                                    }
                                }
                                g71.f(sink, null);
                                tmp.renameTo(downloadFile);
                            } catch (Throwable t) {
                                try {
                                    throw t;
                                } finally {
                                    g71.f(body, t);
                                }
                            }
                            g71.f(body, null);
                        }
                    } else {
                        // A non-successful response, a null body or any Exception from the request
                        // all leave downloadFile null, which makes the method return false.
                        downloadFile = null;
                    }
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        g71.f(response, t);
                    }
                }
                g71.f(response, null);
            } catch (Exception e) {
                downloadFile = null;
            }
            if (downloadFile != null) {
                File petDir = PetDirectories.dir;
                Intrinsics.checkNotNullParameter(petDir, "dest");
                try {
                    ZipFile zipFile = new ZipFile(downloadFile);
                    try {
                        Enumeration<? extends ZipEntry> entries = zipFile.entries();
                        String destPath = petDir.getCanonicalPath();
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = entries.nextElement();
                            String entryName = entry.getName();
                            Intrinsics.checkNotNullExpressionValue(entryName, "entryName");
                            if (!d52.j0(entryName, "__MACOSX", false, 2)) {
                                // Entries are resolved against PetDirectories.dir, not the per-pet
                                // directory, so the archive's own paths decide whether files land
                                // under petCode.
                                File targetFile = new File(destPath, entryName);
                                String targetPath = targetFile.getCanonicalPath();
                                Intrinsics.checkNotNullExpressionValue(targetPath, "targetFile.canonicalPath");
                                Intrinsics.checkNotNullExpressionValue(destPath, "destPath");
                                // Stop extracting once an entry resolves outside the destination
                                if (!targetPath.equals(destPath)
                                        && !targetPath.startsWith(destPath.endsWith(File.separator) ? destPath : destPath + File.separator)) {
                                    break;
                                }
                                if (entry.isDirectory()) {
                                    targetFile.mkdirs();
                                } else {
                                    File parent = targetFile.getParentFile();
                                    if (parent != null && !parent.exists()) {
                                        parent.mkdirs();
                                    }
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
                                                g71.f(bufferedInput, t);
                                            }
                                        }
                                        g71.f(bufferedInput, null);
                                    } catch (Throwable t) {
                                        try {
                                            throw t;
                                        } finally {
                                            g71.f(bufferedOutput, t);
                                        }
                                    }
                                    g71.f(bufferedOutput, null);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            g71.f(zipFile, t);
                        }
                    }
                    g71.f(zipFile, null);
                } catch (Exception e) {
                }
                File versionFile = new File(PetDirectories.dir, Intrinsics.stringPlus(petCode, "/.version"));
                try {
                    if (!versionFile.exists()) {
                        versionFile.createNewFile();
                        versionFile.setWritable(true);
                    }
                    rc0.u(versionFile, zipUUID, null, 2);
                } catch (Exception e) {
                }
                // The archive is removed whether or not extraction succeeded.
                downloadFile.delete();
                success = true;
            } else {
                success = false;
            }
            return success;
        } catch (Throwable t) {
            // Checked exceptions, such as a failure reading the version file, leave this method
            // undeclared, so callers have to catch them as Throwable or Exception.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
