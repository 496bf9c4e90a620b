/*
 * Shows either a content layout or a bottom container, depending on the empty-state flag of a
 * BeneficiaryViewModel. setViewModel sets bit 2 and a change of the registered flag sets bit 1.
 * executeBindings re-reads the flag whenever any of bits 1, 2 or 4 is set. The bottom container
 * gets the flag's value and the content layout gets its negation, so the two receive opposite
 * values on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindings;
import beneficiary.ui.BeneficiaryViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ErrorStateBinding extends RecyclerListBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.image_info, 3 );
		sViewsWithIds.put( R.id.text_view_account_number, 4 );
		sViewsWithIds.put( R.id.recyclerView, 5 );
		sViewsWithIds.put( R.id.error_text, 6 );
		sViewsWithIds.put( R.id.button_go_back, 7 );
	}


	// views
	private final LinearLayout mBottomContainer;

	private final RelativeLayout mRootLayout;
	private long mDirtyFlags = -1L;


	public ErrorStateBinding( DataBindingComponent bindingComponent, View root ) {
		// 8 views: index 0 is the root, 1 (content layout) and 2 (bottom container) carry
		// bindings, and 3 to 7 come from sViewsWithIds.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 8, sIncludes, sViewsWithIds ) );
	}


	private ErrorStateBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// 1 is the single observable slot, used for the empty-state field.
		super( bindingComponent, root, 1, ( CustomButton ) bindings[7], ( CustomTextView ) bindings[6], ( ImageView ) bindings[3], ( RelativeLayout ) bindings[1], ( RecyclerView ) bindings[5], ( CustomTextView ) bindings[4] );

		// bind view
		this.contentLayout.setTag( null );
		this.mRootLayout = ( RelativeLayout ) bindings[0];
		this.mRootLayout.setTag( null );
		this.mBottomContainer = ( LinearLayout ) bindings[2];
		this.mBottomContainer.setTag( null );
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
			// 4 is the full-rebind bit; together with bits 0 and 1 it falls inside the mask 7
			// checked in executeBindings().
			this.mDirtyFlags = 4;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		switch( localFieldId ) {
			case 0:
				// Slot 0 is the empty-state field registered in executeBindings.
				return onChangeViewModelState( ( ObservableField ) object, fieldId );
		}
		return false;
	}


	@Override
	public boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		if( 28 == variableId ) {
			setViewModel( ( BeneficiaryViewModel ) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}


	@Override
	public void setViewModel( BeneficiaryViewModel Model ) {
		this.viewModel = Model;
		synchronized( this ) {
			// Bit 2 makes the next pass call getEmptyState on the new model.
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged( 28 );
		super.requestRebind();
	}


	private boolean onChangeViewModelState( ObservableField viewModelState, int fieldId ) {
		// Only BR._all marks the flag dirty; other field ids return false.
		if( fieldId == BR._all ) {
			synchronized( this ) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}


	@Override
	protected void executeBindings() {
		boolean viewModelStateJavaLangObjectNull = false;
		boolean viewModelStateEmptyState = false;
		boolean viewModelStateNotBooleanTrue = false;
		long dirty = 0;
		synchronized( this ) {
			dirty = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		BeneficiaryViewModel viewModel = this.viewModel;
		if( ( dirty & 7 ) != 0 ) {
			ObservableField viewModelState = null;
			Boolean viewModelStateGet = null;
			if( viewModel != null ) {
				viewModelState = viewModel.getEmptyState();
			}
			// Re-registering slot 0 follows the current field, or drops the listener when there is
			// no model or no field.
			updateRegistration( 0, viewModelState );
			viewModelStateJavaLangObjectNull = ( viewModelState != null );
			if( viewModelStateJavaLangObjectNull ) {
				viewModelStateGet = ( ( Boolean ) viewModelState.get() );
			}
			// safeUnbox turns a null Boolean into false, so with no model or no value the content
			// layout gets true and the bottom container false; a state of true gives the reverse.
			viewModelStateEmptyState = ViewDataBinding.safeUnbox( viewModelStateGet );
			viewModelStateNotBooleanTrue = ViewDataBinding.safeUnbox( ( !viewModelStateEmptyState ) );
		}
		if( ( dirty & 7 ) != 0 ) {
			ViewBindings.setVisibleOrGone( this.contentLayout, viewModelStateNotBooleanTrue );
			ViewBindings.setVisibleOrGone( this.mBottomContainer, viewModelStateEmptyState );
		}
	}
}
