/*
 * Row holder built from a binding's root view. It keeps the binding so the adapter can set the
 * row's item on each bind.
 */
package app.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.  binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
