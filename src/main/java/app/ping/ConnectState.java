/*
 * The connection phases that the home screen's state value takes and the status observer draws.
 */
package app.ping;

public enum ConnectState {
    Default,
    Connecting,
    Disconnecting,
    Connected;
}
