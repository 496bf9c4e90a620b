/*
 * Binds one row layout to an InterviewQuestionViewModel, where eleven ObservableFields on the
 * model drive the text, bitmaps, visibility and click handlers of thirteen views. Changes arrive
 * through onFieldChange or setViewModel, and each sets a bit in dirtyFlags. The framework later
 * calls executeBindings, which snapshots and clears the flags, re-registers and reads only the
 * observables whose bits are set, and pushes those values into the matching views. Bits 0 to 10
 * stand for the eleven observables, bit 11 (2048) for a new model and bit 12 (4096) for a full
 * invalidation, and every mask in executeBindings includes the last two.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.kyc.dialogs.InterviewQuestionViewModel;
import app.binding.TextViewBindings;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The viewModel field read by setViewModel and executeBindings is inherited from
 * VideoHolderBinding, not declared here.
 */
public class ReceiptRowBinding extends VideoHolderBinding {

    /**
     * With no included layouts and no views looked up by id alone, mapBindings finds all thirteen
     * views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap = null;
    /**
     * The three click listener instances are created lazily in executeBindings and reused on every
     * later rebind; only the model they hold is swapped.
     */
    private RootClickListener rootClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then assigns 4096 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1;
    private final LinearLayout layoutRoot;
    private final CircleImageView imageAvatar;
    private final CustomTextView textNote;
    private final CustomImageView imageIconLeft;
    private final CustomImageView imageIconRight;
    private final CircleImageView imageAvatarSecond;
    private final CustomTextView textTitle;
    private final CustomTextView textAmount;
    private final LinearLayout layoutPanelLeft;
    private final LinearLayout layoutPanelRight;
    private final CustomTextView textLabelRight;
    private final LinearLayout layoutPanelBottom;
    private final CustomTextView textLabelBottom;
    private PanelClickListener panelClickListener;
    private LayoutClickListener layoutClickListener;

    public ReceiptRowBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen views are located: the root at index 0 plus twelve tagged children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap));
    }

    private ReceiptRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observable slots can be registered, one per ObservableField read from the model,
        // matching local ids 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11);
        // Indices in bindings are fixed by mapBindings, not by field order; for example, the note
        // text and the two icons sit at 10, 11 and 12. Each view's tag is cleared once the view
        // has been stored.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag((Object) null);
        this.imageAvatar = (CircleImageView) bindings[1];
        this.imageAvatar.setTag((Object) null);
        this.textNote = (CustomTextView) bindings[10];
        this.textNote.setTag((Object) null);
        this.imageIconLeft = (CustomImageView) bindings[11];
        this.imageIconLeft.setTag((Object) null);
        this.imageIconRight = (CustomImageView) bindings[12];
        this.imageIconRight.setTag((Object) null);
        this.imageAvatarSecond = (CircleImageView) bindings[2];
        this.imageAvatarSecond.setTag((Object) null);
        this.textTitle = (CustomTextView) bindings[3];
        this.textTitle.setTag((Object) null);
        this.textAmount = (CustomTextView) bindings[4];
        this.textAmount.setTag((Object) null);
        this.layoutPanelLeft = (LinearLayout) bindings[5];
        this.layoutPanelLeft.setTag((Object) null);
        this.layoutPanelRight = (LinearLayout) bindings[6];
        this.layoutPanelRight.setTag((Object) null);
        this.textLabelRight = (CustomTextView) bindings[7];
        this.textLabelRight.setTag((Object) null);
        this.layoutPanelBottom = (LinearLayout) bindings[8];
        this.layoutPanelBottom.setTag((Object) null);
        this.textLabelBottom = (CustomTextView) bindings[9];
        this.textLabelBottom.setTag((Object) null);
        // Ties the root view to this binding. invalidateAll then sets the full-rebind bit and
        // schedules the first executeBindings, so the views are filled with null and false
        // defaults even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 12 alone is enough, because every mask in
            // executeBindings includes 4096, so all eleven fields and the click listeners are
            // refreshed.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 title, 1 thumbnail, 2
        // description, 3 videoTypeVisible, 4 videoFlag, 5 imageReady, 6 viewLabel, 7
        // uploadingVisible, 8 playLabel, 9 actionsVisible, 10 uploadingMessage. Each handler sets
        // bit 1 << localFieldId. Returning true makes the framework request a rebind; an unknown
        // id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableField<?>) object, fieldId);
            case 1:
                return onChangeField1((ObservableField<?>) object, fieldId);
            case 2:
                return onChangeField2((ObservableField<?>) object, fieldId);
            case 3:
                return onChangeField3((ObservableField<?>) object, fieldId);
            case 4:
                return onChangeField4((ObservableField<?>) object, fieldId);
            case 5:
                return onChangeField5((ObservableField<?>) object, fieldId);
            case 6:
                return onChangeField6((ObservableField<?>) object, fieldId);
            case 7:
                return onChangeField7((ObservableField<?>) object, fieldId);
            case 8:
                return onChangeField8((ObservableField<?>) object, fieldId);
            case 9:
                return onChangeField9((ObservableField<?>) object, fieldId);
            case 10:
                return onChangeField10((ObservableField<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeField0(ObservableField<?> observable, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and leaves the flags
        // untouched. The same rule holds for every handler below.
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
            // Bit 2 feeds mask 6146, so both avatar images receive the new bitmap on the next
            // pass.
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

    private boolean onChangeField3(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeField4(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 feeds mask 6160, which switches both icons and the left panel together.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeField5(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeField6(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeField7(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeField8(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeField9(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeField10(ObservableField<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1024 feeds mask 7168 (4096 + 2048 + 1024), the only mask that rewrites
            // textNote's text.
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 28 is accepted; any other id returns false, telling the caller this
        // binding has no such variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (28 != variableId) {
            return false;
        }
        setViewModel((InterviewQuestionViewModel) variable);
        return true;
    }

    public void setViewModel(InterviewQuestionViewModel ViewModel) {
        // Stores the model without comparing it to the old one. Setting the same model again still
        // forces a full re-registration and rebind through bit 2048, and notifyPropertyChanged
        // tells observers of this binding about the change.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(28);
        // The rebind is scheduled rather than run here, so several setters in a row lead to a
        // single executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        InterviewQuestionViewModel viewModel = this.viewModel;
        String viewModelTitleGet;
        RootClickListener viewModelRootClick;
        PanelClickListener viewModelPanelClick;
        boolean viewModelVideoTypeNot;
        boolean viewModelVideoFlag;
        boolean viewModelVideoFlagNot;
        String viewModelDescriptionGet;
        String viewModelViewLabelGet;
        String viewModelPlayLabelGet;
        Bitmap viewModelThumbnailGet;
        LayoutClickListener viewModelLayoutClick;
        boolean viewModelVideoType;
        boolean viewModelRightPanelVisible;
        boolean viewModelRightPanelHidden;
        String viewModelUploadingMessageGet;
        boolean viewModelUploadingVisible;
        boolean viewModelDescriptionVisible;
        // 8191 covers bits 0 to 12. When none is set, every value takes a default, and since each
        // view write below is guarded by a per-field mask, no view is touched.
        if ((8191 & dirtyFlags2) != 0) {
            // 6145 is 4096 + 2048 + 1, so the title is re-read on a full invalidation, a new
            // model, or a change to title itself. For example, dirty = 1 passes this mask but
            // fails 6146 and all the others, so only textTitle is rewritten.
            if ((dirtyFlags2 & 6145) != 0) {
                ObservableField<?> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                // Moves the listener in slot 0 from whatever observable it held to this one, or
                // drops it when the model or field is null. Without this step, title edits on a
                // newly set model would never reach onFieldChange.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // The cast assumes title holds a String; the same holds for the other text
                    // fields, and thumbnail must hold a Bitmap.
                    viewModelTitleGet = (String) viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // Listeners are touched only when the model or the whole binding changed (6144) and a
            // model exists. With a null model all three stay null, which clears the views' click
            // handlers further down.
            if ((dirtyFlags2 & 6144) != 0 && viewModel != null) {
                LayoutClickListener layoutListener = this.layoutClickListener;
                if (layoutListener == null) {
                    layoutListener = new LayoutClickListener();
                    this.layoutClickListener = layoutListener;
                }
                // Rebinding the cached listener swaps its model in place, so the same listener
                // object is passed to setOnClickListener on each pass.
                viewModelLayoutClick = layoutListener.bind(viewModel);
                RootClickListener rootListener = this.rootClickListener;
                if (rootListener == null) {
                    rootListener = new RootClickListener();
                    this.rootClickListener = rootListener;
                }
                viewModelRootClick = rootListener.bind(viewModel);
                PanelClickListener panelListener = this.panelClickListener;
                if (panelListener == null) {
                    panelListener = new PanelClickListener();
                    this.panelClickListener = panelListener;
                }
                viewModelPanelClick = panelListener.bind(viewModel);
            } else {
                viewModelPanelClick = null;
                viewModelLayoutClick = null;
                viewModelRootClick = null;
            }
            if ((dirtyFlags2 & 6146) != 0) {
                ObservableField<?> viewModelThumbnail;
                if (viewModel != null) {
                    viewModelThumbnail = viewModel.thumbnail;
                } else {
                    viewModelThumbnail = null;
                }
                updateRegistration(1, viewModelThumbnail);
                if (viewModelThumbnail != null) {
                    viewModelThumbnailGet = (Bitmap) viewModelThumbnail.get();
                } else {
                    viewModelThumbnailGet = null;
                }
            } else {
                viewModelThumbnailGet = null;
            }
            if ((dirtyFlags2 & 6148) != 0) {
                ObservableField<?> viewModelDescription;
                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                } else {
                    viewModelDescription = null;
                }
                updateRegistration(2, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = (String) viewModelDescription.get();
                } else {
                    viewModelDescriptionGet = null;
                }
            } else {
                viewModelDescriptionGet = null;
            }
            if ((dirtyFlags2 & 6152) != 0) {
                ObservableField<?> viewModelVideoTypeField;
                if (viewModel != null) {
                    viewModelVideoTypeField = viewModel.videoTypeVisible;
                } else {
                    viewModelVideoTypeField = null;
                }
                updateRegistration(3, viewModelVideoTypeField);
                // safeUnbox turns a null Boolean (from a null model, a null field or an unset
                // value) into false. The negation then makes viewModelVideoTypeNot true, so with
                // no model the second avatar shows and the first is gone.
                viewModelVideoType = ViewDataBinding.safeUnbox(viewModelVideoTypeField != null ? (Boolean) viewModelVideoTypeField.get() : null);
                viewModelVideoTypeNot = ViewDataBinding.safeUnbox(!viewModelVideoType);
            } else {
                viewModelVideoType = false;
                viewModelVideoTypeNot = false;
            }
            if ((dirtyFlags2 & 6160) != 0) {
                ObservableField<?> viewModelVideoFlagField;
                if (viewModel != null) {
                    viewModelVideoFlagField = viewModel.videoFlag;
                } else {
                    viewModelVideoFlagField = null;
                }
                updateRegistration(4, viewModelVideoFlagField);
                viewModelVideoFlag = ViewDataBinding.safeUnbox(viewModelVideoFlagField != null ? (Boolean) viewModelVideoFlagField.get() : null);
                viewModelVideoFlagNot = ViewDataBinding.safeUnbox(!viewModelVideoFlag);
            } else {
                viewModelVideoFlag = false;
                viewModelVideoFlagNot = false;
            }
            if ((dirtyFlags2 & 6176) != 0) {
                ObservableField<?> viewModelRightPanelField;
                if (viewModel != null) {
                    viewModelRightPanelField = viewModel.imageReady;
                } else {
                    viewModelRightPanelField = null;
                }
                updateRegistration(5, viewModelRightPanelField);
                // imageReady chooses between two panels: true shows layoutPanelRight and hides
                // layoutPanelBottom, while false or null does the opposite.
                viewModelRightPanelVisible = ViewDataBinding.safeUnbox(viewModelRightPanelField != null ? (Boolean) viewModelRightPanelField.get() : null);
                viewModelRightPanelHidden = ViewDataBinding.safeUnbox(!viewModelRightPanelVisible);
            } else {
                viewModelRightPanelVisible = false;
                viewModelRightPanelHidden = false;
            }
            if ((dirtyFlags2 & 6208) != 0) {
                ObservableField<?> viewModelViewLabel;
                if (viewModel != null) {
                    viewModelViewLabel = viewModel.viewLabel;
                } else {
                    viewModelViewLabel = null;
                }
                updateRegistration(6, viewModelViewLabel);
                if (viewModelViewLabel != null) {
                    viewModelViewLabelGet = (String) viewModelViewLabel.get();
                } else {
                    viewModelViewLabelGet = null;
                }
            } else {
                viewModelViewLabelGet = null;
            }
            if ((dirtyFlags2 & 6272) != 0) {
                ObservableField<?> viewModelUploadingVisibleField;
                if (viewModel != null) {
                    viewModelUploadingVisibleField = viewModel.uploadingVisible;
                } else {
                    viewModelUploadingVisibleField = null;
                }
                updateRegistration(7, viewModelUploadingVisibleField);
                // Unlike the three flags above, this flag and actionsVisible have no negated
                // companion; null or false simply hides the target view.
                viewModelUploadingVisible = ViewDataBinding.safeUnbox(viewModelUploadingVisibleField != null ? (Boolean) viewModelUploadingVisibleField.get() : null);
            } else {
                viewModelUploadingVisible = false;
            }
            if ((dirtyFlags2 & 6400) != 0) {
                ObservableField<?> viewModelPlayLabel;
                if (viewModel != null) {
                    viewModelPlayLabel = viewModel.playLabel;
                } else {
                    viewModelPlayLabel = null;
                }
                updateRegistration(8, viewModelPlayLabel);
                if (viewModelPlayLabel != null) {
                    viewModelPlayLabelGet = (String) viewModelPlayLabel.get();
                } else {
                    viewModelPlayLabelGet = null;
                }
            } else {
                viewModelPlayLabelGet = null;
            }
            if ((dirtyFlags2 & 6656) != 0) {
                ObservableField<?> viewModelDescriptionVisibleField;
                if (viewModel != null) {
                    viewModelDescriptionVisibleField = viewModel.actionsVisible;
                } else {
                    viewModelDescriptionVisibleField = null;
                }
                updateRegistration(9, viewModelDescriptionVisibleField);
                viewModelDescriptionVisible = ViewDataBinding.safeUnbox(viewModelDescriptionVisibleField != null ? (Boolean) viewModelDescriptionVisibleField.get() : null);
            } else {
                viewModelDescriptionVisible = false;
            }
            if ((dirtyFlags2 & 7168) != 0) {
                ObservableField<?> viewModelUploadingMessage;
                if (viewModel != null) {
                    viewModelUploadingMessage = viewModel.uploadingMessage;
                } else {
                    viewModelUploadingMessage = null;
                }
                updateRegistration(10, viewModelUploadingMessage);
                if (viewModelUploadingMessage != null) {
                    viewModelUploadingMessageGet = (String) viewModelUploadingMessage.get();
                } else {
                    viewModelUploadingMessageGet = null;
                }
            } else {
                viewModelUploadingMessageGet = null;
            }
        } else {
            viewModelUploadingVisible = false;
            viewModelDescriptionVisible = false;
            viewModelDescriptionGet = null;
            viewModelTitleGet = null;
            viewModelPanelClick = null;
            viewModelLayoutClick = null;
            viewModelVideoType = false;
            viewModelRootClick = null;
            viewModelThumbnailGet = null;
            viewModelUploadingMessageGet = null;
            viewModelVideoTypeNot = false;
            viewModelVideoFlag = false;
            viewModelVideoFlagNot = false;
            viewModelRightPanelHidden = false;
            viewModelRightPanelVisible = false;
            viewModelPlayLabelGet = null;
            viewModelViewLabelGet = null;
        }
        // Click routing: the root row calls onConfirmClicked, the right panel calls
        // onRetakeClicked and the bottom panel calls onDeleteClicked, each on the current model.
        if ((dirtyFlags2 & 6144) != 0) {
            this.layoutRoot.setOnClickListener(viewModelRootClick);
            this.layoutPanelRight.setOnClickListener(viewModelPanelClick);
            this.layoutPanelBottom.setOnClickListener(viewModelLayoutClick);
        }
        if ((dirtyFlags2 & 6146) != 0) {
            // Both avatars get the same thumbnail; which one is visible is decided separately by
            // videoTypeVisible under mask 6152.
            ViewBindings.setCircleBitmap(this.imageAvatar, viewModelThumbnailGet);
            ViewBindings.setCircleBitmap(this.imageAvatarSecond, viewModelThumbnailGet);
        }
        if ((dirtyFlags2 & 6152) != 0) {
            ViewBindings.setVisibleOrGone(this.imageAvatar, viewModelVideoType);
            ViewBindings.setVisibleOrGone(this.imageAvatarSecond, viewModelVideoTypeNot);
        }
        // textNote takes its text from uploadingMessage (bit 1024) and its visibility from
        // uploadingVisible (bit 128), so either can change without the other being touched.
        if ((dirtyFlags2 & 7168) != 0) {
            TextViewBindings.setTextIfChanged(this.textNote, viewModelUploadingMessageGet);
        }
        if ((dirtyFlags2 & 6272) != 0) {
            ViewBindings.setVisibleOrGone(this.textNote, viewModelUploadingVisible);
        }
        if ((dirtyFlags2 & 6160) != 0) {
            // A false videoFlag shows only imageIconLeft; a true one shows imageIconRight and
            // layoutPanelLeft instead.
            ViewBindings.setVisibleOrGone(this.imageIconLeft, viewModelVideoFlagNot);
            ViewBindings.setVisibleOrGone(this.imageIconRight, viewModelVideoFlag);
            ViewBindings.setVisibleOrGone(this.layoutPanelLeft, viewModelVideoFlag);
        }
        if ((dirtyFlags2 & 6145) != 0) {
            TextViewBindings.setTextIfChanged(this.textTitle, viewModelTitleGet);
        }
        if ((dirtyFlags2 & 6148) != 0) {
            TextViewBindings.setTextIfChanged(this.textAmount, viewModelDescriptionGet);
        }
        // textAmount shows the description text, but actionsVisible, not description, controls
        // whether it appears.
        if ((dirtyFlags2 & 6656) != 0) {
            ViewBindings.setVisibleOrGone(this.textAmount, viewModelDescriptionVisible);
        }
        if ((dirtyFlags2 & 6176) != 0) {
            ViewBindings.setVisibleOrGone(this.layoutPanelRight, viewModelRightPanelVisible);
            ViewBindings.setVisibleOrGone(this.layoutPanelBottom, viewModelRightPanelHidden);
        }
        // playLabel fills the right panel's label and viewLabel fills the bottom panel's, matching
        // the two panels that imageReady switches between.
        if ((dirtyFlags2 & 6400) != 0) {
            TextViewBindings.setTextIfChanged(this.textLabelRight, viewModelPlayLabelGet);
        }
        if ((dirtyFlags2 & 6208) != 0) {
            TextViewBindings.setTextIfChanged(this.textLabelBottom, viewModelViewLabelGet);
        }
    }

    /**
     * bind returns null for a null model, which would leave a view with no click handler;
     * executeBindings only calls it once a model is present.
     */
    public static class PanelClickListener implements View.OnClickListener {
        private InterviewQuestionViewModel model;

        public PanelClickListener bind(InterviewQuestionViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on bind having stored a non-null model before the first click.
            this.model.onRetakeClicked(arg0);
        }
    }

    /**
     * Same bind contract as PanelClickListener; clicks on the bottom panel go to onDeleteClicked.
     */
    public static class LayoutClickListener implements View.OnClickListener {
        private InterviewQuestionViewModel model;

        public LayoutClickListener bind(InterviewQuestionViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onDeleteClicked(arg0);
        }
    }

    /**
     * Same bind contract as PanelClickListener; clicks on the whole row go to onConfirmClicked.
     */
    public static class RootClickListener implements View.OnClickListener {
        private InterviewQuestionViewModel model;

        public RootClickListener bind(InterviewQuestionViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.onConfirmClicked(arg0);
        }
    }
}
