/*
 * Holds a CustomTextView, a LinearLayout and a ZigzagView of one layout, plus a
 * TransactionHistoryViewModel variable. The protected constructor forwards the root and slot count
 * to ViewDataBinding before storing the views, and setProfile is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pricing.TransactionHistoryViewModel;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.ZigzagView;

public abstract class ZigzagCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final LinearLayout container;
    // variables
    protected TransactionHistoryViewModel profile;
    @NonNull
    public final ZigzagView zigzag;

    protected ZigzagCardBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView titleText
            , LinearLayout container
            , ZigzagView zigzag
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.zigzag = zigzag;
    }
    public abstract void setProfile(@Nullable TransactionHistoryViewModel Profile);

    @Nullable
    public TransactionHistoryViewModel getProfile() {
        return profile;
    }
}
