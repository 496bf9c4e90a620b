/*
 * Drives a status row from dirty bits: an image, a title text, and the root layout's background
 * and click handler. Bits 1, 2, 4, 8 and 16 come from the five observable slots, bit 32 from
 * setStatusItem and bit 64 from invalidateAll. executeBindings clears the bits under the lock and
 * runs each view update whose mask contains a set bit. Every mask includes bits 32 and 64, so a
 * new item or a full refresh redoes all updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.pricing.ImageViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class StatusBinding2 extends ImageBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;


	// views
	private final CustomTextView mTitleText;
	private final RelativeLayout mRootLayout;
	private long mDirtyFlags = -1L;


	public StatusBinding2( DataBindingComponent bindingComponent, View root ) {
		// 3 bound views: the root, the image and the title.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
	}


	private StatusBinding2( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
		super( bindingComponent, root, 5, ( CustomImageView ) bindings[1] );
		this.imageView.setTag( null );
		this.mRootLayout = ( RelativeLayout ) bindings[0];
		this.mRootLayout.setTag( null );
		this.mTitleText = ( CustomTextView ) bindings[2];
		this.mTitleText.setTag( null );
		setRootTag( root );
		invalidateAll();
	}


	@Override
	public boolean hasPendingBindings() {
		synchronized( this ) {
			if( mDirtyFlags != 0 ) {
				return true;
			}
		}
		return false;
	}


	@Override
	public void invalidateAll() {
		synchronized( this ) {
			// Bit 64 lies in every mask below, so the first pass resets the click handler,
			// background, text color, title text and image.
			mDirtyFlags = 64;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		switch( localFieldId ) {
			case 0:
				// Slot n sets bit 1 << n: slot 0 gives 1 and slot 4 gives 16 (0x10).
				return onChangeStatusIcon( ( ObservableField ) object, fieldId );
			case 1:
				return onChangeStatusTitle( ( ObservableField ) object, fieldId );
			case 2:
				return onChangeStatusSubtitle( ( ObservableField ) object, fieldId );
			case 3:
				return onChangeStatusColor( ( ObservableField ) object, fieldId );
			case 4:
				return onChangeStatusVisibility( ( ObservableField ) object, fieldId );
		}
		return false;
	}


	@Override
	public boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		if( 28 == variableId ) {
			setStatusItem((ImageViewModel) variable);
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
		notifyPropertyChanged( 28 );
		super.requestRebind();
	}


	private boolean onChangeStatusIcon( ObservableField statusItemStatusIcon, int fieldId ) {
		// Only BR._all marks the slot dirty; other field ids return false.
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeStatusTitle( ObservableField statusItemStatusTitle, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeStatusSubtitle( ObservableField statusItemStatusSubtitle, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeStatusColor( ObservableField statusItemStatusColor, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeStatusVisibility( ObservableField statusItemStatusVisibility, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 0x10;
			}
			return true;
		}
		return false;
	}


	@Override
	protected void executeBindings() {
		int backgroundRes;
		int textColorRes;
		long dirty;
		synchronized( this ) {
			dirty = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// no status item is held, so every observable and value bound here is null
		if( ( dirty & 0x7f ) != 0 ) {
			// 0x61 is bits 64, 32 and 1, so the background depends on slot 0; safeUnbox of a null
			// Integer yields 0.
			if( ( dirty & 0x61 ) != 0 ) {
				// Passing null to updateRegistration removes any listener held for that slot.
				updateRegistration( 0, (androidx.databinding.Observable) null);
				backgroundRes = ViewDataBinding.safeUnbox((Integer) null);
			} else {
				backgroundRes = 0;
			}
			// 0x6a is bits 64, 32, 8 and 2, so slots 1 and 3 are handled together and drive the
			// image load.
			if( ( dirty & 0x6a ) != 0 ) {
				updateRegistration( 1, (androidx.databinding.Observable) null);
				updateRegistration( 3, (androidx.databinding.Observable) null);
			}
			if( ( dirty & 0x64 ) != 0 ) {
				updateRegistration( 2, (androidx.databinding.Observable) null);
			}
			// 0x70 is bits 64, 32 and 16, so slot 4 drives the title's text color.
			if( ( dirty & 0x70 ) != 0 ) {
				updateRegistration( 4, (androidx.databinding.Observable) null);
				textColorRes = ViewDataBinding.safeUnbox((Integer) null);
			} else {
				textColorRes = 0;
			}
		} else {
			// When no bit is set, both resources default to 0 so the locals are assigned on every
			// path Java requires.
			textColorRes = 0;
			backgroundRes = 0;
		}
		if( ( dirty & 0x6a ) != 0 ) {
			ViewBindings.loadImage( this.imageView, null, null );
		}
		// 0x60 holds only the item and refresh bits, so the click handler changes only when one of
		// those is set.
		if( ( dirty & 0x60 ) != 0 ) {
			this.mRootLayout.setOnClickListener( null );
		}
		if( ( dirty & 0x61 ) != 0 ) {
			ViewBindings.setBackgroundRes( this.mRootLayout, backgroundRes );
		}
		if( ( dirty & 0x70 ) != 0 ) {
			ViewBindings.setTextColorResource( this.mTitleText, textColorRes );
		}
		// 0x64 ties the title text to slot 2 (bit 4).
		if( ( dirty & 0x64 ) != 0 ) {
			TextViewBindings.setTextIfChanged( this.mTitleText, null );
		}
	}
}
