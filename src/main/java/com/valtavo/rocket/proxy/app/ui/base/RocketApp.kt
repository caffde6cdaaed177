/*
 * Wires the app into the shared Core object at start-up. It then migrates older storage, installs
 * logging and copies bundled acl assets when the stored update time differs, before calling
 * core.k(). Core also supplies WorkManager's configuration, and core.k() runs again on each
 * configuration change.
 */
package com.valtavo.rocket.proxy.app.ui.base

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.github.shadowsocks.Core
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity
import java.io.File
import java.io.IOException
import k.b.a.f
import k.b.a.g
import k.b.a.i.m_2
import k.b.a.o.b
import k.b.a.q.e
import app.logging.Logging

class RocketApp : Application(), Configuration.Provider {

    val core = Core

    override fun onCreate() {
        super.onCreate()
        // Assigned first, before any of the calls below that go through core.
        Core.f_2 = this
        Core.g_2 = f(HomeActivity::class)
        if (Build.VERSION.SDK_INT >= 24) { // migrate old files
            core.d().moveDatabaseFrom(this, "config.db")
            val acl = m_2.a_3
            val oldRules = acl.a("custom-rules-user", this)
            // The rules are copied and the old file deleted only if it can be read, so a missing
            // file skips the move.
            if (oldRules.canRead()) {
                acl.a("custom-rules-user").writeText(oldRules.readText())
                oldRules.delete()
            }
        }
        System.setProperty("kotlinx.coroutines.debug", "on")
        Logging.plant(g())

        if (Build.VERSION.SDK_INT >= 24 && b.a_3.a() && core.h().isUserUnlocked) {
            e.a_3.b()
        }
        // With no stored value, -1 is compared, so the copy runs unless lastUpdateTime is also -1.
        if (b.b.getLong("assetUpdateTime", -1L) != core.f().lastUpdateTime) {
            val assetManager = assets
            try {
                // Each file under acl is written under the same name into noBackupFilesDir,
                // overwriting any earlier copy.
                for (path in assetManager.list("acl")!!) assetManager.open("acl/$path").use { input ->
                    File(core.d().noBackupFilesDir, path).outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: IOException) {
                Logging.w(e)
            }
            // Stored even after an IOException, so a failed copy is not retried until
            // lastUpdateTime changes.
            b.b.putLong("assetUpdateTime", core.f().lastUpdateTime)
        }
        core.k()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun getWorkManagerConfiguration(): Configuration = core.getWorkManagerConfiguration()

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        core.k()
    }
}
