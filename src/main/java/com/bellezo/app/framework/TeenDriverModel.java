/*
 * Represents a driver entry with a name and a user id, on top of CommuteCommonClass. Sorting
 * orders by name ignoring case, while equals and hashCode compare userId alone through Objects,
 * which also accepts null ids. Transient fields are left out of Java serialization.
 */
package com.bellezo.app.framework;

import com.bellezo.app.framework.commute.CommuteCommonClass;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

public class TeenDriverModel extends CommuteCommonClass implements Serializable, Comparable<TeenDriverModel> {

    @AlternateNames("buddy_profile_pic")
    public transient String buddyProfilePic = "";

    @AlternateNames("name")
    public String name = "";

    @AlternateNames("user_id")
    public String userId = "";

    public int count = 0;

    public transient boolean isSelected = false;

    @Override
    public int compareTo(TeenDriverModel o) {
        // Case-insensitive, so "bob" and "Bob" compare as 0.
        return name.compareToIgnoreCase(o.name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TeenDriverModel that = (TeenDriverModel) o;
        return Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }
}
