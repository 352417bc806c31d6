/*
 * Fixed pixel sizes and animation timing shared by the frame, board, squares and controller; the
 * derived sizes all follow from SQUARE_SIZE.
 */
package brireLio;

public class Constants
{
	// don't modify these
	public static final int SQUARE_SIZE = 150;
	public static final int BOARD_SIZE = 3*SQUARE_SIZE;
	public static final int SQUARE_LABEL_OFFSET = 30;
	public static final int LABEL_SIZE = 300;
	public static final int BORDER_WIDTH = 5;
	public static final int MESSAGE_BOX_HEIGHT = 150;
	public static final int BUTTON_PANE_HEIGHT = 40;
	public static final int BUTTON_SPACING = 50;
	public static final int SCENE_HEIGHT = BOARD_SIZE + MESSAGE_BOX_HEIGHT + BUTTON_PANE_HEIGHT;
	public static final int SCENE_WIDTH = BOARD_SIZE;
	public static final double DURATION = 0.016;
	/**
	 * 1/0.016 is 62.5, which is truncated to 62 timeline ticks, or about one second.
	 */
	public static final int FLASH_COUNTER_TIME = (int) (1/DURATION);
}
