package com.evvato.amxremit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evvato.amxremit.assistedBene.activity.AddBeneficiaryActivity
import com.evvato.amxremit.assistedBene.activity.AddBeneficiaryBankDetailsActivity
import com.evvato.amxremit.assistedBene.activity.AddBeneficiaryBankSelectedActivity
import com.evvato.amxremit.assistedBene.activity.AddBeneficiarySubmittedActivity
import com.evvato.amxremit.assistedBene.activity.AssistedBeneficiaryActivity
import com.evvato.amxremit.assistedBene.activity.SelectBankBranchActivity
import com.evvato.amxremit.assistedBene.activity.SelectCountryCurrencyActivity
import com.evvato.amxremit.beneficiaryManagement.activity.AddBeneficiaryPopupActivity
import com.evvato.amxremit.beneficiaryManagement.activity.BeneficiaryListActivity
import com.evvato.amxremit.beneficiaryManagement.activity.EditBeneficiaryActivity
import com.evvato.amxremit.beneficiaryManagement.activity.EditBeneficiarySuccessActivity
import com.evvato.amxremit.beneficiaryManagement.activity.TransactionListNewActivity
import com.evvato.amxremit.dashboard.DashboardActivity
import com.evvato.amxremit.dashboard.EnableLogsActivity
import com.evvato.amxremit.dashboard.RemittanceActivity
import com.evvato.amxremit.dashboard.TermsActivity
import com.evvato.amxremit.dashboard.VideoTutorialListActivity
import com.evvato.amxremit.dashboard.VideoTutorialReelViewActivity
import com.evvato.amxremit.database.ApiLogsFromDatabaseActivity
import com.evvato.amxremit.documentUpload.acitivity.DocumentUploadActivity
import com.evvato.amxremit.documentUpload.acitivity.DocumentUploadSuccessActivity
import com.evvato.amxremit.eKyc.activity.KYCUploadActivity
import com.evvato.amxremit.eKyc.activity.KYCUploadSuccessActivity
import com.evvato.amxremit.eKyc.activity.UpdateCivilIDSuccessActivity
import com.evvato.amxremit.eKyc.activity.UploadCivilIdActivity
import com.evvato.amxremit.eKyc.activity.UploadKycActivity
import com.evvato.amxremit.employmentDetails.activity.EmploymentDetailsActivity
import com.evvato.amxremit.employmentDetails.activity.EmploymentInfoActivity
import com.evvato.amxremit.enet.activity.EnetWebsiteViewActivity
import com.evvato.amxremit.fcmnotification.FeedbackActivity
import com.evvato.amxremit.fingerprint.activity.FingerprintConfirmationActivity
import com.evvato.amxremit.fingerprint.activity.FingerprintLinkDelinkActivity
import com.evvato.amxremit.fxOrder.activities.ChooseShippingAddressActivity
import com.evvato.amxremit.fxOrder.activities.FxOrderActivity
import com.evvato.amxremit.fxOrder.activities.MyCartActivity
import com.evvato.amxremit.fxOrder.activities.ShippingAddressActivity
import com.evvato.amxremit.huwaiMap.HuwaiMapActivity
import com.evvato.amxremit.insurance.activity.InsuranceDetailsActivity
import com.evvato.amxremit.inviteFriends.activities.HowInviteWorkActivity
import com.evvato.amxremit.inviteFriends.activities.InviteFriendActivity
import com.evvato.amxremit.inviteFriends.activities.ShareContactActivity
import com.evvato.amxremit.language.activity.ChangeLanguageActivity
import com.evvato.amxremit.login.BranchListActivity
import com.evvato.amxremit.login.CaptchaActivity
import com.evvato.amxremit.login.LoginActivity
import com.evvato.amxremit.login.PhishingImageVerificationActivity
import com.evvato.amxremit.login.SecurityQuestionVerificationActivity
import com.evvato.amxremit.login.pin.MPinSuccessActivity
import com.evvato.amxremit.login.pin.ResetMPinActivity
import com.evvato.amxremit.login.pin.SetupMPinActivity
import com.evvato.amxremit.login.resetpassword.ConfirmPasswordActivity
import com.evvato.amxremit.login.resetpassword.ResetPasswordActivity
import com.evvato.amxremit.logindashboard.activity.PreLoginActivity
import com.evvato.amxremit.logindashboard.activity.RootedDeviceDetectedActivity
import com.evvato.amxremit.lounge.LougeAlshayaMainActivity
import com.evvato.amxremit.lounge.LougeMainActivity
import com.evvato.amxremit.lounge.LougeMainDashboardActivity
import com.evvato.amxremit.lounge.viewmodel.LougeAlshayaCouponActivity
import com.evvato.amxremit.model.TransitionModel
import com.evvato.amxremit.myinformation.MyInformationActivity
import com.evvato.amxremit.myinformation.UpdateContactDetailActivity
import com.evvato.amxremit.myinformation.UpdateEmailActivity
import com.evvato.amxremit.notification.activity.NotificationActivity
import com.evvato.amxremit.partialregistration.LocalAddressDetailActivity
import com.evvato.amxremit.partialregistration.PartialHomeDetailActivity
import com.evvato.amxremit.partialregistration.PartialPersonalDetailActivity
import com.evvato.amxremit.partialregistration.PartialRegistrationSuccessActivity
import com.evvato.amxremit.placeorder.activity.AddEditPlaceOrderActivity
import com.evvato.amxremit.placeorder.activity.PlaceOrderListActivity
import com.evvato.amxremit.quick_add_beneficiary.OverviewQuickBeneficiaryActivity
import com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryActivity
import com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickActivity
import com.evvato.amxremit.quick_remit.activity.QuickRemitActivity
import com.evvato.amxremit.quick_remit.activity.AlreVikActivity
import com.evvato.amxremit.registeration.RegistrationActivity
import com.evvato.amxremit.transaction.KioskTransactionActivity
import com.evvato.amxremit.transaction.TransactionActivity
import com.evvato.amxremit.transaction.TransactionTrackingActivity
import com.evvato.amxremit.videoKyc.activity.PACIVerificationActivity
import com.evvato.amxremit.videoKyc.activity.VideoKycActivity
import com.evvato.amxremit.videoKyc.activity.VkycInfoActivity
import com.evvato.amxremit.web.WebActivity
import com.evvato.amxremit.wu.activity.WUDetailsActivity

import app.analytics.AnalyticsTracker
import app.common.AppUtils
import app.common.DialogManager

import java.util.ArrayList

import org.json.JSONArray

/**
 * This class holds no state. All navigation helpers live in the companion object Navigator2, and
 * each one builds an explicit Intent for a single screen.
 */
abstract class ActivityNavigator {

    companion object Navigator2{

        /**
         * Open [LoginActivity]
         */
        fun openLoginClearTop(context: Context){
            val intent = Intent(context, LoginActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK. The pair removes every activity
            // in the current task, so Back from login cannot return to a signed-in screen. A plain
            // Context is enough here because NEW_TASK is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        // The tenant-country IP check applies only when the base URL contains "omn"
        fun isAccessAllowed(context: Context):Boolean{
            // The result depends only on the fixed base URL string, so it is the same for every
            // call in one build. Only when that string contains "omn" is the stored tenant-country
            // IP flag from AppSessionPrefs read.
            return if ("https://app-kwt.remittance.example".contains("omn") ){
                AppSessionPrefs.getInstance(context).isTenantCountryIp
            }else {
                true
            }
        }

        /**
         * Open [PreLoginActivity]
         */
        fun openPreLogin(context: Context){
            val intent = Intent(context, PreLoginActivity::class.java)
            // This clears the whole task the same way as openLoginClearTop, so PreLoginActivity
            // becomes the only screen left.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Open [RootedDeviceDetectedActivity]
         */
        fun openRootedDeviceDetected(context: Context){
            val intent = Intent(context, RootedDeviceDetectedActivity::class.java)
            // The task is cleared so the user cannot navigate back past this screen to any earlier
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Open [DashboardActivity]
         */
        fun openDashboardWithBundleAndFinish(activity: Activity, bundle: Bundle){
            val intent = Intent(activity, DashboardActivity::class.java)
            // CLEAR_TASK already removes the caller from the task, so the finish() call below
            // mainly ends it promptly. The bundle is required and copied in whole.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [DashboardActivity]
         */
        fun openDashboardWithBundle(activity: Activity, bundle: Bundle?){
            val intent = Intent(activity, DashboardActivity::class.java)
            // A null bundle is skipped, so DashboardActivity starts with no extras instead of
            // failing.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [DashboardActivity]
         */
        fun openDashboardAfterQrScan(activity: Activity){
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // DashboardActivity receives "isQRScannerDone" = true. The key string must match the
            // one the dashboard reads.
            intent.putExtra("isQRScannerDone", true)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [DashboardActivity]
         */
        fun openDashboardAfterCivilIdUpdate(activity: Activity){
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // DashboardActivity receives "isCivilIDUpdateDone" = true. The key string must match
            // the one the dashboard reads.
            intent.putExtra("isCivilIDUpdateDone", true)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [DashboardActivity]
         */
        fun openDashboardAndFinish(activity: Activity){
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
        }



        /**
         * Open [QuickRemitActivity]
         */
        fun openQuickRemit(activity: Activity){
            val intent = Intent(activity, QuickRemitActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [QuickRemitActivity]
         */
        fun openQuickRemitWithBundle(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, QuickRemitActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [QuickRemitActivity]
         */
        fun openQuickRemitFromContext(context: Context){
            // Only a Context is passed here. If it is not an Activity, Android needs
            // FLAG_ACTIVITY_NEW_TASK to start the screen, and no flag is set here.
            val intent = Intent(context, QuickRemitActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Open [RegistrationActivity]
         */
        fun openRegistration(activity: Activity, bundle: Bundle){
            val intent = Intent(activity, RegistrationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [SetupMPinActivity]
         */
        fun openSetupMPin(mBaseActivity: BaseActivity, isMkeySet: Boolean){
            val intent = Intent(mBaseActivity, SetupMPinActivity::class.java)
            intent.putExtra("isMkeySet", isMkeySet)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [MPinSuccessActivity]
         */
        fun openMPinSuccess(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, MPinSuccessActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [MPinSuccessActivity]
         */
        fun openMPinSuccessWithBundle(mBaseActivity: BaseActivity, bundle: Bundle){
            val intent = Intent(mBaseActivity, MPinSuccessActivity::class.java)
            intent.putExtras(bundle)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [FingerprintLinkDelinkActivity]
         */
        fun openFingerprintLinkDelink(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, FingerprintLinkDelinkActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [FingerprintConfirmationActivity]
         */
        fun openFingerprintConfirmation(mBaseActivity: BaseActivity, bundle: Bundle){
            val intent = Intent(mBaseActivity, FingerprintConfirmationActivity::class.java)
            intent.putExtras(bundle)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [SecurityQuestionVerificationActivity]
         */
        fun openSecurityQuestionVerification(activity: Activity, bundle: Bundle){
            val intent = Intent(activity, SecurityQuestionVerificationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PhishingImageVerificationActivity]
         */
        fun openPhishingImageVerification(activity: Activity, bundle: Bundle){
            val intent = Intent(activity, PhishingImageVerificationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [ResetMPinActivity]
         */
        fun openResetMPin(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, ResetMPinActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [ResetMPinActivity]
         */
        fun openResetMPinWithBundle(mBaseActivity: BaseActivity, bundle: Bundle){
            val intent = Intent(mBaseActivity, ResetMPinActivity::class.java)
            intent.putExtras(bundle)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [ResetPasswordActivity]
         */
        fun openResetPassword(activity: Activity, bundle: Bundle?){
            val intent = Intent(activity, ResetPasswordActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [ConfirmPasswordActivity]
         */
        fun openConfirmPassword(activity: Activity, bundle: Bundle?){
            val intent = Intent(activity, ConfirmPasswordActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [CaptchaActivity]
         */
        fun openCaptchaForResult(activity: Activity, civilId: String){
            val intent = Intent(activity, CaptchaActivity::class.java)
            intent.putExtra("civilid", civilId)
            // The request code is 2222. The caller's onActivityResult must check this same number
            // to pick up the captcha result. The civil ID is passed under the lowercase key
            // "civilid".
            activity.startActivityForResult(intent,2222)
        }

        /**
         * Open [FxOrderActivity]
         */
        fun openFxOrderFromContext(context: Context,bundle: Bundle?){
            // When context is not an Activity, starting this screen needs FLAG_ACTIVITY_NEW_TASK,
            // which is not added here.
            val intent = Intent(context, FxOrderActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

        /**
         * Open [FxOrderActivity]
         */
        fun openFxOrder(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, FxOrderActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [FxOrderActivity]
         */
        fun openFxOrderClearTop(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, FxOrderActivity::class.java)
            // CLEAR_TOP reuses an existing FxOrderActivity in the back stack and closes everything
            // above it. finish() then also ends the caller if the caller sits below that instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [FxOrderActivity]
         */
        fun openFxOrderAndFinish(activity: Activity){
            val intent = Intent(activity, FxOrderActivity::class.java)
            // The caller is finished right after the start, so Back from FxOrderActivity skips it.
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [MyCartActivity]
         */
        fun openMyCartFromContext(context: Context,bundle: Bundle?){
            // When context is not an Activity, starting this screen needs FLAG_ACTIVITY_NEW_TASK,
            // which is not added here.
            val intent = Intent(context, MyCartActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

        /**
         * Open [MyCartActivity]
         */
        fun openMyCart(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, MyCartActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [MyCartActivity]
         */
        fun openCart(activity: Activity,bundle: Bundle?){
            // This does the same as openMyCart: it opens the same screen with the same optional
            // bundle.
            val intent = Intent(activity, MyCartActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [MyCartActivity]
         */
        fun openMyCartFromEvent(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, MyCartActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            // "event_call" is put after the bundle extras, so it overrides any "event_call" value
            // that the bundle carried. The caller is then finished.
            intent.putExtra("event_call",true)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [ShippingAddressActivity]
         */
        fun openShippingAddress(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, ShippingAddressActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [ChooseShippingAddressActivity]
         */
        fun openChooseShippingAddressForResult(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, ChooseShippingAddressActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            // The request code is 1000. The caller's onActivityResult must match it to receive the
            // chosen address.
            activity.startActivityForResult(intent,1000)
        }

        /**
         * Open [ShareContactActivity]
         */
        fun openShareContact(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, ShareContactActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [InsuranceDetailsActivity]
         */
        fun openInsuranceDetails(activity: Activity){
            val intent = Intent(activity, InsuranceDetailsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [WUDetailsActivity]
         */
        fun openWuDetails(activity: Activity){
            val intent = Intent(activity, WUDetailsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [AddEditPlaceOrderActivity]
         */
        fun openAddEditPlaceOrder(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, AddEditPlaceOrderActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [PlaceOrderListActivity]
         */
        fun openPlaceOrderList(activity: Activity){
            val intent = Intent(activity, PlaceOrderListActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [AddBeneficiaryActivity]
         */
        fun openAddBeneficiary(activity: Activity){
            val intent = Intent(activity, AddBeneficiaryActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [AddBeneficiaryActivity]
         */
        fun openAddBeneficiaryFromContext( context: Context){
            val intent = Intent(context, AddBeneficiaryActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Open [AddBeneficiarySubmittedActivity]
         */
        fun openAddBeneficiarySubmitted(activity: Activity){
            val intent = Intent(activity, AddBeneficiarySubmittedActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [EditBeneficiarySuccessActivity]
         */
        fun openEditBeneficiarySuccess(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, EditBeneficiarySuccessActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [EditBeneficiaryActivity]
         */

        fun openEditBeneficiary(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, EditBeneficiaryActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [BeneficiaryListActivity]
         */
        fun openBeneficiaryList(activity: BaseActivity, bundle: Bundle?){
            // Both the screen launch and the blocked path are gated by isAccessAllowed. When
            // access is denied, nothing is started; the block is tracked for analytics and a
            // dialog is shown on this activity instead.
            if (isAccessAllowed(activity)) {
                val intent = Intent(activity, BeneficiaryListActivity::class.java)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                activity.startActivity(intent)
            }else {
                // Tracking runs before the dialog is built, so the block is recorded even if
                // showing the dialog fails.
                AnalyticsTracker.trackOmanNetBlock(activity)
                DialogManager(activity).showOmanNetIpDialog()
            }
        }

        /**
         * Open [BeneficiaryListActivity]
         */
        fun openBeneficiaryListFromContext(context: BaseActivity, bundle: Bundle?){
            // This mirrors openBeneficiaryList but takes a BaseActivity named context. The same
            // access gate, analytics call and dialog apply, so any change to one should be made to
            // both.
            if (isAccessAllowed(context)) {
                val intent = Intent(context, BeneficiaryListActivity::class.java)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                context.startActivity(intent)
            }else {
                AnalyticsTracker.trackOmanNetBlock(context)
                DialogManager(context).showOmanNetIpDialog()
            }
        }

        /**
         * Open [AddBeneficiaryPopupActivity]
         */
        fun openAddBeneficiaryPopupForResult(activity: BaseActivity, bundle: Bundle?){
            val intent = Intent(activity, AddBeneficiaryPopupActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // The request code is 200. It is the same code used by
            // openAddBeneficiaryBankDetailsForResult, so a caller that starts both cannot tell the
            // two results apart by request code alone.
            activity.startActivityForResult(intent,200)
        }

        /**
         * Open [TransactionListNewActivity]
         */
        fun openTransactionList(activity: Activity, bundle: Bundle?){
            val intent = Intent(activity, TransactionListNewActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [KioskTransactionActivity]
         */
        fun openKioskTransaction(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, KioskTransactionActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [TransactionActivity]
         */
        fun openTransaction(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, TransactionActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [TransactionTrackingActivity]
         */
        fun openTransactionTracking(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, TransactionTrackingActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [HowInviteWorkActivity]
         */
        fun openHowInviteWork(activity: Activity){
            val intent = Intent(activity, HowInviteWorkActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [BranchListActivity] or [HuwaiMapActivity]
         */
        fun openBranchOrMap(mBaseActivity: BaseActivity, bundle: Bundle){
            // When Google Play services are available, the branch list is opened; otherwise the
            // map fallback is opened. In both branches the bundle is passed through unchanged.
            if (AppUtils.isGoogleServicesAvailable(mBaseActivity))
            {
                val intent = Intent(mBaseActivity, BranchListActivity::class.java)
                intent.putExtras(bundle)
                mBaseActivity.startActivity(intent)
            }else
            {
                val intent = Intent(mBaseActivity, HuwaiMapActivity::class.java)
                intent.putExtras(bundle)
                mBaseActivity.startActivity(intent)
            }
        }

        /**
         * Open [BranchListActivity] or [HuwaiMapActivity]
         */
        fun openBranchOrMapAsKiosk(mBaseActivity: BaseActivity, bundle: Bundle){
            if (AppUtils.isGoogleServicesAvailable(mBaseActivity))
            {
                val intent = Intent(mBaseActivity, BranchListActivity::class.java)
                // This writes "isKiosk" into the caller's own Bundle object, so the caller's
                // bundle still holds isKiosk = true after this call returns.
                bundle.putBoolean("isKiosk",true)
                intent.putExtras(bundle)
                mBaseActivity.startActivity(intent)
            }else
            {
                val intent = Intent(mBaseActivity, HuwaiMapActivity::class.java)
                bundle.putBoolean("isKiosk",true)
                intent.putExtras(bundle)
                mBaseActivity.startActivity(intent)
            }
        }

        /**
         * Open [MyInformationActivity]
         */
        fun openMyInformation(activity: Activity){
            val intent = Intent(activity, MyInformationActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [UpdateContactDetailActivity]
         */
        fun openUpdateContactDetail(activity: Activity){
            val intent = Intent(activity, UpdateContactDetailActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [LocalAddressDetailActivity]
         */
        fun openLocalAddressDetail(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, LocalAddressDetailActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [UpdateEmailActivity]
         */
        fun openUpdateEmail(activity: Activity){
            val intent = Intent(activity, UpdateEmailActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [EmploymentInfoActivity]
         */
        fun openEmploymentInfo(activity: Activity){
            val intent = Intent(activity, EmploymentInfoActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [EmploymentDetailsActivity]
         */
        fun openEmploymentDetails(activity: Activity){
            val intent = Intent(activity, EmploymentDetailsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [OverviewQuickBeneficiaryActivity]
         */
        fun openOverviewQuickBeneficiary(context: Context){
            val intent = Intent(context, OverviewQuickBeneficiaryActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Open [AssistedBeneficiaryActivity]
         */
        fun openAssistedBeneficiary(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, AssistedBeneficiaryActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PACIVerificationActivity]
         */
        fun openPaciVerification(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, PACIVerificationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [AddBeneficiaryBankDetailsActivity]
         */
        fun openAddBeneficiaryBankDetailsForResult(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, AddBeneficiaryBankDetailsActivity::class.java)
            intent.putExtras(bundle)
            // The request code is 200, shared with openAddBeneficiaryPopupForResult.
            activity.startActivityForResult(intent,200)
        }

        /**
         * Open [SelectCountryCurrencyQuickActivity]
         */
        fun openSelectCountryCurrencyQuickForResult(activity: Activity){
            val intent = Intent(activity, SelectCountryCurrencyQuickActivity::class.java)
            // The request code comes from AppUtils.selectionRequestCode(). The receiving
            // onActivityResult must compare against that same call, not a literal number.
            activity.startActivityForResult(intent,AppUtils.selectionRequestCode())
        }

        /**
         * Open [SelectCountryCurrencyQuickActivity]
         */
        fun openSelectCountryCurrencyQuickWithBundleForResult(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, SelectCountryCurrencyQuickActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent,AppUtils.selectionRequestCode())
        }

        /**
         * Open [SelectCountryCurrencyActivity]
         */
        fun openSelectCountryCurrencyForResult(activity: Activity){
            val intent = Intent(activity, SelectCountryCurrencyActivity::class.java)
            activity.startActivityForResult(intent,AppUtils.selectionRequestCode())
        }

        /**
         * Open [DocumentUploadActivity]
         */
        fun openDocumentUpload(activity: Activity){
            val intent = Intent(activity, DocumentUploadActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [DocumentUploadSuccessActivity]
         */
        fun openDocumentUploadSuccess(activity: Activity){
            val intent = Intent(activity, DocumentUploadSuccessActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        fun openRemittanceForBeneficiary(activity: Activity,beneID: String, isEditable: Boolean,countryName: String){
            val bundle = Bundle()
            // "position" 0 is added to every RemittanceActivity launch made through these helpers.
            bundle.putInt("position", 0)

            val intent = Intent(activity, RemittanceActivity::class.java)
            // The key here is "beneID" with a String value. openRemittanceWithAmount uses "beneId"
            // with an Int value, so the receiver must read each form by its own key and type.
            intent.putExtra("beneID",beneID)
            intent.putExtra("isEditable", isEditable)
            intent.putExtra("countryName", countryName)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        fun openRemittance(activity: Activity){
            val bundle = Bundle()
            bundle.putInt("position", 0)
            val intent = Intent(activity, RemittanceActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        fun openRemittanceWithBundle(activity: Activity,bundle: Bundle){
            // This mutates the caller's bundle: after the call, its "position" is 0 even if it
            // held another value before.
            bundle.putInt("position", 0)
            val intent = Intent(activity, RemittanceActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        fun openRemittanceWithAmount(activity: Activity, beneID: String, isEditable: Boolean, countryName: String,forAmount: String,sourceOfIncomeId: Int?){
            val bundle = Bundle()
            bundle.putInt("position", 0)
            val intent = Intent(activity, RemittanceActivity::class.java)
            // Integer.parseInt throws NumberFormatException for a non-numeric or empty beneID, for
            // example "12a". In that case nothing is started. A value such as "42" is stored as
            // the Int 42.
            intent.putExtra("beneId", Integer.parseInt(beneID))
            intent.putExtra("isEditable", isEditable)
            intent.putExtra("countryName", countryName)
            intent.putExtra("forAmount", forAmount)
            // When sourceOfIncomeId is null, the Kotlin Int? call resolves to the Serializable
            // overload and stores null. Receivers should therefore not assume the extra is a
            // primitive int.
            intent.putExtra("sourceOfIncomeID", sourceOfIncomeId)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        fun openRemittanceWithTransition(activity: Activity,transitionModel: TransitionModel){
            val bundle = Bundle()
            bundle.putInt("position", 0)
            // TransitionModel must be Parcelable for this to compile. It is written into the same
            // bundle that carries "position".
            bundle.putParcelable("transitionModel",transitionModel)
            val intent = Intent(activity, RemittanceActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [FeedbackActivity]
         */
        fun openFeedback(context: Context, bundle: Bundle?){
            val intent = Intent(context, FeedbackActivity::class.java)
            // NEW_TASK with CLEAR_TASK lets this start from a non-Activity Context. It also wipes
            // the existing task, so closing the feedback screen does not return to a previous
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

        /**
         * Open [TermsActivity]
         */
        fun openTerms(activity: Activity, bundle: Bundle?){
            val intent = Intent(activity, TermsActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [KYCUploadActivity]
         */
        fun openKycUpload(activity: Activity, bundle: Bundle){
            val intent = Intent(activity, KYCUploadActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [KYCUploadSuccessActivity]
         */
        fun openKycUploadSuccess(activity: Activity){
            val intent = Intent(activity, KYCUploadSuccessActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [UploadKycActivity]
         */
        fun openUploadKyc(activity: Activity, bundle: Bundle){
            val intent = Intent(activity, UploadKycActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [UpdateCivilIDSuccessActivity]
         */
        fun openUpdateCivilIdSuccess(activity: Activity,isPdfOnly: Boolean,frontPath:String?,
                                     backPath:String?){
            val intent = Intent(activity, UpdateCivilIDSuccessActivity::class.java)
            // The two paths are added only when both are non-null. If only one is present, neither
            // is sent, and the receiver sees both keys missing.
            if (frontPath!=null && backPath!=null) {
                intent.putExtra("frontCivilIDPath", frontPath)
                intent.putExtra("backCivilIDPath", backPath)
            }
            intent.putExtra("isPDFOnly", isPdfOnly)
            activity.startActivity(intent)
        }

        /**
         * Open [UploadCivilIdActivity]
         */
        fun openUploadCivilId(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, UploadCivilIdActivity::class.java)
            // "isForceUpdate" is always false on this route, and it is written into the caller's
            // bundle, overwriting any value the caller set.
            bundle.putBoolean("isForceUpdate",false)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [LougeMainActivity]
         */
        fun openLougeMain(activity: Activity,loungeResponse: String){
            val intent = Intent(activity, LougeMainActivity::class.java)
            // The lounge response is passed as a raw String under "LoungeResp". The same key is
            // used by all four lounge launchers.
            intent.putExtra("LoungeResp", loungeResponse)
            activity.startActivity(intent)
        }

        /**
         * Open [LougeMainDashboardActivity]
         */
        fun openLougeMainDashboard(activity: Activity,loungeResponse: String){
            val intent = Intent(activity, LougeMainDashboardActivity::class.java)
            intent.putExtra("LoungeResp", loungeResponse)
            activity.startActivity(intent)
        }

        /**
         * Open [LougeAlshayaMainActivity]
         */
        fun openLougeAlshayaMain(activity: Activity,loungeResponse: String){
            val intent = Intent(activity, LougeAlshayaMainActivity::class.java)
            intent.putExtra("LoungeResp", loungeResponse)
            activity.startActivity(intent)
        }

        /**
         * Open [LougeAlshayaCouponActivity]
         */
        fun openLougeAlshayaCoupon(activity: Activity,loungeResponse: String){
            val intent = Intent(activity, LougeAlshayaCouponActivity::class.java)
            intent.putExtra("LoungeResp", loungeResponse)
            activity.startActivity(intent)
        }

        /**
         * Open [ChangeLanguageActivity]
         */
        fun openChangeLanguage(mBaseActivity: BaseActivity, bundle: Bundle?){
            val intent = Intent(mBaseActivity, ChangeLanguageActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [EnetWebsiteViewActivity]
         */
        fun openEnetWebsite(activity: Activity, custID: String, language: String){
            val intent = Intent(activity, EnetWebsiteViewActivity::class.java)
            // The keys "CUSTID" and "LANG" are upper case, unlike most keys in this file, and must
            // match exactly on the receiving side.
            intent.putExtra("CUSTID",custID)
            intent.putExtra("LANG",language)
            activity.startActivity(intent)
        }

        /**
         * Open [AlreVikActivity]
         */
        fun openAlreVik(activity: Activity, jsonArray: JSONArray, isRepeatTransaction: Boolean){
            val intent = Intent(activity, AlreVikActivity::class.java)
            // The array is sent as its JSON text, so the receiver must parse the string back into
            // a JSONArray.
            intent.putExtra("jsonArrayOfItemSelected",jsonArray.toString())
            intent.putExtra("isRepeatTransaction",isRepeatTransaction)
            activity.startActivity(intent)
        }

        /**
         * Open [NotificationActivity]
         */
        fun openNotifications(mBaseActivity: BaseActivity, hideHome:Boolean = false){
            val intent = Intent(mBaseActivity, NotificationActivity::class.java)
            intent.putExtra("hideHome",hideHome)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [InviteFriendActivity]
         */
        fun openInviteFriend(activity: Activity){
            val intent = Intent(activity, InviteFriendActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [ApiLogsFromDatabaseActivity]
         */
        fun openApiLogs(context: Context){
            val intent = Intent(context, ApiLogsFromDatabaseActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Open [EnableLogsActivity]
         */
        fun openEnableLogs(activity: Activity){
            val intent = Intent(activity, EnableLogsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [VideoTutorialListActivity]
         */
        fun openVideoTutorialList(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, VideoTutorialListActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [VideoTutorialReelViewActivity]
         */
        fun openVideoTutorialReel(mBaseActivity: BaseActivity,reelModelList:ArrayList<Any?>,videoPosition:Int){
            val intent = Intent(mBaseActivity, VideoTutorialReelViewActivity::class.java)
            // The list is sent as a Serializable ArrayList. Every element must be serializable, or
            // putting or reading the extra fails at runtime.
            intent.putExtra("reels", reelModelList)
            intent.putExtra("videoPosition", videoPosition)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [VideoKycActivity]
         */
        fun openVideoKycAndFinish(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, VideoKycActivity::class.java)
            intent.putExtras(bundle)
            // The caller is finished after the start, so Back from VideoKycActivity does not
            // return to it.
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [VkycInfoActivity]
         */
        fun openVkycInfo(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, VkycInfoActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [WebActivity]
         */
        fun openWebPage(activity: Activity,redirectUrl: String?,paymentMode:String?){
            val intent = Intent(activity, WebActivity::class.java)
            val bundle = Bundle()
            // redirectUrl may be null, and a null value is still stored under "redirectUrl".
            // "paymentMode" is left out entirely when it is null.
            bundle.putString("redirectUrl", redirectUrl)
            if (paymentMode!=null) {
                bundle.putString("paymentMode", paymentMode)
            }
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [WebActivity]
         */
        fun openWebPageWithBundle(activity: Activity,redirectUrl: String?,paymentMode:String?, bundleExtra: Bundle){
            val intent = Intent(activity, WebActivity::class.java)
            // bundle is the same object as bundleExtra, not a copy. The caller's bundle therefore
            // gains "redirectUrl", and "paymentMode" when it is given.
            val bundle = bundleExtra
            bundle.putString("redirectUrl", redirectUrl)
            if (paymentMode!=null) {
                bundle.putString("paymentMode", paymentMode)
            }
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PartialPersonalDetailActivity]
         */
        fun openPartialPersonalDetail(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, PartialPersonalDetailActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PartialHomeDetailActivity]
         */
        fun openPartialHomeDetail(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, PartialHomeDetailActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PartialRegistrationSuccessActivity]
         */
        fun openPartialRegistrationSuccess(activity: Activity){
            val intent = Intent(activity, PartialRegistrationSuccessActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [SelectBankBranchActivity]
         */
        fun openSelectBankBranchForResult(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, SelectBankBranchActivity::class.java)
            intent.putExtras(bundle)
            // This uses the same shared selection request code as the country and currency
            // pickers.
            activity.startActivityForResult(intent, AppUtils.selectionRequestCode())
        }

        /**
         * Open [AddBeneficiaryBankSelectedActivity]
         */
        fun openAddBeneficiaryBankSelected(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, AddBeneficiaryBankSelectedActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [QuickAddBeneficiaryActivity]
         */
        fun openQuickAddBeneficiary(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, QuickAddBeneficiaryActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

    }
}
