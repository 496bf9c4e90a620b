/*
 * Abstract layout binding that exposes one button view and a protected AccountLockViewModel field
 * that subclasses fill; no setter or getter is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.common.AccountLockViewModel;

import com.evvato.amxremit.widgets.CustomButton;

public abstract class ActionBinding extends ViewDataBinding {
	
	public final CustomButton actionButton;
	

    protected AccountLockViewModel viewModel;
	protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount
		, CustomButton actionButton
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
	}

}
