/*
 * Binds Server objects to rows that show an icon, a title and a checked or unchecked mark. Each
 * row's click goes to a ServerItemClickListener built from this adapter and the bound server.
 * Callers replace servers and set listener from outside.
 */
package com.valtavo.rocket.proxy.app.ui.servers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppUtils
import app.ui.servers.ServerItemClickListener
import com.valtavo.rocket.proxy.app.R
import com.valtavo.rocket.proxy.app.persistence.Server

class ServersAdapter(var servers: List<Server>?) : RecyclerView.Adapter<ServersAdapter.Holder>() {

    var listener: OnServerClickListener? = null

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount() = servers?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val server = servers?.get(position)
        holder.itemView.run<View, Unit> {
            findViewById<ImageView>(R.id.iv_logo)
                .setImageResource(AppUtils.iconResource(server?.icon))

            findViewById<TextView>(R.id.tv_title).text = server?.title
            findViewById<ImageView>(R.id.iv_checked)
                .setImageResource(if (server?.checked!!) R.mipmap.server_on else R.mipmap.server_off)

            // A new listener is set on every bind, so a recycled row always points at its current
            // server.
            setOnClickListener(ServerItemClickListener(this@ServersAdapter, server))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_server_item, parent, false)
        )

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnServerClickListener {
        fun onServerClick(server: Server)
    }
}
