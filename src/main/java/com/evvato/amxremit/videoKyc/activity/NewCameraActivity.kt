/*
 * Captures one civil ID photo. CAMERA_TYPE from the launching intent sets the hint text, and for
 * BOTH the isFront flag picks front or back wording. The camera then starts, and the capture
 * button fires the FrameCallback, which stops the camera, decodes the bytes and calls
 * saveCapturedImage. That method writes the JPEG to a cache file, wraps it in a BitmapImageModel
 * and returns it with a result code chosen by the camera type.
 */
package com.evvato.amxremit.videoKyc.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.CameraBinding
import com.evvato.amxremit.widgets.cameraview.FrameCallback
import com.evvato.amxremit.R
import com.evvato.amxremit.videoKyc.model.BitmapImageModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class NewCameraActivity : AppCompatActivity() {
    private var cameraType: String? = null
    private var isFront = false
    private lateinit var mBinding: CameraBinding


    fun saveCapturedImage(bitmap: Bitmap) {
        // A single fixed name for every type, so each capture overwrites the previous one. The
        // caller has to read the file before launching this screen again.
        val IMAGE_NAME = "civilId"
        val file = File(cacheDir, IMAGE_NAME)
        file.createNewFile()
        val bos = ByteArrayOutputStream()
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

        // BOTH returns 6666, FRONT and SINGLE both return 55555, and BACK returns 4444. A missing
        // or unknown type sets no result and does not finish. Because the safe-call equals on a
        // null type gives false, a null type falls through every branch.
        if (cameraType.equals("BOTH")) {
            setResult(6666, returnIntent)
            finish()
        } else if (cameraType.equals("FRONT")) {
            setResult(55555, returnIntent)
            finish()
        } else if (cameraType.equals("BACK")) {
            setResult(4444, returnIntent)
            finish()
        } else if (cameraType.equals("SINGLE")) {
            setResult(55555, returnIntent)
            finish()
        }

    }


    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_camera)
        // extras must be present or this line throws; a missing CAMERA_TYPE key only leaves the
        // type null.
        cameraType = intent.extras!!.getString("CAMERA_TYPE")
        isFront = intent.extras!!.getBoolean("isFront")

        // For example, BOTH with isFront false shows the back-page hint, and SINGLE hides the hint
        // entirely.
        if (cameraType.equals("BOTH")) {
            if (isFront) {
                mBinding.hintText.setText("Capture front page of Civil Id")
            } else {
                mBinding.hintText.setText("Capture back page of Civil Id")
            }
        } else if (cameraType.equals("FRONT")) {
            mBinding.hintText.setText("Capture front page of Civil Id")
        } else if (cameraType.equals("BACK")) {
            mBinding.hintText.setText("Capture back page of Civil Id")
        } else if (cameraType.equals("SINGLE")) {
            mBinding.hintText.setVisibility(View.GONE)
        }

        mBinding.cameraView.start()

        mBinding.captureFab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mBinding.cameraView.captureImage()
            }
        })


        mBinding.cameraView.addCallback(object : FrameCallback() {
            override fun onPictureTaken(bytes: ByteArray?) {
                super.onPictureTaken(bytes)
                mBinding.cameraView.stop()
                // decodeByteArray returns null for bytes it cannot decode, and the following
                // assertion then throws.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
                saveCapturedImage(bitmap!!)
            }
        })
    }


}
