/*
 * Builds a full-width dialog without a title that shows either a maintenance notice taken from the
 * supplied model or a fixed no-internet message, each in two sets of header, body and footer text
 * views (plain and Ar). With a model, its type picks the status icon and the date text colour;
 * without one, string resources fill the texts and both headers take the error colour. The logo
 * depends on whether the app_country string resource equals "OMAN", ignoring case. Both close
 * controls dismiss the dialog, and onDismiss then tells the listener set through
 * setDismissListener, if any.
 */
package ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evvato.amxremit.R
import com.evvato.amxremit.model.SystemUpdateModel
import com.evvato.amxremit.widgets.CustomButton
import com.evvato.amxremit.widgets.CustomImageView
import com.evvato.amxremit.widgets.CustomTextView

/**
 * A null model, which is also the default, selects the no-internet content instead of the
 * maintenance notice.
 */
class SystemUpdateDialog(private val systemUpdate: SystemUpdateModel? = null) : DialogFragment() {

    /** Told when the dialog has been dismissed, by whichever control. */
    fun interface DismissListener {
        fun onDismissed()
    }

    /**
     * Stays null until setDismissListener is called; while null, dismissal notifies no one.
     */
    private var dismissListener: DismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullWidth_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflated with no parent; the view is attached to the dialog only by setContentView
        // further down.
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.system_status_dialog_layout, null)

        val logoImage = contentView.findViewById<CustomImageView>(R.id.image_logo)
        val closeImage = contentView.findViewById<CustomImageView>(R.id.image_close)
        val closeButton = contentView.findViewById<CustomButton>(R.id.button_close)
        val errorTypeIcon = contentView.findViewById<CustomImageView>(R.id.image_error_type_icon)
        val headerText = contentView.findViewById<CustomTextView>(R.id.text_header)
        val bodyText = contentView.findViewById<CustomTextView>(R.id.text_body)
        val dateText = contentView.findViewById<CustomTextView>(R.id.text_date)
        val footerText = contentView.findViewById<CustomTextView>(R.id.text_footer)

        val headerArText = contentView.findViewById<CustomTextView>(R.id.text_header_ar)
        val bodyArText = contentView.findViewById<CustomTextView>(R.id.text_body_ar)
        val footerArText = contentView.findViewById<CustomTextView>(R.id.text_footer_ar)


        if (systemUpdate != null) {
            // The branch runs only for a non-null type; if type is null, the icon and date colour
            // keep their layout values while the texts below are still set. Matching is
            // case-sensitive, so "INFO" gets the info icon and colour, but "info" falls to else
            // and gets the success icon and colour.
            systemUpdate?.underMaintenanceDetails?.type?.let {
                when (systemUpdate?.underMaintenanceDetails?.type) {
                    "INFO" -> {
                        errorTypeIcon.setImageResource(R.drawable.ic_info_icon)
                        dateText.setTextColor(resources.getColor(R.color.info_header_dialog))
                    }

                    "WARN" -> {
                        // Only the date colour changes here; the icon stays as the layout defines
                        // it.
                        dateText.setTextColor(resources.getColor(R.color.warning_header_dialog))
                    }

                    "CRITICAL" -> {
                        errorTypeIcon.setImageResource(R.drawable.ic_critical_icon)
                        dateText.setTextColor(resources.getColor(R.color.error_header_dialog))
                    }

                    else -> {
                        errorTypeIcon.setImageResource(R.drawable.ic_success_icon)
                        dateText.setTextColor(resources.getColor(R.color.success_header_dialog))
                    }
                }

            }
            // A null anywhere in the chain sets the text to null, which leaves that view empty.
            headerText.text = systemUpdate?.underMaintenanceDetails?.header
            bodyText.text = systemUpdate?.underMaintenanceDetails?.body
            // The date shown is the period's str value; the colour chosen above applies to it.
            dateText.text = systemUpdate?.underMaintenanceDetails?.period?.str
            footerText.text = systemUpdate?.underMaintenanceDetails?.footer

            headerArText.text = systemUpdate?.underMaintenanceDetails?.headerAr
            bodyArText.text = systemUpdate?.underMaintenanceDetails?.bodyAr
            footerArText.text = systemUpdate?.underMaintenanceDetails?.footerAr

        } else {
            errorTypeIcon.setImageResource(R.drawable.ic_internet_not_connected_icon)
            headerText.setTextColor(resources.getColor(R.color.error_header_dialog))
            headerArText.setTextColor(resources.getColor(R.color.error_header_dialog))

            headerText.text = getString(R.string.system_update_no_internet_header)
            bodyText.text = getString(R.string.system_update_no_internet_body)
            footerText.text = getString(R.string.system_update_no_internet_footer)

            headerArText.text = getString(R.string.system_update_no_internet_header_ar)
            bodyArText.text = getString(R.string.system_update_no_internet_body_ar)
            footerArText.text = getString(R.string.system_update_no_internet_footer_ar)
        }

        // Country-specific logo drawables
        if (requireContext().resources.getString(R.string.app_country).equals(
                "OMAN",
                true)) {
            // equals with true ignores case, so "oman" or "Oman" also selects this drawable.
            logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231733))
        }else{
            logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131231732))
        }

        // Both close controls dismiss the same dialog, which in turn reaches onDismiss and the
        // listener.
        closeImage.setOnClickListener {
            closeOnImageClick(dialog, it)
        }
        closeButton.setOnClickListener {
            closeOnButtonClick(dialog, it)
        }

        dialog.setContentView(contentView)
        dialog.show()

        return dialog
    }

    /**
     * Calls super first so the fragment's own dismiss handling runs before the listener is told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissListener?.onDismissed()
    }

    /**
     * Replaces any earlier listener; passing null stops notification.
     */
    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    private fun closeOnImageClick(alertDialog: Dialog, view: View) {
        alertDialog.dismiss()
    }
    private fun closeOnButtonClick(alertDialog: Dialog, view: View) {
        alertDialog.dismiss()
    }
}
