/*
 * Abstract data binding for a map screen bound to a BranchMapManager. It has an app bar, a map
 * view, a segmented group holding two radio buttons, left and right layouts, a title, a submit
 * button, and an included ToolbarBinding4 exposed as footerInclude. A subclass implements
 * setViewModel and keeps the manager in the field that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.hms.maps.MapView;

import info.hoang8f.android.segmented.SegmentedGroup;

import branchmap.BranchMapManager;

public abstract class MapSegmentBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ToolbarBinding4 footerInclude;
    public final RelativeLayout leftLayout;
    /**
     * The map view is only held here; nothing in this binding forwards lifecycle calls to it.
     */
    public final MapView mapView;

    public final SegmentedGroup segmentGroup;
    public final CustomButton submitButton;
    public final CustomTextView titleText;
    protected BranchMapManager viewModel;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RelativeLayout rightLayout;

    /**
     * radioOne and radioTwo are both RadioButton, and leftLayout and rightLayout are both
     * RelativeLayout. Swapping either pair of arguments in the subclass still compiles but maps
     * the wrong view.
     */
    protected MapSegmentBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                AppBarLayout appBar,
                                RadioButton radioOne,
                                CustomButton submitButton,
                                CustomTextView titleText,
                                RadioButton radioTwo,
                                MapView mapView,
                                RelativeLayout leftLayout,
                                RelativeLayout rightLayout,
                                SegmentedGroup segmentGroup,
                                ToolbarBinding4 footerInclude) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.radioOne = radioOne;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.radioTwo = radioTwo;
        this.mapView = mapView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.segmentGroup = segmentGroup;
        this.footerInclude = footerInclude;
    }

    public abstract void setViewModel(@Nullable BranchMapManager model);

    @Nullable
    public BranchMapManager getViewModel() {
        return viewModel;
    }
}
