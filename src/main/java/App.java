import brireLio.cs3331TicTacToeFrame;

import javafx.application.Application;
import javafx.stage.Stage;

public class App extends Application
{
   @Override
   public void start(Stage stage)
   {
      // Building the frame shows the window; the frame object is not kept after that.
      cs3331TicTacToeFrame board = new cs3331TicTacToeFrame(stage);
   }

   public static void main(String[] args) throws Exception
   {

      launch(args);
   }
}
