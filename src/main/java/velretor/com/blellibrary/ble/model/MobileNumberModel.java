/*
 * Wraps one mobile number string. Equality and hash code depend on that string alone, so two
 * instances with the same number count as one key in sets and maps.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

public class MobileNumberModel  implements Serializable {

    @AlternateNames("strMobileNo")
    private String strMobileNo = "";

    public final String getStrMobileNo() {
        return strMobileNo;
    }

    public final void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        MobileNumberModel that = (MobileNumberModel) o;
        // Objects.equals lets two null numbers compare equal without throwing.
        return Objects.equals(strMobileNo, that.strMobileNo);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(strMobileNo);
    }
}
