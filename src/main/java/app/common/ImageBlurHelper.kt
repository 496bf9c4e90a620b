/*
 * Three stateless helpers that adjust an EditText or turn a Drawable into a Bitmap. Each does
 * nothing, or returns null, when given null. The JvmStatic forms let Java callers use them as
 * plain static methods, in any order.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.widget.EditText

/**
 * Small view helpers for input fields and images.
 */
object ImageBlurHelper {

    /**
     * Keeps the system from autofilling the field with the user's own saved data (the field holds
     * someone else's details, e.g. a beneficiary's).
     */
    @JvmStatic
    fun configure(field: EditText?) {
        field?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
    }

    /** Turns keyboard suggestions off for the field (e.g. a search box). */
    @JvmStatic
    fun disableSuggestions(field: EditText?) {
        if (field != null) {
            // OR-ing keeps the flags the field already has, such as its text class. Assigning the
            // flag alone would drop them.
            field.inputType = field.inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    /** The drawable drawn into a bitmap of its own size, or null when there is no drawable. */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable?): Bitmap? =
        drawable?.let { AppUtils.drawableToBitmap(it) }
}
