/*
 * Holds an app bar, a title text view, a RelativeLayout around a RecyclerView and a nested
 * ToolbarBinding4 for one layout, plus a DocumentUploadPresenter variable. The protected
 * constructor forwards the root and slot count to ViewDataBinding before storing the views;
 * setRecipients is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.DocumentUploadPresenter;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class RecipientListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final RelativeLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    protected DocumentUploadPresenter recipients;
    /**
     * toolbar is a binding object of its own, so its inner views are reached through it rather
     * than through fields here.
     */
    @NonNull
    public final ToolbarBinding4 toolbar;

    protected RecipientListBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , CustomTextView titleText
            , RelativeLayout listContainer
            , RecyclerView recyclerView
            , ToolbarBinding4 toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setRecipients(@Nullable DocumentUploadPresenter Recipients);

    @Nullable
    public DocumentUploadPresenter getRecipients() {
        return recipients;
    }
}
