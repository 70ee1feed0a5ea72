/*
 * A Serializable holder of an is_added flag kept as a String, default "0".
 */
package com.bellezo.app.framework

import java.io.Serializable

import unnamed.AlternateNames as hh4

class LocationAddedData : Serializable{
    @hh4("is_added")
    var isAdded = "0"
}
