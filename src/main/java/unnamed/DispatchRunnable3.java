package unnamed;

import com.bellezo.app.eventbus.messages.UpdateBuddyProfilePic;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

/**
 * The buddy map marker's posted work: 21 shows the view of its new transition and places it
 * (SwitchHolderRefreshTask, UiRunnable's kind 21), 22 reloads
 * its photo when a profile picture event names its buddy.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21:
                new SwitchHolderRefreshTask(21, target, argument).run();
                break;
            case 22:
                SwitchHolder holder = (SwitchHolder) target;
                GetBuddyData data = holder.getBuddyData();
                String userBuddyId = ((UpdateBuddyProfilePic) argument).userBuddyId;
                if (data != null && userBuddyId != null && userBuddyId.equals(data.userBuddyId)) {
                    holder.updateProfileImage();
                }
                break;
        }
    }
}
