// Stand-in for the VPN engine's service connection: registers a callback with Core.
package k.b.a.j

import android.content.Context
import com.github.shadowsocks.Core

class n_2(val flag: Boolean) {
    private var callback: h? = null
    var timeoutMs = 0L

    /** Registers callback and reports the current state to it at once. */
    fun a(context: Context, callback: h) {
        this.callback = callback
        synchronized(Core.callbacks) { Core.callbacks.add(callback) }
        // Reported at once, context unused; the engine binds its service first.
        callback.b(g())
    }

    fun b(context: Context) {
        synchronized(Core.callbacks) { Core.callbacks.remove(callback) }
        callback = null
    }

    fun c(ms: Long) {
        timeoutMs = ms
    }
}
