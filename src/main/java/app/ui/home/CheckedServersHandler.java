/*
 * Receives the pinged server list for the home view model and orders it. It marks only the first
 * entry as checked and saves the ordered list as JSON under "server_list" in "sp_rocket". Then it
 * launches a coroutine on the main dispatcher that makes the first server the selected one. Saving
 * comes before selection, so a later load returns the same order and checked flags.
 */
package app.ui.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import com.github.shadowsocks.Core;
import com.google.gson.Gson;
import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.home.HomeViewModel;
import app.resources.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CheckedServersHandler extends Lambda implements Function1 {
    public CheckedServersHandler(HomeViewModel model) {
        super(1);
        this.model = model;
    }

    // Sorts the servers, marks the first one as checked, saves the list and selects the first server.
    @Override
    public Object invoke(Object value) {
        List servers = (List) value;
        Intrinsics.checkNotNullParameter(servers, "servers");
        // Sorted fastest first by ping time, ties broken by title.
        List sorted = CollectionsKt.sortedWith(servers, AppUtils.compareBy(unnamed.ServerFieldGetter.PING_TIME_GETTER, unnamed.ServerFieldGetter.TITLE_GETTER));
        // The index counts positions; position 0 gets checked set to true and every later server
        // gets it set to false, so exactly one server is checked in a non-empty list.
        int index = 0;

        for (Object e : sorted) {
            int next = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE on a list too long to
            // index.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }

            ((Server) e).setChecked(index == 0);
            index = next;
        }

        String json = (new Gson()).toJson(sorted);
        SharedPreferences preferences = Core.INSTANCE.a().getSharedPreferences("sp_rocket", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("server_list", json);
        editor.apply();
        // The selection runs in the model's scope on the main dispatcher; the sorted list must
        // hold at least one server, since the selector reads element 0.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.model), Dispatchers.getMain(), CoroutineStart.DEFAULT, new FirstServerSelector(this.model, sorted, null));
        return Unit.INSTANCE;
    }

    public final HomeViewModel model;
}
