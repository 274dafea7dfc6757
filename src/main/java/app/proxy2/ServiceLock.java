package app.proxy2;

/**
 * A plain monitor: start and stop tasks hold it so their state changes never interleave.
 */
public final class ServiceLock {
}
