/*
 * Gathers the app's stateless helpers in one companion object: toasts, snackbars, bottom sheets
 * and dialogs built on the calling activity; keyboard control; conversion of epoch-millisecond
 * strings and pattern strings into display dates; rounding and number formatting; bitmaps and map
 * markers; an MD5 request signature; AES encryption with a fixed IV and a key built from a
 * constant prefix; and a chain of VPN probes. Almost every helper reads only its arguments, so
 * calls can come in any order, and the only shared mutable state is the Flashbar kept in snackbar.
 * The block at the end gives many helpers extra names that forward unchanged, so changes in
 * behavior belong in the originals.
 */
package app.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.BuildConfig
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory

import app.analytics.AnalyticsTracker
import app.viewmodel.FlashbarDialogViewModel
import app.viewmodel.FlashbarViewModel

import app.databinding.CustomMotionToastBinding
import app.databinding.ModelBinding3
import app.databinding.RateBinding
import app.databinding.ToggleFieldBinding

import com.andrognito.flashbar.Flashbar

import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MarkerIconFactory

import org.bouncycastle.jce.provider.BouncyCastleProvider

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Security
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONException
import org.json.JSONObject

/**
 * Every member lives in the companion, so callers reach the helpers through AppUtils and never
 * need an instance.
 */
abstract class AppUtils {
    companion object {
        /**
         * Millisecond unit chain: 1,000 per second, 60,000 per minute, 3,600,000 per hour and
         * 86,400,000 per day. Only the day value leaves the object, through oneDayMillisValue, and
         * daysBetween divides by it.
         */
        private val oneSecondMillis = 1000L
        private val oneMinuteMillis = oneSecondMillis * 60
        private val oneHourMillis = oneMinuteMillis * 60
        private val oneDayMillis = oneHourMillis * 24

        val oneDayMillisValue:Long get() = oneDayMillis

        /**
         * Key names handed out through the read-only getters below, so every caller that writes
         * and reads a value under one of these keys uses the same text.
         */
        private val lastNameKey:String = "last_name"
        private val firstNameKey:String = "first_name"
        private val mobileNumberKey:String = "mobile_number"
        /**
         * The info Flashbar last built by showInfoSnackbar; each call replaces it, and no other
         * helper reads it.
         */
        private var snackbar: Flashbar? = null

        private val countryKey:String = "selected_country"
        private val currencyKey:String = "selected_currency"
        private val bankKey:String = "selected_bank"
        private val branchKey:String = "selected_branch"
        /**
         * Returned by both requestCodeValue and selectionRequestCode, so the two names always give
         * the same 101.
         */
        private val requestCode = 101
        /**
         * Delimiter that buildDigestSignature writes before the salt and after the salt and every
         * included field.
         */
        private val dollarSymbol = "$"
        /**
         * First segment of every digest signature, wrapped in delimiters before any field is
         * added.
         */
        private val saltKey = "xma-esnopser-tlas"
        /**
         * Sentinel text that buildDigestSignature, isFutureDate and isBirthdayToday treat as an
         * absent value.
         */
        private val nullString =  "null"
        /**
         * Put in front of the caller's secret in all three AES helpers, so the key bytes are this
         * prefix followed by the secret's UTF-8 bytes.
         */
        private val cipherPrefix = "TERCES1P"
        /**
         * IV for every AES call. Its 16 characters give the 16 bytes CBC mode requires, and
         * encryption and decryption must use the same bytes for the text to round-trip.
         */
        private val ivString = "1111111111000000"

        private val accountNumberKey:String = "account_number"

        private val beneAddSessionIdKey:String = "beneAddSessionId"

        val accountNumberKeyValue:String get() = accountNumberKey

        val mobileNumberKeyValue:String get() = mobileNumberKey
        val firstNameKeyValue:String get() = firstNameKey
        val beneAddSessionIdKeyValue:String get() = beneAddSessionIdKey
        val lastNameKeyValue:String get() = lastNameKey

        val countryKeyValue:String get() = countryKey
        val currencyKeyValue:String get() = currencyKey
        val bankKeyValue:String get() = bankKey
        val branchKeyValue:String get() = branchKey
        val requestCodeValue:Int get() = requestCode

        // default date pattern
        private var dateFormat = "yyyy-MM-dd"
        /**
         * Read-only view of the default yyyy-MM-dd pattern.
         */
        val dateFormatValue:String get() = dateFormat

        //for error toast
        fun showCustomToast(mBaseActivity: Activity,message: String){
            // Inflates toast_custom with no parent and shows it as a long toast; only the
            // toast_text view is filled in.
            mBaseActivity.let {
                val inflater = it.layoutInflater
                val layout = inflater.inflate(R.layout.toast_custom, null)
                val text = layout.findViewById<TextView>(R.id.toast_text)
                text.text = message
                with (Toast(it)) {
                    duration = Toast.LENGTH_LONG
                    view = layout
                    // The gravity flags pin the toast to the top edge and stretch it across the
                    // width, and the zero offsets keep it flush.
                    setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                    show()
                }
            }
        }
        //for error toast with icon
        fun showCustomToastWithIcon(mBaseActivity: Activity,message: String){
            // Uses the same top, full-width, long placement as showCustomToast, but builds the
            // view from a binding and sets the fill-alert icon on it.
            mBaseActivity.let {
                val layoutInflater = LayoutInflater.from(it)
                val binding = CustomMotionToastBinding.inflate(layoutInflater)
                binding.text.text = message
                binding.icon.setImageResource(R.drawable.ic_fill_alert)
                val toast = Toast(it)
                toast.view = binding.root
                toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            }
        }
        /**
         * Builds a top Flashbar with the info icon tinted black on white, shown for 15 seconds
         * unless swiped away, and keeps it in snackbar before showing it.
         */
        fun showInfoSnackbar(
            mBaseActivity: BaseActivity,message: String){
            mBaseActivity.let {
                snackbar = Flashbar
                    .Builder(mBaseActivity)
                    .apply {
                        gravity(Flashbar.Gravity.TOP)
                        // The builder that icon returns is the one that switches the icon on;
                        // showAlertSnackbar does the same without the safe call.
                        icon(R.drawable.ic_info_new)?.let { builder -> builder.showIcon() }
                        iconColorFilterRes(R.color.black)
                        backgroundColorRes(R.color.white)
                        messageColorRes(R.color.black)
                        duration(15000L)
                        enableSwipeToDismiss()
                        message(message)
                    }.build()
                snackbar?.show()
            }
        }

        /**
         * Shows a top Flashbar with a red-tinted alert icon and white text on snakbar_color, for
         * 15 seconds or until swiped. showRedAlertSnackbar builds exactly this bar, and every
         * showMessage-style alias below lands here, with a null message turned into empty text.
         */
        fun showAlertSnackbar(
            mBaseActivity: Activity,message: String){
            mBaseActivity.let {
                Flashbar
                    .Builder(mBaseActivity)
                    .apply {
                        gravity(Flashbar.Gravity.TOP)
                        icon(R.drawable.ic_fill_alert).showIcon()
                        iconColorFilterRes(R.color.red)
                        backgroundColorRes(R.color.snakbar_color)
                        messageColorRes(R.color.white)
                        duration(15000L)
                        enableSwipeToDismiss()
                        message(message)
                    }.build().show()
            }
        }

        fun showRedAlertSnackbar(
            mBaseActivity: Activity,message: String){
            mBaseActivity.let {
                Flashbar
                    .Builder(mBaseActivity)
                    .apply {
                        gravity(Flashbar.Gravity.TOP)
                        icon(R.drawable.ic_fill_alert).showIcon()
                        iconColorFilterRes(R.color.red)
                        backgroundColorRes(R.color.snakbar_color)
                        messageColorRes(R.color.white)
                        duration(15000L)
                        enableSwipeToDismiss()
                        message(message)
                    }.build().show()
            }
        }

       /**
        * Flips the soft keyboard with SHOW_FORCED, so it opens when closed and closes when open,
        * whichever view has focus.
        */
       fun toggleKeyboard(mBaseActivity: Activity){
            val inputMethodManager = mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (mBaseActivity.currentFocus == null) {
                View(mBaseActivity)
            }
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        /**
         * Toggles only while the input method reports an editor connected, so a call with no text
         * field attached leaves the keyboard alone. The manager is fetched lazily, on its first
         * read in the check.
         */
        fun toggleKeyboardIfOpen(context: Context) {
            val inputMethodManager by lazy {
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            if (inputMethodManager.isAcceptingText) {
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    0
                )
            }
        }
        fun hideKeyboard(mBaseActivity: Activity) {
            mBaseActivity.let {
                // Flag 0 hides the keyboard however it was opened, forced or implicit.
                val imm = mBaseActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                var view = mBaseActivity.currentFocus
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                    view = View(mBaseActivity)
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        /**
         * Renders any drawable into an ARGB_8888 bitmap at its intrinsic size. A drawable that
         * reports no size, such as a plain color that reports -1, gets 1 pixel per side, so
         * createBitmap never sees zero or a negative size.
         */
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            val bitmap = Bitmap.createBitmap(
                if (drawable.intrinsicWidth <= 0) 1 else drawable.intrinsicWidth,
                if (drawable.intrinsicHeight <= 0) 1 else drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds must match the canvas, or the drawable draws at whatever bounds it last had.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Shows a Material Snackbar on the activity's content view, colored colorPrimary with
         * white text, for the long duration.
         */
        fun showSnackbar(mBaseActivity: BaseActivity, message: String) {
            val mSnackbar = Snackbar.make(
                mBaseActivity.findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_LONG
            )
            mSnackbar.view.setBackgroundColor(ContextCompat.getColor(mBaseActivity, R.color.colorPrimary))
            val textView = mSnackbar.view
                .findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(mBaseActivity.resources.getColor(R.color.white))
            mSnackbar.show()
        }

        /**
         * An empty message returns before any toast is made, and isLong picks LENGTH_LONG over
         * LENGTH_SHORT.
         */
        fun showToast(context: Context, message: String, isLong: Boolean) {
            if(TextUtils.isEmpty(message))
                return

            if (isLong)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            else
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Like every formatXxx(timeStamp) helper below, this takes epoch milliseconds as decimal
         * text, so a non-numeric string throws NumberFormatException from toLong. Each formats in
         * the device's default time zone with English month names. This one adds milliseconds and
         * a numeric offset such as +03:00, or Z when the zone is UTC.
         */
        fun formatIso8601(timeStamp: String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                Locale.ENGLISH
            ).format(date)
        }
        /**
         * Abbreviated month and two-digit day, e.g. Mar 05.
         */
        fun formatMmmDd(timeStamp: String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat(
                "MMM dd",
                Locale.ENGLISH
            ).format(date)
        }

        /**
         * Scales by 1,000, rounds to the nearest long and scales back, e.g. 2.3456 gives 2346 and
         * then 2.346. Halves round toward positive infinity, as Math.round does.
         */
        fun roundToThreeDecimals(num: Double): Double {
            return Math.round(num * 1000.0) / 1000.0
        }

        /**
         * Picks one of ten fixed hex colors by index. Positions 0 to 9 are valid and any other
         * throws IndexOutOfBoundsException, so an index taken from a longer list has to be reduced
         * first, e.g. position % 10.
         */
        fun getAvatarColor(position: Int) : String{
            val colors: ArrayList<String> = ArrayList()
            colors.add("#8BA870")
            colors.add("#629632")
            colors.add("#7F8778")
            colors.add("#BCED91")
            colors.add("#B7C8B6")
            colors.add("#A6D785")
            colors.add("#4CBB17")
            colors.add("#C5E3BF")
            colors.add("#A9C9A4")
            colors.add("#838B83")

            return colors[position]
        }

        // capitalizes the first letter of each word and lowercases the rest
        fun capitalizeWords(input: String?): String {
            if (input == null) {
                return ""
            }
            // Walks a copy once. The first non-whitespace character at the start or after
            // whitespace goes to title case, and every later character of the word goes to lower
            // case, e.g. "hELLO   wORLD" gives "Hello   World". Runs of whitespace are kept as
            // they are, and null gives an empty string.
            val builder = StringBuilder(input)
            val length = builder.length
            var capitalizeNext = true
            for (i in 0 until length) {
                val ch = builder[i]
                if (capitalizeNext) {
                    if (!Character.isWhitespace(ch)) {
                        builder.setCharAt(i, Character.toTitleCase(ch))
                        capitalizeNext = false
                    }
                } else if (Character.isWhitespace(ch)) {
                    capitalizeNext = true
                } else {
                    builder.setCharAt(i, Character.toLowerCase(ch))
                }
            }
            return builder.toString()
        }

        /**
         * Goes through value.toString() so that BigDecimal sees the short decimal text and not the
         * binary double, then rounds half up to scale digits. For example, scale 2 turns 2.345
         * into "2.35", and scale 3 turns 1.5 into "1.500". Negative halves round away from zero,
         * so -2.345 gives "-2.35".
         */
        fun roundToScale(scale: Int, value: Double): String {
            val result: String
            if (value > 0.0) {
                result = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toString()
            } else {
                result = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toString()
            }
            return result
        }

        /**
         * 24-hour hours and minutes, e.g. 14:05.
         */
        fun formatHourMinute(timeStamp: String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date)
        }

        /**
         * Takes any SimpleDateFormat pattern; a malformed pattern throws IllegalArgumentException
         * when the formatter is built.
         */
        fun formatTimestamp(timeStamp: String,format : String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat(format, Locale.ENGLISH).format(date)
        }

        /**
         * Starts the package's launcher activity when the package manager returns one. When it
         * returns null, the store listing is opened instead.
         */
        fun openPaciMobileIdApp(activity: Activity) {
            val packageName = "kw.gov.paci.PACIMobileID"
            val playStoreUrl = "https://play.google.com/store/apps/details?id=$packageName"

            // Try launching the app
            val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                activity.startActivity(launchIntent)
            } else {
                // App not installed — open Play Store
                val storeIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(playStoreUrl)
                    setPackage("com.android.vending")
                }
                activity.startActivity(storeIntent)
            }
        }

        /**
         * Undoes only the seven escapes listed, and only in upper-case form, so %2f or %3A stay
         * encoded, e.g. a%2Fb%3Fc%3D1 gives a/b?c=1. A %20 becomes a literal space before
         * Uri.parse reads the string.
         */
        fun decodeUriEncodings(uri: Uri): Uri {
            var uriString = uri.toString()

            // Decode URI-encoded characters
            uriString = uriString.replace("%2F", "/")
                .replace("%3F", "?")
                .replace("%26", "&")
                .replace("%3D", "=")
                .replace("%2E", ".")
                .replace("%20", " ")
                .replace("%2C", ",")

            return Uri.parse(uriString)
        }

        /**
         * Day, abbreviated month and four-digit year separated by spaces.
         */
        fun formatDdMmmYyyy(timeStamp: String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat(
                "dd MMM yyyy",
                Locale.ENGLISH
            ).format(date)
        }

        /**
         * Two-digit day, English month abbreviation and the last two digits of the year, joined by
         * dashes.
         */
        fun formatDdMmmYyDash(timeStamp: String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat(
                "dd-MMM-yy",
                Locale.ENGLISH
            ).format(date)
        }

        /**
         * Same fields as formatDdMmmYyDash but separated by spaces. formatDdMmYy forwards here, so
         * despite its name it also shows the month as letters.
         */
        fun formatDdMmmYy(timeStamp: String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat(
                "dd MMM yy",
                Locale.ENGLISH
            ).format(date)
        }

        /**
         * All-numeric day, month and year with dashes, the shape that the report-name and
         * six-month helpers parse back.
         */
        fun formatDdMmYyyyDash(timeStamp: String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.ENGLISH
            ).format(date)
        }

        /**
         * Day and abbreviated month only, e.g. 05 Mar.
         */
        fun formatDdMmm(timeStamp: String): String {
            val date = Date(timeStamp.toLong())
            return SimpleDateFormat(
                "dd MMM",
                Locale.ENGLISH
            ).format(date)
        }

        /**
         * Same as formatTimestamp, but takes the milliseconds as a Long, so there is no text to
         * parse.
         */
        fun formatMillis(millis: Long,format: String): String {
            val date = Date(millis)
            val sdf = SimpleDateFormat(format, Locale.ENGLISH)
            return sdf.format(date)
        }
        /**
         * Casts its argument to Long, so any other type throws ClassCastException, which the
         * ParseException handler does not catch. The instant is moved to the device zone and only
         * its local date is kept, written as dd/MM/yyyy.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun formatEpochToDate(offsetDate: Any): String? {
            return try {
                val dateStr  = Instant.ofEpochMilli(offsetDate as Long)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                    .toString()

                dateStr
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Parses ISO text that has fractional seconds and an offset such as +03:00 or Z, then
         * prints it as dd MMM yy HH:mm:ss in the device zone. Text that does not match gives null.
         */
        fun formatIsoToDisplayDate(dateString: String?): String? {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            return try {
                val date = inputFormat.parse(dateString)
                SimpleDateFormat("dd MMM yy HH:mm:ss", Locale.ENGLISH).format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Gives at most three fraction digits, no grouping and a dot as separator whatever the
         * device locale, with trailing zeros dropped. For example, 1234.5678 gives 1234.568 and
         * 2.0 gives 2. Ties round half-even, which is DecimalFormat's default.
         */
        fun formatDecimal(value: Double): String {
            val symbols = DecimalFormatSymbols(Locale.US)
            val df = DecimalFormat("#.###",symbols)
            return df.format(value)
        }

            /**
             * English digits with comma groups of three and at most three fraction digits,
             * NumberFormat's default, e.g. 1234567.891 gives 1,234,567.891. formatAmount forwards
             * here.
             */
            fun formatGrouped(value: Double): String {
            val nf = NumberFormat.getInstance(Locale.ENGLISH) as DecimalFormat

            nf.isGroupingUsed = true
            nf.groupingSize = 3
            return nf.format(value)
        }

         /**
          * Whole days elapsed since timeStamp, truncated, e.g. 36 hours ago gives 1. A stamp less
          * than a day ahead gives 0, and one further ahead gives a negative number.
          */
         fun daysSince(timeStamp: Long): Int {
            // Convert the elapsed milliseconds to days
            return ((System.currentTimeMillis() - timeStamp) / (1000 * 60 * 60 * 24)).toInt()
        }

        /**
         * Each value is cut to whole days before subtracting, so this counts UTC-midnight
         * boundaries crossed rather than elapsed time. For example, 23:00 UTC on one day
         * (82,800,000 ms) and 01:00 UTC the next day (90,000,000 ms) give 1 - 0 = 1, though they
         * are only two hours apart. Either argument null gives null.
         */
        fun daysBetween(placedDateMillis: Long?,arrivalDateMillis: Long?): Int? {
            return if (placedDateMillis != null && arrivalDateMillis != null) {
                ((arrivalDateMillis / oneDayMillisValue) - (placedDateMillis / oneDayMillisValue)).toInt()
            } else {
                null
            }
        }

        /**
         * The 16-byte digest becomes lower-case hex with two characters per byte, so the result is
         * always 32 characters.
         */
        fun md5Hex(input: StringBuilder): String {
            // Create a MessageDigest instance for MD5
            val messageDigest = MessageDigest.getInstance("MD5")

            // Convert the input string to bytes using UTF-8 encoding
            val messageBytes = input.toString().toByteArray(Charsets.UTF_8)

            // Hash the input bytes
            val digestBytes = messageDigest.digest(messageBytes)

            // Convert the hashed bytes to a hexadecimal string
            return digestBytes.joinToString("") { "%02x".format(it) }
        }

        /**
         * Builds $salt$, then each field in argument order followed by $, and returns the MD5 hex
         * of that text. With entityId 42 and every other field given as the text null, the hashed
         * text is delimiter, salt, delimiter, 42, delimiter. Only the exact text null is left out:
         * a Kotlin null fails the equals check, and StringBuilder.append writes it as null$.
         * Changing the field order or the delimiter changes every digest.
         */
        fun buildDigestSignature(
            entityId: String?,
            sourceApp: String?,
            pageName: String?,
            tdOffsetMin: String?,
            serviceGroup: String?
        ): String {
            val sb = StringBuilder()
            sb.append(dollarSymbol).append(saltKey).append(dollarSymbol)

            if (!entityId.equals(nullString)) {
                sb.append(entityId).append(dollarSymbol)
            }

            if (!sourceApp.equals(nullString)) {
                sb.append(sourceApp).append(dollarSymbol)
            }

            if (!pageName.equals(nullString)) {
                sb.append(pageName).append(dollarSymbol)
            }

            if (!tdOffsetMin.equals(nullString)) {
                sb.append(tdOffsetMin).append(dollarSymbol)
            }

            if (!serviceGroup.equals(nullString)) {
                sb.append(serviceGroup).append(dollarSymbol)
            }

            return md5Hex(sb)
        }

        /**
         * Bottom sheet over error_warning_flash_bar, bound to a FlashbarViewModel whose two close
         * callbacks just dismiss the sheet. An outside touch does not close it, but back still
         * cancels it because setCancelable is never set to false here.
         */
        fun showErrorWarningBottomSheet(
            mBaseActivity: BaseActivity,
            title: String?,
            message: String?,
            subtitle: String?,
            buttonText: String?,
            extraText: String?,
            flashbarButtonClickListener: FlashbarButtonClickListener
        ) {
            val bottomSheetDialog = BottomSheetDialog(mBaseActivity)
            val viewModel = FlashbarViewModel(
                mBaseActivity,
                title,
                message,
                subtitle,
                buttonText,
                extraText,
                flashbarButtonClickListener,
                { bottomSheetDialog.dismiss() },
                { bottomSheetDialog.dismiss() }
            )
            val binding = DataBindingUtil.inflate<ToggleFieldBinding>(
                LayoutInflater.from(mBaseActivity),
                R.layout.error_warning_flash_bar,
                null,
                false
            )
            binding.presenter = viewModel
            bottomSheetDialog.setContentView(binding.root)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            bottomSheetDialog.show()
        }

        /**
         * Follows the same pattern with FlashbarDialogViewModel and flash_bar_bottom_sheet, but
         * neither back nor an outside touch closes the sheet, so only the model's callbacks do. It
         * is shown only while BaseActivity.isRunning is true; otherwise the dialog is built and
         * dropped. Four of the aliases below land here.
         */
        fun showFlashBottomSheet(mBaseActivity: BaseActivity, title: String?, message: String?, buttonText: String?, extraText: String?, flashbarButtonClickListener: FlashbarButtonClickListener) {
            val bottomSheetDialog = BottomSheetDialog(mBaseActivity)
            val flashbarDialogViewModel: FlashbarDialogViewModel = FlashbarDialogViewModel(mBaseActivity, title, message, buttonText, extraText, flashbarButtonClickListener,{bottomSheetDialog.dismiss() },{bottomSheetDialog.dismiss()})
            val binding: RateBinding = DataBindingUtil.inflate(LayoutInflater.from(mBaseActivity),R.layout.flash_bar_bottom_sheet, null,false)
            binding.viewModel=flashbarDialogViewModel
            bottomSheetDialog.setContentView(binding.getRoot())
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            bottomSheetDialog.setCancelable(false)
            if(mBaseActivity.isRunning)
                bottomSheetDialog.show()
        }

        /**
         * Same flow as showFlashBottomSheet, but with the civil-expired layout and its own binding
         * type.
         */
        fun showCivilExpiredBottomSheet(mBaseActivity: BaseActivity, title: String?, message: String?, buttonText: String?, extraText: String?, flashbarButtonClickListener: FlashbarButtonClickListener) {
            val bottomSheetDialog = BottomSheetDialog(mBaseActivity)

            val flashbarDialogViewModel = FlashbarDialogViewModel(
                mBaseActivity,
                title,
                message,
                buttonText,
                extraText,
                flashbarButtonClickListener, {bottomSheetDialog.dismiss() },{bottomSheetDialog.dismiss()})

            val binding: ModelBinding3 = DataBindingUtil.inflate(LayoutInflater.from(
                mBaseActivity),R.layout.flash_bar_civil_expired_bottom_sheet, null,false)

            binding.model=flashbarDialogViewModel
            bottomSheetDialog.setContentView(binding.getRoot())
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            bottomSheetDialog.setCancelable(false)
            if(mBaseActivity.isRunning)
                bottomSheetDialog.show()
        }

        /**
         * The dialog is not cancelable, and its button only runs clickListener, so the listener
         * has to dismiss the dialog itself. The message is read as HTML, so tags such as <b> are
         * rendered.
         */
        fun showOneButtonDialog(
            mBaseActivity: BaseActivity,
            message: String,
            buttonText: String,
            clickListener: View.OnClickListener
        ) {
            val builder = AlertDialog.Builder(mBaseActivity)
            val frameLayout = FrameLayout(mBaseActivity)
            builder.setView(frameLayout)
            val alertDialog = builder.create()
            // Has to be called before show, which creates the window decor.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val inflater = alertDialog.layoutInflater
            val dialogLayout: View = inflater.inflate(R.layout.layout_one_button_dialog, frameLayout)
            alertDialog.setCancelable(false)
            alertDialog.setView(dialogLayout)
            alertDialog.show()
            // The views exist only after show has installed the content, so they are looked up
            // here and not earlier.
            val txtMessage = alertDialog.findViewById<TextView>(R.id.txt_message)
            val btn = alertDialog.findViewById<Button>(R.id.btn_dialog)
            txtMessage.text = Html.fromHtml(message)
            btn.text = buttonText
            btn.setOnClickListener(clickListener)
        }


        /**
         * Logs the pay-at-kiosk success event before the dialog is even built. The button
         * dismisses the dialog and then runs clickListener with the clicked view.
         */
        fun showQrSuccessDialog(mBaseActivity: BaseActivity,buttonText: String,clickListener: View.OnClickListener) {
            val builder = AlertDialog.Builder(mBaseActivity)
            val frameLayout = FrameLayout(mBaseActivity)
            builder.setView(frameLayout)
            AnalyticsTracker.trackPayAtKioskSuccess(mBaseActivity as Context)
            val alertDialog = builder.create()
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val inflater = alertDialog.layoutInflater
            val dialogLayout: View = inflater.inflate(R.layout.layout_qr_success_dialog, frameLayout)
            alertDialog.setCancelable(false)
            alertDialog.setView(dialogLayout)
            alertDialog.show()
            val btn = alertDialog.findViewById<Button>(R.id.btn_dialog)
            btn.text = buttonText
            btn.setOnClickListener {
                alertDialog.dismiss()
                clickListener.onClick(it)
            }
        }

        /**
         * Builds a fresh object each call, with status 500, INVALID_SIGNATURE in both messageKey
         * and statusKey, and an empty timestamp.
         */
        fun getInvalidSignatureResponse(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("status", "500")
            jsonObject.put("timestamp", "")
            jsonObject.put("message", "Invalid Signature")
            jsonObject.put("messageKey", "INVALID_SIGNATURE")
            jsonObject.put("statusKey", "INVALID_SIGNATURE")
            return jsonObject
        }

        /**
         * Null, empty, blank or the text null gives false. Any other text must be epoch
         * milliseconds, or toLong throws.
         */
        fun isFutureDate(date: String?): Boolean {
            if (date.isNullOrEmpty() || date.isBlank() || date.equals(nullString, ignoreCase = true)) return false

            val currentDate = Calendar.getInstance()
            val selectedDate = Calendar.getInstance().apply { timeInMillis = date.toLong() }

            // after alone would reject an earlier moment of today, so the isSameDay check makes
            // any time today count as true.
            return selectedDate.after(currentDate) || selectedDate.isSameDay(currentDate)
        }

        // this will check if the expiry of a anything is above 45 days or not
        fun isExpiringWithin45Days(expiryTimeStamp: String): Boolean {
            return try {
                val expiryDate = Date(expiryTimeStamp.toLong())
                val currentDate = Date()
                val diffInMillis = expiryDate.time - currentDate.time
                val diffInDays = diffInMillis / (1000 * 60 * 60 * 24)
                // Long division truncates, so 44 days and 23 hours count as 44 and give false.
                diffInDays >= 45
            } catch (e: Exception) {
                false
            }
        }

        // this will check current date with the birth date --> if dob is today return true
        fun isBirthdayToday(dob: String?): Boolean {
            // Applies the same absent-value checks as isFutureDate. It compares month and day in
            // the device zone and ignores the year, so a leap-day birth date matches only in leap
            // years.
            if (dob.isNullOrEmpty() || dob.isBlank() || dob.equals(nullString, ignoreCase = true)) return false

            val currentDate = Calendar.getInstance()
            val birthDate = Calendar.getInstance().apply { timeInMillis = dob.toLong() }

            return currentDate.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH) &&
                    currentDate.get(Calendar.DAY_OF_MONTH) == birthDate.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * This member extension is visible only inside the companion or where Companion is in
         * scope. All three fields must match, so the same day in another year gives false.
         */
        fun Calendar.isSameDay(other: Calendar): Boolean {
            return this.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                    this.get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
                    this.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * densityDpi over the 160 baseline gives the scale, e.g. 480 dpi gives 3, so 10 dp becomes
         * 30 pixels.
         */
        fun dpToPixels(dp: Float,context: Context): Float {
            val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
            return dp * density
        }
        /**
         * True only for ConnectionResult.SUCCESS; missing, outdated or disabled services all give
         * false. Several aliases below, including the region-suffix ones, return exactly this.
         */
        fun isGooglePlayServicesAvailable(baseActivity: Context): Boolean {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(baseActivity)
            return result == ConnectionResult.SUCCESS
        }

        /**
         * Draws the resource at its intrinsic size into a bitmap for a Google Maps marker. A
         * missing resource fails at !!, and unlike drawableToBitmap there is no 1-pixel floor, so
         * a drawable with no intrinsic size makes createBitmap throw.
         */
        fun markerIconFromDrawable(context: Context, drawableRes: Int): MarkerIcon {
            val drawable = ContextCompat.getDrawable(context, drawableRes)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            drawable.draw(Canvas(bitmap))
            return MarkerIconFactory.fromBitmap(bitmap)
        }

        /**
         * Same drawing as markerIconFromDrawable, but returns the Huawei maps descriptor type, so
         * each map SDK gets its own icon from the same resource.
         */
        fun bitmapDescriptorFromDrawable(context: Context, drawableRes: Int): BitmapDescriptor {
            val drawable = ContextCompat.getDrawable(context, drawableRes)!!
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            drawable.draw(Canvas(bitmap))
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        /**
         * PNG is lossless, so the quality of 100 has no effect. Base64.DEFAULT wraps its output,
         * so the returned text contains line breaks.
         */
        fun bitmapToBase64(bitmap: Bitmap): String {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        }

        // largest power of two that keeps both sides at or above the requested size
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        /**
         * Enum to define supported file formats for report generation.
         */
        enum class FileFormat {
            /**
             * The lower-case constant names become the file extension through name, so renaming
             * one changes the generated file names.
             */
            pdf, csv, xlsx
        }

        /**
         * Builds a file name for reports in the format:
         * [startDate]_[endDate]_uniqueId.[fileFormat], with the dates written as ddMMMyyyy
         *
         * @param startDate  Report start date (dd-MM-yyyy)
         * @param endDate    Report end date (dd-MM-yyyy)
         * @param fileFormat Format of the report (e.g., pdf, csv)
         * @return A formatted report file name
         */
        fun buildReportFileName(
            startDate: String,
            endDate: String,
            fileFormat: FileFormat
        ): String {
            // Keeping the first 8 digits of the 13-digit millisecond count cuts time into
            // 100-second steps. Two reports for the same dates within one step therefore get the
            // same name.
            val currentMillis = System.currentTimeMillis().toString()
            val uniqueId = currentMillis.substring(0, 8) // Get first 8 characters

            // The output uses US English month abbreviations with no separators, e.g. day 05 of
            // month 03 becomes 05Mar followed by the four-digit year.
            val startDateFormatted = SimpleDateFormat("ddMMMyyyy", Locale.US)
            val endDateFormatted = SimpleDateFormat("ddMMMyyyy", Locale.US)

            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

            // Text not in dd-MM-yyyy form throws ParseException to the caller. parse never returns
            // null here, so the !! below always holds.
            val start = inputFormat.parse(startDate)
            val end = inputFormat.parse(endDate)

            val formattedStart = startDateFormatted.format(start!!)
            val formattedEnd = endDateFormatted.format(end!!)

            return "${formattedStart}_${formattedEnd}_${uniqueId}.${fileFormat.name}"
        }


        /**
         * True when end is no later than start plus six calendar months, and the two rules
         * together make that bound inclusive. An end before the start also passes, since only the
         * upper bound is checked. Calendar.add clamps the day, so a start on day 31 lands on the
         * last day of a shorter month.
         */
        fun isSixMonthRange(startDate: String, endDate: String): Boolean {
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            val start = dateFormat.parse(startDate)
            val end = dateFormat.parse(endDate)

            // Add 6 months to start date
            val calStart = Calendar.getInstance().apply {
                time = start!!
                add(Calendar.MONTH, 6)
            }

            val calEnd = Calendar.getInstance().apply {
                time = end!!
            }

            // Built exactly like calStart, so it equals calEnd when the end falls on that same
            // instant. Both come from getInstance with the same zone and locale, which
            // Calendar.equals also compares.
            val sixMonthsLater = Calendar.getInstance().apply {
                time = dateFormat.parse(startDate)!!
                add(Calendar.MONTH, 6)
            }

            // Rule 1: End date must be before (6 months from start)
            val withinSixMonths = end?.before(calStart.time) ?: false

            // Rule 2: Exact 6 months
            val exactlySixMonths = calEnd == sixMonthsLater

            return withinSixMonths || exactlySixMonths
        }

        /**
         * Returns at the first probe that answers true, in the order listed. Each probe catches
         * its own exceptions and answers false, so a failure in one never stops the rest.
         */
        fun isVpnConnected(context: Context): Boolean {

            // VPN detection is disabled for these projects
            if (BuildConfig.PROJECT.contains("oman_qemos") || BuildConfig.PROJECT.contains("kuwait_appb") ||
                BuildConfig.PROJECT.contains("kuwait_dev") || BuildConfig.PROJECT.contains("kuwait_appf")
            ) {
                return false
            }

            return hasVpnTransport(context) ||
                    hasDefaultTunRoute() ||
                    hasTunOrTapInterface() ||
                    hasVpnDnsServer() ||
                    hasTun0OrTun1Route() ||
                    hasVpnDnsResponse() ||
                    isVpnNetworkType(context) ||
                    hasTunOrPppRoute()
        }

        /**
         * Asks the connectivity service whether the active network carries the VPN transport; no
         * active network or no capabilities gives false.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        private fun hasVpnTransport(context: Context): Boolean {
            return try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val active = cm.activeNetwork ?: return false
                val caps = cm.getNetworkCapabilities(active) ?: return false
                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Runs ip route and reads its output line by line, returning true at the first line that
         * names both default and tun0, i.e. a default route through that interface.
         */
        private fun hasDefaultTunRoute(): Boolean {
            return try {
                val process = Runtime.getRuntime().exec("ip route")
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                var line: String?
                var found = false
                // also stores each line before the null test, so line is non-null inside the loop
                // and !! never throws.
                while (reader.readLine().also { line = it } != null) {
                    if (line!!.contains("default") && line.contains("tun0")) {
                        found = true
                        break
                    }
                }
                // Closes the pipe and ends the child process, so no ip process outlives the check.
                reader.close()
                process.destroy()
                found
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Enumerates the network interfaces and reports true for any interface that is up and
         * whose name starts with tun or tap.
         */
        private fun hasTunOrTapInterface(): Boolean {
            return try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    if (networkInterface.isUp && 
                        (networkInterface.name.startsWith("tun") || networkInterface.name.startsWith("tap"))) {
                        return true
                    }
                }
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Reads the net.dns1 system property through reflection on the hidden SystemProperties
         * class and looks for vpn in each comma-separated part. A missing class, method or
         * property ends in the handler as false.
         */
        private fun hasVpnDnsServer(): Boolean {
            return try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
                val dns1 = getMethod.invoke(systemPropertiesClass, "net.dns1") as String

                dns1.split(",").any { it.contains("vpn") }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * A second pass over ip route, true on any line naming tun0 or tun1, whether or not it is
         * the default route.
         */
        private fun hasTun0OrTun1Route(): Boolean {
            return try {
                val process = Runtime.getRuntime().exec("ip route")
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                var line: String?
                var found = false
                while (reader.readLine().also { line = it } != null) {
                    if (line!!.contains("tun0") || line.contains("tun1")) {
                        found = true
                        break
                    }
                }
                reader.close()
                process.destroy()
                found
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Binds local UDP port 53 and waits up to one second for any packet; the timeout throws
         * SocketTimeoutException, which becomes false. A packet counts only when its sender's
         * address text contains vpn.
         */
        private fun hasVpnDnsResponse(): Boolean {
            return try {
                val socket = DatagramSocket(53)
                socket.soTimeout = 1000
                val buffer = ByteArray(1024)
                val packet = DatagramPacket(buffer, buffer.size)
                socket.receive(packet)
                val response = packet.address.hostAddress
                socket.close()

                response.contains("vpn")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Legacy check on the active NetworkInfo type; null info gives false.
         */
        private fun isVpnNetworkType(context: Context): Boolean {
            return try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo
                if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_VPN) {
                    return true
                }
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * The widest route test: any ip route line containing tun or ppp, so it also matches
         * everything hasTun0OrTun1Route does.
         */
        private fun hasTunOrPppRoute(): Boolean {
            return try {
                val process = Runtime.getRuntime().exec("ip route")
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                var line: String?
                var found = false
                while (reader.readLine().also { line = it } != null) {
                    if (line!!.contains("tun") || line.contains("ppp")) {
                        found = true
                        break
                    }
                }
                reader.close()
                found
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Parses UTC text with a literal Z and three fraction digits into epoch milliseconds as a
         * decimal string, e.g. the epoch start gives "0". Text with an offset such as +03:00 in
         * place of Z does not match and gives null.
         */
        fun parseIsoToMillis(inputDateString: String): String? {
            return try {
                val inputFormat: java.text.DateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.US
                )
                // Without the UTC zone, the literal Z would be read in the device zone and the
                // result would shift by that zone's offset.
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                // Parse the date and get time in milliseconds
                val date = inputFormat.parse(inputDateString)
                date?.time?.toString()
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * The key is cipherPrefix plus the secret, as UTF-8. AES accepts only 16, 24 or 32 key
         * bytes, so any other total makes init throw InvalidKeyException, which is logged and
         * gives null. The Base64 ciphertext is marked with v1-. The whole cipher block is
         * serialized on the Cipher class lock, and an InvalidAlgorithmParameterException from init
         * passes to the caller.
         */
        @Throws(InvalidAlgorithmParameterException::class)
        fun encryptV1(strToEncrypt: String, secret_key: String): String? {
            // addProvider leaves an already registered provider in place, so repeated calls don't
            // stack copies.
            Security.addProvider(BouncyCastleProvider())
            val secretKey = cipherPrefix + secret_key
            val key = secretKey.toByteArray(Charset.forName("UTF8"))
            val secKeySpec = SecretKeySpec(key, "AES")
            val plainText = strToEncrypt.toByteArray(Charset.forName("UTF8"))
            var encrypted: String?
            try {
                synchronized(Cipher::class.java) {
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    val symbol = Charsets.UTF_8
                    cipher.init(
                        Cipher.ENCRYPT_MODE,
                        secKeySpec,
                        IvParameterSpec(ivString.toByteArray(symbol))
                    )
                    val cipherText =
                        ByteArray(cipher.getOutputSize(plainText.size))
                    // update may hold back the last partial block; ctLength counts the bytes
                    // written so far, so doFinal appends after them.
                    var ctLength = cipher.update(
                        plainText,
                        0, plainText.size, cipherText, 0
                    )
                    ctLength += cipher.doFinal(cipherText, ctLength)
                    encrypted = String(org.bouncycastle.util.encoders.Base64.encode(cipherText), symbol)
                    return "v1-" + encrypted
                }
            } catch (ex: UnsupportedEncodingException) {
                ex.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: ShortBufferException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Key bytes shorter than 16 are zero-padded to 16, so when prefix and secret come to 11
         * bytes, 5 zero bytes follow. Longer keys pass unchanged and must already be 24 or 32
         * bytes, or the call returns null.
         */
        fun encryptWithPrefix(strToEncrypt: String, secret_key: String): String? {
            Security.addProvider(BouncyCastleProvider())
            val secretKey = cipherPrefix + secret_key
            val key = secretKey.toByteArray(Charset.forName("UTF8"))
            val keyAdjusted = if (key.size < 16) {
                Arrays.copyOf(key, 16)  // pad to 16 bytes
            } else {
                key
            }
            val secKeySpec = SecretKeySpec(keyAdjusted, "AES")
            val plainText = strToEncrypt.toByteArray(Charset.forName("UTF8"))
            var encrypted: String?
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val ivString = ivString
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    secKeySpec,
                    IvParameterSpec(ivString.toByteArray(Charsets.UTF_8))
                )
                // One-shot doFinal returns exactly the ciphertext. The fixed marker goes before
                // the Base64 text, and decryptWithPrefix strips that same marker, so the two
                // literals must stay identical.
                val cipherText = cipher.doFinal(plainText)
                encrypted = String(org.bouncycastle.util.encoders.Base64.encode(cipherText), Charsets.UTF_8)
                val PREFIX = "TvYhG1RmYU3unDH5nS0pRnWpkEdpln"

                return PREFIX + encrypted
            } catch (ex: UnsupportedEncodingException) {
                ex.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Rebuilds the key exactly as encryptWithPrefix does, removes the marker when present,
         * decodes the Base64 and decrypts with the shared IV. A wrong key usually ends in
         * BadPaddingException and null. The Base64 decoding runs before the try, so malformed text
         * throws to the caller instead of giving null.
         */
        fun decryptWithPrefix(encryptedStr: String, secret_key: String): String? {
            Security.addProvider(BouncyCastleProvider())
            val secretKey = cipherPrefix + secret_key
            val key = secretKey.toByteArray(Charset.forName("UTF8"))
            val keyAdjusted = if (key.size < 16) {
                Arrays.copyOf(key, 16)  // pad to 16 bytes
            } else {
                key
            }
            val secKeySpec = SecretKeySpec(keyAdjusted, "AES")
            val cipherBytes = org.bouncycastle.util.encoders.Base64.decode(
                encryptedStr.removePrefix("TvYhG1RmYU3unDH5nS0pRnWpkEdpln")
            )
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    secKeySpec,
                    IvParameterSpec(ivString.toByteArray(Charsets.UTF_8))
                )
                val plainBytes = cipher.doFinal(cipherBytes)
                return String(plainBytes, Charset.forName("UTF8"))
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Generic parse-and-print with US English month names; text that the input pattern cannot
         * parse gives null. convertDateFormat, the three-string formatDate and formatDeliveryDate
         * all forward here.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun reformatDate(inputDate: String, inputPattern: String, outputPattern: String): String? {
            val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
            val outputFormat = SimpleDateFormat(outputPattern, Locale.US)

            return try {
                val date = inputFormat.parse(inputDate)
                outputFormat.format(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Converts dd-MM-yyyy to dd/MM/yyyy and returns an empty string on a parse failure, where
         * reformatDateDashToSlash returns null for the same input.
         */
        fun convertDashDateToSlash(inputDate: String):String{
            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            return try{
                val date = inputFormat.parse(inputDate)
               outputFormat.format(date!!)
            }catch (e: ParseException){
                e.printStackTrace()
                ""
            }
        }

        fun reformatDateDashToSlash(date: String): String? {
            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

            return try {
                val parsedDate = inputFormat.parse(date)
                outputFormat.format(parsedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }

/**
 * Converts dd/MM/yyyy to dd-MMM-yy, e.g. day 05 of month 03 gives 05-Mar and the last two digits
 * of the year. Failures give null.
 */
fun reformatDateSlashMonthAbbrev(date: String): String? {
    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    val outputFormat = SimpleDateFormat("dd-MMM-yy", Locale.US)

    return try {
        val parsedDate = inputFormat.parse(date)
        outputFormat.format(parsedDate)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

   /**
    * Reads a two-digit year, which SimpleDateFormat places within 80 years before and 20 years
    * after the present, and writes it out in full with a numeric month.
    */
   fun parseDdMmmYyToSlash(date: String): String? {
       val inputFormat = SimpleDateFormat("dd/MMM/yy", Locale.US)
       val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
       return try {
           val parsedDate = inputFormat.parse(date)
           outputFormat.format(parsedDate)
       } catch (e: ParseException) {
           e.printStackTrace()
           null
       }
   }

        /**
         * Same parse-and-print as reformatDate, without the API-level annotation.
         */
        fun reformatDateWithPatterns(date: String, inputFormat: String, outputFormat: String): String? {
            val inputFormatter = SimpleDateFormat(inputFormat, Locale.US)
            val outputFormatter = SimpleDateFormat(outputFormat, Locale.US)

            return try {
                val parsedDate = inputFormatter.parse(date)
                outputFormatter.format(parsedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }

        // ---- the names other screens call the helpers above by ----

        /** Java callers reach the helpers as AppUtils.COMPANION. */
        @JvmField
        val COMPANION: Companion = this

        /**
         * instance, INSTANCE and COMPANION all return this same companion, so every caller shares
         * one set of helpers.
         */
        val instance: Companion
            get() = this

        val INSTANCE: Companion
            get() = this

        /**
         * Same key text as beneAddSessionIdKeyValue, under a constant-style name.
         */
        val BENE_ADD_SESSION_ID_KEY_VALUE: String
            get() = beneAddSessionIdKey

        /** The request code of the selection screens started for a result. */
        fun selectionRequestCode(): Int = requestCode

        /**
         * These six names and getGovernorateKey all return capitalizeWords unchanged; translate
         * only recases the text.
         */
        fun toTitleCase(text: String?): String = capitalizeWords(text)

        fun capitalize(text: String?): String = capitalizeWords(text)

        fun formatName(text: String?): String = capitalizeWords(text)

        fun toDisplayText(text: String?): String = capitalizeWords(text)

        fun formatDisplayName(text: String?): String = capitalizeWords(text)

        fun translate(text: String?): String = capitalizeWords(text)

        /** The governorate as the picker shows it (title case), e.g. "HAWALLY" gives "Hawally". */
        fun getGovernorateKey(code: String?): String = capitalizeWords(code)

        /**
         * Five names for the same red alert Flashbar; a null message shows as an empty bar.
         */
        fun showMessage(activity: Activity, message: String?) = showAlertSnackbar(activity, message.orEmpty())

        fun showError(activity: Activity, message: String?) = showAlertSnackbar(activity, message.orEmpty())

        fun showAlert(activity: Activity, message: String?) = showAlertSnackbar(activity, message.orEmpty())

        fun showErrorMessage(activity: Activity, message: String?) = showAlertSnackbar(activity, message.orEmpty())

        fun showSnack(activity: Activity, message: String?) = showAlertSnackbar(activity, message.orEmpty())

        /**
         * showFlashbar, showConfirmAlert, showConfirmFlashbar and showAlertDialog all open the
         * same non-cancelable flash bottom sheet, so none of them shows an AlertDialog.
         */
        fun showFlashbar(
            activity: BaseActivity, title: String?, message: String?, buttonText: String?, extraText: String?,
            listener: FlashbarButtonClickListener
        ) = showFlashBottomSheet(activity, title, message, buttonText, extraText, listener)

        fun showConfirmAlert(
            activity: BaseActivity, title: String?, message: String?, buttonText: String?, extraText: String?,
            listener: FlashbarButtonClickListener
        ) = showFlashBottomSheet(activity, title, message, buttonText, extraText, listener)

        fun showConfirmFlashbar(
            activity: BaseActivity, title: String?, message: String?, buttonText: String?, extraText: String?,
            listener: FlashbarButtonClickListener
        ) = showFlashBottomSheet(activity, title, message, buttonText, extraText, listener)

        fun showAlertDialog(
            activity: BaseActivity, title: String?, message: String?, buttonText: String?, extraText: String?,
            listener: FlashbarButtonClickListener
        ) = showFlashBottomSheet(activity, title, message, buttonText, extraText, listener)

        /**
         * Goes to the error-warning sheet, which takes the extra subtitle and can still be closed
         * with back.
         */
        fun showInfoFlashbar(
            activity: BaseActivity, title: String?, message: String?, subtitle: String?, buttonText: String?,
            extraText: String?, listener: FlashbarButtonClickListener
        ) = showErrorWarningBottomSheet(activity, title, message, subtitle, buttonText, extraText, listener)

        fun showSingleButtonDialog(
            activity: BaseActivity, message: String, buttonText: String, clickListener: View.OnClickListener
        ) = showOneButtonDialog(activity, message, buttonText, clickListener)

        /**
         * Info-level log with a null message turned into empty text. log, logMessage, logEvent and
         * logDynamicLink all end here.
         */
        fun logInfo(tag: String, message: String?) {
            Log.i(tag, message.orEmpty())
        }

        fun log(tag: String, message: String?) = logInfo(tag, message)

        fun logMessage(tag: String, message: String?) = logInfo(tag, message)

        /** Records a user-facing event (e.g. the send-money prompt) in the log of the screen. */
        fun logEvent(context: Context, message: String?) = logInfo(context.javaClass.simpleName, message)

        /**
         * Uses DynamicLink as the tag; a null link logs an empty message.
         */
        fun logDynamicLink(link: Uri?) = logInfo("DynamicLink", link?.toString())

        fun formatAmount(value: Double): String = formatGrouped(value)

        fun convertDateFormat(date: String, inputPattern: String, outputPattern: String): String? =
            reformatDate(date, inputPattern, outputPattern)

        fun formatDate(date: String, inputPattern: String, outputPattern: String): String? =
            reformatDate(date, inputPattern, outputPattern)

        /**
         * The Long overload takes millis directly. The String overload below reads its text as
         * epoch milliseconds and throws NumberFormatException on anything else.
         */
        fun formatDate(millis: Long, pattern: String): String = formatMillis(millis, pattern)

        /** A date sent as epoch milliseconds (e.g. the date of birth) as dd/MM/yyyy. */
        fun formatDate(epochMillis: String): String? = formatEpochToDate(epochMillis.toLong())

        /**
         * Forwards to formatDdMmmYy, so the month appears as letters, not digits.
         */
        fun formatDdMmYy(timeStamp: String): String = formatDdMmmYy(timeStamp)

        /** An order's delivery date (dd/MM/yyyy) as its list shows dates, e.g. "05 Mar". */
        fun formatDeliveryDate(date: String): String? = reformatDate(date, "dd/MM/yyyy", "dd MMM")

        /** The date of an epoch-millisecond time stamp as "dd MMM yy" in Arabic. */
        fun formatDateArabic(timeStamp: String): String =
            SimpleDateFormat("dd MMM yy", Locale("ar")).format(Date(timeStamp.toLong()))

        /**
         * decryptAes and encrypt use the prefix-marked pair, not encryptV1.
         */
        fun decryptAes(encryptedStr: String, secretKey: String): String? = decryptWithPrefix(encryptedStr, secretKey)

        fun encrypt(strToEncrypt: String, secretKey: String): String? = encryptWithPrefix(strToEncrypt, secretKey)

        /**
         * These three names all return isGooglePlayServicesAvailable unchanged.
         */
        fun isGoogleServicesAvailable(context: Context): Boolean = isGooglePlayServicesAvailable(context)

        /** Region names get their " OF CHINA" suffix in the build that runs on Google Play services. */
        fun isRegionSuffixEnabled(context: Context): Boolean = isGooglePlayServicesAvailable(context)

        fun shouldAppendChinaSuffix(context: Context): Boolean = isGooglePlayServicesAvailable(context)

        /**
         * Both names run the full probe chain of isVpnConnected, including its build exclusions.
         */
        fun isVPNOn(context: Context): Boolean = isVpnConnected(context)

        fun isVpnActive(context: Context): Boolean = isVpnConnected(context)

        fun openMobileIdApp(activity: Activity) = openPaciMobileIdApp(activity)

        /**
         * Has the same 0-to-9 index limit as getAvatarColor.
         */
        fun getColorForIndex(position: Int): String = getAvatarColor(position)

        /** The pin icon for a branch on the Google map. */
        fun drawableToIcon(context: Context, drawableRes: Int): MarkerIcon = markerIconFromDrawable(context, drawableRes)

        /** The pin icon for a branch on the Huawei map. */
        fun getMarkerIcon(context: Context, drawableRes: Int): BitmapDescriptor =
            bitmapDescriptorFromDrawable(context, drawableRes)

        fun logDebug(tag: String, logMessage: String){

        }

        fun logError(tag: String, logMessage: String){

        }

    }
}
