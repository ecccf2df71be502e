/*
 * Shows a single image from a uri string passed in the "uriImage" extra, loaded by Glide into the
 * detail view. The companion's start overloads build the intent. The Uri and String versions store
 * the same String extra, so onViewReady reads it the same way whichever one was used.
 */
package com.example.pencilsketch.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import com.example.pencilsketch.R
import com.example.pencilsketch.base.BaseActivity
import com.example.pencilsketch.databinding.ActivityViewDetailFilesBinding
import kotlin.jvm.JvmStatic

class ViewDetailFiles : BaseActivity<ActivityViewDetailFilesBinding>() {
    /**
     * Set in onViewReady. Reading it before then throws.
     */
    lateinit var uriWeGot: Uri

    companion object {
        /**
         * Starts without an extra. getStringExtra then yields null, and the text "null" is what
         * gets parsed.
         */
        fun start(context: Context) {
            val starter = Intent(context, ViewDetailFiles::class.java)
            context.startActivity(starter)
        }

        @JvmStatic
        fun start(context: Context, uri: Uri) {
            val starter = Intent(context, ViewDetailFiles::class.java)
            starter.putExtra("uriImage", uri.toString())
            // NEW_TASK lets a Context that is not an Activity start this screen.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(starter)

        }

        @JvmStatic
        fun start(context: Context, string: String) {
            val intent = Intent(context, ViewDetailFiles::class.java)
            intent.putExtra("uriImage", string)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_view_detail_files
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The extra is read as a String; both start overloads store the uri that way.
        uriWeGot = Uri.parse(intent.getStringExtra("uriImage") ?: "null")
        // Glide shows the launcher icon until the image has loaded.
        Glide.with(this).load(uriWeGot).placeholder(R.mipmap.ic_launcher)
            .into(binding.detailViewIV)
    }
}
