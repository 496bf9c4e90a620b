/*
 * Binds a dialog layout whose cancel image, title text and OK button are passed to the superclass,
 * and which has no observable fields. Apart from the constructor's invalidateAll, its dirty-flag
 * cycle only sets and clears bits. setPresenter stores the presenter without marking anything
 * dirty, and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flex.PreFlexViewModel;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class DialogBinding extends ButtonBinding  {
      
      private static final ViewDataBinding.IncludedLayouts sIncludes;
      private static final SparseIntArray sViewsWithIds;

      static {
                sIncludes = null;
        
                // Maps each view id to its index in the array that mapBindings fills. Index 0 is
                // the root, so the three ids take 1 to 3, which matches the casts in the private
                // constructor.
                sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_cancel, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
        sViewsWithIds.put(R.id.ok_button, 3);
          }
       
    private final RelativeLayout rootLayout;
      
        /**
         * The constructor's invalidateAll replaces this with 0x2, so hasPendingBindings is true
         * until the first executeBindings clears it.
         */
        private long mDirtyFlags = -1L;
    
      public DialogBinding(DataBindingComponent bindingComponent, View root_) {
                 this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, sIncludes, sViewsWithIds));
      }
      private DialogBinding(DataBindingComponent bindingComponent, View root_
 ,Object[] bindings) {
                 // Zero observable slots, which is why onFieldChange always returns false.
                 super(bindingComponent, root_, 0
                       ,(CustomImageView) bindings[1]
                        ,(CustomButton) bindings[3]
                        ,(CustomTextView) bindings[2]
                        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
            setRootTag(root_);
        invalidateAll();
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
                    mDirtyFlags = 0x2L;
              }
              requestRebind();
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          return false;
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Only variable id 28 belongs to this layout. Any other id returns false so the caller
            // knows it was not taken, and a value of the wrong type fails the cast with
            // ClassCastException.
            if (28 == variableId) {
                setPresenter((PreFlexViewModel) variable);
            }
            else {
                variableSet = false;
            }
              return variableSet;
      }

            public void setPresenter(PreFlexViewModel Presenter) {
                  this.presenter = Presenter;
            }

      @Override
      protected void executeBindings() {
          synchronized(this) {
              mDirtyFlags = 0;
          }
      }
}
