/*
 * Binds a FilterTabsViewModel to a LinearLayout holding five CustomTextView filter tabs, giving
 * each tab a background color, a text color and a click listener taken from the model. Setting the
 * model, or a change in any of ten observed ObservableFields, ORs a bit into dirtyFlags and
 * schedules a rebind. executeBindings later takes and clears those bits, reads only the fields
 * whose masks match, and then applies the results to the views. From firstText to fifthText the
 * tabs are active, inactive, favourite, all and disable. The click delegates are created once and
 * rebound to each new model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.FilterTabsViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.ColorDrawableFactory;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

public class ActionRowBinding extends AccountBinding {

    /**
     * With both left null, mapBindings gets no included layouts and no id-to-index table, so every
     * view it returns is one of the six bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final CustomTextView firstText;
    @androidx.annotation.NonNull
    private final CustomTextView secondText;
    @androidx.annotation.NonNull
    private final CustomTextView thirdText;
    @androidx.annotation.NonNull
    private final CustomTextView fourthText;
    @androidx.annotation.NonNull
    private final CustomTextView fifthText;
    /**
     * Cached click delegates, created on first use in executeBindings and reused for every later
     * model, so a rebind does not allocate new listeners.
     */
    private ActiveFilterClickDelegate cachedActiveListener;
    private DisableFilterClickDelegate cachedDisableListener;
    private InactiveFilterClickDelegate cachedInactiveListener;
    private FavouriteFilterClickDelegate cachedFavouriteListener;
    private AllFilterClickDelegate cachedAllListener;
    // bits 0-9: observed view model fields, 0x400: view model, 0x800: invalidate all
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks root and returns six views: index 0 is the root LinearLayout and indexes 1
     * to 5 are the tabs, which the private constructor casts and stores.
     */
    public ActionRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 matches the observed slots 0 to 9 that executeBindings passes to updateRegistration
        // and that onFieldChange switches on.
        super(bindingComponent, root, 10
        );
        android.widget.LinearLayout _boundView0 = (android.widget.LinearLayout) bindings[0];
        rootLayout = _boundView0;
        // Each view's tag is cleared once the view is captured; setRootTag then tags the root
        // itself with this binding.
        rootLayout.setTag(null);
        CustomTextView _boundView1 = (CustomTextView) bindings[1];
        firstText = _boundView1;
        firstText.setTag(null);
        CustomTextView _boundView2 = (CustomTextView) bindings[2];
        secondText = _boundView2;
        secondText.setTag(null);
        CustomTextView _boundView3 = (CustomTextView) bindings[3];
        thirdText = _boundView3;
        thirdText.setTag(null);
        CustomTextView _boundView4 = (CustomTextView) bindings[4];
        fourthText = _boundView4;
        fourthText.setTag(null);
        CustomTextView _boundView5 = (CustomTextView) bindings[5];
        fifthText = _boundView5;
        fifthText.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every view field is assigned, so the first
        // executeBindings pass finds all views present and binds all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen; any
        // nonzero bit counts as pending.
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
            // Replaces rather than ORs. Earlier per-field bits are redundant because 0x800 takes
            // every branch in executeBindings().
            dirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next pass are handled by one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 allFilterText, 1
        // activeFilterBackground, 2 favouriteFilterBackground, 3 allFilterBackground, 4
        // favouriteFilterText, 5 inactiveFilterText, 6 inactiveFilterBackground, 7
        // disableFilterText, 8 activeFilterText, 9 disableFilterBackground. Any other slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onFieldChangedBit0((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onFieldChangedBit1((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onFieldChangedBit2((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onFieldChangedBit3((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onFieldChangedBit4((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onFieldChangedBit5((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onFieldChangedBit6((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onFieldChangedBit7((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onFieldChangedBit8((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onFieldChangedBit9((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangedBit0(androidx.databinding.ObservableField obj, int fieldId) {
        // Only a change reported with the BR._all id marks the slot and returns true so a rebind
        // follows; any other id returns false. Every handler below has this shape and differs only
        // in its bit, which is 1 shifted left by its slot number, from 0x1 for slot 0 to 0x200 for
        // slot 9.
        if (fieldId == BR._all) {
            synchronized (this) {
                // OR keeps bits from earlier changes that no pass has consumed yet.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit1(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit2(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit3(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit4(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit5(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit6(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit7(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit8(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChangedBit9(androidx.databinding.ObservableField obj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
                // Only id 28 is accepted and passed to setViewModel, where a value of another type
                // fails the cast with ClassCastException; any other id returns false so the caller
                // learns this layout has no such variable.
                if (28 == variableId) {
                    setViewModel((FilterTabsViewModel) variable);
                }
                else {

                    variableSet = false;
                }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FilterTabsViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x400 is in every mask of executeBindings, so a new model, or null, makes the next
            // pass re-read all ten fields and rebuild all five listeners.
            dirtyFlags |= 0x400L;
        }
        // Reports id 28 to this binding's own property observers; this is apart from the rebind
        // that follows.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a field change arriving during the
        // pass sets fresh bits and causes another pass rather than being wiped by a later clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterTabsViewModel viewModel = this.viewModel;
        AllFilterClickDelegate viewModelAllEventHandler = null;
        ActiveFilterClickDelegate viewModelActiveEventHandler = null;
        DisableFilterClickDelegate viewModelDisableEventHandler = null;
        InactiveFilterClickDelegate viewModelInactiveEventHandler = null;
        FavouriteFilterClickDelegate viewModelFavouriteEventHandler = null;
        // A skipped branch leaves these defaults, but each view update below uses the same mask as
        // the block that computes its value, so a default is applied only when its block ran.
        int allFilterTextColor = 0;
        Integer activeFilterBackgroundColor = null;
        Integer favouriteFilterBackgroundColor = null;
        Integer allFilterBackgroundColor = null;
        int favouriteFilterTextColor = 0;
        int inactiveFilterTextColor = 0;
        Integer inactiveFilterBackgroundColor = null;
        int disableFilterTextColor = 0;
        int activeFilterTextColor = 0;
        Integer disableFilterBackgroundColor = null;


        // 0xfff covers all twelve bits, 0 to 11; with none set the model is not read at all.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Listeners depend only on the model itself, so only 0x400 or 0x800 rebuilds them;
            // with a null model they stay null and every tab's listener is removed below.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onAllFilterClick
                        if (cachedAllListener == null) {
                            cachedAllListener = new AllFilterClickDelegate();
                        }
                        // bind stores the model in the cached delegate and returns that same
                        // delegate, so a tab keeps one listener object across models.
                        viewModelAllEventHandler = cachedAllListener.bind(viewModel);
                        // read viewModel::onActiveFilterClick
                        if (cachedActiveListener == null) {
                            cachedActiveListener = new ActiveFilterClickDelegate();
                        }
                        viewModelActiveEventHandler = cachedActiveListener.bind(viewModel);
                        // read viewModel::onDisableFilterClick
                        if (cachedDisableListener == null) {
                            cachedDisableListener = new DisableFilterClickDelegate();
                        }
                        viewModelDisableEventHandler = cachedDisableListener.bind(viewModel);
                        // read viewModel::onInactiveFilterClick
                        if (cachedInactiveListener == null) {
                            cachedInactiveListener = new InactiveFilterClickDelegate();
                        }
                        viewModelInactiveEventHandler = cachedInactiveListener.bind(viewModel);
                        // read viewModel::onFavouriteFilterClick
                        if (cachedFavouriteListener == null) {
                            cachedFavouriteListener = new FavouriteFilterClickDelegate();
                        }
                        viewModelFavouriteEventHandler = cachedFavouriteListener.bind(viewModel);
                    }
            }
            // Each block's mask is its field's own bit plus 0xc00. A change to allFilterText alone
            // sets 0x1; 0x1 & 0xc01 is nonzero while every other mask gives zero, so only this
            // block and the fourthText color update run.
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.databinding.ObservableField viewModelAllFilterText = null;
                    if (viewModel != null) {
                        // read viewModel.allFilterText
                        viewModelAllFilterText = viewModel.allFilterText;
                    }
                    // Re-registers slot 0 on the field read now, so after a model swap the new
                    // model's field is observed in place of the old one; with a null model that
                    // slot observes nothing.
                    updateRegistration(0, viewModelAllFilterText);
                    // safeUnbox turns a null field or a null value into 0, so the text color
                    // becomes 0 instead of throwing on unboxing.
                    allFilterTextColor = ViewDataBinding.safeUnbox(viewModelAllFilterText != null ? (Integer) viewModelAllFilterText.get() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.databinding.ObservableField viewModelActiveFilterBackground = null;
                    if (viewModel != null) {
                        // read viewModel.activeFilterBackground
                        viewModelActiveFilterBackground = viewModel.activeFilterBackground;
                    }
                    updateRegistration(1, viewModelActiveFilterBackground);
                    // Background values stay boxed Integers, so a null field or value reaches
                    // ColorDrawableFactory.createColorDrawable as null.
                    if (viewModelActiveFilterBackground != null) {
                        activeFilterBackgroundColor = (Integer) viewModelActiveFilterBackground.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.databinding.ObservableField viewModelFavouriteFilterBackground = null;
                    if (viewModel != null) {
                        // read viewModel.favouriteFilterBackground
                        viewModelFavouriteFilterBackground = viewModel.favouriteFilterBackground;
                    }
                    updateRegistration(2, viewModelFavouriteFilterBackground);
                    if (viewModelFavouriteFilterBackground != null) {
                        favouriteFilterBackgroundColor = (Integer) viewModelFavouriteFilterBackground.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.databinding.ObservableField viewModelAllFilterBackground = null;
                    if (viewModel != null) {
                        // read viewModel.allFilterBackground
                        viewModelAllFilterBackground = viewModel.allFilterBackground;
                    }
                    updateRegistration(3, viewModelAllFilterBackground);
                    if (viewModelAllFilterBackground != null) {
                        allFilterBackgroundColor = (Integer) viewModelAllFilterBackground.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.databinding.ObservableField viewModelFavouriteFilterText = null;
                    if (viewModel != null) {
                        // read viewModel.favouriteFilterText
                        viewModelFavouriteFilterText = viewModel.favouriteFilterText;
                    }
                    updateRegistration(4, viewModelFavouriteFilterText);
                    favouriteFilterTextColor = ViewDataBinding.safeUnbox(viewModelFavouriteFilterText != null ? (Integer) viewModelFavouriteFilterText.get() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.databinding.ObservableField viewModelInactiveFilterText = null;
                    if (viewModel != null) {
                        // read viewModel.inactiveFilterText
                        viewModelInactiveFilterText = viewModel.inactiveFilterText;
                    }
                    updateRegistration(5, viewModelInactiveFilterText);
                    inactiveFilterTextColor = ViewDataBinding.safeUnbox(viewModelInactiveFilterText != null ? (Integer) viewModelInactiveFilterText.get() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.databinding.ObservableField viewModelInactiveFilterBackground = null;
                    if (viewModel != null) {
                        // read viewModel.inactiveFilterBackground
                        viewModelInactiveFilterBackground = viewModel.inactiveFilterBackground;
                    }
                    updateRegistration(6, viewModelInactiveFilterBackground);
                    if (viewModelInactiveFilterBackground != null) {
                        inactiveFilterBackgroundColor = (Integer) viewModelInactiveFilterBackground.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.databinding.ObservableField viewModelDisableFilterText = null;
                    if (viewModel != null) {
                        // read viewModel.disableFilterText
                        viewModelDisableFilterText = viewModel.disableFilterText;
                    }
                    updateRegistration(7, viewModelDisableFilterText);
                    disableFilterTextColor = ViewDataBinding.safeUnbox(viewModelDisableFilterText != null ? (Integer) viewModelDisableFilterText.get() : null);
            }
            // 0xd00 is 0xc00 plus 0x100, the bit for slot 8, activeFilterText.
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.databinding.ObservableField viewModelActiveFilterText = null;
                    if (viewModel != null) {
                        // read viewModel.activeFilterText
                        viewModelActiveFilterText = viewModel.activeFilterText;
                    }
                    updateRegistration(8, viewModelActiveFilterText);
                    activeFilterTextColor = ViewDataBinding.safeUnbox(viewModelActiveFilterText != null ? (Integer) viewModelActiveFilterText.get() : null);
            }
            // 0xe00 is 0xc00 plus 0x200, the bit for slot 9, disableFilterBackground.
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.databinding.ObservableField viewModelDisableFilterBackground = null;
                    if (viewModel != null) {
                        // read viewModel.disableFilterBackground
                        viewModelDisableFilterBackground = viewModel.disableFilterBackground;
                    }
                    updateRegistration(9, viewModelDisableFilterBackground);
                    if (viewModelDisableFilterBackground != null) {
                        disableFilterBackgroundColor = (Integer) viewModelDisableFilterBackground.get();
                    }
            }
        }
        // Views are changed only after every value has been read; activeFilterBackground fills the
        // first tab.
        if ((dirtyFlags & 0xc02L) != 0) {

                ViewBindingAdapter.setBackground(this.firstText, ColorDrawableFactory.createColorDrawable(activeFilterBackgroundColor));
        }
        // Null handlers are passed as they are, which removes any listener left from a previous
        // model.
        if ((dirtyFlags & 0xc00L) != 0) {

                this.firstText.setOnClickListener(viewModelActiveEventHandler);
                this.secondText.setOnClickListener(viewModelInactiveEventHandler);
                this.thirdText.setOnClickListener(viewModelFavouriteEventHandler);
                this.fourthText.setOnClickListener(viewModelAllEventHandler);
                this.fifthText.setOnClickListener(viewModelDisableEventHandler);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                this.firstText.setTextColor(activeFilterTextColor);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                ViewBindingAdapter.setBackground(this.secondText, ColorDrawableFactory.createColorDrawable(inactiveFilterBackgroundColor));
        }
        if ((dirtyFlags & 0xc20L) != 0) {

                this.secondText.setTextColor(inactiveFilterTextColor);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                ViewBindingAdapter.setBackground(this.thirdText, ColorDrawableFactory.createColorDrawable(favouriteFilterBackgroundColor));
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                this.thirdText.setTextColor(favouriteFilterTextColor);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                ViewBindingAdapter.setBackground(this.fourthText, ColorDrawableFactory.createColorDrawable(allFilterBackgroundColor));
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                // allFilterText colors fourthText, the tab that also gets the all listener above.
                this.fourthText.setTextColor(allFilterTextColor);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

                ViewBindingAdapter.setBackground(this.fifthText, ColorDrawableFactory.createColorDrawable(disableFilterBackgroundColor));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                this.fifthText.setTextColor(disableFilterTextColor);
        }
    }
    /**
     * Forwards clicks to the bound model. bind returns null for a null model, so a listener
     * without a model is never attached by executeBindings().
     */
    public static class ActiveFilterClickDelegate implements View.OnClickListener {
        private FilterTabsViewModel value;

        @Override
        public void onClick(android.view.View view) {
            // When attached by executeBindings, value holds the non-null model that bind last
            // stored.
            this.value.onActiveClick(view);
        }
        /**
         * Rebinding updates value in place, so a listener already on a view calls the newest model
         * without being set again.
         */
        public ActiveFilterClickDelegate bind(FilterTabsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as ActiveFilterClickDelegate, forwarding to onDisableClick; executeBindings
     * attaches it to fifthText.
     */
    public static class DisableFilterClickDelegate implements View.OnClickListener {
        private FilterTabsViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onDisableClick(view);
        }
        public DisableFilterClickDelegate bind(FilterTabsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onInactiveClick; executeBindings attaches it to secondText.
     */
    public static class InactiveFilterClickDelegate implements View.OnClickListener {
        private FilterTabsViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onInactiveClick(view);
        }
        public InactiveFilterClickDelegate bind(FilterTabsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onFavouriteClick; executeBindings attaches it to thirdText.
     */
    public static class FavouriteFilterClickDelegate implements View.OnClickListener {
        private FilterTabsViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onFavouriteClick(view);
        }
        public FavouriteFilterClickDelegate bind(FilterTabsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onAllClick; executeBindings attaches it to fourthText.
     */
    public static class AllFilterClickDelegate implements View.OnClickListener {
        private FilterTabsViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onAllClick(view);
        }
        public AllFilterClickDelegate bind(FilterTabsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

}
