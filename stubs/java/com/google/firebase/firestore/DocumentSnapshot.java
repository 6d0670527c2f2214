// Stand-in for Cloud Firestore: a read document of the in-process store. getData() is null for a
// missing document; field paths in get() may be dotted ("a.b"); toObject maps the fields onto a
// class with Gson.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data != null ? LocalStore.GSON.<Map<String, Object>>fromJson(LocalStore.GSON.toJsonTree(data), LocalStore.FIELDS) : null;
    }

    /**
     * An empty segment, as in "a..b", just looks up an empty key here; Firestore throws
     * IllegalArgumentException for it.
     */
    public Object get(String field) {
        Object value = data;
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    public String getString(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a String");
        }
        return (String) value;
    }

    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        return LocalStore.GSON.fromJson(LocalStore.GSON.toJsonTree(data), valueType);
    }
}
