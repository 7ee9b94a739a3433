/*
 * Small static helpers: fixed mappings from small integers and from letter codes, and shortcuts
 * that append to a StringBuilder and pass the result on.
 */
package app.dorneren.async;

import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.google.android.gms.measurement.internal.zzfr;

import java.util.Objects;

/**
 * 通用工具
 */
public final class CommonUtils {

    /**
     * Maps 1→1, 2→0, 3→3 and 4→2; any other input reaches throw null, which raises a
     * NullPointerException.
     */
    public static int mapIndex(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 0;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 2;
        }
        throw null;
    }

    /**
     * Uses the runtime class of source, not the declared type, and returns the builder's whole
     * contents, so any text already in sb2 is kept.
     */
    public static String appendClassName(ClassNameSource source, StringBuilder sb2) {
        sb2.append(source.getClass().getName());
        return sb2.toString();
    }

    public static void logInfo(zzfr service, String str) {
        service.zzay().zzj().zza(str);
    }

    /**
     * The adapter logs the builder's full contents, including anything appended before this call.
     */
    public static void appendAndLog(StringBuilder sb2, String str, ByteDanceMediationAdapter adapter) {
        sb2.append(str);
        adapter.log(sb2.toString());
    }

    /**
     * Exact, case-sensitive match of L, M, Q and H to 1 through 4; null throws
     * NullPointerException, and any other text throws IllegalArgumentException.
     */
    public static int parseErrorLevel(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("L")) {
            return 1;
        } else if (str.equals("M")) {
            return 2;
        } else if (str.equals("Q")) {
            return 3;
        } else if (str.equals("H")) {
            return 4;
        } else {
            throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(str));
        }
    }

}
