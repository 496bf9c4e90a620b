/*
 * Abstract data-binding base for a form with an app bar, five CustomEdittext inputs, two
 * ConstraintLayout Groups and a save button. It also has a floating action menu with two floating
 * buttons, a title, eight labels, eight relative layouts and an included ToolbarBinding4 footer.
 * It carries a BeneAddViewModel in mViewModel, which subclasses set through setViewModel and
 * getViewModel returns. The constructor does nothing beyond calling ViewDataBinding and storing
 * each reference.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.beneficiary.BeneAddViewModel;

public abstract class FormFabBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    /**
     * Fully qualified because this type and the other floating-menu types come from the
     * com.github.clans.fab library and are not imported.
     */
    public final com.github.clans.fab.FloatingActionButton addButton;

    public final CustomButton saveButton;

    public final CustomEdittext firstInput;

    public final CustomEdittext secondInput;

    public final CustomEdittext thirdInput;

    public final CustomEdittext fourthInput;

    public final CustomEdittext fifthInput;

    /**
     * A ConstraintLayout Group applies visibility to every view it references, so toggling one
     * Group can show or hide several fields at once.
     */
    public final Group firstGroup;

    public final Group secondGroup;

    public final RelativeLayout menuContainer;

    public final com.github.clans.fab.FloatingActionMenu actionMenu;

    public final com.github.clans.fab.FloatingActionButton menuButton;

    public final CustomTextView titleView;

    public final CustomTextView labelOne;

    public final CustomTextView labelTwo;

    public final CustomTextView labelThree;

    public final CustomTextView labelFour;

    public final CustomTextView labelFive;

    public final CustomTextView labelSix;

    public final CustomTextView labelSeven;

    public final CustomTextView labelEight;

    /**
     * The binding of an included layout, so the footer's own views are reached through this object
     * rather than directly on this class.
     */
    public final ToolbarBinding4 footer;

    public final RelativeLayout layoutOne;

    public final RelativeLayout layoutTwo;

    public final RelativeLayout layoutThree;

    public final RelativeLayout layoutFour;

    public final RelativeLayout layoutFive;

    public final RelativeLayout layoutSix;

    public final RelativeLayout layoutSeven;

    public final RelativeLayout layoutEight;

    /**
     * Unlike the other bindings in this package, this field is named mViewModel, so subclasses
     * must assign this one for getViewModel to see it.
     */
    protected BeneAddViewModel mViewModel;

    /**
     * Argument order must match the caller's. Many adjacent parameters share a type (five inputs,
     * eight labels, eight layouts), so a swap still compiles and binds the wrong view.
     */
    protected FormFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            com.github.clans.fab.FloatingActionButton addButton, CustomButton saveButton,
            CustomEdittext firstInput, CustomEdittext secondInput, CustomEdittext thirdInput,
            CustomEdittext fourthInput, CustomEdittext fifthInput,
            Group firstGroup, Group secondGroup,
            RelativeLayout menuContainer,
            com.github.clans.fab.FloatingActionMenu actionMenu,
            com.github.clans.fab.FloatingActionButton menuButton, CustomTextView titleView,
            CustomTextView labelOne, CustomTextView labelTwo, CustomTextView labelThree,
            CustomTextView labelFour, CustomTextView labelFive, CustomTextView labelSix,
            CustomTextView labelSeven, CustomTextView labelEight, ToolbarBinding4 footer,
            RelativeLayout layoutOne, RelativeLayout layoutTwo, RelativeLayout layoutThree,
            RelativeLayout layoutFour, RelativeLayout layoutFive, RelativeLayout layoutSix,
            RelativeLayout layoutSeven, RelativeLayout layoutEight) {
        // Superclass set-up must run first, as Java requires, before the thirty-one references are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.addButton = addButton;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.menuContainer = menuContainer;
        this.actionMenu = actionMenu;
        this.menuButton = menuButton;
        this.titleView = titleView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.footer = footer;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
    }

    /**
     * Abstract, so each concrete binding decides how storing the model leads to a rebind.
     */
    public abstract void setViewModel(BeneAddViewModel viewModel);

    @Nullable
    public BeneAddViewModel getViewModel() {
        return mViewModel;
    }
}
