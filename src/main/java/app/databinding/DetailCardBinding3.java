/*
 * Binds a CivilIdUploadModel presenter to a card layout that has an included toolbar. It reads the
 * model's observable fields (hint and message text, front and back preview bitmaps, a button icon
 * and several Boolean flags) and turns them into text, image, visibility and click-listener
 * updates. setPresenter and onFieldChange each OR one bit into dirtyFlags. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. Every pass
 * re-registers the observables it reads and ends by executing the contained toolbar binding. Flag
 * updates are made while holding this object's monitor.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.civilid.CivilIdUploadModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public class DetailCardBinding3 extends AppBarSimpleBinding2 {

    /**
     * Slot layout for mapBindings: 11 slots in all. The view in slot 1 includes layout_toolbar,
     * and that include's binding lands in slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{10}, new int[]{R.layout.layout_toolbar});
        // Null means no slot is filled by looking up a resource id. Slots come only from tagged
        // views and from the include.
        VIEW_IDS = null;
    }

    /**
     * The three listener fields start null and are created on first use in executeBindings. They
     * are then kept, so later passes rebind the same instances to the current presenter instead of
     * allocating new ones.
     */
    private ImageClickListener imageClickListener;

    private LinkClickListener linkClickListener;

    private CardClickListener cardClickListener;

    private final RelativeLayout rootLayout;

    private final LinearLayout rowLayout;

    private final CustomImageView avatarImage;

    private final CustomTextView titleText;

    private final LinearLayout actionLayout;

    private final ImageView iconImage;

    private final LinearLayout footerLayout;

    private final ImageView badgeImage;

    private final CustomTextView subtitleText;

    /**
     * Maps the inflated tree into 11 slots and hands the array to the private constructor, which
     * casts each slot to its view type.
     */
    public DetailCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private DetailCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the count of local observable ids, 0 through 10, that onFieldChange
        // dispatches on. Slot 1 is the app bar and slot 10 is the included toolbar binding.
        super(bindingComponent, root, 11
                , (AppBarLayout) bindings[1]
                , (ToolbarBinding4) bindings[10]
        );
        // Each stored view's tag is cleared once its reference is held in a field, so no binding
        // marker is left on it.
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowLayout = (LinearLayout) bindings[2];
        this.rowLayout.setTag(null);
        this.avatarImage = (CustomImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.titleText = (CustomTextView) bindings[4];
        this.titleText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.iconImage = (ImageView) bindings[6];
        this.iconImage.setTag(null);
        this.footerLayout = (LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.badgeImage = (ImageView) bindings[8];
        this.badgeImage.setTag(null);
        this.subtitleText = (CustomTextView) bindings[9];
        this.subtitleText.setTag(null);
        // Registers the toolbar as a child binding, then tags the root view with this binding.
        // invalidateAll runs after the field initializer has set dirtyFlags to -1, and replaces it
        // with 0x1000, so the first pass refreshes every view.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Forwards a click to the bound model's onCameraClick; executeBindings attaches it to
     * avatarImage. bind returns null for a null model, and executeBindings only calls bind with a
     * non-null one.
     */
    public static class ImageClickListener implements View.OnClickListener {
        private CivilIdUploadModel model;

        public DetailCardBinding3.ImageClickListener bind(CivilIdUploadModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onCameraClick(view);
        }

    }

    /**
     * Forwards a click to the model's onBackClick and is attached to footerLayout. Same bind rule
     * as above.
     */
    public static class LinkClickListener implements View.OnClickListener {
        private CivilIdUploadModel model;

        public DetailCardBinding3.LinkClickListener bind(CivilIdUploadModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onBackClick(view);
        }

    }

    /**
     * Forwards a click to the model's onFrontClick and is attached to actionLayout. Same bind rule
     * as above.
     */
    public static class CardClickListener implements View.OnClickListener {
        private CivilIdUploadModel model;

        public DetailCardBinding3.CardClickListener bind(CivilIdUploadModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onFrontClick(view);
        }

    }

    /**
     * Pending-work bits. 0x1 is the toolbar. 0x2 through 0x400 are the observable fields with
     * local ids 1 to 10, so the bit is 1 << id. 0x800 marks a new presenter and 0x1000 a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    /**
     * True while any bit of this binding is set, or while the included toolbar still has work of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x1000 is part of every mask executeBindings tests, so this
            // bit alone forces every value to be reread and every view to be updated.
            dirtyFlags = 0x1000L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 28 is accepted, and its value is cast to CivilIdUploadModel. A value of
     * another type throws ClassCastException, and any other id returns false so the caller knows
     * it was not handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setPresenter((CivilIdUploadModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x800 is in every field mask, so a new presenter makes the next pass reread all fields
     * from it. It also rebinds all listeners. Property 28 is then announced and a rebind is
     * scheduled.
     */
    @Override
    public void setPresenter(CivilIdUploadModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * localFieldId matches the first argument given to updateRegistration in executeBindings; for
     * example, id 2 is backPreview and id 10 is uploadDone. Returning true tells the framework a
     * rebind is needed. An id outside 0 to 10 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeBadgeImage((ObservableField) object, fieldId);
            case 3:
                return onChangeActionVisible((ObservableField) object, fieldId);
            case 4:
                return onChangeIconImage((ObservableField) object, fieldId);
            case 5:
                return onChangeBadgeVisible((ObservableField) object, fieldId);
            case 6:
                return onChangeSubtitleVisible((ObservableField) object, fieldId);
            case 7:
                return onChangeFooterVisible((ObservableField) object, fieldId);
            case 8:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 9:
                return onChangeAvatarDrawable((ObservableField) object, fieldId);
            case 10:
                return onChangeEnabled((ObservableField) object, fieldId);

        }
        return false;
    }

    /**
     * Each onChange handler reacts only to a whole-object change (BR._all) and sets the bit for
     * its id. Notifications for any other property id are ignored and return false.
     */
    private boolean onChangeToolbar(ToolbarBinding4 Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> dString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeImage(ObservableField<Bitmap> dImageBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionVisible(ObservableField<Boolean> dBool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconImage(ObservableField<Bitmap> dImageBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeVisible(ObservableField<Boolean> dBool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleVisible(ObservableField<Boolean> dBool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterVisible(ObservableField<Boolean> dBool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> dString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatarDrawable(ObservableField<Drawable> dDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> dEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null presenter every field lookup below yields null. Strings and bitmaps then
        // bind as null, and safeUnbox turns each missing Boolean into false.
        CivilIdUploadModel model = this.presenter;
        ObservableField<String> hintText = null;
        String hintTextString = null;
        ObservableField<Bitmap> backPreview = null;
        Bitmap objBackPreview = null;
        ObservableField<Boolean> frontUploaded = null;
        boolean frontUploadedVisible = false;
        ObservableField<Bitmap> frontPreview = null;
        Bitmap objFrontPreview = null;
        ObservableField<Boolean> nextEnabled = null;
        boolean nextEnabledVisible = false;
        ObservableField<Boolean> busy = null;
        boolean busyVisible = false;
        ObservableField<Boolean> backUploaded = null;
        boolean backUploadedVisible = false;
        ObservableField<String> messageText = null;
        String messageTextString = null;
        ObservableField<Drawable> buttonIcon = null;
        Drawable buttonIconDrawable = null;
        ObservableField<Boolean> uploadDone = null;
        boolean uploadDoneVisible = false;
        ImageClickListener imageListener = null;
        LinkClickListener linkListener = null;
        CardClickListener cardListener = null;
        // 0x1ffe is every bit except the toolbar's 0x1. When only the toolbar changed, no model
        // value is read and only the toolbar binding at the end runs.
        if ((dirtyFlags & 0x1ffeL) != 0) {
            // Each block tests its own field bit together with 0x800 and 0x1000. Example: hintText
            // fires, so onChangeTitle sets 0x2. 0x2 & 0x1802 is non-zero while every other mask
            // misses, so only titleText is updated.
            if ((dirtyFlags & 0x1802L) != 0) {
                hintText = (model != null) ? model.hintText : null;
                // Re-registering under the same id moves the change listener to whatever
                // observable the current model holds, or detaches it when that is null. Later
                // changes then arrive as onFieldChange case 1.
                updateRegistration(1, hintText);
                if (hintText != null) {
                    hintTextString = hintText.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                backPreview = (model != null) ? model.backPreview : null;
                updateRegistration(2, backPreview);
                if (backPreview != null) {
                    objBackPreview = backPreview.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                frontUploaded = (model != null) ? model.frontUploaded : null;
                updateRegistration(3, frontUploaded);
                // safeUnbox maps a null Boolean, from a missing model, field or value, to false.
                frontUploadedVisible = ViewDataBinding.safeUnbox((frontUploaded != null) ? frontUploaded.get() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                frontPreview = (model != null) ? model.frontPreview : null;
                updateRegistration(4, frontPreview);
                if (frontPreview != null) {
                    objFrontPreview = frontPreview.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                nextEnabled = (model != null) ? model.nextEnabled : null;
                updateRegistration(5, nextEnabled);
                nextEnabledVisible = ViewDataBinding.safeUnbox((nextEnabled != null) ? nextEnabled.get() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                busy = (model != null) ? model.busy : null;
                updateRegistration(6, busy);
                busyVisible = ViewDataBinding.safeUnbox((busy != null) ? busy.get() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                backUploaded = (model != null) ? model.backUploaded : null;
                updateRegistration(7, backUploaded);
                backUploadedVisible = ViewDataBinding.safeUnbox((backUploaded != null) ? backUploaded.get() : null);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                messageText = (model != null) ? model.messageText : null;
                updateRegistration(8, messageText);
                if (messageText != null) {
                    messageTextString = messageText.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                buttonIcon = (model != null) ? model.buttonIcon : null;
                updateRegistration(9, buttonIcon);
                if (buttonIcon != null) {
                    buttonIconDrawable = buttonIcon.get();
                }
            }
            // Listeners depend only on the presenter reference, so they are rebound only on bit
            // 0x800 or 0x1000. With a null model they stay null, and the views below lose their
            // click handlers.
            if ((dirtyFlags & 0x1800L) != 0 && model != null) {
                ImageClickListener imageClick = this.imageClickListener;
                if (imageClick == null) {
                    imageClick = new ImageClickListener();
                    this.imageClickListener = imageClick;
                }
                imageListener = imageClick.bind(model);
                LinkClickListener linkClick = this.linkClickListener;
                if (linkClick == null) {
                    linkClick = new LinkClickListener();
                    this.linkClickListener = linkClick;
                }
                linkListener = linkClick.bind(model);
                CardClickListener cardClick = this.cardClickListener;
                if (cardClick == null) {
                    cardClick = new CardClickListener();
                    this.cardClickListener = cardClick;
                }
                cardListener = cardClick.bind(model);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                uploadDone = (model != null) ? model.uploadDone : null;
                updateRegistration(10, uploadDone);
                uploadDoneVisible = ViewDataBinding.safeUnbox((uploadDone != null) ? uploadDone.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0) {
            // Each view update uses exactly the mask under which its value was recomputed above,
            // so no view receives a default left over from a skipped read. Here nextEnabled drives
            // the app bar's visibility.
            ViewBindings.setVisibleOrGone(this.appBar, nextEnabledVisible);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            ViewBindings.setVisibilityOrHide(this.rowLayout, uploadDoneVisible);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            ImageViewBindings.setImageDrawable(this.avatarImage, buttonIconDrawable);
        }
        // All three listeners are assigned together under one mask. A null presenter therefore
        // clears clicks on avatarImage, actionLayout and footerLayout in the same pass.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.avatarImage.setOnClickListener(imageListener);
            this.actionLayout.setOnClickListener(cardListener);
            this.footerLayout.setOnClickListener(linkListener);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, hintTextString);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewBindings.setVisibilityOrHide(this.actionLayout, frontUploadedVisible);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindings.setBitmap(this.iconImage, objFrontPreview);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewBindings.setVisibilityOrHide(this.footerLayout, backUploadedVisible);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewBindings.setBitmap(this.badgeImage, objBackPreview);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // subtitleText gets its text from messageText (bit 0x100) and its visibility from busy
            // (bit 0x40). Each is under its own bit, so either can change without touching the
            // other.
            TextViewBindings.setTextIfChanged(this.subtitleText, messageTextString);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindings.setVisibleOrGone(this.subtitleText, busyVisible);
        }
        // Runs the included toolbar's pending bindings on every pass. This is why a toolbar change
        // (bit 0x1) needs no view update of its own.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

}
