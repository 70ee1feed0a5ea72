/*
 * Wraps a SharedETADataClass annotated as data; it is built up front, so a new instance never
 * holds null there.
 */
package com.bellezo.app.framework.sharedetadata;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class SharedETADataResponse extends BaseModelClass {

    @AlternateNames("data")
    public SharedETADataClass sharedETADataClass = new SharedETADataClass();
}
