/*
 * Exposes a list layout's views: an action button, a title, an icon, a content layout, a
 * RecyclerView and an empty-state text. It also carries a BeneficiaryViewModel. All views are
 * assigned once in the constructor. The view model is stored by the subclass's setViewModel and
 * returned unchanged by getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import beneficiary.ui.BeneficiaryViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    // views
    public final CustomButton actionButton;
    public final CustomTextView titleText;
    /**
     * A plain ImageView rather than the CustomImageView used elsewhere, so only standard ImageView
     * methods apply to it.
     */
    public final ImageView iconImage;
    public final RelativeLayout contentLayout;
    public final RecyclerView itemList;
    public final CustomTextView emptyText;
    // variables
    protected BeneficiaryViewModel viewModel;

    protected RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount, CustomButton actionButton,
                                   CustomTextView titleText, ImageView iconImage, RelativeLayout contentLayout, RecyclerView itemList,
                                   CustomTextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(BeneficiaryViewModel beneficiaryViewModel);

    @Nullable
    public BeneficiaryViewModel getViewModel() {
        return viewModel;
    }
}
