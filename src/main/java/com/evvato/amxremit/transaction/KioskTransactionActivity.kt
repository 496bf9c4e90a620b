/*
 * Lets the user pay at a kiosk by scanning a QR code. The third button starts a ZXing scan, and
 * onActivityResult reads the kiosk_token query parameter from the scanned text and passes it to
 * KioskTransactionViewModel.requestKiosks. onCreate must bind the view model before a scan result
 * can be used. checkLocationPermissions asks for fine-location and biometric permission together
 * and returns whether both are already granted.
 */
package com.evvato.amxremit.transaction

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.databinding.ButtonGridBinding
import app.remittance.transaction.KioskTransactionViewModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.google.zxing.integration.android.IntentIntegrator

class KioskTransactionActivity : BaseActivity() {
    private lateinit var mBinding: ButtonGridBinding

    private lateinit var mVm: KioskTransactionViewModel

    /**
     * Identifies both permission requests below in the permission-result callback.
     */
    private val requestCode = 99

    fun checkLocationPermissions(): Boolean {
        val locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val biometricPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC)
        // If either permission is missing, both are requested together.
        if (locationPermission != PackageManager.PERMISSION_GRANTED ||
            biometricPermission != PackageManager.PERMISSION_GRANTED) {
            // The rationale is checked only for location. It is true after the user has denied
            // once without choosing never to be asked again, and in that case the explanation
            // dialog runs before the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val alertDialog = AlertDialog.Builder(this)
                    .setTitle(com.evvato.amxremit.R.string.title_location_permission)
                    .setMessage(com.evvato.amxremit.R.string.text_location_permission)
                    .setPositiveButton(
                        com.evvato.amxremit.R.string.btn_ok
                    ) { _, _ ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.USE_BIOMETRIC),
                            requestCode)
                    }.create()
                alertDialog.show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.USE_BIOMETRIC),
                    requestCode)
            }
            // Returns false as soon as the request is sent, whatever the user later answers, so a
            // caller has to check again afterwards.
            return false
        }
        return true
    }

    private fun startQrScan() {
        val builder = IntentIntegrator(this)
        // Limits decoding to QR codes and lets the scanner follow the device orientation.
        builder.setDesiredBarcodeFormats("QR_CODE")
        builder.setPrompt("Scan a QR code")
        builder.setOrientationLocked(false)
        builder.setCameraId(0)
        builder.setBeepEnabled(true)
        builder.setBarcodeImageEnabled(true)
        builder.initiateScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val scanResult = IntentIntegrator.parseActivityResult(
            requestCode, resultCode, intent)
        // contents is null when the user backs out of the scanner without a result.
        if (scanResult.contents == null) {
            Toast.makeText(this, "QR code scanning Cancelled",
                Toast.LENGTH_LONG).show()
        } else {
            val uri = Uri.parse(scanResult.contents)
            // A hierarchical URI whose query holds kiosk_token=K gives K. Text without that
            // parameter, or an opaque URI such as a mailto value, gives null, and then only a log
            // line is printed.
            val kioskToken = if (uri.isHierarchical) uri.getQueryParameter("kiosk_token") else null
            if (kioskToken != null) {
                mVm.requestKiosks(kioskToken)
            } else {
                println("QR Code not found!")
            }
        }
    }

    override fun onBackPressed() {
        ActivityNavigator.navigateBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_kiosk_transaction)

        // The view model must exist before the extras are copied into it and before the scan
        // button can deliver a result.
        mVm = KioskTransactionViewModel(this)
        mBinding.setViewModel(mVm)
        val extras = intent.extras
        if (extras != null) {
            // The amount is copied only when the launcher supplied it; otherwise the observable
            // keeps whatever value the view model starts with.
            if (extras.containsKey("netPayableAmount")) {
                mVm.netPayableAmount().set(extras.getString("netPayableAmount"))
            }
        }
        mBinding.thirdButton.setOnClickListener {
            AnalyticsTracker.trackPayAtKioskScanQrClicked(this)
            startQrScan()
        }
    }
}
