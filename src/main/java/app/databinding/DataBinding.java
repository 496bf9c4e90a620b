/*
 * Abstract base for bindings that keep a SelectableItemViewModel in mViewModel for subclasses to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.pricing.SelectableItemViewModel;

public abstract class DataBinding extends ViewDataBinding {
  protected SelectableItemViewModel mViewModel;

  protected DataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
