/*
 * Abstract binding for a large checkout form. It keeps final references to action buttons, text
 * labels, an amount input, a terms checkbox, two radio buttons, a segmented tab group, image
 * views, two RecyclerViews, several containers, and a set of floating action buttons with their
 * menu. Two fields are nested binding objects instead of views: toolbarInclude, a ToolbarBinding6,
 * and progressInclude, a BadgeBinding. The subclass's setViewModel writes a nullable
 * CheckoutViewModel variable, and getViewModel reads it. The subclass constructor supplies each
 * reference once, and none can be replaced afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import app.viewmodel.CheckoutViewModel;

public abstract class MainFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBar;
    /**
     * fabSend, fabRequest, fabOne to fabFour, fabExtra and menuActions all use the
     * com.github.clans fab classes rather than Material's, so that library's API applies to them.
     */
    @NonNull
    public final FloatingActionButton fabSend;
    @NonNull
    public final FloatingActionButton fabRequest;
    @NonNull
    public final CustomButton buttonConfirm;
    @NonNull
    public final CustomButton buttonCancel;
    @NonNull
    public final CustomButton buttonNext;
    @NonNull
    public final CustomButton buttonBack;
    @NonNull
    public final CustomButton buttonSubmit;
    @NonNull
    public final CustomButton buttonReset;
    @NonNull
    public final CustomTextView labelTitle;
    @NonNull
    public final CustomTextView labelSubtitle;
    /**
     * A plain CheckBox whose state this class neither reads nor observes.
     */
    @NonNull
    public final CheckBox checkTerms;
    /**
     * The amount field is a CustomEdittext; this abstract class attaches no text watcher to it.
     */
    @NonNull
    public final CustomEdittext inputAmount;
    @NonNull
    public final RelativeLayout layoutHeader;
    /**
     * radioFirst and radioSecond are separate RadioButton fields, and no RadioGroup is referenced
     * here. RadioButtons exclude each other only inside a RadioGroup, so mutual exclusion depends
     * on their parent in the layout.
     */
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final CustomImageView imageOne;
    @NonNull
    public final CustomImageView imageTwo;
    @NonNull
    public final CustomImageView imageThree;
    @NonNull
    public final CustomImageView imageFour;
    /**
     * imageLogo is a plain ImageView, while imageOne to imageFour are CustomImageView.
     */
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final RelativeLayout layoutMain;
    @NonNull
    public final FloatingActionMenu menuActions;
    @NonNull
    public final FloatingActionButton fabOne;
    @NonNull
    public final FloatingActionButton fabTwo;
    @NonNull
    public final FloatingActionButton fabThree;
    @NonNull
    public final FloatingActionButton fabFour;
    /**
     * There are two separate RecyclerViews, and this class sets no adapter or layout manager on
     * either.
     */
    @NonNull
    public final RecyclerView listFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final LinearLayout layoutOptions;
    @NonNull
    public final RelativeLayout layoutFooter;
    @NonNull
    public final RecyclerView listSecond;
    @NonNull
    public final RelativeLayout layoutPanel;
    /**
     * SegmentedGroup comes from the info.hoang8f segmented library, and this class does not
     * observe its selection.
     */
    @NonNull
    public final SegmentedGroup segmentedTabs;
    @NonNull
    public final CustomTextView labelOne;
    @NonNull
    public final CustomTextView labelTwo;
    @NonNull
    public final CustomTextView labelThree;
    @NonNull
    public final CustomTextView labelFour;
    @NonNull
    public final CustomTextView labelFive;
    @NonNull
    public final CustomTextView labelSix;
    @NonNull
    public final CustomTextView labelSeven;
    @NonNull
    public final CustomTextView labelEight;
    @NonNull
    public final CustomTextView labelNine;
    /**
     * The sibling bindings use ToolbarBinding4, but this toolbar include is a ToolbarBinding6, so
     * the two are not interchangeable.
     */
    @NonNull
    public final ToolbarBinding6 toolbarInclude;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout layoutConstraint;
    /**
     * A nested BadgeBinding object, not a View, so its views are reached through that binding.
     */
    @NonNull
    public final BadgeBinding progressInclude;
    @NonNull
    public final ConstraintLayout layoutSecondary;
    @NonNull
    public final View dividerSecondary;
    @NonNull
    public final ConstraintLayout layoutTertiary;
    @NonNull
    public final FloatingActionButton fabExtra;
    // variables
    @Nullable
    protected CheckoutViewModel viewModel;

    /**
     * Takes every view and nested binding in a fixed order and stores each in its same-named final
     * field. Neighbouring arguments of the same type, such as labelOne to labelNine or fabOne to
     * fabFour, compile in any order. A swapped pair in a subclass call would therefore bind the
     * wrong view without any error.
     */
    protected MainFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, FloatingActionButton fabSend, FloatingActionButton fabRequest
            , CustomButton buttonConfirm, CustomButton buttonCancel, CustomButton buttonNext
            , CustomButton buttonBack, CustomButton buttonSubmit, CustomButton buttonReset
            , CustomTextView labelTitle, CustomTextView labelSubtitle, CheckBox checkTerms
            , CustomEdittext inputAmount, RelativeLayout layoutHeader, RadioButton radioFirst
            , CustomImageView imageOne, CustomImageView imageTwo, CustomImageView imageThree
            , CustomImageView imageFour, ImageView imageLogo, LinearLayout layoutButtons
            , RelativeLayout layoutMain, FloatingActionMenu menuActions, FloatingActionButton fabOne
            , FloatingActionButton fabTwo, FloatingActionButton fabThree, FloatingActionButton fabFour
            , RecyclerView listFirst, RadioButton radioSecond, LinearLayout layoutOptions
            , RelativeLayout layoutFooter, RecyclerView listSecond, RelativeLayout layoutPanel
            , SegmentedGroup segmentedTabs, CustomTextView labelOne, CustomTextView labelTwo
            , CustomTextView labelThree, CustomTextView labelFour, CustomTextView labelFive
            , CustomTextView labelSix, CustomTextView labelSeven, CustomTextView labelEight
            , CustomTextView labelNine, ToolbarBinding6 toolbarInclude, View divider
            , ConstraintLayout layoutConstraint, BadgeBinding progressInclude, ConstraintLayout layoutSecondary
            , View dividerSecondary, ConstraintLayout layoutTertiary, FloatingActionButton fabExtra
    ) {
        // _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its
        // observable-registration slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabSend = fabSend;
        this.fabRequest = fabRequest;
        this.buttonConfirm = buttonConfirm;
        this.buttonCancel = buttonCancel;
        this.buttonNext = buttonNext;
        this.buttonBack = buttonBack;
        this.buttonSubmit = buttonSubmit;
        this.buttonReset = buttonReset;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.checkTerms = checkTerms;
        this.inputAmount = inputAmount;
        this.layoutHeader = layoutHeader;
        this.radioFirst = radioFirst;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageLogo = imageLogo;
        this.layoutButtons = layoutButtons;
        this.layoutMain = layoutMain;
        this.menuActions = menuActions;
        this.fabOne = fabOne;
        this.fabTwo = fabTwo;
        this.fabThree = fabThree;
        this.fabFour = fabFour;
        this.listFirst = listFirst;
        this.radioSecond = radioSecond;
        this.layoutOptions = layoutOptions;
        this.layoutFooter = layoutFooter;
        this.listSecond = listSecond;
        this.layoutPanel = layoutPanel;
        this.segmentedTabs = segmentedTabs;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.toolbarInclude = toolbarInclude;
        this.divider = divider;
        this.layoutConstraint = layoutConstraint;
        this.progressInclude = progressInclude;
        this.layoutSecondary = layoutSecondary;
        this.dividerSecondary = dividerSecondary;
        this.layoutTertiary = layoutTertiary;
        this.fabExtra = fabExtra;
    }

    /**
     * getViewModel returns only the protected field, so it stays null until an implementation of
     * this setter assigns it.
     */
    public abstract void setViewModel(@Nullable CheckoutViewModel ViewModel);

    @Nullable
    public CheckoutViewModel getViewModel() {
        return viewModel;
    }

}
