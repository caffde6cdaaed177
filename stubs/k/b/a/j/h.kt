// Stand-in for the VPN engine's connection callback.
package k.b.a.j

import k.b.a.k.y

interface h {
    /** The state changed; profileName is the profile in use, msg tells why it stopped. */
    fun a(state: y, profileName: String?, msg: String?)

    /** The connection to the service is made; service tells its current state. */
    fun b(service: g)
}
