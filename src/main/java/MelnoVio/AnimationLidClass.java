package MelnoVio;

import java.util.TimerTask;

/**
 * Moves and animates the lid only while play is running and not in the ready phase.
 */
class AnimationLidClass extends TimerTask {
	Lid lc;

	public AnimationLidClass(Lid lc) {
		this.lc = lc;
	}

	public void run() {
		
		if(GameCanvas.beginGame && !lc.GC.boolReady){
			
			lc.accelerateLid();
			lc.spriteLid.nextFrame();
		}
		
	}

}
