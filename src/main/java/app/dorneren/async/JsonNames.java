package app.dorneren.async;

/**
 * Changing a name here changes which key the parser reads.
 */
public class JsonNames {
  // field names read by the parser
  public static final JsonFieldReader.Options NAMES = JsonFieldReader.Options.of(
      "nm", "c", "o", "tr", "hd");
}
