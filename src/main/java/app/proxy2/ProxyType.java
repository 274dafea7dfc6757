/*
 * Maps each upstream protocol to its saved-config token and back. fromValue compares with equals,
 * so matching is case-sensitive ("SOCKS5" does not match) and a null token also returns null.
 */
package app.proxy2;

/**
 * The upstream proxy's protocol. value is the token stored in the saved config.
 */
public enum ProxyType {
    HTTP("http"),
    SOCKS5("socks5");

    public final String value;

    ProxyType(String value) {
        this.value = value;
    }

    /** Null for an unknown token, so a bad saved config loads as none. */
    public static ProxyType fromValue(String value) {
        for (ProxyType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
