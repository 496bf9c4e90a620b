/*
 * Binds a BeneficiaryListPresenter to a screen with a search field, a list, loading and content
 * panels, floating buttons and an included toolbar. setViewModel, invalidateAll and a set() on any
 * of the seven presenter observables it watches each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, recomputes only the values whose masks
 * meet them, re-registers the observables it reads, writes the results into the views and finally
 * runs the toolbar include's bindings. Clicks reach the presenter through seven reusable listener
 * objects, and typing in the search field flows back into presenter.searchHint through
 * editTextWatcher.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import beneficiaries.BeneficiaryListAdapter;
import app.beneficiary2.BeneficiaryListPresenter;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;

public class RemitFormBinding6 extends HomeContentBinding {
  /**
   * The view in slot 1 contains the toolbar layout, whose binding is stored in slot 15 of the
   * 23-slot array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found only by id fill slots 16 to 22 and are handed to the superclass without being
   * bound here.
   */
  private static final SparseIntArray sViewsWithIds;

  // views
  private final RelativeLayout mboundView0;

  /**
   * Each mboundViewN is the view in slot N: 3 is the search field, 4 a filter click target, 5 and
   * 7 the panels shown or hidden by presenter.loading, and 8, 9 and 10 further click targets.
   */
  private final CustomEdittext mboundView3;

  private final CustomImageView mboundView4;

  private final RelativeLayout mboundView5;

  private final LinearLayout mboundView7;

  private final LinearLayout mboundView8;

  private final LinearLayout mboundView9;

  private final LinearLayout mboundView10;

  /**
   * Its image follows presenter.helpIcon.
   */
  private final com.google.android.material.floatingactionbutton.FloatingActionButton menuYellow;

  /**
   * Shown or hidden by presenter.showNewBeneHint.
   */
  private final FloatingActionButton addButton;

  // variables
  private BackClickListener backHandler;
  /**
   * The seven handler objects are created on the first pass that has a presenter and rebound on
   * later passes, so views get the same instances back after a presenter change.
   */
  private HelpClickListener helpHandler;
  private AddClickListener addHandler;
  private ImageClickListener imageHandler;
  private MenuClickListener menuHandler;
  private SubmitClickListener submitHandler;
  private ClearClickListener clearHandler;
  /**
   * The presenter-supplied TextWatcher currently attached to the search field, kept so it can be
   * removed when presenter.searchText changes.
   */
  private TextWatcher searchWatcher;
  // writes the edited text back into presenter.searchHint
  private InverseBindingListener editTextWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
          boolean presenterJavaLangObjectNull = false;
          ObservableField presenterSearchHint = null;
          BeneficiaryListPresenter presenter = mPresenter;
          boolean presenterSearchHintJavaLangObjectNull = false;

          presenterJavaLangObjectNull = (presenter) != (null);
          // A null presenter or a null searchHint field drops the edit; nothing is kept for later.
          if (presenterJavaLangObjectNull) {
              presenterSearchHint = presenter.searchHint;

              presenterSearchHintJavaLangObjectNull = (presenterSearchHint) != (null);
              if (presenterSearchHintJavaLangObjectNull) {
                  // This marks bit 0x80, so the next pass writes the same string back with
                  // TextViewBindingAdapter.setText, which leaves the view alone when its text
                  // already matches.
                  presenterSearchHint.set((callbackArg_0));
              }
          }
      }
  };

  /**
   * All bits set at first; the constructor's invalidateAll call narrows this to 0x200.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(1, new String[] {"layout_toolbar"},
        new int[] {15},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainContent, 16);
    sViewsWithIds.put(R.id.filterRL, 17);
    sViewsWithIds.put(R.id.view_add, 18);
    sViewsWithIds.put(R.id.view_padding, 19);
    sViewsWithIds.put(R.id.bottom_header, 20);
    sViewsWithIds.put(R.id.menu_overlay, 21);
    sViewsWithIds.put(R.id.menu_yellow, 22);
  }

  public RemitFormBinding6(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 23-element array by the slots declared above, and the private
    // constructor casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private RemitFormBinding6(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Eight local fields: 0 is the toolbar include, 1 to 7 are the presenter observables
    // registered in executeBindings.
    super(bindingComponent, root, 8
        , (AppBarLayout) bindings[1]
        , (FloatingActionButton) bindings[13]
        , (LinearLayout) bindings[20]
        , (RelativeLayout) bindings[17]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[21]
        , (FloatingActionMenu) bindings[22]
        , (FloatingActionButton) bindings[12]
        , (RecyclerView) bindings[6]
        , (LinearLayout) bindings[2]
        , (ToolbarBinding4) bindings[15]
        , (CardView) bindings[18]
        , (View) bindings[19]
        );
    // Every view this binding writes to has its tag cleared once mapBindings has located it.
    this.appBar.setTag(null);
    this.fabAction.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.addButton = (FloatingActionButton) bindings[11];
    this.addButton.setTag(null);
    this.menuYellow = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14];
    this.menuYellow.setTag(null);
    this.mboundView3 = (CustomEdittext) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (CustomImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (RelativeLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.fabSecondary.setTag(null);
    this.recyclerView.setTag(null);
    this.bodyLayout.setTag(null);
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    // Marks everything dirty so the first pass installs the text listener and binds defaults even
    // when no presenter has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, since 0x200 is in every mask executeBindings tests; the
        // toolbar is invalidated separately on the next line.
        mDirtyFlags = 0x200L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 28 is accepted; any other id changes nothing and returns false.
    if (28 == variableId) {
        setViewModel((BeneficiaryListPresenter) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(BeneficiaryListPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        // 0x100 is in every presenter mask, so a new presenter makes the next pass re-read and
        // re-register all seven fields and rebind every click listener.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration slots in executeBindings, and each handler below
    // turns id n into bit 1 << n, for example 5 into 0x20; only field id 0 marks anything dirty.
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding4) object, fieldId);
      case 1 :
        return onCurrencyChanged((ObservableField) object, fieldId);
      case 2 :
        return onAmountChanged((ObservableField) object, fieldId);
      case 3 :
        return onImageChanged((ObservableField) object, fieldId);
      case 4 :
        return onMenuVisibleChanged((ObservableField) object, fieldId);
      case 5 :
        return onSubmitEnabledChanged((ObservableField) object, fieldId);
      case 6 :
        return onHelpTextChanged((ObservableField) object, fieldId);
      case 7 :
        return onClearVisibleChanged((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarBinding4 Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 1 is presenter.loading; bit 0x2 refreshes the two loading panels.
   */
  private boolean onCurrencyChanged(ObservableField Currency, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 2 is presenter.helpIcon; bit 0x4 refreshes menuYellow's image.
   */
  private boolean onAmountChanged(ObservableField Amount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 3 is presenter.showNewBeneHint; bit 0x8 refreshes addButton's visibility.
   */
  private boolean onImageChanged(ObservableField Image, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 4 is presenter.showList; bit 0x10 refreshes bodyLayout's visibility.
   */
  private boolean onMenuVisibleChanged(ObservableField MenuVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 5 is presenter.beneficiaryAdapter; bit 0x20 re-sets the recycler's adapter.
   */
  private boolean onSubmitEnabledChanged(ObservableField SubmitEnabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 6 is presenter.searchText; bit 0x40 swaps the search field's TextWatcher.
   */
  private boolean onHelpTextChanged(ObservableField HelpText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Local field 7 is presenter.searchHint; bit 0x80 rewrites the search field's text.
   */
  private boolean onClearVisibleChanged(ObservableField ClearVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
      // for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BeneficiaryListPresenter presenter = mPresenter;
    boolean showListValue = false;
    BackClickListener presenterOnCallClicked;
    HelpClickListener presenterOnWhatsappClicked;
    AddClickListener presenterOnHelpClicked;
    ImageClickListener presenterOnFilterClicked;
    MenuClickListener presenterOnAddBeneClicked;
    SubmitClickListener presenterOnManageClicked;
    ClearClickListener presenterOnExchangeClicked;
    String searchHintValue;
    boolean notLoadingValue;
    boolean showNewBeneHintValue;
    TextWatcher searchTextWatcher;
    Drawable helpIconDrawable;
    BeneficiaryListAdapter beneficiaryAdapterValue;
    boolean loadingValue;

    // 0x3fe is every bit except the toolbar's 0x1, so when only the toolbar changed all locals
    // take their defaults, every write block below is skipped and only the include pass runs.
    if ((dirtyFlags & 0x3feL) != 0) {
        if ((dirtyFlags & 0x302L) != 0) {
            ObservableField presenterLoading;
            if (presenter != null) {
                // read presenter.loading
                presenterLoading = presenter.loading;
            } else {
                presenterLoading = null;
            }
            // Registers this binding on the current observable as local field 1, so its later
            // set() calls reach onFieldChange.
            updateRegistration(1, presenterLoading);
            // A null presenter, field or value unboxes to false; then notLoadingValue is true, so
            // panel 5 shows and panel 7 hides.
            loadingValue = ViewDataBinding.safeUnbox(presenterLoading != null ? (Boolean) presenterLoading.get() : null);
            notLoadingValue = ViewDataBinding.safeUnbox(!loadingValue);
        } else {
            loadingValue = false;
            notLoadingValue = false;
        }
        // Listeners are rebuilt only when the presenter or everything changed; with a null
        // presenter all seven stay null and the views lose their click listeners.
        if ((dirtyFlags & 0x300L) != 0 && presenter != null) {
            presenterOnCallClicked = (((backHandler == null) ? (backHandler = new BackClickListener()) : backHandler).bind(presenter));
            presenterOnWhatsappClicked = (((helpHandler == null) ? (helpHandler = new HelpClickListener()) : helpHandler).bind(presenter));
            presenterOnHelpClicked = (((addHandler == null) ? (addHandler = new AddClickListener()) : addHandler).bind(presenter));
            presenterOnFilterClicked = (((imageHandler == null) ? (imageHandler = new ImageClickListener()) : imageHandler).bind(presenter));
            presenterOnAddBeneClicked = (((menuHandler == null) ? (menuHandler = new MenuClickListener()) : menuHandler).bind(presenter));
            presenterOnManageClicked = (((submitHandler == null) ? (submitHandler = new SubmitClickListener()) : submitHandler).bind(presenter));
            presenterOnExchangeClicked = (((clearHandler == null) ? (clearHandler = new ClearClickListener()) : clearHandler).bind(presenter));
        } else {
            presenterOnFilterClicked = null;
            presenterOnAddBeneClicked = null;
            presenterOnManageClicked = null;
            presenterOnExchangeClicked = null;
            presenterOnWhatsappClicked = null;
            presenterOnHelpClicked = null;
            presenterOnCallClicked = null;
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ObservableField presenterHelpIcon;
            if (presenter != null) {
                // read presenter.helpIcon
                presenterHelpIcon = presenter.helpIcon;
            } else {
                presenterHelpIcon = null;
            }
            updateRegistration(2, presenterHelpIcon);
            if (presenterHelpIcon != null) {
                // The field must hold a Drawable or null, since the value is cast directly.
                helpIconDrawable = (Drawable) presenterHelpIcon.get();
            } else {
                helpIconDrawable = null;
            }
        } else {
            helpIconDrawable = null;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ObservableField presenterShowNewBeneHint;
            if (presenter != null) {
                // read presenter.showNewBeneHint
                presenterShowNewBeneHint = presenter.showNewBeneHint;
            } else {
                presenterShowNewBeneHint = null;
            }
            updateRegistration(3, presenterShowNewBeneHint);
            showNewBeneHintValue = ViewDataBinding.safeUnbox(presenterShowNewBeneHint != null ? (Boolean) presenterShowNewBeneHint.get() : null);
        } else {
            showNewBeneHintValue = false;
        }
        // No else branch is needed because showListValue already starts false.
        if ((dirtyFlags & 0x310L) != 0) {
            ObservableField presenterShowList;
            if (presenter != null) {
                // read presenter.showList
                presenterShowList = presenter.showList;
            } else {
                presenterShowList = null;
            }
            updateRegistration(4, presenterShowList);
            showListValue = ViewDataBinding.safeUnbox(presenterShowList != null ? (Boolean) presenterShowList.get() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ObservableField presenterBeneficiaryAdapter;
            if (presenter != null) {
                // read presenter.beneficiaryAdapter
                presenterBeneficiaryAdapter = presenter.beneficiaryAdapter;
            } else {
                presenterBeneficiaryAdapter = null;
            }
            updateRegistration(5, presenterBeneficiaryAdapter);
            if (presenterBeneficiaryAdapter != null) {
                beneficiaryAdapterValue = (BeneficiaryListAdapter) presenterBeneficiaryAdapter.get();
            } else {
                beneficiaryAdapterValue = null;
            }
        } else {
            beneficiaryAdapterValue = null;
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ObservableField presenterSearchText;
            if (presenter != null) {
                // read presenter.searchText
                presenterSearchText = presenter.searchText;
            } else {
                presenterSearchText = null;
            }
            updateRegistration(6, presenterSearchText);
            if (presenterSearchText != null) {
                // This field holds a TextWatcher object rather than text; the watcher itself is
                // attached further down.
                searchTextWatcher = (TextWatcher) presenterSearchText.get();
            } else {
                searchTextWatcher = null;
            }
        } else {
            searchTextWatcher = null;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ObservableField presenterSearchHint;
            if (presenter != null) {
                // read presenter.searchHint
                presenterSearchHint = presenter.searchHint;
            } else {
                presenterSearchHint = null;
            }
            updateRegistration(7, presenterSearchHint);
            if (presenterSearchHint != null) {
                // This String is what the search field displays; edits come back into the same
                // field through editTextWatcher.
                searchHintValue = (String) presenterSearchHint.get();
            } else {
                searchHintValue = null;
            }
        } else {
            searchHintValue = null;
        }
    } else {
        loadingValue = false;
        showNewBeneHintValue = false;
        notLoadingValue = false;
        showListValue = false;
        searchHintValue = null;
        helpIconDrawable = null;
        searchTextWatcher = null;
        presenterOnFilterClicked = null;
        presenterOnAddBeneClicked = null;
        presenterOnManageClicked = null;
        presenterOnExchangeClicked = null;
        presenterOnWhatsappClicked = null;
        presenterOnHelpClicked = null;
        presenterOnCallClicked = null;
        beneficiaryAdapterValue = null;
    }
        // Each write block uses the same mask as the block that computed its values, so defaults
        // from skipped branches never reach a view; if only loading changes (dirty 0x2), only the
        // 0x302 blocks run and every other view is untouched.
        if ((dirtyFlags & 0x300L) != 0) {
                // Click wiring as the listener classes define it: fabAction calls onCallClicked,
                // mboundView10 onAddBeneClicked, addButton onHelpClicked, mboundView4
                // onFilterClicked, mboundView8 onExchangeClicked, mboundView9 onManageClicked, and
                // fabSecondary the method HelpClickListener calls.
                this.fabAction.setOnClickListener(presenterOnCallClicked);
                this.mboundView10.setOnClickListener(presenterOnAddBeneClicked);
                this.addButton.setOnClickListener(presenterOnHelpClicked);
                this.mboundView4.setOnClickListener(presenterOnFilterClicked);
                this.mboundView8.setOnClickListener(presenterOnExchangeClicked);
                this.mboundView9.setOnClickListener(presenterOnManageClicked);
                this.fabSecondary.setOnClickListener(presenterOnWhatsappClicked);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                ViewBindings.setVisibleOrGone(this.addButton, showNewBeneHintValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.menuYellow, helpIconDrawable);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, searchHintValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                // Each time 0x340 fires, the previous watcher is removed before the current one is
                // added, so at most one watcher stays attached to the field.
                if (searchWatcher != null) {
                    this.mboundView3.removeTextChangedListener(searchWatcher);
                }
                searchWatcher = searchTextWatcher;
                if (searchTextWatcher != null) {
                    this.mboundView3.addTextChangedListener(searchTextWatcher);
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Only on full invalidation: the inverse listener reads mPresenter when it fires,
                // so it needs no reinstall when the presenter changes.
                TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, editTextWatcher);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                // The two panels take opposite values: one follows loading and the other its
                // negation.
                ViewBindings.setVisibleOrGone(this.mboundView5, notLoadingValue);
                ViewBindings.setVisibleOrGone(this.mboundView7, loadingValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                // Also called with null when the presenter, field or value is null.
                RecyclerBindings.setAdapterKeepingState(this.recyclerView, beneficiaryAdapterValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // Receives false when the presenter, the showList field or its value is null.
                ViewBindings.setVisibleOrGone(this.bodyLayout, showListValue);
        }
        // Runs last on every pass, so toolbar changes flagged with 0x1 are applied here.
        executeBindingsOn(toolbarInclude);
  }
  /**
   * Every listener class here has this shape: bind stores the presenter and returns itself, or
   * null for a null presenter so no listener is attached; onClick forwards the clicked view to one
   * presenter method.
   */
  public static class BackClickListener implements View.OnClickListener{
    private BeneficiaryListPresenter value;
    public BackClickListener bind(BeneficiaryListPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onCallClicked(arg0);
    }
  }
  /**
   * Attached to fabSecondary.
   */
  public static class HelpClickListener implements View.OnClickListener{
    private BeneficiaryListPresenter value;
    public HelpClickListener bind(BeneficiaryListPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onWhatsappClicked(arg0);
    }
  }
  /**
   * Attached to addButton.
   */
  public static class AddClickListener implements View.OnClickListener{
    private BeneficiaryListPresenter value;
    public AddClickListener bind(BeneficiaryListPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onHelpClicked(arg0);
    }
  }
  /**
   * Attached to mboundView4.
   */
  public static class ImageClickListener implements View.OnClickListener{
    private BeneficiaryListPresenter value;
    public ImageClickListener bind(BeneficiaryListPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onFilterClicked(arg0);
    }
  }
  /**
   * Attached to mboundView10.
   */
  public static class MenuClickListener implements View.OnClickListener{
    private BeneficiaryListPresenter value;
    public MenuClickListener bind(BeneficiaryListPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onAddBeneClicked(arg0);
    }
  }
  /**
   * Attached to mboundView9.
   */
  public static class SubmitClickListener implements View.OnClickListener{
    private BeneficiaryListPresenter value;
    public SubmitClickListener bind(BeneficiaryListPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onManageClicked(arg0);
    }
  }
  /**
   * Attached to mboundView8.
   */
  public static class ClearClickListener implements View.OnClickListener{
    private BeneficiaryListPresenter value;
    public ClearClickListener bind(BeneficiaryListPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onExchangeClicked(arg0);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): Toolbar
//   flag 1 (0x2L): presenter.loading
//   flag 2 (0x4L): presenter.helpIcon
//   flag 3 (0x8L): presenter.showNewBeneHint
//   flag 4 (0x10L): presenter.showList
//   flag 5 (0x20L): presenter.beneficiaryAdapter
//   flag 6 (0x40L): presenter.searchText
//   flag 7 (0x80L): presenter.searchHint
//   flag 8 (0x100L): presenter
//   flag 9 (0x200L): invalidate all
