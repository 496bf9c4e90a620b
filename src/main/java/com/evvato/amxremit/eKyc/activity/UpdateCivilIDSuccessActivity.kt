/*
 * Reads a PDF flag and optional front and back Civil ID file paths from the launching intent's
 * extras. It passes them to a CivilIdPreviewScreen, which is then bound to the layout's language
 * variable.
 */
package com.evvato.amxremit.eKyc.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.civilid.CivilIdPreviewScreen
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import app.databinding.LanguageBinding

class UpdateCivilIDSuccessActivity : BaseActivity() {

    private lateinit var binding: LanguageBinding
    private var handler: CivilIdPreviewScreen? = null

    private var frontPath : String? = null
    private var backPath : String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when the intent has no extras. When extras exist but lack the key,
        // getBoolean gives false.
        val isPdfOnly = intent?.extras?.getBoolean("isPDFOnly")

        if(intent?.extras?.containsKey("frontCivilIDPath") == true) {
            frontPath = intent?.extras?.getString("frontCivilIDPath")
        }
        if(intent?.extras?.containsKey("backCivilIDPath") == true) {
            backPath = intent.extras?.getString("backCivilIDPath")
        }
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_update_civil_idsuccess
        )
        // The two nulls are passed as given, and each path stays null when its key is absent.
        handler =
            CivilIdPreviewScreen(this, null, null, isPdfOnly, frontPath, backPath)
        binding.language = handler
    }
}
