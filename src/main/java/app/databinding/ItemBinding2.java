/*
 * Abstract binding base for a PickerListBuilder: subclasses must implement setItem, and getItem
 * returns mItem as it stands, null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PickerListBuilder;

public abstract class ItemBinding2 extends ViewDataBinding {
  protected PickerListBuilder mItem;

  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(PickerListBuilder item);

  @Nullable
  public PickerListBuilder getItem() {
      return mItem;
  }
}
