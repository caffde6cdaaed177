/*
 * Runs the system ping command for one server and records in isAccessible whether it exited with
 * status zero. Hosts that are null, "0", contain no dot or start with a dash are skipped. Stderr
 * and stdout are each drained by a PingReadJob on GlobalScope, with stdout passed through a
 * PingResultHandler that wraps onServerFinished. The method then polls the process for up to
 * pingCount seconds; if it has not exited by then, isAccessible is left unchanged.
 */
package app.ping

import com.valtavo.rocket.proxy.app.persistence.Server
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PingServerJob(
    private val server: Server,
    private val pingCount: Int,
    private val pingTimeoutSeconds: Int,
    private val onServerFinished: ((Server) -> Unit)?,
) {

    suspend fun process() {
        val host = server.host ?: return
        if (host == "0") return

        if (!host.contains(".")) return

        // A leading dash would make ping read the host as an option.
        if (host.startsWith("-")) return

        // -c sets how many echo requests are sent and -w the overall deadline in seconds.
        val exec = arrayOf("ping", "-c", pingCount.toString(), "-w", pingTimeoutSeconds.toString(), host)

        val command = try {
            Runtime.getRuntime().exec(exec)
        } catch (e: IOException) {
            // If the process cannot be started, the server's state is left as it was.
            return
        }

        val errorProcess = PingProcess(command.errorStream, "err:$host", server)
        GlobalScope.launch { PingReadJob(errorProcess, null, null).invokeSuspend(Unit) }

        val outputProcess = PingProcess(command.inputStream, "out:$host", server)
        val pingResultOutputHandler = PingResultHandler(onServerFinished)
        GlobalScope.launch { PingReadJob(outputProcess, pingResultOutputHandler as (Server) -> Unit, null).invokeSuspend(Unit) }

        // Poll until the ping process exits or the allowed time budget is used up
        val allowedWaitMillis = pingCount * 1000
        var waitedMillis = 0
        while (waitedMillis < allowedWaitMillis) {
            try {
                // exitValue throws IllegalThreadStateException while ping is still running, so
                // each throw means another 50 ms wait, e.g. pingCount 3 allows 60 polls.
                val exitValue = command.exitValue()
                server.isAccessible = exitValue == 0
                return
            } catch (e: IllegalThreadStateException) {
                waitedMillis += 50
                delay(50)
            }
        }
    }
}
