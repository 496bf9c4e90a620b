/*
 * Binds one list row to an AccountViewModel: an icon from one observable, a label from another,
 * and clicks on the action area sent to onActionClick. Observable changes, a new view model and
 * invalidateAll each put a bit into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose masks match. The bits are 1 for icon
 * changed, 2 for label changed, 4 for view model replaced and 8 for a full refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.account.AccountViewModel;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class BeneficiaryItemBinding extends AccountBinding2
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first bind that has a view model, then reused on later passes; only its model
     * reference is replaced.
     */
    private ItemClickHandler mClickHandler;
    private long mDirtyFlags = -1L;
    private final LinearLayout actionLayout;
    private final LinearLayout headerLayout;
    private final CustomImageView iconView;
    private final CustomTextView labelView;

    public BeneficiaryItemBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BeneficiaryItemBinding(DataBindingComponent bindingComponent, View root, Object bindings[])
    {
        // Two local observable slots: slot 0 is registered to viewModel.icon and slot 1 to
        // viewModel.label in executeBindings.
        super(bindingComponent, root, 2);
        headerLayout = (LinearLayout)bindings[0];
        headerLayout.setTag(null);
        actionLayout = (LinearLayout)bindings[1];
        actionLayout.setTag(null);
        labelView = (CustomTextView)bindings[2];
        labelView.setTag(null);
        iconView = (CustomImageView)bindings[3];
        iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles slot 1, the label observable. Only property id 0 sets bit 2; any other id returns
     * false and marks nothing.
     */
    private boolean onChangeObservableLabel(ObservableField observable, int fieldId)
    {
        switch (fieldId)
        {
            case 0:

                synchronized (this)
                {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the icon observable. Property id 0 sets bit 1, so the next pass reloads only
     * the drawable.
     */
    private boolean onChangeObservableTitle(ObservableField observable, int fieldId)
    {
        switch (fieldId)
        {
            case 0:

                synchronized (this)
                {
                    mDirtyFlags |= 1L;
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
            // This overwrites the flags instead of ORing into them. Bit 8 is in every mask, so the
            // next pass rebinds the icon, the label and the click listener together.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:

                return onChangeObservableTitle((ObservableField) obj, fieldId);
            case 1:

                return onChangeObservableLabel((ObservableField) obj, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Only variable id 28 is consumed; any other id returns false so the caller knows this
        // binding ignored it.
        boolean variableSet = true;
        if (28 == variableId)
        {
            setViewModel((AccountViewModel)variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AccountViewModel viewModel)
    {
        super.viewModel = viewModel;
        // Bit 4 is in all three masks, so a new view model re-reads both observables, moves the
        // registrations to them and rebinds the click handler.
        synchronized (this)
        {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        ItemClickHandler clickListener = null;
        long dirtyFlags = 0L;
        // The flags are taken and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountViewModel viewModel = super.viewModel;
        ItemClickHandler clickHandler = null;
        Drawable iconDrawable = null;
        String textString = null;
        // 0xF covers all four bits. The masks below are 0xD for the icon (1, 4, 8), 0xC for the
        // handler (4, 8) and 0xE for the label (2, 4, 8). Example: a label change alone leaves 2,
        // so 2 & 0xE re-reads the text, while 2 & 0xD and 2 & 0xC are zero and the icon and
        // listener are left alone.
        if ((dirtyFlags & 0xFL) != 0L)
        {
            if ((dirtyFlags & 0xDL) != 0L)
            {
                ObservableField observableIcon = null;
                if (viewModel != null)
                {
                    observableIcon = viewModel.icon;
                }

                // Moves the slot 0 listener to the current icon observable; with a null view model
                // this passes null and drops the listener.
                updateRegistration(0, observableIcon);

                if (observableIcon != null)
                {
                    iconDrawable = (Drawable)observableIcon.get();
                }
            }
            if ((dirtyFlags & 0xCL) != 0L)
            {
                // With a null view model this block is skipped and clickListener stays null, so
                // the action area loses its listener below.
                if (viewModel != null)
                {
                    clickHandler = mClickHandler;
                    if(clickHandler == null)
                    {
                        clickHandler = new ItemClickHandler();
                        mClickHandler = clickHandler;
                    }
                    clickListener = clickHandler.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0xEL) != 0L)
            {
                ObservableField observableLabel = null;
                if (viewModel != null)
                {
                    observableLabel = viewModel.label;
                }
                updateRegistration(1, observableLabel);
                if (observableLabel != null)
                {
                    textString = (String)observableLabel.get();
                }
            }
        }
        if ((dirtyFlags & 0xCL) != 0L)
        {
            actionLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xEL) != 0L)
        {
            TextViewBindings.setTextIfChanged(labelView, textString);
        }
        if ((dirtyFlags & 0xDL) != 0L)
        {
            ViewBindings.setImageDrawable(iconView, iconDrawable);
        }
    }


    /**
     * Forwards a click to the bound model's onActionClick.
     */
    public static class ItemClickHandler implements android.view.View.OnClickListener
    {

        private AccountViewModel model;

        public ItemClickHandler bind(AccountViewModel model)
        {
            this.model = model;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // setting one.
            return model != null ? this : null;
        }

        public void onClick(View v)
        {
            model.onActionClick(v);
        }
    }

}
