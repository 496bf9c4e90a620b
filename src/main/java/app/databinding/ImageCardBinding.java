/*
 * Binds a card layout to a GovernorateItemViewModel. The governorate name is shown in the text
 * colour on a text view, the root layout gets a background colour and a click handler, and the
 * image is loaded from the subtitle value together with the item's ImageLoadListener. Each of the
 * item's five observable fields has a registration slot and a dirty bit. setItem and field changes
 * set bits and ask for a rebind, and executeBindings takes the bits and updates only the views
 * they affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindings;
import app.bank.branch.GovernorateItemViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ImageCardBinding extends ImageBinding {

    /**
     * There are no includes and no views found by id, so every bound view is located through its
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout rootLayout;
    /**
     * Shows governorateName in the textColor colour.
     */
    private final CustomTextView textView;
    // listeners
    private ImageCardClickListener clickListener;

    // State variables
	private long dirtyFlags = -1;

    /**
     * mapBindings fills 3 slots: 0 is the root layout, 1 the image and 2 the text view.
     */
    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
	
	private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one for each item field read in executeBindings.
        super(bindingComponent, root, 5
			, (CustomImageView) bindings[1]
            );
        this.image.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView = (CustomTextView) bindings[2];
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
    @Override
    public void invalidateAll() {
		synchronized(this) {
				// 0x40 alone is enough, because every guard mask in executeBindings contains it.
				dirtyFlags = 0x40L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// There is no included binding, so only this binding's own flags decide whether work
			// is pending.
			if(dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 28 is the only id accepted and is also the id setItem reports. Any other id returns
            // false.
            if (28 == variableId) {
            setItem((GovernorateItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
	
	public void setItem(GovernorateItemViewModel Item) {
        this.viewModel = Item;
		synchronized(this) {
			// 0x20 marks a replaced item. Every mask includes it, since all displayed values come
			// from the item.
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots: 0 backgroundColor, 1 subtitle, 2 governorateName, 3 selfReference, 4 textColor,
		// matching the updateRegistration calls. Each handler sets bit 1<<slot; for example, slot
		// 4 sets 0x10.
		switch(localFieldId) { 
			case 0 :
				return onChangeItemBackgroundColor((ObservableField<Integer>) object, fieldId);
			case 1 :
				return onChangeItemSubTitle((ObservableField<String>) object, fieldId);
			case 2 :
				return onChangeItemGovernorateName((ObservableField<String>) object, fieldId);
			case 3 :
				return onChangeItemSelfReference((ObservableField<ImageLoadListener>) object, fieldId);
			case 4 :
				return onChangeItemTextColor((ObservableField<Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeItemBackgroundColor(ObservableField<Integer> ObservableBackgroundColor, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
					return true;
			}
		}
		return false;
	}
	private boolean onChangeItemSubTitle(ObservableField<String> ObservableSubTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
					return true;
			}
		}
		return false;
	}
	private boolean onChangeItemGovernorateName(ObservableField<String> ObservableGovernorateName, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
					return true;
			}
		}
		return false;
	}
	private boolean onChangeItemSelfReference(ObservableField<ImageLoadListener> ObservableSelfReference, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					// selfReference shares the image block with subtitle, so a change to either
					// one reloads the image.
					dirtyFlags |= 0x8L;
					return true;
			}
		}
		return false;
	}
	private boolean onChangeItemTextColor(ObservableField<Integer> ObservableTextColor, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					dirtyFlags |= 0x10L;
					return true;
			}
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The bits are copied and cleared under the lock, so changes made during this pass
			// schedule another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
        GovernorateItemViewModel item = this.viewModel;
        String itemGovernorateNameGet;
        ImageCardClickListener itemOnItemClicked;
        int itemTextColorGetJavaLangIntegerUnboxed;
        int itemBackgroundColorGetJavaLangIntegerUnboxed;
        ImageLoadListener itemSelfReferenceGet;
        String itemSubTitleGet;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the background bit 0x1 plus the item bit 0x20 and the invalidation bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<Integer> itemBackgroundColor;
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.backgroundColor;
                } else {
                    itemBackgroundColor = null;
                }
                updateRegistration(0, itemBackgroundColor);
                // read safeUnbox(item.backgroundColor.get())
                itemBackgroundColorGetJavaLangIntegerUnboxed = safeUnbox(itemBackgroundColor != null ? itemBackgroundColor.get() : null);
            } else {
                itemBackgroundColorGetJavaLangIntegerUnboxed = 0;
            }
            if ((dirtyFlags & 0x6aL) != 0) {
                ObservableField<String> itemSubTitle;
                ObservableField<ImageLoadListener> itemSelfReference;
                if (item != null) {
                    // read item.subtitle
                    itemSubTitle = item.subtitle;
                    // read item.selfReference
                    itemSelfReference = item.selfReference;
                } else {
                    itemSubTitle = null;
                    itemSelfReference = null;
                }
                updateRegistration(1, itemSubTitle);
                // Both slots are registered in one block because the image needs both values. A
                // change to either (0x2 or 0x8) re-reads both of them.
                updateRegistration(3, itemSelfReference);
                itemSubTitleGet = itemSubTitle != null ? itemSubTitle.get() : null;
                if (itemSelfReference != null) {
                    itemSelfReferenceGet = itemSelfReference.get();
                } else {
                    itemSelfReferenceGet = null;
                }
            } else {
                itemSubTitleGet = null;
                itemSelfReferenceGet = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> itemGovernorateName;
                if (item != null) {
                    // read item.governorateName
                    itemGovernorateName = item.governorateName;
                } else {
                    itemGovernorateName = null;
                }
                updateRegistration(2, itemGovernorateName);
                if (itemGovernorateName != null) {
                    itemGovernorateNameGet = itemGovernorateName.get();
                } else {
                    itemGovernorateNameGet = null;
                }
            } else {
                itemGovernorateNameGet = null;
            }
            // Without an item no listener is built, and the root's click listener is cleared with
            // null.
            if ((dirtyFlags & 0x60L) != 0 && item != null) {
                // read item::onItemClicked
                ImageCardClickListener listener = clickListener;
                if (listener == null) {
                    listener = new ImageCardClickListener();
                    clickListener = listener;
                }
                // One listener per binding is reused and pointed at the current item.
                itemOnItemClicked = listener.withValue(item);
            } else {
                itemOnItemClicked = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Integer> itemTextColor;
                if (item != null) {
                    // read item.textColor
                    itemTextColor = item.textColor;
                } else {
                    itemTextColor = null;
                }
                updateRegistration(4, itemTextColor);
                // read safeUnbox(item.textColor.get())
                itemTextColorGetJavaLangIntegerUnboxed = safeUnbox(itemTextColor != null ? itemTextColor.get() : null);
            } else {
                itemTextColorGetJavaLangIntegerUnboxed = 0;
            }
        } else {
            itemTextColorGetJavaLangIntegerUnboxed = 0;
            itemSelfReferenceGet = null;
            itemBackgroundColorGetJavaLangIntegerUnboxed = 0;
            itemSubTitleGet = null;
            itemGovernorateNameGet = null;
            itemOnItemClicked = null;
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // loadImage receives the subtitle value and the listener together. With a null item
            // both arguments are null.
            ViewBindings.loadImage(this.image, itemSubTitleGet, itemSelfReferenceGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.rootLayout.setOnClickListener(itemOnItemClicked);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindings.setBackgroundRes(this.rootLayout, itemBackgroundColorGetJavaLangIntegerUnboxed);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The colour goes through setTextColorResource as an int; with no item or value this
            // is 0.
            ViewBindings.setTextColorResource(this.textView, itemTextColorGetJavaLangIntegerUnboxed);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemGovernorateNameGet);
        }
	}
    /**
     * Sends root-layout clicks to the item's onItemClicked. withValue returns null for a null
     * item, so the root then gets no listener.
     */
    public static class ImageCardClickListener implements View.OnClickListener{
        private GovernorateItemViewModel value;
        public ImageCardClickListener withValue(GovernorateItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
             this.value.onItemClicked(arg0);        }
    }
}
