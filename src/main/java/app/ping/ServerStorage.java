/*
 * Loads and saves the server list as a Gson JSON string under "server_list" in the private
 * "sp_rocket" shared preferences. The loadServers method seeds five default servers when nothing
 * is stored, saves them, then parses whatever string it holds into a list. The saveString method
 * writes any single key with apply. The sorted list written by the home screen's handler uses the
 * same file and key, so it is what loadServers returns afterwards.
 */
package app.ping;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.shadowsocks.Core;
import com.google.gson.Gson;
import com.valtavo.rocket.proxy.app.persistence.Server;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServerStorage {
    public static final List<Server> loadServers() {
        SharedPreferences preferences = Core.INSTANCE.a().getSharedPreferences("sp_rocket", Context.MODE_PRIVATE);
        String servers = preferences.getString("server_list", "");
        // A missing key yields the default empty string, so a first run and an empty stored value
        // both take the seeding path.
        boolean isEmptyServers = servers == null || servers.length() == 0;
        if (isEmptyServers) {
            Gson gson = new Gson();
            ArrayList seed = new ArrayList();
            seed.add(new Server("icon_usa", "United States", "203.0.113.1"));
            seed.add(new Server("icon_it", "Italy", "203.0.113.2"));
            seed.add(new Server("icon_fr", "France", "203.0.113.3"));
            seed.add(new Server("icon_uk", "United Kingdom", "203.0.113.4"));
            seed.add(new Server("icon_de", "Germany", "203.0.113.5"));
            servers = gson.toJson(seed);
            // The seed is saved before parsing, so later calls read the stored list instead of
            // seeding again.
            saveString("server_list", servers);
        }

        Gson parser = new Gson();
        ServerListType listType = new ServerListType();
        Object parsed = parser.fromJson(servers, listType.getType());
        // A stored JSON null would parse to null; this check throws instead of returning a null
        // list.
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(servers, object: TypeToken<ArrayList<Server>>() {}.type)");
        return (List) parsed;
    }

    /**
     * Private mode; apply writes to memory at once and to disk in the background.
     */
    public static final void saveString(String key, String value) {
        // Only the key is checked; the value is passed to putString as given.
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = Core.INSTANCE.a().getSharedPreferences("sp_rocket", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
