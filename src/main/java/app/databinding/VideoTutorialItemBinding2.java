/*
 * Binds a VideoTutorialListModel onto a tutorial list row, writing the model's description and
 * title into two text views. The other views are passed to the superclass and are not written
 * here. Nothing is observed (zero observer slots, empty onFieldChange), so the getters are read
 * only on a bind pass. A change inside the model shows only after setModel or invalidateAll is
 * called again. Bit 0x1 marks a new model and 0x2 a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.model.VideoTutorialListModel;
import com.evvato.amxremit.widgets.CustomTextView;

public class VideoTutorialItemBinding2 extends VideoTutorialItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3–8 come from this id map. Slots 0–2 are the root and the two text views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.text_view_duration, 5);
        sViewsWithIds.put(R.id.most_like, 6);
        sViewsWithIds.put(R.id.image_icon1, 7);
        sViewsWithIds.put(R.id.view_space, 8);
    }




    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;



    public VideoTutorialItemBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VideoTutorialItemBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                      final Object[] bindings) {
        // The 0 means no observed fields. The superclass takes the views in its own parameter
        // order, so slots arrive as 4, 3, 7, 6, 2, 5, 1, 8.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[4],
                (AppCompatImageView) bindings[3],
                (LottieAnimationView) bindings[7],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[1],
                (View) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object obj) {
        boolean variableSet = true;
        // Only variable id 28 belongs to this layout; any other id returns false.
        if (28 == variableId) {
            setModel((VideoTutorialListModel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(final VideoTutorialListModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        final java.lang.String textTitle;
        final java.lang.String textTitle1;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.evvato.amxremit.dashboard.model.VideoTutorialListModel model = this.model;
        // 0x3 covers either a new model or a full invalidation, so every pending pass reads the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                textTitle1 = model.getTitle();
                // The description text goes to descriptionText and the title to dateText, the
                // row's first tagged text; titleText is the badge that the adapter fills. The
                // local names are crossed over, so go by the setText targets below.
                textTitle = model.getDescription();
            } else {
                textTitle1 = null;
                textTitle = null;
            }
        } else {
            textTitle1 = null;
            textTitle = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written together; a null model writes null to each, which empties
            // them.
            TextViewBindingAdapter.setText(this.descriptionText, textTitle);
            TextViewBindingAdapter.setText(this.dateText, textTitle1);
        }


    }

}
