/*
 * Subclass fixing TypeToken2's type argument to ArrayList<CountryCodeNameClass>, which keeps that
 * generic type in the superclass signature.
 */
package unnamed;

import com.bellezo.app.framework.CountryCodeNameClass;

import java.util.ArrayList;

class CountryCodeListType extends TypeToken2<ArrayList<CountryCodeNameClass>> {
    public CountryCodeListType() {
    }
}
