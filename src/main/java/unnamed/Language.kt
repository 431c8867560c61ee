package unnamed

import java.util.Locale

/** The languages of the UI texts (LocalizedStrings), with their BCP 47 tags. */
enum class Language(val tag: String) {
    English("en"),
    Arabic("ar");

    companion object {
        val all: List<Language> = entries
    }
}

/** The device's language if the app has it, else English. */
fun defaultLanguage(): Language =
    Language.all.firstOrNull { it.tag == Locale.getDefault().language } ?: Language.English
