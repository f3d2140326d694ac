package net.ZalveRia.bubbleshooter3;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start command: runs the game for a few seconds under Robolectric and prints the screen. */
public class StartHarness extends GameTest {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartHarness.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        launch();
        seconds(3);
        System.out.println(Screen.describe());
    }
}
