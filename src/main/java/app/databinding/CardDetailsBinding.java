/*
 * Binds a card-entry form to an AddCardPresenter in both directions. Nine observable string fields
 * on the presenter fill nine edit fields, and nine text watchers copy each field's text back into
 * its observable. A saveEnabled flag drives rightBox's visibility, and three reusable click
 * listeners forward close, skip and submit clicks to the presenter. State is shared through
 * dirtyFlags: onFieldChange sets bits 0x1 to 0x200 for observable slots 0 to 9, setViewModel sets
 * 0x400 and invalidateAll sets 0x800. executeBindings runs after requestRebind, takes and clears
 * those bits, re-reads only the dirty observables and writes the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.AddCardPresenter;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;

public class CardDetailsBinding extends FormBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives fixed indexes 13 to 22 in the bindings array to views found by id; none of these
        // views is touched in executeBindings, they are only handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_info, 13);
        sViewsWithIds.put(R.id.img, 14);
        sViewsWithIds.put(R.id.infolayout, 15);
        sViewsWithIds.put(R.id.info, 16);
        sViewsWithIds.put(R.id.text_msg, 17);
        sViewsWithIds.put(R.id.textview_card_num, 18);
        sViewsWithIds.put(R.id.view_card_num, 19);
        sViewsWithIds.put(R.id.textview_re_type_card_num, 20);
        sViewsWithIds.put(R.id.view_re_type_card_num, 21);
        sViewsWithIds.put(R.id.view_bene_name_as_per_card, 22);
    }

    /**
     * The layout root, taken from bindings[0]; its tag is cleared in the constructor and it is not
     * used again.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Copies field1's text into the presenter's beneName observable, doing nothing when there is
     * no presenter or beneName is null. That write hits slot 2, sets dirty bit 0x4, and the next
     * rebind passes the same text back to field1 through setTextIfChanged.
     */
    private androidx.databinding.InverseBindingListener amountWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field1);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField beneName = viewModel.getBeneName();
                if (beneName != null) {
                    beneName.set(text);
                }
            }
        }
    };
    /**
     * Same pattern: field2's text goes to cardPart1, which is slot 6 and dirty bit 0x40, and comes
     * back to field2.
     */
    private androidx.databinding.InverseBindingListener currencyWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field2);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField cardPart1 = viewModel.getCardPart1();
                if (cardPart1 != null) {
                    cardPart1.set(text);
                }
            }
        }
    };
    /**
     * field3's text goes to cardPart2, slot 0 and dirty bit 0x1.
     */
    private androidx.databinding.InverseBindingListener cardNumberWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field3);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField cardPart2 = viewModel.getCardPart2();
                if (cardPart2 != null) {
                    cardPart2.set(text);
                }
            }
        }
    };
    /**
     * field4's text goes to cardPart3, slot 7 and dirty bit 0x80.
     */
    private androidx.databinding.InverseBindingListener cardHolderWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field4);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField cardPart3 = viewModel.getCardPart3();
                if (cardPart3 != null) {
                    cardPart3.set(text);
                }
            }
        }
    };
    /**
     * field5's text goes to cardPart4, slot 1 and dirty bit 0x2.
     */
    private androidx.databinding.InverseBindingListener expiryWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field5);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField cardPart4 = viewModel.getCardPart4();
                if (cardPart4 != null) {
                    cardPart4.set(text);
                }
            }
        }
    };
    /**
     * field6's text goes to reTypeCardPart1, slot 8 and dirty bit 0x100.
     */
    private androidx.databinding.InverseBindingListener cvvWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field6);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField reTypeCardPart1 = viewModel.getReTypeCardPart1();
                if (reTypeCardPart1 != null) {
                    reTypeCardPart1.set(text);
                }
            }
        }
    };
    /**
     * field7's text goes to reTypeCardPart2, slot 5 and dirty bit 0x20.
     */
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field7);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField reTypeCardPart2 = viewModel.getReTypeCardPart2();
                if (reTypeCardPart2 != null) {
                    reTypeCardPart2.set(text);
                }
            }
        }
    };
    /**
     * field8's text goes to reTypeCardPart3, slot 9 and dirty bit 0x200.
     */
    private androidx.databinding.InverseBindingListener emailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field8);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField reTypeCardPart3 = viewModel.getReTypeCardPart3();
                if (reTypeCardPart3 != null) {
                    reTypeCardPart3.set(text);
                }
            }
        }
    };
    /**
     * field9's text goes to reTypeCardPart4, slot 4 and dirty bit 0x10.
     */
    private androidx.databinding.InverseBindingListener beneNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(field9);
            AddCardPresenter viewModel = CardDetailsBinding.this.viewModel;

            if (viewModel != null) {
                androidx.databinding.ObservableField reTypeCardPart4 = viewModel.getReTypeCardPart4();
                if (reTypeCardPart4 != null) {
                    reTypeCardPart4.set(text);
                }
            }
        }
    };
    /**
     * Each listener is created on the first rebind that has a presenter and reused after that;
     * later rebinds only swap the presenter it holds.
     */
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    private TertiaryClickListener tertiaryClickListener;
    // currently available pending binding updates
    private long dirtyFlags = -1L;

    /**
     * Maps the inflated root into 23 slots: sViewsWithIds fills indexes 13 to 22 by id, and
     * indexes 0 to 12, with the root at 0, are the views located by their binding tags.
     */
    public CardDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private CardDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots. It matches updateRegistration indexes 0 to 9 in
        // executeBindings and the ten cases in onFieldChange.
        super(bindingComponent, root, 10
                , (CustomButton) bindings[11]
                , (CustomEdittext) bindings[10]
                , (CustomEdittext) bindings[2]
                , (CustomEdittext) bindings[3]
                , (CustomEdittext) bindings[4]
                , (CustomEdittext) bindings[5]
                , (CustomEdittext) bindings[6]
                , (CustomEdittext) bindings[7]
                , (CustomEdittext) bindings[8]
                , (CustomEdittext) bindings[9]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[16]
                , (ConstraintLayout) bindings[15]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[20]
                , (CustomTextInputLayout) bindings[22]
                , (LinearLayout) bindings[19]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[21]
        );
        // Clears the tags on the bound views now that they have been located; setRootTag then ties
        // the root view to this binding.
        this.submitButton.setTag(null);
        this.field1.setTag(null);
        this.field2.setTag(null);
        this.field3.setTag(null);
        this.field4.setTag(null);
        this.field5.setTag(null);
        this.field6.setTag(null);
        this.field7.setTag(null);
        this.field8.setTag(null);
        this.field9.setTag(null);
        this.icon2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightBox.setTag(null);
        setRootTag(root);
        // Sets bit 0x800, so the first executeBindings fills every field and is the one pass that
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProperty0Changed((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onProperty1Changed((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onProperty2Changed((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onProperty3Changed((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onProperty4Changed((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onProperty5Changed((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return onProperty6Changed((androidx.databinding.ObservableField) object, fieldId);
            case 7:
                return onProperty7Changed((androidx.databinding.ObservableField) object, fieldId);
            case 8:
                return onProperty8Changed((androidx.databinding.ObservableField) object, fieldId);
            case 9:
                return onProperty9Changed((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds cardPart2. Only fieldId 0, a whole-value change, marks bit 0x1 and returns
     * true; any other field id is ignored.
     */
    private boolean onProperty0Changed(androidx.databinding.ObservableField property0, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1, cardPart4, bit 0x2.
     */
    private boolean onProperty1Changed(androidx.databinding.ObservableField property1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2, beneName, bit 0x4.
     */
    private boolean onProperty2Changed(androidx.databinding.ObservableField property2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3, saveEnabled, bit 0x8.
     */
    private boolean onProperty3Changed(androidx.databinding.ObservableField property3, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4, reTypeCardPart4, bit 0x10.
     */
    private boolean onProperty4Changed(androidx.databinding.ObservableField property4, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5, reTypeCardPart2, bit 0x20.
     */
    private boolean onProperty5Changed(androidx.databinding.ObservableField property5, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6, cardPart1, bit 0x40.
     */
    private boolean onProperty6Changed(androidx.databinding.ObservableField property6, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7, cardPart3, bit 0x80.
     */
    private boolean onProperty7Changed(androidx.databinding.ObservableField property7, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8, reTypeCardPart1, bit 0x100.
     */
    private boolean onProperty8Changed(androidx.databinding.ObservableField property8, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9, reTypeCardPart3, bit 0x200.
     */
    private boolean onProperty9Changed(androidx.databinding.ObservableField property9, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((AddCardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddCardPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        CardDetailsBinding.TertiaryClickListener tertiaryClick = null;
        CardDetailsBinding.PrimaryClickListener primaryClick = null;
        CardDetailsBinding.SecondaryClickListener secondaryClick = null;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Locals start as null or false, and a value is loaded only when its bit is dirty. Each
        // view write below uses exactly the mask of its load, so a value that was never loaded
        // never reaches a view.
        String cardPart2 = null;
        String cardPart4 = null;
        String beneName = null;
        String cardPart1 = null;
        String cardPart3 = null;
        String reTypeCardPart1 = null;
        String reTypeCardPart2 = null;
        String reTypeCardPart3 = null;
        String reTypeCardPart4 = null;
        boolean saveEnabled = false;
        androidx.databinding.ObservableField cardPart22;
        androidx.databinding.ObservableField cardPart41;
        androidx.databinding.ObservableField reTypeCardPart42;
        androidx.databinding.ObservableField saveEnabled1;
        androidx.databinding.ObservableField reTypeCardPart22;
        androidx.databinding.ObservableField beneName1;
        androidx.databinding.ObservableField cardPart11;
        androidx.databinding.ObservableField cardPart31;
        androidx.databinding.ObservableField reTypeCardPart12;
        androidx.databinding.ObservableField reTypeCardPart32;

        // Read once, so the whole pass works with a single presenter reference.
        AddCardPresenter viewModel = this.viewModel;
        // 0xfff spans bits 0x1 through 0x800, so any dirty bit enters the load section.
        long dirtyButtons = 0xfffL & dirty;
        if (dirtyButtons != 0) {
            // Example: after the cardPart2 observable changes, dirty is 0x1. 0x1 & 0xc01 is
            // nonzero, so only this block loads, and further down only field3 is rewritten.
            long dirtyCardPart22 = 0xc01L & dirty;
            if (dirtyCardPart22 != 0) {
                cardPart22 = null;
                if (viewModel != null) {
                    cardPart22 = viewModel.getCardPart2();
                }
                // Points slot 0 at the current observable, or at nothing when it is null. Changes
                // to the old presenter's field then stop marking this binding dirty.
                updateRegistration(0, cardPart22);

                // With no presenter or no field, cardPart2 stays null and field3 is given null.
                if (cardPart22 != null) {
                    cardPart2 = (String) cardPart22.get();
                }
            }
            // Slot 1, bit 0x2: cardPart4, shown in field5.
            long dirtyCardPart4 = 0xc02L & dirty;
            if (dirtyCardPart4 != 0) {
                cardPart41 = null;
                if (viewModel != null) {
                    cardPart41 = viewModel.getCardPart4();
                }
                updateRegistration(1, cardPart41);
                if (cardPart41 != null) {
                    cardPart4 = (String) cardPart41.get();
                }
            }
            // The listeners are only rebuilt when there is a view model. If it is null, tertiaryClick, primaryClick
            // and secondaryClick stay null, and the click handlers are removed below.
            long dirtyCb = 0xc00L & dirty;
            // 0xc00 holds only the presenter and full-refresh bits, so an observable change never
            // rebuilds the listeners.
            if (dirtyCb != 0 && viewModel != null) {
                CardDetailsBinding.PrimaryClickListener primary = this.primaryClickListener;
                if (primary == null) {
                    primary = new CardDetailsBinding.PrimaryClickListener();
                    this.primaryClickListener = primary;
                }
                // Returns the listener itself here, because viewModel is known to be non-null.
                primaryClick = primary.setViewModel(viewModel);

                CardDetailsBinding.SecondaryClickListener secondary = this.secondaryClickListener;
                if (secondary == null) {
                    secondary = new CardDetailsBinding.SecondaryClickListener();
                    this.secondaryClickListener = secondary;
                }
                secondaryClick = secondary.setViewModel(viewModel);

                CardDetailsBinding.TertiaryClickListener tertiary = this.tertiaryClickListener;
                if (tertiary == null) {
                    tertiary = new CardDetailsBinding.TertiaryClickListener();
                    this.tertiaryClickListener = tertiary;
                }
                tertiaryClick = tertiary.setViewModel(viewModel);
            }
            // Slot 2, bit 0x4: beneName, shown in field1.
            long dirtyBeneName = 0xc04L & dirty;
            if (dirtyBeneName != 0) {
                if (viewModel != null) {
                    beneName1 = viewModel.getBeneName();
                } else {
                    beneName1 = null;
                }
                updateRegistration(2, beneName1);
                if (beneName1 != null) {
                    beneName = (String) beneName1.get();
                }
            }
            // Slot 3, bit 0x8: the saveEnabled flag that controls rightBox.
            long dirtySaveEnabled = 0xc08L & dirty;
            if (dirtySaveEnabled != 0) {
                if (viewModel != null) {
                    saveEnabled1 = viewModel.getSaveEnabled();
                } else {
                    saveEnabled1 = null;
                }
                updateRegistration(3, saveEnabled1);
                // The Boolean is unboxed with null treated as false and then negated.
                // setVisibleOrGone therefore receives true when the presenter, the field or its
                // value is null or false, and false only when saveEnabled holds true.
                saveEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(saveEnabled1 != null ? (Boolean) saveEnabled1.get() : null));
            }
            // Slot 4, bit 0x10: reTypeCardPart4, shown in field9.
            long dirtyReTypeCardPart4 = 0xc10L & dirty;
            if (dirtyReTypeCardPart4 != 0) {
                reTypeCardPart42 = null;
                if (viewModel != null) {
                    reTypeCardPart42 = viewModel.getReTypeCardPart4();
                }
                updateRegistration(4, reTypeCardPart42);
                if (reTypeCardPart42 != null) {
                    reTypeCardPart4 = (String) reTypeCardPart42.get();
                }
            }
            // Slot 5, bit 0x20: reTypeCardPart2, shown in field7.
            long dirtyReTypeCardPart2 = 0xc20L & dirty;
            if (dirtyReTypeCardPart2 != 0) {
                if (viewModel != null) {
                    reTypeCardPart22 = viewModel.getReTypeCardPart2();
                } else {
                    reTypeCardPart22 = null;
                }
                updateRegistration(5, reTypeCardPart22);
                if (reTypeCardPart22 != null) {
                    reTypeCardPart2 = (String) reTypeCardPart22.get();
                }
            }
            // Slot 6, bit 0x40: cardPart1, shown in field2.
            long dirtyCardPart1 = 0xc40L & dirty;
            if (dirtyCardPart1 != 0) {
                cardPart11 = null;
                if (viewModel != null) {
                    cardPart11 = viewModel.getCardPart1();
                }
                updateRegistration(6, cardPart11);
                if (cardPart11 != null) {
                    cardPart1 = (String) cardPart11.get();
                }
            }
            // Slot 7, bit 0x80: cardPart3, shown in field4.
            long dirtyCardPart3 = 0xc80L & dirty;
            if (dirtyCardPart3 != 0) {
                cardPart31 = null;
                if (viewModel != null) {
                    cardPart31 = viewModel.getCardPart3();
                }
                updateRegistration(7, cardPart31);
                if (cardPart31 != null) {
                    cardPart3 = (String) cardPart31.get();
                }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100: slot 8, reTypeCardPart1, shown in field6.
            long dirtyReTypeCardPart = 0xd00L & dirty;
            if (dirtyReTypeCardPart != 0) {
                reTypeCardPart12 = null;
                if (viewModel != null) {
                    reTypeCardPart12 = viewModel.getReTypeCardPart1();
                }
                updateRegistration(8, reTypeCardPart12);
                if (reTypeCardPart12 != null) {
                    reTypeCardPart1 = (String) reTypeCardPart12.get();
                }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200: slot 9, reTypeCardPart3, shown in field8.
            long dirtyReTypeCardPart3 = 0xe00L & dirty;
            if (dirtyReTypeCardPart3 != 0) {
                reTypeCardPart32 = null;
                if (viewModel != null) {
                    reTypeCardPart32 = viewModel.getReTypeCardPart3();
                }
                updateRegistration(9, reTypeCardPart32);
                if (reTypeCardPart32 != null) {
                    reTypeCardPart3 = (String) reTypeCardPart32.get();
                }
            }
        }
        // icon2 goes to onCloseClicked, rightBox to onSkipClicked and submitButton to
        // onSubmitClicked.
        if ((dirty & 0xc00L) != 0) {
            this.submitButton.setOnClickListener(tertiaryClick);
            this.icon2.setOnClickListener(primaryClick);
            this.rightBox.setOnClickListener(secondaryClick);
        }

        if ((dirty & 0xc04L) != 0) {
            TextViewBindings.setTextIfChanged(this.field1, beneName);
        }
        // Only a full invalidation attaches the watchers, so they are set once after construction.
        // Each watcher reads this.viewModel when it fires, so a later presenter needs no new
        // watchers.
        if ((dirty & 0x800L) != 0) {
            TextViewBindings.setTextWatcher(this.field1, null, null, null, this.amountWatcher);
            TextViewBindings.setTextWatcher(this.field2, null, null, null, this.currencyWatcher);
            TextViewBindings.setTextWatcher(this.field3, null, null, null, this.cardNumberWatcher);
            TextViewBindings.setTextWatcher(this.field4, null, null, null, this.cardHolderWatcher);
            TextViewBindings.setTextWatcher(this.field5, null, null, null, this.expiryWatcher);
            TextViewBindings.setTextWatcher(this.field6, null, null, null, this.cvvWatcher);
            TextViewBindings.setTextWatcher(this.field7, null, null, null, this.phoneWatcher);
            TextViewBindings.setTextWatcher(this.field8, null, null, null, this.emailWatcher);
            TextViewBindings.setTextWatcher(this.field9, null, null, null, this.beneNameWatcher);
        }
        // Each setter below repeats the mask of its load block. Widening a mask would write a null
        // local over the field's text.
        if ((dirty & 0xc40L) != 0) {
            TextViewBindings.setTextIfChanged(this.field2, cardPart1);
        }
        if ((dirty & 0xc01L) != 0) {
            TextViewBindings.setTextIfChanged(this.field3, cardPart2);
        }
        if ((dirty & 0xc80L) != 0) {
            TextViewBindings.setTextIfChanged(this.field4, cardPart3);
        }
        if ((dirty & 0xc02L) != 0) {
            TextViewBindings.setTextIfChanged(this.field5, cardPart4);
        }
        if ((dirty & 0xd00L) != 0) {
            TextViewBindings.setTextIfChanged(this.field6, reTypeCardPart1);
        }
        if ((dirty & 0xc20L) != 0) {
            TextViewBindings.setTextIfChanged(this.field7, reTypeCardPart2);
        }
        if ((dirty & 0xe00L) != 0) {
            TextViewBindings.setTextIfChanged(this.field8, reTypeCardPart3);
        }
        if ((dirty & 0xc10L) != 0) {
            TextViewBindings.setTextIfChanged(this.field9, reTypeCardPart4);
        }

        // Reapplied when saveEnabled changes, the presenter changes or everything is invalidated.
        if ((dirty & 0xc08L) != 0) {
            ViewBindings.setVisibleOrGone(this.rightBox, saveEnabled);
        }

    }


    // Listeners
    public static class PrimaryClickListener implements View.OnClickListener {
        /**
         * The presenter clicks are forwarded to. executeBindings stores a non-null one before
         * attaching this listener.
         */
        private AddCardPresenter viewModel;

        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and detach the click.
         */
        public PrimaryClickListener setViewModel(AddCardPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // No null check is needed here, because executeBindings attaches this listener only
            // after giving it a non-null presenter.
            this.viewModel.onCloseClicked(view);
        }
    }

    /**
     * Same shape as PrimaryClickListener but forwards to onSkipClicked; executeBindings attaches
     * it to rightBox.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private AddCardPresenter viewModel;

        public SecondaryClickListener setViewModel(AddCardPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSkipClicked(view);
        }
    }

    /**
     * Same shape, forwarding to onSubmitClicked; executeBindings attaches it to submitButton.
     */
    public static class TertiaryClickListener implements View.OnClickListener {
        private AddCardPresenter viewModel;

        public TertiaryClickListener setViewModel(AddCardPresenter viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSubmitClicked(view);
        }
    }
}
