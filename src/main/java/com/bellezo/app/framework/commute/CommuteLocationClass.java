/*
 * Holds one place name, empty by default; it does not extend CommuteCommonClass.
 */
package com.bellezo.app.framework.commute;

public class CommuteLocationClass {
    public CommuteLocationClass() {
    }
    public String placeName = "";
}
