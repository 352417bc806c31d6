/*
 * One grid cell, made of a transparent rectangle used for highlighting and a label that shows the
 * X or O image, both placed at the cell's pixel offset. Each square runs its own timeline that
 * ticks every 0.016 seconds and removes the highlight when flashCounter reaches
 * FLASH_COUNTER_TIME. The static count tracks moves across every square, and its parity decides
 * the +1 or -1 the controller sums to find a line.
 */
package brireLio;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.util.Duration;

public class cs3331TicTacToeSquare {

    /**
     * The count is shared by all squares. Each constructor resets it to 0, and the board treats 9
     * as full.
     */
    static int count;
    private Rectangle square;
    private Label label;
    private boolean isTaken;
    /**
     * The value is 0 when the square is empty, 1 after an odd-numbered move and -1 after an even
     * one. The controller treats a line summing to 3 or -3 as a win.
     */
    private int player;
    private boolean winning;
    private int flashCounter;
    /**
     * This is false after a mark other than X or O, and while it is false the controller ignores
     * setControllerMessage.
     */
    static boolean correctIcons = true;

    public cs3331TicTacToeSquare() {
    }


    public cs3331TicTacToeSquare(Pane pane,int row,int col){
        count = 0;
        player = 0;
        winning = false;
        correctIcons = true;

        this.square = new Rectangle(col*Constants.SQUARE_SIZE,row*Constants.SQUARE_SIZE,Constants.SQUARE_SIZE,Constants.SQUARE_SIZE);
        this.square.setFill(Color.TRANSPARENT);
        pane.getChildren().add(square);

        this.label = new Label();
        this.label.setLayoutX(col*Constants.SQUARE_SIZE+Constants.SQUARE_LABEL_OFFSET);
        this.label.setLayoutY(row*Constants.SQUARE_SIZE+Constants.SQUARE_LABEL_OFFSET);
        pane.getChildren().add(label);

        this.isTaken = false;
        // The counter starts far above FLASH_COUNTER_TIME and only increases, so the equality
        // check never fires until flashColor resets it.
        flashCounter = 1000000;
        setUpTimeline();
    }



     public void markSquare(String letter){


         if(letter.equalsIgnoreCase("X") || letter.equalsIgnoreCase("O")){
             count++;
             // The side comes from move order, not from the letter. For example, the first mark
             // makes count 1 and sets player 1, and the second makes count 2 and sets -1.
             if (count %2 ==1){
                 this.player = 1;
             }else{
                 this.player = -1;
             }

             ImageView xView = new ImageView(new Image("image/X.jpg"));
             xView.setFitHeight(90);
             xView.setPreserveRatio(true);

             ImageView oView = new ImageView(new Image("image/O.jpg"));
             oView.setFitHeight(90);
             oView.setPreserveRatio(true);

             if(letter.equalsIgnoreCase("X")){
                 this.label.setGraphic(xView);
             }else if(letter.equalsIgnoreCase("O")){
                 this.label.setGraphic(oView);
             }

             this.isTaken = true;
             correctIcons = true;
         }else{
             System.out.println("Make sure to make the players X and 0");
             correctIcons = false;
         }
    }

    private void setUpTimeline() {
        KeyFrame kf = new KeyFrame(Duration.seconds(Constants.DURATION),e -> handleTimeline());
        Timeline timeline = new Timeline(kf);
        timeline.setCycleCount(Timeline.INDEFINITE);
        timeline.play();
    }

    private void handleTimeline() {
        this.flashCounter++;
        // Because this tests equality rather than >=, the highlight is removed once, 62 ticks
        // after the counter was set to 0.
        if (this.flashCounter==Constants.FLASH_COUNTER_TIME){
            this.unhighlightSquare();
        }
    }


    boolean isTaken() {
           return isTaken;
    }

    void clear() {
         this.isTaken = false;
         this.label.setGraphic(null);
         // count is shared, so clearing any square resets the move count for the whole board;
         // player and winning are kept.
         count=0;

    }

    void unhighlightSquare(){
         this.square.setFill(Color.TRANSPARENT);
    }

    void highlightSquare(Color c){
        this.square.setFill(c);
    }

    int getPlayerNum(){
         return this.player;
    }

    void winMark() {
        this.winning=true;
    }

    boolean isWinning(){
         return this.winning;
    }

    /**
     * This resets the player and winning values that checkWinner reads, along with the shared
     * count, but leaves the label's graphic in place.
     */
    void reset(){
         this.unhighlightSquare();
         this.winning=false;
         this.player=0;
         count=0;
         this.isTaken=false;
    }

    public void ignoreFlash(){
         // Pushing the counter past the trigger value means the timeline never unhighlights a
         // winning square.
         this.flashCounter=Constants.FLASH_COUNTER_TIME+2;
    }

    public void outline() {
         this.square.setStroke(Color.BLACK);
         this.square.setStrokeWidth(Constants.BORDER_WIDTH);
    }

    /*
     * Highlights the square in the given color for about a second
     */
    public void flashColor(Color color) {
         // Restarting at 0 removes the highlight 62 ticks later, about 0.99 seconds.
         this.flashCounter = 0;
         this.highlightSquare(color);
    }
}
