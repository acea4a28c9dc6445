/*
 * Each language pairs a locale code with the label shown for it. entries is an unmodifiable list
 * of the languages in declaration order, with DEFAULT first.
 */
package app.ui;

import java.util.List;

/**
 * The app's languages; code "-" follows the system language.
 */
public enum Language {
    DEFAULT("-", "System default"),
    ENGLISH("en", "English"),
    ITALIAN("it", "Italiano"),
    SPANISH("es", "Español"),
    GERMAN("de", "Deutsch"),
    FRENCH("fr", "Français");

    public static final List<Language> entries = List.of(values());

    public final String code;
    public final String label;

    Language(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
