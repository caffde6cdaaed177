// Stand-in for the VPN engine's service states.
package k.b.a.k

enum class y { Idle, Connecting, Connected, Stopping, Stopped }
