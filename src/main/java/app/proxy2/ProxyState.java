/*
 * States held in ProxyVpnService.state; only ON makes an app toggle restart the service.
 */
package app.proxy2;

public enum ProxyState {
    OFF,
    ON,
    ERROR
}
