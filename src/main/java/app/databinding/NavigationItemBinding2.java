/*
 * Binds a ProfileHeaderViewModel onto a navigation header row. Its observable displayName fills
 * title, its observable email fills subtitleView, and a tap anywhere on rootLayout calls the
 * model's onClick. Observer slot 0 holds displayName and slot 1 holds email; their changes set
 * bits 0x1 and 0x2, a new navigator sets 0x4 and a full invalidation sets 0x8. executeBindings
 * reads each field only under its own bit, the navigator bit or the full bit, and re-registers it
 * so later changes are seen.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.navigation.ProfileHeaderViewModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class NavigationItemBinding2 extends NavigationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is mapped by id, to slot 3. Slots 0–2 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.image_user, 3);
    }


    private final RelativeLayout rootLayout;
    private NavigationClickListener navigationClickListener;
    private final CustomTextView subtitleView;
    /**
     * Starts at -1 until invalidateAll narrows it to 0x8, which every mask in executeBindings
     * includes.
     */
    private long dirtyFlags = -1L;

    public NavigationItemBinding2(final androidx.databinding.DataBindingComponent bindingComponent,
                                  final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NavigationItemBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
        // The 2 is the number of observed fields. Slot 3 (the image) and slot 1 (title) go to the
        // superclass.
        super(bindingComponent, root, 2,
                (CustomImageView) bindings[3],
                (CustomTextView) bindings[1]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (CustomTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // executeBindings registers slot 0 with displayName and slot 1 with email. So 0x1
                // drives title and 0x2 drives subtitleView; go by these slots, not by the
                // handlers' parameter names.
                return onChangeTitleObservable((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitleObservable((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleObservable(final androidx.databinding.ObservableField email, final int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleObservable(final androidx.databinding.ObservableField displayName, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object obj) {
        boolean variableSet = true;
        // Only variable id 28 belongs to this layout; any other id returns false.
        if (28 == variableId) {
            setNavigator((ProfileHeaderViewModel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigator(final ProfileHeaderViewModel Navigator) {
        this.navigator = Navigator;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        final java.lang.String email1;
        final java.lang.String displayName;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.evvato.amxremit.navigation.ProfileHeaderViewModel navigator = this.navigator;
        NavigationClickListener navigationClickListener1 = null;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a displayName change, a new navigator or a full invalidation. An
            // email-only change skips this read and the title write.
            if ((dirtyFlags & 0xdL) != 0) {
                final androidx.databinding.ObservableField displayName1;
                if (navigator != null) {
                    displayName1 = navigator.displayName;
                } else {
                    displayName1 = null;
                }
                // Re-registers slot 0 on the current navigator's field. With no navigator, null
                // drops the old observation.
                updateRegistration(0, displayName1);
                if (displayName1 != null) {
                    displayName = (String) displayName1.get();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
            // 0xe covers an email change, a new navigator or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                final androidx.databinding.ObservableField email;
                if (navigator != null) {
                    email = navigator.email;
                } else {
                    email = null;
                }
                updateRegistration(1, email);
                if (email != null) {
                    email1 = (String) email.get();
                } else {
                    email1 = null;
                }
            } else {
                email1 = null;
            }


            // The click listener depends only on the navigator, so field changes (0x1, 0x2) leave
            // it alone. A null navigator leaves navigationClickListener1 null and clears the
            // root's click handler.
            if ((dirtyFlags & 0xcL) != 0 && navigator != null) {
                NavigationClickListener navigationClickListener = this.navigationClickListener;
                if (navigationClickListener == null) {
                    navigationClickListener = new NavigationClickListener();
                    this.navigationClickListener = navigationClickListener;
                }
                // Reuses the cached listener object and re-points it at this navigator.
                navigationClickListener1 = navigationClickListener.bindNavigation(navigator);
            }
        } else {
            email1 = null;
            displayName = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setOnClickListener(navigationClickListener1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, email1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.title, displayName);
        }


    }


    // Listener Stub Implementations

    public static class NavigationClickListener implements View.OnClickListener {
        private ProfileHeaderViewModel navigation;

        public NavigationClickListener bindNavigation(final ProfileHeaderViewModel value) {
            this.navigation = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // This depends on navigation being non-null, which holds because the listener is
            // attached only after binding a non-null navigator.
            this.navigation.onClick(arg0);

        }
    }
}
