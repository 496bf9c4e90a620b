package model

import types.MediaType

/** The media of a stored inbox message. */
data class InboxImage(val mediaType: MediaType, val url: String)
