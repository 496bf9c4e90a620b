/*
 * Backs a two-step civil id form through observable fields: the civil id and a second input, each
 * with an error flag that any edit of its field resets. Verify accepts a civil id of six or more
 * characters and then enables submit and the second input for a limited time. Continue goes home
 * only when both inputs are non-empty.
 */
package app.branch

import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class CivilIdFormViewModel(baseActivity: BaseActivity) {

    val civilId = ObservableField<String>()
    private val secondaryInput = ObservableField<String>()
    val errorMessage = ObservableField<String>()
    private val civilIdError = ObservableField<Boolean>()
    private val secondaryError = ObservableField<Boolean>()
    private val secondaryEnabled = ObservableField(false)
    val submitEnabled = ObservableField(false)
    private val activity: BaseActivity = baseActivity

    init {
        errorMessage.set(baseActivity.getString(R.string.error_enter_valid_civil_id) + " " +
                activity.getString(R.string.identity_label))
        civilId.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // civilIdErrorFlag is a getter with no backing field that returns civilIdError, so
                // using it here, before its declaration, works.
                civilIdErrorFlag.set(false)
            }
        })
        secondaryInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                secondaryErrorFlag.set(false)
            }
        })
    }

    val secondaryField: ObservableField<String> get() = secondaryInput
    val civilIdErrorFlag: ObservableField<Boolean> get() = civilIdError
    val secondaryErrorFlag: ObservableField<Boolean> get() = secondaryError

    /**
     * Runs from the delayed callback posted in onVerifyClicked. It turns off only the two enable
     * flags and leaves the inputs and error flags as they are.
     */
    private fun clearLoadingFlags(viewModel: CivilIdFormViewModel) {
        val flag = false
        viewModel.submitEnabled.set(flag)
        viewModel.secondaryEnabled.set(flag)
    }

    /**
     * Stops at the first empty field, so when both are empty only civilIdError is set.
     */
    private fun validateInputs(): Boolean {
        if (TextUtils.isEmpty(civilId.get())) {
            civilIdError.set(true)
            return false
        }
        if (TextUtils.isEmpty(secondaryInput.get())) {
            secondaryError.set(true)
            return false
        }
        return true
    }

    fun onContinueClicked(view: View) {
        if (validateInputs()) {
            ActivityNavigator.navigateToHome(activity)
        }
    }

    /**
     * Setting the inputs fires their change callbacks, which already clear both error flags; the
     * resets below repeat that and also turn off the enable flags.
     */
    fun clearForm() {
        civilId.set("")
        secondaryInput.set("")
        val flag = false
        civilIdError.set(flag)
        secondaryError.set(flag)
        submitEnabled.set(flag)
        secondaryEnabled.set(flag)
    }

    fun onVerifyClicked(view: View) {
        // isEmpty catches null before the !! runs. Example: a five-character id is rejected and
        // sets civilIdError, while six characters pass.
        if (TextUtils.isEmpty(civilId.get()) || civilId.get()!!.length < 6) {
            civilIdError.set(true)
            return
        }
        // Both enable flags turn on together, and only after the length check has passed.
        val flag = true
        submitEnabled.set(flag)
        secondaryEnabled.set(flag)
        val captured = this
        // Both flags are cleared again after 30 seconds
        Handler().postDelayed({ clearLoadingFlags(captured) }, 30000L)
    }
}
