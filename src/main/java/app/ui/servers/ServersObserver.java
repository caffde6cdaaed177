/*
 * On each new value the activity's adapter is fetched again, its list is replaced, and
 * notifyDataSetChanged redraws every row. No diff of the old and new lists is made, so even an
 * unchanged list rebinds all rows.
 */
package app.ui.servers;

import androidx.lifecycle.Observer;

import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.servers.ServerLocationActivity;
import com.valtavo.rocket.proxy.app.ui.servers.ServersAdapter;

import java.util.List;

/**
 * Hands each server list to the adapter and redraws every row.
 */
public final class ServersObserver implements Observer {
    public ServersObserver(ServerLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ServersAdapter adapter = this.activity.getAdapter();
        adapter.setServers((List<Server>) value);
        adapter.notifyDataSetChanged();
    }

    public final ServerLocationActivity activity;
}
