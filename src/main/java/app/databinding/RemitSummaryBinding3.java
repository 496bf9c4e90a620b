/*
 * Keeps a summary screen's 28 views in step with a DynamicPricingViewModel through androidx data
 * binding. Each tracked input has one bit in the dirtyFlags long: bits 0 to 25 for the view
 * model's observable fields, bit 26 for a new view model and bit 27 for a full refresh, all read
 * and written under synchronized(this). A field change reaches onFieldChange, which sets the
 * matching bit and returns true so that a rebind is scheduled; setViewModel and invalidateAll set
 * the high bits and request the rebind themselves. executeBindings then snapshots and clears the
 * bits, rereads only the fields whose bits are set, re-registers their listeners and pushes the
 * values into the views. Four nested click listeners are cached per binding, rebound to the
 * current view model, and forward taps to view model methods.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import dynamicpricing.DynamicPricingViewModel;

public class RemitSummaryBinding3 extends ListBinding5  {

    /**
     * Null tells mapBindings that the layout has no included layouts to collect as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Passed with INCLUDES to mapBindings; being null, it maps no view ids into extra array slots,
     * so the constructor works only from the slots mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout balanceLayout;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView amountText;
    @NonNull
    private final CustomTextView currencyText;
    @NonNull
    private final CustomTextView statusText;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final CustomImageView iconImage;
    @NonNull
    private final CustomImageView arrowImage;
    @NonNull
    private final LinearLayout actionLayout;
    @NonNull
    private final CustomImageView badgeImage;
    @NonNull
    private final CustomTextView labelText;
    @NonNull
    private final CustomTextView subtitleText;
    @NonNull
    private final LinearLayout progressLayout;
    @NonNull
    private final CustomTextView percentText;
    @NonNull
    private final RoundCornerProgressBar progressBar;
    @NonNull
    private final CustomTextView valueText;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final CustomTextView noteText;
    @NonNull
    private final CustomButton primaryButton;
    @NonNull
    private final CustomButton secondaryButton;
    @NonNull
    private final CustomTextView infoText;
    @NonNull
    private final CustomTextView rateText;
    @NonNull
    private final CustomTextView feeText;
    @NonNull
    private final CustomTextView totalText;
    @NonNull
    private final CustomTextView taxText;
    @NonNull
    private final CustomTextView discountText;
    @NonNull
    private final CustomTextView caption;
    // listeners
    private PrimaryClickListener primaryListener;
    /**
     * These four fields, with primaryListener above, hold one cached instance of each click
     * listener class for this binding. executeBindings creates each on first need and afterwards
     * only rebinds it to the current view model, so repeated rebinds do not allocate new
     * listeners.
     */
    private SecondaryClickListener secondaryListener;
    private ActionClickListener actionListener;
    private CloseClickListener closeListener;

    /**
     * Starts as -1, with all bits set, and is then replaced by 0x8000000 in the constructor's
     * invalidateAll call. executeBindings consumes it and resets it to zero. Bit n for n from 0 to
     * 25 marks local field n, 0x4000000 marks a new view model and 0x8000000 a full refresh.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and returns an array of 28 views, indexes 0 to 27, which the private
     * constructor casts into the view fields. The DataBindingComponent is passed on unchanged to
     * both mapBindings and the superclass.
     */
    public RemitSummaryBinding3(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Casts each array slot to its declared view type, so a layout whose view at a slot has
     * another type throws ClassCastException here. Tags are cleared with setTag(null) once each
     * view is captured, setRootTag stores this binding on root, and the closing invalidateAll
     * marks everything dirty so that the first executeBindings fills every view.
     */
    private RemitSummaryBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 26 is the count of local observable field ids, 0 to 25, that onFieldChange dispatches
        // and that executeBindings registers through updateRegistration.
        super(bindingComponent, root, 26
        );this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[1];
        this.balanceLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[10];
        this.titleText.setTag(null);
        this.amountText = (CustomTextView) bindings[11];
        this.amountText.setTag(null);
        this.currencyText = (CustomTextView) bindings[12];
        this.currencyText.setTag(null);
        this.statusText = (CustomTextView) bindings[13];
        this.statusText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[14];
        this.detailsLayout.setTag(null);
        this.iconImage = (CustomImageView) bindings[15];
        this.iconImage.setTag(null);
        this.arrowImage = (CustomImageView) bindings[16];
        this.arrowImage.setTag(null);
        this.actionLayout = (LinearLayout) bindings[17];
        this.actionLayout.setTag(null);
        this.badgeImage = (CustomImageView) bindings[18];
        this.badgeImage.setTag(null);
        this.labelText = (CustomTextView) bindings[19];
        this.labelText.setTag(null);
        this.subtitleText = (CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.progressLayout = (LinearLayout) bindings[20];
        this.progressLayout.setTag(null);
        this.percentText = (CustomTextView) bindings[21];
        this.percentText.setTag(null);
        this.progressBar = (RoundCornerProgressBar) bindings[22];
        this.progressBar.setTag(null);
        this.valueText = (CustomTextView) bindings[23];
        this.valueText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[24];
        this.footerLayout.setTag(null);
        this.noteText = (CustomTextView) bindings[25];
        this.noteText.setTag(null);
        this.primaryButton = (CustomButton) bindings[26];
        this.primaryButton.setTag(null);
        this.secondaryButton = (CustomButton) bindings[27];
        this.secondaryButton.setTag(null);
        this.infoText = (CustomTextView) bindings[3];
        this.infoText.setTag(null);
        this.rateText = (CustomTextView) bindings[4];
        this.rateText.setTag(null);
        this.feeText = (CustomTextView) bindings[5];
        this.feeText.setTag(null);
        this.totalText = (CustomTextView) bindings[6];
        this.totalText.setTag(null);
        this.taxText = (CustomTextView) bindings[7];
        this.taxText.setTag(null);
        this.discountText = (CustomTextView) bindings[8];
        this.discountText.setTag(null);
        this.caption = (CustomTextView) bindings[9];
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set. With no included layouts there are no child
     * bindings to ask as well. Right after construction this returns true because invalidateAll
     * left 0x8000000 behind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with bit 27 alone rather than ORing, which is enough because every mask
     * in executeBindings includes 0x8000000. The next pass therefore rereads all 26 fields and
     * rewrites all views. requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000000L;
        }
        requestRebind();
    }

    /**
     * The data binding library calls this when an observable registered under localFieldId
     * changes. Each id from 0 to 25 goes to its own helper, which sets one dirty bit; a true
     * result makes the library schedule a rebind. An unknown id returns false and changes nothing.
     * The cast to ObservableField matches how executeBindings registers every id.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged0((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onFieldChanged1((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onFieldChanged2((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onFieldChanged3((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onFieldChanged4((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onFieldChanged5((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onFieldChanged6((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onFieldChanged7((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onFieldChanged8((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onFieldChanged9((androidx.databinding.ObservableField) object, fieldId);
            case 10 :
                return onFieldChanged10((androidx.databinding.ObservableField) object, fieldId);
            case 11 :
                return onFieldChanged11((androidx.databinding.ObservableField) object, fieldId);
            case 12 :
                return onFieldChanged12((androidx.databinding.ObservableField) object, fieldId);
            case 13 :
                return onFieldChanged13((androidx.databinding.ObservableField) object, fieldId);
            case 14 :
                return onFieldChanged14((androidx.databinding.ObservableField) object, fieldId);
            case 15 :
                return onFieldChanged15((androidx.databinding.ObservableField) object, fieldId);
            case 16 :
                return onFieldChanged16((androidx.databinding.ObservableField) object, fieldId);
            case 17 :
                return onFieldChanged17((androidx.databinding.ObservableField) object, fieldId);
            case 18 :
                return onFieldChanged18((androidx.databinding.ObservableField) object, fieldId);
            case 19 :
                return onFieldChanged19((androidx.databinding.ObservableField) object, fieldId);
            case 20 :
                return onFieldChanged20((androidx.databinding.ObservableField) object, fieldId);
            case 21 :
                return onFieldChanged21((androidx.databinding.ObservableField) object, fieldId);
            case 22 :
                return onFieldChanged22((androidx.databinding.ObservableField) object, fieldId);
            case 23 :
                return onFieldChanged23((androidx.databinding.ObservableField) object, fieldId);
            case 24 :
                return onFieldChanged24((androidx.databinding.ObservableField) object, fieldId);
            case 25 :
                return onFieldChanged25((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField reports when set replaces its value, so only that
     * case marks bit 0x1; any other property id returns false and causes no rebind. The 0xc000001
     * tests then reread domRateText and rewrite labelText.
     */
    private boolean onFieldChanged0(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2 for a value change of lineBackground, registered under id 1; the 0xc000002
     * tests then reread it and reset actionLayout's background.
     */
    private boolean onFieldChanged1(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x4 for arrowIcon under id 2; the 0xc000004 tests reread it and set arrowImage's
     * drawable.
     */
    private boolean onFieldChanged2(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8 for fastRateIcon under id 3; the 0xc000008 tests reread it and set iconImage's
     * drawable.
     */
    private boolean onFieldChanged3(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x10 for visible under id 4; the 0xc000010 tests reread it and set arrowImage's
     * visibility.
     */
    private boolean onFieldChanged4(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x20 for savedAmount under id 5; the 0xc000020 tests reread it and rewrite
     * caption's text.
     */
    private boolean onFieldChanged5(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x40 for timerStarted under id 6; the 0xc000040 tests reread it and set the paired
     * visibility of percentText and progressBar.
     */
    private boolean onFieldChanged6(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x80 for visible under id 7; the 0xc000080 tests reread it and set detailsLayout's
     * visibility.
     */
    private boolean onFieldChanged7(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x100 for forAmountText under id 8; the 0xc000100 tests reread it and rewrite
     * amountText.
     */
    private boolean onFieldChanged8(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x200 for durationMatched under id 9; the 0xc000200 tests reread it and set
     * iconImage's visibility.
     */
    private boolean onFieldChanged9(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x400 for backgroundImage under id 10; the 0xc000400 tests reread it and reset
     * balanceLayout's background.
     */
    private boolean onFieldChanged10(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x800 for timerText under id 11; the 0xc000800 tests reread it and rewrite
     * valueText.
     */
    private boolean onFieldChanged11(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x1000 for secondaryTextColor under id 12; the 0xc001000 tests reread it and
     * recolor labelText.
     */
    private boolean onFieldChanged12(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2000 for betterRateVisible under id 13; the 0xc002000 tests reread it and set
     * footerLayout's visibility.
     */
    private boolean onFieldChanged13(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x4000 for hasSavings under id 14; the 0xc004000 tests reread it and set
     * actionLayout's visibility.
     */
    private boolean onFieldChanged14(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8000 for timerColorOne under id 15; the 0xc008000 tests reread it and recolor
     * percentText and valueText.
     */
    private boolean onFieldChanged15(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x10000 for bestRateIcon under id 16; the 0xc010000 tests reread it and set
     * badgeImage's drawable.
     */
    private boolean onFieldChanged16(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x20000 for textColor under id 17; the 0xc020000 tests reread it and recolor
     * twelve text views at once.
     */
    private boolean onFieldChanged17(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x40000 for timerColor under id 18; the 0xc040000 tests reread it and set
     * progressBar's color.
     */
    private boolean onFieldChanged18(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x80000 for deliveryDuration under id 19; the 0xc080000 tests reread it and
     * rewrite statusText.
     */
    private boolean onFieldChanged19(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x100000 for txnFeeText under id 20; the 0xc100000 tests reread it and rewrite
     * feeText.
     */
    private boolean onFieldChanged20(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x200000 for progress under id 21; the 0xc200000 tests reread it and set
     * progressBar's progress.
     */
    private boolean onFieldChanged21(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x400000 for timerStarted under id 22; the 0xc400000 tests reread it and set
     * progressLayout's visibility.
     */
    private boolean onFieldChanged22(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x800000 for totalText under id 23; the 0xc800000 tests reread it and rewrite
     * taxText.
     */
    private boolean onFieldChanged23(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x1000000 for beneDeductMessage under id 24; the 0xd000000 tests reread it and
     * rewrite infoText.
     */
    private boolean onFieldChanged24(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2000000 for betterRateMessage under id 25; the 0xe000000 tests reread it and
     * rewrite noteText.
     */
    private boolean onFieldChanged25(final androidx.databinding.ObservableField observableField, final int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the new model, which may be null, then sets bit 0x4000000, which every mask in
     * executeBindings contains, so the next pass re-registers all 26 fields against the new model
     * and rebinds the click listeners. notifyPropertyChanged(28) tells observers of this binding
     * that variable 28 changed, and requestRebind schedules executeBindings. With a null model
     * that pass unregisters every field, and the views receive null text and drawables, false
     * visibility, and zero colors and progress.
     */
    public void setViewModel(@Nullable final DynamicPricingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 28, the same id setViewModel reports, and casts the value to
     * DynamicPricingViewModel; a value of another type at that id throws ClassCastException. Any
     * other id returns false, telling the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((DynamicPricingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Runs on the rebind the library schedules, in two phases. First it reads the view model
     * fields whose dirty bits are set and registers a listener on each, so a later change sets
     * that bit again; then it writes into the views only where the same masks match. Each mask is
     * the field's own bit ORed with 0xc000000, so a new model or a full refresh forces every
     * block, while one field change touches one block. Example: a fastRateIcon change sets 0x8,
     * only the 0xc000008 tests pass, and only iconImage's drawable is set.
     */
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets a fresh bit and leads to another pass instead of being wiped by a later
        // reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local so both phases use the same instance even if
        // setViewModel runs meanwhile.
        final DynamicPricingViewModel viewModel = this.viewModel;
        // Locals start at null, false, 0 or 0f. A value not reread in this pass keeps its default,
        // but its write-back below is skipped by the same mask, so the view keeps what it already
        // shows.
        String labelValue = null;
        Drawable actionBackground = null;
        Drawable arrowDrawable = null;
        Drawable iconDrawable = null;
        boolean arrowVisible = false;
        String captionValue = null;
        boolean showProgressBar = false;
        boolean showPercent = false;
        boolean detailsVisible = false;
        PrimaryClickListener primaryClickListener = null;
        SecondaryClickListener secondaryClickListener = null;
        ActionClickListener actionClickListener = null;
        CloseClickListener closeListener = null;
        String amountValue = null;
        boolean iconVisible = false;
        Drawable balanceBackground = null;
        String valueTextValue = null;
        int labelTextColor = 0;
        boolean footerVisible = false;
        boolean actionVisible = false;
        int valueTextColor = 0;
        Drawable badgeDrawable = null;
        int textColor = 0;
        int progressColor = 0;
        String statusValue = null;
        String feeValue = null;
        float progress = 0.0f;
        boolean progressVisible = false;
        String taxValue = null;
        String infoValue = null;
        String noteValue = null;
        // 0xfffffff spans bits 0 to 27, which covers every bit this class sets; when none is set,
        // no field is read and no view write below matches.
        if ((0xfffffffL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xc000001L) != 0) {
                androidx.databinding.ObservableField labelField = null;
                // With a null model labelField stays null, so updateRegistration(0, null) drops
                // any listener left on an old model's field and labelValue stays null.
                if (viewModel != null) {
                    labelField = viewModel.domRateText;
                }
                // Registering under id 0 replaces whatever observable that id held before, so
                // switching models moves the listener to the new model's field.
                updateRegistration(0, labelField);
                if (labelField != null) {
                    labelValue = (String) labelField.get();
                }
            }
            if ((dirtyFlags & 0xc000002L) != 0) {
                androidx.databinding.ObservableField actionBackgroundField = null;
                if (viewModel != null) {
                    actionBackgroundField = viewModel.lineBackground;
                }
                updateRegistration(1, actionBackgroundField);
                if (actionBackgroundField != null) {
                    actionBackground = (Drawable) actionBackgroundField.get();
                }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                androidx.databinding.ObservableField arrowDrawableField = null;
                if (viewModel != null) {
                    arrowDrawableField = viewModel.arrowIcon;
                }
                updateRegistration(2, arrowDrawableField);
                if (arrowDrawableField != null) {
                    arrowDrawable = (Drawable) arrowDrawableField.get();
                }
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                androidx.databinding.ObservableField iconDrawableField = null;
                if (viewModel != null) {
                    iconDrawableField = viewModel.fastRateIcon;
                }
                updateRegistration(3, iconDrawableField);
                if (iconDrawableField != null) {
                    iconDrawable = (Drawable) iconDrawableField.get();
                }
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                // viewModel.visible is registered here under id 4 and again under id 7 for
                // detailsLayout; each id keeps its own registration, so one change to that field
                // sets both 0x10 and 0x80.
                androidx.databinding.ObservableField arrowVisibleField = null;
                if (viewModel != null) {
                    arrowVisibleField = viewModel.visible;
                }
                updateRegistration(4, arrowVisibleField);
                // safeUnbox turns a missing field or a null Boolean into false, so a null model
                // gives arrowImage false instead of failing on unboxing.
                arrowVisible = ViewDataBinding.safeUnbox(arrowVisibleField != null ? (Boolean) arrowVisibleField.get() : null);
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                androidx.databinding.ObservableField captionField = null;
                if (viewModel != null) {
                    captionField = viewModel.savedAmount;
                }
                updateRegistration(5, captionField);
                if (captionField != null) {
                    captionValue = (String) captionField.get();
                }
            }
            if ((dirtyFlags & 0xc000040L) != 0) {
                // timerStarted is also registered under id 22 to drive progressLayout; here it
                // decides the percent text and bar pair.
                androidx.databinding.ObservableField showProgressBarField = null;
                if (viewModel != null) {
                    showProgressBarField = viewModel.timerStarted;
                }
                updateRegistration(6, showProgressBarField);
                showProgressBar = ViewDataBinding.safeUnbox(showProgressBarField != null ? (Boolean) showProgressBarField.get() : null);
                // the percent text is shown exactly when the progress bar is hidden
                showPercent = ViewDataBinding.safeUnbox(!showProgressBar);
            }
            if ((dirtyFlags & 0xc000080L) != 0) {
                androidx.databinding.ObservableField detailsVisibleField = null;
                if (viewModel != null) {
                    detailsVisibleField = viewModel.visible;
                }
                updateRegistration(7, detailsVisibleField);
                detailsVisible = ViewDataBinding.safeUnbox(detailsVisibleField != null ? (Boolean) detailsVisibleField.get() : null);
            }
            // Listeners depend only on the model itself, so they are rebound for bits 26 and 27
            // and not for field changes. With a null model this block is skipped, the four locals
            // stay null, and the writes below remove the click listeners from the views.
            if ((dirtyFlags & 0xc000000L) != 0 && viewModel != null) {
                // Each cached listener is created on first need and rebound afterwards; bind
                // returns the listener itself here because viewModel is non-null.
                primaryClickListener = ((this.primaryListener == null) ? (this.primaryListener = new PrimaryClickListener()) : this.primaryListener).bind(viewModel);
                secondaryClickListener = ((this.secondaryListener == null) ? (this.secondaryListener = new SecondaryClickListener()) : this.secondaryListener).bind(viewModel);
                actionClickListener = ((this.actionListener == null) ? (this.actionListener = new ActionClickListener()) : this.actionListener).bind(viewModel);
                closeListener = ((this.closeListener == null) ? (this.closeListener = new CloseClickListener()) : this.closeListener).bind(viewModel);
            }
            if ((dirtyFlags & 0xc000100L) != 0) {
                androidx.databinding.ObservableField amountField = null;
                if (viewModel != null) {
                    amountField = viewModel.forAmountText;
                }
                updateRegistration(8, amountField);
                if (amountField != null) {
                    amountValue = (String) amountField.get();
                }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                androidx.databinding.ObservableField iconVisibleField = null;
                if (viewModel != null) {
                    iconVisibleField = viewModel.durationMatched;
                }
                updateRegistration(9, iconVisibleField);
                iconVisible = ViewDataBinding.safeUnbox(iconVisibleField != null ? (Boolean) iconVisibleField.get() : null);
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                androidx.databinding.ObservableField balanceBackgroundField = null;
                if (viewModel != null) {
                    balanceBackgroundField = viewModel.backgroundImage;
                }
                updateRegistration(10, balanceBackgroundField);
                if (balanceBackgroundField != null) {
                    balanceBackground = (Drawable) balanceBackgroundField.get();
                }
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                androidx.databinding.ObservableField valueTextField = null;
                if (viewModel != null) {
                    valueTextField = viewModel.timerText;
                }
                updateRegistration(11, valueTextField);
                if (valueTextField != null) {
                    valueTextValue = (String) valueTextField.get();
                }
            }
            if ((dirtyFlags & 0xc001000L) != 0) {
                androidx.databinding.ObservableField labelTextColorField = null;
                if (viewModel != null) {
                    labelTextColorField = viewModel.secondaryTextColor;
                }
                updateRegistration(12, labelTextColorField);
                // A null Integer unboxes to 0, and 0 passed to setTextColor is a fully transparent
                // color.
                labelTextColor = ViewDataBinding.safeUnbox(labelTextColorField != null ? (Integer) labelTextColorField.get() : null);
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                androidx.databinding.ObservableField footerVisibleField = null;
                if (viewModel != null) {
                    footerVisibleField = viewModel.betterRateVisible;
                }
                updateRegistration(13, footerVisibleField);
                footerVisible = ViewDataBinding.safeUnbox(footerVisibleField != null ? (Boolean) footerVisibleField.get() : null);
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                androidx.databinding.ObservableField actionVisibleField = null;
                if (viewModel != null) {
                    actionVisibleField = viewModel.hasSavings;
                }
                updateRegistration(14, actionVisibleField);
                actionVisible = ViewDataBinding.safeUnbox(actionVisibleField != null ? (Boolean) actionVisibleField.get() : null);
            }
            if ((dirtyFlags & 0xc008000L) != 0) {
                androidx.databinding.ObservableField valueTextColorField = null;
                if (viewModel != null) {
                    valueTextColorField = viewModel.timerColorOne;
                }
                updateRegistration(15, valueTextColorField);
                valueTextColor = ViewDataBinding.safeUnbox(valueTextColorField != null ? (Integer) valueTextColorField.get() : null);
            }
            if ((dirtyFlags & 0xc010000L) != 0) {
                androidx.databinding.ObservableField badgeDrawableField = null;
                if (viewModel != null) {
                    badgeDrawableField = viewModel.bestRateIcon;
                }
                updateRegistration(16, badgeDrawableField);
                if (badgeDrawableField != null) {
                    badgeDrawable = (Drawable) badgeDrawableField.get();
                }
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                androidx.databinding.ObservableField textColorField = null;
                if (viewModel != null) {
                    textColorField = viewModel.textColor;
                }
                updateRegistration(17, textColorField);
                textColor = ViewDataBinding.safeUnbox(textColorField != null ? (Integer) textColorField.get() : null);
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                androidx.databinding.ObservableField progressColorField = null;
                if (viewModel != null) {
                    progressColorField = viewModel.timerColor;
                }
                updateRegistration(18, progressColorField);
                progressColor = ViewDataBinding.safeUnbox(progressColorField != null ? (Integer) progressColorField.get() : null);
            }
            if ((dirtyFlags & 0xc080000L) != 0) {
                androidx.databinding.ObservableField statusField = null;
                if (viewModel != null) {
                    statusField = viewModel.deliveryDuration;
                }
                updateRegistration(19, statusField);
                if (statusField != null) {
                    statusValue = (String) statusField.get();
                }
            }
            if ((dirtyFlags & 0xc100000L) != 0) {
                androidx.databinding.ObservableField feeField = null;
                if (viewModel != null) {
                    feeField = viewModel.txnFeeText;
                }
                updateRegistration(20, feeField);
                if (feeField != null) {
                    feeValue = (String) feeField.get();
                }
            }
            if ((dirtyFlags & 0xc200000L) != 0) {
                androidx.databinding.ObservableField progressField = null;
                if (viewModel != null) {
                    progressField = viewModel.progress;
                }
                updateRegistration(21, progressField);
                // A null Float becomes 0f, so setRoundProgress receives 0f when the model or the
                // field is absent.
                progress = ViewDataBinding.safeUnbox(progressField != null ? (Float) progressField.get() : null);
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                androidx.databinding.ObservableField progressVisibleField = null;
                if (viewModel != null) {
                    progressVisibleField = viewModel.timerStarted;
                }
                updateRegistration(22, progressVisibleField);
                progressVisible = ViewDataBinding.safeUnbox(progressVisibleField != null ? (Boolean) progressVisibleField.get() : null);
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                androidx.databinding.ObservableField taxField = null;
                if (viewModel != null) {
                    taxField = viewModel.totalText;
                }
                updateRegistration(23, taxField);
                if (taxField != null) {
                    taxValue = (String) taxField.get();
                }
            }
            // 0xd000000 is 0x1000000 for beneDeductMessage plus the 0xc000000 pair; the 0xe000000
            // test below is built the same way from 0x2000000.
            if ((dirtyFlags & 0xd000000L) != 0) {
                androidx.databinding.ObservableField infoField = null;
                if (viewModel != null) {
                    infoField = viewModel.beneDeductMessage;
                }
                updateRegistration(24, infoField);
                if (infoField != null) {
                    infoValue = (String) infoField.get();
                }
            }
            if ((dirtyFlags & 0xe000000L) != 0) {
                androidx.databinding.ObservableField noteField = null;
                if (viewModel != null) {
                    noteField = viewModel.betterRateMessage;
                }
                updateRegistration(25, noteField);
                if (noteField != null) {
                    noteValue = (String) noteField.get();
                }
            }
        }
        // Click targets: headerLayout confirms, actionLayout opens pricing info, primaryButton
        // adds the better rate, and secondaryButton retains the original, each through its
        // listener class. A null local clears that view's previous listener.
        if ((dirtyFlags & 0xc000000L) != 0) {
            this.headerLayout.setOnClickListener(primaryClickListener);
            this.actionLayout.setOnClickListener(secondaryClickListener);
            this.primaryButton.setOnClickListener(actionClickListener);
            this.secondaryButton.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            // A null drawable, from an absent field or model, clears balanceLayout's background.
            ViewBindingAdapter.setBackground(this.balanceLayout, balanceBackground);
        }
        // One color field drives the twelve text views listed here; labelText, percentText and
        // valueText take their colors from other fields, and noteText gets no color in this class.
        if ((dirtyFlags & 0xc020000L) != 0) {
            this.titleText.setTextColor(textColor);
            this.amountText.setTextColor(textColor);
            this.currencyText.setTextColor(textColor);
            this.statusText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
            this.infoText.setTextColor(textColor);
            this.rateText.setTextColor(textColor);
            this.feeText.setTextColor(textColor);
            this.totalText.setTextColor(textColor);
            this.taxText.setTextColor(textColor);
            this.discountText.setTextColor(textColor);
            this.caption.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            // setTextIfChanged receives the raw string, which is null when the field or the model
            // is absent.
            TextViewBindings.setTextIfChanged(this.amountText, amountValue);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            TextViewBindings.setTextIfChanged(this.statusText, statusValue);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            ViewBindings.setVisibleOrGone(this.detailsLayout, detailsVisible);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            // iconImage takes its visibility from durationMatched under bit 0x200 and its drawable
            // from fastRateIcon under bit 0x8, written independently so either can change without
            // the other.
            ViewBindings.setVisibleOrGone(this.iconImage, iconVisible);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            ViewBindings.setImageDrawable(this.iconImage, iconDrawable);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            ViewBindings.setVisibleOrGone(this.arrowImage, arrowVisible);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            ViewBindings.setImageDrawable(this.arrowImage, arrowDrawable);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // actionLayout likewise takes its background from lineBackground and its visibility
            // from hasSavings under separate bits.
            ViewBindingAdapter.setBackground(this.actionLayout, actionBackground);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            ViewBindings.setVisibleOrGone(this.actionLayout, actionVisible);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            ViewBindings.setImageDrawable(this.badgeImage, badgeDrawable);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            TextViewBindings.setTextIfChanged(this.labelText, labelValue);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            this.labelText.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            ViewBindings.setVisibleOrGone(this.progressLayout, progressVisible);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            // percentText and progressBar get opposite visibilities from the one timerStarted
            // value; with a null model showProgressBar is false, so percentText receives true.
            ViewBindings.setVisibleOrGone(this.percentText, showPercent);
            ViewBindings.setVisibleOrGone(this.progressBar, showProgressBar);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            // timerColorOne colors both percentText and valueText, while the bar's own color comes
            // from timerColor under bit 0x40000.
            this.percentText.setTextColor(valueTextColor);
            this.valueText.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // Progress and bar color are written under separate bits, so a progress change does
            // not reapply the color.
            ViewBindings.setRoundProgress(this.progressBar, progress);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            ViewBindings.setRoundProgressColor(this.progressBar, progressColor);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            TextViewBindings.setTextIfChanged(this.valueText, valueTextValue);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            ViewBindings.setVisibleOrGone(this.footerLayout, footerVisible);
        }
        if ((dirtyFlags & 0xe000000L) != 0) {
            // noteText and infoText use the two masks that add bits 25 and 24 to 0xc000000.
            TextViewBindings.setTextIfChanged(this.noteText, noteValue);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            TextViewBindings.setTextIfChanged(this.infoText, infoValue);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            TextViewBindings.setTextIfChanged(this.feeText, feeValue);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            // taxText shows viewModel.totalText, read under local id 23.
            TextViewBindings.setTextIfChanged(this.taxText, taxValue);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            TextViewBindings.setTextIfChanged(this.caption, captionValue);
        }

    }
    /**
     * Forwards clicks on headerLayout to onConfirmClicked of the model last passed to bind. bind
     * returns null for a null model, so setOnClickListener then receives no listener and the view
     * stays without one until a model arrives.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private DynamicPricingViewModel viewModel;
        public PrimaryClickListener bind(DynamicPricingViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        /**
         * Reads viewModel at click time, so rebinding to a new model redirects later clicks
         * without replacing the listener on the view.
         */
        @Override
        public void onClick(android.view.View view) {this.viewModel.onConfirmClicked(view); }
    }

    /**
     * Forwards clicks on actionLayout to onPricingInfoClicked; bind follows the same null rule as
     * PrimaryClickListener.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private DynamicPricingViewModel viewModel;
        public SecondaryClickListener bind(DynamicPricingViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {this.viewModel.onPricingInfoClicked(view); }
    }

    /**
     * Forwards clicks on primaryButton to onAddBetterRateClicked; bind returns null when given a
     * null model.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private DynamicPricingViewModel viewModel;
        public ActionClickListener bind(DynamicPricingViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {this.viewModel.onAddBetterRateClicked(view); }
    }

    /**
     * Forwards clicks on secondaryButton to onRetainOriginalClicked; bind returns null when given
     * a null model.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private DynamicPricingViewModel viewModel;
        public CloseClickListener bind(DynamicPricingViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {this.viewModel.onRetainOriginalClicked(view); }
    }
}
