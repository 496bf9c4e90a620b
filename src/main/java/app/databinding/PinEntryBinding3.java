/*
 * Binds a PIN-entry screen to a ProfileUpdateViewModel. Four ObservableFields supply the title
 * text, hintText's visibility, the PIN field's text and a TextWatcher added to the PIN field, and
 * the submit button forwards taps to the view model. Each observable change or view-model swap
 * only sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, updates only the affected views, and finally runs the included toolbar's
 * bindings.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.profile.ProfileUpdateViewModel;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.PinEntryView;
import com.google.android.material.appbar.AppBarLayout;

public class PinEntryBinding3 extends PinEntryBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (the app bar) holds the include, and the toolbar binding lands in slot 6.
        // sViewsWithIds is null because every other view is found by its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                1,
                new String[]{"layout_toolbar"},
                new int[]{6},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView hintText;
    @NonNull
    private final CustomButton submitButton;
    // listeners
    @Nullable
    private TextWatcherClickListener textListener;
    /**
     * The watcher most recently added to pinEntry, compared by reference so a rebind does not add
     * the same instance twice.
     */
    @Nullable
    private TextWatcher addedPinWatcher;

    // bit 0: toolbar, bits 1-4: observable fields, bit 5: viewModel, bit 6: invalidate all
    private long mDirtyFlags = -1L;

    public PinEntryBinding3(@NonNull final DataBindingComponent bindingComponent,
                            @NonNull final View root) {

        // Seven slots cover indices 0–6, the last being the included toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PinEntryBinding3(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root,
            @NonNull final Object[] bindings
    ) {
        // There are 5 local slots: 0 for the toolbar and 1–4 for the observables registered in
        // executeBindings. The PinEntryView from slot 3 goes to the superclass constructor.
        super(bindingComponent, root, 5,
                (AppBarLayout) bindings[1],
                (PinEntryView) bindings[3],
                (ToolbarBinding4) bindings[6]);

        // children views
        this.appBar.setTag(null);
        // The root, titleText, hintText and submitButton are held only by this class.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.hintText = (CustomTextView) bindings[4];
        this.hintText.setTag(null);
        this.submitButton = (CustomButton) bindings[5];
        this.submitButton.setTag(null);
        this.pinEntry.setTag(null);
        // Makes the toolbar include a child of this binding, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbarInclude);


        setRootTag(root);
        // Runs last, after all fields are set. It replaces the -1 start value with bit 6 and
        // schedules the first full pass.
        invalidateAll();

    }

    /**
     * Only field id 0 (a whole-value change) marks bit 0. Bit 0 is outside VIEW_MODEL, so it only
     * leads to the toolbar's own bindings being run.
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
     * Reached through local slot 2, filled from getErrorVisible. Bit 2 belongs only to
     * state_pinError, so only hintText's visibility is recomputed.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangePinText(@NonNull final ObservableField pinText, final int fieldId) {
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
     * Reached through local slot 3, filled from getResultState. Bit 3 belongs only to
     * state_pinText, so only pinEntry's text is rewritten.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangePinHint(@NonNull final ObservableField pinHint, final int fieldId) {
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

    /**
     * Reached through local slot 4, filled from getTitle. Bit 4 belongs only to state_pinTitle, so
     * only titleText is updated.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangePinError(@NonNull final ObservableField pinError, final int fieldId) {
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
     * Reached through local slot 1, filled from getInputField. Bit 1 belongs only to
     * state_pinWatcher, so only the watcher step runs.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangePinLength(@NonNull final ObservableField pinLength, final int fieldId) {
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

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock executeBindings clears the flags with. Pending work in the
        // toolbar include also counts, since this binding's pass runs it.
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
            // Assigning bit 6 rather than OR-ing it loses nothing, because bit 6 is in every mask
            // and forces the full pass.
            mDirtyFlags = 0b1000000L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Picks the handler by slot number: 0 receives a ToolbarBinding4, and 1–4 receive the
     * observables from getInputField, getErrorVisible, getResultState and getTitle. The slot
     * number alone decides the dirty bit. Unknown slots return false.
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
                return onChangePinLength((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangePinText((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangePinHint((ObservableField) object, fieldId);
            }
            case 4: {
                return onChangePinError((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object viewModel) {
        // variable id, 28 is viewModel
        switch (variableId) {
            // Only id 28 is handled, and other ids return false. A non-null value of another type
            // throws ClassCastException, while null clears the view model.
            case 28: {
                setViewModel((ProfileUpdateViewModel) viewModel);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final ProfileUpdateViewModel inputViewModel) {
        this.viewModel = inputViewModel;
        synchronized (this) {
            // Bit 5 is in LISTENER and in every state mask, so the next pass re-reads all four
            // observables and rebinds the submit listener.
            mDirtyFlags |= 0b100000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means changes that arrive during the pass set new
        // bits and get their own pass.
        synchronized (this) {
            // get flags
            dirtyFlags = this.mDirtyFlags;
            // reset state
            this.mDirtyFlags = 0;
        }

        final ProfileUpdateViewModel viewModel = this.viewModel;

        // VIEW_MODEL (bits 1–6) gates every read from the view model, and LISTENER (bits 5–6)
        // gates the click listener.
        final long VIEW_MODEL = 0b1111110L;
        final long LISTENER = 0b1100000L;

        // state flags
        final long state_pinWatcher = dirtyFlags & 0b1100010L;
        // Each mask is one observable's bit plus bits 5 and 6. Example: dirtyFlags 0b10000 (the
        // title field changed) leaves only state_pinTitle non-zero, so only titleText is touched
        // and the listener and watcher are left alone.
        final long state_pinError = dirtyFlags & 0b1100100L;
        final long state_pinText = dirtyFlags & 0b1101000L;
        final long state_pinTitle = dirtyFlags & 0b1110000L;

        TextWatcher stateGet_pinWatcher = null;
        String stateGet_pinText = null;
        Boolean stateGet_pinError = null;
        boolean stateIs_pinError = false;
        String stateGet_pinTitle = null;
        // listeners
        TextWatcherClickListener listener = null;
        if ((dirtyFlags & VIEW_MODEL) != 0L) {
            if (state_pinWatcher != 0L) {
                @Nullable
                final ObservableField pinWatcher = viewModel != null ? viewModel.getInputField() : null;
                // Moves slot 1 to this observable, or drops it when null, so later changes arrive
                // as onFieldChange(1, ...).
                updateRegistration(1, pinWatcher);
                // A field value that is not a TextWatcher throws ClassCastException at this cast.
                stateGet_pinWatcher = pinWatcher != null ? (TextWatcher) pinWatcher.get() : null;
            }

            if (state_pinError != 0L) {
                @Nullable
                final ObservableField pinError = viewModel != null ? viewModel.getErrorVisible() : null;
                updateRegistration(2, pinError);
                stateGet_pinError = pinError != null ? (Boolean) pinError.get() : null;
                // null counts as false
                stateIs_pinError = ViewDataBinding.safeUnbox(stateGet_pinError);
            }

            if (state_pinText != 0L) {
                @Nullable
                final ObservableField pinText = viewModel != null ? viewModel.getResultState() : null;
                updateRegistration(3, pinText);
                // A null view model or empty field yields null text, which is still written to
                // pinEntry below.
                stateGet_pinText = pinText != null ? (String) pinText.get() : null;
            }

            if (state_pinTitle != 0L) {
                @Nullable
                final ObservableField pinTitle = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(4, pinTitle);
                stateGet_pinTitle = pinTitle != null ? (String) pinTitle.get() : null;
            }

            //
            // listeners
            //

            if ((dirtyFlags & LISTENER) != 0L && viewModel != null) {
                // The listener object is created once and reused, then rebound to the current view
                // model. With a null view model it stays null here.
                if (this.textListener == null) {
                    listener = new TextWatcherClickListener();
                    this.textListener = listener;
                } else {
                    listener = this.textListener;
                }
                listener = listener.bind(viewModel);
            }
        }

        //
        // apply to view
        //

        if ((dirtyFlags & LISTENER) != 0L) {
            // This runs only with bit 5 or 6 set. With a null view model, submitButton's click
            // listener is cleared.
            this.submitButton.setOnClickListener(listener);
        }
        if (state_pinWatcher != 0L && stateGet_pinWatcher != null
                && stateGet_pinWatcher != this.addedPinWatcher) {
            // This adds a watcher and does not replace one. A watcher that is null or was already
            // added is skipped.
            this.pinEntry.addTextChangedListener(stateGet_pinWatcher);
            // Remembering the instance makes a later pass with the same TextWatcher skip the add,
            // because of the identity check above.
            this.addedPinWatcher = stateGet_pinWatcher;
        }
        if (state_pinError != 0L) {
            // view visible
            ViewBindings.setVisibleOrGone(this.hintText, stateIs_pinError);
        }
        if (state_pinTitle != 0L) {
            // view set text
            TextViewBindings.setTextIfChanged(this.titleText, stateGet_pinTitle);
        }
        if (state_pinText != 0L) {
            // view set text
            this.pinEntry.setText(stateGet_pinText);
        }
        // The toolbar include's pending bindings run at the end of every pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }
    // Listener Stub Implementations


    public static class TextWatcherClickListener implements View.OnClickListener {

        /**
         * Set by bind and read on each click. executeBindings binds the instance before attaching
         * it to submitButton.
         */
        private ProfileUpdateViewModel viewModel;

        /**
         * Returns this for a non-null view model and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        @Nullable
        public TextWatcherClickListener bind(@NonNull final ProfileUpdateViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onSubmit(view);
        }
    }
}
