/*
 * Appends str, c and str2 in that order: ("a", '=', "b") adds "a=b".
 */
package app.reward;

public final class StringBuilderUtil {
    public static void appendAll(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }
}
