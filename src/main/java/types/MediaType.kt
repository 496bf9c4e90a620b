/*
 * Four media kinds a message may carry: image, GIF, video, audio.
 */
package types

/** The kind of media attached to an inbox message. */
enum class MediaType {
    IMAGE,
    GIF,
    VIDEO,
    AUDIO
}
