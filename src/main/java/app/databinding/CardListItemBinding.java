/*
 * Binds a card list item's 27 views and keeps them in step with observable fields through a bit
 * mask of pending changes. Each observable slot 0–26 owns one bit of mDirtyFlags; bit 27 marks a
 * view model change and bit 28 marks a full refresh. A change reaches onFieldChange, which routes
 * it to the matching onFlagNChanged handler to set that bit. setViewModel and invalidateAll set
 * their bits directly and request a rebind. executeBindings later takes and clears the mask, then
 * rewrites only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import dynamicpricing.BaseViewModel;

public class CardListItemBinding extends PlainBinding4  {
    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Stays null because no view here is found by id alone; mapBindings locates every view in the
     * bindings array by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout containerLayout;

    /**
     * Each view field is final and is set once in the constructor from a fixed slot of the
     * bindings array. The constructor calls setTag on every one of them, whatever its annotation
     * says, so a null array entry would throw a NullPointerException during construction.
     */
    @Nullable
    private final CustomTextView labelText;
    private final View divider;
    @Nullable
    private final CustomImageView iconImage;


    private final CardView cardView;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomTextView subtitleText;
    @NonNull
    private final CustomTextView valueText;

    private final CardView detailCard;
    @NonNull
    private final LinearLayout firstRow;
    @NonNull
    private final LinearLayout secondRow;
    @NonNull
    private final CustomTextView amountText;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final CustomTextView statusText;
    private final LinearLayout progressContainer;
    @NonNull
    private final CustomTextView progressLabel;
    private final LinearLayout progressRow;
    @NonNull
    private final RoundCornerProgressBar progressBar;
    @NonNull
    private final CustomTextView percentText;
    @NonNull
    private final CustomTextView nameText;
    @NonNull
    private final LinearLayout actionLayout;
    @Nullable
    private final CustomImageView actionIconOne;
    @Nullable
    private final CustomImageView actionIconTwo;

    @NonNull
    private final CustomTextView actionText;
    @Nullable
    private final CustomImageView actionIconThree;

    @NonNull
    private final CustomTextView actionLabel;
    /**
     * Bit N (1L << N) marks slot N as changed. For example, bit 22 is 4194304 and bit 27 is
     * 134217728. This starts as -1L, with every bit set, but the constructor's invalidateAll
     * replaces it with bit 28 alone. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Walks the inflated view tree once and collects the 27 tagged views into an array indexed
     * 0–26, then passes that array to the private constructor.
     */
    public CardListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * The array index of each view is fixed by the layout, not by field order. headerLayout is
     * slot 2, and titleText is slot 10, not 2. Reordering these casts without matching the layout
     * would put the wrong view in a field or throw ClassCastException.
     */
    private CardListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 27 matches the observable slots 0–26 that onFieldChange dispatches.
        super(bindingComponent, root, 27);
        this.containerLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared after lookup, since the tag has served its purpose in
        // mapBindings and the view can now be reached through its field.
        this.containerLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);

        this.titleText = (CustomTextView) bindings[10];
        this.titleText.setTag(null);
        this.divider = (View) bindings[11];
        this.divider.setTag(null);
        this.subtitleText = (CustomTextView) bindings[12];
        this.subtitleText.setTag(null);

        this.iconImage = (CustomImageView) bindings[13];
        this.iconImage.setTag(null);
        this.valueText = (CustomTextView) bindings[14];
        this.valueText.setTag(null);
        this.labelText = (CustomTextView) bindings[15];
        this.labelText.setTag(null);

        this.detailCard = (CardView) bindings[16];
        this.detailCard.setTag(null);
        this.firstRow = (LinearLayout) bindings[17];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[18];
        this.secondRow.setTag(null);
        this.amountText = (CustomTextView) bindings[19];
        this.amountText.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[20];
        this.footerLayout.setTag(null);
        this.statusText = (CustomTextView) bindings[21];
        this.statusText.setTag(null);
        this.progressContainer = (LinearLayout) bindings[22];
        this.progressContainer.setTag(null);
        this.progressLabel = (CustomTextView) bindings[23];
        this.progressLabel.setTag(null);
        this.progressRow = (LinearLayout) bindings[24];
        this.progressRow.setTag(null);
        this.progressBar = (RoundCornerProgressBar) bindings[25];
        this.progressBar.setTag(null);
        this.percentText = (CustomTextView) bindings[26];
        this.percentText.setTag(null);
        this.nameText = (CustomTextView) bindings[3];
        this.nameText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.actionIconOne = (CustomImageView) bindings[5];
        this.actionIconOne.setTag(null);
        this.actionIconTwo = (CustomImageView) bindings[6];
        this.actionIconTwo.setTag(null);
        this.actionText = (CustomTextView) bindings[7];
        this.actionText.setTag(null);
        this.actionIconThree = (CustomImageView) bindings[8];
        this.actionIconThree.setTag(null);
        this.actionLabel = (CustomTextView) bindings[9];
        this.actionLabel.setTag(null);
        // Ties the root view to this binding so the binding can later be found from that root.
        this.setRootTag(root);
        // Must run last, after every field is assigned. It sets bit 28 and requests a rebind, so
        // the first executeBindings pass touches every view.
        this.invalidateAll();
    }
    
    /**
     * Handles slot 22. Only field id 0, which data binding uses for a change to the whole
     * observable, counts. Any other id returns false, so no rebind is requested. On id 0 it ORs in
     * 4194304 (1 << 22), which executeBindings later turns into a progress update.
     */
    private boolean onFlag22Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4194304L;
                return true;
            }
        }
    }
    
    /**
     * Same rule as the other handlers, for slot 20. Bit 1048576 (1 << 20) later drives the
     * progress bar colour.
     */
    private boolean onFlag20Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1048576L;
                return true;
            }
        }
    }
    
    private boolean onFlag11Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
    }
    
    private boolean onFlag19Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 524288L;
                return true;
            }
        }
    }
    
    private boolean onFlag12Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        }
    }
    
    private boolean onFlag18Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 262144L;
                return true;
            }
        }
    }
    
    private boolean onFlag25Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 33554432L;
                return true;
            }
        }
    }
    
    private boolean onFlag16Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 65536L;
                return true;
            }
        }
    }
    
    private boolean onFlag15Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32768L;
                return true;
            }
        }
    }
    
    /**
     * Slot 1 sets bit 2 (1 << 1). executeBindings checks that bit under mask 0x18000002 and then
     * refreshes statusText.
     */
    private boolean onFlag1Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }
    
    private boolean onFlag14Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16384L;
                return true;
            }
        }
    }
    
    private boolean onFlag6Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }
    
    private boolean onFlag3Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }
    
    private boolean onFlag26Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 67108864L;
                return true;
            }
        }
    }
    
    private boolean onFlag21Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2097152L;
                return true;
            }
        }
    }
    
    private boolean onFlag9Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
    }
    
    private boolean onFlag23Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8388608L;
                return true;
            }
        }
    }
    
    private boolean onFlag4Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }
    
    /**
     * Slot 0 sets bit 1. The OR leaves bits already pending untouched, so several changes before
     * one pass are merged into a single rebind.
     */
    private boolean onFlag0Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }
    
    private boolean onFlag2Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }
    
    private boolean onFlag8Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
    }
    
    private boolean onFlag7Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
    }
    
    private boolean onFlag5Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }
    
    private boolean onFlag13Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8192L;
                return true;
            }
        }
    }
    
    private boolean onFlag10Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
    }
    
    private boolean onFlag24Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16777216L;
                return true;
            }
        }
    }
    
    private boolean onFlag17Changed(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 131072L;
                return true;
            }
        }
    }
    
    /**
     * Marks bit 27, which every view mask in executeBindings includes. After a view model change,
     * each view is rewritten on the next pass.
     */
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        synchronized(this) {
            this.mDirtyFlags |= 134217728L;
        }

        // The binding is itself observable, so this tells its own listeners that property 28
        // changed. That is the id setVariable routes here.
        notifyPropertyChanged(28);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set: slot changes, a view model change or a pending full refresh.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are dropped. Nothing is lost, because
            // bit 28 is in every mask and brings every view back up to date.
            this.mDirtyFlags = 268435456L;
        }

        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local slot id to its handler. The result goes back to the data binding base
        // class, which requests a rebind only when it is true.
        switch(localFieldId) {
            case 0:
                return this.onFlag0Changed((ObservableField)object, fieldId);
            case 1:
                return this.onFlag1Changed((ObservableField)object, fieldId);
            case 2:
                return this.onFlag2Changed((ObservableField)object, fieldId);
            case 3:
                return this.onFlag3Changed((ObservableField)object, fieldId);
            case 4:
                return this.onFlag4Changed((ObservableField)object, fieldId);
            case 5:
                return this.onFlag5Changed((ObservableField)object, fieldId);
            case 6:
                return this.onFlag6Changed((ObservableField)object, fieldId);
            case 7:
                return this.onFlag7Changed((ObservableField)object, fieldId);
            case 8:
                return this.onFlag8Changed((ObservableField)object, fieldId);
            case 9:
                return this.onFlag9Changed((ObservableField)object, fieldId);
            case 10:
                return this.onFlag10Changed((ObservableField)object, fieldId);
            case 11:
                return this.onFlag11Changed((ObservableField)object, fieldId);
            case 12:
                return this.onFlag12Changed((ObservableField)object, fieldId);
            case 13:
                return this.onFlag13Changed((ObservableField)object, fieldId);
            case 14:
                return this.onFlag14Changed((ObservableField)object, fieldId);
            case 15:
                return this.onFlag15Changed((ObservableField)object, fieldId);
            case 16:
                return this.onFlag16Changed((ObservableField)object, fieldId);
            case 17:
                return this.onFlag17Changed((ObservableField)object, fieldId);
            case 18:
                return this.onFlag18Changed((ObservableField)object, fieldId);
            case 19:
                return this.onFlag19Changed((ObservableField)object, fieldId);
            case 20:
                return this.onFlag20Changed((ObservableField)object, fieldId);
            case 21:
                return this.onFlag21Changed((ObservableField)object, fieldId);
            case 22:
                return this.onFlag22Changed((ObservableField)object, fieldId);
            case 23:
                return this.onFlag23Changed((ObservableField)object, fieldId);
            case 24:
                return this.onFlag24Changed((ObservableField)object, fieldId);
            case 25:
                return this.onFlag25Changed((ObservableField)object, fieldId);
            case 26:
                return this.onFlag26Changed((ObservableField)object, fieldId);
            // Ids outside 0–26 are not owned by this binding, so they are ignored and no rebind is
            // requested.
            default:
                return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts as true and is cleared for any id but 28. A caller can then tell whether this
        // binding accepted the variable.
        boolean handled = true;
        // variable id 28 is the view model
        if (28 == variableId) {
            this.setViewModel((BaseViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so the shared field can be released at once.
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask inside one lock. A change that arrives while views are
            // being written sets a fresh bit and leads to another pass instead of being wiped out.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults (false, 0, 0.0f) apply only when their bit is clear. Each one is written
        // to a view only under the same mask that computes it, so a default never reaches a view
        // on its own.
        boolean actionIconTwoVisible = false;
        float progress = 0.0F;
        boolean progressRowVisible = false;
        int progressColor = 0;
        int titleTextColor = 0;
        int percentTextColor = 0;
        boolean secondRowVisible = false;
        boolean footerVisible = false;
        boolean detailCardVisible = false;
        boolean actionIconOneVisible = false;
        boolean progressContainerVisible = false;
        boolean actionLayoutVisible = false;

        // 0x1fffffff covers bits 0–28, so this block runs whenever any slot, the view model or a
        // full refresh is pending.
        if ((0x1fffffffL & dirtyFlags) != 0L) {
            // Each mask joins one slot bit with bits 27 and 28 (0x18000000). For example, dirty =
            // 1 gives 1 & 0x18000001 = 1 and slot 0 is handled. dirty = 32 (slot 5 only) gives 0
            // and this step is skipped.
            if ((0x18000001L & dirtyFlags) != 0L) {
                // Passing null to updateRegistration drops any observable now listened to in slot
                // 0, so later changes to it no longer set bit 0.
                this.updateRegistration(0, (androidx.databinding.Observable) null);
            }

            if ((0x18000002L & dirtyFlags) != 0L) {
                this.updateRegistration(1, (androidx.databinding.Observable) null);
            }

            if ((0x18000004L & dirtyFlags) != 0L) {
                this.updateRegistration(2, (androidx.databinding.Observable) null);
            }

            if ((0x18000008L & dirtyFlags) != 0L) {
                this.updateRegistration(3, (androidx.databinding.Observable) null);
            }

            if ((0x18000010L & dirtyFlags) != 0L) {
                this.updateRegistration(4, (androidx.databinding.Observable) null);
            }

            if ((0x18000020L & dirtyFlags) != 0L) {
                this.updateRegistration(5, (androidx.databinding.Observable) null);
                // safeUnbox turns a null Boolean into false, so with the null shown here
                // actionIconTwoVisible ends up false.
                actionIconTwoVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }

            if ((0x18000040L & dirtyFlags) != 0L) {
                this.updateRegistration(6, (androidx.databinding.Observable) null);
            }

            if ((0x18000080L & dirtyFlags) != 0L) {
                this.updateRegistration(7, (androidx.databinding.Observable) null);
                actionLayoutVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }

            if ((0x18000000L & dirtyFlags) != 0L) {
            }

            if ((0x18000100L & dirtyFlags) != 0L) {
                this.updateRegistration(8, (androidx.databinding.Observable) null);
                progressContainerVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }

            if ((0x18000200L & dirtyFlags) != 0L) {
                this.updateRegistration(9, (androidx.databinding.Observable) null);
            }

            if ((0x18000400L & dirtyFlags) != 0L) {
                this.updateRegistration(10, (androidx.databinding.Observable) null);
                actionIconOneVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }

            if ((0x18000800L & dirtyFlags) != 0L) {
                this.updateRegistration(11, (androidx.databinding.Observable) null);
            }

            if ((0x18001000L & dirtyFlags) != 0L) {
                this.updateRegistration(12, (androidx.databinding.Observable) null);
            }

            if ((0x18002000L & dirtyFlags) != 0L) {
                this.updateRegistration(13, (androidx.databinding.Observable) null);
                detailCardVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }

            if ((0x18004000L & dirtyFlags) != 0L) {
                this.updateRegistration(14, (androidx.databinding.Observable) null);
                footerVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }

            if ((0x18008000L & dirtyFlags) != 0L) {
                this.updateRegistration(15, (androidx.databinding.Observable) null);
            }

            if ((0x18010000L & dirtyFlags) != 0L) {
                this.updateRegistration(16, (androidx.databinding.Observable) null);
            }

            if ((0x18020000L & dirtyFlags) != 0L) {
                this.updateRegistration(17, (androidx.databinding.Observable) null);
                secondRowVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }

            // safeUnbox maps a null Integer to 0. That value becomes the colour passed to
            // setTextColor further down.
            if ((0x18040000L & dirtyFlags) != 0L) {
                this.updateRegistration(18, (androidx.databinding.Observable) null);
                percentTextColor = ViewDataBinding.safeUnbox((Integer) null);
            }

            if ((0x18080000L & dirtyFlags) != 0L) {
                this.updateRegistration(19, (androidx.databinding.Observable) null);
                titleTextColor = ViewDataBinding.safeUnbox((Integer) null);
            }

            if ((0x18100000L & dirtyFlags) != 0L) {
                this.updateRegistration(20, (androidx.databinding.Observable) null);
                progressColor = ViewDataBinding.safeUnbox((Integer) null);
            }

            if ((0x18200000L & dirtyFlags) != 0L) {
                this.updateRegistration(21, (androidx.databinding.Observable) null);
            }

            // A null Float unboxes to 0.0f. That is the progress value written to progressBar
            // under the same mask.
            if ((0x18400000L & dirtyFlags) != 0L) {
                this.updateRegistration(22, (androidx.databinding.Observable) null);
                progress = ViewDataBinding.safeUnbox((Float) null);
            }

            if ((0x18800000L & dirtyFlags) != 0L) {
                this.updateRegistration(23, (androidx.databinding.Observable) null);
            }

            // Mask 0x19000000 is bit 24 plus bits 27 and 28.
            if ((0x19000000L & dirtyFlags) != 0L) {
                this.updateRegistration(24, (androidx.databinding.Observable) null);
                progressRowVisible = ViewDataBinding.safeUnbox((Boolean) null);
            }

            if ((0x1a000000L & dirtyFlags) != 0L) {
                this.updateRegistration(25, (androidx.databinding.Observable) null);
            }

            // 0x1c000000 is bit 26 plus bits 27 and 28, the same mask that later sets the
            // detailCard background.
            if ((0x1c000000L & dirtyFlags) != 0L) {
                this.updateRegistration(26, (androidx.databinding.Observable) null);
            }
        }

        // Only a view model change or a full refresh reaches this step, because no slot bit is in
        // the mask. It sets a null click listener on both cardView and footerLayout.
        if ((0x18000000L & dirtyFlags) != 0L) {
            this.cardView.setOnClickListener(null);
            this.footerLayout.setOnClickListener(null);
        }

        // Bit 9 controls titleText's text. Its colour is handled separately by bit 19 just below,
        // so each can change alone.
        if ((0x18000200L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, null);
        }

        if ((0x18080000L & dirtyFlags) != 0L) {
            this.titleText.setTextColor(titleTextColor);
        }

        // One slot (bit 2) feeds two views, so subtitleText and actionLabel are always written
        // together.
        if ((0x18000004L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.subtitleText, null);

            TextViewBindings.setTextIfChanged(this.actionLabel, null);
        }

        // Bit 16 sets the image on both iconImage and actionIconThree in the same pass.
        if ((0x18010000L & dirtyFlags) != 0L) {
            ViewBindings.setImageDrawable(this.iconImage, null);
            ViewBindings.setImageDrawable(this.actionIconThree, null);
        }

        // Bit 23 is shared by valueText and actionText.
        if ((0x18800000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.valueText, null);
            TextViewBindings.setTextIfChanged(this.actionText, null);
        }

        if ((0x18000001L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText, null);
        }

        if ((0x18002000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.detailCard, detailCardVisible);
        }

        // detailCard depends on two slots: bit 13 for its visibility above and bit 26 for its
        // background here.
        if ((0x1c000000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.detailCard, null);
        }

        if ((0x18008000L & dirtyFlags) != 0L) {
        }

        if ((0x18020000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.secondRow, secondRowVisible);
        }

        // Bit 25 writes amountText's text.
        if ((0x1a000000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.amountText, null);
        }

        if ((0x18000800L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.headerLayout, null);
        }

        if ((0x18004000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.footerLayout, footerVisible);
        }

        if ((0x18000002L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.statusText, null);
        }

        if ((0x18000100L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.progressContainer, progressContainerVisible);
        }

        if ((0x18000040L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.progressLabel, null);
        }

        // progressRow, progressContainer and the progress bar each follow their own bit. One can
        // therefore be hidden while another is still updated.
        if ((0x19000000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.progressRow, progressRowVisible);
        }

        // Uses the float unboxed under bit 22, and the colour below uses the int from bit 20. Both
        // go to progressBar but are applied independently.
        if ((0x18400000L & dirtyFlags) != 0L) {
            ViewBindings.setRoundProgress(this.progressBar, progress);
        }

        // Bit 20 applies the colour computed from slot 20 to progressBar.
        if ((0x18100000L & dirtyFlags) != 0L) {
            ViewBindings.setRoundProgressColor(this.progressBar, progressColor);
        }

        if ((0x18001000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.percentText, null);
        }

        if ((0x18040000L & dirtyFlags) != 0L) {
            this.percentText.setTextColor(percentTextColor);
        }

        if ((0x18200000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.nameText, null);
        }

        if ((0x18000080L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.actionLayout, actionLayoutVisible);
        }

        if ((0x18000400L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.actionIconOne, actionIconOneVisible);
        }

        // actionIconOne has two slots: bit 10 for its visibility above and bit 4 for its drawable
        // here.
        if ((0x18000010L & dirtyFlags) != 0L) {
            ViewBindings.setImageDrawable(this.actionIconOne, null);
        }

        if ((0x18000020L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.actionIconTwo, actionIconTwoVisible);
        }

        // Like actionIconOne, actionIconTwo has its visibility on bit 5 and its drawable on bit 3.
        if ((0x18000008L & dirtyFlags) != 0L) {
            ViewBindings.setImageDrawable(this.actionIconTwo, null);
        }

    }
}
