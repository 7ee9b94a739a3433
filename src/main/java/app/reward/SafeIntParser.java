/*
 * Converts decimal text to an Integer, building the value as a negative number so
 * Integer.MIN_VALUE fits, and gives null for empty text, a lone sign, a non-digit or overflow.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;

public class SafeIntParser extends BaseParser {

    // Parses a decimal int, returning null when the text is not a valid int.
    public static final Integer parseIntOrNull(String $this$toIntOrNull) {
        Intrinsics.checkRadix(10);
        int length = $this$toIntOrNull.length();
        if (length != 0) {
            int result = 0;
            char firstChar = $this$toIntOrNull.charAt(0);
            int firstCompare = Intrinsics.compare(firstChar, 48);
            // Negative bound: -Integer.MAX_VALUE for unsigned or '+' text, Integer.MIN_VALUE once
            // a '-' is seen.
            int limit = -2147483647;
            int index = 1;
            boolean isNegative;
            if (firstCompare < 0) {
                if (length == 1) {
                    return null;
                }
                if (firstChar == '-') {
                    limit = Integer.MIN_VALUE;
                    isNegative = true;
                } else {
                    if (firstChar != '+') {
                        return null;
                    }
                    isNegative = false;
                }
            } else {
                index = 0;
                isNegative = false;
            }
            // Coarse first bound; once result drops below it, the exact limit / 10 replaces it and
            // is checked, so that division runs at most once.
            int limitBeforeMul = -59652323;
            while (true) {
                if (index >= length) {
                    return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
                }
                int next = index + 1;
                int digit = Character.digit((int) $this$toIntOrNull.charAt(index), 10);
                if (digit < 0) {
                    break;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        break;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        break;
                    }
                }
                int multiplied = result * 10;
                // For "2147483648": -214748364 times 10 is -2147483640, below limit + 8 =
                // -2147483639, so null; with a leading '-' the limit is MIN_VALUE, the test passes
                // and -2147483648 results.
                if (multiplied < limit + digit) {
                    break;
                }
                result = multiplied - digit;
                index = next;
            }
        }
        return null;
    }
}
