/*
 * Binds a form screen to an InsuranceNomineesViewModel: a switch, three edit fields, several
 * buttons, a list and an included toolbar. Setting the view model marks bit 0x2000 and requests a
 * rebind. Each of its twelve observable fields is registered under a local id from 1 to 12, and a
 * change to one sets its own bit, 0x2 up to 0x1000, through onFieldChange. executeBindings takes
 * and clears the flag word under the lock and reads only the fields whose own bit, the view-model
 * bit or the full-refresh bit 0x4000 is set. It then pushes those values into the views and
 * finally runs the toolbar's pending bindings. Four cached click-listener objects are rebound to
 * the current view model and forward clicks to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import insurance.nominee.InsuranceNomineesViewModel;

public class RemitFormBinding4 extends SwitchListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots; the view in slot 1, the app bar, contains layout_toolbar, whose binding
        // is placed in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"},
            new int[]{14},
            new int[]{R.layout.layout_toolbar});
        // No id table is given, so every view is located through its layout tag, which each
        // setTag(null) in the constructor clears once the view is captured.
        sViewsWithIds = null;
    }

    // Listeners are cached between binding passes
    private BackClickListener backClickListener;
    private InfoClickListener infoClickListener;
    private SubmitClickListener submitClickListener;
    private AddNomineeClickListener addNomineeClickListener;
    /**
     * Bit 0x1 is the toolbar, 0x2 to 0x1000 are the view-model observables with local ids 1 to 12
     * in order, 0x2000 is the view model itself and 0x4000 is a full refresh. The initial -1L is
     * narrowed to 0x4000 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * This class holds the views from slots 0, 2, 4 to 10, 12 and 13; the parent keeps appBar,
     * toggle, itemList and toolbar from slots 1, 3, 11 and 14.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout containerLayout;
    private final CustomButton backButton;
    private final CustomButton nextButton;
    private final CustomTextView titleText;
    private final LinearLayout layoutRowOne;
    private final LinearLayout layoutRowTwo;
    private final CustomEdittext editFieldOne;
    private final CustomEdittext editFieldTwo;
    private final CustomEdittext editFieldThree;
    private final CustomButton submitButton;

    public RemitFormBinding4(DataBindingComponent bindingComponent, View root)  {
        // Slots 0 to 13 are views of this layout and slot 14 is the included toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RemitFormBinding4 (DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Thirteen local observable ids: 0 for the toolbar and 1 to 12 for view-model fields,
        // matching the cases of onFieldChange.
        super(bindingComponent, root, 13
            , (AppBarLayout) bindings[1]
            , (SwitchCompat) bindings[3]
            , (RecyclerView) bindings[11]
            , (ToolbarBinding4) bindings[14]
            );
        this.appBar.setTag(null);
        this.toggle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[10];
        this.containerLayout.setTag(null);
        this.backButton = (CustomButton) bindings[12];
        this.backButton.setTag(null);
        this.nextButton = (CustomButton) bindings[13];
        this.nextButton.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.layoutRowOne = (LinearLayout) bindings[4];
        this.layoutRowOne.setTag(null);
        this.layoutRowTwo = (LinearLayout) bindings[5];
        this.layoutRowTwo.setTag(null);
        this.editFieldOne = (CustomEdittext) bindings[6];
        this.editFieldOne.setTag(null);
        this.editFieldTwo = (CustomEdittext) bindings[7];
        this.editFieldTwo.setTag(null);
        this.editFieldThree = (CustomEdittext) bindings[8];
        this.editFieldThree.setTag(null);
        this.submitButton = (CustomButton) bindings[9];
        this.submitButton.setTag(null);
        this.itemList.setTag(null);
        // Makes this binding the container of the included toolbar binding, so the toolbar is
        // driven from here and reports changes under local id 0.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Runs last because it requests a rebind that reads every view field assigned above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // A pending toolbar update also counts, because executeBindings flushes the toolbar at its
        // end.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4000 alone forces every branch of
                // executeBindings because each test mask includes it; for example, 0x6002 & 0x4000
                // is non-zero.
                dirtyFlags = 0x4000L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // Ids are the first arguments passed to updateRegistration in executeBindings, plus id 0
        // for the toolbar. Returning true tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1 :
                return onChangeField1((ObservableField) object, fieldId);
            case 2 :
                return onChangeField2((ObservableField) object, fieldId);
            case 3 :
                return onChangeField3((ObservableField) object, fieldId);
            case 4 :
                return onChangeField4((ObservableField) object, fieldId);
            case 5 :
                return onChangeField5((ObservableField) object, fieldId);
            case 6 :
                return onChangeField6((ObservableField) object, fieldId);
            case 7 :
                return onChangeField7((ObservableField) object, fieldId);
            case 8 :
                return onChangeField8((ObservableField) object, fieldId);
            case 9 :
                return onChangeField9((ObservableField) object, fieldId);
            case 10 :
                return onChangeField10((ObservableField) object, fieldId);
            case 11 :
                return onChangeField11((ObservableField) object, fieldId);
            case 12 :
                return onChangeField12((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        // Only the whole-object notice BR._all sets the toolbar bit; a change to a single named
        // property is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeToolbar. Local id 1 maps to bit 0x2, and each later handler moves one
     * bit left, ending with id 12 at 0x1000. ObservableField.set notifies with BR._all, so every
     * set on a registered field reaches one of these handlers.
     */
    private boolean onChangeField1(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField5(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField7(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField8(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField9(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField10(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField11(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField12(ObservableField Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 28 is the only variable accepted; any other id changes nothing and returns false.
            if (28 == variableId) {
                setTransferStatus((InsuranceNomineesViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTransferStatus(InsuranceNomineesViewModel TransferStatus) {
        // The reference is stored before the flag is raised, so the rebind requested below reads
        // the new view model.
        this.transferStatus = TransferStatus;
        synchronized(this) {
            // Every property mask, from 0x6002 to 0x7000, contains 0x2000. Switching view models
            // therefore re-reads all twelve observables and rebinds all four listeners.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults remain whenever the view model or an observable is null: null strings,
        // listeners and Booleans, false for unboxed flags, and alpha 0.
        java.lang.String field2Value = null;
        CompoundButton.OnCheckedChangeListener field10Value = null;
        boolean field5Value = false;
        RemitFormBinding4.SubmitClickListener submitClickHandler = null;
        RemitFormBinding4.BackClickListener backClickHandler = null;
        java.lang.String field1Value = null;
        float field12Value = 0;
        boolean field7Value = false;
        RemitFormBinding4.InfoClickListener infoClickHandler = null;
        java.lang.Boolean field9Value = null;
        java.lang.Boolean field11Value = null;
        java.lang.String field4Value = null;
        boolean field0Value = false;
        RemitFormBinding4.AddNomineeClickListener addNomineeClickHandler = null;
        RecyclerView.Adapter field8Value = null;
        java.lang.String field3Value = null;

        InsuranceNomineesViewModel transferStatus = this.transferStatus;
        // 0x7ffe covers bits 0x2 through 0x4000, that is, everything except the toolbar bit. A
        // toolbar-only change, 0x1, skips all reads; every view mask below also misses 0x1, so
        // only executeBindingsOn(toolbar) runs.
        if ((dirtyFlags & 0x7ffeL) != 0L) {
                // 0x6002 is full refresh 0x4000, plus view model 0x2000, plus this field's bit
                // 0x2. Every later block follows the same form with its own bit.
                if((dirtyFlags & 0x6002L) != 0L) {
                    ObservableField observablePolicyEndDate = null;
                    if(transferStatus != null) {
                        observablePolicyEndDate = transferStatus.policyEndDate;
                    }
                    // This is called even when the observable is null, so the registration under
                    // id 1 moves to the new field or is removed. This is what routes later set
                    // calls to onChangeField1.
                    updateRegistration(1, observablePolicyEndDate);
                    if(observablePolicyEndDate != null) {
                        field1Value = (java.lang.String) observablePolicyEndDate.get();
                    }
                }
                if((dirtyFlags & 0x6004L) != 0L) {
                    ObservableField observablePolicyStartDate = null;
                    if(transferStatus != null) {
                        observablePolicyStartDate = transferStatus.policyStartDate;
                    }
                    updateRegistration(2, observablePolicyStartDate);
                    if(observablePolicyStartDate != null) {
                        field2Value = (java.lang.String) observablePolicyStartDate.get();
                    }
                }
                // The listeners depend only on the view model, not on any observable, so only
                // 0x4000 or 0x2000 rebinds them.
                if((dirtyFlags & 0x6000L) != 0L) {
                    if(transferStatus!= null) {
                        // Each listener is created once and then reused. Its bind returns null for
                        // a null view model, so the view gets no listener instead of one that
                        // would call through null.
                        if (this.infoClickListener == null) {
                            this.infoClickListener = new RemitFormBinding4.InfoClickListener();
                        }
                        infoClickHandler = this.infoClickListener.bind(transferStatus);
                    } else {
                        infoClickHandler = null;
                    }
                    if(transferStatus!= null) {
                        if (this.addNomineeClickListener == null) {
                            this.addNomineeClickListener = new RemitFormBinding4.AddNomineeClickListener();
                        }
                        addNomineeClickHandler = this.addNomineeClickListener.bind(transferStatus);
                    } else {
                        addNomineeClickHandler = null;
                    }
                    if(transferStatus!= null) {
                        if (this.backClickListener == null) {
                            this.backClickListener = new RemitFormBinding4.BackClickListener();
                        }
                        backClickHandler = this.backClickListener.bind(transferStatus);
                    } else {
                        backClickHandler = null;
                    }
                    if(transferStatus!= null) {
                        if (this.submitClickListener == null) {
                            this.submitClickListener = new RemitFormBinding4.SubmitClickListener();
                        }
                        submitClickHandler = this.submitClickListener.bind(transferStatus);
                    } else {
                        submitClickHandler = null;
                    }
                }
                if((dirtyFlags & 0x6008L) != 0L) {
                    ObservableField observableOptInText = null;
                    if(transferStatus != null) {
                        observableOptInText = transferStatus.optInText;
                    }
                    updateRegistration(3, observableOptInText);
                    if(observableOptInText != null) {
                        field3Value = (java.lang.String) observableOptInText.get();
                    }
                }
                if((dirtyFlags & 0x6010L) != 0L) {
                    ObservableField observablePolicyAmount = null;
                    if(transferStatus != null) {
                        observablePolicyAmount = transferStatus.policyAmount;
                    }
                    updateRegistration(4, observablePolicyAmount);
                    if(observablePolicyAmount != null) {
                        field4Value = (java.lang.String) observablePolicyAmount.get();
                    }
                }
                if((dirtyFlags & 0x6020L) != 0L) {
                    ObservableField observableOptIn = null;
                    if(transferStatus != null) {
                        observableOptIn = transferStatus.optIn;
                    }
                    updateRegistration(5, observableOptIn);
                    // safeUnbox turns a null Boolean into false, so a missing observable or an
                    // unset value leaves the switch unchecked.
                    field5Value = ViewDataBinding.safeUnbox(observableOptIn != null ? (java.lang.Boolean) observableOptIn.get() : null);
                }
                if((dirtyFlags & 0x6040L) != 0L) {
                    ObservableField observableBlocked = null;
                    if(transferStatus != null) {
                        observableBlocked = transferStatus.blocked;
                    }
                    updateRegistration(6, observableBlocked);
                    field7Value = ViewDataBinding.safeUnbox(observableBlocked != null ? (java.lang.Boolean) observableBlocked.get() : null);
                }
                if((dirtyFlags & 0x6080L) != 0L) {
                    ObservableField observableOptInEnabled = null;
                    if(transferStatus != null) {
                        observableOptInEnabled = transferStatus.optInEnabled;
                    }
                    updateRegistration(7, observableOptInEnabled);
                    if(observableOptInEnabled != null) {
                        field9Value = (java.lang.Boolean) observableOptInEnabled.get();
                    }
                }
                if((dirtyFlags & 0x6100L) != 0L) {
                    ObservableField observableNomineesAdapter = null;
                    if(transferStatus != null) {
                        observableNomineesAdapter = transferStatus.nomineesAdapter;
                    }
                    updateRegistration(8, observableNomineesAdapter);
                    if(observableNomineesAdapter != null) {
                        field8Value = (RecyclerView.Adapter) observableNomineesAdapter.get();
                    }
                }
                if((dirtyFlags & 0x6200L) != 0L) {
                    ObservableField observableAddEnabled = null;
                    if(transferStatus != null) {
                        observableAddEnabled = transferStatus.addEnabled;
                    }
                    updateRegistration(9, observableAddEnabled);
                    field0Value = ViewDataBinding.safeUnbox(observableAddEnabled != null ? (java.lang.Boolean) observableAddEnabled.get() : null);
                }
                if((dirtyFlags & 0x6400L) != 0L) {
                    ObservableField observableOptInSwitch = null;
                    if(transferStatus != null) {
                        observableOptInSwitch = transferStatus.optInSwitch;
                    }
                    updateRegistration(10, observableOptInSwitch);
                    if(observableOptInSwitch != null) {
                        field10Value = (CompoundButton.OnCheckedChangeListener) observableOptInSwitch.get();
                    }
                }
                if((dirtyFlags & 0x6800L) != 0L) {
                    ObservableField observableViewAlpha = null;
                    if(transferStatus != null) {
                        observableViewAlpha = transferStatus.viewAlpha;
                    }
                    updateRegistration(11, observableViewAlpha);
                    // A null Float unboxes to 0f; if applied, that makes the three layouts fully
                    // transparent.
                    field12Value = ViewDataBinding.safeUnbox(observableViewAlpha != null ? (java.lang.Float) observableViewAlpha.get() : null);
                }
                if((dirtyFlags & 0x7000L) != 0L) {
                    ObservableField observableOptInLocked = null;
                    if(transferStatus != null) {
                        observableOptInLocked = transferStatus.optInLocked;
                    }
                    updateRegistration(12, observableOptInLocked);
                    if(observableOptInLocked != null) {
                        // Unlike the unboxed flags, this Boolean stays nullable and is passed to
                        // setViewEnabled as is, null included.
                        field11Value = (java.lang.Boolean) observableOptInLocked.get();
                    }
                }
        }
        // Each view is touched only when its mask matches. For example, flags equal to 0x40 alone
        // reach just the nextButton visibility block.
        if ((dirtyFlags & 0x6200L) != 0L) {
                ViewBindings.setVisibleOrGone(this.appBar, field0Value);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
                ViewBindings.setChecked2(this.toggle, field5Value);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
                ViewBindings.setCompoundCheckedListener(this.toggle, field10Value);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            // View.setAlpha exists from API 11, so on older builds the alpha is computed but never
            // applied.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.containerLayout.setAlpha(field12Value);
                    this.layoutRowOne.setAlpha(field12Value);
                    this.layoutRowTwo.setAlpha(field12Value);
            }
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
                ViewBindings.setViewEnabled(this.backButton, field11Value);
        }
        // The four click listeners are replaced together under the view-model mask; with a null
        // view model, all four become null and the views lose their handlers.
        if ((dirtyFlags & 0x6000L) != 0L) {
                this.backButton.setOnClickListener(infoClickHandler);
                this.nextButton.setOnClickListener(addNomineeClickHandler);
                this.layoutRowOne.setOnClickListener(backClickHandler);
                this.submitButton.setOnClickListener(submitClickHandler);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
                ViewBindings.setVisibleOrGone(this.nextButton, field7Value);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
                TextViewBindings.setTextIfChanged(this.titleText, field3Value);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
                TextViewBindings.setTextIfChanged(this.editFieldOne, field4Value);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
                TextViewBindings.setTextIfChanged(this.editFieldTwo, field2Value);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
                TextViewBindings.setTextIfChanged(this.editFieldThree, field1Value);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
                ViewBindings.setViewEnabled(this.submitButton, field9Value);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
                RecyclerBindings.setAdapterKeepingState(this.itemList, field8Value);
        }
        // Unconditional and last, so the included toolbar flushes its own pending changes in the
        // same pass, even when no bit here was set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private InsuranceNomineesViewModel presenter;
        /**
         * Stores the view model and returns this only when it is non-null, letting executeBindings
         * install either the listener or null in one assignment. onClick calls the view model
         * without a null check, so it depends on never being installed while unbound.
         */
        public BackClickListener bind(InsuranceNomineesViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            presenter.onBackClicked(view);
        }
    }
    public static class InfoClickListener implements android.view.View.OnClickListener{
        private InsuranceNomineesViewModel presenter;
        /**
         * Same contract as BackClickListener.bind; clicks are forwarded to onInfoClicked.
         */
        public InfoClickListener bind(InsuranceNomineesViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            presenter.onInfoClicked(view);
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private InsuranceNomineesViewModel presenter;
        /**
         * Same contract as BackClickListener.bind; clicks are forwarded to onSubmitClicked.
         */
        public SubmitClickListener bind(InsuranceNomineesViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            presenter.onSubmitClicked(view);
        }
    }
    public static class AddNomineeClickListener implements android.view.View.OnClickListener{
        private InsuranceNomineesViewModel presenter;
        /**
         * Same contract as BackClickListener.bind; clicks are forwarded to onAddNomineeClicked.
         */
        public AddNomineeClickListener bind(InsuranceNomineesViewModel presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            presenter.onAddNomineeClicked(view);
        }
    }
}
