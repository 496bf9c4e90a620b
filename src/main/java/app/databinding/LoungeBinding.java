/*
 * Holds a header, visit counters and a RecyclerView for a list screen, with nothing bound to data.
 * The layout has no variables and no observable fields, so each pass only clears mDirtyFlags, and
 * the views are used through the fields the parent class receives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

 public class LoungeBinding extends ListHeaderBinding {
     private static final ViewDataBinding.IncludedLayouts sIncludes;
     private static final SparseIntArray sViewsWithIds;

     static {
         sIncludes = null;
         // Slots 1 to 10 are found by view id; slot 0 is the root, found through its binding tag.
         sViewsWithIds = new SparseIntArray();
         sViewsWithIds.put(R.id.lin1, 1);
         sViewsWithIds.put(R.id.back, 2);
         sViewsWithIds.put(R.id.header, 3);
         sViewsWithIds.put(R.id.sofa, 4);
         sViewsWithIds.put(R.id.waiting, 5);
         sViewsWithIds.put(R.id.visit, 6);
         sViewsWithIds.put(R.id.visitcount, 7);
         sViewsWithIds.put(R.id.visitcounttext, 8);
         sViewsWithIds.put(R.id.visitcount1, 9);
         sViewsWithIds.put(R.id.recycler_lounge, 10);
     }

     // values
     private long mDirtyFlags = -1L;

     public LoungeBinding(DataBindingComponent bindingComponent, View root) {
         // Eleven slots: the root plus the ten id-located views.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
     }

     private LoungeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // Zero local observable ids; the slots are passed in the order the parent constructor
         // expects.
         super(bindingComponent, root, 0
                 , (CustomImageView) bindings[2]
                 , (CustomTextView) bindings[3]
                 , (RelativeLayout) bindings[1]
                 , (RecyclerView) bindings[10]
                 , (RelativeLayout) bindings[0]
                 , (RelativeLayout) bindings[4]
                 , (LinearLayout) bindings[6]
                 , (CustomTextView) bindings[7]
                 , (CustomTextView) bindings[9]
                 , (CustomTextView) bindings[8]
                 , (CustomTextView) bindings[5]
                 );
         this.firstRow.setTag(null);
         setRootTag(root);
         invalidateAll();
     }

     /**
      * Variable Setter
      */
     @Override
     public boolean setVariable(int variableId, Object variable) {
         // The layout declares no variables: any id is reported as set, and the value is
         // discarded.
         return true;
     }

     /**
      * Execute Bindings
      */
     @Override
     protected void executeBindings() {
         // There is nothing to apply, so a pass only clears the flags, after which
         // hasPendingBindings returns false.
         synchronized(this) {
             mDirtyFlags = 0L;
         }
     }

     /**
      * Invalidate All
      */
     @Override
     public void invalidateAll() {
         synchronized(this) {
                 // 0x1 only marks a pass as pending.
                 mDirtyFlags = 0x1L;
         }
         requestRebind();
     }

     /**
      * View hasPendingBindings
      */
     @Override
     public boolean hasPendingBindings() {
         synchronized(this) {
             if (mDirtyFlags != 0) {
                 return true;
             }
         }
         return false;
     }

     /**
      * OnFieldChange
      */
     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         // No fields are observed, so each change notice is ignored and no rebind is scheduled.
         return false;
     }
}
