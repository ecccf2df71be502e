/*
 * Shows a pencil sketch of an image given by a URI in the intent extras: the image is decoded,
 * wrapped in a SketchImage, and rendered with an effect type and an intensity. The user picks one
 * of ten styles from a horizontal list and tunes the intensity with a seek bar, and each render
 * replaces the bitmap in bit. Style picks render on a background thread, and a counter makes sure
 * only the newest request updates the view. Seek bar releases render on the main thread and raise
 * the same counter, so older style results are dropped. Saving writes bit as a JPEG and then opens
 * a dialog that compares it with the source image.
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
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.devs.sketchimage.SketchImage
import com.example.pencilsketch.Constant
import com.example.pencilsketch.R
import com.example.pencilsketch.adapters.SketchAdapter
import com.example.pencilsketch.ads.AppLovinInterstitial
import com.example.pencilsketch.base.BaseActivity
import com.example.pencilsketch.databinding.ActivitySketchBinding
import com.example.pencilsketch.model.SketchModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.concurrent.thread

import timber.log.Timber

class Sketch : BaseActivity<ActivitySketchBinding>(), SketchAdapter.SketchSelection {
    private val list = ArrayList<SketchModel>()
    lateinit var context: Context
    lateinit var recyclerView: RecyclerView
    private lateinit var seekBar: AppCompatSeekBar
    /**
     * Serves as both the seek bar maximum and its starting progress, so the first render uses full
     * intensity and the label reads "100 %".
     */
    private var maxVal = 100
    private lateinit var sketchImage: SketchImage
    private lateinit var uri: Uri
    /**
     * Stays null until the first render in onViewReady succeeds; later uses force-unwrap it, so
     * the listener and setSketch depend on that render.
     */
    var effectType: Int? = null
    private lateinit var bitmap: Bitmap
    /**
     * Holds the sketch currently on screen. Saving and the dialog read it, and it is written only
     * on the main thread.
     */
    lateinit var bit: Bitmap
    /** Counts renders asked for; a background render is shown only if no later one was asked. */
    private var renderRequest = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_sketch
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        context = this
        title = "Apply Sketch"
        seekBar = findViewById(R.id.sketch_seekbar)
        recyclerView = findViewById(R.id.sketch_recycler)

        // The format prints the number, a space and a literal percent sign, for example "100 %".
        binding.valuePreview.text = String.format("%d %%", maxVal)

        // The list is still empty at this point; addData fills it as the last step of onViewReady.
        var adapter = SketchAdapter(list, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        seekBar.max = maxVal
        seekBar.progress = maxVal

        val extras: Bundle? = intent.extras
        // The source image arrives as a string extra under the key "uri".
        uri = Uri.parse(extras?.getString("uri"))

        // The image is decoded at full size, and the stream is closed once decoding ends.
        val inputStream = contentResolver.openInputStream(uri)
        bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        binding.originalImage.setImageBitmap(bitmap)

        try {
            // Effect type 9 is the type that list position 0 maps to, and addData marks that entry
            // as selected, so the first render matches the highlighted style.
            sketchImage = SketchImage.Builder(this, bitmap).build()
            bit = sketchImage.getImageAs(9, seekBar.progress)!!
            effectType = 9
        } catch (e: OutOfMemoryError) {
            Timber.e("Error in sketch activity out of memory occurred $e")
            // Without a sketch there is nothing to show or save, so the screen closes.
            Toast.makeText(context, "Not enough memory to sketch this image", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        binding.sketchImage.setImageBitmap(bit)      //Set the edited image to imageview

        // The label follows every movement of the seek bar, but the image is re-rendered only once
        // the user lets go.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.valuePreview.text = String.format("%d %%", seekBar?.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The progress indicator stays visible while the thumb is being dragged.
                binding.sketchProgress.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                binding.sketchProgress.visibility = View.GONE
                // A style render still running in the background is now stale.
                renderRequest++
                bit = sketchImage.getImageAs(
                    effectType!!,
                    seekBar!!.progress
                )!!      //Return the modified image
                binding.sketchImage.setImageBitmap(bit)
            }
        })
        addData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save) {
            // The success dialog appears only if compress reported success; an IOException or a
            // false result shows the toast instead.
            if (saveImg(bit)) showSaveDialog()
            else Toast.makeText(context, "Image not saved", Toast.LENGTH_SHORT).show()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun saveImg(bitmap: Bitmap): Boolean {
        try {
            // With external storage mounted, the file goes under Constant.path, which is created
            // first. Otherwise it goes to the public Pictures directory.
            val root = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val root1 = File(Constant.path)
                root1.mkdirs()
                root1
            } else {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            }
            // The name is the current time in milliseconds plus ".jpg", so two saves get different
            // names unless they fall in the same millisecond.
            val file = File(root, "${System.currentTimeMillis()}.jpg")
            val fos = FileOutputStream(file)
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
     * Adds ten style thumbnails. Only the first is flagged true, which matches the initial effect
     * type 9.
     */
    private fun addData() {
        list.add(SketchModel(R.drawable.s1, true))
        list.add(SketchModel(R.drawable.s2, false))
        list.add(SketchModel(R.drawable.s3, false))
        list.add(SketchModel(R.drawable.s4, false))
        list.add(SketchModel(R.drawable.s5, false))
        list.add(SketchModel(R.drawable.s6, false))
        list.add(SketchModel(R.drawable.s7, false))
        list.add(SketchModel(R.drawable.s8, false))
        list.add(SketchModel(R.drawable.s9, false))
        list.add(SketchModel(R.drawable.s10, false))
    }

    /**
     * Maps each list position to a SketchImage effect type code; for example, position 5 gives
     * setSketch(2). Positions outside 0 to 9 change nothing.
     */
    override fun OnSketchSelected(position: Int) {
        when (position) {
            0 -> {
                setSketch(9)
            }
            1 -> {
                setSketch(7)
            }
            2 -> {
                setSketch(6)
            }
            3 -> {
                setSketch(5)
            }
            4 -> {
                setSketch(8)
            }
            5 -> {
                setSketch(2)
            }
            6 -> {
                setSketch(0)
            }
            7 -> {
                setSketch(1)
            }
            8 -> {
                setSketch(4)
            }
            9 -> {
                setSketch(3)
            }
        }
    }

    /**
     * Both effectType and seekBar.progress are read on the worker thread when the render starts,
     * not when the style is tapped.
     */
    private fun setSketch(type: Int) {
        effectType = type
        // Rendering runs off the main thread; bit and the image view are updated only through
        // runOnUiThread, and only for the last render asked for.
        val request = ++renderRequest
        thread {
            val rendered = sketchImage.getImageAs(
                effectType!!,
                seekBar.progress
            )!!      //Return the modified image
            runOnUiThread {
                // For example, style A takes request 1 and style B takes request 2 before A
                // finishes. A's bitmap then arrives with 1 ≠ 2 and is discarded, so B stays on
                // screen.
                if (request == renderRequest) {
                    bit = rendered
                    binding.sketchImage.setImageBitmap(bit)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, SketchCamera is started again.
        startActivity(Intent(this, SketchCamera::class.java))
    }

    private fun showSaveDialog() {
        val customDialog = Dialog(context)
        customDialog.setContentView(R.layout.setting_filter_dialog)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The dialog is 90% of the screen width; for example, 1080 px gives 972 px.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
        params.copyFrom(customDialog.window?.attributes)
        params.width = width
        customDialog.window?.attributes = params
        customDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressWork(customDialog)

        val originalIV = customDialog.findViewById<AppCompatImageView>(R.id.originalIV_filterDialog)
        // The sketch bitmap loads into originalIV with the fade_in animation, and the source URI
        // loads into filteredIV with fade_out, so the two views animate in opposite ways.
        Glide.with(context).load(bit).into(originalIV)
        originalIV.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        val filteredIV = customDialog.findViewById<AppCompatImageView>(R.id.filteredIV_filterDialog)
        Glide.with(context).load(uri).into(filteredIV)
        filteredIV.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out))
        val viewImage = customDialog.findViewById<AppCompatButton>(R.id.viewFilterImage_dlg)

        // ViewFiles is opened from the callback passed to showInterstitial, not right after the
        // click.
        viewImage.setOnClickListener {
            AppLovinInterstitial.getInstance()
                .showInterstitial(this@Sketch) {
                    ViewFiles.start(context)
                }
        }
        val cancelButton = customDialog.findViewById<AppCompatButton>(R.id.cancelFilterImage_dlg)
        cancelButton.setOnClickListener {
            // Dismissing only while showing avoids dismissing a dialog that is already closed.
            if (customDialog.isShowing) {
                customDialog.dismiss()
            }
        }
        customDialog.show()
    }

    private fun progressWork(customDialog: Dialog) {
        val progressBar = customDialog.findViewById<ProgressBar>(R.id.progressFilter)
        // The maximum equals the timer length in milliseconds, so progress is the elapsed time.
        // With 1500 ms left, progress is 4000 − 1500 = 2500.
        progressBar.max = 4000
        progressBar.progressTintList =
            ColorStateList.valueOf(getResources().getColor(R.color.text_color))
        // The timer ticks every 10 ms and is started independently of the dialog's show and
        // dismiss.
        object : CountDownTimer(4000, 10) {
            override fun onTick(millisUntilFinished: Long) {
                progressBar.progress =
                    (4000 - millisUntilFinished).toInt()
            }

            override fun onFinish() {
                // The last tick can fall short of the end, so onFinish sets the bar to full.
                progressBar.progress = 4000
            }
        }.start()
    }
}
