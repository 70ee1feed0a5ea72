/*
 * Subclass of TypeToken2 that keeps HashMap<String, Object> readable at run time as its superclass
 * type argument.
 */
package com.bellezo.app.activities.application;

import java.util.HashMap;

import unnamed.TypeToken2;

class StringObjectMapType extends TypeToken2<HashMap<String, Object>> {
    public StringObjectMapType() {}
}
