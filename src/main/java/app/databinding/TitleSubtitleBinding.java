/*
 * Binds a dialog-style layout to an ErrorDialogViewModel. The title and the link text go into two
 * text views, the primary button takes buttonText and sends clicks to onPositiveClick, and a
 * second button takes its label, its visibility and its click (onNegativeClick) from the cancel
 * fields. Each of the five observable fields has a registration slot and a dirty bit. setViewModel
 * and field changes only mark bits and ask for a rebind, and executeBindings applies just the
 * changed values.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindings;
import app.common.ErrorDialogViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class TitleSubtitleBinding extends ButtonTextBinding {

    /**
     * There are no includes. The one view listed, text_view_subtitle, is found by id into slot 5
     * and is only handed to the base class, with nothing bound to it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_subtitle, 5);
    }

    // views
    private final CustomButton actionButton;
    /**
     * Root of the layout. Its tag is cleared, but no value or listener is bound to it.
     */
    private final RelativeLayout rootLayout;
    /**
     * Receives linkText as a SpannableString through ViewBindings.setLinkText rather than a plain
     * setText.
     */
    private final CustomTextView subtitleView;
    private final CustomTextView titleView;
    // listeners
    private ButtonClickListener buttonListener;
    private RootClickListener rootListener;

    // State variables
    private long dirtyFlags = -1;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: 0 root, 1 title, 2 link-text view, 3 primary button, 4
        // cancel button and 5 the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the observable slot count. bindings[3] becomes the base-class button and
        // bindings[5] the base-class text view.
        super(bindingComponent, root, 5
                , (CustomButton) bindings[3]

                , (CustomTextView) bindings[5]

        );
        this.button.setTag(null);
        this.actionButton = (CustomButton) bindings[4];
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (CustomTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone makes every block run, because each guard mask contains it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the only id accepted and matches the id setViewModel reports. Other ids return
        // false.
        if (28 == variableId) {
            setViewModel((ErrorDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ErrorDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 marks a replaced model and is part of every mask, so a new model refreshes all
            // views.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 title, 1 linkText, 2 buttonText, 3 cancelVisible, 4 cancelText, matching
        // updateRegistration in executeBindings. Each handler sets bit 1<<slot and reacts only to
        // BR._all.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelLinkText((ObservableField<SpannableString>) object, fieldId);
            case 2:
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelCancelVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelCancelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ObservableTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLinkText(ObservableField<SpannableString> ObservableLinkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(ObservableField<String> ObservableButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCancelVisible(ObservableField<Boolean> ObservableCancelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 reruns only the cancelVisible read and the visibility call on
                // actionButton.
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCancelText(ObservableField<String> ObservableCancelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes that arrive during this
            // pass get their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorDialogViewModel viewModel = this.viewModel;
        String viewModelTitleGet;
        String viewModelButtonTextGet;
        String viewModelCancelTextGet;
        SpannableString viewModelLinkTextGet;
        RootClickListener viewModelOnPositiveClick;
        ButtonClickListener viewModelOnNegativeClick;
        boolean viewModelCancelVisibleGet;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.title
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.title : null;
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.linkText
                ObservableField<SpannableString> viewModelLinkText = viewModel != null ? viewModel.linkText : null;
                updateRegistration(1, viewModelLinkText);
                if (viewModelLinkText != null) {
                    viewModelLinkTextGet = viewModelLinkText.get();
                } else {
                    viewModelLinkTextGet = null;
                }
            } else {
                viewModelLinkTextGet = null;
            }
            // Listeners are built only when there is a model. Otherwise both stay null and the two
            // buttons lose their click handlers.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel::onPositiveClick
                rootListener = (rootListener == null) ? (rootListener = new RootClickListener()) : rootListener;
                viewModelOnPositiveClick = rootListener.withValue(viewModel);

                // read viewModel::onNegativeClick
                buttonListener = (buttonListener == null) ? (buttonListener = new ButtonClickListener()) : buttonListener;
                viewModelOnNegativeClick = buttonListener.withValue(viewModel);
            } else {
                viewModelOnPositiveClick = null;
                viewModelOnNegativeClick = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.buttonText
                ObservableField<String> viewModelButtonText = viewModel != null ? viewModel.buttonText : null;
                updateRegistration(2, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextGet = viewModelButtonText.get();
                } else {
                    viewModelButtonTextGet = null;
                }
            } else {
                viewModelButtonTextGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.cancelVisible
                ObservableField<Boolean> viewModelCancelVisible = viewModel != null ? viewModel.cancelVisible : null;
                updateRegistration(3, viewModelCancelVisible);
                // read safeUnbox(viewModel.cancelVisible.get())
                viewModelCancelVisibleGet = safeUnbox(viewModelCancelVisible != null ? viewModelCancelVisible.get() : null);
            } else {
                viewModelCancelVisibleGet = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.cancelText
                ObservableField<String> viewModelCancelText = viewModel != null ? viewModel.cancelText : null;
                updateRegistration(4, viewModelCancelText);
                if (viewModelCancelText != null) {
                    viewModelCancelTextGet = viewModelCancelText.get();
                } else {
                    viewModelCancelTextGet = null;
                }
            } else {
                viewModelCancelTextGet = null;
            }
        } else {
            viewModelOnPositiveClick = null;
            viewModelTitleGet = null;
            viewModelLinkTextGet = null;
            viewModelCancelTextGet = null;
            viewModelCancelVisibleGet = false;
            viewModelOnNegativeClick = null;
            viewModelButtonTextGet = null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The positive click goes to the base-class button and the negative click goes to
            // actionButton. actionButton also shows cancelText and is the one hidden by
            // cancelVisible.
            this.button.setOnClickListener(viewModelOnPositiveClick);
            this.actionButton.setOnClickListener(viewModelOnNegativeClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The base-class button takes buttonText, and actionButton takes cancelText further
            // below.
            TextViewBindingAdapter.setText(this.button, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With no model or no linkText, null is passed to setLinkText.
            ViewBindings.setLinkText(this.subtitleView, viewModelLinkTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelCancelTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // With cancelVisible false or unset, or with no model, false is passed here.
            ViewBindings.setVisibleOrGone(this.actionButton, viewModelCancelVisibleGet);
        }
    }

    // Listener Stub Implementations
    public static class ButtonClickListener implements View.OnClickListener {
        /**
         * Model whose onNegativeClick handles clicks on actionButton. withValue sets it before the
         * listener is attached.
         */
        private ErrorDialogViewModel value;

        public ButtonClickListener withValue(ErrorDialogViewModel value) {
            this.value = value;
            // A null model returns null, so the button gets no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNegativeClick(arg0);
        }
    }

    /**
     * Attached to the base-class button rather than rootLayout; it forwards clicks to the model's
     * onPositiveClick.
     */
    public static class RootClickListener implements View.OnClickListener {
        private ErrorDialogViewModel value;

        public RootClickListener withValue(ErrorDialogViewModel value) {
            this.value = value;
            // A null model returns null, so the button is cleared rather than given a listener
            // without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPositiveClick(arg0);
        }
    }

}
