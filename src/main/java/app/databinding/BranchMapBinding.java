/*
 * Connects a branch-map screen layout to a BranchMapManager view model. View model fields fill the
 * title text, the submit button's visibility and click handler, and the segment group's
 * checked-change listener, while edits to the title text flow back into governorateLive.
 * Observable changes and setViewModel only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and updates just the views whose bits are
 * set. The toolbar include is held as a contained binding, so invalidation, pending checks and
 * execution are passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import branchmap.BranchMapManager;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.hms.maps.MapView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BranchMapBinding extends MapSegmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(
                        11);
        // The app bar in slot 1 hosts the layout_toolbar include, whose binding goes into slot 5
        // of the 11-slot bindings array.
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_toolbar"},
                new int[]{5},
                new int[]{R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        // Views found only by id fill slots 6 to 10; slot 0 is the root and slots 1 to 4 are the
        // tagged views captured in the constructor.
        viewIdMap.put(R.id.segmentId, 6);
        viewIdMap.put(R.id.branchRB, 7);
        viewIdMap.put(R.id.kioskRB, 8);
        viewIdMap.put(R.id.searhLayout, 9);
        viewIdMap.put(R.id.mapHW, 10);
    }

    private final RelativeLayout rootLayout;
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    /**
     * Reverse path for the title text: when the watcher installed in executeBindings reports a
     * change, the current text is written into governorateLive, the same field that feeds the
     * title in the forward direction. With no view model or a null field the edit is dropped.
     */
    private InverseBindingListener branchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String branchNameValue = TextViewBindings.getTextString(titleText);
            BranchMapManager vm = viewModel;
            boolean vmObserved = (vm != null) ? true : false;
            if (vmObserved) {
                ObservableField branchName = vm.governorateLive;
                boolean branchNameObserved = (branchName == null ? false : true);
                if (branchNameObserved) {
                    branchName.set(branchNameValue);
                }
            }
        }
    };
    /**
     * One bit per input: 0x1 filterSelectionLive, 0x2 toolbar include, 0x4 governorateLive, 0x8
     * nearbyFlagLive, 0x10 view model replaced, 0x20 full invalidation. It starts with every bit
     * set, and the constructor's invalidateAll then narrows it to 0x20.
     */
    private long dirtyFlags = -1L;

    public BranchMapBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the root and its child views into an array of 11 slots, using includedLayouts
        // and viewIdMap, and hands it to the private constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private BranchMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 matches the local field ids 0 to 3 that onFieldChange and updateRegistration
        // use; slot 5 is cast to the toolbar include binding.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[1]
                , (RadioButton) bindings[7]
                , (CustomButton) bindings[4]
                , (CustomTextView) bindings[3]
                , (RadioButton) bindings[8]
                , (MapView) bindings[10]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[6]
                , (SegmentedGroup) bindings[2]
                , (ToolbarBinding4) bindings[5]
        );
        // Tagged views have their tag cleared once captured; views in slots 6 to 10 were found by
        // id and keep theirs.
        this.appBar.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.segmentGroup.setTag(null);
        // Registering the include as contained lets its changes reach this binding. invalidateAll
        // must come last, after every field is assigned, because it touches footerInclude and
        // requests the first rebind.
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the include is asked outside it; a pending change
        // in either one reports true.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // Assigns rather than ORs: 0x20 alone is enough, because every view-update mask in
            // executeBindings includes 0x20. For example, 0x20 & 0x31 is nonzero, so all views are
            // refreshed and the title watcher is installed.
            dirtyFlags = 32L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id is the slot passed to updateRegistration in executeBindings. Returning true,
        // which only happens for BR._all, tells the caller a rebind is needed; any other field id
        // or slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeBranchListener((ObservableField) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 2:
                return onChangeBranchName((ObservableField) object, fieldId);
            case 3:
                return onChangeBranchVisible((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 ToolbarBinding4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBranchName(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBranchVisible(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBranchListener(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows it was not taken.
        if (28 == variableId) {
            setViewModel((BranchMapManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BranchMapManager ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 makes every mask in executeBindings match, so all fields are re-read from the
            // new view model and re-registered, dropping registrations on the old one.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by changes arriving during this pass
            // stay for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BranchMapManager viewModelLocal = viewModel;
        PrimaryClickListener governorateClickListener;
        SecondaryClickListener directionsClickListener;
        RadioGroup.OnCheckedChangeListener checkedChangeListener;
        String branchNameText;
        boolean branchVisible;
        // 0x3d covers every bit except 0x2, so a toolbar-only change skips all reads here and only
        // reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Listener instances are created once and reused, and setValue points them at the
            // current view model. A null view model leaves both listeners null, so the views lose
            // their click handlers.
            if ((dirtyFlags & 0x30L) != 0 && viewModelLocal != null) {
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                }
                governorateClickListener = primaryClickListener.setValue(viewModelLocal);
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                }
                directionsClickListener = secondaryClickListener.setValue(viewModelLocal);
            } else {
                // Locals left null here are never applied, because each view update below checks
                // the same mask that decided whether the value was read. Example: with only 0x4
                // set both listeners stay null, but the 0x30 test below is false, so the existing
                // click handlers remain.
                governorateClickListener = null;
                directionsClickListener = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField viewModelBranchListener;
                if (viewModelLocal != null) {
                    viewModelBranchListener = viewModelLocal.filterSelectionLive;
                } else {
                    viewModelBranchListener = null;
                }
                // Slot 0 tracks whichever filterSelectionLive object is current; passing null
                // drops the old registration when the view model goes away.
                updateRegistration(0, viewModelBranchListener);
                if (viewModelBranchListener != null) {
                    checkedChangeListener = (RadioGroup.OnCheckedChangeListener) viewModelBranchListener.get();
                } else {
                    checkedChangeListener = null;
                }
            } else {
                checkedChangeListener = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField branchName;
                if (viewModelLocal != null) {
                    branchName = viewModelLocal.governorateLive;
                } else {
                    branchName = null;
                }
                updateRegistration(2, branchName);
                if (branchName != null) {
                    branchNameText = (String) branchName.get();
                } else {
                    branchNameText = null;
                }
            } else {
                branchNameText = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField branchVisibleVisible;
                if (viewModelLocal != null) {
                    branchVisibleVisible = viewModelLocal.nearbyFlagLive;
                } else {
                    branchVisibleVisible = null;
                }
                updateRegistration(3, branchVisibleVisible);
                // safeUnbox turns a null Boolean into false, so the submit button is hidden when
                // there is no view model or no value.
                branchVisible = ViewDataBinding.safeUnbox(branchVisibleVisible != null ? (Boolean) branchVisibleVisible.get() : null);
            } else {
                branchVisible = false;
            }
        } else {
            governorateClickListener = null;
            checkedChangeListener = null;
            branchNameText = null;
            directionsClickListener = null;
            branchVisible = false;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.submitButton.setOnClickListener(directionsClickListener);
            this.titleText.setOnClickListener(governorateClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.setVisibleOrGone(this.submitButton, branchVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, branchNameText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is installed only on a full invalidation (0x20), not per view model,
            // since branchCallback reads viewModel at the time of each edit.
            TextViewBindings.setTextWatcher(this.titleText, null, null, null, branchCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.setCheckedChangeListener(this.segmentGroup, checkedChangeListener);
        }
        // Runs pending bindings of the toolbar include on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
    // Listener Stub Implementations
    // callback impls
    public static class PrimaryClickListener implements View.OnClickListener {
        private BranchMapManager value;

        /**
         * Returns null for a null view model so the view is given no handler; otherwise it returns
         * this same instance, now pointing at the new view model.
         */
        public PrimaryClickListener setValue(BranchMapManager viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Within this binding setValue is only called with a non-null view model, and only a
            // non-null return is installed, so value is set whenever this listener is on a view.
            this.value.showGovernorateDialog(view);
        }
    }

    public static class SecondaryClickListener implements View.OnClickListener {
        private BranchMapManager value;

        public SecondaryClickListener setValue(BranchMapManager viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Follows the same rule as PrimaryClickListener: it is only on the submit button while
            // it points at a non-null view model.
            this.value.onDirectionsClicked(view);
        }
    }
}
