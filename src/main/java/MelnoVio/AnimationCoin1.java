package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task that moves one Coins set on every tick.
 */
class AnimationCoin1 extends TimerTask {
	Coins lc;
	public AnimationCoin1(Coins lc) {
		this.lc = lc;
	}
	public void run() {
		lc.accelerate_1();
	}

}
