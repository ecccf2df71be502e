/*
 * Binds SketchModel entries to rows holding a Glide-loaded image and a check image, keeping one
 * row marked as selected. A tap on the image reports its position to SketchSelection. It then
 * clears the selected flag at mCheckIndex, sets it on the tapped row and refreshes both, so at
 * most those two rows are rebound per tap.
 */
package com.example.pencilsketch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pencilsketch.R
import com.example.pencilsketch.model.SketchModel

class SketchAdapter(private val list: ArrayList<SketchModel>, private val sketchSelection: SketchSelection
) :
    RecyclerView.Adapter<SketchAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AppCompatImageView
        val checkImg: AppCompatImageView
        init {
            image = itemView.findViewById(R.id.sketch_recycler_image)
            checkImg = itemView.findViewById(R.id.transfer_check)
        }
    }
    /**
     * Starts at 0, so the first tap on any other row clears list[0].selected and notifies row 0.
     */
    private var mCheckIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.sketch_recycler_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Glide.with(holder.itemView)
            .load(list[position].image)
            .into(holder.image)

        holder.image.setOnClickListener {
            // Reported even when the tapped row is already selected.
            sketchSelection.OnSketchSelected(holder.adapterPosition)
            // Repeated taps on the selected row skip the flag update and the row refresh.
            if (mCheckIndex != holder.adapterPosition){
                list[mCheckIndex].selected  = false
                notifyItemChanged(mCheckIndex)
                mCheckIndex = holder.adapterPosition
                list[mCheckIndex].selected = true
                notifyItemChanged(mCheckIndex)
            }
        }

        // Recomputed on each bind so that reused holders do not keep a stale check mark.
        holder.checkImg.visibility = if (list[holder.adapterPosition].selected) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * The owner receives the tapped position here.
     */
    interface SketchSelection {
        fun OnSketchSelected(position: Int)
    }
}
