/*
 * Declares a layout binding with no view fields and a single CivilIdPreviewScreen variable. The
 * subclass implements setLanguage, while getLanguage returns the protected field, which is null
 * until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.civilid.CivilIdPreviewScreen;

public abstract class LanguageBinding extends ViewDataBinding {

    // variables
    protected CivilIdPreviewScreen language;

    protected LanguageBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setLanguage(@Nullable CivilIdPreviewScreen Language);

    @Nullable
    public CivilIdPreviewScreen getLanguage() {
        return language;
    }
}
