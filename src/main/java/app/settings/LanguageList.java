package app.settings;

import app.ui.Language;

/**
 * Holds every Language value in declaration order. It is the list the language picker shows.
 */
public abstract class LanguageList {
    public static final v8.b_2 languages = z8.a_2.G(Language.values());
}
