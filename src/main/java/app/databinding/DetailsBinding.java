/*
 * Binds a DynamicPricingViewModel's observable fields to a fixed tree of 24 views. The constructor
 * pulls the views out of the inflated layout, and each ObservableField of the view model is
 * watched under its own local field id, 0 to 19. Field changes, a new view model from setViewModel
 * or setVariable, and invalidateAll each set bits in the shared mDirtyFlags mask and ask for a
 * rebind. executeBindings then takes and clears the mask under the lock, reads only the fields
 * whose bits are set, and pushes the values into text, colour, drawable, background, visibility
 * and click handlers. The four nested listener classes forward clicks to the view model; each is
 * created once and then re-pointed whenever the view model changes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.viewmodel.DynamicPricingViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * The view model is held in the inherited viewModel field; this class assigns it in setViewModel
 * and reads it once per pass in executeBindings.
 */
public class DetailsBinding extends RateBinding2 {


    /**
     * Null because the layout includes no other binding layouts, so neither hasPendingBindings nor
     * executeBindings has child bindings to visit.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; every entry of the bindings array comes from a
     * numbered tag in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout topLayout;
    /**
     * Gets only a background, from viewModel.background (local field 9).
     */
    private final LinearLayout headerLayout;
    /**
     * Like rateView, labelView and caption2, caption4 and caption6, this view gets only the shared
     * textColor; no text is ever set on it here.
     */
    private final CustomTextView titleView;
    /**
     * Text comes from totalAmountText (field 7); colour comes from the shared textColor.
     */
    private final CustomTextView amountView;
    private final CustomTextView rateView;
    /**
     * Text comes from forAmountText (field 15); colour comes from the shared textColor.
     */
    private final CustomTextView statusView;
    /**
     * Visibility comes from showRateSection (field 6).
     */
    private final LinearLayout detailsLayout;
    /**
     * Drawable comes from fastRateIcon (field 3) and visibility from deliveryMatches (field 8).
     * The two are bound in separate blocks, so either can change without the other.
     */
    private final CustomImageView firstIconView;
    /**
     * Drawable comes from bestRateIcon (field 2) and visibility from rateMatches (field 4).
     */
    private final CustomImageView secondIconView;
    /**
     * Background comes from lineBackground (field 1) and visibility from showPromo (field 12);
     * clicks go to onInfoClicked.
     */
    private final LinearLayout actionLayout;
    /**
     * Drawable comes from infoIcon (field 13); its visibility is not bound.
     */
    private final CustomImageView thirdIconView;
    /**
     * Text comes from quoteXRateText (field 0) and colour from accentColor (field 10), so this
     * view does not take the shared textColor.
     */
    private final CustomTextView balanceView;
    private final CustomTextView labelView;
    /**
     * Visibility comes from betterRateVisible (field 11).
     */
    private final LinearLayout footerLayout;
    /**
     * Text comes from infoMessage (field 19); its colour is not bound.
     */
    private final CustomTextView noteView;
    /**
     * Has a click handler only, forwarded to onAddBetterRateClicked.
     */
    private final CustomButton firstButton;
    /**
     * Has a click handler only, forwarded to onRetainOriginalRateClicked.
     */
    private final CustomButton secondButton;
    /**
     * Text comes from domAmountText (field 18).
     */
    private final CustomTextView caption1View;
    private final CustomTextView caption2View;
    /**
     * Text comes from deliveryDurationText (field 16).
     */
    private final CustomTextView caption3View;
    private final CustomTextView caption4View;
    /**
     * Text comes from txnFeeText (field 17).
     */
    private final CustomTextView caption5View;
    private final CustomTextView caption6View;
    /**
     * Text comes from domCurrencyText (field 5).
     */
    private final CustomTextView caption7View;
    // listeners
    private FirstClickListener firstListener;
    /**
     * Like firstListener, thirdListener and fourthListener, this starts as null and is created on
     * the first pass that has a non-null view model. Later passes reuse it and only swap the view
     * model inside.
     */
    private SecondClickListener secondListener;
    private ThirdClickListener thirdListener;
    private FourthClickListener fourthListener;
    /**
     * Bits 0 to 19 mark a changed ObservableField by its local field id. Bit 20 (0x100000) marks a
     * new view model and bit 21 (0x200000) a full invalidate. The mask starts at -1, so every bit
     * is set until the constructor's invalidateAll replaces it. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;


    /**
     * Collects the 24 tagged views under the inflated root into an array indexed by tag number,
     * then hands it to the private constructor. The count 24 is the highest index used there (23)
     * plus one.
     */
    public DetailsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                24, sIncludes, sViewsWithIds));
    }

    private DetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // 20 is the number of observable local field ids. It matches cases 0 to 19 in
        // onFieldChange and the updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 20);

        // Array positions follow the layout's tag numbers, not field order; for example, labelView
        // is bindings[2] while titleView is bindings[10]. Each tag is cleared once its view is
        // found, leaving the view's tag free.
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.titleView = (CustomTextView) bindings[10];
        this.titleView.setTag(null);
        this.amountView = (CustomTextView) bindings[11];
        this.amountView.setTag(null);
        this.rateView = (CustomTextView) bindings[12];
        this.rateView.setTag(null);
        this.statusView = (CustomTextView) bindings[13];
        this.statusView.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[14];
        this.detailsLayout.setTag(null);
        this.firstIconView = (CustomImageView) bindings[15];
        this.firstIconView.setTag(null);
        this.secondIconView = (CustomImageView) bindings[16];
        this.secondIconView.setTag(null);
        this.actionLayout = (LinearLayout) bindings[17];
        this.actionLayout.setTag(null);
        this.thirdIconView = (CustomImageView) bindings[18];
        this.thirdIconView.setTag(null);
        this.balanceView = (CustomTextView) bindings[19];
        this.balanceView.setTag(null);
        this.labelView = (CustomTextView) bindings[2];
        this.labelView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[20];
        this.footerLayout.setTag(null);
        this.noteView = (CustomTextView) bindings[21];
        this.noteView.setTag(null);
        this.firstButton = (CustomButton) bindings[22];
        this.firstButton.setTag(null);
        this.secondButton = (CustomButton) bindings[23];
        this.secondButton.setTag(null);
        this.caption1View = (CustomTextView) bindings[3];
        this.caption1View.setTag(null);
        this.caption2View = (CustomTextView) bindings[4];
        this.caption2View.setTag(null);
        this.caption3View = (CustomTextView) bindings[5];
        this.caption3View.setTag(null);
        this.caption4View = (CustomTextView) bindings[6];
        this.caption4View.setTag(null);
        this.caption5View = (CustomTextView) bindings[7];
        this.caption5View.setTag(null);
        this.caption6View = (CustomTextView) bindings[8];
        this.caption6View.setTag(null);
        this.caption7View = (CustomTextView) bindings[9];
        this.caption7View.setTag(null);


        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // kick start
        invalidateAll();
    }


    /**
     * Any set bit counts as pending, including the initial -1 and the 0x200000 left by
     * invalidateAll. Only executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs bit 21. Every mask in executeBindings includes 0x200000, so this one
     * bit alone makes the next pass re-read every field, rebuild the listeners and set every bound
     * view; the field bits it overwrites would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // invalidations before then merge into one pass.
        requestRebind();
    }

    /**
     * The framework calls this when an observable registered under localFieldId by
     * updateRegistration reports a change. Id i dispatches to onChangeField i, which sets bit 1 <<
     * i. A true result makes the framework request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // The cast holds because each id from 0 to 19 is only ever registered with an
                // ObservableField taken from the view model.
                return onChangeField0((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeField1((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeField2((androidx.databinding.ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeField3((androidx.databinding.ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeField4((androidx.databinding.ObservableField) object, fieldId);
            }
            case 5: {
                return onChangeField5((androidx.databinding.ObservableField) object, fieldId);
            }
            case 6: {
                return onChangeField6((androidx.databinding.ObservableField) object, fieldId);
            }
            case 7: {
                return onChangeField7((androidx.databinding.ObservableField) object, fieldId);
            }
            case 8: {
                return onChangeField8((androidx.databinding.ObservableField) object, fieldId);
            }
            case 9: {
                return onChangeField9((androidx.databinding.ObservableField) object, fieldId);
            }
            case 10: {
                return onChangeField10((androidx.databinding.ObservableField) object, fieldId);
            }
            case 11: {
                return onChangeField11((androidx.databinding.ObservableField) object, fieldId);
            }
            case 12: {
                return onChangeField12((androidx.databinding.ObservableField) object, fieldId);
            }
            case 13: {
                return onChangeField13((androidx.databinding.ObservableField) object, fieldId);
            }
            case 14: {
                return onChangeField14((androidx.databinding.ObservableField) object, fieldId);
            }
            case 15: {
                return onChangeField15((androidx.databinding.ObservableField) object, fieldId);
            }
            case 16: {
                return onChangeField16((androidx.databinding.ObservableField) object, fieldId);
            }
            case 17: {
                return onChangeField17((androidx.databinding.ObservableField) object, fieldId);
            }
            case 18: {
                return onChangeField18((androidx.databinding.ObservableField) object, fieldId);
            }
            case 19: {
                return onChangeField19((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        // An id outside 0 to 19 marks nothing and asks for no rebind.
        return false;
    }

    /**
     * Only a whole-object notification (BR._all) marks the field dirty. A change reported under
     * any other property id is ignored and returns false.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0 (0x1) is quoteXRateText. OR keeps any other bits already waiting for the
                // same pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 (lineBackground) sets 0x2. The next pass reruns only the blocks masked with
     * 0x300002: reading lineBackground and setting actionLayout's background.
     */
    private boolean onChangeField1(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 (bestRateIcon) sets 0x4, which redraws secondIconView's image.
     */
    private boolean onChangeField2(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 (fastRateIcon) sets 0x8, which redraws firstIconView's image.
     */
    private boolean onChangeField3(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 (rateMatches) sets 0x10, which reapplies secondIconView's visibility.
     */
    private boolean onChangeField4(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 (domCurrencyText) sets 0x20, which resets caption7View's text.
     */
    private boolean onChangeField5(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 (showRateSection) sets 0x40, which reapplies detailsLayout's visibility.
     */
    private boolean onChangeField6(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 (totalAmountText) sets 0x80, which resets amountView's text.
     */
    private boolean onChangeField7(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8 (deliveryMatches) sets 0x100, which reapplies firstIconView's visibility.
     */
    private boolean onChangeField8(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 (background) sets 0x200, which resets headerLayout's background.
     */
    private boolean onChangeField9(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10 (accentColor) sets 0x400, which recolours balanceView only.
     */
    private boolean onChangeField10(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 11 (betterRateVisible) sets 0x800, which reapplies footerLayout's visibility.
     */
    private boolean onChangeField11(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 12 (showPromo) sets 0x1000, which reapplies actionLayout's visibility.
     */
    private boolean onChangeField12(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 13 (infoIcon) sets 0x2000, which redraws thirdIconView's image.
     */
    private boolean onChangeField13(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 14 (textColor) sets 0x4000, which recolours all twelve views that share textColor.
     */
    private boolean onChangeField14(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 15 (forAmountText) sets 0x8000, which resets statusView's text.
     */
    private boolean onChangeField15(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 16 (deliveryDurationText) sets 0x10000, which resets caption3View's text.
     */
    private boolean onChangeField16(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 17 (txnFeeText) sets 0x20000, which resets caption5View's text.
     */
    private boolean onChangeField17(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 18 (domAmountText) sets 0x40000, which resets caption1View's text.
     */
    private boolean onChangeField18(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 19 (infoMessage) sets 0x80000, the highest field bit, which resets noteView's text.
     * Bits 20 and 21 are never set from a field.
     */
    private boolean onChangeField19(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Only id 28 is handled, and its value is cast to
     * DynamicPricingViewModel: null passes the cast, while a value of another type throws
     * ClassCastException. Any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = false;
        if (28 == variableId) {
            setViewModel((DynamicPricingViewModel) variableValue);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Stores the view model before marking bit 20, so the next pass reads the new one. Bit 20 is
     * part of every mask, so a new model, or null, makes the next pass re-register all 20 fields
     * and rebuild the click listeners. With null, every registration is dropped and the views get
     * null, false or 0.
     */
    public void setViewModel(DynamicPricingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }

        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(28);
        // Only schedules the pass; the views change when executeBindings runs, not on return from
        // this method.
        super.requestRebind();
    }

    /**
     * Every local below starts at null, false or 0 and is filled only for dirty groups. Each view
     * setter runs under the same mask as the read that feeds it, so a default is never written
     * onto a view whose group was clean.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask in one locked step. A change that arrives while views are
        // being set lands in the fresh mask and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String balanceVModel = null;
        android.graphics.drawable.Drawable iconFastVModel = null;
        int rateFgVModel = 0;
        java.lang.String domAmountVModel = null;
        FourthClickListener exchangeRateClickVModel = null;
        java.lang.String domCurrencyVModel = null;
        boolean bestRateVModel = false;
        android.graphics.drawable.Drawable iconBestVModel = null;
        android.graphics.drawable.Drawable iconInfoVModel = null;
        int balanceFgVModel = 0;
        boolean bestRateVisVModel = false;
        java.lang.String srcAmountVModel = null;
        android.graphics.drawable.Drawable noteBgVModel = null;
        android.graphics.drawable.Drawable cardBgVModel = null;
        FirstClickListener infoClickVModel = null;
        SecondClickListener addRateClickVModel = null;
        ThirdClickListener retainRateClickVModel = null;
        java.lang.String deliveryDelayVModel = null;
        boolean showDetailsVModel = false;
        java.lang.String fxAmountVModel = null;
        java.lang.String txnFeeVModel = null;
        boolean fastVModel = false;
        // A local copy means the whole pass works against one view model, even if the field is
        // reassigned while the pass runs.
        DynamicPricingViewModel viewModel = this.viewModel;
        boolean promoVisVModel = false;
        java.lang.String noteMsgVModel = null;

        // 0x3fffff spans bits 0 to 21, which are all the bits any method here sets, so all the
        // reads are skipped only when the mask is empty.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each group's mask is its field bit ORed with 0x300000 (bits 20 and 21). For example,
            // if only quoteXRateText changed, flags = 0x1; then 0x1 & 0x300001 is non-zero and
            // this group runs, while 0x1 & 0x300002 is zero and lineBackground is not read.
            if ((dirtyFlags & 0x300001L) != 0) {
                    androidx.databinding.ObservableField balanceLblField = null;

                    if (viewModel != null) {
                        // read viewModel.quoteXRateText
                        balanceLblField = viewModel.quoteXRateText;
                    }
                    // Swaps the observable watched under id 0 for this one; a null field only
                    // drops the old registration. Registering before reading means a later set on
                    // this field still marks bit 0.
                    updateRegistration(0, balanceLblField);

                    if (balanceLblField != null) {
                        // A missing field or a null value leaves the text null.
                        balanceVModel = (java.lang.String) balanceLblField.get();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                    androidx.databinding.ObservableField actionBgField = null;

                    if (viewModel != null) {
                        // read viewModel.lineBackground
                        actionBgField = viewModel.lineBackground;
                    }
                    updateRegistration(1, actionBgField);

                    if (actionBgField != null) {
                        // The value is cast straight to Drawable; a null field leaves it null.
                        noteBgVModel = (Drawable) actionBgField.get();
                    }
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                    androidx.databinding.ObservableField iconBestField = null;

                    if (viewModel != null) {
                        // read viewModel.bestRateIcon
                        iconBestField = viewModel.bestRateIcon;
                    }
                    updateRegistration(2, iconBestField);

                    if (iconBestField != null) {
                        iconBestVModel = (Drawable) iconBestField.get();
                    }
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                    androidx.databinding.ObservableField iconFastField = null;

                    if (viewModel != null) {
                        // read viewModel.fastRateIcon
                        iconFastField = viewModel.fastRateIcon;
                    }
                    updateRegistration(3, iconFastField);

                    if (iconFastField != null) {
                        iconFastVModel = (Drawable) iconFastField.get();
                    }
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                    androidx.databinding.ObservableField bestRateField = null;

                    if (viewModel != null) {
                        // read viewModel.rateMatches
                        bestRateField = viewModel.rateMatches;
                    }
                    updateRegistration(4, bestRateField);

                    // safeUnbox turns a missing field or a null Boolean into false, so a missing
                    // view model gives false here instead of throwing.
                    bestRateVModel = ViewDataBinding.safeUnbox(bestRateField != null ? (Boolean) bestRateField.get() : null);
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                    androidx.databinding.ObservableField feeCurrencyField = null;

                    if (viewModel != null) {
                        // read viewModel.domCurrencyText
                        feeCurrencyField = viewModel.domCurrencyText;
                    }
                    updateRegistration(5, feeCurrencyField);

                    if (feeCurrencyField != null) {
                        domCurrencyVModel = (java.lang.String) feeCurrencyField.get();
                    }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                    androidx.databinding.ObservableField showDetailsField = null;

                    if (viewModel != null) {
                        // read viewModel.showRateSection
                        showDetailsField = viewModel.showRateSection;
                    }
                    updateRegistration(6, showDetailsField);

                    // A missing field or null gives false, the same as for rateMatches above.
                    showDetailsVModel = ViewDataBinding.safeUnbox(showDetailsField != null ? (Boolean) showDetailsField.get() : null);
            }
            // Listeners are rebuilt only when the view model was replaced (bit 20) or everything
            // was invalidated (bit 21), never on a field change.
            if ((dirtyFlags & 0x300000L) != 0) {

                // With a null view model the four locals stay null, and the click handlers are
                // cleared further down. Otherwise each cached listener is created on first use,
                // pointed at the current model and returned by setValue.
                if (viewModel != null) {
                    // read viewModel::onExchangeRateClicked
                    exchangeRateClickVModel = ((fourthListener == null) ? (fourthListener = new FourthClickListener()) : fourthListener).setValue(viewModel);
                    // read viewModel::onInfoClicked
                    infoClickVModel = ((firstListener == null) ? (firstListener = new FirstClickListener()) : firstListener).setValue(viewModel);
                    // read viewModel::onAddBetterRateClicked
                    addRateClickVModel = ((secondListener == null) ? (secondListener = new SecondClickListener()) : secondListener).setValue(viewModel);
                    // read viewModel::onRetainOriginalRateClicked
                    retainRateClickVModel = ((thirdListener == null) ? (thirdListener = new ThirdClickListener()) : thirdListener).setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                    androidx.databinding.ObservableField totalAmountField = null;

                    if (viewModel != null) {
                        // read viewModel.totalAmountText
                        totalAmountField = viewModel.totalAmountText;
                    }
                    // Id 7 here must match case 7 in onFieldChange, or changes to totalAmountText
                    // would mark the wrong bit.
                    updateRegistration(7, totalAmountField);

                    if (totalAmountField != null) {
                        srcAmountVModel = (java.lang.String) totalAmountField.get();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                    androidx.databinding.ObservableField fastDeliveryField = null;

                    if (viewModel != null) {
                        // read viewModel.deliveryMatches
                        fastDeliveryField = viewModel.deliveryMatches;
                    }
                    updateRegistration(8, fastDeliveryField);

                    fastVModel = ViewDataBinding.safeUnbox(fastDeliveryField != null ? (Boolean) fastDeliveryField.get() : null);
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    androidx.databinding.ObservableField headerBgField = null;

                    if (viewModel != null) {
                        // read viewModel.background
                        headerBgField = viewModel.background;
                    }
                    updateRegistration(9, headerBgField);

                    if (headerBgField != null) {
                        cardBgVModel = (Drawable) headerBgField.get();
                    }
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                    androidx.databinding.ObservableField accentFgField = null;

                    if (viewModel != null) {
                        // read viewModel.accentColor
                        accentFgField = viewModel.accentColor;
                    }
                    updateRegistration(10, accentFgField);

                    // A missing field or null Integer gives colour 0, which Android treats as
                    // fully transparent.
                    balanceFgVModel = ViewDataBinding.safeUnbox(accentFgField != null ? (Integer) accentFgField.get() : null);
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                    androidx.databinding.ObservableField footerVisField = null;

                    if (viewModel != null) {
                        // read viewModel.betterRateVisible
                        footerVisField = viewModel.betterRateVisible;
                    }
                    updateRegistration(11, footerVisField);

                    bestRateVisVModel = ViewDataBinding.safeUnbox(footerVisField != null ? (Boolean) footerVisField.get() : null);
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                    androidx.databinding.ObservableField actionVisField = null;

                    if (viewModel != null) {
                        // read viewModel.showPromo
                        actionVisField = viewModel.showPromo;
                    }
                    updateRegistration(12, actionVisField);

                    promoVisVModel = ViewDataBinding.safeUnbox(actionVisField != null ? (Boolean) actionVisField.get() : null);
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                    androidx.databinding.ObservableField iconInfoField = null;

                    if (viewModel != null) {
                        // read viewModel.infoIcon
                        iconInfoField = viewModel.infoIcon;
                    }
                    updateRegistration(13, iconInfoField);

                    if (iconInfoField != null) {
                        iconInfoVModel = (Drawable) iconInfoField.get();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                    androidx.databinding.ObservableField foregroundField = null;

                    if (viewModel != null) {
                        // read viewModel.textColor
                        foregroundField = viewModel.textColor;
                    }
                    updateRegistration(14, foregroundField);

                    // A missing textColor also gives 0, so all twelve views sharing it become
                    // transparent together.
                    rateFgVModel = ViewDataBinding.safeUnbox(foregroundField != null ? (Integer) foregroundField.get() : null);
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                    androidx.databinding.ObservableField destAmountField = null;

                    if (viewModel != null) {
                        // read viewModel.forAmountText
                        destAmountField = viewModel.forAmountText;
                    }
                    updateRegistration(15, destAmountField);

                    if (destAmountField != null) {
                        fxAmountVModel = (java.lang.String) destAmountField.get();
                    }
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                    androidx.databinding.ObservableField deliveryDelayField = null;

                    if (viewModel != null) {
                        // read viewModel.deliveryDurationText
                        deliveryDelayField = viewModel.deliveryDurationText;
                    }
                    updateRegistration(16, deliveryDelayField);

                    if (deliveryDelayField != null) {
                        deliveryDelayVModel = (java.lang.String) deliveryDelayField.get();
                    }
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                    androidx.databinding.ObservableField feeAmountField = null;

                    if (viewModel != null) {
                        // read viewModel.txnFeeText
                        feeAmountField = viewModel.txnFeeText;
                    }
                    updateRegistration(17, feeAmountField);

                    if (feeAmountField != null) {
                        txnFeeVModel = (java.lang.String) feeAmountField.get();
                    }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                    androidx.databinding.ObservableField sourceAmountField = null;

                    if (viewModel != null) {
                        // read viewModel.domAmountText
                        sourceAmountField = viewModel.domAmountText;
                    }
                    updateRegistration(18, sourceAmountField);

                    if (sourceAmountField != null) {
                        domAmountVModel = (java.lang.String) sourceAmountField.get();
                    }
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                    androidx.databinding.ObservableField actionLblField = null;

                    if (viewModel != null) {
                        // read viewModel.infoMessage
                        actionLblField = viewModel.infoMessage;
                    }
                    updateRegistration(19, actionLblField);

                    if (actionLblField != null) {
                        noteMsgVModel = (java.lang.String) actionLblField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300000L) != 0) {

            // topLayout clicks go to onExchangeRateClicked and actionLayout clicks to
            // onInfoClicked. The two buttons go to the add-rate and retain-rate handlers. A null
            // local removes the handler.
            this.topLayout.setOnClickListener(exchangeRateClickVModel);
            this.actionLayout.setOnClickListener(infoClickVModel);
            this.firstButton.setOnClickListener(addRateClickVModel);
            this.secondButton.setOnClickListener(retainRateClickVModel);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            // A null drawable from a missing field is passed on to the adapter unchanged.
            ViewBindingAdapter.setBackground(this.headerLayout, cardBgVModel);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            // One colour value applies to twelve text views; balanceView and noteView are
            // excluded.
            this.titleView.setTextColor(rateFgVModel);
            this.amountView.setTextColor(rateFgVModel);
            this.rateView.setTextColor(rateFgVModel);
            this.statusView.setTextColor(rateFgVModel);
            this.labelView.setTextColor(rateFgVModel);
            this.caption1View.setTextColor(rateFgVModel);
            this.caption2View.setTextColor(rateFgVModel);
            this.caption3View.setTextColor(rateFgVModel);
            this.caption4View.setTextColor(rateFgVModel);
            this.caption5View.setTextColor(rateFgVModel);
            this.caption6View.setTextColor(rateFgVModel);
            this.caption7View.setTextColor(rateFgVModel);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            // Only amountView, statusView, balanceView, noteView and the odd-numbered captions get
            // text in this method.
            TextViewBindings.setTextIfChanged(this.amountView, srcAmountVModel);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            TextViewBindings.setTextIfChanged(this.statusView, fxAmountVModel);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            // The boolean goes to ViewBindings.setVisibleOrGone as is; false is also what a
            // missing view model yields.
            ViewBindings.setVisibleOrGone(this.detailsLayout, showDetailsVModel);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            // firstIconView's visibility and image come from different fields and are applied
            // independently.
            ViewBindings.setVisibleOrGone(this.firstIconView, fastVModel);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            // A null drawable from a missing fastRateIcon is passed through.
            ViewBindings.setImageDrawable(this.firstIconView, iconFastVModel);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            ViewBindings.setVisibleOrGone(this.secondIconView, bestRateVModel);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            ViewBindings.setImageDrawable(this.secondIconView, iconBestVModel);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            // actionLayout takes background, visibility and click handler from three separate
            // sources, each under its own mask.
            ViewBindingAdapter.setBackground(this.actionLayout, noteBgVModel);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            ViewBindings.setVisibleOrGone(this.actionLayout, promoVisVModel);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            ViewBindings.setImageDrawable(this.thirdIconView, iconInfoVModel);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            // balanceView's text and colour come from two different fields and can update
            // separately.
            TextViewBindings.setTextIfChanged(this.balanceView, balanceVModel);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            this.balanceView.setTextColor(balanceFgVModel);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            ViewBindings.setVisibleOrGone(this.footerLayout, bestRateVisVModel);
        }
        if ((dirtyFlags & 0x380000L) != 0) {

            TextViewBindings.setTextIfChanged(this.noteView, noteMsgVModel);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            // Captions 2, 4 and 6 are not given text here, only the shared colour.
            TextViewBindings.setTextIfChanged(this.caption1View, domAmountVModel);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            TextViewBindings.setTextIfChanged(this.caption3View, deliveryDelayVModel);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            TextViewBindings.setTextIfChanged(this.caption5View, txnFeeVModel);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            TextViewBindings.setTextIfChanged(this.caption7View, domCurrencyVModel);
        }
    }

    /**
     * Holds the view model that onClick forwards to. setValue returns null for a null model, so a
     * view given that result gets no click handler; otherwise it returns this, which lets the
     * result be passed straight to setOnClickListener.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener {
        private DynamicPricingViewModel viewModel;

        public FirstClickListener setValue(DynamicPricingViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, actionLayout, to onInfoClicked on the model last given to
            // setValue.
            this.viewModel.onInfoClicked(arg0);
        }
    }

    /**
     * Same pattern as FirstClickListener, attached to firstButton.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private DynamicPricingViewModel viewModel;

        public SecondClickListener setValue(DynamicPricingViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onAddBetterRateClicked on the model last given to
            // setValue.
            this.viewModel.onAddBetterRateClicked(arg0);
        }
    }

    /**
     * Same pattern, attached to secondButton.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener {
        private DynamicPricingViewModel viewModel;

        public ThirdClickListener setValue(DynamicPricingViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onRetainOriginalRateClicked on the model last given to
            // setValue.
            this.viewModel.onRetainOriginalRateClicked(arg0);
        }
    }

    /**
     * Same pattern, attached to topLayout, the root of the bound views.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener {
        private DynamicPricingViewModel viewModel;

        public FourthClickListener setValue(DynamicPricingViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onExchangeRateClicked on the model last given to
            // setValue.
            this.viewModel.onExchangeRateClicked(arg0);
        }
    }
}
