/*
 * Abstract data binding base that exposes four views of a list screen: a confirm button, a
 * progress bar and two RecyclerViews. It has no view model slot, and its constructor only forwards
 * the framework arguments to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomButton;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final CustomButton buttonConfirm;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerList;
    public final RecyclerView recyclerDetails;

    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount, CustomButton buttonConfirm, ProgressBar progressBar, RecyclerView recyclerList, RecyclerView recyclerDetails) {
        super(bindingComponent, root, localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.recyclerDetails = recyclerDetails;
    }
}
