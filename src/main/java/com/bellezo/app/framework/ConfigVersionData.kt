/*
 * Holds an app version prompt: title, description, button texts, version and a force flag, all
 * nullable strings.
 */
package com.bellezo.app.framework

import unnamed.AlternateNames

class ConfigVersionData {

    @AlternateNames("description")
    var description: String? = null

    /**
     * The force flag is text, not a boolean.
     */
    @AlternateNames("isForceApp")
    var isForceApp: String? = null

    @AlternateNames("negativeButtonText")
    var negativeButtonText: String? = null

    @AlternateNames("positiveButtonText")
    var positiveButtonText: String? = null

    @AlternateNames("title")
    var title: String? = null

    @AlternateNames("version")
    var version: String? = null

}
