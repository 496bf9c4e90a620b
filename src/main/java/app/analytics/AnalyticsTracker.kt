/*
 * Turns app actions into analytics events. Each public track method builds a fresh attribute map,
 * fills it with shared context from one of two private builders and adds its own keys, then passes
 * the map and an event name to ServiceEventTracker.sendEventWithContext; many also pass the same
 * map to AdjustEventTracker.trackAdjustEvent with a short per-event string. addDeviceProperties
 * adds clock, OS, location, language, permission and version keys, and addUserProperties adds
 * those plus device IP, login fields and, when AppSessionPrefs holds them, the customer id and
 * auth state. Keys written before a builder runs survive unless the builder writes the same key,
 * and keys written after it override. The attribute map handed over as the third argument is
 * always a new, empty HashMap. Each method catches any Exception and only prints it, so a failure
 * drops that one event and never reaches the caller.
 */
package app.analytics

import android.content.Context
import android.os.Build
import android.util.Log
import app.common.AppUtils
import language.LanguageCodes
import app.push.PermissionChecker
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.model.UserAuthDataMoengage
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no mutable fields of its own. Each call creates its own maps, so no attribute map outlives
 * the call that made it. Only trackLoginSuccess, which writes the auth record and last login time
 * into AppSessionPrefs, and trackAppLaunch, which clears AppController.isAppRunning, change shared
 * state. Every other method only reads it.
 */
object AnalyticsTracker {

    /** The tracker itself, for Java callers that reach it as `AnalyticsTracker.instance`. */
    @JvmField
    val instance: AnalyticsTracker = this

    /** The tracker itself, for Java callers that reach it as `AnalyticsTracker.Companion`. */
    @JvmField
    val Companion: AnalyticsTracker = this

    /**
     * Writes seven keys into the caller's map and returns that same map, not a copy, so callers
     * can use either reference. Every value is read again on each call: TimeStamp from the clock,
     * System Version from Build.VERSION.RELEASE, Location from the LocationCountryName preferences
     * (an empty string when nothing is stored), Current Language from
     * AppController.arabicSelected, App Permission Granted from PermissionChecker and App Version
     * Name from getAppVersionName. A key the caller already set under one of these names is
     * overwritten, and all other keys are kept.
     */
    private fun addDeviceProperties(data: HashMap<String, Any?>, context: Context): HashMap<String, Any?> {
        val sysVersion = Build.VERSION.RELEASE
        val sharedPref = context.getSharedPreferences("LocationCountryName", Context.MODE_PRIVATE)
        val location = sharedPref.getString("countryName", "")
        // Only two codes can reach LanguageCodes.toLanguageName from here. For example,
        // arabicSelected true gives "AR", and anything else gives "EN". The readable name that
        // comes back is what the event carries, not the two-letter code.
        val langCode = if (AppController.arabicSelected) "AR" else "EN"
        val lang = LanguageCodes.toLanguageName(langCode)
        val permissionGranted = PermissionChecker.hasPermissions(context)

        data["TimeStamp"] = getTimestamp()
        data["System Version"] = sysVersion
        // Device Type is a fixed literal on every event. No device class is detected here.
        data["Device Type"] = "MOBILE"
        data["Location"] = location
        data["Current Language"] = lang
        // PermissionChecker.hasPermissions is asked on every event, so this key reflects
        // permission state at send time rather than at app start.
        data["App Permission Granted"] = permissionGranted
        data["App Version Name"] = getAppVersionName(context)

        return data
    }

    /**
     * Writes the same seven keys from the same sources as addDeviceProperties, and adds Device IP,
     * Login Source, Login Device and the conditional customer and auth keys. It repeats those
     * reads instead of calling addDeviceProperties, so a change to one builder does not carry over
     * to the other. It writes into and returns the caller's map. Methods that use it therefore
     * always send Login Source and Login Device, even for events that have nothing to do with
     * login.
     */
    private fun addUserProperties(data: HashMap<String, Any?>, context: Context): HashMap<String, Any?> {
        val sysVersion = Build.VERSION.RELEASE
        val sharedPref = context.getSharedPreferences("LocationCountryName", Context.MODE_PRIVATE)
        val location = sharedPref.getString("countryName", "")
        val langCode = if (AppController.arabicSelected) "AR" else "EN"
        val lang = LanguageCodes.toLanguageName(langCode)
        val permissionGranted = PermissionChecker.hasPermissions(context)

        // AppSessionPrefs.initialize is called again for every value read in this method. Customer
        // Id is added only when a stored profile has a non-null customerId. Before login the key
        // is missing, not present with a null value.
        val customer = AppSessionPrefs.initialize(context).profile

        if (customer?.customerId != null) {
            data["Customer Id"] = customer?.customerId
        }

        // The three auth keys are written only when the stored record has an accountStatus.
        // trackLoginSuccess sets accountStatus on every record it stores, so after a successful
        // login they are normally present. Inside the block, Authentication Type and Last Login
        // Time are written even if null. For example, on a first login Last Login Time goes out as
        // null.
        val userAuthDataMoengage = AppSessionPrefs.initialize(context).userAuthMoengageData
        if (userAuthDataMoengage?.accountStatus != null) {
            val lastLoginTime = userAuthDataMoengage?.lastLoginTime
            val accountStatus = userAuthDataMoengage?.accountStatus
            data["Authentication Type"] = userAuthDataMoengage?.authenticationType
            data["Account Status"] = accountStatus
            data["Last Login Time"] = lastLoginTime
        }
        // Device IP is whatever AppSessionPrefs holds at call time. Nothing here looks up the
        // address, so the value can be null or out of date.
        val deviceIp = AppSessionPrefs.initialize(context).deviceIp
        data["TimeStamp"] = getTimestamp()
        data["System Version"] = sysVersion
        data["Device Type"] = "MOBILE"
        data["Device IP"] = deviceIp
        data["Location"] = location
        data["Current Language"] = lang
        data["App Permission Granted"] = permissionGranted
        data["App Version Name"] = getAppVersionName(context)
        // Login Source and Login Device are fixed literals, written on every event built from user
        // properties.
        data["Login Source"] = "App"
        data["Login Device"] = "Mobile"

        return data
    }

    /**
     * Returns a fixed string, and the context argument is not read. The update-dialog methods
     * write the same literal as Current Version, so the two values match only while both literals
     * are edited together.
     */
    private fun getAppVersionName(context: Context): String {
        return "1.2.222"
    }

    /**
     * Formats the current device time as two-digit day, month and four-digit year, then the
     * 24-hour time with seconds, in the default time zone and locale. The string has no zone or
     * offset, so two devices in different zones report the same instant differently. A new
     * SimpleDateFormat is created on each call, so a formatter instance is never shared between
     * threads.
     */
    private fun getTimestamp(): String {
        return SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
    }

    /**
     * Builds on device properties, not user properties, so no Device IP, login or auth keys are
     * sent. Customer Id is added by hand and only when a stored profile has one. Error Type
     * carries the caller's message unchanged, including null.
     */
    fun trackLoginFailure(context: Context, errorMsg: String?) {
        // Any exception from the preferences, the permission check, the JSON step or either
        // tracker goes to the catch below. The catch only prints the stack trace, so the event is
        // lost and the caller is not told.
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            extras["Error Type"] = errorMsg
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.LOGIN_FAILURE.name)
            AdjustEventTracker.trackAdjustEvent(extras, "5p1vzs")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters here. The method builds an auth record from the two flags, copies in the
     * previously stored last login time, stores the record, builds user properties, saves the
     * current time as the new last login time, and only then sends. Because the new time is saved
     * after the map is built, this event reports the previous login, and the next event reports
     * this login's time.
     */
    fun trackLoginSuccess(context: Context, isBiometric: Boolean, isAttivo: Boolean) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()

            // Both fields are always set, so the stored record passes the accountStatus check in
            // addUserProperties. For example, isAttivo false and isBiometric true give
            // accountStatus "Suspended" and authenticationType "Biometric". isAttivo true and
            // isBiometric false give "Active" and "Password".
            val userAuthDataMoengage = UserAuthDataMoengage().apply {
                if (isAttivo) accountStatus = "Active" else accountStatus = "Suspended"
                if (isBiometric) authenticationType = "Biometric" else authenticationType = "Password"
            }

            // If the stored time is null or empty, as on the first successful login on this
            // install, the record's lastLoginTime stays unset and addUserProperties writes Last
            // Login Time as null.
            if (AppSessionPrefs.initialize(context).lastLoginTime?.isNotEmpty() == true) {
                userAuthDataMoengage.lastLoginTime = AppSessionPrefs.initialize(context).lastLoginTime
            }

            // The record is converted through Gson into a JSONObject because
            // setUserAuthMoengageData takes a JSONObject. If serialising or parsing throws,
            // control jumps to the catch before anything is stored or sent.
            val userAuthDataMoengageString = Gson().toJson(userAuthDataMoengage)
            val userAuthJSON = JSONObject(userAuthDataMoengageString)
            // The record is stored before addUserProperties is called, because that builder fills
            // Authentication Type, Account Status and Last Login Time from AppSessionPrefs'
            // userAuthMoengageData, not from the local record above.
            AppSessionPrefs.initialize(context).setUserAuthMoengageData(userAuthJSON)

            val eventParameters = addUserProperties(eventAttributes, context)

            // Customer Type is the toString of AppController's pendingToken, and the key is
            // omitted when pendingToken is null. The same rule is repeated in
            // trackOnlineAccountSuccessful.
            if (AppController.getInstance().pendingToken != null) {
                eventParameters["Customer Type"] = AppController.getInstance().pendingToken.toString()
            }

            val dnow = getTimestamp()
            if (dnow != null) {
                // The timestamp is saved before the sends below, so the stored last login time
                // moves forward even if sendEventWithContext or trackAdjustEvent throws
                // afterwards.
                AppSessionPrefs.initialize(context).setLastLoginTime(dnow)
            }

            ServiceEventTracker.sendEventWithContext(context, eventParameters, userAttributes, TrackingEvent.LOGIN_SUCCESS.name)
            AdjustEventTracker.trackAdjustEvent(eventParameters, "2jgec1")
            Log.d("EVENT CALL", "EVENT")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the stored profile and auth record as they are when called. To keep Customer Id and
     * the auth keys in the logout event, call this before session data is cleared.
     */
    fun trackLogout(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val eventParameters = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, eventParameters, userAttributes, TrackingEvent.LOGOUT.name)
            AdjustEventTracker.trackAdjustEvent(eventParameters, "jx1nim")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends at most once each time AppController.isAppRunning becomes true. The flag is checked
     * and set to false before sending, so a second call finds it false and sends nothing. The flag
     * stays false even if the send then throws, so a failed launch event is not sent again. The
     * map and the Customer Id lookup are built before the check, so the stored values are read on
     * every call either way.
     */
    fun trackAppLaunch(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val eventParameters = addDeviceProperties(eventAttributes, context)

            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                eventParameters["Customer Id"] = customer?.customerId
            }

            if (AppController.isAppRunning) {
                AppController.isAppRunning = false
                ServiceEventTracker.sendEventWithContext(context, eventParameters, userAttributes, TrackingEvent.APP_LAUNCH.name)
                AdjustEventTracker.trackAdjustEvent(eventParameters, "vvxujw")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds the user properties without sending an event
    fun buildUserProperties(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            addUserProperties(eventAttributes, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same keys as trackLoginFailure, with a different event name and a different string
     * for AdjustEventTracker. Writing Error Type before Customer Id changes nothing, because the
     * two keys differ.
     */
    fun trackForgotPasswordFailure(context: Context, errorMsg: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            extras["Error Type"] = errorMsg
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.FORGOT_PASSWORD_FAILURE.name)
            AdjustEventTracker.trackAdjustEvent(extras, "k5qzve")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the device keys plus Customer Id when a profile is stored. There is no status or error
     * key, so the event name alone marks the outcome.
     */
    fun trackForgotPasswordSuccess(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.FORGOT_PASSWORD_SUCCESS.name)
            AdjustEventTracker.trackAdjustEvent(extras, "ygv190")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * message is non-null in the signature, so Message always holds a string. Customer Id appears
     * only when a profile is already stored, which before login usually means one kept from an
     * earlier session.
     */
    fun trackPreLoginWatappHelp(context: Context, message: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            extras["Message"] = message
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_WATAPP_HELP.name)
            AdjustEventTracker.trackAdjustEvent(extras, "to2oa9")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the device keys and an optional Customer Id. It differs from
     * trackPreLoginNotificationTransaction only in the event name and the string passed to
     * AdjustEventTracker.
     */
    fun trackPreLoginNotificationPromotion(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_NOTIFICATION_PROMOTION.name)
            AdjustEventTracker.trackAdjustEvent(extras, "7q51np")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same key set as trackPreLoginNotificationPromotion, under a different event name and
     * AdjustEventTracker string.
     */
    fun trackPreLoginNotificationTransaction(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_NOTIFICATION_TRANSACTION.name)
            AdjustEventTracker.trackAdjustEvent(extras, "g14zju")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Remit Country Id and Remit Currency Id are the caller's strings, sent unchecked. A null
     * value gives a key with a null value, not a missing key.
     */
    fun trackPreLoginRateInquiry(context: Context, remitCountryId: String?, remitCurrencyId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            extras["Remit Country Id"] = remitCountryId
            extras["Remit Currency Id"] = remitCurrencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_RATE_INQUIRY.name)
            AdjustEventTracker.trackAdjustEvent(extras, "tf7ena")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Branch User Flag is written after the builder. addDeviceProperties never writes that key, so
     * the order makes no difference here. Unlike the pre-login methods, no Customer Id is looked
     * up.
     */
    fun trackSignupInitiateBranchUser(context: Context, appVersionName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            extras["Branch User Flag"] = true
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATE_BRANCH_USER.name)
            AdjustEventTracker.trackAdjustEvent(extras, "m32d77")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * New User Flag is put into the map before addDeviceProperties runs. It survives because the
     * builder writes only its own seven keys and returns the same map object as extras.
     */
    fun trackSignupInitiateNewUser(context: Context, appVersionName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            eventAttributes["New User Flag"] = true
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATE_NEW_USER.name)
            AdjustEventTracker.trackAdjustEvent(extras, "k8ehzj")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives the same keys and value as trackSignupInitiateNewUser, but writes the flag after the
     * builder. The two orders produce identical maps because the builder never touches New User
     * Flag.
     */
    fun trackSignupInitiatedNewuserGetstarted(context: Context, appVersionName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            extras["New User Flag"] = true
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NEWUSER_GETSTARTED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "3nzxts")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Country, Nationality and Gender are written before addDeviceProperties and sit next to its
     * Location key. Location comes from the stored LocationCountryName preference, not from the
     * country argument, so the two can differ.
     */
    fun trackSignupInitiatedNonpaciSignupPage1(context: Context, username: String?, country: String?, nationality: String?, gender: String?, dob: String?, paciFailed: String?, appVersionName: String?, isPaci: Boolean) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            eventAttributes["Country"] = country
            eventAttributes["Nationality"] = nationality
            eventAttributes["Gender"] = gender
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NONPACI_SIGNUP_PAGE1.name)
            AdjustEventTracker.trackAdjustEvent(extras, "c4m1bn")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event carries Country plus the seven device keys. Country is written before the builder
     * and kept, because the builder has no key of that name.
     */
    fun trackSignupInitiatedNonpaciSignupPage2(context: Context, gender: String?, nationality: String?, dob: String?, username: String?, paciFailed: String?, country: String?, mobile: String?, email: String?, appVersionName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            eventAttributes["Country"] = country
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NONPACI_SIGNUP_PAGE2.name)
            AdjustEventTracker.trackAdjustEvent(extras, "j2il68")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Key layout is the same as the page 2 event: Country from the caller plus the device keys,
     * under the page 3 event name and its own AdjustEventTracker string.
     */
    fun trackSignupInitiatedNonpaciSignupPage3(context: Context, country: String?, gender: String?, nationality: String?, dob: String?, appVersionName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            eventAttributes["Country"] = country
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NONPACI_SIGNUP_PAGE3.name)
            AdjustEventTracker.trackAdjustEvent(extras, "ec3ovg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the seven device keys only, with no customer or auth information, even when a profile
     * is stored.
     */
    fun trackOnlineAccountInitiated(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ONLINE_ACCOUNT_INITIATED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "j8ylwy")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses device properties although it runs when the account is completed, so Customer Id and
     * the auth keys are not included. Customer Type follows the same pendingToken rule as
     * trackLoginSuccess. Registration Completed and Transaction Limit are the caller's strings,
     * not booleans or numbers.
     */
    fun trackOnlineAccountSuccessful(context: Context, accountType: String, registrationComplete: String, dateOfBirth: String?, transactionLimit: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            extras["Account Type"] = accountType
            extras["Registration Completed"] = registrationComplete
            extras["Date Of Birth"] = dateOfBirth
            extras["Transaction Limit"] = transactionLimit
            if (AppController.getInstance().pendingToken != null) {
                extras["Customer Type"] = AppController.getInstance().pendingToken.toString()
            }
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ONLINE_ACCOUNT_SUCCESSFUL.name)
            AdjustEventTracker.trackAdjustEvent(extras, "fpc3r9")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the device keys only. The back-upload and front-upload events differ only in event
     * name and AdjustEventTracker string.
     */
    fun trackKycInitiatedSelfCivilidBackupload(context: Context, customerId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.KYC_INITIATED_SELF_CIVILID_BACKUPLOAD.name)
            AdjustEventTracker.trackAdjustEvent(extras, "fs7a1x")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same device-only layout as the back-upload event, under the front-upload name.
     */
    fun trackKycInitiatedSelfCivilidFrontupload(context: Context, customerId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.KYC_INITIATED_SELF_CIVILID_FRONTUPLOAD.name)
            AdjustEventTracker.trackAdjustEvent(extras, "f5z3et")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the device keys only, under the OTP-submit signup name.
     */
    fun trackSignupInitiatedNewuserOtpSubmit(context: Context, customerId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NEWUSER_OTP_SUBMIT.name)
            AdjustEventTracker.trackAdjustEvent(extras, "efphcp")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the device keys only, under the signup KYC-selection name.
     */
    fun trackSignupInitiatedNewuserKycSelection(context: Context, customerId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NEWUSER_KYC_SELECTION.name)
            AdjustEventTracker.trackAdjustEvent(extras, "u3xo3l")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the device keys only, under the signup consent name.
     */
    fun trackSignupInitiatedNewuserPaciprocessConsent(context: Context, customerId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NEWUSER_PACIPROCESS_CONSENT.name)
            AdjustEventTracker.trackAdjustEvent(extras, "ebcvoc")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the device keys only, under the signup success name that follows the consent event.
     */
    fun trackSignupInitiatedNewuserPaciprocessSuccess(context: Context, customerId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NEWUSER_PACIPROCESS_SUCCESS.name)
            AdjustEventTracker.trackAdjustEvent(extras, "1neuyd")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the device keys only, under the mobile-number-capture signup name.
     */
    fun trackSignupInitiatedNewuserMobileNumberCapture(context: Context, customerId: String?, appVersionName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SIGNUP_INITIATED_NEWUSER_MOBILENUMBERCAPTURE.name)
            AdjustEventTracker.trackAdjustEvent(extras, "w7ldny")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From here on most methods build on addUserProperties, so each event also carries Device IP,
     * Login Source and Login Device and, when stored, Customer Id and the auth keys. isUPIBene
     * here is a nullable Boolean. The kiosk, branch, cart and quick-remit methods below send it as
     * a String, so the same key can hold either type depending on the event.
     */
    fun trackSendMoney(context: Context, countryId: String?, currencyId: String?, isUpiBene: Boolean?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["isUPIBene"] = isUpiBene
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SEND_MONEY.name)
            AdjustEventTracker.trackAdjustEvent(extras, "6n9xke")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every value is copied as given, and any may be null. A null argument leaves its key present
     * with a null value, because HashMap accepts null values.
     */
    fun trackSendMoneySelectBeneficiary(context: Context, countryId: String?, currencyId: String?, beneId: String?, isUpiBene: Boolean?, repeatRemitBene: Boolean?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["BeneId"] = beneId
            extras["isUPIBene"] = isUpiBene
            extras["repeatRemitBene"] = repeatRemitBene
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SEND_MONEY_SELECT_BENEFICIARY.name)
            AdjustEventTracker.trackAdjustEvent(extras, "i20o50")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Goes to ServiceEventTracker and AdjustEventTracker only. logBeneficiaryAdded sends the same
     * three values to Firebase Analytics separately, so a caller that wants both must call both.
     */
    fun trackAddBeneficiary(context: Context, countryId: String?, currencyId: String?, beneId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["BeneId"] = beneId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENEFICIARY.name)
            AdjustEventTracker.trackAdjustEvent(extras, "i0t0zi")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the added beneficiary to Firebase Analytics under the same event name as trackAddBeneficiary.
     */
    fun logBeneficiaryAdded(context: Context, countryId: String?, currencyId: String?, beneId: String?) {
        // Unlike every other method here, this one adds no device or user properties: the Bundle
        // holds only the three ids. Bundle.putString accepts null, so a missing id becomes a null
        // entry rather than a missing one.
        try {
            val params = Bundle()
            params.putString("CountryId", countryId)
            params.putString("CurrencyId", currencyId)
            params.putString("BeneId", beneId)
            // The event name matches the one trackAddBeneficiary passes to ServiceEventTracker,
            // but this call goes directly to FirebaseAnalytics.
            FirebaseAnalytics.getInstance(context).logEvent(TrackingEvent.ADD_BENEFICIARY.name, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same three caller keys as trackAddBeneficiary, on top of user properties, under
     * the ADD_BENEFICIARY_YOURSELF name and its own AdjustEventTracker string.
     */
    fun trackAddBeneficiaryYourself(context: Context, countryId: String?, currencyId: String?, beneId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["BeneId"] = beneId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENEFICIARY_YOURSELF.name)
            AdjustEventTracker.trackAdjustEvent(extras, "w6asa3")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shares the ADD_BENEFICIARY_ERROR name and the AdjustEventTracker string with
     * trackAddBeneficiaryErrorMessage. Only this method writes CountryId, so the two sources can
     * be told apart by whether that key exists.
     */
    fun trackAddBeneficiaryError(context: Context, countryId: String?, errorMessage: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["Error Message"] = errorMessage
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENEFICIARY_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "1zy6vi")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Error Message and TransactionId are the caller's strings. Either can be null, for example
     * when the failure comes before an id is assigned.
     */
    fun trackTransactionFailure(context: Context, errorMessage: String?, transactionId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Error Message"] = errorMessage
            extras["TransactionId"] = transactionId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TRANSACTION_FAILURE.name)
            AdjustEventTracker.trackAdjustEvent(extras, "hvslmh")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CountryId and CurrencyId are sent next to Destination CurrencyID, whose key ends in capital
     * ID. Readers must match each key's spelling exactly.
     */
    fun trackFxOrder(context: Context, countryId: String?, currencyId: String?, amountInLocalCurrency: String?, destinationCurrencyId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["Amount In Local Currency"] = amountInLocalCurrency
            extras["Destination CurrencyID"] = destinationCurrencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.FX_ORDER.name)
            AdjustEventTracker.trackAdjustEvent(extras, "jzs1pk")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends only Error Message on top of user properties. Unlike trackFxOrder, no country or
     * currency is attached.
     */
    fun trackFxOrderError(context: Context, errorMessage: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Error Message"] = errorMessage
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.FX_ORDER_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "k3t57p")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds five fixed literals besides the caller's values: Send Mode, Channel, rpt, Transaction
     * Status and Customer Type. Every call sends the same values for these five, whatever path the
     * caller took. PromotionDiscount and Commission Discount come from the TotalPromotionDiscount
     * and TotalRebateComm arguments, which are non-null in the signature.
     */
    fun trackRemittanceSuccess(context: Context, amountInLocalCurrency: String?, destinationCurrency: String?, transactionId: String?, TotalPromotionDiscount: String, TotalRebateComm: String, beneID: String, isUpiBene: Boolean?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Amount In Local Currency"] = amountInLocalCurrency
            extras["Destination Currency"] = destinationCurrency
            extras["TransactionId"] = transactionId
            // Transaction Date comes from a second getTimestamp call. It can therefore differ from
            // the TimeStamp key written by addUserProperties if the clock passes a second boundary
            // between the two calls.
            extras["Transaction Date"] = getTimestamp()
            extras["PromotionDiscount"] = TotalPromotionDiscount
            extras["Commission Discount"] = TotalRebateComm
            extras["Send Mode"] = "KNET"
            extras["BeneId"] = beneID
            extras["Channel"] = "App"
            extras["rpt"] = "1.4"
            extras["Transaction Status"] = "Success"
            extras["isUPIBene"] = isUpiBene
            // Customer Type is the fixed literal here. trackLoginSuccess and
            // trackOnlineAccountSuccessful instead take it from pendingToken, so the key's meaning
            // depends on the event.
            extras["Customer Type"] = "ACTIVE"
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.REMITTANCE_SUCCESS.name)
            AdjustEventTracker.trackAdjustEvent(extras, "no5ln9")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only. Nothing identifies which download failed.
     */
    fun trackTransactionHistoryDownloadError(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TRANSACTION_HISTORY_DOWNLOAD_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "kexxi0")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Account Length is the caller's string as given. No length is computed or checked here.
     */
    fun trackAccountNumberIbanLengthError(context: Context, accountLength: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Account Length"] = accountLength
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ACCOUNT_NUMBER_IBAN_LENGTH_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "hl8d2b")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Type holds the caller's validation type. Unlike most events around it, this one goes to
     * ServiceEventTracker only, with no AdjustEventTracker call.
     */
    fun trackValidationStepSuccess(context: Context, validationType: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Type"] = validationType
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.VALIDATION_STEP_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the civil-id update error name, and also passes them to
     * AdjustEventTracker.
     */
    fun trackCivilIdUpdateError(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.CIVIL_ID_UPDATE_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "fqsy4n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Amount is the caller's string, passed without parsing, so any formatting such as separators
     * or decimals reaches the event unchanged.
     */
    fun trackNewBeneficiaryLimitExceeded(context: Context, countryId: String?, currencyId: String?, sendAmount: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["Amount"] = sendAmount
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.NEW_BENEFICIARY_LIMIT_EXCEEDED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "8coefk")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the compliance upload error name, to both trackers.
     */
    fun trackComplianceDocumentUploadError(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.COMPLIANCE_DOCUMENT_UPLOAD_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "oh1s75")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Carries the same country, currency and beneficiary keys as trackAddBeneficiary, plus Error
     * Message, so a routing error can be matched to the beneficiary involved.
     */
    fun trackRoutingError(context: Context, countryId: String?, currencyId: String?, beneId: String?, errorMessage: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["BeneId"] = beneId
            extras["Error Message"] = errorMessage
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ROUTING_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "xt2hag")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The four prestige events below carry only the user keys and go to ServiceEventTracker alone,
     * with no AdjustEventTracker call.
     */
    fun trackEventPrestigeLoungeSelected(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EVENT_PRESTIGE_LOUNGE_SELECTED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same key layout as the lounge event, under the customer-converted name.
     */
    fun trackEventPrestigeCustomerConverted(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EVENT_PRESTIGE_CUSTOMER_CONVERTED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same key layout as the other prestige events, under the pending-prestige-shown name.
     */
    fun trackEventPendingPrestigeShown(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EVENT_PENDING_PRESTIGE_SHOWN.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same key layout as the other prestige events, under the restaurant-selected name.
     */
    fun trackEventPrestigeRestaurantSelected(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EVENT_PRESTIGE_RESTAURANT_SELECTED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The add-beneficiary click events below send user properties only and skip
     * AdjustEventTracker. Only the event name shows where the click came from.
     */
    fun trackAddBeneDashboardMyselfClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_DASHBOARD_MYSELF_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout as the dashboard variant, under the send-money entry point's name.
     */
    fun trackAddBeneSendMoneyMyselfClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_SEND_MONEY_MYSELF_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout as the myself-clicked events, under the send-money need-help name.
     */
    fun trackAddBeneSendMoneyNeedHelpClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_SEND_MONEY_NEED_HELP_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CountryId and CurrencyId are Ints here, boxed into the map, while most methods send these
     * keys as strings. The same key can therefore reach the trackers as a number or a string
     * depending on the event.
     */
    fun trackAddBeneDynamicFlowSubmit(context: Context, countryId: Int, currencyId: Int) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_DYNAMIC_FLOW_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same Int-typed CountryId and CurrencyId as the submit event, under the flow-init name.
     */
    fun trackAddBeneDynamicFlowInit(context: Context, countryId: Int, currencyId: Int) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_DYNAMIC_FLOW_INIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the assisted-upload call name.
     */
    fun trackAssistedBeneDetailsUploadFlowCall(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_DETAILS_UPLOAD_FLOW_CALL.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Search String is the text the caller passes. This is the only assisted-beneficiary method in
     * this object that also calls AdjustEventTracker.
     */
    fun trackAssistedBeneficiaryIndiaCorridorError(context: Context, searchText: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Search String"] = searchText
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENEFICIARY_INDIA_CORRIDOR_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "3e24z4")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The value sent under CurrencyId is the currencyCode argument, and Rate is the caller's
     * string as given.
     */
    fun trackExchangeRate(context: Context, countryId: String?, currencyCode: String?, rate: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyCode
            extras["Rate"] = rate
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EXCHANGE_RATE.name)
            AdjustEventTracker.trackAdjustEvent(extras, "om9xgy")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends CountryId and Error Message only. No currency is attached, unlike trackExchangeRate.
     */
    fun trackExchangeRateError(context: Context, countryId: String?, errorMessage: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["Error Message"] = errorMessage
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EXCHANGE_RATE_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "ray6wt")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Amount is the caller's string, sent together with the chosen country and currency ids.
     */
    fun trackExchangeRateCountrySelected(context: Context, countryId: String?, currencyId: String?, amount: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["Amount"] = amount
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EXCHANGE_RATE_COUNTRY_SELECTED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "1o3opr")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CurrencyId is a nullable Long here, and the rate goes under the lower-case key ex_rate, not
     * Rate as in trackExchangeRate. Consumers must read the two events with different key names.
     */
    fun trackShareClicked(context: Context, countryId: String?, currencyId: Long?, amount: String?, exchangeRate: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["Amount"] = amount
            extras["ex_rate"] = exchangeRate
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SHARE_CLICKED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "tic25v")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BranchId is the caller's string, and no bank id is attached.
     */
    fun trackAddBeneBankBranchSelect(context: Context, branchId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BranchId"] = branchId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_BANK_DETAILS_BRANCH_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The IFSC selection reuses the BranchId key for its argument, so this event and the
     * branch-select event share one key name.
     */
    fun trackAddBeneBankIfscCodeSelect(context: Context, branchId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BranchId"] = branchId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_BANK_DETAILS_IFSC_CODE_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the IFSC search-failure help name.
     */
    fun trackAddBeneBankIfscSearchFailWhatsapp(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_BANK_DETAILS_IFSC_CODE_SEARCH_FAIL_WHATSAPP.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Goes out under the same name and AdjustEventTracker string as trackAddBeneficiaryError but
     * without CountryId. See that method for how the two can be told apart.
     */
    fun trackAddBeneficiaryErrorMessage(context: Context, message: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Error Message"] = message
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENEFICIARY_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "1zy6vi")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the location-details back name.
     */
    fun trackAddBeneLocationDetailsBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_LOCATION_DETAILS_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the location-details cancel name.
     */
    fun trackAddBeneLocationDetailsCancel(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_LOCATION_DETAILS_CANCEL.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CityId is a non-null Long here. trackAddBeneLocationDetailsSubmit sends a nullable Long
     * under the same key.
     */
    fun trackAddBeneLocationDetailsCitySelect(context: Context, cityId: Long) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CityId"] = cityId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_LOCATION_DETAILS_CITY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CountryId is the caller's string as given.
     */
    fun trackAddBeneLocationDetailsCountrySelect(context: Context, countryId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_LOCATION_DETAILS_COUNTRY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * DistrictId is the caller's string, and null is allowed.
     */
    fun trackAddBeneLocationDetailsDistrictSelect(context: Context, districtId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["DistrictId"] = districtId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_LOCATION_DETAILS_DISTRICT_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends nothing when stateId is null. The user-property map is built first, so the stored
     * values are read either way.
     */
    fun trackAddBeneLocationDetailsStateSelect(context: Context, stateId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            if (stateId != null) {
                extras["StateId"] = stateId
                ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_LOCATION_DETAILS_STATE_SELECT.name)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every argument is written, so null ids become keys with null values. CityId is a Long here
     * while the other three are strings.
     */
    fun trackAddBeneLocationDetailsSubmit(context: Context, countryId: String?, stateId: String?, districtId: String?, cityId: Long?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["StateId"] = stateId
            extras["DistrictId"] = districtId
            extras["CityId"] = cityId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_LOCATION_DETAILS_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the branch search-failure help name.
     */
    fun trackAddBeneBankBranchSearchFailWhatsapp(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_BANK_DETAILS_BRANCH_SEARCH_FAIL_WHATSAPP.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BranchId carries the selected branch at submit time.
     */
    fun trackAddBeneBankDetailsSubmit(context: Context, branchId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BranchId"] = branchId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_BANK_DETAILS_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the bank-details back name.
     */
    fun trackAddBeneBankDetailsBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_BANK_DETAILS_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the bank-details cancel name.
     */
    fun trackAddBeneBankDetailsCancel(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_BANK_DETAILS_CANCEL.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * TypeId is the caller's account-type string.
     */
    fun trackAddBeneBankAccountTypeSelect(context: Context, typeId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["TypeId"] = typeId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_BANK_DETAILS_ACCOUNT_TYPE_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, to both trackers.
     */
    fun trackRateAlert(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.RATE_ALERT.name)
            AdjustEventTracker.trackAdjustEvent(extras, "qyq3jw")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Current Version repeats the literal that getAppVersionName returns, so the event carries it
     * twice, under App Version Name and under Current Version. Updated Version is the caller's
     * string.
     */
    fun trackForcedUpdateClicked(context: Context, updatedVersion: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Current Version"] = "1.2.222"
            extras["Updated Version"] = updatedVersion
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.FORCED_UPDATE_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same Current Version literal and Updated Version key as the forced-update event, under the
     * skippable-update-clicked name.
     */
    fun trackSkippableUpdateClicked(context: Context, updatedVersion: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Current Version"] = "1.2.222"
            extras["Updated Version"] = updatedVersion
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SKIPPABLE_UPDATE_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout as the skippable-clicked event, under the skipped name. Together the two record
     * both choices in the same dialog.
     */
    fun trackSkippableUpdateSkipped(context: Context, updatedVersion: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Current Version"] = "1.2.222"
            extras["Updated Version"] = updatedVersion
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SKIPPABLE_UPDATE_SKIPPED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * TransactionId carries view_tx and Transaction Count carries transactionSize, both as the
     * caller's strings.
     */
    fun trackMyTransaction(context: Context, view_tx: String?, transactionSize: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["TransactionId"] = view_tx
            extras["Transaction Count"] = transactionSize
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.MY_TRANSACTION.name)
            AdjustEventTracker.trackAdjustEvent(extras, "pnq21i")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The kiosk methods below put their string argument under Application Id and send only to
     * ServiceEventTracker.
     */
    fun trackPayAtKioskDashboardMovetoCart(context: Context, pending_list: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = pending_list
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_DASHBOARD_MOVETO_CART.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same Application Id layout as the dashboard move-to-cart event, under the dashboard Pb name.
     */
    fun trackPayAtKioskDashboardPb(context: Context, pending_list: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = pending_list
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_DASHBOARD_PB.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same Application Id layout, taking payatkioskDashboardPK as the value.
     */
    fun trackPayAtKioskDashboardPk(context: Context, payatkioskDashboardPK: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = payatkioskDashboardPK
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_DASHBOARD_PK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isUPIBene is a String here, not the Boolean used by trackSendMoney.
     */
    fun trackPayAtKiosk(context: Context, isUpiBene: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["isUPIBene"] = isUpiBene
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same Application Id layout as the dashboard kiosk events, under the pending-list
     * move-to-cart name.
     */
    fun trackPayAtKioskPendinglistMovetoCart(context: Context, pending_kiosk_list: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = pending_kiosk_list
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_PENDINGLIST_MOVETO_CART.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout, under the pending-list Pb name.
     */
    fun trackPayAtKioskPendinglistPb(context: Context, pending_kiosk_list: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = pending_kiosk_list
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_PENDINGLIST_PB.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same layout, under the pending-list Pk name.
     */
    fun trackPayAtKioskPendinglistPk(context: Context, payatkioskDashboardPK: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = payatkioskDashboardPK
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_PENDINGLIST_PK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The kiosk click, scan and success events below carry user properties only.
     */
    fun trackPayAtKioskLocateKioskClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_LOCATE_KIOSK_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the scan-QR-clicked name.
     */
    fun trackPayAtKioskScanQrClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_SCAN_QR_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the camera-scan name.
     */
    fun trackPayAtKioskCameraScan(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_CAMERA_SCAN.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only. There is no transaction or application id.
     */
    fun trackPayAtKioskSuccess(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Error Message is the caller's message, and null is allowed.
     */
    fun trackPayAtKioskScanFailed(context: Context, message: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Error Message"] = message
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_SCAN_FAILED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the scan-success name.
     */
    fun trackPayAtKioskScanSuccess(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_SCAN_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the auto-update-clicked name that the failure and success
     * events below extend.
     */
    fun trackUpdateCivilIdWithPaciAutoUpdateClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.UPDATE_CIVIL_ID_WITH_PACI_AUTO_UPDATE_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends UPDATE_CIVIL_ID_WITH_PACI_AUTO_UPDATE_CLICKED_FAILURE. The success event uses the same
     * prefix, while the rejected, skip and timeout events use the AUTO_UPDATE_CIVIL_ID_WITH_PACI_
     * prefix.
     */
    fun trackPaciFailed(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.UPDATE_CIVIL_ID_WITH_PACI_AUTO_UPDATE_CLICKED_FAILURE.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends UPDATE_CIVIL_ID_WITH_PACI_AUTO_UPDATE_CLICKED_SUCCESS with user properties only.
     */
    fun trackPaciSuccess(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.UPDATE_CIVIL_ID_WITH_PACI_AUTO_UPDATE_CLICKED_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends AUTO_UPDATE_CIVIL_ID_WITH_PACI_REJECTED with user properties only.
     */
    fun trackPaciRejected(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.AUTO_UPDATE_CIVIL_ID_WITH_PACI_REJECTED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends AUTO_UPDATE_CIVIL_ID_WITH_PACI_SKIP with user properties only.
     */
    fun trackPaciSkipped(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.AUTO_UPDATE_CIVIL_ID_WITH_PACI_SKIP.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends AUTO_UPDATE_CIVIL_ID_WITH_PACI_TIMEOUT with user properties only.
     */
    fun trackPaciTimeout(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.AUTO_UPDATE_CIVIL_ID_WITH_PACI_TIMEOUT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the dashboard need-help name.
     */
    fun trackAddBeneDashboardNeedHelpClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_DASHBOARD_NEED_HELP_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The three verify events below carry no beneficiary id, so only their order in the event
     * stream links a re-attempt to its final result.
     */
    fun trackAddBeneVerifyReAttempt(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_VERIFY_RE_ATTEMPT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the verify-fail name.
     */
    fun trackAddBeneVerifyFail(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_VERIFY_FAIL.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the verify-success name.
     */
    fun trackAddBeneVerifySuccess(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_VERIFY_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The same fields go out as one CART_CHECKOUT event, on top of the user properties.
     */
    fun trackCartCheckout(
        context: Context, civilId: String?, customerName: String?, mobileNumber: String?,
        totalAmountToBePaid: String?, totalTransactionFees: String?, totalPromotionDiscount: String?,
        totalOtherCharges: String?, totalNetTranxFee: String?, totalRebateComm: String?, totalAmount: String?,
        applicationId: String?, localCurrency: String?, foreignCurrency: String?, localAmount: String?,
        foreignAmount: String?, beneId: String?, bankName: String?, accountNumber: String?,
        purposeOfTransaction: String?, youSend: String?, transactionFees: String?, promotionDiscount: String?,
        messageCharge: String?, netTransactionFees: String?, finalYouPay: String?, receiveAmount: String?
    ) {
        // Goes to ServiceEventTracker only, with no AdjustEventTracker call. The map starts from
        // addUserProperties, and then every argument is written under its own key, nulls included.
        // A caller that passes only nulls therefore still sends all twenty-six keys.
        try {
            val userAttributes = HashMap<String, Any?>()
            val params = addUserProperties(HashMap(), context)
            HashMap<String, Any?>()
            // The keys are written in a different order from the parameter list. HashMap keeps no
            // order, so only the key names matter to the receiver, and a parameter whose position
            // changes must keep its key here.
            params["CivilID"] = civilId
            params["TotalAmountTobePaid"] = totalAmountToBePaid
            params["TotalTransactionFees"] = totalTransactionFees
            params["TotalPromotionDiscount"] = totalPromotionDiscount
            params["TotalOtherCharges"] = totalOtherCharges
            params["TotalNetTranxFee"] = totalNetTranxFee
            params["TotalRebateComm"] = totalRebateComm
            params["TotalAmount"] = totalAmount
            params["CustomerName"] = customerName
            params["MobileNumber"] = mobileNumber
            // Application Id contains a space, while the other keys in this event are joined
            // words. The spelling has to stay as it is to match the same key in the kiosk and cart
            // events.
            params["Application Id"] = applicationId
            params["LocalCurrency"] = localCurrency
            params["ForeignCurrency"] = foreignCurrency
            params["LocalAmount"] = localAmount
            params["ForeignAmount"] = foreignAmount
            params["BeneId"] = beneId
            params["BankName"] = bankName
            params["AccountNumber"] = accountNumber
            params["PurposeOfTransaction"] = purposeOfTransaction
            params["YouSend"] = youSend
            params["TransactionFees"] = transactionFees
            params["PromotionDiscount"] = promotionDiscount
            params["MessageCharge"] = messageCharge
            params["NetTransactionFees"] = netTransactionFees
            params["FinalYouPay"] = finalYouPay
            params["ReceiveAmount"] = receiveAmount
            ServiceEventTracker.sendEventWithContext(context, params, userAttributes, TrackingEvent.CART_CHECKOUT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The same fields go out as one REMITTANCE_DETAILS event, on top of the user properties.
     */
    fun trackRemittanceDetails(
        context: Context, civilId: String?, referenceId: String?, transactionId: String?,
        transactionReceiptNumber: String?, customerName: String?, mobileNumber: String?,
        totalAmountToBePaid: String?, totalTransactionFees: String?, totalPromotionDiscount: String?,
        totalOtherCharges: String?, totalNetTranxFee: String?, totalRebateComm: String?, totalAmount: String?,
        applicationId: String?, localCurrency: String?, foreignCurrency: String?, localAmount: String?,
        foreignAmount: String?, beneId: String?, bankName: String?, accountNumber: String?,
        purposeOfTransaction: String?, youSend: String?, transactionFees: String?, promotionDiscount: String?,
        messageCharge: String?, netTransactionFees: String?, finalYouPay: String?, receiveAmount: String?
    ) {
        // Writes the same keys as trackCartCheckout plus ReferenceId, TransactionId and
        // TransactionReceiptNumber, again to ServiceEventTracker only. No argument is checked, so
        // nulls go out as keys with null values.
        try {
            val userAttributes = HashMap<String, Any?>()
            val params = addUserProperties(HashMap(), context)
            HashMap<String, Any?>()
            params["CivilID"] = civilId
            // The three id keys come first. HashMap ignores write order, so this order has no
            // effect on what is sent.
            params["ReferenceId"] = referenceId
            params["TransactionId"] = transactionId
            params["TransactionReceiptNumber"] = transactionReceiptNumber
            params["CustomerName"] = customerName
            params["MobileNumber"] = mobileNumber
            params["TotalAmountTobePaid"] = totalAmountToBePaid
            params["TotalTransactionFees"] = totalTransactionFees
            params["TotalPromotionDiscount"] = totalPromotionDiscount
            params["TotalOtherCharges"] = totalOtherCharges
            params["TotalNetTranxFee"] = totalNetTranxFee
            params["TotalRebateComm"] = totalRebateComm
            params["TotalAmount"] = totalAmount
            params["Application Id"] = applicationId
            params["LocalCurrency"] = localCurrency
            params["ForeignCurrency"] = foreignCurrency
            params["LocalAmount"] = localAmount
            params["ForeignAmount"] = foreignAmount
            params["BeneId"] = beneId
            params["BankName"] = bankName
            params["AccountNumber"] = accountNumber
            params["PurposeOfTransaction"] = purposeOfTransaction
            params["YouSend"] = youSend
            params["TransactionFees"] = transactionFees
            params["PromotionDiscount"] = promotionDiscount
            params["MessageCharge"] = messageCharge
            params["NetTransactionFees"] = netTransactionFees
            params["FinalYouPay"] = finalYouPay
            params["ReceiveAmount"] = receiveAmount
            ServiceEventTracker.sendEventWithContext(context, params, userAttributes, TrackingEvent.REMITTANCE_DETAILS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event name is a string literal containing a hyphen, not a TrackingEvent constant.
     * Renaming TrackingEvent entries does not change it, and searches for the constant will not
     * find it.
     */
    fun trackQuickRemitRepeatTrnxInit(context: Context, trackID: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Track Id"] = trackID
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, "QUICK_REMIT_REPEAT_TRNX-INIT")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Application Id is a nullable Int here, while the kiosk and cart events send the same key as
     * a String.
     */
    fun trackQuickRemitRepeatTrnxDone(context: Context, applicationId: Int?, trackID: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = applicationId
            extras["Track Id"] = trackID
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, "QUICK_REMIT_REPEAT_TRNX-DONE")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the literal QUICK_REMIT_REPEAT_CART-INIT. The REPEAT_TRNX pair above is the matching
     * init and done events for the transaction path.
     */
    fun trackQuickRemitAlreVikInit(context: Context, trackID: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Track Id"] = trackID
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, "QUICK_REMIT_REPEAT_CART-INIT")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the literal QUICK_REMIT_REPEAT_CART-DONE with Application Id as a nullable Int and
     * Track Id.
     */
    fun trackQuickRemitAlreVikDone(context: Context, applicationId: Int?, trackID: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = applicationId
            extras["Track Id"] = trackID
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, "QUICK_REMIT_REPEAT_CART-DONE")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isUPIBene and isFromRemittance are nullable Booleans, sent as given, so either key can be
     * present with a null value.
     */
    fun trackQuickRemitRepeatTransactionBeneSelected(context: Context, beneId: String?, isUpiBene: Boolean?, isFromRemittance: Boolean?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BeneId"] = beneId
            extras["isUPIBene"] = isUpiBene
            extras["isFromRemittance"] = isFromRemittance
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.QUICK_REMIT_REPEAT_TRANSACTION_BENE_SELECTED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "7u9xhb")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes its event name from TrackingEvent.QUICK_REMIT_REPEAT_CART, whose name uses underscores
     * only, unlike the hyphenated INIT and DONE literals above. isUPIBene is a String here.
     */
    fun trackQuickRemitAlreVik(context: Context, countryId: String?, currencyId: String?, beneId: String?, isUpiBene: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["BeneId"] = beneId
            extras["isUPIBene"] = isUpiBene
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.QUICK_REMIT_REPEAT_CART.name)
            AdjustEventTracker.trackAdjustEvent(extras, "bd40l8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Selected Id is a nullable Int and Field Title is the caller's label for the dropdown.
     */
    fun trackAddBeneDynamicFlowDropDownSelect(context: Context, field_title: String?, id: Int?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Field Title"] = field_title
            extras["Selected Id"] = id
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_DYNAMIC_FLOW_DROP_DOWN_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Field Label is written only when non-null, so a null label leaves the key out. Field Title
     * and Selected Id, by contrast, are present even when null.
     */
    fun trackAddBeneDynamicFlowRadioSelect(context: Context, field_title: String?, field_label: String?, id: Int?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Field Title"] = field_title
            if (field_label != null) {
                extras["Field Label"] = field_label
            }
            extras["Selected Id"] = id
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_DYNAMIC_FLOW_RADIO_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * fieldLabelText is non-null in the signature, so Field Label is always a string in this
     * event.
     */
    fun trackAddBeneDynamicFlowClickToContinue(context: Context, fieldLabelText: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Field Label"] = fieldLabelText
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_DYNAMIC_FLOW_CLICK_TO_CONTINUE.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the dynamic-flow back name.
     */
    fun trackAddBeneDynamicFlowBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_DYNAMIC_FLOW_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the add-beneficiary UPI-clicked name.
     */
    fun trackAddBeneUpiClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_UPI_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * UPI Id is the caller's string as given.
     */
    fun trackAddBeneUpiVerificationSaved(context: Context, upi_id: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["UPI Id"] = upi_id
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_UPI_VERIFICATION_SAVED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same UPI Id key as the saved event, under the verification-failed name.
     */
    fun trackAddBeneUpiVerificationFailed(context: Context, upi_id: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["UPI Id"] = upi_id
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_UPI_VERIFICATION_FAILED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds Beneficiary Name next to UPI Id.
     */
    fun trackAddBeneUpiVerificationSuccess(context: Context, upi_id: String?, bene_name: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["UPI Id"] = upi_id
            extras["Beneficiary Name"] = bene_name
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_UPI_VERIFICATION_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The value sent under CountryId is the countryName argument.
     */
    fun trackAssistedBeneChooseCountrySelect(context: Context, countryName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryName
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_CHOOSE_COUNTRY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the country-currency back name.
     */
    fun trackAssistedBeneChooseCountryCurrencyBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_CHOOSE_COUNTRY_CURRENCY_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * country_name goes under CountryId and currency_code under CurrencyId.
     */
    fun trackAssistedBeneChooseCountryCurrencySubmit(context: Context, country_name: String?, currency_code: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = country_name
            extras["CurrencyId"] = currency_code
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_CHOOSE_COUNTRY_CURRENCY_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CurrencyId is the caller's string as given.
     */
    fun trackAssistedBeneChooseCurrencySelect(context: Context, currencyId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_CHOOSE_CURRENCY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the upload-flow back name.
     */
    fun trackAssistedBeneDetailsUploadFlowBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_DETAILS_UPLOAD_FLOW_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the upload-flow chat name.
     */
    fun trackAssistedBeneDetailsUploadFlowChat(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_DETAILS_UPLOAD_FLOW_CHAT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the upload-flow submit name.
     */
    fun trackAssistedBeneDetailsUploadFlowSubmit(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_DETAILS_UPLOAD_FLOW_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the India bank-details back name.
     */
    fun trackAssistedBeneIndiaInrBankDetailsBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_BANK_DETAILS_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isBank is a non-null Boolean, so the key is always true or false.
     */
    fun trackAssistedBeneIndiaInrBankDetailsModeTransferSelect(context: Context, isBank: Boolean) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["isBank"] = isBank
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_BANK_DETAILS_MODE_TRANSFER_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends BankId and BranchId as the caller's strings.
     */
    fun trackAssistedBeneIndiaInrBankDetailsSubmit(context: Context, bankId: String?, branchId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BankId"] = bankId
            extras["BranchId"] = branchId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_BANK_DETAILS_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the India personal-details back name.
     */
    fun trackAssistedBeneIndiaInrPersonalDetailsBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_PERSONAL_DETAILS_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends CountryId and CurrencyId as the caller's strings.
     */
    fun trackAssistedBeneIndiaInrPersonalDetailsSubmit(context: Context, countryId: String?, currencyId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_PERSONAL_DETAILS_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the India preview back name.
     */
    fun trackAssistedBeneIndiaInrPreviewBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_PREVIEW_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * acId is sent under BankId and ifscCode under BranchId, alongside CountryId and CurrencyId.
     */
    fun trackAssistedBeneIndiaInrPreviewSubmit(context: Context, acId: String?, ifscCode: String?, countryId: String?, currencyId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BankId"] = acId
            extras["BranchId"] = ifscCode
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_PREVIEW_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the India search back name.
     */
    fun trackAssistedBeneIndiaInrSearchIfscBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_SEARCH_IFSC_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The value sent under BankId is the bankName argument.
     */
    fun trackAssistedBeneIndiaInrSearchIfscBankSelect(context: Context, bankName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BankId"] = bankName
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_SEARCH_IFSC_BANK_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The value sent under BranchId is the branchName argument.
     */
    fun trackAssistedBeneIndiaInrSearchIfscBranchSelect(context: Context, branchName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BranchId"] = branchName
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_SEARCH_IFSC_BRANCH_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * bankName goes under BankId and branchName under BranchId, the same mapping as the two select
     * events above.
     */
    fun trackAssistedBeneIndiaInrSearchIfscSubmit(context: Context, bankName: String?, branchName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BankId"] = bankName
            extras["BranchId"] = branchName
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_SEARCH_IFSC_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the India success name.
     */
    fun trackAssistedBeneIndiaInrSuccess(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASSISTED_BENE_INDIA_INR_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, to both trackers.
     */
    fun trackMyCartAddRemittance(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.MY_CART_ADD_REMITTANCE.name)
            AdjustEventTracker.trackAdjustEvent(extras, "fl3jhz")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Destination CountryID and Destination CurrencyID end in capital ID. Travel Date is passed on
     * in whatever format the caller used.
     */
    fun trackMyCartFxOrder(context: Context, destinationCountryId: String?, destinationCurrencyId: String?, amountInLocalCurrency: String?, travelDate: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Amount In Local Currency"] = amountInLocalCurrency
            extras["Destination CurrencyID"] = destinationCurrencyId
            extras["Destination CountryID"] = destinationCountryId
            extras["Travel Date"] = travelDate
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.MY_CART_FX_ORDER.name)
            AdjustEventTracker.trackAdjustEvent(extras, "e24e4e")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isUPIBene is a String here.
     */
    fun trackMyCartKnet(context: Context, isUpiBene: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["isUPIBene"] = isUpiBene
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.MY_CART_KNET.name)
            AdjustEventTracker.trackAdjustEvent(extras, "a0u4nn")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends Amount In Local Currency, BeneId, PromotionDiscount and a String isUPIBene, all as the
     * caller passes them.
     */
    fun trackMyCartRemittance(context: Context, beneId: String?, amountInLocalCurrency: String?, promotionDiscount: String?, isUpiBene: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Amount In Local Currency"] = amountInLocalCurrency
            extras["BeneId"] = beneId
            extras["PromotionDiscount"] = promotionDiscount
            extras["isUPIBene"] = isUpiBene
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.MY_CART_REMITTANCE.name)
            AdjustEventTracker.trackAdjustEvent(extras, "o5msza")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redirect Feature is the caller's string.
     */
    fun trackWhatsNew(context: Context, redirectFeature: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Redirect Feature"] = redirectFeature
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.WHATS_NEW.name)
            AdjustEventTracker.trackAdjustEvent(extras, "u6bsu7")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lower-case key redirect carries the position argument.
     */
    fun trackWhatsNewClicked(context: Context, position: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["redirect"] = position
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.WHATS_NEW_CLICKED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "2bj0ex")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same lower-case redirect key as trackWhatsNewClicked, but builds on user properties
     * even though it is a pre-login event. Customer Id and the auth keys appear only if they are
     * already stored.
     */
    fun trackPreLoginBannerClicked(context: Context, position: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["redirect"] = position
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_BANNER_CLICKED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "7xd6h7")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds on device properties, so Current Language is taken from AppController.arabicSelected
     * at call time. If the caller updates that flag before calling, Current Language and Change
     * Language may both show the new language.
     */
    fun trackPreLoginLangSelection(context: Context, language_changed: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            extras["Change Language"] = language_changed
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_LANG_SELECTION.name)
            AdjustEventTracker.trackAdjustEvent(extras, "8m2c0c")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Branch Selection is the caller's branch name. Customer Id is added only when a profile is
     * stored.
     */
    fun trackPreLoginBranchSelection(context: Context, branch_name: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addDeviceProperties(eventAttributes, context)
            val customer = AppSessionPrefs.initialize(context).profile
            if (customer?.customerId != null) {
                extras["Customer Id"] = customer?.customerId
            }
            extras["Branch Selection"] = branch_name
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_BRANCH_SELECTION.name)
            AdjustEventTracker.trackAdjustEvent(extras, "959edl")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, to both trackers.
     */
    fun trackOtpError(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.OTP_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "ny4avi")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, to ServiceEventTracker alone.
     */
    fun trackOmanNetBlock(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.OMAN_NET_BLOCK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event name comes from the caller, not from TrackingEvent, so any string, including null,
     * is passed to sendEventWithContext unchanged.
     */
    fun trackSearchEvent(context: Context, search_string: String?, eventName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Search String"] = search_string
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, eventName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the civil-id unlock name.
     */
    fun trackCivilIdUnlock(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.CIVIL_ID_UNLOCK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Txn Id and Prediction Id are nullable Ints here, while trackTxnReminderOpen sends the same
     * keys as strings. isUPIBene takes the isUpiFlow argument.
     */
    fun trackTxnReminderProceed(context: Context, txnId: Int?, predId: Int?, isUpiFlow: Boolean?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Txn Id"] = txnId
            extras["Prediction Id"] = predId
            extras["isUPIBene"] = isUpiFlow
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TXN_REMINDER_PROCEED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same Txn Id and Prediction Id keys as the proceed event, without isUPIBene.
     */
    fun trackTxnReminderRemindLater(context: Context, txnId: Int?, predId: Int?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Txn Id"] = txnId
            extras["Prediction Id"] = predId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TXN_REMINDER_REMIND_LATER.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the prediction-notification-clicked name.
     */
    fun trackNextTransactionPredNotificationClicked(context: Context) {
        Log.d("jjjjjj", "i am inside call")
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.NEXT_TRANSACTION_PRED_NOTIFICATION_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the do-not-remind name.
     */
    fun trackNextTransactionPredNotificationDoNotRemindMe(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.NEXT_TRANSACTION_PRED_NOTIFICATION_DO_NOT_REMIND_ME.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * TransactionId is a non-null String here. The three popup and progress events below send it
     * as an Int.
     */
    fun trackTxnStatusPopupDisplay(context: Context, transactionId: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["TransactionId"] = transactionId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TXN_STATUS_POPUP_DISPLAY.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Status is the caller's string, sent next to an Int TransactionId.
     */
    fun trackTxnStatusProgressView(context: Context, transactionId: Int, status: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["TransactionId"] = transactionId
            extras["Status"] = status
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TXN_STATUS_PROGRESS_VIEW.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * TransactionId is a non-null Int.
     */
    fun trackTxnStatusPopupDisplayDetails(context: Context, transactionId: Int) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["TransactionId"] = transactionId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TXN_STATUS_POPUP_DISPLAY_DETAILS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The list's size goes to AppUtils.logDebug. The event gets transactionData.toString(), the
     * bracketed form built from each element's own toString: a list holding a and b is sent as
     * "[a, b]" and an empty list as "[]".
     */
    fun trackTxnPendingStatusPopupDisplayDetails(context: Context, transactionData: ArrayList<*>) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            AppUtils.logDebug("LISTSIZE:", transactionData.size.toString())
            val extras = addUserProperties(eventAttributes, context)
            extras["Transaction Details List"] = transactionData.toString()
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TXN_PENDING_STATUS_POPUP_DISPLAY_DETAILS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * TransactionId is a non-null Int, as in the other popup events.
     */
    fun trackTxnStatusPopupDisplayClose(context: Context, transactionId: Int) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["TransactionId"] = transactionId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TXN_STATUS_POPUP_DISPLAY_CLOSE.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Pre-Login and Post-Login Video Tutorials
    fun trackPreOrPostLoginVideoLike(context: Context, videoId: String?, isLike: Boolean, isPostLogin: Boolean, videoTitle: String?) {
        // isPostLogin chooses between the POST_LOGIN and PRE_LOGIN like event names, and the
        // attributes are the same either way. Liked is the non-null isLike flag.
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["VideoId"] = videoId
            extras["Liked"] = isLike
            extras["Video Title"] = videoTitle
            if (isPostLogin) {
                ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.POST_LOGIN_VIDEO_TUTORIAL_VIDEO_LIKE.name)
            } else {
                ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_VIDEO_TUTORIAL_VIDEO_LIKE.name)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * isPostLogin chooses between the post-login and pre-login share names, and the attributes are
     * the same either way.
     */
    fun trackPreOrPostLoginVideoShare(context: Context, videoId: String?, isPostLogin: Boolean, videoTitle: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["VideoId"] = videoId
            extras["Video Title"] = videoTitle
            if (isPostLogin) {
                ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.POST_LOGIN_VIDEO_TUTORIAL_VIDEO_SHARE.name)
            } else {
                ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_VIDEO_TUTORIAL_VIDEO_SHARE.name)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * isPostLogin chooses between the post-login and pre-login viewed names. Note that the
     * videoTitle and isPostLogin parameters are in a different order here than in the share
     * method.
     */
    fun trackPreOrPostLoginVideoViewed(context: Context, videoId: String?, videoTitle: String?, isPostLogin: Boolean) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["VideoId"] = videoId
            extras["Video Title"] = videoTitle
            if (isPostLogin) {
                Log.d("EVE:", "CALL")
                ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.POST_LOGIN_VIDEO_TUTORIAL_VIDEO_VIEWED.name)
            } else {
                Log.d("EVE:", "CALL1")
                ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PRE_LOGIN_VIDEO_TUTORIAL_VIDEO_VIEWED.name)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * All four caller values and isUPIBene are strings, and any of them may be null.
     */
    fun trackPayAtBranch(context: Context, beneId: String?, applicationId: String?, amountInLocalCurrency: String?, promotionDiscount: String?, isUpiBene: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Amount In Local Currency"] = amountInLocalCurrency
            extras["BeneId"] = beneId
            extras["Application Id"] = applicationId
            extras["PromotionDiscount"] = promotionDiscount
            extras["isUPIBene"] = isUpiBene
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_BRANCH.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, to both trackers.
     */
    fun trackVisitMyProfile(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.VISIT_MY_PROFILE.name)
            AdjustEventTracker.trackAdjustEvent(extras, "r5y85k")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the send-money entry name of the add-beneficiary flow.
     */
    fun trackAddBeneFlowSendMoneyInit(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_FLOW_SEND_MONEY_INIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the dashboard entry name of the add-beneficiary flow.
     */
    fun trackAddBeneFlowDashboardInit(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_FLOW_DASHBOARD_INIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the pending-list-clicked name.
     */
    fun trackPayAtKioskPendinglistClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_PENDINGLIST_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like trackRemittanceSuccess, Send Mode is a fixed literal and Transaction Date is a second
     * getTimestamp call, separate from TimeStamp. There are no discount, channel or status keys.
     */
    fun trackFxOrderSuccess(context: Context, amountInLocalCurrency: String?, destinationCurrency: String?, transactionId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Amount In Local Currency"] = amountInLocalCurrency
            extras["Destination Currency"] = destinationCurrency
            extras["TransactionId"] = transactionId
            extras["Transaction Date"] = getTimestamp()
            extras["Send Mode"] = "KNET"
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.FX_ORDER_SUCCESS.name)
            AdjustEventTracker.trackAdjustEvent(extras, "64gw2a")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the personal-details back name.
     */
    fun trackAddBenePersonalDetailsBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_PERSONAL_DETAILS_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BeneCategoryId is a nullable Int.
     */
    fun trackAddBenePersonalDetailsCategorySelect(context: Context, beneCategoryId: Int?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BeneCategoryId"] = beneCategoryId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_PERSONAL_DETAILS_CATEGORY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BeneTypeId is a nullable Long. trackAddBenePersonalDetailsSubmit uses the same type for it.
     */
    fun trackAddBenePersonalDetailsBeneTypeSelect(context: Context, beneTypeId: Long?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BeneTypeId"] = beneTypeId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_PERSONAL_DETAILS_BENE_TYPE_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the personal-details cancel name.
     */
    fun trackAddBenePersonalDetailsCancel(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_PERSONAL_DETAILS_CANCEL.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * nationalityId is non-null in the signature, so NationalityId is always a string.
     */
    fun trackAddBenePersonalDetailsNationalitySelect(context: Context, nationalityId: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["NationalityId"] = nationalityId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_PERSONAL_DETAILS_NATIONALITY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * RelationshipId is the caller's string, and null is allowed.
     */
    fun trackAddBenePersonalDetailsRelationshipSelect(context: Context, relationshipId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["RelationshipId"] = relationshipId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_PERSONAL_DETAILS_RELATIONSHIP_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Combines the three personal-detail selections into one event, with the same key names and
     * types as the individual select events.
     */
    fun trackAddBenePersonalDetailsSubmit(context: Context, beneTypeId: Long?, relationshipId: String?, nationalityId: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BeneTypeId"] = beneTypeId
            extras["RelationshipId"] = relationshipId
            extras["NationalityId"] = nationalityId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_PERSONAL_DETAILS_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BranchId is the caller's agent-branch string. The event name is the TrackingEvent constant
     * exactly as spelled.
     */
    fun trackAddBeneCashDetailsAgentBranchSelect(context: Context, branchId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BranchId"] = branchId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CASH_DETAILS_AEGENT_BRANCH_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the cash-details back name.
     */
    fun trackAddBeneCashDetailsBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CASH_DETAILS_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the cash-details cancel name.
     */
    fun trackAddBeneCashDetailsCancel(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CASH_DETAILS_CANCEL.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CurrencyId is a nullable Long here.
     */
    fun trackAddBeneCashDetailsCurrencySelect(context: Context, currencyId: Long?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CASH_DETAILS_CURRENCY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ServiceProviderId is the caller's string.
     */
    fun trackAddBeneCashDetailsServiceProviderSelect(context: Context, serviceProviderId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["ServiceProviderId"] = serviceProviderId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CASH_DETAILS_SERVICE_PROVIDER_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Combines provider, currency and branch into one event. CurrencyId is a Long, as in the cash
     * currency-select event.
     */
    fun trackAddBeneCashDetailsSubmit(context: Context, serviceProviderId: String?, currencyId: Long?, branchId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["ServiceProviderId"] = serviceProviderId
            extras["CurrencyId"] = currencyId
            extras["BranchId"] = branchId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CASH_DETAILS_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The customer id goes under Cust ID, a different key from the Customer Id that
     * addUserProperties writes. Both can appear in the same event.
     */
    fun trackEventRestaurantClicked(context: Context, customerId: String?, restaurantName: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Cust ID"] = customerId
            extras["Restaurant Name"] = restaurantName
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EVENT_RESTAURANT_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same Cust ID and Restaurant Name keys as the click event, plus Coupon Code.
     */
    fun trackEventRestaurantCouponViewed(context: Context, customerId: String?, restaurantName: String?, couponCode: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Cust ID"] = customerId
            extras["Restaurant Name"] = restaurantName
            extras["Coupon Code"] = couponCode
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.EVENT_RESTAURANT_COUPON_VIEWED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the channel back name.
     */
    fun trackAddBeneChannelBack(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_BACK.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BankId is the caller's string.
     */
    fun trackAddBeneChannelBankSelect(context: Context, bankId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BankId"] = bankId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_BANK_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the channel cancel name.
     */
    fun trackAddBeneChannelCancel(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_CANCEL.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ChannelId is a nullable Int.
     */
    fun trackAddBeneChannelChannelSelect(context: Context, channelId: Int?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["ChannelId"] = channelId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_CHANNEL_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the channel chat name.
     */
    fun trackAddBeneChannelChat(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_CHAT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CountryId is the caller's string.
     */
    fun trackAddBeneChannelCountrySelect(context: Context, countryId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_COUNTRY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CurrencyId is a nullable Long, as in the cash-details events.
     */
    fun trackAddBeneChannelCurrencySelect(context: Context, currencyId: Long?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_CURRENCY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the channel help-call name.
     */
    fun trackAddBeneChannelHelpCall(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_HELP_CALL.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the four channel choices with their own types: a String country, a Long currency, an
     * Int channel and a String bank.
     */
    fun trackAddBeneChannelSubmit(context: Context, countryId: String?, currencyId: Long?, channelId: Int?, bankId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            extras["ChannelId"] = channelId
            extras["BankId"] = bankId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHANNEL_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The wallet events below go to ServiceEventTracker only and carry user properties plus at
     * most one caller value.
     */
    fun trackAddBeneVodafoneWalletClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_VODAFONE_WALLET_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * message is non-null, so Message is always a string.
     */
    fun trackAddBeneVodafoneWalletFailure(context: Context, message: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Message"] = message
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_VODAFONE_WALLET_FAILURE.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * beneID is non-null and goes under BeneId.
     */
    fun trackAddBeneVodafoneWalletRemitNowClicked(context: Context, beneID: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BeneId"] = beneID
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_VODAFONE_WALLET_REMITNOW_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the wallet success name.
     */
    fun trackAddBeneVodafoneWalletSuccess(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_VODAFONE_WALLET_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the wallet verify-save name.
     */
    fun trackAddBeneVodafoneWalletVerifySaveClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_VODAFONE_WALLET_VERIFY_SAVE_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends Application Id and Error Message as the caller's strings, to both trackers.
     */
    fun trackShoppingCartError(context: Context, applicationId: String?, errorMessage: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = applicationId
            extras["Error Message"] = errorMessage
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.SHOPPING_CART_ERROR.name)
            AdjustEventTracker.trackAdjustEvent(extras, "ji4bbk")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BeneId is the caller's string, sent to both trackers.
     */
    fun trackBeneficiaryDisabledFromList(context: Context, beneId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BeneId"] = beneId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.BENEFICIARY_DISABLED_FROM_LIST.name)
            AdjustEventTracker.trackAdjustEvent(extras, "smi5ug")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Search String is the text that found no branch.
     */
    fun trackBranchSearchFailed(context: Context, searchString: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Search String"] = searchString
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.BRANCH_SEARCH_FAILED.name)
            AdjustEventTracker.trackAdjustEvent(extras, "mjyej0")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * transactionId is a non-null String.
     */
    fun trackMyTrnxTrackStatus(context: Context, transactionId: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["TransactionId"] = transactionId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.MY_TRNX_TRACK_STATUS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Txn Id and Prediction Id are strings here, unlike the Int values in the proceed and
     * remind-later events.
     */
    fun trackTxnReminderOpen(context: Context, txnId: String?, predictionId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Txn Id"] = txnId
            extras["Prediction Id"] = predictionId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.TXN_REMINDER_OPEN.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends CountryId and CurrencyId as the caller's strings.
     */
    fun trackAddBeneChooseCountryCurrencySubmit(context: Context, countryId: String?, currencyId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHOOSE_COUNTRY_CURRENCY_SUBMIT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, to both trackers.
     */
    fun trackClickOnCart(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.CLICK_ON_CART.name)
            AdjustEventTracker.trackAdjustEvent(extras, "ugdz0n")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CountryId is the caller's string.
     */
    fun trackAddBeneChooseCountrySelect(context: Context, countryId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CountryId"] = countryId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHOOSE_COUNTRY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, to both trackers.
     */
    fun trackClickOnNotification(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.CLICK_ON_NOTIFICATION.name)
            AdjustEventTracker.trackAdjustEvent(extras, "qho0p8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CurrencyId is the caller's string.
     */
    fun trackAddBeneChooseCurrencySelect(context: Context, currencyId: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["CurrencyId"] = currencyId
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_CHOOSE_CURRENCY_SELECT.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, to both trackers.
     */
    fun trackAskingHelpChat(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ASKING_HELP_CHAT.name)
            AdjustEventTracker.trackAdjustEvent(extras, "aw1c4g")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event name is the TrackingEvent constant exactly as spelled.
     */
    fun trackUnlockInitiative(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.UNLOCK_INITIATIVEE.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Application Id and isUPIBene are both strings, sent as the caller passes them.
     */
    fun trackPayAtKioskClicked(context: Context, applicationId: String?, isUpiBene: String?) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Application Id"] = applicationId
            extras["isUPIBene"] = isUpiBene
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.PAY_AT_KIOSK_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * is Mobile Verified is written before addUserProperties and survives, because the builder has
     * no key of that name. The value is a non-null Boolean.
     */
    fun trackUnlockMobileVerificationStatus(context: Context, isMobileVerified: Boolean) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            eventAttributes["is Mobile Verified"] = isMobileVerified
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.UNLOCK_MOBILE_VERIFICATION_STATUS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The payment-channel events below mirror the wallet events, with the same keys, under their
     * own names.
     */
    fun trackAddBeneInstapayClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_INSTAPAY_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * message is non-null, so Message is always a string.
     */
    fun trackAddBeneInstapayFailure(context: Context, message: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["Message"] = message
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_INSTAPAY_FAILURE.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * beneID is non-null and goes under BeneId.
     */
    fun trackAddBeneInstapayRemitNowClicked(context: Context, beneID: String) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            extras["BeneId"] = beneID
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_INSTAPAY_REMITNOW_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the success name.
     */
    fun trackAddBeneInstapaySuccess(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_INSTAPAY_SUCCESS.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends user properties only, under the verify-save name.
     */
    fun trackAddBeneInstapayVerifySaveClicked(context: Context) {
        try {
            val eventAttributes = HashMap<String, Any?>()
            val userAttributes = HashMap<String, Any?>()
            val extras = addUserProperties(eventAttributes, context)
            ServiceEventTracker.sendEventWithContext(context, extras, userAttributes, TrackingEvent.ADD_BENE_INSTAPAY_VERIFY_SAVE_CLICKED.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildCountryCurrencyParams(context: Context, countryId: String?, currencyId: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["CountryId"] = countryId
            params["CurrencyId"] = currencyId
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildBankAccountParams(context: Context, bankId: String?, branchId: String?, accountNumber: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["BankId"] = bankId
            params["BranchId"] = branchId
            params["AccountNumber"] = accountNumber
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildBeneNameParams(context: Context, firstName: String?, lastName: String?, number: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["Firstname"] = firstName
            params["Lastname"] = lastName
            params["Number"] = number
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildBankBranchParams(context: Context, bankId: String?, branchId: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["BankId"] = bankId
            params["BranchId"] = branchId
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildBeneCountryCurrencyParams(context: Context, countryId: String?, currencyId: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["CountryId"] = countryId
            params["CurrencyId"] = currencyId
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildBeneBankDetailsParams(context: Context, bankId: String?, branchId: String?, accountNumber: String?, firstName: String?, lastName: String?, number: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["BankId"] = bankId
            params["BranchId"] = branchId
            params["AccountNumber"] = accountNumber
            params["Firstname"] = firstName
            params["Lastname"] = lastName
            params["Number"] = number
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildArrayParams(context: Context, array: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["Array"] = array
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildBeneParam(context: Context, beneId: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["BeneId"] = beneId
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Parameters are built but not sent
    fun buildSelectedBeneIdParams(context: Context, beneId: String?) {
        try {
            val params: MutableMap<String, Any?> = HashMap()
            HashMap<String, Any?>()
            params["BeneId"] = beneId
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
