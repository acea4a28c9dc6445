/*
 * Lists the notification styles; because the ordinal is stored, the entry order must stay fixed.
 */
package settings;

/**
 * The service notification's content; the ordinal is stored in notification_style, in the order
 * of the additional settings' style spinner.
 */
public enum NotificationStyle {
    DEFAULT,
    MODERN,
    INTERNET_SPEED
}
