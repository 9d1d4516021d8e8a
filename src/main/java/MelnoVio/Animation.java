package MelnoVio;

import java.util.TimerTask;

/**
 * Menu tick: repaints the menu, which scrolls the help text.
 */
class Animation extends TimerTask {
	MenuCanvas lc;

	public Animation(MenuCanvas lc) {
		this.lc = lc;
	}

	public void run() {
		lc.mypaint();
	}
}
