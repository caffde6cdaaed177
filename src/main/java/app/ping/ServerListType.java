/*
 * Carries the generic type ArrayList of Server so that Gson can rebuild a stored server list with
 * the right element type.
 */
package app.ping;

import com.google.gson.reflect.TypeToken;
import com.valtavo.rocket.proxy.app.persistence.Server;

import java.util.ArrayList;

public final class ServerListType extends TypeToken<ArrayList<Server>> {
}
