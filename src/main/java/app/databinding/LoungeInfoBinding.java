/*
 * Attaches a lounge layout of 17 views to its base binding without binding any data. mapBindings
 * locates the root and 16 id-marked views, and the constructor hands those views to the base
 * class. With no variables and no observables, executeBindings has nothing to write and only
 * clears the dirty flags. hasPendingBindings is true after invalidateAll until the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class LoungeInfoBinding extends LoungeItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.dept_lounge, 1 );
		sViewsWithIds.put( R.id.dept_lounge1, 2 );
		sViewsWithIds.put( R.id.name1, 3 );
		sViewsWithIds.put( R.id.deptlin, 4 );
		sViewsWithIds.put( R.id.dept_loungName, 5 );
		sViewsWithIds.put( R.id.dept_terminal, 6 );
		sViewsWithIds.put( R.id.dept_airportname, 7 );
		sViewsWithIds.put( R.id.dept_location, 8 );
		sViewsWithIds.put( R.id.arriaval_lounge, 9 );
		sViewsWithIds.put( R.id.arriaval_lounge1, 10 );
		sViewsWithIds.put( R.id.name, 11 );
		sViewsWithIds.put( R.id.arri_lin, 12 );
		sViewsWithIds.put( R.id.arr_loungName, 13 );
		sViewsWithIds.put( R.id.arr_terminal, 14 );
		sViewsWithIds.put( R.id.arr_airportname, 15 );
		sViewsWithIds.put( R.id.arr_location, 16 );
	}


	// views

	private final LinearLayout mRootLayout;
	/**
	 * With one dirty bit the only work is the initial pass; -1 keeps hasPendingBindings() true until executeBindings() runs once.
	 */
	private long mDirtyFlags = -1L;


	public LoungeInfoBinding( DataBindingComponent bindingComponent, View root ) {
		// 17 is the root at index 0 plus the 16 ids mapped to indices 1 to 16 above.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 17, sIncludes, sViewsWithIds ) );
	}


	private LoungeInfoBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// The base constructor takes the views in its own parameter order, not index order, so
		// each cast must match the view found at that index or a ClassCastException follows; the 0
		// means no observable slots.
		super( bindingComponent, root, 0, ( CustomTextView ) bindings[15], ( CustomTextView ) bindings[16], ( CustomTextView ) bindings[13], ( CustomTextView ) bindings[14], ( LinearLayout ) bindings[12], ( CardView ) bindings[9], ( RelativeLayout ) bindings[10], ( CustomTextView ) bindings[7], ( CustomTextView ) bindings[8], ( CustomTextView ) bindings[5], ( CardView ) bindings[1], ( RelativeLayout ) bindings[2], ( CustomTextView ) bindings[6], ( LinearLayout ) bindings[4], ( CustomImageView ) bindings[11], ( CustomImageView ) bindings[3] );

		// bind views
		this.mRootLayout = ( LinearLayout ) bindings[0];
		this.mRootLayout.setTag( null );
		setRootTag( root );
		invalidateAll();
	}


	@Override
	public boolean hasPendingBindings() {
		synchronized( this ) {
			if( this.mDirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}


	@Override
	public void invalidateAll() {
		synchronized( this ) {
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		// No observable slots exist, so no field change is handled.
		return false;
	}


	@Override
	public boolean setVariable( int variableId, Object variable ) {
		// Returns true for any id and keeps nothing, as the layout has no variables.
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	protected void executeBindings() {
		synchronized( this ) {
			// Clearing the flags under the lock is the whole pass, and it makes hasPendingBindings
			// return false afterwards.
			this.mDirtyFlags = 0L;
		}
	}
}
