/*
 * Binds one row of three selectable channels to a CommunicationChannelViewModel. Each channel has
 * a radio button with link text and a label with an icon, text, colour and visibility. The close
 * icon forwards clicks to the model, and the radio group gets the model's checked-change listener.
 * Observable-field changes, a new view model and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and touches only the views
 * whose bits were set. Field slots 0–15 map to bits 1<<0 through 1<<15, 0x10000 marks a replaced
 * view model and 0x20000 a full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.common.CommunicationChannelViewModel;

/**
 * Keeps the dirty-flag state for the row and turns it into view updates. The unchecked casts in
 * onFieldChange rely on each slot number always being registered with the same field type in
 * executeBindings.
 */
@SuppressWarnings("unchecked")
public class ChoiceItemBinding extends RadioOptionsBinding2 {

    /**
     * Passed as null to mapBindings, together with viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * The radio group at bindings index 2 is held here because the superclass constructor does not
     * receive it; only this binding sets its checked-change listener.
     */
    private final RadioGroup mboundView2;
    /**
     * Bit set of pending work: bits 0–15 are the observed fields, 0x10000 is a new view model and
     * 0x20000 is a full refresh. It starts as all ones, and the constructor's invalidateAll then
     * sets it to exactly 0x20000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created lazily on the first bind that has a non-null view model, then reused, so rebinding
     * does not allocate a new click listener.
     */
    private ChoiceItemBinding.ClickHandler clickHandler;

    /**
     * Maps the 9 tagged views of the inflated root into an array and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public ChoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    /**
     * The 16 passed to super is the number of observable-field slots that updateRegistration may
     * use, which matches slots 0–15 in onFieldChange. The bindings indexes must match the layout's
     * tags or the casts fail with ClassCastException.
     */
    private ChoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
                , (RadioButton) bindings[7]
                , (CustomImageView) bindings[1]
                , (RadioButton) bindings[5]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (RadioButton) bindings[3]);
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        firstRadio.setTag(null);
        icon.setTag(null);
        mboundView2 = (RadioGroup) bindings[2];
        mboundView2.setTag(null);
        secondRadio.setTag(null);
        layout.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        thirdRadio.setTag(null);
        // setRootTag links the root view back to this binding before the first bind is requested.
        setRootTag(root);
        // Schedules the first full bind. Without it no view receives any view-model value until
        // something else marks a bit dirty.
        invalidateAll();
    }

    /**
     * Slot 13 holds the radio group's checked-change listener field. Each onFieldNChanged handler
     * accepts only BR._all, which is what an ObservableField reports on set, marks bit 1<<N and
     * returns true so a rebind follows. Any other field id returns false and changes nothing.
     */
    private boolean onField13Changed(ObservableField<RadioGroup.OnCheckedChangeListener> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the first radio button's link text, so bit 0x4 makes executeBindings re-read it
     * and call setLinkText on firstRadio only.
     */
    private boolean onField2Changed(ObservableField<SpannableString> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is labelOne's text colour; 10 gives 1<<10 = 0x400.
     */
    private boolean onField10Changed(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is labelOne's start drawable.
     */
    private boolean onField1Changed(ObservableField<Drawable> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is labelOne's text, applied through setTextIfChanged.
     */
    private boolean onField4Changed(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 drives visibility of both firstRadio and labelOne; 1<<12 = 0x1000.
     */
    private boolean onField12Changed(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is labelTwo's text.
     */
    private boolean onField3Changed(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 drives visibility of secondRadio and labelTwo together.
     */
    private boolean onField11Changed(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 drives visibility of labelThree and thirdRadio; 1<<15 = 0x8000, the highest
     * per-field bit.
     */
    private boolean onField15Changed(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is labelThree's text.
     */
    private boolean onField8Changed(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is the second radio button's link text.
     */
    private boolean onField14Changed(ObservableField<SpannableString> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is labelTwo's text colour.
     */
    private boolean onField9Changed(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is labelTwo's start drawable. It is the second channel's icon even though it has the
     * lowest slot number.
     */
    private boolean onField0Changed(ObservableField<Drawable> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is the third radio button's link text.
     */
    private boolean onField6Changed(ObservableField<SpannableString> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is labelThree's text colour.
     */
    private boolean onField7Changed(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is labelThree's start drawable.
     */
    private boolean onField5Changed(ObservableField<Drawable> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any set bit, whether from a field, a new view model or a full refresh, counts as pending
     * until executeBindings clears the word.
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
     * Replaces rather than ORs the flags. 0x20000 is included in every per-field test mask in
     * executeBindings, so one bit forces every view to be re-read and re-applied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Routes a change from a registered field to the handler for its slot. The slot number is the
     * first argument that executeBindings gave to updateRegistration for that field. Slots outside
     * 0–15 return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onField0Changed((ObservableField<Drawable>) object, fieldId);
            case 1:
                return onField1Changed((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onField2Changed((ObservableField<SpannableString>) object, fieldId);
            case 3:
                return onField3Changed((ObservableField<String>) object, fieldId);
            case 4:
                return onField4Changed((ObservableField<String>) object, fieldId);
            case 5:
                return onField5Changed((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onField6Changed((ObservableField<SpannableString>) object, fieldId);
            case 7:
                return onField7Changed((ObservableField<Integer>) object, fieldId);
            case 8:
                return onField8Changed((ObservableField<String>) object, fieldId);
            case 9:
                return onField9Changed((ObservableField<Integer>) object, fieldId);
            case 10:
                return onField10Changed((ObservableField<Integer>) object, fieldId);
            case 11:
                return onField11Changed((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onField12Changed((ObservableField<Boolean>) object, fieldId);
            case 13:
                return onField13Changed((ObservableField<RadioGroup.OnCheckedChangeListener>) object, fieldId);
            case 14:
                return onField14Changed((ObservableField<SpannableString>) object, fieldId);
            case 15:
                return onField15Changed((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the binding variable id of the view model
        if (28 == variableId) {
            setViewModel((CommunicationChannelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CommunicationChannelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs on
        // another thread.
        CommunicationChannelViewModel viewModel = this.viewModel;
        SpannableString viewModelFirstLinkGet;
        ChoiceItemBinding.ClickHandler viewModelOnCloseClicked;
        int viewModelSecondLabelColorGet;
        int viewModelThirdLabelColorGet;
        Drawable viewModelSecondLabelDrawableGet;
        String viewModelSecondLabelStringGet;
        String viewModelThirdLabelStringGet;
        SpannableString viewModelThirdLinkGet;
        RadioGroup.OnCheckedChangeListener viewModelCheckedChangeListenerGet;
        Drawable viewModelFirstLabelDrawableGet;
        String viewModelFirstLabelStringGet;
        boolean viewModelSecondVisibleGet;
        boolean viewModelFirstVisibleGet;
        SpannableString viewModelSecondLinkGet;
        int viewModelFirstLabelColorGet;
        Drawable viewModelThirdLabelDrawableGet;
        boolean viewModelThirdVisibleGet;

        // 0x3ffff covers every defined bit. The else branch only gives the locals defaults; with
        // no bits set none of the apply steps below run.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each block tests its own bit plus 0x30000, the view-model and full-refresh bits. For
            // example, dirtyFlags = 0x1 re-reads only this field, and 0x10000 re-reads all of
            // them.
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<Drawable> viewModelSecondLabelDrawable;
                if (viewModel != null) {
                    // read viewModel.mobileIcon
                    viewModelSecondLabelDrawable = viewModel.mobileIcon;
                } else {
                    viewModelSecondLabelDrawable = null;
                }
                // Moves slot 0's listener to the field now in use. A null field just drops the
                // registration, so a later change on an old model's field no longer triggers this
                // binding.
                updateRegistration(0, viewModelSecondLabelDrawable);
                if (viewModelSecondLabelDrawable != null) {
                    viewModelSecondLabelDrawableGet = viewModelSecondLabelDrawable.get();
                } else {
                    viewModelSecondLabelDrawableGet = null;
                }
            } else {
                viewModelSecondLabelDrawableGet = null;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<Drawable> viewModelFirstLabelDrawable;
                if (viewModel != null) {
                    // read viewModel.whatsAppIcon
                    viewModelFirstLabelDrawable = viewModel.whatsAppIcon;
                } else {
                    viewModelFirstLabelDrawable = null;
                }
                updateRegistration(1, viewModelFirstLabelDrawable);
                if (viewModelFirstLabelDrawable != null) {
                    viewModelFirstLabelDrawableGet = viewModelFirstLabelDrawable.get();
                } else {
                    viewModelFirstLabelDrawableGet = null;
                }
            } else {
                viewModelFirstLabelDrawableGet = null;
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<SpannableString> viewModelFirstLink;
                if (viewModel != null) {
                    // read viewModel.whatsAppMessage
                    viewModelFirstLink = viewModel.whatsAppMessage;
                } else {
                    viewModelFirstLink = null;
                }
                updateRegistration(2, viewModelFirstLink);
                if (viewModelFirstLink != null) {
                    viewModelFirstLinkGet = viewModelFirstLink.get();
                } else {
                    viewModelFirstLinkGet = null;
                }
            } else {
                viewModelFirstLinkGet = null;
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableField<String> viewModelSecondLabelString;
                if (viewModel != null) {
                    // read viewModel.mobileStatus
                    viewModelSecondLabelString = viewModel.mobileStatus;
                } else {
                    viewModelSecondLabelString = null;
                }
                updateRegistration(3, viewModelSecondLabelString);
                if (viewModelSecondLabelString != null) {
                    viewModelSecondLabelStringGet = viewModelSecondLabelString.get();
                } else {
                    viewModelSecondLabelStringGet = null;
                }
            } else {
                viewModelSecondLabelStringGet = null;
            }
            // Depends only on the view-model and refresh bits, because the close handler comes
            // from the model itself rather than an observable field. A null model leaves the local
            // null, so the icon's click listener is cleared.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                // read viewModel::onCloseClicked
                ChoiceItemBinding.ClickHandler handler = this.clickHandler;
                if (handler == null) {
                    handler = new ChoiceItemBinding.ClickHandler();
                    this.clickHandler = handler;
                }
                // Reuses the single handler and points it at the current model; bind returns the
                // handler itself for a non-null model.
                viewModelOnCloseClicked = handler.bind(viewModel);
            } else {
                viewModelOnCloseClicked = null;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<String> viewModelFirstLabelString;
                if (viewModel != null) {
                    // read viewModel.whatsAppStatus
                    viewModelFirstLabelString = viewModel.whatsAppStatus;
                } else {
                    viewModelFirstLabelString = null;
                }
                updateRegistration(4, viewModelFirstLabelString);
                if (viewModelFirstLabelString != null) {
                    viewModelFirstLabelStringGet = viewModelFirstLabelString.get();
                } else {
                    viewModelFirstLabelStringGet = null;
                }
            } else {
                viewModelFirstLabelStringGet = null;
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<Drawable> viewModelThirdLabelDrawable;
                if (viewModel != null) {
                    // read viewModel.emailIcon
                    viewModelThirdLabelDrawable = viewModel.emailIcon;
                } else {
                    viewModelThirdLabelDrawable = null;
                }
                updateRegistration(5, viewModelThirdLabelDrawable);
                if (viewModelThirdLabelDrawable != null) {
                    viewModelThirdLabelDrawableGet = viewModelThirdLabelDrawable.get();
                } else {
                    viewModelThirdLabelDrawableGet = null;
                }
            } else {
                viewModelThirdLabelDrawableGet = null;
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<SpannableString> viewModelThirdLink;
                if (viewModel != null) {
                    // read viewModel.emailMessage
                    viewModelThirdLink = viewModel.emailMessage;
                } else {
                    viewModelThirdLink = null;
                }
                updateRegistration(6, viewModelThirdLink);
                if (viewModelThirdLink != null) {
                    viewModelThirdLinkGet = viewModelThirdLink.get();
                } else {
                    viewModelThirdLinkGet = null;
                }
            } else {
                viewModelThirdLinkGet = null;
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<Integer> viewModelThirdLabelColor;
                if (viewModel != null) {
                    // read viewModel.emailIconColor
                    viewModelThirdLabelColor = viewModel.emailIconColor;
                } else {
                    viewModelThirdLabelColor = null;
                }
                updateRegistration(7, viewModelThirdLabelColor);
                // safeUnbox turns a missing field or a null Integer into 0, so setTextColor later
                // receives 0 rather than throwing on unboxing.
                viewModelThirdLabelColorGet = ViewDataBinding.safeUnbox(viewModelThirdLabelColor != null ? viewModelThirdLabelColor.get() : null);
            } else {
                viewModelThirdLabelColorGet = 0;
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableField<String> viewModelThirdLabelString;
                if (viewModel != null) {
                    // read viewModel.emailStatus
                    viewModelThirdLabelString = viewModel.emailStatus;
                } else {
                    viewModelThirdLabelString = null;
                }
                updateRegistration(8, viewModelThirdLabelString);
                if (viewModelThirdLabelString != null) {
                    viewModelThirdLabelStringGet = viewModelThirdLabelString.get();
                } else {
                    viewModelThirdLabelStringGet = null;
                }
            } else {
                viewModelThirdLabelStringGet = null;
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableField<Integer> viewModelSecondLabelColor;
                if (viewModel != null) {
                    // read viewModel.mobileIconColor
                    viewModelSecondLabelColor = viewModel.mobileIconColor;
                } else {
                    viewModelSecondLabelColor = null;
                }
                updateRegistration(9, viewModelSecondLabelColor);
                viewModelSecondLabelColorGet = ViewDataBinding.safeUnbox(viewModelSecondLabelColor != null ? viewModelSecondLabelColor.get() : null);
            } else {
                viewModelSecondLabelColorGet = 0;
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<Integer> viewModelFirstLabelColor;
                if (viewModel != null) {
                    // read viewModel.whatsAppIconColor
                    viewModelFirstLabelColor = viewModel.whatsAppIconColor;
                } else {
                    viewModelFirstLabelColor = null;
                }
                updateRegistration(10, viewModelFirstLabelColor);
                viewModelFirstLabelColorGet = ViewDataBinding.safeUnbox(viewModelFirstLabelColor != null ? viewModelFirstLabelColor.get() : null);
            } else {
                viewModelFirstLabelColorGet = 0;
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<Boolean> viewModelSecondVisible;
                if (viewModel != null) {
                    // read viewModel.mobileVisible
                    viewModelSecondVisible = viewModel.mobileVisible;
                } else {
                    viewModelSecondVisible = null;
                }
                updateRegistration(11, viewModelSecondVisible);
                // A null model, field or value becomes false here, and that false is what
                // setVisibleOrGone receives for secondRadio and labelTwo.
                viewModelSecondVisibleGet = ViewDataBinding.safeUnbox(viewModelSecondVisible != null ? viewModelSecondVisible.get() : null);
            } else {
                viewModelSecondVisibleGet = false;
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<Boolean> viewModelFirstVisible;
                if (viewModel != null) {
                    // read viewModel.whatsAppVisible
                    viewModelFirstVisible = viewModel.whatsAppVisible;
                } else {
                    viewModelFirstVisible = null;
                }
                updateRegistration(12, viewModelFirstVisible);
                viewModelFirstVisibleGet = ViewDataBinding.safeUnbox(viewModelFirstVisible != null ? viewModelFirstVisible.get() : null);
            } else {
                viewModelFirstVisibleGet = false;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<RadioGroup.OnCheckedChangeListener> viewModelCheckedChangeListener;
                if (viewModel != null) {
                    // read viewModel.checkedChangeListener
                    viewModelCheckedChangeListener = viewModel.checkedChangeListener;
                } else {
                    viewModelCheckedChangeListener = null;
                }
                updateRegistration(13, viewModelCheckedChangeListener);
                if (viewModelCheckedChangeListener != null) {
                    viewModelCheckedChangeListenerGet = viewModelCheckedChangeListener.get();
                } else {
                    viewModelCheckedChangeListenerGet = null;
                }
            } else {
                viewModelCheckedChangeListenerGet = null;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableField<SpannableString> viewModelSecondLink;
                if (viewModel != null) {
                    // read viewModel.mobileMessage
                    viewModelSecondLink = viewModel.mobileMessage;
                } else {
                    viewModelSecondLink = null;
                }
                updateRegistration(14, viewModelSecondLink);
                if (viewModelSecondLink != null) {
                    viewModelSecondLinkGet = viewModelSecondLink.get();
                } else {
                    viewModelSecondLinkGet = null;
                }
            } else {
                viewModelSecondLinkGet = null;
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableField<Boolean> viewModelThirdVisible;
                if (viewModel != null) {
                    // read viewModel.emailVisible
                    viewModelThirdVisible = viewModel.emailVisible;
                } else {
                    viewModelThirdVisible = null;
                }
                updateRegistration(15, viewModelThirdVisible);
                viewModelThirdVisibleGet = ViewDataBinding.safeUnbox(viewModelThirdVisible != null ? viewModelThirdVisible.get() : null);
            } else {
                viewModelThirdVisibleGet = false;
            }
        } else {
            viewModelSecondVisibleGet = false;
            viewModelFirstLabelColorGet = 0;
            viewModelThirdLabelDrawableGet = null;
            viewModelSecondLabelStringGet = null;
            viewModelFirstVisibleGet = false;
            viewModelFirstLinkGet = null;
            viewModelCheckedChangeListenerGet = null;
            viewModelOnCloseClicked = null;
            viewModelSecondLinkGet = null;
            viewModelFirstLabelDrawableGet = null;
            viewModelFirstLabelStringGet = null;
            viewModelSecondLabelColorGet = 0;
            viewModelSecondLabelDrawableGet = null;
            viewModelThirdVisibleGet = false;
            viewModelThirdLabelColorGet = 0;
            viewModelThirdLabelStringGet = null;
            viewModelThirdLinkGet = null;
        }
        // From here the views are written. Each write is guarded by the same mask that loaded its
        // value, so a local left at its default is never applied. For example, dirtyFlags = 0x400
        // reaches only labelOne.setTextColor.
        if ((dirtyFlags & 0x31000L) != 0) {
            ViewBindings.setVisibleOrGone(this.firstRadio, viewModelFirstVisibleGet);
            ViewBindings.setVisibleOrGone(this.labelOne, viewModelFirstVisibleGet);
        }
        // The first channel's link text goes onto the radio button itself, not onto labelOne.
        if ((dirtyFlags & 0x30004L) != 0) {
            ViewBindings.setLinkText(this.firstRadio, viewModelFirstLinkGet);
        }
        // Runs on every model change, so replacing the model with null also removes the icon's
        // click listener.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.icon.setOnClickListener(viewModelOnCloseClicked);
        }
        // The listener is set on the radio group at bindings index 2, not on any single radio
        // button.
        if ((dirtyFlags & 0x32000L) != 0) {
            ViewBindings.setCheckedChangeListener(this.mboundView2, viewModelCheckedChangeListenerGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            ViewBindings.setVisibleOrGone(this.secondRadio, viewModelSecondVisibleGet);
            ViewBindings.setVisibleOrGone(this.labelTwo, viewModelSecondVisibleGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            ViewBindings.setLinkText(this.secondRadio, viewModelSecondLinkGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindings.setDrawableStart(this.labelOne, viewModelFirstLabelDrawableGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // setTextIfChanged is used for label strings, while colours and drawables are always
            // re-applied when their bit is set.
            TextViewBindings.setTextIfChanged(this.labelOne, viewModelFirstLabelStringGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            this.labelOne.setTextColor(viewModelFirstLabelColorGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            TextViewBindings.setDrawableStart(this.labelTwo, viewModelSecondLabelDrawableGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            TextViewBindings.setTextIfChanged(this.labelTwo, viewModelSecondLabelStringGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            this.labelTwo.setTextColor(viewModelSecondLabelColorGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindings.setDrawableStart(this.labelThree, viewModelThirdLabelDrawableGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            TextViewBindings.setTextIfChanged(this.labelThree, viewModelThirdLabelStringGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            this.labelThree.setTextColor(viewModelThirdLabelColorGet);
        }
        // One boolean hides or shows both the third label and its radio button, matching the
        // pairing used for the other two channels.
        if ((dirtyFlags & 0x38000L) != 0) {
            ViewBindings.setVisibleOrGone(this.labelThree, viewModelThirdVisibleGet);
            ViewBindings.setVisibleOrGone(this.thirdRadio, viewModelThirdVisibleGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            ViewBindings.setLinkText(this.thirdRadio, viewModelThirdLinkGet);
        }
    }

    /**
     * One instance per binding acts as the close icon's click listener, and each bind re-points it
     * at the current view model.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {

        private CommunicationChannelViewModel viewModel;
        /**
         * Returns null for a null model, so callers set no listener rather than one whose onClick
         * would have no model to call.
         */
        public ChoiceItemBinding.ClickHandler bind(CommunicationChannelViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        /**
         * Forwards the clicked view to the model most recently passed to bind.
         */
        @Override
        public void onClick(View arg0) {
            this.viewModel.onCloseClicked(arg0);
        }
    }
}
