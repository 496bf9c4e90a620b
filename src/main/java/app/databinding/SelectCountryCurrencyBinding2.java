/*
 * Binds a country-and-currency selection view model to its inflated layout. Eighteen views are
 * located into slots, and four of them, plus the included toolbar binding, are driven by
 * view-model state. Four observable fields are watched (a list flag, the help drawable, a
 * video-found flag and a progress flag), each on its own local slot and dirty bit, alongside a bit
 * for the view model itself and one for full invalidation. Any change sets its bit and requests a
 * rebind; executeBindings then takes and clears the bits and reruns only the updates whose masks
 * intersect them. Call, chat and video-tutorial click listeners are cached and repointed at the
 * current view model.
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
import com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickViewModel;

public class SelectCountryCurrencyBinding2 extends SelectCountryCurrencyBinding {

    /**
     * Eighteen slots, matching the count given to mapBindings; slot 1 holds the included toolbar
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The layout_toolbar include under slot 1 places its binding in slot 8, which the
        // constructor passes on as the toolbar binding.
        INCLUDES.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {8}, new int[] {R.layout.layout_toolbar});
        // Slots 9 to 17 are found by resource id: two text fields, their edit texts and overlays,
        // the submit button and the menu views. They go to the superclass and are not bound here.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.text_field_input_country, 9);
        VIEWS_WITH_IDS.put(R.id.text_input_edit_text_country, 10);
        VIEWS_WITH_IDS.put(R.id.view_country_overlay, 11);
        VIEWS_WITH_IDS.put(R.id.text_field_input_currency, 12);
        VIEWS_WITH_IDS.put(R.id.text_input_edit_text_currency, 13);
        VIEWS_WITH_IDS.put(R.id.view_currency_overlay, 14);
        VIEWS_WITH_IDS.put(R.id.button_submit_request, 15);
        VIEWS_WITH_IDS.put(R.id.menu_overlay, 16);
        VIEWS_WITH_IDS.put(R.id.menu_yellow, 17);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 4; its visibility follows the video-found flag and its clicks go to
     * onVideoTutorialClicked.
     */
    private final com.github.clans.fab.FloatingActionButton videoTutorialFab;

    /**
     * Slot 7; its drawable comes from the view model's help image.
     */
    private final com.google.android.material.floatingactionbutton.FloatingActionButton helpFab;

    // dirty bits: 0x1 toolbar, 0x2 viewModel.isList, 0x4 viewModel.helpImage, 0x8 viewModel.isVideoFound,
    // 0x10 viewModel.isProgress, 0x20 viewModel, 0x40 invalidate all
    private long mDirtyFlags = -1L;
    public SelectCountryCurrencyBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the 18-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    private SelectCountryCurrencyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.github.clans.fab.FloatingActionButton) bindings[6]
                , (com.evvato.amxremit.widgets.CustomButton) bindings[15]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.RelativeLayout) bindings[16]
                , (com.github.clans.fab.FloatingActionMenu) bindings[17]
                , (com.github.clans.fab.FloatingActionButton) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (ToolbarBinding4) bindings[8]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[14]
        );
        // Tags on the bound views are cleared once their slots are filled.
        this.appBar.setTag(null);
        this.fab.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoTutorialFab = (com.github.clans.fab.FloatingActionButton) bindings[4];
        this.videoTutorialFab.setTag(null);
        this.helpFab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7];
        this.helpFab.setTag(null);
        this.secondFab.setTag(null);
        this.listView.setTag(null);
        // Makes the toolbar binding a child of this one, so it is rebound through this binding.
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-invalidate bit 0x40 and schedules the first
        // pass, so every bound view is set at least once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set; otherwise the included toolbar binding decides.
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
        synchronized (this) {
                // 0x40 is inside every mask executeBindings tests (0x60, 0x62, 0x64, 0x68, 0x70,
                // 0x7e), so assigning it alone makes every view update run.
                mDirtyFlags = 0x40L;
        }
        // The toolbar binding's flags are separate, so it is invalidated as well.
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are the toolbar, list, help image, video-found and progress fields. Unknown
        // slots return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((ToolbarBinding4) object), fieldId);
            case 1 :
                return onChangeViewModelIsList(((ObservableField<Boolean>) object), fieldId);
            case 2 :
                return onChangeViewModelHelpImage(((ObservableField<Drawable>) object), fieldId);
            case 3 :
                return onChangeViewModelIsVideoFound(((ObservableField<Boolean>) object), fieldId);
            case 4 :
                return onChangeViewModelIsProgress(((ObservableField<Boolean>) object), fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts. Bit 0x1 is in no mask in executeBindings, so no view here changes; the
     * toolbar binding still runs at the end of each pass.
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
     * Sets 0x2, caught by 0x62, so only the list's visibility is recomputed.
     */
    private boolean onChangeViewModelIsList(ObservableField<Boolean> ViewModelIsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, caught by 0x64, so only the help drawable is reread.
     */
    private boolean onChangeViewModelHelpImage(ObservableField<Drawable> ViewModelHelpImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, caught only by 0x70, so only the progress bar's visibility is redone.
     */
    private boolean onChangeViewModelIsProgress(ObservableField<Boolean> ViewModelIsProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which the 0x68 mask tests. The switch case, this bit and that mask must
     * change together.
     */
    private boolean onChangeViewModelIsVideoFound(ObservableField<Boolean> ViewModelIsVideoFound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((SelectCountryCurrencyQuickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SelectCountryCurrencyQuickViewModel ViewModel) {
        // Stored on the superclass field, which executeBindings reads once per pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 sits in every view mask, so a new or null view model refreshes all bound views
            // and listeners in one pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving mid-pass sets new bits
        // for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectCountryCurrencyQuickViewModel viewModel = this.viewModel;
        // Initialised here because the progress branch below has no else. When its mask misses,
        // the value stays false, but it is also not applied.
        boolean viewModelIsProgressGetValue = false;
        SelectCountryCurrencyQuickViewModelCallClickListener viewModelOnCallClickedViewModelCallClickListener;
        SelectCountryCurrencyQuickViewModelChatClickListener viewModelOnChatClickedViewModelChatClickListener;
        SelectCountryCurrencyQuickViewModelVideoTutorialClickListener viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener;
        boolean viewModelIsListGetValue;
        Drawable viewModelHelpImageGetValue;
        boolean viewModelIsVideoFoundGetValue;

        // 0x7e is every bit except the toolbar's. Example: a progress change leaves 0x10. It
        // misses 0x60, 0x62, 0x64 and 0x68 and hits only 0x70, so only isProgress is reread and
        // only the progress bar's visibility is set.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Listeners are rebuilt only for a view-model change or a full invalidate. The cached
            // instances are created once and repointed by setValue.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelOnCallClickedViewModelCallClickListener = ((mCallClickedViewModelCallClickListener == null) ? (mCallClickedViewModelCallClickListener = new SelectCountryCurrencyQuickViewModelCallClickListener()) : mCallClickedViewModelCallClickListener).setValue(viewModel);
                viewModelOnChatClickedViewModelChatClickListener = ((mChatClickedViewModelChatClickListener == null) ? (mChatClickedViewModelChatClickListener = new SelectCountryCurrencyQuickViewModelChatClickListener()) : mChatClickedViewModelChatClickListener).setValue(viewModel);
                viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener = ((mVideoTutorialClickedViewModelVideoTutorialClickListener == null) ? (mVideoTutorialClickedViewModelVideoTutorialClickListener = new SelectCountryCurrencyQuickViewModelVideoTutorialClickListener()) : mVideoTutorialClickedViewModelVideoTutorialClickListener).setValue(viewModel);
            } else {
                viewModelOnCallClickedViewModelCallClickListener = null;
                viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener = null;
                viewModelOnChatClickedViewModelChatClickListener = null;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Boolean> viewModelIsList;
                if (viewModel != null) {
                    viewModelIsList = viewModel.isList();
                } else {
                    viewModelIsList = null;
                }
                // updateRegistration moves slot 1's observation to the current field, so a field
                // from a replaced view model stops causing rebinds.
                updateRegistration(1, viewModelIsList);
                // safeUnbox turns a null field or null value into false, which is then applied to
                // the list's visibility.
                viewModelIsListGetValue = ViewDataBinding.safeUnbox(viewModelIsList != null ? viewModelIsList.get() : null);
            } else {
                viewModelIsListGetValue = false;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Drawable> viewModelHelpImage;
                if (viewModel != null) {
                    viewModelHelpImage = viewModel.getHelpImage();
                } else {
                    viewModelHelpImage = null;
                }
                updateRegistration(2, viewModelHelpImage);
                if (viewModelHelpImage != null) {
                    viewModelHelpImageGetValue = viewModelHelpImage.get();
                } else {
                    viewModelHelpImageGetValue = null;
                }
            } else {
                viewModelHelpImageGetValue = null;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<Boolean> viewModelIsVideoFound;
                if (viewModel != null) {
                    viewModelIsVideoFound = viewModel.isVideoFound();
                } else {
                    viewModelIsVideoFound = null;
                }
                updateRegistration(3, viewModelIsVideoFound);
                viewModelIsVideoFoundGetValue = ViewDataBinding.safeUnbox(viewModelIsVideoFound != null ? viewModelIsVideoFound.get() : null);
            } else {
                viewModelIsVideoFoundGetValue = false;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Boolean> viewModelIsProgress;
                if (viewModel != null) {
                    viewModelIsProgress = viewModel.isProgress();
                } else {
                    viewModelIsProgress = null;
                }
                // Slot 4's observation follows the current view model's progress field in the same
                // way.
                updateRegistration(4, viewModelIsProgress);
                viewModelIsProgressGetValue = ViewDataBinding.safeUnbox(viewModelIsProgress != null ? viewModelIsProgress.get() : null);
            }
        } else {
            viewModelIsProgressGetValue = false;
            viewModelIsVideoFoundGetValue = false;
            viewModelIsListGetValue = false;
            viewModelOnCallClickedViewModelCallClickListener = null;
            viewModelHelpImageGetValue = null;
            viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener = null;
            viewModelOnChatClickedViewModelChatClickListener = null;
        }

        // Applied only when the view model changed or everything was invalidated; null listeners
        // clear click handling on the three buttons.
        if ((dirtyFlags & 0x60L) != 0) {
            this.fab.setOnClickListener(viewModelOnCallClickedViewModelCallClickListener);
            this.videoTutorialFab.setOnClickListener(viewModelOnVideoTutorialClickedViewModelVideoTutorialClickListener);
            this.secondFab.setOnClickListener(viewModelOnChatClickedViewModelChatClickListener);
        }
        // Each view update runs under the same mask that decided whether its value was read, so a
        // value left at its default is never applied.
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindings.setVisibleOrGone(this.progressBar, viewModelIsProgressGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindings.setVisibleOrGone(this.videoTutorialFab, viewModelIsVideoFoundGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ImageViewBindings.setImageDrawable(this.helpFab, viewModelHelpImageGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindings.setVisibleOrGone(this.listView, viewModelIsListGetValue);
        }
        // Runs the toolbar binding's pending work on every pass, regardless of the local bits.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
        /**
         * Created lazily on the first pass that has a view model, then reused; only
         * executeBindings writes them.
         */
        private SelectCountryCurrencyQuickViewModelCallClickListener mCallClickedViewModelCallClickListener  ;
        private SelectCountryCurrencyQuickViewModelVideoTutorialClickListener mVideoTutorialClickedViewModelVideoTutorialClickListener  ;
        private SelectCountryCurrencyQuickViewModelChatClickListener mChatClickedViewModelChatClickListener  ;
    /**
     * Forwards a click to onCallClicked on the stored view model. setValue returns null for a null
     * view model, so a listener is installed only when it has a target.
     */
    public static class SelectCountryCurrencyQuickViewModelCallClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickViewModel value;
        public SelectCountryCurrencyQuickViewModelCallClickListener setValue(com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickViewModel value) {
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
    public static class SelectCountryCurrencyQuickViewModelVideoTutorialClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickViewModel value;
        public SelectCountryCurrencyQuickViewModelVideoTutorialClickListener setValue(com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickViewModel value) {
            this.value = value;
            return value == null ?  null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVideoTutorialClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding to onChatClicked; installed on secondFab.
     */
    public static class SelectCountryCurrencyQuickViewModelChatClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickViewModel value;
        public SelectCountryCurrencyQuickViewModelChatClickListener setValue(com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickViewModel value) {
            this.value = value;
            return value == null ?  null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChatClicked(arg0);
        }
    }
}
