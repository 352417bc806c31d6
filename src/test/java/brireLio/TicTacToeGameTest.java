/*
 * Each test drives a fresh window as a user would: work that touches nodes runs on the JavaFX
 * thread through fx, and the test thread waits for it before asserting. Nodes are found by their
 * place in the frame's root, with the board pane at the top, the message label in the centre pane
 * and the buttons in the bottom pane. Moves are mouse clicks fired at the centre of a square, so a
 * move string like "048" plays X at 0, O at 4 and X at 8.
 */
package brireLio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * Plays the window as App builds it. Squares are numbered 0 to 8, row by row; a string of them is
 * a sequence of moves, X first.
 */
class TicTacToeGameTest {
    private cs3331TicTacToeFrame frame;

    @BeforeAll
    static void startToolkit() {
        // Platform.startup may be called only once in a JVM, so it runs once for the class rather
        // than before every test.
        Platform.startup(() -> {});
    }

    @BeforeEach
    void buildWindow() throws Exception {
        // A Stage must be made on the JavaFX thread, and building a new frame and game each time
        // keeps tests from seeing each other's moves.
        fx(() -> {
            frame = new cs3331TicTacToeFrame(new Stage());
            frame.addGame(new TicTacToeGame());
        });
    }

    /**
     * The FutureTask lets the test thread block until the JavaFX thread has run the work; get
     * rethrows any failure in the work and gives up after 10 seconds.
     */
    static void fx(Runnable work) throws Exception {
        FutureTask<Void> task = new FutureTask<>(work, null);
        Platform.runLater(task);
        task.get(10, TimeUnit.SECONDS);
    }

    private Pane boardPane() {
        return (Pane) frame.getRoot().getTop();
    }

    // Each square adds its rectangle and then its label to the board pane.
    private Rectangle rectangle(int cell) {
        // Cell 4 is child 8 and its label is child 9.
        return (Rectangle) boardPane().getChildren().get(cell * 2);
    }

    private String mark(int cell) {
        ImageView view = (ImageView) ((Label) boardPane().getChildren().get(cell * 2 + 1)).getGraphic();
        // Reduces the mark image's URL to the one character before ".jpg", so ".../X.jpg" gives
        // "X"; an empty square has no graphic and gives null.
        return view == null ? null : view.getImage().getUrl().replaceAll(".*/(.)\\.jpg", "$1");
    }

    private Paint fill(int cell) {
        return rectangle(cell).getFill();
    }

    private String message() {
        return ((Label) ((Pane) frame.getRoot().getCenter()).getChildren().get(0)).getText();
    }

    private void play(String moves) throws Exception {
        for (char c : moves.toCharArray()) {
            int cell = c - '0';
            // Assumes 150-pixel squares: cell 5 gives x = 2 * 150 + 75 = 375 and y = 1 * 150 + 75
            // = 225, its centre.
            double x = cell % 3 * 150 + 75, y = cell / 3 * 150 + 75;
            fx(() -> Event.fireEvent(boardPane(), new MouseEvent(MouseEvent.MOUSE_CLICKED, x, y, x, y,
                    MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null)));
        }
    }

    private void pressRestart() throws Exception {
        // Restart is the second button in the bottom pane; Quit is the first.
        fx(() -> ((Button) ((Pane) frame.getRoot().getBottom()).getChildren().get(1)).fire());
    }

    @Test
    void startShowsEmptyGridAndXMovesFirst() throws Exception {
        for (int cell = 0; cell < 9; cell++) {
            assertNull(mark(cell));
            assertEquals(Color.BLACK, rectangle(cell).getStroke());
            assertEquals(5, rectangle(cell).getStrokeWidth());
        }
        play("4");
        assertEquals("X", mark(4));
    }

    @Test
    void clickOnFreeSquareMarksItAndPassesTurn() throws Exception {
        play("048");
        assertEquals("X", mark(0));
        assertEquals("O", mark(4));
        assertEquals("X", mark(8));
        assertNull(mark(1));
    }

    @Test
    void takenSquareFlashesForAboutASecondAndKeepsTurn() throws Exception {
        play("00");
        // Read straight after the second click, while the square is still flashing.
        assertEquals(Color.RED, fill(0));
        assertEquals("That square is taken, choose another one", message());
        assertEquals("X", mark(0));
        play("4");
        assertEquals("O", mark(4));
        // Waits longer than the flash so the fill has gone back to transparent.
        Thread.sleep(1500);
        assertEquals(Color.TRANSPARENT, fill(0));
    }

    @Test
    void winHighlightsLineNamesWinnerAndStopsClicks() throws Exception {
        // X takes 0, 1 and 2 between O's 3 and 4, winning the top row.
        play("03142");
        assertEquals("X wins!", message());
        assertEquals(Color.GREEN, fill(1));
        assertEquals(Color.TRANSPARENT, fill(3));
        play("8");
        assertNull(mark(8));
    }

    @Test
    void fullBoardWithNoLineIsADrawAndStopsClicks() throws Exception {
        // X ends on 0, 2, 3, 7, 8 and O on 1, 4, 5, 6, so no line is complete.
        play("012435768");
        assertEquals("It's a draw!", message());
        play("0");
        assertEquals(Color.TRANSPARENT, fill(0));
        assertEquals("It's a draw!", message());
    }

    @Test
    void restartEmptiesBoardAndXMovesFirstAgain() throws Exception {
        play("03142");
        pressRestart();
        for (int cell = 0; cell < 9; cell++) {
            assertNull(mark(cell));
            assertEquals(Color.TRANSPARENT, fill(cell));
        }
        assertEquals("", message());
        play("3");
        assertEquals("X", mark(3));
    }

    @Test
    void everyKindOfLineWinsForEitherPlayerAndANinthMoveWinIsNoDraw() throws Exception {
        // The last game fills the board, X taking 0, 4 and 8 on the ninth move, and must report a
        // win, not a draw.
        String[][] cases = {
            // winner, moves, winning line
            {"X", "30415", "345"}, {"O", "061738", "678"},
            {"X", "20518", "258"}, {"O", "012467", "147"},
            {"X", "01428", "048"}, {"O", "102438", "048"},
            {"X", "20416", "246"}, {"O", "021436", "246"},
            {"X", "021346578", "048"},
        };
        for (String[] game : cases) {
            // All cases share one window, so each starts from a restart.
            pressRestart();
            play(game[1]);
            assertEquals(game[0] + " wins!", message(), game[1]);
            for (int cell = 0; cell < 9; cell++) {
                // '0' + cell is the character code of the digit, so for cell 4 indexOf finds '4'
                // in "048" and expects green.
                Color expected = game[2].indexOf('0' + cell) >= 0 ? Color.GREEN : Color.TRANSPARENT;
                assertEquals(expected, fill(cell), game[1] + " square " + cell);
            }
        }
    }
}
