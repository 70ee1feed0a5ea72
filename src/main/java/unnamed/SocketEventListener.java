/*
 * Handles an incoming socket event whose name is picked by kind, and passes the first argument's
 * text either to a deferred doze alarm or straight to the socket action handler.
 */
package unnamed;

import com.bellezo.app.helper.socket.SocketHelper;

public final class SocketEventListener implements SocketCallback {

    /**
     * Kind selects the event name: 0 is send-message-to-driver, 1 update-location-trigger, 2
     * get-calendar, 3 real-time-update-location, 4 real-time-update-trigger, 5
     * safety-permission-status-update, and anything else live_24_7_update_location_receive.
     */
    public final int kind;
    public final AppUtilities owner;

    public SocketEventListener(AppUtilities owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object[] args) {
        // All seven cases run the same steps and differ only in the event name passed on, so the
        // notes on case 0 apply to every case.
        switch (this.kind) {
            case 0:
                // getClass on the owner throws NullPointerException when the owner is null, before
                // the arguments are checked.
                this.owner.getClass();
                // Null or empty args, or a first argument whose text is empty, are dropped with no
                // log and no action; a null first element throws from toString.
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper.getInstance().getClass();
                    // Logs the received event with direction ON, an empty third argument and the
                    // payload text, before either delivery path runs.
                    SocketHelper.logSocketApi("ON", "send-message-to-driver", "", args[0].toString());
                    // When isDeviceIdleMode2 reports true, the payload and event name go to
                    // scheduleDozeAlarm instead of being handled now; otherwise
                    // performSocketAction handles them at once.
                    if (AppUtilities.isDeviceIdleMode2()) {
                        // Returning right after each branch keeps the two paths exclusive, so a
                        // payload is never both scheduled and handled.
                        AppUtilities.scheduleDozeAlarm(args[0].toString(), "send-message-to-driver");
                        return;
                    } else {
                        AppUtilities.performSocketAction(args[0].toString(), "send-message-to-driver");
                        return;
                    }
                }
                return;
            case 1:
                this.owner.getClass();
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper.getInstance().getClass();
                    SocketHelper.logSocketApi("ON", "update-location-trigger", "", args[0].toString());
                    if (AppUtilities.isDeviceIdleMode2()) {
                        AppUtilities.scheduleDozeAlarm(args[0].toString(), "update-location-trigger");
                        return;
                    } else {
                        AppUtilities.performSocketAction(args[0].toString(), "update-location-trigger");
                        return;
                    }
                }
                return;
            case 2:
                this.owner.getClass();
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper.getInstance().getClass();
                    SocketHelper.logSocketApi("ON", "get-calendar", "", args[0].toString());
                    if (AppUtilities.isDeviceIdleMode2()) {
                        AppUtilities.scheduleDozeAlarm(args[0].toString(), "get-calendar");
                        return;
                    } else {
                        AppUtilities.performSocketAction(args[0].toString(), "get-calendar");
                        return;
                    }
                }
                return;
            case 3:
                this.owner.getClass();
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper.getInstance().getClass();
                    SocketHelper.logSocketApi("ON", "real-time-update-location", "", args[0].toString());
                    if (AppUtilities.isDeviceIdleMode2()) {
                        AppUtilities.scheduleDozeAlarm(args[0].toString(), "real-time-update-location");
                        return;
                    } else {
                        AppUtilities.performSocketAction(args[0].toString(), "real-time-update-location");
                        return;
                    }
                }
                return;
            case 4:
                this.owner.getClass();
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper.getInstance().getClass();
                    SocketHelper.logSocketApi("ON", "real-time-update-trigger", "", args[0].toString());
                    if (AppUtilities.isDeviceIdleMode2()) {
                        AppUtilities.scheduleDozeAlarm(args[0].toString(), "real-time-update-trigger");
                        return;
                    } else {
                        AppUtilities.performSocketAction(args[0].toString(), "real-time-update-trigger");
                        return;
                    }
                }
                return;
            case 5:
                this.owner.getClass();
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper.getInstance().getClass();
                    SocketHelper.logSocketApi("ON", "safety-permission-status-update", "", args[0].toString());
                    if (AppUtilities.isDeviceIdleMode2()) {
                        AppUtilities.scheduleDozeAlarm(args[0].toString(), "safety-permission-status-update");
                        return;
                    } else {
                        AppUtilities.performSocketAction(args[0].toString(), "safety-permission-status-update");
                        return;
                    }
                }
                return;
            default:
                this.owner.getClass();
                if (args != null && args.length > 0 && !args[0].toString().isEmpty()) {
                    SocketHelper.getInstance().getClass();
                    // The default case also catches any kind outside 0 to 5, so an unknown kind is
                    // treated as live_24_7_update_location_receive.
                    SocketHelper.logSocketApi("ON", "live_24_7_update_location_receive", "", args[0].toString());
                    if (AppUtilities.isDeviceIdleMode2()) {
                        AppUtilities.scheduleDozeAlarm(args[0].toString(), "live_24_7_update_location_receive");
                        return;
                    } else {
                        AppUtilities.performSocketAction(args[0].toString(), "live_24_7_update_location_receive");
                        return;
                    }
                }
                return;
        }
    }
}
