/*
 * Holds three strings, with field-by-field equality and a hash built with multiplier 31.
 */
package unnamed;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;
    
    public StringTriple(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            // The getClass comparison means only StringTriple instances can be equal.
            if (obj == null || StringTriple.class != obj.getClass()) {
                return false;
            }
            StringTriple stringTriple = (StringTriple) obj;
            return DeviceSdkInfo.areEqual(this.first, stringTriple.first) && DeviceSdkInfo.areEqual(this.second, stringTriple.second) && DeviceSdkInfo.areEqual(this.third, stringTriple.third);
        }
        return z;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i2 = 0;
        int i3 = 0;
        // first is dereferenced without a check, while a null second or third hashes as 0; e.g.
        // ("a", null, null) gives 97*31 = 3007, then 3007*31 = 93217.
        int i4 = this.first.hashCode() * 31;
        String str2 = this.second;
        if (str2 != null) {
            i3 = str2.hashCode();
        }
        int i5 = (i4 + i3) * 31;
        String str3 = this.third;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return i5 + i2;
    }
}
