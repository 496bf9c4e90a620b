/*
 * Binds a list screen to a NotificationPresenter. A segmented radio group, a swipe-to-refresh
 * container and a recycler view take their listeners and adapter from three observable fields, and
 * an included error layout takes its view model from the presenter's error screen helper. Each
 * observable change or setViewModel call raises one dirty bit and schedules a rebind.
 * executeBindings snapshots and clears the bits under the lock, re-reads and re-registers only the
 * fields whose masks match, then applies them to views and runs the toolbar's and error layout's
 * passes. Bits: 0x1 filterEvents, 0x2 toolbar, 0x4 fingerprintEvents, 0x8 notificationListData,
 * 0x10 view model, 0x20 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.login.NotificationPresenter;
import app.model.ErrorScreenPresenter;
import app.model.ErrorViewModel;


import com.evvato.amxremit.R;
import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class TransactionListBinding extends SegmentedListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: view slot 1 includes the toolbar layout (binding in slot 6) and slot 2
        // includes the error layout (binding in slot 7); slots 8 to 10 are found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {6}, new int[] {R.layout.layout_toolbar});
        sIncludes.setIncludes(2, new String[] {"layout_error_new"}, new int[] {7}, new int[] {R.layout.layout_error_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmentId, 8);
        sViewsWithIds.put(R.id.transactionRB, 9);
        sViewsWithIds.put(R.id.otherRB, 10);
    }
    // pending-change bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout transactionContainer;
    @Nullable
    private final ListBinding4 errorLayout;

    public TransactionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TransactionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable fields are tracked, local ids 0 to 3, matching the cases in
        // onFieldChange. The casts follow the superclass constructor's parameter order, not slot
        // order, which is why slot 10 comes before slot 5.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[1]
            , (RadioButton) bindings[10]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[8]
            , (SegmentedGroup) bindings[3]
            , (SwipeRefreshLayout) bindings[4]
            , (ToolbarBinding4) bindings[6]
            , (RadioButton) bindings[9]
            );
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.transactionContainer = (RelativeLayout) bindings[2];
        this.transactionContainer.setTag(null);
        // The error layout is held here rather than in the superclass, and is registered as a
        // child binding just like the toolbar.
        this.errorLayout = (ListBinding4) bindings[7];
        setContainedBinding(this.errorLayout);
        this.recycler.setTag(null);
        this.segmentGroup.setTag(null);
        this.refresher.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding having pending work makes the whole screen pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit, which every mask in executeBindings except
                // the toolbar's includes, so the next pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateRegistration: 0 filterEvents, 2
        // fingerprintEvents, 3 notificationListData; id 1 is handled as a toolbar change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableField<RadioGroup.OnCheckedChangeListener>) object, fieldId);
            case 1 :
                return onChangeToolbarState((ToolbarBinding4) object, fieldId);
            case 2 :
                return onChangeThirdField((ObservableField<SwipeRefreshLayout.OnRefreshListener>) object, fieldId);
            case 3 :
                return onChangeFourthField((ObservableField<? extends RecyclerView.Adapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarState(ToolbarBinding4 ToolbarState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstField(ObservableField<RadioGroup.OnCheckedChangeListener> FirstField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdField(ObservableField<SwipeRefreshLayout.OnRefreshListener> ThirdField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthField(ObservableField<? extends RecyclerView.Adapter> FourthField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28, the one setViewModel notifies, is accepted; a value of any other type makes
        // the cast throw ClassCastException.
        if (28 == variableId) {
            setViewModel((NotificationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 belongs to every field mask, so a new view model re-reads all four values:
            // 0x10 & 0x31, 0x30, 0x34 and 0x38 are all nonzero.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<RadioGroup.OnCheckedChangeListener> viewModelFilterEvents = null;
        ErrorViewModel viewModelErrorScreenHelperViewModel = null;
        ErrorScreenPresenter viewModelErrorScreenHelper = null;
        SwipeRefreshLayout.OnRefreshListener viewModelFingerprintEventsGet = null;
        RecyclerView.Adapter viewModelNotificationListDataGet = null;
        ObservableField<? extends SwipeRefreshLayout.OnRefreshListener> viewModelFingerprintEvents = null;
        RadioGroup.OnCheckedChangeListener viewModelFilterEventsGet = null;
        ObservableField<? extends RecyclerView.Adapter> viewModelNotificationListData = null;
        NotificationPresenter viewModel = this.viewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3d is every bit except the toolbar's 0x2, so a toolbar-only change (0x2) skips all
        // value reads and only re-runs the child passes at the end.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterEvents
                    viewModelFilterEvents = viewModel.getFilterEvents();
                }


                    // Re-registering on each pass moves this binding's listener to the current
                    // field, or drops it when the field is null, so later set() calls on the field
                    // raise bit 0x1.
                    updateRegistration(0, viewModelFilterEvents);
                if (viewModelFilterEvents != null) {
                    // read viewModel.filterEvents.get()
                    viewModelFilterEventsGet = viewModelFilterEvents.get();
                }
            }
            // The error screen helper is a plain property, not an observable, so only a new view
            // model or an invalidation (0x30) refreshes it.
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorScreenHelper
                    viewModelErrorScreenHelper = viewModel.getErrorScreenHelper();
                }


                if (viewModelErrorScreenHelper != null) {
                    // read viewModel.errorScreenHelper.viewModel
                    viewModelErrorScreenHelperViewModel = viewModelErrorScreenHelper.viewModel;
                }
            }
            // Example: if only fingerprintEvents fires, the flags are 0x4, and of the inner masks
            // only 0x34 matches, so only the refresh listener is re-read and rebound.
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fingerprintEvents
                    viewModelFingerprintEvents = viewModel.getFingerprintEvents();
                }


                    updateRegistration(2, viewModelFingerprintEvents);
                if (viewModelFingerprintEvents != null) {
                    // read viewModel.fingerprintEvents.get()
                    viewModelFingerprintEventsGet = viewModelFingerprintEvents.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.notificationListData
                    viewModelNotificationListData = viewModel.getNotificationListData();
                }


                    updateRegistration(3, viewModelNotificationListData);
                if (viewModelNotificationListData != null) {
                    // read viewModel.notificationListData.get()
                    viewModelNotificationListDataGet = viewModelNotificationListData.get();
                }
            }
        }
        // Views are updated after all reads, outside the lock, each behind the same mask as the
        // value it uses. A value that could not be read because its owner was null is passed on as
        // null.
        if ((dirtyFlags & 0x30L) != 0) {

            this.errorLayout.setViewModel(viewModelErrorScreenHelperViewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            RecyclerBindings.setAdapterKeepingState(this.recycler, viewModelNotificationListDataGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindings.setCheckedChangeListener(this.segmentGroup, viewModelFilterEventsGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindings.setRefreshListener(this.refresher, viewModelFingerprintEventsGet);
        }
        // Child passes run last, so the error layout's pass picks up the view model just set on
        // it.
        executeBindingsOn(toolbar);
        executeBindingsOn(errorLayout);
    }
}
