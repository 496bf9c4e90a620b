/*
 * Binds a DashboardModel to a dashboard screen made of an app bar with an included toolbar, three
 * rows, text fields, images and several floating action buttons. setModel, invalidateAll and the
 * change handlers for observed model fields each set bits in mDirtyFlags under a lock and ask for
 * a rebind. executeBindings then takes and clears those bits in one step. For each set bit it
 * reads only the model fields that bit covers, re-registers for their changes, and applies
 * visibility, text, images and click listeners to the views. The toolbar binding is refreshed
 * last, and inputWatcher copies user edits in inputField back into the model.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.beneficiary.DashboardModel;
import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;

public class MenuLayoutBinding extends DashboardFabBinding  {

    /**
     * Describes the one included layout: the toolbar is nested in the view at binding index 1, and
     * its binding is stored at index 18.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to binding slots 19 and 20, so the parent constructor can receive the
     * overlay and menu views by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 21 must match the view count given to mapBindings in the public constructor,
        // because indices 0 to 20 are read from the resulting array.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {18},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_overlay, 19);
        sViewsWithIds.put(R.id.menu_yellow, 20);
    }

    private final RelativeLayout root;
    private final CustomTextView amountText;
    private final LinearLayout actionsLayout;
    private final CustomEdittext inputField;
    private final CustomButton submitButton;
    private final FloatingActionButton fabPrimary;
    private final com.google.android.material.floatingactionbutton.FloatingActionButton fabMaterial;
    private final LinearLayout overlayLayout;
    private final CustomImageView iconImage;
    private final CustomTextView labelText;
    private final LinearLayout firstRow;
    private final LinearLayout secondRow;
    private final ImageView logoImage;
    private final LinearLayout thirdRow;
    private final CustomTextView hintText;

    /**
     * Each bit marks one pending source. 0x1 to 0x200 are observed slots 0 to 9, 0x400 is the
     * model and 0x800 is a full rebind. The starting value is replaced by 0x800 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves every tagged view, the id views and the included toolbar into one array of 21
     * entries, then hands it to the private constructor.
     */
    public MenuLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped array by index into typed view fields. It must run before the first
     * executeBindings, because every view reference used there comes from here.
     */
    private MenuLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching the localFieldId values 0 to 9
        // handled in onFieldChange.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.github.clans.fab.FloatingActionButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.github.clans.fab.FloatingActionMenu) bindings[20]
            , (com.github.clans.fab.FloatingActionButton) bindings[15]
            , (ToolbarBinding4) bindings[18]
            );
        // Each mapped view has its binding tag cleared once it has been resolved to a field.
        this.appBar.setTag(null);
        this.fab.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.amountText = (com.evvato.amxremit.widgets.CustomTextView) bindings[10];
        this.amountText.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[11];
        this.actionsLayout.setTag(null);
        this.inputField = (com.evvato.amxremit.widgets.CustomEdittext) bindings[12];
        this.inputField.setTag(null);
        this.submitButton = (com.evvato.amxremit.widgets.CustomButton) bindings[13];
        this.submitButton.setTag(null);
        this.fabPrimary = (com.github.clans.fab.FloatingActionButton) bindings[14];
        this.fabPrimary.setTag(null);
        this.fabMaterial = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17];
        this.fabMaterial.setTag(null);
        this.overlayLayout = (android.widget.LinearLayout) bindings[2];
        this.overlayLayout.setTag(null);
        this.iconImage = (com.evvato.amxremit.widgets.CustomImageView) bindings[3];
        this.iconImage.setTag(null);
        this.labelText = (com.evvato.amxremit.widgets.CustomTextView) bindings[4];
        this.labelText.setTag(null);
        this.firstRow = (android.widget.LinearLayout) bindings[5];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[6];
        this.secondRow.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[7];
        this.logoImage.setTag(null);
        this.thirdRow = (android.widget.LinearLayout) bindings[8];
        this.thirdRow.setTag(null);
        this.hintText = (com.evvato.amxremit.widgets.CustomTextView) bindings[9];
        this.hintText.setTag(null);
        this.secondaryFab.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarLayout);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches
        // inputWatcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Also marks the included toolbar, so a full rebind refreshes the nested layout too.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((DashboardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(DashboardModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies with id 28, the same id setVariable accepts for the model.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAmount((ObservableField) object, fieldId);
            case 1 :
                return onChangeLabel((ObservableField) object, fieldId);
            case 2 :
                return onChangeStatus((ObservableField) object, fieldId);
            case 3 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 4 :
                return onChangeEnabled((ObservableField) object, fieldId);
            case 5 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 6 :
                return onChangeToggle((ObservableField) object, fieldId);
            case 7 :
                return onChangeDrawable((ObservableField) object, fieldId);
            case 8 :
                return onChangeFlag((ObservableField) object, fieldId);
            case 9 :
                return onChangeMessage((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered on model.amountVisible, which drives actionsLayout. As in every handler
     * below, only a whole-object change (BR._all) sets the bit and returns true; any other
     * property id is ignored and returns false.
     */
    private boolean onChangeAmount(ObservableField amount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered on model.fabPrimaryVisible, which drives fabPrimary's visibility.
     */
    private boolean onChangeLabel(ObservableField label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered on model.inputText, which fills inputField.
     */
    private boolean onChangeStatus(ObservableField status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered on model.labelVisible. Its bit 0x10 feeds both the 0xc10 mask (icon,
     * label, first row) and the 0xd10 mask (third row).
     */
    private boolean onChangeEnabled(ObservableField enabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered on model.secondRowVisible.
     */
    private boolean onChangeTitle(ObservableField title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered on model.iconDrawable, which sets the drawable on fabMaterial.
     */
    private boolean onChangeToggle(ObservableField toggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is registered on model.previewImage, which sets the bitmap on logoImage.
     */
    private boolean onChangeDrawable(ObservableField drawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered on model.showUploadHint. Its bit 0x100 feeds the 0xd00 mask
     * (amountText, hintText, overlay) and the 0xd10 mask (third row).
     */
    private boolean onChangeFlag(ObservableField image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is registered on model.buttonText, which sets submitButton's text.
     */
    private boolean onChangeMessage(ObservableField message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardModel model = this.model;
        Bitmap countryFlag;
        String buttonText;
        boolean firstRowVisible;
        boolean secondRowVisible;
        ResetClick resetClick;
        DeleteClick deleteClick;
        EditClick editClick;
        SaveClick saveClick;
        String inputText;
        Boolean amountShownValue;
        boolean fabPrimaryVisible;
        boolean actionsVisible;
        boolean labelVisible;
        CancelClick cancelClick;
        int overlayVisibility;
        ObservableField amountShownField;
        Drawable iconDrawable;
        boolean amountShown;
        // 0xff7 covers bits 0x1 to 0x800 except 0x8, the toolbar slot. A toolbar-only change skips
        // every model read, and no apply mask below contains 0x8, so only executeBindingsOn at the
        // end does work.
        if ((dirtyFlags & 0xff7L) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField amountVisibleField;
                if (model != null) {
                    amountVisibleField = model.amountVisible;
                } else {
                    amountVisibleField = null;
                }
                // Registering again each pass moves the slot 0 listener to the current model's
                // field, or drops it when the model is null.
                updateRegistration(0, amountVisibleField);
                // safeUnbox turns a null field or null value into false, so a missing model hides
                // actionsLayout.
                actionsVisible = ViewDataBinding.safeUnbox(amountVisibleField != null ? (Boolean) amountVisibleField.get() : null);
            } else {
                actionsVisible = false;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField fabPrimaryVisibleField;
                if (model != null) {
                    fabPrimaryVisibleField = model.fabPrimaryVisible;
                } else {
                    fabPrimaryVisibleField = null;
                }
                updateRegistration(1, fabPrimaryVisibleField);
                fabPrimaryVisible = ViewDataBinding.safeUnbox(fabPrimaryVisibleField != null ? (Boolean) fabPrimaryVisibleField.get() : null);
            } else {
                fabPrimaryVisible = false;
            }
            // Listener objects are created once, cached in fields and re-pointed at the current
            // model through setData. With no model, all five stay null and the views lose their
            // click handlers.
            if ((dirtyFlags & 0xc00L) != 0 && model != null) {
                SaveClick saveListener = this.saveListener;
                if (saveListener == null) {
                    saveListener = new SaveClick();
                    this.saveListener = saveListener;
                }
                saveClick = saveListener.setData(model);
                EditClick editListener = this.editListener;
                if (editListener == null) {
                    editListener = new EditClick();
                    this.editListener = editListener;
                }
                editClick = editListener.setData(model);
                CancelClick cancelListener = this.cancelListener;
                if (cancelListener == null) {
                    cancelListener = new CancelClick();
                    this.cancelListener = cancelListener;
                }
                cancelClick = cancelListener.setData(model);
                ResetClick resetListener = this.resetListener;
                if (resetListener == null) {
                    resetListener = new ResetClick();
                    this.resetListener = resetListener;
                }
                resetClick = resetListener.setData(model);
                DeleteClick deleteListener = this.deleteListener;
                if (deleteListener == null) {
                    deleteListener = new DeleteClick();
                    this.deleteListener = deleteListener;
                }
                deleteClick = deleteListener.setData(model);
            } else {
                editClick = null;
                cancelClick = null;
                saveClick = null;
                resetClick = null;
                deleteClick = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField inputTextField;
                if (model != null) {
                    inputTextField = model.inputText;
                } else {
                    inputTextField = null;
                }
                updateRegistration(2, inputTextField);
                if (inputTextField != null) {
                    inputText = (String) inputTextField.get();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
            // The third row depends on labelVisible and showUploadHint, so the mask also includes
            // 0x100. The extra 0x8000 or 0x4000 bit records which branch was taken for use after
            // this block.
            long labelDirty = dirtyFlags & 0xd10L;
            if (labelDirty != 0) {
                ObservableField labelVisibleField;
                if (model != null) {
                    labelVisibleField = model.labelVisible;
                } else {
                    labelVisibleField = null;
                }
                updateRegistration(4, labelVisibleField);
                labelVisible = ViewDataBinding.safeUnbox(labelVisibleField != null ? (Boolean) labelVisibleField.get() : null);
                if (labelDirty != 0) {
                    // 0x8000 (label visible) forces showUploadHint to be read at the 0x8000 check
                    // below, even when its own block was skipped.
                    if (labelVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // The first row is the inverse of labelVisible. For example, labelVisible true
                // gives firstRowVisible false, which hides the first row.
                if ((dirtyFlags & 0xc10L) != 0) {
                    firstRowVisible = ViewDataBinding.safeUnbox(!labelVisible);
                } else {
                    firstRowVisible = false;
                }
            } else {
                labelVisible = false;
                firstRowVisible = false;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField secondRowVisibleField;
                if (model != null) {
                    secondRowVisibleField = model.secondRowVisible;
                } else {
                    secondRowVisibleField = null;
                }
                updateRegistration(5, secondRowVisibleField);
                secondRowVisible = ViewDataBinding.safeUnbox(secondRowVisibleField != null ? (Boolean) secondRowVisibleField.get() : null);
            } else {
                secondRowVisible = false;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField iconDrawableField;
                if (model != null) {
                    iconDrawableField = model.iconDrawable;
                } else {
                    iconDrawableField = null;
                }
                updateRegistration(6, iconDrawableField);
                if (iconDrawableField != null) {
                    iconDrawable = (Drawable) iconDrawableField.get();
                } else {
                    iconDrawable = null;
                }
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField countryFlagField;
                if (model != null) {
                    countryFlagField = model.previewImage;
                } else {
                    countryFlagField = null;
                }
                updateRegistration(7, countryFlagField);
                if (countryFlagField != null) {
                    countryFlag = (Bitmap) countryFlagField.get();
                } else {
                    countryFlag = null;
                }
            } else {
                countryFlag = null;
            }
            // Example: showUploadHint true gives amountShown true and amountHidden false, so
            // 0x1000 is set and overlayVisibility is GONE, while amountText and hintText are
            // shown. A null value unboxes to false and gives the opposite.
            long amountDirty = dirtyFlags & 0xd00L;
            if (amountDirty != 0) {
                if (model != null) {
                    amountShownField = model.showUploadHint;
                } else {
                    amountShownField = null;
                }
                updateRegistration(8, amountShownField);
                if (amountShownField != null) {
                    amountShownValue = (Boolean) amountShownField.get();
                } else {
                    amountShownValue = null;
                }
                amountShown = ViewDataBinding.safeUnbox(amountShownValue);
                boolean amountHidden = !amountShown;
                if (amountDirty != 0) {
                    dirtyFlags |= amountHidden ? 0x2000L : 0x1000L;
                }
                if (amountHidden) {
                    overlayVisibility = View.VISIBLE;
                } else {
                    overlayVisibility = View.GONE;
                }
            } else {
                // These are placeholders only. The overlay and text visibility are applied under
                // the same 0xd00 mask, so they are not written when this branch runs.
                amountShownField = null;
                amountShownValue = null;
                overlayVisibility = View.VISIBLE;
                amountShown = false;
            }
            // The button text is re-read only on a change to slot 9, the model, or a full rebind.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField buttonTextField;
                if (model != null) {
                    buttonTextField = model.buttonText;
                } else {
                    buttonTextField = null;
                }
                updateRegistration(9, buttonTextField);
                if (buttonTextField != null) {
                    buttonText = (String) buttonTextField.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
        } else {
            // Defaults for the toolbar-only case. None of them reach a view, because no apply mask
            // below matches.
            buttonText = null;
            fabPrimaryVisible = false;
            labelVisible = false;
            iconDrawable = null;
            resetClick = null;
            saveClick = null;
            overlayVisibility = View.VISIBLE;
            actionsVisible = false;
            inputText = null;
            deleteClick = null;
            editClick = null;
            cancelClick = null;
            amountShownField = null;
            amountShownValue = null;
            countryFlag = null;
            secondRowVisible = false;
            firstRowVisible = false;
            amountShown = false;
        }
        // Reached when labelVisible is true. If only labelVisible changed, the showUploadHint
        // block above was skipped and amountShownField is still null, so the field is fetched here
        // from the model before the third row is computed.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (model != null) {
                amountShownField = model.showUploadHint;
            }
            updateRegistration(8, amountShownField);
            // With no model the field stays null and the fallback amountShownValue is null too, so
            // amountShown unboxes to false.
            amountShown = ViewDataBinding.safeUnbox(amountShownField != null ? (Boolean) amountShownField.get() : amountShownValue);
        }
        long thirdRowDirty = dirtyFlags & 0xd10L;
        int thirdRowVisibility;
        if (thirdRowDirty != 0) {
            boolean thirdRowVisible;
            // The third row is visible only when labelVisible and showUploadHint are both true.
            // For example, labelVisible true with showUploadHint false gives GONE.
            if (labelVisible) {
                thirdRowVisible = amountShown;
            } else {
                thirdRowVisible = false;
            }
            if (thirdRowDirty != 0) {
                dirtyFlags |= thirdRowVisible ? 0x20000L : 0x10000L;
            }
            thirdRowVisibility = thirdRowVisible ? View.VISIBLE : View.GONE;
        } else {
            // This VISIBLE default is never applied, because the third row is set under the same
            // 0xd10 mask.
            thirdRowVisibility = View.VISIBLE;
        }

        // Click routing: fab resets, submitButton cancels, fabPrimary deletes, iconImage and
        // logoImage both edit, and secondaryFab saves.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.fab.setOnClickListener(resetClick);
            this.submitButton.setOnClickListener(cancelClick);
            this.fabPrimary.setOnClickListener(deleteClick);
            this.iconImage.setOnClickListener(editClick);
            this.logoImage.setOnClickListener(editClick);
            this.secondaryFab.setOnClickListener(saveClick);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ViewBindings.setVisibleOrGone(this.amountText, amountShown);
            this.overlayLayout.setVisibility(overlayVisibility);
            ViewBindings.setVisibleOrGone(this.hintText, amountShown);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindings.setVisibleOrGone(this.actionsLayout, actionsVisible);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindings.setTextIfChanged(this.inputField, inputText);
        }
        // Only a full rebind sets 0x800, so the two-way watcher is attached on the first bind and
        // after invalidateAll, not on each model change.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindings.setTextWatcher(this.inputField, null, null, null, inputWatcher);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindings.setTextIfChanged(this.submitButton, buttonText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindings.setVisibleOrGone(this.fabPrimary, fabPrimaryVisible);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ImageViewBindings.setImageDrawable(this.fabMaterial, iconDrawable);
        }
        // The icon and label follow labelVisible directly, while the first row gets the inverse
        // computed above.
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindings.setVisibleOrGone(this.iconImage, labelVisible);
            ViewBindings.setVisibleOrGone(this.labelText, labelVisible);
            ViewBindings.setVisibleOrGone(this.firstRow, firstRowVisible);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ViewBindings.setVisibleOrGone(this.secondRow, secondRowVisible);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ViewBindings.setBitmap(this.logoImage, countryFlag);
        }
        if ((dirtyFlags & 0xd10L) != 0) {
            this.thirdRow.setVisibility(thirdRowVisibility);
        }
        // The included toolbar binding is run after this layout's own views.
        executeBindingsOn(toolbarLayout);
    }
    // Writes edits of inputField back into model.inputText
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text from the view first, then stores it only if both the model
            // and its inputText field exist. Edits made while no model is bound are dropped.
            java.lang.String inputTextString = TextViewBindings.getTextString(inputField);
            DashboardModel model = MenuLayoutBinding.this.model;
            if (model != null) {
                ObservableField modelInputText = model.inputText;
                if (modelInputText != null) {
                    modelInputText.set(inputTextString);
                }
            }
        }
    };
    // Listeners
    private SaveClick saveListener;
    /**
     * Cached across passes so each rebind reuses the same listener objects instead of allocating
     * new ones.
     */
    private EditClick editListener;
    private CancelClick cancelListener;
    private ResetClick resetListener;
    private DeleteClick deleteListener;

    /**
     * Wraps a model so a click calls its onSave. The other four listener classes follow the same
     * pattern, each calling one model action.
     */
    public static class SaveClick implements android.view.View.OnClickListener{
        private DashboardModel value;
        /**
         * Returns null for a null model, so the caller can pass the result straight to
         * setOnClickListener and clear the handler.
         */
        public SaveClick setData(DashboardModel value) {
            this.value = value;
            return value == null ? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSave(arg0);        }
    }
    public static class CancelClick implements android.view.View.OnClickListener{
        private DashboardModel value;
        public CancelClick setData(DashboardModel value) {
            this.value = value;
            return value == null ? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onCancel(arg0);        }
    }
    /**
     * Calls the model's onEdit. The same instance is attached to both iconImage and logoImage.
     */
    public static class EditClick implements android.view.View.OnClickListener{
        private DashboardModel value;
        public EditClick setData(DashboardModel value) {
            this.value = value;
            return value == null ? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEdit(arg0);        }
    }
    /**
     * Calls the model's onReset, and is attached to the fab from the parent binding.
     */
    public static class ResetClick implements android.view.View.OnClickListener{
        private DashboardModel value;
        public ResetClick setData(DashboardModel value) {
            this.value = value;
            return value == null ? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onReset(arg0);        }
    }
    /**
     * Calls the model's onDelete, and is attached to fabPrimary.
     */
    public static class DeleteClick implements android.view.View.OnClickListener{
        private DashboardModel value;
        public DeleteClick setData(DashboardModel value) {
            this.value = value;
            return value == null ? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onDelete(arg0);        }
    }
}
