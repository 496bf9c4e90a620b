// Stand-in for MoEngage's inbox media content (not served by any registry).
package com.moengage.inbox.core.model;

public class MediaContent {
    private final MediaType mediaType;
    private final String url;

    public MediaContent(MediaType mediaType, String url) {
        this.mediaType = mediaType;
        this.url = url;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getUrl() {
        return url;
    }
}
