/*
 * Plays one interview question's audio in English or Arabic and counts down its length on screen.
 * It then opens the camera and records the answer for the question's timeout in seconds. Control
 * passes from the audio timer in onCreate to startCamera, whose throttled frame processor calls
 * onFrameTick and startRecording, where a second timer stops capture. When the camera reports the
 * file, it is attached to the question, and the question is returned with result code 3333.
 * lastFrameTime and questionActive are the state these callbacks share.
 */
package com.evvato.amxremit.videoKyc.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.databinding.CameraBinding5
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.R
import com.evvato.amxremit.videoKyc.model.InterviewQuestionModel
import com.evvato.amxremit.widgets.cameraview.CameraFrame
import java.io.File
import com.evvato.amxremit.widgets.cameraview.FrameCallback
import com.evvato.amxremit.widgets.cameraview.SessionType

class RecordingActivity : AppCompatActivity() {

    private lateinit var mBinding: CameraBinding5
    var question: InterviewQuestionModel? = null
    /**
     * Next time in milliseconds at which a frame may reach onFrameTick; 0 until the first frame.
     */
    private var lastFrameTime = 0L

    private var videoFile: File? = null

    /**
     * Length of the question audio in milliseconds, which sets the countdown shown before
     * recording; it stays 3000 if no duration is read.
     */
    private var durationMs = 3000
    var isArabic = false
    var questionActive = false


    /**
     * Reads the file's duration metadata in milliseconds; any exception, including one from the !!
     * when the metadata is absent, gives 3000.
     */
    private fun readDuration(audioFilePath: String): Int {
        return try {
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(audioFilePath)
            val duration =
                metaRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                    .toInt()
            metaRetriever.release()
            duration
        } catch (e: Exception) {
            e.printStackTrace()
            3000
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recording)

        question =
            intent.getSerializableExtra("INTERVIEW_QUESTION_MODEL") as InterviewQuestionModel
        isArabic = intent.extras!!.getBoolean("isArabic")

        // Names the file by the question's itemPosition so each question's answer is written to
        // its own file.
        videoFile =
            File(getExternalFilesDir(null)!!.absoluteFile.toString() + File.separator + "videoKyc_" + question!!.itemPosition + ".mp4")

        if (isArabic) {
            mBinding.captureText.text = "تسجيل"
        } else {
            mBinding.captureText.text = "Recording"
        }
        // The recording label stays hidden until startRecording shows it.
        mBinding.captureText.visibility = View.GONE

        val audioFilePath: String = if (isArabic) {
            question!!.audioFileAr
        } else {
            question!!.audioFileEn
        }
        try {
            durationMs = readDuration(audioFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Play question audio
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(audioFilePath)
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Counts down the audio length: for 4200 ms it shows about 4, 3, 2, 1 as the remaining ms
        // divided by 1000, then hides the hint and starts the camera.
        object : CountDownTimer(durationMs.toLong(), 1000) {
            override fun onFinish() {
                mBinding.hintText.visibility = View.GONE
                startCamera()
            }

            override fun onTick(remTime: Long) {
                val sec = (remTime / 1000).toString()
                mBinding.hintText.text = sec
                mBinding.statusText.text = question!!.pages[0].questionLocal
            }
        }.start()

        // Register callback for video recording complete and send back the question with its video
        mBinding.cameraView.addCallback(object : FrameCallback() {
            override fun onVideoRecorded(videoFile: File?) {
                super.onVideoRecorded(videoFile)
                // Releases the camera before finishing; onDestroy destroys it again.
                mBinding.cameraView.destroy()
                // Uses the file the camera reports, which shadows the videoFile field.
                question!!.videoFile = videoFile
                val intent = Intent()
                intent.putExtra("RECORDED_VIDEO", question)
                setResult(3333, intent)
                finish()
            }
        })
    }

    // init camera
    private fun startCamera() {
        mBinding.cameraView.start()
        mBinding.cameraView.setSessionType(SessionType.VIDEO)
        mBinding.cameraView.addFrameProcessor { cameraFrame ->
            if (lastFrameTime == 0L) {
                lastFrameTime = System.currentTimeMillis()
            }
            // After a frame at time t, the mark becomes t+1000, so onFrameTick runs at most about
            // once a second.
            if (lastFrameTime < System.currentTimeMillis()) {
                lastFrameTime = System.currentTimeMillis() + 1000

                onFrameTick(cameraFrame) { status ->
                    mBinding.statusText.text = status
                }
            }
        }
    }

    private fun onFrameTick(cameraFrame: CameraFrame, onStatusUpdate: (String) -> Unit) {
        // Each call marks the question active and then starts recording.
        questionActive = true
        startRecording()
    }

    private fun startRecording() {
        try {
            mBinding.cameraView.startCapturingVideo(videoFile)
            runOnUiThread { mBinding.captureText.visibility = View.VISIBLE }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // questionActive is true right after onFrameTick, so this branch runs then; if it is
        // false, capture stops at once and the thank-you text is shown.
        if (questionActive) {
            mBinding.statusText.text = question!!.pages[0].questionLocal
            // Runs for timeout seconds, so a timeout of 10 gives 10000 ms. The first tick fires at
            // once and clears questionActive. onFinish shows the thank-you text and stops capture
            // on the UI thread.
            object : CountDownTimer((question!!.timeout * 1000).toLong(), 1000) {
                override fun onFinish() {
                    runOnUiThread {
                        if (isArabic) {
                            mBinding.statusText.text = "شكرا جزيلا"
                        } else {
                            mBinding.statusText.text = "Thank you"
                        }
                        mBinding.cameraView.stopCapturingVideo()
                    }
                }

                override fun onTick(remTime: Long) {
                    questionActive = false
                    mBinding.statusText.text = question!!.pages[0].questionLocal
                }
            }.start()
        } else {
            if (isArabic) {
                mBinding.statusText.text = "شكرا جزيلا"
            } else {
                mBinding.statusText.text = "Thank you"
            }
            mBinding.cameraView.stopCapturingVideo()
        }
    }

    override fun onDestroy() {
        // Destroys the camera before the base cleanup, whether or not a recording has finished.
        mBinding.cameraView.destroy()
        super.onDestroy()
    }

}
