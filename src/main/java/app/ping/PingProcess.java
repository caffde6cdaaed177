/*
 * Holds the output stream of one ping run together with a type label and the server being pinged,
 * for a reader coroutine to parse.
 */
package app.ping;

import com.valtavo.rocket.proxy.app.persistence.Server;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class PingProcess {
    public final InputStream stream;
    public final String type;
    public final Server server;

    public PingProcess(InputStream stream, String type, Server server) {
        // Only type and server are checked for null here; the stream is stored as given.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(server, "server");
        this.stream = stream;
        this.type = type;
        this.server = server;
    }
}
