/*
 * Holds the Language enum entries, in declaration order, for the language list.
 */
package app.settings;

import app.ui.Language;

import java.util.List;

public abstract class LanguageList {
    public static final List<Language> languages = Language.entries;
}
