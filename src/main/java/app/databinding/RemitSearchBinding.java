/*
 * Binds a contact search screen to an InviteFriendsPresenter: an app bar holding an included
 * toolbar binding, a search edit text, a search button and a RecyclerView. Four presenter fields
 * are watched in slots 1 to 4 and the toolbar binding in slot 0. Their changes, setModel (0x20)
 * and invalidateAll (0x40) set dirty bits that executeBindings snapshots, uses to re-read only
 * matching fields, and then applies to the views. The included toolbar shares the cycle, as
 * pending checks, invalidation and execution are passed on to it. Typed text flows back into the
 * presenter through an inverse watcher, and button clicks through a reusable listener.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.invite.InviteFriendsPresenter;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.google.android.material.appbar.AppBarLayout;
import contactlist.ContactListAdapter;

public class RemitSearchBinding extends ListBinding3  {
      
      private static final ViewDataBinding.IncludedLayouts sIncludes;
      private static final SparseIntArray sViewsWithIds;

      static {
                // Seven views in all. The toolbar layout is included under the view at index 1,
                // and its binding is stored at index 5.
                sIncludes = new ViewDataBinding.IncludedLayouts(7);
        
                sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
                sViewsWithIds = new SparseIntArray();
        // searchLL is found by id and stored at index 6, the LinearLayout passed to the
        // superclass.
        sViewsWithIds.put(R.id.searchLL, 6);
          }
       
    private final RelativeLayout rootLayout;
    private final CustomEdittext searchEdit;
    private final CustomButton searchButton;
    /**
     * Created on first need, then repointed at the current model by each rebind carrying 0x20 or
     * 0x40.
     */
    private SearchClickListener mSearchClickListener;
    /**
     * The last presenter watcher added to searchEdit. It is null when none has been added or the
     * presenter gave none.
     */
    private TextWatcher mOldSearchTextWatcher;
      
            /**
             * Two-way path from the search field back into model.searchText; with no model or no
             * field the typed text is dropped.
             */
            private InverseBindingListener mSearchTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edit text back into model.searchText
                String modelQueryGet = TextViewBindings.getTextString(searchEdit);
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                InviteFriendsPresenter model = RemitSearchBinding.this.model;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // model.searchText != null
                    boolean modelQueryJavaLangObjectNull = false;
                    // model.searchText
                    ObservableField<java.lang.String> modelQuery = null;
                    // model.searchText
                    modelQuery = model.searchText;

                    modelQueryJavaLangObjectNull = (modelQuery) != (null);
                    if (modelQueryJavaLangObjectNull) {




                        modelQuery.set(modelQueryGet);
                    }
                }
            }
        };
    /**
     * Bits: 0x1 toolbar, 0x2 contactItems, 0x4 searchQuery, 0x8 searchText, 0x10 searchVisible,
     * 0x20 new model, 0x40 full invalidation. The constructor's invalidateAll replaces the -1
     * start with 0x40.
     */
    private long mDirtyFlags = -1L;
    
      public RemitSearchBinding(DataBindingComponent bindingComponent, View root_) {
                 this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
      }
      private RemitSearchBinding(DataBindingComponent bindingComponent, View root_
 ,Object[] bindings) {
                 // Five observable slots, 0 to 4. The app bar, recycler list and included toolbar
                 // binding come from indices 1, 3 and 5.
                 super(bindingComponent, root_, 5
                       ,(AppBarLayout) bindings[1]
                        ,(RecyclerView) bindings[3]
                        ,(LinearLayout) bindings[6]
                        ,(ToolbarBinding4) bindings[5]
                        );
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (CustomEdittext) bindings[2];
        this.searchEdit.setTag(null);
        this.searchButton = (CustomButton) bindings[4];
        this.searchButton.setTag(null);
        this.recyclerList.setTag(null);
        // Marks the included toolbar binding as contained by this one before invalidateAll below
        // cascades to it.
        setContainedBinding(this.includedLayout);
            setRootTag(root_);
        invalidateAll();
          }
        private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
              // Each handler reacts only to BR._all. Other property ids leave the flags unchanged
              // and return false.
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
              }
              return false;
            }private boolean onChangeViewModelLoading(ObservableField<TextWatcher> viewModelLoading, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
              }
              return false;
            }private boolean onChangeViewModelQuery(ObservableField<ContactListAdapter> viewModelQuery, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
              }
              return false;
            }private boolean onChangeViewModelResults(ObservableField<java.lang.Boolean> viewModelResults, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
              }
              return false;
            }private boolean onChangeViewModelError(ObservableField<java.lang.String> viewModelError, int fieldId) {
              if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
              }
              return false;
            }
      @Override
      public boolean hasPendingBindings() {
              synchronized(this) {
                  if (mDirtyFlags != 0) {
                      return true;
                  }
              }
              // The included toolbar may hold pending work of its own, so it is checked after this
              // binding's flags are found clear.
              if (includedLayout.hasPendingBindings()) {
                  return true;
              }
              return false;
      }

      @Override
      public void invalidateAll() {
              synchronized(this) {
                    mDirtyFlags = 0x40L;
              }
              // Invalidating the toolbar too keeps both bindings in step; executeBindings then
              // runs it through executeBindingsOn.
              includedLayout.invalidateAll();
              requestRebind();
      }

    /**
     * Slot numbers must match the updateRegistration calls in executeBindings: 1 results, 2
     * searchQuery (the watcher), 3 searchText, 4 searchVisible. Slot 0 has no updateRegistration call in
     * this class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          switch(localFieldId) {
              case 0 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            
              case 1 :
                return onChangeViewModelQuery((ObservableField<ContactListAdapter>) object, fieldId);
            
              case 2 :
                return onChangeViewModelLoading((ObservableField<TextWatcher>) object, fieldId);
            
              case 3 :
                return onChangeViewModelError((ObservableField<java.lang.String>) object, fieldId);
            
              case 4 :
                return onChangeViewModelResults((ObservableField<java.lang.Boolean>) object, fieldId);
            
          }
          return false;
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Only variable id 28 is accepted. Other ids return false, and a value that is not an
            // InviteFriendsPresenter fails the cast.
            if (28 == variableId) {
                setModel((InviteFriendsPresenter) variable);
            }
            else {
                variableSet = false;
            }
              return variableSet;
      }

            @Override
            public void setModel(InviteFriendsPresenter Model) {
                  // Stored before the flag and rebind request so the scheduled pass reads this
                  // model. 0x20 is in every field mask, so all four fields are re-read and
                  // re-registered.
                  this.model = Model;
                  synchronized(this) {
                        mDirtyFlags |= 0x20L;
                  }
                  notifyPropertyChanged(28);
                  super.requestRebind();
            }

      @Override
      protected void executeBindings() {
          long dirtyFlags = 0;
          // Copying and clearing under the lock leaves changes that arrive during this pass for
          // the next one.
          synchronized(this) {
              dirtyFlags = mDirtyFlags;
              mDirtyFlags = 0;
          }
            ContactListAdapter modelResultsGet = null;
            java.lang.String modelQueryGet = null;
            TextWatcher modelSearchTextWatcherGet = null;
            View.OnClickListener modelOnSendClickedAndroidViewViewOnClickListener = null;
            boolean modelSearchVisibleJavaLangObjectNullBooleanFalseBooleanModelSearchVisibleGetView = false;
            InviteFriendsPresenter model = this.model;


            // 0x7e covers every bit but 0x1, so a toolbar change alone reads no presenter field.
            // The executeBindingsOn call at the end is reached either way.
            if ((dirtyFlags & 0x7eL) != 0) {
                  if ((dirtyFlags & 0x60L) != 0) {
                        // With no model the listener local stays null, so the search button's
                        // click listener is cleared.
                        if (model != null) {
                            // modelSearchClickListener
                            if (mSearchClickListener == null) {
                                mSearchClickListener = new SearchClickListener();
                            }
                            modelOnSendClickedAndroidViewViewOnClickListener = mSearchClickListener.setViewModel(model);
                        }
                  }

                  if ((dirtyFlags & 0x62L) != 0) {
                        // model.contactItems
                        ObservableField<ContactListAdapter> modelResults = null;

                        if (model != null) {
                            modelResults = model.contactItems;
                        }


                        // Slot 1 is repointed at the current model's contactItems. A later change
                        // arrives as localFieldId 1, which sets 0x2 and brings this block back.
                        updateRegistration(1, modelResults);


                        if (modelResults != null) {
                            // model.contactItems.get()
                            modelResultsGet = modelResults.get();
                        }
                  }
                  if ((dirtyFlags & 0x64L) != 0) {
                        // model.searchQuery
                        ObservableField<TextWatcher> modelSearchTextWatcher = null;

                        if (model != null) {
                            modelSearchTextWatcher = model.searchQuery;
                        }


                        // Example: the presenter replaces searchQuery's watcher and slot 2 sets
                        // 0x4. Since 0x4 & 0x64 != 0, the watcher swap below runs with the new
                        // value.
                        updateRegistration(2, modelSearchTextWatcher);


                        if (modelSearchTextWatcher != null) {
                            // model.searchQuery.get()
                            modelSearchTextWatcherGet = modelSearchTextWatcher.get();
                        }
                  }
                  if ((dirtyFlags & 0x68L) != 0) {
                        // model.searchText
                        ObservableField<java.lang.String> modelQuery = null;

                        if (model != null) {
                            modelQuery = model.searchText;
                        }


                        updateRegistration(3, modelQuery);


                        if (modelQuery != null) {
                            // model.searchText.get()
                            modelQueryGet = modelQuery.get();
                        }
                  }
                  if ((dirtyFlags & 0x70L) != 0) {
                        // model.searchVisible
                        ObservableField<java.lang.Boolean> modelSearchVisible = null;

                        if (model != null) {
                            modelSearchVisible = model.searchVisible;
                        }


                        updateRegistration(4, modelSearchVisible);



                        // safeUnbox gives false for a missing field or a null value.
                        modelSearchVisibleJavaLangObjectNullBooleanFalseBooleanModelSearchVisibleGetView = ViewDataBinding.safeUnbox(modelSearchVisible != null ? modelSearchVisible.get() : null);
                  }
            }
            // batch finished

                if ((dirtyFlags & 0x68L) != 0) {
                // Runs for 0x8 from slot 3 as well as for model changes, so changes to searchText
                // made on the model side reach the field.
                TextViewBindings.setTextIfChanged(this.searchEdit, modelQueryGet);
            }
                if ((dirtyFlags & 0x64L) != 0) {
                // Each rebind of 0x04 removes the watcher added before and adds the current one,
                // if any, so only one watcher is on the field.
                if (mOldSearchTextWatcher != null) {
                    this.searchEdit.removeTextChangedListener(mOldSearchTextWatcher);
                }
                if (modelSearchTextWatcherGet != null) {
                    this.searchEdit.addTextChangedListener(modelSearchTextWatcherGet);
                }
                // Kept even when null, so a later rebind does not try to remove a watcher that is
                // already gone.
                mOldSearchTextWatcher = modelSearchTextWatcherGet;
            }
                if ((dirtyFlags & 0x40L) != 0) {
                // Only a full invalidation installs the inverse watcher. A new model needs none,
                // since the watcher reads RemitSearchBinding.this.model each time it fires.
                TextViewBindings.setTextWatcher(this.searchEdit, null, null, null, mSearchTextWatcher);
            }
                if ((dirtyFlags & 0x70L) != 0) {
                ViewBindings.setVisibleOrGone(this.searchButton, modelSearchVisibleJavaLangObjectNullBooleanFalseBooleanModelSearchVisibleGetView);
            }
                if ((dirtyFlags & 0x60L) != 0) {
                this.searchButton.setOnClickListener(modelOnSendClickedAndroidViewViewOnClickListener);
            }
                if ((dirtyFlags & 0x62L) != 0) {
                // Called with null when the model or its contactItems field is missing.
                RecyclerBindings.setAdapterKeepingState(this.recyclerList, modelResultsGet);
            }
              // Runs on every pass regardless of the flags, keeping the toolbar's own bindings
              // current.
              ViewDataBinding.executeBindingsOn(includedLayout);
      }
      // Listener Stub Implementations
        public static class SearchClickListener implements View.OnClickListener{
            private InviteFriendsPresenter viewModel;
            public SearchClickListener setViewModel(InviteFriendsPresenter viewModel) {
                this.viewModel = viewModel;
                // Returns null for a null model, so the button gets no listener; otherwise it
                // returns this same instance.
                return viewModel == null ? null : this;
            }

            @Override
            public void onClick(View arg0) {
                // viewModel is non-null here, since an instance reaches the button only after
                // setViewModel got a non-null model.
                this.viewModel.onSendClicked(arg0);
            }


          }
}
