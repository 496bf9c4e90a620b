/*
 * Shows a lounge access QR code made from the "id" extra, along with the lounge details, the
 * signed-in user's formatted name, the lounge image and an instruction line in the chosen
 * language. onCreate reads every lounge field first, because the QR bitmap, the labels and the
 * QrExpiryTimer are all built from them. The close icon and back press both cancel and clear the
 * timer's countdown. The action button opens LougeConfirmActivity and keeps this screen on the
 * stack.
 */
package com.evvato.amxremit.lounge

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.UserProfile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.databinding.DetailRowsBinding
import app.lounge2.QrExpiryTimer
import app.common.AppUtils
import app.common.DialogManager
import net.glxn.qrgen.android.QRCode
import com.evvato.amxremit.apiclient.ApiRequestBase

class LougeQRActivity : BaseActivity() {
    lateinit var response:String
    lateinit var laungeName:String
    lateinit var laungeFile:String
    lateinit var fileType:String
    lateinit var deptName:String
    lateinit var deptTerminal:String
    lateinit var arriName:String
    lateinit var location:String
    lateinit var policy:String
    lateinit var operHour:String
    lateinit var loung_terminal:String

    /**
     * Held so that onCloseClick and onBackPressed can cancel its countdown; it stays null until
     * onCreate builds it.
     */
    private var timer: QrExpiryTimer? = null

    private fun onCloseClick(view: View) {
        timer?.countDownTimer?.cancel()
        timer?.countDownTimer = null
        finish()
    }
    private lateinit var mBinding: DetailRowsBinding
    private fun onConfirmClick(view: View) {
        startActivity(Intent(this, LougeConfirmActivity::class.java))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        timer?.countDownTimer?.cancel()
        timer?.countDownTimer = null

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_qrode)

        val extras = intent.extras
        if (extras != null) {
            // getString returns null for a missing key, and toString on that null gives the text
            // "null", so an absent "id" is encoded into the QR as those four letters instead of
            // failing.
            response = extras.getString("id").toString()
            laungeName = extras.getString("loung_name").toString()
            laungeFile = extras.getString("loung_file").toString()
            fileType = extras.getString("loung_filetype").toString()
            deptName = extras.getString("loung_dept_name").toString()
            deptTerminal = extras.getString("loung_terminal").toString()
            arriName = extras.getString("loung_arri_name").toString()
            location = extras.getString("loung_location").toString()
            policy = extras.getString("loung_policy").toString()
            operHour = extras.getString("loung_oper_hr").toString()
            loung_terminal = extras.getString("loung_terminal_name").toString()
            Log.d("CODE:", response)

            // Encodes the id into a bitmap 712 pixels wide and 612 tall.
            val bitmap = QRCode.from(response).withSize(712, 612).bitmap()
            val imageView = findViewById<View>(R.id.qrcode) as ImageView
            imageView.setImageBitmap(bitmap)
            mBinding.labelOne.text = deptName
           // The prefix is Arabic or English and is followed directly by deptTerminal, so
           // deptTerminal "1" in English gives Terminal:1.
           if(AppController.arabicSelected){
               mBinding.labelTwo.text = "مبنى الركاب:"+deptTerminal
           }else{
               mBinding.labelTwo.text = "Terminal:"+deptTerminal
           }


        }
        mBinding.iconImage.setOnClickListener { onCloseClick(it) }
        val messageBuilder = StringBuilder()

        val session: AppSessionPrefs = AppSessionPrefs.getInstance(this)
        // The !! throws when no profile is stored, so a profile must exist before this screen
        // opens.
        val user: UserProfile = session.getProfile()!!

        if (user != null) {
            if (!TextUtils.isEmpty(user.firstName)) {
                messageBuilder.append(AppUtils.formatName(user.firstName))
            }
            // Middle and last names are skipped when they are empty or stored as the text "null",
            // and each one kept is preceded by a single space.
            if (!TextUtils.isEmpty(user.middleName) && !user.middleName.equals("null")) {
                messageBuilder.append(" ").append(AppUtils.formatName(user.middleName))
            }
            if (!TextUtils.isEmpty(user.lastName) && !user.lastName.equals("null")) {
                messageBuilder.append(" ").append(AppUtils.formatName(user.lastName))
            }

            mBinding.subCaptionText.text = messageBuilder.toString()
        }

        // Built after the name so it receives the same string shown in subCaptionText.
        timer = QrExpiryTimer(this, response, laungeName,
            messageBuilder.toString(),location, policy, operHour, loung_terminal)

        // For laungeFile "abc" this gives SERVER_HOST_NAME followed by /docs/pub/v2/view/abc.png,
        // which Glide loads into captionIcon with corners rounded to radius 58.
        val url =  ApiRequestBase.SERVER_HOST_NAME + "/docs/pub/v2/view/" + laungeFile + ".png"
        Glide
            .with(this).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(58))).transform(RoundedCorners(58)).into(
                mBinding.captionIcon
            )
        // Both languages wrap the middle word in b tags, so Html.fromHtml renders it bold within
        // the sentence.
        if(AppController.arabicSelected){
            val text = "يرجى إبراز هذا" + " <b>" + "الكود" + "</b> " +"مع بطاقة صعود الطائرة لموظف الاستقبال في القاعة للاستمتاع بدخول مجاني"
            mBinding.labelThree.text=Html.fromHtml(text)
        }else{
            val labelTwoFormat = "Please present this" + " <b>" + "QR Code" + "</b> " +"along with your boarding pass at the lounge reception to enjoy a complimentary visit"
            mBinding.labelThree.text=Html.fromHtml(labelTwoFormat)
        }

        mBinding.actionButton.setOnClickListener {  onConfirmClick(it)  }

        val dialogManager = DialogManager(this)
        dialogManager.applyLanguage(AppController.arabicSelected)

    }
}
