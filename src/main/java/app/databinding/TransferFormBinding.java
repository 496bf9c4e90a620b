/*
 * Binds a form to an EmploymentDetailsViewModel. Three views show the view model's fileName,
 * companyName and designationName fields, and four views forward clicks to its capture,
 * designation, submit and cancel handlers. Text typed into the first input is written back to
 * companyName. Field changes and setViewModel raise dirty bits and schedule a rebind;
 * executeBindings snapshots and clears the bits under the lock, re-reads the matching fields, and
 * applies them to views before running the toolbar's pass. Bits: 0x1 fileName, 0x2 toolbar, 0x4
 * companyName, 0x8 designationName, 0x10 view model, 0x20 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.employment.EmploymentDetailsViewModel;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public class TransferFormBinding extends AppBarViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: view slot 1 includes the toolbar layout with its binding in slot 7. With no
        // id map, every other slot comes from views tagged in the layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomEdittext primaryInput;
    @NonNull
    private final CustomTextView titleLabel;
    @NonNull
    private final CustomEdittext secondaryInput;
    @NonNull
    private final CustomButton submitButton;
    @NonNull
    private final CustomButton cancelButton;
    // pending-change bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    // listeners
    private ThirdClickListener thirdClickListenerBindViewModel1;
    private FirstClickListener firstClickListenerBindViewModel2;
    private FourthClickListener fourthClickListenerBindViewModel3;
    private SecondClickListener secondClickListenerBindViewModel4;
    // Inverse Binding Event Handlers
    private InverseBindingListener observableCallback = new InverseBindingListener() {
        // Inverse binding for companyName: it is passed to setTextWatcher for primaryInput and
        // copies the input's current text into viewModel.companyName. It reads the viewModel field
        // at call time, so it keeps working across setViewModel calls without being reinstalled.
        // It does nothing while the view model or its companyName is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName.get()
            String viewModelCompanyNameGet = TextViewBindings.getTextString(primaryInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.companyName != null
            boolean viewModelCompanyNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCompanyNameJavaLangObjectNull = (viewModel.companyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {




                    // Setting the field notifies its registered callback, which can raise bit 0x4
                    // and make the next pass write this text back through setTextIfChanged.
                    viewModel.companyName.set(viewModelCompanyNameGet);
                }
            }
        }
    };

    public TransferFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransferFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable fields are tracked at local ids 0 to 3. Only the app bar and toolbar are
        // held by the superclass; the other views are fields here.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[1]
            , (ToolbarBinding4) bindings[7]
            );
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryInput = (CustomEdittext) bindings[2];
        this.primaryInput.setTag(null);
        this.titleLabel = (CustomTextView) bindings[3];
        this.titleLabel.setTag(null);
        this.secondaryInput = (CustomEdittext) bindings[4];
        this.secondaryInput.setTag(null);
        this.submitButton = (CustomButton) bindings[5];
        this.submitButton.setTag(null);
        this.cancelButton = (CustomButton) bindings[6];
        this.cancelButton.setTag(null);
        // Makes the toolbar a child binding, so its own rebind requests are routed through this
        // one.
        setContainedBinding(this.toolbar);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask of executeBindings except the toolbar's, and it alone
                // installs the text watcher, which therefore happens on the constructor's pass.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow updateRegistration: 0 fileName, 2 companyName, 3 designationName; id 1
        // is handled as a toolbar change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeToolbarState((ToolbarBinding4) object, fieldId);
            case 2 :
                return onChangeSecondField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeThirdField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarState(ToolbarBinding4 ToolbarState, int fieldId) {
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
    private boolean onChangeFirstField(ObservableField<String> FirstField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondField(ObservableField<String> SecondField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdField(ObservableField<String> ThirdField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the one setViewModel notifies; other ids are refused with false.
        if (28 == variableId) {
            setViewModel((EmploymentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmploymentDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new view model matches all field masks (0x31, 0x34, 0x38) and the listener mask
            // 0x30, so everything but the text watcher is refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelCompanyNameGet = null;
        ObservableField<String> viewModelFileName = null;
        View.OnClickListener viewModelOnCaptureClickViewModel1 = null;
        View.OnClickListener viewModelOnCancelClickViewModel4 = null;
        EmploymentDetailsViewModel viewModel = this.viewModel;
        String viewModelDesignationNameGet = null;
        View.OnClickListener viewModelOnSubmitClickViewModel3 = null;
        View.OnClickListener viewModelOnDesignationClickViewModel2 = null;
        ObservableField<String> viewModelCompanyName = null;
        ObservableField<String> viewModelDesignationName = null;
        String viewModelFileNameGet = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3d leaves out only the toolbar bit 0x2, so a toolbar-only change skips every read
        // below and just runs the toolbar's pass.
        if ((dirtyFlags & 0x3dL) != 0) {



            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileName
                    viewModelFileName = viewModel.fileName;
                }



                    // Moves the listener for local id 0 to the current fileName field, or drops it
                    // when that field is null; a later set() on the field raises bit 0x1.
                    updateRegistration(0, viewModelFileName);
                if (viewModelFileName != null) {
                    // read viewModel.fileName.get()
                    viewModelFileNameGet = viewModelFileName.get();
                }
            }
            // Example: typing in primaryInput sets companyName, raising 0x4. Of the inner masks
            // only 0x34 matches, so only companyName is re-read and pushed to primaryInput.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyName
                    viewModelCompanyName = viewModel.companyName;
                }



                    // Registration for companyName at local id 2 is what lets the inverse write in
                    // observableCallback come back as bit 0x4.
                    updateRegistration(2, viewModelCompanyName);
                if (viewModelCompanyName != null) {
                    // read viewModel.companyName.get()
                    viewModelCompanyNameGet = viewModelCompanyName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.designationName
                    viewModelDesignationName = viewModel.designationName;
                }



                    // Same pattern for designationName at local id 3, raising bit 0x8 when it
                    // changes.
                    updateRegistration(3, viewModelDesignationName);
                if (viewModelDesignationName != null) {
                    // read viewModel.designationName.get()
                    viewModelDesignationNameGet = viewModelDesignationName.get();
                }
            }
            // The four handlers are method references on the view model itself, not observables,
            // so only a new view model or an invalidation (0x30) rebuilds them.
            if ((dirtyFlags & 0x30L) != 0) {


                // Each cached listener is created once and re-pointed at the current view model.
                // With a null view model all four locals stay null and the views lose their click
                // listeners.
                if (viewModel != null) {
                    // read viewModel::onCaptureClick
                    viewModelOnCaptureClickViewModel1 = (((firstClickListenerBindViewModel2 == null) ? (firstClickListenerBindViewModel2 = new FirstClickListener()) : firstClickListenerBindViewModel2).setValue(viewModel));
                    // read viewModel::onDesignationClick
                    viewModelOnDesignationClickViewModel2 = (((thirdClickListenerBindViewModel1 == null) ? (thirdClickListenerBindViewModel1 = new ThirdClickListener()) : thirdClickListenerBindViewModel1).setValue(viewModel));
                    // read viewModel::onSubmitClick
                    viewModelOnSubmitClickViewModel3 = (((fourthClickListenerBindViewModel3 == null) ? (fourthClickListenerBindViewModel3 = new FourthClickListener()) : fourthClickListenerBindViewModel3).setValue(viewModel));
                    // read viewModel::onCancelClick
                    viewModelOnCancelClickViewModel4 = (((secondClickListenerBindViewModel4 == null) ? (secondClickListenerBindViewModel4 = new SecondClickListener()) : secondClickListenerBindViewModel4).setValue(viewModel));
                }
            }
        }
        // Views are updated after all reads and outside the lock, each behind the same mask as the
        // value it shows.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindings.setTextIfChanged(this.primaryInput, viewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindings.setTextWatcher(this.primaryInput, null, null, null, observableCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Clicks on the title label go to onDesignationClick and clicks on the second input go
            // to onCaptureClick, through the Third and First listener classes respectively.
            this.titleLabel.setOnClickListener(viewModelOnDesignationClickViewModel2);
            this.secondaryInput.setOnClickListener(viewModelOnCaptureClickViewModel1);
            this.submitButton.setOnClickListener(viewModelOnSubmitClickViewModel3);
            this.cancelButton.setOnClickListener(viewModelOnCancelClickViewModel4);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleLabel, viewModelDesignationNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindings.setTextIfChanged(this.secondaryInput, viewModelFileNameGet);
        }
        // Runs the toolbar's pending pass now, after this screen's views are set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements View.OnClickListener{
        private EmploymentDetailsViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onCaptureClick(arg0); 
        }

        /**
         * Returning null for a null value lets executeBindings clear the view's click listener
         * instead of installing this object; the three listener classes below follow the same
         * rule.
         */
        public FirstClickListener setValue(EmploymentDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class SecondClickListener implements View.OnClickListener{
        private EmploymentDetailsViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onCancelClick(arg0); 
        }

        public SecondClickListener setValue(EmploymentDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class ThirdClickListener implements View.OnClickListener{
        private EmploymentDetailsViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onDesignationClick(arg0); 
        }

        public ThirdClickListener setValue(EmploymentDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class FourthClickListener implements View.OnClickListener{
        private EmploymentDetailsViewModel value;
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0); 
        }

        public FourthClickListener setValue(EmploymentDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
