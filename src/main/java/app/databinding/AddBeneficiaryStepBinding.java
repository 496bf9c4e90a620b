/*
 * Binds the views of an add-beneficiary step screen to an AddBeneficiaryPresenter2 model in both
 * directions. Each model ObservableField is registered under a local id from 0 to 35, and its
 * change calls onFieldChange, which sets bit 1 << id in mDirtyFlags. executeBindings then takes
 * and clears those flags, re-reads only the flagged fields and pushes text, hints, visibility,
 * enabled state, text colour and a touch listener onto the views. Going the other way,
 * InverseBindingListeners copy typed text back into model fields, and eight nested listener
 * classes forward clicks to presenter methods. setAddBeneficiaryModel and invalidateAll set the
 * high bits 36 and 37, which make every view refresh, and the included toolbar binding is
 * invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter2;

public class AddBeneficiaryStepBinding extends AddBeneficiaryBaseBinding {
    /**
     * One slot per entry of the 39-entry bindings array that mapBindings fills; the static block
     * registers the one included layout that lives in these slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(39);
    /**
     * Maps resource ids of views that are found by id rather than by binding tag to their slots 36
     * to 38, so mapBindings can still place them in the array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The eight click-listener adapters start null and are created once, on the first
     * executeBindings that has a model. After that the same instances are reused, and each one is
     * given the current model through setValue.
     */
    private SubmitClickListener submitClickListener;
    private AgentBranchClickListener agentBranchClickListener;
    private AgentClickListener agentClickListener;
    private AccountTypeClickListener accountTypeClickListener;
    private SearchClickListener searchClickListener;
    private ServiceProviderClickListener serviceProviderClickListener;
    private ClearClickListener clearClickListener;
    private CurrencyClickListener currencyClickListener;
    /**
     * Inverse binding for firstNameEdit. It writes the typed text into branchNameValue, which is
     * the same field executeBindings reads to set this view's text. It reads addBeneficiaryModel
     * when it fires, not when it is created, so it keeps working after setAddBeneficiaryModel
     * swaps the model. If the model or field is null, the text stays in the view only. The set
     * call notifies local id 19, which sets bit 0x80000 and schedules a rebind that sends the same
     * text back through setTextIfChanged.
     */
    private InverseBindingListener firstNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(firstNameEdit);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.branchNameValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for lastNameEdit: typed text goes into ifscValue, the field registered as
     * local id 5 (bit 0x20), so editing triggers a rebind of this view's text. A missing model or
     * field drops the write.
     */
    private InverseBindingListener lastNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(lastNameEdit);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.ifscValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for phoneEdit: typed text goes into routingNumberValue, registered as local
     * id 0, so each edit sets bit 0x1 and re-pushes the text to phoneEdit. A missing model or
     * field drops the write.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(phoneEdit);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.routingNumberValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for emailEdit: typed text goes into swiftValue, registered as local id 25
     * (bit 0x2000000). A missing model or field drops the write.
     */
    private InverseBindingListener emailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(emailEdit);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.swiftValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for the search text view mboundView11: its text goes into branchSearchValue,
     * registered as local id 4 (bit 0x10).
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView11);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.branchSearchValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView22: typed text goes into accountNumberValue, local id 2 (bit
     * 0x4). For example, typing one digit fires this listener, sets the field, sets bit 0x4 in
     * mDirtyFlags, and the next executeBindings re-reads the field and passes it to
     * setTextIfChanged on mboundView22.
     */
    private InverseBindingListener mboundView22androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView22);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.accountNumberValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView24: typed text goes into reAccountNumberValue, local id 20
     * (bit 0x100000).
     */
    private InverseBindingListener mboundView24androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView24);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.reAccountNumberValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView26: typed text goes into routingNoValue, which executeBindings
     * registers as local id 10 (bit 0x400) and pushes back to this same view.
     */
    private InverseBindingListener mboundView26androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView26);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.routingNoValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView28: typed text goes into ibanValue, local id 33 (bit
     * 0x200000000).
     */
    private InverseBindingListener mboundView28androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView28);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.ibanValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView30: typed text goes into reIbanValue, local id 24 (bit
     * 0x1000000).
     */
    private InverseBindingListener mboundView30androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView30);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.reIbanValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView32, the account type text view: its text goes into
     * accountTypeValue, local id 8 (bit 0x100).
     */
    private InverseBindingListener mboundView32androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView32);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.accountTypeValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView4: its text goes into serviceLabel. That field is registered
     * under both local id 1 and local id 22, so one write dirties bit 0x2 (the mboundView3 hint)
     * and bit 0x400000 (this view's own text).
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView4);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.serviceLabel;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView6: its text goes into currencyValue, local id 31 (bit
     * 0x80000000).
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView6);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.currencyValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView7: its text goes into bankValue, local id 18 (bit 0x40000).
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView7);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.bankValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Inverse binding for mboundView8: its text goes into agentBranchValue, local id 11 (bit
     * 0x800).
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(mboundView8);
            AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
            if (viewModel != null) {
                ObservableField field = viewModel.agentBranchValue;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    // Bit n marks observable field n as changed; 0x1000000000 the view model, 0x2000000000 a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Views held directly by this class. Each name's number is the slot it takes from the bindings
     * array, and mboundView0 is the layout root. Views passed to the superclass constructor are
     * reached through inherited fields instead.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final com.evvato.amxremit.widgets.CustomTextView mboundView10;
    private final com.evvato.amxremit.widgets.CustomTextView mboundView11;
    private final androidx.cardview.widget.CardView mboundView12;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView13;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView15;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView17;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView19;
    private final android.widget.LinearLayout mboundView2;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView21;
    private final com.evvato.amxremit.widgets.CustomEdittext mboundView22;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView23;
    private final com.evvato.amxremit.widgets.CustomEdittext mboundView24;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView25;
    private final com.evvato.amxremit.widgets.CustomEdittext mboundView26;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView27;
    private final com.evvato.amxremit.widgets.CustomEdittext mboundView28;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView29;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView3;
    private final com.evvato.amxremit.widgets.CustomEdittext mboundView30;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView31;
    private final com.evvato.amxremit.widgets.CustomTextView mboundView32;
    private final com.evvato.amxremit.widgets.CustomButton mboundView33;
    private final com.evvato.amxremit.widgets.CustomButton mboundView34;
    private final com.evvato.amxremit.widgets.CustomTextView mboundView4;
    private final com.evvato.amxremit.widgets.CustomTextInputLayout mboundView5;
    private final com.evvato.amxremit.widgets.CustomTextView mboundView6;
    private final com.evvato.amxremit.widgets.CustomTextView mboundView7;
    private final com.evvato.amxremit.widgets.CustomTextView mboundView8;
    private final android.widget.LinearLayout mboundView9;

    static {
        // The AppBarLayout in slot 1 contains the included subtitle_toolbar layout. Its child
        // binding is placed in slot 35, which the constructor casts to ToolbarBinding and hands to
        // the superclass as footerLayout.
        INCLUDES.setIncludes(1, new String[]{"subtitle_toolbar"},
                new int[]{35},
                new int[]{R.layout.subtitle_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scrollView, 36);
        VIEWS_WITH_IDS.put(R.id.step_layout, 37);
        VIEWS_WITH_IDS.put(R.id.your_state_progress_bar_id, 38);
    }

    /**
     * Walks the inflated root once with mapBindings to fill the 39-slot array, then delegates, so
     * every view lookup happens before any field is assigned.
     */
    public AddBeneficiaryStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * The 36 passed to super is the number of local observable ids, 0 to 35, that
     * updateRegistration and onFieldChange use. Adding a registration needs a larger count and a
     * new dirty bit.
     */
    private AddBeneficiaryStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 36
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.evvato.amxremit.widgets.CustomEdittext) bindings[14]
                , (com.evvato.amxremit.widgets.CustomEdittext) bindings[16]
                , (com.evvato.amxremit.widgets.CustomEdittext) bindings[20]
                , (com.evvato.amxremit.widgets.CustomEdittext) bindings[18]
                , (android.widget.ScrollView) bindings[36]
                , (android.widget.RelativeLayout) bindings[37]
                , (ToolbarBinding) bindings[35]
                , (com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar) bindings[38]
        );
        // Clears the binding tags that mapBindings used to find each view, so the tags do not stay
        // on the views once they have been matched to slots.
        this.appBar.setTag(null);
        this.firstNameEdit.setTag(null);
        this.lastNameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.evvato.amxremit.widgets.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.evvato.amxremit.widgets.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.cardview.widget.CardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.evvato.amxremit.widgets.CustomEdittext) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.evvato.amxremit.widgets.CustomEdittext) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.evvato.amxremit.widgets.CustomEdittext) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.evvato.amxremit.widgets.CustomEdittext) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (com.evvato.amxremit.widgets.CustomEdittext) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.evvato.amxremit.widgets.CustomTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.evvato.amxremit.widgets.CustomButton) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (com.evvato.amxremit.widgets.CustomButton) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (com.evvato.amxremit.widgets.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.evvato.amxremit.widgets.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.evvato.amxremit.widgets.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.evvato.amxremit.widgets.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Makes footerLayout a child of this binding, so its lifecycle and lifecycle owner follow
        // this one.
        setContainedBinding(this.footerLayout);
        // Stores this binding on the root view, so the library can return it later for the same
        // root.
        setRootTag(root);
        // Overwrites the initial all-ones mDirtyFlags with bit 37 only and requests the first
        // rebind. That rebind attaches all the text watchers and fills every view from the model,
        // if one has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 37 by itself. Every view-update block tests a mask that includes it, and the
        // text-watcher block tests for it alone, so a full invalidate refreshes everything and
        // reattaches the watchers.
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately,
        // before the rebind is requested.
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether a field change, a model swap or a full invalidate, counts as
        // pending. The toolbar is checked only when this binding itself has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the local id it was registered under (0 to 35, as in
        // updateRegistration) to the handler that sets that id's bit. An unknown id returns false,
        // which means nothing was invalidated.
        switch (localFieldId) {
            case 0 :
                return onRoutingNumberChanged((ObservableField) object, fieldId);
            case 1 :
                return onServiceProviderLabelChanged((ObservableField) object, fieldId);
            case 2 :
                return onAccountNumberChanged((ObservableField) object, fieldId);
            case 3 :
                return onSwiftEnabledChanged((ObservableField) object, fieldId);
            case 4 :
                return onSearchChanged((ObservableField) object, fieldId);
            case 5 :
                return onIfscChanged((ObservableField) object, fieldId);
            case 6 :
                return onIfscLabelChanged((ObservableField) object, fieldId);
            case 7 :
                return onRoutingNumberRequiredChanged((ObservableField) object, fieldId);
            case 8 :
                return onAccountTypeChanged((ObservableField) object, fieldId);
            case 9 :
                return onIfscRequiredChanged((ObservableField) object, fieldId);
            case 10 :
                return onIndicatorChanged((ObservableField) object, fieldId);
            case 11 :
                return onAgentBranchChanged((ObservableField) object, fieldId);
            case 12 :
                return onAgentTextColorChanged((ObservableField) object, fieldId);
            case 13 :
                return onNameLabelChanged((ObservableField) object, fieldId);
            case 14 :
                return onAccountTypeLabelChanged((ObservableField) object, fieldId);
            case 15 :
                return onIndicatorRequiredChanged((ObservableField) object, fieldId);
            case 16 :
                return onBankModeChanged((ObservableField) object, fieldId);
            case 17 :
                return onAccountNumberRenderChanged((ObservableField) object, fieldId);
            case 18 :
                return onAgentChanged((ObservableField) object, fieldId);
            case 19 :
                return onNameChanged((ObservableField) object, fieldId);
            case 20 :
                return onReAccountNumberChanged((ObservableField) object, fieldId);
            case 21 :
                return onIfscEnabledChanged((ObservableField) object, fieldId);
            case 22 :
                return onServiceProviderChanged((ObservableField) object, fieldId);
            case 23 :
                return onNameEnabledChanged((ObservableField) object, fieldId);
            case 24 :
                return onReIbanChanged((ObservableField) object, fieldId);
            case 25 :
                return onSwiftChanged((ObservableField) object, fieldId);
            case 26 :
                return onIbanRenderChanged((ObservableField) object, fieldId);
            case 27 :
                return onSubtitleToolbarChanged((ToolbarBinding) object, fieldId);
            case 28 :
                return onSearchRenderChanged((ObservableField) object, fieldId);
            case 29 :
                return onCurrencyLabelChanged((ObservableField) object, fieldId);
            case 30 :
                return onSwiftRequiredChanged((ObservableField) object, fieldId);
            case 31 :
                return onCurrencyChanged((ObservableField) object, fieldId);
            case 32 :
                return onSwiftLabelChanged((ObservableField) object, fieldId);
            case 33 :
                return onIbanChanged((ObservableField) object, fieldId);
            case 34 :
                return onEditTouchListenerChanged((ObservableField) object, fieldId);
            case 35 :
                return onRoutingNumberEnabledChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler like this one reacts only to fieldId BR._all, which is the id an
     * ObservableField uses for a change to its value. It ORs in the id's bit and returns true so
     * that the library schedules a rebind. Here local id 0 (routingNumberValue) sets 0x1. Any
     * other fieldId returns false and leaves the flags as they are.
     */
    private boolean onRoutingNumberChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, the serviceLabel field read for the mboundView3 hint; sets bit 0x2.
     */
    private boolean onServiceProviderLabelChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, accountNumberValue; sets bit 0x4, which refreshes the mboundView22 text.
     */
    private boolean onAccountNumberChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, swiftFieldEnabled; sets bit 0x8, which refreshes the enabled state of emailEdit.
     */
    private boolean onSwiftEnabledChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, branchSearchValue; sets bit 0x10, which refreshes the mboundView11 text.
     */
    private boolean onSearchChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, ifscValue; sets bit 0x20, which refreshes the lastNameEdit text.
     */
    private boolean onIfscChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, ifscCodeLabel; sets bit 0x40, which refreshes the mboundView15 hint.
     */
    private boolean onIfscLabelChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, routingNoRequiredField; sets bit 0x80, which refreshes the visibility of
     * mboundView19.
     */
    private boolean onRoutingNumberRequiredChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, accountTypeValue; sets bit 0x100, which refreshes the mboundView32 text.
     */
    private boolean onAccountTypeChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, ifscRequiredField; sets bit 0x200, which refreshes the visibility of
     * mboundView15.
     */
    private boolean onIfscRequiredChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, routingNoValue; sets bit 0x400, which refreshes the mboundView26 text.
     */
    private boolean onIndicatorChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, agentBranchValue; sets bit 0x800, which refreshes the mboundView8 text.
     */
    private boolean onAgentBranchChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, agentColor; sets bit 0x1000, which refreshes the text colour resource of
     * mboundView7.
     */
    private boolean onAgentTextColorChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, branchLabel; sets bit 0x2000, which refreshes the mboundView13 hint.
     */
    private boolean onNameLabelChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14, accountTypeLabel; sets bit 0x4000, which refreshes the mboundView31 hint.
     */
    private boolean onAccountTypeLabelChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, indicatorRequiredField; sets bit 0x8000, which refreshes the visibility of
     * mboundView25.
     */
    private boolean onIndicatorRequiredChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16, bankModeEnabled; sets bit 0x10000, which switches the visibility of mboundView2
     * and mboundView9.
     */
    private boolean onBankModeChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17, accountNumberRender; sets bit 0x20000, which refreshes the visibility of
     * mboundView21 and mboundView23.
     */
    private boolean onAccountNumberRenderChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18, bankValue; sets bit 0x40000, which refreshes the mboundView7 text.
     */
    private boolean onAgentChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19, branchNameValue; sets bit 0x80000, which refreshes the firstNameEdit text.
     */
    private boolean onNameChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20, reAccountNumberValue; sets bit 0x100000, which refreshes the mboundView24 text.
     */
    private boolean onReAccountNumberChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21, ifscFieldEnabled; sets bit 0x200000, which refreshes the enabled state of
     * lastNameEdit.
     */
    private boolean onIfscEnabledChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22, the second registration of serviceLabel; sets bit 0x400000, which refreshes the
     * mboundView4 text.
     */
    private boolean onServiceProviderChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23, branchFieldEnabled; sets bit 0x800000, which refreshes the enabled state of
     * firstNameEdit.
     */
    private boolean onNameEnabledChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 24, reIbanValue; sets bit 0x1000000, which refreshes the mboundView30 text.
     */
    private boolean onReIbanChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 25, swiftValue; sets bit 0x2000000, which refreshes the emailEdit text.
     */
    private boolean onSwiftChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 26, ibanRender; sets bit 0x4000000, which refreshes the visibility of mboundView27
     * and mboundView29.
     */
    private boolean onIbanRenderChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 27 is the only id whose object is the toolbar binding and not a model field; it
     * sets bit 0x8000000.
     */
    private boolean onSubtitleToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 28, bankRenderFlag; sets bit 0x10000000, which switches the visibility of
     * mboundView10, mboundView11 and mboundView12.
     */
    private boolean onSearchRenderChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 29, currencyLabel; sets bit 0x20000000, which refreshes the mboundView5 hint.
     */
    private boolean onCurrencyLabelChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 30, swiftRequiredField; sets bit 0x40000000, which refreshes the visibility of
     * mboundView17.
     */
    private boolean onSwiftRequiredChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 31, currencyValue; sets bit 0x80000000, which refreshes the mboundView6 text. From
     * here on the literals need the L suffix because the bits pass 31.
     */
    private boolean onCurrencyChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 32, swiftCodeLabel; sets bit 0x100000000, which refreshes the mboundView17 hint.
     */
    private boolean onSwiftLabelChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 33, ibanValue; sets bit 0x200000000, which refreshes the mboundView28 text.
     */
    private boolean onIbanChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 34, searchTouchListener; sets bit 0x400000000, which re-attaches the touch listener
     * on the four inherited edit fields.
     */
    private boolean onEditTouchListenerChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 35, routingFieldEnabled; sets bit 0x800000000, the highest field bit, which
     * refreshes the enabled state of phoneEdit.
     */
    private boolean onRoutingNumberEnabledChanged(ObservableField ViewModelProperty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setAddBeneficiaryModel((AddBeneficiaryPresenter2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 36 (0x1000000000), and every field block's mask includes that bit. A new model, or
     * null, therefore makes executeBindings re-read all 36 registrations and move them onto the
     * new model's fields, or unregister them. Bit 37 stays clear, so the text watchers are not
     * reattached; they read addBeneficiaryModel when they fire, so they do not need to be.
     */
    @Override
    public void setAddBeneficiaryModel(AddBeneficiaryPresenter2 AddBeneficiaryModel) {
        this.addBeneficiaryModel = AddBeneficiaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        // Notifies listeners of this binding that property 28 changed, then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A field change that arrives
            // while views are being updated sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Taken once into a local, so every read in this pass uses the same model even if it is
        // swapped meanwhile. Every value below starts at null, false or 0, and that is what the
        // views receive when the model or a field is missing.
        AddBeneficiaryPresenter2 viewModel = addBeneficiaryModel;
        SubmitClickListener viewModelOnSubmit = null;
        AgentBranchClickListener viewModelOnAgentBranchClick = null;
        AgentClickListener viewModelOnAgentClick = null;
        AccountTypeClickListener viewModelOnAccountTypeClick = null;
        SearchClickListener viewModelOnSearchClick = null;
        ServiceProviderClickListener viewModelOnServiceProviderClick = null;
        ClearClickListener viewModelOnClear = null;
        CurrencyClickListener viewModelOnCurrencyClick = null;
        String viewModelRoutingNumber = null;
        String viewModelServiceProviderLabel = null;
        String viewModelAccountNumber = null;
        Boolean viewModelSwiftEnabled = null;
        String viewModelSearch = null;
        String viewModelIfsc = null;
        String viewModelIfscLabel = null;
        boolean viewModelRoutingNumberRequired = false;
        String viewModelAccountType = null;
        boolean viewModelIfscRequired = false;
        String viewModelIndicator = null;
        String viewModelAgentBranch = null;
        int viewModelAgentTextColor = 0;
        String viewModelNameLabel = null;
        String viewModelAccountTypeLabel = null;
        boolean viewModelIndicatorRequired = false;
        boolean viewModelBankMode = false;
        boolean viewModelNotBankMode = false;
        boolean viewModelAccountNumberRender = false;
        String viewModelAgent = null;
        String viewModelName = null;
        String viewModelReAccountNumber = null;
        Boolean viewModelIfscEnabled = null;
        String viewModelServiceProvider = null;
        Boolean viewModelNameEnabled = null;
        String viewModelReIban = null;
        String viewModelSwift = null;
        boolean viewModelIbanRender = false;
        boolean viewModelSearchRender = false;
        boolean viewModelNotSearchRender = false;
        String viewModelCurrencyLabel = null;
        boolean viewModelSwiftRequired = false;
        String viewModelCurrency = null;
        String viewModelSwiftLabel = null;
        String viewModelIban = null;
        View.OnTouchListener viewModelEditTouchListener = null;
        Boolean viewModelRoutingNumberEnabled = null;

        // This mask has every bit from 0 to 37 except bit 27. A pass flagged only by the toolbar
        // (0x8000000) skips all model reads here and reaches only the view blocks, which all test
        // other bits, and executeBindingsOn(footerLayout).
        if ((dirtyFlags & 0x3ff7ffffffL) != 0) {
            // Listeners are bound only on a model swap or a full rebind, and only when a model
            // exists. With a null model the eight locals stay null, and the views below get a null
            // click listener.
            if ((dirtyFlags & 0x3000000000L) != 0 && viewModel != null) {
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                }
                // setValue keeps the current model in the reused adapter and returns the adapter
                // itself, because the model is not null here.
                viewModelOnSubmit = submitClickListener.setValue(viewModel);
                if (agentBranchClickListener == null) {
                    agentBranchClickListener = new AgentBranchClickListener();
                }
                viewModelOnAgentBranchClick = agentBranchClickListener.setValue(viewModel);
                if (agentClickListener == null) {
                    agentClickListener = new AgentClickListener();
                }
                viewModelOnAgentClick = agentClickListener.setValue(viewModel);
                if (accountTypeClickListener == null) {
                    accountTypeClickListener = new AccountTypeClickListener();
                }
                viewModelOnAccountTypeClick = accountTypeClickListener.setValue(viewModel);
                if (searchClickListener == null) {
                    searchClickListener = new SearchClickListener();
                }
                viewModelOnSearchClick = searchClickListener.setValue(viewModel);
                if (serviceProviderClickListener == null) {
                    serviceProviderClickListener = new ServiceProviderClickListener();
                }
                viewModelOnServiceProviderClick = serviceProviderClickListener.setValue(viewModel);
                if (clearClickListener == null) {
                    clearClickListener = new ClearClickListener();
                }
                viewModelOnClear = clearClickListener.setValue(viewModel);
                if (currencyClickListener == null) {
                    currencyClickListener = new CurrencyClickListener();
                }
                viewModelOnCurrencyClick = currencyClickListener.setValue(viewModel);
            }
            // Each block below follows the same rule. It runs if its own bit or bit 36 or 37 is
            // set, fetches the field from the model (null without a model), and calls
            // updateRegistration. That call moves the change listener for this local id to the
            // field now on the model, or removes it when the field is null. It then reads the
            // value, which stays null when the field is missing.
            if ((dirtyFlags & 0x3000000001L) != 0) {
                    ObservableField viewModelRoutingNumberField = null;
                    if (viewModel != null) {
                        viewModelRoutingNumberField = viewModel.routingNumberValue;
                    }
                    updateRegistration(0, viewModelRoutingNumberField);

                if (viewModelRoutingNumberField != null) {
                    viewModelRoutingNumber = (String) viewModelRoutingNumberField.get();
                }
            }
            // serviceLabel is read here under local id 1 for the mboundView3 hint, and again under
            // local id 22 for the mboundView4 text.
            if ((dirtyFlags & 0x3000000002L) != 0) {
                    ObservableField viewModelServiceProviderLabelField = null;
                    if (viewModel != null) {
                        viewModelServiceProviderLabelField = viewModel.serviceLabel;
                    }
                    updateRegistration(1, viewModelServiceProviderLabelField);

                if (viewModelServiceProviderLabelField != null) {
                    viewModelServiceProviderLabel = (String) viewModelServiceProviderLabelField.get();
                }
            }
            if ((dirtyFlags & 0x3000000004L) != 0) {
                    ObservableField viewModelAccountNumberField = null;
                    if (viewModel != null) {
                        viewModelAccountNumberField = viewModel.accountNumberValue;
                    }
                    updateRegistration(2, viewModelAccountNumberField);

                if (viewModelAccountNumberField != null) {
                    viewModelAccountNumber = (String) viewModelAccountNumberField.get();
                }
            }
            // The enabled flags for the four edit fields stay boxed Booleans, so a missing field
            // passes null to setViewEnabled instead of false.
            if ((dirtyFlags & 0x3000000008L) != 0) {
                    ObservableField viewModelSwiftEnabledField = null;
                    if (viewModel != null) {
                        viewModelSwiftEnabledField = viewModel.swiftFieldEnabled;
                    }
                    updateRegistration(3, viewModelSwiftEnabledField);

                if (viewModelSwiftEnabledField != null) {
                    viewModelSwiftEnabled = (Boolean) viewModelSwiftEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x3000000010L) != 0) {
                    ObservableField viewModelSearchField = null;
                    if (viewModel != null) {
                        viewModelSearchField = viewModel.branchSearchValue;
                    }
                    updateRegistration(4, viewModelSearchField);

                if (viewModelSearchField != null) {
                    viewModelSearch = (String) viewModelSearchField.get();
                }
            }
            if ((dirtyFlags & 0x3000000020L) != 0) {
                    ObservableField viewModelIfscField = null;
                    if (viewModel != null) {
                        viewModelIfscField = viewModel.ifscValue;
                    }
                    updateRegistration(5, viewModelIfscField);

                if (viewModelIfscField != null) {
                    viewModelIfsc = (String) viewModelIfscField.get();
                }
            }
            if ((dirtyFlags & 0x3000000040L) != 0) {
                    ObservableField viewModelIfscLabelField = null;
                    if (viewModel != null) {
                        viewModelIfscLabelField = viewModel.ifscCodeLabel;
                    }
                    updateRegistration(6, viewModelIfscLabelField);

                if (viewModelIfscLabelField != null) {
                    viewModelIfscLabel = (String) viewModelIfscLabelField.get();
                }
            }
            // Visibility flags go through safeUnbox, so a missing field or a null value counts as
            // false. For example, with routingNoRequiredField holding null, mboundView19 gets
            // false.
            if ((dirtyFlags & 0x3000000080L) != 0) {
                    ObservableField viewModelRoutingNumberRequiredField = null;
                    if (viewModel != null) {
                        viewModelRoutingNumberRequiredField = viewModel.routingNoRequiredField;
                    }
                    updateRegistration(7, viewModelRoutingNumberRequiredField);

                    viewModelRoutingNumberRequired = ViewDataBinding.safeUnbox(viewModelRoutingNumberRequiredField != null ? (Boolean) viewModelRoutingNumberRequiredField.get() : null);
            }
            if ((dirtyFlags & 0x3000000100L) != 0) {
                    ObservableField viewModelAccountTypeField = null;
                    if (viewModel != null) {
                        viewModelAccountTypeField = viewModel.accountTypeValue;
                    }
                    updateRegistration(8, viewModelAccountTypeField);

                if (viewModelAccountTypeField != null) {
                    viewModelAccountType = (String) viewModelAccountTypeField.get();
                }
            }
            if ((dirtyFlags & 0x3000000200L) != 0) {
                    ObservableField viewModelIfscRequiredField = null;
                    if (viewModel != null) {
                        viewModelIfscRequiredField = viewModel.ifscRequiredField;
                    }
                    updateRegistration(9, viewModelIfscRequiredField);

                    viewModelIfscRequired = ViewDataBinding.safeUnbox(viewModelIfscRequiredField != null ? (Boolean) viewModelIfscRequiredField.get() : null);
            }
            // routingNoValue is read under local id 10 and ends up as the mboundView26 text, which
            // is also where its inverse listener writes.
            if ((dirtyFlags & 0x3000000400L) != 0) {
                    ObservableField viewModelIndicatorField = null;
                    if (viewModel != null) {
                        viewModelIndicatorField = viewModel.routingNoValue;
                    }
                    updateRegistration(10, viewModelIndicatorField);

                if (viewModelIndicatorField != null) {
                    viewModelIndicator = (String) viewModelIndicatorField.get();
                }
            }
            if ((dirtyFlags & 0x3000000800L) != 0) {
                    ObservableField viewModelAgentBranchField = null;
                    if (viewModel != null) {
                        viewModelAgentBranchField = viewModel.agentBranchValue;
                    }
                    updateRegistration(11, viewModelAgentBranchField);

                if (viewModelAgentBranchField != null) {
                    viewModelAgentBranch = (String) viewModelAgentBranchField.get();
                }
            }
            // The colour is unboxed as well: a missing field gives 0, and 0 is what reaches
            // setTextColorResource.
            if ((dirtyFlags & 0x3000001000L) != 0) {
                    ObservableField viewModelAgentTextColorField = null;
                    if (viewModel != null) {
                        viewModelAgentTextColorField = viewModel.agentColor;
                    }
                    updateRegistration(12, viewModelAgentTextColorField);

                    viewModelAgentTextColor = ViewDataBinding.safeUnbox(viewModelAgentTextColorField != null ? (Integer) viewModelAgentTextColorField.get() : null);
            }
            if ((dirtyFlags & 0x3000002000L) != 0) {
                    ObservableField viewModelNameLabelField = null;
                    if (viewModel != null) {
                        viewModelNameLabelField = viewModel.branchLabel;
                    }
                    updateRegistration(13, viewModelNameLabelField);

                if (viewModelNameLabelField != null) {
                    viewModelNameLabel = (String) viewModelNameLabelField.get();
                }
            }
            if ((dirtyFlags & 0x3000004000L) != 0) {
                    ObservableField viewModelAccountTypeLabelField = null;
                    if (viewModel != null) {
                        viewModelAccountTypeLabelField = viewModel.accountTypeLabel;
                    }
                    updateRegistration(14, viewModelAccountTypeLabelField);

                if (viewModelAccountTypeLabelField != null) {
                    viewModelAccountTypeLabel = (String) viewModelAccountTypeLabelField.get();
                }
            }
            if ((dirtyFlags & 0x3000008000L) != 0) {
                    ObservableField viewModelIndicatorRequiredField = null;
                    if (viewModel != null) {
                        viewModelIndicatorRequiredField = viewModel.indicatorRequiredField;
                    }
                    updateRegistration(15, viewModelIndicatorRequiredField);

                    viewModelIndicatorRequired = ViewDataBinding.safeUnbox(viewModelIndicatorRequiredField != null ? (Boolean) viewModelIndicatorRequiredField.get() : null);
            }
            // One field drives two opposite panels. For example, with bankModeEnabled true,
            // viewModelBankMode is true and viewModelNotBankMode is false, so mboundView9 gets
            // true and mboundView2 gets false. A null value gives mboundView2 true.
            if ((dirtyFlags & 0x3000010000L) != 0) {
                    ObservableField viewModelBankModeField = null;
                    if (viewModel != null) {
                        viewModelBankModeField = viewModel.bankModeEnabled;
                    }
                    updateRegistration(16, viewModelBankModeField);

                    viewModelBankMode = ViewDataBinding.safeUnbox(viewModelBankModeField != null ? (Boolean) viewModelBankModeField.get() : null);
                    viewModelNotBankMode = ViewDataBinding.safeUnbox(!viewModelBankMode);
            }
            if ((dirtyFlags & 0x3000020000L) != 0) {
                    ObservableField viewModelAccountNumberRenderField = null;
                    if (viewModel != null) {
                        viewModelAccountNumberRenderField = viewModel.accountNumberRender;
                    }
                    updateRegistration(17, viewModelAccountNumberRenderField);

                    viewModelAccountNumberRender = ViewDataBinding.safeUnbox(viewModelAccountNumberRenderField != null ? (Boolean) viewModelAccountNumberRenderField.get() : null);
            }
            // bankValue is read under local id 18 and becomes the mboundView7 text.
            if ((dirtyFlags & 0x3000040000L) != 0) {
                    ObservableField viewModelAgentField = null;
                    if (viewModel != null) {
                        viewModelAgentField = viewModel.bankValue;
                    }
                    updateRegistration(18, viewModelAgentField);

                if (viewModelAgentField != null) {
                    viewModelAgent = (String) viewModelAgentField.get();
                }
            }
            // branchNameValue is read under local id 19 and becomes the firstNameEdit text, which
            // is also the target of firstNameEdit's inverse listener.
            if ((dirtyFlags & 0x3000080000L) != 0) {
                    ObservableField viewModelNameField = null;
                    if (viewModel != null) {
                        viewModelNameField = viewModel.branchNameValue;
                    }
                    updateRegistration(19, viewModelNameField);

                if (viewModelNameField != null) {
                    viewModelName = (String) viewModelNameField.get();
                }
            }
            if ((dirtyFlags & 0x3000100000L) != 0) {
                    ObservableField viewModelReAccountNumberField = null;
                    if (viewModel != null) {
                        viewModelReAccountNumberField = viewModel.reAccountNumberValue;
                    }
                    updateRegistration(20, viewModelReAccountNumberField);

                if (viewModelReAccountNumberField != null) {
                    viewModelReAccountNumber = (String) viewModelReAccountNumberField.get();
                }
            }
            if ((dirtyFlags & 0x3000200000L) != 0) {
                    ObservableField viewModelIfscEnabledField = null;
                    if (viewModel != null) {
                        viewModelIfscEnabledField = viewModel.ifscFieldEnabled;
                    }
                    updateRegistration(21, viewModelIfscEnabledField);

                if (viewModelIfscEnabledField != null) {
                    viewModelIfscEnabled = (Boolean) viewModelIfscEnabledField.get();
                }
            }
            // Second registration of serviceLabel. Because it sits under its own local id (22), a
            // change to it arrives as two notifications and sets both 0x2 and 0x400000.
            if ((dirtyFlags & 0x3000400000L) != 0) {
                    ObservableField viewModelServiceProviderField = null;
                    if (viewModel != null) {
                        viewModelServiceProviderField = viewModel.serviceLabel;
                    }
                    updateRegistration(22, viewModelServiceProviderField);

                if (viewModelServiceProviderField != null) {
                    viewModelServiceProvider = (String) viewModelServiceProviderField.get();
                }
            }
            if ((dirtyFlags & 0x3000800000L) != 0) {
                    ObservableField viewModelNameEnabledField = null;
                    if (viewModel != null) {
                        viewModelNameEnabledField = viewModel.branchFieldEnabled;
                    }
                    updateRegistration(23, viewModelNameEnabledField);

                if (viewModelNameEnabledField != null) {
                    viewModelNameEnabled = (Boolean) viewModelNameEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x3001000000L) != 0) {
                    ObservableField viewModelReIbanField = null;
                    if (viewModel != null) {
                        viewModelReIbanField = viewModel.reIbanValue;
                    }
                    updateRegistration(24, viewModelReIbanField);

                if (viewModelReIbanField != null) {
                    viewModelReIban = (String) viewModelReIbanField.get();
                }
            }
            if ((dirtyFlags & 0x3002000000L) != 0) {
                    ObservableField viewModelSwiftField = null;
                    if (viewModel != null) {
                        viewModelSwiftField = viewModel.swiftValue;
                    }
                    updateRegistration(25, viewModelSwiftField);

                if (viewModelSwiftField != null) {
                    viewModelSwift = (String) viewModelSwiftField.get();
                }
            }
            if ((dirtyFlags & 0x3004000000L) != 0) {
                    ObservableField viewModelIbanRenderField = null;
                    if (viewModel != null) {
                        viewModelIbanRenderField = viewModel.ibanRender;
                    }
                    updateRegistration(26, viewModelIbanRenderField);

                    viewModelIbanRender = ViewDataBinding.safeUnbox(viewModelIbanRenderField != null ? (Boolean) viewModelIbanRenderField.get() : null);
            }
            // bankRenderFlag gives the search-related pair and its opposite. true shows
            // mboundView10 and mboundView11, and false or null shows mboundView12.
            if ((dirtyFlags & 0x3010000000L) != 0) {
                    ObservableField viewModelSearchRenderField = null;
                    if (viewModel != null) {
                        viewModelSearchRenderField = viewModel.bankRenderFlag;
                    }
                    updateRegistration(28, viewModelSearchRenderField);

                    viewModelSearchRender = ViewDataBinding.safeUnbox(viewModelSearchRenderField != null ? (Boolean) viewModelSearchRenderField.get() : null);
                    viewModelNotSearchRender = ViewDataBinding.safeUnbox(!viewModelSearchRender);
            }
            if ((dirtyFlags & 0x3020000000L) != 0) {
                    ObservableField viewModelCurrencyLabelField = null;
                    if (viewModel != null) {
                        viewModelCurrencyLabelField = viewModel.currencyLabel;
                    }
                    updateRegistration(29, viewModelCurrencyLabelField);

                if (viewModelCurrencyLabelField != null) {
                    viewModelCurrencyLabel = (String) viewModelCurrencyLabelField.get();
                }
            }
            if ((dirtyFlags & 0x3040000000L) != 0) {
                    ObservableField viewModelSwiftRequiredField = null;
                    if (viewModel != null) {
                        viewModelSwiftRequiredField = viewModel.swiftRequiredField;
                    }
                    updateRegistration(30, viewModelSwiftRequiredField);

                    viewModelSwiftRequired = ViewDataBinding.safeUnbox(viewModelSwiftRequiredField != null ? (Boolean) viewModelSwiftRequiredField.get() : null);
            }
            if ((dirtyFlags & 0x3080000000L) != 0) {
                    ObservableField viewModelCurrencyField = null;
                    if (viewModel != null) {
                        viewModelCurrencyField = viewModel.currencyValue;
                    }
                    updateRegistration(31, viewModelCurrencyField);

                if (viewModelCurrencyField != null) {
                    viewModelCurrency = (String) viewModelCurrencyField.get();
                }
            }
            if ((dirtyFlags & 0x3100000000L) != 0) {
                    ObservableField viewModelSwiftLabelField = null;
                    if (viewModel != null) {
                        viewModelSwiftLabelField = viewModel.swiftCodeLabel;
                    }
                    updateRegistration(32, viewModelSwiftLabelField);

                if (viewModelSwiftLabelField != null) {
                    viewModelSwiftLabel = (String) viewModelSwiftLabelField.get();
                }
            }
            if ((dirtyFlags & 0x3200000000L) != 0) {
                    ObservableField viewModelIbanField = null;
                    if (viewModel != null) {
                        viewModelIbanField = viewModel.ibanValue;
                    }
                    updateRegistration(33, viewModelIbanField);

                if (viewModelIbanField != null) {
                    viewModelIban = (String) viewModelIbanField.get();
                }
            }
            // Touch listener comes from searchTouchListener and may be null, in which case null is
            // what reaches the four edit fields.
            if ((dirtyFlags & 0x3400000000L) != 0) {
                    ObservableField viewModelEditTouchListenerField = null;
                    if (viewModel != null) {
                        viewModelEditTouchListenerField = viewModel.searchTouchListener;
                    }
                    updateRegistration(34, viewModelEditTouchListenerField);

                if (viewModelEditTouchListenerField != null) {
                    viewModelEditTouchListener = (View.OnTouchListener) viewModelEditTouchListenerField.get();
                }
            }
            if ((dirtyFlags & 0x3800000000L) != 0) {
                    ObservableField viewModelRoutingNumberEnabledField = null;
                    if (viewModel != null) {
                        viewModelRoutingNumberEnabledField = viewModel.routingFieldEnabled;
                    }
                    updateRegistration(35, viewModelRoutingNumberEnabledField);

                if (viewModelRoutingNumberEnabledField != null) {
                    viewModelRoutingNumberEnabled = (Boolean) viewModelRoutingNumberEnabledField.get();
                }
            }
        }

        // The view updates below test the same masks as the reads above, so a view is touched only
        // when the value it was given in this pass was actually recomputed.
        if ((dirtyFlags & 0x3000080000L) != 0) {
            TextViewBindings.setTextIfChanged(this.firstNameEdit, viewModelName);
        }
        if ((dirtyFlags & 0x3000800000L) != 0) {
            ViewBindings.setViewEnabled(this.firstNameEdit, viewModelNameEnabled);
        }
        // One touch listener is shared by all four inherited edit fields, so they are refreshed
        // together whenever local id 34, a model swap or a full rebind is flagged.
        if ((dirtyFlags & 0x3400000000L) != 0) {
            ViewBindings.setTouchListener(this.firstNameEdit, viewModelEditTouchListener);
            ViewBindings.setTouchListener(this.lastNameEdit, viewModelEditTouchListener);
            ViewBindings.setTouchListener(this.phoneEdit, viewModelEditTouchListener);
            ViewBindings.setTouchListener(this.emailEdit, viewModelEditTouchListener);
        }
        // Text watchers are attached only on bit 37, which invalidateAll sets and
        // setAddBeneficiaryModel does not. The fifteen watchers are therefore installed on the
        // constructor's first pass and on later full invalidates, and the three null arguments
        // leave the before, on and after callbacks unset.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            TextViewBindings.setTextWatcher(this.firstNameEdit, null, null, null, firstNameEditandroidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.lastNameEdit, null, null, null, lastNameEditandroidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.emailEdit, null, null, null, emailEditandroidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView11, null, null, null, mboundView11androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView22, null, null, null, mboundView22androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView24, null, null, null, mboundView24androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView26, null, null, null, mboundView26androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView28, null, null, null, mboundView28androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView30, null, null, null, mboundView30androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView32, null, null, null, mboundView32androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3000000020L) != 0) {
            TextViewBindings.setTextIfChanged(this.lastNameEdit, viewModelIfsc);
        }
        if ((dirtyFlags & 0x3000200000L) != 0) {
            ViewBindings.setViewEnabled(this.lastNameEdit, viewModelIfscEnabled);
        }
        if ((dirtyFlags & 0x3000000001L) != 0) {
            TextViewBindings.setTextIfChanged(this.phoneEdit, viewModelRoutingNumber);
        }
        if ((dirtyFlags & 0x3800000000L) != 0) {
            ViewBindings.setViewEnabled(this.phoneEdit, viewModelRoutingNumberEnabled);
        }
        if ((dirtyFlags & 0x3002000000L) != 0) {
            TextViewBindings.setTextIfChanged(this.emailEdit, viewModelSwift);
        }
        if ((dirtyFlags & 0x3000000008L) != 0) {
            ViewBindings.setViewEnabled(this.emailEdit, viewModelSwiftEnabled);
        }
        // bankRenderFlag: mboundView10 and mboundView11 take the flag, and mboundView12 takes its
        // opposite.
        if ((dirtyFlags & 0x3010000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView10, viewModelSearchRender);
            ViewBindings.setVisibleOrGone(this.mboundView11, viewModelSearchRender);
            ViewBindings.setVisibleOrGone(this.mboundView12, viewModelNotSearchRender);
        }
        // The eight click listeners are set on model swaps and full rebinds only. The locals are
        // null unless the listener block above ran with a non-null model.
        if ((dirtyFlags & 0x3000000000L) != 0) {
            this.mboundView11.setOnClickListener(viewModelOnSearchClick);
            this.mboundView32.setOnClickListener(viewModelOnAccountTypeClick);
            this.mboundView33.setOnClickListener(viewModelOnSubmit);
            this.mboundView34.setOnClickListener(viewModelOnClear);
            this.mboundView4.setOnClickListener(viewModelOnServiceProviderClick);
            this.mboundView6.setOnClickListener(viewModelOnCurrencyClick);
            this.mboundView7.setOnClickListener(viewModelOnAgentClick);
            this.mboundView8.setOnClickListener(viewModelOnAgentBranchClick);
        }
        if ((dirtyFlags & 0x3000000010L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView11, viewModelSearch);
        }
        if ((dirtyFlags & 0x3000002000L) != 0) {
            // Hints go straight to the CustomTextInputLayout setters, so a missing label field
            // passes null.
            this.mboundView13.setHint(viewModelNameLabel);
        }
        // mboundView15 gets its visibility from ifscRequiredField here and its hint from
        // ifscCodeLabel just below; each updates on its own bit.
        if ((dirtyFlags & 0x3000000200L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView15, viewModelIfscRequired);
        }
        if ((dirtyFlags & 0x3000000040L) != 0) {
            this.mboundView15.setHint(viewModelIfscLabel);
        }
        // mboundView17 likewise pairs swiftRequiredField for visibility with swiftCodeLabel for
        // its hint.
        if ((dirtyFlags & 0x3040000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView17, viewModelSwiftRequired);
        }
        if ((dirtyFlags & 0x3100000000L) != 0) {
            this.mboundView17.setHint(viewModelSwiftLabel);
        }
        if ((dirtyFlags & 0x3000000080L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView19, viewModelRoutingNumberRequired);
        }
        // Exactly one of the two panels gets true for any value of bankModeEnabled, including
        // null, which counts as false.
        if ((dirtyFlags & 0x3000010000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView2, viewModelNotBankMode);
            ViewBindings.setVisibleOrGone(this.mboundView9, viewModelBankMode);
        }
        // The account-number layout and its repeat layout are shown or hidden together by
        // accountNumberRender.
        if ((dirtyFlags & 0x3000020000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView21, viewModelAccountNumberRender);
            ViewBindings.setVisibleOrGone(this.mboundView23, viewModelAccountNumberRender);
        }
        if ((dirtyFlags & 0x3000000004L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView22, viewModelAccountNumber);
        }
        if ((dirtyFlags & 0x3000100000L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView24, viewModelReAccountNumber);
        }
        if ((dirtyFlags & 0x3000008000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView25, viewModelIndicatorRequired);
        }
        if ((dirtyFlags & 0x3000000400L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView26, viewModelIndicator);
        }
        // The IBAN layout and its repeat layout are shown or hidden together by ibanRender.
        if ((dirtyFlags & 0x3004000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView27, viewModelIbanRender);
            ViewBindings.setVisibleOrGone(this.mboundView29, viewModelIbanRender);
        }
        if ((dirtyFlags & 0x3200000000L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView28, viewModelIban);
        }
        if ((dirtyFlags & 0x3000000002L) != 0) {
            this.mboundView3.setHint(viewModelServiceProviderLabel);
        }
        if ((dirtyFlags & 0x3001000000L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView30, viewModelReIban);
        }
        if ((dirtyFlags & 0x3000004000L) != 0) {
            this.mboundView31.setHint(viewModelAccountTypeLabel);
        }
        if ((dirtyFlags & 0x3000000100L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView32, viewModelAccountType);
        }
        if ((dirtyFlags & 0x3000400000L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView4, viewModelServiceProvider);
        }
        // Currency hint and currency text come from separate fields, local ids 29 and 31, so each
        // refreshes on its own.
        if ((dirtyFlags & 0x3020000000L) != 0) {
            this.mboundView5.setHint(viewModelCurrencyLabel);
        }
        if ((dirtyFlags & 0x3080000000L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView6, viewModelCurrency);
        }
        if ((dirtyFlags & 0x3000040000L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView7, viewModelAgent);
        }
        // mboundView7 takes its text from bankValue and its colour from agentColor; the two update
        // independently.
        if ((dirtyFlags & 0x3000001000L) != 0) {
            ViewBindings.setTextColorResource(this.mboundView7, viewModelAgentTextColor);
        }
        if ((dirtyFlags & 0x3000000800L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView8, viewModelAgentBranch);
        }
        // Runs the toolbar's pending bindings last, on every pass, whether or not any bit of this
        // binding concerned it.
        executeBindingsOn(footerLayout);
    }

    /**
     * Adapter that forwards a click on mboundView33 to the presenter's onSubmit with the clicked
     * view. setValue returns null for a null model, so the caller can hand the result straight to
     * setOnClickListener.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private AddBeneficiaryPresenter2 viewModel;

        public SubmitClickListener setValue(AddBeneficiaryPresenter2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSubmit(arg0);
        }
    }

    /**
     * Forwards clicks on mboundView8 to onAgentBranchClicked. It holds whichever model setValue
     * last stored.
     */
    public static class AgentBranchClickListener implements View.OnClickListener {
        private AddBeneficiaryPresenter2 viewModel;

        public AgentBranchClickListener setValue(AddBeneficiaryPresenter2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onAgentBranchClicked(arg0);
        }
    }

    /**
     * Forwards clicks on mboundView7 to onAgentClicked. It holds whichever model setValue last
     * stored.
     */
    public static class AgentClickListener implements View.OnClickListener {
        private AddBeneficiaryPresenter2 viewModel;

        public AgentClickListener setValue(AddBeneficiaryPresenter2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onAgentClicked(arg0);
        }
    }

    /**
     * Forwards clicks on mboundView32 to onAccountTypeClicked. It holds whichever model setValue
     * last stored.
     */
    public static class AccountTypeClickListener implements View.OnClickListener {
        private AddBeneficiaryPresenter2 viewModel;

        public AccountTypeClickListener setValue(AddBeneficiaryPresenter2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onAccountTypeClicked(arg0);
        }
    }

    /**
     * Forwards clicks on the search view mboundView11 to onBranchClicked. It holds whichever model
     * setValue last stored.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private AddBeneficiaryPresenter2 viewModel;

        public SearchClickListener setValue(AddBeneficiaryPresenter2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onBranchClicked(arg0);
        }
    }

    /**
     * Forwards clicks on mboundView4 to onServiceProviderClicked. It holds whichever model
     * setValue last stored.
     */
    public static class ServiceProviderClickListener implements View.OnClickListener {
        private AddBeneficiaryPresenter2 viewModel;

        public ServiceProviderClickListener setValue(AddBeneficiaryPresenter2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onServiceProviderClicked(arg0);
        }
    }

    /**
     * Forwards clicks on mboundView34 to the presenter's clearForm. It holds whichever model
     * setValue last stored.
     */
    public static class ClearClickListener implements View.OnClickListener {
        private AddBeneficiaryPresenter2 viewModel;

        public ClearClickListener setValue(AddBeneficiaryPresenter2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clearForm(arg0);
        }
    }

    /**
     * Forwards clicks on mboundView6 to onCurrencyClicked. It holds whichever model setValue last
     * stored.
     */
    public static class CurrencyClickListener implements View.OnClickListener {
        private AddBeneficiaryPresenter2 viewModel;

        public CurrencyClickListener setValue(AddBeneficiaryPresenter2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCurrencyClicked(arg0);
        }
    }
}
