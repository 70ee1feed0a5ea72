package unnamed;

import androidx.annotation.NonNull;

import com.bellezo.app.helper.socket.SocketHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import java.util.Calendar;

/**
 * Kind 2: the refreshed id token after the socket's auth was refused; it is stored as the access
 * token and the socket connects again with it.
 */
public final class ShareEtaHolder implements OnCompleteListener<Object> {
    public final Object owner;
    public final int kind;

    public ShareEtaHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task<Object> task) {
        if (task.isSuccessful()) {
            PrefsHelper.putString("ACCESS_TOKEN", ((GetTokenResult) task.getResult()).getToken());
            PrefsHelper.putLong(Calendar.getInstance().getTimeInMillis(), "ACCESS_TOKEN_TIME");
            ((SocketHelper) owner).connectAsync();
        }
    }
}
