/*
 * Keeps a file together with the name and media type it is sent under. writeTo streams the file's
 * bytes into a caller's output without loading the whole file into memory.
 */
package body;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mimetype.ContentTypes;

/**
 * A file sent as one part of a multipart body, under the given file name and media type.
 */
public class FileBody {

    private final File file;
    private final ContentTypes contentType;
    private final String fileName;

    public FileBody(File file, ContentTypes contentType, String fileName) {
        this.file = file;
        this.contentType = contentType;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public ContentTypes getContentType() {
        return contentType;
    }

    /** Copies the file's bytes to the stream. */
    public void writeTo(OutputStream out) throws IOException {
        // Try-with-resources closes the file stream even when reading or writing fails. The output
        // stream is not closed; it belongs to the caller.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            // Only the bytes read on each pass are written, because the last read can fill just
            // part of the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
