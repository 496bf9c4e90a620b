/*
 * Binds one swipeable list row: an icon, three text views, a colored left view and two click
 * targets, all read from a view model through five observable slots. Each slot callback sets one
 * bit, from slot 0 with bit 1 up to slot 4 with bit 16. Setting the view model sets bit 32, and
 * invalidateAll sets bit 64. executeBindings snapshots and clears the bits, rereads and
 * re-registers only the fields whose mask matches, then pushes the values to views under the same
 * masks. Two cached listener objects forward clicks: the panel reaches onItemClicked and the left
 * view reaches onDeleteClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ImageBindings;
import app.binding2.ViewBindings;
import app.form.model.PlaceOrderItemViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

public class SwipeMenuItemBinding extends HeaderPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludeIds = null;
    /**
     * Holds views that carry an id but no binding expression, so mapBindings can still place them
     * in the bindings array.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final CustomImageView iconView;
    private final EasySwipeMenuLayout swipeMenuLayout;
    private final CustomTextView titleView;
    private final CustomTextView subtitleView;
    private PrimaryClickListener primaryClickHandler;
    private SecondaryClickListener secondaryClickHandler;
    private long dirtyFlags = -1;

    static {
        // Places the view with id viewContent at index 7 of the bindings array.
        sViewIds.put(R.id.viewContent, 7);
    }

    public SwipeMenuItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // Eight views are mapped: indexes 0 to 6 are the layout's bound views, and index 7 comes
        // from sViewIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, sIncludeIds, sViewIds));
    }
    private SwipeMenuItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base class receives the slot count 5 and the views at indexes 1, 2, 5 and 7; the
        // constructor then uses panel, title and left from it.
        super(dataBindingComponent, root, 5
                , (RelativeLayout)bindings[1]
        , (CustomTextView)bindings[2]
        , (RelativeLayout)bindings[5]
        , (RelativeLayout)bindings[7]
        );
        this.panel.setTag(null);
        this.title.setTag(null);
        this.swipeMenuLayout = (EasySwipeMenuLayout)bindings[0];
        this.swipeMenuLayout.setTag(null);
        this.titleView = (CustomTextView)bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (CustomTextView)bindings[4];
        this.subtitleView.setTag(null);
        this.iconView = (CustomImageView)bindings[6];
        this.iconView.setTag(null);
        this.left.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }



     /**
      * Reached through slot 2; bit 4 selects the mask 100 step that rereads textColor and sets the
      * left view's background.
      */
     private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 4L;
             }

             return true;
         } else {
             return false;
         }
     }

     /**
      * Reached through slot 3; bit 8 selects the mask 104 step that writes quoteText into title.
      */
     private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 8L;
             }

             return true;
         } else {
             return false;
         }
     }

    /**
     * Reached through slot 4; bit 16 selects the mask 112 step that writes amountText into
     * titleView.
     */
    private boolean onChangeIcon(ObservableField<Integer> icon, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 16L;
             }

             return true;
         } else {
             return false;
         }
     }

     /**
      * Reached through slot 1; bit 2 selects the mask 98 step that writes validityText into
      * subtitleView.
      */
     private boolean onChangeSecondaryText(ObservableField<String> secondaryText, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 2L;
             }

             return true;
         } else {
             return false;
         }
     }

    /**
     * Reached through slot 0; bit 1 selects the mask 97 step that applies the icon to iconView.
     */
    private boolean onChangePrimaryText(ObservableField<String> iconText, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 1L;
             }

             return true;
         } else {
             return false;
         }
     }

    @Override
     public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

         synchronized(this) {
             // Bit 64 is part of every mask, so a full refresh rereads every field and rebinds
             // both listeners.
             this.dirtyFlags = 64L;
         }

         requestRebind();
    }


     

     @Override
     protected boolean onFieldChange(int index, Object data, int fieldId) {
         // The index here is the slot number given to updateRegistration in executeBindings, not
         // the order of the fields' names.
         switch(index) {
             case 0:
                 return this.onChangePrimaryText((ObservableField)data, fieldId);
             case 1:
                 return this.onChangeSecondaryText((ObservableField)data, fieldId);
             case 2:
                 return this.onChangeSubtitle((ObservableField)data, fieldId);
             case 3:
                 return this.onChangeTitle((ObservableField)data, fieldId);
             case 4:
                 return this.onChangeIcon((ObservableField)data, fieldId);
             default:
                 return false;
         }
     }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean validResult = true;
        // Only id 28 is handled; other ids return false and change nothing.
        if (28 == variableId) {
            this.setViewModel((PlaceOrderItemViewModel)variable);
        } else {
            validResult = false;
        }

        return validResult;
    }

    
    public void setViewModel(PlaceOrderItemViewModel viewModel) {

        // The reference is stored before bit 32 is set, so the rebind that follows reads the new
        // model.
        this.viewModel = viewModel;

        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        // The snapshot is taken and cleared under the lock, so changes made during the pass remain
        // as bits for the next rebind.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        PrimaryClickListener deleteClick = null;
        SecondaryClickListener itemClick = null;
        String validityTextValue = null;
        PlaceOrderItemViewModel viewmodel = this.viewModel;
        int textColorRes = 0;
        Integer iconValue = null;
        String quoteTextValue = null;
        String amountTextValue = null;


        // For example, a validityText change arrives on slot 1 and sets flags to 2. Only 2 & 98 is
        // nonzero, so just the subtitle view is reread and rewritten, while the icon, color and
        // listeners are skipped.
        if ((dirtyFlags & 127) != 0) {
        
            if ((dirtyFlags & 97) != 0) {



                        // read viewmodel.icon
                        ObservableField iconAttributechange = null;
                        if(viewmodel != null ){
                            iconAttributechange = viewmodel.icon;
                        }


                        // Slot 0 now follows the current view model's icon field. With no view
                        // model, null is passed and the slot observes nothing.
                        updateRegistration(0, iconAttributechange);


                        if(iconAttributechange != null ){

                            iconValue = (Integer) iconAttributechange.get();
                        }
            }
            // Both listeners are rebuilt only for a new view model or a full refresh. Each
            // listener object is created once and repointed through setModel.
            if ((dirtyFlags & 96) != 0) {

                if(viewmodel != null ){
                    primaryClickHandler = this.primaryClickHandler;

                    if(primaryClickHandler == null ){

                        primaryClickHandler = new PrimaryClickListener();
                        this.primaryClickHandler = primaryClickHandler;
                    }


                    deleteClick = primaryClickHandler.setModel(viewmodel);
                    secondaryClickHandler = this.secondaryClickHandler;

                    if(secondaryClickHandler == null ){

                        secondaryClickHandler = new SecondaryClickListener();
                        this.secondaryClickHandler = secondaryClickHandler;
                    }


                    itemClick = secondaryClickHandler.setModel(viewmodel);
                }else{
                    // With no view model both listeners become null, which clears click handling
                    // on the panel and the left view.
                    deleteClick =null;
                    itemClick =null;
                }
            }
            if ((dirtyFlags & 98) != 0) {

                        // read viewmodel.validityText
                        ObservableField validityTextAttributechange = null;
                        if(viewmodel != null ){
                            validityTextAttributechange = viewmodel.validityText;
                        }


                        // Registering slot 1 ties later validityText changes to bit 2 through
                        // onFieldChange case 1.
                        updateRegistration(1, validityTextAttributechange);


                        if(validityTextAttributechange != null ){

                            validityTextValue = (String)validityTextAttributechange.get();
                        }
            }
            if ((dirtyFlags & 100) != 0) {



                        // read viewmodel.textColor
                        ObservableField text_colorAttributechange = null;
                        if(viewmodel != null ){
                            text_colorAttributechange = viewmodel.textColor;
                        }


                        updateRegistration(2, text_colorAttributechange);


                // With no view model or a null value, safeUnbox yields 0, and that 0 is passed as
                // the left view's background resource.
                textColorRes = safeUnbox(text_colorAttributechange != null ? (Integer) text_colorAttributechange.get() : null);
            }
            if ((dirtyFlags & 104) != 0) {

                        // read viewmodel.quoteText
                        ObservableField quote_textAttributechange = null;
                        if(viewmodel != null ){
                            quote_textAttributechange = viewmodel.quoteText;
                        }


                        // Slot 3 routes later quoteText changes to bit 8.
                        updateRegistration(3, quote_textAttributechange);


                        if(quote_textAttributechange != null ){

                            quoteTextValue = (String)quote_textAttributechange.get();
                        }
            }
            if ((dirtyFlags & 112) != 0) {

                        // read viewmodel.amountText
                        ObservableField amount_textAttributechange = null;
                        if(viewmodel != null ){
                            amount_textAttributechange = viewmodel.amountText;
                        }


                        // Slot 4 routes later amountText changes to bit 16.
                        updateRegistration(4, amount_textAttributechange);


                        if(amount_textAttributechange != null ){

                            amountTextValue = (String)amount_textAttributechange.get();
                        }
            }
        }

        // Views are written only after all values are read. Each write uses the same mask as its
        // read, so a skipped read never writes a default value over a view.
        if ((dirtyFlags & 96) != 0) {
            // The panel gets the item listener and the left view gets the delete listener.
            this.panel.setOnClickListener(itemClick);

            this.left.setOnClickListener(deleteClick);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindings.setTextIfChanged(this.title, quoteTextValue);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, amountTextValue);
        }
        if ((dirtyFlags & 98  ) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleView, validityTextValue);
        }
        if ((dirtyFlags & 97) != 0) {
            // iconValue is null here when the view model or its icon field is absent.
            ImageBindings.setImageResourceOrClear(this.iconView, iconValue);
        }
        if ((dirtyFlags & 100) != 0) {
            ViewBindings.setBackgroundRes(this.left, textColorRes);
        }
    }


    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private PlaceOrderItemViewModel model;
        public PrimaryClickListener setModel(PlaceOrderItemViewModel model){
            this.model = model;
            // A null model returns null, so the caller installs no listener rather than one with
            // no model.
            return this.model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onDeleteClicked(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private PlaceOrderItemViewModel model;
        public SecondaryClickListener setModel(PlaceOrderItemViewModel model){
            this.model = model;
            // Uses the same null rule as PrimaryClickListener, so the panel's listener is cleared
            // when there is no model.
            return this.model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onItemClicked(arg0);
        }
    }
}
