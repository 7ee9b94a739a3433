/*
 * Holds one shared JsonTokenReader.Names for the keys nm, c, o, tr and hd, created when the class
 * is initialized.
 */
package app.reward;

public class JsonTokenNames {
    public static final JsonTokenReader.Names TOKENS = ((JsonTokenReader.Names) null).of("nm", "c", "o", "tr", "hd");
}
