/*
 * Binds one server to a click. The adapter's listener is looked up on each tap rather than when
 * this object is made, so a listener set or cleared later still takes effect on rows that are
 * already bound.
 */
package app.ui.servers;

import android.view.View;

import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.servers.ServersAdapter;

/**
 * A tapped row hands its server to the adapter's listener, if one is set.
 */
public final class ServerItemClickListener implements View.OnClickListener {
    public ServerItemClickListener(ServersAdapter adapter, Server server) {
        this.adapter = adapter;
        this.server = server;
    }

    @Override
    public final void onClick(View view) {
        ServersAdapter.OnServerClickListener listener = this.adapter.getListener();
        if (listener != null) {
            listener.onServerClick(this.server);
        }
    }

    public final ServersAdapter adapter;
    public final Server server;
}
