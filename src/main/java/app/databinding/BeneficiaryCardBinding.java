/*
 * Binds a label and a BeneficiaryViewState onto a card row. The label fills nameText. The state's
 * status, saved items and beneficiary model decide the card colour, the error-note text, the
 * beneficiary name and whether removeButton and contentLayout show. Each setter records its input
 * as a bit in dirtyFlags (0x1 label, 0x2 state, 0x4 everything) and asks for a rebind.
 * executeBindings later takes and clears those bits in one synchronized step, so a setter running
 * concurrently is not lost, and writes only the views that depend on them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.beneficiary.BeneficiaryViewState;

import com.evvato.amxremit.R;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import java.util.ArrayList;

public class BeneficiaryCardBinding extends AlreVikItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fills slots 6–10 of the bindings array from layout ids. Slots 0–5 have no entry here;
        // they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_check, 6);
        sViewsWithIds.put(R.id.view_currency, 7);
        sViewsWithIds.put(R.id.edit_text_currency, 8);
        sViewsWithIds.put(R.id.text_view_currency, 9);
        sViewsWithIds.put(R.id.image_error, 10);
    }


    private final CardView cardView;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, which
     * both masks in executeBindings (0x6 and 0x5) include.
     */
    private long dirtyFlags = -1L;

    public BeneficiaryCardBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                  final View root) {
        // 11 is the size of the bindings array, one slot for each index 0–10 cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BeneficiaryCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
        // The 0 tells the base class that this layout observes no fields, which is why
        // onFieldChange has no cases. Each slot is cast to the type the superclass expects, so a
        // layout whose views differ throws ClassCastException here.
        super(bindingComponent, root, 0,
                (CustomButton) bindings[5],
                (CustomEdittext) bindings[8],
                (CustomImageView) bindings[6],
                (CustomImageView) bindings[10],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[1],
                (ConstraintLayout) bindings[7],
                (RelativeLayout) bindings[3]);
        this.removeButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.totalText.setTag(null);
        this.quantityText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Queues a first full bind so every view is written once even with no variables set. With
        // no state, status 0 and null saved items give a green card, hidden removeButton and
        // hidden contentLayout.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any leftover bit, including one set by a setter on another thread, means executeBindings
        // still has work to do.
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
            dirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setLabel((String) obj);
        } else if (3 == variableId) {
            setCartItem((BeneficiaryViewState) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(final String Label) {
        // The field is written before the bit is raised, so the rebind triggered by the bit reads
        // the new value. notifyPropertyChanged(2) then tells listeners on this binding that
        // variable 2 changed.
        this.label = Label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCartItem(final BeneficiaryViewState CartItem) {
        this.cartItem = CartItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the pending bits atomically. A bit set after this point schedules
            // another pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final java.lang.String label1 = this.label;
        final BeneficiaryViewState cartItem = this.cartItem;
        int status;
        boolean refreshImage;
        boolean notFoundboolean;
        java.lang.String benificaryName;
        java.lang.String notFoundandroidStringAlreVikErrorNoteToformat;
        ArrayList cartItems;
        // Only a new cart item or a full invalidation (0x2 or 0x4) recomputes the state-driven
        // values. A label change alone (0x1) skips straight to the nameText write.
        if ((dirtyFlags & 0x6L) != 0) {
            final BeneficiaryModel model;
            if (cartItem != null) {
                status = cartItem.getStatus();
                model = cartItem.getModel();
                cartItems = cartItem.getSavedItems();
            } else {
                status = 0;
                cartItems = null;
                model = null;
            }
            if (status == 1) {
                refreshImage = true;
            } else {
                refreshImage = false;
            }
            if (cartItems == null) {
                notFoundboolean = true;
            } else {
                notFoundboolean = false;
            }
            // Records the chosen branch in the local bit copy. 0x80 (status is not 1) and 0x800
            // (saved items present) are read below to build hasError and listisEmpty.
            if ((dirtyFlags & 0x6L) != 0) {
                if (refreshImage) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (notFoundboolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                }
            }
            if (model != null) {
                benificaryName = model.getBenificaryName();
            } else {
                benificaryName = null;
            }
            final int errorNote;
            // A null saved-items list picks the no-routing note. Any non-null list, empty or not,
            // picks the general repeat-cart note.
            if (notFoundboolean) {
                errorNote = R.string.repeat_cart_error_note_no_routing_available;
            } else {
                errorNote = R.string.repeat_cart_error_note;
            }
            // The string is resolved through the resources of the view that will display it.
            notFoundandroidStringAlreVikErrorNoteToformat = this.totalText.getResources().getString(errorNote);
        } else {
            // These defaults are for a label-only pass and never reach a view, because every write
            // that uses them sits under the 0x6 mask.
            status = 0;
            refreshImage = false;
            notFoundboolean = false;
            benificaryName = null;
            notFoundandroidStringAlreVikErrorNoteToformat = null;
            cartItems = null;
        }
        // status 2 marks an error unless status 1 was already seen
        boolean hasError = (dirtyFlags & 0x80L) != 0 && status == 2;
        // This parses as (flag && cartItems != null) ? isEmpty() : false. Since 0x800 is set only
        // for a non-null list, the result is true exactly for an empty list; the null case is
        // folded in below.
        boolean listisEmpty = (dirtyFlags & 0x800L) != 0 && cartItems != null ? cartItems.isEmpty() : false;
        final int contentVisibility;
        final int removeButtonVisibility;
        final int cardBackgroundColor;
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: status 1 sets refreshImage, 0x80 was never set, so hasError started false
            // and becomes true here. Status 2 made it true above. Status 0 or 3 leaves it false,
            // giving the green card.
            if (refreshImage) {
                hasError = true;
            }
            // After this, listisEmpty is true for a null or an empty saved list, and removeButton
            // is hidden in both cases.
            if (notFoundboolean) {
                listisEmpty = true;
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (hasError) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (listisEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The content layout shows only for an error card.
            contentVisibility = hasError ? View.VISIBLE : View.GONE;
            final int cardColorRes;
            if (hasError) {
                cardColorRes = R.color.error_background;
            } else {
                cardColorRes = R.color.green_card_back;
            }


            // getColorFromResource turns the colour resource id into the colour int that
            // setCardBackgroundColor needs.
            cardBackgroundColor = ViewDataBinding.getColorFromResource(this.cardView, cardColorRes);
            removeButtonVisibility = listisEmpty ? View.GONE : View.VISIBLE;
        } else {
            contentVisibility = 0;
            removeButtonVisibility = 0;
            cardBackgroundColor = 0;
        }
        // All five state-driven views are written together, so a new cart item always refreshes
        // them as one set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.removeButton.setVisibility(removeButtonVisibility);
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
            TextViewBindingAdapter.setText(this.totalText, notFoundandroidStringAlreVikErrorNoteToformat);
            TextViewBindingAdapter.setText(this.quantityText, benificaryName);
            this.contentLayout.setVisibility(contentVisibility);
        }
        // 0x5 covers a label change or a full invalidation. A cart-item change alone leaves
        // nameText untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, label1);
        }


    }

}
