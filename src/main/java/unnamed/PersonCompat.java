/*
 * Static helpers over the platform Person type: one builds a messaging-style message from text,
 * timestamp and person, and the other returns the same person as a Parcelable.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.os.Parcelable;

public abstract class PersonCompat {

    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timeStamp, Person person) {
        return new android.app.Notification.MessagingStyle.Message(text, timeStamp, person);
    }

    public static Parcelable asParcelable(Person person) {
        return person;
    }
}
