/*
 * Holds the views of a dashboard search layout as final fields that code can reach directly: two
 * text inputs, a title and a list. It also holds a DashboardViewModel that getModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.dashboard.DashboardViewModel;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Abstract binding for the dashboard search layout; the mModel is set only through setModel, which
 * subclasses implement.
 */
public abstract class DashboardSearchBinding extends ViewDataBinding {
    public final CustomEdittext firstInput;
    public final CustomEdittext secondInput;

    protected DashboardViewModel mModel;
    public final RecyclerView list;
    public final CustomTextView title;

    protected DashboardSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomEdittext pinInput, CustomEdittext secondInput, CustomTextView title, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        // The pinInput argument becomes firstInput.
        this.firstInput = pinInput;
        this.secondInput = secondInput;
        this.title = title;
        this.list = list;
    }

    public abstract void setModel(DashboardViewModel mModel);

    @Nullable
    public DashboardViewModel getModel() {
        // Null until a subclass's setModel stores a model.
        return mModel;
    }
}
