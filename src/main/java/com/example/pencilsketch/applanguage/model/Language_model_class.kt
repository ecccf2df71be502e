package com.example.pencilsketch.applanguage.model

/**
 * A row of the language picker: the English name, the name in the language itself and its code.
 */
class Language_model_class(val name: String, val nativeName: String, val languageCode: String)
