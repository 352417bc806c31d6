package brireLio;

import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public class cs3331TicTacToeController {

    /**
     * The label, panes, game and board are static and shared by all controllers; only the player
     * fields belong to each instance.
     */
    private static Label label;
    private static Pane gamePane;
    private static Pane messagePane;
    private static cs3331TicTacToeGame game;
    private static cs3331TicTacToeBoard board;
    private static boolean canClick;
    private static boolean instantiated;
    private cs3331TicTacToePlayer currPlayer;
    private cs3331TicTacToePlayer nextPlayer;
    private cs3331TicTacToePlayer posPlayer;
    private cs3331TicTacToePlayer negPlayer;
    private cs3331TicTacToePlayer winningPlayer;

    /**
     * setPanes must have run before this, because the label goes into messagePane and the click
     * handler goes on gamePane.
     */
    public cs3331TicTacToeController(){

       Label label = new Label();
       cs3331TicTacToeController.setLabel(label);

       messagePane.getChildren().add(label);
       label.setVisible(false);

       // Once set, setUpController uses the image background instead of the plain white one.
       instantiated = true;

       // Clicks stay ignored until setUpController runs from addGame.
       canClick = false;
       gamePane.setOnMouseClicked(mouseEvent -> onClick(mouseEvent));

       this.styleLabel();
    }

    /*
     * Make Label look and go where it needs too
     */
    private void styleLabel() {
        label.setFont(new Font("Arial", Constants.SQUARE_LABEL_OFFSET));
        label.setTextFill(Color.WHITE);
        label.setPrefWidth(Constants.LABEL_SIZE);
        label.setWrapText(true);
        label.setTextAlignment(TextAlignment.CENTER);
        label.setAlignment(Pos.CENTER);
    }

    /*
     * If a controller has been created, load the control panel background.
     * Otherwise just give it a white background with a top border
     */
    static void setUpController(){
        if(instantiated){
            messagePane.setStyle("-fx-background-image:url('image/controlPanel.jpg');"
                    + " -fx-background-size: " + Constants.BOARD_SIZE + "px 200px;");
        }else{
            messagePane.setStyle("-fx-background-color: white");
            messagePane.setBorder(new Border(new BorderStroke(Color.BLACK,BorderStrokeStyle.SOLID,null,new BorderWidths(1,0,0,0))));
        }
        if (label != null){
            label.setVisible(true);
        }
        canClick = true;
    }

    /*
     * As soon as a player makes a move, the next player becomes the current player.
     */
    public void finishedTurn(){
        // The players are swapped before the check, so after a move currPlayer is the one to play
        // next.
        cs3331TicTacToePlayer temp = currPlayer;
        currPlayer = nextPlayer;
        nextPlayer = temp;
        checkWinner();
    }


    /*
     * This checks if either player got a win, or if there was no winner and the board is full.
     * If none of these things happen, don't do anything and just let the game go on.
     */
    private void checkWinner() {
        // Each square holds +1, -1, or 0 when empty, so a line sum of 3 or -3 means three matching
        // marks. For example, +1,+1,+1 sums to 3, while +1,-1,+1 sums to 1.
        boolean aWinner = false;

        /*
         * winSums is a 3*3 grid with the rows of the 2D array holding 0=HORIZONTAL, 1=VERTICAL
         * 2=DIAGONAL. Each entry sums the player numbers along one line (a row, a column or a diagonal).
         * Only two entries are needed for the diagonals since a 3*3 square has just two of them.
         */
        int[][] winSums = new int[3][3];
        int i, j;
        for (i=0;i<3;i++){
            for (j=0;j<3;j++){
                // Row i sums into winSums[0][i] and column i into winSums[1][i]. i==j is the main
                // diagonal, and 2-i==j is the other one: (0,2),(1,1),(2,0).
                winSums[0][i] += board.squareAt(i, j).getPlayerNum();
                winSums[1][i] += board.squareAt(j, i).getPlayerNum();
                if (i == j) {
                    winSums[2][0] += board.squareAt(i, j).getPlayerNum();
                }
                if (2 - i == j) {
                    winSums[2][1] += board.squareAt(i, j).getPlayerNum();
                }
            }
        }
        for (i=0;i<3;i++){
            for (j=0;j<3;j++){
                // winSums[2][2] is never filled, so it stays 0 and never wins. If several lines
                // match, each one marks its squares and calls playerWins again.
                if (winSums[i][j]==3){
                    aWinner = true;
                    markSquares(i,j);
                    // A +3 sum is credited to the first player added and a -3 sum to the second.
                    winningPlayer = posPlayer;
                    game.playerWins();
                }else if (winSums[i][j]==-3){
                    aWinner= true;
                    markSquares(i,j);
                    winningPlayer=negPlayer;
                    game.playerWins();
                }
            }
        }
        if(aWinner){
            // Removing the handler blocks further moves until playAgain installs it again.
            gamePane.setOnMouseClicked(null);
        }else{
            // This is only checked when no line won, so a win on the ninth move is not reported as
            // a draw.
            if (board.boardFull()){
                gamePane.setOnMouseClicked(null);
                game.noWinner();
            }
        }
    }

    /*
     * When a winner is found, this method marks the 3 winning squares on the board
     */
    private void markSquares(int dir,int val) {
        // dir matches the first index of winSums and val the line within it.
        switch (dir){
            case 0:
                board.squareAt(val,0).winMark();
                board.squareAt(val,1).winMark();
                board.squareAt(val,2).winMark();
                break;
            case 1:
                board.squareAt(0,val).winMark();
                board.squareAt(1,val).winMark();
                board.squareAt(2,val).winMark();
                break;
            case 2: 
                for (int i=0;i<3;i++){
                    if (val==0){
                        board.squareAt(i,i).winMark();
                    }else if(val==1){
                        board.squareAt(i,2-i).winMark();
                    }else{
                        System.out.println("'val' must be 0 or 1 for diagonals");
                    }
                }
                break;
            default:
                System.out.println("Only 3 options for dir: \n0 for horizontal win \n1 for vertical win \n2 for diagonal win");
        }
    }

    static void setBoard(cs3331TicTacToeBoard b){
        board = b;
    }

    /*
     * When you click on the pane, this is the first method that runs. This converts the coordinates of the mouse
     * into what coordinates that mean based on the board
     */
    void onClick(MouseEvent event){
        // Clicks before addGame, or with fewer than two players, do nothing beyond printing a
        // reminder.
        if(board!=null && canClick) {
            if (currPlayer == null) {
                System.out.println("Make sure to add both your players to the game!");
            } else if (nextPlayer == null) {
                System.out.println("Make sure you add a second player to the game!");
            } else {
                // Converts pixels to a cell using 150 pixel squares: a click at x=320, y=160 is
                // row 1, col 2.
                int row = (int) event.getY() / Constants.SQUARE_SIZE;
                int col = (int) event.getX() / Constants.SQUARE_SIZE;
                // An occupied square goes to the game's invalidSquareChosen; otherwise the current
                // player picks it.
                if(board.squareAt(row,col).isTaken()){
                    game.invalidSquareChosen(row, col);
                }else{
                    currPlayer.selectSquare(row, col);
                }
            }
        }
    }

    static void setLabel(Label label){
        cs3331TicTacToeController.label = label;
        label.setText("");
    }

    static void setPanes(Pane gamePane, Pane messagePane) {
        cs3331TicTacToeController.messagePane = messagePane;
        cs3331TicTacToeController.gamePane = gamePane;
    }

    /**
     * Any NullPointerException, including the one when no game was set, is caught and only prints
     * a reminder.
     */
    static void callStudentRestart(){
        try{
            game.restartGame();
        }catch (NullPointerException e){
            System.out.println("Make sure you have a working game before you try to restart it!");
        }
    }

    /**
     * Resets the marks, numbers and highlights on every square; the graphics stay until
     * clearSymbols removes them.
     */
    public void playAgain(){
        for(int r=0;r<3;r++){
            for(int c=0;c<3;c++){
                board.squareAt(r,c).reset();
            }
        }
        gamePane.setOnMouseClicked(mouseEvent -> onClick(mouseEvent));
        // The first player added always starts the new game.
        currPlayer = posPlayer;
        nextPlayer = negPlayer;

    }
    /**
     * Returns null with a printed note until a win has been recorded; playAgain does not clear it.
     */
    public cs3331TicTacToePlayer getWinningPlayer(){
        if (winningPlayer==null){
            System.out.println("getWinningPlayer was called but there hasn't been a winner yet!");
            return null;
        }
        return winningPlayer;
    }
    static void setGame(cs3331TicTacToeGame tttg) {
        game = tttg;
    }

    static cs3331TicTacToeBoard getBoard(){
        return board;
    }

    public void addPlayer(cs3331TicTacToePlayer player){
        // The first player added becomes the +1 side and moves first; a third call only prints a
        // warning.
        if(currPlayer==null){
            currPlayer = player;
            posPlayer = player;
        }else if(nextPlayer==null){
            nextPlayer = player;
            negPlayer = player;
        }else{
            System.out.println("Oops! Looks like you already have 2 players in your game");
        }

    }

    public void setControllerMessage(String message){
        // Messages are dropped while the last markSquare call received a letter other than X or O.
        if (cs3331TicTacToeSquare.correctIcons){
            label.setText(message);
        }
    }
}
