// Stand-in for the VPN engine's settings store: keys kept in the app's "datastore" preferences.
package k.b.a.o

import android.content.Context
import com.github.shadowsocks.Core

object b {
    @JvmField
    val b = Store()

    /** The same store, read for its direct-boot flag. */
    @JvmField
    val a_3 = b

    class Store {
        private val preferences get() = Core.a().getSharedPreferences("datastore", Context.MODE_PRIVATE)

        fun getLong(key: String, default: Long) = preferences.getLong(key, default)

        fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

        /** Whether the settings are kept in the device-protected storage ("direct_boot"). */
        fun a() = preferences.getBoolean("direct_boot", false)
    }
}
