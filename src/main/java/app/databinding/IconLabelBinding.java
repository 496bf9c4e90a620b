/*
 * Binds a TextLinkViewModel item to a small row. The item's visible flag controls mTitleView, its
 * text fills mSubtitleView, and taps on mImageView reach the item's onButtonClicked through a
 * reusable click stub. setItem and observable field changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads the affected fields, re-registers them in slots 0
 * and 1, and updates just the views that depend on them.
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

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.flex.TextLinkViewModel;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class IconLabelBinding extends ItemToolbarBinding  {

    /**
     * No included layouts and no id map, so mapBindings finds all four views through their binding
     * tags alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final CustomTextView mTitleView;
    @NonNull
    private final CustomImageView mImageView;
    @NonNull
    private final CustomTextView mSubtitleView;
    // listeners
    @Nullable
    private ImageClickListener mClickListener;

    // runtime
    private long mDirtyFlags = -1L;

    public IconLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for item.visible and 1 for item.text. This binding passes no views
        // to the base class.
        super(bindingComponent, root, 2
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (CustomTextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mImageView = (CustomImageView) bindings[2];
        this.mImageView.setTag(null);
        this.mSubtitleView = (CustomTextView) bindings[3];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0, the whole-observable change that ObservableField.set reports, marks bit 0x1;
     * any other id returns false. onChangeItemText does the same with bit 0x2.
     */
    private boolean onChangeItemVisible(ObservableField<Boolean> ItemVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemText(ObservableField<String> ItemText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateRegistration calls in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TextLinkViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 28 return false; for 28, the value must be a TextLinkViewModel or null,
        // or the cast throws.
        boolean variableSet = true;
        if (28 == variableId) {
            setItem((TextLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during the pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean itemVisibleBoolean = null;
        String itemTextJavaLangStringNull = null;
        ImageClickListener itemOnButtonClickedAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> itemVisible = null;
        ObservableField<String> itemText = null;
        TextLinkViewModel item = this.item;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemVisibleBoolean = false;


        // 0xf covers all four bits. Example: a text change alone gives dirtyFlags 0x2. Then 0x2 &
        // 0xd is 0, 0x2 & 0xe is 0x2 and 0x2 & 0xc is 0, so only the text is re-read and only
        // mSubtitleView is updated.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.visible
                            itemVisible = item.visible;
                        }
                    // Registering null here, when there is no item, drops the listener on the
                    // previous item's field.
                    updateRegistration(0, itemVisible);


                        // read item.visible.get()
                        itemVisibleBoolean = itemVisible != null ? itemVisible.get() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.visible.get())
                    androidxDatabindingViewDataBindingSafeUnboxItemVisibleBoolean = ViewDataBinding.safeUnbox(itemVisibleBoolean);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            // read item.text
                            itemText = item.text;
                        }
                    updateRegistration(1, itemText);


                        // read item.text.get()
                        itemTextJavaLangStringNull = itemText != null ? itemText.get() : null;
                }
                // The click stub depends only on the item reference, so it is refreshed just for
                // 0x4 or 0x8; with a null item the listener stays null.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (item != null) {
                            // read item::onButtonClicked
                            itemOnButtonClickedAndroidViewViewOnClickListener = (mClickListener == null) ? (mClickListener = new ImageClickListener()) : mClickListener;
                            itemOnButtonClickedAndroidViewViewOnClickListener = itemOnButtonClickedAndroidViewViewOnClickListener.withHandler(item);
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindings.setVisibleOrGone(this.mTitleView, androidxDatabindingViewDataBindingSafeUnboxItemVisibleBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener clears any handler left from an earlier item.
            this.mImageView.setOnClickListener(itemOnButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindings.setTextIfChanged(this.mSubtitleView, itemTextJavaLangStringNull);
        }
    }
    // Listener Stub Implementations
    public static class ImageClickListener implements View.OnClickListener {
        /**
         * The item whose onButtonClicked receives taps. withHandler returns null instead of the
         * stub when this is null, so a null item never gets a listener installed.
         */
        private TextLinkViewModel value;
        public ImageClickListener withHandler(TextLinkViewModel value) {

            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            this.value.onButtonClicked(arg0);
        }
    }
}
