/*
 * Subclass of TypeToken2 that keeps ArrayList<String> readable at run time as its superclass type
 * argument.
 */
package com.bellezo.app.activities.application;

import java.util.ArrayList;

import unnamed.TypeToken2;

class StringListType extends TypeToken2<ArrayList<String>> {
    public StringListType() {}
}
