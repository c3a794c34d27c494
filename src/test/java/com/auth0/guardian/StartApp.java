package com.auth0.guardian;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (see the README): starts the app as a fresh install, prints each screen it
 * reaches and saves a PNG of it under target/screens/. Past What's New it goes on as a user
 * closing it would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int count;

    @Test
    public void start() throws IOException {
        try (AppStart app = AppStart.start()) {
            System.out.println("Tenant server: " + app.server.url());
            app.onScreen = this::show;
            if (app.launch() instanceof WhatsNewActivity) {
                app.back();
            }
        }
    }

    private void show(Activity screen) {
        View view = screen.getWindow().getDecorView();
        File png = new File("target/screens", ++count + "-" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("Screen " + count + ": " + screen.getClass().getName() + " -> " + png.getPath());
    }
}
