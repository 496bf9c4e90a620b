/*
 * Binds a navigation drawer, made of a RecyclerView plus an included header layout, to a
 * NavigationMenu model. The model's observableMenu adapter is observed in slot 0 and set on the
 * RecyclerView. Its profileViewModel is handed to the header's own binding through setNavigator.
 * Dirty bits are 0x1 for a menu field change, 0x2 for a new model and 0x4 for a full refresh.
 * Pending checks, invalidation and execution are all passed on to the header binding, so the two
 * stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.BR;
import drawer.DrawerAdapter;
import app.binding2.RecyclerBindings;

import com.evvato.amxremit.R;
import com.evvato.amxremit.navigation.NavigationMenu;
import com.evvato.amxremit.navigation.ProfileHeaderViewModel;

public class NavigationDrawerBinding extends NavigationListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static{
        // Four binding slots; the view in slot 1 includes the nav_header_home layout, whose
        // binding is placed in slot 3 and later cast to NavigationItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
                , new String[] {"nav_header_home"}
                , new int[] {3}
                , new int[] {R.layout.nav_header_home});
        sViewsWithIds = null;
    }

    // bit flags of pending rebinds; -1 marks everything dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout3;
    @NonNull
    private final NavigationItemBinding navHeaderBinding;

    public NavigationDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.navHeaderBinding = (NavigationItemBinding) bindings[3];
        setContainedBinding(this.navHeaderBinding);
        this.recyclerView.setTag(null);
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
        // The header counts too: this binding is pending if either it or the header still has
        // work.
        if (navHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the header as well, so a full refresh also refills every header view.
        navHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationModelObservableMenu((ObservableField<DrawerAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationModelObservableMenu(ObservableField<DrawerAdapter> NavigationModelObservableMenu, int fieldId) {
        // Only a whole-object change (BR._all) of the menu field sets 0x1; that bit reaches the
        // adapter branch (0x7) but not the header branch (0x6).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 28; other ids return false, and a non-NavigationMenu object
        // under id 28 throws ClassCastException.
        if (28 == variableId) {
            setViewModel((NavigationMenu) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NavigationMenu ViewModel) {
        this.navigationModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<DrawerAdapter> NavigationModelObservableMenuJavaUtilListsListGet = null;
        DrawerAdapter NavigationModelObservableMenuJavaUtilListsListGet1 = null;
        NavigationMenu navigationModel = this.navigationModel;
        ProfileHeaderViewModel navigationModelProfileViewModel = null;

        // The menu field is read and re-registered for any of the three bits, so replacing the
        // model moves the observer to the new model's field; with a null model or field the
        // adapter passed on is null.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                if (navigationModel != null) {
                    // read navigationModel.profileViewModel
                    navigationModelProfileViewModel = navigationModel.profileViewModel;
                }
            }


            if (navigationModel != null) {
                // read navigationModel.observableMenu
                NavigationModelObservableMenuJavaUtilListsListGet = navigationModel.observableMenu;
            }
            updateRegistration(0, NavigationModelObservableMenuJavaUtilListsListGet);


            if (NavigationModelObservableMenuJavaUtilListsListGet != null) {
                // read navigationModel.observableMenu.get()
                NavigationModelObservableMenuJavaUtilListsListGet1 = NavigationModelObservableMenuJavaUtilListsListGet.get();
            }
        }
        // The header gets the profile model only on a new model or a full refresh (0x6); a menu
        // change alone leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.navHeaderBinding.setNavigator(navigationModelProfileViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerBindings.setAdapterKeepingState(this.recyclerView, NavigationModelObservableMenuJavaUtilListsListGet1);
        }
        // Runs the header's pending bindings at the end of every pass, after setNavigator may have
        // marked them, so header views update in this same pass.
        ViewDataBinding.executeBindingsOn(this.navHeaderBinding);
    }
}
