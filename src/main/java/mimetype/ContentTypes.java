/*
 * Wraps a media-type string for a multipart part. The factory does no checking, so the string is
 * used exactly as given, and toString returns it unchanged.
 */
package mimetype;

/**
 * The media type of a multipart body part, e.g. "image/gif" or "application/pdf".
 */
public final class ContentTypes {

    private final String mimeType;

    private ContentTypes(String mimeType) {
        this.mimeType = mimeType;
    }

    public static ContentTypes fromMimeType(String mimeType) {
        return new ContentTypes(mimeType);
    }

    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String toString() {
        return mimeType;
    }
}
