package unnamed

/** The text of this key in [language] (LocalizedStrings). */
fun UiText.translate(language: Language): String = LocalizedStrings.translate(this, language)
