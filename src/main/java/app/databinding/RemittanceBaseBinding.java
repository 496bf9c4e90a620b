/*
 * Holds typed references to every view of the remittance layout: the app bar, amount and contact
 * inputs, fourteen info labels, three icons, a list, included bottom-sheet and summary bindings,
 * and several containers. It also holds the DynamicPricingController bound to them. Callers get an
 * instance through the inflate overloads, which inflate the layout and cast the result to this
 * type. Subclasses implement setViewModel, while getViewModel only reads the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.pricing.DynamicPricingController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomEdittextNew;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class RemittanceBaseBinding extends ViewDataBinding
{

    public final AppBarLayout appBar;
    public final CustomEdittext amountEdit;
    public final CustomTextInputLayout amountLayout;
    /**
     * bottomSheet and summaryCard are bindings of included layouts, so their own views are reached
     * through those objects rather than through fields here.
     */
    public final BottomSheetBinding bottomSheet;
    public final ConstraintLayout bottomLayout;
    public final RecyclerView itemList;
    public final CustomEdittextNew nameEdit;
    public final ConstraintLayout headerLayout;
    public final CustomEdittextNew phoneEdit;
    public final View divider;
    public final RelativeLayout progressContainer;
    public final CustomTextView titleView;
    public final CustomEdittextNew emailEdit;
    public final LinearLayout rootLayout;
    public final CustomTextInputLayout noteLayout;
    public final CheckBox termsCheckBox;
    /**
     * Stays null until a subclass setter assigns it; getViewModel returns it unchanged.
     */
    protected DynamicPricingController viewModel;
    public final CustomTextView subtitleView;
    public final ConstraintLayout footerLayout;
    public final CustomImageView firstIconView;
    public final CustomTextView infoLabel1;
    public final ToolbarBinding4 summaryCard;
    public final CustomTextView infoLabel2;
    public final CustomTextView infoLabel3;
    public final CustomTextView infoLabel4;
    public final CustomTextView infoLabel5;
    public final CustomTextView infoLabel6;
    public final CustomTextView infoLabel7;
    public final CustomTextView infoLabel8;
    public final CustomTextView infoLabel9;
    public final CustomTextView infoLabel10;
    public final CustomTextView infoLabel11;
    public final CustomTextView infoLabel12;
    public final CustomTextView infoLabel13;
    public final CustomTextView infoLabel14;
    public final CustomImageView secondIconView;
    public final CustomImageView thirdIconView;

    /**
     * Arguments are assigned by name, not by position in the field list, so a caller must follow
     * this parameter order exactly. Swapping two views of the same type, such as two info labels,
     * would compile and still wire the wrong view.
     */
    protected RemittanceBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                    AppBarLayout appBar, LinearLayout rootLayout, CustomTextView titleView,
                                    CustomTextView subtitleView, CheckBox termsCheckBox, CustomEdittext amountEdit,
                                    CustomEdittextNew nameEdit, CustomEdittextNew phoneEdit, CustomEdittextNew emailEdit,
                                    CustomTextInputLayout amountLayout, CustomImageView firstIconView, CustomImageView secondIconView,
                                    CustomImageView thirdIconView, CustomTextInputLayout noteLayout, RecyclerView itemList,
                                    CustomTextView infoLabel1, CustomTextView infoLabel2, CustomTextView infoLabel3, CustomTextView infoLabel4,
                                    CustomTextView infoLabel5, CustomTextView infoLabel6, CustomTextView infoLabel7, CustomTextView infoLabel8,
                                    CustomTextView infoLabel9, CustomTextView infoLabel10, CustomTextView infoLabel11, CustomTextView infoLabel12,
                                    CustomTextView infoLabel13, CustomTextView infoLabel14, ToolbarBinding4 summaryCard, View divider, ConstraintLayout headerLayout, BottomSheetBinding bottomSheet,
                                    RelativeLayout progressContainer, ConstraintLayout footerLayout, ConstraintLayout bottomLayout)
    {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, view, localFieldCount);

        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.termsCheckBox = termsCheckBox;
        this.amountEdit = amountEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.amountLayout = amountLayout;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.thirdIconView = thirdIconView;
        this.noteLayout = noteLayout;
        this.itemList = itemList;
        this.infoLabel1 = infoLabel1;
        this.infoLabel2 = infoLabel2;
        this.infoLabel3 = infoLabel3;
        this.infoLabel4 = infoLabel4;
        this.infoLabel5 = infoLabel5;
        this.infoLabel6 = infoLabel6;
        this.infoLabel7 = infoLabel7;
        this.infoLabel8 = infoLabel8;
        this.infoLabel9 = infoLabel9;
        this.infoLabel10 = infoLabel10;
        this.infoLabel11 = infoLabel11;
        this.infoLabel12 = infoLabel12;
        this.infoLabel13 = infoLabel13;
        this.infoLabel14 = infoLabel14;
        this.summaryCard = summaryCard;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.bottomSheet = bottomSheet;
        this.progressContainer = progressContainer;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Subclasses define how the controller is stored; this class only exposes it through
     * getViewModel.
     */
    public abstract void setViewModel(DynamicPricingController viewModel);

    @Nullable
    public DynamicPricingController getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with the default binding component and no parent.
     */
    public static RemittanceBaseBinding inflate(LayoutInflater inflater)
    {
        // Delegates with the process-wide default binding component, so adapters registered
        // through DataBindingUtil.setDefaultComponent apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RemittanceBaseBinding inflate(LayoutInflater inflater, Object component)
    {
        // A null parent with attachToRoot false means the root's layout params are not resolved
        // against a parent, and the caller must add the root view itself. The cast holds only if
        // the layout's binding class extends this one; otherwise a ClassCastException is thrown.
        return (RemittanceBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_remmitance, null, false, component);
    }

}
