/*
 * Shows an image with a chosen effect and saves the result as a JPEG. The image arrives as a "uri"
 * string extra and is decoded once into bitmap. Each choice from the horizontal list re-filters
 * that source on a worker thread and stores the output in bit. The save menu item writes bit to
 * disk, then opens a dialog with a timed progress bar, both images and a button leading to the
 * saved-files screen. Going back opens FilterCameraGallery.
 */
package com.example.pencilsketch.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pencilsketch.Constant
import com.example.pencilsketch.R
import com.example.pencilsketch.adapters.FilterAdapter
import com.example.pencilsketch.ads.AppLovinInterstitial
import com.example.pencilsketch.base.BaseActivity
import com.example.pencilsketch.databinding.ActivityFilterBinding
import com.example.pencilsketch.model.FilterModel
import com.example.pencilsketch.others.filter.ImageFilter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Acts as the list's selection listener, so chosen positions come back through OnFilterSelected.
 */
class FilterActivity : BaseActivity<ActivityFilterBinding>(),
    FilterAdapter.fileterSelection {
    /**
     * Filter entries in display order; a position in this list is the index that OnFilterSelected
     * maps to a filter.
     */
    private val list = ArrayList<FilterModel>()
    lateinit var context: Context
    /**
     * Decoded source image; filters are always applied to it, so effects never stack on one
     * another.
     */
    private lateinit var bitmap: Bitmap
    /**
     * Latest filtered result on screen; written only on the UI thread and saved by the menu
     * action.
     */
    private lateinit var bit: Bitmap
    private lateinit var uri: Uri
    /** Counts filter choices; a filter result is shown only if no later choice was made. */
    private var filterRequest = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_filter
    }

    /**
     * Decodes the whole image at full size on the main thread before the first filter is applied.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        context = this
        title = "Apply Filter"
        val adapter = FilterAdapter(list, this)
        binding.filterRecycler.adapter = adapter
        binding.filterRecycler.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addData()
        val extras = intent.extras
        // Needs the "uri" extra; CropActivity passes the cropped image's uri in string form.
        uri = Uri.parse(extras?.getString("uri"))
        val inputStream = contentResolver.openInputStream(uri)
        bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        // Starts with the gray result, matching the first list entry, the only one added with
        // true.
        bit = ImageFilter.applyFilter(bitmap, ImageFilter.Filter.GRAY)
        binding.filterImg.setImageBitmap(bit)
    }

    /**
     * Order is fixed: each entry's index must match its case in OnFilterSelected, or a tap would
     * apply a different effect.
     */
    private fun addData() {
        list.add(FilterModel(R.drawable.gray, "Gray", true))
        list.add(FilterModel(R.drawable.relief, "Relief", false))
        list.add(FilterModel(R.drawable.average_blur, "Average blur", false))
        list.add(FilterModel(R.drawable.oil, "OIL", false))
        list.add(FilterModel(R.drawable.neon, "NEON", false))
        list.add(FilterModel(R.drawable.pixelete, "Pixelate", false))
        list.add(FilterModel(R.drawable.tv, "TV", false))
        list.add(FilterModel(R.drawable.invert_color, "Invert Color", false))
        list.add(FilterModel(R.drawable.block, "Block", false))
        list.add(FilterModel(R.drawable.old, "Old", false))
        list.add(FilterModel(R.drawable.sharpen, "Sharpen", false))
        list.add(FilterModel(R.drawable.light, "Light", false))
        list.add(FilterModel(R.drawable.lomo, "Lomo", false))
        list.add(FilterModel(R.drawable.hdr, "HDR", false))
        list.add(FilterModel(R.drawable.guasian_blur, "Gaussian Blur", false))
        list.add(FilterModel(R.drawable.soft_glow, "Soft Glow", false))
        list.add(FilterModel(R.drawable.filter_sketch, "Sketch", false))
        list.add(FilterModel(R.drawable.motion_blur, "Motion Blur", false))
        list.add(FilterModel(R.drawable.gotham, "Gotham", false))
    }

    /**
     * Maps a list position to its filter, for example 7 (Invert Color) to INVERT; positions
     * outside 0 to 18 change nothing.
     */
    override fun OnFilterSelected(position: Int) {
        when (position) {
            0 -> setFilter(ImageFilter.Filter.GRAY)
            1 -> setFilter(ImageFilter.Filter.RELIEF)
            2 -> setFilter(ImageFilter.Filter.AVERAGE_BLUR)
            3 -> setFilter(ImageFilter.Filter.OIL)
            4 -> setFilter(ImageFilter.Filter.NEON)
            5 -> setFilter(ImageFilter.Filter.PIXELATE)
            6 -> setFilter(ImageFilter.Filter.TV)
            7 -> setFilter(ImageFilter.Filter.INVERT)
            8 -> setFilter(ImageFilter.Filter.BLOCK)
            9 -> setFilter(ImageFilter.Filter.OLD)
            10 -> setFilter(ImageFilter.Filter.SHARPEN)
            11 -> setFilter(ImageFilter.Filter.LIGHT)
            12 -> setFilter(ImageFilter.Filter.LOMO)
            13 -> setFilter(ImageFilter.Filter.HDR)
            14 -> setFilter(ImageFilter.Filter.GAUSSIAN_BLUR)
            15 -> setFilter(ImageFilter.Filter.SOFT_GLOW)
            16 -> setFilter(ImageFilter.Filter.SKETCH)
            17 -> setFilter(ImageFilter.Filter.MOTION_BLUR)
            18 -> setFilter(ImageFilter.Filter.GOTHAM)
        }
    }

    private fun setFilter(f: ImageFilter.Filter) {
        // Filtering runs off the main thread; bit and the view are only updated on the UI thread,
        // and only for the last chosen filter.
        val request = ++filterRequest
        thread {
            // Starts from the unfiltered bitmap each time, so picking Relief after Gray yields
            // pure Relief.
            val filtered = ImageFilter.applyFilter(bitmap, f)
            runOnUiThread {
                // Example: picking Oil then Neon quickly makes requests 1 and 2; if Oil finishes
                // second, its result is dropped because filterRequest is already 2.
                if (request == filterRequest) {
                    bit = filtered
                    binding.filterImg.setImageBitmap(bit)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save) {
            // Saves the currently shown result, not the unfiltered source; the dialog opens only
            // once it is written.
            if (saveImg(bit)) showSaveDialog()
            else Toast.makeText(context, "Image not saved", Toast.LENGTH_SHORT).show()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Returns whether compress succeeded, or false on an IOException while opening, writing or
     * closing the file.
     */
    private fun saveImg(bitmap: Bitmap): Boolean {
        try {
            val folder: File?
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                // With storage mounted, output goes to the filter folder from Constant, created
                // with any missing parents; otherwise it goes straight into the public Pictures
                // folder.
                folder = File(Constant.path_filter)
                folder.mkdirs()
            } else {
                folder =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            }
            // The name is the current time in milliseconds plus .jpg, so a later save writes a new
            // file rather than reusing an earlier name.
            val f: File = File(folder, System.currentTimeMillis().toString() + ".jpg")
            val fos: FileOutputStream = FileOutputStream(f)
            // JPEG at quality 100; flush and close follow so the bytes reach the file before the
            // result is returned.
            val saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            return saved
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Finishes this screen through the default handler, then opens FilterCameraGallery in its
     * place.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, FilterCameraGallery::class.java))
    }

    private fun showSaveDialog() {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.setting_filter_dialog)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The dialog takes 90% of the screen width, for example 972 pixels on a 1080-pixel screen.
        val width = (displayMetrics.widthPixels * 0.90).toInt()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = width
        dialog.window?.attributes = layoutParams
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressWork(dialog)

        val imgOriginal: AppCompatImageView = dialog.findViewById(R.id.originalIV_filterDialog)
        // The view with id originalIV_filterDialog receives the filtered bitmap bit, and
        // filteredIV_filterDialog below receives the source image from uri; the first fades in
        // while the second fades out.
        Glide.with(context).load(bit).into(imgOriginal)
        val imgFadeIn: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        imgOriginal.startAnimation(imgFadeIn)
        val imgFiltered: AppCompatImageView = dialog.findViewById(R.id.filteredIV_filterDialog)
        Glide.with(context).load(uri).into(imgFiltered)
        val imgFadeOut: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        imgFiltered.startAnimation(imgFadeOut)
        val viewImage: AppCompatButton =
            dialog.findViewById(R.id.viewFilterImage_dlg)
        viewImage.setOnClickListener {
            // ViewFilesFilter opens from the callback handed to the interstitial, so it opens only
            // when that callback runs.
            AppLovinInterstitial.getInstance().showInterstitial(this) {
                ViewFilesFilter.start(context)
            }
        }
        val cancel: AppCompatButton = dialog.findViewById(R.id.cancelFilterImage_dlg)
        cancel.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Fills the dialog's bar over 4000 ms: the bar's max equals the timer length, so progress is
     * simply elapsed milliseconds.
     */
    private fun progressWork(customDialog: Dialog) {
        val progressBar: ProgressBar = customDialog.findViewById(R.id.progressFilter)
        progressBar.max = 4000
        progressBar.progressTintList =
            ColorStateList.valueOf(resources.getColor(R.color.text_color))

        object : CountDownTimer(4000, 10) {
            override fun onFinish() {
                // Ticks every 10 ms may stop short of zero remaining, so the finish callback snaps
                // the bar to full.
                progressBar.progress = progressBar.max
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: with 2500 ms left, progress is 1500, so the bar is 37.5% full.
                val progress = 4000 - millisUntilFinished
                progressBar.progress = progress.toInt()
            }
        }.start()
    }
}
