package com.example.pencilsketch.model

/**
 * A sketch style thumbnail: its drawable and whether it is the chosen one.
 */
class SketchModel(val image: Int, var selected: Boolean)
