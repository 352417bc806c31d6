/*
 * Callbacks the controller fires on taken squares, wins, draws and restarts.
 */
package brireLio;

public interface cs3331TicTacToeGame {
     public void invalidSquareChosen(int row,int col);
     public void playerWins();
     public void restartGame();
     public void noWinner();
}
