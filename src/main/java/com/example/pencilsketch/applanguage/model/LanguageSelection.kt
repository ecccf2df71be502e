/*
 * Callback for the position of the language row the user tapped.
 */
package com.example.pencilsketch.applanguage.model

interface LanguageSelection {
    fun onSelectLanguage(position: Int)
}
