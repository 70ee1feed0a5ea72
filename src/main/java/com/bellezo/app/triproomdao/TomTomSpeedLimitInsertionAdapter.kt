/*
 * Turns a TomTomSpeedLimitDB into one INSERT OR REPLACE row of 20 columns, for use by the DAO's
 * insertAll. Four fields are encoded to text with converter toJson calls: coordinates,
 * tomtomRoadNumbers, trafficSigns and tileNameList. The DAO's queries decode them with the
 * matching fromJson, so each encode and decode pair must stay in step.
 */
package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersTomTomCoordinates
import com.bellezo.app.triproomdao.convertor.ConvertersTomTomTrafficSign
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.EntityInsertionAdapter

class TomTomSpeedLimitInsertionAdapter(database: RoomDatabase) :
        EntityInsertionAdapter<Any?>(database) {
  /**
   * The column order here fixes the bind index of each field in bind().
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `TomTomSpeedLimitDB` (`id`,`speedLimits`,`coordinates`,`tomtomRoadName`,`countryName`,`countrySubdivision`,`countryCode`,`tomtomRoadNumbers`,`tomtomRoadClass`,`thomasRoadName`,`thomasRoadRef`,`thomasRoadClass`,`frc`,`trafficLight`,`trafficSigns`,`createdTime`,`formOfWay`,`numberOfLanes`,`speedLimitType`,`tileNameList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
    // The adapter accepts Any?, so this cast throws for any other type. After it, entity is
    // smart-cast.
    entity as TomTomSpeedLimitDB
    statement.bindString(1, entity.id)
    statement.bindLong(2, entity.speedLimits.toLong())
    // coordinates becomes text before it is bound. The queries rebuild it with
    // ConvertersTomTomCoordinates.fromJson.
    val _tmp: String = ConvertersTomTomCoordinates.toJson(entity.coordinates)
    statement.bindString(3, _tmp)
    statement.bindString(4, entity.tomtomRoadName)
    statement.bindString(5, entity.countryName)
    statement.bindString(6, entity.countrySubdivision)
    statement.bindString(7, entity.countryCode)
    val _tmp_1: String = ConvertersStringArray.toJson(entity.tomtomRoadNumbers)
    statement.bindString(8, _tmp_1)
    statement.bindString(9, entity.tomtomRoadClass)
    statement.bindString(10, entity.thomasRoadName)
    statement.bindString(11, entity.thomasRoadRef)
    statement.bindString(12, entity.thomasRoadClass)
    // frc is an Int widened to Long for bindLong().
    statement.bindLong(13, entity.frc.toLong())
    statement.bindString(14, entity.trafficLight)
    val _tmp_2: String = ConvertersTomTomTrafficSign.toJson(entity.trafficSigns)
    statement.bindString(15, _tmp_2)
    statement.bindString(16, entity.createdTime)
    statement.bindString(17, entity.formOfWay)
    statement.bindString(18, entity.numberOfLanes)
    statement.bindString(19, entity.speedLimitType)
    // queryByRoad searches this encoded tileNameList text with LIKE, so changing the encoding
    // changes which rows that query matches.
    val _tmp_3: String = ConvertersStringArray.toJson(entity.tileNameList)
    statement.bindString(20, _tmp_3)
  }
}
