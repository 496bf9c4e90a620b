/*
 * Binds a layout to a CivilIdPreviewScreen stored in the inherited language field. The layout has
 * two image views and two containers whose visibility depends on one flag. The three observable
 * fields (backImage, digitalIdVisible, frontImage) each map to a dirty bit, alongside bits for the
 * variable and a full refresh. executeBindings reads only the fields whose bits are set.
 * digitalIdVisible shows exactly one of the two containers, and frontImage and backImage are drawn
 * into the first and second image views.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.civilid.CivilIdPreviewScreen;
import com.evvato.amxremit.BR;

public class ReceiptImageBinding extends LanguageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mRootLayout;
    private final LinearLayout mFirstContainer;
    private final ImageView mFirstImage;
    private final ImageView mSecondImage;
    private final LinearLayout mSecondContainer;
    /**
     * Bit layout: 0x1 backImage, 0x2 digitalIdVisible, 0x4 frontImage (local fields 0 to 2), 0x8
     * the language variable, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ReceiptImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ReceiptImageBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Three observable local fields, matching registration ids 0 to 2 below.
        super(bindingComponent, view, 3);
        this.mRootLayout = (RelativeLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.mFirstContainer = (LinearLayout) objects[1];
        this.mFirstContainer.setTag(null);
        this.mFirstImage = (ImageView) objects[2];
        this.mFirstImage.setTag(null);
        this.mSecondImage = (ImageView) objects[3];
        this.mSecondImage.setTag(null);
        this.mSecondContainer = (LinearLayout) objects[4];
        this.mSecondContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Registration 0 is language.backImage, so this bit refreshes the second image view.
     */
    private boolean onChangeFirstImage(ObservableField<Bitmap> FirstImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdImage(ObservableField<Bitmap> ThirdImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 1 is digitalIdVisible, so this bit refreshes both containers' visibility.
     */
    private boolean onChangeSecondImage(ObservableField<Bitmap> SecondImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so this single bit reruns every read
            // and view update.
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstImage((ObservableField<Bitmap>) object, fieldId);
            case 1:
                return onChangeSecondImage((ObservableField<Bitmap>) object, fieldId);
            case 2:
                return onChangeThirdImage((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 28 is the only one this binding accepts; any other id returns false.
        if (28 == variableId) {
            setLanguage((CivilIdPreviewScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLanguage(CivilIdPreviewScreen Language) {
        this.language = Language;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and zeroed under the lock, so changes that arrive mid-bind are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CivilIdPreviewScreen civilIdPreviewScreen = this.language;
        boolean digitalIdVisibleGet = false;
        boolean digitalIdVisibleGetNot = false;
        Bitmap bitmap0 = null;
        Bitmap bitmap1 = null;
        // 31 covers all five bits; if none is set, the presenter is not read at all.
        if ((dirtyFlags & 31L) != 0) {
            // read language.digitalIdVisible
            ObservableField<Boolean> digitalIdVisible = null;
            // 26 is 0x10 | 0x8 | 0x2. A null screen or a null Boolean unboxes to false, which
            // shows the first container and hides the second.
            if ((dirtyFlags & 26L) != 0) {
                if (civilIdPreviewScreen != null) {
                    digitalIdVisible = civilIdPreviewScreen.digitalIdVisible;
                }
                updateRegistration(1, digitalIdVisible);
                digitalIdVisibleGet = safeUnbox(digitalIdVisible != null ? digitalIdVisible.get() : null);
                digitalIdVisibleGetNot = safeUnbox(!digitalIdVisibleGet);
            }
            // 28 is 0x10 | 0x8 | 0x4. Example: frontImage alone changing gives flags 0x4, so only
            // this read and the first image update run.
            if ((dirtyFlags & 28L) != 0) {
                // read language.frontImage
                ObservableField<Bitmap> frontImage = null;
                if (civilIdPreviewScreen != null) {
                    frontImage = civilIdPreviewScreen.frontImage;
                }
                updateRegistration(2, frontImage);

                if (frontImage != null) {
                    // read language.frontImage.get()
                    bitmap0 = frontImage.get();
                }
            }
            // 25 is 0x10 | 0x8 | 0x1. A null screen or a null field passes a null bitmap on to the
            // second image view.
            if ((dirtyFlags & 25L) != 0) {
                // read language.backImage
                ObservableField<Bitmap> backImage = null;
                if (civilIdPreviewScreen != null) {
                    backImage = civilIdPreviewScreen.backImage;
                }
                updateRegistration(0, backImage);

                if (backImage != null) {
                    // read language.backImage.get()
                    bitmap1 = backImage.get();
                }
            }
        }
        if ((dirtyFlags & 26L) != 0) {
            // The two containers always get opposite visibility: true shows the second container
            // and hides the first.
            ViewBindings.setVisibleOrGone(this.mFirstContainer, digitalIdVisibleGetNot);
            ViewBindings.setVisibleOrGone(this.mSecondContainer, digitalIdVisibleGet);
        }
        if ((dirtyFlags & 28L) != 0) {
            ViewBindings.setBitmap(this.mFirstImage, bitmap0);
        }
        if ((dirtyFlags & 25L) != 0) {
            ViewBindings.setBitmap(this.mSecondImage, bitmap1);
        }
    }
}
