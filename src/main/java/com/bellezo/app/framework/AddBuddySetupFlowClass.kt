/*
 * Collects buddy name and contact pairs in a mutable list that starts empty.
 */
package com.bellezo.app.framework

class AddBuddySetupFlowClass {

    var buddyArrayList = arrayListOf<AddBuddySetupFlowInnerClass>()

    open class AddBuddySetupFlowInnerClass{
        var buddyName = ""
        var buddyContact = ""
    }
}
