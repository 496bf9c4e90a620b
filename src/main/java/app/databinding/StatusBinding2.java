package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.j_2;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.pricing.ImageViewModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Status row binding that keeps no item, so every pass binds nulls and clears the image, click,
 * background, color and text.
 */
public class StatusBinding2 extends ImageBinding2 {

	private static final ViewDataBinding.i_2 sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;


	// views
	private final CustomTextView mTitleText;
	private final RelativeLayout mRootLayout;
	/**
	 * Bits 0 to 4 are the five observable slots, bit 5 the item, bit 6 the full rebind; 0x7f
	 * covers all seven.
	 */
	private long mDirtyFlags = -1L;


	public StatusBinding2( f_2 bindingComponent, View root ) {
		this( bindingComponent, root, ViewDataBinding.O( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
	}


	private StatusBinding2( f_2 bindingComponent, View root, Object[] bindings ) {
		super( bindingComponent, root, 5, ( CustomImageView ) bindings[1] );
		this.imageView.setTag( null );
		this.mRootLayout = ( RelativeLayout ) bindings[0];
		this.mRootLayout.setTag( null );
		this.mTitleText = ( CustomTextView ) bindings[2];
		this.mTitleText.setTag( null );
		a0( root );
		L();
	}


	@Override
	public boolean J() {
		synchronized( this ) {
			if( mDirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}


	@Override
	public void L() {
		synchronized( this ) {
			mDirtyFlags = 64;
		}
		U();
	}


	@Override
	protected boolean P( int localFieldId, Object object, int fieldId ) {
		switch( localFieldId ) {
			case 0:
				return onChangeStatusIcon( ( j_2 ) object, fieldId );
			case 1:
				return onChangeStatusTitle( ( j_2 ) object, fieldId );
			case 2:
				return onChangeStatusSubtitle( ( j_2 ) object, fieldId );
			case 3:
				return onChangeStatusColor( ( j_2 ) object, fieldId );
			case 4:
				return onChangeStatusVisibility( ( j_2 ) object, fieldId );
		}
		return false;
	}


	@Override
	public boolean b0( int variableId, Object variable ) {
		boolean variableSet = true;
		if( 28 == variableId ) {
			// The value is only passed to that call and then discarded; setStatusItem always gets
			// null.
			android.support.v4.media.session.b_2.a( variable );
			setStatusItem( null );
		} else {
			variableSet = false;
		}
		return variableSet;
	}


	// the item itself is not kept; only a rebind is requested
	public void setStatusItem( ImageViewModel StatusItem ) {
		synchronized( this ) {
			mDirtyFlags |= 32;
		}
		d( 28 );
		super.U();
	}


	private boolean onChangeStatusIcon( j_2 statusItemStatusIcon, int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeStatusTitle( j_2 statusItemStatusTitle, int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeStatusSubtitle( j_2 statusItemStatusSubtitle, int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeStatusColor( j_2 statusItemStatusColor, int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeStatusVisibility( j_2 statusItemStatusVisibility, int fieldId ) {
		if( fieldId == 0 ) {
			synchronized( this ) {
				mDirtyFlags |= 0x10;
			}
			return true;
		}
		return false;
	}


	@Override
	protected void u() {
		int backgroundRes;
		int textColorRes;
		long dirty;
		synchronized( this ) {
			dirty = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// no status item is held, so every observable and value bound here is null
		if( ( dirty & 0x7f ) != 0 ) {
			// Mask 0x61 is bit 0 with bits 5 and 6; the null value yields background resource 0.
			if( ( dirty & 0x61 ) != 0 ) {
				d0( 0, null );
				backgroundRes = ViewDataBinding.X( null );
			} else {
				backgroundRes = 0;
			}
			// Mask 0x6a is bits 1 and 3 with 5 and 6, unregistering slots 1 and 3 and clearing the
			// image together.
			if( ( dirty & 0x6a ) != 0 ) {
				d0( 1, null );
				d0( 3, null );
			}
			if( ( dirty & 0x64 ) != 0 ) {
				d0( 2, null );
			}
			if( ( dirty & 0x70 ) != 0 ) {
				d0( 4, null );
				textColorRes = ViewDataBinding.X( null );
			} else {
				textColorRes = 0;
			}
		} else {
			textColorRes = 0;
			backgroundRes = 0;
		}
		if( ( dirty & 0x6a ) != 0 ) {
			ViewBindings.loadImage( this.imageView, null, null );
		}
		if( ( dirty & 0x60 ) != 0 ) {
			this.mRootLayout.setOnClickListener( null );
		}
		if( ( dirty & 0x61 ) != 0 ) {
			ViewBindings.setBackgroundRes( this.mRootLayout, backgroundRes );
		}
		if( ( dirty & 0x70 ) != 0 ) {
			ViewBindings.setTextColorResource( this.mTitleText, textColorRes );
		}
		if( ( dirty & 0x64 ) != 0 ) {
			// Runs after the color so that when both masks match the text is cleared with the new
			// color already set.
			TextViewBindings.setTextIfChanged( this.mTitleText, null );
		}
	}
}
