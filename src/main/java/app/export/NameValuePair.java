/*
 * Name and value strings, returned by FileExporter as its metadata.
 */
package app.export;

public interface NameValuePair {
    String getName();
    String getValue();
}
