/*
 * Probes a proxy configuration off the main thread and, unless the probe fails with one of the
 * listed proxy errors, encrypts and stores the configuration and records the probe result. The
 * callback gets an error description when the save is refused, or null once saving is done. A
 * wrapper class lets the save be handed to launch as a coroutine block.
 */
package app.ui.compose

import android.util.Base64
import app.proxy2.ProxyConfig
import app.proxy2.ProxyException
import app.proxy2.ProxyError
import app.proxy2.ProxySettings
import app.proxy2.ProxyState
import app.proxy2.describeError
import com.lanlenix.optispace.net.ProxyVpnService
import com.lanlenix.optiproxy.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.crypto.Cipher

suspend fun ProxyConfigSaver(
    callback: (String?) -> Unit,
    activity: MainActivity,
    config: ProxyConfig
) {
    // The probe runs on the IO dispatcher; its Result carries either a JSON check result or the
    // failure.
    val result = withContext(Dispatchers.IO) { probeProxy(config) }
    val h2 = result.getOrNull()
    val e = result.exceptionOrNull()
    if (e != null) {
        val k = e as? ProxyException
        val h3 = k?.error
        // Only these error kinds and REFUSED stop the save; any other exception, including one
        // that is not a ProxyException, falls through and the config is still stored.
        if (h3 == ProxyError.UNREACHABLE || h3 == ProxyError.AUTH || h3 == ProxyError.PROTOCOL || h3 == ProxyError.UPSTREAM) {
            callback.invoke(describeError(e))
            return
        }
        val k2 = e as? ProxyException
        if (k2?.error == ProxyError.REFUSED) {
            callback.invoke(describeError(e))
            return
        }
    }
    val store = activity.store
    val o = config
    val instance = Cipher.getInstance("AES/GCM/NoPadding")
    // Mode 1 is encrypt mode; since no IV is passed in, the cipher supplies one, which is read
    // back after encryption and stored in front of the ciphertext.
    instance.init(1, ProxySettings.getOrCreateKey())
    val joSaveConfig = JSONObject()
        .put("t", o.type.value)
        .put("h", o.host)
        .put("port", o.port)
        .put("u", o.user)
    joSaveConfig.put("pw", o.pass)
    val stringSaveConfig = joSaveConfig.toString()
    val bytesSaveConfig = stringSaveConfig.toByteArray(Charsets.UTF_8)
    val bs = instance.doFinal(bytesSaveConfig)
    val editor = store.prefs.edit()
    val iv = instance.iv
    // Stored as Base64 of the IV followed by the ciphertext
    editor.putString("proxy", Base64.encodeToString(iv + bs, Base64.NO_WRAP)).commit()
    val store2 = activity.store
    var h4: JSONObject? = h2
    // A failed probe leaves h2 null, so a marker flagged unverified with the current time in
    // milliseconds is stored as the check result instead.
    if (h4 == null) {
        h4 = JSONObject().put("unverified", true).put("at", System.currentTimeMillis())
    }
    val h5 = h4
    val editor2 = store2.prefs.edit()
    if (h4 == null) {
        editor2.remove("check")
    } else {
        editor2.putString("check", h5.toString())
    }
    editor2.apply()
    // A running tunnel is disconnected once the new settings are stored.
    if (ProxyVpnService.state == ProxyState.ON) {
        activity.disconnect()
    }
    callback.invoke(null)
}

/**
 * The save as the coroutine block that Java hands to launch. completion is the unused
 * continuation slot of the Java call.
 */
class ProxyConfigSaver(
    private val callback: (String?) -> Unit,
    private val activity: MainActivity,
    private val config: ProxyConfig,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The class constructor takes four arguments, so this three-argument call resolves to the
     * top-level suspend function.
     */
    override suspend fun invoke(scope: CoroutineScope) = ProxyConfigSaver(callback, activity, config)
}
