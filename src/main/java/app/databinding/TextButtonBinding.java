/*
 * Binds a view model to a title whose text and visibility are observed, a subtitle that shows
 * styled text, and a button whose clicks call onButtonClicked. Slots 0 to 2 set bits 1, 2 and 4
 * when their field changes, setViewModel sets bit 8, and invalidateAll sets bit 16.
 * executeBindings snapshots and clears the bits and rereads and re-registers each field whose mask
 * matches. It rebuilds the cached click handler for bit 8 or 16, then writes the values to the
 * views.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.flex.HtmlTextViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class TextButtonBinding extends SimpleViewModelBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludeIds = null;
    private static final SparseIntArray sViewIds = null;
    private final RelativeLayout rootLayout;
    private final com.evvato.amxremit.widgets.CustomTextView titleView;
    private ClickHandler clickHandler;
    private final com.evvato.amxremit.widgets.CustomTextView subtitleView;
    private final com.evvato.amxremit.widgets.CustomButton actionButton;
    private long dirtyFlags = -1;

    public TextButtonBinding(DataBindingComponent dataBindingComponent, View root) {
        // Four views are mapped: the root layout at index 0, the title at 1, the subtitle at 2 and
        // the button at 3.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludeIds, sViewIds));
    }
    private TextButtonBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching registrations 0 to 2 in executeBindings.
        super(dataBindingComponent, root, 3);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.evvato.amxremit.widgets.CustomTextView)bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (com.evvato.amxremit.widgets.CustomTextView)bindings[2];
        this.subtitleView.setTag(null);
        this.actionButton = (com.evvato.amxremit.widgets.CustomButton)bindings[3];
        this.actionButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }



     /**
      * Reached through slot 1, which executeBindings attaches to the visible field; bit 2 drives
      * the title visibility step.
      */
     private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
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
     * Reached through slot 2, the htmlText field; bit 4 drives the subtitle's styled text.
     */
    private boolean onChangeSpanned(ObservableField<Spanned> spanned, int fieldId) {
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
     * Reached through slot 0, the hintText field; bit 1 drives the title text.
     */
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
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
            // Bit 16 appears in every mask below, so a full refresh reapplies text, visibility,
            // styled text and the listener.
            dirtyFlags = 16L;
        }
        requestRebind();
    }


     @Override
     protected boolean onFieldChange(int index, Object data, int fieldId) {
         switch(index) {
             case 0:
                 return this.onChangeTitle((ObservableField)data, fieldId);
             case 1:
                 return this.onChangeSubtitle((ObservableField)data, fieldId);
             case 2:
                 return this.onChangeSpanned((ObservableField)data, fieldId);
             default:
                 return false;
         }
     }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean validResult = true;

        // Ids other than 28 return false and leave the binding unchanged.
        if (28 == variableId) {
            this.setViewModel((HtmlTextViewModel) variable);
        } else {
            validResult = false;
        }

        return validResult;
    }

    @Override
    public void setViewModel(HtmlTextViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock so that changes made during the pass
        // set new bits for another rebind.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean textViewModelVisibilityI = false;

        HtmlTextViewModel textViewModel = this.viewModel;

        String textViewModelText = null;
        Spanned textViewModelSpanned = null;
        // One local is reused for all three fields. Each block reassigns it before use when a view
        // model exists; otherwise it stays null.
        ObservableField textAttributechange  = null;


        // Mask 31 covers every bit. Each inner mask joins one slot bit with 8 and 16: 25 = 16 + 8
        // + 1, 26 = 16 + 8 + 2 and 28 = 16 + 8 + 4.
        if ((dirtyFlags & 31 ) != 0) {

            if ((dirtyFlags & 25) != 0) {

                if(textViewModel != null ){
                    textAttributechange = textViewModel.hintText;
                }


                // Slot 0 observes hintText, so its later changes come back as bit 1.
                this.updateRegistration(0, textAttributechange);


                if(textAttributechange != null ){

                    textViewModelText = (String)textAttributechange.get();
                }
            }

            if ((dirtyFlags & 26) != 0) {


                if(textViewModel != null ){
                    textAttributechange = textViewModel.visible;
                }


                this.updateRegistration(1, textAttributechange);


                // A missing view model or a null value becomes false through safeUnbox, so the
                // title is passed false for visibility.
                textViewModelVisibilityI = ViewDataBinding.safeUnbox(textAttributechange != null ? (Boolean) textAttributechange.get() : null);
            }

            if ((dirtyFlags & 28) != 0) {

                if(textViewModel != null ){
                    textAttributechange = textViewModel.htmlText;
                }


                updateRegistration(2, textAttributechange);


                if(textAttributechange != null ){

                    // The value is cast to Spanned, so the htmlText field must hold Spanned
                    // content or null.
                    textViewModelSpanned = (Spanned)textAttributechange.get();
                }
            }

            ClickHandler actionClick = null;
            // Mask 24 has no slot bits, so only a new view model or a full refresh touches the
            // listener.
            if ((dirtyFlags & 24) != 0) {

                if(textViewModel != null ){
                    clickHandler = this.clickHandler;

                    if(clickHandler == null ){

                        clickHandler = new ClickHandler();
                        this.clickHandler = clickHandler;
                    }


                    actionClick = clickHandler.setModel(textViewModel);
                }else{
                    actionClick =null;
                }
            }

            if ((dirtyFlags & 24) != 0) {

                this.actionButton.setOnClickListener(actionClick);
            }

            // 0x19 is 25, the same mask that read the title text above.
            if ((dirtyFlags & 0x19) != 0) {

                TextViewBindings.setTextIfChanged(this.titleView, textViewModelText);
            }
        }

        // For example, the visible field changes, onFieldChange gets index 1 and sets bit 2. 2 &
        // 0x1a is nonzero, so visibility is reapplied, while 2 & 0x19 and 2 & 0x1c are zero, so
        // the title and subtitle text are left untouched.
        if ((0x1aL & dirtyFlags) != 0) {
            ViewBindings.setVisibleOrGone(this.titleView, textViewModelVisibilityI);
        }

        if ((0x1cL & dirtyFlags) != 0) {
            ViewBindings.setSpannedText(this.subtitleView, textViewModelSpanned);
        }
    }

    public static class ClickHandler implements android.view.View.OnClickListener{
        private HtmlTextViewModel model;
        public ClickHandler setModel(HtmlTextViewModel model){
            this.model = model;
            // A null model returns null, so the button's listener is cleared instead of calling
            // onButtonClicked on nothing.
            return this.model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onButtonClicked(arg0);
        }
    }
}
