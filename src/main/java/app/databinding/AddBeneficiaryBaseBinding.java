/*
 * Holds the typed view references for an add-beneficiary screen: an app bar, four text inputs,
 * scroll and content containers, an included toolbar binding and a step progress bar, plus the
 * presenter bound to them. Subclasses implement the setter; the getter only reads the protected
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter2;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AddBeneficiaryBaseBinding extends ViewDataBinding
{

    public final AppBarLayout appBar;
    public final CustomEdittext emailEdit;
    public final CustomEdittext firstNameEdit;
    public final CustomEdittext lastNameEdit;
    public final RelativeLayout contentContainer;
    protected AddBeneficiaryPresenter2 addBeneficiaryModel;
    public final StateProgressBar progressBar;
    public final ScrollView scrollView;
    public final ToolbarBinding footerLayout;
    public final CustomEdittext phoneEdit;

    /**
     * The views arrive already resolved from the inflated layout and are each assigned to the
     * field of the same name. localFieldCount goes to ViewDataBinding, which uses it to size its
     * table of observed fields.
     */
    protected AddBeneficiaryBaseBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar, CustomEdittext firstNameEdit, CustomEdittext lastNameEdit, CustomEdittext phoneEdit, CustomEdittext emailEdit, ScrollView scrollView, RelativeLayout contentContainer, ToolbarBinding footerLayout, StateProgressBar progressBar)
    {
        super(bindingComponent, view, localFieldCount);

        this.appBar = appBar;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
    }

    public abstract void setAddBeneficiaryModel(AddBeneficiaryPresenter2 addBeneficiaryModel);

    /**
     * Nullable because nothing here assigns addBeneficiaryModel; it is only set through a
     * subclass's setAddBeneficiaryModel, and stays null before that.
     */
    @Nullable
    public AddBeneficiaryPresenter2 getAddBeneficiaryModel() {
        return addBeneficiaryModel;
    }
}
