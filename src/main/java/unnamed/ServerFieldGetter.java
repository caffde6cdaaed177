/*
 * Getters that take a Server, selected by id: ids 0 and 2 return its ping time, and ids 1 and 3
 * return its title. The four shared static instances cover these ids, so callers reuse them
 * instead of allocating new ones; any other id throws NullPointerException.
 */
package unnamed;

import com.valtavo.rocket.proxy.app.persistence.Server;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServerFieldGetter extends Lambda implements Function1 {
    public final int id;
    /**
     * Each ping-time constant behaves like the other, and so does each title constant; they differ
     * only as instances.
     */
    public static final ServerFieldGetter PING_TIME_GETTER = new ServerFieldGetter(0);
    public static final ServerFieldGetter TITLE_GETTER = new ServerFieldGetter(1);
    public static final ServerFieldGetter OTHER_PING_TIME_GETTER = new ServerFieldGetter(2);
    public static final ServerFieldGetter OTHER_TITLE_GETTER = new ServerFieldGetter(3);

    public ServerFieldGetter(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object item) {
        switch (id) {
            case 0: {
                Server server = (Server) item;
                // A null item throws here, with "it" in the message, before any field is read.
                Intrinsics.checkNotNullParameter(server, "it");
                return server.getPingTime();
            }
            case 1: {
                Server server = (Server) item;
                Intrinsics.checkNotNullParameter(server, "it");
                return server.getTitle();
            }
            case 2: {
                Server server = (Server) item;
                Intrinsics.checkNotNullParameter(server, "it");
                return server.getPingTime();
            }
            case 3: {
                Server server = (Server) item;
                Intrinsics.checkNotNullParameter(server, "it");
                return server.getTitle();
            }
            default: {
                throw null;
            }
        }
    }
}
