package MelnoVio;

/**
 * Design size of every screen and the game's id at the ad library.
 */
public class Constants
{
	/**
	 * DrawResultPage lays out with these, not with the canvas's real size.
	 */
	public static final int CANVAS_WIDTH = 240;
	public static final int CANVAS_HEIGHT = 320;
	public static final String MLID = "BubbleJump";
}
