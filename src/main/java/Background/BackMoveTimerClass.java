package Background;

import java.util.TimerTask;

/**
 * Timer task that scrolls the background on every tick.
 */
class BackMoveTimerClass extends TimerTask {
	BackgroundClass background;

	public BackMoveTimerClass(BackgroundClass background) {
		this.background = background;
	}

	/**
	 * Runs on the Timer's own thread, not the display's event thread.
	 */
	public void run() {
		background.BackGroundMovement();
	}
}
