/*
 * Keeps an entry form in step with an UpiIdVerifyPresenter in both directions: seven
 * ObservableFields on the presenter drive text, visibility and a progress bar, and text typed into
 * inputField is written back to upiIdInput through textCallback. Dirty bits 0x1 to 0x40 follow the
 * seven fields in local-id order, 0x80 marks a new presenter and 0x100 comes from invalidateAll.
 * executeBindings works in two stages: first it reads the fields whose bits are set, then it
 * derives the visibility of listView and recyclerView from listVisible, saveMode and
 * paytmSelected, using bits 0x200 to 0x1000 that exist only in its local copy of the flags. Three
 * reusable click listeners route the submit button, help icon and left layout to the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.beneficiary2.UpiIdVerifyPresenter;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UpiPaymentBinding extends FormBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 10 to 16 are matched by id, so the private constructor hands them to the
        // superclass without clearing a tag.
        sViewsWithIds.put(R.id.text_info, 10);
        sViewsWithIds.put(R.id.text_msg, 11);
        sViewsWithIds.put(R.id.image_upi, 12);
        sViewsWithIds.put(R.id.text_field_input_upi, 13);
        sViewsWithIds.put(R.id.view_upi_overlay, 14);
        sViewsWithIds.put(R.id.view_list, 15);
        sViewsWithIds.put(R.id.text_note, 16);
    }
    private final ConstraintLayout rootLayout;
    private final CustomTextView infoText;
    private InverseBindingListener textCallback;
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    private TertiaryClickListener tertiaryClickListener;
    // dirty flag
    private long dirtyFlags = -1;

    public UpiPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: tagged views 0 to 9 plus the seven views matched by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, sViewsWithIds));
    }

    private UpiPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, one per presenter field registered in executeBindings under local
        // ids 0 to 6.
        super(bindingComponent, root, 7
                , (CustomButton) bindings[8]
                , (ProgressBar) bindings[4]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[7]
                , (TextInputLayout) bindings[13]
                , (CustomTextView) bindings[10]
                , (TextInputEditText) bindings[2]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[16]
                , (RelativeLayout) bindings[9]
                , (ConstraintLayout) bindings[15]
                , (RelativeLayout) bindings[6]
                , (View) bindings[14]
        );
        // writes the edited UPI id back into the view model
        this.textCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the typed text and stores it in upiIdInput; with no presenter or no field
                // the text is not stored. Because slot 0 watches that field, setting a different
                // value sets bit 0x1 through onChangeObservable0 and leads to a rebind of
                // inputField.
                String data = TextViewBindings.getTextString(inputField);
                UpiIdVerifyPresenter viewModel = UpiPaymentBinding.this.viewModel;
                if (viewModel != null) {
                    ObservableField viewModelUpiIdInput = viewModel.getUpiIdInput();
                    if (viewModelUpiIdInput != null) {
                        viewModelUpiIdInput.set(data);
                    }
                }
            }
        }
        ;
        // Only tagged views clear their binding tag; the views matched by id at 10 to 16 are left
        // alone.
        this.submitButton.setTag(null);
        this.progressBar.setTag(null);
        this.helpIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (CustomTextView) bindings[3];
        this.infoText.setTag(null);
        this.listView.setTag(null);
        this.recyclerView.setTag(null);
        this.inputField.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local id 5, listVisible, sets bit 0x20. Like the other six handlers, it reacts only to
     * fieldId BR._all and returns false for anything else.
     */
    private boolean onChangeObservable5(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable3(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable6(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable4(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable1(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0, upiIdInput, sets bit 0x1; this is the path a write from textCallback takes back
     * into the binding.
     */
    private boolean onChangeObservable0(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable2(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 falls inside every mask below, and it is also the only bit that installs
            // textCallback again, so the text watcher is set only on a full invalidate.
            dirtyFlags = 0x100L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots map to fields as 0 upiIdInput, 1 saveMode, 2 beneficiaryName, 3 paytmSelected, 4
        // upiDuplicate, 5 listVisible and 6 loadingVisible.
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((ObservableField) observable, fieldId);
            case 1:
                return onChangeObservable1((ObservableField) observable, fieldId);
            case 2:
                return onChangeObservable2((ObservableField) observable, fieldId);
            case 3:
                return onChangeObservable3((ObservableField) observable, fieldId);
            case 4:
                return onChangeObservable4((ObservableField) observable, fieldId);
            case 5:
                return onChangeObservable5((ObservableField) observable, fieldId);
            case 6:
                return onChangeObservable6((ObservableField) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 28 is accepted; any other id returns false.
        if (28 == variableId) {
            setViewModel((UpiIdVerifyPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UpiIdVerifyPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 falls inside every mask below, so a new presenter rereads all seven fields
            // and rebuilds the three listeners.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change during the pass sets a fresh bit
            // and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UpiIdVerifyPresenter viewModel = this.viewModel;
        SecondaryClickListener infoClickHandler;
        ObservableField saveModeField;
        Boolean saveModeValue;
        String beneficiaryName;
        ObservableField showPaytmField;
        boolean showPaytm;
        boolean listVisible;
        PrimaryClickListener closeClickHandler;
        TertiaryClickListener verifyClickHandler;
        String upiIdInput;
        boolean loadingVisible;
        boolean leftLayoutVisible;
        Boolean showPaytmValue;
        boolean saveMode;
        // 0x1ff covers the nine stored bits; if none is set nothing is read, and every later mask
        // also fails, so no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField upiIdInputField;
                if (viewModel != null) {
                    upiIdInputField = viewModel.getUpiIdInput();
                } else {
                    upiIdInputField = null;
                }
                updateRegistration(0, upiIdInputField);
                if (upiIdInputField != null) {
                    upiIdInput = (String) upiIdInputField.get();
                } else {
                    upiIdInput = null;
                }
            } else {
                upiIdInput = null;
            }
            // Listeners depend only on the presenter itself, not on any field, so only bit 0x80 or
            // 0x100 rebuilds them.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                PrimaryClickListener primaryClickListener = this.primaryClickListener;
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                    this.primaryClickListener = primaryClickListener;
                }
                closeClickHandler = primaryClickListener.bind(viewModel);
                SecondaryClickListener secondaryClickListener = this.secondaryClickListener;
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                    this.secondaryClickListener = secondaryClickListener;
                }
                infoClickHandler = secondaryClickListener.bind(viewModel);
                TertiaryClickListener tertiaryClickListener = this.tertiaryClickListener;
                if (tertiaryClickListener == null) {
                    tertiaryClickListener = new TertiaryClickListener();
                    this.tertiaryClickListener = tertiaryClickListener;
                }
                verifyClickHandler = tertiaryClickListener.bind(viewModel);
            } else {
                verifyClickHandler = null;
                closeClickHandler = null;
                infoClickHandler = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                if (viewModel != null) {
                    saveModeField = viewModel.getSaveMode();
                } else {
                    saveModeField = null;
                }
                updateRegistration(1, saveModeField);
                if (saveModeField != null) {
                    saveModeValue = (Boolean) saveModeField.get();
                } else {
                    saveModeValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing presenter or field hides
                // infoText.
                saveMode = ViewDataBinding.safeUnbox(saveModeValue);
            } else {
                // Kept defined for the second stage, which fetches the field again from the
                // presenter when bit 0x400 asks for it.
                saveModeField = null;
                saveModeValue = null;
                saveMode = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField beneficiaryNameField;
                if (viewModel != null) {
                    beneficiaryNameField = viewModel.getBeneficiaryName();
                } else {
                    beneficiaryNameField = null;
                }
                updateRegistration(2, beneficiaryNameField);
                if (beneficiaryNameField != null) {
                    beneficiaryName = (String) beneficiaryNameField.get();
                } else {
                    beneficiaryName = null;
                }
            } else {
                beneficiaryName = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                if (viewModel != null) {
                    showPaytmField = viewModel.getPaytmSelected();
                } else {
                    showPaytmField = null;
                }
                updateRegistration(3, showPaytmField);
                if (showPaytmField != null) {
                    showPaytmValue = (Boolean) showPaytmField.get();
                } else {
                    showPaytmValue = null;
                }
                showPaytm = ViewDataBinding.safeUnbox(showPaytmValue);
            } else {
                showPaytmValue = null;
                showPaytm = false;
                showPaytmField = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableField showDuplicateField;
                if (viewModel != null) {
                    showDuplicateField = viewModel.getUpiDuplicate();
                } else {
                    showDuplicateField = null;
                }
                updateRegistration(4, showDuplicateField);
                // Inverted: a null or false upiDuplicate gives true and shows leftLayout, and only
                // an explicit true hides it.
                leftLayoutVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(showDuplicateField != null ? (Boolean) showDuplicateField.get() : null));
            } else {
                leftLayoutVisible = false;
            }
            // 0x1aa gathers every input of the list visibility (full rebind, new presenter,
            // listVisible, paytmSelected and saveMode), so a change in any of them makes the code
            // read listVisible again.
            long listFlags = dirtyFlags & 0x1aaL;
            if (listFlags != 0L) {
                ObservableField listVisibleField;
                if (viewModel != null) {
                    listVisibleField = viewModel.getListVisible();
                } else {
                    listVisibleField = null;
                }
                updateRegistration(5, listVisibleField);
                listVisible = ViewDataBinding.safeUnbox(listVisibleField != null ? (Boolean) listVisibleField.get() : null);
                // Records the result as 0x400 when visible or 0x200 when hidden, in the local copy
                // only; the stored dirtyFlags never carries these bits.
                if (listFlags != 0L) {
                    if (listVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                listVisible = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableField loadingVisibleField;
                if (viewModel != null) {
                    loadingVisibleField = viewModel.getLoadingVisible();
                } else {
                    loadingVisibleField = null;
                }
                updateRegistration(6, loadingVisibleField);
                // A null field or value gives false, which hides the progress bar.
                loadingVisible = ViewDataBinding.safeUnbox(loadingVisibleField != null ? (Boolean) loadingVisibleField.get() : null);
            } else {
                loadingVisible = false;
            }
        } else {
            listVisible = false;
            leftLayoutVisible = false;
            loadingVisible = false;
            upiIdInput = null;
            verifyClickHandler = null;
            closeClickHandler = null;
            infoClickHandler = null;
            showPaytmValue = null;
            showPaytm = false;
            saveModeField = null;
            beneficiaryName = null;
            showPaytmField = null;
            saveModeValue = null;
            saveMode = false;
        }
        // the recycler view shows only while the list is visible and save mode is off
        boolean recyclerVisible;
        // Runs only when listVisible was true. saveMode is read again, falling back to the earlier
        // value when the field is null. Example: listVisible true and saveMode false give
        // recyclerVisible true.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                saveModeField = viewModel.getSaveMode();
            }
            updateRegistration(1, saveModeField);
            saveMode = ViewDataBinding.safeUnbox(saveModeField != null ? (Boolean) saveModeField.get() : saveModeValue);
            recyclerVisible = !saveMode;
        } else {
            recyclerVisible = false;
        }
        long listFlags = dirtyFlags & 0x1aaL;
        if (listFlags != 0L) {
            // A hidden list forces the recycler off even when save mode is off; 0x1000 or 0x800
            // then records the outcome for the next step.
            if (!listVisible) {
                recyclerVisible = false;
            }
            if (listFlags != 0L) {
                if (recyclerVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            recyclerVisible = false;
        }
        // the list view additionally needs Paytm to be hidden
        boolean listViewVisible;
        // Reached only when recyclerVisible is true; paytmSelected is read again with the same
        // fallback as saveMode above.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                showPaytmField = viewModel.getPaytmSelected();
            }
            updateRegistration(3, showPaytmField);
            showPaytm = ViewDataBinding.safeUnbox(showPaytmField != null ? (Boolean) showPaytmField.get() : showPaytmValue);
            listViewVisible = !showPaytm;
        } else {
            listViewVisible = false;
        }
        long listViewFlags = dirtyFlags & 0x1aaL;
        // Example: listVisible true, saveMode false and paytmSelected true give recyclerVisible
        // true but listViewVisible false, so recyclerView shows and listView is gone; saveMode
        // true hides both.
        if (listViewFlags == 0L || !recyclerVisible) {
            listViewVisible = false;
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // submitButton calls onVerifyClicked, helpIcon calls onCloseClicked and leftLayout
            // calls onHelpClicked.
            this.submitButton.setOnClickListener(verifyClickHandler);
            this.helpIcon.setOnClickListener(closeClickHandler);
            this.leftLayout.setOnClickListener(infoClickHandler);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            ViewBindings.setVisibleOrGone(this.progressBar, loadingVisible);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindings.setTextIfChanged(this.infoText, beneficiaryName);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // The same saveMode flag both fills the visibility check and decides whether
            // beneficiaryName is shown at all.
            ViewBindings.setVisibleOrGone(this.infoText, saveMode);
        }
        if (listViewFlags != 0L) {
            ViewBindings.setVisibleOrGone(this.listView, listViewVisible);
        }
        // 0x1a2 leaves out paytmSelected because the visibility of recyclerView does not depend on
        // it.
        if ((dirtyFlags & 0x1a2L) != 0L) {
            ViewBindings.setVisibleOrGone(this.recyclerView, recyclerVisible);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // Pushes the presenter's text into the field; together with textCallback this makes
            // inputField a two-way binding.
            TextViewBindings.setTextIfChanged(this.inputField, upiIdInput);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // Installs textCallback so that later edits flow back through it.
            TextViewBindings.setTextWatcher(this.inputField, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            ViewBindings.setVisibleOrGone(this.leftLayout, leftLayoutVisible);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // rightLayout follows paytmSelected directly, while listView needs it to be false.
            ViewBindings.setVisibleOrGone(this.rightLayout, showPaytm);
        }
    }

    public static class TertiaryClickListener implements android.view.View.OnClickListener {
        private UpiIdVerifyPresenter value;

        public TertiaryClickListener bind(UpiIdVerifyPresenter value) {
            this.value = value;
            // A null presenter gives null, so the submit button is left with no click action.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVerifyClicked(arg0);
        }
    }

    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private UpiIdVerifyPresenter value;

        public SecondaryClickListener bind(UpiIdVerifyPresenter value) {
            this.value = value;
            // Same null rule: a null presenter clears the click action on leftLayout.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClicked(arg0);
        }
    }

    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private UpiIdVerifyPresenter value;

        public PrimaryClickListener bind(UpiIdVerifyPresenter value) {
            this.value = value;
            // Same null rule: a null presenter clears the click action on helpIcon.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0);
        }
    }

}
