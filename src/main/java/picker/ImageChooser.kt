/*
 * chooseImage opens one chooser built on the gallery pick with the camera capture offered beside
 * it, and getBitmapFromResult, fed the arguments of onActivityResult, turns the answer into a
 * Bitmap. The two share only the fixed cache file, which is cleared before each new chooser opens.
 */
package picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Lets the user take a picture with the camera or pick one from the gallery, in one system chooser,
 * and turns the result into a Bitmap. The camera writes to a file in the cache directory handed
 * over as a content URI of the app's FileProvider, which the camera app is granted to write.
 */
object ImageChooser {
    /** The request code of the chooser; other results are not the chooser's. */
    const val REQUEST_CODE = 7342
    private const val CAMERA_FILE = "image_chooser_capture.jpg"

    @JvmStatic
    fun chooseImage(activity: Activity, title: String) {
        val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pick.type = "image/*"
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val output = cameraFile(activity)
        // Deleting first means getBitmapFromResult finds a non-empty file only when this camera
        // run wrote one; otherwise a gallery result without a URI could return an older photo.
        output.delete()
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the cache file, so the authority must match the declared provider.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.packageName + ".com.evvato.amxremit.provider", output))
        val chooser = Intent.createChooser(pick, title)
        // EXTRA_INITIAL_INTENTS puts the camera in front of the gallery apps in the same chooser.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
        activity.startActivityForResult(chooser, REQUEST_CODE)
    }

    /**
     * The chosen picture, or null when the result is not the chooser's, was cancelled or holds no
     * readable image. A gallery pick comes back as a content URI; a camera shot is read from the
     * output file, or from the thumbnail in the result when the camera app wrote no file.
     */
    @JvmStatic
    fun getBitmapFromResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?): Bitmap? {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return null
        val uri = data?.data
        if (uri != null) {
            // use closes the stream after decoding; a null stream or data that cannot be decoded
            // gives null.
            return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        val output = cameraFile(context)
        if (output.exists() && output.length() > 0) {
            return BitmapFactory.decodeFile(output.absolutePath)
        }
        // The small thumbnail is the last resort, reached only when there is no URI and the output
        // file is missing or empty.
        @Suppress("DEPRECATION")
        return data?.extras?.get("data") as? Bitmap
    }

    private fun cameraFile(context: Context) = File(context.cacheDir, CAMERA_FILE)
}
