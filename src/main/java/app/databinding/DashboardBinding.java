/*
 * Abstract binding for a dashboard screen that keeps final references to its header, scroll, grid,
 * card, web and overlay views, each handed in once by a subclass constructor. A protected,
 * nullable DashboardController variable is declared, but unlike the sibling bindings this class
 * has no setViewModel or getViewModel, so only subclasses or same-package code can reach that
 * field. The views are public and final, so callers read them directly and cannot replace them
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.dashboard.DashboardController;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class DashboardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final CustomTextView labelTitle;
    @NonNull
    public final CustomImageView imageHeader;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final CustomImageView imageBack;
    /**
     * imageMenu is an AppCompatImageView while the other header icons are CustomImageView, so code
     * that handles them together needs their common ImageView type.
     */
    @NonNull
    public final AppCompatImageView imageMenu;
    @NonNull
    public final CustomImageView imageShare;
    @NonNull
    public final CustomTextView labelBalance;
    /**
     * This class sets no adapter on the grid; it only exposes the reference.
     */
    @NonNull
    public final GridView gridItems;
    @NonNull
    public final CustomTextView labelSubtitle;
    @NonNull
    public final CustomImageView imageNotification;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final CustomTextView labelOne;
    @NonNull
    public final CustomTextView labelTwo;
    @NonNull
    public final CustomTextView labelThree;
    @NonNull
    public final CustomTextView labelFour;
    @NonNull
    public final RelativeLayout layoutSection;
    @NonNull
    public final CustomTextView labelFive;
    @NonNull
    public final CustomTextView labelSix;
    @NonNull
    public final LinearLayout layoutActions;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final ConstraintLayout layoutCards;
    /**
     * Only a reference is held here; this class loads no content into the WebView and sets no
     * client on it.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    public final RelativeLayout layoutOverlay;
    @NonNull
    public final RelativeLayout layoutPopup;
    // variables
    @Nullable
    protected DashboardController viewModel;

    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout layoutRoot, CustomTextView labelTitle, CustomImageView imageHeader
            , RelativeLayout layoutHeader, CustomImageView imageBack, AppCompatImageView imageMenu
            , CustomImageView imageShare, CustomTextView labelBalance, GridView gridItems
            , CustomTextView labelSubtitle, CustomImageView imageNotification, NestedScrollView scrollContent
            , CustomTextView labelOne, CustomTextView labelTwo, CustomTextView labelThree
            , CustomTextView labelFour, RelativeLayout layoutSection, CustomTextView labelFive
            , CustomTextView labelSix, LinearLayout layoutActions, RelativeLayout layoutBottom
            , ConstraintLayout layoutCards, WebView webView, RelativeLayout layoutOverlay
            , RelativeLayout layoutPopup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.labelTitle = labelTitle;
        this.imageHeader = imageHeader;
        this.layoutHeader = layoutHeader;
        this.imageBack = imageBack;
        this.imageMenu = imageMenu;
        this.imageShare = imageShare;
        this.labelBalance = labelBalance;
        this.gridItems = gridItems;
        this.labelSubtitle = labelSubtitle;
        this.imageNotification = imageNotification;
        this.scrollContent = scrollContent;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.layoutSection = layoutSection;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.layoutActions = layoutActions;
        this.layoutBottom = layoutBottom;
        this.layoutCards = layoutCards;
        this.webView = webView;
        this.layoutOverlay = layoutOverlay;
        this.layoutPopup = layoutPopup;
    }

}
