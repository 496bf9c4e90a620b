/*
 * Abstract binding for a screen that combines an app bar with an included toolbar, a
 * SegmentedGroup, three radio buttons, a RecyclerView, four SwipeRefreshLayouts, a
 * LottieAnimationView, empty and search layouts, three buttons, a floating action menu and two
 * floating action buttons. Subclasses pass all twenty-eight references through the protected
 * constructor and implement setViewModel. getViewModel returns the stored
 * TransactionHistoryPresenter, which stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import app.beneficiary2.TransactionHistoryPresenter;

public abstract class TabbedListBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final FloatingActionButton addButton;

  public final RadioButton listRadio;

  public final RelativeLayout headerLayout;

  public final LinearLayout filterLayout;

  public final CustomButton submitButton;

  public final CustomButton cancelButton;

  public final CustomButton confirmButton;

  public final RelativeLayout contentLayout;

  public final LinearLayout footerLayout;

  public final RecyclerView recyclerView;

  /**
   * This class neither starts nor stops the animation.
   */
  public final LottieAnimationView loadingAnimation;

  public final RelativeLayout emptyLayout;

  public final FloatingActionMenu actionMenu;

  public final RadioButton secondRadio;

  public final FloatingActionButton fabSecondary;

  public final RelativeLayout searchLayout;

  /**
   * No check listener is attached to this group here.
   */
  public final SegmentedGroup segmentedGroup;

  public final SwipeRefreshLayout topRefresh;

  public final SwipeRefreshLayout middleRefresh;

  public final SwipeRefreshLayout bottomRefresh;

  public final SwipeRefreshLayout sideRefresh;

  public final CustomTextView titleText;

  /**
   * This is a nested binding for an included layout, so its views are reached through this object
   * rather than as fields here.
   */
  public final ToolbarBinding4 includedToolbar;

  public final RadioButton thirdRadio;

  public final RelativeLayout footerContainer;

  public final ConstraintLayout rootConstraint;

  public final LinearLayout bottomBar;

  /**
   * Null until a subclass's setViewModel stores a presenter; no method in this class assigns it.
   */
  protected TransactionHistoryPresenter viewModel;

  /**
   * Parameters map to fields strictly by position, and many share a type: five RelativeLayouts,
   * four SwipeRefreshLayouts, three LinearLayouts, three CustomButtons, three RadioButtons and two
   * FloatingActionButtons. A subclass that swaps two same-typed arguments, such as topRefresh and
   * bottomRefresh, still compiles but leaves each field pointing at the other view.
   */
  protected TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton addButton, RadioButton listRadio,
      RelativeLayout headerLayout, LinearLayout filterLayout, CustomButton submitButton,
      CustomButton cancelButton, CustomButton confirmButton, RelativeLayout contentLayout,
      LinearLayout footerLayout, RecyclerView recyclerView, LottieAnimationView loadingAnimation,
      RelativeLayout emptyLayout, FloatingActionMenu actionMenu, RadioButton secondRadio,
      FloatingActionButton fabSecondary, RelativeLayout searchLayout, SegmentedGroup segmentedGroup,
      SwipeRefreshLayout topRefresh, SwipeRefreshLayout middleRefresh,
      SwipeRefreshLayout bottomRefresh, SwipeRefreshLayout sideRefresh, CustomTextView titleText,
      ToolbarBinding4 includedToolbar, RadioButton thirdRadio, RelativeLayout footerContainer,
      ConstraintLayout rootConstraint, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.addButton = addButton;
    this.listRadio = listRadio;
    this.headerLayout = headerLayout;
    this.filterLayout = filterLayout;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.loadingAnimation = loadingAnimation;
    this.emptyLayout = emptyLayout;
    this.actionMenu = actionMenu;
    this.secondRadio = secondRadio;
    this.fabSecondary = fabSecondary;
    this.searchLayout = searchLayout;
    this.segmentedGroup = segmentedGroup;
    this.topRefresh = topRefresh;
    this.middleRefresh = middleRefresh;
    this.bottomRefresh = bottomRefresh;
    this.sideRefresh = sideRefresh;
    this.titleText = titleText;
    this.includedToolbar = includedToolbar;
    this.thirdRadio = thirdRadio;
    this.footerContainer = footerContainer;
    this.rootConstraint = rootConstraint;
    this.bottomBar = bottomBar;
  }

  /**
   * This method is abstract, so each concrete subclass decides how the presenter is stored and
   * what gets rebound when it changes.
   */
  public abstract void setViewModel(TransactionHistoryPresenter viewModel);

  @Nullable
  public TransactionHistoryPresenter getViewModel() {
      return viewModel;
  }
}
