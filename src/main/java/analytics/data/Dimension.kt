package analytics.data

/**
 * A width and height in pixels.
 */
data class Dimension(val width: Int, val height: Int)
