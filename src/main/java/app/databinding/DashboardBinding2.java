/*
 * Binds a dashboard screen's views to a DashboardPresenter: tab buttons with three swipe-refresh
 * containers, three RecyclerViews, two date labels, a filter panel, clickable icons and an
 * included error layout. The presenter exposes fifteen ObservableFields, and executeBindings reads
 * each one, registers it under a local id from 0 to 14 and pushes its value into a view. Later
 * changes reach onFieldChange, which turns them into bits in mDirtyFlags. setModel and
 * invalidateAll set the two high bits instead, which force every field to be read again. Each
 * rebind pass takes and clears the flags before touching views, and three small listener classes
 * forward view clicks to the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.CompoundButtonBindings;
import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.adapter2.OrderHistoryAdapter;
import app.model.ErrorScreenPresenter;
import app.model.ErrorViewModel;
import app.pricing.OnlineApplicationHistoryAdapter;
import app.pricing.TransactionHistoryAdapter;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.DashboardPresenter;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Uses tab and container fields it does not declare (applicationTab, orderTab, tabGroup,
 * applicationContainer, the three refresh layouts) and mModel, all inherited from
 * SegmentedTabsBinding; this class adds the rest of the views and all binding logic.
 */
public class DashboardBinding2 extends SegmentedTabsBinding {
    /**
     * Says which binding slots are filled from included layouts; built in the static block at the
     * end.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that need a slot but carry no binding logic to their index in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    // One bit per observable field (0..14), bit 15 for the model variable, bit 16 for invalidateAll.
    private long mDirtyFlags;
    /**
     * Created lazily on the first bind with a presenter and reused after that; setModel repoints
     * it rather than allocating a new listener on every rebind.
     */
    private DashboardItemClickListener mItemClickListener;
    /**
     * Same lazy reuse; installed on the divider and footer views, whose clicks go to toggleFilter.
     */
    private DashboardBinding2.DashboardActionClickListener mActionClickListener;
    /**
     * Same lazy reuse; installed on the transaction icon, whose clicks go to
     * resetTransactionFilter.
     */
    private DashboardHelpClickListener mHelpClickListener;
    private final RelativeLayout mContainerTop;
    private final RelativeLayout mContainerBottom;
    /**
     * Shows the presenter's from-date text and opens the date picker when clicked.
     */
    private final CustomTextView mTransactionLabel;
    /**
     * Binding of the included error layout in slot 18; it is invalidated, checked for pending work
     * and executed together with this binding.
     */
    private final ItemModelBinding2 mLayoutErrors;
    /**
     * Shows the presenter's to-date text and also opens the date picker when clicked.
     */
    private final CustomTextView mTransactionAmount;
    private final CustomImageView mTransactionIcon;
    private final View mDividerView;
    /**
     * Receives the transaction history adapter.
     */
    private final RecyclerView mRecyclerTop;
    /**
     * Receives the order history adapter; its visibility follows getOrderTabSelected.
     */
    private final RecyclerView mRecyclerMiddle;
    /**
     * Receives the online application history adapter.
     */
    private final RecyclerView mRecyclerBottom;
    /**
     * Shown or gone from getNoDataVisible; clicks go to toggleFilter.
     */
    private final View mFooterView;

    public DashboardBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 20-slot array, using sIncludes
        // for the included layout and sViewsWithIds for id-only views; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes are fixed positions, so each cast must match the view stored at that index.
        // The 15 is the number of local observable ids this binding registers (0 to 14).
        super(bindingComponent, root, 15, (RadioButton)bindings[17], (RelativeLayout)bindings[9], (RadioButton)bindings[16], (RelativeLayout)bindings[14], (SegmentedGroup)bindings[15], (SwipeRefreshLayout)bindings[4], (SwipeRefreshLayout)bindings[6], (SwipeRefreshLayout)bindings[2], (RadioButton)bindings[19]);
        // All bits are set until invalidateAll below narrows them to bit 16, so the binding counts
        // as pending from the moment it exists.
        this.mDirtyFlags = -1L;
        // The tag was only needed to locate the view during mapBindings, so it is cleared once the
        // view has been taken into a field.
        this.applicationTab.setTag((Object)null);
        this.applicationContainer.setTag((Object)null);
        this.mContainerTop = (RelativeLayout)bindings[0];
        this.mContainerTop.setTag((Object)null);
        this.mContainerBottom = (RelativeLayout)bindings[1];
        this.mContainerBottom.setTag((Object)null);
        this.mTransactionLabel = (CustomTextView)bindings[10];
        this.mTransactionLabel.setTag((Object)null);
        this.mLayoutErrors = (ItemModelBinding2)bindings[18];
        // Links the included error binding to this one, so its rebind requests run through this
        // binding's pass.
        this.setContainedBinding(this.mLayoutErrors);
        this.mTransactionAmount = (CustomTextView)bindings[11];
        this.mTransactionAmount.setTag((Object)null);
        this.mTransactionIcon = (CustomImageView)bindings[12];
        this.mTransactionIcon.setTag((Object)null);
        this.mDividerView = (View)bindings[13];
        this.mDividerView.setTag((Object)null);
        this.mRecyclerTop = (RecyclerView)bindings[3];
        this.mRecyclerTop.setTag((Object)null);
        this.mRecyclerMiddle = (RecyclerView)bindings[5];
        this.mRecyclerMiddle.setTag((Object)null);
        this.mRecyclerBottom = (RecyclerView)bindings[7];
        this.mRecyclerBottom.setTag((Object)null);
        this.mFooterView = (View)bindings[8];
        this.mFooterView.setTag((Object)null);
        this.orderTab.setTag((Object)null);
        this.tabGroup.setTag((Object)null);
        this.tabGroup.setTag((Object)null);
        this.applicationRefresh.setTag((Object)null);
        this.orderRefresh.setTag((Object)null);
        this.transactionRefresh.setTag((Object)null);
        // Stores this binding on the root view, so it can be found again from the view.
        this.setRootTag(root);
        // Marks the whole layout dirty and schedules the first pass; the views show no bound
        // values until that pass runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that onFieldChange, setModel and invalidateAll
        // use when they write them.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The included error layout counts too: with no local bits set, pending work there still
        // makes this return true.
        if (this.mLayoutErrors.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough, since every mask in executeBindings
            // includes bit 16 (0x10000), so this single bit forces every block to run.
            this.mDirtyFlags = 65536L;
        }

        // The included layout is invalidated as well, so executeBindingsOn at the end of the next
        // pass re-applies its bindings.
        this.mLayoutErrors.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case
        // maps back to exactly one presenter observable. Returning true tells the base class a
        // rebind is needed; false means the event is ignored.
        switch(localFieldId) {
            case 0:
                return this.onChangeModelMiddleListVisible((ObservableField)observable, fieldId);
            case 1:
                return this.onChangeModelTabsEnabled((ObservableField)observable, fieldId);
            case 2:
                return this.onChangeModelOrderHistoryAdapter((ObservableField)observable, fieldId);
            case 3:
                return this.onChangeModelDefaultTabChecked((ObservableField)observable, fieldId);
            case 4:
                return this.onChangeModelOptionalTabVisible((ObservableField)observable, fieldId);
            case 5:
                return this.onChangeModelFilterAnimation((ObservableField)observable, fieldId);
            case 6:
                return this.onChangeModelTransactionHistoryAdapter((ObservableField)observable, fieldId);
            case 7:
                return this.onChangeModelBottomListVisible((ObservableField)observable, fieldId);
            case 8:
                return this.onChangeModelFooterVisible((ObservableField)observable, fieldId);
            case 9:
                return this.onChangeModelToTime((ObservableField)observable, fieldId);
            case 10:
                return this.onChangeModelFromTime((ObservableField)observable, fieldId);
            case 11:
                return this.onChangeModelTopListVisible((ObservableField)observable, fieldId);
            case 12:
                return this.onChangeModelTabChangeListener((ObservableField)observable, fieldId);
            case 13:
                return this.onChangeModelFilterVisible((ObservableField)observable, fieldId);
            case 14:
                return this.onChangeModelOnlineApplicationHistoryAdapter((ObservableField)observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelMiddleListVisible(ObservableField Field, int fieldId) {
        // ObservableField reports a set value with BR._all, so only that id marks bit 0
        // (getOrderTabSelected); any other property id leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelTabsEnabled(ObservableField Field, int fieldId) {
        // Bit 1, from getTransactionTabVisible; it drives whether tabGroup is enabled.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelOrderHistoryAdapter(ObservableField Field, int fieldId) {
        // Bit 2, from getOrderAdapterData; it swaps the middle list's adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelDefaultTabChecked(ObservableField Field, int fieldId) {
        // Bit 3, from getTransactionTabSelected under id 3; it drives applicationTab's checked
        // state.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelOptionalTabVisible(ObservableField Field, int fieldId) {
        // Bit 4, from getFxOrderVisible; it shows or hides orderTab.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelFilterAnimation(ObservableField Field, int fieldId) {
        // Bit 5, from getSearchField; it shares a block with bit 13, so either one re-applies the
        // filter panel.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelTransactionHistoryAdapter(ObservableField Field, int fieldId) {
        // Bit 6, from getTransactionAdapterData; it swaps the top list's adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelBottomListVisible(ObservableField Field, int fieldId) {
        // Bit 7, from getApplicationTabSelected; it shows or hides orderRefresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelFooterVisible(ObservableField Field, int fieldId) {
        // Bit 8, from getNoDataVisible; it shows or hides the footer view.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelToTime(ObservableField Field, int fieldId) {
        // Bit 9, from getToDate; it updates the to-date label.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelFromTime(ObservableField Field, int fieldId) {
        // Bit 10, from getFromDate; it updates the from-date label.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelTopListVisible(ObservableField Field, int fieldId) {
        // Bit 11, from getTransactionTabSelected again, this time under id 11; it drives
        // transactionRefresh's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelTabChangeListener(ObservableField Field, int fieldId) {
        // Bit 12, from getTabGroupListener; it replaces the listener on tabGroup.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelFilterVisible(ObservableField Field, int fieldId) {
        // Bit 13, from getFilterExpanded; it is paired with bit 5 in the filter block.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelOnlineApplicationHistoryAdapter(ObservableField Field, int fieldId) {
        // Bit 14, from getOnlineApplicationAdapterData; it swaps the bottom list's adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 28, the model, is accepted; it is cast to DashboardPresenter, and any
        // other id returns false so the caller knows nothing was applied.
        if (28 == variableId) {
            this.setModel((DashboardPresenter)value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setModel(DashboardPresenter Model) {
        // mModel is inherited. It is written before the flag is set, so a pass that sees bit 15
        // also reads the new presenter.
        this.mModel = Model;
        synchronized(this) {
            // Bit 15 is part of every mask, so a new presenter makes every block read its
            // observable again and moves each registration from the old presenter's fields to the
            // new one's.
            this.mDirtyFlags |= 32768L;
        }

        // Tells observers of this binding's own model property, using the same id 28, that it
        // changed.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means field changes that arrive
            // while views are updated set new bits and cause another pass, instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once into a local, so the whole pass binds against a single presenter.
        DashboardPresenter Model = this.mModel;
        OnlineApplicationHistoryAdapter onlineApplicationHistoryAdapter = null;
        boolean middleListVisible;
        RadioGroup.OnCheckedChangeListener tabChangeListener;
        boolean filterVisible;
        boolean bottomListVisible;
        boolean footerVisible;
        String toTime;
        boolean tabsEnabled;
        boolean topListVisible;
        TransactionHistoryAdapter transactionHistoryAdapter;
        boolean defaultTabChecked;
        boolean optionalTabVisible;
        DashboardActionClickListener actionClickListener;
        OrderHistoryAdapter orderHistoryAdapter;
        DashboardItemClickListener itemClickListener;
        DashboardHelpClickListener helpClickListener;
        String fromTime;
        ErrorViewModel errorViewModel;
        Animation filterAnimation;
        // 0x1ffff covers bits 0 to 16. When none is set every value keeps the default from the
        // else branch, and no view setter below runs, because each setter checks a mask that is
        // then zero.
        if ((0x1ffffL & dirtyFlags) != 0L) {
            // 0x18000 is bits 15 and 16 only. The listeners and the error view model come straight
            // from the presenter rather than from an observable, so they refresh only on setModel
            // or invalidateAll.
            if ((dirtyFlags & 0x18000L) != 0L) {
                ErrorScreenPresenter errorScreenPresenter;
                if (Model != null) {
                    if (this.mItemClickListener == null) {
                        this.mItemClickListener = new DashboardItemClickListener();
                    }

                    // setModel on a listener returns the listener itself when the presenter is
                    // non-null, so the views keep the same listener instance across rebinds.
                    itemClickListener = this.mItemClickListener.setModel(Model);
                    errorScreenPresenter = Model.getPaginationHelper();
                    if (this.mActionClickListener == null) {
                        this.mActionClickListener = new DashboardBinding2.DashboardActionClickListener();
                    }

                    actionClickListener = this.mActionClickListener.setModel(Model);
                    if (this.mHelpClickListener == null) {
                        this.mHelpClickListener = new DashboardHelpClickListener();
                    }

                    helpClickListener = this.mHelpClickListener.setModel(Model);
                } else {
                    itemClickListener = null;
                    errorScreenPresenter = null;
                    actionClickListener = null;
                    helpClickListener = null;
                }

                // viewModel is read as a plain field of the pagination helper, so later changes to
                // it are not observed by this binding.
                errorViewModel = errorScreenPresenter != null ? errorScreenPresenter.viewModel : null;
            } else {
                itemClickListener = null;
                errorViewModel = null;
                actionClickListener = null;
                helpClickListener = null;
            }

            // Each mask from here on is 0x18000 plus one field's own bit. For example, 0x18001
            // reads getOrderTabSelected again when bit 0 changed, and also whenever the model or
            // the whole layout is refreshed.
            if ((dirtyFlags & 0x18001L) != 0L) {
                ObservableField middleListVisibleObservable = (Model != null)?Model.getOrderTabSelected():null;
                // updateRegistration ties local id 0 to this observable and drops any observable
                // previously held under that id; with a null presenter it only unregisters.
                this.updateRegistration(0, middleListVisibleObservable);
                // safeUnbox turns a null Boolean into false, so a field with no value hides the
                // middle list instead of failing.
                middleListVisible = ViewDataBinding.safeUnbox(middleListVisibleObservable != null ? (Boolean)middleListVisibleObservable.get() : null);
            } else {
                middleListVisible = false;
            }

            if ((dirtyFlags & 0x18002L) != 0L) {
                ObservableField tabsEnabledObservable = (Model != null)?Model.getTransactionTabVisible():null;
                this.updateRegistration(1, tabsEnabledObservable);
                tabsEnabled = ViewDataBinding.safeUnbox(tabsEnabledObservable != null ? (Boolean)tabsEnabledObservable.get() : null);
            } else {
                tabsEnabled = false;
            }

            if ((dirtyFlags & 0x18004L) != 0L) {
                ObservableField orderHistoryAdapterObservable = (Model != null)?Model.getOrderAdapterData():null;
                this.updateRegistration(2, orderHistoryAdapterObservable);
                if (orderHistoryAdapterObservable != null) {
                    orderHistoryAdapter = (OrderHistoryAdapter)orderHistoryAdapterObservable.get();
                } else {
                    orderHistoryAdapter = null;
                }
            } else {
                orderHistoryAdapter = null;
            }

            if ((dirtyFlags & 0x18008L) != 0L) {
                // Both this block and the one under id 11 read getTransactionTabSelected, but each
                // registration sets only its own bit, so each drives just its own view.
                ObservableField defaultTabCheckedObservable = (Model != null)?Model.getTransactionTabSelected():null;
                this.updateRegistration(3, defaultTabCheckedObservable);
                defaultTabChecked = ViewDataBinding.safeUnbox(defaultTabCheckedObservable != null ? (Boolean)defaultTabCheckedObservable.get() : null);
            } else {
                defaultTabChecked = false;
            }

            if ((dirtyFlags & 0x18010L) != 0L) {
                ObservableField optionalTabVisibleObservable = (Model != null)?Model.getFxOrderVisible():null;
                this.updateRegistration(4, optionalTabVisibleObservable);
                optionalTabVisible = ViewDataBinding.safeUnbox(optionalTabVisibleObservable != null ? (Boolean)optionalTabVisibleObservable.get() : null);
            } else {
                optionalTabVisible = false;
            }

            // 0x1a020 joins bits 5 and 13 with the high bits. Example: a change only to
            // getFilterExpanded sets 0x02000, and 0x02000 & 0x1a020 is non-zero, so both the
            // Animation and the visibility flag are read again.
            if ((dirtyFlags & 0x1a020L) != 0L) {
                ObservableField filterAnimationObservable;
                ObservableField filterVisibleObservable;
                if (Model != null) {
                    filterAnimationObservable = Model.getSearchField();
                    filterVisibleObservable = Model.getFilterExpanded();
                } else {
                    filterVisibleObservable = null;
                    filterAnimationObservable = null;
                }

                // Both ids are updated even if only one bit changed, so neither registration goes
                // stale when the presenter is swapped.
                this.updateRegistration(5, filterAnimationObservable);
                this.updateRegistration(13, filterVisibleObservable);
                if (filterAnimationObservable != null) {
                    filterAnimation = (Animation)filterAnimationObservable.get();
                } else {
                    filterAnimation = null;
                }

                filterVisible = ViewDataBinding.safeUnbox(filterVisibleObservable != null ? (Boolean)filterVisibleObservable.get() : null);
            } else {
                filterAnimation = null;
                filterVisible = false;
            }

            if ((dirtyFlags & 0x18040L) != 0L) {
                ObservableField transactionHistoryAdapterObservable = (Model != null)?Model.getTransactionAdapterData():null;
                this.updateRegistration(6, transactionHistoryAdapterObservable);
                if (transactionHistoryAdapterObservable != null) {
                    transactionHistoryAdapter = (TransactionHistoryAdapter)transactionHistoryAdapterObservable.get();
                } else {
                    transactionHistoryAdapter = null;
                }
            } else {
                transactionHistoryAdapter = null;
            }

            if ((dirtyFlags & 0x18080L) != 0L) {
                ObservableField bottomListVisibleObservable = (Model != null)?Model.getApplicationTabSelected():null;
                this.updateRegistration(7, bottomListVisibleObservable);
                bottomListVisible = ViewDataBinding.safeUnbox(bottomListVisibleObservable != null ? (Boolean)bottomListVisibleObservable.get() : null);
            } else {
                bottomListVisible = false;
            }

            if ((dirtyFlags & 0x18100L) != 0L) {
                ObservableField footerVisibleObservable = (Model != null)?Model.getNoDataVisible():null;
                this.updateRegistration(8, footerVisibleObservable);
                footerVisible = ViewDataBinding.safeUnbox(footerVisibleObservable != null ? (Boolean)footerVisibleObservable.get() : null);
            } else {
                footerVisible = false;
            }

            if ((dirtyFlags & 0x18200L) != 0L) {
                ObservableField toTimeObservable = (Model != null)?Model.getToDate():null;
                this.updateRegistration(9, toTimeObservable);
                if (toTimeObservable != null) {
                    toTime = (String)toTimeObservable.get();
                } else {
                    toTime = null;
                }
            } else {
                toTime = null;
            }

            if ((dirtyFlags & 0x18400L) != 0L) {
                ObservableField fromTimeObservable = (Model != null)?Model.getFromDate():null;
                this.updateRegistration(10, fromTimeObservable);
                if (fromTimeObservable != null) {
                    fromTime = (String)fromTimeObservable.get();
                } else {
                    fromTime = null;
                }
            } else {
                fromTime = null;
            }

            if ((dirtyFlags & 0x18800L) != 0L) {
                ObservableField topListVisibleObservable = (Model != null)?Model.getTransactionTabSelected():null;
                this.updateRegistration(11, topListVisibleObservable);
                topListVisible = ViewDataBinding.safeUnbox(topListVisibleObservable != null ? (Boolean)topListVisibleObservable.get() : null);
            } else {
                topListVisible = false;
            }

            if ((dirtyFlags & 0x19000L) != 0L) {
                ObservableField tabChangeListenerObservable = (Model != null)?Model.getTabGroupListener():null;
                this.updateRegistration(12, tabChangeListenerObservable);
                if (tabChangeListenerObservable != null) {
                    tabChangeListener = (RadioGroup.OnCheckedChangeListener)tabChangeListenerObservable.get();
                } else {
                    tabChangeListener = null;
                }
            } else {
                tabChangeListener = null;
            }

            // This block has no else branch because onlineApplicationHistoryAdapter already starts
            // as null at its declaration, so the default is in place when the mask misses.
            if ((dirtyFlags & 0x1c000L) != 0L) {
                ObservableField onlineApplicationHistoryAdapterObservable = (Model != null)?Model.getOnlineApplicationAdapterData():null;
                this.updateRegistration(14, onlineApplicationHistoryAdapterObservable);
                if (onlineApplicationHistoryAdapterObservable != null) {
                    onlineApplicationHistoryAdapter = (OnlineApplicationHistoryAdapter)onlineApplicationHistoryAdapterObservable.get();
                }
            }
        } else {
            // Defaults for a pass with no dirty bits; none of them reaches a view, since every
            // setter below is guarded by a mask.
            onlineApplicationHistoryAdapter = null;
            toTime = null;
            fromTime = null;
            filterAnimation = null;
            itemClickListener = null;
            errorViewModel = null;
            transactionHistoryAdapter = null;
            helpClickListener = null;
            actionClickListener = null;
            orderHistoryAdapter = null;
            tabChangeListener = null;
            filterVisible = false;
            middleListVisible = false;
            defaultTabChecked = false;
            topListVisible = false;
            bottomListVisible = false;
            tabsEnabled = false;
            optionalTabVisible = false;
            footerVisible = false;
        }

        // Each view update uses the same mask as the block that computed its value, so default
        // values from skipped blocks are never written to a view.
        if ((dirtyFlags & 0x18008L) != 0L) {
            CompoundButtonBindings.setCheckedIfChanged(this.applicationTab, defaultTabChecked);
        }

        if ((dirtyFlags & 0x1a020L) != 0L) {
            // Visibility and animation are applied in one call: applicationContainer follows
            // getFilterExpanded, using the Animation from getSearchField.
            ViewBindings.setAnimatedVisibility(this.applicationContainer, filterVisible, filterAnimation);
        }

        // All listeners and the error view model are set together, because they depend only on
        // bits 15 and 16.
        if ((dirtyFlags & 0x18000L) != 0L) {
            this.mTransactionLabel.setOnClickListener(itemClickListener);
            // The included binding applies this value when executeBindingsOn runs at the end of
            // the same pass.
            this.mLayoutErrors.setModel(errorViewModel);
            this.mTransactionAmount.setOnClickListener(itemClickListener);
            this.mTransactionIcon.setOnClickListener(helpClickListener);
            this.mDividerView.setOnClickListener(actionClickListener);
            this.mFooterView.setOnClickListener(actionClickListener);
        }

        if ((dirtyFlags & 0x18400L) != 0L) {
            // The from-date goes to mTransactionLabel and the to-date to mTransactionAmount; both
            // labels open the date picker through the item listener.
            TextViewBindings.setTextIfChanged(this.mTransactionLabel, fromTime);
        }

        if ((dirtyFlags & 0x18200L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mTransactionAmount, toTime);
        }

        if ((dirtyFlags & 0x18040L) != 0L) {
            // Top list gets the transaction adapter, middle list the order adapter, bottom list
            // the online application adapter, each under its own bit.
            RecyclerBindings.setAdapterKeepingState(this.mRecyclerTop, transactionHistoryAdapter);
        }

        if ((dirtyFlags & 0x18001L) != 0L) {
            // One flag drives both the middle list and applicationRefresh, so the two always
            // appear and disappear together.
            ViewBindings.setVisibleOrGone(this.mRecyclerMiddle, middleListVisible);
            ViewBindings.setVisibleOrGone(this.applicationRefresh, middleListVisible);
        }

        if ((dirtyFlags & 0x18004L) != 0L) {
            RecyclerBindings.setAdapterKeepingState(this.mRecyclerMiddle, orderHistoryAdapter);
        }

        if ((dirtyFlags & 0x1c000L) != 0L) {
            RecyclerBindings.setAdapterKeepingState(this.mRecyclerBottom, onlineApplicationHistoryAdapter);
        }

        if ((dirtyFlags & 0x18100L) != 0L) {
            ViewBindings.setVisibleOrGone(this.mFooterView, footerVisible);
        }

        if ((dirtyFlags & 0x18010L) != 0L) {
            ViewBindings.setVisibleOrGone(this.orderTab, optionalTabVisible);
        }

        if ((dirtyFlags & 0x18002L) != 0L) {
            // Enabling tabGroup and setting its listener are independent: bit 1 changes only the
            // enabled state and bit 12 only the listener.
            ViewBindings.setViewEnabled(this.tabGroup, tabsEnabled);
        }

        if ((dirtyFlags & 0x19000L) != 0L) {
            ViewBindings.setCheckedChangeListener(this.tabGroup, tabChangeListener);
        }

        if ((dirtyFlags & 0x18080L) != 0L) {
            ViewBindings.setVisibleOrGone(this.orderRefresh, bottomListVisible);
        }

        if ((dirtyFlags & 0x18800L) != 0L) {
            ViewBindings.setVisibleOrGone(this.transactionRefresh, topListVisible);
        }

        // Runs after the error model was set above, so the included layout shows the new error
        // state in this pass rather than in a later one.
        ViewDataBinding.executeBindingsOn(this.mLayoutErrors);
    }

    static {
        // Twenty slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The layout_errors layout included inside slot 1 (mContainerBottom) is bound into slot
        // 18, which the constructor casts to ItemModelBinding2.
        sIncludes.setIncludes(1, new String[]{"layout_errors"}, new int[]{18}, new int[]{R.layout.layout_errors});
        sViewsWithIds = new SparseIntArray();
        // Slot 19 is the view with id transactionListId; it has no binding logic and reaches the
        // superclass as the last RadioButton argument.
        sViewsWithIds.put(R.id.transactionListId, 19);
    }

    /**
     * Forwards clicks on the divider and footer views to the presenter's toggleFilter.
     */
    public static class DashboardActionClickListener implements View.OnClickListener {
        private DashboardPresenter mModel;

        /**
         * Returns null when given no presenter, so the caller installs no listener; otherwise
         * returns this, ready to pass to setOnClickListener.
         */
        public DashboardBinding2.DashboardActionClickListener setModel(DashboardPresenter Model) {
            this.mModel = Model;
            return Model == null?null:this;
        }

        @Override
        public void onClick(View arg0) {
            mModel.toggleFilter(arg0);
        }
    }

    /**
     * Forwards clicks on the transaction icon to resetTransactionFilter; setModel follows the same
     * null rule as the action listener.
     */
    public static class DashboardHelpClickListener implements View.OnClickListener {
        private DashboardPresenter mModel;

        public DashboardHelpClickListener setModel(DashboardPresenter Model) {
            mModel = Model;
            return Model == null?null:this;
        }

        @Override
        public void onClick(View arg0) {
            mModel.resetTransactionFilter(arg0);
        }
    }

    /**
     * Forwards clicks on both date labels to showDatePicker, passing the clicked view through
     * unchanged; setModel follows the same null rule.
     */
    public static class DashboardItemClickListener implements View.OnClickListener {
        private DashboardPresenter mModel;

        public DashboardItemClickListener setModel(DashboardPresenter Model) {
            mModel = Model;
            return Model == null?null:this;
        }

        @Override
        public void onClick(View arg0) {
            mModel.showDatePicker(arg0);
        }
    }
}
