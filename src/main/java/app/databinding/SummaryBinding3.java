/*
 * Binds one nominee row to a NomineeItemViewModel: title, amount and subtitle texts come from
 * three observables, and clicks on two icons go to onPrimaryClick and onSecondaryClick. Observable
 * changes, setViewModel and invalidateAll put bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and updates only the views whose masks match. The
 * bits are 1 for title, 2 for amount, 4 for subtitle, 8 for view model and 0x10 for a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import insurance.nominee.NomineeItemViewModel;

public class SummaryBinding3 extends PaymentBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Both handlers are created on the first bind that has a non-null view model and reused
     * afterwards; only their model reference is replaced.
     */
    private PrimaryClickHandler mPrimaryHandler;
    private SecondaryClickHandler mSecondaryHandler;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final CustomTextView titleView;
    private final CustomTextView subtitleView;
    private final CustomTextView amountView;
    private final CustomImageView primaryIconView;
    private final CustomImageView secondaryIconView;


    public SummaryBinding3(DataBindingComponent bindingComponent, View root)
    {
        // Six views are mapped in index order: root, title, subtitle, amount, primary icon and
        // secondary icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SummaryBinding3(DataBindingComponent bindingComponent, View root, Object bindings[])
    {
        // Three local slots: 0 for title, 1 for amount and 2 for subtitle, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        titleView = (CustomTextView)bindings[1];
        titleView.setTag(null);
        subtitleView = (CustomTextView)bindings[2];
        subtitleView.setTag(null);
        amountView = (CustomTextView)bindings[3];
        amountView.setTag(null);
        primaryIconView = (CustomImageView)bindings[4];
        primaryIconView.setTag(null);
        secondaryIconView = (CustomImageView)bindings[5];
        secondaryIconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Handles slot 2, the subtitle. Property id 0 sets bit 4; any other id returns false and marks
     * nothing.
     */
    private boolean onChangeObservableSubtitle(ObservableField observable, int fieldId)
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
     * Handles slot 1, the amount. It sets bit 2, which only the 0x1A mask includes.
     */
    private boolean onChangeObservableAmount(ObservableField observable, int fieldId)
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
     * Handles slot 0, the title. It sets bit 1, which only the 0x19 mask includes.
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
            // This overwrites the flags with 0x10 alone. Every mask contains that bit, so all
            // three texts and both listeners are rebound.
            mDirtyFlags = 16L;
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

                return onChangeObservableAmount((ObservableField) obj, fieldId);
            case 2:

                return onChangeObservableSubtitle((ObservableField) obj, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Only variable id 28 is accepted; other ids return false.
        boolean variableSet = true;
        if (28 == variableId)
        {
            setViewModel((NomineeItemViewModel)variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NomineeItemViewModel viewModel)
    {
        super.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 8 is in every mask, so the new model's observables are re-read and
            // re-registered, and both handlers are rebound to it.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        PrimaryClickHandler primaryLocal = null;
        long dirtyFlags = 0L;
        SecondaryClickHandler secondaryLocal = null;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NomineeItemViewModel viewModel = super.viewModel;
        PrimaryClickHandler primaryHandler = null;
        String titleString = null;
        SecondaryClickHandler secondaryHandler = null;
        String amountString = null;
        String subtitleString = null;
        // The masks are 0x19 for the title (1, 8, 0x10), 0x18 for the handlers (8, 0x10), 0x1A for
        // the amount (2, 8, 0x10) and 0x1C for the subtitle (4, 8, 0x10). Example: an amount
        // change leaves 2. Then 2 & 0x1A is nonzero, so the amount is re-read and set, while 2 &
        // 0x19, 2 & 0x18 and 2 & 0x1C are zero.
        if ((dirtyFlags & 0x1FL) != 0L)
        {
            if ((dirtyFlags & 0x19L) != 0L)
            {
                ObservableField observableTitle = null;
                if (viewModel != null)
                {
                    observableTitle = viewModel.title;
                }
                // Moves slot 0's listener to the current title observable. A null view model
                // passes null, which drops the listener and leaves titleString null.
                updateRegistration(0, observableTitle);
                if (observableTitle != null)
                {
                    titleString = (String)observableTitle.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0L)
            {
                // With a null view model this block is skipped, so both handler locals stay null
                // and both icons lose their click listeners below.
                if (viewModel != null)
                {
                    primaryLocal = mPrimaryHandler;
                    if(primaryLocal == null)
                    {
                        primaryLocal = new PrimaryClickHandler();
                        mPrimaryHandler = primaryLocal;
                    }
                    primaryHandler = primaryLocal.bind(viewModel);
                    secondaryLocal = mSecondaryHandler;
                    if (secondaryLocal == null)
                    {
                        secondaryLocal = new SecondaryClickHandler();
                        mSecondaryHandler = secondaryLocal;
                    }
                    secondaryHandler = secondaryLocal.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0x1AL) != 0L)
            {
                ObservableField observableAmount = null;
                if (viewModel != null)
                {
                    observableAmount = viewModel.amount;
                }
                updateRegistration(1, observableAmount);
                if (observableAmount != null)
                {
                    amountString = (String)observableAmount.get();
                }
            }
            if ((dirtyFlags & 0x1CL) != 0L)
            {
                ObservableField observableSubTitle = null;
                if (viewModel != null)
                {
                    observableSubTitle = viewModel.subtitle;
                }
                updateRegistration(2, observableSubTitle);
                if (observableSubTitle != null)
                {
                    subtitleString = (String)observableSubTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0L)
        {
            TextViewBindings.setTextIfChanged(titleView, titleString);
        }
        if ((dirtyFlags & 0x1CL) != 0L)
        {
            TextViewBindings.setTextIfChanged(subtitleView, subtitleString);
        }
        if ((dirtyFlags & 0x1AL) != 0L)
        {
            TextViewBindings.setTextIfChanged(amountView, amountString);
        }
        // Both listeners share the 0x18 mask, so they are always replaced together.
        if ((dirtyFlags & 0x18L) != 0L)
        {
            primaryIconView.setOnClickListener(primaryHandler);
            secondaryIconView.setOnClickListener(secondaryHandler);
        }
    }

    /**
     * Forwards a click on the primary icon to the bound model's onPrimaryClick.
     */
    public static class PrimaryClickHandler implements android.view.View.OnClickListener
    {

        private NomineeItemViewModel model;

        public PrimaryClickHandler bind(NomineeItemViewModel model)
        {
            this.model = model;
            // A null result lets the caller clear the listener instead of setting one with no
            // model.
            return model != null ? this : null;
        }

        public void onClick(View v)
        {
            model.onPrimaryClick(v);
        }
    }


    /**
     * Follows the same pattern as PrimaryClickHandler but calls onSecondaryClick.
     */
    public static class SecondaryClickHandler implements android.view.View.OnClickListener
    {

        private NomineeItemViewModel model;

        public SecondaryClickHandler bind(NomineeItemViewModel model)
        {
            this.model = model;
            return model != null ? this : null;
        }

        public void onClick(View v)
        {
            model.onSecondaryClick(v);
        }
    }


}
