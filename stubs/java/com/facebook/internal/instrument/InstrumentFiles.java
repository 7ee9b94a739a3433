/* Stand-in for the Facebook SDK's InstrumentUtility.writeFile: keeps a report under
   files/instrument. */
package com.facebook.internal.instrument;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileOutputStream;

public final class InstrumentFiles {
    private InstrumentFiles() {
    }

    /** Writes content to name; a failed write is dropped. */
    public static void write(String name, String content) {
        File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes());
        } catch (Exception ignored) {
        }
    }
}
