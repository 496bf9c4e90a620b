/*
 * Binds a row made of a root layout, a logo image and a name text. mDirtyFlags tracks five
 * observable slots, a view model flag and a full-refresh flag. Each observable change,
 * setViewModel and invalidateAll set a bit and request a rebind; executeBindings clears the bits
 * and re-applies only the views whose masks match. In the binding pass every slot is registered
 * with null, and the views receive null text, null image arguments, no click listener and resource
 * id 0 from safeUnbox(null).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.BaseImageViewModel;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class RelativeItemBinding extends LogoBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final CustomTextView nameView;

    public RelativeItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // Three views are mapped: index 0 is the root layout, index 1 the logo passed up to
        // LogoBinding, and index 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RelativeItemBinding(DataBindingComponent bindingComponent, View root, Object bindings[])
    {
        // Five local observable slots, numbered 0 to 4 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5, (CustomImageView)bindings[1]);
        logoImage.setTag(null);
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        nameView = (CustomTextView)bindings[2];
        nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles slot 1. Property id 0 sets bit 2, which the 0x62 mask turns into a background
     * rebind; other ids return false.
     */
    private boolean onChangeObservableAlpha(ObservableField observable, int fieldId)
    {
        switch (fieldId)
        {
            case 0:

                synchronized(this)
                {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles slot 2. It sets bit 4, which the 0x6C mask picks up to reload the logo.
     */
    private boolean onChangeObservableBeta(ObservableField observable, int fieldId)
    {
        switch (fieldId)
        {
            case 0:

                synchronized (this)
                {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles slot 0. It sets bit 1, covered by the 0x61 mask that rewrites the name text.
     */
    private boolean onChangeObservableGamma(ObservableField observable, int fieldId)
    {
        switch (fieldId)
        {
            case 0:

                synchronized(this)
                {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles slot 3. It sets bit 8, which also falls under the 0x6C logo mask.
     */
    private boolean onChangeObservableDelta(ObservableField observable, int fieldId)
    {
        switch (fieldId)
        {
            case 0:

                synchronized(this)
                {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles slot 4. It sets bit 0x10, covered by the 0x70 text colour mask.
     */
    private boolean onChangeObservableEpsilon(ObservableField observable, int fieldId)
    {
        switch (fieldId)
        {
            case 0:

                synchronized (this)
                {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x40 appears in every mask below, so a full refresh re-applies the logo,
            // listener, background, text and colour.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:

                return onChangeObservableGamma((ObservableField) obj, fieldId);
            case 1:

                return onChangeObservableAlpha((ObservableField) obj, fieldId);
            case 2:

                return onChangeObservableBeta((ObservableField) obj, fieldId);
            case 3:

                return onChangeObservableDelta((ObservableField) obj, fieldId);
            case 4:

                return onChangeObservableEpsilon((ObservableField) obj, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        if (28 == variableId)
        {
            setViewModel((BaseImageViewModel) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    // The variable is not stored; only its dirty flag is raised.
    public void setViewModel(BaseImageViewModel viewModel)
    {
        synchronized (this)
        {
            // 0x20 is also in every mask, so a view model change reaches as far as a full refresh.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            // Taking and clearing the flags under the lock keeps any change made during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int resId = 0;
        int bgColor = 0;
        // 0x7F is the union of all seven bits. Example: if only slot 4 changes, the flags hold
        // 0x10. Then 0x10 & 0x70 re-applies the text colour, while 0x61, 0x62, 0x6C and 0x60 all
        // give zero and those views stay as they were.
        if ((dirtyFlags & 0x7FL) != 0L)
        {
            if ((dirtyFlags & 0x61L) != 0L)
            {
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x62L) != 0L)
            {
                updateRegistration(1, (androidx.databinding.Observable) null);
                // safeUnbox turns the null Integer into 0, which is then passed to
                // setBackgroundRes.
                resId = ViewDataBinding.safeUnbox((Integer) null);
            }
            if ((dirtyFlags & 0x6CL) != 0L)
            {
                updateRegistration(2, (androidx.databinding.Observable) null);
                updateRegistration(3, (androidx.databinding.Observable) null);
            }
            long listenerFlags = dirtyFlags & 0x60L;
            int listenerSign = listenerFlags < 0L ? -1 : listenerFlags == 0L ? 0 : 1;
            if((dirtyFlags & 0x70L) != 0L)
            {
                updateRegistration(4, (androidx.databinding.Observable) null);
                bgColor = ViewDataBinding.safeUnbox((Integer) null);
            }
        }

        if ((dirtyFlags & 0x6CL) != 0L)
        {
            ViewBindings.loadImage(logoImage, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0L)
        {
            rootLayout.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x62L) != 0L)
        {
            ViewBindings.setBackgroundRes(rootLayout, resId);
        }
        if ((dirtyFlags & 0x61L) != 0L)
        {
            TextViewBindings.setTextIfChanged(nameView, null );
        }
        if((dirtyFlags & 0x70L) != 0L)
        {
            ViewBindings.setTextColorResource(nameView, bgColor);
        }
    }
}
