package com.example.pencilsketch.model

/**
 * A filter thumbnail: its drawable, its name and whether it is the chosen one.
 */
class FilterModel(val image: Int, val name: String, var selected: Boolean)
