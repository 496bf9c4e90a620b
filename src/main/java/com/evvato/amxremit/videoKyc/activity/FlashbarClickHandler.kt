/*
 * Handles the front-capture confirmation bar. The positive button returns the front image with
 * result 5555 and closes the activity; the negative one only allows the bar to appear again.
 */
package com.evvato.amxremit.videoKyc.activity

import android.content.Intent

import com.evvato.amxremit.interfaces.FlashbarButtonClickListener

class FlashbarClickHandler(

    private val activity: CameraCaptureAutoDetectActivity,
    private val intent: Intent

) : FlashbarButtonClickListener {

    override fun onPositiveBtnClicked() {
        activity.setResultShown(false)
        intent.putExtra("BITMAP_IMAGE", activity.frontBitmapImage)
        activity.setResult(5555, intent)
        activity.finish()
    }

    override fun onNegativeBtnClicked() {
        activity.setResultShown(false)
    }
}
