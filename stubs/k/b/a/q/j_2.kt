// Stand-in for the VPN engine's coroutine body that disconnects an HTTP connection.
package k.b.a.q

import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class j_2(private val connection: HttpURLConnection, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = connection.disconnect()
}
