/*
 * Each instance is fixed to one statement for its whole life, because Room's SharedSQLiteStatement
 * calls createQuery to build the statement it then reuses. Callers bind the ? parameters in the
 * order they appear in the chosen text before running it.
 */
package unnamed;

/**
 * Holds one SQL statement chosen by queryId, and createQuery returns its text. Ids 0 to 28 are distinct
 * statements. Any other id, including a negative one, deletes a single workspec row by id.
 */
public final class DeleteOldLogsQuery extends androidx.room.SharedSQLiteStatement {
    /**
     * Never changes after construction, so repeated createQuery calls on one instance return the
     * same text.
     */
    public final int queryId;

    public DeleteOldLogsQuery(androidx.room.RoomDatabase database, int queryId) {
        super(database);
        this.queryId = queryId;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Cases 0 to 16 differ only in table name; cases 17 to 28 and the default work on the
        // work-scheduling tables.
        switch (this.queryId) {
            case 0:
                // One bound value, the cutoff: rows whose logTime is strictly below it are
                // deleted, and a row equal to the cutoff is kept.
                return "DELETE FROM LocationLog WHERE logTime < (?)";
            case 1:
                return "DELETE FROM GoogleActivityLog WHERE logTime < (?)";
            case 2:
                return "DELETE FROM AppULComsLog WHERE logTime < (?)";
            case 3:
                return "DELETE FROM DTADataLog WHERE logTime < (?)";
            case 4:
                return "DELETE FROM DeviceAppComsLog WHERE logTime < (?)";
            case 5:
                return "DELETE FROM SosLog WHERE logTime < (?)";
            case 6:
                return "DELETE FROM EventsLog WHERE logTime < (?)";
            case 7:
                return "DELETE FROM PermissionLog WHERE logTime < (?)";
            case 8:
                return "DELETE FROM TripLog WHERE logTime < (?)";
            case 9:
                return "DELETE FROM AppCrashLog WHERE logTime < (?)";
            case 10:
                return "DELETE FROM NoonLightLog WHERE logTime < (?)";
            case 11:
                return "DELETE FROM SentienceLog WHERE logTime < (?)";
            case 12:
                return "DELETE FROM BluetoothAclLog WHERE logTime < (?)";
            case 13:
                return "DELETE FROM DFULog WHERE logTime < (?)";
            case 14:
                return "DELETE FROM DeviceRegistrationLog WHERE logTime < (?)";
            case 15:
                return "DELETE FROM GoogleAssistantLog WHERE logTime < (?)";
            case 16:
                return "DELETE FROM AlexaLog WHERE logTime < (?)";
            case 17:
                // Binds the work spec id first and the generation second; case 18 below drops the
                // generation condition and removes every row for that id.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 18:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 19:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 20:
                // Takes no parameters and empties the whole table.
                return "DELETE FROM WorkProgress";
            case 21:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 22:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 23:
                // The override is reset to Long.MAX_VALUE only when the bound generation matches
                // the stored one, so a call carrying an older generation changes nothing.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 24:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 25:
                // Clears schedule_requested_at to -1 for every row whose state is not 2, 3 or 5,
                // with no parameter to bind.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 26:
                // A row in state 2, 3 or 5 is removed only if no dependency row names it as a
                // prerequisite of a work spec that is still outside those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 27:
                // Increments the stored generation in place, so statements that match on
                // generation, such as case 23, stop matching the old value.
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 28:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            default:
                // Reached for every id not listed above, negative ones included.
                return "DELETE FROM workspec WHERE id=?";
        }
    }
}
