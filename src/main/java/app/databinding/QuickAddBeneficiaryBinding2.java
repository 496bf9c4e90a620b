/*
 * Binds a quick-add-beneficiary view model to its inflated layout. The constructor locates
 * fourteen views into slots, and executeBindings pushes view-model state into three of them and
 * runs the included toolbar binding. Setting the view model, or a change in either observed field
 * (the help drawable and the video-found flag), sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits and runs only the updates whose mask intersects
 * them. Three small listener classes forward clicks on the call, chat and video-tutorial buttons
 * to the current view model, and one cached instance of each is reused across rebinds.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryViewModel;

public class QuickAddBeneficiaryBinding2 extends QuickAddBeneficiaryBinding {

    /**
     * Fourteen slots, the same count passed to mapBindings; slot 1 holds an included layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The layout_toolbar include nested under the view in slot 1 gets its binding placed in
        // slot 6, which the constructor passes on as the toolbar binding.
        INCLUDES.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {6}, new int[] {R.layout.layout_toolbar});
        // Views found by resource id rather than by binding tag fill slots 7 to 13; they are
        // handed to the superclass, but no binding expression here touches them.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.nested_scrollview, 7);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 8);
        VIEWS_WITH_IDS.put(R.id.view_continue, 9);
        VIEWS_WITH_IDS.put(R.id.text_view_label, 10);
        VIEWS_WITH_IDS.put(R.id.button_confirm, 11);
        VIEWS_WITH_IDS.put(R.id.menu_overlay, 12);
        VIEWS_WITH_IDS.put(R.id.menu_yellow, 13);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 5; the only view whose image is set, from the view model's help drawable.
     */
    private final com.google.android.material.floatingactionbutton.FloatingActionButton helpFab;

    /**
     * Slot 2; its visibility follows the video-found flag and its clicks go to
     * onVideoTutorialClicked.
     */
    private final com.github.clans.fab.FloatingActionButton videoTutorialFab;

    // dirty bits: 0x1 toolbar, 0x2 viewModel.helpImage, 0x4 viewModel.isVideoFound, 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    public QuickAddBeneficiaryBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the 14-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    private QuickAddBeneficiaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the localFieldId values 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.github.clans.fab.FloatingActionButton) bindings[4]
                , (com.evvato.amxremit.widgets.CustomButton) bindings[11]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.github.clans.fab.FloatingActionMenu) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (com.github.clans.fab.FloatingActionButton) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[10]
                , (ToolbarBinding4) bindings[6]
                , (android.widget.RelativeLayout) bindings[9]
        );
        // Each bound view's tag is cleared once its slot is filled.
        this.appBar.setTag(null);
        this.fab.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoTutorialFab = (com.github.clans.fab.FloatingActionButton) bindings[2];
        this.videoTutorialFab.setTag(null);
        this.helpFab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        this.helpFab.setTag(null);
        this.addFab.setTag(null);
        // Registers the toolbar binding as a child of this one, so it is driven through this
        // binding's rebinds.
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        // Replaces the initial -1 flag value with the full-invalidate bit and schedules the first
        // executeBindings. Every view is therefore set once, even before a view model exists.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set; otherwise the answer defers to the included toolbar
        // binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x10 lies inside every mask executeBindings tests (0x18, 0x1a, 0x1c, 0x1e), so a
        // plain assignment is enough to make all three view updates run.
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar binding keeps its own flags, so it is invalidated separately.
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result means a bit was set
        // and the caller should rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((ToolbarBinding4) object), fieldId);
            case 1 :
                return onChangeViewModelHelpImage(((ObservableField<Drawable>) object), fieldId);
            case 2 :
                return onChangeViewModelIsVideoFound(((ObservableField<Boolean>) object), fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts. Bit 0x1 is in none of the masks in executeBindings, so
     * it updates no view here, while the toolbar binding still runs at the end of every pass.
     */
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0x1a and 0x1e masks catch, so the next pass rereads the help drawable.
     */
    private boolean onChangeViewModelHelpImage(ObservableField<Drawable> ViewModelHelpImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, caught by the 0x1c mask that rereads the video-found flag.
     */
    private boolean onChangeViewModelIsVideoFound(ObservableField<Boolean> ViewModelIsVideoFound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((QuickAddBeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(QuickAddBeneficiaryViewModel ViewModel) {
        // 0x8 falls inside every view mask, so a new view model, or null, refreshes the listeners,
        // the image and the visibility together.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that variable 28 changed before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickAddBeneficiaryViewModel viewModel = mViewModel;
        QuickAddBeneficiaryViewModelVideoTutorialClickListener viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener;
        Drawable viewModelHelpImageGetValue;
        boolean viewModelIsVideoFoundGetValue;
        QuickAddBeneficiaryViewModelChatClickListener viewModelOnChatClickedViewModelChatClickListener;
        QuickAddBeneficiaryViewModelCallClickListener viewModelOnCallClickedViewModelCallClickListener;

        // 0x1e is every bit except the toolbar's. Example: a help-image change leaves 0x2; 0x2 &
        // 0x18 is 0, so listeners are skipped; 0x2 & 0x1a is nonzero, so the drawable is reread;
        // 0x2 & 0x1c is 0, so visibility is left alone.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Listeners are rebuilt only when the view model itself changed or everything was
            // invalidated. Each cached listener is created once, and setValue repoints it at the
            // current view model.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener = ((mVideoTutorialClickedViewModelVideoTutorialClickListener == null) ? (mVideoTutorialClickedViewModelVideoTutorialClickListener = new QuickAddBeneficiaryViewModelVideoTutorialClickListener()) : mVideoTutorialClickedViewModelVideoTutorialClickListener).setValue(viewModel);
                viewModelOnCallClickedViewModelCallClickListener = ((mCallClickedViewModelCallClickListener == null) ? (mCallClickedViewModelCallClickListener = new QuickAddBeneficiaryViewModelCallClickListener()) : mCallClickedViewModelCallClickListener).setValue(viewModel);
                viewModelOnChatClickedViewModelChatClickListener = ((mChatClickedViewModelChatClickListener == null) ? (mChatClickedViewModelChatClickListener = new QuickAddBeneficiaryViewModelChatClickListener()) : mChatClickedViewModelChatClickListener).setValue(viewModel);
            } else {
                viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener = null;
                viewModelOnChatClickedViewModelChatClickListener = null;
                viewModelOnCallClickedViewModelCallClickListener = null;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Drawable> viewModelHelpImage;
                if (viewModel != null) {
                    viewModelHelpImage = viewModel.getHelpImage();
                } else {
                    viewModelHelpImage = null;
                }
                // updateRegistration moves observation of slot 1 to the current field, so a field
                // belonging to a replaced view model no longer triggers rebinds here.
                updateRegistration(1, viewModelHelpImage);
                if (viewModelHelpImage != null) {
                    viewModelHelpImageGetValue = viewModelHelpImage.get();
                } else {
                    viewModelHelpImageGetValue = null;
                }
            } else {
                viewModelHelpImageGetValue = null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> viewModelIsVideoFound;
                if (viewModel != null) {
                    viewModelIsVideoFound = viewModel.isVideoFound();
                } else {
                    viewModelIsVideoFound = null;
                }
                updateRegistration(2, viewModelIsVideoFound);
                // safeUnbox maps a null field or a null value to false, which is then applied to
                // the video-tutorial button's visibility.
                viewModelIsVideoFoundGetValue = ViewDataBinding.safeUnbox(viewModelIsVideoFound != null ? viewModelIsVideoFound.get() : null);
            } else {
                viewModelIsVideoFoundGetValue = false;
            }
        } else {
            viewModelOnChatClickedViewModelChatClickListener = null;
            viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener = null;
            viewModelHelpImageGetValue = null;
            viewModelOnCallClickedViewModelCallClickListener = null;
            viewModelIsVideoFoundGetValue = false;
        }

        // With a null view model the three listeners are null, which clears click handling on the
        // buttons.
        if ((dirtyFlags & 0x18L) != 0) {
            this.fab.setOnClickListener(viewModelOnCallClickedViewModelCallClickListener);
            this.videoTutorialFab.setOnClickListener(viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener);
            this.addFab.setOnClickListener(viewModelOnChatClickedViewModelChatClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setVisibleOrGone(this.videoTutorialFab, viewModelIsVideoFoundGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindings.setImageDrawable(this.helpFab, viewModelHelpImageGetValue);
        }
        // Runs the toolbar binding's pending work on every pass, whatever the local bits were.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
        /**
         * Created lazily on the first pass that has a view model and reused afterwards; only
         * executeBindings writes them.
         */
        private QuickAddBeneficiaryViewModelCallClickListener mCallClickedViewModelCallClickListener  ;
        private QuickAddBeneficiaryViewModelVideoTutorialClickListener mVideoTutorialClickedViewModelVideoTutorialClickListener  ;
        private QuickAddBeneficiaryViewModelChatClickListener mChatClickedViewModelChatClickListener  ;
    /**
     * Forwards a click to onCallClicked on the stored view model. setValue returns null for a null
     * view model, so a listener is installed only when it has a target.
     */
    public static class QuickAddBeneficiaryViewModelCallClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryViewModel value;
        public QuickAddBeneficiaryViewModelCallClickListener setValue(com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryViewModel value) {
            this.value = value;
            return value == null ?  null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCallClicked(arg0);
        }
    }
    /**
     * Same pattern as the call listener, forwarding to onVideoTutorialClicked.
     */
    public static class QuickAddBeneficiaryViewModelVideoTutorialClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryViewModel value;
        public QuickAddBeneficiaryViewModelVideoTutorialClickListener setValue(com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryViewModel value) {
            this.value = value;
            return value == null ?  null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVideoTutorialClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onChatClicked; installed on addFab.
     */
    public static class QuickAddBeneficiaryViewModelChatClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryViewModel value;
        public QuickAddBeneficiaryViewModelChatClickListener setValue(com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryViewModel value) {
            this.value = value;
            return value == null ?  null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChatClicked(arg0);
        }
    }
}
