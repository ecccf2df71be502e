package com.example.pencilsketch.activities

import android.app.Activity

/**
 * The filter flow's photo picker: SketchCamera's camera and gallery, handing the photo to
 * CropActivity.
 */
class FilterCameraGallery : SketchCamera() {
    override val cropScreen: Class<out Activity> = CropActivity::class.java
}
