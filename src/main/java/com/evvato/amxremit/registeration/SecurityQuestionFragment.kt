/*
 * Shows one security-question page. onCreate builds a SecurityQuestionPageViewModel from the type,
 * the primary flag and the host activity, and onCreateView binds that view model into the inflated
 * layout. newInstance fills the fields directly and also stores type and isPrimary in the
 * arguments, which onCreate reads back. selectQuestion and setSecurityQuestion only forward to the
 * view model, so they need onCreate to have run first. mVm is assigned only when the host is a
 * BaseActivity.
 */
package com.evvato.amxremit.registeration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.AppUtils
import app.databinding.TitleBinding
import app.question.SecurityQuestionPageViewModel
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.TitledFragment
import com.evvato.amxremit.model.SecurityQuestionModel

class SecurityQuestionFragment : TitledFragment() {

    /**
     * Stays -1 until newInstance or the restored arguments supply a value.
     */
    private var type = -1
    /**
     * Held only in this field and not in the arguments. After the system recreates the fragment it
     * is null, and onCreate then falls back to the host activity.
     */
    private var activity: SecurityQuestionActivity? = null
    private var isPrimary = false
    private lateinit var mBinding: TitleBinding

    private lateinit var mVm: SecurityQuestionPageViewModel


    override fun getScreenName(): String {
        return getActivity()!!.getString(R.string.label_security_question)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_question, container, false)
        // Needs the view model that onCreate builds, which it does only for a BaseActivity host.
        // With any other host, reading the lateinit field throws.
        mBinding.viewModel = mVm
        mBinding.titleText.isLongClickable = false

        AppUtils.hideKeyboard(getActivity()!!)
        return mBinding.root
    }

    fun selectQuestion(question: String) {
        // Changes only the view model's observable title, and the bound layout picks it up through
        // data binding.
        mVm.title.set(question)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getActivity() is BaseActivity) {
            val baseActivity = getActivity() as BaseActivity
            // type and isPrimary come back from the arguments and the host stands in for the
            // activity reference, so a fragment the system recreates builds the same view model.
            arguments?.let { type = it.getInt("type"); isPrimary = it.getBoolean("isPrimary") }
            mVm = SecurityQuestionPageViewModel(baseActivity, type,
                this.activity ?: getActivity() as SecurityQuestionActivity, isPrimary)
        }
    }

    fun setSecurityQuestion(securityQuestionModel: SecurityQuestionModel) {
        mVm.setQuestion(securityQuestionModel)
    }

    companion object {

        /**
         * type and isPrimary are also kept in the arguments, so they survive when the system
         * recreates the fragment.
         */
        fun newInstance(type: Int, securityQuestionActivity: SecurityQuestionActivity,
                        isPrimary: Boolean): SecurityQuestionFragment {
            val fragment = SecurityQuestionFragment()
            fragment.arguments = Bundle().apply { putInt("type", type); putBoolean("isPrimary", isPrimary) }
            fragment.isPrimary = isPrimary
            fragment.type = type
            fragment.activity = securityQuestionActivity
            return fragment
        }
    }

}
