/*
 * Moves and animates the lid each tick, but only after the game has begun and the ready pause is
 * over.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationLidClass extends TimerTask {
	Lid lid;

	public AnimationLidClass(Lid lid) {
		this.lid = lid;
	}

	public void run() {
		
		if(GameCanvas.beginGame && !lid.GC.boolReady){
			
			lid.accelerateLid();
			lid.spriteLid.nextFrame();
		}
		
	}

}
