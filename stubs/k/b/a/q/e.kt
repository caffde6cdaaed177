// Stand-in for the VPN engine's direct-boot helper.
package k.b.a.q

import com.github.shadowsocks.Core

class e {
    companion object a_3 {
        /** Once the user is unlocked, moves the settings from device storage back to the app's storage. */
        fun b() {
            Core.a().moveSharedPreferencesFrom(Core.d(), "datastore")
        }
    }
}
