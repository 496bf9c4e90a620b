/*
 * Binds a root linear layout and a recycler view to a NavigationMenu model. The views are fixed at
 * construction, and an implementation of setViewModel stores the model in navigationModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.navigation.NavigationMenu;

public abstract class NavigationListBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;

	public final RecyclerView recyclerView;

	protected NavigationMenu navigationModel;

	protected NavigationListBinding(Object _bindingComponent, View _root,
			int _localFieldCount, LinearLayout rootLayout,
			RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
	}

	public abstract void setViewModel(NavigationMenu viewModel);

	@Nullable
	public NavigationMenu getViewModel() {
	    // Reads navigationModel, so it returns null until setViewModel has stored something there.
	    return navigationModel;
	}
}
