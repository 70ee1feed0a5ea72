package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;

import androidx.annotation.NonNull;

/**
 * Static wrappers around platform call notification styles; the API level check belongs to the
 * caller.
 */
public abstract class NotificationCallStyles {
    /**
     * Incoming call style with answer and decline actions; all three arguments are required by
     * their annotations.
     */
    public static Notification.CallStyle forIncomingCall(@NonNull Person subject,
                                                           @NonNull PendingIntent answerIntent,
                                                           @NonNull PendingIntent declineIntent) {
        return Notification.CallStyle.forIncomingCall(subject, answerIntent, declineIntent);
    }

    /**
     * Style for a call in progress, offering a single hang-up action.
     */
    public static Notification.CallStyle forOngoingCall(@NonNull Person person,
                                                          @NonNull PendingIntent hangUpIntent) {
        return Notification.CallStyle.forOngoingCall(person, hangUpIntent);
    }

    /**
     * Screening style; it takes the same three arguments as an incoming call.
     */
    public static Notification.CallStyle forScreeningCall(@NonNull Person subject,
                                                            @NonNull PendingIntent answerIntent,
                                                            @NonNull PendingIntent declineIntent) {
        return Notification.CallStyle.forScreeningCall(subject, answerIntent, declineIntent);
    }

    /**
     * Sets a color hint for the answer button; it returns the same style, so calls can be chained.
     */
    public static Notification.CallStyle withAnswerButtonColor(Notification.CallStyle callStyle,
                                                                 int answerButtonColor) {
        return callStyle.setAnswerButtonColorHint(answerButtonColor);
    }

    /**
     * When true, the system requires the device to be unlocked before the action runs.
     */
    public static Notification.Action.Builder withAuthenticationRequired(Notification.Action.Builder actionBuilder,
                                                                           boolean authenticationRequired) {
        return actionBuilder.setAuthenticationRequired(authenticationRequired);
    }

    public static Notification.CallStyle withDeclineButtonColor(Notification.CallStyle callStyle,
                                                                  int declineButtonColor) {
        return callStyle.setDeclineButtonColorHint(declineButtonColor);
    }

    /**
     * Marks the call as a video call, so the system presents it that way.
     */
    public static Notification.CallStyle withIsVideo(Notification.CallStyle callStyle,
                                                       boolean isVideo) {
        return callStyle.setIsVideo(isVideo);
    }

    /**
     * Sets an icon shown with the caller to mark them as verified.
     */
    public static Notification.CallStyle withVerificationIcon(Notification.CallStyle callStyle,
                                                                Icon verificationIcon) {
        return callStyle.setVerificationIcon(verificationIcon);
    }

    /**
     * Sets text shown with the caller to mark them as verified.
     */
    public static Notification.CallStyle withVerificationText(Notification.CallStyle callStyle,
                                                                CharSequence verificationText) {
        return callStyle.setVerificationText(verificationText);
    }
}
