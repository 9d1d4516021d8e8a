package Background;

import java.util.TimerTask;

/**
 * Timer task that scrolls the background on every tick.
 */
class BackMoveTimerClass extends TimerTask {
	BackgroundClass lc;

	public BackMoveTimerClass(BackgroundClass lc) {
		this.lc = lc;
	}

	public void run() {
		lc.BackGroundMovement();
	}
}
