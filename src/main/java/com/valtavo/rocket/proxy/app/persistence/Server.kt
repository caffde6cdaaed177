/*
 * Holds one server's connection settings and its mutable ping state.
 */
package com.valtavo.rocket.proxy.app.persistence

data class Server @JvmOverloads constructor(
    val icon: String? = "",
    val title: String? = "",
    val host: String? = "",
    val pwd: String? = "YOUR_SERVER_PASSWORD",
    val port: Int? = 876,
    val method: String? = "chacha20-ietf-poly1305",
    var pingTime: Long? = 99999L,
    var isAccessible: Boolean? = true,
    var checked: Boolean? = false
) {
    fun isPingFinish(): Boolean {
        // Pending only while pingTime equals its 99999 default; null or any other value counts as
        // finished.
        return this.pingTime == null || this.pingTime != 99999L
    }
}
