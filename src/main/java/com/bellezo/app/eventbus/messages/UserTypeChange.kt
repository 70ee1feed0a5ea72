/*
 * Carries a nullable MyTripOtozenResponse, the same shape as UpdateTripObjectAfterChange but a
 * distinct type.
 */
package com.bellezo.app.eventbus.messages

import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

import kotlin.jvm.JvmField

class UserTypeChange : BusMessage() {
    @JvmField
    var myTripOtozenResponse: MyTripOtozenResponse? = null
}
