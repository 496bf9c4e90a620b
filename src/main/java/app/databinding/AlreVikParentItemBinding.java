/*
 * Holds direct references to one parent list row's views: an action button, a nested RecyclerView
 * and three text views. It also carries two bound values, a BeneficiaryGroup and the row position.
 * Callers create it through inflate and then set both values through the abstract setters, which a
 * concrete subclass implements. The getters only return what those setters last stored, so both
 * return null until a setter has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

import app.beneficiary.BeneficiaryGroup;

public abstract class AlreVikParentItemBinding extends ViewDataBinding {

    // views
    public final CustomButton actionButton;
    public final RecyclerView itemList;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView priceText;
    // variables
    protected BeneficiaryGroup viewModel;
    protected Integer itemPosition;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size the observable-field
     * slots it tracks for this layout.
     */
    protected AlreVikParentItemBinding(Object bindingComponent, View root, int localFieldCount, CustomButton actionButton, RecyclerView itemList, CustomTextView titleText, CustomTextView subtitleText,
                                          CustomTextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(BeneficiaryGroup beneficiaryGroup);

    @Nullable
    public BeneficiaryGroup getViewModel() {
        return viewModel;
    }

    public abstract void setItemPosition(Integer position);

    @Nullable
    public Integer getItemPosition() {
        return itemPosition;
    }

    /**
     * Convenience overload that delegates to the four-argument form using the app-wide default
     * binding component.
     */
    public static AlreVikParentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AlreVikParentItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot, Object component) {
        // The cast holds only because repeat_cart_parent_list_item is bound to a subclass of this
        // type. Passing any other layout id here would fail with ClassCastException.
        return (AlreVikParentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.repeat_cart_parent_list_item,
                root, attachToRoot, component);
    }
}
