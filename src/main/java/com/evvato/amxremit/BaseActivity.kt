/*
 * Screens extend this class and call one of the showActionBar variants during setup. Those
 * variants find the title, logo, icon and close views in the toolbar or beside it and wire them;
 * the icon variant also picks the view that badge counts attach to. The step-up dialogs share one
 * slot, so opening any of them closes the one before. A blocking screen started with
 * BLOCK_REQUEST_CODE reports back through onActivityResult to the single registered
 * BlockNavigatorListener, which is then cleared.
 */
package com.evvato.amxremit

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.common.AppUtils
import app.common.CommunicationChannelViewModel
import app.common.PinViewModel
import app.databinding.ChoiceItemBinding
import app.databinding.PinVerificationBinding
import app.databinding.UnlockSuccessBinding2
import com.evvato.amxremit.interfaces.BlockNavigatorListener
import com.evvato.amxremit.interfaces.OKClickListener
import com.evvato.amxremit.interfaces.OtpListener
import com.evvato.amxremit.interfaces.PinVerifyListener
import com.evvato.amxremit.model.UserProfile
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import org.json.JSONArray

/**
 * The common base of the app's screens: it sets up the toolbar the screen hands it, keeps the
 * drawer-toggle state, hosts the step-up dialogs the API layer opens (OTP, contact channel, MPIN,
 * device lock) and resumes a blocked request once the blocking screen reports success.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Told when the toolbar's drawer (menu) button is pressed. */
    interface DrawerToggleListener {
        fun onDrawerToggle()
    }

    /** True between onResume and onPause: callbacks check it before touching the screen. */
    var isRunning = false
        private set

    /**
     * Stored even when no toolbar is found, but wired to a button only when one is.
     */
    private var drawerListener: DrawerToggleListener? = null
    /**
     * Set true on each press of the drawer button and cleared only through setDrawerToggled.
     */
    private var drawerToggled = false
    /**
     * Cleared on the first matching result, so each registration hears one outcome.
     */
    private var blockNavigatorListener: BlockNavigatorListener? = null
    /**
     * The one dialog slot shared by the OTP, MPIN, channel and device-lock dialogs.
     */
    private var otpDialog: Dialog? = null
    /**
     * Set only for the OTP and MPIN dialogs; null while the channel or device-lock dialog is open.
     */
    private var otpViewModel: PinViewModel? = null
    /**
     * The toolbar icon the badge attaches to; null until showActionBarWithIcon finds an icon.
     */
    private var badgeAnchor: View? = null
    /**
     * Kept so later counts update the same drawable and a zero count can detach it.
     */
    private var badge: BadgeDrawable? = null

    override fun onResume() {
        super.onResume()
        // Set after the superclass resumes and cleared before it pauses, so callbacks see true
        // only while the screen is in the foreground.
        isRunning = true
    }

    override fun onPause() {
        isRunning = false
        super.onPause()
    }

    override fun onDestroy() {
        // Closing the dialog here stops the PIN timer and keeps a window from staying attached to
        // a destroyed activity.
        dismissOtpDialog()
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // The call is skipped when getInstance returns null; otherwise it restarts the idle
        // countdown, but only for a signed-in user.
        AppController.getInstance()?.onUserInteraction()
    }

    // ---- Toolbar ----

    /**
     * Makes [toolbar] the action bar with [title]. [showBackArrow] adds a back arrow that acts as
     * Back; [isToolbarColorBackground] paints the bar in the primary colour with white text.
     */
    fun showActionBar(toolbar: Toolbar, title: String, showBackArrow: Boolean, isToolbarColorBackground: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            // The toolbar's own title view shows the title, so the action bar's title and up
            // button stay off; the back arrow is set on the toolbar further down.
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
            it.show()
        }
        val titleView = titleView(toolbar)
        if (titleView != null) {
            titleView.text = title
        } else {
            // Toolbars without a txt_title view fall back to the standard title.
            supportActionBar?.setDisplayShowTitleEnabled(true)
            toolbar.title = title
        }
        if (isToolbarColorBackground) {
            // This only ever applies the colours; false leaves whatever colours the toolbar
            // already had.
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            titleView?.setTextColor(ContextCompat.getColor(this, R.color.white))
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        }
        if (showBackArrow) {
            // Uses the white arrow on the coloured bar and the dark one otherwise; the arrow acts
            // as the Back key.
            toolbar.navigationIcon = ContextCompat.getDrawable(this,
                if (isToolbarColorBackground) R.drawable.ic_back_arrow_new_white else R.drawable.ic_back_arrow_new)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        } else {
            // Clearing both keeps a reused toolbar from keeping an earlier screen's arrow.
            toolbar.navigationIcon = null
            toolbar.setNavigationOnClickListener(null)
        }
    }

    /** Shows the action bar again after [hideActionBar]. */
    fun showActionBar() {
        supportActionBar?.show()
    }

    /** [showActionBar] on the newer toolbar, which carries no logo. */
    fun showActionBarNew(toolbar: Toolbar, title: String, showBackArrow: Boolean, isToolbarColorBackground: Boolean) {
        showActionBar(toolbar, title, showBackArrow, isToolbarColorBackground)
        // The logo is hidden after the common setup, which does not touch it.
        toolbarView<View>(toolbar, R.id.action_bar_logo)?.visibility = View.GONE
    }

    /**
     * [showActionBar] with a [subTitle] line; when [onClose] is given the toolbar's close button
     * shows and calls it.
     */
    fun showSubTitleActionBar(toolbar: Toolbar, title: String, subTitle: String?, showBackArrow: Boolean,
                              isToolbarColorBackground: Boolean, onClose: ((View) -> Unit)?) {
        showActionBar(toolbar, title, showBackArrow, isToolbarColorBackground)
        // A null or empty subtitle clears any subtitle left from before.
        if (!subTitle.isNullOrEmpty()) {
            toolbar.subtitle = subTitle
            if (isToolbarColorBackground) {
                toolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.white))
            }
        } else {
            toolbar.subtitle = null
        }
        val close = toolbarView<View>(toolbar, R.id.close)
        // Toolbars without a close view skip this step; with one, a null onClose hides it.
        if (close != null) {
            if (onClose != null) {
                close.visibility = View.VISIBLE
                close.setOnClickListener { onClose(it) }
            } else {
                close.visibility = View.GONE
            }
        }
    }

    /** [showActionBar] with the toolbar's icon (the cart) shown; a tap on it runs [onIconClick]. */
    fun showActionBarWithIcon(toolbar: Toolbar, title: String, showBackArrow: Boolean, isToolbarColorBackground: Boolean,
                              onIconClick: () -> Unit) {
        showActionBar(toolbar, title, showBackArrow, isToolbarColorBackground)
        // The FX order's toolbar (layout_toolbar_icon) names its icon fx_action_bar_logo.
        val icon = toolbarView<View>(toolbar, R.id.action_bar_logo) ?: toolbarView(toolbar, R.id.fx_action_bar_logo)
        // When no icon is found, badgeAnchor keeps its earlier value.
        if (icon != null) {
            icon.visibility = View.VISIBLE
            icon.setOnClickListener { onIconClick() }
            // Later setBadgeNumber calls attach the badge to this view.
            badgeAnchor = icon
        }
    }

    /** [showActionBar] with a close button that runs [onClose]. */
    fun showActionBarWithCloseBtn(toolbar: Toolbar, title: String, showBackArrow: Boolean, isToolbarColorBackground: Boolean,
                                  onClose: () -> Unit) {
        showActionBar(toolbar, title, showBackArrow, isToolbarColorBackground)
        // Falls back to the logo view when the toolbar has no close view; with neither, nothing is
        // wired.
        val close = toolbarView<View>(toolbar, R.id.close) ?: toolbarView(toolbar, R.id.action_bar_logo)
        if (close != null) {
            close.visibility = View.VISIBLE
            close.setOnClickListener { onClose() }
        }
    }

    fun hideActionBar() {
        supportActionBar?.hide()
    }

    /** Shows [count] on the toolbar icon (the cart); zero removes the badge. */
    fun setBadgeNumber(count: Int) {
        // Nothing happens before an icon has been registered.
        val anchor = badgeAnchor ?: return
        // A zero or negative count detaches and forgets the badge; the next positive count builds
        // a new one.
        if (count <= 0) {
            badge?.let { BadgeUtils.detachBadgeDrawable(it, anchor) }
            badge = null
            return
        }
        // Example: 3 creates, colours and attaches a badge showing 3; a later 5 reuses that badge;
        // 0 removes it.
        val drawable = badge ?: BadgeDrawable.create(this).also {
            it.backgroundColor = ContextCompat.getColor(this, R.color.badge_background_color)
            BadgeUtils.attachBadgeDrawable(it, anchor)
            badge = it
        }
        drawable.number = count
    }

    /** The title view inside the toolbar layout, if it has one. */
    private fun titleView(toolbar: Toolbar): TextView? = toolbarView(toolbar, R.id.txt_title)

    /**
     * Searches the toolbar first, then its parent, so views laid out beside the toolbar in the
     * same container are found. Returns null when neither has the id.
     */
    private fun <T : View> toolbarView(toolbar: Toolbar, id: Int): T? =
        toolbar.findViewById(id) ?: (toolbar.parent as? ViewGroup)?.findViewById(id)

    // ---- Drawer ----

    fun setDrawerListener(listener: DrawerToggleListener?) {
        drawerListener = listener
        // The listener is stored even when this screen has no R.id.toolbar view, but then no
        // button is wired.
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        // A null listener leaves the current icon and click handler in place.
        if (listener != null) {
            toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_menu)
            toolbar.setNavigationOnClickListener {
                // Set before the callback, so the listener already reads true.
                drawerToggled = true
                listener.onDrawerToggle()
            }
        }
    }

    fun getDrawerToggled(): Boolean = drawerToggled

    fun setDrawerToggled(toggled: Boolean) {
        drawerToggled = toggled
    }

    // ---- Profile ----

    /** The signed-in customer's profile, null before login. */
    fun getProfile(): UserProfile? = AppSessionPrefs.initialize(this).profile

    // ---- Step-up dialogs ----

    /**
     * Asks for the one-time passwords the server sent; a field shows for each channel that has a
     * prefix. [listener] gets the codes, a resend or a cancel.
     */
    fun makeOtpDialog(mOtpPrefix: String?, eOtpPrefix: String?, wOtpPrefix: String?, listener: OtpListener, id: String?) {
        val viewModel = PinViewModel(this, mOtpPrefix, eOtpPrefix, wOtpPrefix, id, listener)
        // Uses the default digit count, OTP_LENGTH.
        showPinDialog(viewModel)
    }

    /** Asks for the MPIN; [listener] gets it. */
    fun makeFpinAndMkey(listener: PinVerifyListener) {
        // The close action frees the dialog slot and stops the view model's timer.
        val viewModel = PinViewModel(this, listener)
        viewModel.setCloseAction { dismissOtpDialog() }
        // Asks for PIN_LENGTH digits instead of the OTP length.
        showPinDialog(viewModel, PinViewModel.PIN_LENGTH)
    }

    private fun showPinDialog(viewModel: PinViewModel, digits: Int = PinViewModel.OTP_LENGTH) {
        // A finishing activity gets no dialog, and any open dialog is closed first so only one is
        // ever shown.
        if (isFinishing) return
        dismissOtpDialog()
        val binding: PinVerificationBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.otp_dialog_layout, null, false)
        // The digit count is set before the view model is bound.
        binding.pinField.setmDigits(digits)
        binding.setViewModel(viewModel)
        // Kept so that showErrorInDialog and dismissOtpDialog can reach it.
        otpViewModel = viewModel
        otpDialog = newDialog(binding.root).also { it.show() }
    }

    /**
     * Lets the user choose the channel (WhatsApp, SMS, e-mail) the code goes to; [meta] lists the
     * channels. The choice reaches [listener].onOKClicked, the close button its onClosed.
     */
    fun makeOtpDialogNew(listener: OKClickListener, meta: JSONArray) {
        if (isFinishing) return
        dismissOtpDialog()
        val binding: ChoiceItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.many_otp_dialog_new, null, false)
        // No view model is kept for this dialog, so showErrorInDialog falls back to the snackbar
        // while it is open.
        binding.setViewModel(CommunicationChannelViewModel(this, listener, meta))
        otpDialog = newDialog(binding.root).also { it.show() }
    }

    /**
     * Tells the user that this device is locked (its mobile number is not verified); OK closes
     * the dialog and reaches [listener].onClosed.
     */
    fun makeDeviceLockDialogNew(listener: OKClickListener, meta: JSONArray) {
        if (isFinishing) return
        dismissOtpDialog()
        val binding: UnlockSuccessBinding2 =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.devicelock_dialog, null, false)
        // Reads the first entry's message. An empty array gives null, a missing key gives "", and
        // org.json returns the text "null" for a JSON null; all three show the default locked
        // message.
        val message = meta.optJSONObject(0)?.optString("message")
        binding.title.text = if (message.isNullOrEmpty() || message == "null") getString(R.string.message_device_locked) else message
        // The dialog cannot be cancelled, so this button is the only way out of it.
        binding.actionButton.setOnClickListener {
            dismissOtpDialog()
            listener.onClosed()
        }
        otpDialog = newDialog(binding.root).also { it.show() }
    }

    private fun newDialog(content: View): Dialog {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        // Back presses and outside taps do not close the dialog; only its own buttons do.
        dialog.setCancelable(false)
        // The window is transparent, so only the inflated layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /** Closes whichever step-up dialog is open. */
    fun dismissOtpDialog() {
        // Stops the timer before the view model is dropped.
        otpViewModel?.stopTimer()
        otpViewModel = null
        // With nothing open this does nothing; the isShowing check skips a dialog that has already
        // closed.
        otpDialog?.let { if (it.isShowing) it.dismiss() }
        otpDialog = null
    }

    /** Shows a rejected code inside the open OTP dialog, or as an alert when none is open. */
    fun showErrorInDialog(message: String?) {
        val viewModel = otpViewModel
        // Inside the OTP dialog the view model shows its own error, and message is not used.
        if (viewModel != null && otpDialog?.isShowing == true) {
            viewModel.showError()
        } else if (!message.isNullOrEmpty()) {
            AppUtils.showAlertSnackbar(this, message)
        }
    }

    // ---- Blocking screens ----

    /** [listener] hears how the blocking screen (security questions, e-mail update ...) ended. */
    fun setBlockNavigatorListener(listener: BlockNavigatorListener?) {
        blockNavigatorListener = listener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BLOCK_REQUEST_CODE) {
            // A result for this code with no listener registered is ignored.
            val listener = blockNavigatorListener ?: return
            // Cleared before the callback, so the outcome is delivered once even if the listener
            // registers again.
            blockNavigatorListener = null
            // Either the done code 100 or RESULT_OK counts as success; any other code,
            // RESULT_CANCELED included, reports the cancelled text.
            if (resultCode == BLOCK_DONE_RESULT_CODE || resultCode == Activity.RESULT_OK) {
                listener.onBlockSuccess()
            } else {
                listener.onBlockFailure(getString(R.string.cancelled))
            }
        }
    }

    companion object {
        /** Request code of the screens the API layer opens to clear a block. */
        const val BLOCK_REQUEST_CODE = 101

        /** Result code a blocking screen finishes with once the user has cleared it. */
        const val BLOCK_DONE_RESULT_CODE = 100
    }
}
