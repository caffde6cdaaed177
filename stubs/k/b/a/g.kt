// Stand-in for the VPN engine's logger: writes each line to android.util.Log.
package k.b.a

import android.util.Log
import app.logging.Logger

class g : Logger() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Rocket", message)
    }
}
