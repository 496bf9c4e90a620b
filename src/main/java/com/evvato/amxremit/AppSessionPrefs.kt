/*
 * Stores the app's session data and feature flags in one private SharedPreferences file, and a
 * rating counter and rating flag in a second one, behind typed getters and setters. All state
 * lives in the companion. initialize, or any of its alias factories, must run first: it binds the
 * context, both preference files and one shared editor per file, then returns a single
 * process-wide instance. Each setter puts a value on the shared editor and commits at once, so the
 * value is on disk when the call returns. Most getters check contains first and fall back to a
 * fixed default for that key. The alias members near the end forward to these same keys under
 * other names.
 */
package com.evvato.amxremit

import android.content.Context
import android.content.SharedPreferences
import app.analytics.AnalyticsTracker
import app.common.AppUtils
import com.evvato.amxremit.model.UserAuthDataMoengage
import com.evvato.amxremit.model.UserProfile
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The class has no fields of its own. Every member reads the companion's preferences and editors,
 * so any instance sees the same data, including one built with the public constructor, but only
 * after initialize has set the lateinit fields.
 */
open class AppSessionPrefs {

    /**
     * Stores the value as a Long. isDebugMode reads it as an epoch-millisecond end time, so
     * storing the current time plus 3600000 keeps debug mode on for one hour.
     */
    fun setCurrentLogValue(value: Long) {
        mEditor.putLong(currentLogValueKey, value)
        mEditor.commit()
    }


    /**
     * Writes only to AppController's sessionState and does not touch the preference file.
     */
    fun setControllerValue(state: Int) {
        AppController.getInstance().sessionState = state
    }

    /**
     * Its only caller is logoutUser, where this navigation is the last step.
     */
    private fun resetAppState() {
        ActivityNavigator.openPreLogin(mContext)
    }

    /**
     * The Android editor treats putString with null as a remove, so setToken(null) deletes TOKEN
     * and the token getter then returns null.
     */
    fun setToken(token: String?) {
        mEditor.putString(tokenKey, token)
        mEditor.commit()
    }

    /**
     * Companion.metaKey names the key string. The qualifier is needed because the class's own
     * metaKey property would otherwise shadow it inside the class body.
     */
    fun setMetaKey(metaKey: String?) {
        mEditor.putString(Companion.metaKey, metaKey)
        mEditor.commit()
    }

    /**
     * A null mode removes tagUiMode, which getTagUiMode then reports as null.
     */
    fun setTagUiMode(tagMode: String?) {
        mEditor.putString(tagUiModeKey, tagMode)
        mEditor.commit()
    }

    /**
     * Returns null both when the key was never set and when a null write removed it.
     */
    fun getTagUiMode(): String? {
        if (mPref.contains(tagUiModeKey)) {
            return mPref.getString(tagUiModeKey, null)
        }
        return null
    }

    /**
     * logoutUser reads this value back through helplineNumber to add a support line to its toast.
     */
    fun setHelplineNumber(helplineNumber: String?) {
        mEditor.putString(helplineNumberKey, helplineNumber)
        mEditor.commit()
    }

    fun setHelplineEmail(helplineEmail: String?) {
        mEditor.putString(helplineEmailKey, helplineEmail)
        mEditor.commit()
    }

    /**
     * Read back by countryAlpha3Code, which returns null while nothing is stored.
     */
    fun setCountryAlpha3Code(countryAlpha3Code: String?) {
        mEditor.putString(countryAlpha3CodeKey, countryAlpha3Code)
        mEditor.commit()
    }

    /**
     * The value goes under the currency quote key, whatever the parameter is called, and is read
     * back by currencyQuoteName, not by countryAlpha3Code.
     */
    fun setCurrencyQuoteName(countryAlpha3Code: String?) {
        mEditor.putString(currencyQuoteNameKey, countryAlpha3Code)
        mEditor.commit()
    }

    /**
     * Parses the stored JSON into UserProfile with a new Gson on every read. A missing key gives
     * null. Text that fails to parse has its exception caught and its stack trace printed, and
     * null is returned, so callers deal with null rather than an exception.
     */
    val profile: UserProfile?
        get() {
            if (mPref.contains("PROFILE"))
                try {
                    if (mPref.contains("PROFILE")) {
                        val Profile = mPref.getString("PROFILE", null)
                        if (Profile != null) {
                            return Gson().fromJson(Profile, UserProfile::class.java)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            return null
        }

    /**
     * Follows the same path as profile for its own key: the stored JSON text is parsed with Gson,
     * and both an absent key and a parse failure give null.
     */
    val userAuthMoengageData: UserAuthDataMoengage?
        get() {
            if (mPref.contains("USER_AUTH_MOENGAGE_DATA"))
                try {
                    if (mPref.contains("USER_AUTH_MOENGAGE_DATA")) {
                        val Profile = mPref.getString("USER_AUTH_MOENGAGE_DATA", null)
                        if (Profile != null) {
                            return Gson().fromJson(Profile, UserAuthDataMoengage::class.java)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            return null
        }

    /**
     * Stores the whole object as its toString text, replacing any earlier profile outright. The
     * profile getter fills only the UserProfile fields that Gson can match to keys in that text.
     */
    fun setProfile(jsonObject: JSONObject) {
        if ((jsonObject.toString() == null)) {
            mEditor.remove("PROFILE")
        } else {
            mEditor.putString("PROFILE", jsonObject.toString())
        }
        mEditor.commit()
    }

    /**
     * Replaces the stored auth data with the object's JSON text. Nothing is merged with the
     * previous value.
     */
    fun setUserAuthMoengageData(jsonObject: JSONObject) {
        if ((jsonObject.toString() == null)) {
            mEditor.remove("USER_AUTH_MOENGAGE_DATA")
        } else {
            mEditor.putString("USER_AUTH_MOENGAGE_DATA", jsonObject.toString())
        }
        mEditor.commit()
    }


    /**
     * getOptIn returns an empty string until this has stored a value.
     */
    fun setOptIn(optIn: String) {
        mEditor.putString("optIn", optIn)
        mEditor.commit()
    }

    fun getOptIn(): String {
        return if (mPref.contains("optIn")) mPref.getString(
            "optIn",
            ""
        ).toString() else ""
    }

    /**
     * Has no contains check, but getString's null default gives the same result: null when no
     * language was stored.
     */
    val language: String?
        get() = mPref.getString(languageKey, null)


    /**
     * False until setEnetEnable stores a value. The contains check gives the same result as
     * getBoolean's own default.
     */
    val isEnetEnabled: Boolean
        get() {
            if (mPref.contains("enet_enable"))
                return mPref.getBoolean("enet_enable", false)
            return false
        }


    fun setEnetEnable(isEnetEnable: Boolean) {
        mEditor.putBoolean("enet_enable", isEnetEnable)
        mEditor.commit()
    }


    /**
     * Stores only the language text. The separate Arabic flag written by setArabicSelected is not
     * changed here, so isLanguageArabic can disagree with this value.
     */
    fun setLanguage(language: String) {
        mEditor.putString(languageKey, language)
        mEditor.commit()
    }

    /**
     * Read back by isDynamicNotification, which returns null, not false, while this has never been
     * called.
     */
    fun setDynamicNotification(isDynamic: Boolean) {
        mEditor.putBoolean(dynamicNotificationKey, isDynamic)
        mEditor.commit()
    }


    /**
     * The same key is written by setQuickSend. isOldRemittanceFlow reads it and defaults to true
     * while it is absent.
     */
    fun setOldRemittanceFlow(isDynamic: Boolean) {
        mEditor.putBoolean(oldRemittanceFlowKey, isDynamic)
        mEditor.commit()
    }


    /**
     * Commits the flag first and then mirrors it into two AppController fields, so code reading
     * those fields sees the new value without going to preferences.
     */
    fun setArabicSelected(isArabic: Boolean) {
        mEditor.putBoolean(arabicSelectedKey, isArabic)
        mEditor.commit()
        AppController.arabicSelected = isArabic
        AppController.isArabicSelected = isArabic
    }

    /**
     * Declared Boolean? but never returns null: an absent key gives false.
     */
    fun getArabicSelected(): Boolean? {
        if (mPref.contains(arabicSelectedKey)) {
            return mPref.getBoolean(arabicSelectedKey, false)
        }
        return false
    }



    fun setRedirectToTransactionList(isRedirect: Boolean) {
        mEditor.putBoolean(redirectToTransactionListKey, isRedirect)
        mEditor.commit()
    }


    fun setFxOrderAllowed(isFxOrderAllowed: Boolean) {
        mEditor.putBoolean(fxOrderAllowedKey, isFxOrderAllowed)
        mEditor.commit()
    }



    /**
     * Despite the is prefix, this overload writes the flag. The no-argument overload below reads
     * it, and setUserLoggedIn and the isUserLoggedIn property both forward to these two.
     */
    fun isUserLoggedIn(isLoggedIn: Boolean) {
        mEditor.putBoolean(userLoggedInKey, isLoggedIn)
        mEditor.commit()
    }

    fun isUserLoggedIn(): Boolean? {
        if (mPref.contains(userLoggedInKey)) {
            return mPref.getBoolean(userLoggedInKey, false)
        }
        return false
    }


    /**
     * A null list removes LINK_ID_LIST, after which getLinkIds returns an empty list.
     */
    fun setLinkIdList(linkIdList: String?) {
        if ((linkIdList == null)) {
            mEditor.remove(linkIdListKey)
        } else {
            mEditor.putString(linkIdListKey, linkIdList)
        }
        mEditor.commit()
    }

    /**
     * Writes LINK_ID, a different key from LINK_ID_LIST, and getLinkIds does not read it.
     */
    fun setLinkId(linIdList: String?) {
        mEditor.putString("LINK_ID", linIdList)
        mEditor.commit()
    }

    /**
     * Returns at most one entry. The whole stored string is added as one element without
     * splitting, so a stored "a,b" gives the list ["a,b"], and an absent key gives an empty list.
     * A read that throws is caught and leaves the list empty.
     */
    fun getLinkIds(): List<String> {
        val Ids = ArrayList<String>()
        try {
            if (mPref.contains(linkIdListKey))
                mPref.getString(linkIdListKey, null)?.let {
                    Ids.add(it)
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Ids
    }


    /**
     * Writes IS_ANNUAL_INCOME_EXPIRED whatever the parameter is called. isAnnualIncomeExpired
     * reads it back.
     */
    fun setAnnualIncomeExpired(isVatApplicable: Boolean) {
        mEditor.putBoolean("IS_ANNUAL_INCOME_EXPIRED", isVatApplicable)
        mEditor.commit()
    }


    fun setPrefixMobileNumber(preFixMobileNumber: String) {
        mEditor.putString("PREFIX_MOBILE_NUMBER", preFixMobileNumber)
        mEditor.commit()
    }

    /**
     * Returns an empty string, not null, while no prefix is stored.
     */
    fun getPrefixMobileNumber(): String? {
        return if (mPref.contains("PREFIX_MOBILE_NUMBER")) mPref.getString("PREFIX_MOBILE_NUMBER", "") else ""
    }

    /**
     * Read back by isMobileNumberVerified, which defaults to false.
     */
    fun setMobileNumberVerified(isMobileVerified: Boolean) {
        mEditor.putBoolean("IS_MOBILE_NUMBER_VERIFIED", isMobileVerified)
        mEditor.commit()
    }

    /**
     * The key is spelled IS_TENENT_COUNTRY_IP here and in isTenantCountryIp. Both must keep that
     * exact spelling or the getter falls back to its true default.
     */
    fun setTenantCountryIp(isTenantCountryIp: Boolean) {
        mEditor.putBoolean("IS_TENENT_COUNTRY_IP", isTenantCountryIp)
        mEditor.commit()
    }


    fun setIsPacIVerified(isPacIVerified: Boolean) {
        mEditor.putBoolean("isPACIVerified", isPacIVerified)
        mEditor.commit()
    }

    fun getIsPACIVerified(): Boolean {
        return if (mPref.contains("isPACIVerified")) mPref.getBoolean(
            "isPACIVerified",
            false
        ) else false
    }



    fun setPrivilegeRestaurant(isPrivilegeRestaurant: Boolean) {
        mEditor.putBoolean("privilege_restaurant", isPrivilegeRestaurant)
        mEditor.commit()
    }

    val isPrivilegeRestaurant: Boolean
        get() {
            if (mPref.contains("privilege_restaurant"))
                return mPref.getBoolean("privilege_restaurant", false)
            return false
        }

    /**
     * Read back by isEkycAllowed. setEKYCRenewFeatureAllowed writes the same key.
     */
    fun setEkycAllowed(isEkycAllowed: Boolean) {
        mEditor.putBoolean("is_ekyc_allowed", isEkycAllowed)
        mEditor.commit()
    }

    fun isEkycAllowed(): Boolean {
        if (mPref.contains("is_ekyc_allowed"))
            return mPref.getBoolean("is_ekyc_allowed", false)
        return false
    }

    fun setVkycAllowed(isVkycAllowed: Boolean) {
        mEditor.putBoolean("is_vkyc_allowed", isVkycAllowed)
        mEditor.commit()
    }

    val isVkycAllowed: Boolean
        get() {
            if (mPref.contains("is_vkyc_allowed"))
                return mPref.getBoolean("is_vkyc_allowed", false)
            return false
        }

    fun setCounterUpdated(isCounterUpdated: Boolean) {
        mEditor.putBoolean("is_counter_updated", isCounterUpdated)
        mEditor.commit()
    }

    var isCounterUpdated: Boolean
        @JvmName("counterUpdatedValue") set(value) = setCounterUpdated(value)
        get() {
            if (mPref.contains("is_counter_updated"))
                return mPref.getBoolean("is_counter_updated", false)
            return false
        }


    /**
     * isSQASetup and isSqaSetup both read this key back, defaulting to false.
     */
    fun setSqaSetup(isSqaSetup: Boolean) {
        mEditor.putBoolean("is_sqa_setup", isSqaSetup)
        mEditor.commit()
    }


    fun setVideoCallDone(isVideoCallDone: Boolean) {
        mEditor.putBoolean("IS_VIDEO_CALL_DONE", isVideoCallDone)
        mEditor.commit()
    }


    fun setReferFriendAllowed(isReferFriendAllowed: Boolean) {
        mEditor.putBoolean("is_refer_friend_allowed", isReferFriendAllowed)
        mEditor.commit()
    }

    fun setReferRewardAllowed(isReferRewardAllowed: Boolean) {
        mEditor.putBoolean("is_refer_reward_allowed", isReferRewardAllowed)
        mEditor.commit()
    }

    fun setVideoCall(isVideoCall: Boolean) {
        mEditor.putBoolean("is_video_call", isVideoCall)
        mEditor.commit()
    }

    /**
     * appVersion reads this back and gives 0 while nothing is stored.
     */
    fun setAppVersion(appVersion: Int) {
        mEditor.putInt("app_version", appVersion)
        mEditor.commit()
    }

    fun setVideoCallUrl(url: String?) {
        mEditor.putString(videoCallUrlKey, url)
        mEditor.commit()
    }


    /**
     * Stores the array's toString text. A null array is stored as the text "null" rather than
     * removed, since Kotlin's toString on a null receiver returns that string.
     */
    fun setBeneList(beneficiaryList: JSONArray?) {
        beneficiaryList.toString()
        mEditor.putString("BENE_LIST", beneficiaryList.toString())
        mEditor.commit()
    }


    val appVersion: Int
        get() {
            if (mPref.contains("app_version"))
                return mPref.getInt("app_version", 0)
            return 0
        }

    fun setNotificationTimeStamp(notificationTimeStamp: String) {
        mEditor.putString(notificationTimeStampKey, notificationTimeStamp)
        mEditor.commit()
    }

    /**
     * Returns null while no time stamp is stored.
     */
    fun getNotificationTimeStamp(): String? {
        if (mPref.contains(notificationTimeStampKey))
            return mPref.getString(notificationTimeStampKey, null)
        return null
    }


    /**
     * The PIN and the zeroed counter go out in one commit, so both change together.
     */
    fun setMPin(mPin: String) {
        mEditor.putString(mPinKey, mPin)
        // A new MPIN starts the count of wrong entries again
        mEditor.putInt(mPinFailedAttemptsKey, 0)
        mEditor.commit()
    }

    /** Wrong MPIN entries on the verify screen; a right entry or a new MPIN resets it. */
    var mPinFailedAttempts: Int
        get() = mPref.getInt(mPinFailedAttemptsKey, 0)
        set(value) {
            // Each assignment commits at once, so mPinFailedAttempts++ becomes a read followed by
            // a separate write of the value plus one.
            mEditor.putInt(mPinFailedAttemptsKey, value)
            mEditor.commit()
        }

    /**
     * Gives "" rather than null when no PIN is stored, so a check for an unset PIN must test for
     * the empty string.
     */
    val mPin: String?
        get() = if (mPref.contains(mPinKey)) {
            mPref.getString(mPinKey, "")
        } else {
            ""
        }

    fun setFPin(fPin: String) {
        mEditor.putString(fPinKey, fPin)
        mEditor.commit()
    }

    /**
     * Assigning null stores "" through setFPin, so the key stays present, and the getter returns
     * "" just as it does when nothing was ever stored.
     */
    var fPin: String?
        @JvmName("fPinValue") set(value) = setFPin(value ?: "")
        get() = if (mPref.contains(fPinKey)) {
            mPref.getString(fPinKey, "")
        } else {
            ""
        }



    /**
     * Logs out in a fixed order: analytics event, cancel all requests, toast, reset the in-memory
     * AppController flags, then open the pre-login screen. This method itself removes no
     * preference key, so token, profile and PIN values stay stored.
     */
    fun logoutUser(doLogout: Boolean) {
        AnalyticsTracker.trackLogout(mContext)
        AppController.getInstance().cancelAllRequests()
        // The toast starts with the logged-out message. When a helpline number is stored, a second
        // line follows, built by String.format from the support string resource and that number.
        // With no number stored, only the first message shows.
        var logMsg = mContext.getString(R.string.error_logged_out)
        if (helplineNumber != null) {
            var msg = mContext.getString(R.string.label_customer_support_contact)
            msg = String.format(msg, helplineNumber)
            logMsg += "\n$msg"
        }
        AppUtils.showToast(mContext, logMsg, true)

        // These flags are reset before resetAppState runs, so they are already cleared when the
        // pre-login screen opens.
        AppController.getInstance().rememberMe = false
        AppController.getInstance().isSmsListening = false
        AppController.getInstance().isOfflineMode = false
        AppController.getInstance().deeplinkpage = null
        resetAppState()
    }

    /**
     * False until setVideoTutorials or videoTutorialsAllowedFeature stores true.
     */
    fun isVideoTutorials(): Boolean {
        if (mPref.contains("video_tutorials"))
            return mPref.getBoolean("video_tutorials", false)
        return false
    }

    fun setVideoTutorials(isVideoTutorials: Boolean) {
        mEditor.putBoolean("video_tutorials", isVideoTutorials)
        mEditor.commit()
    }

    /**
     * False while force_update is absent.
     */
    fun getIsForceUpdate(): Boolean {
        if (mPref.contains("force_update"))
            return mPref.getBoolean("force_update", false)
        else
            return false
    }

    fun setForceUpdate(isForceUpdate: Boolean) {
        mEditor.putBoolean("force_update", isForceUpdate)
        mEditor.commit()
    }

    /**
     * IsVATApplicable and isVatApplicable both return this method's result.
     */
    fun getIsVatApplicable(): Boolean {
        if (mPref.contains("IS_VAT_APPLICABLE"))
            return mPref.getBoolean("IS_VAT_APPLICABLE", false)

        return false
    }

    fun setVatApplicable(isVatApplicable: Boolean) {
        mEditor.putBoolean("IS_VAT_APPLICABLE", isVatApplicable)
        mEditor.commit()
    }

    /**
     * Unlike most string getters here, this returns null rather than "" when VAT_PERCENT is
     * absent. Assigning null through the VAT_PERCENT property stores "", after which this returns
     * "".
     */
    fun getVatPercent(): String? {
        if (mPref.contains("VAT_PERCENT"))
            return mPref.getString("VAT_PERCENT", "")
        else
            return null
    }

    fun setVatPercent(vatPercent: String) {
        mEditor.putString("VAT_PERCENT", vatPercent)
        mEditor.commit()
    }

    /**
     * Returns "" while no IP is stored. The deviceIp property forwards here.
     */
    fun getDeviceIp(): String? {
        return if (mPref.contains("DEVICE_IP")) mPref.getString("DEVICE_IP", "") else ""
    }

    fun setDeviceIp(ip: String) {
        mEditor.putString("DEVICE_IP", ip)
        mEditor.commit()
    }

    fun getWhatsappMobileNumber(): String? {
        return if (mPref.contains("WHATSAPP_MOBILE_NUMBER")) mPref.getString(
            "WHATSAPP_MOBILE_NUMBER",
            ""
        ) else ""
    }

    fun setWhatsappMobileNumber(whatappMobileNumber: String) {
        mEditor.putString("WHATSAPP_MOBILE_NUMBER", whatappMobileNumber)
        mEditor.commit()
    }

    fun getWhatsappPrefixMobileNumber(): String? {
        return if (mPref.contains("WHATSAPP_PREFIX_MOBILE_NUMBER")) mPref.getString(
            "WHATSAPP_PREFIX_MOBILE_NUMBER",
            ""
        ) else ""
    }

    fun setWhatsappPrefixMobileNumber(whatappPrefixMobileNumber: String) {
        mEditor.putString("WHATSAPP_PREFIX_MOBILE_NUMBER", whatappPrefixMobileNumber)
        mEditor.commit()
    }

    val isMobileNumberVerified: Boolean
        get() = if (mPref.contains("IS_MOBILE_NUMBER_VERIFIED")) mPref.getBoolean(
            "IS_MOBILE_NUMBER_VERIFIED",
            false
        ) else false

    /**
     * False until the matching setter stores true.
     */
    val isWhatsappMobileVerified: Boolean
        get() = if (mPref.contains("IS_WHATSAPP_MOBILE_NUMBER_VERIFIED")) mPref.getBoolean(
            "IS_WHATSAPP_MOBILE_NUMBER_VERIFIED",
            false
        ) else false

    fun setWhatsappMobileVerified(isMobileVerified: Boolean) {
        mEditor.putBoolean("IS_WHATSAPP_MOBILE_NUMBER_VERIFIED", isMobileVerified)
        mEditor.commit()
    }

    fun setUpdateEmailAllowed(isUpdateEmailAllowed: Boolean) {
        mEditor.putBoolean("is_update_email_allowed", isUpdateEmailAllowed)
        mEditor.commit()
    }

    fun setUpdateMobileAllowed(isUpdateMobileAllowed: Boolean) {
        mEditor.putBoolean("is_update_mobile_allowed", isUpdateMobileAllowed)
        mEditor.commit()
    }


    /**
     * The && form gives the same result as the if/else getters: false unless the key holds true.
     */
    fun isInsuranceFeatureAllowed(): Boolean {
        return mPref.contains("is_insurance_feature_allowed") && mPref.getBoolean(
            "is_insurance_feature_allowed",
            false
        )
    }

    fun setInsuranceFeatureAllowed(isInsuranceFeatureAllowed: Boolean) {
        mEditor.putBoolean("is_insurance_feature_allowed", isInsuranceFeatureAllowed)
        mEditor.commit()
    }

    /**
     * appLastUpdateDate reads this back as text, or "" while absent.
     */
    fun setAppLastUpdateDate(date: String) {
        mEditor.putString(appLastUpdateDateKey, date)
        mEditor.commit()
    }

    val appLastUpdateDate: String?
        get() = if (mPref.contains(appLastUpdateDateKey)) mPref.getString(
            appLastUpdateDateKey,
            ""
        ) else ""

    /**
     * IsIdProofRequired, isIdProofRequired and setIdProofRequired all end up at this key.
     */
    fun setIsIdProofRequired(isIdProofRequired: Boolean) {
        mEditor.putBoolean("ID_PROOF_REQUIRED", isIdProofRequired)
        mEditor.commit()
    }

    fun getIsIdProofRequired(): Boolean {
        if (mPref.contains("ID_PROOF_REQUIRED"))
            return mPref.getBoolean("ID_PROOF_REQUIRED", false)
        return false
    }

    /**
     * setCurrencyModel and setCurrencyModelJson write the same text to the same currencyModel key,
     * so whichever runs last wins.
     */
    fun setCurrencyModel(jsonArray: JSONArray) {
        if ((jsonArray.toString() == null)) {
            mEditor.remove(currencyModelKey)
        } else {
            mEditor.putString(currencyModelKey, jsonArray.toString())
        }
        mEditor.commit()
    }

    fun setCurrencyModelJson(jsonArray: JSONArray) {
        if ((jsonArray.toString() == null)) {
            mEditor.remove(currencyModelKey)
        } else {
            mEditor.putString(currencyModelKey, jsonArray.toString())
        }
        mEditor.commit()
    }


    fun setAppUpdateCount(count: Int) {
        mEditor.putInt(appUpdateCountKey, count)
        mEditor.commit()
    }

    /**
     * Defaults to 1, not 0, when no count is stored. The return type is nullable, but the value is
     * never null.
     */
    fun getAppUpdateCount(): Int? {
        return if (mPref.contains(appUpdateCountKey)) mPref.getInt(
            appUpdateCountKey,
            1
        ) else 1
    }


    // Last Login Timestamp Save
    fun setLastLoginTime(timeStamp: String) {
        mEditor.putString("LAST_LOGIN_TIME", timeStamp)
        mEditor.commit()
    }

    /**
     * Returns "" while nothing has been stored by setLastLoginTime.
     */
    fun getLastLoginTime(): String? {
        return if (mPref.contains("LAST_LOGIN_TIME")) mPref.getString(
            "LAST_LOGIN_TIME",
            ""
        ) else ""
    }

    /**
     * A null OTP removes the key, and getOtp then returns null.
     */
    fun setOtp(otp: String?) {
        mEditor.putString("OTP", otp)
        mEditor.commit()
    }

    fun getOtp(): String? {
        return if (mPref.contains("OTP")) mPref.getString("OTP", null) else null
    }

    // Removes the stored OTP, mobile OTP and email OTP in one commit
    fun clearOtps() {
        // These removals wait on the shared editor and take effect together at the commit below.
        mEditor.remove("OTP")
        mEditor.remove("MOTP")
        mEditor.remove("EOTP")
        mEditor.commit()
    }

    fun getMotp(): String? {
        return if (mPref.contains("MOTP")) mPref.getString("MOTP", null) else null
    }

    /**
     * motp and setMotp share the MOTP key. Storing null removes it, and clearOtps also removes it.
     */
    fun setMotp(motp: String?) {
        mEditor.putString("MOTP", motp)
        mEditor.commit()
    }

    fun getEotp(): String? {
        return if (mPref.contains("EOTP")) mPref.getString("EOTP", null) else null
    }

    fun setEotp(eotp: String?) {
        mEditor.putString("EOTP", eotp)
        mEditor.commit()
    }

    fun setBirthdayShown(isBirthdayShown: Boolean) {
        mEditor.putBoolean("IS_BIRTHDAY_SHOWN", isBirthdayShown)
        mEditor.commit()
    }

    /**
     * Never returns null. An absent key gives false, as the isBirthdayShown property also reports.
     */
    fun getisBirthdayShown(): Boolean? {
        return if (mPref.contains("IS_BIRTHDAY_SHOWN"))
            mPref.getBoolean("IS_BIRTHDAY_SHOWN", false)
        else false
    }

    /**
     * Returns "" while absent. The interval is kept and returned as text, and nothing here parses
     * it as a number.
     */
    fun getPaciPollDataInterval(): String {
        return if (mPref.contains("paciPollDataInterval")) mPref.getString(
            "paciPollDataInterval",
            ""
        )!! else ""
    }

    fun setPaciPollDataInterval(paciPollDataInterval: String) {
        mEditor.putString("paciPollDataInterval", paciPollDataInterval)
        mEditor.commit()
    }

    fun getPaciPollDataTimeout(): String {
        return if (mPref.contains("paciPollDataTimeout")) mPref.getString(
            "paciPollDataTimeout",
            ""
        )!! else ""
    }

    fun setPaciPollDataTimeout(paciPollDataTimeout: String) {
        mEditor.putString("paciPollDataTimeout", paciPollDataTimeout)
        mEditor.commit()
    }

    //Refer and Earn
    fun setReferralId(referralId: String?) {
        mEditor.putString("REFERRAL_ID", referralId)
        mEditor.commit()
    }

    /**
     * Returns null while no referral id is stored. Storing null through setReferralId removes the
     * key.
     */
    fun getReferralId(): String? {
        return if (mPref.contains("REFERRAL_ID")) mPref.getString(
            "REFERRAL_ID",
            null
        ) else null
    }

    fun setRedirectionUrl(redirectionUrl: String) {
        mEditor.putString("redirection_url", redirectionUrl)
        mEditor.commit()
    }

    /**
     * toString turns the platform String? into a non-null String, giving "" while the key is
     * absent.
     */
    fun getRedirectionUrl(): String {
        return if (mPref.contains("redirection_url")) mPref.getString(
            "redirection_url",
            ""
        ).toString() else ""
    }

    fun setCustomerPriority(customerPriority: Int) {
        mEditor.putInt("customerPriority", customerPriority)
        mEditor.commit()
    }

    /**
     * Defaults to 0 while no priority is stored.
     */
    fun getCustomerPriority(): Int {
        return if (mPref.contains("customerPriority")) mPref.getInt(
            "customerPriority",
            0
        ) else 0
    }

    /**
     * The three default-deduct flags use separate keys, defaultBeneDeduct, defaultBeneNoBeneDeduct
     * and defaultNoBeneDeduct, and each reads false until set.
     */
    fun setDefaultBeneDeduct(isDefaultBeneDeduct: Boolean) {
        mEditor.putBoolean("defaultBeneDeduct", isDefaultBeneDeduct)
        mEditor.commit()
    }

    fun getDefaultBeneDeduct(): Boolean {
        return if (mPref.contains("defaultBeneDeduct")) mPref.getBoolean(
            "defaultBeneDeduct",
            false
        ) else false
    }

    fun setDefaultBeneNoBeneDeduct(isDefaultBeneNoBeneDeduct: Boolean) {
        mEditor.putBoolean("defaultBeneNoBeneDeduct", isDefaultBeneNoBeneDeduct)
        mEditor.commit()
    }

    fun getDefaultBeneNoBeneDeduct(): Boolean {
        return if (mPref.contains("defaultBeneNoBeneDeduct")) mPref.getBoolean(
            "defaultBeneNoBeneDeduct",
            false
        ) else false
    }

    fun setDefaultNoBeneDeduct(isDefaultNoBeneDeduct: Boolean) {
        mEditor.putBoolean("defaultNoBeneDeduct", isDefaultNoBeneDeduct)
        mEditor.commit()
    }

    fun getDefaultNoBeneDeduct(): Boolean {
        return if (mPref.contains("defaultNoBeneDeduct")) mPref.getBoolean(
            "defaultNoBeneDeduct",
            false
        ) else false
    }

    fun setInsuranceShown(isShown: Boolean) {
        mEditor.putBoolean("isInsuranceShown", isShown)
        mEditor.commit()
    }

    fun isInsuranceShown(): Boolean {
        return if (mPref.contains("isInsuranceShown")) mPref.getBoolean(
            "isInsuranceShown",
            false
        ) else false
    }

    fun setLastTrnxCountryId(lastTrnxCountryId: String) {
        mEditor.putString("lastTrnxCountryId", lastTrnxCountryId)
        mEditor.commit()
    }

    /**
     * Returns "" while absent. lastTransactionCountryId forwards here.
     */
    fun getLastTrnxCountryId(): String {
        return if (mPref.contains("lastTrnxCountryId")) mPref.getString(
            "lastTrnxCountryId",
            ""
        )!! else ""
    }

    fun setLastTrnxCurrencyId(lastTrnxCurrencyId: String) {
        mEditor.putString("lastTrnxCurrencyId", lastTrnxCurrencyId)
        mEditor.commit()
    }

    fun getLastTrnxCurrencyId(): String {
        return if (mPref.contains("lastTrnxCurrencyId")) mPref.getString(
            "lastTrnxCurrencyId",
            ""
        )!! else ""
    }

    fun setLastYearTrnxValue(lastYearTrnxValue: String) {
        mEditor.putString("lastYearTrnxValue", lastYearTrnxValue)
        mEditor.commit()
    }

    /**
     * Stored and returned as text, "" while absent. The lastYearTrnxValue property forwards here.
     */
    fun getLastYearTrnxValue(): String {
        return if (mPref.contains("lastYearTrnxValue")) mPref.getString(
            "lastYearTrnxValue",
            ""
        ).toString() else ""
    }

    fun setLastYearAmountSaved(lastYearAmountSaved: String) {
        mEditor.putString("lastYearAmountSaved", lastYearAmountSaved)
        mEditor.commit()
    }

    fun getLastYearAmountSaved(): String {
        return if (mPref.contains("lastYearAmountSaved")) mPref.getString(
            "lastYearAmountSaved",
            ""
        ).toString() else ""
    }

    fun setLastYearNoOfTrnx(lastYearNoOfTrnx: String) {
        mEditor.putString("lastYearNoOfTrnx", lastYearNoOfTrnx)
        mEditor.commit()
    }

    fun getLastYearNoOfTrnx(): String {
        return if (mPref.contains("lastYearNoOfTrnx")) mPref.getString(
            "lastYearNoOfTrnx",
            ""
        )!! else ""
    }

    fun setPlaceOrderOnlineExpiry(placeOrderExpiry: String) {
        mEditor.putString("placeOrderOnlineExpiry", placeOrderExpiry)
        mEditor.commit()
    }

    /**
     * Returns null while absent. Assigning null through the placeOrderOnlineExpiry property stores
     * "", after which this returns "".
     */
    fun getPlaceOrderOnlineExpiry(): String? {
        if (mPref.contains("placeOrderOnlineExpiry"))
            return mPref.getString("placeOrderOnlineExpiry", null)
        return null
    }

    fun setLimitOtpSendInterval(limitOtpSendInterval: String) {
        mEditor.putString("limitOtpSendInterval", limitOtpSendInterval)
        mEditor.commit()
    }

    /**
     * The OTP send interval is text, "" while absent. limitOTPSendInterval forwards here.
     */
    fun getLimitOtpSendInterval(): String {
        return if (mPref.contains("limitOtpSendInterval")) mPref.getString(
            "limitOtpSendInterval",
            ""
        )!! else ""
    }

    fun setLimitOtpExpireInterval(limitOtpExpireInterval: String) {
        mEditor.putString("limitOtpExpireInterval", limitOtpExpireInterval)
        mEditor.commit()
    }

    /**
     * The OTP expiry interval is text, "" while absent. limitOTPExpireInterval forwards here.
     */
    fun getLimitOtpExpireInterval(): String {
        return if (mPref.contains("limitOtpExpireInterval")) mPref.getString(
            "limitOtpExpireInterval",
            ""
        )!! else ""
    }


    /**
     * Returns null while absent. The metaKey property forwards here.
     */
    fun getMetaKey(): String? {
        return if (mPref.contains(Companion.metaKey)) mPref.getString(
            Companion.metaKey,
            null
        ) else null
    }

    fun isSQASetup(): Boolean {
        return if (mPref.contains("is_sqa_setup")) mPref.getBoolean(
            "is_sqa_setup",
            false
        ) else false
    }

    fun setKioskToken(kioskToken: String?) {
        mEditor.putString(kioskTokenKey, kioskToken)
        mEditor.commit()
    }

    /**
     * Returns "" both while unset and after setKioskToken(null) has removed the key.
     */
    fun getKioskToken(): String? {
        return if (mPref.contains(kioskTokenKey)) mPref.getString(
            kioskTokenKey,
            ""
        ) else ""
    }

    /**
     * Writes go to the rating file through its own editor, so committing here never flushes
     * pending session edits, and session commits never flush rating edits.
     */
    fun setShowRating(showRating: Boolean) {
        mRatingEditor.putBoolean("showRating", showRating)
        mRatingEditor.commit()
    }

    /**
     * Defaults to true, so the flag reads true until false is stored.
     */
    fun getShowRating(): Boolean {
        return if (ratingPref.contains("showRating")) ratingPref.getBoolean(
            "showRating",
            true
        ) else true
    }

    /**
     * Reads, adds one and commits. An absent counter becomes 1 and a stored 4 becomes 5. A stored
     * Int.MAX_VALUE wraps to Int.MIN_VALUE.
     */
    fun incrementRating() {
        var rating = 0
        if (ratingPref.contains("rating")) {
            rating = ratingPref.getInt("rating", 0)
        }
        rating++
        mRatingEditor.putInt("rating", rating)
        mRatingEditor.commit()
    }

    /**
     * Returns 0 until incrementRating has run once.
     */
    fun getRating(): Int {
        return if (ratingPref.contains("rating")) ratingPref.getInt("rating", 0) else 0
    }

    fun setCivilId(civilId: String?) {
        mEditor.putString(civilIdKey, civilId)
        mEditor.commit()
    }

    /**
     * Returns null while absent. The civilId property forwards here.
     */
    fun getCivilId(): String? {
        return if (mPref.contains(civilIdKey)) mPref.getString(
            civilIdKey,
            null
        ) else null
    }

    /**
     * Defaults to true, unlike most flags here, so the old flow is reported until false is stored.
     */
    val isOldRemittanceFlow: Boolean?
        get() {
            if (mPref.contains(oldRemittanceFlowKey)) {
                return mPref.getBoolean(oldRemittanceFlowKey, true)
            }
            return true
        }


    /**
     * The redirectToTransactionList property forwards here. The declared Boolean? is never null.
     */
    val isRedirectToTransactionList: Boolean?
        get() {
            if (mPref.contains(redirectToTransactionListKey)) {
                return mPref.getBoolean(redirectToTransactionListKey, false)
            }
            return false
        }

   

    /**
     * Returns null, not false, when the key is absent, so callers can tell "never set" from false.
     * isPromotionEnabled turns that null into false.
     */
    val isDynamicNotification: Boolean?
        get() {
            if (mPref.contains(dynamicNotificationKey)) {
                return mPref.getBoolean(dynamicNotificationKey, false)
            }
            return null
        }

    /**
     * Never null. isFxOrderEnabled forwards here, and setFXOrderFeatureAllowed writes the same
     * key.
     */
    val isFxOrderAllowed: Boolean?
        get() {
            if (mPref.contains(fxOrderAllowedKey)) {
                return mPref.getBoolean(fxOrderAllowedKey, false)
            }
            return false
        }

    val countryAlpha3Code: String?
        get() {
            if (mPref.contains(countryAlpha3CodeKey)) {
                return mPref.getString(countryAlpha3CodeKey, null)
            }
            return null
        }

    val currencyQuoteName: String?
        get() {
            if (mPref.contains(currencyQuoteNameKey)) {
                return mPref.getString(currencyQuoteNameKey, null)
            }
            return null
        }

    /**
     * Null while absent. logoutUser adds its support line only when this is non-null, and
     * callNumber returns the same value.
     */
    val helplineNumber: String?
        get() {
            if (mPref.contains(helplineNumberKey)) {
                return mPref.getString(helplineNumberKey, null)
            }
            return null
        }

    /**
     * Null while absent. alternateHelplineNumber returns this same e-mail value.
     */
    val helplineEmail: String?
        get() {
            if (mPref.contains(helplineEmailKey)) {
                return mPref.getString(helplineEmailKey, null)
            }
            return null
        }

    /**
     * Defaults to 0 while absent, which makes isDebugMode false.
     */
    var currentLogValue: Long
        @JvmName("currentLogValueOf") set(value) = setCurrentLogValue(value)
        get() = if (mPref.contains(currentLogValueKey)) {
            mPref.getLong(
                currentLogValueKey,
                0L
            )
        } else {
            0L
        }


    /**
     * Defaults to true while absent, unlike most flags here.
     */
    val isTenantCountryIp: Boolean
        get() {
            if (mPref.contains("IS_TENENT_COUNTRY_IP"))
                return mPref.getBoolean("IS_TENENT_COUNTRY_IP", true)
            return true
        }

    /**
     * isUpdateMobileNumberAllowed forwards here, and setUpdateMobileFeatureAllowed writes the same
     * key.
     */
    val isUpdateMobileAllowed: Boolean
        get() = if (mPref.contains("is_update_mobile_allowed")) mPref.getBoolean(
            "is_update_mobile_allowed",
            false
        ) else false

    val isUpdateEmailAllowed: Boolean
        get() = if (mPref.contains("is_update_email_allowed")) mPref.getBoolean(
            "is_update_email_allowed",
            false
        ) else false

    /**
     * isHomeBannerEnabled returns this value, and setReferFriendAllowedFeature writes its key.
     */
    val isReferFriendAllowed: Boolean
        get() = if (mPref.contains("is_refer_friend_allowed")) mPref.getBoolean(
            "is_refer_friend_allowed",
            false
        ) else false

    /**
     * setReferFriendRewardFeatureAllowed writes this key.
     */
    val isReferRewardAllowed: Boolean
        get() = if (mPref.contains("is_refer_reward_allowed")) mPref.getBoolean(
            "is_refer_reward_allowed",
            false
        ) else false

    val isVideoCall: Boolean
        get() = if (mPref.contains("is_video_call")) mPref.getBoolean(
            "is_video_call",
            false
        ) else false

    /**
     * IsComplianceDocUploadRequired reads and writes this key through the getter and the setter
     * below.
     */
    val isComplianceDocUploadRequired: Boolean
        get() = if (mPref.contains("IS_COMPLIANCE_DOC_UPLOAD_REQUIRED")) mPref.getBoolean(
            "IS_COMPLIANCE_DOC_UPLOAD_REQUIRED",
            false
        ) else false

    fun setComplianceDocUploadRequired(isComplianceDocUploadRequired: Boolean) {
        mEditor.putBoolean("IS_COMPLIANCE_DOC_UPLOAD_REQUIRED", isComplianceDocUploadRequired)
        mEditor.commit()
    }

    /**
     * Declared Boolean? but never null. isVideoCallDone() returns the same value.
     */
    val isVideoCallDone: Boolean?
        get() = if (mPref.contains("IS_VIDEO_CALL_DONE")) mPref.getBoolean(
            "IS_VIDEO_CALL_DONE",
            false
        ) else false

    /**
     * The yyyy-MM-dd text follows the device's default locale and time zone. The first call of
     * each calendar day returns true and stores that day's text, and every later call that day
     * returns false. The write uses a fresh editor with apply, so it is visible in memory at once
     * and reaches disk later.
     */
    fun shouldShowPopupToday():Boolean{
        val todayKey = "popup_date"
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        val lastShownDate = mPref.getString(todayKey, null)
        return if (lastShownDate == null || lastShownDate != todayDate) {
            // Show popup and update preference
            mPref.edit().putString(todayKey, todayDate).apply()
            true
        } else {
            false // Already shown today
        }
    }

    // ---- The same settings under the other names callers use ----

    @JvmName("getProfileOf")
    fun getProfile(): UserProfile? = profile

    /** The profile saved at login: same as setProfile. */
    fun saveProfile(jsonObject: JSONObject) = setProfile(jsonObject)

    /**
     * Each call parses the stored JSON again, so two calls return two distinct UserProfile
     * objects.
     */
    fun getCustomerDetails(): UserProfile? = profile

    /**
     * Null when no profile is stored or when it fails to parse.
     */
    fun getCustomerReference(): String? = profile?.customerReference

    @JvmName("getHelplineNumberOf")
    fun getHelplineNumber(): String? = helplineNumber

    @JvmName("getHelplineEmailOf")
    fun getHelplineEmail(): String? = helplineEmail

    /** The second contact of the lock message: the helpline e-mail. */
    val alternateHelplineNumber: String?
        get() = helplineEmail

    /**
     * The same value as helplineNumber.
     */
    val callNumber: String?
        get() = helplineNumber

    @JvmName("getLanguageOf")
    fun getLanguage(): String? = language

    /**
     * Reads the IS_ARABIC_SELECTED flag, not the language string.
     */
    fun isLanguageArabic(): Boolean? = getArabicSelected()

    /**
     * Assigning null removes CIVIL_ID, so the getter then returns null.
     */
    var civilId: String?
        @JvmName("civilIdValue") get() = getCivilId()
        @JvmName("civilIdValue") set(value) = setCivilId(value)

    /**
     * Null while no token is stored. The setter's JVM name avoids clashing with the setToken
     * method above.
     */
    var token: String?
        get() {
            if (mPref.contains(tokenKey))
                return mPref.getString(tokenKey, null)
            return null
        }
        @JvmName("tokenValue") set(value) = setToken(value)

    /**
     * Both accessors go through getMetaKey and setMetaKey, so they share the META_KEY entry.
     */
    var metaKey: String?
        @JvmName("metaKeyValue") get() = getMetaKey()
        @JvmName("metaKeyValue") set(value) = setMetaKey(value)

    var tagUiMode: String?
        @JvmName("tagUiModeValue") get() = getTagUiMode()
        @JvmName("tagUiModeValue") set(value) = setTagUiMode(value)

    /** In-memory session state kept by AppController. */
    var controllerValue: Int
        get() = AppController.getInstance().sessionState
        /**
         * Only AppController's sessionState changes here. Nothing is written to preferences.
         */
        @JvmName("controllerValueOf") set(value) = setControllerValue(value)

    /** A non-zero value opens the dashboard on its first tab (the session state). */
    val walkSkipCount: Int
        get() = controllerValue

    /** Logs are on while the period that EnableLogsActivity stored has not ended. */
    fun isDebugMode(): Boolean = currentLogValue > System.currentTimeMillis()

    /**
     * Same MOTP key as getMotp and setMotp, so clearOtps empties it too.
     */
    var motp: String?
        @JvmName("motpValue") get() = getMotp()
        @JvmName("motpValue") set(value) = setMotp(value)

    var eotp: String?
        @JvmName("eotpValue") get() = getEotp()
        @JvmName("eotpValue") set(value) = setEotp(value)

    /**
     * getfPin, setfPin and setFingerprintUser all use the F_PIN key. Reading it gives "" while
     * unset.
     */
    fun getfPin(): String? = fPin

    fun setfPin(fPin: String) = setFPin(fPin)

    /** The fingerprint user is the stored fingerprint key. */
    fun setFingerprintUser(fPin: String) = setFPin(fPin)

    val deviceIp: String?
        @JvmName("deviceIpValue") get() = getDeviceIp()

    val lastLoginTime: String?
        @JvmName("lastLoginTimeValue") get() = getLastLoginTime()

    /**
     * Each read builds a fresh list from preferences, holding at most one element.
     */
    val linkIds: List<String>
        @JvmName("linkIdsValue") get() = getLinkIds()

    val rating: Int
        @JvmName("ratingValue") get() = getRating()

    /**
     * True until setShowRating stores false.
     */
    val isShowRating: Boolean
        get() = getShowRating()

    val isBirthdayShown: Boolean?
        get() = getisBirthdayShown()

    /**
     * The setter stores true only for true. Both false and null store false, and the getter never
     * returns null.
     */
    var redirectToTransactionList: Boolean?
        @JvmName("redirectToTransactionListValue") get() = isRedirectToTransactionList
        @JvmName("redirectToTransactionListValue") set(value) = setRedirectToTransactionList(value == true)

    fun setUserLoggedIn(isLoggedIn: Boolean) = isUserLoggedIn(isLoggedIn)

    /**
     * The getter turns the Boolean? from isUserLoggedIn() into a plain Boolean with == true, so an
     * absent key reads false.
     */
    var isUserLoggedIn: Boolean
        @JvmName("userLoggedInValue") get() = isUserLoggedIn() == true
        @JvmName("userLoggedInValue") set(value) = isUserLoggedIn(value)

    var placeOrderOnlineExpiry: String?
        @JvmName("placeOrderOnlineExpiryValue") get() = getPlaceOrderOnlineExpiry()
        @JvmName("placeOrderOnlineExpiryValue") set(value) = setPlaceOrderOnlineExpiry(value ?: "")

    /**
     * Both accessors go through the limitOtpSendInterval key, and "" is read while unset.
     */
    var limitOTPSendInterval: String
        get() = getLimitOtpSendInterval()
        set(value) = setLimitOtpSendInterval(value)

    var limitOTPExpireInterval: String
        get() = getLimitOtpExpireInterval()
        set(value) = setLimitOtpExpireInterval(value)

    /**
     * Stores and reads lastTrnxCountryId as text, "" while unset.
     */
    var lastTransactionCountryId: String
        get() = getLastTrnxCountryId()
        set(value) = setLastTrnxCountryId(value)

    var lastTransactionCurrencyId: String
        get() = getLastTrnxCurrencyId()
        set(value) = setLastTrnxCurrencyId(value)

    /**
     * Forwards to the lastYearTrnxValue key. The JVM names keep these accessors apart from the
     * explicit get and set methods of the same key.
     */
    var lastYearTrnxValue: String
        @JvmName("lastYearTrnxValueOf") get() = getLastYearTrnxValue()
        @JvmName("lastYearTrnxValueOf") set(value) = setLastYearTrnxValue(value)

    var lastYearAmountSaved: String
        @JvmName("lastYearAmountSavedOf") get() = getLastYearAmountSaved()
        @JvmName("lastYearAmountSavedOf") set(value) = setLastYearAmountSaved(value)

    var lastYearNoOfTrnx: String
        @JvmName("lastYearNoOfTrnxOf") get() = getLastYearNoOfTrnx()
        @JvmName("lastYearNoOfTrnxOf") set(value) = setLastYearNoOfTrnx(value)

    /**
     * Has no contains check, but getBoolean's false default gives the same result as the other
     * getters when the key is absent.
     */
    var isAnnualIncomeExpired: Boolean
        get() = mPref.getBoolean("IS_ANNUAL_INCOME_EXPIRED", false)
        @JvmName("annualIncomeExpiredValue") set(value) = setAnnualIncomeExpired(value)

    /**
     * Both this property and isIdProofRequired read ID_PROOF_REQUIRED through
     * getIsIdProofRequired, so they always agree.
     */
    var IsIdProofRequired: Boolean
        @JvmName("idProofRequiredFlag") get() = getIsIdProofRequired()
        @JvmName("idProofRequiredFlag") set(value) = setIsIdProofRequired(value)

    val isIdProofRequired: Boolean
        @JvmName("idProofRequiredValue") get() = getIsIdProofRequired()

    fun setIdProofRequired(isIdProofRequired: Boolean) = setIsIdProofRequired(isIdProofRequired)

    /**
     * IsVATApplicable and isVatApplicable both read IS_VAT_APPLICABLE through getIsVatApplicable.
     */
    var IsVATApplicable: Boolean
        get() = getIsVatApplicable()
        set(value) = setVatApplicable(value)

    val isVatApplicable: Boolean
        get() = getIsVatApplicable()

    /**
     * Assigning null stores "", so the getter returns "" afterwards instead of null.
     */
    var VAT_PERCENT: String?
        get() = getVatPercent()
        set(value) = setVatPercent(value ?: "")

    val vatPercent: String?
        @JvmName("vatPercentValue") get() = getVatPercent()

    /**
     * Reads and writes IS_COMPLIANCE_DOC_UPLOAD_REQUIRED through the members above.
     */
    var IsComplianceDocUploadRequired: Boolean
        get() = isComplianceDocUploadRequired
        set(value) = setComplianceDocUploadRequired(value)

    val isDefaultBeneDeduct: Boolean
        get() = getDefaultBeneDeduct()

    val isDefaultBeneNoBeneDeduct: Boolean
        get() = getDefaultBeneNoBeneDeduct()

    val isDefaultNoBeneDeduct: Boolean
        get() = getDefaultNoBeneDeduct()

    @JvmName("isVideoCallDoneOf")
    fun isVideoCallDone(): Boolean? = isVideoCallDone

    /**
     * Forwards to isVideoTutorials(). The JVM name keeps the property getter from clashing with
     * that method.
     */
    val isVideoTutorials: Boolean
        @JvmName("videoTutorialsValue") get() = isVideoTutorials()

    @JvmName("isVkycAllowedOf")
    fun isVkycAllowed(): Boolean = isVkycAllowed

    /**
     * Same key and result as isSQASetup.
     */
    fun isSqaSetup(): Boolean = isSQASetup()

    fun setPacIVerified(isPacIVerified: Boolean) = setIsPacIVerified(isPacIVerified)

    fun isUpdateMobileNumberAllowed(): Boolean = isUpdateMobileAllowed

    /**
     * Same as setBeneList, so a null list is stored as the text "null".
     */
    fun setCachedBeneList(beneficiaryList: JSONArray?) = setBeneList(beneficiaryList)

    // Feature flags from the login response.
    fun setUpdateMobileFeatureAllowed(allowed: Boolean) = setUpdateMobileAllowed(allowed)

    fun setUpdateEmailFeatureAllowed(allowed: Boolean) = setUpdateEmailAllowed(allowed)

    fun setReferFriendAllowedFeature(allowed: Boolean) = setReferFriendAllowed(allowed)

    fun setReferFriendRewardFeatureAllowed(allowed: Boolean) = setReferRewardAllowed(allowed)

    /**
     * Writes IS_FX_ORDER_ALLOWED, so isFxOrderAllowed and isFxOrderEnabled then return the value
     * passed.
     */
    fun setFXOrderFeatureAllowed(allowed: Boolean) = setFxOrderAllowed(allowed)

    /**
     * Writes is_ekyc_allowed, which isEkycAllowed reads.
     */
    fun setEKYCRenewFeatureAllowed(allowed: Boolean) = setEkycAllowed(allowed)

    fun videoTutorialsAllowedFeature(allowed: Boolean) = setVideoTutorials(allowed)

    /**
     * Writes enet_enable, which isEnetEnabled reads.
     */
    fun setEnetModeFeatureAllowed(allowed: Boolean) = setEnetEnable(allowed)

    /**
     * Writes privilege_restaurant, which isPrivilegeRestaurant, isOffersEnabled and
     * isRestaurantOfferEnabled all read.
     */
    fun setIsRestaurantsFeatureAllowed(allowed: Boolean) = setPrivilegeRestaurant(allowed)

    /**
     * Never null, because isFxOrderAllowed falls back to false.
     */
    fun isFxOrderEnabled(): Boolean? = isFxOrderAllowed

    /** The refer-a-friend banner on the home screen. */
    fun isHomeBannerEnabled(): Boolean = isReferFriendAllowed

    /** The lounge and restaurant offers. */
    fun isOffersEnabled(): Boolean = isPrivilegeRestaurant

    /**
     * Reads the same key as isOffersEnabled, so the two always agree.
     */
    fun isRestaurantOfferEnabled(): Boolean = isPrivilegeRestaurant

    /** The promotion flag of the pricing form; false while nothing has stored it (its reset reads it with !!). */
    fun isPromotionEnabled(): Boolean? = isDynamicNotification ?: false

    /** Quick send is the old remittance flow. */
    fun setQuickSend(quickSend: Boolean) = setOldRemittanceFlow(quickSend)

    /** The customer's preferred send option: NONE, SEND_MONEY or QUICK_SEND; null if never set. */
    fun getDefaultSendOption(): String? = mPref.getString("DEFAULT_SEND_OPTION", null)

    /**
     * Returns null while no pending token is stored.
     */
    fun getPendingSubmitToken(): String? = mPref.getString("PENDING_SUBMIT_TOKEN", null)

    /**
     * A null token removes the key, and a non-null one replaces any earlier value.
     */
    fun setPendingSubmitToken(token: String?) {
        if (token == null) mEditor.remove("PENDING_SUBMIT_TOKEN") else mEditor.putString("PENDING_SUBMIT_TOKEN", token)
        mEditor.commit()
    }

    /** Failed attempts of the rate request; a response resets it. */
    fun setAttemptCount(count: Int) {
        // Stores the count exactly as given under ATTEMPT_COUNT. Incrementing and resetting it are
        // left to the caller.
        mEditor.putInt("ATTEMPT_COUNT", count)
        mEditor.commit()
    }

    /**
     * Holds every piece of state the instance methods use: the preference file names, key strings,
     * context, both files, their editors and the single instance.
     */
    companion object {

        /**
         * File names on disk. Renaming either one opens a new, empty file, and values stored under
         * the old name are no longer read.
         */
        private val sessionPrefsName = "session_details"
        private val ratingPrefsName = "rating"

        private var appVersionKey = "appVersion"

        private var civilIdKey = "CIVIL_ID"
        private var videoCallUrlKey = "VIDEO_CALL_URL"
        private var placeOrderIdKey = "PLACE_ORDER_ID"
        private var chatDialogIdKey = "CHAT_DIALOG_ID"
        /**
         * Key strings are the stored names. Renaming one makes values saved under the old name
         * invisible to its getter, which then returns its default.
         */
        private var tokenKey = "TOKEN"
        private var metaKey = "META_KEY"
        private var tagUiModeKey = "tagUiMode"
        private var helplineNumberKey = "HELPLINE_NUMBER"
        private var helplineEmailKey = "HELPLINE_EMAIL"
        private var countryAlpha3CodeKey = "SELECTED_COUNTRY_ALPHA_3_CODE"
        private var currencyQuoteNameKey = "SELECTED_CURRENCY_QUOTE_NAME"
        private var languageKey = "language"
        private var currencyModelKey = "currencyModel"
        private var currentLogValueKey = "CURRENT_LOG_VALUE"
        private var notificationTimeStampKey = "notification_time_stamp"
        private var dynamicNotificationKey = "DYNAMIC_NOTIFICATION_BOOL"
        private var oldRemittanceFlowKey = "IS_OLD_REMMITANCE_FLOW"
        private var arabicSelectedKey = "IS_ARABIC_SELECTED"
        private var redirectToTransactionListKey = "IS_REDIRECT_TO_TRANSACTION_LIST"
        private var userLoggedInKey = "IS_USER_LOGGED_IN_TO_APP"
        private var linkIdListKey = "LINK_ID_LIST"
        private var fxOrderAllowedKey = "IS_FX_ORDER_ALLOWED"
        private var initialized: Boolean = true
        private var mPinKey = "M_PIN"
        private var mPinFailedAttemptsKey = "M_PIN_FAILED_ATTEMPTS"
        private var fPinKey = "F_PIN"
        private var appUpdateCountKey = "APP_UPDATE_COUNT"
        private var appLastUpdateDateKey = "APP_LAST_UPDATE_DATE"
        private var kioskTokenKey = "KIOSK_TOKEN"

        /**
         * Set by initialize. Using any instance member before the first initialize throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mContext: Context
        private lateinit var mPref: SharedPreferences
        /**
         * One editor per file is shared by every setter. commit writes everything pending on that
         * editor, so a put left uncommitted goes out with the next caller's commit.
         */
        private lateinit var mEditor: SharedPreferences.Editor
        private lateinit var ratingPref: SharedPreferences
        private lateinit var mRatingEditor: SharedPreferences.Editor
        var instance: AppSessionPrefs? = null

        /**
         * Each call rebinds the context, both files and both editors, then returns the one
         * instance, creating it on the first call. getSharedPreferences returns the same object
         * for a given name within a process, so repeat calls reuse the loaded data but get new
         * editors.
         */
        fun initialize(context: Context): AppSessionPrefs {
            Companion.mContext = context
            mPref = Companion.mContext.getSharedPreferences(
                sessionPrefsName,
                Context.MODE_PRIVATE
            )
            // Replacing the editor drops any change still pending on the old one. The setters here
            // commit right away, so they leave nothing pending.
            mEditor = mPref.edit()

            // Rating data is kept in its own preferences file
            ratingPref = Companion.mContext.getSharedPreferences(
                ratingPrefsName,
                Context.MODE_PRIVATE
            )
            mRatingEditor = ratingPref.edit()

            if (instance == null)
                instance = AppSessionPrefs()

            // The !! cannot fail, because the line above fills instance whenever it is null.
            return instance!!
        }

        /** The same session under the other names callers use. */
        fun getInstance(context: Context): AppSessionPrefs = initialize(context)

        /**
         * Like getInstance, this and the next two factories call initialize, so each rebinds the
         * context and the editors.
         */
        fun getSession(context: Context): AppSessionPrefs = initialize(context)

        fun getSessionPrefs(context: Context): AppSessionPrefs = initialize(context)

        fun get(context: Context): AppSessionPrefs = initialize(context)

        /** Java callers reach the companion as AppSessionPrefs.COMPANION. */
        @JvmField
        val COMPANION = this
    }

}
