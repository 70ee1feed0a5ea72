/*
 * Collects the parts of a notification action and turns them into a NotificationAction in build.
 * The constructors fill in defaults: autoCancel and showsUserInterface true, semanticAction 0, not
 * contextual, no authentication required, and no remote inputs. Callers then change the public
 * fields before calling build. build splits remoteInputs into data-only inputs and all the rest,
 * and passes a group with no members as null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationActionBuilder {
    public boolean autoCancel;
    public boolean contextual;
    public boolean authenticationRequired;
    public final PendingIntent intent;
    public final CharSequence title;
    public final IconCompat icon;
    public final Bundle extras;
    public boolean showsUserInterface;
    public ArrayList remoteInputs;
    public int semanticAction;

    public NotificationActionBuilder(int iconResId, CharSequence charSequence, PendingIntent intent) {
        // A resource id of 0 means no icon; any other id becomes a resource icon created with a
        // null Resources object.
        this(iconResId != 0 ? IconCompat.createWithResource(null, "", iconResId) : null, charSequence, intent, new Bundle());
    }

    public NotificationActionBuilder(IconCompat icon, CharSequence charSequence, PendingIntent intent) {
        this(icon, charSequence, intent, new Bundle());
    }

    public NotificationActionBuilder(IconCompat icon, CharSequence charSequence, PendingIntent intent, Bundle bundle) {
        this.autoCancel = true;
        this.showsUserInterface = true;
        this.icon = icon;
        // The title passes through NotificationText.limitLength, so the stored title may differ
        // from the one passed in.
        this.title = NotificationText.limitLength(charSequence);
        this.intent = intent;
        this.extras = bundle;
        this.remoteInputs = null;
        this.autoCancel = true;
        this.semanticAction = 0;
        this.showsUserInterface = true;
        this.contextual = false;
        this.authenticationRequired = false;
    }

    public final NotificationAction build() {
        // A contextual action without an intent fails here at build time, not in the constructor.
        if (this.contextual && this.intent == null) {
            throw new NullPointerException("Contextual Actions must contain a valid PendingIntent");
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = this.remoteInputs;
        // When remoteInputs is null, both groups stay empty and both arrays passed on are null.
        if (arrayList3 != null) {
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                // Example: an input with free-form text off, no choices and one allowed data type
                // goes to the data-only group; turning free-form text on moves it to the regular
                // group.
                RemoteInputSpec remoteInput = (RemoteInputSpec) it.next();
                CharSequence[] choices = remoteInput.choices;
                // data-only inputs: no free-form text, no choices, but allowed data types
                if (!remoteInput.allowFreeFormInput && (choices == null || choices.length == 0) && !remoteInput.allowedDataTypes.isEmpty()) {
                    arrayList.add(remoteInput);
                } else {
                    arrayList2.add(remoteInput);
                }
            }
        }
        // Empty groups become null rather than zero-length arrays.
        RemoteInputSpec[] dataOnlyInputs = arrayList.isEmpty() ? null : (RemoteInputSpec[]) arrayList.toArray(new RemoteInputSpec[arrayList.size()]);
        return new NotificationAction(this.icon, this.title, this.intent, this.extras, arrayList2.isEmpty() ? null : (RemoteInputSpec[]) arrayList2.toArray(new RemoteInputSpec[arrayList2.size()]), dataOnlyInputs, this.autoCancel, this.semanticAction, this.showsUserInterface, this.contextual, this.authenticationRequired);
    }
}
