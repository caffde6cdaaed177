/*
 * Builds the loading screen, follows the intent it starts into HomeActivity, and waits for a
 * server title to appear. It then draws the whole window into a bitmap, writes it to
 * target/home.png, and prints the text of every visible TextView, so the screen can be looked at
 * without a device. It asserts nothing, and fails only if a wait times out or the file cannot be
 * written.
 */
package com.valtavo.rocket.proxy.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.ping.ServerStorage;
import com.google.gson.Gson;
import com.valtavo.rocket.proxy.app.persistence.Server;
import com.valtavo.rocket.proxy.app.ui.LoadingActivity;
import com.valtavo.rocket.proxy.app.ui.home.HomeActivity;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a unit test (no *Test name): `mvn -B -q test -Dtest=StartApp` starts the app from its
 * launcher, as a device would, and shows the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // None of the servers is checked, so the title appears only after a ping has picked one.
        ServerStorage.saveString("server_list", new Gson().toJson(Arrays.asList(
                new Server("icon_usa", "United States", "127.0.0.1"),
                new Server("icon_de", "Germany", "127.0.0.2"),
                new Server("icon_fr", "France", "localhost"))));

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // This waits until the loading screen finishes after starting the next activity.
        Wait.until(loading::isFinishing);
        // Robolectric records the started intent but launches nothing, so home is built from that
        // intent by hand.
        Intent next = shadowOf(loading).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        TextView server = home.findViewById(R.id.tv_servers);
        Wait.until(() -> server.getText().length() > 0);

        // The qualifiers, 360 by 640 dp at 2 pixels per dp for xhdpi, give a screen of 720 by 1280
        // pixels.
        View root = home.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot target/home.png " + drawn.getWidth() + "x" + drawn.getHeight());
        printTexts(root);
    }

    private static void printTexts(View v) {
        // isShown is false when the view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!v.isShown()) return;
        if (v instanceof TextView) System.out.println("text: " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited depth first, in order, so the texts print top to bottom as they
            // appear in the layout tree.
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
