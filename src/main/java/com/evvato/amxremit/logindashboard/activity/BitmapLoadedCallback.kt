/*
 * Takes a loaded bitmap and shares it as an image file through the PreLoginActivity helpers. When
 * a route is selected, it first stacks the screenshot, a capture of the step list and the
 * fingerprint icon into one image. The content view is made visible before any check, and a null
 * bitmap stops there.
 */
package com.evvato.amxremit.logindashboard.activity

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageBlurHelper
import java.io.IOException

/**
 * Implements Function1 so the activity can pass it wherever a (Bitmap?) -> Unit callback is
 * expected.
 */
internal class BitmapLoadedCallback(private val activity: PreLoginActivity) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        onBitmapLoaded(bitmap)
    }

    fun onBitmapLoaded(bitmap: Bitmap?) {
        // The content is shown even when the bitmap is null, and nothing is shared in that case.
        activity.binding.content.setVisibility(View.VISIBLE)
        bitmap?.let { bmp ->
            activity.screenshot = bmp
            // viewModel!! throws if the activity has no view model by the time a bitmap arrives.
            if (activity.viewModel!!.routeSelected) {
                // Combines the screenshot, the captured list and the icon into one image before sharing
                val listView: RecyclerView = activity.binding.stepList
                val recyclerBitmap = activity.captureRecyclerView(listView)
                val logoBitmap =
                    ImageBlurHelper.drawableToBitmap(activity.viewModel?.fingerprintIcon?.get())
                // Offset of 20 passed to stackBitmaps along with the three images.
                val topOffset = 20
                val stackedBitmap =
                    activity.stackBitmaps(
                        activity.screenshot,
                        recyclerBitmap!!,
                        logoBitmap!!,
                        topOffset
                    )
                // A null stacked image skips saving and sharing without any message.
                stackedBitmap?.let { combined ->
                    try {
                        val file = activity.saveScreenshot(activity, combined)
                        activity.shareScreenshot(activity, file)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                try {
                    val file = activity.saveScreenshot(
                        activity,
                        activity.screenshot
                    )
                    activity.shareScreenshot(activity, file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
