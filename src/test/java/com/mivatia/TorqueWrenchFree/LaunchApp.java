/*
 * Depends on TorqueWrenchTest for both the manifest query and the launch, so an entry whose class
 * cannot be loaded or matched fails here just as it does there.
 */
package com.mivatia.TorqueWrenchFree;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host as the Android launcher would: each MAIN/LAUNCHER entry of the
 * manifest is started and its screen saved as target/NAME.png. Run it with mvn -B test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void startEachLauncherEntry() throws IOException, ClassNotFoundException {
        for (ResolveInfo entry : TorqueWrenchTest.launcherEntries()) {
            // Class.forName throws ClassNotFoundException, and asSubclass throws
            // ClassCastException, when the entry names a class that is missing or is not an
            // Activity.
            Activity screen = TorqueWrenchTest.launch(Class.forName(entry.activityInfo.name).asSubclass(Activity.class));
            View window = screen.getWindow().getDecorView();
            // The decor view has its size from setup() in launch; createBitmap throws if either
            // dimension is zero.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            // The target folder must already exist, and a later run overwrites the file of the
            // same class name.
            try (FileOutputStream out = new FileOutputStream("target/" + entry.activityInfo.name + ".png")) {
                // PNG is lossless, so the quality argument of 100 has no effect here.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("started " + entry.activityInfo.name + ": " + screen.getTitle());
        }
    }
}
