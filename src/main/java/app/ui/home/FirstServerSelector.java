/*
 * A coroutine body that sets the view model's selected server to the first entry of a list. The
 * invoke method does this directly without building a copy. The invokeSuspend method does it after
 * checking the resume result. The create method builds a copy bound to a new continuation.
 */
package app.ui.home;

import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.home.HomeViewModel;
import app.resources.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.valtavo.rocket.proxy.app.ui.home.HomeViewModel$getCheckedOrFastestServer$1$1$2", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FirstServerSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel model;
    public final List<Server> servers;

    public FirstServerSelector(HomeViewModel model, List<Server> servers, Continuation<? super FirstServerSelector> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
        this.servers = servers;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        HomeViewModel model = this.model;
        List<Server> servers = this.servers;
        // The list must not be empty; an empty list throws IndexOutOfBoundsException here.
        model.selectedServer.setValue(servers.get(0));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);
        // This is the same selection as invoke, but it runs only after a failed resume result has
        // been rethrown.
        this.model.selectedServer.setValue(this.servers.get(0));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstServerSelector(this.model, this.servers, (Continuation) continuation);
    }
}
