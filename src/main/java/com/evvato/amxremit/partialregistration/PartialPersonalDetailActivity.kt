/*
 * Personal detail step of partial registration. It reads civil ID, video ID, image ID, question
 * text and PACI data from the intent. It builds a CustomerInfoViewModel from these plus two of the
 * checkboxes and binds it to the layout. Checkbox listeners then keep the view model's
 * pepDeclared, pepNotDeclared and nonResident flags in step with the UI, and the second and third
 * boxes untick each other. The view model must exist before the listeners are attached, since they
 * write its fields.
 */
package com.evvato.amxremit.partialregistration

import android.os.Bundle
import android.text.InputType
import androidx.databinding.DataBindingUtil
import app.common.ImageBlurHelper
import app.zentaro.CustomerInfoViewModel
import app.databinding.CheckBoxListBaseBinding
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class PartialPersonalDetailActivity : BaseActivity() {

    private lateinit var binding: CheckBoxListBaseBinding
    private lateinit var viewModel: CustomerInfoViewModel

    /**
     * A missing extra leaves the value as an empty string. Only paciData stays null when absent.
     */
    private var civilID: String = ""
    private var videoID: String = ""
    private var imageID: String = ""
    private var ques: String = ""
    private var paciData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_partial_personal_detail)
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("civilID"))
                // The key check does not cover a stored null value, so the launcher must put a
                // non-null string under each key it sets, or the !! throws.
                civilID = extras.getString("civilID")!!
            if (extras.containsKey("videoID"))
                videoID = extras.getString("videoID")!!
            if (extras.containsKey("imageID"))
                imageID = extras.getString("imageID")!!
            if (extras.containsKey("ques"))
                ques = extras.getString("ques")!!
            if (extras.containsKey("PACI_DATA"))
                paciData = extras.getString("PACI_DATA")
        }

        viewModel = CustomerInfoViewModel(
            this,
            civilID,
            imageID,
            videoID,
            ques,
            paciData,
            binding.thirdCheckBox,
            binding.secondCheckBox
        )
        binding.listModel = viewModel
        // Assigning this flag alone replaces whatever input type the layout declared for the
        // field.
        binding.searchEdit.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.filterEdit.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        binding.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.pepNotDeclared.value = true
                binding.thirdCheckBox.isChecked = false
                viewModel.pepDeclared.value = false
            } else {
                viewModel.pepNotDeclared.value = false
            }

        }

        // Ticking the third box unticks the second, whose listener then clears pepNotDeclared, and
        // sets pepDeclared to true. Unticking the third leaves pepDeclared unchanged.
        binding.thirdCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.secondCheckBox.isChecked = false
                viewModel.pepDeclared.value = true
            }
        }
        // Ticking the second box sets pepNotDeclared, unticks the third box and clears
        // pepDeclared. Unticking the second only clears pepNotDeclared.
        binding.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.pepNotDeclared.value = true
                binding.thirdCheckBox.isChecked = false
                viewModel.pepDeclared.value = false
            } else {
                viewModel.pepNotDeclared.value = false
            }
        }

        // nonResident mirrors the first box's checked state in both directions.
        binding.firstCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                viewModel.nonResident.value = true
            else
                viewModel.nonResident.value = false
        }
        // These are set after construction, so they override any values the view model gave these
        // flags while being built.
        viewModel.localSelected.value = true
        viewModel.kuwaitiSelected.value = false


        ImageBlurHelper.disableSuggestions(binding.searchEdit)
        ImageBlurHelper.disableSuggestions(binding.filterEdit)
        showActionBar(binding.emptyStateLayout!!.toolbar, getString(R.string.label_sign_up), false, false)
    }


}
