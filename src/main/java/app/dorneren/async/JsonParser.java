/*
 * Turns one JSON object, read with a ParseContext, into a ParsedItem, or throws JSONException.
 */
package app.dorneren.async;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    ParsedItem parse(ParseContext context, JSONObject jSONObject) throws JSONException;
}
