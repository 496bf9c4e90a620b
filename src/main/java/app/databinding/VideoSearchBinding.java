/*
 * Binds a video tutorial search screen to a VideoTutorialLoader. The screen has an app bar with an
 * included toolbar, a video area, a search box, a progress bar, a no-result label and a
 * RecyclerView. The only bound value is the RecyclerView's adapter, read from the model's
 * listLiveData field. The toolbar is a contained ToolbarBinding4, so invalidation, pending checks
 * and execution pass through to it. Bit 0x1 marks a listLiveData change, 0x2 a toolbar change, 0x4
 * a new model and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pricing.VideoTutorialAdapter;
import app.pricing.VideoTutorialLoader;
import app.binding2.RecyclerBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public class VideoSearchBinding extends  ListScreenBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Sized to the eleven-slot bindings array. The include inside slot 1, the app bar, puts
        // the toolbar binding into slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.video_view, 4);
        VIEWS_WITH_IDS.put(R.id.image_play_button, 5);
        VIEWS_WITH_IDS.put(R.id.view_search, 6);
        VIEWS_WITH_IDS.put(R.id.searchIcon, 7);
        VIEWS_WITH_IDS.put(R.id.searchBox, 8);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 9);
        VIEWS_WITH_IDS.put(R.id.text_view_no_result, 10);
    }

    public VideoSearchBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // 11 slots: root, app bar, RecyclerView, toolbar binding and seven id-mapped views. Slot 2
        // has no id entry and is found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private VideoSearchBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 2 is the number of observable local fields: 0 is listLiveData and 1 is the toolbar
        // binding.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (ProgressBar) bindings[9]
                , (RecyclerView) bindings[2]
                , (CustomEdittext) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (CustomTextView) bindings[10]
                , (ToolbarBinding4) bindings[3]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[6]
        );
        this.appBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RecyclerView was found by tag like the app bar and root, and its tag is cleared too.
        this.recyclerView2.setTag(null);
        // Makes the toolbar binding a child so its lifecycle runs through this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 & 0xd is nonzero, so a full invalidation re-reads the adapter on the next pass.
            mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so the toolbar is redrawn as well.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the only accepted variable id; any other id returns false.
        if (28 == variableId) {
            setViewModel((VideoTutorialLoader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoTutorialLoader ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 & 0xd is nonzero, so the next pass fetches listLiveData from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the listLiveData field registered in executeBindings, and case 1 is the
        // toolbar binding.
        switch (localFieldId) {
            case 0:
                return onChangeObservable((ObservableField<VideoTutorialAdapter>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservable(ObservableField<VideoTutorialAdapter> listLiveData,
                                       int fieldId) {
        // Only BR._all, the id ObservableField uses on set(), marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // A toolbar change gives flags 0x2, and 0x2 & 0xd is 0. The pass then skips the
                // adapter and only reaches executeBindingsOn(toolbarLayout).
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<VideoTutorialAdapter> listLiveData = null;
        VideoTutorialLoader viewModel = this.viewModel;
        VideoTutorialAdapter viewModelListLiveDataGet = null;

        // 0xd is listLiveData change, new model or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.listLiveData
                listLiveData = viewModel.getListLiveData();
            }
            // Called even with null, which drops the listener on a previous model's field so that
            // field no longer marks this binding dirty.
            updateRegistration(0, listLiveData);

            // If the model, its field or the field's value is null, the adapter handed to the
            // RecyclerView is null.
            if (listLiveData != null) {
                // read viewModel.listLiveData.get()
                viewModelListLiveDataGet = listLiveData.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read above, so a null adapter here always comes from a
            // null model, field or value, never from a skipped read.
            RecyclerBindings.setAdapterKeepingState(this.recyclerView2, viewModelListLiveDataGet);
        }
        // Runs on every pass regardless of this binding's flags, so the toolbar's pending work is
        // always carried out here.
        executeBindingsOn(toolbarLayout);
    }
}
