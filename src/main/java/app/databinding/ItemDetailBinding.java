/*
 * Base binding that holds only a bindable item model. A subclass stores the model through
 * setItemModel, and getItemModel returns it, or null until it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TimeSlotPickerViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
  @Bindable
  protected TimeSlotPickerViewModel mItemModel;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable TimeSlotPickerViewModel ItemModel);

  @Nullable
  public TimeSlotPickerViewModel getItemModel() {
      return mItemModel;
  }
}
