/*
 * Pings a list of servers in batches of twenty, launching one PingServerJob per server on the IO
 * dispatcher inside the caller's scope. After launching a batch it waits half a second and checks
 * isPingFinish on that batch's servers. If any are unfinished, it waits out the rest of pingCount
 * seconds and then cancels the jobs. onFinished receives the whole list after the last batch, or
 * at once when the list is empty.
 */
package app.ping

import com.valtavo.rocket.proxy.app.persistence.Server
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PingBatchJob(
    private val servers: List<Server>,
    private val pingCount: Int,
    private val onFinished: (List<Server>) -> Unit,
    private val pingTimeoutSeconds: Int,
    private val onServerFinished: ((Server) -> Unit)?,
) {

    private val groupSize = 20

    suspend fun process(scope: CoroutineScope) {
        val jobs = mutableListOf<Job>()
        val size = servers.size
        // Rounds up so a partial batch still counts, e.g. 45 servers give ceil(2.25) = 3 groups.
        val countGroup = ceil(size / groupSize.toDouble()).toInt()

        if (countGroup <= 0) {
            onFinished(servers)
            return
        }

        // Servers are pinged in groups; unfinished groups get extra time before their jobs are cancelled
        for (i in 0 until countGroup) {
            val from = i * groupSize
            val indexTo = from + groupSize
            // Clamps the last batch, e.g. with 45 servers group 2 covers indices 40 until 45.
            val to = if (size > indexTo) indexTo else size
            val subList = servers.subList(from, to)

            subList.forEach { server ->
                val job = scope.launch(Dispatchers.IO) {
                    PingServerJob(server, pingCount, pingTimeoutSeconds, onServerFinished).process()
                }
                jobs.add(job)
            }

            delay(500)
            var allFinished = true
            subList.forEach {
                if (!it.isPingFinish()) {
                    allFinished = false
                    return@forEach
                }
            }
            if (!allFinished) {
                // Together with the earlier 500 ms this gives a batch pingCount seconds in total,
                // e.g. pingCount 4 waits another 3500 ms.
                delay(pingCount * 1000L - 500)
                // jobs accumulates across batches, so jobs from earlier batches are cancelled here
                // too.
                jobs.forEach { job ->
                    job.cancel()
                }
            }
        }

        onFinished(servers)
    }
}
