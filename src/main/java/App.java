import brireLio.TicTacToeGame;
import brireLio.cs3331TicTacToeFrame;

import javafx.application.Application;
import javafx.stage.Stage;

public class App extends Application
{
   @Override
   public void start(Stage stage)
   {
      // Building the frame shows the window and sets the panes that the game's controller needs,
      // so it comes before the game.
      cs3331TicTacToeFrame frame = new cs3331TicTacToeFrame(stage);
      frame.addGame(new TicTacToeGame());
   }

   public static void main(String[] args) throws Exception
   {

      launch(args);
   }
}
