package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.beneficiary.BeneficiaryItem;

/**
 * Base binding for a repeat-cart child list item: title, name and code inputs, five images, a
 * nested list, eleven labels, an included badge and four constraint sections.
 */
public abstract class AlreVikChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final BadgeBinding badge;
    @NonNull
    public final CustomEdittext nameInput;
    @NonNull
    public final CustomImageView imageFive;
    @NonNull
    public final CustomImageView imageFour;
    @NonNull
    public final CustomImageView imageOne;
    @NonNull
    public final CustomImageView imageThree;
    @NonNull
    public final CustomImageView imageTwo;
    @NonNull
    public final CustomEdittext codeInput;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout sideLayout;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final CustomTextView labelEight;
    @NonNull
    public final CustomTextView labelEleven;
    @NonNull
    public final CustomTextView labelFive;
    @NonNull
    public final CustomTextView labelFour;
    @NonNull
    public final CustomTextView labelNine;
    @NonNull
    public final CustomTextView labelOne;
    @NonNull
    public final CustomTextView labelSeven;
    @NonNull
    public final CustomTextView labelSix;
    @NonNull
    public final CustomTextView labelTen;
    @NonNull
    public final CustomTextView labelThree;
    @NonNull
    public final CustomTextView labelTwo;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Plain string and Boolean values are set directly; the ObservableField values below are observable
     * holders, so changes inside them are tracked by the binding.
     */
    @Bindable
    protected String itemName;

    @Bindable
    protected Boolean manualEnabled;

    @Bindable
    protected String itemCode;

    /**
     * beneficiary through viewModelObservable all share the ObservableField type, so passing one setter the wrong holder
     * compiles and shows the wrong figure.
     */
    @Bindable
    protected androidx.databinding.ObservableField beneficiary;

    @Bindable
    protected androidx.databinding.ObservableField couponApplied;

    @Bindable
    protected androidx.databinding.ObservableField currencyFlag;

    @Bindable
    protected androidx.databinding.ObservableField quoteName;

    @Bindable
    protected androidx.databinding.ObservableField couponInfo;

    @Bindable
    protected androidx.databinding.ObservableField closeVisible;

    @Bindable
    protected androidx.databinding.ObservableField discountFlag;

    @Bindable
    protected androidx.databinding.ObservableField viewModelObservable;

    @Bindable
    protected BeneficiaryItem viewModel;

    /**
     * Parameter order follows the layout. Twenty-two same-typed text views and five images sit
     * side by side, so a swap compiles but moves text or images to the wrong slot.
     */
    protected AlreVikChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CustomTextView titleText, CustomTextView subtitleText,
                                     CustomEdittext nameInput, CustomEdittext codeInput,
                                     CustomImageView imageOne, CustomImageView imageTwo,
                                     CustomImageView imageThree, CustomImageView imageFour,
                                     CustomImageView imageFive, RecyclerView recycler,
                                     CustomTextView labelOne, CustomTextView labelTwo,
                                     CustomTextView labelThree, CustomTextView labelFour,
                                     CustomTextView labelFive, CustomTextView labelSix,
                                     CustomTextView labelSeven, CustomTextView labelEight,
                                     CustomTextView labelNine, CustomTextView labelTen,
                                     CustomTextView labelEleven, View divider,
                                     ConstraintLayout topLayout, BadgeBinding badge,
                                     ConstraintLayout bottomLayout, ConstraintLayout sideLayout,
                                     ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.recycler = recycler;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;

        // The layout containers and badge come after all labels in the argument list.
        this.divider = divider;
        this.topLayout = topLayout;
        this.badge = badge;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setItemName(@Nullable String itemName);

    public abstract void setItemCode(@Nullable String itemCode);

    /**
     * Accepts null so the item can be bound before any amount exists.
     */
    public abstract void setBeneficiary(@Nullable androidx.databinding.ObservableField amount);

    public abstract void setCouponApplied(@Nullable androidx.databinding.ObservableField quantity);

    public abstract void setManualEnabled(@Nullable Boolean enabled);

    @Nullable
    public Boolean getEnabled() {
        return manualEnabled;
    }

    public abstract void setCurrencyFlag(@Nullable androidx.databinding.ObservableField unitPrice);

    public abstract void setQuoteName(@Nullable androidx.databinding.ObservableField discount);

    public abstract void setCouponInfo(@Nullable androidx.databinding.ObservableField tax);

    public abstract void setCloseVisible(@Nullable androidx.databinding.ObservableField fees);

    public abstract void setDiscountFlag(@Nullable androidx.databinding.ObservableField total);

    /**
     * viewModelObservable has no setter declared here, unlike the other ObservableField values.
     */
    public abstract void setViewModel(@Nullable BeneficiaryItem viewModel);

    @NonNull
    public static AlreVikChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlreVikChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates repeat_cart_child_list_item and casts the result; the layout must map to this
        // binding class or the cast fails at runtime.
        return (AlreVikChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.repeat_cart_child_list_item, root, attachToRoot, component);
    }
}
