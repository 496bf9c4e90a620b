/*
 * Binds a card layout with a label, value text, seek bar and two buttons to an
 * IncomeRangeController. Six observed view-model fields, the view model itself, and a full-rebind
 * request each own one bit of dirtyFlags. onFieldChange and setViewModel set those bits and
 * request a rebind. executeBindings takes the snapshot and uses combined masks to reread and
 * reapply only the values affected. Both button listeners are created once, reused, and repointed
 * whenever the view model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.employment.IncomeRangeController;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.widget.IndicatorSeekBar;
import com.evvato.amxremit.widgets.widget.SeekBarListener;

public class SeekLayoutBinding extends CardBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Created lazily in executeBindings and kept for later passes; only the view model inside is
     * replaced.
     */
    private SecondaryClickListener secondaryClickListener;
    private PrimaryClickListener primaryClickListener;
    private final CustomButton secondaryButton;
    private final CustomButton primaryButton;
    private final IndicatorSeekBar seekBar;
    private final RelativeLayout rootLayout;
    private final CustomTextView valueView;
    private final CustomTextView labelView;
    // Bits 0-5: observable fields, bit 6: view model, bit 7: full rebind.
    private long dirtyFlags;

    public static class SecondaryClickListener implements android.view.View.OnClickListener {

        private IncomeRangeController viewModel;

        public SecondaryClickListener setViewModel(IncomeRangeController viewModel) {

            this.viewModel = viewModel;

            // executeBindings ignores this return value and calls it only with a non-null view
            // model.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the secondary button click to the stored controller.
            viewModel.forwardClick(view);
        }
    }

    public static class PrimaryClickListener implements android.view.View.OnClickListener {

        private IncomeRangeController viewModel;

        public PrimaryClickListener setViewModel(IncomeRangeController viewModel) {

            this.viewModel = viewModel;

            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the primary button click to the stored controller.
            viewModel.onSubmitClick(view);
        }
    }


    public SeekLayoutBinding(DataBindingComponent bindingComponent, final View root) {

        // With no includes, mapBindings fills six slots: 0 root, 1 label, 2 value, 3 seek bar, 4
        // primary button, 5 secondary button.
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private SeekLayoutBinding(DataBindingComponent bindingComponent, final View root,Object[] bindings) {

        // The 6 is the number of observable slots, indices 0 to 5 in onFieldChange and
        // updateRegistration.
        super(bindingComponent,root,6);

        // All bits start set until invalidateAll() replaces them with the full-rebind bit.
        this.dirtyFlags = -1;

        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

        this.labelView = (CustomTextView)bindings[1];
        this.labelView.setTag((Object)null);

        this.valueView = (CustomTextView)bindings[2];
        this.valueView.setTag((Object)null);

        this.seekBar = (IndicatorSeekBar)bindings[3];
        this.seekBar.setTag((Object)null);

        this.primaryButton = (CustomButton)bindings[4];
        this.primaryButton.setTag((Object)null);

        this.secondaryButton = (CustomButton)bindings[5];
        this.secondaryButton.setTag((Object)null);

        this.setRootTag(root);

        // Runs after all view fields are assigned, since the rebind it schedules reads them.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 128 is bit 7, the full-rebind bit included in every mask in executeBindings().
            this.dirtyFlags = 128;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {

        // Slot index maps to a bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to 16, 5 to 32. Each handler
        // sets its bit only for fieldId 0 and reports any other id as unhandled.
        switch (index) {
            case 5:

                return onChangeIndicatorField((ObservableField<SeekBarListener>) object, fieldId);

            case 4:

                return onChangeMinField((ObservableField<Float>) object, fieldId);

            case 3:

                return onChangeValueField((ObservableField<String>) object, fieldId);

            case 2:

                return onChangeLabelField((ObservableField<String>) object, fieldId);

            case 1:

                return onChangeColorField((ObservableField<Integer>) object, fieldId);

            case 0:

                return onChangeProgressField((ObservableField<Float>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeIndicatorField(ObservableField<SeekBarListener> indicatorField, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 32;
        }

        return true;
    }

    private boolean onChangeMinField(ObservableField<Float> minField, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 16;
        }

        return true;
    }

    private boolean onChangeValueField(ObservableField<java.lang.String> valueField, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 8;
        }

        return true;
    }

    private boolean onChangeLabelField(ObservableField<String> labelField, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 4;
        }

        return true;
    }

    private boolean onChangeColorField(ObservableField<Integer> colorField, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        return true;
    }

    private boolean onChangeProgressField(ObservableField<Float> progressField, int fieldId) {

        if (fieldId != 0)  {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {

        // Only variable id 28 is accepted; anything else returns false.
        if (28 == variableId) {
            this.setViewModel((IncomeRangeController) object);

            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(IncomeRangeController ViewModel) {

        this.viewModel = ViewModel;

        synchronized (this) {
            // 64 is bit 6, which makes every view-model-dependent mask in executeBindings() match.
            this.dirtyFlags |= 64;
        }

        // Notifies observers of variable 28, then schedules executeBindings.
        this.notifyPropertyChanged(28);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        int secondaryButtonValue = 0;
        float seekBarMaxValue = 0;
        float seekBarProgressValue = 0;
            ObservableField<SeekBarListener> indicatorField = null;

    synchronized (this) {

                 // Copying and clearing under the lock lets changes made during this pass set new
                 // bits for the next pass.
                 dirtyFlags = this.dirtyFlags;

                 this.dirtyFlags = 0;
             }

        PrimaryClickListener viewModelOnSubmitA = null;

        java.lang.String labelViewIndicatorFormat = null;

        IncomeRangeController viewModel = this.viewModel;

        SecondaryClickListener viewModelForwardClickC = null;

        SeekBarListener indicatorFieldGet = null;

        ObservableField<Float> minField = null;
        java.lang.String valueField = null;
        ObservableField<String> labelField = null;
        ObservableField<String> colorField = null;
        ObservableField<Float> valueFieldObservable = null;

        ObservableField<Integer> progressField = null;

     // 255 is all eight bits, so any nonzero snapshot enters this block.
     if ((255 & dirtyFlags) != 0) {

                 // 193 is bits 1, 64 and 128. Example: maxIndex changes, onFieldChange(0) sets bit
                 // 1, 1 & 193 = 1 so the maximum is reapplied, while 1 & 208 = 0 leaves progress
                 // untouched.
                 if ((dirtyFlags & 193) != 0) {

                     if (viewModel != null) {

                         minField = viewModel.maxIndex;
                     }

                       this.updateRegistration(0,minField);

                         // safeUnbox turns a null reference into 0, so a missing view model or
                         // value yields a maximum of 0.
                         seekBarMaxValue = ViewDataBinding.safeUnbox(minField != null ? minField.get() : null);
                     }

                // 192 is just the view-model and full-rebind bits; the listeners read no
                // observable field.
                if ((dirtyFlags & 192) != 0) {

                     if (viewModel != null) {
                         viewModelForwardClickC = this.secondaryClickListener;
                        if (viewModelForwardClickC == null) {
                             viewModelForwardClickC = new SecondaryClickListener();
                            this.secondaryClickListener = viewModelForwardClickC;
                         }
                         viewModelForwardClickC.setViewModel(viewModel);
                         viewModelOnSubmitA = this.primaryClickListener;
                        if (viewModelOnSubmitA == null) {
                             viewModelOnSubmitA = new PrimaryClickListener();
                            this.primaryClickListener = viewModelOnSubmitA;
                         }
                         viewModelOnSubmitA.setViewModel(viewModel);
                     }
                }

                // 194 is bits 2, 64 and 128, for the slot 1 field rangeCount.
                if ((dirtyFlags & 194) != 0) {

                     if (viewModel != null) {

                         progressField = viewModel.rangeCount;
                     }

                     this.updateRegistration(1,progressField);

                       // A null view model or value unboxes to 0 ticks.
                       secondaryButtonValue = ViewDataBinding.safeUnbox(progressField != null ? progressField.get() : null);
                    }

                // 196 is bits 4, 64 and 128, for the slot 2 field currencySuffix.
                if ((dirtyFlags & 196) != 0) {

                     if (viewModel != null) {

                         labelField = viewModel.currencySuffix;
                     }

                    this.updateRegistration(2,labelField);

                    if (labelField != null)  {

                         labelViewIndicatorFormat = labelField.get();
                    }
                }

                // 200 is bits 8, 64 and 128, for the slot 3 field rangeText.
                if ((200 & dirtyFlags) != 0) {

                     if (viewModel != null) {

                         colorField = viewModel.rangeText;
                     }

                     this.updateRegistration(3,colorField);

                     if (colorField != null) {

                         valueField = colorField.get();
                     }
                }

                // 208 is bits 16, 64 and 128, for the slot 4 field progressIndex; a null value
                // unboxes to 0.
                if ((dirtyFlags & 208) != 0) {

                        if (viewModel != null) {

                             valueFieldObservable = viewModel.progressIndex;
                         }

                     this.updateRegistration(4,valueFieldObservable);

                       seekBarProgressValue = ViewDataBinding.safeUnbox(valueFieldObservable != null ? valueFieldObservable.get() : null);
                 }

                // 224 is bits 32, 64 and 128, for the slot 5 field seekBarHost.
                if ((dirtyFlags & 224) != 0) {

                     if (viewModel != null) {

                         indicatorField = viewModel.seekBarHost;
                     }

                     this.updateRegistration(5,indicatorField);

                     if (indicatorField != null) {

                         indicatorFieldGet = indicatorField.get();
                    }
                }
            }

        if ((196 & dirtyFlags) != 0) {

                 // Label text is null when the view model or its field is absent.
                 TextViewBindings.setTextIfChanged(this.labelView, labelViewIndicatorFormat);
             }

        if ((dirtyFlags & 200) != 0) {

                 // Value text follows the same null rule as the label.
                 TextViewBindings.setTextIfChanged(this.valueView, valueField);
             }

        if ((dirtyFlags & 193) != 0) {

                 // The maximum is applied before the progress value within the same pass.
                 ViewBindings.setMax(this.seekBar, seekBarMaxValue);
             }

        if ((208 & dirtyFlags) != 0) {

                 ViewBindings.setProgress(this.seekBar, seekBarProgressValue);
             }

        if ((194 & dirtyFlags) != 0) {

                 // The tick count comes from the value read under mask 194.
                 ViewBindings.setTickCount(this.seekBar, secondaryButtonValue);
             }

        if ((224 & dirtyFlags) != 0) {
                 // The listener passed here is null when no view model or no value is present.
                 ViewBindings.setSeekChangeListener(this.seekBar,indicatorFieldGet);
             }

        if ((dirtyFlags & 192) != 0) {
                 // Both buttons share mask 192; with a null view model both locals stay null, so
                 // both click handlers are cleared.
                 this.primaryButton.setOnClickListener(viewModelOnSubmitA);
                 this.secondaryButton.setOnClickListener(viewModelForwardClickC);
             }
    }
}
