/*
 * Captures one civil ID photo for a video-KYC page. onCreate reads the image type, the Page and
 * the language flag, turns to the front lens when the page asks for it, plays the page's audio
 * prompt and starts the camera. Pressing capture fires the camera's FrameCallback, which stops the
 * camera, decodes the JPEG bytes and hands the bitmap to saveCapturedImage. That method writes the
 * image to the cache directory, wraps the file in a BitmapImageModel and finishes with result 5555
 * for FRONT or BACK.
 */
package com.evvato.amxremit.videoKyc.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.CameraBinding3
import com.evvato.amxremit.widgets.cameraview.FrameCallback
import com.evvato.amxremit.widgets.cameraview.CameraFacing
import com.evvato.amxremit.R
import com.evvato.amxremit.videoKyc.model.BitmapImageModel
import com.evvato.amxremit.videoKyc.model.Page
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CameraCaptureActivity : AppCompatActivity() {
    private var  imageType: String? = null
    private var  page: Page? = null
    private var  isArabic = false
    private var  isFront = false
    private lateinit var mBinding: CameraBinding3


    fun saveCapturedImage(bitmap: Bitmap) {
        val IMAGE_NAME: String?
        if (imageType != null && imageType.equals("FRONT")) {
            IMAGE_NAME = "CIVILID_FRONT"
        } else {
            IMAGE_NAME = if (imageType != null && imageType.equals("BACK")) {
                "CIVILID_BACK"
            } else {
                null
            }
        }
        val file = File(cacheDir, IMAGE_NAME)
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        // Quality 50 on the 0–100 JPEG scale keeps the file small. The bytes are built in memory
        // first and then written in a single call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        val bitmapData = bos.toByteArray()
        val fos = FileOutputStream(file)
        fos.write(bitmapData)
        fos.flush()
        fos.close()
        val bitmapImageModel = BitmapImageModel()
        bitmapImageModel.setBitmapFile(file)
        val returnIntent = Intent()
        returnIntent.putExtra("BITMAP_IMAGE", bitmapImageModel)

        // Both sides return the same result code, so the caller tells them apart by the type it
        // launched with. For any other type no result is set and the activity is not finished
        // here.
        if (imageType != null && imageType.equals("FRONT")) {
            setResult(5555, returnIntent)
            finish()
        } else if (imageType != null && imageType.equals("BACK")) {
            setResult(5555, returnIntent)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_capture)
        imageType = intent.extras!!.getString("IMAGE_TYPE")
        // The Page extra is required; the cast throws if it is missing.
        page = intent.getSerializableExtra("INTERVIEW_QUESTION_MODEL") as Page
        isArabic = intent.extras!!.getBoolean("isArabic")
        isFront = intent.extras!!.getBoolean("isFront")

        // A cameraside value of "F" selects the front lens and hides the overlay; any other value
        // keeps the camera's default facing.
        if (page != null && page!!.cameraside != null && page!!.cameraside.equals("F")) {
            mBinding.cameraView.setFacing(CameraFacing.FRONT)
            mBinding.overlayView.setVisibility(View.GONE)
        }

        mBinding.cameraView.start()

        val audioFile: String
        if (isArabic) {
            // isArabic picks the Arabic or English audio path for the prompt.
            audioFile = if (page!!.audioFileAr != null) page!!.audioFileAr else ""
        } else {
            audioFile = if (page!!.audioFileEn != null) page!!.audioFileEn else ""
        }
        val mediaPlayer = MediaPlayer()
        // Any failure to load or play the prompt is caught and printed, so the camera screen still
        // opens without audio.
        try {
            mediaPlayer.setDataSource(audioFile)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mBinding.captureButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mBinding.cameraView.captureImage()
            }
        })


        mBinding.cameraView.addCallback(object : FrameCallback() {
            override fun onPictureTaken(bytes: ByteArray?) {
                super.onPictureTaken(bytes)
                // The camera is stopped before decoding, so no more frames arrive while the file
                // is written. decodeByteArray returns null for bytes it cannot decode.
                mBinding.cameraView.stop()
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
                saveCapturedImage(bitmap!!)
            }
        })
    }
}
