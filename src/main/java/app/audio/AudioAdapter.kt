/*
 * Lists audio files in a RecyclerView. Each row shows the item's display name and its length as
 * mm:ss. The whole list is swapped through setItems. Rows are drawn from the model's isSelected
 * flag, and every tap goes to a ClickHandler built with this adapter and the row's model.
 */
package app.audio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.b1_2
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ClickHandler
import app.player.viewmodel.AudioModel
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import host.AudioSelectHost

/**
 * Rows of device audio files (name and length); a tap selects the row and previews it
 * (ClickHandler kind 2).
 */
class AudioAdapter(@JvmField val fragment: AudioSelectHost) : RecyclerView.Adapter<AudioAdapter.AudioHolder>() {

    private var items: List<AudioModel> = emptyList()

    class AudioHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.txtAudioTitle)!!
        val length: TextView = view.findViewById<TextView>(R.id.txtAudioDuration)!!
    }

    /**
     * Only an alias of setItems, so both entry points act the same.
     */
    fun submitList(list: List<AudioModel>) = setItems(list)

    fun setItems(list: List<AudioModel>) {
        items = list
        // No diffing is done: every row is rebound, including any change to selection flags inside
        // the new list.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AudioHolder(LayoutInflater.from(parent.context).inflate(R.layout.audio_item_layout, parent, false))

    override fun onBindViewHolder(holder: AudioHolder, position: Int) {
        val audio = items[position]
        holder.title.text = audio.displayName
        // b1_2.R gives whole minutes and leftover seconds, e.g. 125000 ms becomes "02:05".
        holder.length.text = b1_2.R(audio.duration)
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(holder.itemView.context, if (audio.isSelected) R.color.media_selected_tab else R.color.transparent_background)
        )
        // A new listener is bound on each bind, so a recycled holder always carries its current
        // row's model.
        holder.itemView.setOnClickListener(ClickHandler(2, this, audio))
    }
}
