/*
 * Implementations write their content to a given stream and supply NameValuePair metadata.
 */
package app.export;

import java.io.IOException;
import java.io.OutputStream;

public interface FileExporter {

    void writeTo(OutputStream out) throws IOException;

    NameValuePair getMetadata();
}
