/*
 * Callbacks from the mobile-number dialog: one hands over both submitted values together, the
 * other carries none.
 */
package listeners;

/**
 * The mobile-number dialog: the number and country code the user submitted, or closing it.
 */
public interface CountryCodeActions {
    void onCountryCodeSelected(String mobileNumber, String countryCode);

    void onCloseClicked();
}
