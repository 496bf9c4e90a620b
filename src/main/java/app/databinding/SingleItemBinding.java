/*
 * Declares an ItemViewModel field but no views, setter or getter, so only subclasses can set or
 * read the item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.question.ItemViewModel;

public abstract class SingleItemBinding extends ViewDataBinding {
    protected ItemViewModel item;

    protected SingleItemBinding(Object _bindingComponent, View _root,
                                int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
