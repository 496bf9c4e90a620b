/*
 * Keeps a layout's avatar image, progress bar, title, animated checkbox, error label and action
 * button in step with a FingerprintSetupController, and drives the toolbar binding included in the
 * app bar. Setting the view model, or a change reported by one of its ObservableFields, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock, re-reads only the fields whose bits are set, moves its observers onto the
 * current fields and pushes the values to the views. The bits are 0x1 toolbar, 0x2 image URL, 0x4
 * checkbox listener, 0x8 loading, 0x10 image load listener, 0x20 caption, 0x40 error flag, 0x80
 * view model and 0x100 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.branch.FingerprintSetupController;

public class CheckoutStatusBinding extends AppBarWebBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots. Slot 1, the app bar, holds an included layout_toolbar whose binding
        // is put in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"layout_toolbar"},
                new int[] {8},
                new int[] {R.layout.layout_toolbar});
        // No view here is found only by its id; each one used is located through its binding tag.
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout container;
    private final CustomImageView avatar;
    private final ProgressBar progressBar;
    private final CustomTextView titleLabel;
    private final AnimCheckBox animCheckBox;
    private final CustomTextView subtitleLabel;
    private final CustomButton actionButton;
    // listeners
    private ButtonClickListener buttonClickHandler;
    // values
    private long mDirtyFlags = -1L;

    public CheckoutStatusBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a nine-slot array from the views' tags and
        // sIncludes; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CheckoutStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the count of local observable ids, 0 through 6, that onFieldChange can receive.
        // Slot 1 is passed as the app bar and slot 8 as the toolbar binding.
        super(bindingComponent, root, 7
            , (AppBarLayout) bindings[1]
            , (ToolbarBinding4) bindings[8]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.appBar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (CustomImageView) bindings[2];
        this.avatar.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleLabel = (CustomTextView) bindings[4];
        this.titleLabel.setTag(null);
        this.animCheckBox = (AnimCheckBox) bindings[5];
        this.animCheckBox.setTag(null);
        this.subtitleLabel = (CustomTextView) bindings[6];
        this.subtitleLabel.setTag(null);
        this.actionButton = (CustomButton) bindings[7];
        this.actionButton.setTag(null);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        // Comes last because it schedules a first pass that reads the view fields, so they must
        // all be assigned first; it sets the full-refresh bit 0x100.
        invalidateAll();
    }

    /**
     * Variable Setter
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 28 belongs to this layout. For any other id the method returns false and stores
        // nothing.
        boolean variableSet = true;
        // 28 is the id of the layout's view model variable
        if (28 == variableId) {
            setViewModel((FingerprintSetupController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FingerprintSetupController viewModel) {
        // The presenter is stored before its bit is set, so the pass that reads the bit sees the
        // new value.
        this.presenter = viewModel;
        synchronized(this) {
            // 128 is 0x80, a bit that each read block in executeBindings tests, so a new view
            // model refreshes every value and the click listener.
            mDirtyFlags |= 128;
        }
        // Tells observers of this binding that property 28 changed, then schedules the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Execute Bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A bit set by another thread
            // while the pass runs stays pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // states
        ObservableField presenterImageUrl = null;    // presenter.imageUrl
        ObservableField presenterImageLoadStatus = null;    // presenter.imageLoadStatus
        // booleans
        boolean presenterLoading = false;    // presenter.loading
        boolean notPresenterLoading = false;    // !presenter.loading
        boolean visibleOrGone4Value = false;    // presenter.errorVisible
        // values
        FingerprintSetupController viewModel = presenter;
        // fields
        String imageUrl = null;    // presenter.imageUrl
        ImageLoadListener imageLoadStatus = null;    // presenter.imageLoadStatus
        AnimCheckBox.OnCheckedChangeListener checkBoxState = null;    // presenter.checkBoxState
        String imageCaption = null;    // presenter.imageCaption

        ButtonClickListener clickListener = null;

        // 0x1fe is every bit except the toolbar's 0x1, so a change to the toolbar alone skips all
        // reads here. The toolbar still gets its own pass at the end.
        if ((dirtyFlags & 0x1feL) != 0) {
            // 0x192 is full refresh, view model, load listener (0x10) and URL (0x2). Both fields
            // are read together because loadImage takes both.
            if ((dirtyFlags & 0x192L) != 0) {
                if (viewModel != null) {
                    presenterImageUrl = viewModel.getImageUrl();
                    // read presenter.imageLoadStatus
                    presenterImageLoadStatus = viewModel.getImageLoadStatus();
                }
                // Moves this binding's observer to the current fields under local ids 1 and 4.
                // With a null view model both are null, and any earlier registration for those ids
                // is dropped.
                updateRegistration(1, presenterImageUrl);
                updateRegistration(4, presenterImageLoadStatus);

                if( presenterImageUrl != null) {
                    imageUrl = (String) presenterImageUrl.get();
                }
                if (presenterImageLoadStatus != null) {
                    imageLoadStatus = (ImageLoadListener) presenterImageLoadStatus.get();
                }
            }
            // 0x180 is view model or full refresh only, because the listener depends on no
            // observable field. With a null view model clickListener stays null, and the button's
            // listener is cleared further down.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // One listener object is created once and reused; bind only swaps the presenter it
                // forwards to.
                if (buttonClickHandler == null) {
                    buttonClickHandler = new ButtonClickListener();
                }
                clickListener = buttonClickHandler.bind(viewModel);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField presenterCheckBoxState = null;
                if (viewModel != null) {
                    // read presenter.checkBoxState
                    presenterCheckBoxState = viewModel.getCheckBoxState();
                }
                // Local id 2 is routed to onChangeTitle, which sets 0x4, the bit this block tests.
                updateRegistration(2, presenterCheckBoxState);

                if (presenterCheckBoxState != null) {
                    checkBoxState = (AnimCheckBox.OnCheckedChangeListener) presenterCheckBoxState.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField presenterLoadingState = null;
                if (viewModel != null) {
                    // read presenter.loading
                    presenterLoadingState = viewModel.getLoading();
                }
                updateRegistration(3, presenterLoadingState);

                // safeUnbox turns a missing field or a null Boolean into false. Traced: field null
                // gives presenterLoading false and notPresenterLoading true, so the progress bar
                // gets false and the button gets enabled.
                presenterLoading = ViewDataBinding.safeUnbox(presenterLoadingState != null ? (Boolean) presenterLoadingState.get() : null);

                notPresenterLoading = !presenterLoading;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField presenterImageCaption = null;
                if (viewModel != null) {
                    // read presenter.imageCaption
                    presenterImageCaption = viewModel.getImageCaption();
                }
                // Local id 5 is routed to onChangeStatusFlag, which sets 0x20.
                updateRegistration(5, presenterImageCaption);

                if (presenterImageCaption != null) {
                    imageCaption = (String) presenterImageCaption.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField presenterErrorVisible = null;
                if (viewModel != null) {
                    // read presenter.errorVisible
                    presenterErrorVisible = viewModel.getErrorVisible();
                }
                // Local id 6 is routed to onChangeButtonEnabled, which sets 0x40. Its value drives
                // the subtitle's visibility, not the button.
                updateRegistration(6, presenterErrorVisible);

                visibleOrGone4Value = ViewDataBinding.safeUnbox(presenterErrorVisible != null ? (Boolean) presenterErrorVisible.get() : null);
            }
        }
        // Each apply block tests the same mask as its read block, so a view only gets a value
        // computed in this same pass, never a leftover default.
        if ((dirtyFlags & 0x192L) != 0) {
            // View
            ViewBindings.loadImage(this.avatar, imageUrl, imageLoadStatus);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // view loading
            ViewBindings.setVisibleOrGone(this.progressBar, presenterLoading);
            // The button's enabled state is the inverse of loading. Both come from bit 0x8, so
            // they cannot disagree.
            ViewBindings.setViewEnabled(this.actionButton, notPresenterLoading);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // String
            TextViewBindings.setTextIfChanged(this.titleLabel, imageCaption);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The listener object itself comes from the observable checkBoxState field, so
            // replacing that field's value swaps the listener on the checkbox.
            ViewBindings.setAnimCheckedListener(this.animCheckBox, checkBoxState);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindings.setVisibleOrGone(this.subtitleLabel, visibleOrGone4Value);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // Runs the toolbar's own pending bindings at the end of each pass, whatever the flags
        // were.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    /**
     * Invalidate All
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the pending bits are replaced by 0x100. That bit is in
                // every mask, so the next pass recomputes everything.
                mDirtyFlags = 0x100L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * View hasPendingBindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or the included toolbar has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * OnFieldChange
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 1 URL, 2 checkbox, 3 loading, 4 load
        // listener, 5 caption, 6 error flag. The bit each handler sets matches the field, whatever
        // the handler's name.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1 :
                return onChangeImageUrl((ObservableField) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 3 :
                return onChangeProgress((ObservableField) object, fieldId);
            case 4 :
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 5 :
                return onChangeStatusFlag((ObservableField) object, fieldId);
            case 6 :
                return onChangeButtonEnabled((ObservableField) object, fieldId);
        }
        // Unknown ids return false, so no rebind is scheduled.
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        // Only a BR._all notice, which ObservableField sends when its value is set, marks the
        // binding dirty. Any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No block in executeBindings tests 0x1 alone; the toolbar is refreshed by the
                    // executeBindingsOn call at the end of each pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusFlag(ObservableField presenterImageCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField presenterCheckBoxState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableField presenterLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField presenterImageLoadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(ObservableField presenterImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(ObservableField presenterErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * A click adapter installed on the action button that forwards to the bound presenter.
     */
    public static class ButtonClickListener implements View.OnClickListener{
        private FingerprintSetupController presenter;
        public ButtonClickListener bind(FingerprintSetupController presenter) {
            this.presenter = presenter;
            // Returns null for a null presenter, so the button's listener is cleared rather than
            // installed with nothing to call. onClick relies on this to find a presenter.
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to onContinueClick.
            this.presenter.onContinueClick(arg0);
        }
    }
}
