/*
 * Binds a navigation row to a NavigationItemViewModel: the action container forwards clicks to it,
 * the icon shows its iconRes and the label shows its titleRes. setNavigationItem sets bit 4.
 * Changes in the two registered ObservableInt fields set bit 1 (titleRes) and bit 2 (iconRes), and
 * invalidateAll sets bit 8. executeBindings uses masks 12, 13 and 14 to redo only the listener,
 * label or icon whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding2.ImageBindings;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.navigation.NavigationItemViewModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class NavItemBinding extends NavigationBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;


	// views
	private final CustomTextView mLabelText;
	private final CustomImageView mIconView;
	private final LinearLayout mActionContainer;

	private final LinearLayout mRootLayout;
	// listeners
	private NavigationClickListener mNavigationListener;
	private long mDirtyFlags = -1L;


	public NavItemBinding( DataBindingComponent bindingComponent, View root ) {
		// 4 bound views and no id-only views.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds ) );
	}


	private NavItemBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// 2 observable slots: slot 0 for titleRes and slot 1 for iconRes.
		super( bindingComponent, root, 2 );
		this.mRootLayout = ( LinearLayout ) bindings[0];
		this.mRootLayout.setTag( null );
		this.mActionContainer = ( LinearLayout ) bindings[1];
		this.mActionContainer.setTag( null );
		this.mIconView = ( CustomImageView ) bindings[2];
		this.mIconView.setTag( null );
		this.mLabelText = ( CustomTextView ) bindings[3];
		this.mLabelText.setTag( null );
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
			mDirtyFlags = 8;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		switch( localFieldId ) {
			case 0:
				// Slot 0 is registered to titleRes, so its bit 1 refreshes the label.
				return onChangeNavigationCount( ( ObservableInt ) object, fieldId );
			case 1:
				// Slot 1 is registered to iconRes, so its bit 2 refreshes the icon.
				return onChangeNavigationBadge( ( ObservableInt ) object, fieldId );
		}
		return false;
	}


	@Override
	public boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		if( 28 == variableId ) {
			setNavigationItem( ( NavigationItemViewModel ) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}


	public void setNavigationItem( NavigationItemViewModel Navigation ) {
		this.navigator = Navigation;
		synchronized( this ) {
			// Bit 4 is in masks 12, 13 and 14, so a new item rewires the click and re-reads both
			// resources.
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged( 28 );
		super.requestRebind();
	}


	private boolean onChangeNavigationCount( ObservableInt navigationCount, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeNavigationBadge( ObservableInt navigationBadge, int fieldId ) {
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}


	@Override
	protected void executeBindings() {
		ObservableInt viewModelNavigatorTitleRes = null;
		int viewModelNavigatorTitleResGet = 0;
		NavigationClickListener viewModelNavOnClickAndroidViewViewAndroidViewView = null;
		ObservableInt viewModelNavigatorIconRes = null;
		int viewModelNavigatorIconResGet = 0;
		long dirty;
		synchronized( this ) {
			// Reading and zeroing the flags together leaves any bit set during this pass for the
			// next one.
			dirty = mDirtyFlags;
			mDirtyFlags = 0;
		}
		NavigationItemViewModel viewModelNavigator = navigator;
		// 15 covers all four bits, so the lookups are skipped when nothing is dirty.
		if( ( dirty & 15 ) != 0 ) {
			if( ( dirty & 12 ) != 0 ) {
				// With no navigator, the listener local stays null and the container loses its
				// click handler.
				if( viewModelNavigator != null ) {
					if( mNavigationListener == null ) {
						mNavigationListener = new NavigationClickListener();
					}
					viewModelNavOnClickAndroidViewViewAndroidViewView = mNavigationListener.withNavigation( viewModelNavigator );
				}
			}
			if( ( ( dirty & 13 ) != 0 ) && ( viewModelNavigator != null ) ) {
				viewModelNavigatorTitleRes = viewModelNavigator.titleRes;
			}
			if( ( ( dirty & 13 ) != 0 ) ) {
				// Re-registering keeps the listener on the current item's field, or drops it when
				// the field is null.
				updateRegistration( 0, viewModelNavigatorTitleRes );
				// A missing item or field yields resource id 0. Example: dirty 1 (titleRes
				// changed) matches 13 but not 12 or 14, so only the label is reset.
				viewModelNavigatorTitleResGet = ( viewModelNavigatorTitleRes != null ) ? viewModelNavigatorTitleRes.get() : 0;
			}
			if( ( ( dirty & 14 ) != 0 ) && ( viewModelNavigator != null ) ) {
				viewModelNavigatorIconRes = viewModelNavigator.iconRes;
			}
			if( ( ( dirty & 14 ) != 0 ) ) {
				updateRegistration( 1, viewModelNavigatorIconRes );
				viewModelNavigatorIconResGet = ( viewModelNavigatorIconRes != null ) ? viewModelNavigatorIconRes.get() : 0;
			}
		}
		if( ( dirty & 12 ) != 0 ) {
			this.mActionContainer.setOnClickListener( viewModelNavOnClickAndroidViewViewAndroidViewView );
		}
		if( ( dirty & 14 ) != 0 ) {
			ImageBindings.setImageResourceOrClear( this.mIconView, viewModelNavigatorIconResGet );
		}
		if( ( dirty & 13 ) != 0 ) {
			this.mLabelText.setText( viewModelNavigatorTitleResGet );
		}
	}


	public static class NavigationClickListener implements View.OnClickListener {
		private NavigationItemViewModel mNavigation;


		public NavigationClickListener withNavigation( NavigationItemViewModel navigation ) {
			this.mNavigation = navigation;
			// Returning null for a null item lets the caller clear the click handler.
			return ( ( navigation == null ) ? null : this );
		}


		@Override
		public void onClick( View arg1 ) {
			this.mNavigation.onClick( arg1 );
		}
	}
}
