/*
 * Binds one list row to a BeneficiaryItemViewModel. The model exposes eleven ObservableFields;
 * executeBindings registers each in its own slot, reads it and writes it to one view. Four text
 * views get text (one of them also a background colour), two icons and the animation get a boolean
 * through setVisibleOrGone, and the container gets its alpha, background and long-click action.
 * Taps on the container and on the action icon go through two reusable listener classes to the
 * model's onSelectClick and onEditClick. Setters and field callbacks only set bits in mDirtyFlags,
 * and executeBindings then redoes the parts whose bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.BeneficiaryItemViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class LottieActionBinding extends LoadingAnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * With no id map, mapBindings finds all eight views through their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final CustomTextView actionView;
    @NonNull
    private final CustomImageView actionIconView;
    @NonNull
    private final CustomTextView titleView;
    @NonNull
    private final CustomTextView subtitleView;
    @NonNull
    private final CustomTextView detailView;
    @NonNull
    private final CustomImageView iconView;
    // listeners
    @Nullable
    private PrimaryClickListener primaryClickListener;
    /**
     * Both listeners are created on the first bind with a model and reused after that; each bind
     * only swaps the model they forward to.
     */
    @Nullable
    private SecondaryClickListener secondaryClickListener;

    /**
     * Bits 0x1 to 0x400 stand for observable slots 0 to 10 (favourite, upiBene, editable,
     * selectAction, currencyName, avatarColor, backgroundDrawable, displayName, initial, subtitle,
     * alpha), 0x800 for a new view model and 0x1000 for a full rebind. The field starts with every
     * bit set, and the constructor's invalidateAll narrows it to 0x1000.
     */
    private long mDirtyFlags = -1L;

    public LottieActionBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: container 0, text views 1 to 3, animation 4, icon 5, action text 6, action
        // icon 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts,
                viewIdMap));
    }

    private LottieActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 sizes the observable slots that updateRegistration and onFieldChange use; container
        // and animation are fields of LoadingAnimationBinding.
        super(bindingComponent, root, 11
                , (android.widget.LinearLayout) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        );
        // bind view
        this.container.setTag(null);
        // Tags used by mapBindings are cleared once each view is resolved.
        this.animation.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (CustomTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.detailView = (CustomTextView) bindings[3];
        this.detailView.setTag(null);
        this.iconView = (CustomImageView) bindings[5];
        this.iconView.setTag(null);
        this.actionView = (CustomTextView) bindings[6];
        this.actionView.setTag(null);
        this.actionIconView = (CustomImageView) bindings[7];
        this.actionIconView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets its empty-model value even if setViewModel
        // is never called.
        invalidateAll();
    }

    /**
     * Serves slot 6, backgroundDrawable. A plain ObservableField reports changes with BR._all,
     * which sets bit 0x40 so only the container background is redone; any other field id returns
     * false and changes nothing.
     */
    private boolean onIconChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, subtitle: sets 0x200, which only the detailView text checks.
     */
    private boolean onSubtitleChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, currencyName: sets 0x10 for the actionView text.
     */
    private boolean onActionVisibleChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, alpha: sets 0x400 for the container alpha.
     */
    private boolean onAlphaChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, editable: sets 0x4 for the action icon's setVisibleOrGone call.
     */
    private boolean onThirdVisibleChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, favourite: sets 0x1 for the iconView's setVisibleOrGone call.
     */
    private boolean onFirstVisibleChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, upiBene: sets 0x2 for the animation's setVisibleOrGone call.
     */
    private boolean onSecondVisibleChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, selectAction: sets 0x8 for the container long-click action.
     */
    private boolean onCallbackChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, avatarColor: sets 0x20 for the titleView background colour.
     */
    private boolean onHeadingChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, displayName: sets 0x80 for the subtitleView text.
     */
    private boolean onActionTextChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, initial: sets 0x100 for the titleView text.
     */
    private boolean onActionCallbackChanged(ObservableField loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is in every mask in executeBindings, so one full rebind refreshes every view
            // and listener.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here are the ones passed to updateRegistration in executeBindings; a slot's
        // case and its registration must change together.
        switch (localFieldId) {
            case 0: {
                return onFirstVisibleChanged((ObservableField) object, fieldId);
            }
            case 1: {
                return onSecondVisibleChanged((ObservableField) object, fieldId);
            }
            case 2: {
                return onThirdVisibleChanged((ObservableField) object, fieldId);
            }
            case 3: {
                return onCallbackChanged((ObservableField) object, fieldId);
            }
            case 4: {
                return onActionVisibleChanged((ObservableField) object, fieldId);
            }
            case 5: {
                return onHeadingChanged((ObservableField) object, fieldId);
            }
            case 6: {
                return onIconChanged((ObservableField) object, fieldId);
            }
            case 7: {
                return onActionTextChanged((ObservableField) object, fieldId);
            }
            case 8: {
                return onActionCallbackChanged((ObservableField) object, fieldId);
            }
            case 9: {
                return onSubtitleChanged((ObservableField) object, fieldId);
            }
            case 10: {
                return onAlphaChanged((ObservableField) object, fieldId);
            }
        }
        // A slot outside 0 to 10 is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
         // Only variable id 28 is taken; a non-null value of another type fails the cast with
         // ClassCastException.
         if (28 == variableId) {
            setViewModel((app.beneficiary2.BeneficiaryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BeneficiaryItemViewModel loadingState) {
        // Stored in loadingState, inherited from LoadingAnimationBinding. Bit 0x800 is in every
        // mask, so a new model re-registers all eleven fields and rebinds both listeners.
        this.loadingState = loadingState;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 28 changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a change that lands during the pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        app.beneficiary2.BeneficiaryItemViewModel loadingState = this.loadingState;
        // With a null model every local below keeps its default: null text, drawable, action and
        // listeners, false for the three setVisibleOrGone inputs, and 0.0F alpha.
        LottieActionBinding.PrimaryClickListener androidViewViewOnClickListenerOnSelectClickLoadingStateVViewInt = null;
        LottieActionBinding.SecondaryClickListener androidViewViewOnClickListenerOnEditClickLoadingStateVViewInt = null;
        ObservableField latFavourite = null;
        boolean loadingStateFavourite = false;
        ObservableField latUpiBene = null;
        boolean loadingStateUpiBene = false;
        ObservableField latEditable = null;
        boolean loadingStateEditable = false;
        ObservableField latSelectAction = null;
        Runnable loadingStateSelectAction = null;
        ObservableField latAlpha = null;
        float loadingStateAlpha = 0.0F;
        ObservableField loadingStateBackgroundDrawable = null;
        Drawable androidDrawableLoadingStateBackgroundDrawable = null;
        ObservableField latSubtitle = null;
        ObservableField latDisplayName = null;
        ObservableField latCurrencyName = null;
        ObservableField latAvatarColor = null;
        ObservableField latInitial = null;
        java.lang.String loadingStateSubtitle = null;
        java.lang.String loadingStateDisplayName = null;
        java.lang.String loadingStateCurrencyName = null;
        java.lang.String loadingStateAvatarColor = null;
        java.lang.String loadingStateInitial = null;

        // 0x1fff covers all thirteen bits, so these reads run whenever anything is pending.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // 0x1801 is 0x1000 | 0x800 | 0x1, meaning a full rebind, a new model or a
                // favourite change; the other masks follow the same pattern with their own slot
                // bit.
                if ((dirtyFlags & 0x1801L) != 0) {
                        if (loadingState != null) {
                                // read loadingState.favourite
                                latFavourite = loadingState.favourite;
                        }
                        // Moves slot 0's listener from the previous model's field to this one, or
                        // drops it when the field is null, so a replaced model can no longer mark
                        // this binding dirty through this slot.
                        updateRegistration(0, latFavourite);
                        // safeUnbox turns a null Boolean into false.
                        loadingStateFavourite = ViewDataBinding.safeUnbox((latFavourite != null) ? (Boolean) latFavourite.get() : null);
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        if (loadingState != null) {
                                // read loadingState.upiBene
                                latUpiBene = loadingState.upiBene;
                        }
                        updateRegistration(1, latUpiBene);
                        loadingStateUpiBene = ViewDataBinding.safeUnbox((latUpiBene != null) ? (Boolean) latUpiBene.get() : null);
                }
                // No slot bit here: the listeners depend only on which model is bound.
                if ((dirtyFlags & 0x1800L) != 0) {

                        // Listeners are only built for a non-null model; otherwise both locals
                        // stay null.
                        if (loadingState != null) {
                                // read (view) -> loadingState.onSelectClick(view)
                                androidViewViewOnClickListenerOnSelectClickLoadingStateVViewInt = (primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener;
                                // The cached listener, created by the line above only on the first
                                // bind, is pointed at this model; bind returns the listener itself
                                // because the model is non-null here.
                                androidViewViewOnClickListenerOnSelectClickLoadingStateVViewInt = androidViewViewOnClickListenerOnSelectClickLoadingStateVViewInt.bind(loadingState);
                                // read (view) -> loadingState.onEditClick(view)
                                androidViewViewOnClickListenerOnEditClickLoadingStateVViewInt = (secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener;
                                androidViewViewOnClickListenerOnEditClickLoadingStateVViewInt = androidViewViewOnClickListenerOnEditClickLoadingStateVViewInt.bind(loadingState);

                        }
                }

                if ((dirtyFlags & 0x1804L) != 0) {

                        if (loadingState != null) {
                                // read loadingState.editable
                                latEditable = loadingState.editable;
                        }
                        updateRegistration(2, latEditable);
                        loadingStateEditable = ViewDataBinding.safeUnbox((latEditable != null) ? (Boolean) latEditable.get() : null);
                }
                // 0x1808 means a full rebind, a new model or a selectAction change; the Runnable
                // is read without unboxing, so a missing value stays null.
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (loadingState != null) {
                                // read loadingState.selectAction
                                latSelectAction = loadingState.selectAction;
                        }
                        updateRegistration(3, latSelectAction);
                        // The field's value is used as the container's long-click Runnable.
                        if (latSelectAction != null) {
                                // read loadingState.selectAction.get()
                                loadingStateSelectAction = (Runnable) latSelectAction.get();
                        }
                }

                        // Slots 4 to 10 below repeat the same read, register and get steps, each
                        // under its own mask.
                        if ((dirtyFlags & 0x1810L) != 0) {
                                if (loadingState != null) {
                                        // read loadingState.currencyName
                                        latCurrencyName = loadingState.currencyName;
                                }
                                updateRegistration(4, latCurrencyName);

                                if (latCurrencyName != null) {
                                        // read loadingState.currencyName.get()
                                        loadingStateCurrencyName = (String) latCurrencyName.get();
                                }
                        }
                        if ((dirtyFlags & 0x1820L) != 0) {
                                if (loadingState != null) {
                                        // read loadingState.avatarColor
                                        latAvatarColor = loadingState.avatarColor;
                                }
                                updateRegistration(5, latAvatarColor);

                                if (latAvatarColor != null) {
                                        // read (loadingState.avatarColor).get()
                                        loadingStateAvatarColor = (String) latAvatarColor.get();
                                }
                        }
                        if ((dirtyFlags & 0x1840L) != 0) {
                                if (loadingState != null) {
                                        // read loadingState.backgroundDrawable
                                        loadingStateBackgroundDrawable = loadingState.backgroundDrawable;
                                }
                                updateRegistration(6, loadingStateBackgroundDrawable);

                                if (loadingStateBackgroundDrawable != null) {
                                        // read loadingState.backgroundDrawable.get()
                                        androidDrawableLoadingStateBackgroundDrawable =
                                                (Drawable) loadingStateBackgroundDrawable.get();
                                }
                        }
                        if ((dirtyFlags & 0x1880L) != 0) {
                                if (loadingState != null) {
                                        // read loadingState.displayName
                                        latDisplayName = loadingState.displayName;
                                }
                                updateRegistration(7, latDisplayName);

                                if (latDisplayName != null) {
                                        // read (loadingState.displayName).get()
                                        loadingStateDisplayName = (String) latDisplayName.get();
                                }
                        }
                        if ((dirtyFlags & 0x1900L) != 0) {
                                if (loadingState != null) {
                                        // read loadingState.initial
                                        latInitial = loadingState.initial;
                                }
                                updateRegistration(8, latInitial);

                                if (latInitial != null) {
                                        // read (loadingState.initial).get()
                                        loadingStateInitial = (String) latInitial.get();
                                }
                        }
                        if ((dirtyFlags & 0x1a00L) != 0) {
                                if (loadingState != null) {
                                        // read loadingState.subtitle
                                        latSubtitle = loadingState.subtitle;
                                }
                                updateRegistration(9, latSubtitle);

                                if (latSubtitle != null) {
                                        // read (loadingState.subtitle).get()
                                        loadingStateSubtitle = (String) latSubtitle.get();
                                }
                        }
                        if ((dirtyFlags & 0x1c00L) != 0) {
                                if (loadingState != null) {
                                        // read loadingState.alpha
                                        latAlpha = loadingState.alpha;
                                }
                                updateRegistration(10, latAlpha);
                                        // safeUnbox gives 0.0F for a null Float, so with no model
                                        // or alpha field the container becomes fully transparent.
                                        loadingStateAlpha = ViewDataBinding.safeUnbox((latAlpha != null) ? (Float) latAlpha.get() : null);
                        }
                }
        // Alpha is written only when bit 0x1000, 0x800 or 0x400 is set.
        if ((dirtyFlags & 0x1c00L) != 0) {
            // setAlpha needs API 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setAlpha(loadingStateAlpha);

            }
        }
            if ((dirtyFlags & 0x1808L) != 0) {
                // The long-click action comes from selectAction, apart from the click listener set
                // below.
                ViewBindings.setOnLongClick(this.container,
                        loadingStateSelectAction);
            }
            if ((dirtyFlags & 0x1800L) != 0) {
                // Taps on the container call onSelectClick and taps on the action icon call
                // onEditClick; with no model both listeners are null, so no click listener is
                // installed.
                this.container.setOnClickListener(androidViewViewOnClickListenerOnSelectClickLoadingStateVViewInt);
                this.actionIconView.setOnClickListener(androidViewViewOnClickListenerOnEditClickLoadingStateVViewInt
                );
            }

                if ((dirtyFlags & 0x1840L) != 0) {
                // The background drawable is null when the model or its field is missing.
                ViewBindingAdapter.setBackground(this.container, androidDrawableLoadingStateBackgroundDrawable
                );
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // The animation follows upiBene, read from slot 1.
                ViewBindings.setVisibleOrGone(this.animation, loadingStateUpiBene
                );
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // titleView gets the initial as text and, below, avatarColor through
                // setBackgroundColorHex.
                app.binding.TextViewBindings.setTextIfChanged(this.titleView, loadingStateInitial
                );
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ViewBindings.setBackgroundColorHex(this.titleView, loadingStateAvatarColor
                );
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // subtitleView shows displayName, and detailView below shows the subtitle field.
                app.binding.TextViewBindings.setTextIfChanged(this.subtitleView, loadingStateDisplayName
                );
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                app.binding.TextViewBindings.setTextIfChanged(this.detailView, loadingStateSubtitle
                );
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                // iconView follows favourite; actionView below shows currencyName, and
                // actionIconView follows editable.
                ViewBindings.setVisibleOrGone(this.iconView, loadingStateFavourite
                );
            }
           if ((dirtyFlags & 0x1810L) != 0) {
                app.binding.TextViewBindings.setTextIfChanged(this.actionView, loadingStateCurrencyName
                );
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ViewBindings.setVisibleOrGone(this.actionIconView, loadingStateEditable
                );
            }
        }

        /**
         * Forwards a click to onSelectClick of the model given to bind. bind returns null for a
         * null model, so the caller installs no listener rather than one with nothing to call.
         */
        public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private app.beneficiary2.BeneficiaryItemViewModel model;
        public LottieActionBinding.PrimaryClickListener bind(app.beneficiary2.BeneficiaryItemViewModel value) {
                this.model = value;
                return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // model is whatever the last bind stored.
                this.model.onSelectClick(arg0);
        }

}
/**
 * Same pattern as PrimaryClickListener, forwarding to onEditClick.
 */
public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private app.beneficiary2.BeneficiaryItemViewModel model;
        public LottieActionBinding.SecondaryClickListener bind(app.beneficiary2.BeneficiaryItemViewModel value) {
                this.model = value;
    return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
                this.model.onEditClick(arg0);
        }

 }
}
