// Stand-in for MoEngage's inbox media type (not served by any registry).
package com.moengage.inbox.core.model;

public enum MediaType {
    IMAGE,
    GIF,
    VIDEO,
    AUDIO
}
