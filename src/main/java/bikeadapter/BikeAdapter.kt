/*
 * Shows the rows of every non-null BikeItem as one flat RecyclerView list of image rows. Each bind
 * fills in the row's label, marks it selected when it is available, and sets a Refreshable that
 * passes the row's tag to the message callback.
 */
package bikeadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MessageCallback
import app.callbacks.Refreshable
import app.databinding.ImageRowBinding
import bikeitems.BikeItem

/**
 * The settings hub's rows, group after group; a tap on a row sends its tag to [callback].
 */
class BikeAdapter(private val items: ArrayList<BikeItem?>, private val callback: MessageCallback) :
    RecyclerView.Adapter<BikeAdapter.RowHolder>() {

    class RowHolder(val binding: ImageRowBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Rebuilt from items on every access, so changes to the list appear after a notify call, and
     * null groups add no rows.
     */
    private val rows: List<BikeItem.Row>
        get() = items.filterNotNull().flatMap { it.rows }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        holder.binding.label.text = row.label
        holder.binding.setSelected(row.available)
        holder.binding.setItem(Refreshable { callback.onMessage(row.tag) })
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = rows.size
}
