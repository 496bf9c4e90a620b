package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.kyc.dialogs.VideoKycPresenter;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for a toolbar layout holding a switch and a list; the view fields are final and set
 * once.
 */
public abstract class ToolbarSwitchListBinding extends ViewDataBinding {

    protected VideoKycPresenter mModel;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding4 toolbar;

    protected ToolbarSwitchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, SwitchCompat switchCompat, RecyclerView recyclerView, ToolbarBinding4 toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.switchCompat = switchCompat;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * A null presenter is accepted; what it does to the bound views depends on the implementing
     * class.
     */
    public abstract void setModel(@Nullable VideoKycPresenter model);

    @Nullable
    public VideoKycPresenter getModel() {
        return mModel;
    }

}
