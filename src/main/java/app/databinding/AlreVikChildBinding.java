/*
 * Declares the typed view holder for the repeat_cart_child_list_item layout. Final fields expose
 * the views the layout contributes, @Bindable fields hold the row's variables, and abstract
 * setters leave storing values and refreshing views to a concrete subclass. Callers obtain an
 * instance through inflate, which passes the layout resource to ViewDataBinding.inflateInternal
 * and casts the result, and then push values in through the setters. The getters only return
 * whatever the fields currently hold.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.beneficiary.BeneficiaryItem;
import com.evvato.amxremit.couponCode.CouponCodeListModel;

/**
 * Abstract, so it cannot be constructed directly; inflate returns the concrete binding that the
 * data binding runtime creates for the layout.
 */
public abstract class AlreVikChildBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * An included layout exposed as its own BadgeBinding, so its views are reached through badge
     * rather than through this class.
     */
    @NonNull
    public final BadgeBinding badge;
    @NonNull
    public final CustomEdittext amountEdit;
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
    public final CustomEdittext couponCodeEdit;
    /**
     * Typed as a plain View, so only View methods are available here without a cast.
     */
    @NonNull
    public final View rowLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout sideLayout;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView applyButton;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final CustomTextView labelEight;
    @NonNull
    public final CustomTextView clearButton;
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
    public final RecyclerView couponRecycler;
    @NonNull
    public final CustomImageView toggleIcon;
    @NonNull
    public final LinearLayout discountContainer;

    /**
     * Plain string and Boolean values are set directly; the ObservableField values below are observable
     * holders, so changes inside them are tracked by the binding.
     */
    @Bindable
    protected String itemName;

    /**
     * Boxed Boolean, so null is a third state distinct from false, and getNotFirstItem returns it
     * as is.
     */
    @Bindable
    protected Boolean notFirstItem;

    /**
     * No getter is declared for itemCode or itemName, so reading them back is limited to
     * subclasses and the app.databinding package.
     */
    @Bindable
    protected String itemCode;

    /**
     * hasCoupon through viewModelObservable all share the ObservableField type, so passing one setter the wrong holder
     * compiles and shows the wrong figure.
     */
    @Bindable
    protected ObservableField<Boolean> hasCoupon;

    @Bindable
    protected ObservableField<Boolean> couponEnabled;

    @Bindable
    protected ObservableField<Boolean> couponExpanded;

    @Bindable
    protected ObservableField<Boolean> discountVisible;

    @Bindable
    protected ObservableField<Boolean> loading;

    @Bindable
    protected ObservableField<String> amountText;

    /**
     * Holds the whole CouponCodeListModel rather than just a code string, so views can draw on any
     * of its fields.
     */
    @Bindable
    protected ObservableField<CouponCodeListModel> selectedCoupon;

    /**
     * A raw ObservableField with no type argument, so get() yields Object and any reader has to
     * cast.
     */
    @Bindable
    protected androidx.databinding.ObservableField viewModelObservable;

    /**
     * No getter for viewModel is declared here.
     */
    @Bindable
    protected BeneficiaryItem viewModel;

    protected AlreVikChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CustomTextView applyButton, CustomTextView subtitleText,
                                     CustomEdittext amountEdit, CustomEdittext couponCodeEdit,
                                     CustomImageView imageOne, CustomImageView imageTwo,
                                     CustomImageView imageThree, CustomImageView imageFour,
                                     CustomImageView imageFive, RecyclerView couponRecycler,
                                     CustomTextView labelOne, CustomTextView labelTwo,
                                     CustomTextView labelThree, CustomTextView labelFour,
                                     CustomTextView labelFive, CustomTextView labelSix,
                                     CustomTextView labelSeven, CustomTextView labelEight,
                                     CustomTextView labelNine, CustomTextView labelTen,
                                     CustomTextView clearButton, View rowLayout,
                                     ConstraintLayout topLayout, BadgeBinding badge,
                                     ConstraintLayout bottomLayout, ConstraintLayout sideLayout,
                                     ConstraintLayout footerLayout, CustomImageView toggleIcon,
                                     LinearLayout discountContainer
    ) {
        // Java requires the super call first, before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.applyButton = applyButton;
        this.subtitleText = subtitleText;
        this.amountEdit = amountEdit;
        this.couponCodeEdit = couponCodeEdit;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.couponRecycler = couponRecycler;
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
        this.clearButton = clearButton;

        this.rowLayout = rowLayout;
        this.topLayout = topLayout;
        this.badge = badge;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.footerLayout = footerLayout;
        this.toggleIcon = toggleIcon;
        this.discountContainer = discountContainer;
    }

    /**
     * Abstract; how the value is stored and when views refresh is left to the subclass.
     */
    public abstract void setItemName(@Nullable String itemName);

    public abstract void setItemCode(@Nullable String itemCode);

    /**
     * Takes the holder itself, not a Boolean value.
     */
    public abstract void setHasCoupon(@Nullable ObservableField<Boolean> amount);

    @Nullable
    public ObservableField<Boolean> getHasCoupon() {
        return hasCoupon;
    }

    public abstract void setCouponEnabled(@Nullable ObservableField<Boolean> quantity);

    @Nullable
    public ObservableField<Boolean> getCouponEnabled() {
        return couponEnabled;
    }

    /**
     * Takes a plain Boolean rather than a holder, so a new value can only reach the binding
     * through another call to this setter.
     */
    public abstract void setNotFirstItem(@Nullable Boolean enabled);

    @Nullable
    public Boolean getNotFirstItem() {
        return notFirstItem;
    }

    public abstract void setCouponExpanded(@Nullable ObservableField<Boolean> unitPrice);

    @Nullable
    public ObservableField<Boolean> getCouponExpanded() {
        return couponExpanded;
    }

    public abstract void setDiscountVisible(@Nullable ObservableField<Boolean> discount);

    @Nullable
    public ObservableField<Boolean> getDiscountVisible() {
        return discountVisible;
    }

    public abstract void setLoading(@Nullable ObservableField<Boolean> tax);

    @Nullable
    public ObservableField<Boolean> getLoading() {
        return loading;
    }

    /**
     * This holder carries a String, unlike the Boolean holders above it.
     */
    public abstract void setAmountText(@Nullable ObservableField<String> fees);

    @Nullable
    public ObservableField<String> getAmountText() {
        return amountText;
    }

    public abstract void setSelectedCoupon(@Nullable ObservableField<CouponCodeListModel> total);

    @Nullable
    public ObservableField<CouponCodeListModel> getSelectedCoupon() {
        return selectedCoupon;
    }

    /**
     * viewModelObservable has no setter declared here, unlike the other ObservableField values.
     */
    public abstract void setViewModel(@Nullable BeneficiaryItem viewModel);

    /**
     * This form uses DataBindingUtil.getDefaultComponent(), so any binding component set as the
     * app-wide default applies to this layout.
     */
    @NonNull
    public static AlreVikChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlreVikChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the runtime maps repeat_cart_child_list_item to a subclass
        // of this type; otherwise it throws ClassCastException.
        return (AlreVikChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.repeat_cart_child_list_item, root, attachToRoot, component);
    }
}
