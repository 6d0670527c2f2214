/*
 * Its single callback carries the country code as a plain string.
 */
package app.callback;

/**
 * Implemented by the server list: redraws its check marks when the selected server changes.
 */
public interface CountryListener {
    void newCountry(String code);
}
