/*
 * Binds a title and a RecyclerView to an AnswerListViewModel: the model's hint field fills the
 * title and its adapter field is installed on the list. A change to either observable, a new model
 * or a full invalidation sets bits in mDirtyFlags, and executeBindings refreshes only the views
 * whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.pricing.RowLayoutAdapter;
import app.question.AnswerListViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

public class RecyclerListBinding extends ViewModelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts or id-only views, so the three slots come from binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Bits: 1 hint field, 2 adapter field, 4 new model, 8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is the hint and slot 1 the adapter.
        super(bindingComponent, root, 2
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (CustomTextView) bindings[1];
        this.mTitle.setTag(null);
        this.mList = (RecyclerView) bindings[2];
        this.mList.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is part of both masks used by executeBindings, so every view is refreshed.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 28 is the id of the view model variable
       if (28 == variableId) {
            setViewModel((AnswerListViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleState((ObservableField) object, fieldId);
            case 1 :
                return onChangeItemsState((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleState(ObservableField<String> TitleState, int fieldId) {
        // Only BR._all marks the binding dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemsState(ObservableField<RowLayoutAdapter> ItemsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setViewModel(AnswerListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so a new model re-reads both the hint and the adapter.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; later changes schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ObservableField<String> HintState = null;
        ObservableField<RowLayoutAdapter> itemsState = null;

        String TitleStateString = null;
        RowLayoutAdapter itemsStateRowLayoutAdapter = null;
        AnswerListViewModel viewModel = this.viewModel;

        if ((0xfL & dirtyFlags) != 0) {

            // 0xd means hint, model or full. Example: a new adapter sets bit 2, so 2 & 0xd is 0
            // and 2 & 0xe is 2; only the list is updated and the title is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if(viewModel!=null)
                    HintState = viewModel.hint;

                // A null model leaves the field null, which drops any earlier listener on slot 0
                // and sets the title text to null.
                updateRegistration(0, HintState);


                TitleStateString = (HintState != null ? HintState.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(viewModel!=null)
                    itemsState = viewModel.adapter;

                updateRegistration(1, itemsState);

                if (itemsState != null) {
                    itemsStateRowLayoutAdapter = itemsState.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.mTitle, TitleStateString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The helper receives a null adapter when the model or its field is missing.
            RecyclerBindings.setAdapterKeepingState(this.mList, itemsStateRowLayoutAdapter);
        }
    }

    private final LinearLayout mRoot;
    private final CustomTextView mTitle;
    private final RecyclerView mList;

}
