/*
 * Records one video answer. It reads the question list from the launching intent, sets
 * videoKyc.mp4 in the app's external files directory as the output, and starts the camera in video
 * mode. When the camera reports a finished recording, it returns that file to the caller and
 * closes. The frame processor only updates a one-second timestamp and does not start or stop
 * recording.
 */
package com.evvato.amxremit.videoKyc.activity

import android.content.Intent
import android.os.Bundle
import app.databinding.CameraTextBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.evvato.amxremit.R
import com.evvato.amxremit.videoKyc.model.InterviewQuestionModel
import java.io.File
import com.evvato.amxremit.widgets.cameraview.FrameCallback
import com.evvato.amxremit.widgets.cameraview.SessionType

class RecordVideoActivity : AppCompatActivity() {

    private lateinit var mBinding: CameraTextBinding
    private var questions: ArrayList<InterviewQuestionModel> = ArrayList()
    private lateinit var videoFile: File
    /**
     * Next allowed time in milliseconds for the frame processor; 0 means no frame has arrived yet.
     */
    private var recordStartTime = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_record_video
        )

        /**
         * fetch the array of InterviewQuestionModel
         */
        questions =
            intent.getBundleExtra("BUNDLE")?.getSerializable(
                "INTERVIEW_QUESTION_ARRAYLIST"
            ) as ArrayList<InterviewQuestionModel>
        // The !! throws if external storage is unavailable, since the path cannot be built without
        // that directory.
        videoFile =
            File(getExternalFilesDir(null)!!.absoluteFile.toString() + File.separator + "videoKyc.mp4")
        startCamera()
    }

    /**
     * init camera
     */
    private fun startCamera() {
        mBinding.cameraView.start()
        mBinding.cameraView.setSessionType(SessionType.VIDEO)
        mBinding.cameraView.addFrameProcessor { cameraFrame ->
            if (recordStartTime == 0L) {
                recordStartTime = System.currentTimeMillis()
            }
            // Lets a frame through at most about once a second: a frame at t=1000 moves the mark
            // to 2000, so earlier frames skip this step.
            if (recordStartTime < System.currentTimeMillis()) {
                recordStartTime = System.currentTimeMillis() + 1000
            }
        }

        /**
         * register callback for video recording complete and send back the recorded file
         */
        mBinding.cameraView.addCallback(object : FrameCallback() {
            override fun onVideoRecorded(videoFile: File?) {
                super.onVideoRecorded(videoFile)
                val intent = Intent()
                intent.putExtra("RECORDED_VIDEO", videoFile)
                // Puts the recorded file under RECORDED_VIDEO with result code 3333 for the
                // launching activity to read.
                setResult(3333, intent)
                finish()
            }
        })

    }
}
