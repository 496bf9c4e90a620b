/*
 * Keeps a bank-and-branch form screen in step with a BankBranchViewModel. It maps 22 views out of
 * the inflated layout, watches four ObservableFields from the view model plus an included toolbar
 * binding, and writes their values into views on the next binding pass. A change never touches
 * views directly. It only sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock, then updates just the views whose bits were
 * set. Three small click listeners forward taps to the view model and are reused across passes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.beneficiary.BankBranchViewModel;
import app.binding.ImageViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BankBranchBinding extends FormInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 of the bindings array (the app bar) is the parent of the include. The included
        // toolbar layout's binding lands in slot 8, which the constructor casts to
        // ToolbarBinding4.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(
                1,
                new String[]{"layout_toolbar"},
                new int[]{8},
                new int[]{R.layout.layout_toolbar});
        // Views found by resource id rather than by binding tag fill slots 9–21. Slots 0–7 come
        // from binding tags in the layout, with slot 8 taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_field_input_bank, 9);
        sViewsWithIds.put(R.id.text_input_edit_text_bank, 10);
        sViewsWithIds.put(R.id.view_bank_overlay, 11);
        sViewsWithIds.put(R.id.text_field_input_branch, 12);
        sViewsWithIds.put(R.id.text_input_edit_text_branch, 13);
        sViewsWithIds.put(R.id.view_branch_overlay, 14);
        sViewsWithIds.put(R.id.view_note, 15);
        sViewsWithIds.put(R.id.text_view_note_add_bene, 16);
        sViewsWithIds.put(R.id.view_note_ifsc, 17);
        sViewsWithIds.put(R.id.text_view_note_ifsc, 18);
        sViewsWithIds.put(R.id.button_continue, 19);
        sViewsWithIds.put(R.id.menu_overlay, 20);
        sViewsWithIds.put(R.id.menu_yellow, 21);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FloatingActionButton floatingButtonOne;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton floatingButtonTwo;
    // listeners
    @Nullable
    private FirstClickListener firstListener;
    @Nullable
    private SecondClickListener secondListener;
    @Nullable
    private ThirdClickListener thirdListener;

    // bit 0: toolbar, bits 1-4: observable fields, bit 5: viewModel, bit 6: invalidate all
    private long mDirtyFlags = -1L;

    public BankBranchBinding(@NonNull final DataBindingComponent bindingComponent,
                             @NonNull final View root) {

        // The array size 22 must cover every slot the private constructor reads (0–21).
        // mapBindings fills each slot from the view tree before the casts run.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private BankBranchBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root,
            @NonNull final Object[] bindings
    ) {
        // The 5 is the number of local observable slots and matches ids 0–4 in onFieldChange. Each
        // cast must agree with the view type the layout puts in that slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 5,
                (AppBarLayout) bindings[1],
                (FloatingActionButton) bindings[6],
                (CustomButton) bindings[19],
                (ProgressBar) bindings[2],
                (RelativeLayout) bindings[20],
                (FloatingActionMenu) bindings[21],
                (FloatingActionButton) bindings[5],
                (RecyclerView) bindings[3],
                (TextInputLayout) bindings[9],
                (TextInputLayout) bindings[12],
                (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[13],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[18],
                (ToolbarBinding4) bindings[8],
                (View) bindings[11],
                (View) bindings[14],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[17]);

        // children views
        this.appBar.setTag(null);
        // Each mapped view has its binding tag cleared once it is held, so the tags are free for
        // other use after construction.
        this.fabSave.setTag(null);
        this.progressBar.setTag(null);
        // Slots 0, 4 and 7 are held only by this class, since the superclass constructor takes no
        // argument for them.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.floatingButtonOne = (FloatingActionButton) bindings[4];
        this.floatingButtonOne.setTag(null);
        this.floatingButtonTwo = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7];
        this.floatingButtonTwo.setTag(null);
        this.fabAdd.setTag(null);
        this.listItems.setTag(null);
        // Makes the toolbar include a child of this binding, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbarInclude);


        setRootTag(root);
        // Runs last, after every field is assigned. It replaces the -1 start value with bit 6
        // alone and schedules the first full pass, which reads all four observables and attaches
        // the listeners.
        invalidateAll();

    }

    /**
     * An ObservableField reports a whole-value change with field id 0, and only that id marks
     * anything dirty. Bit 0 is outside the VIEW_MODEL mask, so a toolbar change alone updates no
     * view of this layout; it only keeps hasPendingBindings true until the pass runs the toolbar's
     * bindings.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangeToolbar(@NonNull final ToolbarBinding4 toolbarInclude, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through local slot 2, which executeBindings fills from getHelpIcon. Bit 2 (0b100)
     * belongs only to state_helpIcon, so a change redraws floatingButtonTwo and nothing else.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangeBankName(@NonNull final ObservableField bankName, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through local slot 1, which executeBindings fills from getResultsVisible. Bit 1
     * belongs only to state_resultsVisible, so only listItems' visibility is recomputed.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangeBranchName(@NonNull final ObservableField branchName, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through local slot 4, which executeBindings fills from getLoading. Bit 4 belongs
     * only to state_loading, so only progressBar's visibility is recomputed.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangeBranchError(@NonNull final ObservableField branchError, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through local slot 3, which executeBindings fills from getShowExtras. Bit 3 belongs
     * only to state_showExtras, so only floatingButtonOne's visibility is recomputed.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangeBankError(@NonNull final ObservableField bankError, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock executeBindings uses to clear them. It then also
        // asks the toolbar include, because that include's pending work is run from this binding's
        // pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 6 instead of OR-ing it loses no work, because bit 6 is in every mask
            // in executeBindings and forces the full pass.
            mDirtyFlags = 0b1000000L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Picks the handler by the slot number that was given to updateRegistration: 0 receives a
     * ToolbarBinding4, and 1–4 receive the observables from getResultsVisible, getHelpIcon,
     * getShowExtras and getLoading. The slot number alone decides which dirty bit is set. Unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            @Nullable final Object object,
            final int fieldId
    ) {
        // local field id
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            }
            case 1: {
                return onChangeBranchName((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeBankName((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeBankError((ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeBranchError((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object viewModel) {
        // variable id, 28 is viewModel
        switch (variableId) {
            // Only id 28 is handled. Any other id returns false so the caller knows this layout
            // has no such variable. A non-null value that is not a BankBranchViewModel throws
            // ClassCastException, while null passes through and clears the view model.
            case 28: {
                setViewModel((BankBranchViewModel) viewModel);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final BankBranchViewModel inputViewModel) {
        this.viewModel = inputViewModel;
        synchronized (this) {
            // Bit 5 is in LISTENER and in every state mask, so a new view model rebinds all three
            // listeners and re-reads all four observables on the next pass.
            mDirtyFlags |= 0b100000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change that lands while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            // get flags
            dirtyFlags = this.mDirtyFlags;
            // reset state
            this.mDirtyFlags = 0;
        }

        // Read once into a local so every step of this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        final BankBranchViewModel viewModel = this.viewModel;

        // VIEW_MODEL (bits 1–6) gates every read from the view model. LISTENER (bits 5–6) means
        // the view model was replaced or everything was invalidated.
        final long VIEW_MODEL = 0b1111110L;
        final long LISTENER = 0b1100000L;

        // state flags
        final long state_resultsVisible = dirtyFlags & 0b1100010L;
        // Each mask is one observable's bit plus bits 5 and 6. Example: dirtyFlags 0b100 gives
        // state_helpIcon 0b100 and the other three 0, and 0b100 & LISTENER is 0. Only
        // floatingButtonTwo's drawable is set below, and the click listeners stay as they are.
        final long state_helpIcon = dirtyFlags & 0b1100100L;
        final long state_showExtras = dirtyFlags & 0b1101000L;
        final long state_loading = dirtyFlags & 0b1110000L;

        // These defaults stand when the view model or an observable is null: false for the
        // booleans and null for the drawable.
        boolean stateGet_resultsVisible = false;
        Drawable stateGet_helpIcon = null;
        boolean stateGet_showExtras = false;
        Boolean stateGet_loading = null;
        boolean stateIs_loading = false;
        // listeners
        FirstClickListener listener = null;
        SecondClickListener listener1 = null;
        ThirdClickListener listener2 = null;
        if ((dirtyFlags & VIEW_MODEL) != 0L) {
            //
            // listeners
            //

            if ((dirtyFlags & LISTENER) != 0L && viewModel != null) {
                // Each listener object is created once, kept in a field, and rebound to the
                // current view model. With a null view model this block is skipped, so the locals
                // stay null and the views below have their click listeners cleared.
                if (this.firstListener == null) {
                    listener = new FirstClickListener();
                    this.firstListener = listener;
                } else {
                    listener = this.firstListener;
                }
                // bind returns the same object here, because viewModel was checked non-null above.
                listener = listener.bind(viewModel);
                if (this.secondListener == null) {
                    listener1 = new SecondClickListener();
                    this.secondListener = listener1;
                } else {
                    listener1 = this.secondListener;
                }
                listener1 = listener1.bind(viewModel);
                if (this.thirdListener == null) {
                    listener2 = new ThirdClickListener();
                    this.thirdListener = listener2;
                } else {
                    listener2 = this.thirdListener;
                }
                listener2 = listener2.bind(viewModel);
            }

            if (state_resultsVisible != 0L) {
                @Nullable
                final ObservableField resultsVisible = viewModel != null ? viewModel.getResultsVisible() : null;
                // Moves slot 1 to this observable, or drops the slot's registration when it is
                // null. Later changes to this observable then arrive as onFieldChange(1, ...) and
                // set bit 1.
                updateRegistration(1, resultsVisible);
                // safeUnbox turns a null Boolean into false, so a missing view model or empty
                // field passes false for listItems.
                stateGet_resultsVisible = ViewDataBinding.safeUnbox(resultsVisible != null ? (Boolean) resultsVisible.get() : null);
            }

            if (state_helpIcon != 0L) {
                @Nullable
                final ObservableField helpIcon = viewModel != null ? viewModel.getHelpIcon() : null;
                updateRegistration(2, helpIcon);
                // No unboxing is done here, so a null drawable is passed straight to
                // setImageDrawable.
                stateGet_helpIcon = helpIcon != null ? (Drawable) helpIcon.get() : null;
            }

            if (state_showExtras != 0L) {
                @Nullable
                final ObservableField showExtras = viewModel != null ? viewModel.getShowExtras() : null;
                updateRegistration(3, showExtras);
                stateGet_showExtras = ViewDataBinding.safeUnbox(showExtras != null ? (Boolean) showExtras.get() : null);
            }

            if (state_loading != 0L) {
                @Nullable
                final ObservableField loading = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(4, loading);
                stateGet_loading = loading != null ? (Boolean) loading.get() : null;
                // null counts as false
                stateIs_loading = ViewDataBinding.safeUnbox(stateGet_loading);
            }
        }

        //
        // apply to view
        //

        if ((dirtyFlags & LISTENER) != 0L) {
            // This runs only with bit 5 or 6 set, so an observable change alone never replaces
            // click listeners. fabSave gets FirstClickListener, fabAdd gets SecondClickListener
            // and floatingButtonOne gets ThirdClickListener.
            this.fabSave.setOnClickListener(listener);
            this.floatingButtonOne.setOnClickListener(listener2);
            this.fabAdd.setOnClickListener(listener1);
        }
        if (state_loading != 0L) {
            // view visible
            ViewBindings.setVisibleOrGone(this.progressBar, stateIs_loading);
        }
        if (state_showExtras != 0L) {
            // view visible
            ViewBindings.setVisibleOrGone(this.floatingButtonOne, stateGet_showExtras);
        }
        if (state_helpIcon != 0L) {
            // view drawable
            ImageViewBindings.setImageDrawable(this.floatingButtonTwo, stateGet_helpIcon);
        }
        if (state_resultsVisible != 0L) {
            // view visible
            ViewBindings.setVisibleOrGone(this.listItems, stateGet_resultsVisible);
        }
        // The toolbar include's pending bindings run on every pass, including passes where only
        // bit 0 was set.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }
    // Listener Stub Implementations


    public static class FirstClickListener implements View.OnClickListener {

        /**
         * Set by bind and read on each click. executeBindings binds every instance before
         * attaching it to a view.
         */
        private BankBranchViewModel viewModel;

        /**
         * Returns this for a non-null view model and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        @Nullable
        public FirstClickListener bind(@NonNull final BankBranchViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onCallClick(view);
        }


    }

    /**
     * Follows the same bind-then-forward pattern as FirstClickListener. It is attached to fabAdd.
     */
    public static class SecondClickListener implements View.OnClickListener {

        private BankBranchViewModel viewModel;

        @Nullable
        public SecondClickListener bind(@NonNull final BankBranchViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onWhatsAppClick(view);
        }
    }

    /**
     * Follows the same bind-then-forward pattern. It is attached to floatingButtonOne, whose
     * visibility follows getShowExtras.
     */
    public static class ThirdClickListener implements View.OnClickListener {

        private BankBranchViewModel viewModel;

        @Nullable
        public ThirdClickListener bind(@NonNull final BankBranchViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onHelpClick(view);
        }
    }

}
