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
    public void onMonthSelected(String fromMonth1, String toMonth1)
    {
        FormFieldBuilder.getFromMonthField(fmc.ffb).setText(fromMonth1);
        FormFieldBuilder.getToMonthField(fmc.ffb).setText(toMonth1);

        if (FormFieldBuilder.isClearDependents(fmc.ffb) && !FormFieldBuilder.isUseFlexFields(fmc.ffb) && fmc.field4.getLiveValidation() != null)
        {
            FormFieldBuilder.validateLive(fmc.ffb, fromMonth1, fmc.field4.getLiveValidation().getKey(), fmc.field4.getLiveValidation().getParams(),
                    new DateRangeValidationListener(this), false);
        }
    }
}
