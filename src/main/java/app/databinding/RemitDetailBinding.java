/*
 * Binds a TransactionViewModel to a transfer-result screen: thirty-one ObservableFields read from
 * the model drive texts, text colors, an image and the visibility of rows, and nine clickable
 * views forward clicks to model methods. All pending work is kept in one long of dirty bits: bits
 * 0 to 30 each mark one field, bit 31 marks a replaced model and bit 32 marks a full invalidation.
 * setViewModel, invalidateAll and the onChange handlers only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits, rereads just the marked fields, moves change
 * listeners onto the current field objects and writes only the views whose masks overlap. An
 * included error layout gets data from the model's error presenter and is rebound at the end of
 * each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ImageBindings;
import app.binding2.ViewBindings;
import app.model.ErrorScreenPresenter;
import app.model.ErrorViewModel;
import app.remittance.transaction.TransactionViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;

/**
 * Extends TransferScreenBinding, which receives ten views through its constructor and holds
 * mViewModel; that field is assigned in setViewModel but not declared here, so it comes from the
 * superclass.
 */
public class RemitDetailBinding extends TransferScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 42 is the total number of binding slots, indices 0 through 41, and must equal the count
        // passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // One include sits under the root view (index 0): the layout_errors layout, whose binding
        // object is stored in slot 39 and later cast to ItemModelBinding2.
        sIncludes.setIncludes(0, new String[]{"layout_errors"}, new int[]{39}, new int[]{R.layout.layout_errors});
        // Views that have ids but no bound expressions still get slots, 40 and 41, so the private
        // constructor can pass them to the superclass like the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wuMsgId, 40);
        sViewsWithIds.put(R.id.btnLayoutNew, 41);
    }
    /**
     * Slot 0, the root of the mapped hierarchy; no expression in executeBindings writes to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included error layout, taken from slot 39; it is adopted in the constructor
     * and fed its model in every pass that sees bit 31 or 32.
     */
    @NonNull
    private final ItemModelBinding2 mboundView39;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomImageView mboundView10;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView11;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView16;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView17;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView19;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomImageView mboundView20;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView33;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView34;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView35;
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView38;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomImageView mboundView5;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView6;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView9;

    /**
     * Listener objects are created the first time a model is bound and kept afterwards, so a model
     * swap only calls setValue on the same instance instead of allocating a new one. The class
     * suffixes do not follow the ordinal field names: for example the Fourth field holds an
     * OnClickListenerImpl, which calls onDownloadClick, and the First field holds an
     * OnClickListenerImpl2, which calls onDetailsClick.
     */
    private app.databinding.RemitDetailBinding.OnClickListenerImpl2 mViewModelOnFirstClickAndroidViewViewOnClickListener;
    private app.databinding.RemitDetailBinding.OnClickListenerImpl5 mViewModelOnSecondClickAndroidViewViewOnClickListener;
    private app.databinding.RemitDetailBinding.OnClickListenerImpl1 mViewModelOnThirdClickAndroidViewViewOnClickListener;
    private app.databinding.RemitDetailBinding.OnClickListenerImpl mViewModelOnFourthClickAndroidViewViewOnClickListener;
    private app.databinding.RemitDetailBinding.OnClickListenerImpl6 mViewModelOnFifthClickAndroidViewViewOnClickListener;
    private app.databinding.RemitDetailBinding.OnClickListenerImpl3 mViewModelOnSixthClickAndroidViewViewOnClickListener;
    private app.databinding.RemitDetailBinding.OnClickListenerImpl8 mViewModelOnSeventhClickAndroidViewViewOnClickListener;
    private app.databinding.RemitDetailBinding.OnClickListenerImpl4 mViewModelOnEighthClickAndroidViewViewOnClickListener;
    private app.databinding.RemitDetailBinding.OnClickListenerImpl7 mViewModelOnNinthClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 42-entry array, placing included bindings by sIncludes
     * and id-only views by sViewsWithIds. The private constructor then casts each entry to its
     * expected type, so a layout that no longer matches these slot numbers fails here with a
     * ClassCastException.
     */
    public RemitDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private RemitDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 31 is the number of local observable slots, matching localFieldId 0 through 30 handled
        // in onFieldChange. The ten views passed up come from slots 14, 41, 18, 13, 15, 36, 12, 2,
        // 3 and 40, in the parameter order the superclass constructor expects.
        super(bindingComponent, root, 31
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[41]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[18]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[36]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[12]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[2]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[40]
            );
        // Each captured view that has a bound expression gets its tag reset to null once it is
        // held in a field; titleText and valueText1 are superclass fields already filled by the
        // super call.
        this.titleText.setTag(null);
        this.valueText1.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 39 holds the included layout's binding object rather than a View.
        // setContainedBinding makes it a child of this binding, so it follows this binding's
        // lifecycle and rebinding.
        this.mboundView39 = (ItemModelBinding2) bindings[39];
        setContainedBinding(this.mboundView39);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.evvato.amxremit.widgets.CustomImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.evvato.amxremit.widgets.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (com.evvato.amxremit.widgets.CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.evvato.amxremit.widgets.CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.evvato.amxremit.widgets.CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.evvato.amxremit.widgets.CustomImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.evvato.amxremit.widgets.CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.evvato.amxremit.widgets.CustomButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.evvato.amxremit.widgets.CustomButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.evvato.amxremit.widgets.CustomButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.evvato.amxremit.widgets.CustomButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.evvato.amxremit.widgets.CustomButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.evvato.amxremit.widgets.CustomButton) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (com.evvato.amxremit.widgets.CustomButton) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (com.evvato.amxremit.widgets.CustomButton) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (com.evvato.amxremit.widgets.CustomTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.evvato.amxremit.widgets.CustomImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.evvato.amxremit.widgets.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.evvato.amxremit.widgets.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.evvato.amxremit.widgets.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Eight of the ten superclass views get the same reset; the two not touched here have no
        // expressions bound in executeBindings.
        this.labelText2.setTag(null);
        this.row1Layout.setTag(null);
        this.labelText1.setTag(null);
        this.labelText3.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        // setRootTag links root to this binding. invalidateAll then marks everything dirty, so the
        // first executeBindings pass fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 32 alone (0x100000000). Every mask in executeBindings contains
     * that bit, so this single bit reruns all read and write sections. The assignment also
     * replaces the all-ones starting value from the field initializer when the constructor calls
     * this.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        // The included binding is invalidated too, so the executeBindingsOn call at the end of the
        // next pass refreshes it with the rest.
        mboundView39.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any local bit is set or while the included binding has its own pending
     * work. The flags are read under the same lock that every writer uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView39.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((app.remittance.transaction.TransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.remittance.transaction.TransactionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(28);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row fold into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromoImageUrl((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReceiptNumber((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSuccessVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelApplicationId((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMessageText((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelApplicationText((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCloseVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelStatusDetail((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTextColor((ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelOutcomeColor((ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelStatusText((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelAdditionalMessagesVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelMobilePromoVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelResponseReceived((ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelStatusIconRes((ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelStatusMessage((ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelDeliveryMessage((ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelPromoMessageVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelReferenceVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelReceiptNumberVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelHighValueMessage((ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelReceiptAvailableFlag((ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelAdditionalText((ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelOutcomeText((ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelTransferAmount((ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelReceiptMessage((ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelDetailsVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeViewModelNoteText((ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelWesternUnionVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeViewModelAmountText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All thirty-one handlers follow this pattern: the bit is set only for BR._all, the id a plain
     * ObservableField reports when its value is replaced. Any other property id returns false, so
     * nothing is scheduled. Bit 0 feeds the image URL loaded into mboundView10.
     */
    private boolean onChangeViewModelPromoImageUrl(ObservableField<java.lang.String> ViewModelPromoImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) feeds only the visibility of mboundView8.
     */
    private boolean onChangeViewModelConfirmVisible(ObservableField<java.lang.Boolean> ViewModelConfirmVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 feeds the text of labelText1; that view's visibility is driven separately by bit 20.
     */
    private boolean onChangeViewModelReceiptNumber(ObservableField<java.lang.String> ViewModelReceiptNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds the visibility of mboundView28.
     */
    private boolean onChangeViewModelSuccessVisible(ObservableField<java.lang.Boolean> ViewModelSuccessVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) feeds the text of valueText2; its read section calls getPgReferenceId.
     */
    private boolean onChangeViewModelApplicationId(ObservableField<java.lang.String> ViewModelApplicationId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 feeds the text of mboundView7; its read section calls getMessageField.
     */
    private boolean onChangeViewModelMessageText(ObservableField<java.lang.String> ViewModelMessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 feeds the text of labelText2; its read section calls getReferenceLabel.
     */
    private boolean onChangeViewModelApplicationText(ObservableField<java.lang.String> ViewModelApplicationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 toggles mboundView22 and mboundView24 together from the same boolean.
     */
    private boolean onChangeViewModelCloseVisible(ObservableField<java.lang.Boolean> ViewModelCloseVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 feeds the text of valueText3.
     */
    private boolean onChangeViewModelStatusDetail(ObservableField<java.lang.String> ViewModelStatusDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 feeds the text color of labelText3, which is written apart from that view's text (bit
     * 25), so either can change without rewriting the other.
     */
    private boolean onChangeViewModelTextColor(ObservableField<java.lang.Integer> ViewModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 feeds the text color of mboundView6; its read section calls getReceiptAvailable.
     */
    private boolean onChangeViewModelOutcomeColor(ObservableField<java.lang.Integer> ViewModelOutcomeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 feeds the text of mboundView16.
     */
    private boolean onChangeViewModelStatusText(ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 feeds the visibility of mboundView32; its read section calls getAdditionalVisible.
     */
    private boolean onChangeViewModelAdditionalMessagesVisible(ObservableField<java.lang.Boolean> ViewModelAdditionalMessagesVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 feeds the visibility of mboundView37.
     */
    private boolean onChangeViewModelMobilePromoVisible(ObservableField<java.lang.Boolean> ViewModelMobilePromoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 feeds the visibility of mboundView26.
     */
    private boolean onChangeViewModelResponseReceived(ObservableField<java.lang.Boolean> ViewModelResponseReceived, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 feeds the image resource of mboundView5; its read section calls getIconRes.
     */
    private boolean onChangeViewModelStatusIconRes(ObservableField<java.lang.Integer> ViewModelStatusIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 feeds the text of mboundView9.
     */
    private boolean onChangeViewModelStatusMessage(ObservableField<java.lang.String> ViewModelStatusMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 feeds the text of valueText1.
     */
    private boolean onChangeViewModelDeliveryMessage(ObservableField<java.lang.String> ViewModelDeliveryMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 toggles mboundView10 and mboundView11 together. The image URL of mboundView10 is
     * handled separately by bit 0.
     */
    private boolean onChangeViewModelPromoMessageVisible(ObservableField<java.lang.Boolean> ViewModelPromoMessageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 toggles mboundView1 and mboundView4 together; its read section calls
     * getApplicationIdVisible.
     */
    private boolean onChangeViewModelReferenceVisible(ObservableField<java.lang.Boolean> ViewModelReferenceVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 feeds the visibility of labelText1; its read section calls getApplicationVisible.
     */
    private boolean onChangeViewModelReceiptNumberVisible(ObservableField<java.lang.Boolean> ViewModelReceiptNumberVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 feeds the text of mboundView17.
     */
    private boolean onChangeViewModelHighValueMessage(ObservableField<java.lang.String> ViewModelHighValueMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 feeds the visibility of mboundView20.
     */
    private boolean onChangeViewModelReceiptAvailableFlag(ObservableField<java.lang.Boolean> ViewModelReceiptAvailableFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 feeds the text of mboundView38, which is also the view wired to onCallClick; its read
     * section calls getPhoneText.
     */
    private boolean onChangeViewModelAdditionalText(ObservableField<java.lang.String> ViewModelAdditionalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 feeds the text of mboundView6, whose color comes from bit 10; its read section calls
     * getAdditionalMessages.
     */
    private boolean onChangeViewModelOutcomeText(ObservableField<java.lang.String> ViewModelOutcomeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 feeds the text of labelText3; its read section calls getPgTransId.
     */
    private boolean onChangeViewModelTransferAmount(ObservableField<java.lang.String> ViewModelTransferAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 feeds the text of mboundView19; its read section calls getPromoMessage.
     */
    private boolean onChangeViewModelReceiptMessage(ObservableField<java.lang.String> ViewModelReceiptMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 feeds the visibility of row1Layout.
     */
    private boolean onChangeViewModelDetailsVisible(ObservableField<java.lang.Boolean> ViewModelDetailsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 feeds the text of mboundView21; its read section calls getWesternUnionMessage.
     */
    private boolean onChangeViewModelNoteText(ObservableField<java.lang.String> ViewModelNoteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 feeds the visibility of mboundView30; its read section calls getOutcomeVisible.
     */
    private boolean onChangeViewModelWesternUnionVisible(ObservableField<java.lang.Boolean> ViewModelWesternUnionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 feeds the text of titleText. It is the highest per-field bit, directly below bit 31,
     * which marks the model.
     */
    private boolean onChangeViewModelAmountText(ObservableField<java.lang.String> ViewModelAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works against one model even if setViewModel
        // runs concurrently.
        TransactionViewModel viewModel = mViewModel;
        // Every result local starts as null, false or 0. A section that is skipped, or that meets
        // a null model or null field, leaves its local at that default.
        ErrorViewModel apiManagerViewModel = null;
        android.view.View.OnClickListener viewModelOnFirstClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSecondClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnThirdClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFourthClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFifthClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSixthClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSeventhClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnEighthClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnNinthClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPromoImageUrlGet = null;
        boolean viewModelConfirmVisibleGet = false;
        java.lang.String viewModelReceiptNumberGet = null;
        boolean viewModelSuccessVisibleGet = false;
        java.lang.String viewModelApplicationIdGet = null;
        java.lang.String viewModelMessageTextGet = null;
        java.lang.String viewModelApplicationTextGet = null;
        boolean viewModelCloseVisibleGet = false;
        java.lang.String viewModelStatusDetailGet = null;
        int viewModelTextColorGet = 0;
        int viewModelOutcomeColorGet = 0;
        java.lang.String viewModelStatusTextGet = null;
        boolean viewModelAdditionalMessagesVisibleGet = false;
        boolean viewModelMobilePromoVisibleGet = false;
        boolean viewModelResponseReceivedGet = false;
        java.lang.Integer viewModelStatusIconResGet = null;
        java.lang.String viewModelStatusMessageGet = null;
        java.lang.String viewModelDeliveryMessageGet = null;
        boolean viewModelPromoMessageVisibleGet = false;
        boolean viewModelReferenceVisibleGet = false;
        boolean viewModelReceiptNumberVisibleGet = false;
        java.lang.String viewModelHighValueMessageGet = null;
        boolean viewModelReceiptAvailableFlagGet = false;
        java.lang.String viewModelAdditionalTextGet = null;
        java.lang.String viewModelOutcomeTextGet = null;
        java.lang.String viewModelTransferAmountGet = null;
        java.lang.String viewModelReceiptMessageGet = null;
        boolean viewModelDetailsVisibleGet = false;
        java.lang.String viewModelNoteTextGet = null;
        boolean viewModelWesternUnionVisibleGet = false;
        java.lang.String viewModelAmountTextGet = null;

        // 0x1ffffffffL covers bits 0 through 32, so the read phase is skipped only when the
        // snapshot is empty.
        if ((dirtyFlags & 0x1ffffffffL) != 0) {


            // Each read mask is the field's own bit ORed with 0x180000000 (model bit 31 and
            // invalidate bit 32). For example, a change to amountText alone gives a snapshot of
            // 0x40000000. That overlaps 0x1c0000000 but not 0x180000001, so only the amountText
            // section and the titleText write run.
            if ((dirtyFlags & 0x180000001L) != 0) {
                    ObservableField<java.lang.String> viewModelPromoImageUrl = null;

                    if (viewModel != null) {
                        // read viewModel.promoImageUrl
                        viewModelPromoImageUrl = viewModel.getPromoImageUrl();
                    }
                    // updateRegistration moves slot 0's change listener onto the current field
                    // object, or drops it when the field is null. Later set calls on that object
                    // then reach onFieldChange with localFieldId 0. It runs on every section
                    // entry, so a model swap always moves listeners off the old model's fields.
                    updateRegistration(0, viewModelPromoImageUrl);


                    if (viewModelPromoImageUrl != null) {
                        // read viewModel.promoImageUrl.get()
                        viewModelPromoImageUrlGet = viewModelPromoImageUrl.get();
                    }
            }
            // The error presenter data and all nine listeners depend only on which model is bound,
            // not on any observable value, so this section runs only for bits 31 or 32.
            if ((dirtyFlags & 0x180000000L) != 0) {
                    ErrorScreenPresenter viewModelApiManager = null;

                    // With a null model, all nine listener locals stay null, which clears every
                    // click handler in the write phase below.
                    if (viewModel != null) {
                        // read viewModel.errorPresenter
                        viewModelApiManager = viewModel.getErrorPresenter();
                        // read viewModel::onDetailsClick
                        viewModelOnFirstClickAndroidViewViewOnClickListener = (((mViewModelOnFirstClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFirstClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnFirstClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onNavigateClick
                        viewModelOnSecondClickAndroidViewViewOnClickListener = (((mViewModelOnSecondClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSecondClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnSecondClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onFinishClick
                        viewModelOnThirdClickAndroidViewViewOnClickListener = (((mViewModelOnThirdClickAndroidViewViewOnClickListener == null) ? (mViewModelOnThirdClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnThirdClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onDownloadClick
                        viewModelOnFourthClickAndroidViewViewOnClickListener = (((mViewModelOnFourthClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFourthClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnFourthClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onLogoutClick
                        viewModelOnFifthClickAndroidViewViewOnClickListener = (((mViewModelOnFifthClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFifthClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnFifthClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onSupportClick
                        viewModelOnSixthClickAndroidViewViewOnClickListener = (((mViewModelOnSixthClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSixthClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnSixthClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onCallClick
                        viewModelOnSeventhClickAndroidViewViewOnClickListener = (((mViewModelOnSeventhClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSeventhClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelOnSeventhClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onShareClick
                        viewModelOnEighthClickAndroidViewViewOnClickListener = (((mViewModelOnEighthClickAndroidViewViewOnClickListener == null) ? (mViewModelOnEighthClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnEighthClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onDoneClick
                        viewModelOnNinthClickAndroidViewViewOnClickListener = (((mViewModelOnNinthClickAndroidViewViewOnClickListener == null) ? (mViewModelOnNinthClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnNinthClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }


                    // viewModel is a plain field of the presenter, not an observable. A new value
                    // there reaches the included layout only on the next model swap or full
                    // invalidate.
                    if (viewModelApiManager != null) {
                        // read viewModel.apiManager.viewModel
                        apiManagerViewModel = viewModelApiManager.viewModel;
                    }
            }
            // Boolean fields pass through safeUnbox, so a missing model, a null field and a null
            // value all turn into false before reaching setVisibleOrGone.
            if ((dirtyFlags & 0x180000002L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelConfirmVisible = null;

                    if (viewModel != null) {
                        // read viewModel.confirmVisible
                        viewModelConfirmVisible = viewModel.getConfirmVisible();
                    }
                    updateRegistration(1, viewModelConfirmVisible);

                    // read viewModel.confirmVisible.get()
                    viewModelConfirmVisibleGet = ViewDataBinding.safeUnbox(viewModelConfirmVisible != null ? viewModelConfirmVisible.get() : null);
            }
            // String fields need no unboxing; a null model or field leaves the text null, and that
            // null is passed to setText as is.
            if ((dirtyFlags & 0x180000004L) != 0) {
                    ObservableField<java.lang.String> viewModelReceiptNumber = null;

                    if (viewModel != null) {
                        // read viewModel.receiptNumber
                        viewModelReceiptNumber = viewModel.getReceiptNumber();
                    }
                    updateRegistration(2, viewModelReceiptNumber);


                    if (viewModelReceiptNumber != null) {
                        // read viewModel.receiptNumber.get()
                        viewModelReceiptNumberGet = viewModelReceiptNumber.get();
                    }
            }
            if ((dirtyFlags & 0x180000008L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelSuccessVisible = null;

                    if (viewModel != null) {
                        // read viewModel.successVisible
                        viewModelSuccessVisible = viewModel.getSuccessVisible();
                    }
                    updateRegistration(3, viewModelSuccessVisible);

                    // read viewModel.successVisible.get()
                    viewModelSuccessVisibleGet = ViewDataBinding.safeUnbox(viewModelSuccessVisible != null ? viewModelSuccessVisible.get() : null);
            }
            // Slot 4 registers the object returned by getPgReferenceId, so changes to that field
            // set bit 4.
            if ((dirtyFlags & 0x180000010L) != 0) {
                    ObservableField<java.lang.String> viewModelApplicationId = null;

                    if (viewModel != null) {
                        // read viewModel.pgReferenceId
                        viewModelApplicationId = viewModel.getPgReferenceId();
                    }
                    updateRegistration(4, viewModelApplicationId);


                    if (viewModelApplicationId != null) {
                        // read viewModel.applicationId.get()
                        viewModelApplicationIdGet = viewModelApplicationId.get();
                    }
            }
            if ((dirtyFlags & 0x180000020L) != 0) {
                    ObservableField<java.lang.String> viewModelMessageText = null;

                    if (viewModel != null) {
                        // read viewModel.messageField
                        viewModelMessageText = viewModel.getMessageField();
                    }
                    updateRegistration(5, viewModelMessageText);


                    if (viewModelMessageText != null) {
                        // read viewModel.messageText.get()
                        viewModelMessageTextGet = viewModelMessageText.get();
                    }
            }
            if ((dirtyFlags & 0x180000040L) != 0) {
                    ObservableField<java.lang.String> viewModelApplicationText = null;

                    if (viewModel != null) {
                        // read viewModel.referenceLabel
                        viewModelApplicationText = viewModel.getReferenceLabel();
                    }
                    updateRegistration(6, viewModelApplicationText);


                    if (viewModelApplicationText != null) {
                        // read viewModel.applicationText.get()
                        viewModelApplicationTextGet = viewModelApplicationText.get();
                    }
            }
            if ((dirtyFlags & 0x180000080L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelCloseVisible = null;

                    if (viewModel != null) {
                        // read viewModel.closeVisible
                        viewModelCloseVisible = viewModel.getCloseVisible();
                    }
                    updateRegistration(7, viewModelCloseVisible);

                    // read viewModel.closeVisible.get()
                    viewModelCloseVisibleGet = ViewDataBinding.safeUnbox(viewModelCloseVisible != null ? viewModelCloseVisible.get() : null);
            }
            if ((dirtyFlags & 0x180000100L) != 0) {
                    ObservableField<java.lang.String> viewModelStatusDetail = null;

                    if (viewModel != null) {
                        // read viewModel.statusDetail
                        viewModelStatusDetail = viewModel.getStatusDetail();
                    }
                    updateRegistration(8, viewModelStatusDetail);


                    if (viewModelStatusDetail != null) {
                        // read viewModel.statusDetail.get()
                        viewModelStatusDetailGet = viewModelStatusDetail.get();
                    }
            }
            // Integer fields used as color resources unbox through safeUnbox, so a null field or
            // value reaches setTextColorResource as 0.
            if ((dirtyFlags & 0x180000200L) != 0) {
                    ObservableField<java.lang.Integer> viewModelTextColor = null;

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
                    updateRegistration(9, viewModelTextColor);

                    // read viewModel.textColor.get()
                    viewModelTextColorGet = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.get() : null);
            }
            // Slot 10 registers the object returned by getReceiptAvailable and treats its value as
            // a color resource for mboundView6.
            if ((dirtyFlags & 0x180000400L) != 0) {
                    ObservableField<java.lang.Integer> viewModelOutcomeColor = null;

                    if (viewModel != null) {
                        // read viewModel.receiptAvailable
                        viewModelOutcomeColor = viewModel.getReceiptAvailable();
                    }
                    updateRegistration(10, viewModelOutcomeColor);

                    // read viewModel.outcomeColor.get()
                    viewModelOutcomeColorGet = ViewDataBinding.safeUnbox(viewModelOutcomeColor != null ? viewModelOutcomeColor.get() : null);
            }
            if ((dirtyFlags & 0x180000800L) != 0) {
                    ObservableField<java.lang.String> viewModelStatusText = null;

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    updateRegistration(11, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x180001000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelAdditionalMessagesVisible = null;

                    if (viewModel != null) {
                        // read viewModel.additionalVisible
                        viewModelAdditionalMessagesVisible = viewModel.getAdditionalVisible();
                    }
                    updateRegistration(12, viewModelAdditionalMessagesVisible);

                    // read viewModel.additionalMessagesVisible.get()
                    viewModelAdditionalMessagesVisibleGet = ViewDataBinding.safeUnbox(viewModelAdditionalMessagesVisible != null ? viewModelAdditionalMessagesVisible.get() : null);
            }
            if ((dirtyFlags & 0x180002000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelMobilePromoVisible = null;

                    if (viewModel != null) {
                        // read viewModel.mobilePromoVisible
                        viewModelMobilePromoVisible = viewModel.getMobilePromoVisible();
                    }
                    updateRegistration(13, viewModelMobilePromoVisible);

                    // read viewModel.mobilePromoVisible.get()
                    viewModelMobilePromoVisibleGet = ViewDataBinding.safeUnbox(viewModelMobilePromoVisible != null ? viewModelMobilePromoVisible.get() : null);
            }
            if ((dirtyFlags & 0x180004000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelResponseReceived = null;

                    if (viewModel != null) {
                        // read viewModel.responseReceived
                        viewModelResponseReceived = viewModel.getResponseReceived();
                    }
                    updateRegistration(14, viewModelResponseReceived);

                    // read viewModel.responseReceived.get()
                    viewModelResponseReceivedGet = ViewDataBinding.safeUnbox(viewModelResponseReceived != null ? viewModelResponseReceived.get() : null);
            }
            // This Integer stays boxed, unlike the color fields, so a null field or null value
            // reaches setImageResourceOrClear as null rather than 0.
            if ((dirtyFlags & 0x180008000L) != 0) {
                    ObservableField<java.lang.Integer> viewModelStatusIconRes = null;

                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelStatusIconRes = viewModel.getIconRes();
                    }
                    updateRegistration(15, viewModelStatusIconRes);


                    if (viewModelStatusIconRes != null) {
                        // read viewModel.statusIconRes.get()
                        viewModelStatusIconResGet = viewModelStatusIconRes.get();
                    }
            }
            if ((dirtyFlags & 0x180010000L) != 0) {
                    ObservableField<java.lang.String> viewModelStatusMessage = null;

                    if (viewModel != null) {
                        // read viewModel.statusMessage
                        viewModelStatusMessage = viewModel.getStatusMessage();
                    }
                    updateRegistration(16, viewModelStatusMessage);


                    if (viewModelStatusMessage != null) {
                        // read viewModel.statusMessage.get()
                        viewModelStatusMessageGet = viewModelStatusMessage.get();
                    }
            }
            if ((dirtyFlags & 0x180020000L) != 0) {
                    ObservableField<java.lang.String> viewModelDeliveryMessage = null;

                    if (viewModel != null) {
                        // read viewModel.deliveryMessage
                        viewModelDeliveryMessage = viewModel.getDeliveryMessage();
                    }
                    updateRegistration(17, viewModelDeliveryMessage);


                    if (viewModelDeliveryMessage != null) {
                        // read viewModel.deliveryMessage.get()
                        viewModelDeliveryMessageGet = viewModelDeliveryMessage.get();
                    }
            }
            if ((dirtyFlags & 0x180040000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelPromoMessageVisible = null;

                    if (viewModel != null) {
                        // read viewModel.promoVisible
                        viewModelPromoMessageVisible = viewModel.getPromoVisible();
                    }
                    updateRegistration(18, viewModelPromoMessageVisible);

                    // read viewModel.promoMessageVisible.get()
                    viewModelPromoMessageVisibleGet = ViewDataBinding.safeUnbox(viewModelPromoMessageVisible != null ? viewModelPromoMessageVisible.get() : null);
            }
            if ((dirtyFlags & 0x180080000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelReferenceVisible = null;

                    if (viewModel != null) {
                        // read viewModel.applicationIdVisible
                        viewModelReferenceVisible = viewModel.getApplicationIdVisible();
                    }
                    updateRegistration(19, viewModelReferenceVisible);

                    // read viewModel.referenceVisible.get()
                    viewModelReferenceVisibleGet = ViewDataBinding.safeUnbox(viewModelReferenceVisible != null ? viewModelReferenceVisible.get() : null);
            }
            if ((dirtyFlags & 0x180100000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelReceiptNumberVisible = null;

                    if (viewModel != null) {
                        // read viewModel.applicationVisible
                        viewModelReceiptNumberVisible = viewModel.getApplicationVisible();
                    }
                    updateRegistration(20, viewModelReceiptNumberVisible);

                    // read viewModel.receiptNumberVisible.get()
                    viewModelReceiptNumberVisibleGet = ViewDataBinding.safeUnbox(viewModelReceiptNumberVisible != null ? viewModelReceiptNumberVisible.get() : null);
            }
            if ((dirtyFlags & 0x180200000L) != 0) {
                    ObservableField<java.lang.String> viewModelHighValueMessage = null;

                    if (viewModel != null) {
                        // read viewModel.highValueMessage
                        viewModelHighValueMessage = viewModel.getHighValueMessage();
                    }
                    updateRegistration(21, viewModelHighValueMessage);


                    if (viewModelHighValueMessage != null) {
                        // read viewModel.highValueMessage.get()
                        viewModelHighValueMessageGet = viewModelHighValueMessage.get();
                    }
            }
            if ((dirtyFlags & 0x180400000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelReceiptAvailableFlag = null;

                    if (viewModel != null) {
                        // read viewModel.receiptAvailableFlag
                        viewModelReceiptAvailableFlag = viewModel.getReceiptAvailableFlag();
                    }
                    updateRegistration(22, viewModelReceiptAvailableFlag);

                    // read viewModel.receiptAvailableFlag.get()
                    viewModelReceiptAvailableFlagGet = ViewDataBinding.safeUnbox(viewModelReceiptAvailableFlag != null ? viewModelReceiptAvailableFlag.get() : null);
            }
            if ((dirtyFlags & 0x180800000L) != 0) {
                    ObservableField<java.lang.String> viewModelAdditionalText = null;

                    if (viewModel != null) {
                        // read viewModel.phoneText
                        viewModelAdditionalText = viewModel.getPhoneText();
                    }
                    updateRegistration(23, viewModelAdditionalText);


                    if (viewModelAdditionalText != null) {
                        // read viewModel.additionalText.get()
                        viewModelAdditionalTextGet = viewModelAdditionalText.get();
                    }
            }
            // Slot 24 registers the object returned by getAdditionalMessages; its text goes to
            // mboundView6.
            if ((dirtyFlags & 0x181000000L) != 0) {
                    ObservableField<java.lang.String> viewModelOutcomeText = null;

                    if (viewModel != null) {
                        // read viewModel.additionalMessages
                        viewModelOutcomeText = viewModel.getAdditionalMessages();
                    }
                    updateRegistration(24, viewModelOutcomeText);


                    if (viewModelOutcomeText != null) {
                        // read viewModel.outcomeText.get()
                        viewModelOutcomeTextGet = viewModelOutcomeText.get();
                    }
            }
            // Slot 25 registers the object returned by getPgTransId; its text goes to labelText3.
            if ((dirtyFlags & 0x182000000L) != 0) {
                    ObservableField<java.lang.String> viewModelTransferAmount = null;

                    if (viewModel != null) {
                        // read viewModel.pgTransId
                        viewModelTransferAmount = viewModel.getPgTransId();
                    }
                    updateRegistration(25, viewModelTransferAmount);


                    if (viewModelTransferAmount != null) {
                        // read viewModel.transferAmount.get()
                        viewModelTransferAmountGet = viewModelTransferAmount.get();
                    }
            }
            if ((dirtyFlags & 0x184000000L) != 0) {
                    ObservableField<java.lang.String> viewModelReceiptMessage = null;

                    if (viewModel != null) {
                        // read viewModel.promoMessage
                        viewModelReceiptMessage = viewModel.getPromoMessage();
                    }
                    updateRegistration(26, viewModelReceiptMessage);


                    if (viewModelReceiptMessage != null) {
                        // read viewModel.receiptMessage.get()
                        viewModelReceiptMessageGet = viewModelReceiptMessage.get();
                    }
            }
            if ((dirtyFlags & 0x188000000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelDetailsVisible = null;

                    if (viewModel != null) {
                        // read viewModel.detailsVisible
                        viewModelDetailsVisible = viewModel.getDetailsVisible();
                    }
                    updateRegistration(27, viewModelDetailsVisible);

                    // read viewModel.detailsVisible.get()
                    viewModelDetailsVisibleGet = ViewDataBinding.safeUnbox(viewModelDetailsVisible != null ? viewModelDetailsVisible.get() : null);
            }
            if ((dirtyFlags & 0x190000000L) != 0) {
                    ObservableField<java.lang.String> viewModelNoteText = null;

                    if (viewModel != null) {
                        // read viewModel.westernUnionMessage
                        viewModelNoteText = viewModel.getWesternUnionMessage();
                    }
                    updateRegistration(28, viewModelNoteText);


                    if (viewModelNoteText != null) {
                        // read viewModel.noteText.get()
                        viewModelNoteTextGet = viewModelNoteText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0000000L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelWesternUnionVisible = null;

                    if (viewModel != null) {
                        // read viewModel.outcomeVisible
                        viewModelWesternUnionVisible = viewModel.getOutcomeVisible();
                    }
                    updateRegistration(29, viewModelWesternUnionVisible);

                    // read viewModel.westernUnionVisible.get()
                    viewModelWesternUnionVisibleGet = ViewDataBinding.safeUnbox(viewModelWesternUnionVisible != null ? viewModelWesternUnionVisible.get() : null);
            }
            if ((dirtyFlags & 0x1c0000000L) != 0) {
                    ObservableField<java.lang.String> viewModelAmountText = null;

                    if (viewModel != null) {
                        // read viewModel.amountText
                        viewModelAmountText = viewModel.getAmountText();
                    }
                    updateRegistration(30, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        // read viewModel.amountText.get()
                        viewModelAmountTextGet = viewModelAmountText.get();
                    }
            }
        }
        // Write phase: each write mask equals the mask of the read section that produced its
        // value, so a view is written only in a pass that just read its value. Defaults from
        // skipped sections never reach the views.
        if ((dirtyFlags & 0x1c0000000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelAmountTextGet);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {
            TextViewBindingAdapter.setText(this.valueText1, viewModelDeliveryMessageGet);
        }
        // Model-dependent writes. The included binding receives the presenter data, and the clicks
        // are wired as follows: mboundView23 to onDownloadClick, mboundView25 to onFinishClick,
        // mboundView27 to onDetailsClick, mboundView29 to onSupportClick, mboundView31 to
        // onShareClick, mboundView33 to onNavigateClick, mboundView34 to onLogoutClick,
        // mboundView35 to onDoneClick, and mboundView38 to onCallClick.
        if ((dirtyFlags & 0x180000000L) != 0) {
            this.mboundView39.setModel(apiManagerViewModel);
            this.mboundView23.setOnClickListener(viewModelOnFourthClickAndroidViewViewOnClickListener);
            this.mboundView25.setOnClickListener(viewModelOnThirdClickAndroidViewViewOnClickListener);
            this.mboundView27.setOnClickListener(viewModelOnFirstClickAndroidViewViewOnClickListener);
            this.mboundView29.setOnClickListener(viewModelOnSixthClickAndroidViewViewOnClickListener);
            this.mboundView31.setOnClickListener(viewModelOnEighthClickAndroidViewViewOnClickListener);
            this.mboundView33.setOnClickListener(viewModelOnSecondClickAndroidViewViewOnClickListener);
            this.mboundView34.setOnClickListener(viewModelOnFifthClickAndroidViewViewOnClickListener);
            this.mboundView35.setOnClickListener(viewModelOnNinthClickAndroidViewViewOnClickListener);
            this.mboundView38.setOnClickListener(viewModelOnSeventhClickAndroidViewViewOnClickListener);
        }
        // Both views share one boolean, so they always show or hide together.
        if ((dirtyFlags & 0x180080000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView1, viewModelReferenceVisibleGet);
            ViewBindings.setVisibleOrGone(this.mboundView4, viewModelReferenceVisibleGet);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView10, viewModelPromoMessageVisibleGet);
            ViewBindings.setVisibleOrGone(this.mboundView11, viewModelPromoMessageVisibleGet);
        }
        // The image URL is applied independently of the visibility written just above, so a hidden
        // mboundView10 can still receive a new URL.
        if ((dirtyFlags & 0x180000001L) != 0) {
            ViewBindings.loadImageUrl(this.mboundView10, viewModelPromoImageUrlGet);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x180200000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, viewModelHighValueMessageGet);
        }
        if ((dirtyFlags & 0x184000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelReceiptMessageGet);
        }
        if ((dirtyFlags & 0x180400000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView20, viewModelReceiptAvailableFlagGet);
        }
        if ((dirtyFlags & 0x190000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, viewModelNoteTextGet);
        }
        if ((dirtyFlags & 0x180000080L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView22, viewModelCloseVisibleGet);
            ViewBindings.setVisibleOrGone(this.mboundView24, viewModelCloseVisibleGet);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView26, viewModelResponseReceivedGet);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView28, viewModelSuccessVisibleGet);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView30, viewModelWesternUnionVisibleGet);
        }
        if ((dirtyFlags & 0x180001000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView32, viewModelAdditionalMessagesVisibleGet);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView37, viewModelMobilePromoVisibleGet);
        }
        if ((dirtyFlags & 0x180800000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView38, viewModelAdditionalTextGet);
        }
        if ((dirtyFlags & 0x180008000L) != 0) {
            ImageBindings.setImageResourceOrClear(this.mboundView5, viewModelStatusIconResGet);
        }
        // mboundView6 receives color and text in two separate writes. With bit 10 alone set, only
        // the color changes and the text stays as it was.
        if ((dirtyFlags & 0x180000400L) != 0) {
            ViewBindings.setTextColorResource(this.mboundView6, viewModelOutcomeColorGet);
        }
        if ((dirtyFlags & 0x181000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelOutcomeTextGet);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelMessageTextGet);
        }
        if ((dirtyFlags & 0x180000002L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView8, viewModelConfirmVisibleGet);
        }
        if ((dirtyFlags & 0x180010000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelStatusMessageGet);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {
            TextViewBindingAdapter.setText(this.labelText2, viewModelApplicationTextGet);
        }
        if ((dirtyFlags & 0x188000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.row1Layout, viewModelDetailsVisibleGet);
        }
        // labelText1 gets its text from bit 2 and its visibility from bit 20. When the model is
        // swapped, both writes run in the same pass.
        if ((dirtyFlags & 0x180000004L) != 0) {
            TextViewBindingAdapter.setText(this.labelText1, viewModelReceiptNumberGet);
        }
        if ((dirtyFlags & 0x180100000L) != 0) {
            ViewBindings.setVisibleOrGone(this.labelText1, viewModelReceiptNumberVisibleGet);
        }
        // labelText3 pairs a text from bit 25 with a color from bit 9, which are written
        // independently like mboundView6.
        if ((dirtyFlags & 0x182000000L) != 0) {
            TextViewBindingAdapter.setText(this.labelText3, viewModelTransferAmountGet);
        }
        if ((dirtyFlags & 0x180000200L) != 0) {
            ViewBindings.setTextColorResource(this.labelText3, viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {
            TextViewBindingAdapter.setText(this.valueText2, viewModelApplicationIdGet);
        }
        if ((dirtyFlags & 0x180000100L) != 0) {
            TextViewBindingAdapter.setText(this.valueText3, viewModelStatusDetailGet);
        }
        // Runs the included binding's pending work at the end of this pass, after setModel above,
        // so the error layout reflects the same model state as the rest of the screen.
        executeBindingsOn(mboundView39);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; it is replaced on each model swap through setValue.
         */
        private app.remittance.transaction.TransactionViewModel value;
        /**
         * Returns null for a null model, so the view receives no listener rather than one that
         * would dereference null. Otherwise it returns itself, so the call can be chained into
         * setOnClickListener. The same logic is used by all nine listener classes.
         */
        public OnClickListenerImpl setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onDownloadClick; this listener is attached to mboundView23.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDownloadClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView25 to onFinishClick, using the same setValue rule as the class
     * above.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private app.remittance.transaction.TransactionViewModel value;
        public OnClickListenerImpl1 setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFinishClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView27 to onDetailsClick; held in the First listener field.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private app.remittance.transaction.TransactionViewModel value;
        public OnClickListenerImpl2 setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDetailsClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView29 to onSupportClick; held in the Sixth listener field.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private app.remittance.transaction.TransactionViewModel value;
        public OnClickListenerImpl3 setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSupportClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView31 to onShareClick; held in the Eighth listener field.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private app.remittance.transaction.TransactionViewModel value;
        public OnClickListenerImpl4 setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView33 to onNavigateClick; held in the Second listener field.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private app.remittance.transaction.TransactionViewModel value;
        public OnClickListenerImpl5 setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNavigateClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView34 to onLogoutClick; held in the Fifth listener field.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private app.remittance.transaction.TransactionViewModel value;
        public OnClickListenerImpl6 setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogoutClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView35 to onDoneClick; held in the Ninth listener field.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private app.remittance.transaction.TransactionViewModel value;
        public OnClickListenerImpl7 setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDoneClick(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView38, a text view whose text comes from bit 23, to onCallClick;
     * held in the Seventh listener field.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private app.remittance.transaction.TransactionViewModel value;
        public OnClickListenerImpl8 setValue(app.remittance.transaction.TransactionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCallClick(arg0); 
        }
    }
}
