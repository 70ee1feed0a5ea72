package unnamed;

import java.util.ArrayList;

/**
 * The location states of buddies (ETA and nearby targets, weather link), one per buddy id, kept
 * in the preferences as one JSON list.
 */
public final class BuddyRepository {

    /** Held while a state is looked up before entering ETA mode. */
    public static final Object LOCK = new Object();

    private static final String KEY = "BUDDY_LOCATION_STATES";

    private static ArrayList<BuddyLocationState> loadStates() {
        ArrayList<BuddyLocationState> states = new JsonParser().fromJson(PrefsHelper.getString(KEY, ""), new BuddyLocationListTypeToken().getType());
        return states == null ? new ArrayList<>() : states;
    }

    private static void storeStates(ArrayList<BuddyLocationState> states) {
        PrefsHelper.putString(KEY, new JsonParser().toJson(states));
    }

    /** The stored state of a buddy, or null. */
    public static BuddyLocationState getLocationState(String buddyId) {
        synchronized (LOCK) {
            for (BuddyLocationState state : loadStates()) {
                if (state.buddyId.equalsIgnoreCase(buddyId)) {
                    return state;
                }
            }
            return null;
        }
    }

    /** The stored state of a buddy, or a new one for it. */
    public static BuddyLocationState getBuddyLocationState(String buddyId) {
        BuddyLocationState state = getLocationState(buddyId);
        if (state == null) {
            state = new BuddyLocationState();
            state.buddyId = buddyId;
        }
        return state;
    }

    /**
     * Stores a buddy's state in place of the one stored; unless replace, an ETA or nearby target
     * already set stays set.
     */
    public static void save(BuddyLocationState state, boolean replace) {
        synchronized (LOCK) {
            ArrayList<BuddyLocationState> states = loadStates();
            int index = states.indexOf(state);
            if (index >= 0) {
                if (!replace) {
                    state.isEtaGet |= states.get(index).isEtaGet;
                    state.isNearBySet |= states.get(index).isNearBySet;
                }
                states.set(index, state);
            } else {
                states.add(state);
            }
            storeStates(states);
        }
    }

    /** Whether a state is stored for the buddy. */
    public static boolean exitsLocation(String buddyId) {
        return getLocationState(buddyId) != null;
    }

    /** Drops the buddy's stored state. */
    public static void clearLocation(String buddyId) {
        synchronized (LOCK) {
            ArrayList<BuddyLocationState> states = loadStates();
            BuddyLocationState key = new BuddyLocationState();
            key.buddyId = buddyId;
            if (states.remove(key)) {
                storeStates(states);
            }
        }
    }

    /** Whether the buddy's stored destination was taken as an ETA or nearby target. */
    public static boolean isAccepted(String buddyId) {
        BuddyLocationState state = getLocationState(buddyId);
        return state != null && (state.isEtaGet || state.isNearBySet);
    }
}
