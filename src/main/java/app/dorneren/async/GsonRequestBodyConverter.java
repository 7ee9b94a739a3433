/*
 * Turns a value into an HTTP request body by writing it with the Gson TypeAdapter through a UTF-8
 * OutputStreamWriter, then passing the collected output and the application/json UTF-8 media type
 * to iv1.create.
 */
package app.dorneren.async;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements eu {

    public static final p71 MEDIA_TYPE = p71.b("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;

    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ki buffer = new ki();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new li(buffer), UTF_8);
        cy0 jsonWriter = this.gson.h(outputStreamWriter);
        // The cast is unchecked, so a value of the wrong type only fails inside the adapter.
        this.adapter.c(jsonWriter, (T) value);
        jsonWriter.close();
        return iv1.create(MEDIA_TYPE, buffer.X());
    }
}
