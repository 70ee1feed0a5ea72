package com.bellezo.app.triproomdao

import com.bellezo.app.triproomdao.convertor.ConvertersStringArray
import com.bellezo.app.triproomdao.convertor.ConvertersTomTomCoordinates
import com.bellezo.app.triproomdao.convertor.ConvertersTomTomTrafficSign
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB

import unnamed.f94
import unnamed.h52
import unnamed.pj1

/**
 * This binds a TomTomSpeedLimitDB into a 20-column INSERT OR REPLACE, so a colliding row is
 * overwritten.
 */
class TomTomSpeedLimitInsertionAdapter(database: f94) :
        pj1(database) {
  /**
   * The column order here fixes the bind index of each field in e().
   */
  public override fun c(): String =
      "INSERT OR REPLACE INTO `TomTomSpeedLimitDB` (`id`,`speedLimits`,`coordinates`,`tomtomRoadName`,`countryName`,`countrySubdivision`,`countryCode`,`tomtomRoadNumbers`,`tomtomRoadClass`,`thomasRoadName`,`thomasRoadRef`,`thomasRoadClass`,`frc`,`trafficLight`,`trafficSigns`,`createdTime`,`formOfWay`,`numberOfLanes`,`speedLimitType`,`tileNameList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun e(statement: h52, entity: Any?) {
    entity as TomTomSpeedLimitDB
    statement.g(1, entity.id)
    statement.B(2, entity.speedLimits.toLong())
    // List and object fields are stored as JSON text through the same converters the DAO reads
    // with. Changing a format breaks rows already stored.
    val _tmp: String? = ConvertersTomTomCoordinates.toJson(entity.coordinates)
    statement.g(3, _tmp)
    statement.g(4, entity.tomtomRoadName)
    statement.g(5, entity.countryName)
    statement.g(6, entity.countrySubdivision)
    statement.g(7, entity.countryCode)
    val _tmp_1: String? = ConvertersStringArray.toJson(entity.tomtomRoadNumbers)
    statement.g(8, _tmp_1)
    statement.g(9, entity.tomtomRoadClass)
    statement.g(10, entity.thomasRoadName)
    statement.g(11, entity.thomasRoadRef)
    statement.g(12, entity.thomasRoadClass)
    // frc is an Int widened to Long for B().
    statement.B(13, entity.frc.toLong())
    statement.g(14, entity.trafficLight)
    val _tmp_2: String? = ConvertersTomTomTrafficSign.toJson(entity.trafficSigns)
    statement.g(15, _tmp_2)
    statement.g(16, entity.createdTime)
    statement.g(17, entity.formOfWay)
    statement.g(18, entity.numberOfLanes)
    statement.g(19, entity.speedLimitType)
    // tileNameList is written as JSON text. queryByRoad searches this text with LIKE.
    val _tmp_3: String? = ConvertersStringArray.toJson(entity.tileNameList)
    statement.g(20, _tmp_3)
  }
}
