/*
 * Base binding with no view fields, only a bindable InterviewQuestionViewModel field. It has no
 * setter or getter here, so only subclasses reach it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.InterviewQuestionViewModel;

public abstract class VideoHolderBinding extends ViewDataBinding {
  @Bindable
  protected InterviewQuestionViewModel viewModel;

  protected VideoHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
