/*
 * Binds a VideoKycPresenter model onto a screen with an app bar holding an included toolbar, a
 * switch, four text views, a list and a submit button. Nine of the model's observables are
 * registered in slots 1 to 9, and each dirties the bit 1 << slot. A new model sets 0x400 and
 * invalidateAll sets 0x800; each view refreshes when its own bit or either of those two is set.
 * executeBindings takes and clears the flags under a lock, reads only the observables whose masks
 * match and writes the affected views. It always finishes by running the included toolbar's
 * bindings, and invalidateAll and hasPendingBindings cover the toolbar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.binding2.RecyclerBindings;
import app.kyc.dialogs.VideoKycPresenter;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public class ToolbarContentBinding2 extends ToolbarSwitchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The layout_toolbar include sits inside the view at slot 1, the app bar, and is bound
        // into slot 9 of the ten-slot array.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{9}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }   // Views:

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomTextView textFirst;
    @NonNull
    private final CustomTextView textSecond;
    @NonNull
    private final CustomTextView textThird;
    @NonNull
    private final CustomTextView textFourth;
    @NonNull
    private final CustomButton submitButton;
    private ContentClickListener mClickListener;

    // 0x1 toolbar, 0x2-0x200 model observables, 0x400 model, 0x800 full rebind
    private long mDirtyFlags = -1;

    public ToolbarContentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 app bar, 2 switch, 3 to 6 the four text views, 7 list, 8 submit button,
        // 9 included toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ToolbarContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable slots: 0 for the toolbar and 1 to 9 for the
        // model's observables.
        super(bindingComponent, root, 10
                , (AppBarLayout) bindings[1]
                , (SwitchCompat) bindings[2]
                , (RecyclerView) bindings[7]
                , (ToolbarBinding4) bindings[9]
        );
        this.appBar.setTag(null);
        this.switchCompat.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textFirst = (CustomTextView) bindings[3];
        this.textFirst.setTag(null);
        this.textSecond = (CustomTextView) bindings[4];
        this.textSecond.setTag(null);
        this.textThird = (CustomTextView) bindings[5];
        this.textThird.setTag(null);
        this.textFourth = (CustomTextView) bindings[6];
        this.textFourth.setTag(null);
        this.submitButton = (CustomButton) bindings[8];
        this.submitButton.setTag(null);
        this.recyclerView.setTag(null);
        // Makes this binding the toolbar's container, so rebind requests from the toolbar go
        // through this one.
        setContainedBinding(this.toolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // A pending change in the included toolbar keeps this binding reported as pending even
        // when its own flags are clear.
        if (toolbar.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, the full-rebind bit alone; the toolbar is invalidated separately
            // right after.
            mDirtyFlags = 2048;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handlers are matched by slot, and slot n sets bit 1 << n. The slots are: 1 btnTitle 0x2,
        // 2 allUploaded 0x4, 3 frontIdLabel 0x8, 4 answerLabel 0x10, 5 instructionTitle 0x20, 6
        // listData 0x40, 7 faceScanLabel 0x80, 8 switchListener 0x100, 9 videoEnabled 0x200.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding4) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField) object, fieldId);
            case 2:
                return onInfoChanged((ObservableField) object, fieldId);
            case 3:
                return onLabelChanged((ObservableField) object, fieldId);
            case 4:
                return onValueChanged((ObservableField) object, fieldId);
            case 5:
                return onHintChanged((ObservableField) object, fieldId);
            case 6:
                return onIconChanged((ObservableField) object, fieldId);
            case 7:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 8:
                return onButtonChanged((ObservableField) object, fieldId);
            case 9:
                return onSwitchChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding4 object, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onValueChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onSwitchChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onInfoChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onButtonChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // 28 is the binding id of the model variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other variable ids are refused and leave the model unchanged.
        if (28 == variableId) {
            setModel((VideoKycPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable VideoKycPresenter Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x400;
        }
        // Announces the model variable as changed, then asks for a rebind so the new model's
        // observables are registered and read.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps bits set during this pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoKycPresenter Model = mModel;
        String btnTitle1 = null;
        Boolean all_uploaded = null;
        String front_id_label = null;
        String answer_label = null;
        String instruction_title = null;
        ContentClickListener submitBtnClick = null;

        RecyclerView.Adapter listAdapter = null;
        String faceScanLabel = null;
        CompoundButton.OnCheckedChangeListener switchListener = null;
        boolean videoEnabled = false;
        // 0xFFE covers every bit except the toolbar's 0x1, so a toolbar-only change skips all
        // model reads and reaches only the toolbar step at the end.
        if ((dirtyFlags & 0xFFEL) != 0) {
            // Each mask is one observable bit plus 0xC00, the model or full-rebind bits. A change
            // to answerLabel in slot 4 sets 0x10; only 0xC10 matches, so answerLabel alone is
            // reread and only the third text view is rewritten.
            if ((dirtyFlags & 0xC02L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.btnTitle;
                }
                // Re-registers slot 1 on the current model's observable, or drops it for a null
                // model, so a replaced model stops dirtying this binding.
                updateRegistration(1, observable);
                if (observable != null) {
                    btnTitle1 = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xC04L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.allUploaded;
                }
                updateRegistration(2, observable);
                if (observable != null) {
                    all_uploaded = (Boolean) observable.get();
                }
            }
            if ((dirtyFlags & 0xC08L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.frontIdLabel;
                }
                updateRegistration(3, observable);
                if (observable != null) {
                    front_id_label = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xC10L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.answerLabel;
                }
                updateRegistration(4, observable);
                if (observable != null) {
                    answer_label = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xC20L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.instructionTitle;
                }
                updateRegistration(5, observable);
                if (observable != null) {
                    instruction_title = (String) observable.get();
                }
            }
            // Only a new model or a full rebind rebinds the click listener; observable changes
            // never touch it.
            if ((dirtyFlags & 0xC00L) != 0) {
                if (Model != null) {
                    submitBtnClick = mClickListener;
                    // One listener is made lazily and kept in mClickListener; later passes only
                    // point it at the current model.
                    if (submitBtnClick == null) {
                        submitBtnClick = new ContentClickListener();
                        mClickListener = submitBtnClick;
                    }
                    submitBtnClick = submitBtnClick.bind(Model);
                }
            }
            if ((dirtyFlags & 0xC40L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.listData;
                }
                updateRegistration(6, observable);
                if (observable != null) {
                    listAdapter = (RecyclerView.Adapter) observable.get();
                }
            }
            if ((dirtyFlags & 0xC80L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.faceScanLabel;
                }
                updateRegistration(7, observable);
                if (observable != null) {
                    faceScanLabel = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xD00L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.switchListener;
                }
                updateRegistration(8, observable);
                if (observable != null) {
                    switchListener = (CompoundButton.OnCheckedChangeListener) observable.get();
                }
            }
            if ((dirtyFlags & 0xE00L) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.videoEnabled;
                }
                updateRegistration(9, observable);
                // safeUnbox turns a null value into false, whether it comes from a null model, a
                // missing observable or null content.
                videoEnabled = ViewDataBinding.safeUnbox((Boolean) (observable != null ? observable.get() : null));
            }
        }
        // Bits 0x100 for the listener and 0x200 for the checked state are separate, so a change to
        // one observable does not reapply the other.
        if ((dirtyFlags & 0xD00L) != 0) {
            ViewBindings.setCompoundCheckedListener(this.switchCompat, switchListener)
            ;
        }
        if ((dirtyFlags & 0xE00L) != 0) {
            ViewBindings.setChecked2(this.switchCompat, videoEnabled);
        }
        if ((dirtyFlags & 0xC20L) != 0) {
            TextViewBindings.setTextIfChanged(this.textFirst, instruction_title);
        }
        if ((dirtyFlags & 0xC08L) != 0) {
            TextViewBindings.setTextIfChanged(this.textSecond, front_id_label);
        }
        if ((dirtyFlags & 0xC10L) != 0) {
            TextViewBindings.setTextIfChanged(this.textThird, answer_label);
        }
        if ((dirtyFlags & 0xC80L) != 0) {
            TextViewBindings.setTextIfChanged(this.textFourth, faceScanLabel);
        }
        if ((dirtyFlags & 0xC04L) != 0) {
            // The submit button's enabled state follows allUploaded, while its text follows
            // btnTitle below.
            ViewBindings.setViewEnabled(this.submitButton, all_uploaded);
        }
        if ((dirtyFlags & 0xC00L) != 0) {
            // With a null model submitBtnClick is still null here, so the click listener is
            // cleared.
            this.submitButton.setOnClickListener(submitBtnClick);
        }
        if ((dirtyFlags & 0xC02L) != 0) {
            TextViewBindings.setTextIfChanged(this.submitButton, btnTitle1);
        }
        if ((dirtyFlags & 0xC40L) != 0) {
            // listData's value is used directly as the list's adapter.
            RecyclerBindings.setAdapterKeepingState(this.recyclerView, listAdapter);
        }
        // Called on every pass whatever the flags, so the toolbar's bindings run together with
        // this binding's.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }


    public static class ContentClickListener implements View.OnClickListener {
        private VideoKycPresenter model;

        /**
         * Returns null for a null model, otherwise this same instance.
         */
        public ContentClickListener bind(VideoKycPresenter model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Forwards each click on the submit button to the bound model's onNextClicked with the
            // clicked view.
            model.onNextClicked(v);
        }
    }
}
