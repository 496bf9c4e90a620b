/*
 * Binds a lounge detail layout that has no model and no observable fields. The constructor maps
 * the eighteen id-tagged views plus the root into nineteen slots and hands them to
 * TransactionDetailBinding. Because nothing is observed, invalidateAll only marks the binding
 * dirty and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class LoungeBindingImpl extends TransactionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBinding = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the indices run
        // from 1 to 18 and mapBindings is asked for 19 entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header, 1);
        viewIdMap.put(R.id.lin, 2);
        viewIdMap.put(R.id.txt2, 3);
        viewIdMap.put(R.id.mainName, 4);
        viewIdMap.put(R.id.li1, 5);
        viewIdMap.put(R.id.liner_lounge, 6);
        viewIdMap.put(R.id.welcome, 7);
        viewIdMap.put(R.id.loungename, 8);
        viewIdMap.put(R.id.line, 9);
        viewIdMap.put(R.id.liner_data, 10);
        viewIdMap.put(R.id.datetime1, 11);
        viewIdMap.put(R.id.datetime, 12);
        viewIdMap.put(R.id.line1, 13);
        viewIdMap.put(R.id.amenitie, 14);
        viewIdMap.put(R.id.l1, 15);
        viewIdMap.put(R.id.l2, 16);
        viewIdMap.put(R.id.l3, 17);
        viewIdMap.put(R.id.backto, 18);
    }
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public LoungeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includeBinding, viewIdMap));
    }
    private LoungeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order; for example,
        // bindings[14] comes first and bindings[18] second. Many of them are CustomTextView or
        // LinearLayout, so a misplaced index compiles and binds the wrong view.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[14]
            , (CustomButton) bindings[18]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (View) bindings[5]
            , (LinearLayout) bindings[2]
            , (View) bindings[9]
            , (View) bindings[13]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[7]
            );
        // The root is kept privately, and its mapping tag is cleared once mapping is done.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Returns true from construction until the first executeBindings, because
                // invalidateAll sets bit 0x1.
                return dirtyFlags != 0;
            }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        // No local fields are registered (the count is 0), so no field change can request a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work done here; every view keeps what the layout inflated.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
