// Stand-in for the VPN engine's service handle.
package k.b.a.j

import com.github.shadowsocks.Core
import k.b.a.k.y

class g {
    /** The service's current state. */
    fun a(): y = Core.state
}
