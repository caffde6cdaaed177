/*
 * Keeps a last ping time in a static field shared across the process, beside one eagerly created
 * instance.
 */
package app.ping;

public final class PingStats {
    public static long lastPingTime;
    public static final PingStats instance;

    static {
        PingStats created = new PingStats();
        instance = created;
    }
}
