package com.example.pencilsketch.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pencilsketch.Constant
import com.example.pencilsketch.R
import com.example.pencilsketch.adapters.CustomAdapterFilter
import com.example.pencilsketch.base.BaseActivity
import com.example.pencilsketch.databinding.ActivityViewFilesBinding
import java.io.File
import timber.log.Timber

/**
 * Same screen as ViewFiles and the same layout, but it reads Constant.path_filter and binds
 * CustomAdapterFilter, filling a three-column grid once in onViewReady. The start button on the
 * empty-state layout opens MainActivity.
 */
class ViewFilesFilter : BaseActivity<ActivityViewFilesBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ViewFilesFilter::class.java))
        }
    }

    lateinit var recyclerView: RecyclerView
    lateinit var layout: ConstraintLayout
    private lateinit var start: AppCompatButton
    private val list = ArrayList<File>()

    override fun getLayoutId(): Int {
        return R.layout.activity_view_files
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setTitle("View Files Filter")
        layout = findViewById(R.id.empy_layout)
        recyclerView = findViewById(R.id.viewFiles_recycler)
        start = findViewById(R.id.start_btn)
        start.setOnClickListener {
            MainActivity.start(this)
        }
        val root = File(Constant.path_filter)
        // A null from listFiles, when the path is missing or not a directory, returns before the
        // empty layout is shown or any adapter is set. The order of the files is not guaranteed.
        list.addAll(root.listFiles() ?: return)
        // The empty layout shows only for a folder that exists but holds no files, and an empty
        // adapter is still attached below.
        if (list.isEmpty()) layout.visibility = View.VISIBLE else layout.visibility = View.GONE

        Timber.tag("TAG").i("onCreate: %s", list.size)
        val adapter = CustomAdapterFilter(this, list)
        recyclerView.adapter = adapter
        // Three columns whatever the screen width, so on a wide screen each cell just gets wider.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
    }
}
