/*
 * Starts the toolkit, records its thread, presses Quit and checks that the JavaFX thread has
 * ended.
 */
package brireLio;

import static org.junit.jupiter.api.Assertions.assertFalse;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/*
 * Quit stops the toolkit, so this runs in a JVM of its own (surefire's reuseForks=false).
 */
class TicTacToeQuitTest {
    private Thread fxThread;

    @Test
    void quitEndsTheProgram() throws Exception {
        Platform.startup(() -> fxThread = Thread.currentThread());
        TicTacToeGameTest.fx(() -> {
            cs3331TicTacToeFrame frame = new cs3331TicTacToeFrame(new Stage());
            frame.addGame(new TicTacToeGame());
            ((Button) ((Pane) frame.getRoot().getBottom()).getChildren().get(0)).fire();
        });
        // Waits at most 10 seconds for the JavaFX thread to finish.
        fxThread.join(10000);
        assertFalse(fxThread.isAlive());
    }
}
