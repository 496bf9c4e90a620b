package ui.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.widgets.CustomTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Callers still pass their activity, but the sheet launches VPN settings through its current host,
 * so the system can recreate it with the no-argument constructor.
 */
class VpnBottomSheet() : BottomSheetDialogFragment() {
    constructor(activity: BaseActivity) : this()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.vpn_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val okButton = view.findViewById<CustomTextView>(R.id.button_ok)
        val closeImage = view.findViewById<AppCompatImageView>(R.id.image_close)
        val description = view.findViewById<CustomTextView>(R.id.description)
        // Oman variants use their own description
        if ("kuwait".contains("oman") || "kuwait".contains("oman_qemos"))
            description.text = getText(R.string.vpn_description_oman)
        else
            description.text = getText(R.string.vpn_description)

        closeImage.setOnClickListener {
            dismissOnClose(this, it)
        }

        okButton.setOnClickListener {
            dismissAndOpenVpnSettings(this, it)
        }
    }

    private fun dismissOnClose(vpnBottomSheet: VpnBottomSheet, view: View) {
        vpnBottomSheet.dismiss()
    }

    private fun dismissAndOpenVpnSettings(vpnBottomSheet: VpnBottomSheet, view: View) {
        // Dismisses first; the removal is only committed, so the host is still attached when
        // settings start through it.
        vpnBottomSheet.dismiss()
        vpnBottomSheet.openVpnSettings(vpnBottomSheet.requireActivity())
    }

    private fun openVpnSettings(context: Context) {
        // Uses the platform settings action string for the VPN screen.
        context.startActivity(Intent("android.settings.VPN_SETTINGS"))
    }
}
