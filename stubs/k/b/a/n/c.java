// Stand-in for the VPN engine's plugin.
package k.b.a.n;

public abstract class c {
    /** The plugin's default configuration. */
    public abstract String a();
}
