/*
 * String-building helpers: some append to the caller's StringBuilder and return its whole
 * contents, others build a new string or builder.
 */
package app.reward;

import androidx.fragment.app.Fragment;

public final class StringConcatUtils {

    public static String appendClassName(Class type, StringBuilder stringBuilder, String str, String str2) {
        // The simple class name is written twice, once before str and once after, and str2 ends
        // it. String.class with " to " and "!" appends "String to String!" after any existing
        // content.
        stringBuilder.append(type.getSimpleName());
        stringBuilder.append(str);
        stringBuilder.append(type.getSimpleName());
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    public static String concatFragment(String str, Fragment value, String str3) {
        // Concatenation calls the fragment's toString; a null fragment becomes "null".
        return str + value + str3;
    }

    public static String appendIntAndString(StringBuilder stringBuilder, int value, String str) {
        stringBuilder.append(value);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderWith(String str, long lValue, String str2) {
        // Returns the builder rather than a string, so callers can keep appending.
        return new StringBuilder().append(str).append(lValue).append(str2);
    }

}
