/*
 * Base binding for a searchable list screen: an app bar with an included toolbar binding, back and
 * clear buttons, a search box, a recycler view, a progress bar, an empty text, and content and
 * footer layouts. A subclass passes the views once through the constructor. It also implements
 * setViewModel to store the bindable view model, which getViewModel reads back and which is null
 * until set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pricing.VideoTutorialLoader;

import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ListScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final CustomEdittext searchBox;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final CustomTextView emptyText;

  /**
   * Unlike the other fields, this holds a ToolbarBinding4 object rather than a view.
   */
  @NonNull
  public final ToolbarBinding4 toolbarLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @Bindable
  protected VideoTutorialLoader viewModel;

  /**
   * backButton and clearButton are both AppCompatImageView, so the caller must keep this parameter
   * order; swapping them compiles but binds each to the other's view.
   */
  protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView backButton, ProgressBar progressBar,
      RecyclerView recyclerView2, CustomEdittext searchBox, AppCompatImageView clearButton,
      CustomTextView emptyText, ToolbarBinding4 toolbarLayout, RelativeLayout contentLayout,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.recyclerView2 = recyclerView2;
    this.searchBox = searchBox;
    this.clearButton = clearButton;
    this.emptyText = emptyText;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(@Nullable VideoTutorialLoader viewModel);

  @Nullable
  public VideoTutorialLoader getViewModel() {
      return viewModel;
  }
}
