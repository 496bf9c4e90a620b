/*
 * Drives a dashboard screen: it picks a quick-action grid and its click handler from stored
 * preferences, fills observable fields that the data binding reads, and loads the recent
 * transactions, last-login details, cart counts, tutorial videos and lounge or loyalty state from
 * the server. Most loads are chained rather than run in parallel. The transaction reply triggers
 * the customer meta request, and dialog-state LiveData in AppController then releases pending
 * applications, the shopping cart, the FX cart and the cart badge one after another. Every
 * navigation first passes a feature-permission request, and only a SUCCESS status lets
 * navigateToFeatureCode or navigateBeneficiaryFlow open a screen. The promo pager, its dots and
 * the drawer listener are supplied by the host through setters after construction.
 */
package com.evvato.amxremit.dashboard

import app.pricing.LastTransactionAdapter
import app.common.AnalyticsEvents
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import shoppingcart.ShoppingCartRequest
import com.evvato.amxremit.ActivityNavigator
import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.apiclient.ApiClient
import com.evvato.amxremit.apiclient.ApiError
import com.evvato.amxremit.apiclient.ErrorType
import com.evvato.amxremit.apiclient.ResponseData
import com.evvato.amxremit.dashboard.model.GetTutorialVideoApiCall
import com.evvato.amxremit.dashboard.model.TagModel
import com.evvato.amxremit.dashboard.model.VideoTutorialListModel
import com.evvato.amxremit.interfaces.DashboardCallback
import com.evvato.amxremit.interfaces.OnErrorScreenCallback
import com.evvato.amxremit.interfaces.ViewModel
import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.model.OnlineApplicationModel
import com.evvato.amxremit.model.TransactionHistoryModel
import com.evvato.amxremit.model.TransitionModel
import com.evvato.amxremit.model.RefundTransactionDetailsModel
import com.google.gson.Gson
import request.UserMetaRequest as CustomerMetaRequest
import request.UserPermsRequest as FeatureCheckRequest
import request.PastYearTransactionRequest as LastYearSummaryRequest
import app.databinding.DashboardFragmentBinding3
import app.model.ErrorScreenPresenter
import forms.PendingFormSubmitRequest
import requests.ApplicationListRequest
import remit.request.TransactionHistoryRequest
import remit.request.PendingListRequest
import language.LanguageCodes
import app.common.LocaleUtils
import lounge.LoungeBannerRequest
import lounge.LoungeDetailsRequest
import lounge.RestaurantLinkRequest
import app.adapter.IconGridAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import promo.PromoSliderAdapter
import tracking.Tracker
import video.player.TutorialVideoItem
import app.login2.TagsRequest as TutorialTagsRequest
import app.login2.MediaByTagsRequest as TutorialVideosByTagRequest
import app.common.AppUtils
import app.common.DialogManager
import app.common.DialogState
import app.common.ScreenId
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import com.evvato.amxremit.apiclient.ApiRequestBase

/**
 * History rows call back into onRetry and onCardAction with their row position. The error screen's
 * retry reaches errorScreenCallback because the init block registers this object with the
 * presenter's view model.
 */
class DashboardController(
    val activity: BaseActivity,
    dashboardCallback: DashboardCallback,
    private val binding: DashboardFragmentBinding3
) : TransactionHistoryViewModel.RetryListener,
    TransactionHistoryViewModel.CardActionListener,
    OnErrorScreenCallback {

    /**
     * Assigned freshly in onCardAction before each error dialog. The dialog's button listeners
     * read this field when clicked, so they dismiss whichever DialogManager was assigned last.
     */
    private lateinit var mDialogHelper: DialogManager
    /**
     * Number of items in the remittance shopping cart, set by fetchShoppingCart. fetchFxCartCount
     * adds fxCartCount to it to get the total that reaches updateCartCount, so this value must be
     * set before that request replies.
     */
    var shoppingCartCount = 0
    var fxCartCount = 0
    /**
     * String form of the loungeDetails JSON object from the last successful fetchLoungeDetails.
     * While it is null, onLoungeInfoClick returns without navigating.
     */
    var loungeDetails: String? = null
    /**
     * First element of the restaurant-link reply. It is passed to the restaurant screen when a
     * restaurant deeplink is consumed.
     */
    var restaurantLink: String? = null
    /**
     * Created by createPageDots with one slot per tutorial page. updateDotSelection indexes it, so
     * it has to exist before the pager's page-change listener fires. fetchTutorialVideos makes
     * sure of this by building the dots before the slider.
     */
    private lateinit var dots: Array<ImageView?>
    /**
     * Number of promo pages, set by setupPromoSlider and 0 until then. autoScrollPage and the
     * promo click handlers wrap to page 0 when the next index equals this count.
     */
    private var pageCount = 0
    /**
     * Supplied by setupPromoPager. While it is null, the pager calls made with ?. do nothing,
     * whereas the promo click handlers dereference it with !!.
     */
    private var viewPager: ViewPager? = null
    /**
     * These three tag ids are filled by matching the code field of each tag in a tag reply. Both
     * fetchTutorialTags and searchTutorial overwrite them, and the values persist between calls.
     */
    var bannerId: String? = null
    var englishId: String? = null
    var arabicId: String? = null
    private var dotsContainer: LinearLayout? = null
    /**
     * Created on the first remit call to navigateBeneficiaryFlow and reused afterwards. Each later
     * remit call overwrites its beneId with the chosen beneficiary's idNo.
     */
    private var transitionModel: TransitionModel? = null
    private var drawerToggleListener: BaseActivity.DrawerToggleListener? = null
    /**
     * Filled by setMenuTitles and intersected with the server's tutorial titles in
     * showTutorialIndicators. Its order decides which matching icon is animated.
     */
    private val menuTitles = ArrayList<String>()
    /**
     * These labels are compared by exact string equality with menuTitles entries and with server
     * tutorial titles. Any change to the wording must match both, or the corresponding tutorial
     * icon stays hidden.
     */
    val repeatRemitLabel = "Repeat Remit"
    val sendMoneyLabel = "Send Money / Add Beneficiary"
    val payBillsLabel = "Pay Local Bills"
    val orderFxLabel = "Order Foreign Currency"
    val exchangeRateLabel = "Exchange Rate"
    val myTransactionsLabel = "My Transactions"
    /**
     * Row view models for the recent-transaction list. Each row's position equals its index here
     * and in historyItems. fetchLastTransactions clears this list when the request starts.
     */
    private val items = ArrayList<TransactionHistoryViewModel>()
    /**
     * Replaced with a new LastTransactionAdapter over items on every non-empty transaction reply.
     * onCardAction dereferences it with !!, so a card action only makes sense after that reply.
     */
    val historyAdapter = ObservableField<LastTransactionAdapter>()
    private val bannerVisible = ObservableField<Any>()
    val menuAdapter = ObservableField<IconGridAdapter>()
    val menuClickListener = ObservableField<AdapterView.OnItemClickListener>()
    private var recentList: List<Any> = ArrayList()
    /**
     * Parsed transactions in the same order as items. navigateToFeatureCode reads
     * historyItems[value] when a row's position comes back through onRetry, so index and row
     * position must stay aligned.
     */
    val historyItems = ArrayList<TransactionHistoryModel>()
    /** Active tutorials of the last tutorial reply, opened as a reel. */
    val pendingList = ArrayList<VideoTutorialListModel>()
    /** Pending refunds of the last summary, with their display lines at the same index. */
    val alertList = ArrayList<RefundTransactionDetailsModel>()
    val promoList = ArrayList<String>()
    val userName = ObservableField<String>()
    val lastSeenText = ObservableField<String>()
    /**
     * Holds a color resource id rather than a color value. The init block sets it to transparent.
     */
    val backgroundColorRes = ObservableField(0)
    val subtitleText = ObservableField<String>()
    val cartCountText = ObservableField<String>()
    val cartVisible = ObservableField(false)
    /**
     * Shared DialogManager that is handed to several .call requests. The response handlers dismiss
     * it, and its showLoaderDialog call is made only in fetchRestaurantLink.
     */
    private var loaderDialog: DialogManager? = null
    /**
     * Raw results of the last keyword search. loadVideosByKeyword clears and refills it, then
     * converts it into tutorialItems.
     */
    private val keywordVideoList = ArrayList<VideoTutorialListModel>()
    /**
     * Becomes true when at least one video matches both the banner tag and the language tag. It is
     * set to false when the reply reports failure or no video matches.
     */
    val tutorialsFound = ObservableField(false)
    private val errorShown = ObservableField(false)
    private val loadingShown = ObservableField(false)
    val loading = ObservableField(false)
    private val infoText = ObservableField<Any>()
    val errorVisible = ObservableField(false)
    private val noticeVisible = ObservableField(false)
    val errorMessage = ObservableField<String>()
    val summaryVisible = ObservableField(false)
    val loungeVisitsLeft = ObservableField<String>()
    /**
     * Lounge page address shown by the screen. The lounge details, lounge banner and
     * restaurant-link handlers each write it, so the handler that replies last decides the value.
     * Outside code reads it only through getLoungePageUrl as plain LiveData.
     */
    private val loungeUrl = MutableLiveData<String>()
    /**
     * Counts only the remittance shopping-cart list. cartCountText instead shows that count plus
     * the FX cart count, as computed in fetchFxCartCount.
     */
    val cartBadgeCount = ObservableField(0)
    val loungeLoading = ObservableField(false)
    val loungeAvailable = ObservableField(false)
    private var menuAdapterRef: IconGridAdapter? = null
    private val successStatus = "SUCCESS"
    val offersVisible = ObservableField(false)
    private val tutorialVideos = ArrayList<VideoTutorialListModel>()
    private val tutorialItems = ArrayList<TutorialVideoItem>()
    private val searchResults = ArrayList<Any>()
    /**
     * Read once from preferences in the init block. A null value, or the literal NONE, means no
     * preferred send option. SEND_MONEY and QUICK_SEND select the alternate grids and also write
     * the quick-send flag.
     */
    private var firstLoad = true
    private var defaultSendOption: String? = null
    /**
     * Created in the init block before fetchLastTransactions runs, because that method and its
     * callbacks dereference it with !!. Moving the fetch above this assignment would throw.
     */
    var errorScreenPresenter: ErrorScreenPresenter? = null
        private set
    /**
     * The constructor parameter of the same name shadows this property inside init, where it is
     * assigned explicitly. The navigation paths use it with !!.
     */
    var dashboardCallback: DashboardCallback? = null
        private set

    /**
     * Icons for the six-slot grid, paired index by index with a label array. The click listener's
     * when-branches use the same positions: 0 send, 1 quick remit, 2 bills, 3 transactions, 4
     * beneficiary, 5 FX order.
     */
    private val quickIcons = intArrayOf(
        R.drawable.ic_quick_send_icon_svg,
        R.drawable.ic_quick_remit,
        R.drawable.ic_menu_bene,
        R.drawable.ic_menu_trans,
        R.drawable.ic_menu_prestige,
        R.drawable.ic_menu_customer
    )
    /**
     * These resource strings are read while the properties initialise, which happens before the
     * init block's LocaleUtils.setLocale call. They therefore follow the resources as they were at
     * construction.
     */
    private val quickLabels = arrayOf(
        activity.resources.getString(R.string.new_lbl_send_money),
        activity.resources.getString(R.string.new_lbl_quick_remit),
        activity.resources.getString(R.string.new_lbl_pay_bills),
        activity.resources.getString(R.string.new_lbl_my_trnx),
        activity.resources.getString(R.string.label_add_bene_new_line),
        activity.resources.getString(R.string.new_lbl_fx_order)
    )
    private val quickSendIcons = intArrayOf(
        R.drawable.ic_quick_send_icon_svg,
        R.drawable.ic_quick_remit,
        R.drawable.ic_menu_bene,
        R.drawable.ic_menu_trans,
        R.drawable.ic_menu_prestige,
        R.drawable.ic_menu_customer
    )
    private val quickIconsAlt = intArrayOf(
        R.drawable.remittance,
        R.drawable.ic_quick_remit,
        R.drawable.pay_bill,
        R.drawable.ic_menu_trans,
        R.drawable.ic_menu_prestige,
        R.drawable.ic_menu_customer
    )
    private val quickLabelsAlt = arrayOf(
        activity.resources.getString(R.string.new_lbl_send_money),
        activity.resources.getString(R.string.new_lbl_quick_remit),
        activity.resources.getString(R.string.new_lbl_pay_bills),
        activity.resources.getString(R.string.new_lbl_my_trnx),
        activity.resources.getString(R.string.label_add_bene_new_line),
        activity.resources.getString(R.string.new_lbl_fx_order)
    )
    /**
     * The five-element arrays are used when FX ordering is disabled. The click listeners for that
     * case handle positions 0 to 4, where slot 2 goes to the exchange rate.
     */
    private val reducedIcons = intArrayOf(
        R.drawable.ic_quick_send_icon_svg,
        R.drawable.ic_quick_remit,
        R.drawable.pay_bill,
        R.drawable.ic_menu_trans,
        R.drawable.ic_menu_prestige
    )
    private val reducedLabels = arrayOf(
        activity.resources.getString(R.string.new_lbl_send_money),
        activity.resources.getString(R.string.new_lbl_quick_remit),
        activity.resources.getString(R.string.new_lbl_exch_rate),
        activity.resources.getString(R.string.new_lbl_my_trnx),
        activity.resources.getString(R.string.label_add_bene_new_line)
    )
    private val compactIcons = intArrayOf(
        R.drawable.ic_quick_send_icon_svg,
        R.drawable.ic_quick_remit,
        R.drawable.ic_menu_bene,
        R.drawable.ic_menu_trans,
        R.drawable.ic_menu_prestige
    )
    private val compactIconsAlt = intArrayOf(
        R.drawable.remittance,
        R.drawable.ic_quick_remit,
        R.drawable.ic_menu_bene,
        R.drawable.ic_menu_trans,
        R.drawable.ic_menu_prestige
    )
    private val compactLabels = arrayOf(
        activity.resources.getString(R.string.new_lbl_send_money),
        activity.resources.getString(R.string.new_lbl_quick_remit),
        activity.resources.getString(R.string.new_lbl_exch_rate),
        activity.resources.getString(R.string.new_lbl_my_trnx),
        activity.resources.getString(R.string.label_add_bene_new_line)
    )
    val lastYearTrnxCount = ObservableField<String>()
    val lastYearTrnxValue = ObservableField<String>()
    val savedAmount = ObservableField<String>()
    val hasTransactions = ObservableField(true)
    val fxOrderEnabled = ObservableField(true)
    val homeBannerVisible = ObservableField(false)
    val referFriendImage = ObservableField<Drawable>()
    private val loungeImage = ObservableField<Drawable>()

    /**
     * Runs in a fixed order. It chooses the grid and the click listener from the FX flag and the
     * send preference, sets the images and the offers flag, creates the error presenter, builds
     * the name and applies the locale. It then starts the transaction fetch, which chains into the
     * customer meta. It registers the dialog-state observers and loads the tutorials, and on the
     * first dashboard load only it either submits a pending form or waits for the refund dialog.
     */
    init {
        homeBannerVisible.set(AppSessionPrefs.initialize(activity).isHomeBannerEnabled())
        val fxEnabled = AppSessionPrefs.initialize(activity).isFxOrderEnabled()
        // The FX flag decides the grid here and the click-listener shape below. Both decisions
        // read fxOrderEnabled, so the two stay consistent.
        fxOrderEnabled.set(fxEnabled!!)
        try {
            // Any exception while reading the preference leaves defaultSendOption null. The checks
            // below then treat it like NONE.
            defaultSendOption = AppSessionPrefs.initialize(activity).getDefaultSendOption()
        } catch (e: Exception) {
        }
        // The menu layout depends on whether FX ordering is enabled and on the preferred send option
        if (fxOrderEnabled.get() == true) {
            // Kotlin's null-safe equals returns false for a null receiver, so the explicit null
            // check is what sends null to the default grid. Inside the branch, only SEND_MONEY and
            // QUICK_SEND assign an adapter.
            if (!defaultSendOption.equals("NONE") && defaultSendOption != null) {
                if (defaultSendOption.equals("SEND_MONEY")) {
                    // The choice is persisted. SEND_MONEY stores quick-send false and QUICK_SEND
                    // stores true, before any click happens.
                    AppSessionPrefs.initialize(activity).setQuickSend(false)
                    menuAdapterRef = IconGridAdapter(activity, quickIconsAlt, quickLabelsAlt)
                    menuAdapter.set(menuAdapterRef)
                } else if (defaultSendOption.equals("QUICK_SEND")) {
                    AppSessionPrefs.initialize(activity).setQuickSend(true)
                    menuAdapterRef = IconGridAdapter(activity, quickSendIcons, quickLabelsAlt)
                    menuAdapter.set(menuAdapterRef)
                }
            } else {
                menuAdapterRef = IconGridAdapter(activity, quickIcons, quickLabels)
                menuAdapter.set(menuAdapterRef)
            }
        } else {
            if (!defaultSendOption.equals("NONE") && defaultSendOption != null) {
                if (defaultSendOption.equals("SEND_MONEY")) {
                    AppSessionPrefs.initialize(activity).setQuickSend(false)
                    menuAdapterRef = IconGridAdapter(activity, compactIconsAlt, compactLabels)
                    menuAdapter.set(menuAdapterRef)
                } else if (defaultSendOption.equals("QUICK_SEND")) {
                    AppSessionPrefs.initialize(activity).setQuickSend(true)
                    menuAdapterRef = IconGridAdapter(activity, compactIcons, compactLabels)
                    menuAdapter.set(menuAdapterRef)
                }
            } else {
                menuAdapterRef = IconGridAdapter(activity, reducedIcons, reducedLabels)
                menuAdapter.set(menuAdapterRef)
            }
        }
        // AppController.isArabic is read here before this init block sets it from the language
        // preference further down. The images therefore follow the value it held when construction
        // started.
        if (AppController.isArabic) {
            referFriendImage.set(ContextCompat.getDrawable(activity, R.drawable.refer_friend_arabic))
            loungeImage.set(ContextCompat.getDrawable(activity, R.drawable.lounge_home_arabic))
        } else {
            referFriendImage.set(ContextCompat.getDrawable(activity, R.drawable.refer_friend_english))
            loungeImage.set(ContextCompat.getDrawable(activity, R.drawable.lounge_home))
        }
        if (AppSessionPrefs.initialize(activity).isOffersEnabled()) {
            offersVisible.set(true)
        } else {
            offersVisible.set(false)
        }
        // The presenter's view model gets this controller as its callback, so the presenter's
        // retry action comes back to errorScreenCallback.
        errorScreenPresenter = ErrorScreenPresenter(activity)
        errorScreenPresenter!!.viewModel.setCallback(this)
        // Builds the greeting from the stored profile. Empty parts and middle or last names equal
        // to the literal "null" are skipped. For first "abc", middle "null" and last "xyz", the
        // result is capitalizeWords("abc") + " " + capitalizeWords("xyz"). With no profile,
        // userName stays unset.
        val profile = AppSessionPrefs.initialize(activity).getProfile()
        val nameBuilder = StringBuilder()
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.firstName)) {
                nameBuilder.append(AppUtils.capitalizeWords(profile.firstName))
            }
            if (!TextUtils.isEmpty(profile.middleName) && !profile.middleName.equals("null")) {
                nameBuilder.append(" ")
                nameBuilder.append(AppUtils.capitalizeWords(profile.middleName))
            }
            if (!TextUtils.isEmpty(profile.lastName) && !profile.lastName.equals("null")) {
                nameBuilder.append(" ")
                nameBuilder.append(AppUtils.capitalizeWords(profile.lastName))
            }
            userName.set(nameBuilder.toString())
        }
        loaderDialog = DialogManager(activity)
        this.dashboardCallback = dashboardCallback
        backgroundColorRes.set(android.R.color.transparent)
        // The stored language preference sets the app locale and the global isArabic flag. Later
        // handlers use that flag to choose language tags and page variants.
        val isLanguageArabic = AppSessionPrefs.initialize(activity).isLanguageArabic()
        if (isLanguageArabic!!) {
            LocaleUtils.setLocale(Locale("ar", "KW"))
            AppController.isArabic = true
        } else {
            LocaleUtils.setLocale(Locale("en", "US"))
            AppController.isArabic = false
        }
        // The menu titles must be in place before the tutorial-title reply reaches
        // showTutorialIndicators. fetchLastTransactions starts the chain that ends in
        // fetchLastLoginInfo.
        setMenuTitles()
        fetchLastTransactions()
        // The listener has to match the grid chosen above: six positions when FX ordering is
        // enabled, five when it is not. Each branch uses the same preference test as the grid so
        // that positions line up.
        if (fxOrderEnabled.get() == true) {
            if (!defaultSendOption.equals("NONE") && defaultSendOption != null) {
                // With a stored preference, slot 0 leaves the quick-send flag as the init block
                // already wrote it. Slot 1 passes 100, which navigateToFeatureCode turns into
                // opening the remittance screen directly.
                menuClickListener.set(AdapterView.OnItemClickListener { _, _, position, _ ->
                    when (position) {
                        0 -> if (activity is DashboardActivity) {
                            checkFeatureAndNavigate(ScreenId.remit.name, -1)
                        }
                        1 -> if (activity is DashboardActivity) {
                            checkFeatureAndNavigate(ScreenId.remit.name, 100)
                        }
                        // Pay bills skips the feature check and opens directly with the profile's
                        // customer id. The language code comes from LanguageCodes.toServerCode and
                        // falls back to "EN" when no language is stored.
                        2 -> {
                            val profileForBills = AppSessionPrefs.initialize(activity).getProfile()!!
                            val customerId = profileForBills.customerId
                            val languageCode = if (AppSessionPrefs.initialize(activity).getLanguage() != null) {
                                LanguageCodes.toServerCode(AppSessionPrefs.initialize(activity).getLanguage()!!)
                            } else {
                                "EN"
                            }
                            ActivityNavigator.openPayBills(activity, customerId!!, languageCode)
                        }
                        3 -> if (activity is DashboardActivity) {
                            checkFeatureAndNavigate(ScreenId.tranx_history.name, -1)
                        }
                        4 -> openAddBeneficiaryMenu()
                        5 -> checkFeatureAndNavigate(ScreenId.fxorder.name, -1)
                    }
                })
            } else {
                // Without a preference, slot 0 first forces quick send on, so the remit feature
                // opens in quick-send mode.
                menuClickListener.set(AdapterView.OnItemClickListener { _, view, position, _ ->
                    when (position) {
                        0 -> {
                            AppSessionPrefs.initialize(activity).setQuickSend(true)
                            if (activity is DashboardActivity) {
                                checkFeatureAndNavigate(ScreenId.remit.name, -1)
                            }
                        }
                        1 -> if (activity is DashboardActivity) {
                            checkFeatureAndNavigate(ScreenId.remit.name, 100)
                        }
                        // In this grid slot 2 is pay bills.
                        2 -> onPayBillsClick(view)
                        3 -> if (activity is DashboardActivity) {
                            checkFeatureAndNavigate(ScreenId.tranx_history.name, -1)
                        }
                        4 -> openAddBeneficiaryMenu()
                        5 -> checkFeatureAndNavigate(ScreenId.fxorder.name, -1)
                    }
                })
            }
        } else if (!defaultSendOption.equals("NONE") && defaultSendOption != null) {
            menuClickListener.set(AdapterView.OnItemClickListener { _, _, position, _ ->
                when (position) {
                    0 -> if (activity is DashboardActivity) {
                        checkFeatureAndNavigate(ScreenId.remit.name, -1)
                    }
                    1 -> if (activity is DashboardActivity) {
                        checkFeatureAndNavigate(ScreenId.remit.name, 100)
                    }
                    2 -> if (activity is DashboardActivity) {
                        checkFeatureAndNavigate(ScreenId.exchange_rate.name, -1)
                    }
                    3 -> if (activity is DashboardActivity) {
                        checkFeatureAndNavigate(ScreenId.tranx_history.name, -1)
                    }
                    4 -> openAddBeneficiaryMenu()
                }
            })
        } else {
            menuClickListener.set(AdapterView.OnItemClickListener { _, _, position, _ ->
                when (position) {
                    0 -> {
                        AppSessionPrefs.initialize(activity).setQuickSend(true)
                        if (activity is DashboardActivity) {
                            checkFeatureAndNavigate(ScreenId.remit.name, -1)
                        }
                    }
                    1 -> if (activity is DashboardActivity) {
                        checkFeatureAndNavigate(ScreenId.remit.name, 100)
                    }
                    2 -> if (activity is DashboardActivity) {
                        checkFeatureAndNavigate(ScreenId.exchange_rate.name, -1)
                    }
                    3 -> if (activity is DashboardActivity) {
                        checkFeatureAndNavigate(ScreenId.tranx_history.name, -1)
                    }
                    4 -> openAddBeneficiaryMenu()
                }
            })
        }
        // Once the pending-application dialog is dismissed or marked not_to_pop, the shopping cart
        // is loaded. distinctUntilChanged stops a repeated identical state from reloading it.
        // fetchPendingApplications sets this state in every outcome.
        AppController.instance().livePendingApplicationDialog.distinctUntilChanged()
            .observe(activity) { state ->
                if (state.equals(DialogState.dismissed) || state.equals(DialogState.not_to_pop)) {
                    fetchShoppingCart()
                }
            }
        // Passing true loads the videos for the promo pager rather than the menu tutorial titles.
        fetchTutorialTags(true)
        // Runs only on the first dashboard load, and the flag is cleared so later controllers skip
        // this block. A stored pending-submit token is sent instead of registering the refund
        // observer, so on that path fetchPendingApplications is not triggered from here.
        if (AppController.instance().isFirstDashboardLoad) {
            AppController.instance().isFirstDashboardLoad = false
            val pendingToken = AppSessionPrefs.initialize(activity).getPendingSubmitToken()
            AnalyticsEvents.logDashboardOpened(activity)
            if (pendingToken != null && pendingToken.length > 0) {
                submitPendingForm(pendingToken)
            } else {
                // fetchLastLoginInfo and its birthday observer release this refund state, and the
                // release starts the pending-application check. That check in turn releases the
                // cart observer.
                AppController.instance().livePendingRefundNotificationDialog.distinctUntilChanged()
                    .observe(activity) { state ->
                        if (state.equals(DialogState.dismissed) || state.equals(DialogState.not_to_pop)) {
                            fetchPendingApplications()
                        }
                    }
            }
        }
    }

    /**
     * Moves to the next promo page and wraps around at the end. With pageCount 3 and the current
     * page 2, next becomes 3, which equals the count, so the pager returns to page 0.
     */
    private fun autoScrollPage() {
        val currentItem = viewPager?.currentItem
        var nextItem = currentItem!! + 1
        if (nextItem == pageCount) {
            nextItem = 0
        }
        viewPager?.setCurrentItem(nextItem, true)
    }

    /**
     * Maps each tutorial model to a player item in the same order. The item url is the model's url
     * appended to a view path on ApiRequestBase.SERVER_HOST_NAME.
     */
    fun convertTutorialList(videoTutorialList: ArrayList<VideoTutorialListModel>): ArrayList<TutorialVideoItem> {
        val result = ArrayList<TutorialVideoItem>()
        for (model in videoTutorialList) {
            val tutorialItem = TutorialVideoItem()
            tutorialItem.id = model._id
            tutorialItem.title = model.title
            tutorialItem.description = model.description
            tutorialItem.url = ApiRequestBase.SERVER_HOST_NAME + "/docs/pub/v2/view/" + model.url
            result.add(tutorialItem)
        }
        return result
    }

    /**
     * Loads videos for a banner tag and a language tag, and keeps a video only when its first two
     * tags are exactly that pair in either order. Errors are ignored, so the pager keeps its
     * previous content.
     */
    private fun fetchTutorialVideos(tagA: String, tagB: String) {
        TutorialVideosByTagRequest(tagA, tagB).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {}

            override fun onResponse(jsonResponse: JSONObject?, responseData: ResponseData?) {
                if (jsonResponse != null && jsonResponse.length() > 0) {
                    try {
                        val isSuccess = jsonResponse.getBoolean("success")
                        Log.d("SUCCB:", jsonResponse.toString())
                        if (!isSuccess) {
                            tutorialsFound.set(false)
                            return
                        }
                        val gson = Gson()
                        try {
                            val results = jsonResponse.getJSONArray("results")
                            // Clearing before the loop makes each reply replace the previous set
                            // instead of adding to it.
                            tutorialVideos.clear()
                            for (i in 0 until results.length()) {
                                try {
                                    val video = gson.fromJson(results.getJSONObject(i).toString(), VideoTutorialListModel::class.java)
                                    // && binds tighter than ||, so this reads (tag0 is A and tag1
                                    // is B) or (tag0 is B and tag1 is A). With tagA banner and
                                    // tagB ar, tags [ar, banner] match and [banner, en] do not.
                                    if ((video.tags[0] as TagModel)._id.equals(tagA)
                                        && (video.tags[1] as TagModel)._id.equals(tagB)
                                        || (video.tags[0] as TagModel)._id.equals(tagB)
                                        && (video.tags[1] as TagModel)._id.equals(tagA)
                                    ) {
                                        tutorialVideos.add(video)
                                    }
                                } catch (ex: JSONException) {
                                    ex.printStackTrace()
                                }
                            }
                            Log.d("SUCCB1:", tutorialVideos.size.toString())
                            // The dots are built before the slider so that the page listener added
                            // in setupPromoSlider finds a dots array of the right size.
                            if (tutorialVideos.size > 0) {
                                tutorialsFound.set(true)
                                createPageDots(tutorialVideos.size)
                                setupPromoSlider(tutorialVideos)
                            } else {
                                tutorialsFound.set(false)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } catch (ex: JSONException) {
                    }
                }
            }
        })
    }

    /**
     * Resolves the banner, Arabic and English tag ids from the tag list. loadVideos then picks
     * either the promo videos for the banner and language pair, or the menu tutorial titles for
     * the language alone.
     */
    private fun fetchTutorialTags(loadVideos: Boolean) {
        TutorialTagsRequest(true).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {}

            override fun onResponse(jsonResponse: JSONObject?, responseData: ResponseData?) {
                if (jsonResponse != null && jsonResponse.length() > 0) {
                    try {
                        val isSuccess = jsonResponse.getBoolean("success")
                        Log.d("SUCC:", jsonResponse.toString())
                        if (isSuccess) {
                            val results = jsonResponse.getJSONArray("results")
                            // Each entry is checked against all three codes. If the reply repeats
                            // a code, the last matching entry's id wins.
                            for (i in 0 until results.length()) {
                                if (results.getJSONObject(i).getString("code").equals("post_login_banner")) {
                                    bannerId = results.getJSONObject(i).getString("_id")
                                }
                                if (results.getJSONObject(i).getString("code").equals("ar")) {
                                    arabicId = results.getJSONObject(i).getString("_id")
                                }
                                if (results.getJSONObject(i).getString("code").equals("en")) {
                                    englishId = results.getJSONObject(i).getString("_id")
                                }
                            }
                            // Both branches run only after bannerId and arabicId are known. The
                            // English branch then reads englishId with !!.
                            if (bannerId != null && arabicId != null) {
                                if (AppController.isArabic) {
                                    if (loadVideos) {
                                        fetchTutorialVideos(bannerId!!, arabicId!!)
                                    } else {
                                        fetchTutorialTitles(arabicId!!)
                                    }
                                } else if (loadVideos) {
                                    fetchTutorialVideos(bannerId!!, englishId!!)
                                } else {
                                    fetchTutorialTitles(englishId!!)
                                }
                            }
                        }
                    } catch (ex: JSONException) {
                    }
                }
            }
        })
    }

    /**
     * Requests tutorials with an empty keyword for the language tag, and collects the titles of
     * videos whose isActive equals 1. When none qualify, the indicator icons keep their current
     * state.
     */
    private fun fetchTutorialTitles(langTag: String) {
        val profile = AppSessionPrefs.initialize(activity).getProfile()!!
        GetTutorialVideoApiCall("", profile.customerId, langTag)
            .call(activity, loaderDialog, object : ApiClient.ResponseListener<JSONObject, ApiError> {
                override fun onError(error: ApiError?) {}

                override fun onResponse(jsonResponse: JSONObject?, responseData: ResponseData?) {
                    if (jsonResponse != null && jsonResponse.length() > 0) {
                        try {
                            if (jsonResponse.getBoolean("success")) {
                                val results = jsonResponse.getJSONArray("results")
                                val titleList = ArrayList<String>()
                                val gson = Gson()
                                for (i in 0 until results.length()) {
                                    try {
                                        val video = gson.fromJson(results.getJSONObject(i).toString(), VideoTutorialListModel::class.java)
                                        val isActive = video.isActive
                                        if (isActive != null && isActive == 1) {
                                            titleList.add(video.title)
                                        }
                                    } catch (ex: JSONException) {
                                        ex.printStackTrace()
                                    }
                                }
                                if (titleList.size != 0) {
                                    showTutorialIndicators(titleList)
                                }
                            }
                        } catch (ex: JSONException) {
                        }
                    }
                }
            })
    }

    /**
     * Keeps only applications whose paymentType is PB or PK. The dialog appears only if at least
     * one is PK, and then it lists the PB entries as well. For [PB, PK] the dialog shows both, and
     * for [PB] the state becomes not_to_pop without a dialog.
     */
    private fun fetchPendingApplications() {
        PendingListRequest().execute(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                AppController.instance().livePendingApplicationDialog.value = DialogState.not_to_pop
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                val gson = Gson()
                if (response != null) {
                    // statusCode is compared as the string "200". Any other status, a null
                    // response or an error sets not_to_pop, so the cart observer still proceeds.
                    if (responseData != null && responseData.statusCode == "200") {
                        if (!responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")) {
                            val applications = ArrayList<OnlineApplicationModel>()
                            for (i in 0 until response.length()) {
                                val application = gson.fromJson(response.getJSONObject(i).toString(), OnlineApplicationModel::class.java)
                                if (application.paymentType.equals("PB") || application.paymentType.equals("PK")) {
                                    applications.add(application)
                                }
                            }
                            var hasPkApplication = false
                            for (application in applications) {
                                if (application.paymentType == "PK") {
                                    hasPkApplication = true
                                }
                            }
                            if (hasPkApplication) {
                                AppController.instance().livePendingApplicationDialog.value = DialogState.popped
                                DialogManager(activity).showPendingApplicationsDialog(applications)
                            } else {
                                AppController.instance().livePendingApplicationDialog.value = DialogState.not_to_pop
                            }
                        } else {
                            AppController.instance().livePendingApplicationDialog.value = DialogState.not_to_pop
                        }
                    } else {
                        AppController.instance().livePendingApplicationDialog.value = DialogState.not_to_pop
                    }
                } else {
                    AppController.instance().livePendingApplicationDialog.value = DialogState.not_to_pop
                }
            }
        })
    }

    /**
     * Fetches customer meta. It fills the last-seen text, stores the last transaction's country
     * and currency ids in preferences, and hands the refund-dialog release to the birthday-dialog
     * state. Every failure path sets the refund state to not_to_pop so the dialog chain continues.
     */
    private fun fetchLastLoginInfo() {
        CustomerMetaRequest(activity).fetchMeta(activity, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            // The error screen is reset and then given code 6 for NO_CONNECTION_ERROR and code 9
            // for SERVER_ERROR or an empty message. Any other error shows the server's message.
            override fun onError(error: ApiError) {
                AppController.instance().livePendingRefundNotificationDialog.value = DialogState.not_to_pop
                errorScreenPresenter!!.hide()
                if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    errorScreenPresenter!!.showErrorCodeWithMessage(6, "")
                } else if (!TextUtils.isEmpty(error.message)) {
                    if (error.errorType == ErrorType.SERVER_ERROR) {
                        errorScreenPresenter!!.showErrorCodeWithMessage(9, "")
                    } else {
                        errorScreenPresenter!!.showError(error.message, true)
                    }
                } else {
                    errorScreenPresenter!!.showErrorCodeWithMessage(9, "")
                }
            }

            override fun onResponse(jsonObject: JSONObject?, responseData: ResponseData?) {
                if (jsonObject != null) {
                    if (jsonObject.has("info")) {
                        val info = jsonObject.getJSONObject("info")
                        var lastLogin: String? = null
                        val infoObj = if (info != null) jsonObject.optJSONObject("info") else null
                        if (infoObj!!.getString("lastLoginTime") != null) {
                            lastLogin = infoObj.optString("lastLoginTime")
                        }
                        // The default locale's layout direction picks the English sentence or the
                        // right-to-left template. Both use the same formatted date and time.
                        val isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
                        // The text is left unchanged when the time is empty or equals the literal
                        // "null".
                        if (lastLogin != null && !TextUtils.isEmpty(lastLogin) && !lastLogin.equals("null")) {
                            if (isLtr) {
                                lastSeenText.set("Last Seen on " + AppUtils.formatDdMmmYy(lastLogin) + " at " + AppUtils.formatHourMinute(lastLogin))
                            } else {
                                lastSeenText.set(
                                    " \u0622\u062e\u0631 \u062f\u062e\u0648\u0644 \u0644\u0644\u0645\u0648\u0642\u0639  \u0643\u0627\u0646 \u0628\u062a\u0627\u0631\u064a\u062e \u202a"
                                            + AppUtils.formatDdMmmYy(lastLogin)
                                            + "\n\u202c  \u0641\u0649 \u062a\u0645\u0627\u0645 \u0627\u0644\u0633\u0627\u0639\u0629  "
                                            + AppUtils.formatHourMinute(lastLogin)
                                )
                            }
                        }
                    }
                    try {
                        // getString throws when either id key is missing. The catch then skips the
                        // birthday observer registration as well as the remaining stores.
                        if (!jsonObject.isNull("custLastTrnxDetails")) {
                            if (jsonObject.getJSONObject("custLastTrnxDetails").getString("lastTrnxCountryId") != null) {
                                AppSessionPrefs.initialize(activity)
                                    .setLastTrnxCountryId(jsonObject.getJSONObject("custLastTrnxDetails").getString("lastTrnxCountryId"))
                            }
                            if (jsonObject.getJSONObject("custLastTrnxDetails").getString("lastTrnxCurrencyId") != null) {
                                AppSessionPrefs.initialize(activity)
                                    .setLastTrnxCurrencyId(jsonObject.getJSONObject("custLastTrnxDetails").getString("lastTrnxCurrencyId"))
                            }
                        }
                        // A new observer is registered on every successful meta reply. When the
                        // birthday dialog is dismissed or skipped, the refund-notification state
                        // is released.
                        AppController.instance().liveBirthdayWishesDialog.distinctUntilChanged()
                            .observe(activity) { dialogState ->
                                if (dialogState.equals(DialogState.dismissed) || dialogState.equals(DialogState.not_to_pop)) {
                                    AppController.instance().livePendingRefundNotificationDialog.value = DialogState.not_to_pop
                                }
                            }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else if (responseData != null) {
                    if (responseData.getmMessage() != null && responseData.messageKey != null
                        && !responseData.getmMessage().equals("") && !responseData.getmMessage().equals("null")
                    ) {
                        AppUtils.showAlertSnackbar(activity, responseData.getmMessage())
                    } else {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    }
                    AppController.instance().livePendingRefundNotificationDialog.value = DialogState.not_to_pop
                } else {
                    AppController.instance().livePendingRefundNotificationDialog.value = DialogState.not_to_pop
                }
            }
        })
    }

    /**
     * Submits the form stored under a token at login. The token is cleared as soon as either
     * callback runs, so a later first load does not resubmit it. The loader belongs to this call
     * only.
     */
    private fun submitPendingForm(token: String) {
        val dialogManager = DialogManager(activity)
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading))
        PendingFormSubmitRequest(token).execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                AppSessionPrefs.initialize(activity).setPendingSubmitToken(null)
                dialogManager.dismissDialogSafely()
                if (!TextUtils.isEmpty(error?.message)) {
                    val message = error?.message
                    if (message != null) {
                        AppUtils.showAlertSnackbar(activity, message)
                    }
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(jsonObject: JSONObject?, responseData: ResponseData?) {
                AppSessionPrefs.initialize(activity).setPendingSubmitToken(null)
                dialogManager.dismissDialogSafely()
                // On SUCCESS the server message appears in a one-button dialog whose click
                // listener is empty. Other statuses show the message, or the general error when
                // the message is empty.
                if (responseData != null && responseData.status.equals("SUCCESS")) {
                    AppUtils.showOneButtonDialog(activity, responseData.getmMessage() ?: "", activity.getString(R.string.btn_ok), View.OnClickListener { })
                } else if (responseData != null) {
                    if (TextUtils.isEmpty(responseData.getmMessage())) {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    } else {
                        AppUtils.showAlertSnackbar(activity, responseData.getmMessage())
                    }
                }
            }
        })
    }

    /**
     * Routes after a successful feature check, based on the feature code and a value. For remit,
     * 100 opens the remittance screen, -2 opens the cart, -1 opens remit from the dashboard, and
     * any other value is a history row index. For fxorder, -100 opens the cart and anything else
     * opens the FX order screen.
     */
    private fun navigateToFeatureCode(code: String, value: Int) {
        if (code.equals(ScreenId.fxorder.name)) {
            if (value == -100) {
                val cartBundle = Bundle()
                cartBundle.putString("fromActivity", "REMITTANCE")
                ActivityNavigator.openMyCart(activity, cartBundle)
            } else {
                ActivityNavigator.openFxOrder(activity, null)
            }
        } else if (code.equals(ScreenId.exchange_rate.name)) {
            dashboardCallback!!.onNavigationSet(
                DashboardActivity.dashboardFeature, DashboardActivity.exchangeRateFeature, null, null, null
            )
        } else if (code.equals(ScreenId.remit.name)) {
            if (value == 100) {
                ActivityNavigator.openRemittance(activity)
            } else if (value != -2) {
                if (value != -1) {
                    // A non-negative value selects historyItems[value], and its beneficiary id is
                    // passed in a TransitionModel. When there is no history, nothing happens.
                    if (historyItems.size > 0) {
                        val historyItem = historyItems[value]
                        val transition = TransitionModel()
                        transition.beneId = historyItem.beneId
                        dashboardCallback!!.onNavigationSet(
                            DashboardActivity.transactionHistoryFeature, DashboardActivity.remitFeature, transition, null, null
                        )
                    }
                } else {
                    dashboardCallback!!.onNavigationSet(
                        DashboardActivity.dashboardFeature, DashboardActivity.remitFeature, null, null, null
                    )
                }
            } else {
                val cartBundle = Bundle()
                cartBundle.putString("fromActivity", "REMITTANCE")
                ActivityNavigator.openMyCart(activity, cartBundle)
            }
        } else if (!code.equals(ScreenId.bene_view.name)) {
            if (code.equals(ScreenId.tranx_history.name)) {
                ActivityNavigator.openTransactionList(activity, null)
            } else if (code.equals(ScreenId.placeorder.name)) {
                ActivityNavigator.openPlaceOrderList(activity)
            } else if (code.equals(ScreenId.rate_alert.name)) {
                dashboardCallback!!.onNavigationSet(
                    DashboardActivity.dashboardFeature, DashboardActivity.remitFeature, null, null, null
                )
            }
        }
    }

    /**
     * For bene_update without a beneficiary, it opens one of the two add-beneficiary screens
     * depending on fromBeneSelect. For remit it opens remittance for the beneficiary's idNo, so
     * bene must be non-null on that path. Any other code does nothing.
     */
    fun navigateBeneficiaryFlow(
        code: String,
        navigateRemit: Boolean,
        bene: BeneficiaryModel?,
        fromBeneSelect: Boolean,
        addBeneFromBottom: Boolean,
        payBillsBeneId: String
    ) {
        if (code == ScreenId.bene_update.name && bene == null) {
            if (fromBeneSelect) {
                ActivityNavigator.openAddBeneficiary(activity)
            } else {
                ActivityNavigator.openAddBeneficiaryFromContext(activity)
            }
        } else if (code == ScreenId.remit.name) {
            if (transitionModel == null) {
                transitionModel = TransitionModel()
            }
            val currentTransition = transitionModel
            if (currentTransition != null) {
                currentTransition.beneId = bene!!.idNo
            }
            ActivityNavigator.openRemittanceForBeneficiary(activity, bene!!.idNo, addBeneFromBottom, payBillsBeneId)
        }
    }

    /**
     * Same gate as checkFeatureAndNavigate, but with its own loader, and on success it continues
     * into the beneficiary flow. Any status other than SUCCESS shows the server message or a
     * general error.
     */
    private fun openBeneficiaryFeature(
        code: String,
        forceUpdate: Boolean,
        bene: BeneficiaryModel?,
        fromBeneSelect: Boolean,
        addBeneFromBottom: Boolean,
        payBillsBeneId: String
    ) {
        val loader = DialogManager(activity)
        loader.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        FeatureCheckRequest(code).call(activity, loader, object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                loader.dismissDialogSafely()
                if (!TextUtils.isEmpty(error?.message)) {
                    AppUtils.showAlertSnackbar(activity, error!!.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                loader.dismissDialogSafely()
                if (responseData != null && responseData.status == "SUCCESS") {
                    navigateBeneficiaryFlow(code, forceUpdate, bene, fromBeneSelect, addBeneFromBottom, payBillsBeneId)
                } else if (responseData != null && !TextUtils.isEmpty(responseData.getmMessage())) {
                    AppUtils.showAlertSnackbar(activity, responseData.getmMessage())
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }
        })
    }

    /**
     * Marks the dot at index as selected and all the others as unselected. An index outside the
     * array leaves every dot unselected.
     */
    private fun updateDotSelection(index: Int) {
        for (i in dots.indices) {
            val drawableId = if (i == index) R.drawable.page_indicator_selected else R.drawable.page_indicator_unselected
            val dot = dots[i]
            dot?.setImageDrawable(ContextCompat.getDrawable(activity, drawableId))
        }
    }

    /**
     * Replaces the dots array and the container's views with count new dots. The margins are given
     * in pixels, 8 on each side, and the first dot starts as selected.
     */
    private fun createPageDots(count: Int) {
        dots = arrayOfNulls(count)
        dotsContainer?.removeAllViews()
        for (i in 0 until count) {
            val dot = ImageView(activity)
            dot.setImageDrawable(ContextCompat.getDrawable(dot.context, R.drawable.page_indicator_unselected))
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(8, 0, 8, 0)
            dotsContainer?.addView(dot, params)
            dots[i] = dot
        }
        updateDotSelection(0)
    }

    /**
     * Shows the yearly summary from cached preferences. It is hidden only when all three cached
     * values equal "null"; otherwise each value shows a grouped number or "-". With count "12.0",
     * value "null" and saved "", the summary is visible, the count is formatted from 12.0, and the
     * other two show "-".
     */
    fun updateLastYearSummary() {
        val prefs = AppSessionPrefs.initialize(activity)
        if (prefs.getLastYearNoOfTrnx().equals("null") && prefs.getLastYearTrnxValue().equals("null")
            && prefs.getLastYearAmountSaved().equals("null")
        ) {
            summaryVisible.set(false)
        } else {
            summaryVisible.set(true)
            if (!AppSessionPrefs.initialize(activity).getLastYearNoOfTrnx().equals("")
                && !AppSessionPrefs.initialize(activity).getLastYearNoOfTrnx().equals("null")
            ) {
                lastYearTrnxCount.set(AppUtils.formatGrouped(AppSessionPrefs.initialize(activity).getLastYearNoOfTrnx().toDouble()))
            } else {
                lastYearTrnxCount.set("-")
            }
            if (!AppSessionPrefs.initialize(activity).getLastYearTrnxValue().equals("")
                && !AppSessionPrefs.initialize(activity).getLastYearTrnxValue().equals("null")
            ) {
                lastYearTrnxValue.set(AppUtils.formatGrouped(AppSessionPrefs.initialize(activity).getLastYearTrnxValue().toDouble()))
            } else {
                lastYearTrnxValue.set("-")
            }
            if (!AppSessionPrefs.initialize(activity).getLastYearAmountSaved().equals("")
                && !AppSessionPrefs.initialize(activity).getLastYearAmountSaved().equals("null")
            ) {
                savedAmount.set(AppUtils.formatGrouped(AppSessionPrefs.initialize(activity).getLastYearAmountSaved().toDouble()))
            } else {
                savedAmount.set("-")
            }
        }
    }

    /**
     * Shows an icon only for a menu title the server also returned. INVISIBLE keeps each icon's
     * space in the layout. intersect keeps menuTitles order, so server titles [Pay Local Bills,
     * Repeat Remit] give [Repeat Remit, Pay Local Bills]: both icons show and Repeat Remit
     * animates.
     */
    fun showTutorialIndicators(resultsList: List<String>) {
        val list = menuTitles.intersect(resultsList).toList()
        binding.repeatRemitTutorialIcon.visibility = if (list.contains(repeatRemitLabel)) View.VISIBLE else View.INVISIBLE
        binding.repeatRemitTutorialIcon.isClickable = list.contains(repeatRemitLabel)
        binding.sendMoneyTutorialIcon.visibility = if (list.contains(sendMoneyLabel)) View.VISIBLE else View.INVISIBLE
        binding.sendMoneyTutorialIcon.isClickable = list.contains(sendMoneyLabel)
        binding.payBillsTutorialIcon.visibility = if (list.contains(payBillsLabel)) View.VISIBLE else View.INVISIBLE
        binding.payBillsTutorialIcon.isClickable = list.contains(payBillsLabel)
        binding.fxOrderTutorialIcon.visibility = if (list.contains(orderFxLabel)) View.VISIBLE else View.INVISIBLE
        binding.fxOrderTutorialIcon.isClickable = list.contains(orderFxLabel)
        binding.exchangeRateTutorialIcon.visibility = if (list.contains(exchangeRateLabel)) View.VISIBLE else View.INVISIBLE
        binding.exchangeRateTutorialIcon.isClickable = list.contains(exchangeRateLabel)
        binding.myTransactionsTutorialIcon.visibility = if (list.contains(myTransactionsLabel)) View.VISIBLE else View.INVISIBLE
        binding.myTransactionsTutorialIcon.isClickable = list.contains(myTransactionsLabel)
        if (!list.isEmpty()) {
            // Only the first matching tutorial entry is animated
            val firstTitle = list.first()
            if (firstTitle == repeatRemitLabel) {
                binding.repeatRemitTutorialIcon.playAnimation()
            } else if (firstTitle == sendMoneyLabel) {
                binding.sendMoneyTutorialIcon.playAnimation()
            } else if (firstTitle == payBillsLabel) {
                binding.payBillsTutorialIcon.playAnimation()
            } else if (firstTitle == orderFxLabel) {
                binding.fxOrderTutorialIcon.playAnimation()
            } else if (firstTitle == exchangeRateLabel) {
                binding.exchangeRateTutorialIcon.playAnimation()
            } else if (firstTitle == myTransactionsLabel) {
                binding.myTransactionsTutorialIcon.playAnimation()
            }
        }
    }

    /**
     * The list is cleared first, so repeated calls do not duplicate titles. add_bene has no
     * indicator icon in showTutorialIndicators.
     */
    fun setMenuTitles() {
        menuTitles.clear()
        menuTitles.add("Repeat Remit")
        menuTitles.add("Send Money / Add Beneficiary")
        menuTitles.add("Pay Local Bills")
        menuTitles.add("Order Foreign Currency")
        menuTitles.add("Exchange Rate")
        menuTitles.add("My Transactions")
        menuTitles.add("add_bene")
    }

    /**
     * Repeats the tag lookup of fetchTutorialTags and then searches by keyword under the current
     * language's tag. Failures are silent.
     */
    fun searchTutorial(keyword: String) {
        TutorialTagsRequest(true).fetch(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {}

            override fun onResponse(jsonResponse: JSONObject?, responseData: ResponseData?) {
                if (jsonResponse != null && jsonResponse.length() > 0) {
                    try {
                        if (jsonResponse.getBoolean("success")) {
                            val results = jsonResponse.getJSONArray("results")
                            for (i in 0 until results.length()) {
                                if (results.getJSONObject(i).getString("code").equals("post_login_banner")) {
                                    bannerId = results.getJSONObject(i).getString("_id")
                                }
                                if (results.getJSONObject(i).getString("code").equals("ar")) {
                                    arabicId = results.getJSONObject(i).getString("_id")
                                }
                                if (results.getJSONObject(i).getString("code").equals("en")) {
                                    englishId = results.getJSONObject(i).getString("_id")
                                }
                            }
                            if (bannerId != null && arabicId != null) {
                                if (AppController.isArabic) {
                                    loadVideosByKeyword(keyword, arabicId!!)
                                } else {
                                    loadVideosByKeyword(keyword, englishId!!)
                                }
                            }
                        }
                    } catch (ex: JSONException) {
                    }
                }
            }
        })
    }

    /**
     * Shows the shared loader and loads the restaurant link. On a non-empty SUCCESS reply it
     * stores the first element, points the lounge page at the prestige page in the current
     * language and marks the lounge available.
     */
    fun fetchRestaurantLink() {
        loaderDialog?.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        RestaurantLinkRequest().call(activity, loaderDialog, object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                loaderDialog?.dismissDialogSafely()
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                loaderDialog!!.dismissDialogSafely()
                if (responseData != null && responseData.status.equals("SUCCESS") && response != null && response.length() > 0) {
                    restaurantLink = response.get(0).toString()
                    if (AppController.isArabic) {
                        loungeUrl.value = ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/lounge_access/prestige/prestige-club.html?lang=ar"
                    } else {
                        loungeUrl.value = ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/lounge_access/prestige/prestige-club.html"
                    }
                    loungeAvailable.set(true)
                    // A pending restaurant deeplink is consumed, meaning both deeplink fields are
                    // cleared, whether or not the restaurant offer is enabled. The restaurant
                    // screen opens only when it is enabled and a link was stored.
                    if (AppController.instance().deeplinkpage != null) {
                        val deeplink = AppController.instance().deeplinkpage
                        if (deeplink.contains("redirect=restaurant")) {
                            AppController.instance().deeplinkActive = false
                            AppController.instance().deeplinkpage = null
                            if (AppSessionPrefs.initialize(activity).isRestaurantOfferEnabled()) {
                                val link = restaurantLink
                                if (link != null) {
                                    ActivityNavigator.openRestaurant(activity, link)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Requests the last five transactions. It first sets loading, resets the error screen to code
     * 4 and clears the row view models. Both the error and the response path end in
     * fetchLastLoginInfo, so the dialog chain starts either way.
     */
    fun fetchLastTransactions() {
        val gson = Gson()
        loading.set(true)
        errorScreenPresenter!!.hide()
        errorScreenPresenter!!.showErrorCodeWithMessage(4, "")
        items.clear()
        TransactionHistoryRequest(5).execute(object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                errorScreenPresenter!!.hide()
                error!!
                // Each error sets both the error screen code and the inline errorVisible and
                // errorMessage fields. The cases are no connection, a server error, another error
                // carrying a message, and an empty message.
                if (error.errorType.equals(ErrorType.NO_CONNECTION_ERROR)) {
                    errorScreenPresenter!!.showErrorCodeWithMessage(6, "")
                    errorVisible.set(true)
                    errorMessage.set(activity.getString(R.string.error_no_internet_connection))
                } else if (!TextUtils.isEmpty(error.message)) {
                    if (error.errorType == ErrorType.SERVER_ERROR) {
                        errorScreenPresenter!!.showErrorCodeWithMessage(9, "")
                        errorVisible.set(true)
                        errorMessage.set(activity.getString(R.string.error_server))
                    } else {
                        errorScreenPresenter!!.showError(error.message, true)
                        errorVisible.set(true)
                        errorMessage.set(error.message)
                    }
                } else {
                    errorScreenPresenter!!.showErrorCodeWithMessage(9, "")
                    errorVisible.set(true)
                    errorMessage.set(activity.getString(R.string.error_server))
                }
                fetchLastLoginInfo()
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                // The cached summary is shown first. fetchLastYearSummary is what refreshes those
                // cached values.
                updateLastYearSummary()
                loading.set(false)
                historyItems.clear()
                if (response != null && response.length() > 0) {
                    // At most five recent transactions are shown
                    if (response.length() > 5) {
                        // Each row's position equals its loop index, and this position is what
                        // onRetry and onCardAction later receive. With eight items, rows 0 to 4
                        // are built and the rest are dropped.
                        var position = 0
                        for (i in 0 until 5) {
                            val item = response.optJSONObject(i)
                            val history = gson.fromJson(item.toString(), TransactionHistoryModel::class.java)
                            items.add(
                                TransactionHistoryViewModel(activity, history, this@DashboardController, this@DashboardController, false, position)
                            )
                            position++
                            historyItems.add(history)
                        }
                    } else {
                        var position = 0
                        for (i in 0 until response.length()) {
                            val item = response.optJSONObject(i)
                            val history = gson.fromJson(item.toString(), TransactionHistoryModel::class.java)
                            items.add(
                                TransactionHistoryViewModel(activity, history, this@DashboardController, this@DashboardController, false, position)
                            )
                            position++
                            historyItems.add(history)
                        }
                    }
                    historyAdapter.set(LastTransactionAdapter(items))
                    historyAdapter.get()!!.notifyDataSetChanged()
                } else if (responseData != null && responseData.messageKey != null
                    && responseData.messageKey.equals("TRANSACTION_HISTORY_NOT_FOUND")
                ) {
                    hasTransactions.set(false)
                } else if (responseData != null && responseData.messageKey != null
                    && responseData.messageKey.equals("BENEFICIARY_LIST_NOT_FOUND")
                ) {
                    errorVisible.set(true)
                    errorMessage.set(activity.getString(R.string.error_no_fav_bene))
                }
                fetchLastLoginInfo()
            }
        })
    }

    /**
     * Counts the FX cart entries and adds them to the shopping-cart count set earlier by
     * fetchShoppingCart. With 2 cart items and 3 FX entries, updateCartCount(5) is called. Other
     * replies release the cart state to not_to_pop.
     */
    fun fetchFxCartCount() {
        ApplicationListRequest().execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                AppController.instance().cart.value = DialogState.not_to_pop
            }

            override fun onResponse(jsonObject: JSONObject?, responseData: ResponseData?) {
                try {
                    if (jsonObject != null && responseData != null && responseData.status == "SUCCESS") {
                        val total: Int
                        if (!jsonObject.isNull("shoppingCartDetails")) {
                            fxCartCount = jsonObject.getJSONArray("shoppingCartDetails").length()
                            total = shoppingCartCount + fxCartCount
                        } else {
                            fxCartCount = 0
                            total = shoppingCartCount + 0
                        }
                        updateCartCount(total)
                    } else {
                        AppController.instance().cart.value = DialogState.not_to_pop
                        // The general error appears only when the server message is empty. A reply
                        // with a non-empty message shows nothing.
                        if (responseData != null && TextUtils.isEmpty(responseData.getmMessage())) {
                            AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                        }
                    }
                } catch (ex: Exception) {
                    AppController.instance().cart.value = DialogState.not_to_pop
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * Sets the badge to the shopping-cart list size and records it, then chains to
     * fetchFxCartCount for the combined total. A null list releases the cart state without calling
     * updateCartCount.
     */
    fun fetchShoppingCart() {
        ShoppingCartRequest().execute(object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError) {
                AppController.instance().cart.value = DialogState.not_to_pop
            }

            override fun onResponse(jsonObject: JSONObject?, responseData: ResponseData?) {
                if (jsonObject != null && jsonObject.length() > 0) {
                    cartBadgeCount.set(0)
                    if (!jsonObject.isNull("shoppingCartList")) {
                        cartBadgeCount.set(jsonObject.getJSONArray("shoppingCartList").length())
                        shoppingCartCount = jsonObject.getJSONArray("shoppingCartList").length()
                        fetchFxCartCount()
                    } else {
                        AppController.instance().cart.value = DialogState.not_to_pop
                    }
                } else if (responseData != null && responseData.messageKey != null
                    && responseData.messageKey.equals("BENEFICIARY_LIST_NOT_FOUND")
                ) {
                    AppController.instance().cart.value = DialogState.not_to_pop
                    errorVisible.set(true)
                    errorMessage.set(activity.getString(R.string.error_no_fav_bene))
                } else {
                    AppController.instance().cart.value = DialogState.not_to_pop
                }
            }
        })
    }

    /**
     * Both add-beneficiary handlers differ only in fromBeneSelect, which decides between the two
     * add screens in navigateBeneficiaryFlow.
     */
    fun onAddBeneficiaryClick(view: View?) {
        AnalyticsEvents.logAddBeneficiaryClicked(activity)
        openBeneficiaryFeature(ScreenId.bene_update.name, false, null, false, false, "")
    }

    fun onAddBeneficiaryFromListClick(view: View?) {
        AnalyticsEvents.logAddBeneficiaryFromListClicked(activity)
        openBeneficiaryFeature(ScreenId.bene_update.name, false, null, true, false, "")
    }

    /**
     * Inactive customers get the verification dialog. For active customers, -2 makes
     * navigateToFeatureCode open the cart with REMITTANCE as its origin.
     */
    fun onMyCartClick(view: View) {
        if (ActivityNavigator.isCustomerActive(activity)) {
            AnalyticsEvents.logMyCartClicked(activity)
            checkFeatureAndNavigate(ScreenId.remit.name, -2)
        } else {
            AnalyticsEvents.logCustomerInactive(activity)
            DialogManager(activity).showVerificationDialog()
        }
    }

    fun onExchangeRateClick(view: View) {
        if (activity is DashboardActivity) {
            checkFeatureAndNavigate(ScreenId.exchange_rate.name, -1)
        }
    }

    fun onFxOrderClick(view: View) {
        checkFeatureAndNavigate(ScreenId.fxorder.name, -1)
    }

    /**
     * Same wrap-around step as autoScrollPage, with the page count from setupPromoSlider.
     */
    fun onPromoArrowClick(view: View?) {
        val nextItem = viewPager!!.currentItem + 1
        val targetItem = if (nextItem == pageCount) 0 else nextItem
        viewPager!!.setCurrentItem(targetItem, true)
    }

    fun onTransactionHistoryClick(view: View) {
        if (activity is DashboardActivity) {
            checkFeatureAndNavigate(ScreenId.tranx_history.name, -1)
        }
    }

    fun onReferFriendClick(view: View) {
        AnalyticsEvents.logReferFriendClicked(activity)
        ActivityNavigator.openReferFriend(activity)
    }

    fun onSummaryClick(view: View?) {}

    /**
     * The history row position is passed as the navigation value, which opens remit for that row's
     * beneficiary.
     */
    override fun onRetry(position: Int) {
        checkFeatureAndNavigate(ScreenId.remit.name, position)
    }

    /**
     * Opens pay bills with the stored customer id and server language code, defaulting to "EN". It
     * does nothing when the customer id is null.
     */
    fun onPayBillsClick(view: View) {
        val profile = AppSessionPrefs.initialize(activity).getProfile()!!
        val languageCode = AppSessionPrefs.initialize(activity).getLanguage()?.let { LanguageCodes.toServerCode(it) } ?: "EN"
        if (profile.customerId != null) {
            val customerId = profile.customerId
            ActivityNavigator.openPayBills(activity, customerId!!, languageCode)
        }
    }

    /**
     * Walks all rows. The tapped row toggles its details with a slide animation only when
     * beneficiaryErrorStatus is non-null and empty; otherwise an error dialog explains why. Every
     * other row that has details open is collapsed, so at most one row stays expanded after the
     * call.
     */
    override fun onCardAction(position: Int) {
        var index = 0
        for (model in items) {
            if (index == position) {
                val isTransactionItem = model is TransactionHistoryViewModel
                val item = if (isTransactionItem) model as TransactionHistoryViewModel else null
                if (item != null && item.transaction != null && item.transaction.beneficiaryErrorStatus != null
                    && item.transaction.beneficiaryErrorStatus.size == 0
                ) {
                    if (isTransactionItem) {
                        val transactionItem = model as TransactionHistoryViewModel
                        if (transactionItem.detailsVisible.get()!!) {
                            val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
                            transactionItem.slideAnimation.set(animation)
                            transactionItem.detailsVisible.set(false)
                        } else {
                            val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_left)
                            transactionItem.slideAnimation.set(animation)
                            transactionItem.detailsVisible.set(true)
                        }
                        items[index] = model
                    }
                } else {
                    // Throws if the tapped item is not a TransactionHistoryViewModel.
                    item!!
                    // A null error list also reaches this dialog, with the missing-information
                    // message. Any error whose code equals BLACK_LISTED_CUSTOMER, ignoring case,
                    // switches the message to the blacklisted one.
                    var isBlacklisted = false
                    if (item.transaction.beneficiaryErrorStatus != null) {
                        for (errorStatus in item.transaction.beneficiaryErrorStatus) {
                            if (errorStatus.errorCode.equals("BLACK_LISTED_CUSTOMER", true)) {
                                isBlacklisted = true
                            }
                        }
                    }
                    var message = activity.getString(R.string.error_bene_info_missing)
                    if (isBlacklisted) {
                        message = activity.getString(R.string.error_bene_blacklisted)
                    }
                    mDialogHelper = DialogManager(activity)
                    mDialogHelper.showErrorDialog(
                        activity.getString(R.string.label_error), message, activity.getString(R.string.btn_ok),
                        View.OnClickListener { mDialogHelper.dismissDialogSafely() },
                        View.OnClickListener { mDialogHelper.dismissDialogSafely() }
                    )
                }
            } else if (model is TransactionHistoryViewModel) {
                if (model.detailsVisible.get()!!) {
                    val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right)
                    model.slideAnimation.set(animation)
                    model.detailsVisible.set(false)
                    items[index] = model
                }
            }
            index++
        }
        // Posted to the UI thread so the list redraws the animation and visibility changes.
        activity.runOnUiThread { historyAdapter.get()!!.notifyDataSetChanged() }
    }

    fun onLoungeInfoClick(view: View) {
        ActivityNavigator.openLounge(activity, loungeDetails ?: return)
    }

    /**
     * Loads lounge details. A pending exchrate deeplink is consumed first, whatever the status. A
     * visitLeft of "0", or null details, marks the customer basic and falls through to
     * fetchLoungeBanner. Any other count sets the prestige page, and a previous GTB status is
     * upgraded once to Prestige.
     */
    fun fetchLoungeDetails() {
        loungeLoading.set(true)
        LoungeDetailsRequest().call(activity, loaderDialog, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                loungeLoading.set(false)
            }

            override fun onResponse(jsonObject: JSONObject?, responseData: ResponseData?) {
                loaderDialog!!.dismissDialogSafely()
                loungeLoading.set(false)
                if (AppController.instance().deeplinkpage != null) {
                    val deeplink = AppController.instance().deeplinkpage
                    if (deeplink.contains("redirect=exchrate")) {
                        AppController.instance().deeplinkActive = false
                        AppController.instance().deeplinkpage = null
                        dashboardCallback!!.onNavigationSet(
                            DashboardActivity.dashboardFeature, DashboardActivity.exchangeRateFeature, null, null, null
                        )
                    }
                }
                if (responseData != null && responseData.status.equals("SUCCESS")) {
                    jsonObject!!
                    Log.d("LOUNGE:", jsonObject.getString("loungeDetails"))
                    if (!jsonObject.getString("loungeDetails").equals("null")) {
                        val lounge = jsonObject.getJSONObject("loungeDetails")
                        if (lounge != null) {
                            Log.d("LOUNGE1:", lounge.getString("visitLeft"))
                            loungeVisitsLeft.set(lounge.getString("visitLeft"))
                            // visitLeft is compared as text, so only the exact string "0" counts
                            // as no visits left.
                            if (lounge.getString("visitLeft") == "0") {
                                loungeAvailable.set(false)
                                Tracker.setCustomAttribute(activity, "Customer Loyalty Status", "Basic")
                                fetchLoungeBanner()
                            } else {
                                if (AppController.isArabic) {
                                    loungeUrl.value = ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/lounge_access/prestige/prestige-club.html?lang=ar"
                                } else {
                                    loungeUrl.value = ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/lounge_access/prestige/prestige-club.html"
                                }
                                loungeAvailable.set(true)
                                Tracker.setCustomAttribute(activity, "Customer Loyalty Status", "Prestige")
                                if (AppController.instance().loyaltyStatus == "GTB") {
                                    AppController.instance().loyaltyStatus = "Prestige"
                                    AnalyticsEvents.logPrestigeUpgrade(activity)
                                }
                                // A lounge deeplink is consumed and opens the lounge. A restaurant
                                // deeplink opens the lounge restaurant but stays pending. Any
                                // other deeplink is cleared without navigating.
                                if (AppController.instance().deeplinkpage != null) {
                                    val deeplink = AppController.instance().deeplinkpage
                                    if (deeplink.contains("redirect=lounge")) {
                                        AppController.instance().deeplinkActive = false
                                        AppController.instance().deeplinkpage = null
                                        ActivityNavigator.openLounge(activity, lounge.toString())
                                    } else {
                                        val restaurantDeeplink = AppController.instance().deeplinkpage
                                        if (restaurantDeeplink.contains("redirect=restaurant")) {
                                            ActivityNavigator.openLoungeRestaurant(activity, lounge.toString())
                                        } else {
                                            AppController.instance().deeplinkActive = false
                                            AppController.instance().deeplinkpage = null
                                        }
                                    }
                                }
                            }
                            loungeDetails = lounge.toString()
                        }
                    } else {
                        loungeAvailable.set(false)
                        fetchLoungeBanner()
                    }
                }
            }
        })
    }

    fun onQuickRemitClick(view: View) {
        if (ActivityNavigator.isCustomerActive(activity)) {
            if (activity is DashboardActivity) {
                checkFeatureAndNavigate(ScreenId.remit.name, 100)
            }
        } else {
            AnalyticsEvents.logCustomerInactive(activity)
            DialogManager(activity).showVerificationDialog()
        }
    }

    /**
     * The second step of the loyalty chain. When displayBanner is true, it points the lounge page
     * at the target-progress page and sets status GTB, which fetchLoungeDetails later upgrades.
     * Otherwise it marks the customer basic and, if the restaurant offer is enabled, continues to
     * fetchRestaurantLink.
     */
    fun fetchLoungeBanner() {
        loungeLoading.set(true)
        LoungeBannerRequest().call(activity, loaderDialog, object : ApiClient.ResponseListener<JSONObject, ApiError> {
            override fun onError(error: ApiError?) {
                loungeLoading.set(false)
            }

            override fun onResponse(jsonObject: JSONObject?, responseData: ResponseData?) {
                loaderDialog!!.dismissDialogSafely()
                loungeLoading.set(false)
                if (responseData != null && responseData.status.equals("SUCCESS")) {
                    jsonObject!!
                    Log.d("LOUNGEBANNER1:", jsonObject.getString("displayBanner"))
                    if (jsonObject.getBoolean("displayBanner")) {
                        // The query puts targetTransactionCount under transaction and
                        // targetSumOfTransaction under count. Targets of 5 and 1000 yield
                        // transaction=5&count=1000.
                        loungeUrl.value = (ApiRequestBase.SERVER_HOST_NAME + "/static/owa-content/lounge_access/kwt_en.html?transaction="
                                + jsonObject.getInt("targetTransactionCount") + "&count="
                                + jsonObject.getInt("targetSumOfTransaction"))
                        loungeAvailable.set(true)
                        AppController.instance().loyaltyStatus = "GTB"
                        AnalyticsEvents.logAspirationalPrestige(activity)
                        Tracker.setCustomAttribute(activity, "Customer Loyalty Status", "Aspirational Prestige")
                    } else {
                        Tracker.setCustomAttribute(activity, "Customer Loyalty Status", "Basic")
                        if (AppSessionPrefs.initialize(activity).isRestaurantOfferEnabled()) {
                            fetchRestaurantLink()
                        }
                    }
                }
            }
        })
    }

    fun reloadTransactions() {
        fetchLastTransactions()
    }

    fun onPromoImageClick(view: View?) {
        val nextItem = viewPager!!.currentItem + 1
        val targetItem = if (nextItem == pageCount) 0 else nextItem
        viewPager!!.setCurrentItem(targetItem, true)
    }

    /** The error screen's retry asks for the customer meta again. */
    override fun errorScreenCallback(code: Int) {
        fetchLastLoginInfo()
    }

    /**
     * Quick send is forced on only when no send preference is stored, so a stored SEND_MONEY
     * choice is kept.
     */
    fun onSendMoneyClick(view: View) {
        if (ActivityNavigator.isCustomerActive(activity)) {
            if (defaultSendOption.equals("NONE") || defaultSendOption == null) {
                AppSessionPrefs.initialize(activity).setQuickSend(true)
            }
            if (activity is DashboardActivity) {
                checkFeatureAndNavigate(ScreenId.remit.name, -1)
            }
        } else {
            AnalyticsEvents.logCustomerInactive(activity)
            DialogManager(activity).showVerificationDialog()
        }
    }

    /**
     * setDrawerToggleListener must have been called first, because the listener is dereferenced
     * with !!.
     */
    fun onMenuClick(view: View) {
        drawerToggleListener!!.onDrawerToggle()
    }

    fun onNotificationsClick(view: View) {
        ActivityNavigator.openNotifications(activity)
    }

    fun openAddBeneficiaryMenu() {
        // The beneficiary flow opens directly only when the app host contains "omn"
        if ("https://app-kwt.remit-app.example".contains("omn")) {
            openBeneficiaryFeature(ScreenId.bene_update.name, false, null, false, false, "")
        } else {
            AnalyticsEvents.logAddBeneficiaryMenuClicked(activity)
        }
    }

    /**
     * Loads last year's totals for the stored customer and writes each present value both to its
     * field and to preferences, which updateLastYearSummary reads later. A count of 12 displays
     * the grouped 12.0 and is stored as "12.0". The saved-amount key is read exactly as
     * latYearAmountsaved.
     */
    fun fetchLastYearSummary() {
        if (AppSessionPrefs.initialize(activity).getProfile() != null) {
            val profile = AppSessionPrefs.initialize(activity).getProfile()!!
            if (profile.customerId != null) {
                val customerId = profile.customerId
                LastYearSummaryRequest(customerId, AppSessionPrefs.initialize(activity).getCustomerReference())
                    .call(activity, loaderDialog, object : ApiClient.ResponseListener<JSONObject, ApiError> {
                        override fun onError(error: ApiError?) {}

                        override fun onResponse(jsonObject: JSONObject?, responseData: ResponseData?) {
                            loaderDialog!!.dismissDialogSafely()
                            if (responseData != null && responseData.status != null && responseData.status.equals("SUCCESS")) {
                                if (jsonObject != null && jsonObject.has("lastYearTrnxValue")
                                    && !jsonObject.get("lastYearTrnxValue").toString().equals("null")
                                ) {
                                    lastYearTrnxValue.set(AppUtils.formatGrouped(jsonObject.getDouble("lastYearTrnxValue")))
                                    AppSessionPrefs.initialize(activity)
                                        .setLastYearTrnxValue(jsonObject.getDouble("lastYearTrnxValue").toString())
                                }
                                if (jsonObject != null && jsonObject.has("lastYearNoOfTrnx")
                                    && !jsonObject.get("lastYearNoOfTrnx").toString().equals("null")
                                ) {
                                    lastYearTrnxCount.set(AppUtils.formatGrouped(jsonObject.getInt("lastYearNoOfTrnx").toDouble()))
                                    AppSessionPrefs.initialize(activity)
                                        .setLastYearNoOfTrnx(jsonObject.getDouble("lastYearNoOfTrnx").toString())
                                }
                                if (jsonObject != null && jsonObject.has("latYearAmountsaved")
                                    && !jsonObject.get("latYearAmountsaved").toString().equals("null")
                                ) {
                                    savedAmount.set(AppUtils.formatGrouped(jsonObject.getDouble("latYearAmountsaved")))
                                    AppSessionPrefs.initialize(activity)
                                        .setLastYearAmountSaved(jsonObject.getDouble("latYearAmountsaved").toString())
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * The permission gate for navigation. It sends the feature code with the shared loader, and
     * only a SUCCESS status reaches navigateToFeatureCode. Other statuses show the server message
     * or a general error.
     */
    fun checkFeatureAndNavigate(feature: String, value: Int) {
        FeatureCheckRequest(feature).call(activity, loaderDialog, object : ApiClient.ResponseListener<JSONArray, ApiError> {
            override fun onError(error: ApiError?) {
                error!!
                if (!TextUtils.isEmpty(error.message)) {
                    AppUtils.showAlertSnackbar(activity, error.message)
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }

            override fun onResponse(response: JSONArray?, responseData: ResponseData?) {
                loaderDialog!!.dismissDialogSafely()
                if (responseData != null && responseData.status != null && responseData.status.equals("SUCCESS")) {
                    navigateToFeatureCode(feature, value)
                } else if (responseData != null) {
                    if (TextUtils.isEmpty(responseData.getmMessage())) {
                        AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                    } else {
                        AppUtils.showAlertSnackbar(activity, responseData.getmMessage())
                    }
                } else {
                    AppUtils.showAlertSnackbar(activity, activity.getString(R.string.error_general))
                }
            }
        })
    }

    fun setDrawerToggleListener(drawerToggleListener: BaseActivity.DrawerToggleListener) {
        this.drawerToggleListener = drawerToggleListener
    }

    /**
     * Searches tutorials by keyword with its own loader, then replaces both keywordVideoList and
     * tutorialItems with the converted results. Failures leave both lists as they were.
     */
    fun loadVideosByKeyword(keyword: String, langtag: String) {
        val loader = DialogManager(activity)
        loader.showLoaderDialog(activity.resources.getString(R.string.label_loading))
        val profile = AppSessionPrefs.initialize(activity).getProfile()!!
        GetTutorialVideoApiCall(keyword, profile.customerId, langtag)
            .call(activity, loader, object : ApiClient.ResponseListener<JSONObject, ApiError> {
                override fun onError(error: ApiError?) {
                    loader.dismissDialogSafely()
                }

                override fun onResponse(jsonResponse: JSONObject?, responseData: ResponseData?) {
                    loader.dismissDialogSafely()
                    if (jsonResponse != null && jsonResponse.length() > 0) {
                        try {
                            if (jsonResponse.getBoolean("success")) {
                                val results = jsonResponse.getJSONArray("results")
                                val gson = Gson()
                                keywordVideoList.clear()
                                for (i in 0 until results.length()) {
                                    keywordVideoList.add(
                                        gson.fromJson(results.getJSONObject(i).toString(), VideoTutorialListModel::class.java)
                                    )
                                }
                                tutorialItems.clear()
                                tutorialItems.addAll(convertTutorialList(keywordVideoList))
                            }
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Exposes the private MutableLiveData as read-only LiveData, so only this controller can set
     * the lounge page.
     */
    fun getLoungePageUrl(): LiveData<String> {
        return loungeUrl
    }

    /**
     * Must be called before the tutorial videos reply. Otherwise createPageDots and
     * setupPromoSlider find no container or pager and only build the dots array.
     */
    fun setupPromoPager(viewPager: ViewPager, pagerDts: LinearLayout) {
        this.viewPager = viewPager
        dotsContainer = pagerDts
    }

    /**
     * Installs a new adapter over the given videos, records the page count and adds a page
     * listener that moves the selected dot. It then starts a new Timer on each call.
     */
    fun setupPromoSlider(mArtworkModelArrayPromoList: ArrayList<VideoTutorialListModel>) {
        val adapter: PagerAdapter = PromoSliderAdapter(activity, mArtworkModelArrayPromoList)
        viewPager?.adapter = adapter
        adapter.notifyDataSetChanged()
        pageCount = mArtworkModelArrayPromoList.size
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                updateDotSelection(position)
            }
        })
        // TimerTask runs on the Timer's own background thread, so each tick posts autoScrollPage
        // to the main looper, where the ViewPager may be changed.
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { autoScrollPage() }
        // Advance the promo pager every 12 seconds on the main thread
        Timer().schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, 12000L, 12000L)
    }

    /**
     * A count of 0 hides the badge, releases the cart state and clears the reminder flag. A
     * positive count shows the number and opens the reminder dialog only when the reminder flag is
     * set and the customer is active; otherwise it releases the state. With 3 and both conditions
     * true, the state becomes popped.
     */
    fun updateCartCount(count: Int) {
        if (count == 0) {
            cartVisible.set(false)
        } else {
            cartVisible.set(true)
            cartCountText.set(count.toString())
        }
        if (count > 0) {
            if (AppController.instance().showCartReminder) {
                if (ActivityNavigator.isCustomerActive(activity)) {
                    AppController.instance().cart.value = DialogState.popped
                    DialogManager(activity).showCartReminderDialog(this, count)
                } else {
                    AppController.instance().cart.value = DialogState.not_to_pop
                }
            } else {
                AppController.instance().cart.value = DialogState.not_to_pop
            }
        } else {
            AppController.instance().cart.value = DialogState.not_to_pop
            AppController.instance().showCartReminder = false
        }
    }
}
