/*
 * Holds one shared Options value built from six short query key strings.
 */
package app.reward;

public class QueryKeys {

    public static final OptionsBuilder.Options queryKeys = ((OptionsBuilder.Options) null).of("s", "e", "o", "nm", "m", "hd");
}
