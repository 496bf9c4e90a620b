/*
 * Binds an OmanContactDialog onto a contact panel. Its observable phoneText fills subtitleText, a
 * tap on subtitleText calls onCallClicked, and a tap on closeButton calls onDismissClicked. Bits
 * in dirtyFlags mark what changed: 0x1 the phoneText field, 0x2 the model, 0x4 everything. The two
 * click listeners are cached in fields and re-pointed at the current model on each model change
 * instead of being recreated.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.kyc.dialogs.OmanContactDialog;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ContactDetailsBinding extends HeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_info, 3);
        sViewsWithIds.put(R.id.image_cover, 4);
        sViewsWithIds.put(R.id.text_msg, 5);
        sViewsWithIds.put(R.id.text_contact, 6);
        sViewsWithIds.put(R.id.text_email, 7);
    }

    private final RelativeLayout rootLayout;
    private EmailClickListener emailClickListener;
    private ContactClickListener contactClickListener;
    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x4, a bit that both the 0x7 and the
     * 0x6 masks include.
     */
    private long dirtyFlags = -1L;

    public ContactDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                 final View root) {
        // 8 is the size of the bindings array, one slot for each index 0–7 cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration slot 0 that
        // executeBindings uses for phoneText.
        super(bindingComponent, root, 1,
                (CustomButton) bindings[2],
                (AppCompatImageView) bindings[4], (CustomTextView) bindings[6],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[5]);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the phoneText field registered in executeBindings. Its change sets 0x1, and
        // returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservable((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModelObservable(final androidx.databinding.ObservableField complete, final int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField.set sends) counts as a
        // change. Any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object obj) {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((OmanContactDialog) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(final OmanContactDialog Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String phoneText;
        final OmanContactDialog model = this.model;
        ContactClickListener contactClickListener;
        EmailClickListener emailClickListener = null;
        // True for a phoneText change, a new model or a full invalidation. The registration and
        // the text write depend on all three.
        final boolean phoneDirty = (dirtyFlags & 0x7L) != 0;
        if (phoneDirty) {
            final androidx.databinding.ObservableField phoneTextField = model != null ? model.phoneText : null;
            // Registering on every pass moves the observer from the previous model's field to the
            // current one. Passing null drops the old observation when there is no model.
            updateRegistration(0, phoneTextField);
            if (phoneTextField != null) {
                phoneText = (String) phoneTextField.get();
            } else {
                phoneText = null;
            }
            // Listeners are rebuilt only when the model itself changed or on full invalidation,
            // and only for a non-null model. A phoneText-only change keeps the existing click
            // handlers.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                contactClickListener = this.contactClickListener;
                if (contactClickListener == null) {
                    contactClickListener = new ContactClickListener();
                    this.contactClickListener = contactClickListener;
                }
                // bindViewModel returns the same cached object, now aimed at this model, so
                // repeated binds allocate nothing new.
                contactClickListener = contactClickListener.bindViewModel(model);

                emailClickListener = this.emailClickListener;
                if (emailClickListener == null) {
                    emailClickListener = new EmailClickListener();
                    this.emailClickListener = emailClickListener;
                }
                emailClickListener = emailClickListener.bindViewModel(model);
            } else {
                // With a null model both listeners stay null, so the writes below clear both click
                // handlers.
                contactClickListener = null;
            }
        } else {
            contactClickListener = null;
            phoneText = null;
        }
        // The listener writes use 0x6 rather than 0x7 because a phoneText change never changes who
        // handles the taps.
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeButton.setOnClickListener(emailClickListener);
            this.subtitleText.setOnClickListener(contactClickListener);
        }
        if (phoneDirty) {
            TextViewBindingAdapter.setText(this.subtitleText, phoneText);
        }

    }

    // Listener Stub Implementations

    public static class EmailClickListener implements View.OnClickListener {
        private OmanContactDialog viewModel;

        public EmailClickListener bindViewModel(final OmanContactDialog value) {
            this.viewModel = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // This depends on viewModel being non-null, which holds because executeBindings
            // attaches the listener only after binding a non-null model.
            this.viewModel.onDismissClicked(arg0);
        }
    }

    public static class ContactClickListener implements View.OnClickListener {
        private OmanContactDialog viewModel;

        public ContactClickListener bindViewModel(final OmanContactDialog value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.viewModel.onCallClicked(arg0);

        }
    }
}
