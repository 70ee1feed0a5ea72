/*
 * Subclass of TypeToken2 that records the same ArrayList<String> argument as StringListType, as a
 * separate class.
 */
package com.bellezo.app.activities.application;

import java.util.ArrayList;

import unnamed.TypeToken2;

class StringListTypeAlt extends TypeToken2<ArrayList<String>> {
    public StringListTypeAlt() {}
}
