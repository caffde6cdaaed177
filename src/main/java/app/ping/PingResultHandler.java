/*
 * Wraps a possibly null server callback in a non-null one-argument function, so callers can always
 * pass it and nothing happens when no callback was given.
 */
package app.ping;

import com.valtavo.rocket.proxy.app.persistence.Server;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PingResultHandler extends Lambda implements Function1 {
    public final Function1<Server, Unit> callback;

    @Override
    public Object invoke(Object value) {
        Server server = (Server) value;
        // The argument itself must be non-null; a null server throws before the wrapped callback
        // is reached.
        Intrinsics.checkNotNullParameter(server, "it");
        Function1<Server, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(server);
        }

        return Unit.INSTANCE;
    }

    public PingResultHandler(Function1<? super Server, Unit> callback) {
        super(1);
        this.callback = (Function1<Server, Unit>) callback;
    }
}
