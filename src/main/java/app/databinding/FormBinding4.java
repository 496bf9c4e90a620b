/*
 * Abstract binding for an input form that exposes a submit button, a clear icon, an input field,
 * an error text and two row layouts, and holds a BranchSearchController as its view model.
 * Subclasses pass the views in through the protected constructor and implement setViewModel, and
 * getViewModel returns the field, which stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

import app.bank.branch.BranchSearchController;

public abstract class FormBinding4 extends ViewDataBinding {
  public final CustomButton submitButton;

  public final ImageView clearIcon;

  public final LinearLayout inputRow;

  public final LinearLayout actionRow;

  public final CustomEdittext inputField;

  public final CustomTextView errorText;

  protected BranchSearchController viewModel;

  /**
   * Views are assigned by position, and inputRow and actionRow share a type, so a subclass that
   * swaps them still compiles but points each field at the other row.
   */
  protected FormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton submitButton, ImageView clearIcon, LinearLayout inputRow,
      LinearLayout actionRow, CustomEdittext inputField, CustomTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.clearIcon = clearIcon;
    this.inputRow = inputRow;
    this.actionRow = actionRow;
    this.inputField = inputField;
    this.errorText = errorText;
  }

  public abstract void setViewModel(BranchSearchController viewModel);

  @Nullable
  public BranchSearchController getViewModel() {
      return viewModel;
  }
}
