/*
 * Binds an image and a label to a CopyShareViewModel: the label shows the view model's observable
 * message, and a click on the image calls the view model's onCloseClick. A change to message or a
 * new view model sets a bit and requests a rebind, and executeBindings takes and clears the bits
 * and updates only the affected views. The bits are 0x1 message, 0x2 view model and 0x4 full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.binding.TextViewBindings;
import app.invite.CopyShareViewModel;

public class ImageTextBinding extends SingleViewModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views: the three slots are all filled from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout container;
    private final CustomImageView image;
    private final CustomTextView label;
    // listeners
    private ImageClickListener clickHandler;
    // values
    private long mDirtyFlags = -1L;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id, 0, for the message field.
        super(bindingComponent, root, 1);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.image = (CustomImageView) bindings[1];
        this.image.setTag(null);
        this.label = (CustomTextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Variable Setter
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the id of the layout's view model variable
        if (28 == variableId) {
            setViewModel((CopyShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CopyShareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 2 is 0x2, which both masks in executeBindings include.
            mDirtyFlags |= 2;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // states
        ObservableField stateMessage = null;    // message

        // values
        CopyShareViewModel viewModel1 = viewModel;

        String stringMessage = null;

        ImageClickListener clickListener = null;

        // 0x7 is any bit, so the message is re-read on every pass that has work, including one
        // caused only by a new view model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel1 != null) {
                // read viewModel.message
                stateMessage = viewModel1.message;
            }
            // Local id 0 is routed to onChangeItem, which sets 0x1.
            updateRegistration(0, stateMessage);

            if(stateMessage != null) {
                stringMessage = (String) stateMessage.get();
            }
            // The listener depends only on the view model, so a message-only change (0x1) leaves
            // the installed listener as it is.
            if ((dirtyFlags & 0x6L) != 0 && viewModel1 != null) {
                if (clickHandler == null) {
                    clickHandler = new ImageClickListener();
                }
                clickListener = clickHandler.bind(viewModel1);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model clickListener is null, which removes the image's click
            // listener.
            this.image.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // String
            TextViewBindings.setTextIfChanged(this.label, stringMessage);
        }
    }

    /**
     * Invalidate All
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x4, which both masks include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * View hasPendingBindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * OnFieldChange
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notice from the message field marks 0x1.
     */
    private boolean onChangeItem(ObservableField item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public static class ImageClickListener implements View.OnClickListener{
        private CopyShareViewModel item;
        /**
         * Returns null for a null view model so no listener is installed; onClick relies on this.
         */
        public ImageClickListener bind(CopyShareViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onCloseClick(arg0);
        }
    }
}
