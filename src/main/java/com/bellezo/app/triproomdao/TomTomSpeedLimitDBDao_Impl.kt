/*
 * Stores and loads TomTomSpeedLimitDB rows through the MyTripDatabase_Impl passed in. insertAll
 * hands a list to TomTomSpeedLimitInsertionAdapter, which turns the object-valued and list-valued
 * fields into text with the converter classes. queryAll and queryByRoad read rows back and rebuild
 * those fields with the matching fromJson calls. The two queries share the same column lookup and
 * row mapping and differ only in their SQL: queryByRoad filters on a substring of the stored
 * tileNameList text. Every method first calls assertNotSuspendingTransaction(), then runs its work
 * between beginTransaction() and endTransaction() on __db.
 */
package com.bellezo.app.triproomdao

import android.database.Cursor

import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersTomTomCoordinates
import com.bellezo.app.triproomdao.convertor.ConvertersTomTomTrafficSign
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB

import androidx.room.util.query
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter
import androidx.room.util.getColumnIndexOrThrow

@Suppress("CAST_NEVER_SUCCEEDS")
public class TomTomSpeedLimitDBDao_Impl(
  database: MyTripDatabase_Impl,
) : TomTomSpeedLimitDBDao {
  /**
   * All three methods use this field for their transactions and for query(). It is fixed at
   * construction, so every call goes to the same database.
   */
  @JvmField
  public val __db: MyTripDatabase_Impl

  /**
   * It is built once in init and reused by every insertAll call. Its type argument is Any?, so the
   * entity type is checked only by the cast in the adapter's bind().
   */
  @JvmField
  public val __insertionAdapterOfTomTomSpeedLimitDB: EntityInsertionAdapter<Any?>

  /**
   * Both fields come from the same database object, so rows written through the adapter are the
   * ones the queries below read.
   */
  init {
    this.__db = database
    this.__insertionAdapterOfTomTomSpeedLimitDB = TomTomSpeedLimitInsertionAdapter(database)
  }

  /**
   * Returns every TomTomSpeedLimitDB row in the order the cursor yields them, with no filter or
   * limit. An empty table gives an empty list rather than null.
   */
  public override fun queryAll(): ArrayList<TomTomSpeedLimitDB> {
    val _sql: String = "SELECT * FROM TomTomSpeedLimitDB"
    // There are zero bind arguments because this SQL has no placeholder. The RoomSQLiteQuery is
    // handed back through release() in the inner finally.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Room's query helper runs the statement on __db. false asks for no copied cursor and null
      // passes no cancellation signal, so the rows are read from this cursor while the transaction
      // opened above is still open.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Each index is looked up once by name before the loop. getColumnIndexOrThrow throws if a
        // name is absent from the result, so a renamed column fails here before any row is built.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfSpeedLimits: Int = getColumnIndexOrThrow(_cursor, "speedLimits")
        val _cursorIndexOfCoordinates: Int = getColumnIndexOrThrow(_cursor, "coordinates")
        val _cursorIndexOfTomtomRoadName: Int = getColumnIndexOrThrow(_cursor, "tomtomRoadName")
        val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "countryName")
        val _cursorIndexOfCountrySubdivision: Int = getColumnIndexOrThrow(_cursor, "countrySubdivision")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
        val _cursorIndexOfTomtomRoadNumbers: Int = getColumnIndexOrThrow(_cursor, "tomtomRoadNumbers")
        val _cursorIndexOfTomtomRoadClass: Int = getColumnIndexOrThrow(_cursor, "tomtomRoadClass")
        val _cursorIndexOfThomasRoadName: Int = getColumnIndexOrThrow(_cursor, "thomasRoadName")
        val _cursorIndexOfThomasRoadRef: Int = getColumnIndexOrThrow(_cursor, "thomasRoadRef")
        val _cursorIndexOfThomasRoadClass: Int = getColumnIndexOrThrow(_cursor, "thomasRoadClass")
        val _cursorIndexOfFrc: Int = getColumnIndexOrThrow(_cursor, "frc")
        val _cursorIndexOfTrafficLight: Int = getColumnIndexOrThrow(_cursor, "trafficLight")
        val _cursorIndexOfTrafficSigns: Int = getColumnIndexOrThrow(_cursor, "trafficSigns")
        val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "createdTime")
        val _cursorIndexOfFormOfWay: Int = getColumnIndexOrThrow(_cursor, "formOfWay")
        val _cursorIndexOfNumberOfLanes: Int = getColumnIndexOrThrow(_cursor, "numberOfLanes")
        val _cursorIndexOfSpeedLimitType: Int = getColumnIndexOrThrow(_cursor, "speedLimitType")
        val _cursorIndexOfTileNameList: Int = getColumnIndexOrThrow(_cursor, "tileNameList")
        // The list is presized to the cursor's row count. For 0 rows the loop never runs and the
        // empty list is returned.
        val _result: ArrayList<TomTomSpeedLimitDB> = ArrayList<TomTomSpeedLimitDB>(_cursor.count)
        // moveToNext() starts before the first row and returns false after the last, so each row
        // is visited once and mapped into a fresh TomTomSpeedLimitDB.
        while (_cursor.moveToNext()) {
          val _item: TomTomSpeedLimitDB
          _item = TomTomSpeedLimitDB()
          val _tmpId: String?
          _tmpId = _cursor.getString(_cursorIndexOfId)
          _item.id = _tmpId
          val _tmpSpeedLimits: Int
          _tmpSpeedLimits = _cursor.getInt(_cursorIndexOfSpeedLimits)
          _item.speedLimits = _tmpSpeedLimits
          val _tmp: String?
          _tmp = _cursor.getString(_cursorIndexOfCoordinates)
          // coordinates is stored as text and rebuilt by ConvertersTomTomCoordinates.fromJson, the
          // counterpart of the toJson call in the insertion adapter. The raw string can be null,
          // and whatever fromJson returns for it is assigned unchanged.
          val _tmpCoordinates = ConvertersTomTomCoordinates.fromJson(_tmp)
          _item.coordinates = _tmpCoordinates
          val _tmpTomtomRoadName: String?
          _tmpTomtomRoadName = _cursor.getString(_cursorIndexOfTomtomRoadName)
          _item.tomtomRoadName = _tmpTomtomRoadName
          val _tmpCountryName: String?
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
          _item.countryName = _tmpCountryName
          val _tmpCountrySubdivision: String?
          _tmpCountrySubdivision = _cursor.getString(_cursorIndexOfCountrySubdivision)
          _item.countrySubdivision = _tmpCountrySubdivision
          val _tmpCountryCode: String?
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
          _item.countryCode = _tmpCountryCode
          val _tmp_1: String?
          _tmp_1 = _cursor.getString(_cursorIndexOfTomtomRoadNumbers)
          // tomtomRoadNumbers is decoded with ConvertersStringArray.fromJson, the same converter
          // tileNameList uses at the end of this row.
          val _tmpTomtomRoadNumbers = ConvertersStringArray.fromJson(_tmp_1)
          _item.tomtomRoadNumbers = _tmpTomtomRoadNumbers
          val _tmpTomtomRoadClass: String?
          _tmpTomtomRoadClass = _cursor.getString(_cursorIndexOfTomtomRoadClass)
          _item.tomtomRoadClass = _tmpTomtomRoadClass
          val _tmpThomasRoadName: String?
          _tmpThomasRoadName = _cursor.getString(_cursorIndexOfThomasRoadName)
          _item.thomasRoadName = _tmpThomasRoadName
          val _tmpThomasRoadRef: String?
          _tmpThomasRoadRef = _cursor.getString(_cursorIndexOfThomasRoadRef)
          _item.thomasRoadRef = _tmpThomasRoadRef
          val _tmpThomasRoadClass: String?
          _tmpThomasRoadClass = _cursor.getString(_cursorIndexOfThomasRoadClass)
          _item.thomasRoadClass = _tmpThomasRoadClass
          // frc is read with getInt, matching the adapter, which widens it to Long only in order
          // to bind it.
          val _tmpFrc: Int
          _tmpFrc = _cursor.getInt(_cursorIndexOfFrc)
          _item.frc = _tmpFrc
          val _tmpTrafficLight: String?
          _tmpTrafficLight = _cursor.getString(_cursorIndexOfTrafficLight)
          _item.trafficLight = _tmpTrafficLight
          val _tmp_2: String?
          _tmp_2 = _cursor.getString(_cursorIndexOfTrafficSigns)
          // trafficSigns is decoded with ConvertersTomTomTrafficSign, the converter whose toJson
          // wrote it.
          val _tmpTrafficSigns = ConvertersTomTomTrafficSign.fromJson(_tmp_2)
          _item.trafficSigns = _tmpTrafficSigns
          val _tmpCreatedTime: String?
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime)
          _item.createdTime = _tmpCreatedTime
          val _tmpFormOfWay: String?
          _tmpFormOfWay = _cursor.getString(_cursorIndexOfFormOfWay)
          _item.formOfWay = _tmpFormOfWay
          val _tmpNumberOfLanes: String?
          _tmpNumberOfLanes = _cursor.getString(_cursorIndexOfNumberOfLanes)
          _item.numberOfLanes = _tmpNumberOfLanes
          val _tmpSpeedLimitType: String?
          _tmpSpeedLimitType = _cursor.getString(_cursorIndexOfSpeedLimitType)
          _item.speedLimitType = _tmpSpeedLimitType
          val _tmp_3: String?
          _tmp_3 = _cursor.getString(_cursorIndexOfTileNameList)
          // tileNameList is decoded last. Its raw stored text is also what queryByRoad matches
          // against with LIKE.
          val _tmpTileNameList = ConvertersStringArray.fromJson(_tmp_3)
          _item.tileNameList = _tmpTileNameList
          _result.add(_item)
        }
        // setTransactionSuccessful() is reached only after every row is built. The cursor and statement are closed in
        // finally before endTransaction().
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // endTransaction() runs on every path. If an exception skipped setTransactionSuccessful(),
      // the transaction is rolled back instead of committed.
      __db.endTransaction()
    }
  }

  /**
   * The whole list is inserted between beginTransaction() and setTransactionSuccessful(). endTransaction() in finally runs even when an insert fails.
   */
  public override fun insertAll(list: ArrayList<TomTomSpeedLimitDB>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // insert(list) binds each element in turn through TomTomSpeedLimitInsertionAdapter.bind()
      // and executes the INSERT OR REPLACE. An element that conflicts with an existing row on a
      // unique key replaces that row.
      __insertionAdapterOfTomTomSpeedLimitDB.insert(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the rows whose stored tileNameList text contains tileName anywhere. The rows are built
   * by the same column lookup and mapping as queryAll.
   */
  public override fun queryByRoad(tileName: String): ArrayList<TomTomSpeedLimitDB> {
    // The pattern is '%' + tileName + '%', so the match is on a substring of the whole stored
    // text, not on one list element. With tileName "12", a row whose list holds only "123" is also
    // returned. Any % or _ inside tileName acts as a LIKE wildcard, and SQLite's LIKE ignores
    // ASCII case by default.
    val _sql: String = "SELECT * FROM TomTomSpeedLimitDB where tileNameList like '%' || ? || '%'"
    // There is one bind slot, for the single ? inside the pattern.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // tileName is bound as a value at index 1. SQLite joins it with the two '%' signs when the
    // statement runs, not in Kotlin.
    _statement.bindString(_argIndex, tileName)
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The cursor is read inside the beginTransaction() and endTransaction() pair, like queryAll.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // These lookups and the mapping below repeat queryAll's column for column. A change to the
        // mapped columns has to be made in both methods to keep them returning the same fields.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfSpeedLimits: Int = getColumnIndexOrThrow(_cursor, "speedLimits")
        val _cursorIndexOfCoordinates: Int = getColumnIndexOrThrow(_cursor, "coordinates")
        val _cursorIndexOfTomtomRoadName: Int = getColumnIndexOrThrow(_cursor, "tomtomRoadName")
        val _cursorIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "countryName")
        val _cursorIndexOfCountrySubdivision: Int = getColumnIndexOrThrow(_cursor, "countrySubdivision")
        val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
        val _cursorIndexOfTomtomRoadNumbers: Int = getColumnIndexOrThrow(_cursor, "tomtomRoadNumbers")
        val _cursorIndexOfTomtomRoadClass: Int = getColumnIndexOrThrow(_cursor, "tomtomRoadClass")
        val _cursorIndexOfThomasRoadName: Int = getColumnIndexOrThrow(_cursor, "thomasRoadName")
        val _cursorIndexOfThomasRoadRef: Int = getColumnIndexOrThrow(_cursor, "thomasRoadRef")
        val _cursorIndexOfThomasRoadClass: Int = getColumnIndexOrThrow(_cursor, "thomasRoadClass")
        val _cursorIndexOfFrc: Int = getColumnIndexOrThrow(_cursor, "frc")
        val _cursorIndexOfTrafficLight: Int = getColumnIndexOrThrow(_cursor, "trafficLight")
        val _cursorIndexOfTrafficSigns: Int = getColumnIndexOrThrow(_cursor, "trafficSigns")
        val _cursorIndexOfCreatedTime: Int = getColumnIndexOrThrow(_cursor, "createdTime")
        val _cursorIndexOfFormOfWay: Int = getColumnIndexOrThrow(_cursor, "formOfWay")
        val _cursorIndexOfNumberOfLanes: Int = getColumnIndexOrThrow(_cursor, "numberOfLanes")
        val _cursorIndexOfSpeedLimitType: Int = getColumnIndexOrThrow(_cursor, "speedLimitType")
        val _cursorIndexOfTileNameList: Int = getColumnIndexOrThrow(_cursor, "tileNameList")
        // The list is presized to the number of matching rows. No match gives an empty list.
        val _result: ArrayList<TomTomSpeedLimitDB> = ArrayList<TomTomSpeedLimitDB>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: TomTomSpeedLimitDB
          _item = TomTomSpeedLimitDB()
          val _tmpId: String?
          _tmpId = _cursor.getString(_cursorIndexOfId)
          _item.id = _tmpId
          val _tmpSpeedLimits: Int
          _tmpSpeedLimits = _cursor.getInt(_cursorIndexOfSpeedLimits)
          _item.speedLimits = _tmpSpeedLimits
          val _tmp: String?
          _tmp = _cursor.getString(_cursorIndexOfCoordinates)
          // Decoding works as in queryAll: coordinates, tomtomRoadNumbers, trafficSigns and
          // tileNameList pass through their converters' fromJson, and the other columns are copied
          // straight from the cursor.
          val _tmpCoordinates = ConvertersTomTomCoordinates.fromJson(_tmp)
          _item.coordinates = _tmpCoordinates
          val _tmpTomtomRoadName: String?
          _tmpTomtomRoadName = _cursor.getString(_cursorIndexOfTomtomRoadName)
          _item.tomtomRoadName = _tmpTomtomRoadName
          val _tmpCountryName: String?
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName)
          _item.countryName = _tmpCountryName
          val _tmpCountrySubdivision: String?
          _tmpCountrySubdivision = _cursor.getString(_cursorIndexOfCountrySubdivision)
          _item.countrySubdivision = _tmpCountrySubdivision
          val _tmpCountryCode: String?
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
          _item.countryCode = _tmpCountryCode
          val _tmp_1: String?
          _tmp_1 = _cursor.getString(_cursorIndexOfTomtomRoadNumbers)
          val _tmpTomtomRoadNumbers = ConvertersStringArray.fromJson(_tmp_1)
          _item.tomtomRoadNumbers = _tmpTomtomRoadNumbers
          val _tmpTomtomRoadClass: String?
          _tmpTomtomRoadClass = _cursor.getString(_cursorIndexOfTomtomRoadClass)
          _item.tomtomRoadClass = _tmpTomtomRoadClass
          val _tmpThomasRoadName: String?
          _tmpThomasRoadName = _cursor.getString(_cursorIndexOfThomasRoadName)
          _item.thomasRoadName = _tmpThomasRoadName
          val _tmpThomasRoadRef: String?
          _tmpThomasRoadRef = _cursor.getString(_cursorIndexOfThomasRoadRef)
          _item.thomasRoadRef = _tmpThomasRoadRef
          val _tmpThomasRoadClass: String?
          _tmpThomasRoadClass = _cursor.getString(_cursorIndexOfThomasRoadClass)
          _item.thomasRoadClass = _tmpThomasRoadClass
          val _tmpFrc: Int
          _tmpFrc = _cursor.getInt(_cursorIndexOfFrc)
          _item.frc = _tmpFrc
          val _tmpTrafficLight: String?
          _tmpTrafficLight = _cursor.getString(_cursorIndexOfTrafficLight)
          _item.trafficLight = _tmpTrafficLight
          val _tmp_2: String?
          _tmp_2 = _cursor.getString(_cursorIndexOfTrafficSigns)
          val _tmpTrafficSigns = ConvertersTomTomTrafficSign.fromJson(_tmp_2)
          _item.trafficSigns = _tmpTrafficSigns
          val _tmpCreatedTime: String?
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime)
          _item.createdTime = _tmpCreatedTime
          val _tmpFormOfWay: String?
          _tmpFormOfWay = _cursor.getString(_cursorIndexOfFormOfWay)
          _item.formOfWay = _tmpFormOfWay
          val _tmpNumberOfLanes: String?
          _tmpNumberOfLanes = _cursor.getString(_cursorIndexOfNumberOfLanes)
          _item.numberOfLanes = _tmpNumberOfLanes
          val _tmpSpeedLimitType: String?
          _tmpSpeedLimitType = _cursor.getString(_cursorIndexOfSpeedLimitType)
          _item.speedLimitType = _tmpSpeedLimitType
          val _tmp_3: String?
          _tmp_3 = _cursor.getString(_cursorIndexOfTileNameList)
          val _tmpTileNameList = ConvertersStringArray.fromJson(_tmp_3)
          _item.tileNameList = _tmpTileNameList
          _result.add(_item)
        }
        // setTransactionSuccessful() runs only after every row is read. An exception skips it, but the finally blocks
        // still close and release.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    } finally {
      // This is the last step on every path, after the cursor is closed and the statement
      // released. Without setTransactionSuccessful(), the transaction is rolled back.
      __db.endTransaction()
    }
  }
}
