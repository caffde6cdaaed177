/*
 * Checks that Robolectric runs RocketApp as the application, that the loading screen shows the app
 * name, and that it then starts HomeActivity and finishes.
 */
package com.valtavo.rocket.proxy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valtavo.rocket.proxy.app.ui.LoadingActivity;
import com.valtavo.rocket.proxy.app.ui.base.RocketApp;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void loadingScreenHandsOverToHomeAndFinishes() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RocketApp);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The first child of the content frame must be a TextView, or the cast fails.
        TextView shown = (TextView) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(loading.getString(R.string.app_name), shown.getText().toString());
        // This is polled, so a hand-over that runs later on the looper is still seen.
        Wait.until(loading::isFinishing);
        Intent next = shadowOf(loading).getNextStartedActivity();
        // getComponent is set only for an explicit intent, so this also checks that the intent
        // names its target class.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
