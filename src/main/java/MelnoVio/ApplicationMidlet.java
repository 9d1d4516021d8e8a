package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.GetAddsData;

/**
 * The start: shows the loading screen, builds the menu and the game, then shows the menu.
 */
public class ApplicationMidlet extends MIDlet
{
	Display display;
	MenuCanvas menuCanvas;
	GameCanvas gameCanvas;

	protected void startApp()
	{
		display = Display.getDisplay(this);
		// After a pause the screens are already built; the current one is shown again.
		if(menuCanvas != null)
		{
			// No new screens are built here, so state kept from before the pause carries on.
			display.setCurrent(display.getCurrent());
			return;
		}
		// Built first: its constructor loads LoadingCanvas.back, which the result page reads for
		// its back corner.
		display.setCurrent(new LoadingCanvas());
		// The menu comes first: the game reads its ad images while loading.
		menuCanvas = new MenuCanvas(this);
		gameCanvas = new GameCanvas(this);
		StartMenuScreen();
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	void StartMenuScreen()
	{
		display.setCurrent(menuCanvas);
	}

	/**
	 * Every Start resets the game and asks for a new banner before the game is shown.
	 */
	void StartGameScreen()
	{
		gameCanvas.SetInitialValue();
		new GetAddsData(this, Constants.MLID, gameCanvas.getWidth(), gameCanvas.getHeight(), gameCanvas, "other", "false").getAdsBannerInThread();
		display.setCurrent(gameCanvas);
	}
}
