/*
 * Binds a RatingViewModel to a feedback layout by wiring the click listeners of two label views to
 * the view model's cancel and rate handlers. The constructor maps five views from the root, clears
 * their tags and calls invalidateAll. setViewModel also requests a rebind. executeBindings then
 * takes and clears the dirty bits under the object lock. When either bit is set, it points two
 * cached listener objects at the current view model and installs them, or clears both listeners
 * when the view model is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;

import app.common.RatingViewModel;

public class FeedbackBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the rating bar and feedback edit ids to binding-array slots 3 and 4, which the private
     * constructor passes to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingBar, 3);
        sViewsWithIds.put(R.id.edtFeedback, 4);
    }
    // views
    private final RelativeLayout container;
    private final CustomTextView firstLabel;
    private final CustomTextView secondLabel;
    // cached click listeners, reused across rebinds
    private PrimaryClickListener primaryHandler;
    private SecondaryClickListener secondaryHandler;

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind; starting at -1 sets every
     * bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: slots 0–2 hold the container and the two labels,
        // and slots 3–4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.firstLabel = (CustomTextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (CustomTextView) bindings[2];
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending view-model bit with the full-rebind bit,
                // which the 0x3 mask in executeBindings still covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 28, the same id notified by setViewModel, is accepted; any other id returns
        // false.
        if (28 == variableId) {
            setViewModel((RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RatingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change made during this pass sets fresh bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RatingViewModel viewModel = this.viewModel;
        FeedbackBinding.PrimaryClickListener viewModelOnCancelClickAndroidViewViewOnClickListener = null;
        FeedbackBinding.SecondaryClickListener viewModelOnRateClickAndroidViewViewOnClickListener = null;
        FeedbackBinding.PrimaryClickListener viewModelOnCancelClickAndroidViewViewOnClickListener1 = null;
        FeedbackBinding.SecondaryClickListener viewModelOnRateClickAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both listeners stay null, so the labels lose their click
                // handlers.
                if (viewModel != null) {
                    // read viewModel::onCancelClick
                    viewModelOnCancelClickAndroidViewViewOnClickListener = ((primaryHandler == null) ? (primaryHandler = new PrimaryClickListener()) : primaryHandler).setValue(viewModel);
                    // read viewModel::onRateClick
                    viewModelOnRateClickAndroidViewViewOnClickListener = ((secondaryHandler == null) ? (secondaryHandler = new SecondaryClickListener()) : secondaryHandler).setValue(viewModel);
                    // For a non-null model setValue returns the cached instance itself, so the
                    // same two objects are reused on every rebind and only their target changes.
                    viewModelOnCancelClickAndroidViewViewOnClickListener1 = viewModelOnCancelClickAndroidViewViewOnClickListener;
                    viewModelOnRateClickAndroidViewViewOnClickListener1 = viewModelOnRateClickAndroidViewViewOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstLabel.setOnClickListener(viewModelOnCancelClickAndroidViewViewOnClickListener1);
            this.secondLabel.setOnClickListener(viewModelOnRateClickAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        /**
         * Returns null when value is null so the result can go straight to setOnClickListener and
         * clear it.
         */
        public PrimaryClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelClick(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public SecondaryClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRateClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
