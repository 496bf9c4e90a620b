/*
 * Holds final references to a summary layout's text views for amount, rate, fee, total and a note,
 * plus the container, top, bottom and details layouts, and reserves a SummaryModel field that no
 * accessor here reads or writes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.pricing.SummaryModel;

import com.evvato.amxremit.widgets.CustomTextView;

public abstract class SummaryBinding4 extends ViewDataBinding {

    protected SummaryModel viewModel;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CustomTextView amountText;
    @NonNull
    public final CustomTextView rateText;
    @NonNull
    public final CustomTextView feeText;
    @NonNull
    public final CustomTextView totalText;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final CustomTextView noteText;
    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Five of the nine view arguments are CustomTextViews and three are RelativeLayouts, so
     * swapping same-typed arguments would compile yet point fields such as feeText and totalText
     * at each other's views.
     */
    protected SummaryBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, CustomTextView amountText, CustomTextView rateText,
        CustomTextView feeText, CustomTextView totalText,
        RelativeLayout topLayout, RelativeLayout bottomLayout,
        CustomTextView noteText, LinearLayout detailsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.amountText = amountText;
        this.rateText = rateText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.noteText = noteText;
        this.detailsLayout = detailsLayout;
    }

}
