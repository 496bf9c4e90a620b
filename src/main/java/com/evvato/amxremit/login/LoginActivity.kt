/*
 * Runs the login screen. onCreate binds the layout to a LoginPresenter, asks for fine-location and
 * biometric permissions, and shows the extra layout only in debug mode. A result with code 2222
 * and RESULT_OK saves the returned token and fills in the civil ID. A granted permission starts
 * location updates through AppController. Back logs an idle analytics event on a first login and
 * then navigates through ActivityNavigator.
 */
package com.evvato.amxremit.login

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.branch.LoginPresenter
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.model.EventModel
import app.databinding.ContentLayoutBinding
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager

class LoginActivity : BaseActivity() {
    private lateinit var binding: ContentLayoutBinding
    private var loginViewModel: LoginPresenter? = null
    /**
     * Created first in onCreate, before anything else can use it.
     */
    lateinit var permissionHelper: DialogManager
    private var resumed = false
    /**
     * This list is reused: it is cleared before each idle event so that only one entry is logged.
     */
    private val eventList = ArrayList<EventModel>()

    private var pendingEvents = ArrayList<EventModel>()
    private var visitedSet: MutableSet<Any> = HashSet()
    private val permissionRequestCode = 99

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = DialogManager(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        loginViewModel = LoginPresenter(this)
        binding.model = loginViewModel
        setupRegionView()
        // Its Boolean result is ignored here; any grant arrives later in
        // onRequestPermissionsResult.
        checkAndRequestPermissions()


        val configTag = AppController.configTag
        // The extra layout is visible only when the session prefs report debug mode; otherwise it
        // is GONE and takes no space.
        if (AppSessionPrefs.getInstance(this).isDebugMode()) {
            binding.layoutExtra.visibility = View.VISIBLE
        } else {
            binding.layoutExtra.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class first hears a blocking screen's result (e.g. the log-in's security
        // question), which resends the log-in.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2222 && resultCode == RESULT_OK) {
            // When the code and resultCode match, the result intent must not be null, or data!!
            // throws.
            val token = data!!.getStringExtra("token")
            AppSessionPrefs.getInstance(this).setToken(token)
            val civilId = data.getStringExtra("civilId")
            // The civil ID goes into the presenter's observable field, so the bound view shows it.
            loginViewModel?.civilId?.set(civilId)

            AppUtils.showAlertSnackbar(
                this,
                resources.getString(R.string.security_check_msg)
            )

        }
    }

    private fun setupRegionView() {
        val isKuwait =  "kuwait" == "kuwait"
        if (!isKuwait && "kuwait" != "oman") {
            binding.labelText.setVisibility(View.VISIBLE)
        } else {
            binding.labelText.setVisibility(View.VISIBLE)

        }
    }

    override fun onBackPressed() {
        // A null presenter counts as not a first login, so no event is logged.
        if (loginViewModel?.isFirstLogin() == true) {
            eventList.clear()

            val eventModel=EventModel("IDLE","true")
            eventList.add(eventModel)
            AnalyticsEvents.getInstance().logEvent(AnalyticsEvents.LOGIN_IDLE, eventList)

        }
        ActivityNavigator.navigateBackFromLogin(this)
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it returns false
     * after starting a request or showing the dialog.
     */
    fun checkAndRequestPermissions(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.USE_BIOMETRIC
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            // Only the fine-location permission is checked to decide whether to show the rationale
            // dialog first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                // The dialog has only an OK button, and the permission request is sent only when
                // the user taps it.
                AlertDialog.Builder(this)
                    .setTitle(R.string.title_location_permission)
                    .setMessage(R.string.text_location_permission)
                    .setPositiveButton(R.string.btn_ok) { dialogInterface, i ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.USE_BIOMETRIC
                            ),
                            permissionRequestCode
                        )
                    }
                    .create()
                    .show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.USE_BIOMETRIC
                    ),
                    permissionRequestCode
                )
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // The first grant result must be a grant; after that, either permission being granted
            // is enough to start updates.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED||ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.USE_BIOMETRIC
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    AppController.startLocationUpdates(this)
                }
            }
        }
    }

    override fun onResume() {
        // The password is cleared on every resume, including the first, before super.onResume
        // runs.
        loginViewModel?.clearPassword()
        super.onResume()
        // The flag turns true on the first resume and stays true.
        if(!resumed){
            resumed=true
        }
    }
}
