/*
 * Holds the JSON option set for the keys "nm", "hd" and "it", built once.
 */
package app.dorneren.async;

public class PetJsonKeys {
    public static final JsonSupport.Options JSON_KEYS = JsonSupport.Options.of("nm", "hd", "it");
}
