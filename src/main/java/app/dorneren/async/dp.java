/*
 * Encodes a string as a Code 128 barcode and returns it as a row of booleans. i checks the input,
 * then picks code set A, B or C at each position with help from m. It emits a start code or switch
 * code each time the set changes, then each symbol value. Next come a weighted checksum modulo 103
 * and the stop pattern.
 */
package app.dorneren.async;

import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.Map;

public final class dp extends ij {
   // Classifies the input at start: 1 = no digit, 2 = a single digit, 3 = two digits, 4 = FNC1
   public static int m(CharSequence s, int start) {
      int length = s.length();
      if (start >= length) return 1;
      char c = s.charAt(start);
      if (c == 'ñ') return 4;
      if (c < '0' || c > '9') return 1;
      start++;
      if (start >= length) return 2;
      c = s.charAt(start);
      if (c < '0' || c > '9') return 2;
      return 3;
   }

   @Override
   public uf f(String contents, ce format, int width, int height, Map<w60, ?> hints) throws WriterException {
      // Accepts only CODE_128; all rendering is left to the parent class.
      if (format != ce.CODE_128) {
         throw new IllegalArgumentException("Can only encode CODE_128, but got " + format);
      }
      return super.f(contents, format, width, height, hints);
   }

   @Override
   public boolean[] i(String contents) {
      int length = contents.length();
      // Allows 1 to 80 characters; empty input is rejected too.
      if (length <= 0 || length > 80) {
         throw new IllegalArgumentException("Contents length should be between 1 and 80 characters, but got " + length);
      }
      for (int i = 0; i < length; i++) {
         char charAt = contents.charAt(i);
         // Allows ASCII up to 127 plus the four function characters 241 to 244.
         if (charAt != 241 && charAt != 242 && charAt != 243 && charAt != 244 && charAt > 127) {
            throw new IllegalArgumentException("Bad character in input: " + charAt);
         }
      }

      ArrayList<int[]> arrayList = new ArrayList<>();
      int cursor = 0, filteredCursor = 0, checksum = 0, weight = 1, code = 0;

      while (cursor < length) {
         int digitRun = m(contents, cursor);
         int nextCode;

         if (digitRun == 2) {
            nextCode = 100;
         } else if (digitRun == 1) {
            // Control characters below space select set A (101), and input stays in A while
            // characters sit below '`'. Everything else uses set B (100).
            nextCode = (cursor < contents.length() && (contents.charAt(cursor) < ' ' || (code == 101 && contents.charAt(cursor) < '`'))) ? 101 : 100;
         } else if (code != 99) {
            // While in set B, a digit pair leads to set C only if enough digits follow. For "123x"
            // the look-ahead finds a single digit, so B stays. For "1234x" the scan ends on a
            // non-digit, so C is chosen.
            if (code == 100) {
               if (digitRun == 4) {
                  nextCode = 100;
               } else {
                  int nextRun = m(contents, cursor + 2);
                  if (nextRun == 1 || nextRun == 2) nextCode = 100;
                  else if (nextRun == 4) {
                     nextCode = (m(contents, cursor + 3) == 3) ? 99 : 100;
                  } else {
                     // Skips over each further digit pair; a run that ends on one odd digit stays
                     // in B.
                     int endPos = cursor + 4;
                     while ((nextRun = m(contents, endPos)) == 3) {
                        endPos += 2;
                     }
                     nextCode = (nextRun == 2) ? 100 : 99;
                  }
               }
            } else {
               // From the start or set A, a leading FNC1 is skipped so the decision rests on the
               // characters after it.
               if (digitRun == 4) {
                  digitRun = m(contents, cursor + 1);
               }
               nextCode = (digitRun == 3) ? 99 : 100;
            }
         } else {
            nextCode = 99;
         }

         // A set change adds its own symbol without consuming input; the character is read on the
         // next pass.
         if (nextCode != code) {
            // The first switch emits a start code, later ones a code set change
            filteredCursor = (code == 0) ? (nextCode == 100 ? 104 : nextCode == 101 ? 103 : 105) : nextCode;
            code = nextCode;
         } else {
            switch (contents.charAt(cursor)) {
               case 'ñ': filteredCursor = 102; break;
               case 'ò': filteredCursor = 97; break;
               case 'ó': filteredCursor = 96; break;
               case 'ô': filteredCursor = (code == 101) ? code : 100; break;
               default:
                  // Set B value is char minus 32, so 'A' (65) becomes 33. In set A, negatives wrap
                  // by 96, so char 0 becomes 64.
                  if (code == 100) filteredCursor = contents.charAt(cursor) - ' ';
                  else if (code == 101) {
                     filteredCursor = contents.charAt(cursor) - ' ';
                     if (filteredCursor < 0) filteredCursor += 96;
                  } else {
                     // Set C packs two digits into one value from 0 to 99, hence the extra cursor
                     // step.
                     filteredCursor = Integer.parseInt(contents.substring(cursor, cursor + 2));
                     cursor++;
                  }
                  break;
            }
            cursor++;
         }

         arrayList.add(Code128Patterns.PATTERNS[filteredCursor]);
         checksum += filteredCursor * weight;
         // The start code and the first symbol after it both get weight 1. For "12" the checksum
         // is 105 + 12 = 117, and 117 mod 103 = 14.
         if (cursor != 0) weight++;
      }

      checksum %= 103;
      arrayList.add(Code128Patterns.PATTERNS[checksum]);
      arrayList.add(Code128Patterns.PATTERNS[106]);

      // The output length is the sum of every entry of every chosen pattern, including checksum
      // and stop.
      int totalPatternLength = 0;
      for (int[] ints : arrayList) {
         for (int anInt : ints) totalPatternLength += anInt;
      }

      boolean[] result = new boolean[totalPatternLength];
      int offset = 0;
      for (int[] ints : arrayList) {
         offset += ij.g(result, offset, ints, true);
      }
      return result;
   }
}
