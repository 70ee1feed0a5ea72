package velretor.com.blellibrary.common.constant;

/**
 * States and kinds the trip library shares between its service, receivers and the app: SCO audio
 * link state and reason, TTS entry state, what launched the trip service, and motion activities.
 */
public class Protocol {

    /**
     * Bluetooth SCO audio link state; FREE means no link is held.
     */
    public enum SCOState {
        FREE, CONNECTING, CONNECTED, DISCONNECTED, ERROR
    }

    /**
     * Why the SCO link was opened; NOTHING means it was not opened by the library.
     */
    public enum SCO_REASON {
        NOTHING, TTS
    }

    /**
     * A TTS entry is NEW until spoken, then PLAYED.
     */
    public enum TTS_ENUM {
        TTS_NEW, TTS_PLAYED
    }

    /**
     * What launched the trip service; NOTHING means no launch is pending.
     */
    public enum AppLaunchEnum {
        NOTHING, IN_VEHICLE_TRANSITION, IN_VEHICLE_CONFIDENCE, GEO_FENCE, LOCATION_PENDING_INTENT
    }

    /**
     * Android motion activities, each with its activity-recognition type code.
     */
    public enum MOTION_ACTIVITY_ENUM {
        ANDROID_IN_VEHICLE(0), ANDROID_ON_BICYCLE(1), ANDROID_ON_FOOT(2), ANDROID_STILL(3),
        ANDROID_WALKING(7), ANDROID_RUNNING(8);
        public int motionActivityEvent;

        MOTION_ACTIVITY_ENUM(int motionActivityEvent) {
            this.motionActivityEvent = motionActivityEvent;
        }
    }
}
