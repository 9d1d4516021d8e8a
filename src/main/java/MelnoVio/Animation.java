package MelnoVio;

import java.util.TimerTask;

/**
 * Menu tick: repaints the menu, which scrolls the help text.
 */
class Animation extends TimerTask {
	MenuCanvas MC;

	public Animation(MenuCanvas MC) {
		this.MC = MC;
	}

	/**
	 * Runs on the Timer's own thread, once per tick.
	 */
	public void run() {
		MC.mypaint();
	}
}
