/*
 * Binds FilterModel entries to rows that show a Glide-loaded image, a name and a check image, and
 * keeps one row marked as selected. A tap on a row's image first reports its position to the
 * fileterSelection callback. It then moves the selected flag from the tracked index to the tapped
 * row and rebinds both rows, so only the flagged row shows its check. The flags are written into
 * the list passed in by the caller.
 */
package com.example.pencilsketch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pencilsketch.R
import com.example.pencilsketch.model.FilterModel

class FilterAdapter(private val list: ArrayList<FilterModel> ,var filterSelection: fileterSelection
) :
    RecyclerView.Adapter<FilterAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterImage: AppCompatImageView
        val name: AppCompatTextView
        val checkImg: AppCompatImageView
        init {
            filterImage = itemView.findViewById(R.id.filter_image)
            name = itemView.findViewById(R.id.preview_text)
            checkImg = itemView.findViewById(R.id.transfer_check)
        }
    }
    /**
     * Index of the row treated as selected, moved only by the click handler; it starts at 0, so
     * the first tap elsewhere clears list[0].selected.
     */
    private var mCheckIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_recycler_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Glide.with(holder.itemView)
            .load(list[position].image)
            .into(holder.filterImage)
        holder.name.text=list[position].name
        holder.filterImage.setOnClickListener {
            // The callback runs on every tap, including a tap on the row already selected, before
            // any flag moves.
            filterSelection.OnFilterSelected(holder.adapterPosition)
            if (mCheckIndex != holder.adapterPosition){
                list[mCheckIndex].selected  = false
                notifyItemChanged(mCheckIndex)
                mCheckIndex = holder.adapterPosition
                list[mCheckIndex].selected = true
                notifyItemChanged(mCheckIndex)
            }
        }
        // Set on every bind because a recycled holder keeps the visibility its previous row left
        // behind.
        holder.checkImg.visibility = if (list[holder.adapterPosition].selected) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Implemented by the owner to receive the tapped position.
     */
    interface fileterSelection {
        fun OnFilterSelected(position: Int)
    }
}
