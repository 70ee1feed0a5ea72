/*
 * Holds optional Carousel lists, one property per app screen, plus a nullable isShowCta flag.
 * Every property has a default, so the model can be built with no arguments. Each field carries an
 * AlternateNames annotation whose value is the snake_case form of its property name.
 */
package com.bellezo.app.framework.carouselData

import unnamed.AlternateNames

/**
 * Absent lists default to null rather than empty, so callers must null-check before iterating.
 * isShowCta defaults to false but is nullable, so it can still hold null if passed explicitly. As
 * a data class, copy can swap one screen's list and keep the rest.
 */
data class CarouselModel(
    @field:AlternateNames("buddy_drives_screen")
    val buddyDrivesScreen: List<Carousel>? = null,
    @field:AlternateNames("buddy_screen_during_trip")
    val buddyScreenDuringTrip: List<Carousel>? = null,
    @field:AlternateNames("buddy_screen_stationary")
    val buddyScreenStationary: List<Carousel>? = null,
    @field:AlternateNames("buddy_screen_while_driving")
    val buddyScreenWhileDriving: List<Carousel>? = null,
    @field:AlternateNames("buddy_trip_details_screen")
    val buddyTripDetailsScreen: List<Carousel>? = null,
    @field:AlternateNames("buddy_wds_screen")
    val buddyWdsScreen: List<Carousel>? = null,
    @field:AlternateNames("calendar_reminder_screen")
    val calendarReminderScreen: List<Carousel>? = null,
    @field:AlternateNames("emergency_crash_response_screen")
    val emergencyCrashResponseScreen: List<Carousel>? = null,
    @field:AlternateNames("family_screen")
    val familyScreen: List<Carousel>? = null,
    @field:AlternateNames("is_show_cta")
    val isShowCta: Boolean? = false,
    @field:AlternateNames("notify_me_for_buddy_screen")
    val notifyMeForBuddyScreen: List<Carousel>? = null,
    @field:AlternateNames("phone_usage_screen")
    val phoneUsageScreen: List<Carousel>? = null,
    @field:AlternateNames("speeding_alert_screen")
    val speedingAlertScreen: List<Carousel>? = null,
    @field:AlternateNames("user_drives_screen")
    val userDrivesScreen: List<Carousel>? = null,
    @field:AlternateNames("user_trip_details_screen")
    val userTripDetailsScreen: List<Carousel>? = null,
    @field:AlternateNames("user_wds_screen")
    val userWdsScreen: List<Carousel>? = null
)
