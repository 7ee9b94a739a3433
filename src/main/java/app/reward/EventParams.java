/*
 * Builds a flat map of event fields from an ad source, slot info and extra values. Entries go in
 * three stages: fixed fields, then appends pairs, then the source's extra params. A later put
 * replaces an earlier one with the same key, so appends and extras can override fixed fields.
 */
package app.reward;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;

public class EventParams extends HashMap<String, Object> {
    public final Object[] appends;
    public final Object data;
    public final AdSource source;
    public final String st;

    public EventParams(AdSource adSource, long lid, SlotInfo slotInfo, String st, boolean dup, Object[] appends, Object data) {
        this.source = adSource;
        this.st = st;
        this.appends = appends;
        this.data = data;
        put("lid", Long.valueOf(lid));
        put("slid", slotInfo.slid);
        put("sid", slotInfo.sid);
        put("sidv", slotInfo.sidv);
        put("ssp", adSource.ssp);
        put("type", adSource.type);
        put("aid", adSource.aid);
        put("st", st);
        // dup is stored as the integer 1 or 0, not as a Boolean.
        put("dup", Integer.valueOf(dup ? 1 : 0));
        if (appends != null && appends.length > 0) {
            if ((appends.length & 1) == 0) {
                // appends holds alternating key/value entries
                for (int i = 0; i < this.appends.length; i += 2) {
                    // Keys are taken with toString, so appends {"k", 5} adds k=5; a null key
                    // element throws NullPointerException.
                    put(this.appends[i].toString(), this.appends[i + 1]);
                }
            } else {
                throw new IllegalArgumentException("Length of argument 'appends' must be even.");
            }
        }
        List maps = this.source.getExtraParams(this.data, this.st);
        if (maps != null) {
            for (Pair pair : (List<Pair>) maps) {
                put((String) pair.first, pair.second);
            }
        }
    }
}
