/*
 * The controller calls this with the row and column of a clicked free square.
 */
package brireLio;

public interface cs3331TicTacToePlayer {
     public void selectSquare(int row,int col);
}
