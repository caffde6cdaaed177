/*
 * Shows the stored servers in a list, pings them in the background, and returns the user's choice
 * to the caller. A tap marks exactly one server as checked, saves the whole list as JSON and
 * finishes with RESULT_FIRST_USER. The list appears first from storage, and ServersPingHandler
 * then receives the ping results through the view model, which ServersObserver watches.
 */
package com.valtavo.rocket.proxy.app.ui.servers

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valtavo.rocket.proxy.app.R
import app.ping.PingBatchJob
import app.ping.PingStats
import app.ping.ServerStorage
import app.ui.servers.ServersObserver
import app.ui.servers.ServersPingHandler
import com.google.gson.Gson
import com.valtavo.rocket.proxy.app.persistence.Server
import com.valtavo.rocket.proxy.app.ui.base.BaseActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ServerLocationActivity : BaseActivity() {
    private val serverVMFactory = lazy { ServerVMFactory() }
    private val viewModel by viewModels<ServerViewModel> { serverVMFactory.value }
    /**
     * Starts empty, and the observed server list fills it later.
     */
    private val adapter = lazy { ServersAdapter(ArrayList()) }

    override val layoutId: Int
        get() = R.layout.activity_server_location

    override fun initViews(savedState: Bundle?) {
        getAdapter().run {
            findViewById<RecyclerView>(R.id.recycler_view).adapter = this
            listener = object : ServersAdapter.OnServerClickListener {
                override fun onServerClick(server: Server) {
                    // Identity comparison checks only the tapped object; with three servers and
                    // the second tapped, the result is false, true, false.
                    servers?.forEach { it.checked = it === server }
                    ServerStorage.saveString("server_list", Gson().toJson(servers))
                    // Tells the caller a server was chosen, while back() finishes with the default
                    // RESULT_CANCELED.
                    setResult(RESULT_FIRST_USER)
                    finish()
                }
            }
        }

        viewModel.servers.observe(this, ServersObserver(this))
        val servers = ServerStorage.loadServers()
        // Set straight away so the list shows before any ping finishes.
        viewModel.servers.value = servers
        val handler = ServersPingHandler(viewModel)
        // Ping the servers in the background and pass the results to the handler
        PingStats.lastPingTime = System.currentTimeMillis()
        GlobalScope.launch { PingBatchJob(servers, 1, handler as (List<Server>) -> Unit, 1, null).process(this) }
    }

    fun back(view: View) {
        finish()
    }

    fun getAdapter() = adapter.value

    companion object {
        const val defaultRequestCode = 0
    }
}
