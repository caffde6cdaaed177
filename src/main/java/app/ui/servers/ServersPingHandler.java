/*
 * A Kotlin function object of arity 1 that takes the pinged server list and returns Unit.
 * postValue hands the list to the main thread, and if several lists are posted before that thread
 * runs, observers see only the last one.
 */
package app.ui.servers;

import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.servers.ServerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the pinged servers to the view model; it runs on the ping job's thread, so it posts.
 */
public final class ServersPingHandler extends Lambda implements Function1 {
    public ServersPingHandler(ServerViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public Object invoke(Object value) {
        this.model.getServers().postValue((List<Server>) value);
        return Unit.INSTANCE;
    }

    public final ServerViewModel model;
}
