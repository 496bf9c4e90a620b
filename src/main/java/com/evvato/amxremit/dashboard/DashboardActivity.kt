/*
 * Runs the main dashboard screen: a five-page ViewPager driven by a custom bottom bar with a
 * centre button, a side navigation drawer and a floating menu. onCreate first reads the intent
 * extras, then builds the page fragments from them in initControllers, then hands that list to
 * DashboardPresenter for the pager adapter, so this order must hold. Most tab and drawer choices
 * go through launchFeature or launchFeatureWithTab, which ask the server for permission before
 * openFeatureScreen or handleFeatureResponse opens a screen or shows a page. selectedTab,
 * initialPosition, transitionModel, the pending params and remitStatus are shared state that back
 * handling, toolbar titles and remittance hand-offs all read.
 */
package com.evvato.amxremit.dashboard

import androidx.viewpager.widget.PagerAdapter
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import app.analytics.AnalyticsTracker
import app.common.AnalyticsEvents
import app.common.AppUtils
import app.common.DialogManager
import app.common.DialogState
import app.common.ScreenId
import app.databinding.DashboardDrawerBinding
import app.notification.NotificationPrefs
import app.pricing.DashboardPresenter
import app.alrevik.TrnxTypeState
import drawer.DrawerAction as DrawerItem
import com.evvato.amxremit.utils.spaceItemBar.SpaceOnClickListener
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.model.EventModel
import com.evvato.amxremit.model.TransitionModel
import com.evvato.amxremit.navigation.NavigationDrawerFragment
import com.evvato.amxremit.registeration.PhishingImageActivity
import com.evvato.amxremit.registeration.SecurityQuestionActivity
import com.evvato.amxremit.utils.spaceItemBar.SpaceItem
import com.evvato.amxremit.utils.spaceItemBar.SpaceNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessaging
import org.json.JSONArray
import request.UserPermsRequest

class DashboardActivity : BaseActivity(), DashboardCallback, NavigationDrawerFragment.NavigationDrawerCallback,
    BaseActivity.DrawerToggleListener, BeneficiaryDashboardController.BeneSelectionListener {
    /**
     * Reused buffer for analytics events; each logging site clears it and adds one EventModel
     * before calling logEvent, so every call is handed a single model.
     */
    private val eventModels: ArrayList<EventModel> = ArrayList()
    private var logoutDialog: DialogManager? = null
    private var remitController: RemittanceFragment? = null
    private var sideController: DashboardFragment? = null
    private var homePresenter: WhatsNewFragment? = null
    private var exchangeRateController: BeneficiaryFragment? = null
    private var transactionController: ExchangeRateFragment? = null
    /**
     * Pager page shown on start, taken from the "position" extra; 2 is the centre home page. It
     * also decides what Back does on the home page: 0 reopens the dashboard on page 2, and any
     * other value asks to log out.
     */
    private var initialPosition = 2
    /**
     * Bottom-bar index of the item the user last clicked, or -1 while the centre home page is
     * showing; onBackPressed uses -1 to tell the home page from a tab.
     */
    private var selectedTab = -1
    /**
     * These values come from intent extras and are read by initControllers to choose which
     * RemittanceFragment factory builds page 0.
     */
    private var beneficiaryId: Int = 0
    private var countryName: String = ""
    private var sourceOfIncomeId = 0
    private var forAmount: String = ""
    private var domAmount: String = ""
    private var availLoyaltyPoints: Boolean? = null
    private lateinit var mBinding: DashboardDrawerBinding
    private lateinit var mVm: DashboardPresenter
    private var pagerItems: ArrayList<Fragment> = ArrayList()
    private val pendingEvents: List<Any> = ArrayList()
    /**
     * Remittance hand-off data from the "transitionModel" extra or from onNavigationSet;
     * handleFeatureResponse clears it once the remit page has been shown.
     */
    private var transitionModel: TransitionModel? = null
    private var pbCode: String? = null
    /**
     * Parameters kept by onNavigationSet for an exchange-rate to remittance hand-off;
     * handleFeatureResponse shows the remit page when both are set and then clears both.
     */
    private var pendingParamOne: String? = null
    private var pendingParamTwo: String? = null
    private var exchangeRateNavigated = false

    private var navigationDrawer: NavigationDrawerFragment? = null

    /**
     * Copied from the session's controllerValue in onCreate; a non-zero value makes onCreate
     * request the remit page, and handleFeatureResponse resets it to 0 after showing that page.
     */
    private var remitStatus = 0

    /**
     * Progress dialog handed to every permission request; the success callbacks dismiss it.
     */
    private var progressDialog: DialogManager? = null

    /**
     * Takes a bottom-bar index, not a pager index: 0 gives the send-money title (or remittance
     * details when no session prefs exist), 1 exchange rate, 2 transaction history, 3 beneficiary
     * list; any other value leaves the toolbar untouched. Callers holding pager page 3 or 4
     * subtract one first.
     */
    private fun configureToolbar(position: Int) {
        var title: String = this.getString(R.string.remittance_details)
        if (AppSessionPrefs.initialize(this) != null) {
            // The flag is read with !!, so a null flag throws here; either value yields the
            // send-money title.
            val oldFlow = AppSessionPrefs.initialize(this).isOldRemittanceFlow!!
            if (oldFlow) {
                title = this.getString(R.string.title_send_money)
            } else {

                title = this.getString(R.string.title_send_money)
            }
        }

        if (position == 0) {
            showActionBarNew(mBinding.includedToolbar!!.toolbar, title, true, false)
        } else if (position == 1) {
            val title: String = this.getString(R.string.title_exchange_rate)
            showActionBarNew(mBinding.includedToolbar!!.toolbar, title, true, false)
        } else if (position == 2) {
            val title: String = this.getString(R.string.label_transaction_history)
            showActionBarNew(mBinding.includedToolbar!!.toolbar, title, true, false)
        } else if (position == 3) {
            val title: String = this.getString(R.string.beneficiary_list)
            showActionBarNew(mBinding.includedToolbar!!.toolbar, title, true, false)
        }

    }

    /**
     * The bar has no item for the centre page, so bar indexes 2 and 3 sit one pager page further
     * on: navigateToTab(3) shows pager page 4 with the beneficiary list title, while 0 and 1 map
     * straight through.
     */
    fun navigateToTab(position: Int) {
        showActionBar()
        if (position == 2 || position == 3) {
            mBinding.viewPager.currentItem = position + 1

        } else {
            mBinding.viewPager.currentItem = position

        }

        mVm.toolbarColor.set(R.color.white)

        configureToolbar(position)
    }

    /**
     * Opens the drawer when it is closed and closes it when it is open; BaseActivity's
     * drawer-toggled flag is cleared first.
     */
    fun toggleDrawer(toBeShown: Boolean) {
        setDrawerToggled(false)
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START))
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        else mBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Closes the drawer, then acts on the chosen item. Items that need a permission check go
     * through launchFeature, others open directly through ActivityNavigator, KYC asks the
     * presenter for the id proof status, and LOGOUT asks for confirmation while showing the
     * helpline number.
     */
    override fun onDrawerItemSelected(drawerItem: DrawerItem?) {
        toggleDrawer(false)
        if (drawerItem === DrawerItem.LOGOUT) {
            val phoneNumber = AppSessionPrefs.initialize(this).helplineNumber

            logoutDialog = DialogManager(this)
            logoutDialog!!.showLoadingAlertWithCancel(getString(R.string.logout), getString(R.string.message_logout),
                String.format(getString(R.string.label_customer_support_contact), phoneNumber), getString(R.string.btn_yes),
                View.OnClickListener { v -> onLogoutConfirmed(v) },
                View.OnClickListener { v -> logoutDialog!!.dismissDialogSafely() })
        }

        if (drawerItem === DrawerItem.INFO)
            launchFeature(ScreenId.my_info_view.name)
        if (drawerItem === DrawerItem.PLACE_ORDER) {
            launchFeature(ScreenId.placeorder.name)
        }

        if (drawerItem === DrawerItem.EMPLOYMENT_DETAILS)
            launchFeature(ScreenId.emp_details_update.name)

        if (drawerItem === DrawerItem.RESET_SEC_ANS)
            launchFeature(ScreenId.sqa_update.name)

        if (drawerItem === DrawerItem.INSURANCE_DETAILS)
            ActivityNavigator.navigator.openInsuranceDetails(this)
        if (drawerItem === DrawerItem.WU_DETAILS)
            ActivityNavigator.navigator.openWuDetails(this)

        if (drawerItem === DrawerItem.KYC) {
            mVm.fetchIdProofStatus()
        }
        if (drawerItem === DrawerItem.RESET_SECURE_IMAGE) {
            launchFeature(ScreenId.update_secure_access_image.name)
        }

        if (drawerItem === DrawerItem.RESET_PASSWORD)
            launchFeature(ScreenId.pswd_update.name)
        if (drawerItem === DrawerItem.M_PIN)
            ActivityNavigator.navigator.openMPin(this)
        if (drawerItem === DrawerItem.RESET_PHONE)
            launchFeature(ScreenId.mobile_update.name)
        if (drawerItem === DrawerItem.RESET_EMAIL)
            launchFeature(ScreenId.email_update.name)
        if (drawerItem === DrawerItem.CHANGE_LANGUAGE) {
            val bundle = Bundle()
            bundle.putString("FROM_ACTIVITY", "DASHBOARD")
            ActivityNavigator.navigator.openChangeLanguage(this, bundle)
        }
        if (drawerItem === DrawerItem.FINGERPRINT)
            launchFeature(ScreenId.fingerprint_update.name)
        if (drawerItem === DrawerItem.REFER_FRIEND)
            ActivityNavigator.navigator.openReferFriend(this)
        if (drawerItem === DrawerItem.DOCUMENT_UPLOAD)
            ActivityNavigator.navigator.openDocumentUpload(this)
        if (drawerItem === DrawerItem.ENABLE_LOGS) {
            ActivityNavigator.navigator.openEnableLogs(this)
        }

    }

    /**
     * Reloads the last transactions on the WhatsNewFragment page, but only once that fragment
     * exists and has a presenter.
     */
    override fun onFavouriteChanged() {
        if (homePresenter != null)
            homePresenter!!.presenter?.fetchLastTransactions()
    }

    override fun onDrawerToggle() {
        toggleDrawer(true)
    }

    /**
     * Handles three cases in order. When BaseActivity's drawer-toggled flag is set, the default
     * back handling runs. On the home page (selectedTab -1) the user is asked to log out, except
     * when the activity started on page 0, where the dashboard is reopened on page 2 instead. On
     * any tab the centre home page is restored rather than leaving the screen.
     */
    override fun onBackPressed() {

        // CHECK WHETHER NAVIGATION DRAWER IS OPEN

        if (getDrawerToggled()) {
            super.onBackPressed()
            return
        }

        // CHECK WHETHER USER IS ON THE DASHBOARD HOME PAGE
        if (selectedTab == -1) {

            // ASK FOR LOGOUT UNLESS THE PAGE WAS OPENED ON THE REMITTANCE TAB
            if (initialPosition != 0) {
                val phoneNumber = AppSessionPrefs.initialize(this).helplineNumber

                logoutDialog = DialogManager(this)
                logoutDialog!!.showLoadingAlertWithCancel(getString(R.string.logout), getString(R.string.message_logout),
                    String.format(getString(R.string.label_customer_support_contact), phoneNumber), getString(R.string.btn_yes), {
                    logoutDialog!!.dismissDialogSafely()
                    // Before logging out, an idle event is logged if the remittance presenter
                    // reports a locked amount, and another if the ExchangeRateFragment presenter
                    // still reports its first load. A logout event is always logged. The buffer is
                    // cleared before each, so every logEvent call receives one model.
                    if (mVm != null && remitController?.presenter?.isAmountLocked == true) {
                        eventModels.clear()
                        var civilId = AppSessionPrefs.initialize(this).civilId
                        val eventModel = EventModel(
                            "REMITTANCE_IDLE",
                            "$civilId : true"
                        )
                        eventModels.add(eventModel)
                        AnalyticsEvents.getInstance()
                            .logEvent(AnalyticsEvents.REMITTANCE_IDLE, eventModels)
                    }
                    var isExchangeRateIdle =
                        transactionController?.presenter?.isFirstLoad == true
                    if (isExchangeRateIdle) {
                        eventModels.clear()
                        val civilId: String = AppSessionPrefs.initialize(this).civilId ?: ""
                        val eventModel = EventModel(
                            "EXCHANGE_RATE_IDLE",
                            "$civilId : true"
                        )
                        eventModels.add(eventModel)
                        AnalyticsEvents.getInstance()
                            .logEvent(AnalyticsEvents.EXCHANGE_RATE_IDLE, eventModels)
                    }
                    eventModels.clear()
                    val civilId: String = AppSessionPrefs.initialize(this).civilId ?: ""
                    val eventModelApp = EventModel(
                        "LOGOUT",
                        "$civilId : true"
                    )
                    eventModels.add(eventModelApp)

                    AnalyticsEvents.getInstance()
                        .logEvent(AnalyticsEvents.LOGOUT_CLICKED, eventModels)
                    // This path logs out with true, while the drawer's logout goes through
                    // onLogoutConfirmed with false.
                    AppSessionPrefs.initialize(this).logoutUser(true)

                }, { logoutDialog!!.dismissDialogSafely() })

            } else {
                val bundle = Bundle()
                // A dashboard started on page 0 is reopened on the centre page 2 instead of asking
                // to log out.
                bundle.putInt("position", 2)
                ActivityNavigator.navigator.openDashboardTab(this, bundle)
            }
        } else {

            // RESET INDEX TO INDICATE USER IS IN DASHBOARD AND HIDE ACTION BAR FOR HOME PAGE
            selectedTab = -1
            // Back from a tab returns to the centre page 2 and hides the action bar that the tab
            // pages show.
            mBinding.bottomNavigation.setCentreButtonSelected()
            hideActionBar()
            mBinding.viewPager.currentItem = 2

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Tags crash reports with the device's ANDROID_ID and, when the stored profile carries
        // one, with the customer id.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey(
            "deviceId", Settings.Secure.getString(
                AppController.getInstance().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )

        if (AppSessionPrefs.initialize(this).profile != null) {
            val userProfile = AppSessionPrefs.initialize(this).profile
            if (userProfile!!.customerId != null)
                crashlytics.setCustomKey("customerID", userProfile!!.customerId)
        }
        Log.d("ADID2:", "onCreate:AD ID " + AppController.getInstance().offlineMode)
        Log.d("ADID3:", "onCreate:AD ID " + AppController.getInstance().deeplinkpage)


        // Topic subscription runs on its own thread, so push registration does not hold up
        // onCreate on the main thread.
        val subscribeThread = Thread(Runnable { this.subscribeToTopics() })
        subscribeThread.start()
        hideActionBar()
        progressDialog = DialogManager(this)

        // Extras must be read before initControllers, because it picks the RemittanceFragment
        // variant from beneId, domAmount, forAmount and availLoyalityPoints. The String extras are
        // read with !!, so a present key with a null value throws.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("position"))
                initialPosition = intent.extras!!.getInt("position")
            if (intent.extras!!.containsKey("beneId"))
                beneficiaryId = intent.extras!!.getInt("beneId")
            if (intent.extras!!.containsKey("domAmount"))
                domAmount = intent.extras!!.getString("domAmount")!!
            if (intent.extras!!.containsKey("countryName"))
                countryName = intent.extras!!.getString("countryName")!!
            if (intent.extras!!.containsKey("sourceOfIncomeID"))
                sourceOfIncomeId = intent.extras!!.getInt("sourceOfIncomeID")
            if (intent.extras!!.containsKey("forAmount"))
                forAmount = intent.extras!!.getString("forAmount")!!
            if (intent.extras!!.containsKey("availLoyalityPoints"))
                availLoyaltyPoints = intent.extras!!.getBoolean("availLoyalityPoints")
            if (intent.extras!!.containsKey("PB"))
                pbCode = intent.extras!!.getString("PB")
            if (intent.extras!!.containsKey("transitionModel"))
                transitionModel = intent.extras!!.getParcelable("transitionModel")
        }

        // Fills pagerItems, which DashboardPresenter receives next, so it must run before the
        // presenter is built.
        initControllers()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        mVm = DashboardPresenter(this, mBinding, supportFragmentManager, pagerItems, initialPosition)
        // With five pages, an offscreen limit of 5 keeps every page within range of the current
        // one, so pages are not torn down as the user moves between them.
        mBinding.viewPager.adapter = mVm.adapterLiveData.get() as PagerAdapter?
        mBinding.viewPager.offscreenPageLimit = 5
        mBinding.viewModel = mVm

        val space = findViewById<View>(R.id.space) as SpaceNavigationView
        space.initWithSaveInstanceState(savedInstanceState)
        // Bar items are indexed 0 to 3 in the order they are added here: remittance, exchange,
        // transaction, beneficiary. The centre button is separate and stands for pager page 2.
        space.addSpaceItem(
            SpaceItem(
                getString(R.string.remmitance),
                R.drawable.ic_send_money_selected
            )
        )
        space.addSpaceItem(
            SpaceItem(
                getString(R.string.text_exchange),
                R.drawable.ic_exchange_selected
            )
        )
        space.addSpaceItem(
            SpaceItem(
                getString(R.string.transaction),
                R.drawable.ic_rate_alert_green
            )
        )
        space.addSpaceItem(
            SpaceItem(
                getString(R.string.beneficiary),
                R.drawable.ic_beneficiaries
            )
        )

        space.setCentreButtonIconColorFilterEnabled(false)
        space.setInActiveSpaceItemColor(resources.getColor(R.color.warm_grey, null))

        // A non-zero controller value from the session requests the remit page at once;
        // handleFeatureResponse then shows page 0 and resets remitStatus to 0.
        remitStatus = AppSessionPrefs.initialize(this).controllerValue
        if (remitStatus != 0) {

            launchFeatureWithTab(ScreenId.remit.name, 0)

        }

        // The redirect flag is cleared before the transaction list opens, so the redirect happens
        // only once.
        var isRedirectToTransactionList = AppSessionPrefs.initialize(this).isRedirectToTransactionList
        if (isRedirectToTransactionList == true) {
            AppSessionPrefs.initialize(this).setRedirectToTransactionList(false)
            ActivityNavigator.navigator.openTransactionList(this, null)
        }

        space.setSpaceOnClickListener(object : SpaceOnClickListener {
            // Reselecting any item other than 3 shows its page again through navigateToTab.
            override fun onItemReselected(itemIndex: Int, itemName: String) {

                if (itemIndex != 3) {
                    navigateToTab(itemIndex)
                } else if (itemIndex == 2) {
                    ActivityNavigator.navigator.openOrderScreen(this@DashboardActivity)

                }
            }

            // A tab click greys out the centre icon and records the tab in selectedTab.
            // Remittance, exchange and beneficiary need a permission check before their page
            // shows, while the transaction item opens the order screen instead of a page.
            override fun onItemClick(itemIndex: Int, itemName: String) {

                mBinding.bottomNavigation.setCentreButtonIcon(R.drawable.ic_four_square_deselected)
                selectedTab = itemIndex

                if (itemIndex == 0){
                    launchFeatureWithTab(ScreenId.remit.name, itemIndex)}
                else if (itemIndex == 1){
                    launchFeatureWithTab(ScreenId.exchange_rate.name, itemIndex)}
                else if (itemIndex == 3)
                    launchFeatureWithTab(ScreenId.bene_view.name, itemIndex)
                else if (itemIndex == 2)
                    ActivityNavigator.navigator.openOrderScreen(this@DashboardActivity)

            }

            // Returning to the centre page also consumes AppController.debugMode: when it is set,
            // it is reset to false and WhatsNewFragment reloads its last transactions.
            override fun onCentreButtonClick() {
                hideActionBar()
                selectedTab = -1

                if (AppController.debugMode) {
                    AppController.debugMode = false
                    if (homePresenter != null && homePresenter!!.presenter != null) {
                        homePresenter!!.presenter?.fetchLastTransactions()
                    }
                }
                mBinding.viewPager.currentItem = 2
            }

        })


        // The drawer fragment is looked up from the layout and registered with AppController. The
        // non-null cast throws if R.id.navigation_drawer is missing or holds another fragment
        // type.
        val drawerFragment = supportFragmentManager.findFragmentById(R.id.navigation_drawer)
        navigationDrawer = drawerFragment as NavigationDrawerFragment
        AppController.getInstance().setNavigationDrawer(navigationDrawer)
        // Set up the drawer.
        setDrawerListener(this)
        hideActionBar()
        mBinding.viewPager.currentItem = initialPosition
        mBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            // Moves the content panel along with the drawer so both slide together. In
            // right-to-left layouts the offset is negated, so a half-open drawer 600 px wide
            // shifts the panel by -300 instead of 300.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                val direction = resources.configuration.layoutDirection
                if (direction == android.util.LayoutDirection.RTL)
                    mBinding.leftPanel.translationX = -(slideOffset * drawerView.width)
                else
                    mBinding.leftPanel.translationX = slideOffset * drawerView.width
                mBinding.drawerLayout.bringChildToFront(drawerView)
                mBinding.drawerLayout.requestLayout()
            }

            override fun onDrawerClosed(drawerView: View) {
                supportInvalidateOptionsMenu()
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerOpened(drawerView: View) {
                supportInvalidateOptionsMenu()
            }

        })

        // Sets the first toolbar from the start page. Pages 0 and 1 map directly, page 2 is the
        // centre page with no action bar, and pager pages 3 and 4 take the titles of bar indexes 2
        // and 3.
        if (initialPosition == 0) {
            configureToolbar(initialPosition)
        } else if (initialPosition == 2) {
            mBinding.bottomNavigation.setCentreButtonIcon(R.drawable.ic_four_squares_selected)
            mBinding.bottomNavigation.setCentreButtonSelected()
            hideActionBar()

        } else if (initialPosition == 1) {
            configureToolbar(initialPosition)
        } else if (initialPosition == 3) {
            configureToolbar(initialPosition - 1)
        } else if (initialPosition == 4) {
            configureToolbar(initialPosition - 1)
        }

        // A "NAV" extra starting with "remittance" selects bar item 0.
        if (intent.extras != null)
            if (intent.extras!!.containsKey("NAV"))
                if (intent.extras!!.getString("NAV")!!.startsWith("remittance"))
                    mBinding.bottomNavigation.changeCurrentItem(0)
        // The "PB" extra picks the first tab by its prefix: "PB" and "TX" open transaction history
        // as bar index 2, "EX" opens exchange rate as index 1, and any other prefix changes
        // nothing.
        if (pbCode != null) {
            if (pbCode!!.startsWith("PB"))
                launchFeatureWithTab(ScreenId.tranx_history.name, 2)
            else if (pbCode!!.startsWith("TX"))
                launchFeatureWithTab(ScreenId.tranx_history.name, 2)
            else if (pbCode!!.startsWith("EX"))
                launchFeatureWithTab(ScreenId.exchange_rate.name, 1)
        }
        // A transition model from the intent sends the user to the remit page, where
        // handleFeatureResponse consumes it.
        if (transitionModel != null)
            launchFeatureWithTab(ScreenId.remit.name, 0)

        // Once the transaction prediction dialog is dismissed or marked not to pop, this decides
        // whether to show the birthday dialog and publishes the outcome on hotPointsLive. Every
        // path sets hotPointsLive, and it is set to popped only when the greeting is actually
        // shown. distinctUntilChanged stops a repeated state from running this again.
        AppController.getInstance().liveTransactionPredictionDialog.distinctUntilChanged().observe(this) { t: DialogState ->
            if (t == DialogState.dismissed || t == DialogState.not_to_pop) {

                if (AppSessionPrefs.initialize(this).profile != null) {
                    val userProfile = AppSessionPrefs.initialize(this).profile
                    if (userProfile!!.dateOfBirth != null) {
                        if (AppUtils.isBirthdayToday(userProfile.dateOfBirth)) {
                            if (AppSessionPrefs.initialize(this).isBirthdayShown == false) {
                                AppController.getInstance().hotPointsLive.value = DialogState.popped
                                AppSessionPrefs.initialize(this).setBirthdayShown(true)
                                DialogManager(this).showPicassoImageDialog()
                            } else AppController.getInstance().hotPointsLive.value = DialogState.not_to_pop
                        } else {
                            // On days other than the birthday the shown flag is reset, so the
                            // dialog appears again on the next birthday.
                            AppController.getInstance().hotPointsLive.value = DialogState.not_to_pop
                            AppSessionPrefs.initialize(this).setBirthdayShown(false)
                        }
                    } else {
                        AppController.getInstance().hotPointsLive.value = DialogState.not_to_pop
                    }
                } else AppController.getInstance().hotPointsLive.value = DialogState.not_to_pop
            }


        }
        // The right panel is shown while the floating menu is open, and tapping the panel closes
        // the menu.
        mBinding.fabMenu.setOnMenuButtonClickListener { v -> toggleFloatingMenu(v) }
        mBinding.rightPanel.setOnClickListener { v -> hideFloatingMenu(v) }

    }

    /**
     * Routes a hand-off from one module to another, using the names in the companion constants.
     * The pending params and the exchange-rate flag are reset on every call. module, and
     * targetModule wherever it is read, must be non-null or !! throws. The remittance page is
     * primed through applyTransition before bar item 0 is selected, and BeneficiaryFragment
     * through updateTransition before bar item 2 is selected.
     */
    override fun onNavigationSet(
        module: String?, targetModule: String?,
        transitionModel: TransitionModel?,
        param1: String?, param2: String?
    ) {
        this.transitionModel = transitionModel
        pendingParamOne = null
        pendingParamTwo = null
        exchangeRateNavigated = false
        if (module!! == REMIT_FEATURE) {
            if (targetModule!! == BENEFICIARY_LIST_FEATURE) {
                mBinding.bottomNavigation.changeCurrentItem(2)
            }
        } else if (module == TRANSACTION_HISTORY_FEATURE) {
            remitController!!.applyTransition(this.transitionModel, param1, param2)
            mBinding.bottomNavigation.changeCurrentItem(0)
        } else if (module == BENEFICIARY_LIST_FEATURE) {
            remitController!!.applyTransition(this.transitionModel, param1, param2)
            mBinding.bottomNavigation.changeCurrentItem(0)
        } else if (module == EXCHANGE_RATE_FEATURE) {
            if (targetModule!! == BENEFICIARY_LIST_FEATURE) {
                exchangeRateController!!.updateTransition(this.transitionModel)
                mBinding.bottomNavigation.changeCurrentItem(2)
            } else if (targetModule == REMIT_FEATURE) {
                // Only this hand-off records params for handleFeatureResponse. Each param is kept
                // only when it is non-null, and handleFeatureResponse needs both to be set.
                exchangeRateNavigated = true
                if (param2 != null) {
                    pendingParamTwo = param2
                }
                if (param1 != null) {
                    pendingParamOne = param1
                }
                remitController!!.applyTransition(this.transitionModel, param1, param2)
                mBinding.bottomNavigation.changeCurrentItem(0)
            }
        } else if (module == DASHBOARD_FEATURE) {
            if (targetModule!! == BENEFICIARY_LIST_FEATURE) {
                exchangeRateController!!.updateTransition(this.transitionModel)
                mBinding.bottomNavigation.changeCurrentItem(2)
            } else if (targetModule == REMIT_FEATURE) {
                remitController!!.applyTransition(this.transitionModel, param1, param2)
                mBinding.bottomNavigation.changeCurrentItem(0)
            } else if (targetModule == TRANSACTION_HISTORY_FEATURE) {
                mBinding.bottomNavigation.changeCurrentItem(2)
            } else if (targetModule == EXCHANGE_RATE_FEATURE) {
                mBinding.bottomNavigation.changeCurrentItem(1)
            }
        }
    }

    /**
     * When the activity is started again from a notification carrying "isFromNotification", this
     * logs the click and refetches predicted transactions.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.hasExtra("isFromNotification")) {
                AnalyticsTracker.trackNextTransactionPredNotificationClicked(this)
                mVm.fetchPredictedTransactions(true)
            }
        }
    }


    /**
     * Reapplies the toolbar for the start page. A pending debugMode reloads the app config unless
     * the presenter is already loading. Start page 2 gets the remittance details bar, and pages 3
     * and 4 use the titles of bar indexes 2 and 3. If the pager is on page 2, the centre selection
     * is restored and the action bar hidden again.
     */
    override fun onResume() {
        super.onResume()
        if (mVm != null && AppController.debugMode) {
            if (!mVm.isLoading) {
                mVm.loadAppConfig()
            }
        }
        if (initialPosition == 2) {
            showActionBar(mBinding.includedToolbar!!.toolbar, getString(R.string.remittance_details), false, true)
        } else if (initialPosition != 3 && initialPosition != 4) {
            configureToolbar(initialPosition)
        } else {
            configureToolbar(initialPosition - 1)
        }

        if (mBinding.viewPager.currentItem == 2) {
            mBinding.bottomNavigation.restoreCentreButtonSelection()
            hideActionBar()

        }
    }

    /**
     * Asks the server whether the user may open a feature, passing the progress dialog to the
     * request. On success, openFeatureScreen opens the matching screen. A SUCCESS response whose
     * detail is BLOCK_HANDLED is routed under the sqa_update_done name instead of the requested
     * one. Failures show a snackbar with the server message, or the general error text when that
     * message is empty.
     */
    fun launchFeature(feature: String) {
        UserPermsRequest(feature)
            .call(this, progressDialog, object : ApiClient.ResponseListener<JSONArray, ApiError> {

                override fun onError(apiError: ApiError?) {
                    if (!TextUtils.isEmpty(apiError!!.message))
                        AppUtils.showAlertSnackbar(
                            this@DashboardActivity,
                            apiError.message
                        )
                    else AppUtils.showAlertSnackbar(
                        this@DashboardActivity,
                        getString(R.string.error_general)
                    )
                }

                override fun onResponse(data: JSONArray?, responseData: ResponseData?) {
                    progressDialog!!.dismissDialogSafely()
                    val gson = Gson()
                    if (responseData != null && responseData.name == "SUCCESS") {
                        if (responseData.detail == "BLOCK_HANDLED") openFeatureScreen(ScreenId.sqa_update_done.name)
                        else
                            openFeatureScreen(feature)

                    } else if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getmMessage()))
                            AppUtils.showAlertSnackbar(
                                this@DashboardActivity,
                                getString(R.string.error_general)
                            )
                        else
                            AppUtils.showAlertSnackbar(
                                this@DashboardActivity,
                                responseData.getmMessage()
                            )

                    } else AppUtils.showAlertSnackbar(
                        this@DashboardActivity,
                        getString(R.string.error_general)
                    )
                }
            })
    }

    /**
     * Maps a ScreenId name to its screen; a name with no matching branch opens nothing. The
     * security question and secure image screens receive "reset" = "true", and the password screen
     * receives "ISCHANGE" = "true".
     */
    fun openFeatureScreen(feature: String) {
        if (feature == ScreenId.my_info_view.name) {
            ActivityNavigator.navigator.openMyInfo(this)
            return
        } else if (feature == ScreenId.placeorder.name) {
            ActivityNavigator.navigator.openOrderScreen(this)
            return
        } else if (feature == ScreenId.emp_details_update.name) {
            ActivityNavigator.navigator.openEmploymentDetails(this)
            return
        } else if (feature == ScreenId.sqa_update.name) {
            val bundle = Bundle()
            bundle.putString("reset", "true")
            val sqaIntent = Intent(this, SecurityQuestionActivity::class.java)
            sqaIntent.putExtras(bundle)
            startActivity(sqaIntent)
            return
        } else if (feature == ScreenId.update_secure_access_image.name) {
            val bundle = Bundle()
            bundle.putString("reset", "true")
            val sqaIntent = Intent(this, PhishingImageActivity::class.java)
            sqaIntent.putExtras(bundle)
            startActivity(sqaIntent)
            return
        } else if (feature == ScreenId.pswd_update.name) {
            val bundle = Bundle()
            bundle.putString("ISCHANGE", "true")
            ActivityNavigator.navigator.openPasswordUpdate(this, bundle)
            return
        } else if (feature == ScreenId.mobile_update.name) {
            ActivityNavigator.navigator.openMobileUpdate(this)
            return
        } else if (feature == ScreenId.email_update.name) {
            ActivityNavigator.navigator.openEmailUpdate(this)
            return
        }
        else if (feature == ScreenId.fingerprint_update.name) {
            ActivityNavigator.navigator.openFingerprintUpdate(this)
            return
        }

    }

    /**
     * Sends the same permission request as launchFeature, but a granted feature goes to
     * handleFeatureResponse together with the bar index to show.
     */
    fun launchFeatureWithTab(feature: String, position: Int) {
        UserPermsRequest(feature)
            .call(this, progressDialog, object : ApiClient.ResponseListener<JSONArray, ApiError> {

                override fun onError(apiError: ApiError?) {
                    if (!TextUtils.isEmpty(apiError!!.message))
                        AppUtils.showAlertSnackbar(
                            this@DashboardActivity,
                            apiError.message
                        )
                    else AppUtils.showAlertSnackbar(
                        this@DashboardActivity,
                        getString(R.string.error_general)
                    )
                }

                override fun onResponse(data: JSONArray?, responseData: ResponseData?) {
                    progressDialog!!.dismissDialogSafely()
                    val gson = Gson()
                    if (responseData != null && responseData.name == "SUCCESS") {

                        handleFeatureResponse(feature, position)
                    } else if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getmMessage()))
                            AppUtils.showAlertSnackbar(
                                this@DashboardActivity,
                                getString(R.string.error_general)
                            )
                        else
                            AppUtils.showAlertSnackbar(
                                this@DashboardActivity,
                                responseData.getmMessage()
                            )

                    } else AppUtils.showAlertSnackbar(
                        this@DashboardActivity,
                        getString(R.string.error_general)
                    )
                }
            })
    }

    /**
     * For remit, page 0 is shown only when something is pending, checked in this order: a
     * transition model, both hand-off params, or a non-zero remitStatus; whichever is used is then
     * cleared. With nothing pending, openRemittance is called instead, so a plain remittance tab
     * click with no hand-off never lands on page 0. Other tab names show their page, placeorder
     * shows page 0, and rate_alert opens the order screen.
     */
    fun handleFeatureResponse(feature: String, position: Int) {
        if (feature == ScreenId.remit.name) {
            if (transitionModel != null) {
                showTab(position)
                transitionModel = null
            } else if (pendingParamOne != null && pendingParamTwo != null) {
                showTab(position)
                pendingParamOne = null
                pendingParamTwo = null
            } else if (remitStatus != 0) {

                showTab(position)
                remitStatus = 0
            } else ActivityNavigator.navigator.openRemittance(this, null)


        } else if (feature == ScreenId.tranx_history.name) {
            showTab(position)
        } else if (feature == ScreenId.exchange_rate.name) {
            showTab(position)
        } else if (feature == ScreenId.bene_view.name) {
            showTab(position)
        } else if (feature == ScreenId.placeorder.name) {
            showTab(0)
        } else if (feature == ScreenId.rate_alert.name) {
            ActivityNavigator.navigator.openOrderScreen(this)
        }
    }


    /**
     * Converts a bar index to a pager index the same way navigateToTab does: 2 and 3 move one page
     * past the centre page, so showTab(2) shows page 3. Index 1 also refreshes the
     * ExchangeRateFragment. A pending debugMode is consumed as on the centre button, and the
     * toolbar title follows the bar index.
     */
    fun showTab(position: Int) {
        showActionBar()
        when (position) {

            0 -> {
                mBinding.viewPager.currentItem = position
            }
            1 -> {
                if (position == 1) {
                    if (transactionController != null) {
                        transactionController!!.refresh()
                    }
                }
                mBinding.viewPager.currentItem = position

            }
            2 -> {

                mBinding.viewPager.currentItem = position + 1
            }
            3 -> {

                mBinding.viewPager.currentItem = position + 1
            }
            else -> {

                mBinding.viewPager.currentItem = position
            }
        }
        mVm.toolbarColor.set(R.color.white)

        if (AppController.debugMode) {
            AppController.debugMode = false
            if (homePresenter != null && homePresenter!!.presenter != null) {
                homePresenter!!.presenter?.fetchLastTransactions()
            }
        }
        configureToolbar(position)
    }

    /**
     * Builds the five pages and adds them in pager order: RemittanceFragment,
     * ExchangeRateFragment, WhatsNewFragment, DashboardFragment, BeneficiaryFragment. This matches
     * the pager indexes used elsewhere: 0 and 1, the centre page 2, then 3 and 4 for bar items 2
     * and 3. The extras choose the remittance variant. beneId 5 with domAmount "100" and a loyalty
     * flag uses newInstanceWithCurrency with an empty type. beneId 5 with forAmount "50" and no
     * loyalty flag uses newInstanceForCountry with "REPT_TRNX". Otherwise the plain instance is
     * used with an empty type.
     */
    private fun initControllers() {

        if (beneficiaryId != 0 && !TextUtils.isEmpty(domAmount) && availLoyaltyPoints != null) {
            TrnxTypeState.getInstance().trnxType = ""
            remitController =
                RemittanceFragment.Factory.newInstanceWithCurrency(
                    this, beneficiaryId, domAmount, availLoyaltyPoints!!
                )
        } else if (beneficiaryId != 0 && !TextUtils.isEmpty(forAmount)) {
            TrnxTypeState.getInstance().trnxType = "REPT_TRNX"
            remitController =
                RemittanceFragment.Factory.newInstanceForCountry(
                    this,
                    beneficiaryId,
                    forAmount,
                    false,
                    countryName,
                    sourceOfIncomeId
                )
        } else {
            TrnxTypeState.getInstance().trnxType = ""
            remitController = RemittanceFragment.Factory.newInstance(this)
        }
        sideController = DashboardFragment.newInstance(this, pbCode)
        homePresenter = WhatsNewFragment.newInstance(this)
        exchangeRateController = BeneficiaryFragment.newInstance(this, this, false)
        transactionController = ExchangeRateFragment.newInstance(this)
        pagerItems.add(remitController!!)
        pagerItems.add(transactionController!!)
        pagerItems.add(homePresenter!!)
        pagerItems.add(sideController!!)
        pagerItems.add(exchangeRateController!!)
        // WhatsNewFragment is handed this activity through updateDrawerToggle.
        homePresenter!!.updateDrawerToggle(this)
    }

    /**
     * Subscribes to the stored push topics and the location topic
     */
    private fun subscribeToTopics() {
        // Each stored topic is subscribed with spaces removed and "_and" appended, so "Gold Rate"
        // becomes "GoldRate_and". A failure on one topic is caught, so the remaining topics are
        // still subscribed. The location topic only has its spaces removed and is outside the try.
        val notificationPrefs = NotificationPrefs(this)
        if (notificationPrefs.topicList != null) {
            val topics = notificationPrefs.topicList
            for (topic in topics!!) {
                try {
                    Log.d("NOTI:", topic)
                    HmsMessaging.getInstance(this).subscribe(topic.replace(" ", "") + "_and")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        if (notificationPrefs.locationTopic != null) {
            HmsMessaging.getInstance(this)
                .subscribe(notificationPrefs.locationTopic!!.replace(" ", ""))
        }
    }

    /**
     * Toggle floating menu
     */
    private fun toggleFloatingMenu(v: View) {
        // The right panel stays visible only while the menu is open; its click listener closes the
        // menu again.
        if (mBinding.fabMenu.isOpened) {
            mBinding.fabMenu.close(true)
            mBinding.rightPanel.visibility = View.GONE
        } else {
            mBinding.fabMenu.open(true)
            mBinding.rightPanel.visibility = View.VISIBLE
        }
    }

    /**
     * Hide floating menu
     */
    private fun hideFloatingMenu(v: View) {
        mBinding.fabMenu.close(true)
        mBinding.rightPanel?.visibility = View.GONE
    }


    /**
     * The drawer's logout clears AppController.firstLaunch and logs out with false, unlike the
     * back-button path, which passes true and logs analytics first.
     */
    private fun onLogoutConfirmed(v: View) {
        logoutDialog!!.dismissDialogSafely()
        AppController.firstLaunch = false
        AppSessionPrefs.initialize(this).logoutUser(false)
    }

    /**
     * Module names matched in onNavigationSet; the getters below expose them read-only.
     */
    companion object {

        private val REMIT_FEATURE = "remittance"
        private val TRANSACTION_HISTORY_FEATURE = "transactionHistory"
        private val BENEFICIARY_LIST_FEATURE = "beneficiaryList"
        private val EXCHANGE_RATE_FEATURE = "exchangeRate"
        private val PLACE_ORDER_FEATURE = "place_order"
        private val DASHBOARD_FEATURE = "dashboard"

        val remitFeature: String
            get() = REMIT_FEATURE

        val transactionHistoryFeature: String
            get() = TRANSACTION_HISTORY_FEATURE

        val beneficiaryFeature: String
            get() = BENEFICIARY_LIST_FEATURE

        val exchangeRateFeature: String
            get() = EXCHANGE_RATE_FEATURE

        val dashboardFeature: String
            get() = DASHBOARD_FEATURE
    }
}
