/*
 * Captures the views of a confirmation layout into the fields of DetailRowsBinding and does
 * nothing more. No observables are registered, no variable is stored, and executeBindings only
 * clears the dirty flag, so any content on these views is set outside this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ConfirmationBinding extends DetailRowsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // There are no includes; all 17 child views are located by id into slots 1 to 17, with
        // slot 0 being the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.back1, 1);
        viewIdMap.put(R.id.header, 2);
        viewIdMap.put(R.id.lin, 3);
        viewIdMap.put(R.id.waiting2, 4);
        viewIdMap.put(R.id.txt2, 5);
        viewIdMap.put(R.id.uname, 6);
        viewIdMap.put(R.id.qrcode, 7);
        viewIdMap.put(R.id.freetext, 8);
        viewIdMap.put(R.id.line0, 9);
        viewIdMap.put(R.id.maintext, 10);
        viewIdMap.put(R.id.dept, 11);
        viewIdMap.put(R.id.dept_terminal, 12);
        viewIdMap.put(R.id.deptAirportname, 13);
        viewIdMap.put(R.id.line1, 14);
        viewIdMap.put(R.id.tndc, 15);
        viewIdMap.put(R.id.line2, 16);
        viewIdMap.put(R.id.approv, 17);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set. Only zero versus nonzero matters here, since executeBindings never
     * tests individual bits.
     */
    private long dirtyFlags = -1L;

    public ConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    private ConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 matches onFieldChange, which has no field ids to handle and always returns
        // false.
        super(bindingComponent, root, 0
                , (CustomButton) bindings[17]
                , (CustomImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (View) bindings[9]
                , (View) bindings[14]
                , (View) bindings[16]
                , (CustomTextView) bindings[10]
                , (CustomImageView) bindings[7]
                , (LinearLayout) bindings[15]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomImageView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 flag and requests a rebind; that rebind only clears the flag, after
        // which hasPendingBindings reports false.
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing it, so callers see any variable as
        // accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
