/*
 * Abstract data binding that holds a QuestionItemViewModel field but declares no setter or getter
 * for it, so only subclasses can set or read that model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.question.QuestionItemViewModel;

public abstract class FieldBinding extends ViewDataBinding {

    protected QuestionItemViewModel viewModel;

    protected FieldBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
