/*
 * Binds the quick-beneficiary overview screen: it resolves twelve views, including an included
 * toolbar binding, and keeps three button listeners, a help-image drawable and a video button's
 * visibility in step with an OverviewQuickBeneficiaryViewModel. Dirty bits record what changed:
 * 0x1 toolbar, 0x2 help-image field, 0x4 video-found field, 0x8 view model, 0x10 invalidateAll.
 * Observables registered in slots 1 and 2 during executeBindings report back through
 * onFieldChange, which sets their bit; executeBindings then uses masks to redo only the work a
 * changed bit affects. The three static listener classes hold the view model and forward clicks to
 * it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.quick_add_beneficiary.OverviewQuickBeneficiaryViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

public class OverviewQuickBeneficiaryBinding2 extends OverviewQuickBeneficiaryBinding {

    /**
     * Sized 12 to match the bindings array; the static block records one included toolbar layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FloatingActionButton videoButton;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton helpImageButton;
    private VideoTutorialClickListener videoTutorialListener;
    private CallClickListener callListener;
    private ChatClickListener chatListener;
    private long dirtyFlags = -1L;

    static {
        // The toolbar include sits inside slot 1, the app bar, and its binding is stored at slot
        // 6.
        includes.setIncludes(
                1, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar}
        );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 7);
        viewsWithIds.put(R.id.text_view_note_overview, 8);
        viewsWithIds.put(R.id.button_submit, 9);
        viewsWithIds.put(R.id.menu_overlay, 10);
        viewsWithIds.put(R.id.menu_yellow, 11);
    }

    public OverviewQuickBeneficiaryBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 5 have no entry in viewsWithIds; mapBindings finds them through the layout's
        // binding tags instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private OverviewQuickBeneficiaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots: 0 toolbar, 1 help image, 2 video found.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[1]
                , (FloatingActionButton) bindings[4]
                , (CustomButton) bindings[9]
                , (RelativeLayout) bindings[10]
                , (FloatingActionMenu) bindings[11]
                , (FloatingActionButton) bindings[3]
                , (RecyclerView) bindings[7]
                , (CustomTextView) bindings[8]
                , (ToolbarBinding4) bindings[6]);
        // Clears the binding tags that mapBindings used to locate these views.
        appBar.setTag(null);
        addFab.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        videoButton = (FloatingActionButton) bindings[2];
        videoButton.setTag(null);
        helpImageButton = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        helpImageButton.setTag(null);
        secondaryFab.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, since it is executed as part of this
        // binding's pass.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which every mask tested in executeBindings includes, so the next
            // pass redoes listeners, image and visibility.
            dirtyFlags = 16;
        }
        // The toolbar is invalidated too so its own views refresh at the next pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's handler casts the object to the type that slot holds.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding4) object, fieldId);
            case 1:
                return onChangeHelpImage((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeVideoFound((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarBinding4 object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHelpImage(ObservableField<Drawable> HelpImage, int fieldId) {
        // Only a whole-object change (BR._all) counts; it sets 0x2 so the next pass refetches the
        // drawable.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoFound(ObservableField<Boolean> VideoFound, int fieldId) {
        // Sets 0x4, which reaches only the visibility step guarded by mask 0x1c.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((OverviewQuickBeneficiaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OverviewQuickBeneficiaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in masks 0x18, 0x1a and 0x1c, so a new view model rebuilds listeners, image
            // and visibility.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock keeps a change raised during the pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverviewQuickBeneficiaryViewModel viewModel = this.viewModel;
        Drawable helpImageButtonviewModelHelpImageDrawable = null;

        VideoTutorialClickListener videoTutorialListener = null;
        CallClickListener callListener = null;
        ChatClickListener chatListener = null;
        boolean videoButtonviewModelVideoFoundViewGONEViewVISIBLE = false;
        ObservableField<Drawable> viewModelHelpImage = null;
        ObservableField<Boolean> viewModelVideoFound = null;
        Boolean viewModelVideoFoundGet = null;

        // 0x1e is the union of the sub-masks below; when only the toolbar bit is set, the
        // view-model work is skipped.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Listeners are rebuilt only when the view model or everything changed; a help-image
            // change alone (0x2) fails this mask, and the listener assignment below is skipped
            // too.
            if ((dirtyFlags & 0x18L) != 0) {
                boolean viewModelNonNull = (viewModel) != (null);

                // With a null view model the three locals stay null, and the later
                // setOnClickListener calls clear the buttons' listeners.
                if (viewModelNonNull) {
                    // listener instances are created once and then reused
                    VideoTutorialClickListener videoTutorialListenerInstance = this.videoTutorialListener;
                    if (videoTutorialListenerInstance == null) {
                        videoTutorialListenerInstance = new VideoTutorialClickListener();
                        this.videoTutorialListener = videoTutorialListenerInstance;
                    }
                    videoTutorialListener = videoTutorialListenerInstance.setViewModel(viewModel);

                    CallClickListener callListenerInstance = this.callListener;
                    if (callListenerInstance == null) {
                        callListenerInstance = new CallClickListener();
                        this.callListener = callListenerInstance;
                    }
                    callListener = callListenerInstance.setViewModel(viewModel);

                    ChatClickListener chatListenerInstance = this.chatListener;
                    if (chatListenerInstance == null) {
                        chatListenerInstance = new ChatClickListener();
                        this.chatListener = chatListenerInstance;
                    }
                    chatListener = chatListenerInstance.setViewModel(viewModel);
                }
            }


            // Example: only the help field fired, flags 0x2; 0x2 & 0x1a is 0x2, so the drawable is
            // re-read, while 0x2 & 0x1c is 0 and visibility is left alone.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelHelpImage = viewModel.getHelpImage();
                }
                // Registers slot 1 on the current field, replacing any earlier one; passing null
                // when there is no view model drops the registration.
                updateRegistration(1, viewModelHelpImage);


                if (viewModelHelpImage != null) {
                    helpImageButtonviewModelHelpImageDrawable = viewModelHelpImage.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelVideoFound = viewModel.isVideoFound();
                }
                updateRegistration(2, viewModelVideoFound);


                if (viewModelVideoFound != null) {
                    viewModelVideoFoundGet = viewModelVideoFound.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // field gives false.
                videoButtonviewModelVideoFoundViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelVideoFoundGet);
            }
        }
        // Uses the same 0x18 mask that built the listeners, so the locals are only applied in a
        // pass that computed them.
        if ((dirtyFlags & 0x18L) != 0) {

            this.addFab.setOnClickListener(callListener);
            this.videoButton.setOnClickListener(videoTutorialListener);
            this.secondaryFab.setOnClickListener(chatListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindings.setVisibleOrGone(this.videoButton, videoButtonviewModelVideoFoundViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageViewBindings.setImageDrawable(this.helpImageButton, helpImageButtonviewModelHelpImageDrawable);
        }
        // Runs the included toolbar's pending bindings after this binding's own views.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    /**
     * Holds the view model and forwards clicks to onVideoTutorialClicked; one instance is kept in
     * a field and re-pointed on each rebind.
     */
    public static class VideoTutorialClickListener implements View.OnClickListener {
        private OverviewQuickBeneficiaryViewModel viewModel;

        public VideoTutorialClickListener setViewModel(OverviewQuickBeneficiaryViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so no listener would be set; executeBindings
            // only calls this with a non-null one.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onVideoTutorialClicked(arg0);
        }
    }

    /**
     * Same pattern as the video listener, forwarding to onCallClicked; executeBindings attaches it
     * to addFab.
     */
    public static class CallClickListener implements View.OnClickListener {
        private OverviewQuickBeneficiaryViewModel viewModel;

        public CallClickListener setViewModel(OverviewQuickBeneficiaryViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCallClicked(arg0);
        }
    }

    /**
     * Forwards to onChatClicked; executeBindings attaches it to secondaryFab.
     */
    public static class ChatClickListener implements View.OnClickListener {
        private OverviewQuickBeneficiaryViewModel viewModel;

        public ChatClickListener setViewModel(OverviewQuickBeneficiaryViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onChatClicked(arg0);
        }
    }
}
