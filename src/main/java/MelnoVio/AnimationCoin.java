/*
 * Timer task that advances the given Coins on each tick.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationCoin extends TimerTask {
	Coins coins;
	public AnimationCoin(Coins coins) {
		this.coins = coins;
	}
	public void run() {
		coins.accelerate();
	}

}
