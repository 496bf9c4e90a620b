/*
 * Binds a layout whose root LinearLayout holds a button, which is found by id and passed to
 * ActionBinding. No fields are observed, so onFieldChange always returns false. setViewModel only
 * stores the AccountLockViewModel, without raising a flag or requesting a rebind, and
 * executeBindings just clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.AccountLockViewModel;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;

public class UnlockSuccessBinding extends ActionBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Maps the view with id unlock_success to index 1, so mapBindings places it at bindings[1]
        // for the constructor's CustomButton cast.
        sViewsWithIds.put(R.id.unlock_success, 1);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;


    public UnlockSuccessBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UnlockSuccessBinding(DataBindingComponent bindingComponent, View root, Object bindings[])
    {
        // Zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0, (CustomButton)bindings[1]);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 only makes hasPendingBindings report true until the first executeBindings
            // clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        if (28 == variableId)
        {
            setViewModel((AccountLockViewModel)variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AccountLockViewModel viewModel)
    {
        super.viewModel = viewModel;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
    }

}
