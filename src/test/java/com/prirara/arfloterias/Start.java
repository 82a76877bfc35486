/*
 * Run like a test under Robolectric with native graphics, so the screen can be drawn to an image.
 * It launches the app, prints each text on screen and then prints the screenshot's path.
 */
package com.prirara.arfloterias;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start runner (not a test): launches the app, prints the texts on screen, writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        main activity = Host.start().get();
        for (String text : Host.texts(activity))
            System.out.println(text);
        System.out.println("screenshot: " + Host.screenshot(activity, "start.png").getAbsolutePath());
    }
}
