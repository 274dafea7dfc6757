package app.proxy2;

/**
 * Why talking through the upstream proxy failed. CHECK_FAILED means the proxy worked but the
 * IP-echo answer did not, so a config is saved as unverified.
 */
public enum ProxyError {
    UNREACHABLE,
    AUTH,
    PROTOCOL,
    UPSTREAM,
    REFUSED,
    CHECK_FAILED
}
