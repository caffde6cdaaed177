/*
 * Builds HomeViewModel for viewModels and throws IllegalArgumentException when asked for any other
 * ViewModel class.
 */
package com.valtavo.rocket.proxy.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeVMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java))
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel() as T
        else
            throw  IllegalArgumentException("Unknow ViewModel class")
    }
}
