/*
 * Builds two output folder paths under the public Pictures directory, one for sketches and one for
 * filter results, and holds an authority string.
 */
package com.example.pencilsketch

import android.os.Environment

class Constant {
    companion object {
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/PencilSketch/sketch"
        val path_filter =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/PencilSketch/filter"
        const val AUTHORITY_APP = "com.photo.pencilsketch.maker.shareFile"
    }
}
