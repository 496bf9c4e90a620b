package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.j_2;

import app.binding2.ViewBindings;
import app.binding.TextViewBindings;
import app.bank.branch.ServiceProviderItemViewModel;

import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds a ServiceProviderItemViewModel to a banner. Bits 0 to 4 cover backgroundColor, subtitle,
 * bankName, selfReference and textColor, bit 5 (0x20) the model and bit 6 (0x40) a full refresh.
 */
public class RemitBannerBinding extends ImageOnlyBinding4 {
    private static final ViewDataBinding.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final CustomTextView titleText;

    public RemitBannerBinding(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.O(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemitBannerBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        // The image view at slot 1 is passed to the superclass, which owns the imageView field.
        super(bindingComponent, root, 5
            ,(com.evvato.amxremit.widgets.CustomImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        a0(root);
        L();
    }

    @Override
    public boolean J() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void L() {
        synchronized(this) {
            // 64 is 0x40; every mask in u includes it.
            mDirtyFlags = 64;
        }
        U();
    }

    @Override
    protected boolean P(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return markDirtyBit0((j_2) object, fieldId);
        case 1 :
            return markDirtyBit1((j_2) object, fieldId);
        case 2 :
            return markDirtyBit2((j_2) object, fieldId);
        case 3 :
            return markDirtyBit3((j_2) object, fieldId);
        case 4 :
            return markDirtyBit4((j_2) object, fieldId);
        }
        return false;
    }
    private boolean markDirtyBit0(j_2 viewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit1(j_2 viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit2(j_2 viewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit3(j_2 viewModelSelfReference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit4(j_2 viewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean b0(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((ServiceProviderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ServiceProviderItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        d(28);
        super.U();
    }

    @Override
    protected void u() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        j_2 viewModelBackgroundColor = null;
        ServiceProviderItemViewModel viewModel = this.viewModel;
        com.evvato.amxremit.interfaces.ImageLoadListener viewModelSelfReferenceget = null;
        int viewModelBackgroundColorget = 0;
        java.lang.String viewModelSubtitleget = null;
        int viewModelTextColorget = 0;
        BannerClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        j_2 viewModelTextColor = null;
        j_2 viewModelBankName = null;
        j_2 viewModelSelfReference = null;
        j_2 viewModelSubtitle = null;
        java.lang.String viewModelBankNameget = null;

            if ((dirtyFlags & 0x7fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.backgroundColor;
                    }
                    // 0x61 is backgroundColor bit 0, model or refresh. The field is read outside
                    // this gate but only observed and used here.
                    if ((dirtyFlags & 0x61L) != 0) {
                        d0(0, viewModelBackgroundColor);

                                if (viewModelBackgroundColor != null) {
                                    // read viewModel.backgroundColor.get()
                                    viewModelBackgroundColorget = ViewDataBinding.X((java.lang.Integer) viewModelBackgroundColor.f());
                                }
                    }

                    // 0x6a joins subtitle (0x2) and selfReference (0x8) with the model and refresh
                    // bits, because both feed the single image load.
                    if ((dirtyFlags & 0x6aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.subtitle;
                        }
                        if (viewModel != null) {
                            // read viewModel.selfReference
                            viewModelSelfReference = viewModel.selfReference;
                        }

                        d0(1, viewModelSubtitle);
                        // Field id 3 is selfReference; the ids must stay in step with the switch
                        // in P.
                        d0(3, viewModelSelfReference);

                                if (viewModelSubtitle != null) {
                                    // read viewModel.subtitle.get()
                                    viewModelSubtitleget = (java.lang.String) viewModelSubtitle.f();
                                }
                                if (viewModelSelfReference != null) {
                                    // read viewModel.selfReference.get()
                                    viewModelSelfReferenceget = (com.evvato.amxremit.interfaces.ImageLoadListener) viewModelSelfReference.f();
                                }
                    }

                    if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bankName
                            viewModelBankName = viewModel.bankName;
                        }

                        d0(2, viewModelBankName);

                                if (viewModelBankName != null) {
                                    // read viewModel.bankName.get()
                                    viewModelBankNameget = (java.lang.String) viewModelBankName.f();
                                }
                    }

                    if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                                // read ((view) -> viewModel.onItemClicked(view))
                                viewModelOnItemClickedAndroidViewViewOnClickListener = (((bannerClickListenerViewModelInternalOnItemClicked == null) ? (bannerClickListenerViewModelInternalOnItemClicked = new BannerClickListener()) : bannerClickListenerViewModelInternalOnItemClicked).setModel(viewModel));
                        }
                    }

                    if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textColor
                            viewModelTextColor = viewModel.textColor;
                        }

                        d0(4, viewModelTextColor);

                                if (viewModelTextColor != null) {
                                    // read viewModel.textColor.get()
                                    viewModelTextColorget = ViewDataBinding.X((java.lang.Integer) viewModelTextColor.f());
                                }
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x6aL) != 0) {
                // The image is reloaded when either the subtitle or the listener changes, with
                // both current values passed together.
                ViewBindings.loadImage(this.imageView, viewModelSubtitleget, viewModelSelfReferenceget);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                this.rootLayout.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // With no model, 0 is passed as the background resource.
                ViewBindings.setBackgroundRes(this.rootLayout, viewModelBackgroundColorget);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // The text colour is applied before the text and uses its own 0x70 mask, so it can
                // change without touching the text.
                ViewBindings.setTextColorResource(this.titleText, viewModelTextColorget);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                TextViewBindings.setTextIfChanged(this.titleText, viewModelBankNameget);
            }
    }

    // Listener Stub Implementations

    private BannerClickListener bannerClickListenerViewModelInternalOnItemClicked;
    public static class BannerClickListener implements android.view.View.OnClickListener{
        private ServiceProviderItemViewModel value;
        public BannerClickListener setModel(ServiceProviderItemViewModel value) {
            this.value = value;
            // Returning null when the model is null clears the root's click listener instead of
            // keeping the old model's.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onItemClicked(view);
        }
    }
}
