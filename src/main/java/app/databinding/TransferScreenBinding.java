/*
 * Abstract data binding for a transfer screen with a title text and three label/value rows, tied
 * to a TransactionViewModel. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each view. The third row's label and value texts are passed
 * before their row layout, matching the constructor's argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.remittance.transaction.TransactionViewModel;

public abstract class TransferScreenBinding extends ViewDataBinding {

    public final CustomTextView titleText;
    public final LinearLayout row1Layout;
    public final CustomTextView labelText1;
    public final CustomTextView valueText1;
    public final LinearLayout row2Layout;
    public final CustomTextView labelText2;
    public final CustomTextView valueText2;
    public final CustomTextView labelText3;
    public final CustomTextView valueText3;
    public final LinearLayout row3Layout;
    protected TransactionViewModel mViewModel;

    /**
     * The arguments bind by position, and the label/value pairs share the CustomTextView type, so
     * their order must match the caller's exactly or text lands in the wrong row.
     */
    protected TransferScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView titleText
        , LinearLayout row1Layout
        , CustomTextView labelText1
        , CustomTextView valueText1
        , LinearLayout row2Layout
        , CustomTextView labelText2
        , CustomTextView valueText2
        , CustomTextView labelText3
        , CustomTextView valueText3
        , LinearLayout row3Layout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.row1Layout = row1Layout;
        this.labelText1 = labelText1;
        this.valueText1 = valueText1;
        this.row2Layout = row2Layout;
        this.labelText2 = labelText2;
        this.valueText2 = valueText2;
        this.labelText3 = labelText3;
        this.valueText3 = valueText3;
        this.row3Layout = row3Layout;
    }

    /**
     * A concrete subclass implements how this model is stored and applied to the rows.
     */
    public abstract void setViewModel(TransactionViewModel mViewModel);

    @Nullable
    public TransactionViewModel getViewModel() {
        return mViewModel;
    }
}
