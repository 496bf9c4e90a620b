/*
 * Exposes a title text, a content LinearLayout and a ZigzagView, bound to one
 * OrderHistoryItemViewModel through an abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.ZigzagView;

import app.viewmodel.OrderHistoryItemViewModel;

public abstract class ZigzagBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final ZigzagView zigzag;

    /**
     * Named mViewModel, while the accessors are setViewModel and getViewModel; it defaults to
     * null.
     */
    @Bindable
    protected OrderHistoryItemViewModel mViewModel;

    /**
     * titleText comes first in the parameters although contentLayout is declared first among the
     * fields; the subclass must follow this order.
     */
    protected ZigzagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            CustomTextView titleText, LinearLayout contentLayout, ZigzagView zigzag
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.zigzag = zigzag;
    }

    public abstract void setViewModel(@Nullable OrderHistoryItemViewModel viewModel);

    @Nullable
    public OrderHistoryItemViewModel getViewModel() {
        return mViewModel;
    }
}
