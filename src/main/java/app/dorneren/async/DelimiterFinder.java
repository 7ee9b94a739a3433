/*
 * Kotlin two-argument function object for text splitting. It takes a character sequence and a
 * start index, finds the next position of any stored delimiter char with the stored case rule, and
 * returns that index paired with length 1, or null when the search finds none.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class DelimiterFinder extends Lambda implements Function2 {
    public final char[] $delimiters;
    public final boolean $ignoreCase;

    @Override
    public Object invoke(Object receiver, Object startIndex) {
        CharSequence charSequence = (CharSequence) receiver;
        int intValue = ((Number) startIndex).intValue();
        Intrinsics.checkNotNullParameter(charSequence, "$this$$receiver");
        int index = StringSearch.indexOfAny(charSequence, this.$delimiters, intValue, this.$ignoreCase);
        if (index < 0) {
            return null;
        }
        // The length is fixed at 1 because each delimiter is a single char.
        return new Pair(Integer.valueOf(index), 1);
    }

    public DelimiterFinder(char[] delimiters, boolean ignoreCase) {
        super(2);
        this.$delimiters = delimiters;
        this.$ignoreCase = ignoreCase;
    }
}
