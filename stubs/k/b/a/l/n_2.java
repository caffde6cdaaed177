// Stand-in for the VPN engine's profile: a server's name, address and credentials under an id.
package k.b.a.l;

public final class n_2 {
    public long i;
    public String j;
    public String host;
    public int l;
    public String password;
    public String method;

    /**
     * Takes the values as passed; the engine's other settings (a7 to a21) are not kept here. The
     * last argument is Kotlin's default-argument mask: the stand-in's defaults are the values passed.
     */
    public n_2(long id, String name, String host, int port, String password, String method, String a7, String a8,
               boolean a9, boolean a10, boolean a11, boolean a12, boolean a13, String a14, String a15, String a16,
               String a17, long a18, long a19, long a20, boolean a21, int defaults) {
        this.i = id;
        this.j = name;
        this.host = host;
        this.l = port;
        this.password = password;
        this.method = method;
    }

    public void e(String host) {
        this.host = host;
    }

    public void h(String password) {
        this.password = password;
    }

    public void g(String method) {
        this.method = method;
    }
}
