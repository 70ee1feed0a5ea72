/*
 * Empty base type with only a no-argument constructor, shared by the commute summary classes.
 */
package com.bellezo.app.framework.commute;

public class CommuteCommonClass {
    public CommuteCommonClass() {
    }
}
