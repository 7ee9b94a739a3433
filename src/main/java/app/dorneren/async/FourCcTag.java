package app.dorneren.async;

import android.text.TextUtils;

import java.io.IOException;

public class FourCcTag {

    // Packs the low byte of each of the four characters, first character lowest.
    public static int packFourCc(String tag) {
        // Null, empty or any length other than four returns a fixed sentinel instead of a packed
        // value.
        if (TextUtils.isEmpty(tag) || tag.length() != 4) {
            return -1159790593;
        }
        int ret = 0;
        // Example: "abcd" packs to 0x64636261.
        ret |= (tag.charAt(0) & 0xff);
        ret |= (tag.charAt(1) & 0xff) << 8;
        ret |= (tag.charAt(2) & 0xff) << 16;
        ret |= (tag.charAt(3) & 0xff) << 24;
        return ret;
    }

    public int first;
    public int second;

    public void read(TagReader reader) throws IOException {
    }
}
