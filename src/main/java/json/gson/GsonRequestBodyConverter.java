/*
 * Serializes an outgoing value to JSON with the type adapter chosen for its declared type. The
 * value is written into an in-memory buffer, and the buffer's contents are wrapped as a request
 * body tagged with the JSON UTF-8 media type.
 */
package json.gson;

import e.f.e.a0;
import e.f.e.f0.c_2;
import e.f.e.k_2;

import j.d0;
import j.x;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import k.e_2;
import k.f_2;

import m.h_2;

public final class GsonRequestBodyConverter<T> implements h_2 {
    public static final x MEDIA_TYPE = x.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final k_2 gson;
    public final a0<T> adapter;

    public GsonRequestBodyConverter(k_2 gson, a0<T> adapter) {

        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public Object a(Object value) {
        f_2 buffer = new f_2();
        // The characters are encoded as UTF-8 to match the charset declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(new e_2(buffer), UTF_8);
        c_2 jsonWriter = gson.d(writer);
        adapter.write(jsonWriter, (T) value);
        // Close the writer before taking the buffer's contents, so that characters still held by
        // the writer chain reach the buffer.
        jsonWriter.close();
        return new d0(MEDIA_TYPE, buffer.h());
    }
}
