/*
 * Runs the app under Robolectric from the online splash to the viewer, then prints the shown
 * skin's title and viewer URL. Nothing is asserted beyond fromSplash's own checks.
 */
package com.taldalor.focosff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric, its host: prints the skin and viewer URL shown after the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        skinserver.SkinServer.start();
        SkinActivity skin = AppTest.fromSplash(true);
        System.out.println(skin.titleText.getText() + "\n" + AppTest.viewerUrl(skin));
    }
}
