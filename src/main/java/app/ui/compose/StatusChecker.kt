/*
 * Re-runs the status check for a proxy configuration on the IO dispatcher and reports back to the
 * activity. A result is stored under "check" and clears the error message. A failure shows its
 * description instead.
 */
package app.ui.compose

import app.proxy2.ProxyConfig
import app.proxy2.describeError
import com.lanlenix.optiproxy.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StatusChecker(activity: MainActivity, config: ProxyConfig) {
    val result = withContext(Dispatchers.IO) { checkStatus(config) }
    val h = result.getOrNull()
    if (h != null) {
        val store = activity.store
        val editor = store.prefs.edit()
        editor.putString("check", h.toString())
        editor.apply()
        activity.setErrorMessage(null)
    }
    val e = result.exceptionOrNull()
    if (e != null) {
        val s = describeError(e)
        activity.setErrorMessage(s)
    }
}

/** "Comprobar IP" as a coroutine block for launch; completion is unused. */
class ProxyCheckJob(
    private val config: ProxyConfig,
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the top-level function; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = StatusChecker(activity, config)
}
