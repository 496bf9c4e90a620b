/*
 * Exposes a LinearLayout container and a RelativeLayout content view, with a
 * TransactionHistoryViewModel variable that has no setter or getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.dashboard.TransactionHistoryViewModel;

public abstract class LinearRelativeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final LinearLayout container;

    @Bindable
    protected TransactionHistoryViewModel viewModel;

    /**
     * container comes before content in the parameters, the reverse of the field order.
     */
    protected LinearRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout container, RelativeLayout content
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.content = content;
    }
}
