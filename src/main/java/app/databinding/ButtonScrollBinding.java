/*
 * Binds a scrolling screen whose single button sends clicks to a NavigationHandler view model, and
 * runs an included toolbar binding inside the app bar. setViewModel, a toolbar change or
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock. It rewires the button only when the model or a full rebind
 * is flagged, and it always runs the toolbar binding last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.NavigationHandler;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.google.android.material.appbar.AppBarLayout;

public class ButtonScrollBinding extends ScrollContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots are mapped. Slot 0 is the root, 1 the app bar, 2 the button, 3 the included
        // toolbar layout, and 4 and 5 the views found by id. The include is declared on slot 1, so
        // the toolbar binding is created inside the app bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[]{"layout_toolbar"}
                , new int[]{3}
                , new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContent, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
    }

    private final RelativeLayout mRoot;
    private final CustomButton mButton;
    /**
     * Created on the first bind with a non-null model and reused afterwards, so a rebind only
     * changes which model it points at.
     */
    private ButtonClickListener mClickListener;
    // one bit per observed binding and variable; 0x4 requests a full rebind
    private long mDirtyFlags = -1L;

    public ButtonScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the six-slot array described by
        // sIncludes and sViewsWithIds. The private constructor then takes views out by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed upward is the count of observed local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (ScrollView) bindings[5]
                , (ToolbarBinding4) bindings[3]
        );
        // Clearing the tags after lookup removes the binding markers from these views; the root is
        // tagged separately by setRootTag.
        this.appBar.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        mButton = (CustomButton) bindings[2];
        this.mButton.setTag(null);
        // Registering the include as contained ties the toolbar binding to this binding's
        // lifecycle and rebind scheduling.
        setContainedBinding(footerInclude);
        setRootTag(root);
        // mDirtyFlags starts at -1, so hasPendingBindings is true until this call narrows it to
        // the full-rebind bit for the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts, because executeBindings drives it as
        // well.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind refreshes the toolbar as well as the
        // button.
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; any other id reports no change and schedules
                // nothing.
                return onChangeToolbarBinding((ToolbarBinding4) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding4 toolbarBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; single-property changes of the
        // toolbar binding return false here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 28 is accepted; any other id returns false so the caller knows the
        // layout does not define it.
        if (28 == variableId) {
            setViewModel((NavigationHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NavigationHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the model as replaced. Together with the notify and rebind request,
            // the next pass rewires the button listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during binding
            // set fresh bits and trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationHandler viewModel = this.viewModel;
        ButtonClickListener viewModelOnAddBeneficiaryClickAndroidComAmxAmxremitBeneficiary2NavigationHandlerButtonClickListener = null;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Mask 0x6 is a model change (0x2) or a full rebind (0x4). For example, a toolbar-only
        // change gives 0x1 & 0x6 == 0 and skips the listener work.
        if ((dirtyFlags & 0x6L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The shared listener is pointed at the current model. With a null model this is
                // skipped and the local stays null.
                viewModelOnAddBeneficiaryClickAndroidComAmxAmxremitBeneficiary2NavigationHandlerButtonClickListener = (((mClickListener == null) ? (mClickListener = new ButtonClickListener()) : mClickListener).bind(viewModel));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing null clears any listener left from an earlier model, so the button does
            // nothing while no model is set.
            this.mButton.setOnClickListener(viewModelOnAddBeneficiaryClickAndroidComAmxAmxremitBeneficiary2NavigationHandlerButtonClickListener);
        }
        // Runs whatever the dirty bits are, so the toolbar binding's own pending changes are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(footerInclude);
    }

    public static class ButtonClickListener implements android.view.View.OnClickListener {
        private NavigationHandler mModel;

        public ButtonClickListener bind(NavigationHandler value) {
            this.mModel = value;
            // Returns null for a null model, so a listener whose onClick would use a null mModel
            // is never attached.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes each click, with the clicked view, to the bound model's
            // onAddBeneficiaryClick.
            mModel.onAddBeneficiaryClick(arg0);
        }
    }
}
