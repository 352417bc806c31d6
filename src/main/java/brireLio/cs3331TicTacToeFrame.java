/*
 * Builds a fixed-size window with the game pane on top, the message pane in the middle and Quit
 * and Restart buttons at the bottom, then hands both panes to the board and controller statics.
 * addGame relies on those panes, so it must run after the constructor. It readies the controller,
 * creates the 3x3 squares on the game pane and registers the game.
 */
package brireLio;

import javafx.application.Platform;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class cs3331TicTacToeFrame {
    private BorderPane root;
    private Pane gamePane;

    public cs3331TicTacToeFrame(Stage stage) {

        // we don't want no resizing no how, no why
        stage.setResizable(false);

        root = new BorderPane();
        root.setStyle("-fx-background-color: white");

        // setUpButtons places its bar with root.setBottom, so root must already exist.
        this.setUpButtons();

        gamePane = new Pane();
        gamePane.setPrefSize(Constants.BOARD_SIZE, Constants.BOARD_SIZE);
        gamePane.setStyle("-fx-background-color: gray");
        gamePane.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID,
                           CornerRadii.EMPTY, new BorderWidths(Constants.BORDER_WIDTH))));

        root.setTop(gamePane);
        // The squares are added to this pane later, when addGame calls createBoard.
        cs3331TicTacToeBoard.setPane(gamePane);

        HBox messagePane = new HBox();
        messagePane.setPrefSize(Constants.BOARD_SIZE, Constants.MESSAGE_BOX_HEIGHT);
        messagePane.setStyle("-fx-background-color: gray");
        messagePane.setAlignment(Pos.CENTER);
        root.setCenter(messagePane);


        // The controller's constructor reads both panes, so they must be set before any controller
        // is created.
        cs3331TicTacToeController.setPanes(gamePane,messagePane);

        Scene scene = new Scene(root, Constants.SCENE_WIDTH, Constants.SCENE_HEIGHT);
        stage.setScene(scene);
        stage.setTitle("Tic Tac Toe");
        stage.show();
    }

    /*
     *  Sets up the 'Quit' and 'Restart' buttons
     */
    private void setUpButtons() {
        HBox buttonPane = new HBox();
        buttonPane.setPrefSize(Constants.BOARD_SIZE, Constants.BUTTON_PANE_HEIGHT);
        buttonPane.setStyle("-fx-background-color: #0811842");
        buttonPane.setAlignment(Pos.CENTER);
        buttonPane.setSpacing(Constants.BUTTON_SPACING);
        root.setBottom(buttonPane);

        Button quit = new Button("Quit");
        quit.setOnAction(e -> Platform.exit());

        Button restart = new Button("Restart");

        restart.setOnAction(e -> cs3331TicTacToeController.callStudentRestart());

        // Keeping the buttons out of focus traversal stops them from taking keyboard focus.
        buttonPane.setFocusTraversable(false);
        quit.setFocusTraversable(false);
        restart.setFocusTraversable(false);

        buttonPane.getChildren().addAll(quit, restart);
    }

    BorderPane getRoot() {
        return root;
    }

    public void addGame(cs3331TicTacToeGame game){
        gamePane.setStyle("-fx-background-color: white");
        // This styles the message pane according to whether a controller has already been
        // constructed, and it enables clicks on the board.
        cs3331TicTacToeController.setUpController();
        cs3331TicTacToeBoard.createBoard();
        cs3331TicTacToeController.setGame(game);

        // The board instance is registered only by the cs3331TicTacToeBoard constructor. Without
        // one, the pane keeps the plain white background and the squares stay unoutlined.
        if (cs3331TicTacToeController.getBoard()!=null){
            // Loads the background image of the game pane
            gamePane.setStyle("-fx-background-image:url('images/background.jpeg');"
                    + "-fx-background-size:cover;");
            cs3331TicTacToeBoard.outlineSquares();
        }
    }
}
