/*
 * Captures one side of an identity card from a live camera preview by sampling frames, running
 * on-device text recognition, and saving a frame once its text contains a keyword for that side.
 * Preview frames pass a busy flag onto a single-thread executor, which samples at most about one
 * frame per second. Each sampled frame is converted from NV21 to a Bitmap and handed to either the
 * HMS or the ML Kit recognizer. A keyword match queues a JPEG save on the same executor and
 * updates the screen. The back image then returns at once with result code 4444, while the front
 * image waits for a confirmation bar whose handler returns it with 5555. The destroyed flag, set
 * first in onDestroy, is checked at each hop so that late frames and callbacks leave released
 * views alone.
 */
package com.evvato.amxremit.videoKyc.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil

import com.evvato.amxremit.widgets.cameraview.SessionType
import app.databinding.CameraScreenBinding
import app.common.AppUtils

import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.videoKyc.model.BitmapImageModel
import com.evvato.amxremit.videoKyc.model.Page
import com.evvato.amxremit.widgets.cameraview.CameraFrame
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLLocalTextSetting
import com.huawei.hms.mlsdk.text.MLTextAnalyzer

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class CameraCaptureAutoDetectActivity : BaseActivity() {

    /**
     * Read from the IMAGE_TYPE extra. Only "FRONT" and "BACK" are acted on; any other value sets
     * no caption, matches the back keyword list and never sets a result.
     */
    var imageType: String? = null
        private set
    private var page: Page? = null
    private var isArabic = false
    private var isFront = false

    private lateinit var binding: CameraScreenBinding
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set by the frame callback before queuing work and cleared in processFrame's finally, so at
     * most one frame waits in or runs on the executor; frames arriving meanwhile are dropped.
     */
    private var processing = false
    private var destroyed = false
    /**
     * Public because FlashbarClickHandler puts it into the result intent.
     */
    val frontBitmapImage: BitmapImageModel = BitmapImageModel()
    private val backBitmapImage: BitmapImageModel = BitmapImageModel()
    var frontCaptured = false
        private set
    private var backCaptured = false
    /**
     * Earliest time in milliseconds at which the next frame is sampled; 0 means no frame has been
     * seen yet.
     */
    private var nextCaptureTime: Long = 0
    private var textAnalyzer: MLTextAnalyzer? = null
    /**
     * One thread runs the audio prompt, frame decoding and file writes in order, so tasks queued
     * behind playAudioPrompt wait until its blocking prepare returns.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Keeps the front confirmation bar from being shown twice; FlashbarClickHandler clears it when
     * either button is pressed.
     */
    private var resultShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_capture_auto_detect)

        // The !! and the cast mean the activity must be started with these extras; a missing
        // bundle or a missing INTERVIEW_QUESTION_MODEL throws here.
        imageType = intent.extras!!.getString("IMAGE_TYPE")
        page = intent.getSerializableExtra("INTERVIEW_QUESTION_MODEL") as Page
        isArabic = intent.extras!!.getBoolean("isArabic")
        isFront = intent.extras!!.getBoolean("isFront")

        binding.closeImage.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.overlay.visibility = View.VISIBLE
        binding.divider.visibility = View.GONE

        setupCamera()

        binding.photoImage.setOnClickListener { finish() }

        // MediaPlayer.prepare blocks while it loads the source, so the prompt is started off the
        // main thread.
        executor.execute { playAudioPrompt() }
    }

    private fun setupCamera() {
        val cameraView = binding.cameraView
        cameraView.start()
        cameraView.setSessionType(SessionType.VIDEO)
        cameraView.addFrameProcessor { frame ->
            if (destroyed) return@addFrameProcessor
            if (!processing) {
                processing = true
                try {
                    executor.execute {
                        if (!destroyed) processFrame(frame)
                    }
                } catch (e: RejectedExecutionException) {
                    processing = false
                    Log.w("CameraCapture", "Executor rejected task, activity may be destroyed")
                }
            }
        }
    }

    private fun processFrame(frame: CameraFrame?) {
        try {
            if (destroyed) return

            // Example: a frame at t=5000 sets the time to 5000 and is skipped, because the check
            // below is strictly less than. A frame at t=5040 passes and pushes it to 6040, so
            // frames before then are skipped.
            if (nextCaptureTime == 0L) {
                nextCaptureTime = System.currentTimeMillis()
            }

            if (nextCaptureTime < System.currentTimeMillis()) {
                nextCaptureTime = System.currentTimeMillis() + 1000

                if (!destroyed) {
                    runOnUiThread {
                        if (!destroyed) showPositionCaption()
                    }
                }

                try {
                    // Recognition results arrive later through the recognizer listeners. The busy
                    // flag is therefore cleared before recognition ends, and the next sampled
                    // frame can start another one.
                    decodeFrame(frame) { /* no-op */ }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } finally {
            // Runs for skipped, failed and processed frames alike, so sampling always resumes.
            processing = false
        }
    }

    private fun showPositionCaption() {
        when {
            imageType.equals("FRONT") ->
                binding.captionText.setText(resources.getString(R.string.frontside_dotted_image))
            imageType.equals("BACK") ->
                binding.captionText.setText(resources.getString(R.string.backside_dotted_image))
        }
    }

    /**
     * Runs on the executor. Each side is written as a quality-50 JPEG under a fixed name in
     * cacheDir, so a later match for the same side overwrites the earlier file.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        try {
            var fileName = ""

            if (imageType.equals("FRONT")) {
                if (!destroyed) runOnUiThread { showFrontSuccess() }
                fileName = "civilID_Front"
                frontCaptured = true
            } else if (imageType.equals("BACK")) {
                if (!destroyed) runOnUiThread { showBackSuccess() }
                fileName = "civilID_Back"
                backCaptured = true
            }

            val file = File(cacheDir, fileName)
            file.createNewFile()
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
            val bitmapData = bos.toByteArray()
            val fos = FileOutputStream(file)
            fos.write(bitmapData)
            fos.flush()
            fos.close()
            bos.close()

            // The front path hands this intent to the confirmation bar, whose handler adds the
            // image extra later.
            var intent = Intent()

            if (imageType.equals("FRONT")) {
                frontBitmapImage.setBitmapFile(file)
            } else if (imageType.equals("BACK")) {
                backBitmapImage.setBitmapFile(file)
            }

                // The front image is not returned here; the result is set only when the user
                // presses the bar's positive button.
                if (frontBitmapImage.getBitmapFile()!= null) {
                    if (imageType.equals("FRONT")&& !destroyed) {
                        runOnUiThread { showFrontCapturedDialog(intent) }
                    }
                }

            // The back path sets result 4444 and finishes from the executor thread without asking
            // the user.
            if (backBitmapImage.getBitmapFile()!=null) {
                if (imageType.equals("BACK")) {
                    intent.putExtra("BITMAP_IMAGE", backBitmapImage)
                    setResult(4444, intent)
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("FILE_ERROR", "Error saving bitmap to file: ${e.message}")
        }
    }

    private fun showFrontSuccess() {
        if (destroyed) return
        binding.captionText.setText(resources.getString(R.string.front_img_succ_msg))
        binding.closeImage.visibility = View.VISIBLE
        binding.container.setBackgroundColor(resources.getColor(R.color.pastel_green))
        binding.overlay.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
    }

    private fun showBackSuccess() {
        if (destroyed) return
        binding.captionText.setText(resources.getString(R.string.back_img_success_msg))
        binding.closeImage.visibility = View.VISIBLE
        binding.container.setBackgroundColor(resources.getColor(R.color.pastel_green))
        binding.overlay.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
    }

    private fun showFrontCapturedDialog(intent: Intent) {
        // Several matching frames can reach this point before the bar is dismissed; the flag lets
        // only the first one show it.
        if (destroyed || resultShown) return
        resultShown = true
        AppUtils.showFlashbar(
            this,
            resources.getString(R.string.label_info),
            resources.getString(R.string.front_captured_success),
            resources.getString(R.string.btn_ok),
            null,
            FlashbarClickHandler(this, intent)
        )
    }

    private fun recognizeTextFirebase(bitmap: Bitmap) {
        // The rotation of 90 tells the ML Kit recognizer how the bitmap is turned. Listeners on
        // the returned task run on the main thread, and the save is queued back onto the executor.
        val detector = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        val image = InputImage.fromBitmap(bitmap, 90)
        val result = detector.process(image)

        result.addOnSuccessListener { visionText ->
            val text = visionText.text
            Log.e("+FIREBASE TEXT+", text)

            if (imageType.equals("FRONT")) {
                // Matching uses case-sensitive substrings, so a short keyword such as "STATE"
                // already covers "STATE OF"; any one hit accepts the frame.
                if (text.contains("STATE") || text.contains("STATE OF") || text.contains("OF KUWAIT")
                    || text.contains("KUWAIT CIVIL") || text.contains("CIVIL ID") || text.contains("ID CARD")
                    || text.contains("Civil ID no") || text.contains("SULTANATE") || text.contains("SULTANATE OF")
                    || text.contains("SULTANATE OF OMAN") || text.contains("CIVIL NUMBER")) {
                    saveBitmapInBackground(bitmap, frontCaptured)
                }
            } else {
                if (text.contains("IDK") || text.contains("IDKWT") || text.contains("IDKWTK")
                    || text.contains("Ser") || text.contains("Serial") || text.contains("Serial No")
                    || text.contains("Royal") || text.contains("Royal Oman") || text.contains("Royal Oman Police")
                    || text.contains("IDOMN") || text.contains("CLASS") || text.contains("NOTE")
                    || text.contains("NATIONALITY")) {
                    saveBitmapInBackground(bitmap, frontCaptured)
                }
            }
        }.addOnFailureListener { e ->
            Log.e("FAILED TEXT", e.message ?: "")
        }
    }

    private fun createTextAnalyzer() {
        // The analyzer is built lazily on first use and then reused for every later frame.
        val setting = MLLocalTextSetting.Factory()
            .setOCRMode(1)
            .setLanguage("EN")
            .create()
        textAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting)
    }

    private fun recognizeTextHuawei(bitmap: Bitmap) {
        if (textAnalyzer == null) createTextAnalyzer()

        // MLFrame.fromBitmap takes no rotation here, so the bitmap is rotated first; the unrotated
        // original is what gets saved on a match.
        val rotatedBmp = rotateBitmap(bitmap, 90f)
        val mlFrame = MLFrame.fromBitmap(rotatedBmp)

        textAnalyzer!!.asyncAnalyseFrame(mlFrame)
            .addOnSuccessListener { text ->
                Log.e("+HUAWEI TEXT+", text.stringValue)

                if (imageType.equals("FRONT")) {
                    if (text.stringValue.contains("STATE") || text.stringValue.contains("STATE OF") || text.stringValue.contains("OF KUWAIT")
                        || text.stringValue.contains("KUWAIT CIVIL") || text.stringValue.contains("CIVIL ID") || text.stringValue.contains("ID CARD")
                        || text.stringValue.contains("Civil ID no") || text.stringValue.contains("SULTANATE") || text.stringValue.contains("SULTANATE OF")
                        || text.stringValue.contains("SULTANATE OF OMAN") || text.stringValue.contains("CIVIL NUMBER")) {
                        saveBitmapInBackground(bitmap, frontCaptured)
                    }
                } else if (text.stringValue.contains("IDK") || text.stringValue.contains("IDKWT") || text.stringValue.contains("IDKWTK")
                    || text.stringValue.contains("Ser") || text.stringValue.contains("Serial") || text.stringValue.contains("Serial No")
                    || text.stringValue.contains("Royal") || text.stringValue.contains("Royal Oman") || text.stringValue.contains("Royal Oman Police")
                    || text.stringValue.contains("IDOMN") || text.stringValue.contains("CLASS") || text.stringValue.contains("NOTE")
                    || text.stringValue.contains("NATIONALITY")) {
                    saveBitmapInBackground(bitmap, frontCaptured)
                }
            }
            .addOnFailureListener { e ->
                Log.e("FAILED TEXT", e.message.toString())
            }
    }

    private fun playAudioPrompt() {
        // The page language flag picks the Arabic or English audio path; page must be set, or the
        // !! throws on the executor thread.
        val url: String = if (isArabic) {
            if (page!!.getAudioFileAr() != null) page!!.getAudioFileAr() else ""
        } else {
            if (page!!.getAudioFileEn() != null) page!!.getAudioFileEn() else ""
        }
        mediaPlayer = MediaPlayer()
        // Any data-source, prepare or start failure is only logged, so capture goes on without
        // audio.
        try {
            mediaPlayer!!.setDataSource(url)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun decodeFrame(frame: CameraFrame?, onResult: (String) -> Unit) {
        // A null frame is ignored. The full frame is compressed from NV21 to a quality-90 JPEG and
        // decoded back, because both recognizers take a Bitmap.
        frame?.let {
            try {
                val data = frame.data
                val out = ByteArrayOutputStream()
                val yuvImage = YuvImage(data, ImageFormat.NV21, frame.size.width, frame.size.height, null)
                yuvImage.compressToJpeg(Rect(0, 0, frame.size.width, frame.size.height), 90, out)
                val imageBytes = out.toByteArray()
                val bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                out.close()

                // Huawei devices use the HMS text analyzer, all others the Firebase recognizer
                val isHuawei = Build.MANUFACTURER.lowercase(Locale.ROOT).contains("huawei") ||
                        Build.BRAND.lowercase(Locale.ROOT).contains("huawei")

                if (isHuawei) {
                    // If decodeByteArray returns null, the !! throws and the catch below logs it,
                    // so that frame is dropped.
                    recognizeTextHuawei(bmp!!)
                } else {
                    recognizeTextFirebase(bmp!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("FRAME ERROR", "ERROR")
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Using the same single-thread executor keeps saves from running at the same time as each
     * other or as frame decoding.
     */
    fun saveBitmapInBackground(bitmap: Bitmap, iscaptured: Boolean) {
        executor.execute {
            saveBitmap(bitmap)
        }
    }

    /**
     * Rotates clockwise about the origin, and createBitmap shifts the result back into view with
     * filtering. At 90 degrees the sides swap, so a 640x480 bitmap becomes 480x640.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Called by FlashbarClickHandler so a dismissed bar can be shown again.
     */
    fun setResultShown(value: Boolean) {
        resultShown = value
    }

    override fun onDestroy() {
        // Set before anything is released, so queued tasks and posted UI updates see it and return
        // early.
        destroyed = true
        binding.cameraView.destroy()
        mediaPlayer?.release()
        mediaPlayer = null
        if (!executor.isShutdown) {
            executor.shutdown()
            try {
                // Allows the running task one second to end, then interrupts it.
                if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                    executor.shutdownNow()
                }
            } catch (e: InterruptedException) {
                executor.shutdownNow()
                Thread.currentThread().interrupt()
            }
        }
        super.onDestroy()
    }
}
