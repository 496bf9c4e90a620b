/*
 * Binds a RecyclerView inside a RelativeLayout, with one observable slot. Three dirty bits drive
 * it: 0x1 when the slot-0 field reports a change, 0x2 from setPresenter and 0x4 from
 * invalidateAll. executeBindings snapshots and clears them under the lock, then acts if any of the
 * three is set. setPresenter records only its dirty bit, and the local that feeds slot 0 and the
 * adapter stays null. Each such rebind therefore registers null in slot 0 and hands the
 * RecyclerView a null adapter.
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
import app.pricing.PricingPresenter;
import com.evvato.amxremit.BR;

public class RecyclerListBinding3 extends BaseListBinding  {
      
      private static final ViewDataBinding.IncludedLayouts sIncludes;
      private static final SparseIntArray sViewsWithIds;

      static {
                sIncludes = null;
        
                sViewsWithIds = null;
          }
       
    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;
      
        /**
         * The constructor's invalidateAll replaces the -1 start with 0x4.
         */
        private long mDirtyFlags = -1L;
    
      public RecyclerListBinding3(DataBindingComponent bindingComponent, View root_) {
                 // Two views are mapped, the root at index 0 and the RecyclerView at index 1. With
                 // sViewsWithIds null, no view is looked up by id.
                 this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 2, sIncludes, sViewsWithIds));
      }
      private RecyclerListBinding3(DataBindingComponent bindingComponent, View root_
 ,Object[] bindings) {
                 super(bindingComponent, root_, 1
                        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
            setRootTag(root_);
        invalidateAll();
          }
        private boolean onChangeViewModelItems(ObservableField viewModelItems, int fieldId) {
              // Only the catch-all BR._all id marks bit 0x1. A narrower property id is ignored and
              // returns false.
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
              }
              return false;
            }
      @Override
      public boolean hasPendingBindings() {
              synchronized(this) {
                  if (mDirtyFlags != 0) {
                      return true;
                  }
                  return false;
              }
      }

      @Override
      public void invalidateAll() {
              synchronized(this) {
                    mDirtyFlags = 0x4L;
              }
              requestRebind();
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          switch(localFieldId) {
              case 0 :
                return onChangeViewModelItems((ObservableField) object, fieldId);
            
          }
          return false;
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            if (28 == variableId) {
                setPresenter((PricingPresenter) variable);
            }
            else {
                variableSet = false;
            }
              return variableSet;
      }

            public void setPresenter(PricingPresenter Presenter) {
                  // Taken under the same monitor that executeBindings uses to read and clear
                  // mDirtyFlags. A bit set here is either seen by the running pass or left for the
                  // next one.
                  synchronized(this) {
                        mDirtyFlags |= 0x2L;
                  }
                  notifyPropertyChanged(28);
                  super.requestRebind();
            }

      @Override
      protected void executeBindings() {
          long dirtyFlags = 0;
          synchronized(this) {
              dirtyFlags = mDirtyFlags;
              mDirtyFlags = 0;
          }
            ObservableField modelItems = null;

            // 0x7 is 0x1|0x2|0x4. For example, setPresenter leaves 0x2, and 0x2 & 0x7 = 0x2, so
            // both blocks run.
            if ((dirtyFlags & 0x7L) != 0) {
                updateRegistration(0, modelItems);
            }
            // batch finished
            if ((dirtyFlags & 0x7L) != 0) {
                RecyclerBindings.setAdapterKeepingState(this.recyclerView, null);
            }
      }
}
