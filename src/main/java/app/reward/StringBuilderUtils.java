package app.reward;

/**
 * Helper for appending number and text pairs to a {@link StringBuilder}.
 */
public final class StringBuilderUtils {

  /**
   * Appends two int/string pairs to the builder in order.
   */
  public static void appendFields(StringBuilder stringBuilder, int temp, String s, int grandTotal, String s1) {
    // The four values are appended with no separators. For example, 3, "x", 5, "y" gives "3x5y".
    stringBuilder
        .append(temp)
        .append(s)
        .append(grandTotal)
        .append(s1);
  }
}
