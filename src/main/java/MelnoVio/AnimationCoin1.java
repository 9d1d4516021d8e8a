package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task that moves one Coins set on every tick.
 */
class AnimationCoin1 extends TimerTask {
	Coins coins;
	public AnimationCoin1(Coins coins) {
		this.coins = coins;
	}
	public void run() {
		coins.accelerate_1();
	}

}
