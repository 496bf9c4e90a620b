/*
 * Binds transaction-tracking values to a ConstraintLayout of text views, two image views, a
 * divider and two buttons. Eight setters, reached directly or through setVariable by numeric id,
 * each store a value, set one dirty bit, notify that id and request a rebind. executeBindings then
 * takes a snapshot of the bits, clears them, and updates only the views whose masks overlap those
 * bits. Bit 0x100, set by invalidateAll, appears in every mask. No observable fields are
 * registered, so the views change only when a setter runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.R;
import com.evvato.amxremit.model.TrackingStatusDTO;
import com.evvato.amxremit.model.TransactionTrackingModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class TrackingDetailBinding extends TransactionTrackingBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // Views without binding tags are found by resource id and placed at indices 12 to 16 of
        // the mapBindings array, after the root at 0 and the tagged views at 1 to 11.
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.view_line, 12);
        TrackingDetailBinding.viewIds.put(R.id.image_trnx_processed, 13);
        TrackingDetailBinding.viewIds.put(R.id.image_trnx_status, 14);
        TrackingDetailBinding.viewIds.put(R.id.button_details, 15);
        TrackingDetailBinding.viewIds.put(R.id.button_close, 16);
    }

    public TrackingDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots cover the root, the eleven tagged views and the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, TrackingDetailBinding.includes,
                TrackingDetailBinding.viewIds));
    }

    private TrackingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false. The
        // views are handed to the superclass in the position order its constructor expects.
        super(bindingComponent, root, 0, (CustomButton) bindings[16], (CustomButton) bindings[15], (CustomImageView) bindings[13],
                (CustomImageView) bindings[14], (CustomTextView) bindings[2], (CustomTextView) bindings[4],
                (CustomTextView) bindings[3], (CustomTextView) bindings[9], (CustomTextView) bindings[5],
                (CustomTextView) bindings[6], (CustomTextView) bindings[7], (CustomTextView) bindings[8],
                (CustomTextView) bindings[10], (CustomTextView) bindings[11], (CustomTextView) bindings[1],
                (View) bindings[12]);
        // Index 0 is the layout root, which the superclass constructor does not receive.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to locate the tagged views.
        this.titleText.setTag(null);
        this.referenceText.setTag(null);
        this.statusLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.beneficiaryLabel.setTag(null);
        this.currencyLabel.setTag(null);
        this.expandedLabel.setTag(null);
        this.helpText.setTag(null);
        this.footerText.setTag(null);
        this.headerText.setTag(null);
        this.setRootTag(root);
        // Queues a pass with bit 0x100 so that every text and visibility value is applied once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which is in each of the masks 0x101 through 0x180, so every section
            // runs.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered with updateRegistration, so no observable callback ever needs
        // handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean ret = true;
        // Each recognised id calls its setter and returns true; an unknown id returns false. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (25 == variableId) {
            this.setDateText((String) variable);
        } else if (12 == variableId) {
            this.setExpanded((Boolean) variable);
        } else if (27 == variableId) {
            this.setCurrency((String) variable);
        } else if (28 == variableId) {
            this.setTrackingModel((TransactionTrackingModel) variable);
        } else if (23 == variableId) {
            this.setAmountText((String) variable);
        } else if (26 == variableId) {
            this.setBeneficiaryName((String) variable);
        } else if (22 == variableId) {
            this.setStatusText((String) variable);
        } else if (21 == variableId) {
            this.setReferenceNumber((String) variable);
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 0x2 is checked only by the 0x102 mask, so this reruns the three visibility
            // updates and nothing else.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setReferenceNumber(String referenceNumber) {
        this.statusText = referenceNumber;
        synchronized (this) {
            // Bit 0x80 falls only in the 0x180 mask, so only the beneficiaryLabel text is
            // refreshed.
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setStatusText(String statusText) {
        this.referenceNumber = statusText;
        synchronized (this) {
            // Bit 0x40 falls only in the 0x140 mask, so only the dateLabel text is refreshed.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setAmountText(String amountText) {
        this.amountText = amountText;
        synchronized (this) {
            // Bit 0x10 falls only in the 0x110 mask, so only the currencyLabel text is refreshed.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setDateText(String dateText) {
        this.dateText = dateText;
        synchronized (this) {
            // Bit 0x1 falls only in the 0x101 mask, so only the expandedLabel text is refreshed.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setBeneficiaryName(String beneficiaryName) {
        this.currency = beneficiaryName;
        synchronized (this) {
            // Bit 0x20 falls only in the 0x120 mask, which updates the helpText text.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setCurrency(String currency) {
        this.beneficiaryName = currency;
        synchronized (this) {
            // Bit 0x4 falls only in the 0x104 mask, which updates the footerText text.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setTrackingModel(TransactionTrackingModel trackingModel) {
        this.trackingModel = trackingModel;
        synchronized (this) {
            // Bit 0x8 reruns the 0x108 section, which rewrites four text views from the model and
            // its status object.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String date = this.dateText;
        Boolean expanded = this.expanded;
        String beneficiaryName = this.amountText;
        TransactionTrackingModel trackingModel = this.trackingModel;
        String currency = this.currency;
        String statusText = this.statusText;
        String referenceNumber = this.referenceNumber;

        long dateTextDirty = dirtyFlags & 0x101L;
        long visibilityDirty = dirtyFlags & 0x102L;

        boolean showDetails = false;
        if (visibilityDirty != 0L) {
            // safeUnbox maps a null Boolean to false, so an unset expanded value hides the three
            // detail views.
            showDetails = ViewDataBinding.safeUnbox(expanded);
        }
        long beneficiaryNameDirty = dirtyFlags & 0x104L;
        long trackingModelDirty = dirtyFlags & 0x108L;

        String exchangeRate = null, currencyDetails = null, beneficiaryBank = null, bene_name = null;
        // With a null model all four values stay null. With a model whose trackingStatusDto is
        // null, only the bank and name are filled. For example, setTrackingModel on such a model
        // sets titleText and referenceText to null and fills statusLabel and headerText.
        if(trackingModelDirty != 0L) {
            TrackingStatusDTO trackingData = null;
            if (trackingModel != null) {
                trackingData = trackingModel.trackingStatusDto;
                bene_name = trackingModel.beneficiaryName;
                beneficiaryBank = trackingModel.beneficiaryBank;
            }
            if(trackingData!=null) {
                currencyDetails = trackingData.getLcAmtStr();
                exchangeRate = trackingData.getFcAmtStr();
            }
        }
        long currencyLabelDirty = dirtyFlags & 0x110L;
        long currencyDirty = dirtyFlags & 0x120L;
        long referenceNumberDirty = dirtyFlags & 0x140L;
        long statusTextDirty = dirtyFlags & 0x180L;

        if (trackingModelDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, exchangeRate);
            TextViewBindings.setTextIfChanged(this.referenceText, currencyDetails);
            TextViewBindings.setTextIfChanged(this.statusLabel, beneficiaryBank);
            TextViewBindings.setTextIfChanged(this.headerText, bene_name);
        }
        // helpText and footerText also get text from their own bits below, so visibility and
        // content can change on separate passes.
        if (visibilityDirty != 0L) {
            ViewBindings.setVisibleOrGone(this.amountLabel, showDetails);
            ViewBindings.setVisibleOrGone(this.helpText, showDetails);
            ViewBindings.setVisibleOrGone(this.footerText, showDetails);
        }
        if (referenceNumberDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.dateLabel, referenceNumber);
        }
        if (statusTextDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.beneficiaryLabel, statusText);
        }
        if (currencyLabelDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.currencyLabel, beneficiaryName);
        }
        if (dateTextDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.expandedLabel, date);
        }
        if (currencyDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.helpText, currency);
        }
        if (beneficiaryNameDirty != 0L) {
            // This reads the field directly rather than the local snapshot taken at the top of the
            // method.
            TextViewBindings.setTextIfChanged(this.footerText, this.beneficiaryName);
        }
    }
}
