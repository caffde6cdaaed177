// Stand-in for the VPN engine's core, which is not in this repository: it holds the app and reports
// connection states to the registered callbacks. No tunnel is made; i() and j() only go through the
// states that the VPN service would report.
package com.github.shadowsocks

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import androidx.work.Configuration
import k.b.a.f
import k.b.a.j.h
import k.b.a.k.y
import k.b.a.l.v
import k.b.a.o.b

object Core {
    lateinit var f_2: Application
    lateinit var g_2: f

    /** The state last reported; it reaches a newly registered callback at once. */
    @Volatile
    var state = y.Idle
    val callbacks = mutableListOf<h>()

    fun a(): Application = f_2

    /** The app's device-protected storage. */
    fun d(): Context = f_2.createDeviceProtectedStorageContext()

    /**
     * This is read anew with no flags on each call, while the library reads packageInfo once, with
     * signature flags.
     */
    fun f(): PackageInfo = f_2.packageManager.getPackageInfo(f_2.packageName, 0)

    fun h(): UserManager = f_2.getSystemService(UserManager::class.java)

    /** Creates or updates the VPN service's notification channel. */
    fun k() {
        f_2.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("vpn", "VPN", NotificationManager.IMPORTANCE_LOW)
        )
    }

    fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Starts the VPN with the current profile ("profileId"); without one it stops at once. */
    fun i() {
        val profile = v.a.b(b.b.getLong("profileId", 0L))
        if (profile == null) {
            report(y.Stopped, null, "no profile")
        } else {
            report(y.Connecting, profile.j, null)
            report(y.Connected, profile.j, null)
        }
    }

    fun j() {
        report(y.Stopping, null, null)
        report(y.Stopped, null, null)
    }

    /** Callbacks arrive on the main thread, in the order reported. */
    private fun report(newState: y, profileName: String?, msg: String?) {
        Handler(Looper.getMainLooper()).post {
            state = newState
            synchronized(callbacks) { callbacks.toList() }.forEach { it.a(newState, profileName, msg) }
        }
    }
}
