package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bellezo.app.framework.notificationssound.SoundsOptions;

/**
 * What a push notification with a photo shows once the photo is loaded: its texts, the photo's
 * address, the Intent opened on tap and the sound it plays.
 */
public final class BitmapCallback {
    public Context context;
    public String title;
    public String body;
    public String imageUrl;
    public Intent intent;
    public int notificationId;
    public String userBuddyId;
    public SoundsOptions soundOption;
    public int soundResource;
    public Uri soundUri;
    public String senderName;
    public String category;
    public Bitmap bitmap;

    public void setBody(String body) {
        this.body = body;
    }
}
