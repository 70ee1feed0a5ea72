/*
 * Holds the state of one trip filter choice: a user type, a selection flag, a chosen student
 * driver, a list of drivers and two running durations. The nested UserType enum pairs each filter
 * with a numeric id, a display label and two drawable ids, one for the unselected state and one
 * for the selected state.
 */
package com.bellezo.app.framework;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

import java.util.ArrayList;

public class FilterModel {

    public UserType userType = UserType.ALL_DRIVER;
    public boolean isSelected = false;
    public String selectedStudentDriverName = "";
    public String selectedStudentDriverId = "";
    public ArrayList<TeenDriverModel> allLocalNameArrayList = new ArrayList<>();
    public long totalDuration = 0;
    public long totalNightDuration = 0;

    @NonNull
    @Override
    public String toString() {
        // Returns the enum's own label field, not Enum.name(), so ALL_DRIVER shows as "All Trips".
        return userType.name;
    }

    public enum UserType {
        DRIVER(0, "Driver", R.drawable.ic_driver_type_gray, R.drawable.ic_driver_type),
        RIDER(1, "Rider", R.drawable.ic_passenger_type_gray, R.drawable.ic_passenger_type),
        SR(2, "Supervisor", R.drawable.ic_supervisor_gray, R.drawable.ic_supervisor),
        SD(3, "Student", R.drawable.ic_sd_new_gray, R.drawable.ic_sd_new),
        ALL_DRIVER(4, "All Trips", R.drawable.ic_all_trips_unselected, R.drawable.ic_all_trips_selected);

        public final int id;
        public final String name;
        public final int iconUnselected;
        public final int iconSelected;

        UserType(int id, String name, int iconUnselected, int iconSelected) {
            this.id = id;
            this.name = name;
            this.iconUnselected = iconUnselected;
            this.iconSelected = iconSelected;
        }

        /**
         * Linear search over the ids; an id with no match, such as 9, falls back to ALL_DRIVER
         * rather than null.
         */
        public static UserType getEnumById(int value) {
            for (UserType e : UserType.values())
                if (e.id == value)
                    return e;
            return ALL_DRIVER;
        }

    }

}
