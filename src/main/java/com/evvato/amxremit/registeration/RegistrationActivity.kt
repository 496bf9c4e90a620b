/*
 * Hosts the civil ID entry step of registration: it passes any civil ID from the launching intent
 * to a CivilIdViewModel and binds it. Callers can also check for fine location and biometric
 * permission, and the user is asked when either is missing. The user's answer arrives later in
 * onRequestPermissionsResult, which starts location updates. Back presses go to ActivityNavigator
 * instead of the default handling.
 */
package com.evvato.amxremit.registeration

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.InputFormBinding
import app.question.CivilIdViewModel
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R

class RegistrationActivity : BaseActivity() {


    private lateinit var mBinding: InputFormBinding;
    private lateinit var mVm: CivilIdViewModel;
    /**
     * This code links the permission requests made in checkLocationPermission to the matching
     * branch of onRequestPermissionsResult.
     */
    private val permissionRequestCode = 99;

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        var extra = intent.extras;

        // This stays empty unless the extra is present with a non-null value.
        var civilID: String = "";


        if (extra != null && extra!!.containsKey("CIVILID")) {
            if (extra != null && extra!!.getString("CIVILID") != null) {
                civilID = extra?.getString("CIVILID").toString()
            }
        }
        mVm = CivilIdViewModel(this, civilID);
        mBinding.viewModel = mVm;
    }

    /**
     * Returns true only when both permissions are already held. Otherwise it starts a request and
     * returns false at once, so callers cannot use the return value to learn the user's answer.
     */
    fun checkLocationPermission(): Boolean {
        var permissionGranted: Boolean = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC) !=
                PackageManager.PERMISSION_GRANTED) {

            // Whether the explanatory dialog appears depends only on the location rationale. The
            // request it sends still asks for both permissions, and only after the user taps OK.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder(this)
                        .setTitle(R.string.title_location_permission)
                        .setMessage(R.string.text_location_permission)
                        .setPositiveButton(R.string.btn_ok) { dialogInterface, i ->
                            ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.USE_BIOMETRIC), permissionRequestCode)
                        }
                        .create()
                        .show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.USE_BIOMETRIC), permissionRequestCode)
            }

        } else {
            permissionGranted = true;
        }

        return permissionGranted;
    }


    override fun onBackPressed() {
        ActivityNavigator.navigateBack(this);
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            permissionRequestCode -> {
                // Location updates start when the first result was granted and at least one of the
                // two permissions is now held. An empty result array, as when the request is
                // interrupted, does nothing.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC) ==
                            PackageManager.PERMISSION_GRANTED) {
                        AppController.startLocationUpdates(this)
                    }
                }
            }
        }
    }

}
