/*
 * Collects named parts in the order they are added and, on build, turns them into a FileExporter
 * that streams the body: per part a boundary line, a Content-Disposition header, the headers the
 * mode adds, a blank line, the content and a line end, then the closing boundary. getMetadata
 * gives the matching Content-Type header. The boundary is made once per builder, so every body
 * built from one builder shares it.
 */
package multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.export.FileExporter;
import app.export.NameValuePair;
import app.http.header.BasicHeader;
import body.FileBody;

/**
 * Builds a multipart/form-data body (RFC 7578) from file parts and text fields; the built body
 * writes itself to a stream and names its Content-Type, boundary included.
 */
public class MultipartBuilder {

    private static final String CRLF = "\r\n";

    /**
     * A random UUID with its dashes removed, behind four hyphens; each part line puts two more
     * hyphens in front of it.
     */
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    /**
     * Each entry is {name, content}, where content is a FileBody or a String; writeTo tells them
     * apart with instanceof.
     */
    private final List<Object[]> parts = new ArrayList<>();
    private MultipartMode mode = MultipartMode.STRICT;

    public static MultipartBuilder create() {
        return new MultipartBuilder();
    }

    public MultipartBuilder setMode(MultipartMode mode) {
        this.mode = mode;
        return this;
    }

    public MultipartBuilder addPart(String name, FileBody body) {
        parts.add(new Object[]{name, body});
        return this;
    }

    public MultipartBuilder addTextBody(String name, String text) {
        parts.add(new Object[]{name, text});
        return this;
    }

    public FileExporter build() {
        // Copying the list and the mode makes the exporter keep them as they were at build time;
        // parts added or modes set later do not change it.
        final List<Object[]> body = new ArrayList<>(parts);
        final MultipartMode bodyMode = mode;
        return new FileExporter() {
            @Override
            public void writeTo(OutputStream out) throws IOException {
                for (Object[] part : body) {
                    String name = (String) part[0];
                    StringBuilder head = new StringBuilder("--").append(boundary).append(CRLF)
                            .append("Content-Disposition: form-data; name=\"").append(name).append('"');
                    if (part[1] instanceof FileBody) {
                        FileBody file = (FileBody) part[1];
                        head.append("; filename=\"").append(file.getFileName()).append('"').append(CRLF)
                                .append("Content-Type: ").append(file.getContentType().getMimeType()).append(CRLF);
                        if (bodyMode == MultipartMode.STRICT) {
                            head.append("Content-Transfer-Encoding: binary").append(CRLF);
                        }
                        // The header text is encoded as UTF-8, so a non-ASCII field or file name
                        // goes out as raw UTF-8 bytes.
                        out.write(head.append(CRLF).toString().getBytes(StandardCharsets.UTF_8));
                        file.writeTo(out);
                    } else {
                        head.append(CRLF);
                        if (bodyMode == MultipartMode.STRICT) {
                            head.append("Content-Type: text/plain; charset=UTF-8").append(CRLF)
                                    .append("Content-Transfer-Encoding: 8bit").append(CRLF);
                        }
                        out.write(head.append(CRLF).toString().getBytes(StandardCharsets.UTF_8));
                        out.write(((String) part[1]).getBytes(StandardCharsets.UTF_8));
                    }
                    // Ends the content with CRLF, so the next boundary line starts on a line of
                    // its own.
                    out.write(CRLF.getBytes(StandardCharsets.UTF_8));
                }
                // The closing delimiter has two trailing hyphens; with no parts the body is only
                // this line.
                out.write(("--" + boundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public NameValuePair getMetadata() {
                return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
            }
        };
    }
}
