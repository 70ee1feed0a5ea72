/*
 * An open, Serializable pair of contact and name Strings, both starting empty, that other classes
 * can extend.
 */
package com.bellezo.app.framework

import java.io.Serializable

import unnamed.AlternateNames as hh4

open class CustomUserList : Serializable {
    @hh4("contact")
    var contact: String=""
    @hh4("name")
    var name: String=""
}
