package brireLio;

/*
 * One player, X or O: marks the chosen square with its letter and hands the turn back to the
 * controller.
 */
public class TicTacToePlayer implements cs3331TicTacToePlayer {
    private String letter;
    private cs3331TicTacToeBoard board;
    private cs3331TicTacToeController controller;

    public TicTacToePlayer(String letter, cs3331TicTacToeBoard board, cs3331TicTacToeController controller){
        this.letter = letter;
        this.board = board;
        this.controller = controller;
    }

    @Override
    public void selectSquare(int row, int col){
        board.squareAt(row, col).markSquare(letter);
        // Swaps the turn and checks for a win or a draw.
        controller.finishedTurn();
    }

    /*
     * The letter, so the win message can name this player
     */
    @Override
    public String toString(){
        return letter;
    }
}
