/*
 * Lists the validation rules; only ATLEAST_ONE_REQUIRED is defined.
 */
package app.datepicker;

public enum ValidationRule {
    ATLEAST_ONE_REQUIRED;
}
