/*
 * Holds the typed view references of a list screen: three checkbox sections, search and filter
 * inputs, two RecyclerViews, an included empty-state binding and a footer section, plus the
 * CustomerInfoViewModel for them. Subclasses implement setListModel; getListModel only returns the
 * protected mListModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.zentaro.CustomerInfoViewModel;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CheckBoxListBaseBinding extends ViewDataBinding
{

    public final AppBarLayout appBar;
    public final LinearLayout firstSection;
    public final CheckBox firstCheckBox;
    public final LinearLayout footerSection;
    public final CustomEdittext searchEdit;
    public final CustomEdittext filterEdit;
    protected CustomerInfoViewModel mListModel;
    public final ToolbarBinding4 emptyStateLayout;
    public final LinearLayout secondSection;
    public final CheckBox secondCheckBox;
    public final LinearLayout thirdSection;
    public final CheckBox thirdCheckBox;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    /**
     * The parameter order differs from the field declaration order. Each argument is assigned to
     * the field of the same name, so callers must pass the views in exactly this parameter order.
     * Swapping two views of the same type, such as two CheckBoxes, would still compile but wire
     * the wrong view.
     */
    protected CheckBoxListBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                      AppBarLayout appBar, CheckBox firstCheckBox, CheckBox secondCheckBox,
                                      CheckBox thirdCheckBox, CustomEdittext searchEdit, CustomEdittext filterEdit, LinearLayout firstSection,
                                      LinearLayout secondSection, LinearLayout thirdSection, RecyclerView primaryList, RecyclerView secondaryList,
                                      ToolbarBinding4 emptyStateLayout, LinearLayout footerSection)
    {
        // localFieldCount goes to ViewDataBinding, which uses it to size its array of
        // observed-field listeners.
        super(bindingComponent, view, localFieldCount);

        this.appBar = appBar;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.searchEdit = searchEdit;
        this.filterEdit = filterEdit;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.emptyStateLayout = emptyStateLayout;
        this.footerSection = footerSection;
    }

    public abstract void setListModel(CustomerInfoViewModel mListModel);

    /**
     * Nullable because nothing here assigns mListModel; it stays null until a subclass's
     * setListModel sets it.
     */
    @Nullable
    public CustomerInfoViewModel getListModel() {
        return mListModel;
    }
}
