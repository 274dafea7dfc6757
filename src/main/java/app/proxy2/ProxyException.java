package app.proxy2;

public final class ProxyException extends Exception {
    public final ProxyError error;

    public ProxyException(ProxyError error) {
        this(error, null);
    }

    public ProxyException(ProxyError error, Throwable cause) {
        super(error.name(), cause);
        this.error = error;
    }
}
