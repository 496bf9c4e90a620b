/*
 * Binds a HelpViewModel to a tabbed layout with a view pager, an included toolbar and several
 * floating buttons. It wires three click listeners and watches two observable fields. The model's
 * help icon is shown on one floating button, and its isVerified flag sets another button's
 * visibility. setViewModel and onFieldChange set dirty bits, and executeBindings rereads only the
 * parts those bits cover, then runs the toolbar binding. The listener objects are created on first
 * use, reused across passes and rebound to the current model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.ImageViewBindings;
import app.binding2.ViewBindings;
import beneficiary.ui.HelpViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TabMenuBinding extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twelve slots: slot 1 includes layout_toolbar, whose binding fills slot 6. The five
        // resource ids below are found by id into slots 7 to 11, not through binding tags.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tabLayout, 7);
        VIEW_IDS.put(R.id.viewPager, 8);
        VIEW_IDS.put(R.id.button_select_bene, 9);
        VIEW_IDS.put(R.id.menu_overlay, 10);
        VIEW_IDS.put(R.id.menu_yellow, 11);
    }

    /**
     * Holds the MenuActionClickListener that executeBindings attaches to menuFab.
     */
    private MenuActionClickListener selectBeneListener;

    /**
     * Holds the OverlayClickListener that executeBindings attaches to addButton.
     */
    private OverlayClickListener menuClickListener;

    /**
     * Holds the YellowClickListener that executeBindings attaches to fabAction.
     */
    private YellowClickListener overlayClickListener;

    private final RelativeLayout rootLayout;

    private final FloatingActionButton menuFab;

    private final com.google.android.material.floatingactionbutton.FloatingActionButton yellowFab;

    public TabMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private TabMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable ids are used: 0 for the toolbar, 1 for the help icon field and 2
        // for the isVerified field.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[1]
                , (FloatingActionButton) bindings[4]
                , (CustomButton) bindings[9]
                , (RelativeLayout) bindings[10]
                , (FloatingActionMenu) bindings[11]
                , (FloatingActionButton) bindings[3]
                , (TabLayout) bindings[7]
                , (ToolbarBinding4) bindings[6]
                , (ViewPager) bindings[8]
        );
        // Tags are cleared only on the views this binding stores. The views looked up by resource
        // id carry no binding tag.
        this.appBar.setTag(null);
        this.addButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuFab = (FloatingActionButton) bindings[2];
        this.menuFab.setTag(null);
        this.yellowFab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        this.yellowFab.setTag(null);
        this.fabAction.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards a click to the model's onSupportClick. bind returns null for a null model, so a
     * view bound with it gets no listener.
     */
    public static class MenuActionClickListener implements View.OnClickListener {

        private HelpViewModel model;

        public MenuActionClickListener bind(HelpViewModel value) {
            this.model = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onSupportClick(arg0);
        }

    }

    /**
     * Forwards a click to the model's onCallClick, following the same null rule in bind.
     */
    public static class OverlayClickListener implements View.OnClickListener{
	
		private HelpViewModel model;
		
		public OverlayClickListener bind(HelpViewModel value) {
			this.model = value; 
			return (value == null) ? null : this;
		}
	
		@Override
		public void onClick(View arg0) {
			model.onCallClick(arg0);
		}
	
	}

	/**
	 * Forwards a click to the third click handler on HelpViewModel, following the same null rule
	 * in bind.
	 */
	public static class YellowClickListener implements View.OnClickListener{
	
		private HelpViewModel model;
		
		public YellowClickListener bind(HelpViewModel value) {
			this.model = value; 
			return (value == null) ? null : this;
		}
	
		@Override
		public void onClick(View arg0) {
			model.onWhatsAppClick(arg0);
		}
	
	}


    /**
     * Bits: 0x1 toolbar, 0x2 help icon, 0x4 isVerified, 0x8 new view model, 0x10 full
     * invalidation. The constructor's invalidateAll replaces the initial -1.
     */
    private long dirtyFlags = -1L;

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
            // Assigning 0x10, a bit in every mask of executeBindings, forces listeners, icon and
            // visibility all to be recomputed.
            dirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is handled, and its value is cast to HelpViewModel. Other ids return
        // false.
        if (28 == variableId) {
            setViewModel((HelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HelpViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 0x8 is in every mask except the toolbar's, so the next pass rebuilds listeners,
            // icon and visibility from the new model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * The id matches updateRegistration in executeBindings. Returning true asks for a rebind, and
     * an id outside 0 to 2 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1:
                return onChangeFabIcon((ObservableField) object, fieldId);
            case 2:
                return onChangeFabVisible((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFabIcon(ObservableField<Drawable> dDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFabVisible(ObservableField<Boolean> dBool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes arriving mid-pass schedule
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable fabImageDrawable = null;
        boolean fabBounceVisible = false;
        MenuActionClickListener menuListener = null;
        HelpViewModel model = this.viewModel;
        OverlayClickListener overlayListener = null;
        YellowClickListener yellowListener = null;
        Boolean dashboardVisible = null;
        ObservableField<Boolean> fabVisible = null;
        ObservableField<Drawable> fabIcon = null;


        // 0x1e excludes only the toolbar bit 0x1. When only the toolbar changed, nothing is read
        // from the model.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Listeners depend only on the model reference, so they are rebuilt only when bit 0x8
            // or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    MenuActionClickListener listener = this.selectBeneListener;
                    if(listener == null){
                        listener = new MenuActionClickListener();
                        this.selectBeneListener = listener;
                    }
                    menuListener = listener.bind(model);

                    OverlayClickListener overlayclick = this.menuClickListener;
                    if (overlayclick == null) {
                        overlayclick = new OverlayClickListener();
                        this.menuClickListener = overlayclick;
                    }
                    overlayListener = overlayclick.bind(model);

                    YellowClickListener yellowclick = this.overlayClickListener;
                    if (yellowclick == null) {
                        yellowclick = new YellowClickListener();
                        this.overlayClickListener = yellowclick;
                    }
                    yellowListener = yellowclick.bind(model);
                }
                else{
                    menuListener = null;
                    overlayListener = null;
                    yellowListener = null;
                }
            }

            // Example: the help icon field fires and onChangeFabIcon sets 0x2. 0x2 & 0x1a is
            // non-zero while 0x18 and 0x1c miss, so only yellowFab's drawable is refreshed.
            if ((dirtyFlags & 0x1aL) != 0) {
                fabIcon = (model != null) ? model.getHelpIcon() : null;
                updateRegistration(1, fabIcon);
                if (fabIcon != null) {
                    fabImageDrawable = fabIcon.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                // The observable is re-registered under id 2 on every qualifying pass. A null
                // model, field or value ends as false after safeUnbox.
                fabVisible = (model != null) ? model.getIsVerified() : null;
                updateRegistration(2, fabVisible);
                if (fabVisible != null) {
                    dashboardVisible = fabVisible.get();
                }
                fabBounceVisible = ViewDataBinding.safeUnbox(dashboardVisible);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // These three assignments share mask 0x18 with the block that built the listeners, so
            // each view gets the value computed in this same pass.
            this.addButton.setOnClickListener(overlayListener);
            this.menuFab.setOnClickListener(menuListener);
            this.fabAction.setOnClickListener(yellowListener);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // The isVerified value controls menuFab's visibility through setVisibleOrGone.
            ViewBindings.setVisibleOrGone(this.menuFab, fabBounceVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindings.setImageDrawable(this.yellowFab, fabImageDrawable);
        }
        // Runs the included toolbar's pending bindings on every pass, which covers toolbar changes
        // (bit 0x1).
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

}
