package com.gartatia.videopoker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import pokerserver.StandInServer;

/**
 * Starts the app under Robolectric, its host here, beside the stand-in game server: answers the
 * name prompt with -Dplayer and writes what the screen shows to target/home.png. Not part of the
 * test run: mvn test -Dtest=StartApp -Dplayer=NAME
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        new StandInServer(StandInServer.DEFAULT_PORT).start();
        HomeWindowActivity activity = Robolectric.setupActivity(HomeWindowActivity.class);
        AppDriver.enterPlayerName(System.getProperty("player", "Player"));
        View pager = activity.findViewById(R.id.pager);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each drawn frame moves the pager's scroll on, as the screen's refresh does on a device.
        AppDriver.waitFor(() ->
        {
            screen.draw(canvas);
            return pager.getScrollX() == 3 * pager.getWidth()
                    && !((TextView) activity.findViewById(R.id.profile_rank_value)).getText().toString().equals("-");
        });
        screen.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/home.png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.getPlayerRankTask().cancel(true);
    }
}
