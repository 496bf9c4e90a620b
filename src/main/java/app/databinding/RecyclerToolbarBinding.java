/*
 * Binds a SelectQuestionViewModel to a layout that holds a RecyclerView under an included toolbar.
 * setPresenter, or a change to the model's items observable, sets a dirty bit. executeBindings
 * then rereads the QuestionListAdapter held by that observable and hands it to the RecyclerView.
 * Every pass ends by running the toolbar binding.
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
import app.question.QuestionListAdapter;
import app.question.SelectQuestionViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.google.android.material.appbar.AppBarLayout;

public class RecyclerToolbarBinding extends AppBarPresenterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Four slots: 0 is the root layout and 2 the RecyclerView. Slot 1 includes layout_toolbar,
        // whose binding fills slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = null;
    }

    private final RelativeLayout rootLayout;

    private final RecyclerView recyclerView;

    public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable ids are handled: 0 for the items field and 1 for the toolbar.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[1]
                , (ToolbarBinding4) bindings[3]
        );
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Bits: 0x1 items, 0x2 toolbar, 0x4 presenter, 0x8 full invalidation. The initial -1 is
     * replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is handled, and its value is cast to SelectQuestionViewModel. Other
        // ids return false.
        if (28 == variableId) {
            setPresenter((SelectQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(SelectQuestionViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableField) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to BR._all, meaning a whole new adapter object on the field. It sets bit 0x1,
     * which the 0xd mask picks up.
     */
    private boolean onChangeItems(ObservableField<QuestionListAdapter> dHandler, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding4 Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<QuestionListAdapter> items = null;
        SelectQuestionViewModel selectQuestionVM = this.presenter;
        QuestionListAdapter recyclerViewAdapterAdapterBaseObservableListOfFAQQuestion = null;
        // 0xd covers items, presenter and full invalidation. A toolbar-only change (0x2) skips the
        // adapter and just runs the toolbar binding.
        if ((dirtyFlags & 0xdL) != 0) {
            // The observable is fetched from the current model on each pass and re-registered
            // under id 0. Swapping the model therefore moves the change listener to the new
            // observable.
            items = (selectQuestionVM != null) ? (ObservableField) selectQuestionVM.getItemsObservable() : null;
            updateRegistration(0, items);
            if (items != null) {
                recyclerViewAdapterAdapterBaseObservableListOfFAQQuestion = items.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, such as the first pass after construction. The
            // layout choice is made then and not redone on later adapter or presenter changes.
            RecyclerBindings.setGridOrLinear(this.recyclerView, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model, field or value passes a null adapter.
            RecyclerBindings.setAdapterKeepingState(this.recyclerView, recyclerViewAdapterAdapterBaseObservableListOfFAQQuestion);
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

}
