/*
 * Stores speed limit and road details for one road: a coordinate list, road names and classes
 * under tomtom and thomas prefixes, country data, lane and way-form strings, traffic signs and
 * tile names. Identity rests on the id string alone, so equals and hashCode ignore every other
 * field.
 */
package com.bellezo.app.triproomdao.mytripmodel;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AlternateNames;

/**
 * TomTom speed limit details of a road
 */
public class TomTomSpeedLimitDB implements Serializable {

    @AlternateNames("id")
    @NonNull
    public String id = "";

    @AlternateNames("speedLimits")
    @NonNull
    public int speedLimits = 0;

    /**
     * A list of points, each an inner list of Double values; it starts empty.
     */
    @AlternateNames("coordinates")
    @NonNull
    public ArrayList<ArrayList<Double>> coordinates = new ArrayList<>();

    @AlternateNames("tomtomRoadName")
    @NonNull
    public String tomtomRoadName = "";

    @AlternateNames("countryName")
    @NonNull
    public String countryName = "";

    @AlternateNames("countrySubdivision")
    @NonNull
    public String countrySubdivision = "";

    @AlternateNames("countryCode")
    @NonNull
    public String countryCode = "";

    @AlternateNames("tomtomRoadNumbers")
    @NonNull
    public ArrayList<String> tomtomRoadNumbers = new ArrayList<>();

    @AlternateNames("tomtomRoadClass")
    @NonNull
    public String tomtomRoadClass = "";

    @AlternateNames("thomasRoadName")
    @NonNull
    public String thomasRoadName = "";

    @AlternateNames("thomasRoadRef")
    @NonNull
    public String thomasRoadRef = "";

    @AlternateNames("thomasRoadClass")
    @NonNull
    public String thomasRoadClass = "";

    /**
     * Held as an int, while the road class fields are strings.
     */
    @AlternateNames("frc")
    @NonNull
    public int frc = 0;

    @AlternateNames("trafficLight")
    @NonNull
    public String trafficLight = "";

    @AlternateNames("trafficSigns")
    @NonNull
    public ArrayList<TrafficSignClass> trafficSigns = new ArrayList<>();

    @AlternateNames("createdTime")
    @NonNull
    public String createdTime = "";

    @AlternateNames("formOfWay")
    @NonNull
    public String formOfWay = "";

    /**
     * The lane count is a string, not a number, and defaults to empty.
     */
    @AlternateNames("numberOfLanes")
    @NonNull
    public String numberOfLanes = "";

    @AlternateNames("speedLimitType")
    @NonNull
    public String speedLimitType = "";

    @AlternateNames("tileNameList")
    @NonNull
    public ArrayList<String> tileNameList = new ArrayList<>();

    @Override
    public final boolean equals(Object v) {
        if (this == v) return true;
        if (v == null || getClass() != v.getClass()) return false;
        TomTomSpeedLimitDB supDetail = ((TomTomSpeedLimitDB) v);
        // Two entries with the same id compare equal even if their limits or coordinates differ,
        // so a HashSet keeps only the first one added.
        return id.equals(supDetail.id);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id);
    }

}
