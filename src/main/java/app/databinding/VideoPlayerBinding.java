/*
 * Binds a layout holding a VideoView, a title text and two buttons to a RecordingReviewViewModel.
 * Three ObservableFields on the model supply the title text and both button labels, and two
 * listener classes forward button clicks to the model. Field changes and a new model set bits in
 * dirtyFlags, and executeBindings later snapshots and clears them, rewriting only the views whose
 * mask matches. Bits 0 to 2 stand for message, buttonText and title, bit 3 (8) for a new model and
 * bit 4 (16) for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.RecordingReviewViewModel;
import app.binding.TextViewBindings;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class VideoPlayerBinding extends VideoBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;
    /**
     * The field names do not follow their types: buttonClickListener holds the left-button
     * listener, and panelClickListener holds the right-button one.
     */
    private ButtonLeftClickListener buttonClickListener;
    /**
     * Every bit is set until the constructor's invalidateAll assigns 16.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout layoutRoot;
    private final CustomTextView textTitle;
    private final CustomButton buttonLeft;
    private final CustomButton buttonRight;
    private ButtonRightClickListener panelClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        // The VideoView is looked up by its id rather than a tag. It lands at index 4 of the
        // bindings array and is handed to the superclass constructor, not kept in a field here.
        sparseIntArray.put(R.id.videoView1, 4);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Five views in all: the root, three tagged children and the VideoView found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one each for message, buttonText and title.
        super(bindingComponent, root, 3, (VideoView) bindings[4]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.textTitle = (CustomTextView) bindings[1];
        this.textTitle.setTag((Object) null);
        this.buttonLeft = (CustomButton) bindings[2];
        this.buttonLeft.setTag((Object) null);
        this.buttonRight = (CustomButton) bindings[3];
        this.buttonRight.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone suffices, because every mask in executeBindings (31, 25, 26, 24, 28)
            // includes 16.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is message, 1 is buttonText and 2 is title, as registered in executeBindings.
        // Any other id returns false and schedules nothing, and each handler also ignores any
        // fieldId other than 0.
        if (localFieldId == 0) {
            return onChangeField0((ObservableField<?>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeField1((ObservableField<?>) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeField2((ObservableField<?>) object, fieldId);
    }

    private boolean onChangeField0(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeField1(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeField2(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 28 is accepted and any other returns false; the cast throws if the
        // value is not a RecordingReviewViewModel.
        if (28 != variableId) {
            return false;
        }
        setViewModel((RecordingReviewViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(RecordingReviewViewModel ViewModel) {
        // Overrides the setter declared in VideoBinding2. The store is unconditional, and bit 8
        // makes every field re-register on the next pass.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Copying and clearing under the lock means changes made during the pass set new bits and
        // bring a further rebind.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecordingReviewViewModel viewModel = this.viewModel;
        String viewModelRightButtonTextGet;
        ButtonRightClickListener viewModelRightClick;
        String viewModelLeftButtonTextGet;
        String viewModelMessageGet;
        ButtonLeftClickListener viewModelLeftClick;
        if ((31 & dirty) != 0) {
            // 25 is 16 + 8 + 1. For example, a change to message gives dirty = 1, which passes
            // only this mask and the matching write to textTitle, leaving both buttons as they
            // were.
            if ((dirty & 25) != 0) {
                ObservableField<?> viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.message;
                } else {
                    viewModelMessage = null;
                }
                // Points slot 0 at the current model's message, or unregisters it when there is
                // none, so later edits to that field reach onFieldChange.
                updateRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = (String) viewModelMessage.get();
                } else {
                    viewModelMessageGet = null;
                }
            } else {
                viewModelMessageGet = null;
            }
            if ((dirty & 26) != 0) {
                ObservableField<?> viewModelRightButtonText;
                if (viewModel != null) {
                    viewModelRightButtonText = viewModel.buttonText;
                } else {
                    viewModelRightButtonText = null;
                }
                updateRegistration(1, viewModelRightButtonText);
                if (viewModelRightButtonText != null) {
                    viewModelRightButtonTextGet = (String) viewModelRightButtonText.get();
                } else {
                    viewModelRightButtonTextGet = null;
                }
            } else {
                viewModelRightButtonTextGet = null;
            }
            // Listeners are refreshed only for a new model or a full invalidation (24), and only
            // when a model exists; otherwise both stay null and the buttons lose their click
            // handlers.
            if ((dirty & 24) != 0 && viewModel != null) {
                ButtonRightClickListener rightListener = this.panelClickListener;
                if (rightListener == null) {
                    rightListener = new ButtonRightClickListener();
                    this.panelClickListener = rightListener;
                }
                viewModelRightClick = rightListener.bind(viewModel);
                ButtonLeftClickListener buttonClickListener = this.buttonClickListener;
                if (buttonClickListener == null) {
                    buttonClickListener = new ButtonLeftClickListener();
                    this.buttonClickListener = buttonClickListener;
                }
                viewModelLeftClick = buttonClickListener.bind(viewModel);
            } else {
                viewModelRightClick = null;
                viewModelLeftClick = null;
            }
            if ((dirty & 28) != 0) {
                ObservableField<?> viewModelLeftButtonText;
                if (viewModel != null) {
                    // The model's title field feeds buttonLeft's text, not textTitle, which shows
                    // message instead.
                    viewModelLeftButtonText = viewModel.title;
                } else {
                    viewModelLeftButtonText = null;
                }
                updateRegistration(2, viewModelLeftButtonText);
                if (viewModelLeftButtonText != null) {
                    viewModelLeftButtonTextGet = (String) viewModelLeftButtonText.get();
                } else {
                    viewModelLeftButtonTextGet = null;
                }
            } else {
                viewModelLeftButtonTextGet = null;
            }
        } else {
            viewModelLeftButtonTextGet = null;
            viewModelLeftClick = null;
            viewModelRightButtonTextGet = null;
            viewModelRightClick = null;
            viewModelMessageGet = null;
        }
        if ((dirty & 25) != 0) {
            TextViewBindings.setTextIfChanged(this.textTitle, viewModelMessageGet);
        }
        if ((dirty & 28) != 0) {
            TextViewBindings.setTextIfChanged(this.buttonLeft, viewModelLeftButtonTextGet);
        }
        // buttonLeft calls onReRecordClicked and buttonRight calls onOkClicked, each on the model
        // bound at the last pass.
        if ((24 & dirty) != 0) {
            this.buttonLeft.setOnClickListener(viewModelLeftClick);
            this.buttonRight.setOnClickListener(viewModelRightClick);
        }
        if ((dirty & 26) != 0) {
            TextViewBindings.setTextIfChanged(this.buttonRight, viewModelRightButtonTextGet);
        }
    }

    /**
     * bind returns null for a null model, though executeBindings only calls it when a model is
     * present. The cached instance is reused across passes, and only its model changes.
     */
    public static class ButtonRightClickListener implements View.OnClickListener {
        private RecordingReviewViewModel model;

        public ButtonRightClickListener bind(RecordingReviewViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on bind having stored a non-null model before the click.
            this.model.onOkClicked(arg0);
        }
    }

    /**
     * Same bind contract as ButtonRightClickListener; this listener is set on buttonLeft.
     */
    public static class ButtonLeftClickListener implements View.OnClickListener {
        private RecordingReviewViewModel model;

        public ButtonLeftClickListener bind(RecordingReviewViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onReRecordClicked(arg0);
        }
    }
}
