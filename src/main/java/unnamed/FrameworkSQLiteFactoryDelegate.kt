/*
 * Supplies SQLite open helpers for androidx.sqlite callers by handing each configuration on to the
 * platform-backed FrameworkSQLiteOpenHelperFactory. It implements SupportSQLiteOpenHelper.Factory,
 * so it can stand wherever such a factory is taken. It adds no behavior of its own around the
 * helper it returns.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationDrawableClass
import com.bellezo.app.framework.choosedestinationlocation.DestinationLocationClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.reportedspeedlimitdata.ReportedSpeedLimitResponse
import com.bellezo.app.helper.Constant.SavePlaceEnum
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse
import com.dortelor.core.model.datasync.HarshDrivingEventType
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.NoSuchElementException

/**
 * The SQLite open-helper factory that delegates to FrameworkSQLiteOpenHelperFactory (WorkManager's\ndatabase set-up), moved verbatim out of NavigationLauncher; the library's own copy runs inside its jar.
 */
class FrameworkSQLiteFactoryDelegate(val kind: Int) : SupportSQLiteOpenHelper.Factory {

    /**
     * Each call builds a fresh FrameworkSQLiteOpenHelperFactory and keeps no state, so calls are
     * independent. The configuration, with its context, database name and callback, is passed
     * through unchanged.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The database is not opened here. It is opened later, when the returned helper is first
        // asked for a readable or writable database, so errors from opening it surface then.
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }
}
