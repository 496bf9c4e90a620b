/*
 * Binds an ItemViewModel to a single image row: a root layout whose background and click come from
 * the item, a progress bar shown while loading, and an image loaded from a URL with a load
 * listener. Four observable fields of the item each own a dirty bit: loading 0x1, placeholder 0x2,
 * image URL 0x4 and the selected listener 0x8. setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes a snapshot of those bits, clears them and rewrites only the views whose
 * bits are set, while a tap on the root reaches the item's onImageClicked through one reused
 * listener object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.question.ItemViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.widgets.CustomImageView;

/**
 * The item is stored in the item field inherited from SingleItemBinding.
 */
public class ImageItemBinding extends SingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views collected by id alone, so the three-view
        // array from the root holds everything.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private RootOnClickListener mRootClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final ProgressBar mProgress;
    @NonNull
    private final CustomImageView mImage;

    public ImageItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings collects three views into the array. The private constructor passes 4 as the
        // count of observable registrations, matching slots 0 to 3 in onFieldChange.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds ));

    }
    private  ImageItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings

    ) {
        super(bindingComponent, root, 4
        );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mProgress = (ProgressBar) bindings[1];
        this.mProgress.setTag(null);
        this.mImage = (CustomImageView) bindings[2];
        this.mImage.setTag(null);
        setRootTag(root);

        // invalidateAll replaces the initial -1 flags with 0x20. That first pass binds every view
        // even with no item: it clears the click listener and passes false to setVisibleOrGone for
        // the progress bar.
        invalidateAll();
    }

    /**
     * Only a whole-object notification (BR._all) sets this field's bit and returns true; any other
     * field id returns false.
     */
    private boolean onChangeItemBackgroundRes(ObservableField itemBackgroundRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeItemImageUrl(ObservableField itemImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeItemListener(ObservableField itemListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeItemLoading(ObservableField itemLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * There is no included binding here, so pending work means only a nonzero flag word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x20, which every mask in executeBindings includes
                // (0x30, 0x31, 0x32, 0x3c), so the next pass rebinds everything.
                mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 loading, 1 placeholder, 2 image URL, 3
     * selected listener. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemLoading((ObservableField) object, fieldId);
            case 1 :
                return onChangeItemBackgroundRes((ObservableField) object, fieldId);
            case 2 :
                return onChangeItemImageUrl((ObservableField) object, fieldId);
            case 3 :
                return onChangeItemListener((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only id 28 is accepted, and it must hold an ItemViewModel or null. Any other id returns
        // false.
        if (28 == variableId) {
            setViewModel((ItemViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x10, which every mask includes, so the next pass re-registers all four fields on
     * the new item and rewrites every view.
     */
    public void setViewModel(@Nullable ItemViewModel viewModel) {
        this.item = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemViewModel item = this.item;
        int backgroundRes = 0;
        ImageLoadListener defaultListener = null;
        RootOnClickListener rootClickListener;
        boolean loading;
        String imageUrl;
        ImageLoadListener listener;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // The click listener is rebuilt only for a new item or a full refresh. With no item it
            // stays null, so the root's listener is cleared.
            if ((dirtyFlags & 0x30L) != 0L && item != null) {
                RootOnClickListener cachedListener = mRootClickListener;
                if (cachedListener == null) {
                    cachedListener = new RootOnClickListener();
                    mRootClickListener = cachedListener;
                }
                rootClickListener = cachedListener.setValue(item);
            }
            else {
                rootClickListener = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField itemLoading;
                if (item != null) {
                    itemLoading = item.getLoadingObservable();
                }
                else {
                    itemLoading = null;
                }
                updateRegistration(0, itemLoading);
                loading = ViewDataBinding.safeUnbox(itemLoading != null ? (Boolean) itemLoading.get() : null);
            }
            else {
                loading = false;
            }
            // backgroundRes keeps its initial 0 when 0x32 is not set, but the setter below runs
            // under the same mask, so that 0 is never applied. A null placeholder value also
            // unboxes to 0.
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField itemBackgroundRes;
                if (item != null) {
                    itemBackgroundRes = item.getPlaceholderObservable();
                }
                else {
                    itemBackgroundRes = null;
                }
                updateRegistration(1, itemBackgroundRes);
                backgroundRes = ViewDataBinding.safeUnbox(itemBackgroundRes != null ? (Integer) itemBackgroundRes.get() : null);
            }
            // The image URL and the selected listener share mask 0x3c, so a change to either
            // rereads both and reloads the image with the current pair. For example, flags 0x8
            // match 0x3c, so loadImage runs with the unchanged URL and the new listener.
            if ((dirtyFlags & 0x3cL) != 0L) {
                ObservableField itemImageUrl;
                ObservableField itemListener;
                if (item != null) {
                    itemImageUrl = item.getImageUrlObservable();
                    itemListener = item.getSelectedObservable();
                }
                else {
                    itemListener = null;
                    itemImageUrl = null;
                }
                updateRegistration(2, itemImageUrl);
                updateRegistration(3, itemListener);
                imageUrl = itemImageUrl != null ? (String) itemImageUrl.get() : null;
                // defaultListener is always null here, so a missing field yields a null load
                // listener.
                listener = itemListener != null ? (ImageLoadListener) itemListener.get() : defaultListener;
            }
            else {
                listener = null;
                imageUrl = null;
            }
        }
        else {
            loading = false;
            listener = null;
            rootClickListener = null;
            imageUrl = null;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.mRoot.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewBindings.setBackgroundRes(this.mRoot, backgroundRes);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindings.setVisibleOrGone(this.mProgress, loading);
        }
        if ((dirtyFlags & 0x3cL) != 0L) {
            ViewBindings.loadImage(this.mImage, imageUrl, listener);
        }
    }
    // Listener Stub Implementations
    public static class RootOnClickListener implements View.OnClickListener{
        private ItemViewModel value;
        public RootOnClickListener setValue(ItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onImageClicked(arg0);
        }
    }
}
