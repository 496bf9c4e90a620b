/*
 * Holds direct references to the views of one dashboard layout, plus a single bindable
 * DashboardController variable, on top of the androidx data binding base class. A subclass passes
 * every view into the constructor, which stores each in a public final field so callers reach
 * views without lookups. The controller is set through the abstract setDashboard and read back
 * through getDashboard, which returns whatever the protected field holds.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.dashboard.DashboardController;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Abstract, so it cannot be instantiated itself; only a subclass that implements setDashboard can
 * be.
 */
public abstract class DashboardFragmentBinding3 extends ViewDataBinding {
    /**
     * Each view field is public and final: it is set once in the constructor and never replaced,
     * so a caller may keep the reference for the binding's lifetime.
     */
    public final LinearLayout containerLayout;
    public final CustomImageView backIcon;
    public final CustomImageView profileIcon;
    public final CustomImageView notificationIcon;
    public final CustomImageView menuIcon;
    public final CustomImageView searchIcon;
    public final CustomImageView walletIcon;
    public final CustomImageView sendIcon;
    public final CustomImageView requestIcon;
    public final CustomImageView exchangeIcon;
    public final CustomImageView rateIcon;
    /**
     * helpIcon is typed AppCompatImageView rather than CustomImageView like the other icons, so
     * only AppCompatImageView methods are available on it without a cast.
     */
    public final AppCompatImageView helpIcon;
    public final CustomImageView closeIcon;
    public final CustomTextView titleText;
    public final ConstraintLayout headerLayout;
    public final WebView webView;
    public final ConstraintLayout bannerLayout;
    public final CustomImageView bannerIcon;
    public final LinearLayout tabLayout;
    /**
     * pagerNew is a classic androidx ViewPager, so its pages come from a PagerAdapter, not a
     * RecyclerView adapter.
     */
    public final ViewPager pagerNew;
    public final ProgressBar loadingBar;
    public final RelativeLayout emptyLayout;
    public final CustomTextView balanceText;
    public final CustomTextView amountText;
    public final CustomTextView currencyText;
    public final CustomTextView rateText;
    public final CustomTextView feeText;
    public final CustomTextView totalText;
    public final CustomTextView nameText;
    public final CustomTextView countryText;
    public final CustomTextView dateText;
    public final CustomTextView statusText;
    public final CustomTextView referenceText;
    public final CustomTextView messageText;
    public final CustomTextView noteText;
    public final CustomTextView titleLabel;
    public final CustomTextView subtitleText;
    public final CustomTextView buttonText;
    public final CustomImageView arrowIcon;
    public final CustomTextView footerText;
    public final ConstraintLayout cardLayout;
    public final NestedScrollView scrollView;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout actionLayout;
    public final View divider;
    public final ConstraintLayout promoLayout;
    /**
     * successAnimation and the six tutorial icons below are LottieAnimationView instances, so they
     * are started, stopped and looped through the Lottie API.
     */
    public final LottieAnimationView successAnimation;
    public final ConstraintLayout offerLayout;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * MotionLayout is a ConstraintLayout subclass that animates between constraint sets; callers
     * drive its transitions directly on this reference.
     */
    public final MotionLayout motionLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final RelativeLayout sheetLayout;
    public final RelativeLayout dialogLayout;
    public final LottieAnimationView exchangeRateTutorialIcon;
    public final LottieAnimationView fxOrderTutorialIcon;
    public final LottieAnimationView myTransactionsTutorialIcon;
    public final LottieAnimationView payBillsTutorialIcon;
    public final LottieAnimationView repeatRemitTutorialIcon;
    public final LottieAnimationView sendMoneyTutorialIcon;
    public final ConstraintLayout extraLayout;
    public final WebView helpWebView;
    /**
     * Declared with the fully qualified android.widget.LinearLayout, which is the same class as
     * the imported LinearLayout used by containerLayout and tabLayout.
     */
    public final android.widget.LinearLayout pagerDots;
    @Bindable
    protected DashboardController dashboard;

    /**
     * Parameters arrive in the same order as the fields. Many share a type, for example the many
     * CustomTextView ones, so a subclass that passes two of them in swapped order still compiles
     * but puts text in the wrong view. _localFieldCount goes straight to the base class, which
     * sizes its tracking of observable variables from it.
     */
    protected DashboardFragmentBinding3(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout containerLayout,
            CustomImageView backIcon, CustomImageView profileIcon,
            CustomImageView notificationIcon, CustomImageView menuIcon,
            CustomImageView searchIcon, CustomImageView walletIcon,
            CustomImageView sendIcon, CustomImageView requestIcon,
            CustomImageView exchangeIcon, CustomImageView rateIcon,
            AppCompatImageView helpIcon, CustomImageView closeIcon,
            CustomTextView titleText, ConstraintLayout headerLayout,
            WebView webView, ConstraintLayout bannerLayout,
            CustomImageView bannerIcon, LinearLayout tabLayout,
            ViewPager pagerNew, ProgressBar loadingBar, RelativeLayout emptyLayout,
            CustomTextView balanceText, CustomTextView amountText,
            CustomTextView currencyText, CustomTextView rateText,
            CustomTextView feeText, CustomTextView totalText,
            CustomTextView nameText, CustomTextView countryText,
            CustomTextView dateText, CustomTextView statusText,
            CustomTextView referenceText, CustomTextView messageText,
            CustomTextView noteText, CustomTextView titleLabel,
            CustomTextView subtitleText, CustomTextView buttonText,
            CustomImageView arrowIcon, CustomTextView footerText,
            ConstraintLayout cardLayout, NestedScrollView scrollView,
            ConstraintLayout summaryLayout, ConstraintLayout detailLayout,
            ConstraintLayout actionLayout, View divider, ConstraintLayout promoLayout,
            LottieAnimationView successAnimation, ConstraintLayout offerLayout,
            ConstraintLayout infoLayout, ConstraintLayout bottomLayout,
            MotionLayout motionLayout, ConstraintLayout contentLayout,
            ConstraintLayout footerLayout, RelativeLayout sheetLayout,
            RelativeLayout dialogLayout, LottieAnimationView exchangeRateTutorialIcon,
            LottieAnimationView fxOrderTutorialIcon, LottieAnimationView myTransactionsTutorialIcon,
            LottieAnimationView payBillsTutorialIcon, LottieAnimationView repeatRemitTutorialIcon,
            LottieAnimationView sendMoneyTutorialIcon, ConstraintLayout extraLayout,
            WebView helpWebView, android.widget.LinearLayout pagerDots) {
        // Java requires super to run first, so the base class already holds the root view before
        // any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Every final field must be assigned exactly once in this constructor; dropping a line is
        // a compile error, while passing null simply stores null without any check.
        this.containerLayout = containerLayout;
        this.backIcon = backIcon;
        this.profileIcon = profileIcon;
        this.notificationIcon = notificationIcon;
        this.menuIcon = menuIcon;
        this.searchIcon = searchIcon;
        this.walletIcon = walletIcon;
        this.sendIcon = sendIcon;
        this.requestIcon = requestIcon;
        this.exchangeIcon = exchangeIcon;
        this.rateIcon = rateIcon;
        this.helpIcon = helpIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.webView = webView;
        this.bannerLayout = bannerLayout;
        this.bannerIcon = bannerIcon;
        this.tabLayout = tabLayout;
        this.pagerNew = pagerNew;
        this.loadingBar = loadingBar;
        this.emptyLayout = emptyLayout;
        this.balanceText = balanceText;
        this.amountText = amountText;
        this.currencyText = currencyText;
        this.rateText = rateText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.nameText = nameText;
        this.countryText = countryText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.messageText = messageText;
        this.noteText = noteText;
        this.titleLabel = titleLabel;
        this.subtitleText = subtitleText;
        this.buttonText = buttonText;
        this.arrowIcon = arrowIcon;
        this.footerText = footerText;
        this.cardLayout = cardLayout;
        this.scrollView = scrollView;
        this.summaryLayout = summaryLayout;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.divider = divider;
        this.promoLayout = promoLayout;
        this.successAnimation = successAnimation;
        this.offerLayout = offerLayout;
        this.infoLayout = infoLayout;
        this.bottomLayout = bottomLayout;
        this.motionLayout = motionLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.sheetLayout = sheetLayout;
        this.dialogLayout = dialogLayout;
        this.exchangeRateTutorialIcon = exchangeRateTutorialIcon;
        this.fxOrderTutorialIcon = fxOrderTutorialIcon;
        this.myTransactionsTutorialIcon = myTransactionsTutorialIcon;
        this.payBillsTutorialIcon = payBillsTutorialIcon;
        this.repeatRemitTutorialIcon = repeatRemitTutorialIcon;
        this.sendMoneyTutorialIcon = sendMoneyTutorialIcon;
        this.extraLayout = extraLayout;
        this.helpWebView = helpWebView;
        // Adding a view means adding a field, a constructor parameter and an assignment here, and
        // passing the new view from the subclass in the matching position.
        this.pagerDots = pagerDots;
    }

    /**
     * Abstract; the implementing subclass decides how the controller is stored and which views it
     * refreshes. Nothing here rejects null.
     */
    public abstract void setDashboard(DashboardController dashboard);

    /**
     * Returns the protected field directly, which is null until something assigns it; callers must
     * check before calling controller methods.
     */
    @Nullable
    public DashboardController getDashboard() {
        return dashboard;
    }
}
