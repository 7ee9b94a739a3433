/*
 * Holds a chunk's count and flags, and packs a four-character type code into an int.
 */
package app.reward;

import android.text.TextUtils;

import java.io.IOException;

public class ChunkHeader {
    public void read(ChunkReader reader) throws IOException {}

    public int count;
    public int flags;

    /**
     * Puts the first character in the lowest byte and the fourth in the highest, keeping only each
     * character's low 8 bits; null, empty or non-four-character input returns the fixed fallback
     * value.
     */
    public static int fourCcToInt(String type) {
        if (!TextUtils.isEmpty(type) && type.length() == 4) {
            return ((type.charAt(3) & 255) << 24) |
                    ((type.charAt(2) & 255) << 16) |
                    ((type.charAt(1) & 255) << 8) |
                    (type.charAt(0) & 255);
        }
        return -1159790593;
    }
}
