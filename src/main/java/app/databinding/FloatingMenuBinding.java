/*
 * Binds a VerificationViewModel to a layout holding an app bar with an included toolbar, an image
 * view, two text views, a button and three floating buttons. A model swap or an observable change
 * only ORs a bit into dirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, reads just the observables whose bits are set, and re-registers them
 * so their next change calls onFieldChange. It then writes the values into the views. Clicks go
 * through four cached listener classes that forward to methods on the view model, and the included
 * toolbar binding is invalidated, checked and executed along with this one.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;

import app.binding2.ViewBindings;
import app.kyc.dialogs.VerificationViewModel;

public class FloatingMenuBinding extends FabMenuBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has thirteen binding slots. The app bar at index 1 includes the toolbar
        // layout at slot 10, and the two views that have ids but no expressions get slots 11 and
        // 12, so mapBindings can still find them.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_overlay, 11);
        sViewsWithIds.put(R.id.menu_yellow, 12);
    }
    // views
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton materialFab;
    @NonNull
    private final com.github.clans.fab.FloatingActionButton fab;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomImageView iconView;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView titleText;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomButton primaryButton;
    @NonNull
    private final com.evvato.amxremit.widgets.CustomTextView tertiaryText;
    // listeners
    @Nullable
    private app.databinding.FloatingMenuBinding.FabClickListener fabClickListenerCache;
    @Nullable
    private app.databinding.FloatingMenuBinding.PrimaryClickListener primaryClickListenerCache;
    @Nullable
    private app.databinding.FloatingMenuBinding.SecondaryClickListener secondaryClickListenerCache;
    @Nullable
    private app.databinding.FloatingMenuBinding.TertiaryClickListener tertiaryClickListenerCache;
    // Property setters
    @Override
    public void setViewModel(@Nullable VerificationViewModel viewModel) {
        // Storing the model does not update any view by itself. Bit 0x40 makes the model-dependent
        // masks in executeBindings match. notifyPropertyChanged reports variable id 28, the same
        // id that setVariable routes here. requestRebind then schedules the pass.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Pending bits, always read and written under synchronized(this): 0x1 included toolbar, 0x2
     * assistanceText, 0x4 helpIcon, 0x8 paciPending, 0x10 infoMessage, 0x20 infoImage, 0x40 model
     * replaced, 0x80 full invalidation. The field starts at -1, which sets every bit, and the
     * constructor's invalidateAll call replaces that with 0x80.
     */
    private long dirtyFlags = -1;
    public FloatingMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 13-element array by slot index. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FloatingMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 in
        // onFieldChange. The superclass receives slots 1, 8, 11, 12, 7 and 10.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.github.clans.fab.FloatingActionButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.github.clans.fab.FloatingActionMenu) bindings[12]
            , (com.github.clans.fab.FloatingActionButton) bindings[7]
            , (app.databinding.ToolbarBinding4) bindings[10]
            );
        // Clearing the tags removes the markers that were used to locate bound views while the
        // layout was mapped.
        this.appBar.setTag(null);
        this.addButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (com.evvato.amxremit.widgets.CustomImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleText = (com.evvato.amxremit.widgets.CustomTextView) bindings[3];
        this.titleText.setTag(null);
        this.primaryButton = (com.evvato.amxremit.widgets.CustomButton) bindings[4];
        this.primaryButton.setTag(null);
        this.tertiaryText = (com.evvato.amxremit.widgets.CustomTextView) bindings[5];
        this.tertiaryText.setTag(null);
        this.fab = (com.github.clans.fab.FloatingActionButton) bindings[6];
        this.fab.setTag(null);
        this.materialFab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9];
        this.materialFab.setTag(null);
        this.fabSecondary.setTag(null);
        // Ties the included toolbar binding to this one. invalidateAll then marks everything dirty
        // and requests the first bind.
        setContainedBinding(this.toolbarIncluded);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 alone is enough because every mask tested in
                // executeBindings except the toolbar's contains it. The toolbar keeps its own
                // bits, so it is invalidated separately.
                dirtyFlags = 0x80L;
        }
        this.toolbarIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set. Failing that, it is pending if
            // the included toolbar still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted. Any other id returns false, so the caller learns that
        // the variable does not belong to this layout. A value of the wrong type fails the cast
        // with ClassCastException.
        if (28 == variableId) {
            setViewModel((VerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under: 0 for the toolbar, and 1 to
        // 5 through the updateRegistration calls in executeBindings. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarBinding4) object, fieldId);
            case 1 :
                return onChangeTextState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIconState((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeMenuState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitleText((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. Any other field id sets
        // nothing and returns false. Each handler below follows the same rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconState(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> IconState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuState(androidx.databinding.ObservableField<java.lang.Boolean> MenuState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextState(androidx.databinding.ObservableField<java.lang.String> TextState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VerificationViewModel viewModelValue = viewModel;
        // field declarations
        java.lang.String tertiaryTextTextState = null;
        android.graphics.drawable.Drawable iconStateGet = null;
        ObservableField<Drawable> _iconState = null;
        ObservableField<java.lang.Boolean> _menuState = null;
        ObservableField<java.lang.String> _subtitleText = null;
        ObservableField<java.lang.String> _textState = null;
        boolean menuStateGet = false;
        java.lang.String subtitleTextGet = null;
        ObservableField<Drawable> _titleText = null;
        android.graphics.drawable.Drawable titleTextGet = null;
        app.databinding.FloatingMenuBinding.FabClickListener viewModelFabClick = null;
        app.databinding.FloatingMenuBinding.PrimaryClickListener viewModelPrimaryClick = null;
        app.databinding.FloatingMenuBinding.SecondaryClickListener viewModelSecondaryClick = null;
        app.databinding.FloatingMenuBinding.TertiaryClickListener viewModelTertiaryClick = null;

            // 0xfe is every bit except the toolbar's 0x1, so a toolbar-only change skips all
            // reads. Example: infoMessage changes, so dirtyFlags is 0x10. 0x10 & 0xfe is nonzero,
            // and of the inner blocks only the 0xd0 one matches, so only infoMessage is read and
            // only titleText is written.
            if ((dirtyFlags & 0xfeL) != 0) {

                    // Listeners are refreshed only when the model was replaced (0x40) or
                    // everything was invalidated (0x80). With a null model the four locals stay
                    // null, so the setOnClickListener calls below remove the handlers.
                    if ((dirtyFlags & 0xc0L) != 0 && viewModelValue != null) {

                        // Each listener object is created on first use, cached and reused.
                        // setValue only points it at the current model and returns it.
                        app.databinding.FloatingMenuBinding.FabClickListener fabListener = this.fabClickListenerCache;
                        if (fabListener == null) {
                            fabListener = new app.databinding.FloatingMenuBinding.FabClickListener();
                            this.fabClickListenerCache = fabListener;
                        }
                        viewModelFabClick = fabListener.setValue(viewModelValue);

                        app.databinding.FloatingMenuBinding.PrimaryClickListener primaryListener = this.primaryClickListenerCache;
                        if (primaryListener == null) {
                            primaryListener = new app.databinding.FloatingMenuBinding.PrimaryClickListener();
                            this.primaryClickListenerCache = primaryListener;
                        }
                        viewModelPrimaryClick = primaryListener.setValue(viewModelValue);

                        app.databinding.FloatingMenuBinding.SecondaryClickListener secondaryListener = this.secondaryClickListenerCache;
                        if (secondaryListener == null) {
                            secondaryListener = new app.databinding.FloatingMenuBinding.SecondaryClickListener();
                            this.secondaryClickListenerCache = secondaryListener;
                        }
                        viewModelSecondaryClick = secondaryListener.setValue(viewModelValue);

                        app.databinding.FloatingMenuBinding.TertiaryClickListener tertiaryListener = this.tertiaryClickListenerCache;
                        if (tertiaryListener == null) {
                            tertiaryListener = new app.databinding.FloatingMenuBinding.TertiaryClickListener();
                            this.tertiaryClickListenerCache = tertiaryListener;
                        }
                        viewModelTertiaryClick = tertiaryListener.setValue(viewModelValue);
                    }
                    // Runs on its own bit 0x2 or on 0xc0. updateRegistration moves the slot-1
                    // observer to the current model's field, so a replaced model's old field stops
                    // triggering rebinds. With a null model the slot is cleared and the text
                    // becomes null.
                    if ((dirtyFlags & 0xc2L) != 0) {

                                if (viewModelValue != null) {
                                    // read viewModel.textState
                                    _textState = viewModelValue.assistanceText;
                                }
                        updateRegistration(1, _textState);


                        if (_textState != null) {
                            // read viewModel.textState.get()
                            tertiaryTextTextState = _textState.get();
                        }
                    }
                    if ((dirtyFlags & 0xc4L) != 0) {

                                if (viewModelValue != null) {
                                    // read viewModel.iconState
                                    _iconState = viewModelValue.helpIcon;
                                }
                        updateRegistration(2, _iconState);


                        if (_iconState != null) {
                            // read viewModel.iconState.get()
                            iconStateGet = _iconState.get();
                        }
                    }
                    // safeUnbox turns a null model, null field or null stored value into false
                    // before it reaches setVisibleOrGone for fab.
                    if ((dirtyFlags & 0xc8L) != 0) {

                                if (viewModelValue != null) {
                                    // read viewModel.menuState
                                    _menuState = viewModelValue.paciPending;
                                }
                        updateRegistration(3, _menuState);


                        // read viewModel.menuState.get()
                        menuStateGet = ViewDataBinding.safeUnbox(_menuState != null ? _menuState.get() : null);
                    }
                    if ((dirtyFlags & 0xd0L) != 0) {

                                if (viewModelValue != null) {
                                    // read viewModel.subtitleText
                                    _subtitleText = viewModelValue.infoMessage;
                                }
                        updateRegistration(4, _subtitleText);


                        if (_subtitleText != null) {
                            // read viewModel.subtitleText.get()
                            subtitleTextGet = _subtitleText.get();
                        }
                    }
                    if ((dirtyFlags & 0xe0L) != 0) {

                                if (viewModelValue != null) {
                                    // read viewModel.titleText
                                    _titleText = viewModelValue.infoImage;
                                }
                        updateRegistration(5, _titleText);


                        if (_titleText != null) {
                            // read viewModel.titleText.get()
                            titleTextGet = _titleText.get();
                        }
                    }
            }
        // All writes come after all reads. Each write uses the same mask as its read, so a view is
        // touched only when its source bit, 0x40 or 0x80 is set.
        if ((dirtyFlags & 0xc0L) != 0) {

            // addButton gets the Primary listener, primaryButton the Secondary one, fab the Fab
            // one and fabSecondary the Tertiary one. Each listener's onClick names the model
            // method it calls.
            this.addButton.setOnClickListener(viewModelPrimaryClick);
            this.primaryButton.setOnClickListener(viewModelSecondaryClick);
            this.fab.setOnClickListener(viewModelFabClick);
            this.fabSecondary.setOnClickListener(viewModelTertiaryClick);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The infoImage drawable goes on iconView through ViewBindings. The infoMessage text
            // goes on titleText.
            ViewBindings.setImageDrawable(this.iconView, titleTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, subtitleTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.tertiaryText, tertiaryTextTextState);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindings.setVisibleOrGone(this.fab, menuStateGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The helpIcon drawable goes on materialFab through the library ImageView adapter.
            ImageViewBindingAdapter.setImageDrawable(this.materialFab, iconStateGet);
        }
        // The included toolbar's bindings run last on every pass, whatever bits this binding had.
        executeBindingsOn(toolbarIncluded);
    }
    // Listener Stub Implementations
    public static class FabClickListener implements android.view.View.OnClickListener{
        private VerificationViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener. Here
         * setValue is only called with a non-null model, so value is set before any click reaches
         * onClick.
         */
        public FabClickListener setValue(VerificationViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClicked(arg0);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private VerificationViewModel value;
        public PrimaryClickListener setValue(VerificationViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCallSupport(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private VerificationViewModel value;
        public SecondaryClickListener setValue(VerificationViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClicked(arg0);
        }
    }
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private VerificationViewModel value;
        public TertiaryClickListener setValue(VerificationViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWhatsappClicked(arg0);
        }
    }
}
