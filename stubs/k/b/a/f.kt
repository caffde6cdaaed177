// Stand-in for the VPN engine's configure-intent holder: the activity that configures the VPN.
package k.b.a

import kotlin.reflect.KClass

class f(val activity: KClass<*>)
