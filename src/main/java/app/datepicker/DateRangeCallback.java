/*
 * Takes the start and end months chosen in the range picker that FromMonthClickListener opens and
 * writes both into the builder's month fields. It may then ask the server to check the start
 * month, and DateRangeValidationListener handles the answer.
 */
package app.datepicker;

// Fills the month range fields and runs live validation on the selected start month.
class DateRangeCallback implements DateFieldHelper.MonthSelectListener
{
    final FromMonthClickListener fmc;

    DateRangeCallback(FromMonthClickListener fmc)
    {
        this.fmc = fmc;
    }

    @Override
    public void onMonthSelected(String fromMonth, String toMonth)
    {
        FormFieldBuilder.getFromMonthField(fmc.ffb).setText(fromMonth);
        FormFieldBuilder.getToMonthField(fmc.ffb).setText(toMonth);

        // Live validation runs only when clearDependents is on, flex fields are off and the field
        // defines liveValidation. Otherwise the texts are set and no listener is called at all.
        if (FormFieldBuilder.isClearDependents(fmc.ffb) && !FormFieldBuilder.isUseFlexFields(fmc.ffb) && fmc.field.getLiveValidation() != null)
        {
            FormFieldBuilder.validateLive(fmc.ffb, fromMonth, fmc.field.getLiveValidation().getKey(), fmc.field.getLiveValidation().getParams(),
                    new DateRangeValidationListener(this), false);
        }
    }
}
