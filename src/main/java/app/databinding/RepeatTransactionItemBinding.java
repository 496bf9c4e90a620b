/*
 * Binds the row_repeat_transaction_item layout to its views and to bindable variables: plain
 * Strings, boxed Booleans, a BeneficiaryModel and several ObservableField values. Callers get an
 * instance from either static inflate method, which inflates that layout through the base class,
 * then push data in through the abstract setters. Views are public final fields set once in the
 * constructor; getters exist only for the repeat flag, the selection flag and the beneficiary.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class RepeatTransactionItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton editButton;

    @NonNull
    public final CustomButton deleteButton;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomButton confirmButton;

    @NonNull
    public final CustomTextView amountText;

    /**
     * frequencySpinner is a framework Spinner, so its choices come from an Adapter set on it and
     * the chosen entry is read by position.
     */
    @NonNull
    public final Spinner frequencySpinner;

    @NonNull
    public final CustomEdittext startDateInput;

    @NonNull
    public final CustomEdittext endDateInput;

    /**
     * calendarIcon and statusIcon are plain ImageView, unlike the CustomImageView icons, so
     * CustomImageView methods are not available on them.
     */
    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final CustomImageView infoIcon;

    @NonNull
    public final CustomImageView shareIcon;

    @NonNull
    public final CustomImageView moreIcon;

    @NonNull
    public final ImageView statusIcon;

    /**
     * transactionList is a RecyclerView inside this row; it needs its own adapter and layout
     * manager before it shows any items.
     */
    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final CustomTextView labelText;

    @NonNull
    public final CustomTextView sourceText;

    @NonNull
    public final CustomTextView targetText;

    @NonNull
    public final CustomTextView dateText;

    @NonNull
    public final CustomTextView timeText;

    @NonNull
    public final CustomTextView rateText;

    @NonNull
    public final CustomTextView feeText;

    @NonNull
    public final CustomTextView totalText;

    @NonNull
    public final CustomTextView statusText;

    @NonNull
    public final CustomTextView noteText;

    @NonNull
    public final CustomTextView countText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout detailLayout;

    /**
     * Unlike the other fields this holds another binding object, a BadgeBinding, not a view; the
     * views it covers are reached through that object.
     */
    @NonNull
    public final BadgeBinding binding;

    @NonNull
    public final View separator;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * sourceName, targetName and reference are plain Strings, not observables, so a new value
     * reaches the views only when the matching setter is called again.
     */
    @Bindable
    protected String sourceName;
    @Bindable
    protected String targetName;
    /**
     * Several variables share the observable type ObservableField; the binding watches them, so a change in
     * any of them updates its dependent views.
     */
    @Bindable
    protected ObservableField amountObservable;
    /**
     * The field carries an m prefix, but its accessors are setBeneficiary and getBeneficiary
     * without it; the same holds for mIsRepeat and mIsSelected.
     */
    @Bindable
    protected BeneficiaryModel mBeneficiary;
    @Bindable
    protected String reference;
    @Bindable
    protected ObservableField rateObservable;
    /**
     * mIsRepeat and mIsSelected are boxed Booleans with three states: true, false, and null while
     * unset.
     */
    @Bindable
    protected Boolean mIsRepeat;
    @Bindable
    protected ObservableField feeObservable;
    @Bindable
    protected Boolean mIsSelected;
    @Bindable
    protected ObservableField totalObservable;
    @Bindable
    protected ObservableField dateObservable;
    @Bindable
    protected ObservableField statusObservable;
    @Bindable
    protected ObservableField nameObservable;
    @Bindable
    protected ObservableField countryObservable;

    /**
     * Receives 32 references after _localFieldCount, 31 views and one BadgeBinding, in field
     * order; same-typed neighbours such as the CustomTextView run can be swapped by a caller
     * without any compile error.
     */
    protected RepeatTransactionItemBinding(@Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull CustomButton editButton,
            @NonNull CustomButton deleteButton,
            @NonNull CustomTextView titleText,
            @NonNull CustomButton confirmButton,
            @NonNull CustomTextView amountText,
            @NonNull Spinner frequencySpinner,
            @NonNull CustomEdittext startDateInput,
            @NonNull CustomEdittext endDateInput,
            @NonNull ImageView calendarIcon,
            @NonNull CustomImageView infoIcon,
            @NonNull CustomImageView shareIcon,
            @NonNull CustomImageView moreIcon,
            @NonNull ImageView statusIcon,
            @NonNull RecyclerView transactionList,
            @NonNull CustomTextView labelText,
            @NonNull CustomTextView sourceText,
            @NonNull CustomTextView targetText,
            @NonNull CustomTextView dateText,
            @NonNull CustomTextView timeText,
            @NonNull CustomTextView rateText,
            @NonNull CustomTextView feeText,
            @NonNull CustomTextView totalText,
            @NonNull CustomTextView statusText,
            @NonNull CustomTextView noteText,
            @NonNull CustomTextView countText,
            @NonNull View divider,
            @NonNull ConstraintLayout detailLayout,
            @NonNull BadgeBinding binding,
            @NonNull View separator,
            @NonNull ConstraintLayout actionLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.amountText = amountText;
        this.frequencySpinner = frequencySpinner;
        this.startDateInput = startDateInput;
        this.endDateInput = endDateInput;
        this.calendarIcon = calendarIcon;
        this.infoIcon = infoIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.statusIcon = statusIcon;
        this.transactionList = transactionList;
        this.labelText = labelText;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.rateText = rateText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.countText = countText;
        this.divider = divider;
        this.detailLayout = detailLayout;
        this.binding = binding;
        this.separator = separator;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false the row is
     * not added to root, and root only supplies layout parameters.
     */
    @NonNull
    public static RepeatTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the overload below, which hands it to the
        // inflated binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepeatTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding; its generic return
        // type lets the result come back with no explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_repeat_transaction_item,
                root, attachToRoot, component);
    }

    /**
     * Every setter takes a nullable argument and is abstract, so the subclass decides what null
     * does to the bound views.
     */
    public abstract void setSourceName(@Nullable String sourceName);

    public abstract void setTargetName(@Nullable String targetName);

    public abstract void setReference(@Nullable String reference);

    /**
     * ObservableField is used raw, without a type argument, so any value type is accepted and a
     * caller reading it back gets Object and must cast.
     */
    public abstract void setAmountObservable(@Nullable ObservableField amountObservable);

    public abstract void setRateObservable(@Nullable ObservableField rateObservable);

    public abstract void setRepeat(@Nullable Boolean mIsRepeat);

    /**
     * Returns the boxed field as is; unboxing it into a plain boolean throws NullPointerException
     * while it still holds null.
     */
    @Nullable
    public Boolean getRepeat() {
        return mIsRepeat;
    }

    public abstract void setFeeObservable(@Nullable ObservableField feeObservable);

    public abstract void setSelected(@Nullable Boolean mIsSelected);

    @Nullable
    public Boolean getSelected() {
        return mIsSelected;
    }

    public abstract void setTotalObservable(@Nullable ObservableField totalObservable);

    public abstract void setDateObservable(@Nullable ObservableField dateObservable);

    public abstract void setStatusObservable(@Nullable ObservableField statusObservable);

    public abstract void setNameObservable(@Nullable ObservableField nameObservable);

    public abstract void setBeneficiary(@Nullable BeneficiaryModel mBeneficiary);

    /**
     * Returns the field directly, null until a beneficiary has been stored.
     */
    @Nullable
    public BeneficiaryModel getBeneficiary() {
        return mBeneficiary;
    }
}
