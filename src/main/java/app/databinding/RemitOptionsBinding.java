/*
 * Binds a share panel to a ReferralShareViewModel. One ObservableField supplies the title text,
 * and eight views each get their own click listener that forwards to a different handler on the
 * view model. It uses the same dirty-flag scheme as the other bindings here but with only three
 * bits, and there is no included layout, so executeBindings does all the work itself. Listener
 * objects are created on the first pass that has a view model, then reused and rebound to
 * whichever view model is current.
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

import app.binding.TextViewBindings;
import app.invite.ReferralShareViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class RemitOptionsBinding extends SingleViewModelBinding2 {

    /**
     * There are no includes and no id-mapped views, so all ten views (slots 0–9) are found by
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomImageView imageOne;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final CustomImageView imageTwo;
    @NonNull
    private final CustomImageView imageThree;
    @NonNull
    private final CustomImageView imageFour;
    @NonNull
    private final CustomImageView imageFive;
    @NonNull
    private final CustomImageView imageSix;
    @NonNull
    private final CustomButton actionButton;
    @NonNull
    private final LinearLayout contentLayout;
    // listeners
    @Nullable
    private ThirdClickListener thirdListener;
    @Nullable
    private SecondClickListener secondListener;
    @Nullable
    private FirstClickListener firstListener;
    @Nullable
    private FourthClickListener fourthListener;
    @Nullable
    private FifthClickListener fifthListener;
    @Nullable
    private SixthClickListener sixthListener;
    @Nullable
    private SeventhClickListener seventhListener;
    @Nullable
    private EighthClickListener eighthListener;

    // bit 0: shareMessage, bit 1: viewModel, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public RemitOptionsBinding(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root) {

        // Ten slots cover indices 0–9, one per view held below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RemitOptionsBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root,
            @NonNull final Object[] bindings
    ) {
        // One local slot, 0, is used for shareMessage.
        super(bindingComponent, root, 1);

        // children views
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view is kept in a field and its binding tag cleared once mapped.
        this.rootLayout.setTag(null);
        this.imageOne = (CustomImageView) bindings[1];
        this.imageOne.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.imageTwo = (CustomImageView) bindings[3];
        this.imageTwo.setTag(null);
        this.imageThree = (CustomImageView) bindings[4];
        this.imageThree.setTag(null);
        this.imageFour = (CustomImageView) bindings[5];
        this.imageFour.setTag(null);
        this.imageFive = (CustomImageView) bindings[6];
        this.imageFive.setTag(null);
        this.imageSix = (CustomImageView) bindings[7];
        this.imageSix.setTag(null);
        this.actionButton = (CustomButton) bindings[8];
        this.actionButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[9];
        this.contentLayout.setTag(null);


        setRootTag(root);
        // Runs last, after every field is set. It replaces the -1 start value with bit 2 and
        // schedules the first full pass.
        invalidateAll();

    }

    /**
     * Local slot 0 holds viewModel.shareMessage, and only field id 0 (a whole-value change) sets
     * bit 0. That bit is inside state_shareMessage's mask, so the next pass re-reads the message.
     */
    @SuppressWarnings("unchecked")
    private boolean onChangeState(@NonNull final ObservableField state, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding to ask, so only the local flags decide the answer.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in both VIEW_MODEL and LISTENER, so the next pass re-reads the message and
            // rebinds all eight listeners.
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 exists. Any other slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            @Nullable final Object object,
            final int fieldId
    ) {
        // local field id
        switch (localFieldId) {
            case 0: {
                return onChangeState((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object viewModel) {
        // variable id, 28 is viewModel
        switch (variableId) {
            // Only id 28 is handled, and other ids return false. A non-null value of another type
            // throws ClassCastException, while null clears the view model.
            case 28: {
                setViewModel((ReferralShareViewModel) viewModel);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final ReferralShareViewModel inputViewModel) {
        this.viewModel = inputViewModel;
        synchronized (this) {
            // Bit 1 is in LISTENER and in the shareMessage mask, so a new view model re-reads the
            // message and rebinds every listener.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means changes arriving mid-pass set new bits and
        // get their own pass.
        synchronized (this) {
            // get flags
            dirtyFlags = this.mDirtyFlags;
            // reset state
            this.mDirtyFlags = 0;
        }

        final ReferralShareViewModel viewModel = this.viewModel;

        // VIEW_MODEL holds all three bits, so any dirty bit enters the block below. LISTENER is
        // bits 1–2. Example: after a shareMessage change dirtyFlags is 0b1, so state_shareMessage
        // is 0b1 and 0b1 & LISTENER is 0. Only titleText is updated, and the eight click listeners
        // stay as they are.
        final long VIEW_MODEL = 0b111L;
        final long LISTENER = 0b110L;

        // state flags
        final long state_shareMessage = dirtyFlags & 0b111L;

        // Stays null when the view model or field is missing, and is then passed to
        // setTextIfChanged.
        String stateGet_shareMessage = null;
        // listeners
        FirstClickListener listener = null;
        SecondClickListener listener1 = null;
        ThirdClickListener listener2 = null;
        FourthClickListener listener3 = null;
        FifthClickListener listener4 = null;
        SixthClickListener listener5 = null;
        SeventhClickListener listener6 = null;
        EighthClickListener listener7 = null;
        if ((dirtyFlags & VIEW_MODEL) != 0L) {
            if (state_shareMessage != 0L) {
                @Nullable
                final ObservableField shareMessage = viewModel != null ? viewModel.shareMessage : null;
                // Moves slot 0 to this field, or drops it when null, so later changes arrive as
                // onFieldChange(0, ...).
                updateRegistration(0, shareMessage);
                stateGet_shareMessage = shareMessage != null ? (String) shareMessage.get() : null;
            }

            //
            // listeners
            //

            if ((dirtyFlags & LISTENER) != 0L && viewModel != null) {
                // Each of the eight listener objects is created once, kept in its field, and
                // rebound to the current view model. With a null view model the block is skipped
                // and every local stays null.
                if (this.firstListener == null) {
                    listener = new FirstClickListener();
                    this.firstListener = listener;
                } else {
                    listener = this.firstListener;
                }
                listener = listener.bind(viewModel);
                if (this.secondListener == null) {
                    listener1 = new SecondClickListener();
                    this.secondListener = listener1;
                } else {
                    listener1 = this.secondListener;
                }
                listener1 = listener1.bind(viewModel);
                if (this.thirdListener == null) {
                    listener2 = new ThirdClickListener();
                    this.thirdListener = listener2;
                } else {
                    listener2 = this.thirdListener;
                }
                listener2 = listener2.bind(viewModel);
                if (this.fourthListener == null) {
                    listener3 = new FourthClickListener();
                    this.fourthListener = listener3;
                } else {
                    listener3 = this.fourthListener;
                }
                listener3 = listener3.bind(viewModel);
                if (this.fifthListener == null) {
                    listener4 = new FifthClickListener();
                    this.fifthListener = listener4;
                } else {
                    listener4 = this.fifthListener;
                }
                listener4 = listener4.bind(viewModel);
                if (this.sixthListener == null) {
                    listener5 = new SixthClickListener();
                    this.sixthListener = listener5;
                } else {
                    listener5 = this.sixthListener;
                }
                listener5 = listener5.bind(viewModel);
                if (this.seventhListener == null) {
                    listener6 = new SeventhClickListener();
                    this.seventhListener = listener6;
                } else {
                    listener6 = this.seventhListener;
                }
                listener6 = listener6.bind(viewModel);
                if (this.eighthListener == null) {
                    listener7 = new EighthClickListener();
                    this.eighthListener = listener7;
                } else {
                    listener7 = this.eighthListener;
                }
                listener7 = listener7.bind(viewModel);
            }
        }

        //
        // apply to view
        //

        if ((dirtyFlags & LISTENER) != 0L) {
            // actionButton gets FirstClickListener, imageOne Second, imageThree Third, imageFour
            // Fourth, contentLayout Fifth, imageTwo Sixth, imageFive Seventh and imageSix Eighth.
            // With a null view model all eight click listeners are cleared.
            this.imageOne.setOnClickListener(listener1);
            this.imageTwo.setOnClickListener(listener5);
            this.imageThree.setOnClickListener(listener2);
            this.imageFour.setOnClickListener(listener3);
            this.imageFive.setOnClickListener(listener6);
            this.imageSix.setOnClickListener(listener7);
            this.actionButton.setOnClickListener(listener);
            this.contentLayout.setOnClickListener(listener4);
        }
        if (state_shareMessage != 0L) {
            // view set text
            TextViewBindings.setTextIfChanged(this.titleText, stateGet_shareMessage);
        }
    }
    // Listener Stub Implementations


    public static class FirstClickListener implements View.OnClickListener {

        /**
         * Set by bind and read on each click. executeBindings binds every instance before
         * attaching it.
         */
        private ReferralShareViewModel viewModel;

        /**
         * Returns this for a non-null view model and null otherwise, so the result can go straight
         * to setOnClickListener.
         */
        @Nullable
        public FirstClickListener bind(@NonNull final ReferralShareViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onCopyClick(view);
        }


    }

    /**
     * Follows the same bind-then-forward pattern as FirstClickListener. It is attached to
     * imageOne.
     */
    public static class SecondClickListener implements View.OnClickListener {

        private ReferralShareViewModel viewModel;

        @Nullable
        public SecondClickListener bind(@NonNull final ReferralShareViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onCloseClick(view);
        }
    }

    /**
     * Follows the same pattern. It is attached to imageThree.
     */
    public static class ThirdClickListener implements View.OnClickListener {

        private ReferralShareViewModel viewModel;

        @Nullable
        public ThirdClickListener bind(@NonNull final ReferralShareViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onEmailClick(view);
        }
    }

    /**
     * Follows the same pattern. It is attached to imageFour.
     */
    public static class FourthClickListener implements View.OnClickListener {

        private ReferralShareViewModel viewModel;

        @Nullable
        public FourthClickListener bind(@NonNull final ReferralShareViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onTwitterClick(view);
        }
    }

    /**
     * Follows the same pattern. It is attached to contentLayout, the only non-image view among the
     * eight.
     */
    public static class FifthClickListener implements View.OnClickListener {

        private ReferralShareViewModel viewModel;

        @Nullable
        public FifthClickListener bind(@NonNull final ReferralShareViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onHistoryClick(view);
        }
    }

    /**
     * Follows the same pattern. It is attached to imageTwo.
     */
    public static class SixthClickListener implements View.OnClickListener {

        private ReferralShareViewModel viewModel;

        @Nullable
        public SixthClickListener bind(@NonNull final ReferralShareViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onWhatsAppClick(view);
        }
    }

    /**
     * Follows the same pattern. It is attached to imageFive.
     */
    public static class SeventhClickListener implements View.OnClickListener {

        private ReferralShareViewModel viewModel;

        @Nullable
        public SeventhClickListener bind(@NonNull final ReferralShareViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onFacebookClick(view);
        }
    }

    /**
     * Follows the same pattern. It is attached to imageSix, the last of the eight listeners wired
     * in executeBindings.
     */
    public static class EighthClickListener implements View.OnClickListener {

        private ReferralShareViewModel viewModel;

        @Nullable
        public EighthClickListener bind(@NonNull final ReferralShareViewModel inputViewModel) {
            this.viewModel = inputViewModel;
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onSmsClick(view);
        }
    }
}
