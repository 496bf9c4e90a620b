/*
 * Binds a civil-ID form of two edit texts, two labels and two buttons to a CivilIdFormViewModel
 * whose ObservableFields are watched through six slots. Each slot change, a new model (0x40) or
 * invalidateAll (0x80) sets a dirty bit. executeBindings takes and clears the bits under the lock,
 * re-reads and re-registers only the fields whose masks match, then pushes the values into the
 * views. Edits flow back through two InverseBindingListeners that write the text into the model's
 * fields, and two reusable click listeners forward button clicks to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.branch.CivilIdFormViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

public class RemitFormBinding10 extends ModelBinding  {
      
      private static final ViewDataBinding.IncludedLayouts sIncludes;
      private static final SparseIntArray sViewsWithIds;

      static {
                sIncludes = null;
        
                sViewsWithIds = null;
          }
       
    private final RelativeLayout rootLayout;
    private final CustomEdittext firstEdit;
    private final CustomTextView firstLabel;
    private final CustomButton firstButton;
    private final CustomEdittext secondEdit;
    private final CustomTextView secondLabel;
    private final CustomButton secondButton;
    /**
     * Both listener fields are created on first need and then reused; setViewModel repoints each
     * at whichever model the latest rebind saw.
     */
    private PrimaryClickListener mPrimaryClickListener;
    private SecondaryClickListener mSecondaryClickListener;
      
            /**
             * Installed on the first edit text only when bit 0x80 is rebound. It reads
             * RemitFormBinding10.this.model at each call, so it follows setModel without being
             * reinstalled. With no model or a null civilId field the text is dropped.
             */
            private InverseBindingListener mFirstTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the first edit text back into this.model.civilId
                String modelCivilIdGet = TextViewBindings.getTextString(firstEdit);
                // this.model != null
                boolean modelJavaLangObjectNull = false;
                // this.model
                CivilIdFormViewModel model = RemitFormBinding10.this.model;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // this.model.civilId != null
                    boolean modelCivilIdJavaLangObjectNull = false;
                    // this.model.civilId
                    ObservableField<java.lang.String> modelCivilId = null;
                    // this.model.civilId
                    modelCivilId = model.getCivilId();

                    modelCivilIdJavaLangObjectNull = (modelCivilId) != (null);
                    if (modelCivilIdJavaLangObjectNull) {




                        modelCivilId.set(modelCivilIdGet);
                    }
                }
            }
        };
            /**
             * Same pattern as mFirstTextWatcher, for the second edit text, whose value goes to
             * getSecondaryField().
             */
            private InverseBindingListener mSecondTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the second edit text back into this.model.secondary
                String modelSecondaryGet = TextViewBindings.getTextString(secondEdit);
                // this.model != null
                boolean modelJavaLangObjectNull = false;
                // this.model
                CivilIdFormViewModel model = RemitFormBinding10.this.model;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // this.model.secondary != null
                    boolean modelSecondaryJavaLangObjectNull = false;
                    // this.model.secondary
                    ObservableField<java.lang.String> modelSecondary = null;
                    // this.model.secondary
                    modelSecondary = model.getSecondaryField();

                    modelSecondaryJavaLangObjectNull = (modelSecondary) != (null);
                    if (modelSecondaryJavaLangObjectNull) {




                        modelSecondary.set(modelSecondaryGet);
                    }
                }
            }
        };
    /**
     * Slot n sets bit 1<<n (0x1 to 0x20), 0x40 marks a new model and 0x80 a full invalidation. The
     * constructor's invalidateAll replaces the -1 start with 0x80.
     */
    private long mDirtyFlags = -1L;
    
      public RemitFormBinding10(DataBindingComponent bindingComponent, View root_) {
                 // Seven views: the root at index 0, then first edit, first label, first button,
                 // second edit, second label and second button at 1 to 6.
                 this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
      }
      private RemitFormBinding10(DataBindingComponent bindingComponent, View root_
 ,Object[] bindings) {
                 // Six observable slots, numbered 0 to 5 as in onFieldChange and the
                 // updateRegistration calls.
                 super(bindingComponent, root_, 6
                        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEdit = (CustomEdittext) bindings[1];
        this.firstEdit.setTag(null);
        this.firstLabel = (CustomTextView) bindings[2];
        this.firstLabel.setTag(null);
        this.firstButton = (CustomButton) bindings[3];
        this.firstButton.setTag(null);
        this.secondEdit = (CustomEdittext) bindings[4];
        this.secondEdit.setTag(null);
        this.secondLabel = (CustomTextView) bindings[5];
        this.secondLabel.setTag(null);
        this.secondButton = (CustomButton) bindings[6];
        this.secondButton.setTag(null);
            setRootTag(root_);
        invalidateAll();
          }
        private boolean onChangeCivilId(ObservableField<java.lang.String> civilId, int fieldId) {
              // Each of these handlers reacts only to BR._all, a whole-field change. A narrower
              // property id returns false and marks nothing.
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
              }
              return false;
            }private boolean onChangeSecondaryField(ObservableField<java.lang.String> secondaryField, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
              }
              return false;
            }private boolean onChangeSecondaryInput(ObservableField<java.lang.Boolean> secondaryInput, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
              }
              return false;
            }private boolean onChangeErrorMessage(ObservableField<java.lang.Boolean> errorMessage, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
              }
              return false;
            }private boolean onChangeCivilIdError(ObservableField<java.lang.Boolean> civilIdError, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
              }
              return false;
            }private boolean onChangeSecondaryError(ObservableField<java.lang.String> secondaryError, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
              }
              return false;
            }
      /**
       * True while any bit is set, from the constructor's 0x80 until the first executeBindings.
       */
      @Override
      public boolean hasPendingBindings() {
              synchronized(this) {
                  if (mDirtyFlags != 0) {
                      return true;
                  }
                  return false;
              }
      }

      @Override
      public void invalidateAll() {
              synchronized(this) {
                    mDirtyFlags = 0x80L;
              }
              requestRebind();
      }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          // Slot n sets bit 1<<n, and executeBindings re-reads slot n's field under mask 0xc0 |
          // 1<<n. Example: slot 0 holds getSubmitEnabled(). A change calls onChangeCivilIdError,
          // which sets 0x1, and 0x1 & 0xc1 != 0 re-reads submitEnabled for the second label.
          switch(localFieldId) {
              case 0 :
                return onChangeCivilIdError((ObservableField<java.lang.Boolean>) object, fieldId);
            
              case 1 :
                return onChangeSecondaryError((ObservableField<java.lang.String>) object, fieldId);
            
              case 2 :
                return onChangeSecondaryInput((ObservableField<java.lang.Boolean>) object, fieldId);
            
              case 3 :
                return onChangeSecondaryField((ObservableField<java.lang.String>) object, fieldId);
            
              case 4 :
                return onChangeErrorMessage((ObservableField<java.lang.Boolean>) object, fieldId);
            
              case 5 :
                return onChangeCivilId((ObservableField<java.lang.String>) object, fieldId);
            
          }
          return false;
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Only variable id 28 is accepted. Other ids return false, and a value that is not a
            // CivilIdFormViewModel fails the cast.
            if (28 == variableId) {
                setModel((CivilIdFormViewModel) variable);
            }
            else {
                variableSet = false;
            }
              return variableSet;
      }

            @Override
            public void setModel(CivilIdFormViewModel Model) {
                  // Stored before the bit is set, so the pass that requestRebind schedules reads
                  // the new model. Bit 0x40 is in every field mask, so that pass re-reads and
                  // re-registers all six fields.
                  this.model = Model;
                  synchronized(this) {
                        mDirtyFlags |= 0x40L;
                  }
                  notifyPropertyChanged(28);
                  super.requestRebind();
            }

      @Override
      protected void executeBindings() {
          // The flags are copied and cleared in one locked step. A change arriving during this
          // pass therefore sets bits for the next pass instead of being lost.
          long dirtyFlags = 0;
          synchronized(this) {
              dirtyFlags = mDirtyFlags;
              mDirtyFlags = 0;
          }
            // Read once into a local so every block in this pass uses the same model, even if
            // setModel runs meanwhile.
            CivilIdFormViewModel model = this.model;
            View.OnClickListener modelOnVerifyClickedAndroidViewViewOnClickListener = null;
            View.OnClickListener modelOnContinueClickedAndroidViewViewOnClickListener = null;
            // These defaults stand when a block is skipped. Views are written only under the same
            // masks, so a skipped default never reaches a view.
            boolean modelSubmitEnabledGet = false;
            java.lang.String modelSecondaryFieldGet = null;
            boolean modelCivilIdErrorInvisbleJavaLangObjectNull = false;
            java.lang.String modelErrorMessageGet = null;
            boolean modelSecondaryInputInvisbleJavaLangObjectNull = false;
            java.lang.String modelCivilIdGet = null;



            // 0xff is the union of every bit. Each inner mask adds one field's own bit to 0xc0
            // (new model or full invalidation).
            if ((dirtyFlags & 0xffL) != 0) {
                  if ((dirtyFlags & 0xc0L) != 0) {
                        // With a null model both listener locals stay null, and the buttons get no
                        // click listener.
                        if (model != null) {
                            // modelPrimaryClickListener
                            if (mPrimaryClickListener == null) {
                                mPrimaryClickListener = new PrimaryClickListener();
                            }
                            modelOnVerifyClickedAndroidViewViewOnClickListener = mPrimaryClickListener.setViewModel(model);
                            // modelSecondaryClickListener
                            if (mSecondaryClickListener == null) {
                                mSecondaryClickListener = new SecondaryClickListener();
                            }
                            modelOnContinueClickedAndroidViewViewOnClickListener = mSecondaryClickListener.setViewModel(model);
                        }
                  }

                  if ((dirtyFlags & 0xc1L) != 0) {
                        // model.submitEnabled
                        ObservableField<java.lang.Boolean> modelSubmitEnabled = null;

                        if (model != null) {
                            modelSubmitEnabled = model.getSubmitEnabled();
                        }


                        // Re-registering on each read moves slot 0 to the current model's field,
                        // so a later change to it arrives as localFieldId 0.
                        updateRegistration(0, modelSubmitEnabled);



                        // safeUnbox turns a missing field or a null value into false, which
                        // setVisibleOrGone then receives for the second label.
                        modelSubmitEnabledGet = ViewDataBinding.safeUnbox(modelSubmitEnabled != null ? modelSubmitEnabled.get() : null);
                  }
                  if ((dirtyFlags & 0xc2L) != 0) {
                        // model.secondary
                        ObservableField<java.lang.String> modelSecondaryField = null;

                        if (model != null) {
                            modelSecondaryField = model.getSecondaryField();
                        }


                        updateRegistration(1, modelSecondaryField);



                        if (modelSecondaryField != null) {
                            // model.secondary.get()
                            modelSecondaryFieldGet = modelSecondaryField.get();
                        }
                  }
                  if ((dirtyFlags & 0xc4L) != 0) {
                        ObservableField<java.lang.Boolean> modelCivilIdErrorInvisble = null;

                        if (model != null) {
                            // Slot 2 watches getCivilIdErrorFlag(). A change calls
                            // onChangeSecondaryInput, which sets 0x4 and brings this block back.
                            modelCivilIdErrorInvisble = model.getCivilIdErrorFlag();
                        }


                        updateRegistration(2, modelCivilIdErrorInvisble);



                        modelCivilIdErrorInvisbleJavaLangObjectNull = ViewDataBinding.safeUnbox(modelCivilIdErrorInvisble != null ? modelCivilIdErrorInvisble.get() : null);
                  }
                  if ((dirtyFlags & 0xc8L) != 0) {
                        // model.errorMessage
                        ObservableField<java.lang.String> modelErrorMessage = null;

                        if (model != null) {
                            modelErrorMessage = model.getErrorMessage();
                        }


                        updateRegistration(3, modelErrorMessage);



                        if (modelErrorMessage != null) {
                            // model.errorMessage.get()
                            modelErrorMessageGet = modelErrorMessage.get();
                        }
                  }
                  if ((dirtyFlags & 0xd0L) != 0) {
                        ObservableField<java.lang.Boolean> modelSecondaryInputInvisble = null;

                        if (model != null) {
                            modelSecondaryInputInvisble = model.getSecondaryErrorFlag();
                        }


                        updateRegistration(4, modelSecondaryInputInvisble);



                        // the button is enabled while the flag is not set
                        modelSecondaryInputInvisbleJavaLangObjectNull = !ViewDataBinding.safeUnbox(modelSecondaryInputInvisble != null ? modelSecondaryInputInvisble.get() : null);
                  }
                  if ((dirtyFlags & 0xe0L) != 0) {
                        // model.civilId
                        ObservableField<java.lang.String> modelCivilId = null;

                        if (model != null) {
                            modelCivilId = model.getCivilId();
                        }


                        updateRegistration(5, modelCivilId);



                        if (modelCivilId != null) {
                            // model.civilId.get()
                            modelCivilIdGet = modelCivilId.get();
                        }
                  }
            }
            // batch finished

                if ((dirtyFlags & 0xe0L) != 0) {
                // Example: civilId changes and slot 5 sets 0x20. Since 0x20 & 0xe0 != 0, this
                // block and the civilId read run, while 0x20 & 0xc1 == 0 skips the submitEnabled
                // read.
                TextViewBindings.setTextIfChanged(this.firstEdit, modelCivilIdGet);
            }
                if ((dirtyFlags & 0x80L) != 0) {
                // Only bit 0x80 (invalidateAll, including the constructor's call) installs the two
                // inverse watchers; bit 0x40 leaves them in place.
                TextViewBindings.setTextWatcher(this.firstEdit, null, null, null, mFirstTextWatcher);
                TextViewBindings.setTextWatcher(this.secondEdit, null, null, null, mSecondTextWatcher);
            }
                // The first label takes its visibility from getCivilIdErrorFlag() and its text
                // from getErrorMessage(). They sit under separate bits, so either can change
                // alone.
                if ((dirtyFlags & 0xc4L) != 0) {
                ViewBindings.setVisibleOrGone(this.firstLabel, modelCivilIdErrorInvisbleJavaLangObjectNull);
            }
                if ((dirtyFlags & 0xc8L) != 0) {
                TextViewBindings.setTextIfChanged(this.firstLabel, modelErrorMessageGet);
            }
                if ((dirtyFlags & 0xc0L) != 0) {
                // Both buttons are set together because both listeners depend only on the model
                // bits 0xc0.
                this.firstButton.setOnClickListener(modelOnVerifyClickedAndroidViewViewOnClickListener);
                this.secondButton.setOnClickListener(modelOnContinueClickedAndroidViewViewOnClickListener);
            }
                if ((dirtyFlags & 0xd0L) != 0) {
                ViewBindings.setViewEnabled(this.firstButton, modelSecondaryInputInvisbleJavaLangObjectNull);
            }
                if ((dirtyFlags & 0xc2L) != 0) {
                TextViewBindings.setTextIfChanged(this.secondEdit, modelSecondaryFieldGet);
            }
                if ((dirtyFlags & 0xc1L) != 0) {
                ViewBindings.setVisibleOrGone(this.secondLabel, modelSubmitEnabledGet);
            }
      }
      // Listener Stub Implementations
        public static class PrimaryClickListener implements View.OnClickListener{
            private CivilIdFormViewModel viewModel;
            /**
             * Returns null for a null model, so a null listener is set on the button. Otherwise it
             * returns this same instance, reused across rebinds.
             */
            public PrimaryClickListener setViewModel(CivilIdFormViewModel viewModel) {
                this.viewModel = viewModel;
                return viewModel == null ? null : this;
            }

            @Override
            public void onClick(View arg0) {
                // Relies on setViewModel having stored a non-null model. This holds whenever the
                // instance reached a button, since setViewModel is only called with a non-null
                // model.
                this.viewModel.onVerifyClicked(arg0);
            }


          }
        public static class SecondaryClickListener implements View.OnClickListener{
            private CivilIdFormViewModel viewModel;
            /**
             * Same contract as PrimaryClickListener, but clicks are forwarded to
             * onContinueClicked.
             */
            public SecondaryClickListener setViewModel(CivilIdFormViewModel viewModel) {
                this.viewModel = viewModel;
                return viewModel == null ? null : this;
            }

            @Override
            public void onClick(View arg0) {
                this.viewModel.onContinueClicked(arg0);
            }


          }
}
