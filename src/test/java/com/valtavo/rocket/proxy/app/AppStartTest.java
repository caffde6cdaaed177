/*
 * Robolectric tests that run the application's start-up work, the home screen's drawer and the
 * touch filter of the loading screen. A server is stored in ServerStorage before HomeActivity is
 * built, because the home screen reads that list when it starts. Where the UI animates, Wait.until
 * runs the main looper until the view settles.
 */
package com.valtavo.rocket.proxy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.ping.ServerStorage;
import com.github.shadowsocks.Core;
import com.google.gson.Gson;
import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.LoadingActivity;
import com.valtavo.rocket.proxy.app.ui.base.RocketApp;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import k.b.a.i.m_2;
import k.b.a.o.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** RocketApp's start-up work, the drawer and BaseActivity's touch rule. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startMovesOldRulesAndStampsAssets() throws Exception {
        RocketApp app = (RocketApp) RuntimeEnvironment.getApplication();
        // The file planted here through the form that takes the app must be gone after onCreate,
        // and its text must be found through the one-argument form.
        File old = m_2.a_3.a("custom-rules-user", app);
        Files.write(old.toPath(), "rules".getBytes());
        // Robolectric has already run onCreate once when it built the application, so this second
        // call is what sees the planted file.
        app.onCreate();

        assertFalse(old.exists());
        assertEquals("rules", new String(Files.readAllBytes(m_2.a_3.a("custom-rules-user").toPath())));
        // The stored stamp must equal the installed package's lastUpdateTime; the -1 default makes
        // the assertion fail if nothing was written.
        assertEquals(Core.INSTANCE.f().lastUpdateTime, b.b.getLong("assetUpdateTime", -1L));
    }

    @Test
    public void drawerOpensFromItsControlAndBackClosesIt() throws Exception {
        // The last true marks the server as checked, so the home screen starts with a server
        // selected.
        ServerStorage.saveString("server_list", new Gson().toJson(Collections.singletonList(
                new Server("icon_it", "Italy", "127.0.0.1", "pwd", 876, "method", 99999L, true, true))));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        ArrayList<View> menu = new ArrayList<>();
        // The control is found by its shown text, and get(0) takes the first match, so the test
        // fails at once if no view carries that text.
        drawer.findViewsWithText(menu, home.getString(R.string.menu), View.FIND_VIEWS_WITH_TEXT);

        // computeScroll moves the sliding drawer on, as each drawn frame would.
        menu.get(0).performClick();
        // isDrawerOpen turns true only once the slide ends, so this keeps polling until then or
        // until Wait's ten seconds run out.
        Wait.until(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); });
        home.onBackPressed();
        // isDrawerVisible stays true while any part of the drawer is still on screen, so this
        // waits for the close to finish.
        Wait.until(() -> { drawer.computeScroll(); return !drawer.isDrawerVisible(GravityCompat.START); });
    }

    @Test
    public void aSecondTouchWithin300msIsDropped() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AtomicInteger downs = new AtomicInteger();
        View content = loading.findViewById(android.R.id.content);
        // The listener counts every event that reaches the content view and consumes it by
        // returning true.
        content.setOnTouchListener((v, e) -> downs.incrementAndGet() > 0);

        long now = SystemClock.uptimeMillis();
        // Both downs have the same time stamp, 0 ms apart and well inside 300 ms, so BaseActivity
        // must drop the second before it reaches any view.
        loading.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        loading.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(1, downs.get());
    }
}
