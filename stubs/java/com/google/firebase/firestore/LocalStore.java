// Stand-in for Cloud Firestore (part of the in-process replacement): the documents, kept in memory
// as {collection: {documentId: {field: value}}}. They are read at first use from the JSON file named
// by the system property freevpn.firestore.data (default stubs/data/firestore.json, relative to the
// working directory), and read again when that property names another file. Writes stay in memory
// and are never written back to the file. Whole numbers read as Long and others as Double, as
// Firestore gives them.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalStore {
    static final String DATA_PROPERTY = "freevpn.firestore.data";
    static final String DEFAULT_DATA = "stubs/data/firestore.json";

    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls()
            .create();
    static final Type FIELDS = new TypeToken<LinkedHashMap<String, Object>>() {
    }.getType();
    private static final Type ALL = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Object>>>>() {
    }.getType();

    private static String loadedPath;
    private static Map<String, LinkedHashMap<String, LinkedHashMap<String, Object>>> collections;

    private LocalStore() {
    }

    private static Map<String, LinkedHashMap<String, LinkedHashMap<String, Object>>> data() throws IOException {
        String path = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        // Changing the property drops every write made so far, since the new file replaces the
        // whole map.
        if (collections == null || !path.equals(loadedPath)) {
            collections = null;
            loadedPath = null;
            File file = new File(path);
            try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                Map<String, LinkedHashMap<String, LinkedHashMap<String, Object>>> read = GSON.fromJson(reader, ALL);
                collections = read != null ? read : new LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Object>>>();
            } catch (RuntimeException e) {
                throw new IOException("Firestore data file " + file.getAbsolutePath() + " is not valid JSON", e);
            }
            loadedPath = path;
        }
        return collections;
    }

    /** A copy of the document's fields, or null when it does not exist. */
    static synchronized Map<String, Object> get(String collection, String documentId) throws IOException {
        Map<String, LinkedHashMap<String, Object>> documents = data().get(collection);
        Map<String, Object> fields = documents != null ? documents.get(documentId) : null;
        return fields != null ? copy(fields) : null;
    }

    /** Copies of every document of the collection, by id, in file order then write order. */
    static synchronized List<Map.Entry<String, Map<String, Object>>> getAll(String collection) throws IOException {
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        Map<String, LinkedHashMap<String, Object>> documents = data().get(collection);
        if (documents != null) {
            for (Map.Entry<String, LinkedHashMap<String, Object>> entry : documents.entrySet()) {
                result.add(new java.util.AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>(
                        entry.getKey(), copy(entry.getValue())));
            }
        }
        return result;
    }

    /** Replaces the document with the fields of the given object (a Map or a plain object). */
    static synchronized void set(String collection, String documentId, Object value) throws IOException {
        // Values pass through JSON here, so a Date or other Firestore type becomes a plain string
        // or map, unlike Firestore, which keeps typed values.
        LinkedHashMap<String, Object> fields = GSON.fromJson(GSON.toJsonTree(value), FIELDS);
        Map<String, LinkedHashMap<String, LinkedHashMap<String, Object>>> all = data();
        LinkedHashMap<String, LinkedHashMap<String, Object>> documents = all.get(collection);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            all.put(collection, documents);
        }
        documents.put(documentId, fields != null ? fields : new LinkedHashMap<String, Object>());
    }

    private static Map<String, Object> copy(Map<String, Object> fields) {
        return GSON.fromJson(GSON.toJsonTree(fields), FIELDS);
    }
}
