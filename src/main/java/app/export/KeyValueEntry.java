/*
 * Declares only getters for a name string and a value string, mirroring NameValuePair.
 */
package app.export;

public interface KeyValueEntry {
    String getName();
    String getValue();
}
