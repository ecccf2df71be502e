/*
 * Fills each row with a language's name and native name and keeps one row highlighted.
 * selectedIndex is the only state. Binding draws the highlight from it, and a row's click moves
 * it, redraws the old and new rows, then passes the new index to the LanguageSelection.
 */
package com.example.pencilsketch.applanguage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.example.pencilsketch.R
import com.example.pencilsketch.applanguage.model.LanguageSelection
import com.example.pencilsketch.applanguage.model.Language_model_class

/**
 * Lists the languages; a tap reports the row through selection and marks it as the selected one.
 * Row 0 starts selected, as the picker's position does.
 */
class LanguageAdapter(
    private val list: List<Language_model_class>?, private val selection: LanguageSelection
) : RecyclerView.Adapter<LanguageAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: AppCompatTextView = itemView.findViewById(R.id.Language_text)
        val nativeName: AppCompatTextView = itemView.findViewById(R.id.translate_text)
    }

    private var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.app_language_item_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItemCount gives 0 for a null list, so rows are bound only when a list is present, and
        // list!! holds.
        holder.name.text = list!![position].name
        holder.nativeName.text = list[position].nativeName
        holder.itemView.setBackgroundResource(
            if (position == selectedIndex) R.drawable.language_bg_selected else R.drawable.language_bg
        )
        holder.itemView.setOnClickListener {
            val old = selectedIndex
            // The holder's current adapter position is read at tap time rather than the bound
            // position, which can be stale. Example: with row 0 selected, tapping row 3 redraws
            // rows 0 and 3, row 3 with language_bg_selected, then reports 3.
            selectedIndex = holder.adapterPosition
            notifyItemChanged(old)
            notifyItemChanged(selectedIndex)
            selection.onSelectLanguage(selectedIndex)
        }
    }

    override fun getItemCount(): Int = list?.size ?: 0
}
