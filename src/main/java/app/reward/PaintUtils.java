/*
 * Maps one-based cap type values to Android stroke caps and offers a helper that appends four
 * strings to a list in argument order.
 */
package app.reward;

import android.graphics.Paint;

import java.util.ArrayList;

public final class PaintUtils {
    public static Paint.Cap toPaintCap(final int n) {
        // Zero throws a NullPointerException. 1 gives BUTT, 2 gives ROUND, and any other value,
        // including negatives, gives SQUARE.
        if (n == 0) {
            throw null;
        }
        final int index = n - 1;
        if (index != 0) {
            if (index != 1) {
                return Paint.Cap.SQUARE;
            }
            return Paint.Cap.ROUND;
        }
        else {
            return Paint.Cap.BUTT;
        }
    }


    public static int[] capTypeValues() {
        // Asks IntEnumHelper for the values of a set with three members.
        return IntEnumHelper.values(3);
    }

    public static void addFourStrings(final ArrayList list, final String s, final String s2, final String s3, final String s4) {
        list.add(s);
        list.add(s2);
        list.add(s3);
        list.add(s4);
    }

}
