/*
 * Adds no members and serves as a plain BaseModelClass subtype.
 */
package com.bellezo.app.framework.commonclass

import com.bellezo.app.framework.BaseModelClass

class CommonClass : BaseModelClass()
