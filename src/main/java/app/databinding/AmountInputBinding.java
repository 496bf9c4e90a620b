/*
 * Binds an input dialog layout to a CountryCodeDialog. An icon and a button forward clicks to the
 * dialog, one edit text shows its countryCodeText, and another shows its phoneNumber and writes
 * back to it. setViewModel and the two observable callbacks mark dirty bits and request a rebind.
 * executeBindings clears the bits, re-reads the fields, re-registers the observables and updates
 * only the affected views. Bit 1 is the phoneNumber slot, bit 2 countryCodeText, bit 4 the dialog
 * and bit 8 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.binding.TextViewBindings;
import app.kyc.dialogs.CountryCodeDialog;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;

public class AmountInputBinding extends DetailItemBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;


	// views
	private final CustomImageView mIconView;
	private final CustomEdittext mAmountEdit;
	private final CustomEdittext mRemarksEdit;
	private final CustomButton mSubmitButton;
	private final RelativeLayout mRootLayout;
	// listeners
	private CancelClickListener mCancelListener;
	private ProceedClickListener mProceedListener;
	// Inverse Binding Event Handlers
	private InverseBindingListener mRemarksCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse binding: the remarks text is stored in viewModel.phoneNumber, and nothing is
			// written when the dialog or the field is null. A changed value then comes back
			// through registered slot 0 as bit 1.
			String Text = TextViewBindings.getTextString( mRemarksEdit );
			boolean viewModelJavaLangObjectNull = false;
			ObservableField viewModelPhoneNumber = null;
			CountryCodeDialog viewModel = AmountInputBinding.this.viewModel;
			viewModelJavaLangObjectNull = ( viewModel != null );
			if( viewModelJavaLangObjectNull ) {
				viewModelPhoneNumber = viewModel.phoneNumber;
			}

			if( viewModelJavaLangObjectNull ) {
				if( viewModelPhoneNumber != null ) {
					// viewModel.phoneNumber.set(Text)
					viewModelPhoneNumber.set( Text );
				}
			}
		}
	};
	private long mDirtyFlags = -1;


	public AmountInputBinding( DataBindingComponent bindingComponent, View root ) {
		// All 5 views carry binding expressions, so no id map is needed.
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds ) );
	}


	private AmountInputBinding( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
		// 2 is the number of observable slots: slot 0 for phoneNumber and slot 1 for
		// countryCodeText, matching the updateRegistration calls.
		super( bindingComponent, root, 2 );
		this.mRootLayout = ( RelativeLayout ) bindings[0];
		this.mRootLayout.setTag( null );
		this.mIconView = ( CustomImageView ) bindings[1];
		this.mIconView.setTag( null );
		this.mAmountEdit = ( CustomEdittext ) bindings[2];
		this.mAmountEdit.setTag( null );
		this.mRemarksEdit = ( CustomEdittext ) bindings[3];
		this.mRemarksEdit.setTag( null );
		this.mSubmitButton = ( CustomButton ) bindings[4];
		this.mSubmitButton.setTag( null );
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
			// Bit 8 lies in every mask used by executeBindings, so a full refresh also reinstalls
			// the text watcher, which depends on bit 8 alone.
			mDirtyFlags = 8;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
		switch( localFieldId ) {
			case 0:
				// Slot 0 is registered to phoneNumber, so its bit 1 makes the remarks edit
				// refresh.
				return onChangeViewModelAmount( ( ObservableField ) object, fieldId );
			case 1:
				// Slot 1 is registered to countryCodeText, so bit 2 refreshes the amount edit.
				return onChangeViewModelRemarks( ( ObservableField ) object, fieldId );
		}
		return false;
	}


	@Override
	public boolean setVariable( int variableId, Object variable ) {
		boolean variableSet = true;
		// Any other id returns false, so the caller sees that the variable was not taken.
		if( 28 == variableId ) {
			setViewModel( ( CountryCodeDialog ) variable );
		} else {
			variableSet = false;
		}
		return variableSet;
	}


	@Override
	public void setViewModel( CountryCodeDialog Model ) {
		this.viewModel = Model;
		synchronized( this ) {
			// Bit 4 is in masks 0xc, 0xd and 0xe, so a new dialog rewires both click listeners and
			// re-reads both fields.
			mDirtyFlags |= 4;
		}
		notifyPropertyChanged( 28 );
		super.requestRebind();
	}


	private boolean onChangeViewModelAmount( ObservableField viewModelAmount, int fieldId ) {
		// Only a whole-object change (BR._all) marks the bit; any other field id is ignored and
		// returns false.
		if( fieldId == BR._all ) {
			synchronized( this ) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}


	private boolean onChangeViewModelRemarks( ObservableField viewModelPhoneNumber, int fieldId ) {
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
		boolean viewModelPhoneNumberJavaLangObjectNull = false;
		ObservableField viewModelAmount = null;
		java.lang.String viewModelAmountGet = null;
		CancelClickListener viewModelCancelViewModelOnCloseClickedAndroidViewViewAndroidViewView = null;
		java.lang.String viewModelRemarksGet = null;
		CountryCodeDialog viewModel = this.viewModel;
		ProceedClickListener viewModelSubmitViewModelOnSubmitClickedAndroidViewViewAndroidViewView = null;
		ObservableField viewModelPhoneNumber = null;
		long dirty;
		synchronized( this ) {
			dirty = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// 0xf covers all four bits and guards every lookup below.
		if( ( dirty & 0xf ) != 0 ) {
			if( ( dirty & 0xd ) != 0 ) {
				if( viewModel != null ) {
					viewModelPhoneNumber = viewModel.phoneNumber;
				}
				// Re-registering slot 0 moves the listener to the current dialog's field, or drops
				// it when that field is null.
				updateRegistration( 0, viewModelPhoneNumber );
				viewModelPhoneNumberJavaLangObjectNull = ( viewModelPhoneNumber != null );
				if( viewModelPhoneNumberJavaLangObjectNull ) {
					viewModelRemarksGet = ( ( String ) viewModelPhoneNumber.get() );
				}
			}

			// With no dialog, both listener locals stay null and the views below lose their click
			// handlers.
			if( ( ( dirty & 0xc ) != 0 ) && ( viewModel != null ) ) {
				// The listener objects are created once and re-pointed at each new dialog.
				if( mProceedListener == null ) {
					mProceedListener = new ProceedClickListener();
				}
				viewModelSubmitViewModelOnSubmitClickedAndroidViewViewAndroidViewView = mProceedListener.withViewModel( viewModel );

				if( mCancelListener == null ) {
					mCancelListener = new CancelClickListener();
				}
				viewModelCancelViewModelOnCloseClickedAndroidViewViewAndroidViewView = mCancelListener.withViewModel( viewModel );
			}
			if( ( dirty & 0xe ) != 0 ) {
				if( viewModel != null ) {
					viewModelAmount = viewModel.countryCodeText;
				}
				updateRegistration( 1, viewModelAmount );
				if( viewModelAmount != null ) {
					viewModelAmountGet = ( ( String ) viewModelAmount.get() );
				}
			}
		}
		if( ( dirty & 0xc ) != 0 ) {
			this.mIconView.setOnClickListener( viewModelCancelViewModelOnCloseClickedAndroidViewViewAndroidViewView );
			this.mSubmitButton.setOnClickListener( viewModelSubmitViewModelOnSubmitClickedAndroidViewViewAndroidViewView );
		}
		if( ( dirty & 0xe ) != 0 ) {
			TextViewBindings.setTextIfChanged( this.mAmountEdit, viewModelAmountGet );
		}
		if( ( dirty & 0xd ) != 0 ) {
			TextViewBindings.setTextIfChanged( this.mRemarksEdit, viewModelRemarksGet );
		}
		// Example: the first pass has dirty 8, so the watcher is installed; a later pass with only
		// bit 4 from setViewModel skips it.
		if( ( dirty & 8 ) != 0 ) {
			TextViewBindings.setTextWatcher( this.mRemarksEdit, null, null, null, mRemarksCallback );
		}
	}


	public static class CancelClickListener implements View.OnClickListener {
		private CountryCodeDialog mViewModel;


		public CancelClickListener withViewModel( CountryCodeDialog viewModel ) {
			this.mViewModel = viewModel;
			// Returning null for a null dialog lets the caller clear the view's click handler.
			return ( ( viewModel == null ) ? null : this );
		}


		@Override
		public void onClick( View arg1 ) {
			this.mViewModel.onCloseClicked( arg1 );
		}
	}


	public static class ProceedClickListener implements View.OnClickListener {
		private CountryCodeDialog mViewModel;


		public ProceedClickListener withViewModel( CountryCodeDialog viewModel ) {
			this.mViewModel = viewModel;
			return ( ( viewModel == null ) ? null : this );
		}


		@Override
		public void onClick( View arg1 ) {
			this.mViewModel.onSubmitClicked( arg1 );
		}
	}
}
