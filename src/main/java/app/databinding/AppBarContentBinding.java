/*
 * Binds a recipient-list layout to a DocumentUploadPresenter. setRecipients marks a dirty bit and
 * schedules executeBindings. That pass wires the button in slot 3 to the presenter's onButtonClick
 * and gives the RecyclerView the adapter held in the presenter's recipientList field. An observer
 * on that field turns later list changes into another rebind. The included toolbar binding is
 * invalidated and executed along with this one. The dirty bits are 0x1 for the toolbar, 0x2 for
 * the list, 0x4 for the presenter and 0x8 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBindings;
import app.documents.DocumentUploadPresenter;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;

public class AppBarContentBinding extends RecipientListBinding {
    /**
     * Seven binding slots: 0 root, 1 app bar, 2 recycler, 3 button, 4 included toolbar, 5 and 6
     * views found by id through viewIds.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewIds;

    static {
        // The view in slot 1 includes layout_toolbar, and the included binding is stored in slot
        // 4.
        includedLayouts.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.mainContent, 5);
        viewIds.put(R.id.labelTV, 6);
    }

    private final RelativeLayout mboundView0;
    private final CustomButton mboundView3;
    public AppBarContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private AppBarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: 0 is the toolbar binding and 1 is the recipient list field,
        // the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (ToolbarBinding4) bindings[4]
                );
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.evvato.amxremit.widgets.CustomButton) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Runs last so that the first executeBindings pass sees flag 0x8 and binds every view.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long task = 0;
        // Flags are copied and cleared under the lock, so a change raised while the bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            task = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DocumentUploadPresenter presenter = this.recipients;
        ObservableField recipientList = null;
        RecyclerView.Adapter recyclerAdapter = null;
        AppBarContentBinding.ClickHandler handler = null;

        // 0xE covers list, presenter and full invalidate, while 0xC covers only presenter and full
        // invalidate. For example, a list change alone (0x2) refreshes the adapter but leaves the
        // button listener untouched.
        if ((task & 0xEL) != 0){
            if ((task & 0xCL) != 0 && presenter != null) {
                // One ClickHandler is created on first need and reused, with only its model
                // swapped.
                if (this.clickHandler == null) {
                    this.clickHandler = new AppBarContentBinding.ClickHandler();
                }
                handler = this.clickHandler.setModel(presenter);
            }
            if (presenter != null) {
                recipientList = presenter.recipientList;
            }
            // Runs even when the presenter is null, so a null presenter drops the observer from
            // the previous list field.
            updateRegistration(1, recipientList);

            if (recipientList != null) {
                recyclerAdapter = (RecyclerView.Adapter) recipientList.get();
            }
        }
        if ((task & 0xCL) != 0){
            this.mboundView3.setOnClickListener(handler);
        }
        if ((task & 0xEL) != 0){
            // Null is passed when the presenter or its list field is absent.
            RecyclerBindings.setAdapterKeepingState(this.recyclerView, recyclerAdapter);
        }
        // Executed on every pass, whatever the bits, because the toolbar tracks its own pending
        // state.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding4) object, fieldId);
            case 1 :
                return onRecipientsRecipientListChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding4 Toolbar, int fieldId) {
        // Only whole-object notifications (BR._all) mark the toolbar dirty. Other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecipientsRecipientListChanged(ObservableField RecipientList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the same id that setRecipients reports through notifyPropertyChanged. Any other id
        // returns false.
        if (28 == variableId) {
            setRecipients((DocumentUploadPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecipients(DocumentUploadPresenter Recipients) {
        this.recipients = Recipients;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public static class ClickHandler implements android.view.View.OnClickListener{
        private DocumentUploadPresenter model;

        public ClickHandler setModel(DocumentUploadPresenter model) {
            this.model = model;
            // For a null model, null is returned so the caller clears the click listener rather
            // than setting one with no model.
            return ((model == null) ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onButtonClick(arg0);
        }
    }

    // Dirty flags
    private long mDirtyFlags = -1L;

    // Listeners
    private AppBarContentBinding.ClickHandler clickHandler;
}
