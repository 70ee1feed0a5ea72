package unnamed;

import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.helper.socket.SocketHelper;

/**
 * The debug screen's socket room buttons: 0 resets the SOS button spotlight, 1 leaves the room,
 * 2 disconnects, 3 asks for the room, 4 joins it, 5 joins it with another user, 6 emits to it.
 */
public final class DebugClickListener extends BaseClickListener {
    public final int action;

    public DebugClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onViewClick(View view) {
        SocketHelper socket = SocketHelper.getInstance();
        String userId = App.getUserId();
        switch (action) {
            case 0:
                PrefsHelper.putString("IS_SHOWN_SOS_FAMILY_SPOTLIGHT", com.bellezo.app.helper.Constant.SpotLightTypes.NONE.id);
                break;
            case 1:
                socket.emit("leave-room", userId, new NoOpAckListener());
                break;
            case 2:
                socket.disconnect();
                break;
            case 3:
                socket.emit("get-room", userId, new NoOpAckListener());
                break;
            case 4:
                socket.emit("join-room", userId, new NoOpAckListener());
                break;
            case 5:
                socket.emit("join-room", "", new NoOpAckListener());
                break;
            default:
                socket.emit("sample-room", userId, new NoOpAckListener());
                break;
        }
    }
}
