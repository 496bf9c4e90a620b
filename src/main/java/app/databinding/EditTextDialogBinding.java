/*
 * Binds a dialog made of a date field, a time label and two buttons to a TimeSlotPickerViewModel.
 * The date is bound both ways and the time one way. executeBindings registers the model's time and
 * date ObservableFields as local fields 0 and 1, so a change to either sets its own dirty bit and
 * the next pass redraws only that view. Text typed into the date field returns to model.date
 * through textviewTextAttrChanged. Clicks on all four views reach the model through four cached
 * listener objects, which are repointed only when the model changes or the whole binding is
 * invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.viewmodel.TimeSlotPickerViewModel;
import com.evvato.amxremit.BR;

public class EditTextDialogBinding extends  ItemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * All five views, the root included, are found by tag since VIEWS_WITH_IDS is null.
     * mboundView1 shows the date, mboundView2 shows the time, and mboundView3 and mboundView4 send
     * clicks to onSubmitClick and onConfirmClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomEdittext mboundView1;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView mboundView2;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView3;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton mboundView4;
    /**
     * 0x1 means model.time changed, 0x2 model.date changed, 0x4 a new model, and 0x8 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public EditTextDialogBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private EditTextDialogBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 2 is the number of observable local fields, ids 0 and 1, that executeBindings registers.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.evvato.amxremit.widgets.CustomEdittext) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.evvato.amxremit.widgets.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.evvato.amxremit.widgets.CustomButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.evvato.amxremit.widgets.CustomButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every mask in executeBindings and is also the only bit that leads to
            // setTextWatcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the only accepted variable id; any other id returns false.
        if (28 == variableId) {
            setItemModel((TimeSlotPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable TimeSlotPickerViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            // 0x4 alone matches 0xc (listeners), 0xd (time) and 0xe (date). A new model therefore
            // redraws all three but does not call setTextWatcher again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is model.time and case 1 is model.date, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title,
                                  int fieldId) {
        // Only a whole-field change, BR._all, which is how ObservableField reports set(), marks
        // the time bit. Any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> text, int fieldId) {
        // Same rule as for local field 0, but this sets the date bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dateGet = null;
        SecondaryClickListener secondaryHandler = null;
        TimeSlotPickerViewModel viewModel = mItemModel;
        TertiaryClickListener tertiaryHandler = null;
        ObservableField<String> date = null;
        String timeGet = null;
        ObservableField<String> time = null;
        QuaternaryClickListener quaternaryHandler = null;
        PrimaryClickListener primaryHandler = null;

        // 0xf covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // A null model leaves all four handlers null, so the views lose their click
                // listeners further down.
                if (viewModel != null) {
                    // read viewModel::onSubmitClick
                    primaryHandler = (((mViewModelOnSubmitClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitClickAndroidViewViewOnClickListener = new PrimaryClickListener()) : mViewModelOnSubmitClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onDateClick
                    secondaryHandler = (((mViewModelOnDateClickCustomEdittextOnClickListener == null) ? (mViewModelOnDateClickCustomEdittextOnClickListener = new SecondaryClickListener()) : mViewModelOnDateClickCustomEdittextOnClickListener).setValue(viewModel));
                    // read viewModel::onConfirmClick
                    tertiaryHandler = (((mViewModelOnConfirmClickCustomEdittextOnClickListener == null) ? (mViewModelOnConfirmClickCustomEdittextOnClickListener = new TertiaryClickListener()) : mViewModelOnConfirmClickCustomEdittextOnClickListener).setValue(viewModel));
                    // read viewModel::onTimeSlotClick
                    quaternaryHandler = (((mViewModelOnTimeSlotClickAndroidViewViewOnClickListener == null) ? (mViewModelOnTimeSlotClickAndroidViewViewOnClickListener = new QuaternaryClickListener()) : mViewModelOnTimeSlotClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // 0xd is time, model or full invalidation. Example: model.date set alone gives 0x2,
            // and 0x2 & 0xd is 0, so time is not re-read. The time text update below is skipped by
            // the same mask.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.time
                    time = viewModel.time;
                }
                // This is called even with a null field, which drops the registration on a
                // previous model's time so that field no longer marks this binding dirty.
                updateRegistration(0, time);

                if (time != null) {
                    // read viewModel.time.get()
                    timeGet = time.get();
                }
            }
            // 0xe is date, model or full invalidation. A time-only change (0x1) leaves the date
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    date = viewModel.date;
                }
                updateRegistration(1, date);

                if (date != null) {
                    // read viewModel.date.get()
                    dateGet = date.get();
                }
            }
        }
        // The mask matches the one that read dateGet. A null dateGet here therefore means the
        // model or its date field or value is null, not a skipped read.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView1, dateGet);
        }
        // Uses the same 0xc mask as the block that built the handlers, so null handlers here
        // always mean a null model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(secondaryHandler);
            this.mboundView2.setOnClickListener(quaternaryHandler);
            this.mboundView3.setOnClickListener(primaryHandler);
            this.mboundView4.setOnClickListener(tertiaryHandler);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only on a full invalidation, which the constructor triggers
            // once. It reads mItemModel each time it fires, so it still serves a model set later
            // through setItemModel.
            TextViewBindings.setTextWatcher(this.mboundView1, null, null, null, textviewTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView2, timeGet);
        }
    }

    /**
     * These cached listener objects are created on first use and reused, so each rebind only
     * repoints them at the current model.
     */
    @Nullable
    private SecondaryClickListener mViewModelOnDateClickCustomEdittextOnClickListener;
    @Nullable
    private TertiaryClickListener mViewModelOnConfirmClickCustomEdittextOnClickListener;
    @Nullable
    private QuaternaryClickListener mViewModelOnTimeSlotClickAndroidViewViewOnClickListener;
    @Nullable
    private PrimaryClickListener mViewModelOnSubmitClickAndroidViewViewOnClickListener;
    /**
     * Pushes the text of mboundView1 into model.date, and does nothing if the model or its date
     * field is null.
     */
    @NonNull
    private InverseBindingListener textviewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemModel.date
            String callbackArg_0 = TextViewBindings.getTextString(mboundView1);
            // localize variables for thread safety
            // itemModel
            TimeSlotPickerViewModel itemModel = mItemModel;
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;
            // itemModel.date
            ObservableField<String> itemModelDate = null;
            // itemModel.date != null
            boolean itemModelDateJavaLangObjectNull = false;

            itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {
                itemModelDate = itemModel.date;

                itemModelDateJavaLangObjectNull = (itemModelDate) != (null);
                if (itemModelDateJavaLangObjectNull) {
                    // Setting the field fires local field 1, which marks bit 0x2 and schedules a
                    // pass that writes the date back into mboundView1.
                    itemModelDate.set(callbackArg_0);
                }
            }
        }
    };

    // Listener Stub Implementations

    public static class PrimaryClickListener implements View.OnClickListener {
        private TimeSlotPickerViewModel value;

        /**
         * Returns null for a null model so the result can be handed straight to
         * setOnClickListener. The same rule holds in the other three listener classes.
         */
        public PrimaryClickListener setValue(TimeSlotPickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }

    /**
     * Sends clicks on the time label, mboundView2, to onTimeSlotClick.
     */
    public static class QuaternaryClickListener implements View.OnClickListener {
        private TimeSlotPickerViewModel value;

        public QuaternaryClickListener setValue(TimeSlotPickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTimeSlotClick(arg0);
        }
    }

    /**
     * Sends clicks on the date field, mboundView1, to onDateClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private TimeSlotPickerViewModel value;

        public SecondaryClickListener setValue(TimeSlotPickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onDateClick(arg0);
        }
    }

    /**
     * Sends clicks on mboundView4 to onConfirmClick.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private TimeSlotPickerViewModel value;

        public TertiaryClickListener setValue(TimeSlotPickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
}
