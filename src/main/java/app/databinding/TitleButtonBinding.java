/*
 * Binds a countdown view model to a row with a title, a subtitle and an action button. title feeds
 * titleView, timeRemaining feeds subtitleView, message becomes the button's text, and taps on the
 * button call the model's onButtonClick. Bits 0x1, 0x2 and 0x4 track those three observables, 0x8
 * tracks the model and 0x10 a full refresh. The setter and the observable callbacks only raise
 * bits and request a rebind; executeBindings reads and clears them, re-reads just the dirty
 * observables and updates only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class TitleButtonBinding extends RowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final CustomTextView titleView;
    @NonNull
    private final CustomTextView subtitleView;
    @NonNull
    private final CustomButton actionButton;
    // variables
    @Nullable
    private ClickListener mCallback;

    public TitleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: the root layout, the title, the subtitle and the action
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for title, 1 for message and 2 for timeRemaining.
        super(bindingComponent, root, 3
        );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (CustomTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.actionButton = (CustomButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so this assignment forces
                // a full refresh.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 sets the model; other ids return false.
        if (28 == variableId) {
            setListModel((app.common.CountdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListModel(@Nullable app.common.CountdownViewModel ListModel) {
        // Stored in the field inherited from the parent binding before bit 0x8 is raised, so the
        // next executeBindings reads the new model.
        this.listModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: the subtitle
        // handler serves message and the action handler serves timeRemaining.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAction((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableField reports on set; only that id raises bit 0x1
            // and returns true, which queues a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAction(ObservableField<String> Action, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 is tested only in mask 0x1c, together with 0x8 and 0x10, so a change
                    // to timeRemaining redraws just the subtitle view.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change raised mid-pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.common.CountdownViewModel ListModel = this.listModel;

        java.lang.String listModelTitleGet = null;
        android.view.View.OnClickListener listModelItemViewCallbackInL = null;
        java.lang.String listModelActionGet = null;
        ObservableField<String> listModelSubtitle = null;
        ObservableField<String> listModelTitle = null;
        java.lang.String listModelSubtitleGet = null;
        ObservableField<String> listModelAction = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 is title (0x1), model (0x8) and full refresh (0x10). A title change
                // alone gives flags 0x1, which passes 0x19 but fails 0x1a, 0x1c and 0x18.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (ListModel != null) {
                            // read listModel.title
                            listModelTitle = ListModel.title;
                        }
                        // Registering even a null field releases the listener on a previous
                        // model's title.
                        updateRegistration(0, listModelTitle);


                        if (listModelTitle != null) {
                            // read listModel.title.get()
                            listModelTitleGet = listModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (ListModel != null) {
                            // read listModel.message
                            listModelSubtitle = ListModel.message;
                        }
                        updateRegistration(1, listModelSubtitle);


                        if (listModelSubtitle != null) {
                            // read listModel.message.get()
                            listModelSubtitleGet = listModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (ListModel != null) {
                            // read listModel.timeRemaining
                            listModelAction = ListModel.timeRemaining;
                        }
                        updateRegistration(2, listModelAction);


                        if (listModelAction != null) {
                            // read listModel.timeRemaining.get()
                            listModelActionGet = listModelAction.get();
                        }
                }

                // The listener is rebound only when the model or a full refresh is pending, so
                // observable changes never replace it.
                if (((dirtyFlags & 0x18L) != 0) && (ListModel != null)) {
                    if (mCallback == null) {
                        mCallback = new ClickListener();
                    }
                    // mCallback is created once and reused; bind makes it call the current model.
                    listModelItemViewCallbackInL = mCallback.bind(ListModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.titleView, listModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.subtitleView, listModelActionGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model leaves the callback null, which clears the button's click listener.
            this.actionButton.setOnClickListener(listModelItemViewCallbackInL);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The button's own text comes from message, which arrives through slot 1 and bit 0x2.
            app.binding.TextViewBindings.setTextIfChanged(this.actionButton, listModelSubtitleGet);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        @Nullable
        private app.common.CountdownViewModel model;

        public ClickListener bind(@Nullable app.common.CountdownViewModel model) {
            this.model = model;
            // Returns null for a null model, so the button gets no listener.
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's onButtonClick.
            model.onButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listModel.title
        flag 1 (0x2L): listModel.message
        flag 2 (0x4L): listModel.timeRemaining
        flag 3 (0x8L): listModel
        flag 4 (0x10L): null
    flag mapping end*/
}
