/*
 * Holds the home screen's connection state and selected server as LiveData, and picks the server
 * either from storage or by pinging the stored list.
 */
package com.valtavo.rocket.proxy.app.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valtavo.rocket.proxy.app.persistence.Server
import app.ping.ConnectState
import app.ping.PingBatchJob
import app.ping.PingStats
import app.ping.ServerStorage
import app.ui.home.CheckedServersHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    @JvmField val state = MutableLiveData<ConnectState>()

    @JvmField val selectedServer = MutableLiveData<Server?>()

    companion object {
        fun selectCheckedServer(model: HomeViewModel, ignoreCache: Boolean = false) {
            // Takes the first stored server whose checked flag is true, so when several are
            // checked the earliest one wins.
            val checked = ServerStorage.loadServers().firstOrNull { it.checked!! }
            // ignoreCache set to true skips the stored choice and always pings again.
            if (checked != null && !ignoreCache)
                model.selectedServer.value = checked
            else {
                val servers = ServerStorage.loadServers()
                val handler = CheckedServersHandler(model)
                // Ping the servers in the background and pass the results to the handler
                PingStats.lastPingTime = System.currentTimeMillis()
                // The handler is cast to a function over List<Server> so PingBatchJob can pass it
                // the results; this coroutine is not tied to the view model's lifecycle.
                GlobalScope.launch { PingBatchJob(servers, 1, handler as (List<Server>) -> Unit, 1, null).process(this) }
            }
        }

    }
}
