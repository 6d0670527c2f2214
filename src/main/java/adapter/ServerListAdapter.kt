/*
 * Binds a list of Server values to item_server_row views, one row per entry, and reports taps
 * through onServerClick. Assigning servers replaces the whole list and redraws every row. A row is
 * drawn as selected when its server equals Server.draft, so the highlight follows whatever
 * Server.draft holds when the row is bound.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.utils.Util
import quarato.securevpn.freevpn.domain.model.Server

import repository.ServerRepository

/**
 * The rows of the server list; a tap hands the server to onServerClick.
 */
class ServerListAdapter : RecyclerView.Adapter<ServerListAdapter.ServerHolder>(), ServerRepository {
    /**
     * Every assignment calls notifyDataSetChanged, so all rows are rebound even if only one entry
     * changed; an empty list shows no rows.
     */
    var servers: List<Server> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * While this is null, taps do nothing; otherwise the callback receives the row's own Server.
     */
    var onServerClick: ((Server) -> Unit)? = null

    class ServerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.server_flag)
        val country: TextView = view.findViewById(R.id.server_country)
        val ipAddress: TextView = view.findViewById(R.id.server_ip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerHolder {
        return ServerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_server_row, parent, false))
    }

    override fun onBindViewHolder(holder: ServerHolder, position: Int) {
        val server = servers[position]
        holder.country.text = server.country
        holder.ipAddress.text = server.ipAddress
        // the flag names a drawable; without one the placeholder stays
        val resId = server.flag?.takeIf { it.isNotEmpty() }?.let { Util.INSTANCE.getResId(it) } ?: -1
        // Any id not above zero falls back to the placeholder, e.g. a flag of "" gives -1 and
        // shows new_a_flag_placeholder.
        holder.flag.setImageResource(if (resId > 0) resId else R.drawable.new_a_flag_placeholder)
        // Because servers holds non-null entries, a null Server.draft selects no row.
        holder.itemView.isSelected = server == Server.draft
        // The listener is set again on every bind, so a recycled row always reports the server now
        // at its position.
        holder.itemView.setOnClickListener { onServerClick?.invoke(server) }
    }

    override fun getItemCount(): Int = servers.size
}
