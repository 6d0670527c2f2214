/*
 * Turns a response body into a value by running the type adapter over a character reader of that
 * body. The reader is built once from the body's source and its content-type charset and then
 * stored back on the body. It is wrapped in a JSON reader, the whole document must be consumed,
 * and the body is closed afterwards.
 */
package json.gson;

import e.f.e.a0;
import e.f.e.k_2;
import e.f.e.r;

import j.i0;
import j.x;

import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import m.h_2;

public final class GsonResponseBodyConverter<T> implements h_2 {
    public final k_2 gson;
    public final a0<T> adapter;

    public GsonResponseBodyConverter(k_2 gson, a0<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public Object a(Object value) {
        i0 responseBody = (i0) value;
        k_2 gson = this.gson;
        // The body's char stream is created once and cached on it; it decodes with the
        // content type's charset, or UTF-8 when none is usable.
        Reader reader = responseBody.b;
        if (reader == null) {
            k.h_2 source = responseBody.c();
            x contentType = responseBody.b();
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                try {
                    String charsetName = contentType.c;
                    if (charsetName != null) {
                        // Charset.forName also throws IllegalCharsetNameException, a subclass of
                        // IllegalArgumentException, for a malformed name, so the same catch covers
                        // that case.
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException ignored) {
                    // Unsupported charset: keep UTF-8.
                }
            }
            reader = new i0.a(source, charset);
            responseBody.b = reader;
        }
        e.f.e.f0.a jsonReader = new e.f.e.f0.a(reader);
        jsonReader.c = gson.k;
        Object result;
        try {
            result = adapter.read(jsonReader);
            // Trailing content raises an error instead of being ignored. For example, a body of
            // "{}{}" leaves a second object after the first is read.
            if (jsonReader.x() != e.f.e.f0.b.END_DOCUMENT) {
                throw new r("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            responseBody.close();
        }
        return result;
    }
}
