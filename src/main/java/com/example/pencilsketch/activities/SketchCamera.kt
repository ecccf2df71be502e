/*
 * Lets the user get a photo either from a camera app or from a content picker, then starts
 * cropScreen with the photo's uri as the "uri" String extra. Each button first checks its runtime
 * permission. If the permission is missing, it requests it, and onRequestPermissionsResult either
 * carries on with the same action or shows a dialog that leads to the app's settings. The camera
 * path creates a file path, turns it into a FileProvider uri held in imageUri, and
 * onActivityResult later reads that field rather than the returned intent. imageUri is saved and
 * restored with the instance state, so it outlives recreation of this activity while the camera
 * app is in front.
 */
package com.example.pencilsketch.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.example.pencilsketch.R
import com.example.pencilsketch.base.BaseActivity
import com.example.pencilsketch.databinding.ActivitySketchCameraBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Declared open, like cropScreen, so a subclass can keep the whole permission and pick flow and
 * change only the screen that gets the result.
 */
open class SketchCamera : BaseActivity<ActivitySketchCameraBinding>() {

    /**
     * The screen that gets the picked photo; FilterCameraGallery hands it to the filter flow.
     */
    protected open val cropScreen: Class<out Activity> = SketchCrop::class.java

    /**
     * The uri of the file the camera app is told to write to. It is set in openCamera before the
     * capture starts and read back in onActivityResult, and stays null until the camera has been
     * opened once.
     */
    private var imageUri: Uri? = null
    /**
     * Each code serves twice, as a permission request code and as an activity result code, so
     * onRequestPermissionsResult and onActivityResult branch on the same values.
     */
    private val CAMERA_REQUEST_CODE = 100
    private val GALLERY_REQUEST_CODE = 101

    override fun getLayoutId(): Int = R.layout.activity_sketch_camera

    override fun onViewReady(savedInstanceState: Bundle?) {

        setTitle("Pick Image")
        binding.sketchCamera.setOnClickListener {
            // Without permission, the camera is opened later from onRequestPermissionsResult, once
            // the grant arrives.
            if (hasCameraPermission()) openCamera() else requestCameraPermission()
        }

        binding.sketchGallery.setOnClickListener {
            if (hasGalleryPermission()) openGallery() else requestGalleryPermission()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when a capture uri exists. The "imageUri" key must match the one read in
        // onRestoreInstanceState.
        imageUri?.let {
            outState.putString("imageUri", it.toString())
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key leaves imageUri null, and a later camera result is then dropped in
        // onActivityResult.
        imageUri = savedInstanceState.getString("imageUri")?.let { Uri.parse(it) }
    }

    // ---------------- PERMISSIONS ----------------
    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * From API 33 (TIRAMISU) image reads need READ_MEDIA_IMAGES, and older releases use
     * READ_EXTERNAL_STORAGE. requestGalleryPermission picks by the same test, so the check and the
     * request name the same permission.
     */
    private fun hasGalleryPermission(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE
        )
    }

    private fun requestGalleryPermission() {
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        ActivityCompat.requestPermissions(this, perms, GALLERY_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Only the first entry is checked, because each request asks for exactly one
            // permission. An empty array counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                permission_Dialog(CAMERA_REQUEST_CODE)
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else {
                permission_Dialog(GALLERY_REQUEST_CODE)
            }
        }
    }

    /**
     * Builds a fresh dialog on every call. The message depends on reqCode, and any code other than
     * the two known ones gets the generic text.
     */
    private fun permission_Dialog(reqCode: Int) {

        val dialog = Dialog(this@SketchCamera).apply {
            setContentView(R.layout.permissions_dlg)
        }

        val msgTV: AppCompatTextView = dialog.findViewById(R.id.per_locDetailTV_loc)

        when (reqCode) {
            CAMERA_REQUEST_CODE -> {
                msgTV.text = "Camera Permission Needed to use this feature"
            }

            GALLERY_REQUEST_CODE -> {
                msgTV.text = "Gallery Permission Needed to use this feature"
            }

            else -> {
                msgTV.text = "Required Permissions Needed to use this feature"
            }
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The dialog is 90% of the screen width; for example, a 1080 px wide display gives 1080 *
        // 0.9 = 972 px.
        val width = (displayMetrics.widthPixels * 0.9).toInt()

        val lp = WindowManager.LayoutParams().apply {
            // Starts from the window's current attributes, so that only the width is changed.
            copyFrom(dialog.window?.attributes)
        }
        lp.width = width
        dialog.window?.attributes = lp
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<AppCompatTextView>(R.id.per_skip_dlg).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<AppCompatButton>(R.id.per_openSettings_dlg)
            .setOnClickListener {
                // Opens this app's details page in system settings so the permission can be
                // granted there. Nothing checks it again on return, so the user taps the button
                // once more.
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:$packageName")
                )
                startActivity(intent)
                dialog.dismiss()
            }
        dialog.show()
    }

    // ---------------- CAMERA / GALLERY ----------------
    private fun openCamera() {
        val photoFile = createImageFile()
        if (photoFile == null) {
            Log.d("CameraDebug", "Failed to create image file")
            return
        }
        Log.d("CameraDebug", "Photo file created: ${photoFile.absolutePath}")

        // The authority is the package name plus ".provider". It must match a FileProvider this
        // app declares, with a path that covers the pictures directory, or getUriForFile fails.
        imageUri = FileProvider.getUriForFile(
            this, "${packageName}.provider", photoFile
        )
        Log.d("CameraDebug", "FileProvider URI: $imageUri")

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        // Grant URI permissions to all apps that can handle this intent
        val resInfoList = packageManager.queryIntentActivities(
            takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            Log.d("CameraDebug", "Granting URI permission to: $packageName")
            grantUriPermission(
                packageName,
                imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }

        try {
            Log.d("CameraDebug", "Starting camera activity")
            // If no app handles the capture intent, the exception is only logged, and imageUri
            // still holds the new file's uri.
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
        } catch (e: Exception) {
            Log.d("CameraDebug", "Failed to start camera intent", e)
        }
    }

    private fun openGallery() {
        val pickImageIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/jpeg", "image/png", "image/webp")
            )
        }
        // The chooser lets the user pick the app that serves the request, and its result still
        // comes back under GALLERY_REQUEST_CODE.
        startActivityForResult(
            Intent.createChooser(pickImageIntent, "Select Image"), GALLERY_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            "CameraDebug",
            "onActivityResult called: requestCode=$requestCode, resultCode=$resultCode, data=$data"
        )
        // Cancelled or failed results from either source stop here, so nothing is forwarded.
        if (resultCode != Activity.RESULT_OK) {
            Log.d("CameraDebug", "Result not OK: $resultCode")
            return
        }

        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // The camera writes into the file behind imageUri, so the uri comes from the
                // field, restored after recreation, and not from data.
                val uri = imageUri
                if (uri == null) {
                    Log.d("CameraDebug", "imageUri is null even after restore!")
                    return
                }
                Log.d("CameraDebug", "Camera image captured: $uri")
                // Pass to crop activity
                startActivity(
                    Intent(
                        this, cropScreen
                    ).putExtra(
                        "uri", imageUri.toString()
                    )
                )
            }

            GALLERY_REQUEST_CODE -> {
                // For the picker, the chosen item's uri is the data of the result intent.
                val uri = data?.data
                if (uri == null) {
                    Log.d("CameraDebug", "Gallery URI is null")
                    return
                }
                Log.d("CameraDebug", "Gallery image selected: $uri")
                startActivity(
                    Intent(
                        this, cropScreen
                    ).putExtra("uri", uri.toString())
                )
            }
        }
    }

    /**
     * Only builds the path IMG_yyyyMMdd_HHmmss.jpg in the app's external pictures directory, and
     * the camera app writes the file. Two captures in the same second get the same name, and !!
     * throws if the directory is unavailable.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "IMG_$timeStamp"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) storageDir.mkdirs()
        return File(storageDir, "$imageFileName.jpg")
    }

    override fun onBackPressed() {
        // Back starts MainActivity in place of the default handling. super is not called, so this
        // screen is not finished here.
        startActivity(Intent(this@SketchCamera, MainActivity::class.java))
    }
}
