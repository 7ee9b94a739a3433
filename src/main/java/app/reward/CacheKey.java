/*
 * Contract for keys that write their bytes into a disk-cache MessageDigest and define equality;
 * strings use the shared UTF-8 charset.
 */
package app.reward;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    //字符集
    Charset CHARSET_UTF8 = Charset.forName("UTF-8");


    void updateDiskCacheKey(@NonNull MessageDigest digest);


    boolean equals(Object which);

    int hashCode();
}
