/*
 * Abstract binding base for a TextLinkViewModel: subclasses must implement setItem, and getItem
 * returns the item field as it stands, null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.flex.TextLinkViewModel;

public abstract class ItemToolbarBinding extends ViewDataBinding {
  protected TextLinkViewModel item;

  protected ItemToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(TextLinkViewModel item);

  @Nullable
  public TextLinkViewModel getItem() {
      return item;
  }
}
