/*
 * Encodes text as a Codabar barcode in a boolean array, where true is a bar module and false a
 * space. The contents are first given matching start and stop guards. The output length is then
 * computed from the characters between the guards. Finally, each character's seven-element width
 * pattern from the reader's tables is expanded into modules, with a one-module gap between
 * characters.
 */
package app.dorneren.async;

import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.CodaBarReader;

public final class CodabarWriter extends OneDimensionalCodeWriter {

    public static final char[] START_END_GUARDS = {'A', 'B', 'C', 'D'};
    public static final char[] ALT_START_END_GUARDS = {'T', 'N', '*', 'E'};
    // Characters whose pattern takes ten modules instead of nine
    public static final char[] TEN_MODULE_CHARS = {'/', ':', '+', '.'};
    public static final char DEFAULT_GUARD = START_END_GUARDS[0];

    @Override
    public boolean[] encode(String contents) {
        // Inputs shorter than two characters cannot hold both guards, so default guards are added;
        // an empty string becomes just the two guards.
        if (contents.length() < 2) {
            contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
        } else {
            char first = Character.toUpperCase(contents.charAt(0));
            char last = Character.toUpperCase(contents.charAt(contents.length() - 1));
            boolean firstIsGuard = CodaBarReader.arrayContains(START_END_GUARDS, first);
            boolean lastIsGuard = CodaBarReader.arrayContains(START_END_GUARDS, last);
            boolean firstIsAltGuard = CodaBarReader.arrayContains(ALT_START_END_GUARDS, first);
            boolean lastIsAltGuard = CodaBarReader.arrayContains(ALT_START_END_GUARDS, last);
            // Both guards must come from the same set. A body with no guards gets default guards,
            // and a guard at only one end is rejected.
            if (firstIsGuard) {
                if (!lastIsGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(contents));
                }
            } else if (firstIsAltGuard) {
                if (!lastIsAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(contents));
                }
            } else {
                if (lastIsGuard || lastIsAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(contents));
                }
                contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
            }
        }
        // Starts at 20 for the two guard characters at ten modules each. Body digits, '-' and '$'
        // add nine each; the four wider symbols add ten each; anything else is rejected.
        int length = 20;
        for (int index = 1; index < contents.length() - 1; index++) {
            if (Character.isDigit(contents.charAt(index)) || contents.charAt(index) == '-' || contents.charAt(index) == '$') {
                length += 9;
            } else {
                if (!CodaBarReader.arrayContains(TEN_MODULE_CHARS, contents.charAt(index))) {
                    throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(index) + "'");
                }
                length += 10;
            }
        }
        // One gap module sits between each pair of adjacent characters. For example, body 12 with
        // default guards is A12A: 3 gaps + 20 + 9 + 9 = 41 entries.
        boolean[] result = new boolean[contents.length() - 1 + length];
        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            char c = Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                // Alternate guards are encoded as their standard counterparts
                if (c == '*') {
                    c = 'C';
                } else if (c == 'E') {
                    c = 'D';
                } else if (c == 'N') {
                    c = 'B';
                } else if (c == 'T') {
                    c = 'A';
                }
            }
            int code = 0;
            // Finds the character's seven-bit width pattern by a linear search of the reader's
            // alphabet table.
            for (int i = 0; i < CodaBarReader.ALPHABET.length; i++) {
                if (c == CodaBarReader.ALPHABET[i]) {
                    code = CodaBarReader.CHARACTER_ENCODINGS[i];
                    break;
                }
            }
            int bit = 0;
            int counter = 0;
            boolean color = true;
            // A set bit makes the current bar or space two modules wide
            while (bit < 7) {
                result[position] = color;
                position++;
                // A clear bit, or a set bit already written twice, flips the colour and moves on
                // to the next bit, reading from bit 6 down. A pattern with two set bits therefore
                // writes 7 + 2 = 9 modules.
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color;
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // No gap is written after the stop guard.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
