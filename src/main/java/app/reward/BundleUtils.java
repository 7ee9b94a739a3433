/*
 * Static helpers: concatPath joins three parts with no separator added, so callers must supply any
 * slashes; createBundle builds a Bundle holding one int.
 */
package app.reward;

import android.os.Bundle;

import java.io.File;

public final class BundleUtils {
   public static String concatPath(String prefix, File filesDir, String directory) {
      return prefix + filesDir + directory;
   }

   public static Bundle createBundle(String key, int value) {
      Bundle bundle = new Bundle();
      bundle.putInt(key, value);
      return bundle;
   }
}
