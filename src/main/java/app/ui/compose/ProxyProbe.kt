/*
 * Checks a proxy end to end by sending a minimal HTTP/1.1 GET to the IP-echo endpoint over a
 * socket from ProxyDialer.dialEcho. The JSON reply becomes {ip, country, cc, at}. Both public
 * entry points wrap the same askEcho in runCatching, so callers get a Result rather than an
 * exception.
 */
package app.ui.compose

import app.proxy2.ProxyConfig
import app.proxy2.ProxyDialer
import app.proxy2.ProxyError
import app.proxy2.ProxyException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.Socket

/** Path of the IP-echo answer; its host:port is ProxyDialer.echo(). */
private const val ECHO_PATH = "/json"

/**
 * Asks the IP-echo service through the proxy: {ip, country, cc, at}. Proxy failures are
 * ProxyExceptions of their kind; a bad echo answer is CHECK_FAILED.
 */
fun probeProxy(config: ProxyConfig): Result<JSONObject> = runCatching { askEcho(config) }

/** The "Comprobar IP" check: the same question, asked again. */
fun checkStatus(config: ProxyConfig): Result<JSONObject> = runCatching { askEcho(config) }

private fun askEcho(config: ProxyConfig): JSONObject {
    // use closes the socket on every path, including when reading or parsing throws.
    return ProxyDialer.dialEcho(config).use { socket ->
        try {
            socket.soTimeout = ProxyDialer.TIMEOUT_MS
            socket.getOutputStream().apply {
                // Connection: close asks the server to end the stream after the body, which
                // readResponse relies on when no Content-Length is sent.
                write("GET $ECHO_PATH HTTP/1.1\r\nHost: ${ProxyDialer.echo()}\r\nAccept: application/json\r\nConnection: close\r\n\r\n".toByteArray())
                flush()
            }
            parseEcho(readResponse(socket))
        } catch (e: Exception) {
            // The tunnel is up, so whatever fails now is the echo answer.
            throw ProxyException(ProxyError.CHECK_FAILED, e)
        }
    }
}

/** The body of a 200 answer, by Content-Length or else up to the end of the stream. */
private fun readResponse(socket: Socket): String {
    val input: InputStream = socket.getInputStream()
    val head = ProxyDialer.readHead(input)
    // Only status 200 on HTTP/1.1 or 1.0 passes; a redirect or error page throws, and askEcho's
    // catch rewraps it, still as CHECK_FAILED.
    if (!head.startsWith("HTTP/1.1 200") && !head.startsWith("HTTP/1.0 200")) throw ProxyException(ProxyError.CHECK_FAILED)
    // The header name is matched case-insensitively at any line start of the head; e.g.
    // "content-length: 27" gives 27, and an absent header leaves length null.
    val length = Regex("(?im)^content-length:\\s*(\\d+)").find(head)?.groupValues?.get(1)?.toInt()
    val body = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    // With a length, the loop stops at that many bytes or at an early EOF; without one, it reads
    // to EOF.
    while (length == null || body.size() < length) {
        val n = input.read(buffer)
        if (n < 0) break
        body.write(buffer, 0, n)
        // Caps the body at 64 KiB: a chunk that pushes the total past 65536 bytes fails the check,
        // even with a larger Content-Length.
        if (body.size() > 65536) throw ProxyException(ProxyError.CHECK_FAILED)
    }
    return body.toString("UTF-8")
}

/** Reads {ip, country, cc}; the default service's names query and countryCode are read too. */
private fun parseEcho(body: String): JSONObject {
    // Malformed JSON throws JSONException here, which askEcho turns into CHECK_FAILED.
    val answer = JSONObject(body)
    // Falls back to query when ip is missing or empty; with no usable ip at all, the check fails.
    val ip = answer.optString("ip").ifEmpty { answer.optString("query") }
    if (ip.isEmpty()) throw ProxyException(ProxyError.CHECK_FAILED)
    // A fresh object, so only these four keys reach callers, with at holding the check time in
    // epoch milliseconds.
    return JSONObject()
        .put("ip", ip)
        .put("country", answer.optString("country"))
        .put("cc", answer.optString("cc").ifEmpty { answer.optString("countryCode") })
        .put("at", System.currentTimeMillis())
}
