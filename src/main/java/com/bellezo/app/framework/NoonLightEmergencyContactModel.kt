/*
 * Holds an emergency contact with a name, a company and a list of contact strings, and is
 * Serializable so it can travel as one object.
 */
package com.bellezo.app.framework

import java.io.Serializable
import java.util.ArrayList
import unnamed.AlternateNames

class NoonLightEmergencyContactModel : Serializable {
    @AlternateNames("id")
    var id : String = ""

    /**
     * First name, last name and company default to fixed text rather than empty, so a new instance
     * already carries a name.
     */
    @AlternateNames("first_name")
    var firstName : String = "Emergency"

    @AlternateNames("middle_name")
    var middleName : String = ""

    @AlternateNames("last_name")
    var lastName : String = "Roadwise"

    @AlternateNames("company_name")
    var companyName : String = "Roadwise"

    @AlternateNames("noon_light_contacts")
    var noonLightContacts : ArrayList<String> = ArrayList()
}
