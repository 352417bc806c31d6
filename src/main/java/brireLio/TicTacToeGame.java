package brireLio;

import javafx.scene.paint.Color;

/*
 * The game the controller calls back: it builds the board and the controller, adds the two
 * players, and answers a taken square, a win, a draw and the Restart button.
 */
public class TicTacToeGame implements cs3331TicTacToeGame {
    private cs3331TicTacToeBoard board;
    private cs3331TicTacToeController controller;

    /**
     * The frame must be built first, because the controller needs the panes that it sets.
     */
    public TicTacToeGame(){
        board = new cs3331TicTacToeBoard();
        controller = new cs3331TicTacToeController();
        // X is added first, so X moves first and is the +1 side.
        controller.addPlayer(new TicTacToePlayer("X", board, controller));
        controller.addPlayer(new TicTacToePlayer("O", board, controller));
    }

    @Override
    public void invalidSquareChosen(int row, int col){
        board.squareAt(row, col).flashColor(Color.RED);
        controller.setControllerMessage("That square is taken, choose another one");
    }

    @Override
    public void playerWins(){
        board.highlightWinningSquares(Color.GREEN);
        controller.setControllerMessage(controller.getWinningPlayer() + " wins!");
    }

    @Override
    public void restartGame(){
        board.clearSymbols();
        board.clearHighlights();
        controller.playAgain();
        controller.setControllerMessage("");
    }

    @Override
    public void noWinner(){
        controller.setControllerMessage("It's a draw!");
    }
}
