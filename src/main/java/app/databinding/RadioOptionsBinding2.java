/*
 * Exposes three radio buttons, three TextView labels, an icon and the LinearLayout holding them,
 * bound to one CommunicationChannelViewModel through an abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

import app.common.CommunicationChannelViewModel;

public abstract class RadioOptionsBinding2 extends ViewDataBinding {
    /**
     * The three RadioButton fields are independent here; nothing in this class groups them, so any
     * one-at-a-time checking depends on the layout or on code elsewhere.
     */
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final CustomImageView icon;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    @Bindable
    protected CommunicationChannelViewModel viewModel;

    /**
     * Parameters interleave radios, the icon, the layout and the labels; same-typed arguments can
     * be swapped without a compile error, so the subclass must keep this order.
     */
    protected RadioOptionsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   RadioButton firstRadio, CustomImageView icon,
                                   RadioButton secondRadio, LinearLayout layout,
                                   TextView labelOne, TextView labelTwo, TextView labelThree,
                                   RadioButton thirdRadio
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstRadio = firstRadio;
        this.icon = icon;
        this.secondRadio = secondRadio;
        this.layout = layout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.thirdRadio = thirdRadio;
    }

    public abstract void setViewModel(@Nullable CommunicationChannelViewModel viewModel);

    @Nullable
    public CommunicationChannelViewModel getViewModel() {
        return viewModel;
    }
}
