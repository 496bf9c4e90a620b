/*
 * Uploads files and text fields in one multipart POST through Volley. The constructor sums the
 * file sizes, adds one part per file and per text field to a MultipartBuilder in
 * browser-compatible mode, and builds the entity once. getBody writes that entity through
 * ProgressOutputStream so the ProgressListener sees the byte count and a percentage. The server's
 * reply is decoded as UTF-8 text and handed to the listener as a String.
 */
package com.evvato.amxremit.apiclient;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import body.FileBody;
import app.export.FileExporter;
import mimetype.ContentTypes;
import multipart.MultipartBuilder;
import multipart.MultipartMode;
import com.android.volley.NetworkResponse;
import app.common.StringUtils;

public abstract class MultipartUploadRequest extends Request {
    private final Map files;
    private final Map textParams;
    private final Response.Listener responseListener;
    /**
     * Sum of the file lengths in bytes, used as the 100% mark for progress; text fields and
     * multipart framing are not counted.
     */
    private long contentLength = 0;
    private final ProgressListener progressListener;
    MultipartBuilder multipartBuilder = MultipartBuilder.create();

    /**
     * Built once in the constructor, and read by both getBody and getBodyContentType, so the parts
     * are fixed at construction.
     */
    FileExporter entity;

    /**
     * @param url           The URL of the upload service at the remote server.
     * @param errorListener The {@link Response.ErrorListener} to notify when the error occurs
     * @param files         A map with parameter name as key and the file to upload as value
     * @param params        A map with parameter name as key and the text to send as value
     */

    public MultipartUploadRequest(String url, Response.ErrorListener errorListener, Response.Listener listener, Map files, Map params, ProgressListener progressListener) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, url, errorListener);
        this.responseListener = listener;
        this.files = files;
        this.textParams = params;
        this.progressListener = progressListener;
        // A null files map leaves contentLength at 0, which turns progress callbacks off; entries
        // with a null file are skipped.
        if (files != null) {
            Iterator iterator = files.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, File> pair = (Map.Entry) iterator.next();
                if (pair.getValue() != null) {
                    contentLength += pair.getValue().length();
                }
            }
        }
        multipartBuilder.setMode(MultipartMode.BROWSER_COMPATIBLE);
        // addParts must run before build, because the entity only contains the parts added by
        // then.
        addParts();
        entity = multipartBuilder.build();
    }


    private void addParts() {

        if (files != null) {
            Iterator iterator = files.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, File> pair = (Map.Entry) iterator.next();
                if (pair.getValue() != null) {
                    // The content type is chosen from the path text. A path containing ".mp4"
                    // anywhere is sent as video/mp4 and one containing ".pdf" as application/pdf.
                    // Any other file goes as image/gif, so "/x/scan.png" is sent as image/gif.
                    if (pair.getValue().getAbsolutePath().contains(".mp4")) {
                        multipartBuilder.addPart(pair.getKey(), new FileBody(pair.getValue(), ContentTypes.fromMimeType("video/mp4"), pair.getValue().getName()));
                    } else if (pair.getValue().getAbsolutePath().contains(".pdf")) {
                        multipartBuilder.addPart(pair.getKey(), new FileBody(pair.getValue(), ContentTypes.fromMimeType("application/pdf"), pair.getValue().getName()));
                    } else {
                        multipartBuilder.addPart(pair.getKey(), new FileBody(pair.getValue(), ContentTypes.fromMimeType("image/gif"), pair.getValue().getName()));
                    }


                }
            }
        }
        if (textParams != null) {
            Iterator iterator = textParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry) iterator.next();
                // Values that StringUtils.isEmpty accepts are sent as empty strings, so the field
                // is still present in the body.
                multipartBuilder.addTextBody(pair.getKey(), StringUtils.isEmpty(pair.getValue()) ? "" : pair.getValue());
            }
        }
    }

    @Override
    public byte[] getBody() {
        // The whole body is rendered into memory on each call, so progress tracks writing into
        // this buffer, not the network transfer.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            ProgressOutputStream fileEntityProgress = new ProgressOutputStream(buffer, contentLength, this.progressListener);
            entity.writeTo(fileEntityProgress);
        } catch (IOException e) {
            // On a write failure the error is logged and whatever bytes were buffered so far are
            // returned.
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
        }
        return buffer.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Taken from the built entity so the declared type matches the body getBody writes.
        return entity.getMetadata().getValue();
    }

    ;

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The reply is decoded as UTF-8, with the platform default charset as the fallback if
            // that charset is unsupported.
            parsed = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            parsed = new String(response.data);
        }
        return Response.success(parsed, getCacheEntry());
    }

    protected void deliverString(String response) {
        responseListener.onResponse(response);
    }

    ;

    @Override
    protected void deliverResponse(Object response) {
        deliverString((String) response);
    }

    /**
     * Passes every write through to the wrapped stream, then reports the running byte count and
     * its percentage of total to the listener.
     */
    public static class ProgressOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;
        private long total;

        public ProgressOutputStream(OutputStream out, long total, ProgressListener listener) {
            super(out);
            this.total = total;
            this.listener = listener;
            this.transferred = 0;
        }

        @Override
        public void write(byte[] buffer, int offset, int length) throws IOException {
            out.write(buffer, offset, length);
            // With no listener, or a total of 0 or less, nothing is counted or reported, which
            // also avoids dividing by zero.
            if (listener != null && total > 0) {
                // Example: with total 2048, two writes of 512 report 25 and then 50. Multiplying
                // by 100 before dividing keeps integer division from rounding small fractions to
                // 0.
                transferred += length;
                // progress as a percentage (0-100)
                listener.onProgress(transferred, (int) ((transferred * 100) / total));
            }
        }

        @Override
        public void write(int oneByte) throws IOException {
            // Single-byte writes advance the count by one each time and report in the same way.
            out.write(oneByte);
            if (listener != null && total > 0) {
                transferred++;
                // progress as a percentage (0-100)
                listener.onProgress(transferred, (int) ((transferred * 100) / total));
            }
        }

    }

    /**
     * Receives the bytes written so far and the integer percentage of the summed file lengths.
     */
    public interface ProgressListener {
        public void onProgress(long transferred, int progress);
    }
}
