/*
 * Binds a row that shows a position-based title and a subtitle taken from a BeneficiaryGroup. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and rewrites only the text whose inputs changed. Bit 1 marks the
 * position, bit 2 the group and bit 4 a full refresh. No observable is registered, so edits inside
 * the group show up only after setViewModel runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import app.beneficiary.BeneficiaryGroup;

public class AlreVikBinding extends AlreVikParentItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.parent_item_date_title, 3 );
		sViewsWithIds.put( R.id.child_items, 4 );
		sViewsWithIds.put( R.id.button_proceed, 5 );
	}


	// views
	private final LinearLayout mRootLayout;
	/**
	 * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to the
	 * full-refresh bit 4.
	 */
	private long mDirtyFlags = -1L;


	public AlreVikBinding( DataBindingComponent bindingComponent, View root ) {
		// mapBindings collects 6 views: index 0 is the root, 1 and 2 are the bound text views, and
		// 3 to 5 come from sViewsWithIds.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds ) );
	}


	private AlreVikBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// The 0 is the number of observable slots this binding can register, which matches
		// onFieldChange returning false.
		super( bindingComponent, root, 0, ( CustomButton ) bindings[5], ( RecyclerView ) bindings[4], ( CustomTextView ) bindings[1], ( CustomTextView ) bindings[2], ( CustomTextView ) bindings[3] );

		this.mRootLayout = ( LinearLayout ) bindings[0];
		this.mRootLayout.setTag( null );
		this.titleText.setTag( null );
		this.subtitleText.setTag( null );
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
			this.mDirtyFlags = 4;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		return false;
	}


	@Override
	public boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		if( 20 == variableId ) {
			// Variable ids 20 and 19 differ from the 28 used by the other bindings here; both are
			// stored without change handling since onFieldChange() tracks nothing.
			setItemPosition( ( java.lang.Integer ) variable );
		} else if( 19 == variableId ) {
			setViewModel( ( BeneficiaryGroup ) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}


	@Override
	public void setViewModel( BeneficiaryGroup Model ) {
		this.viewModel = Model;
		synchronized( this ) {
			// Bit 2 falls only in mask 6, so a new group recomputes just the subtitle; bit 1 in
			// setItemPosition falls only in mask 5, the title.
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged( 19 );
		super.requestRebind();
	}


	@Override
	public void setItemPosition( java.lang.Integer ItemPosition ) {
		this.itemPosition = ItemPosition;
		synchronized( this ) {
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged( 20 );
		super.requestRebind();
	}


	@Override
	protected void executeBindings() {
		long dirty = 0;
		synchronized( this ) {
			// Reading and zeroing the flags in one locked step means a setter that runs during
			// this pass leaves its bit for the next pass.
			dirty = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		java.lang.Integer ItemPosition = this.itemPosition;
		BeneficiaryGroup ViewModel = this.viewModel;
		String javaLangStringOfSubtitleText = null;
		java.lang.String ItemPositionToString = null;
		String viewModelGetTitle = null;
		java.lang.String titleTextResourcesGetStringRStringAlreVikSpaceItemPositionToString = null;
		java.lang.String titleTextResourcesGetStringRStringAlreVikSpace = null;
		if( ( dirty & 5 ) != 0 ) {
			ItemPositionToString = ItemPosition != null ? ItemPosition.toString() : null;
			// Example: position 3 gives the repeat_cart_space string followed by "3"; the string
			// is read from the title view's resources on each pass.
			titleTextResourcesGetStringRStringAlreVikSpace = this.titleText.getResources().getString( R.string.repeat_cart_space );
			titleTextResourcesGetStringRStringAlreVikSpaceItemPositionToString = titleTextResourcesGetStringRStringAlreVikSpace + ItemPositionToString;
		}
		if( ( dirty & 6 ) != 0 ) {
			if( ViewModel != null ) {
				viewModelGetTitle = ViewModel.getTitle();
			}
			// A null group or a null title leaves the subtitle value null.
			if( viewModelGetTitle != null ) {
				javaLangStringOfSubtitleText = viewModelGetTitle;
			}
		}
		if( ( dirty & 5 ) != 0 ) {
			TextViewBindings.setTextIfChanged( this.titleText, titleTextResourcesGetStringRStringAlreVikSpaceItemPositionToString );
		}
		if( ( dirty & 6 ) != 0 ) {
			TextViewBindings.setTextIfChanged( this.subtitleText, javaLangStringOfSubtitleText );
		}
	}
}
