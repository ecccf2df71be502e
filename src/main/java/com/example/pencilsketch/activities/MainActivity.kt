/*
 * Runs the home screen. Four bound buttons lead to the sketch camera, the filter screen, a share
 * chooser and a file browser, and the options menu offers rating and the privacy policy. The
 * sketch, filter and view-files paths each go through AdmobInterstitialHelper.showInterstitial,
 * which gets the navigation as a trailing lambda. Viewing files first checks the write-storage
 * permission. If it is missing, a request goes out under PERMISSION_CODE, and
 * onRequestPermissionsResult either goes on to the same interstitial-then-navigate step or shows a
 * dialog that points to app settings. The exit dialog is built once in onCreate and reused by
 * every back press.
 */
package com.example.pencilsketch.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelvolia.uhapps.managers.AdmobInterstitialHelper
import com.example.pencilsketch.R
import com.example.pencilsketch.databinding.ActivityMainBinding
import com.example.pencilsketch.util.PolicyDialog
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener is attached. Because it is lateinit, reading it before
     * then throws.
     */
    lateinit var binding: ActivityMainBinding

    companion object{
        /**
         * Launches this screen from any context with a plain explicit intent and no extra flags.
         * The splash screen calls it once its ad is dismissed, fails to show, or was never ready.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Ties the storage request made by the view-files button to the branch in
     * onRequestPermissionsResult. Results carrying any other request code are ignored there.
     */
    private val PERMISSION_CODE = 100
    /**
     * Created once by getDialog in onCreate, so every back press shows the same instance instead
     * of building a new dialog.
     */
    private lateinit var back_dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Home"
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run in onCreate because onBackPressed uses this lateinit field without a check.
        back_dialog = getDialog()
        binding.sketchBtn.setOnClickListener {
            // Navigation is handed to the helper as a trailing lambda, so SketchCamera opens only
            // when the helper calls that lambda back.
            AdmobInterstitialHelper.getInstance()
                .showInterstitial("Sketch Button Clicked on MainScreen ", this) {
                    startActivity(Intent(this, SketchCamera::class.java))
                }
        }

        binding.filterBtn.setOnClickListener {
            AdmobInterstitialHelper.getInstance()
                .showInterstitial("Filter Button Clicked on MainScreen ", this) {
                    startActivity(Intent(this, FilterCameraGallery::class.java))
                }
        }
        binding.shareBtn.setOnClickListener {
            shareApp(this)
        }
        binding.viewFilesBtn.setOnClickListener {
            // Only the write permission is checked here. The request asks for write and read
            // together, with write first in the array, which is why the result handler reads
            // grantResults[0].
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // when permission is not granted
                // function is simply called to
                // create the request permission dialog
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), PERMISSION_CODE
                )

            } else {
                // if the permission is already granted

                AdmobInterstitialHelper.getInstance()
                    .showInterstitial("View Files Clicked on MainScreen ", this) {
                        SelectionMediumViewFiles.start(this)
                    }
            }
        }
    }


    /**
     * Super is not called, so back never closes the screen by itself. Leaving goes through the
     * dialog's exit button.
     */
    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        back_dialog.show()
    }

    /**
     * Handles the answer to the storage request. Only grantResults[0], the write permission,
     * decides success, and an empty array counts as a denial. The two denial branches log
     * different messages but show the same settings dialog, so every denial ends in
     * permission_Dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults
        )
        if (requestCode == PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED
            ) {

                AdmobInterstitialHelper.getInstance()
                    .showInterstitial("View Files Clicked on MainScreen ", this) {
                        SelectionMediumViewFiles.start(this)
                    }
            } else if (shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // condition to execute when permission is denied for storage access
                Timber.tag("permissionGame").i(" should Rational ")
                permission_Dialog()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // if the permission is denied
                Timber.tag("permissionGame").i("Should not Rational")
                permission_Dialog()
            }
        }
    }


    /**
     * Builds a new dialog on each call, sized to 90 percent of the screen width. For example, a
     * 1080-pixel-wide display gives 972 pixels. The transparent window background lets the
     * layout's own shape show through.
     */
    private fun permission_Dialog() {

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.permissions_dlg)

        //  To set layout according to the device screen size
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes first keeps the dialog's other window settings, so
        // writing the params back changes only the width.
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = width
        dialog.window?.attributes = layoutParams
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cancel_btn = dialog.findViewById<AppCompatTextView>(R.id.per_skip_dlg)
        val openSettings_btn = dialog.findViewById<AppCompatButton>(R.id.per_openSettings_dlg)

        cancel_btn.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }


        // Opens the app details settings screen for the package named in the URI. The dialog is
        // dismissed right after the launch, so it is gone when the user comes back.
        openSettings_btn.setOnClickListener {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + "com.photo.pencilsketch.maker")
                )
            )
            if (dialog.isShowing) {
                dialog.dismiss()
            }

        }

        dialog.show()

    }

    /**
     * Returning true makes the inflated main_menu appear. Its two handled items are matched in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * The rate and privacy items are consumed by returning true. Any other id is passed to the
     * superclass, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.rate_us -> rateUs(this, this)
            R.id.privacy_policy -> privacyPolicy(this)

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    /**
     * Opens a share chooser with a plain-text message ending in a store listing address built from
     * this app's package name. Any exception thrown while launching is caught and only turned into
     * a string, so the user sees nothing when no chooser can open.
     */
    private fun shareApp(context: Context) {
        try {

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Pencil Sketch")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="
                        + context.packageName + " \n\n"
            )

            context.startActivity(Intent.createChooser(intent, "Share Via"))
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Shows the PolicyDialog singleton on this activity, passing true as its second argument.
     */
    private fun privacyPolicy(context: Context) {
        PolicyDialog.getInstance().showDialog(this, true)
    }

    /**
     * Tries the market: scheme first, which resolves only when a store app can handle it. If
     * nothing does, the ActivityNotFoundException switches to a web address for the same listing.
     * The flags keep the store screen out of the history and open it as its own document task.
     */
    fun rateUs(context: Context, activity: Activity) {
        val uri = Uri.parse("market://details?id=" + activity.application.packageName)
        val shareApp = Intent(Intent.ACTION_VIEW, uri)
        shareApp.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {

            context.startActivity(shareApp)
        } catch (e: ActivityNotFoundException) {

            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.application.packageName)
                )
            )
        }
    }

    /**
     * Builds the exit confirmation shown by onBackPressed. Exit calls finishAffinity, which
     * finishes this activity and the activities below it in the task that share its affinity.
     * Cancel only dismisses the dialog and leaves the user on the home screen.
     */
    private fun getDialog(): Dialog {

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.custom_dialogad)

        val exitBtn = dialog.findViewById<View>(R.id.dlg_exit)
        val cancelBtn = dialog.findViewById<View>(R.id.dlg_cancel)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        exitBtn.setOnClickListener {
            finishAffinity()
        }
        cancelBtn.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        return dialog
    }

}
