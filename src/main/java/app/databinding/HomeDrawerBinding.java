/*
 * Binds a drawer layout, with a view pager, three floating buttons, a navigation view and an
 * included toolbar, to a DashboardPresenter. setViewModel and the change handlers of the
 * presenter's observable fields set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, reads only what changed and applies it. Three small click adapters
 * forward button clicks to presenter methods and are created once and reused across passes. The
 * bits are 0x1 toolbar, 0x2 help icon, 0x4 cart alert flag, 0x8 pager adapter, 0x10 page index,
 * 0x20 view model and 0x40 full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.utils.spaceItemBar.SpaceNavigationView;
import com.evvato.amxremit.widgets.CustomViewPagerNoScroll;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import app.binding.ImageViewBindings;
import app.binding2.ViewBindings;
import app.pricing.DashboardPagerAdapter;
import app.pricing.DashboardPresenter;

public class HomeDrawerBinding extends DashboardDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots. Slot 1, the app bar, holds the included layout_toolbar binding
        // in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[] {"layout_toolbar"},
                new int[] {8},
                new int[] {R.layout.layout_toolbar});
        // Views 9 to 13 are found by view id rather than by tag. Their slot numbers match the
        // casts in the constructor: main content, scroll view, space navigation, overlay and menu.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 9);
        sViewsWithIds.put(R.id.nestedScrollViewContent, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.menu_overlay, 12);
        sViewsWithIds.put(R.id.menu_yellow, 13);
    }

    // views
    private final FloatingActionButton fabAdd;
    /**
     * A material FloatingActionButton, a different class from the type of fabAdd, so it is written
     * with its full name.
     */
    private final com.google.android.material.floatingactionbutton.FloatingActionButton fabDone;
    // listeners
    private MenuClickListener menuClickListener;
    private ToggleClickListener toggleClickListener;
    private FabClickListener fabClickListener;
    // values
    private long mDirtyFlags = -1L;

    public HomeDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 14 slots from tags, sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable ids, 0 through 4. The slots are passed in the order the parent
        // constructor expects.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[1]
            , (FloatingActionButton) bindings[5]
            , (DrawerLayout) bindings[0]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (FloatingActionMenu) bindings[13]
            , (NavigationView) bindings[7]
            , (NestedScrollView) bindings[10]
            , (FloatingActionButton) bindings[4]
            , (SpaceNavigationView) bindings[11]
            , (ToolbarBinding4) bindings[8]
            , (CustomViewPagerNoScroll) bindings[2]
            );
        // Only views that carried a binding tag have it cleared; the id-located slots 9 to 13 are
        // left alone.
        this.appBar.setTag(null);
        this.fab.setTag(null);
        this.drawerLayout.setTag(null);
        this.fabAdd = (FloatingActionButton) bindings[3];
        this.fabAdd.setTag(null);
        this.fabDone = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6];
        this.fabDone.setTag(null);
        this.navigationView.setTag(null);
        this.secondaryFab.setTag(null);
        setContainedBinding(this.includedToolbar);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Placed last so the first pass, flagged 0x40, runs after every field is set.
        invalidateAll();
    }

    /**
     * Variable Setter
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the id of the layout's view model variable
        if (28 == variableId) {
            setViewModel((DashboardPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DashboardPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 32 is 0x20, which every read block below tests.
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Execute Bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // states
        ObservableField navState = null;    // presenter.helpIcon
        ObservableField menuVisibility = null;    // presenter.cartAlertEnabled
        ObservableField sidebarState = null;    // presenter.adapterLiveData
        ObservableField mode = null;    // presenter.mode
        // booleans
        boolean visibleOrGone1Value = false;
        // listeners
        MenuClickListener menuClickListenerOnClickPresenterOnCallSupportClickedAndroidViewView = null;
        FabClickListener fabClickListenerOnClickPresenterOnTutorialClickedAndroidViewView = null;
        NavigationView.OnNavigationItemSelectedListener navigationViewNavigationView = null;
        ToggleClickListener secondaryFabToggleClickListenerOnClickPresenterOnWhatsAppClickedAndroidViewView = null;
        ActionBarDrawerToggle androidxAppcompatAppDrawerToggleSidebarState = null;

        // pagePager is left null, so a missing mode field unboxes from null to page 0.
        int pagePager1 = 0;
        Integer pagePager = null;

        Drawable imageViewsImageDrawableHelpIcon = null;    // presenter.helpIcon

        // values
        DashboardPresenter presenter = viewModel;
        // fields
        DashboardPagerAdapter pagerAdapterViewBindingsSetPagerAdapterAndPageViewPagerPagerData = null;

        // 0x7e covers everything but the toolbar bit 0x1.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Listeners, the drawer toggle and the navigation listener are not observable. They
            // are refreshed only on a new view model or a full refresh (0x60). With a null
            // presenter they all stay null and are cleared from the views below.
            if ((dirtyFlags & 0x60L) != 0) {
                if (presenter != null) {
                    if (menuClickListener == null) {
                        menuClickListener = new MenuClickListener();
                    }
                    menuClickListenerOnClickPresenterOnCallSupportClickedAndroidViewView = menuClickListener.bind(presenter);
                    // Read by plain getter, so a later change inside the presenter is not seen
                    // until the view model is set again.
                    androidxAppcompatAppDrawerToggleSidebarState = presenter.getDrawerToggle();
                    navigationViewNavigationView = presenter.getNavigationListener();
                    if (fabClickListener == null) {
                        fabClickListener = new FabClickListener();
                    }
                    fabClickListenerOnClickPresenterOnTutorialClickedAndroidViewView = fabClickListener.bind(presenter);
                    if (toggleClickListener == null) {
                        toggleClickListener = new ToggleClickListener();
                    }
                    secondaryFabToggleClickListenerOnClickPresenterOnWhatsAppClickedAndroidViewView = toggleClickListener.bind(presenter);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (presenter != null) {
                    // read presenter.helpIcon
                    navState = presenter.getHelpIcon();
                }
                // Local id 1 is routed to onChangeNavState, which sets 0x2.
                updateRegistration(1, navState);
                if(navState != null) {
                    imageViewsImageDrawableHelpIcon = (Drawable) navState.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (presenter != null) {
                    // read presenter.cartAlertEnabled
                    menuVisibility = presenter.getCartAlertEnabled();
                }
                updateRegistration(2, menuVisibility);

                // A null field or null Boolean gives false, which is passed on for fabAdd.
                visibleOrGone1Value = ViewDataBinding.safeUnbox(menuVisibility != null ? (Boolean) menuVisibility.get() : null);
            }
            // The adapter (0x8) and the page (0x10) are read together because
            // setPagerAdapterAndPage takes both, so a change to either re-applies the pair.
            if ((dirtyFlags & 0x78L) != 0) {
                if (presenter != null) {
                    // read presenter.adapterLiveData
                    sidebarState = presenter.getAdapterLiveData();
                    // read presenter.mode
                    mode = presenter.getMode();

                }
                updateRegistration(3, sidebarState);
                updateRegistration(4, mode);

                if(sidebarState != null) {
                    pagerAdapterViewBindingsSetPagerAdapterAndPageViewPagerPagerData =
                            (DashboardPagerAdapter) sidebarState.get();
                }
                // Example: mode holding 2 gives page 2; mode null or holding null gives 0.
                pagePager1 = ViewDataBinding.safeUnbox(mode != null ? (Integer) mode.get() : pagePager);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // fab forwards to onCallSupportClicked, fabAdd to onTutorialClicked, and
                // secondaryFab to the presenter's third click handler.
                this.fab.setOnClickListener(menuClickListenerOnClickPresenterOnCallSupportClickedAndroidViewView);

            // ActionBarDrawerToggle is a DrawerLayout.DrawerListener, so the presenter's toggle
            // receives the drawer's open and close events.
            this.drawerLayout.setDrawerListener(androidxAppcompatAppDrawerToggleSidebarState);

                this.fabAdd.setOnClickListener(fabClickListenerOnClickPresenterOnTutorialClickedAndroidViewView);

            this.navigationView.setNavigationItemSelectedListener(navigationViewNavigationView);

                this.secondaryFab.setOnClickListener(secondaryFabToggleClickListenerOnClickPresenterOnWhatsAppClickedAndroidViewView);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The cart alert flag decides fabAdd's visibility.
            ViewBindings.setVisibleOrGone(this.fabAdd, visibleOrGone1Value);
        }
        // The help icon drawable is shown on fabDone.
        if ((dirtyFlags & 0x62L) != 0) {
            // Drawable
            ImageViewBindings.setImageDrawable(this.fabDone, imageViewsImageDrawableHelpIcon);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // viewPager
            ViewBindings.
                    setPagerAdapterAndPage(this.viewPager, pagerAdapterViewBindingsSetPagerAdapterAndPageViewPagerPagerData, pagePager1);
        }
        // The toolbar's pending bindings run at the end of each pass.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }

    /**
     * Invalidate All
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40, which is in every mask, so the next pass
                // re-reads and re-applies everything.
                mDirtyFlags = 0x40L;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * View hasPendingBindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the included toolbar has any.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * OnFieldChange
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 1 help icon, 2 cart alert flag, 3 pager adapter, 4 page index, as registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1 :
                return onChangeNavState((ObservableField) object, fieldId);
            case 2 :
                return onChangeMenuVisibility((ObservableField) object, fieldId);
            case 3 :
                return onChangeSidebarState((ObservableField) object, fieldId);
            case 4 :
                return onChangeFabState((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        // Only a BR._all notice marks the binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavState(ObservableField navState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuVisibility(ObservableField menuVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSidebarState(ObservableField sidebarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFabState(ObservableField fabState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 is the page index bit, tested by the 0x78 pager block.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Installed on fab; bind returns null for a null presenter so the click is cleared instead.
     */
    public static class MenuClickListener implements View.OnClickListener{
        private DashboardPresenter presenter;
        public MenuClickListener bind(DashboardPresenter presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onCallSupportClicked(arg0);
        }
    }
    /**
     * Installed on fabAdd; forwards clicks to onTutorialClicked.
     */
    public static class FabClickListener implements View.OnClickListener{
        private DashboardPresenter presenter;
        public FabClickListener bind(DashboardPresenter presenter) {
            this.presenter = presenter;
            return this.presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onTutorialClicked(arg0);
        }
    }

    /**
     * Installed on secondaryFab; the same null rule in bind applies.
     */
    public static class ToggleClickListener implements View.OnClickListener{
        private DashboardPresenter viewModel;
        public ToggleClickListener bind(DashboardPresenter viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onWhatsAppClicked(arg0);
        }
    }
}
