/*
 * Switches the app's language through AppCompat's per-app locale setting.
 */
package locale

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.ui.Language

/** Makes [language] the app's language; "-" follows the system's. */
fun applyLocale(language: Language) {
    // An empty list clears the app-level override, so the system language applies again.
    val locales = if (language.code == "-") LocaleListCompat.getEmptyLocaleList()
    else LocaleListCompat.forLanguageTags(language.code)
    // An unchanged list is skipped, because setApplicationLocales recreates running activities.
    if (AppCompatDelegate.getApplicationLocales() != locales) {
        AppCompatDelegate.setApplicationLocales(locales)
    }
}
