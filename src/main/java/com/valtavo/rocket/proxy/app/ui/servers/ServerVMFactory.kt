/*
 * Builds ServerViewModel for viewModels and throws IllegalArgumentException when asked for any
 * other ViewModel class.
 */
package com.valtavo.rocket.proxy.app.ui.servers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServerVMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ServerViewModel::class.java))
            @Suppress("UNCHECKED_CAST")
            return ServerViewModel() as T
        else
            throw IllegalArgumentException("Unknow ViewModel class")
    }
}
