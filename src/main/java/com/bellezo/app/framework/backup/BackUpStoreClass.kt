/*
 * Holds backup settings: a nullable GoogleAccountResponse account, a backup time as a Long that
 * defaults to 0, and an option string that defaults to the backUpOptionValue of
 * BackUpOptionEnum.NEVER.
 */
package com.bellezo.app.framework.backup

import com.bellezo.app.framework.googledriveresponse.GoogleAccountResponse
import com.bellezo.app.helper.Constant.BackUpOptionEnum

import kotlin.jvm.JvmField

import unnamed.AlternateNames

class BackUpStoreClass {
    @AlternateNames("backUpAccount")
    @JvmField
    var backUpAccount: GoogleAccountResponse? = null

    @AlternateNames("driveBackupTime")
    @JvmField
    var driveBackupTime:Long = 0

    @AlternateNames("backUpOption")
    @JvmField
    var backUpOption:String = BackUpOptionEnum.NEVER.backUpOptionValue
}
