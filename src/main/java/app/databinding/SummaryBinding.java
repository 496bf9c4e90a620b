/*
 * Abstract data binding for a summary layout with title, subtitle, value and amount text views and
 * top and bottom linear layouts. It is bound to a TransactionHistoryViewModel, which a subclass
 * stores through setViewModel and getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.transactions.TransactionHistoryViewModel;

public abstract class SummaryBinding extends ViewDataBinding {

    public final CustomTextView amountText;
    public final LinearLayout bottomLayout;
    protected TransactionHistoryViewModel viewModel;
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;
    public final LinearLayout topLayout;
    public final CustomTextView valueText;


    /**
     * All four text parameters share the type CustomTextView, and both layouts share LinearLayout.
     * The argument order the subclass uses is therefore the only thing that decides which view
     * becomes titleText, subtitleText, valueText, amountText, topLayout and bottomLayout.
     */
    protected SummaryBinding(Object bindingComponent,
                             View root,
                             int localFieldCount,
                             CustomTextView titleText,
                             CustomTextView subtitleText,
                             CustomTextView valueText,
                             CustomTextView amountText,
                             LinearLayout topLayout,
                             LinearLayout bottomLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setViewModel(@Nullable TransactionHistoryViewModel model);

    @Nullable
    public TransactionHistoryViewModel getViewModel() {
        return viewModel;
    }
}
