/*
 * Chosen with MultipartBuilder.setMode, which starts at STRICT; file parts get a
 * Content-Transfer-Encoding header only in STRICT.
 */
package multipart;

/**
 * How the part headers of a multipart body are written: STRICT gives text parts their own
 * Content-Type, BROWSER_COMPATIBLE writes only what a browser sends (the disposition, and the
 * content type of files).
 */
public enum MultipartMode {
    STRICT,
    BROWSER_COMPATIBLE
}
