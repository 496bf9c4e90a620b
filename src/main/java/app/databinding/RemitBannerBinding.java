/*
 * Binds a ServiceProviderItemViewModel to a banner row made of a root RelativeLayout, an image
 * view held by the superclass and a title text view. Changes arrive as bits in mDirtyFlags.
 * onFieldChange sends each observed ObservableField, by slot 0 to 4, to a markDirtyBit method that
 * sets one bit. setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and
 * clears those bits under the lock, rereads and re-registers only the fields whose masks match,
 * and writes the values to the views only after all reads are done.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.binding2.ViewBindings;
import app.binding.TextViewBindings;
import app.bank.branch.ServiceProviderItemViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * viewModel and imageView are inherited from ImageOnlyBinding4; this class adds the dirty flags,
 * the root layout and the title view.
 */
public class RemitBannerBinding extends ImageOnlyBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0 to 4 are the observable fields in slot order, 0x20 is a new model and 0x40 is a full
     * refresh. The starting value -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final CustomTextView titleText;

    public RemitBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 3 views: index 0 is the root layout, 1 the image and 2 the title,
        // which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemitBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, localFieldId 0 to 4, that updateRegistration and
        // onFieldChange use. bindings[1] goes up as imageView.
        super(bindingComponent, root, 5
            ,(com.evvato.amxremit.widgets.CustomImageView) bindings[1]
            );
        // Each view's tag is cleared once mapBindings has used it to place the view in the array.
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        // setRootTag ties this binding to the root before invalidateAll asks for the first rebind,
        // which then fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist, so any nonzero bit here, including the starting -1, means
        // executeBindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is 0x40; every mask in executeBindings includes it.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 backgroundColor, 1 subtitle, 2
        // bankName, 3 selfReference, 4 textColor. Any other slot returns false and asks for no
        // rebind.
        switch (localFieldId) {
        case 0 :
            return markDirtyBit0((ObservableField) object, fieldId);
        case 1 :
            return markDirtyBit1((ObservableField) object, fieldId);
        case 2 :
            return markDirtyBit2((ObservableField) object, fieldId);
        case 3 :
            return markDirtyBit3((ObservableField) object, fieldId);
        case 4 :
            return markDirtyBit4((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets bit 0x1. Any other field id returns false. The four
     * methods below follow the same rule for 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean markDirtyBit0(ObservableField viewModelBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit1(ObservableField viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit2(ObservableField viewModelBankName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit3(ObservableField viewModelSelfReference, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit4(ObservableField viewModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is taken, cast to ServiceProviderItemViewModel. Any other id returns
        // false and leaves the binding as it was.
        if (28 == variableId) {
            setViewModel((ServiceProviderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 0x20, so the rebind reads the new one. Every mask in
     * executeBindings includes 0x20, so all fields and the listener are reread. A null model is
     * accepted, and the fields then read as null or 0.
     */
    public void setViewModel(ServiceProviderItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField viewModelBackgroundColor = null;
        ServiceProviderItemViewModel viewModel = this.viewModel;
        com.evvato.amxremit.interfaces.ImageLoadListener viewModelSelfReferenceget = null;
        int viewModelBackgroundColorget = 0;
        java.lang.String viewModelSubtitleget = null;
        int viewModelTextColorget = 0;
        BannerClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        ObservableField viewModelTextColor = null;
        ObservableField viewModelBankName = null;
        ObservableField viewModelSelfReference = null;
        ObservableField viewModelSubtitle = null;
        java.lang.String viewModelBankNameget = null;

            // 0x7f covers all seven bits, and every mask below is a subset of it, so a zero here
            // skips both reads and writes.
            if ((dirtyFlags & 0x7fL) != 0) {

                    // backgroundColor is fetched whenever any bit is set, but it is registered and
                    // unwrapped only under mask 0x61.
                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.backgroundColor;
                    }
                    // 0x61 is bit 0 (backgroundColor) plus 0x20 and 0x40. Registering a null
                    // field, as with a null model, drops the old listener for slot 0.
                    if ((dirtyFlags & 0x61L) != 0) {
                        updateRegistration(0, viewModelBackgroundColor);

                                // safeUnbox turns a null Integer into 0, so a missing color passes
                                // 0 to setBackgroundRes.
                                if (viewModelBackgroundColor != null) {
                                    // read viewModel.backgroundColor.get()
                                    viewModelBackgroundColorget = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelBackgroundColor.get());
                                }
                    }

                    // subtitle (bit 1) and selfReference (bit 3) share mask 0x6a because both feed
                    // the one loadImage call. For example, a subtitle change sets 0x2: 0x2 & 0x61
                    // is 0, so the background is skipped, and 0x2 & 0x6a is 2, so both fields are
                    // reread and the image reloads.
                    if ((dirtyFlags & 0x6aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.subtitle;
                        }
                        if (viewModel != null) {
                            // read viewModel.selfReference
                            viewModelSelfReference = viewModel.selfReference;
                        }

                        updateRegistration(1, viewModelSubtitle);
                        // Field id 3 is selfReference; the ids must stay in step with the switch
                        // in onFieldChange.
                        updateRegistration(3, viewModelSelfReference);

                                if (viewModelSubtitle != null) {
                                    // read viewModel.subtitle.get()
                                    viewModelSubtitleget = (java.lang.String) viewModelSubtitle.get();
                                }
                                if (viewModelSelfReference != null) {
                                    // read viewModel.selfReference.get()
                                    viewModelSelfReferenceget = (com.evvato.amxremit.interfaces.ImageLoadListener) viewModelSelfReference.get();
                                }
                    }

                    // 0x64 is bit 2 (bankName) plus the new-model and refresh bits. The title text
                    // is rewritten only under this mask.
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bankName
                            viewModelBankName = viewModel.bankName;
                        }

                        updateRegistration(2, viewModelBankName);

                                if (viewModelBankName != null) {
                                    // read viewModel.bankName.get()
                                    viewModelBankNameget = (java.lang.String) viewModelBankName.get();
                                }
                    }

                    // The click listener depends only on the model, so only 0x20 or 0x40 rebuilds
                    // it. One BannerClickListener is created lazily and reused, with setModel
                    // swapping its model.
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                                // read ((view) -> viewModel.onItemClicked(view))
                                viewModelOnItemClickedAndroidViewViewOnClickListener = (((bannerClickListenerViewModelInternalOnItemClicked == null) ? (bannerClickListenerViewModelInternalOnItemClicked = new BannerClickListener()) : bannerClickListenerViewModelInternalOnItemClicked).setModel(viewModel));
                        }
                    }

                    // 0x70 is bit 4 (textColor) plus 0x20 and 0x40. safeUnbox turns a null color
                    // into 0.
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textColor
                            viewModelTextColor = viewModel.textColor;
                        }

                        updateRegistration(4, viewModelTextColor);

                                if (viewModelTextColor != null) {
                                    // read viewModel.textColor.get()
                                    viewModelTextColorget = ViewDataBinding.safeUnbox((java.lang.Integer) viewModelTextColor.get());
                                }
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x6aL) != 0) {
                // The image view receives subtitle and the selfReference listener together, so a
                // change to either one reloads with both.
                ViewBindings.loadImage(this.imageView, viewModelSubtitleget, viewModelSelfReferenceget);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // With a null model the listener stays null, which clears any click handler on the
                // root.
                this.rootLayout.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                ViewBindings.setBackgroundRes(this.rootLayout, viewModelBackgroundColorget);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ViewBindings.setTextColorResource(this.titleText, viewModelTextColorget);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // The title's color above and its text here use separate masks, so a color change
                // alone does not rewrite the text.
                TextViewBindings.setTextIfChanged(this.titleText, viewModelBankNameget);
            }
    }

    // Listener Stub Implementations

    private BannerClickListener bannerClickListenerViewModelInternalOnItemClicked;
    /**
     * Forwards clicks to the stored model's onItemClicked. setModel returns null for a null model,
     * so no listener is set. onClick expects setModel to have been given a model.
     */
    public static class BannerClickListener implements android.view.View.OnClickListener{
        private ServiceProviderItemViewModel value;
        public BannerClickListener setModel(ServiceProviderItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onItemClicked(view);
        }
    }
}
