/*
 * Sets a CompoundButton's checked state only when it differs, so an unchanged value never calls
 * setChecked.
 */
package app.binding;

import android.widget.CompoundButton;

public abstract class CompoundButtonBindings {
    public static void setCheckedIfChanged(CompoundButton button, boolean checked) {
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }
}
