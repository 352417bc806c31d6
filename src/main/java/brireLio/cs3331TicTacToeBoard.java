package brireLio;

import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;

/*
 * This class functions more as a 2D ArrayList of TicTacToeSquares rather than the board itself, since
 * the board itself (which you can think of as a tictactoe grid) is just the 9 TicTacToeSquare objects
 * lined up. This is mostly used by the cs3331TicTacToeController to access the TicTacToeSquares properly.
 */
public class cs3331TicTacToeBoard {
    /**
     * Static, so every board instance shares the one grid that createBoard fills.
     */
    private static cs3331TicTacToeSquare[][] board;
    private static Pane pane;

    /**
     * Registering here is how the controller reaches the squares; constructing another board
     * replaces the reference.
     */
    public cs3331TicTacToeBoard(){
        cs3331TicTacToeController.setBoard(this);
    }

    /*
     * Returns the cs3331TicTacToeSquare specified by the row and col of that square
     */
    public cs3331TicTacToeSquare squareAt(int row, int col){
        if (row<0 || row>board.length || col<0 || col>board[0].length){
            throw new ArrayIndexOutOfBoundsException();
        }

        return board[row][col];
    }

    /*
     * Creates the board by populating the 2D array with 9 cs3331TicTacToeSquares
     */
    static void createBoard(){
            // setPane must have run first, because each square adds its shapes to the stored pane.
            board = new cs3331TicTacToeSquare[3][3];
            for (int row=0;row<board.length;row++){
                for (int col=0;col<board[0].length;col++){
                    board[row][col] = new cs3331TicTacToeSquare(pane,row,col);
                }
            }
    }

    static void setPane(Pane pane){
        cs3331TicTacToeBoard.pane = pane;
    }

    /*
     * Clears all the current symbols on the board
     */
    public void clearSymbols(){
        for (cs3331TicTacToeSquare[] row:board){
            for (int i=0;i<board[0].length;i++){
                row[i].clear();
            }
        }
    }

    /*
     * Clears all of the current highlighted squares currently on the board
     */
    public void clearHighlights(){
        for (cs3331TicTacToeSquare[] row:board){
            for (int x=0;x<board[0].length;x++){
                row[x].unhighlightSquare();
            }
        }
    }

    /*
     * Returns true if there are no more squares open, otherwise false
     */
    boolean boardFull() {
        // count is shared by all squares and rises once per accepted mark, so 9 means every cell
        // has been marked.
        if (cs3331TicTacToeSquare.count==9){
            return true;
        }

        return false;
    }

    /*
     * Every time a player wins, the students will need to know which squares to highlight, this is the method to do that
     */
    public void highlightWinningSquares(Color color){

       /*
       * Basically checks every cs3331TicTacToeSquare and sees if it has been marked as a winning Square.
       * If that is the case, turn off the flashes before highlighting
       */
       for (int r=0;r<3;r++){
           for (int c=0;c<3;c++){
               cs3331TicTacToeSquare sq = board[r][c];
               // Only squares flagged by winMark get the color. ignoreFlash pushes the flash
               // counter past its threshold first, so the running timer never clears the win
               // color.
               if (sq.isWinning()){
                    sq.ignoreFlash();
                    sq.highlightSquare(color);
               }
           }
       }
    }

    /*
     * Adding the black outlines for the 3*3 grid
     */
    static void outlineSquares() {
        // Gives each square a 5 pixel black stroke, which draws the grid lines.
        for (cs3331TicTacToeSquare[] row:board){
            for (cs3331TicTacToeSquare square:row){
                square.outline();
            }
        }
    }
}
