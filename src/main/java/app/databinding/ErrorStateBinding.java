package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.j_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindings;
import beneficiary.ui.BeneficiaryViewModel;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds the empty-state observable of a BeneficiaryViewModel to show either the content layout or
 * the bottom container, never both.
 */
public class ErrorStateBinding extends RecyclerListBinding2 {

	private static final ViewDataBinding.i_2 sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.ViewIds.image_info, 3 );
		sViewsWithIds.put( R.ViewIds.text_view_account_number, 4 );
		sViewsWithIds.put( R.ViewIds.recyclerView, 5 );
		sViewsWithIds.put( R.ViewIds.error_text, 6 );
		sViewsWithIds.put( R.ViewIds.button_go_back, 7 );
	}


	// views
	private final LinearLayout mBottomContainer;

	private final RelativeLayout mRootLayout;
	/**
	 * Bit 0 is the empty-state observable, bit 1 the view model, bit 2 the full rebind; starting
	 * at -1 marks everything dirty.
	 */
	private long mDirtyFlags = -1L;


	public ErrorStateBinding( f_2 bindingComponent, View root ) {
		// Eight slots: index 0 root, 1 and 2 untagged layout views, 3 to 7 the views listed in
		// sViewsWithIds.
		this( bindingComponent, root, ViewDataBinding.O( bindingComponent, root, 8, sIncludes, sViewsWithIds ) );
	}


	private ErrorStateBinding( f_2 bindingComponent, View root, Object[] bindings ) {
		super( bindingComponent, root, 1, ( CustomButton ) bindings[7], ( CustomTextView ) bindings[6], ( ImageView ) bindings[3], ( RelativeLayout ) bindings[1], ( RecyclerView ) bindings[5], ( CustomTextView ) bindings[4] );

		// bind view
		this.contentLayout.setTag( null );
		this.mRootLayout = ( RelativeLayout ) bindings[0];
		this.mRootLayout.setTag( null );
		this.mBottomContainer = ( LinearLayout ) bindings[2];
		this.mBottomContainer.setTag( null );
		a0( root );
		L();
	}


	@Override
	public boolean J() {
		synchronized( this ) {
			if( this.mDirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}


	@Override
	public void L() {
		synchronized( this ) {
			// 4 is the full-rebind bit; together with bits 0 and 1 it falls inside the mask 7
			// checked in u().
			this.mDirtyFlags = 4;
		}
		U();
	}


	@Override
	protected boolean P( int localFieldId, Object object, int fieldId ) {
		switch( localFieldId ) {
			case 0:
				return onChangeViewModelState( ( j_2 ) object, fieldId );
		}
		return false;
	}


	@Override
	public boolean b0( int variableId, Object variable ) {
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
			this.mDirtyFlags |= 2;
		}
		d( 28 );
		super.U();
	}


	private boolean onChangeViewModelState( j_2 viewModelState, int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				// Only field id 0, the whole value, dirties the empty-state bit; other field ids
				// are ignored.
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}


	@Override
	protected void u() {
		boolean viewModelStateJavaLangObjectNull = false;
		boolean viewModelStateEmptyState = false;
		boolean viewModelStateNotBooleanTrue = false;
		long dirty = 0;
		synchronized( this ) {
			dirty = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		BeneficiaryViewModel viewModel = this.viewModel;
		// Any of the three bits recomputes visibility, so a new view model, a new state value or a
		// full rebind all refresh both views.
		if( ( dirty & 7 ) != 0 ) {
			j_2 viewModelState = null;
			Boolean viewModelStateGet = null;
			if( viewModel != null ) {
				viewModelState = viewModel.getEmptyState();
			}
			// Re-registers slot 0 on each pass so that a replaced observable stops notifying and
			// the new one starts; passing null unregisters.
			d0( 0, viewModelState );
			viewModelStateJavaLangObjectNull = ( viewModelState != null );
			if( viewModelStateJavaLangObjectNull ) {
				viewModelStateGet = ( ( Boolean ) viewModelState.f() );
			}
			// A null view model, null observable or null value all resolve to false, so content
			// shows and the bottom container is gone.
			viewModelStateEmptyState = ViewDataBinding.Y( viewModelStateGet );
			viewModelStateNotBooleanTrue = ViewDataBinding.Y( ( !viewModelStateEmptyState ) );
		}
		if( ( dirty & 7 ) != 0 ) {
			ViewBindings.setVisibleOrGone( this.contentLayout, viewModelStateNotBooleanTrue );
			ViewBindings.setVisibleOrGone( this.mBottomContainer, viewModelStateEmptyState );
		}
	}
}
