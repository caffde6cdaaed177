/*
 * Holds the server list that ServerLocationActivity observes and updates.
 */
package com.valtavo.rocket.proxy.app.ui.servers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valtavo.rocket.proxy.app.persistence.Server

class ServerViewModel : ViewModel() {

    val servers = MutableLiveData<List<Server>>()
}
