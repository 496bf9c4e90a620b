/*
 * Binds a support screen with a floating menu to a SupportScreen view model. Four click listeners
 * send taps on the buttons to the model's help, submit, call and WhatsApp handlers. The model's
 * observed icon sets one button's image, and its callEnabled flag sets mFab's visibility. An
 * included toolbar binding sits in the app bar and is run at the end of every pass. Model, field
 * and toolbar changes set bits in mDirtyFlags and request a rebind. executeBindings takes those
 * bits and refreshes only the matching views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;
import app.binding2.ViewBindings;
import app.civilid.SupportScreen;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

public class MenuBinding extends FabMenuBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots. Slot 0 is the root; 1 to 6 are the app bar, first button, mFab, mainFab,
        // addFab and mFabMenu found by binding tags. Slot 7 is the toolbar include declared on
        // slot 1, and 8 to 13 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
                , new String[]{"layout_toolbar"}
                , new int[]{7}
                , new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_cover, 8);
        sViewsWithIds.put(R.id.text_note, 9);
        sViewsWithIds.put(R.id.text_or, 10);
        sViewsWithIds.put(R.id.btnManuallyUpdateCivilID, 11);
        sViewsWithIds.put(R.id.menu_overlay, 12);
        sViewsWithIds.put(R.id.menu_yellow, 13);
    }

    private final RelativeLayout mRoot;
    private final FloatingActionButton mFab;
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mFabMenu;
    /**
     * Field names and types differ: mFourthListener holds a FirstMenuClickListener and
     * mFirstListener a FourthMenuClickListener, so follow the type when tracing clicks.
     */
    private FirstMenuClickListener mFourthListener;
    private SecondMenuClickListener mSecondListener;
    private ThirdMenuClickListener mThirdListener;
    private FourthMenuClickListener mFirstListener;
    // one bit per observed binding, field and variable; 0x10 requests a full rebind
    private long mDirtyFlags = -1L;

    public MenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 the toolbar binding, 1 icon, 2
        // callEnabled.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[1]
                , (FloatingActionButton) bindings[5]
                , (CustomButton) bindings[2]
                , (CustomButton) bindings[11]
                , (AppCompatImageView) bindings[8]
                , (RelativeLayout) bindings[12]
                , (FloatingActionMenu) bindings[13]
                , (FloatingActionButton) bindings[4]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[10]
                , (ToolbarBinding4) bindings[7]
        );
        this.appBar.setTag(null);
        this.addFab.setTag(null);
        this.firstButton.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        mFab = (FloatingActionButton) bindings[3];
        this.mFab.setTag(null);
        // This slot is a Material FloatingActionButton, unlike the other fab slots, and it
        // receives the icon image.
        mFabMenu = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6];
        this.mFabMenu.setTag(null);
        this.mainFab.setTag(null);
        // Registers the toolbar include so it shares this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts too, because executeBindings runs it.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone enters every view-model branch, and the include is invalidated
            // alongside it.
            mDirtyFlags = 0x10L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The unchecked casts rely on each local id being registered only with that type.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBinding4) object, fieldId);
            case 1:
                return onChangeViewModelImage((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding4 toolbarBinding, int fieldId) {
        // Only a whole-object toolbar change sets bit 0x1, and that bit is outside every
        // view-model mask below.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(ObservableField<Drawable> ViewModelImage, int fieldId) {
        // Bit 0x2 refreshes only mFabMenu's image.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        // Bit 0x4 refreshes only mFab's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 28 is accepted, and its value must be a SupportScreen or null.
        if (28 == variableId) {
            setViewModel((SupportScreen) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SupportScreen viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 marks the model as replaced, forcing the listeners and both fields to be
            // read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelVisibleGet = false;
        Drawable ViewModelImageGet = null;
        SupportScreen viewModel = this.viewModel;
        FirstMenuClickListener viewModelOnHelpClickAndroidComAmxAmxremitCivilIdSupportScreenFirstMenuClickListener = null;
        SecondMenuClickListener viewModelOnSubmitClickAndroidComAmxAmxremitCivilIdSupportScreenSecondMenuClickListener = null;
        ThirdMenuClickListener viewModelOnCallClickAndroidComAmxAmxremitCivilIdSupportScreenThirdMenuClickListener = null;
        FourthMenuClickListener viewModelOnWhatsAppClickAndroidComAmxAmxremitCivilIdSupportScreenFourthMenuClickListener = null;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Mask 0x1e is every bit except 0x1, so a toolbar-only change skips all model reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            // The listeners depend only on the model reference: 0x18 is model or full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {
                    viewModelOnHelpClickAndroidComAmxAmxremitCivilIdSupportScreenFirstMenuClickListener = (((mFourthListener == null) ? (mFourthListener = new FirstMenuClickListener()) : mFourthListener).bind(viewModel));
                    viewModelOnSubmitClickAndroidComAmxAmxremitCivilIdSupportScreenSecondMenuClickListener = (((mSecondListener == null) ? (mSecondListener = new SecondMenuClickListener()) : mSecondListener).bind(viewModel));
                    viewModelOnCallClickAndroidComAmxAmxremitCivilIdSupportScreenThirdMenuClickListener = (((mThirdListener == null) ? (mThirdListener = new ThirdMenuClickListener()) : mThirdListener).bind(viewModel));
                    viewModelOnWhatsAppClickAndroidComAmxAmxremitCivilIdSupportScreenFourthMenuClickListener = (((mFirstListener == null) ? (mFirstListener = new FourthMenuClickListener()) : mFirstListener).bind(viewModel));
                }
            }

            // 0x1a is the icon field, the model or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Drawable> viewModelIcon = null;

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }


                // Moves the observer for local id 1 onto the current icon field, or drops it when
                // there is none, so set() on icon later marks 0x2.
                updateRegistration(1, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    ViewModelImageGet = viewModelIcon.get();
                }
            }
            // 0x1c is callEnabled, the model or a full rebind. Re-registering local id 2 follows
            // the current field. A missing model, field or value is unboxed to false, which makes
            // mFab gone.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> viewModelCallEnabled = null;

                if (viewModel != null) {
                    // read viewModel.callEnabled
                    viewModelCallEnabled = viewModel.callEnabled;
                }


                updateRegistration(2, viewModelCallEnabled);


                // read safeUnbox(viewModel.callEnabled.get())
                ViewModelVisibleGet = safeUnbox(viewModelCallEnabled != null ? viewModelCallEnabled.get() : null);
            }
        }
        // addFab calls onCallClick, firstButton onSubmitClick, mFab onHelpClick and mainFab
        // onWhatsAppClick. A null model passes null to all four and clears them.
        if ((dirtyFlags & 0x18L) != 0) {

            this.addFab.setOnClickListener(viewModelOnCallClickAndroidComAmxAmxremitCivilIdSupportScreenThirdMenuClickListener);
            this.firstButton.setOnClickListener(viewModelOnSubmitClickAndroidComAmxAmxremitCivilIdSupportScreenSecondMenuClickListener);
            this.mFab.setOnClickListener(viewModelOnHelpClickAndroidComAmxAmxremitCivilIdSupportScreenFirstMenuClickListener);
            this.mainFab.setOnClickListener(viewModelOnWhatsAppClickAndroidComAmxAmxremitCivilIdSupportScreenFourthMenuClickListener);
        }
        // Example: callEnabled turning false gives 0x4. 0x4 & 0x1c is nonzero, so mFab is hidden,
        // while 0x4 & 0x18 and 0x4 & 0x1a are zero, so the listeners and icon stay.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindings.setVisibleOrGone(this.mFab, ViewModelVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model, icon field or value passes a null drawable to the image setter.
            ImageViewBindings.setImageDrawable(this.mFabMenu, ViewModelImageGet);
        }
        // Runs whatever the bits are, so the toolbar binding applies its own pending changes in
        // this pass.
        ViewDataBinding.executeBindingsOn(footerInclude);
    }

    public static class FirstMenuClickListener implements android.view.View.OnClickListener {
        private SupportScreen mModel;

        public FirstMenuClickListener bind(SupportScreen value) {
            this.mModel = value;
            // Returns null for a null model, so a listener whose onClick would use a null mModel
            // is never attached; the other three listeners follow the same rule.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click, with the tapped view, to the model's onHelpClick.
            mModel.onHelpClick(arg0);
        }
    }

    public static class SecondMenuClickListener implements android.view.View.OnClickListener {
        private SupportScreen mModel;

        public SecondMenuClickListener bind(SupportScreen value) {
            this.mModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click, with the tapped view, to the model's onSubmitClick.
            mModel.onSubmitClick(arg0);
        }
    }

    public static class ThirdMenuClickListener implements android.view.View.OnClickListener {
        private SupportScreen mModel;

        public ThirdMenuClickListener bind(SupportScreen value) {
            this.mModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click, with the tapped view, to the model's onCallClick.
            mModel.onCallClick(arg0);
        }
    }

    public static class FourthMenuClickListener implements android.view.View.OnClickListener {
        private SupportScreen mModel;

        public FourthMenuClickListener bind(SupportScreen value) {
            this.mModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click, with the tapped view, to the model's onWhatsAppClick.
            mModel.onWhatsAppClick(arg0);
        }
    }
}
