/*
 * The four screen edges; the enum is internal, so only code in this module can use it.
 */
package display

/**
 * The screen edge the navigation bar sits on, from the display rotation.
 */
internal enum class Orientation {
    TOP, BOTTOM, LEFT, RIGHT
}
