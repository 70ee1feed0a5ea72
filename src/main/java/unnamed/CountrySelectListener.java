package unnamed;

import com.bellezo.app.framework.CountryCodeNameClass;

/**
 * Told which country the user picked in the country-code sheet.
 */
public interface CountrySelectListener {
    void onCountrySelected(CountryCodeNameClass country);
}
