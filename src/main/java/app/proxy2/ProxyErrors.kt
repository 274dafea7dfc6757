package app.proxy2

/**
 * The Spanish text shown for a failure: one per ProxyError, a generic one for anything else.
 */
fun describeError(t: Throwable): String = when ((t as? ProxyException)?.error) {
    ProxyError.UNREACHABLE -> "No se pudo conectar con el proxy. Revisa el servidor y el puerto."
    ProxyError.AUTH -> "El proxy no acepta el usuario o la contraseña."
    ProxyError.PROTOCOL -> "El proxy no responde como HTTP ni SOCKS5. Revisa el tipo y el puerto."
    ProxyError.UPSTREAM -> "El proxy responde, pero no llega a internet."
    ProxyError.REFUSED -> "El proxy rechazó la conexión."
    ProxyError.CHECK_FAILED -> "No se pudo comprobar la IP de salida."
    null -> "No se pudo comprobar el proxy."
}
