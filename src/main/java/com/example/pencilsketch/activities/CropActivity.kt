/*
 * Runs the crop step before filtering: it reads a "uri" string extra, opens the crop screen with
 * guidelines shown, and handles the crop result in onActivityResult. A successful crop forwards
 * the cropped image's uri to FilterActivity and closes this screen, an error shows a toast, and
 * any other result backs out.
 */
package com.example.pencilsketch.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.example.pencilsketch.R
import com.example.pencilsketch.base.BaseActivity
import com.example.pencilsketch.databinding.ActivityCropBinding
import com.example.pencilsketch.others.crop.CropImage
import com.example.pencilsketch.others.crop.CropImageView
import timber.log.Timber

class CropActivity : BaseActivity<ActivityCropBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_crop
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        title = "Crop Image"
        val extras = intent.extras
        // The intent must carry a "uri" string extra, which is parsed as given.
        val uri = Uri.parse(extras?.getString("uri"))
        Timber.tag("uri").i("Uri in cropActivity $uri")
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri: Uri = result.uri
                    startActivity(
                        Intent(this, FilterActivity::class.java).putExtra(
                            "uri",
                            resultUri.toString()
                        )
                    )
                    // Finishing here keeps this screen out of the back stack once filtering
                    // starts.
                    finish()
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> Toast.makeText(
                    this,
                    result.error.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                else -> super.onBackPressed()
            }
        }
    }
}
