/*
 * Starts the app's screens through static helpers that each build an explicit Intent for one
 * activity class, optionally copy a caller's Bundle into its extras or add task flags, and then
 * call startActivity or startActivityForResult on the given Activity or Context. The later
 * sections are mostly thin aliases that forward to the earlier open* helpers, so a change to a
 * base helper reaches every alias that calls it. A few helpers pick their target at run time: from
 * AppUtils.isGoogleServicesAvailable, from the caller's own class, or from values read through
 * AppSessionPrefs and AppController. Callers that expect a result must match the request codes
 * used here (2222, 1000, 200, FILTER_REQUEST_CODE and AppUtils.selectionRequestCode()) in their
 * onActivityResult. Several helpers also write keys into the Bundle the caller passed, so that
 * Bundle has changed once the call returns.
 */
package com.evvato.amxremit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.provider.Settings
import com.evvato.amxremit.addbeneficiary.ChannelActivity
import com.evvato.amxremit.dashboard.flexfields.FlexActivity
import com.evvato.amxremit.fxOrder.activities.DateRangePickerActivity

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
 * This class holds no state. All navigation helpers live in its companion object, and
 * each one builds an explicit Intent for a single screen.
 */
abstract class ActivityNavigator {

    companion object {

        /** The same navigator under the names callers reach it by. */
        @JvmField
        val navigator = this

        @JvmField
        val COMPANION = this

        @JvmField
        val instance = this

        @JvmField
        val INSTANCE = this

        /**
         * Open [LoginActivity]
         */
        @JvmStatic
        fun openLoginClearTop(context: Context){
            val intent = Intent(context, LoginActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK. The task that LoginActivity
            // lands in is emptied first, so login becomes its root and Back leaves the app instead
            // of returning to an earlier screen. NEW_TASK also lets this be called with a
            // non-Activity Context such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        // The tenant-country IP check applies only when the base URL contains "omn"
        @JvmStatic
        fun isAccessAllowed(context: Context):Boolean{
            // The check is keyed on a fixed base-URL literal. When that literal contains "omn",
            // the answer is the tenant-country IP flag stored in AppSessionPrefs; otherwise the
            // method answers true without reading preferences. openBeneficiaryList,
            // openBeneficiaryListFromContext, canNavigate, isLoggedIn and isCustomerActive all go
            // through this one test, so changing the rule here changes all of them.
            return if ("https://app-kwt.remittance.example".contains("omn") ){
                AppSessionPrefs.getInstance(context).isTenantCountryIp
            }else {
                true
            }
        }

        /**
         * Open [PreLoginActivity]
         */
        @JvmStatic
        fun openPreLogin(context: Context){
            val intent = Intent(context, PreLoginActivity::class.java)
            // This uses the same clear-and-new-task pair as openLoginClearTop, so the pre-login
            // home becomes the only activity in its task. navigateBackFromLogin,
            // navigateFromAccountLock, navigateAfterAlert, restartApp and openDefaultScreen all
            // rely on this to drop earlier screens without finishing them one by one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Open [RootedDeviceDetectedActivity]
         */
        @JvmStatic
        fun openRootedDeviceDetected(context: Context){
            val intent = Intent(context, RootedDeviceDetectedActivity::class.java)
            // The rooted-device screen opens as the sole activity of a cleared task, so no earlier
            // screen stays behind it for Back to reveal.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Open [DashboardActivity]
         */
        @JvmStatic
        fun openDashboardWithBundleAndFinish(activity: Activity, bundle: Bundle){
            // This and the dashboard helpers that follow all clear the task the same way and then
            // finish the caller; they differ only in the extras the dashboard receives.
            // Intent.putExtras copies the bundle's entries into the intent's own extras, so
            // changes the caller makes to bundle after this call are not sent.
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [DashboardActivity]
         */
        @JvmStatic
        fun openDashboardWithBundle(activity: Activity, bundle: Bundle?){
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null bundle opens the dashboard without extras. Most home aliases further down
            // (openDashboard, openHome, openDashboardTab, openExchange and others) use this
            // nullable variant, so its flags and its finish() decide how every one of them leaves
            // the current screen.
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [DashboardActivity]
         */
        @JvmStatic
        fun openDashboardAfterQrScan(activity: Activity){
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // This boolean extra "isQRScannerDone", set to true, is the only difference from
            // openDashboardAndFinish. Its key must match the one the dashboard reads.
            intent.putExtra("isQRScannerDone", true)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [DashboardActivity]
         */
        @JvmStatic
        fun openDashboardAfterCivilIdUpdate(activity: Activity){
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // As with the QR variant, the single boolean extra "isCivilIDUpdateDone" is all that
            // sets this helper apart from openDashboardAndFinish.
            intent.putExtra("isCivilIDUpdateDone", true)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [DashboardActivity]
         */
        @JvmStatic
        fun openDashboardAndFinish(activity: Activity){
            val intent = Intent(activity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // This is the plain home jump: no extras, a cleared task and a finished caller.
            // goToHome, openMainScreen, navigateToHome, navigateAfterLogin,
            // navigateAfterFingerprint and the remembered branch of openDefaultScreen all end
            // here.
            activity.startActivity(intent)
            activity.finish()
        }



        /**
         * Open [QuickRemitActivity]
         */
        @JvmStatic
        fun openQuickRemit(activity: Activity){
            // No flags are added, so QuickRemitActivity is pushed on top of the caller's task.
            // Back then returns to the caller, which stays alive underneath.
            val intent = Intent(activity, QuickRemitActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [QuickRemitActivity]
         */
        @JvmStatic
        fun openQuickRemitWithBundle(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, QuickRemitActivity::class.java)
            // The bundle is optional. openRepeatRemittance forwards its bundle here unchanged, so
            // whatever it carries reaches QuickRemitActivity only through this copy.
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [QuickRemitActivity]
         */
        @JvmStatic
        fun openQuickRemitFromContext(context: Context){
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity Context, and this helper does not add it. The Context must therefore be
            // one that can start activities directly, in practice an Activity. The same holds for
            // openFxOrderFromContext, openMyCartFromContext, openAddBeneficiaryFromContext,
            // openOverviewQuickBeneficiary and openApiLogs.
            val intent = Intent(context, QuickRemitActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Open [RegistrationActivity]
         */
        @JvmStatic
        fun openRegistration(activity: Activity, bundle: Bundle){
            // The bundle parameter is non-null, as in every helper here that takes a plain Bundle.
            // A Java caller passing null fails Kotlin's parameter null-check on entry, before any
            // intent is built.
            val intent = Intent(activity, RegistrationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [SetupMPinActivity]
         */
        @JvmStatic
        fun openSetupMPin(mBaseActivity: BaseActivity, isMkeySet: Boolean){
            val intent = Intent(mBaseActivity, SetupMPinActivity::class.java)
            // isMkeySet travels as a boolean extra. openMPin always passes false when it picks
            // this screen, because it only does so when no MPIN is stored.
            intent.putExtra("isMkeySet", isMkeySet)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [MPinSuccessActivity]
         */
        @JvmStatic
        fun openMPinSuccess(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, MPinSuccessActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [MPinSuccessActivity]
         */
        @JvmStatic
        fun openMPinSuccessWithBundle(mBaseActivity: BaseActivity, bundle: Bundle){
            val intent = Intent(mBaseActivity, MPinSuccessActivity::class.java)
            // This opens the same screen as openMPinSuccess, with the caller's bundle copied in.
            // openWithBundle reaches MPinSuccessActivity the same way but accepts a null bundle
            // and any Activity.
            intent.putExtras(bundle)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [FingerprintLinkDelinkActivity]
         */
        @JvmStatic
        fun openFingerprintLinkDelink(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, FingerprintLinkDelinkActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [FingerprintConfirmationActivity]
         */
        @JvmStatic
        fun openFingerprintConfirmation(mBaseActivity: BaseActivity, bundle: Bundle){
            // This takes a non-null bundle and leaves the caller open. openFingerprintSetup, the
            // helper the login aliases use, accepts null and finishes the caller instead.
            val intent = Intent(mBaseActivity, FingerprintConfirmationActivity::class.java)
            intent.putExtras(bundle)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [SecurityQuestionVerificationActivity]
         */
        @JvmStatic
        fun openSecurityQuestionVerification(activity: Activity, bundle: Bundle){
            // openLoginVerification builds exactly this intent in a separate copy, so a change to
            // one is not seen by callers of the other.
            val intent = Intent(activity, SecurityQuestionVerificationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PhishingImageVerificationActivity]
         */
        @JvmStatic
        fun openPhishingImageVerification(activity: Activity, bundle: Bundle){
            // openOtpVerification also starts PhishingImageVerificationActivity with the bundle
            // copied in, through its own copy of this code.
            val intent = Intent(activity, PhishingImageVerificationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [ResetMPinActivity]
         */
        @JvmStatic
        fun openResetMPin(mBaseActivity: BaseActivity){
            // The screen opens without extras. openMPin reaches it the same way when an MPIN is
            // already stored.
            val intent = Intent(mBaseActivity, ResetMPinActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [ResetMPinActivity]
         */
        @JvmStatic
        fun openResetMPinWithBundle(mBaseActivity: BaseActivity, bundle: Bundle){
            val intent = Intent(mBaseActivity, ResetMPinActivity::class.java)
            intent.putExtras(bundle)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [ResetPasswordActivity]
         */
        @JvmStatic
        fun openResetPassword(activity: Activity, bundle: Bundle?){
            // navigateToRedirection and openAccountLockedScreen also target ResetPasswordActivity.
            // The latter always opens it without extras.
            val intent = Intent(activity, ResetPasswordActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [ConfirmPasswordActivity]
         */
        @JvmStatic
        fun openConfirmPassword(activity: Activity, bundle: Bundle?){
            // openPasswordUpdate forwards here unchanged, so its bundle goes through the same null
            // check.
            val intent = Intent(activity, ConfirmPasswordActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [CaptchaActivity]
         */
        @JvmStatic
        fun openCaptchaForResult(activity: Activity, civilId: String?){
            val intent = Intent(activity, CaptchaActivity::class.java)
            // The civil ID is put under "civilid" even when it is null. Reading that key then
            // returns null, the same as if it were absent.
            intent.putExtra("civilid", civilId)
            // The result comes back to this activity's onActivityResult under request code 2222,
            // which the handler must compare against to pick out the captcha result. openCaptcha
            // forwards here, so it uses the same code.
            activity.startActivityForResult(intent,2222)
        }

        /**
         * Open [FxOrderActivity]
         */
        @JvmStatic
        fun openFxOrderFromContext(context: Context,bundle: Bundle?){
            val intent = Intent(context, FxOrderActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

        /**
         * Open [FxOrderActivity]
         */
        @JvmStatic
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
        @JvmStatic
        fun openFxOrderClearTop(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, FxOrderActivity::class.java)
            // With FLAG_ACTIVITY_CLEAR_TOP, if an FxOrderActivity is already in the task, every
            // screen above it is removed. Without FLAG_ACTIVITY_SINGLE_TOP, an instance in
            // standard launch mode is itself finished and recreated with this intent, so it starts
            // fresh with the new extras. If no instance exists, a new one is pushed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
            // The caller is finished as well. This covers the case where no FxOrderActivity was
            // below it, so CLEAR_TOP removed nothing.
            activity.finish()
        }

        /**
         * Open [FxOrderActivity]
         */
        @JvmStatic
        fun openFxOrderAndFinish(activity: Activity){
            val intent = Intent(activity, FxOrderActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [MyCartActivity]
         */
        @JvmStatic
        fun openMyCartFromContext(context: Context,bundle: Bundle?){
            val intent = Intent(context, MyCartActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

        /**
         * Open [MyCartActivity]
         */
        @JvmStatic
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
        @JvmStatic
        fun openCart(activity: Activity,bundle: Bundle?){
            // openMyCart and openCart build identical intents. openCartDetails,
            // openPaymentGateway, navigateFromRemittance and openRemittanceResult all forward to
            // openMyCart.
            val intent = Intent(activity, MyCartActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [MyCartActivity]
         */
        @JvmStatic
        fun openMyCartFromEvent(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, MyCartActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            // "event_call" is put after the bundle is copied, so it is always true here even if
            // the caller's bundle held false under that key. The caller is then finished, leaving
            // the cart on top.
            intent.putExtra("event_call",true)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [ShippingAddressActivity]
         */
        @JvmStatic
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
        @JvmStatic
        fun openChooseShippingAddressForResult(activity: Activity,bundle: Bundle?){
            val intent = Intent(activity, ChooseShippingAddressActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            // The chosen shipping address comes back under request code 1000. openAddressList
            // starts the same screen with plain startActivity, so no result reaches its caller.
            activity.startActivityForResult(intent,1000)
        }

        /**
         * Open [ShareContactActivity]
         */
        @JvmStatic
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
        @JvmStatic
        fun openInsuranceDetails(activity: Activity){
            val intent = Intent(activity, InsuranceDetailsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [WUDetailsActivity]
         */
        @JvmStatic
        fun openWuDetails(activity: Activity){
            val intent = Intent(activity, WUDetailsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [AddEditPlaceOrderActivity]
         */
        @JvmStatic
        fun openAddEditPlaceOrder(activity: Activity,bundle: Bundle?){
            // openPlaceOrder forwards here with its nullable bundle unchanged.
            val intent = Intent(activity, AddEditPlaceOrderActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [PlaceOrderListActivity]
         */
        @JvmStatic
        fun openPlaceOrderList(activity: Activity){
            val intent = Intent(activity, PlaceOrderListActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [AddBeneficiaryActivity]
         */
        @JvmStatic
        @JvmOverloads
        fun openAddBeneficiary(activity: Activity, bundle: Bundle? = null){
            // @JvmOverloads gives Java both openAddBeneficiary(activity) and
            // openAddBeneficiary(activity, bundle). openBeneficiaryUpdateAssisted and
            // openCashOption use the one-argument form, so for them the screen opens with no
            // extras.
            val intent = Intent(activity, AddBeneficiaryActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [AddBeneficiaryActivity]
         */
        @JvmStatic
        fun openAddBeneficiaryFromContext( context: Context){
            val intent = Intent(context, AddBeneficiaryActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Open [AddBeneficiarySubmittedActivity]
         */
        @JvmStatic
        fun openAddBeneficiarySubmitted(activity: Activity){
            val intent = Intent(activity, AddBeneficiarySubmittedActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [EditBeneficiarySuccessActivity]
         */
        @JvmStatic
        fun openEditBeneficiarySuccess(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, EditBeneficiarySuccessActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [EditBeneficiaryActivity]
         */

        @JvmStatic
        fun openEditBeneficiary(mBaseActivity: BaseActivity){
            // Neither this helper nor openDeleteBeneficiary passes extras, so
            // EditBeneficiaryActivity can get its beneficiary only from outside the intent.
            val intent = Intent(mBaseActivity, EditBeneficiaryActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [BeneficiaryListActivity]
         */
        @JvmStatic
        @JvmOverloads
        fun openBeneficiaryList(activity: BaseActivity, bundle: Bundle? = null){
            // The beneficiary list opens only when isAccessAllowed passes. Otherwise no intent is
            // created and the user stays on the current screen.
            if (isAccessAllowed(activity)) {
                val intent = Intent(activity, BeneficiaryListActivity::class.java)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                activity.startActivity(intent)
            }else {
                // The block is reported through AnalyticsTracker before the dialog is shown.
                // Because of that order, the event is recorded even if building or showing the
                // dialog fails.
                AnalyticsTracker.trackOmanNetBlock(activity)
                DialogManager(activity).showOmanNetIpDialog()
            }
        }

        /**
         * Open [BeneficiaryListActivity]
         */
        @JvmStatic
        fun openBeneficiaryListFromContext(context: BaseActivity, bundle: Bundle?){
            // This has the same gate and blocked branch as openBeneficiaryList, but its bundle has
            // no default. Despite the parameter name, it takes a BaseActivity, not a plain
            // Context.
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
        @JvmStatic
        fun openAddBeneficiaryPopupForResult(activity: BaseActivity, bundle: Bundle?){
            val intent = Intent(activity, AddBeneficiaryPopupActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // Request code 200 is also used by openAddBeneficiaryBankDetailsForResult. An activity
            // that starts both screens cannot tell their results apart by request code alone.
            activity.startActivityForResult(intent,200)
        }

        /**
         * Open [TransactionListNewActivity]
         */
        @JvmStatic
        fun openTransactionList(activity: Activity, bundle: Bundle?){
            // openTransactions passes a null bundle, so the list opens with no extras.
            // openPayments and openPbScreen forward the caller's bundle as given.
            val intent = Intent(activity, TransactionListNewActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [KioskTransactionActivity]
         */
        @JvmStatic
        fun openKioskTransaction(activity: Activity,bundle: Bundle?){
            // openKioskPayment and openPayAtKiosk both reach this screen through here.
            val intent = Intent(activity, KioskTransactionActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [TransactionActivity]
         */
        @JvmStatic
        fun openTransaction(activity: Activity,bundle: Bundle?){
            // openTransactionDetails, openPayAtBranch and openPaymentDetails forward here.
            // navigateWithExtras also ends on TransactionActivity for any caller other than
            // QuickAddBeneficiaryActivity, but that path finishes the caller.
            val intent = Intent(activity, TransactionActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [TransactionTrackingActivity]
         */
        @JvmStatic
        fun openTransactionTracking(activity: Activity,bundle: Bundle?){
            // openTracking and openBeneficiaryForm both forward here with their bundles unchanged.
            val intent = Intent(activity, TransactionTrackingActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [HowInviteWorkActivity]
         */
        @JvmStatic
        fun openHowInviteWork(activity: Activity){
            val intent = Intent(activity, HowInviteWorkActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [BranchListActivity] or [HuwaiMapActivity]
         */
        @JvmStatic
        fun openBranchOrMap(mBaseActivity: BaseActivity, bundle: Bundle){
            // AppUtils.isGoogleServicesAvailable picks the screen: true opens BranchListActivity
            // and false opens HuwaiMapActivity, each with the same bundle. openBranches makes the
            // same choice with a nullable bundle.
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
        @JvmStatic
        fun openBranchOrMapAsKiosk(mBaseActivity: BaseActivity, bundle: Bundle){
            if (AppUtils.isGoogleServicesAvailable(mBaseActivity))
            {
                val intent = Intent(mBaseActivity, BranchListActivity::class.java)
                // The flag is written into the caller's own bundle before it is copied, so the
                // caller's bundle still holds isKiosk = true after this returns. openKioskLocator
                // does the same but forwards to openBranches.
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
        @JvmStatic
        fun openMyInformation(activity: Activity){
            // openMyInfo and openPaciProfileScreen forward here. navigateAfterUpdate reopens this
            // screen with clear-top flags instead of stacking a new one.
            val intent = Intent(activity, MyInformationActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [UpdateContactDetailActivity]
         */
        @JvmStatic
        fun openUpdateContactDetail(activity: Activity){
            // openMobileUpdate forwards here, and openEmailUpdate forwards to openUpdateEmail in
            // the same way; both send no extras.
            val intent = Intent(activity, UpdateContactDetailActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [LocalAddressDetailActivity]
         */
        @JvmStatic
        fun openLocalAddressDetail(activity: Activity,bundle: Bundle){
            // openNationalityFlow forwards here. navigate() later leads from this screen on to
            // PartialHomeDetailActivity.
            val intent = Intent(activity, LocalAddressDetailActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [UpdateEmailActivity]
         */
        @JvmStatic
        fun openUpdateEmail(activity: Activity){
            val intent = Intent(activity, UpdateEmailActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [EmploymentInfoActivity]
         */
        @JvmStatic
        fun openEmploymentInfo(activity: Activity){
            // This helper stacks the screen on top of the caller. navigateIncomeExpired, by
            // contrast, opens it in a cleared task and finishes the caller.
            val intent = Intent(activity, EmploymentInfoActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [EmploymentDetailsActivity]
         */
        @JvmStatic
        fun openEmploymentDetails(activity: Activity){
            val intent = Intent(activity, EmploymentDetailsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [OverviewQuickBeneficiaryActivity]
         */
        @JvmStatic
        fun openOverviewQuickBeneficiary(context: Context){
            val intent = Intent(context, OverviewQuickBeneficiaryActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Open [AssistedBeneficiaryActivity]
         */
        @JvmStatic
        fun openAssistedBeneficiary(activity: Activity,bundle: Bundle){
            // openCashTransfer forwards its bundle here unchanged.
            val intent = Intent(activity, AssistedBeneficiaryActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PACIVerificationActivity]
         */
        @JvmStatic
        fun openPaciVerification(activity: Activity,bundle: Bundle){
            // openPaciFlow forwards its bundle here unchanged.
            val intent = Intent(activity, PACIVerificationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [AddBeneficiaryBankDetailsActivity]
         */
        @JvmStatic
        fun openAddBeneficiaryBankDetailsForResult(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, AddBeneficiaryBankDetailsActivity::class.java)
            intent.putExtras(bundle)
            // navigateToConfirmation forwards here, so its result also arrives under request code
            // 200.
            activity.startActivityForResult(intent,200)
        }

        /**
         * Open [SelectCountryCurrencyQuickActivity]
         */
        @JvmStatic
        fun openSelectCountryCurrencyQuickForResult(activity: Activity){
            val intent = Intent(activity, SelectCountryCurrencyQuickActivity::class.java)
            // The request code comes from AppUtils.selectionRequestCode(). Both country-currency
            // pickers and openSelectBankBranchForResult use it, so a caller that starts more than
            // one of them receives all their results under that one code.
            activity.startActivityForResult(intent,AppUtils.selectionRequestCode())
        }

        /**
         * Open [SelectCountryCurrencyQuickActivity]
         */
        @JvmStatic
        fun openSelectCountryCurrencyQuickWithBundleForResult(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, SelectCountryCurrencyQuickActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent,AppUtils.selectionRequestCode())
        }

        /**
         * Open [SelectCountryCurrencyActivity]
         */
        @JvmStatic
        fun openSelectCountryCurrencyForResult(activity: Activity){
            val intent = Intent(activity, SelectCountryCurrencyActivity::class.java)
            activity.startActivityForResult(intent,AppUtils.selectionRequestCode())
        }

        /**
         * Open [DocumentUploadActivity]
         */
        @JvmStatic
        fun openDocumentUpload(activity: Activity){
            val intent = Intent(activity, DocumentUploadActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [DocumentUploadSuccessActivity]
         */
        @JvmStatic
        fun openDocumentUploadSuccess(activity: Activity){
            val intent = Intent(activity, DocumentUploadSuccessActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        @JvmStatic
        fun openRemittanceForBeneficiary(activity: Activity,beneID: String, isEditable: Boolean,countryName: String){
            // Every RemittanceActivity helper except openRemittanceAmount sets "position" to 0.
            // Here the Bundle carries only that key and is merged after the individual extras, so
            // the intent ends up holding beneID, isEditable, countryName and position.
            val bundle = Bundle()
            bundle.putInt("position", 0)

            val intent = Intent(activity, RemittanceActivity::class.java)
            // beneID goes in as a String under "beneID". openRemittanceWithAmount sends it as an
            // Int under "beneId", so the screen sees a different key and type depending on which
            // helper opened it.
            intent.putExtra("beneID",beneID)
            intent.putExtra("isEditable", isEditable)
            intent.putExtra("countryName", countryName)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        @JvmStatic
        @JvmOverloads
        fun openRemittance(activity: Activity, extras: Bundle? = null){
            // A non-null extras has position written into it in place, replacing any value the
            // caller set. A bundle with position = 2 is sent, and left, with position = 0. A null
            // extras gives a fresh Bundle holding only position = 0.
            val bundle = extras ?: Bundle()
            bundle.putInt("position", 0)
            val intent = Intent(activity, RemittanceActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        @JvmStatic
        fun openRemittanceWithBundle(activity: Activity,bundle: Bundle){
            // This makes the same in-place overwrite of "position" in the caller's non-null
            // bundle.
            bundle.putInt("position", 0)
            val intent = Intent(activity, RemittanceActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        @JvmStatic
        fun openRemittanceWithAmount(activity: Activity, beneID: String, isEditable: Boolean, countryName: String,forAmount: String,sourceOfIncomeId: Int?){
            val bundle = Bundle()
            bundle.putInt("position", 0)
            val intent = Intent(activity, RemittanceActivity::class.java)
            // Integer.parseInt turns beneID into an Int, so "123" becomes 123. A non-numeric
            // string such as "12a" throws NumberFormatException before anything is started.
            intent.putExtra("beneId", Integer.parseInt(beneID))
            intent.putExtra("isEditable", isEditable)
            intent.putExtra("countryName", countryName)
            intent.putExtra("forAmount", forAmount)
            // sourceOfIncomeId is nullable, so the key "sourceOfIncomeID" is always present. When
            // it is null, it holds a null value, and an int read of it falls back to the reader's
            // default.
            intent.putExtra("sourceOfIncomeID", sourceOfIncomeId)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity]
         */
        @JvmStatic
        fun openRemittanceWithTransition(activity: Activity,transitionModel: TransitionModel){
            val bundle = Bundle()
            bundle.putInt("position", 0)
            // TransitionModel goes in as a Parcelable, so it is written to a parcel on start and
            // the screen receives its own copy, not the caller's object. openRemitFromTransfer
            // forwards here.
            bundle.putParcelable("transitionModel",transitionModel)
            val intent = Intent(activity, RemittanceActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [FeedbackActivity]
         */
        @JvmStatic
        fun openFeedback(context: Context, bundle: Bundle?){
            val intent = Intent(context, FeedbackActivity::class.java)
            // Feedback opens as the only activity of a cleared task, and NEW_TASK lets any Context
            // start it. The Boolean overload below builds its bundle and then comes through here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }

        /**
         * Open [FeedbackActivity], telling it whether it was reached from the sign-up button.
         */
        @JvmStatic
        fun openFeedback(context: Context, fromSignUp: Boolean) {
            // This builds a one-key bundle and delegates, so the clear-task flags of the overload
            // above apply here too.
            val bundle = Bundle()
            bundle.putBoolean("fromSignUp", fromSignUp)
            openFeedback(context, bundle)
        }

        /**
         * Open [TermsActivity]
         */
        @JvmStatic
        @JvmOverloads
        fun openTerms(activity: Activity, bundle: Bundle? = null){
            // @JvmOverloads gives Java a one-argument form, which opens the terms screen without
            // extras.
            val intent = Intent(activity, TermsActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }

        /**
         * Open [KYCUploadActivity]
         */
        @JvmStatic
        fun openKycUpload(activity: Activity, bundle: Bundle){
            // open(activity, bundle) forwards here. Any isForceUpdate in the bundle passes through
            // as given, unlike openUploadCivilId, which forces it to false.
            val intent = Intent(activity, KYCUploadActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [KYCUploadSuccessActivity]
         */
        @JvmStatic
        fun openKycUploadSuccess(activity: Activity){
            // navigate() also reaches this screen when called from UploadKycActivity and finishes
            // the caller there. This helper leaves the caller open.
            val intent = Intent(activity, KYCUploadSuccessActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [UploadKycActivity]
         */
        @JvmStatic
        fun openUploadKyc(activity: Activity, bundle: Bundle){
            val intent = Intent(activity, UploadKycActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [UpdateCivilIDSuccessActivity]
         */
        @JvmStatic
        fun openUpdateCivilIdSuccess(activity: Activity,isPdfOnly: Boolean,frontPath:String?,
                                     backPath:String?){
            val intent = Intent(activity, UpdateCivilIDSuccessActivity::class.java)
            // Both paths are sent only when both are non-null. If either is null, neither key is
            // set and the screen sees only isPDFOnly.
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
        @JvmStatic
        fun openUploadCivilId(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, UploadCivilIdActivity::class.java)
            // isForceUpdate is forced to false in the caller's own bundle, overriding any true it
            // held. navigate() reaches UploadCivilIdActivity from KYCUploadActivity without this
            // override and passes the caller's bundle as given.
            bundle.putBoolean("isForceUpdate",false)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [LougeMainActivity]
         */
        @JvmStatic
        fun openLougeMain(activity: Activity,loungeResponse: String){
            val intent = Intent(activity, LougeMainActivity::class.java)
            // The lounge response is passed as one raw String under "LoungeResp". All four lounge
            // helpers use this same key.
            intent.putExtra("LoungeResp", loungeResponse)
            activity.startActivity(intent)
        }

        /**
         * Open [LougeMainDashboardActivity]
         */
        @JvmStatic
        fun openLougeMainDashboard(activity: Activity,loungeResponse: String){
            val intent = Intent(activity, LougeMainDashboardActivity::class.java)
            intent.putExtra("LoungeResp", loungeResponse)
            activity.startActivity(intent)
        }

        /**
         * Open [LougeAlshayaMainActivity]
         */
        @JvmStatic
        fun openLougeAlshayaMain(activity: Activity,loungeResponse: String){
            val intent = Intent(activity, LougeAlshayaMainActivity::class.java)
            intent.putExtra("LoungeResp", loungeResponse)
            activity.startActivity(intent)
        }

        /**
         * Open [LougeAlshayaCouponActivity]
         */
        @JvmStatic
        fun openLougeAlshayaCoupon(activity: Activity,loungeResponse: String){
            val intent = Intent(activity, LougeAlshayaCouponActivity::class.java)
            intent.putExtra("LoungeResp", loungeResponse)
            activity.startActivity(intent)
        }

        /**
         * Open [ChangeLanguageActivity]
         */
        @JvmStatic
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
        @JvmStatic
        fun openEnetWebsite(activity: Activity, custID: String, language: String){
            val intent = Intent(activity, EnetWebsiteViewActivity::class.java)
            // openPayBills forwards here, so its two strings arrive under "CUSTID" and "LANG".
            intent.putExtra("CUSTID",custID)
            intent.putExtra("LANG",language)
            activity.startActivity(intent)
        }

        /**
         * Open [AlreVikActivity]
         */
        @JvmStatic
        fun openAlreVik(activity: Activity, jsonArray: JSONArray, isRepeatTransaction: Boolean){
            val intent = Intent(activity, AlreVikActivity::class.java)
            // The JSONArray is flattened with toString(), so the receiver gets JSON text under
            // "jsonArrayOfItemSelected" and must rebuild the array itself. openCartScreen and
            // navigateToAlreVik forward here.
            intent.putExtra("jsonArrayOfItemSelected",jsonArray.toString())
            intent.putExtra("isRepeatTransaction",isRepeatTransaction)
            activity.startActivity(intent)
        }

        /**
         * Open [NotificationActivity]
         */
        @JvmStatic
        fun openNotifications(mBaseActivity: BaseActivity, hideHome:Boolean = false){
            // hideHome has a default but no @JvmOverloads. Kotlin callers may leave it out, while
            // Java callers must pass both arguments.
            val intent = Intent(mBaseActivity, NotificationActivity::class.java)
            intent.putExtra("hideHome",hideHome)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [InviteFriendActivity]
         */
        @JvmStatic
        fun openInviteFriend(activity: Activity){
            val intent = Intent(activity, InviteFriendActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [ApiLogsFromDatabaseActivity]
         */
        @JvmStatic
        fun openApiLogs(context: Context){
            val intent = Intent(context, ApiLogsFromDatabaseActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Open [EnableLogsActivity]
         */
        @JvmStatic
        fun openEnableLogs(activity: Activity){
            val intent = Intent(activity, EnableLogsActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [VideoTutorialListActivity]
         */
        @JvmStatic
        fun openVideoTutorialList(mBaseActivity: BaseActivity){
            val intent = Intent(mBaseActivity, VideoTutorialListActivity::class.java)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [VideoTutorialReelViewActivity]
         */
        @JvmStatic
        fun openVideoTutorialReel(mBaseActivity: BaseActivity,reelModelList:ArrayList<Any?>,videoPosition:Int){
            val intent = Intent(mBaseActivity, VideoTutorialReelViewActivity::class.java)
            // The ArrayList goes in through the Serializable overload of putExtra, so every
            // element must be Serializable for the intent to be written when the activity starts.
            // openVideoPlayer sends its list the same way under the same "reels" and
            // "videoPosition" keys.
            intent.putExtra("reels", reelModelList)
            intent.putExtra("videoPosition", videoPosition)
            mBaseActivity.startActivity(intent)
        }

        /**
         * Open [VideoKycActivity]
         */
        @JvmStatic
        fun openVideoKycAndFinish(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, VideoKycActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            // The caller is finished after the video-KYC screen starts, so Back from the call does
            // not return to it. openVkycFlow forwards here.
            activity.finish()
        }

        /**
         * Open [VkycInfoActivity]
         */
        @JvmStatic
        fun openVkycInfo(activity: Activity,bundle: Bundle){
            // openVkycRegistration, navigateToVkyc and openManualKycScreen all forward here, and
            // none of them finishes the caller.
            val intent = Intent(activity, VkycInfoActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [WebActivity]
         */
        @JvmStatic
        fun openWebPage(activity: Activity,redirectUrl: String?,paymentMode:String?){
            val intent = Intent(activity, WebActivity::class.java)
            val bundle = Bundle()
            // redirectUrl is stored even when null, while paymentMode is left out entirely when
            // null. A reader of either key gets null in both cases.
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
        @JvmStatic
        fun openWebPageWithBundle(activity: Activity,redirectUrl: String?,paymentMode:String?, bundleExtra: Bundle){
            val intent = Intent(activity, WebActivity::class.java)
            // bundleExtra is not copied; the val is the same object. redirectUrl and paymentMode
            // are therefore written into the caller's bundle, and a later reuse of it still
            // carries them.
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
        @JvmStatic
        fun openPartialPersonalDetail(activity: Activity,bundle: Bundle){
            // navigateToRegistration, openSignup and openDefaultFlow all forward here with the
            // bundle unchanged.
            val intent = Intent(activity, PartialPersonalDetailActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PartialHomeDetailActivity]
         */
        @JvmStatic
        fun openPartialHomeDetail(activity: Activity,bundle: Bundle){
            // openAddressFlow forwards here, and navigate() also chains here from
            // LocalAddressDetailActivity, finishing that caller.
            val intent = Intent(activity, PartialHomeDetailActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PartialRegistrationSuccessActivity]
         */
        @JvmStatic
        fun openPartialRegistrationSuccess(activity: Activity){
            val intent = Intent(activity, PartialRegistrationSuccessActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Open [SelectBankBranchActivity]
         */
        @JvmStatic
        fun openSelectBankBranchForResult(activity: Activity,bundle: Bundle){
            val intent = Intent(activity, SelectBankBranchActivity::class.java)
            intent.putExtras(bundle)
            // The result comes back under AppUtils.selectionRequestCode(), the same code as the
            // country pickers. openBankBranchSelection forwards here.
            activity.startActivityForResult(intent, AppUtils.selectionRequestCode())
        }

        /**
         * Open [AddBeneficiaryBankSelectedActivity]
         */
        @JvmStatic
        fun openAddBeneficiaryBankSelected(activity: Activity,bundle: Bundle){
            // openBeneficiaryDetails forwards its bundle here unchanged.
            val intent = Intent(activity, AddBeneficiaryBankSelectedActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [QuickAddBeneficiaryActivity]
         */
        @JvmStatic
        fun openQuickAddBeneficiary(activity: Activity,bundle: Bundle?){
            // openQuickAddBene forwards here. navigateWithExtras leads from this screen on to
            // SelectCountryCurrencyQuickActivity.
            val intent = Intent(activity, QuickAddBeneficiaryActivity::class.java)
            if (bundle!=null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }


        /** The companion itself, for Java callers that ask for the navigator. */
        @JvmStatic
        fun getNavigator(): Companion = this

        // ---- Access checks ----

        /** Whether a signed-in screen may go on to remitting: the tenant-country check. */
        @JvmStatic
        fun canNavigate(context: Context): Boolean = isAccessAllowed(context)

        /** Whether the user may act from here: the tenant-country check. */
        @JvmStatic
        fun isLoggedIn(context: Context): Boolean = isAccessAllowed(context)

        /** A customer is active once no ID proof is pending and access is allowed. */
        @JvmStatic
        fun isCustomerActive(context: Context): Boolean =
            !AppSessionPrefs.initialize(context).getIsIdProofRequired() && isAccessAllowed(context)

        // ---- Leaving a screen ----

        @JvmStatic
        fun finishActivity(activity: Activity) {
            // Finishing removes only the caller, and the activity below it in the back stack
            // resumes. If the caller is the task's root, as after any clear-task open above, the
            // task closes.
            activity.finish()
        }

        /**
         * goBack, navigateBack and navigateBackFromBranchList do nothing more than finishActivity,
         * and none of them sets a result.
         */
        @JvmStatic
        fun goBack(activity: Activity) {
            activity.finish()
        }

        @JvmStatic
        fun navigateBack(activity: Activity) {
            activity.finish()
        }

        @JvmStatic
        fun navigateBackFromBranchList(activity: Activity) {
            activity.finish()
        }

        /**
         * Open [PreLoginActivity]: Back from the login screen returns to the pre-login home.
         */
        @JvmStatic
        fun navigateBackFromLogin(activity: Activity) {
            // openPreLogin clears the task that PreLoginActivity starts in, and the explicit
            // finish() then removes the caller as well.
            openPreLogin(activity)
            activity.finish()
        }

        // ---- Home ----

        /**
         * Open [DashboardActivity] as the only screen, with [bundle] as its extras.
         */
        @JvmStatic
        @JvmOverloads
        fun openDashboard(activity: Activity, bundle: Bundle? = null) {
            // Both overloads from @JvmOverloads reach openDashboardWithBundle, so the dashboard
            // replaces the whole task and the caller is finished.
            openDashboardWithBundle(activity, bundle)
        }

        /**
         * openDashboardTab, openHome, openAuthenticatedHome, moveToHomeActivity, navigateDefault,
         * navigateReset and openRemittanceHome are one-line forwards to openDashboardWithBundle.
         * They pass the bundle through unchanged, so none of them adds a tab position of its own.
         */
        @JvmStatic
        fun openDashboardTab(activity: Activity, bundle: Bundle?) = openDashboardWithBundle(activity, bundle)

        @JvmStatic
        @JvmOverloads
        fun openHome(activity: Activity, bundle: Bundle? = null) = openDashboardWithBundle(activity, bundle)

        /**
         * goToHome, openMainScreen and navigateToHome take no bundle and forward to
         * openDashboardAndFinish.
         */
        @JvmStatic
        fun goToHome(activity: Activity) = openDashboardAndFinish(activity)

        @JvmStatic
        fun openMainScreen(activity: Activity) = openDashboardAndFinish(activity)

        @JvmStatic
        fun navigateToHome(activity: Activity) = openDashboardAndFinish(activity)

        /**
         * Open [DashboardActivity] from a plain Context (a new task replaces the old one).
         */
        @JvmStatic
        fun navigateHome(context: Context) {
            // Nothing is finished here. CLEAR_TASK already removes every activity of the task the
            // dashboard starts in, and a plain Context has no finish() to call.
            val intent = Intent(context, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openAuthenticatedHome(activity: Activity, bundle: Bundle?) = openDashboardWithBundle(activity, bundle)

        @JvmStatic
        fun moveToHomeActivity(activity: Activity, bundle: Bundle?) = openDashboardWithBundle(activity, bundle)

        @JvmStatic
        fun navigateDefault(activity: Activity, bundle: Bundle?) = openDashboardWithBundle(activity, bundle)

        @JvmStatic
        fun navigateReset(activity: Activity, bundle: Bundle?) = openDashboardWithBundle(activity, bundle)

        @JvmStatic
        fun openRemittanceHome(activity: Activity, bundle: Bundle?) = openDashboardWithBundle(activity, bundle)

        /**
         * navigateAfterLogin and navigateAfterFingerprint both end in openDashboardAndFinish, so
         * the login screens are gone once the dashboard shows.
         */
        @JvmStatic
        fun navigateAfterLogin(activity: Activity) = openDashboardAndFinish(activity)

        @JvmStatic
        fun navigateAfterFingerprint(activity: Activity) = openDashboardAndFinish(activity)

        /**
         * Open [DashboardActivity] on its exchange-rate tab unless [bundle] names another.
         */
        @JvmStatic
        fun openExchange(activity: Activity, bundle: Bundle?) {
            // A missing bundle becomes a new one, and "position" defaults to 1 only when absent.
            // Null gives {position = 1}, while a bundle already holding position = 3 keeps 3. A
            // non-null bundle is changed in place. openRemittance does the opposite and always
            // overwrites position with 0.
            val extras = bundle ?: Bundle()
            if (!extras.containsKey("position")) extras.putInt("position", 1)
            openDashboardWithBundle(activity, extras)
        }

        /**
         * openExchangeRate and openRateDetails forward unchanged, so they get the same default
         * position of 1.
         */
        @JvmStatic
        fun openExchangeRate(activity: Activity, bundle: Bundle?) = openExchange(activity, bundle)

        @JvmStatic
        fun openRateDetails(activity: Activity, bundle: Bundle?) = openExchange(activity, bundle)

        /**
         * The next screen of the flow the caller is in: the civil-ID upload after the KYC
         * introduction, the upload result after the upload, the home address after the local
         * address; from anywhere else the dashboard, with [bundle] as its extras.
         */
        @JvmStatic
        @JvmOverloads
        fun navigate(activity: Activity, bundle: Bundle? = null) {
            // The target is chosen by the caller's runtime class, and "is" also matches
            // subclasses. Called from UploadKycActivity with a bundle, the intent targets
            // KYCUploadSuccessActivity with that bundle copied in. Called from DashboardActivity,
            // target stays null.
            val target = when (activity) {
                is KYCUploadActivity -> UploadCivilIdActivity::class.java
                is UploadKycActivity -> KYCUploadSuccessActivity::class.java
                is LocalAddressDetailActivity -> PartialHomeDetailActivity::class.java
                else -> null
            }
            // The early return keeps the code below, which needs a non-null target, from running.
            // The dashboard helper already starts its screen and finishes the caller.
            if (target == null) {
                openDashboardWithBundle(activity, bundle)
                return
            }
            val intent = Intent(activity, target)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
            // The caller is finished after its next step starts, so Back from the new screen skips
            // it. No task flags are added, so earlier screens stay below.
            activity.finish()
        }

        /**
         * The screen a web or form flow hands on to: a payment page leads to the payment result
         * ([TransactionActivity]); the quick-add form back to its country choice.
         */
        @JvmStatic
        fun navigateWithExtras(activity: Activity, extras: Bundle?) {
            // Only QuickAddBeneficiaryActivity, or a subclass, is sent to
            // SelectCountryCurrencyQuickActivity; every other caller goes to TransactionActivity.
            // The country screen is started here without a request code, so no result returns, and
            // the caller is finished either way.
            val target = if (activity is QuickAddBeneficiaryActivity) SelectCountryCurrencyQuickActivity::class.java
            else TransactionActivity::class.java
            val intent = Intent(activity, target)
            if (extras != null) intent.putExtras(extras)
            activity.startActivity(intent)
            activity.finish()
        }

        // ---- Session ----

        /** Logs the user out; the pre-login screen follows. */
        @JvmStatic
        fun logout(activity: Activity) {
            // No intent is built here and the caller is not finished. Whatever happens to the
            // screens is left to AppSessionPrefs.logoutUser, called with true.
            AppSessionPrefs.initialize(activity).logoutUser(true)
        }

        /**
         * navigateAfterAccountLock, navigateOnAccountLock and onAccountLocked are three names for
         * logout with no added behaviour.
         */
        @JvmStatic
        fun navigateAfterAccountLock(activity: Activity) = logout(activity)

        @JvmStatic
        fun navigateOnAccountLock(activity: Activity) = logout(activity)

        @JvmStatic
        fun onAccountLocked(activity: Activity) = logout(activity)

        /** From the pre-login screen a locked account returns to the pre-login home. */
        @JvmStatic
        fun navigateFromAccountLock(activity: Activity) = openPreLogin(activity)

        /**
         * Like navigateFromAccountLock, this opens the pre-login home without finishing the caller
         * itself. The cleared task in openPreLogin removes the caller when both share a task.
         */
        @JvmStatic
        fun navigateAfterAlert(activity: Activity) = openPreLogin(activity)

        /**
         * Relaunches the app from its first screen (after a language change).
         */
        @JvmStatic
        fun restartApp(activity: Activity) {
            // These are the same two steps as navigateBackFromLogin: the pre-login home in a
            // cleared task, then an explicit finish of the caller. No process is restarted.
            openPreLogin(activity)
            activity.finish()
        }

        /** Open [DashboardActivity] when signed in, else [PreLoginActivity]. */
        @JvmStatic
        fun openDefaultScreen(activity: Activity) {
            // AppController.getInstance().rememberMe decides the screen. True opens the dashboard
            // in a cleared task and finishes the caller; false opens the pre-login home the same
            // way, but without the explicit finish.
            if (AppController.getInstance().rememberMe) openDashboardAndFinish(activity) else openPreLogin(activity)
        }

        /**
         * The app's page in the system settings (to grant a denied permission).
         */
        @JvmStatic
        fun openSettings(activity: Activity) {
            // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI naming the app.
            // Uri.fromParts builds it from activity.packageName, so for a package "a.b" the data
            // is "package:a.b" and the system opens that app's own settings page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }

        // ---- Login ----

        /**
         * Open [LoginActivity]; with [clearTop] it becomes the only screen.
         */
        @JvmStatic
        @JvmOverloads
        fun openLogin(activity: Activity, clearTop: Boolean = false) {
            // clearTop = true reuses openLoginClearTop, with login as the root of a cleared task.
            // false pushes login on top with no extras. @JvmOverloads gives Java the one-argument
            // form, which means false.
            if (clearTop) {
                openLoginClearTop(activity)
            } else {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        /**
         * Open [LoginActivity] with [bundle] (the civil ID) as its extras.
         */
        @JvmStatic
        fun navigateToLogin(activity: Activity, bundle: Bundle?) {
            // This matches the plain branch of openLogin, but copies in the caller's bundle when
            // it is not null.
            val intent = Intent(activity, LoginActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * After registration the login screen becomes the only activity, so Back cannot return
         * into the registration steps.
         */
        @JvmStatic
        fun navigateAfterRegistration(activity: Activity) = openLoginClearTop(activity)

        /**
         * This forwards to openCaptchaForResult, so the result arrives under request code 2222.
         */
        @JvmStatic
        fun openCaptcha(activity: Activity, civilId: String?) = openCaptchaForResult(activity, civilId)

        /**
         * Open [SecurityQuestionVerificationActivity] with the user and civil ID of the login.
         */
        @JvmStatic
        fun openLoginVerification(activity: Activity, bundle: Bundle) {
            // This builds the same intent as openSecurityQuestionVerification in a separate copy,
            // so a change to one does not reach callers of the other.
            val intent = Intent(activity, SecurityQuestionVerificationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [PhishingImageVerificationActivity] with the user of the login.
         */
        @JvmStatic
        fun openOtpVerification(activity: Activity, bundle: Bundle) {
            // It starts PhishingImageVerificationActivity, building the same intent as
            // openPhishingImageVerification.
            val intent = Intent(activity, PhishingImageVerificationActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [FingerprintConfirmationActivity], which offers fingerprint login and then goes on
         * by the login flags in [bundle] (income expired, ID proof, compliance documents, VAT).
         */
        @JvmStatic
        fun openFingerprintSetup(activity: Activity, bundle: Bundle?) {
            val intent = Intent(activity, FingerprintConfirmationActivity::class.java)
            // A null bundle opens the screen without any login flags. The caller is finished after
            // the start, so Back from the fingerprint screen does not return to it.
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * openLoginFlags, moveToFingerprintSetupActivity and navigateIncomeExpiredWithExtras
         * forward unchanged, so each also finishes the caller.
         */
        @JvmStatic
        fun openLoginFlags(activity: Activity, bundle: Bundle?) = openFingerprintSetup(activity, bundle)

        @JvmStatic
        fun moveToFingerprintSetupActivity(activity: Activity, bundle: Bundle?) = openFingerprintSetup(activity, bundle)

        @JvmStatic
        fun navigateIncomeExpiredWithExtras(activity: Activity, bundle: Bundle?) = openFingerprintSetup(activity, bundle)

        /**
         * Open [EmploymentInfoActivity]: the expired annual income must be updated first.
         */
        @JvmStatic
        fun navigateIncomeExpired(activity: Activity) {
            val intent = Intent(activity, EmploymentInfoActivity::class.java)
            // The income screen opens as the only activity of a cleared task, so Back from it
            // leaves the app rather than reaching earlier screens. finish() then also removes the
            // caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Open [FingerprintLinkDelinkActivity].
         */
        @JvmStatic
        fun openFingerprintUpdate(activity: Activity) {
            // This opens the same screen as openFingerprintLinkDelink with no extras, but accepts
            // any Activity rather than a BaseActivity.
            activity.startActivity(Intent(activity, FingerprintLinkDelinkActivity::class.java))
        }

        /**
         * Open [ResetMPinActivity] when an MPIN is set, else [SetupMPinActivity].
         */
        @JvmStatic
        fun openMPin(activity: Activity) {
            // The stored MPIN is tested only for presence. If it is null or empty,
            // SetupMPinActivity opens with isMkeySet = false; any other value opens
            // ResetMPinActivity without extras.
            val mPin = AppSessionPrefs.initialize(activity).mPin
            if (mPin.isNullOrEmpty()) {
                val intent = Intent(activity, SetupMPinActivity::class.java)
                intent.putExtra("isMkeySet", false)
                activity.startActivity(intent)
            } else {
                activity.startActivity(Intent(activity, ResetMPinActivity::class.java))
            }
        }

        /**
         * Open [ResetMPinActivity] with [bundle] (isFromVerify).
         */
        @JvmStatic
        fun navigateToMpinReset(activity: Activity, bundle: Bundle?) {
            // This opens the same screen as openResetMPinWithBundle, but takes a nullable bundle
            // and any Activity.
            val intent = Intent(activity, ResetMPinActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [MPinSuccessActivity] with [bundle] (isFromReset).
         */
        @JvmStatic
        fun openWithBundle(activity: Activity, bundle: Bundle?) {
            // The target is fixed to MPinSuccessActivity whatever the caller. A null bundle opens
            // it without extras.
            val intent = Intent(activity, MPinSuccessActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [ResetPasswordActivity]: a blocked account is unlocked by setting a new password.
         */
        @JvmStatic
        fun openAccountLockedScreen(activity: Activity) {
            // ResetPasswordActivity always opens without extras here, so no civil ID is passed,
            // unlike navigateToRedirection.
            activity.startActivity(Intent(activity, ResetPasswordActivity::class.java))
        }

        /**
         * Open [ResetPasswordActivity] with the civil ID in [bundle] ("CIVILID").
         */
        @JvmStatic
        fun navigateToRedirection(activity: Activity, bundle: Bundle?) {
            // This has the same target and null handling as openResetPassword, in a separate copy
            // of one intent.
            val intent = Intent(activity, ResetPasswordActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [ConfirmPasswordActivity] to change the password ("ISCHANGE").
         */
        @JvmStatic
        fun openPasswordUpdate(activity: Activity, bundle: Bundle?) = openConfirmPassword(activity, bundle)

        // ---- Registration and verification ----

        /**
         * The sign-up of a civil ID that is no customer: [PartialPersonalDetailActivity], as
         * civilid2's CivilIdViewModel opens it, with the civil ID under "civilID".
         */
        @JvmStatic
        fun navigateToRegistration(activity: Activity, bundle: Bundle) = openPartialPersonalDetail(activity, bundle)

        /**
         * navigateToRegistration, openSignup and openDefaultFlow all reach
         * openPartialPersonalDetail with the bundle unchanged.
         */
        @JvmStatic
        fun openSignup(activity: Activity, bundle: Bundle) = openPartialPersonalDetail(activity, bundle)

        /**
         * Open [VkycInfoActivity], the video-KYC introduction, with [bundle] (civil ID, inactive flag).
         */
        @JvmStatic
        fun openVkycRegistration(activity: Activity, bundle: Bundle) = openVkycInfo(activity, bundle)

        /**
         * From the video-KYC introduction ([VkycInfoActivity]) on to the video call itself,
         * [VideoKycActivity], with [bundle] (civil ID, inactive flag).
         */
        @JvmStatic
        fun openVkycFlow(activity: Activity, bundle: Bundle) = openVideoKycAndFinish(activity, bundle)

        /**
         * navigateToVkyc and openManualKycScreen forward to openVkycInfo, as openVkycRegistration
         * does. None of them finishes the caller, whereas openVkycFlow does.
         */
        @JvmStatic
        fun navigateToVkyc(activity: Activity, bundle: Bundle) = openVkycInfo(activity, bundle)

        @JvmStatic
        fun openManualKycScreen(activity: Activity, bundle: Bundle) = openVkycInfo(activity, bundle)

        /**
         * An inactive customer who may not use video KYC verifies at a branch: open the branch
         * locator.
         */
        @JvmStatic
        fun navigateToInactiveCustomer(activity: Activity, bundle: Bundle) = openBranches(activity, bundle)

        @JvmStatic
        fun openPaciFlow(activity: Activity, bundle: Bundle) = openPaciVerification(activity, bundle)

        /**
         * Open [PartialPersonalDetailActivity] with [bundle] (civil ID, questions, PACI data).
         */
        @JvmStatic
        fun openDefaultFlow(activity: Activity, bundle: Bundle) = openPartialPersonalDetail(activity, bundle)

        /**
         * openPaciProfileScreen takes no bundle and opens MyInformationActivity on top of the
         * caller.
         */
        @JvmStatic
        fun openPaciProfileScreen(activity: Activity) = openMyInformation(activity)

        /**
         * Open [LocalAddressDetailActivity] with [bundle] (country and civil ID).
         */
        @JvmStatic
        fun openNationalityFlow(activity: Activity, bundle: Bundle) = openLocalAddressDetail(activity, bundle)

        /**
         * Open [PartialHomeDetailActivity] with [bundle] (country).
         */
        @JvmStatic
        fun openAddressFlow(activity: Activity, bundle: Bundle) = openPartialHomeDetail(activity, bundle)

        /**
         * Open [KYCUploadActivity] with [bundle] (isForceUpdate).
         */
        @JvmStatic
        fun open(activity: Activity, bundle: Bundle) = openKycUpload(activity, bundle)

        // ---- Profile ----

        @JvmStatic
        fun openMyInfo(activity: Activity) = openMyInformation(activity)

        /**
         * openMobileUpdate and openEmailUpdate forward with no extras.
         */
        @JvmStatic
        fun openMobileUpdate(activity: Activity) = openUpdateContactDetail(activity)

        @JvmStatic
        fun openEmailUpdate(activity: Activity) = openUpdateEmail(activity)

        /**
         * Open [MyInformationActivity] again after a contact detail was updated.
         */
        @JvmStatic
        fun navigateAfterUpdate(activity: Activity) {
            val intent = Intent(activity, MyInformationActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP means that, if a MyInformationActivity is already in the
            // task, the screens above it are removed and that instance receives the intent through
            // onNewIntent instead of being recreated. If none exists, a new one starts. The caller
            // is then finished, which matters when it was not above that instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * openReferFriend forwards to openInviteFriend, which stacks a new InviteFriendActivity
         * rather than reusing one.
         */
        @JvmStatic
        fun openReferFriend(activity: Activity) = openInviteFriend(activity)

        /**
         * Back to [InviteFriendActivity] once a contact was shared.
         */
        @JvmStatic
        fun navigateAfterShareContact(activity: Activity) {
            val intent = Intent(activity, InviteFriendActivity::class.java)
            // This uses the same flag pair as navigateAfterUpdate: an InviteFriendActivity already
            // in the task is brought back and given onNewIntent, and the caller is finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
            activity.finish()
        }

        // ---- Help and support ----

        /**
         * Open [VideoTutorialListActivity], the app's how-to help (also from the pre-login home).
         */
        @JvmStatic
        @JvmOverloads
        fun openHelp(activity: Activity, fromPreLogin: Boolean = false) {
            // Every help alias below ends in this one startActivity call, with a bare intent for
            // VideoTutorialListActivity.
            activity.startActivity(Intent(activity, VideoTutorialListActivity::class.java))
        }

        /**
         * openHelpScreen, navigateToHelp, openHelpCenter, openFaq, openMoreInfo, openVideoTutorial
         * and openVideoTutorials forward to openHelp; openInfo passes true for fromPreLogin.
         */
        @JvmStatic
        fun openHelpScreen(activity: Activity) = openHelp(activity)

        @JvmStatic
        fun navigateToHelp(activity: Activity) = openHelp(activity)

        @JvmStatic
        @JvmOverloads
        fun openHelpCenter(activity: Activity, bundle: Bundle? = null) = openHelp(activity)

        @JvmStatic
        fun openFaq(activity: Activity) = openHelp(activity)

        @JvmStatic
        fun openMoreInfo(activity: Activity) = openHelp(activity)

        @JvmStatic
        fun openInfo(activity: Activity) = openHelp(activity, true)

        @JvmStatic
        fun openVideoTutorial(activity: Activity) = openHelp(activity)

        @JvmStatic
        fun openVideoTutorials(activity: Activity) = openHelp(activity)

        /**
         * Open [VideoTutorialReelViewActivity] on the video at [position].
         */
        @JvmStatic
        fun openVideoPlayer(activity: Activity, items: ArrayList<*>, position: Int) {
            // This uses the same keys as openVideoTutorialReel but accepts any Activity. items
            // must hold Serializable elements for the intent to be written.
            val intent = Intent(activity, VideoTutorialReelViewActivity::class.java)
            intent.putExtra("reels", items)
            intent.putExtra("videoPosition", position)
            activity.startActivity(intent)
        }

        /**
         * Dials the customer-support helpline.
         */
        @JvmStatic
        @JvmOverloads
        fun openSupport(activity: Activity, bundle: Bundle? = null) {
            // When the helpline number read from AppSessionPrefs is null, the elvis returns and
            // nothing opens. Otherwise ACTION_DIAL with a "tel:" URI puts a number such as 12345
            // into the dialer as "tel:12345" without placing the call, so no call permission is
            // needed.
            val number = AppSessionPrefs.initialize(activity).helplineNumber ?: return
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }

        /**
         * openSupportScreen, navigateToSupport and openContact forward with no bundle.
         */
        @JvmStatic
        fun openSupportScreen(activity: Activity) = openSupport(activity)

        @JvmStatic
        fun navigateToSupport(activity: Activity) = openSupport(activity)

        @JvmStatic
        fun openContact(activity: Activity) = openSupport(activity)

        /**
         * Opens a WhatsApp chat with customer support.
         */
        @JvmStatic
        fun openChat(activity: Activity) {
            // The number comes from a string resource, so it can differ per resource qualifier.
            // ACTION_VIEW on the resulting https URI lets the system pick the app that handles it,
            // WhatsApp or a browser.
            val number = activity.getString(R.string.whatsapp_support_number)
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
        }

        // ---- Branches ----

        /**
         * The branch locator: [BranchListActivity] on Google maps, else [HuwaiMapActivity].
         */
        @JvmStatic
        fun openBranches(activity: Activity, bundle: Bundle?) {
            // This makes the same AppUtils.isGoogleServicesAvailable choice as openBranchOrMap,
            // but the bundle may be null and any Activity works. navigateToInactiveCustomer,
            // openBranchLocator and openKioskLocator all end here.
            val target = if (AppUtils.isGoogleServicesAvailable(activity)) BranchListActivity::class.java
            else HuwaiMapActivity::class.java
            val intent = Intent(activity, target)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openBranchLocator(activity: Activity, bundle: Bundle?) = openBranches(activity, bundle)

        /** The branch locator showing kiosks. */
        @JvmStatic
        fun openKioskLocator(activity: Activity, bundle: Bundle?) {
            val extras = bundle ?: Bundle()
            // A null bundle becomes a new one holding only isKiosk = true. A non-null bundle gets
            // the flag written into it in place.
            extras.putBoolean("isKiosk", true)
            openBranches(activity, extras)
        }

        // ---- Beneficiaries ----

        /**
         * Open [BeneficiaryListActivity], noting that a beneficiary was just added.
         */
        @JvmStatic
        @JvmOverloads
        fun navigateAfterBeneAdded(activity: Activity, bundle: Bundle? = null) {
            // BeneAddedSuccessfully is put after the bundle is copied, so it is true even if the
            // bundle held false. CLEAR_TOP without SINGLE_TOP removes the screens above an
            // existing list and, in standard launch mode, recreates that list with this intent, so
            // it reads the flag at creation. Unlike openBeneficiaryList, this path does not run
            // isAccessAllowed.
            val intent = Intent(activity, BeneficiaryListActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            intent.putExtra("BeneAddedSuccessfully", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * navigateOnBeneficiaryAdded uses the default null bundle, so only the success flag is
         * sent.
         */
        @JvmStatic
        fun navigateOnBeneficiaryAdded(activity: Activity) = navigateAfterBeneAdded(activity)

        /**
         * Open [BeneficiaryListActivity].
         */
        @JvmStatic
        fun openManage(activity: Activity) {
            // openManage, and openAddRemittance through it, open the list with no extras and
            // without the isAccessAllowed check that openBeneficiaryList runs.
            activity.startActivity(Intent(activity, BeneficiaryListActivity::class.java))
        }

        /**
         * Open [BeneficiaryListActivity] to pick the beneficiary of another remittance for the cart.
         */
        @JvmStatic
        fun openAddRemittance(activity: Activity) = openManage(activity)

        /**
         * Open [ChannelActivity], the first step of adding (or updating) a beneficiary.
         */
        @JvmStatic
        fun openBeneficiaryUpdate(activity: Activity) {
            // openBeneUpdate and openPriorityBeneUpdate forward here, so all three open the same
            // ChannelActivity with no extras.
            activity.startActivity(Intent(activity, ChannelActivity::class.java))
        }

        @JvmStatic
        fun openBeneUpdate(activity: Activity) = openBeneficiaryUpdate(activity)

        @JvmStatic
        fun openPriorityBeneUpdate(activity: Activity) = openBeneficiaryUpdate(activity)

        /** The assisted way of adding a beneficiary: [AddBeneficiaryActivity]. */
        @JvmStatic
        fun openBeneficiaryUpdateAssisted(activity: Activity) = openAddBeneficiary(activity)

        /**
         * Open [EditBeneficiaryActivity] for the beneficiary held in the cache.
         */
        @JvmStatic
        fun openDeleteBeneficiary(activity: Activity) {
            activity.startActivity(Intent(activity, EditBeneficiaryActivity::class.java))
        }

        /** A history row's tracking: its "data" is a tracking status entry, as DashboardPresenter hands to [openTransactionTracking]. */
        @JvmStatic
        fun openBeneficiaryForm(activity: Activity, bundle: Bundle?) = openTransactionTracking(activity, bundle)

        /**
         * Open [EditBeneficiarySuccessActivity] once the beneficiary's name was updated.
         */
        @JvmStatic
        fun navigateAfterNameUpdate(activity: Activity) {
            // The caller is finished after the success screen starts, so Back from that screen
            // skips the edit form.
            activity.startActivity(Intent(activity, EditBeneficiarySuccessActivity::class.java))
            activity.finish()
        }

        /** Cash pick-up is added through the assisted flow. */
        @JvmStatic
        fun openCashOption(activity: Activity) = openAddBeneficiary(activity)

        /**
         * Open [AssistedBeneficiaryActivity] for a cash transfer (country and currency ids).
         */
        @JvmStatic
        fun openCashTransfer(activity: Activity, bundle: Bundle) = openAssistedBeneficiary(activity, bundle)

        /**
         * openBankBranchSelection returns its result under AppUtils.selectionRequestCode(), like
         * the country pickers.
         */
        @JvmStatic
        fun openBankBranchSelection(activity: Activity, bundle: Bundle) = openSelectBankBranchForResult(activity, bundle)

        /**
         * Open [AddBeneficiaryBankDetailsActivity] with the names and the chosen country and
         * currency.
         */
        @JvmStatic
        fun navigateToConfirmation(activity: Activity, bundle: Bundle) = openAddBeneficiaryBankDetailsForResult(activity, bundle)

        /**
         * Open [AddBeneficiaryBankSelectedActivity] to review the bank details entered.
         */
        @JvmStatic
        fun openBeneficiaryDetails(activity: Activity, bundle: Bundle) = openAddBeneficiaryBankSelected(activity, bundle)

        @JvmStatic
        fun openQuickAddBene(activity: Activity, bundle: Bundle?) = openQuickAddBeneficiary(activity, bundle)

        /**
         * navigateAfterQuickAddBeneficiary opens the overview screen on top and does not finish
         * the caller.
         */
        @JvmStatic
        fun navigateAfterQuickAddBeneficiary(activity: Activity) = openOverviewQuickBeneficiary(activity)

        /**
         * Open [QuickRemitActivity] to repeat a remittance ([bundle] names the beneficiary).
         */
        @JvmStatic
        fun openRepeatRemittance(activity: Activity, bundle: Bundle?) = openQuickRemitWithBundle(activity, bundle)

        // ---- Remittance, cart and payment ----

        @JvmStatic
        fun openCartScreen(activity: Activity, jsonArray: JSONArray, isRepeatTransaction: Boolean) =
            openAlreVik(activity, jsonArray, isRepeatTransaction)

        /**
         * openCartScreen and navigateToAlreVik both forward their arguments unchanged to
         * openAlreVik.
         */
        @JvmStatic
        fun navigateToAlreVik(activity: Activity, jsonArray: JSONArray, isRepeatTransaction: Boolean) =
            openAlreVik(activity, jsonArray, isRepeatTransaction)

        /**
         * openCartDetails, openPaymentGateway, navigateFromRemittance and openRemittanceResult all
         * open MyCartActivity through openMyCart. They get neither the "event_call" flag nor the
         * finish() of openMyCartFromEvent.
         */
        @JvmStatic
        fun openCartDetails(activity: Activity, bundle: Bundle?) = openMyCart(activity, bundle)

        /** The cart checkout, which pays the remittance ("fromActivity" = REMITTANCE). */
        @JvmStatic
        fun openPaymentGateway(activity: Activity, bundle: Bundle?) = openMyCart(activity, bundle)

        @JvmStatic
        fun navigateFromRemittance(activity: Activity, bundle: Bundle?) = openMyCart(activity, bundle)

        /**
         * Open [FlexActivity], the additional fields the remittance needs.
         */
        @JvmStatic
        fun openFlexScreen(activity: Activity, bundle: Bundle?) {
            // FlexActivity opens on top with the bundle copied in when present, and the caller
            // stays open.
            val intent = Intent(activity, FlexActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Open [RemittanceActivity] with the amounts in [bundle].
         */
        @JvmStatic
        fun openRemittanceAmount(activity: Activity, bundle: Bundle?) {
            // Unlike the other RemittanceActivity helpers, this one does not set "position". The
            // bundle goes through exactly as given, and a null bundle means no extras at all.
            val intent = Intent(activity, RemittanceActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * This forwards to openRemittanceWithTransition, so position is set to 0 and the model is
         * parcelled.
         */
        @JvmStatic
        fun openRemitFromTransfer(activity: Activity, transitionModel: TransitionModel) =
            openRemittanceWithTransition(activity, transitionModel)

        /**
         * Open [TransactionActivity], the payment result, with [bundle] (document, amounts, flags).
         */
        @JvmStatic
        fun openTransactionDetails(activity: Activity, bundle: Bundle?) = openTransaction(activity, bundle)

        /** The cart, once a transfer is added to it ("fromActivity" = REMITTANCE, read by CheckoutViewModel). */
        @JvmStatic
        fun openRemittanceResult(activity: Activity, bundle: Bundle?) = openMyCart(activity, bundle)

        /** The transaction list; the payment result's "PB" extra opens its PB mode (as KioskTransactionViewModel does). */
        @JvmStatic
        fun openPayments(activity: Activity, bundle: Bundle?) = openTransactionList(activity, bundle)

        /**
         * openPayAtBranch and openPaymentDetails forward to openTransaction, the same target as
         * openTransactionDetails.
         */
        @JvmStatic
        fun openPayAtBranch(activity: Activity, bundle: Bundle?) = openTransaction(activity, bundle)

        @JvmStatic
        fun openPaymentDetails(activity: Activity, bundle: Bundle?) = openTransaction(activity, bundle)

        /**
         * Open [KioskTransactionActivity] to pay at a kiosk.
         */
        @JvmStatic
        @JvmOverloads
        fun openKioskPayment(activity: Activity, bundle: Bundle? = null) = openKioskTransaction(activity, bundle)

        /**
         * openPayAtKiosk and openKioskPayment both forward to openKioskTransaction. Only
         * openKioskPayment has a no-bundle overload for Java.
         */
        @JvmStatic
        fun openPayAtKiosk(activity: Activity, bundle: Bundle?) = openKioskTransaction(activity, bundle)

        /**
         * Open [TransactionListNewActivity].
         */
        @JvmStatic
        fun openTransactions(activity: Activity) = openTransactionList(activity, null)

        /** The transaction list on the tab that [bundle] names ("PB"). */
        @JvmStatic
        fun openPbScreen(activity: Activity, bundle: Bundle?) = openTransactionList(activity, bundle)

        /**
         * Open [DateRangePickerActivity] to filter the transactions by date.
         */
        @JvmStatic
        fun openFilterScreen(activity: Activity) {
            // The date range picker's result comes back under FILTER_REQUEST_CODE. Because it is
            // const, the value 300 is inlined wherever callers compare against it, so changing it
            // means recompiling them too.
            activity.startActivityForResult(Intent(activity, DateRangePickerActivity::class.java), FILTER_REQUEST_CODE)
        }

        /** Request code of the date filter. */
        const val FILTER_REQUEST_CODE = 300

        /**
         * openUrl forwards to openWebPage, so a null paymentMode is left out of the bundle while a
         * null url is still stored.
         */
        @JvmStatic
        fun openUrl(activity: Activity, url: String?, paymentMode: String?) = openWebPage(activity, url, paymentMode)

        /**
         * openPayBills forwards both strings to openEnetWebsite, which puts them under "CUSTID"
         * and "LANG".
         */
        @JvmStatic
        fun openPayBills(activity: Activity, custID: String, language: String) = openEnetWebsite(activity, custID, language)

        // ---- Orders ----

        @JvmStatic
        fun openOrderScreen(activity: Activity) = openPlaceOrderList(activity)

        /**
         * openPlaceOrder, openFxOrderScreen and openTracking forward their nullable bundles
         * unchanged.
         */
        @JvmStatic
        fun openPlaceOrder(activity: Activity, bundle: Bundle?) = openAddEditPlaceOrder(activity, bundle)

        @JvmStatic
        fun openFxOrderScreen(activity: Activity, bundle: Bundle?) = openFxOrder(activity, bundle)

        @JvmStatic
        fun openTracking(activity: Activity, bundle: Bundle?) = openTransactionTracking(activity, bundle)

        /**
         * Open [ChooseShippingAddressActivity].
         */
        @JvmStatic
        fun openAddressList(activity: Activity, bundle: Bundle?) {
            // This opens the same screen as openChooseShippingAddressForResult but without a
            // request code, so no chosen address returns to the caller.
            val intent = Intent(activity, ChooseShippingAddressActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /** A new shipping address: [ShippingAddressActivity]. */
        @JvmStatic
        fun navigateTo(activity: Activity, bundle: Bundle?) = openShippingAddress(activity, bundle)

        // ---- Lounge ----

        @JvmStatic
        fun openLounge(activity: Activity, loungeResponse: String) = openLougeMain(activity, loungeResponse)

        /**
         * openLoungeRestaurant opens LougeAlshayaMainActivity, while openLounge opens
         * LougeMainActivity; both pass the raw response under "LoungeResp". openLoungeInfo and
         * openRestaurant below call openWebPage with a null payment mode.
         */
        @JvmStatic
        fun openLoungeRestaurant(activity: Activity, loungeResponse: String) = openLougeAlshayaMain(activity, loungeResponse)

        /** The lounge information page. */
        @JvmStatic
        fun openLoungeInfo(activity: Activity, url: String?) = openWebPage(activity, url, null)

        /** The restaurant offer page. */
        @JvmStatic
        fun openRestaurant(activity: Activity, link: String?) = openWebPage(activity, link, null)

    }
}
