/*
 * Binds a layout whose root LinearLayout holds a ViewPager, passing the pager to the superclass
 * and keeping a PagerViewModel. No fields are observed, and executeBindings only clears the dirty
 * mask, so setting the view model stores it but updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pager.PagerViewModel;
import androidx.viewpager.widget.ViewPager;

import com.evvato.amxremit.R;

public class PagerLayoutBinding extends PagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Puts the pager in slot 1 of the two-slot array; slot 0 is the root container.
        viewsWithIds.put(R.id.pager, 1);
    }

    // views
    @NonNull
    private final LinearLayout container;

    // internal
    private long dirtyFlags = -1;

    public PagerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private PagerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids, so nothing is registered and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ViewPager) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; executeBindings clears it without touching
                // any view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted, and the cast throws for an object that is not a PagerViewModel.
        if (28 == variableId) {
            setViewModel((PagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PagerViewModel ViewModel) {
        // Stored without marking the mask or requesting a rebind, so hasPendingBindings does not
        // change.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
