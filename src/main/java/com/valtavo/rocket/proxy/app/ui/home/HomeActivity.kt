/*
 * Runs the main screen: a drawer that only opens from code, a button that opens the server picker,
 * and a button that connects or disconnects. Every status callback from serviceConnection is
 * turned into a ConnectState and written into viewModel.state, and observers registered in
 * initViews react to that and to selectedServer. Connecting goes through vpnLauncher, picking a
 * server goes through serverLauncher, and stopping runs StopVpnTask on a Timer. serviceConnection
 * is attached in initViews and released in onDestroy.
 */
package com.valtavo.rocket.proxy.app.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import com.github.shadowsocks.Core
import com.github.shadowsocks.utils.StartService
import app.resources.AppUtils
import com.valtavo.rocket.proxy.app.R
import app.ping.ConnectState
import app.ui.home.PermissionResultCallback
import app.ui.home.ServerChangeObserver
import app.ui.home.StatusObserver
import app.ui.home.StopVpnTask
import app.ui.home.VpnResultCallback
import com.valtavo.rocket.proxy.app.ui.ConfirmDialog
import com.valtavo.rocket.proxy.app.ui.base.BaseActivity
import com.valtavo.rocket.proxy.app.ui.servers.ServerLocationActivity
import java.util.Timer
import kotlin.concurrent.schedule
import k.b.a.j.g
import k.b.a.j.h
import k.b.a.j.n_2
import k.b.a.k.y
import kotlin.system.exitProcess

class HomeActivity : BaseActivity(), h {
    @JvmField var checkChanged: Boolean = false

    /**
     * Kept lazy so the factory is only built when viewModels first asks for it.
     */
    private val vmFactory = lazy { HomeVMFactory() }
    val viewModel by viewModels<HomeViewModel> { vmFactory.value }

    /**
     * registerForActivityResult must run before the activity is started, which is why both
     * launchers are property initializers and not set up in initViews.
     */
    private val serverLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VpnResultCallback(this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Public so code outside the activity can launch it; rocketGo launches it with null input.
     */
    @JvmField val vpnLauncher =
        registerForActivityResult(StartService(), PermissionResultCallback(this) as ActivityResultCallback<Boolean>)

    /**
     * Paired calls follow the activity lifecycle: a in initViews, c in onStart/onStop, b in
     * onDestroy.
     */
    private val serviceConnection = n_2(true)

    override val layoutId: Int = R.layout.activity_home

    override fun initViews(savedState: Bundle?) {

        // Locked closed blocks swipe gestures, but openDrawer and closeDrawers still work from
        // code.
        findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The activity is passed twice, once as the context and once as the h listener whose a and
        // b overrides appear below.
        serviceConnection.a(this, this)
        viewModel.selectedServer.observe(this, ServerChangeObserver(this))
        viewModel.state.observe(this, StatusObserver(this))

        // With ignoreCache false, a server already marked checked is used directly and no ping
        // runs.
        HomeViewModel.selectCheckedServer(viewModel)
    }

    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // When the drawer is open, back only closes it; when it is closed, the whole process ends
        // with status 0.
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            // Leave the app entirely instead of going back
            Core.j()
            exitProcess(0)
        } else
            drawerLayout.closeDrawers()

    }

    override fun onDestroy() {
        serviceConnection.b(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // 500 while the screen is visible, 0 once it stops.
        serviceConnection.c(500)
    }

    override fun onStop() {
        serviceConnection.c(0)
        super.onStop()
    }

    fun openDrawer(view: View) {
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.LEFT)
    }

    fun closeDrawer(view: View) {
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }

    fun openServers(view: View) {
        serverLauncher.launch(Intent(this, ServerLocationActivity::class.java))
    }

    /**
     * Three cases: no selected server shows a toast and stops; Connected asks for confirmation
     * before stopping; any other state, including null, launches vpnLauncher.
     */
    fun rocketGo(view: View) {
        if (viewModel.selectedServer.value == null) {
            AppUtils.showToast(getString(R.string.tips_connect_exception))
            return
        }

        if (viewModel.state.value == ConnectState.Connected) {
            // State becomes Disconnecting at once, so the UI changes two seconds before
            // StopVpnTask runs.
            ConfirmDialog(leftAction = {
                viewModel.state.value = ConnectState.Disconnecting
                val timer = Timer()
                timer.schedule(StopVpnTask(), 2000)
                // Runs next on the same thread and ends it once the task is done.
                timer.schedule(2000) { timer.cancel() }
            }).show(supportFragmentManager, null)
        } else
            vpnLauncher.launch(null)
    }


    fun menuAboutUs(view: View) {

    }

    fun menuPrivacy(view: View) {

    }

    fun menuRateUs(view: View) {

    }

    fun menuFaq(view: View) {

    }

    fun menuShareIt(view: View) {

    }

    /**
     * Only Connected, Connecting and Stopping have their own mapping, and every other y value
     * becomes Default. Setting LiveData.value must happen on the main thread.
     */
    fun updateConnectState(status: y) {
        viewModel.state.value = when (status) {
            y.Connected -> ConnectState.Connected
            y.Connecting -> ConnectState.Connecting
            y.Stopping -> ConnectState.Disconnecting
            else -> ConnectState.Default
        }
    }

    override fun a(state: y, profileName: String?, msg: String?) = updateConnectState(state)

    /**
     * Reads the current status from the service instead of waiting for a change, for example right
     * after the connection is made.
     */
    override fun b(service: g) = updateConnectState(service.a())
}
