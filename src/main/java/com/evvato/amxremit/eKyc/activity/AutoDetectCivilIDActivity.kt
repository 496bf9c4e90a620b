/*
 * Guides the user through capturing both sides of a civil ID card from the live camera, with no
 * shutter press. setupCamera registers a frame processor that hands a frame to processFrame about
 * once a second. processFrame turns the frame into a Bitmap and runs on-device text recognition:
 * the HMS analyzer on devices whose manufacturer or brand contains "huawei", and ML Kit elsewhere.
 * When the recognized text contains a keyword for the side currently expected, saveCapture stores
 * that Bitmap as a JPEG in the cache directory and sets frontDone or backDone. These two flags
 * decide which keyword list applies and which hint is shown; the front must be captured before the
 * back, and once both files exist the activity returns them to its caller.
 */
package com.evvato.amxremit.eKyc.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.R
import com.evvato.amxremit.videoKyc.model.BitmapImageModel
import com.evvato.amxremit.widgets.cameraview.CameraFrame
import app.databinding.CameraBinding7
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLLocalTextSetting
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import com.evvato.amxremit.widgets.cameraview.SessionType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * The capture state only moves forward: neither side captured, then front captured, then both
 * captured. Through the calls in this class, backDone is set only while frontDone is already true.
 */
class AutoDetectCivilIDActivity : AppCompatActivity() {
    private lateinit var mBinding: CameraBinding7
    /**
     * Readable from outside but set only by saveCapture. processFrame and setupCamera both branch
     * on this pair of flags.
     */
    var frontDone = false
        private set
    var backDone = false
        private set
    /**
     * Time in milliseconds before which new frames are skipped. 0 means no frame has been seen
     * yet, and the first frame replaces it with the current time.
     */
    private var lastCaptureTime: Long = 0
    /**
     * Created lazily by initTextAnalyzer on the first frame analysed through the HMS branch, then
     * reused for later frames.
     */
    private var textAnalyzer: MLTextAnalyzer? = null
    /**
     * Each model gets its bitmapFile when its side is saved. Both are returned to the caller as
     * intent extras once both files are set.
     */
    private val frontImage = BitmapImageModel()
    private val backImage = BitmapImageModel()
    /**
     * Stores one side of the card and, once both sides are stored, returns them. isBack chooses
     * the side: processFrame passes the current frontDone, so the first match is saved as the
     * front and a later match as the back. The flags are set at once on the calling thread, while
     * view changes are posted to the UI thread.
     */
    fun saveCapture(bitmap: Bitmap, isBack: Boolean) {
        val imageName: String
        if (!isBack) {
            runOnUiThread {
                mBinding.hintText.text = resources.getString(R.string.front_img_succ_msg)
                mBinding.closeImage.visibility = View.VISIBLE
                mBinding.previewContainer.setBackgroundColor(resources.getColor(R.color.pastel_green))
                mBinding.overlayView.visibility = View.GONE
                mBinding.dividerView.visibility = View.VISIBLE
                mBinding.loadingBar.visibility = View.INVISIBLE
            }
            frontDone = true
            imageName = "civilID_Front"
        } else {
            runOnUiThread {
                mBinding.hintText.text = resources.getString(R.string.back_img_success_msg)
                mBinding.closeImage.visibility = View.VISIBLE
                mBinding.previewContainer.setBackgroundColor(resources.getColor(R.color.pastel_green))
                mBinding.overlayView.visibility = View.GONE
                mBinding.dividerView.visibility = View.VISIBLE
                mBinding.loadingBar.visibility = View.INVISIBLE
            }
            backDone = true
            imageName = "civilID_Back"
        }
        // Each side has a fixed file name in cacheDir, so capturing a side again overwrites the
        // earlier image. FileOutputStream truncates an existing file, so the write goes ahead
        // whether or not createNewFile created the file.
        val imageFile = File(cacheDir, imageName)
        imageFile.createNewFile()
        val bos = ByteArrayOutputStream()
        // The stored file is written at JPEG quality 50, lower than the quality 90 used when
        // converting frames in processFrame.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        val bitmapData = bos.toByteArray()
        val fos = FileOutputStream(imageFile)
        fos.write(bitmapData)
        fos.flush()
        fos.close()
        val resultIntent = Intent()
        // The file is recorded on the matching model. The check below uses these fields, not the
        // flags, to decide when both sides exist.
        if (!isBack) frontImage.bitmapFile = imageFile else backImage.bitmapFile =
            imageFile
        // Only the second save reaches this block; after the first save one of the two files is
        // still null.
        if (frontImage.bitmapFile != null && backImage.bitmapFile != null) {
            val handler = Handler(Looper.getMainLooper())
            // The two-second delay keeps the success hint posted above on screen before the
            // activity finishes and returns both models with result code 7777.
            handler.postDelayed({
                resultIntent.putExtra("FRONT_BITMAP_IMAGE", frontImage)
                resultIntent.putExtra("BACK_BITMAP_IMAGE", backImage)
                setResult(7777, resultIntent)
                finish()
            }, 2000)
        }
    }

    /**
     * Returns a new Bitmap turned by degrees. createBitmap recomputes the bounds, so a 90 degree
     * turn of a 640 by 480 frame yields 480 by 640.
     */
    fun Bitmap.rotate(degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    /**
     * Builds the HMS local text analyzer with OCR mode 1 and language "EN". processFrame calls it
     * only while textAnalyzer is still null.
     */
    private fun initTextAnalyzer() {
        val setting = MLLocalTextSetting.Factory()
            .setOCRMode(1)
            .setLanguage("EN")
            .create()
        textAnalyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting)
    }

    /**
     * Turns one preview frame into a Bitmap, runs text recognition on it and, on a keyword match
     * for the expected side, calls saveCapture. Recognition is asynchronous, so the match is
     * handled later in a success listener; failures there are only logged.
     */
    private fun processFrame(frame: CameraFrame?, callback: ((String) -> Unit)) {
        try {
            // A null frame does nothing.
            frame?.let {
                val data: ByteArray = frame.data
                val outputStream = ByteArrayOutputStream()
                // The preview bytes are read as NV21, compressed as a whole frame to JPEG at
                // quality 90, and decoded back. This is how the raw bytes become a Bitmap that
                // both recognizers accept.
                val yuvImage =
                    YuvImage(
                        data,
                        ImageFormat.NV21,
                        frame.size.width,
                        frame.size.height,
                        null
                    )
                yuvImage.compressToJpeg(
                    Rect(
                        0,
                        0,
                        frame.size.width,
                        frame.size.height
                    ), 90, outputStream
                )
                val imageBytes = outputStream.toByteArray()
                val bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                print(bmp)
                // Huawei devices use the HMS on-device analyzer, all others the Firebase recognizer
                if (!(Build.MANUFACTURER.lowercase(Locale.ROOT)
                        .contains("huawei") || Build.BRAND.lowercase(
                        Locale.ROOT
                    ).contains("huawei"))
                ) {
                    // ML Kit receives the unrotated Bitmap with a rotation of 90 degrees as
                    // metadata. The HMS branch instead rotates the pixels itself, so both branches
                    // apply the same 90 degree turn.
                    val image = InputImage.fromBitmap(bmp, 90)
                    // A recognizer client is obtained for every processed frame.
                    val detector = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                    detector.process(image)
                        .addOnSuccessListener { firebaseVisionText: Text ->
                            Log.e("+Firebase TEXT+", firebaseVisionText.text)
                            // Before the front is saved, only front-side keywords count.
                            if (!frontDone && !backDone) {
                                // Each contains call passes ignoreCase = false, so matching is
                                // case-sensitive. A single entry found anywhere in the whole
                                // recognized text is enough; for example "CIVIL ID NO" matches
                                // through the "CIVIL ID" entry.
                                if (firebaseVisionText.text.contains(
                                        "STATE",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "STATE OF",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "OF KUWAIT",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "KUWAIT CIVIL",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "CIVIL ID",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "ID CARD",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "Civil ID no",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "SULTANATE",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "SULTANATE OF",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "SULTANATE OF OMAN",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "CIVIL NUMBER",
                                        false
                                    )
                                ) {
                                    // frontDone is false here, so this saves the front.
                                    saveCapture(bmp, (frontDone))
                                }
                            } else if (frontDone && !backDone) {
                                // After the front is saved, only back-side keywords count. Once
                                // both sides are done, neither branch runs and the recognized text
                                // is ignored.
                                if (firebaseVisionText.text.contains(
                                        "IDK",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "IDKWT",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "IDKWTK",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "Ser",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "Serial",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "Serial No",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "Royal",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "Royal Oman",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "Royal Oman Police",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "IDOMN",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "CLASS",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "NOTE",
                                        false
                                    )
                                    || firebaseVisionText.text.contains(
                                        "NATIONALITY",
                                        false
                                    )
                                ) {
                                    // frontDone is true here, so this saves the back.
                                    saveCapture(bmp, (frontDone))
                                }
                            }
                        }
                        .addOnFailureListener { e ->
                            e.message
                            Log.e("FAILED TEXT", e.message ?: "")
                        }
                } else {
                    // The analyzer is created on first use and kept in textAnalyzer for later
                    // frames.
                    if (textAnalyzer == null) {
                        initTextAnalyzer()
                    }
                    // Unlike the ML Kit branch, MLFrame gets pixels already rotated by 90 degrees
                    // through the rotate extension above.
                    val mlFrame =
                        MLFrame.fromBitmap(bmp.rotate(90F))
                    val task = textAnalyzer!!.asyncAnalyseFrame(mlFrame)
                    task.addOnSuccessListener { mlTexts: MLText ->
                        Log.e("+HUAWEI TEXT+", mlTexts.stringValue)
                        if (!frontDone && !backDone) {
                            // Uses the same front-side keyword list and case-sensitive matching as
                            // the ML Kit branch, applied to the HMS stringValue.
                            if (mlTexts.stringValue.contains("STATE", false)
                                || mlTexts.stringValue.contains(
                                    "STATE OF",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "OF KUWAIT",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "KUWAIT CIVIL",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "CIVIL ID",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "ID CARD",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "Civil ID no",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "SULTANATE",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "SULTANATE OF",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "SULTANATE OF OMAN",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "CIVIL NUMBER",
                                    false
                                )
                            ) {
                                // Saves the front, since frontDone is false in this branch.
                                saveCapture(bmp, (frontDone))
                            }
                        } else if (frontDone && !backDone) {
                            // Uses the same back-side keyword list as the ML Kit branch.
                            if (mlTexts.stringValue.contains("IDK", false)
                                || mlTexts.stringValue.contains(
                                    "IDKWT",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "IDKWTK",
                                    false
                                )
                                || mlTexts.stringValue.contains("Ser", false)
                                || mlTexts.stringValue.contains(
                                    "Serial",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "Serial No",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "Royal",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "Royal Oman",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "Royal Oman Police",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "IDOMN",
                                    false
                                )
                                || mlTexts.stringValue.contains(
                                    "CLASS",
                                    false
                                )
                                || mlTexts.stringValue.contains("NOTE", false)
                                || mlTexts.stringValue.contains(
                                    "NATIONALITY",
                                    false
                                )
                            ) {
                                // Saves the back, since frontDone is true in this branch.
                                saveCapture(bmp, (frontDone))
                            }
                        }
                    }.addOnFailureListener { e ->
                        e.message
                        Log.e("FAILED TEXT", e.message ?: "")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from converting the frame or starting recognition is logged and the
            // frame is dropped. The next frame that passes the time gate is tried afresh.
            e.printStackTrace()
            Log.e("FRAME ERROR", "ERROR")
        }
    }

    /**
     * Starts the camera in video session mode and registers the frame processor that drives the
     * whole capture flow. onCreate calls it once.
     */
    private fun setupCamera() {
        mBinding.cameraView.start()
        mBinding.cameraView.setSessionType(SessionType.VIDEO)
        // Runs for every preview frame. Most frames return without work because of the time gate
        // below.
        mBinding.cameraView.addFrameProcessor { frame: CameraFrame ->
            if (lastCaptureTime == 0L) lastCaptureTime = System.currentTimeMillis()
            // Analyse at most one frame per second
            val delay = 1000L
            val handler = Handler()
            // Worked example: the first frame sets lastCaptureTime to its own time, so it usually
            // fails this strict test. A frame at 5000 ms passes and moves the gate to 6000 ms, so
            // frames before 6000 ms are skipped.
            if (lastCaptureTime < System.currentTimeMillis()) {
                lastCaptureTime = System.currentTimeMillis() + delay
                // The hint for the expected side is refreshed before each analysed frame. View
                // changes are posted with runOnUiThread.
                if (!frontDone && !backDone) {
                    runOnUiThread {
                        mBinding.hintText.text =
                            resources.getString(R.string.frontside_dotted_image)
                    }
                } else if (frontDone && !backDone) {
                    // Switches the view from the green success look set by saveCapture back to the
                    // red scanning look, with overlay and loading bar, for the back side.
                    runOnUiThread {
                        mBinding.hintText.text =
                            resources.getString(R.string.backside_dotted_image)
                        mBinding.overlayView.visibility = View.VISIBLE
                        mBinding.dividerView.visibility = View.GONE
                        mBinding.closeImage.visibility = View.INVISIBLE
                        mBinding.previewContainer.setBackgroundColor(resources.getColor(R.color.pastel_red))
                        mBinding.loadingBar.visibility = View.VISIBLE
                    }
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                    }, 5000)
                } else {
                    // Both sides are saved, so the camera is stopped. processFrame below still
                    // runs for this frame, but its listeners match neither branch.
                    mBinding.cameraView.stop()
                }
                try {
                    // The frame is analysed after the UI update, for every frame that passes the
                    // time gate, whichever branch ran above.
                    processFrame(frame) { }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The default back handling is not called; this activity is passed to ActivityNavigator
     * instead, and no result is set here.
     */
    override fun onBackPressed() {
        ActivityNavigator.navigator.finishActivity(this)
    }

    /**
     * Inflates the layout through data binding and sets the initial scanning look before the
     * camera starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_auto_detect_civil_id)
        // The initial look matches the red scanning state used for the back side: overlay and
        // loading bar shown, divider and close icon hidden.
        mBinding.closeImage.visibility = View.INVISIBLE
        mBinding.loadingBar.visibility = View.VISIBLE
        mBinding.overlayView.visibility = View.VISIBLE
        mBinding.dividerView.visibility = View.GONE
        // The camera starts only after the binding and the initial views are ready, because the
        // frame processor writes to those views.
        setupCamera()
        // Tapping captureImage hands the activity to ActivityNavigator, the same as a back press,
        // without saving any capture.
        mBinding.captureImage.setOnClickListener { ActivityNavigator.navigator.finishActivity(this) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
