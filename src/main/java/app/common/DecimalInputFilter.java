/*
 * Limits typing in a text field to numbers within a maximum value, decimal count and length.
 * filter builds the text the edit would produce and strips characters other than digits, dots, "?"
 * and "!". It then parses the result and returns "" to reject the edit or null to accept it.
 * validateValue, validateNumber, validateDecimals and validateLength form that checking chain.
 */
package app.common;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

    private int maxLength;
    private int maxDecimals;
    private double maxValue;

    private final String decimalSeparator = ".";

    public DecimalInputFilter(int maxLength, int maxDecimals, double maxValue) {
        this.maxLength = maxLength;
        this.maxDecimals = maxDecimals;
        this.maxValue = maxValue;
    }

    private CharSequence validateValue(double value, String newVal) {
        // Returning "" tells the framework to drop the typed characters, while null keeps them as
        // typed. For example, with maxValue 1000, typing that turns "999" into "9999" is dropped.
        if (value > maxValue) return "";
        else return validateNumber(newVal);
    }

    private CharSequence validateDecimals(String newVal) {
        // Counts the characters after the dot: "12.345" has length 6 and the dot at index 2,
        // giving substring(2, 5) = ".34", which is 3 characters long. With maxDecimals 2 that
        // value is rejected.
        int digits = newVal.substring(newVal.indexOf(decimalSeparator), newVal.length() - 1).length();
        if (digits > maxDecimals) return "";
        else return null;
    }

    /**
     * Applies only to values without a decimal point, so fractional input is bounded by maxValue
     * and maxDecimals rather than maxLength.
     */
    private CharSequence validateLength(int length) {
        if (length > maxLength) return "";
        else return null;
    }

    /**
     * Returns dest with the range dstart..dend replaced by source from start to end; returns ""
     * when dest is empty, as it is for every setText, so the amounts the app sets (quotes with
     * three decimals) and the first character typed are not checked.
     */
    private String buildNewText(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String val = "";
        try {
            if (!dest.toString().isEmpty()) {
                StringBuilder v = new StringBuilder(dest);
                v.replace(dstart, dend, source.subSequence(start, end).toString());
                val = v.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * "?" and "!" survive the strip, but parseDouble then fails on them and the edit is rejected.
     */
    private String stripNonNumeric(String value) {
        return value.replaceAll("[^0-9?!\\.]", "");
    }

    private CharSequence validateNumber(String val) {
        if (hasDecimal(val)) return validateDecimals(val);
        else return validateLength(val.length());
    }

    private boolean hasDecimal(String val) {
        if (val.contains(decimalSeparator)) return true;
        else return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newVal = buildNewText(source, start, end, dest, dstart, dend);
        String numericVal = stripNonNumeric(newVal);
        // An empty result, as for any edit to an empty field, is accepted unchecked. Text such as
        // "a" strips to "" and then fails parsing, so it is rejected.
        if (newVal.isEmpty()) {
            return null;
        }
        double d;
        try {
            // Parse failures reject the edit, e.g. "1.2.3" or a lone ".".
            d = Double.parseDouble(numericVal);
        } catch (NumberFormatException e) {
            return "";
        }
        return validateValue(d, numericVal);
    }
}
