/*
 * Lists the status-bar icon choices. Saved settings hold the ordinal, so entries must keep their
 * order and new ones must go at the end.
 */
package settings;

/**
 * What the service notification's status-bar icon shows; the ordinal is stored in
 * notification_icon, in the order of the additional settings' icon spinner.
 */
public enum NotificationIcon {
    DEFAULT,
    TRANSPARANT,
    BATTERY_LEVEL,
    BATTERY_TEMPERATURE,
    DOWNLOAD_SPEED,
    UPLOAD_SPEED,
    UPLOAD_DOWNLOAD_SPEED
}
