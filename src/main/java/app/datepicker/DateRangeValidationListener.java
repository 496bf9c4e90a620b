/*
 * Handles the server's answer on a chosen start month. A rejection empties both month fields. An
 * acceptance tells the PreFlexListener that the range is set, and so does a failed request,
 * because validateRemote reports failures as false.
 */
package app.datepicker;

import com.evvato.amxremit.interfaces.LiveValidationListener;

class DateRangeValidationListener implements LiveValidationListener
{
    final DateRangeCallback drc;

    DateRangeValidationListener(DateRangeCallback drc)
    {
        this.drc = drc;
    }

    @Override
    public void isErrorFound(boolean liveValidationFound)
    {
        if (liveValidationFound)
        {
            FormFieldBuilder.getFromMonthField(drc.fmc.ffb).setText("");
            FormFieldBuilder.getToMonthField(drc.fmc.ffb).setText("");
        } else
        {
            FormFieldBuilder.getListener(drc.fmc.ffb).onDateRangeSelected();
        }
    }
}
