package json.gson;

import e.f.e.a0;
import e.f.e.k_2;

import j.f0;
import j.i0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.b0;
import m.h_2;

/**
 * A {@linkplain m.h_2.a converter factory} which uses Gson to read and
 * write JSON.
 * <p>
 * This class does not do any sort of validation of the response beyond
 * what is necessary to convert it from its stream of data to an object.
 */
public final class GsonConverterFactory extends h_2.a {
    public final k_2 gson;

    /**
     * Create an instance using `gson` for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will
     * use UTF-8.
     */
    public GsonConverterFactory(k_2 gson) {
        this.gson = gson;
    }

    /**
     * Builds the converter for request bodies. Only the type is used; the annotations and the last
     * argument are ignored.
     */
    @Override public h_2<?, f0> a(Type type,
                                  Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                  b0 retrofit) {
        a0<?> adapter = gson.b(new e.f.e.e0.a<>(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * Builds the converter for response bodies, resolving the adapter for the type the same way as
     * for requests.
     */
    @Override public h_2<i0, ?> b(Type type,
                                  Annotation[] annotations, b0 retrofit) {
        a0<?> adapter = gson.b(new e.f.e.e0.a<>(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
