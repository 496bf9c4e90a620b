/*
 * buildLayout attaches it to the start month field. It keeps the builder, the date helper, the
 * field and the comparison value, and on each click opens the month picker with the activity,
 * metadata and form layout read from the builder at that moment. Each pick goes to a new
 * DateRangeCallback.
 */
package app.datepicker;

import android.view.View;

import com.evvato.amxremit.model.FieldModel;

// Opens the month range picker when the start month field is clicked.
class FromMonthClickListener implements View.OnClickListener
{
    final FormFieldBuilder ffb;
    final DateFieldHelper dateHelper;
    final FieldModel field;
    final String compValue;

    FromMonthClickListener(FormFieldBuilder ffb, DateFieldHelper dateHelper, FieldModel field, String compValue)
    {
        this.ffb = ffb;
        this.dateHelper = dateHelper;
        this.field = field;
        this.compValue = compValue;
    }

    @Override
    public void onClick(View v)
    {
        dateHelper.showMonthPicker(FormFieldBuilder.getActivity(ffb), field, FormFieldBuilder.getMetaModels(ffb), compValue, ffb, new DateRangeCallback(this), FormFieldBuilder.getFormLayout(ffb));
    }
}
