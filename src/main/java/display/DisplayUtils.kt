/*
 * Display helpers that convert dp to pixels and measure the system bars for an activity. The
 * navigation bar height comes from subtracting the usable display size from the real physical
 * size. The axis for that subtraction is chosen from the screen rotation that getOrientation maps
 * to an Orientation value.
 */
package display

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Surface
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Scales by the horizontal physical dpi over 160 rather than by the logical density; for example,
 * 10 dp at an xdpi of 320 gives 20 px.
 */
internal fun Context.dpToPx(dp: Int): Int {
    //  Return a result rounded to the closest integer.
    return Math.round(dp * (this.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
}

private fun getDisplaySize(activity: Activity): Point {
    val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val size = Point()
    display.getSize(size)
    return size
}

private fun getRealDisplaySize(activity: Activity): Point {
    val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val size = Point()
    display.getRealSize(size)
    return size
}

internal fun Activity.getStatusBarHeight(): Int {
    var result: Int
    val rect = Rect()
    window.decorView.getWindowVisibleDisplayFrame(rect)
    // The visible frame starts below the status bar, so its top is the bar's height; a title or
    // action bar below it is not counted.
    val top = rect.top
    result = top
    return result
}

internal fun getRootView(activity: Activity?): ViewGroup? {
    if (activity != null && activity.window != null && activity.window.decorView != null) {
        return activity.window.decorView as ViewGroup
    }
    return null
}

internal fun Activity.getOrientation(): Orientation {
    val rotation = this.windowManager.defaultDisplay.rotation
    // Rotation 180 and any other value fall through to TOP.
    return when (rotation) {
        Surface.ROTATION_0 -> Orientation.BOTTOM
        Surface.ROTATION_90 -> Orientation.RIGHT
        Surface.ROTATION_270 -> Orientation.LEFT
        else -> Orientation.TOP
    }
}

internal fun Activity.getNavigationBarHeight(): Int {
    val realSize = getRealDisplaySize(this)
    val displaySize = getDisplaySize(this)
    val orientation =getOrientation()
    // In a sideways rotation the bar takes width rather than height; for example, a real width of
    // 2340 and a usable width of 2210 give 130.
    return if (orientation == Orientation.LEFT || orientation == Orientation.RIGHT) {
        realSize.x - displaySize.x
    } else {
        realSize.y - displaySize.y
    }
}
