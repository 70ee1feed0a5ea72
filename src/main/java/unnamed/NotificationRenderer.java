package unnamed;

/**
 * The texts, colours and image URLs of one templated push notification, as read from its payload.
 */
public class NotificationRenderer {
    public String title;
    public String message;
    public String messageSummary;
    public String backgroundColor;
    public String titleColor;
    public String messageColor;
    public String chronometerColor;
    public String largeIcon;
    public String bigImageUrl;
}
