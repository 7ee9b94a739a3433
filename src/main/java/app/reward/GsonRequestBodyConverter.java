/*
 * Turns a value into an OkHttp RequestBody by serialising it as JSON through a Gson TypeAdapter
 * into an in-memory buffer. The body is tagged "application/json; charset=UTF-8".
 */
package app.reward;

import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GsonRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // gson.newJsonWriter applies this Gson's settings to the output. Closing the JsonWriter
        // closes the OutputStreamWriter under it, which flushes the remaining UTF-8 bytes into the
        // buffer before the body is created.
        Writer writer = new OutputStreamWriter(new lb(buffer), UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        // The cast is unchecked, so a value of the wrong type fails inside adapter.write rather
        // than here.
        this.adapter.write(jsonWriter, (T) value);
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.H());
    }
}
