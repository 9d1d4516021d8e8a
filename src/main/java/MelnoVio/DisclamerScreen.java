package MelnoVio;

/**
 * Disclaimer page drawn inside MenuCanvas while Currentscreen is DScreen; laid out and handled
 * like the help page, with its own text.
 */
public class DisclamerScreen extends HelpScreen
{
	public DisclamerScreen(MenuCanvas MC)
	{
		super(MC);
		// Each '!' ends a row; the marker itself is never drawn.
		HelpText = "Disclaimer : !This game is made for fun only. ! " +
				"The ads shown in it come from others, who answer for what they say. ! ";
	}
}
