/*
 * Holds the views of a form layout, including a submit button, nine edit texts, three icons,
 * labels and text views, a text input layout and three boxes, paired with an AddCardPresenter. The
 * constructor assigns each argument to the field with the same name and does nothing else. A
 * subclass implements setViewModel, and getViewModel returns the protected field, which may be
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;

import app.beneficiary2.AddCardPresenter;

public abstract class FormBinding extends ViewDataBinding {
  protected AddCardPresenter viewModel;

  public final CustomButton submitButton;

  /**
   * field1 through field9 are numbered only by parameter position. Which input each one holds
   * depends entirely on the order the subclass passes them in.
   */
  public final CustomEdittext field1;

  public final CustomEdittext field2;

  public final CustomEdittext field3;

  public final CustomEdittext field4;

  public final CustomEdittext field5;

  public final CustomEdittext field6;

  public final CustomEdittext field7;

  public final CustomEdittext field8;

  public final CustomEdittext field9;

  public final AppCompatImageView icon1;

  public final AppCompatImageView icon2;

  public final AppCompatImageView icon3;

  public final ConstraintLayout container;

  public final CustomTextView label1;

  public final CustomTextView label2;

  public final AppCompatTextView text1;

  public final AppCompatTextView text2;

  /**
   * The only CustomTextInputLayout here. This class does not tie it to any of the numbered edit
   * texts.
   */
  public final CustomTextInputLayout inputLayout;

  public final LinearLayout leftBox;

  public final RelativeLayout rightBox;

  public final LinearLayout bottomBox;

  /**
   * There are twenty-two view parameters, many of the same type: nine CustomEdittext, three
   * AppCompatImageView, two CustomTextView, two AppCompatTextView, and two LinearLayout (leftBox,
   * bottomBox). A subclass that reorders them still compiles but binds views to the wrong fields,
   * so any layout change must keep this order in step.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton submitButton, CustomEdittext field1, CustomEdittext field2,
      CustomEdittext field3, CustomEdittext field4, CustomEdittext field5, CustomEdittext field6,
      CustomEdittext field7, CustomEdittext field8, CustomEdittext field9, AppCompatImageView icon1,
      AppCompatImageView icon2, AppCompatImageView icon3, ConstraintLayout container,
      CustomTextView label1, CustomTextView label2, AppCompatTextView text1,
      AppCompatTextView text2, CustomTextInputLayout inputLayout, LinearLayout leftBox,
      RelativeLayout rightBox, LinearLayout bottomBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field6 = field6;
    this.field7 = field7;
    this.field8 = field8;
    this.field9 = field9;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
    this.text1 = text1;
    this.text2 = text2;
    this.inputLayout = inputLayout;
    this.leftBox = leftBox;
    this.rightBox = rightBox;
    this.bottomBox = bottomBox;
  }

  public abstract void setViewModel(AddCardPresenter viewModel);

  /**
   * Returns the field unchanged. The submit button and fields are not consulted.
   */
  @Nullable
  public AddCardPresenter getViewModel() {
      return viewModel;
  }
}
