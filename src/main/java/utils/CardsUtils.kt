/*
 * Static helpers the cards code uses for request ids, screen size and orientation, and GIF
 * detection. The SDK switch is read through SdkStateHelper.
 */
package utils

import analytics.data.Dimension
import analytics.data.SdkInstance
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import state.SdkStateHelper
import java.util.UUID

/**
 * Helpers of the cards module.
 */
object CardsUtils {

    /** A new id for one request, so that the server can tell retries apart. */
    @JvmStatic
    fun generateRequestId(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun getScreenDimension(context: Context): Dimension {
        val metrics = context.resources.displayMetrics
        // Width and height in pixels as the resources report them now, so the two swap when the
        // device turns.
        return Dimension(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * For positive values this rounds to the nearest pixel. For example, 10 dp at density 2.75
     * gives 27.5, plus 0.5 is 28.0, which truncates to 28.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Double): Int =
        (dp * context.resources.displayMetrics.density + 0.5).toInt()

    /** A large or extra-large screen counts as a tablet. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Whether the address names a GIF (by its extension, before any query). */
    @JvmStatic
    fun isGif(url: String): Boolean =
        url.substringBefore('?').substringBefore('#').endsWith(".gif", ignoreCase = true)

    /** Animated images are decoded from Android 9 on. */
    @JvmStatic
    fun isGifSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /**
     * Delegates to SdkStateHelper, so the cards code sees the same remote and local switches as
     * the rest of the SDK.
     */
    @JvmStatic
    fun isSdkEnabled(context: Context, sdkInstance: SdkInstance): Boolean =
        SdkStateHelper.isSdkEnabled(context, sdkInstance)
}
