/*
 * Takes a photo uri from the "uri" extra, opens the crop screen on it with guidelines on, and
 * hands the cropped image to Sketch. The crop screen's answer returns through onActivityResult,
 * which starts Sketch on success, shows the error text on failure, and otherwise acts as if Back
 * were pressed.
 */
package com.example.pencilsketch.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.example.pencilsketch.R
import com.example.pencilsketch.base.BaseActivity
import com.example.pencilsketch.databinding.ActivitySketchCropBinding
import com.example.pencilsketch.others.crop.CropImage
import com.example.pencilsketch.others.crop.CropImageView

class SketchCrop : BaseActivity<ActivitySketchCropBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_sketch_crop
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        try {
            // A missing extra makes Uri.parse throw. The catch turns that into a toast and leaves
            // this screen open.
            val uri = Uri.parse(intent.extras?.getString("uri"))
            CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(this)
        } catch (e: Exception) {
            Toast.makeText(this, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the crop screen's request are handled here, and all others are ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read once before branching, since both the success and the error branch take their
            // value from it.
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri: Uri = result.uri
                    startActivity(
                        Intent(this, Sketch::class.java).putExtra("uri", resultUri.toString())
                    )
                    // finish closes this screen, so it is not left underneath Sketch.
                    finish()
                }

                // The error result is treated as a failed crop, so its error is shown and the
                // screen closes.
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val error = result.error
                    Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show()
                    finish()
                }

                else -> super.onBackPressed()
            }

        }
    }

}
