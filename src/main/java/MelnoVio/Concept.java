/*
 * Bundles the lid with MaxCoins (8) Coins objects and resolves their contact. resetItems rewinds
 * kicks, the lid and each coin's layout and timer; draw paints everything and then tests the lid
 * against every coin and bubble.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;

public class Concept {

	public int MaxCoins = 8;

	public Coins coinClassObject[]; 
	public Lid lidObject;
	private GameCanvas GC;
	public int CollisionCounter; 
	public int kicks;
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	ApplicationMidlet  AppMidlet;
	public Concept(GameCanvas GC) {

		kicks = 0;
		this.GC = GC;
		CollisionCounter = 0;

		lidObject = new Lid(GC);

		coinClassObject = new Coins[MaxCoins];

		for (int i = 0; i < MaxCoins; i++) {

			coinClassObject[i] = new Coins(GC);
		}
	}

	public void resetItems() {
		
		kicks = 0;
		lidObject.SetInitials();

		for (int i = 0; i < MaxCoins; i++) {

			coinClassObject[i].setCoordinates();
			coinClassObject[i].startTimer();
		}
	}

	public void loadConceptImages() {

		lidObject.loadLidImage();
	
	}

	public void draw(Graphics g) {
	
		lidObject.drawLid(g);

		for (int i = 0; i < MaxCoins; i++) {

			coinClassObject[i].drawgems(g);
		}
		
		for (int i = 0; i < MaxCoins; i++) {

			// Pixel-level test; a bubble is only checked when the coin did not hit.
			if (lidObject.spriteLid.collidesWith(coinClassObject[i].spriteCoin, true)) {
				
				GC.playBonusMusic();
				coinClassObject[i].spriteCoin.setVisible(false);
				coinClassObject[i].X[0]=screenH-10;
				
			// Below a third of the screen sets the lower condition, above it the middle one; at
			// exactly screenH/3 (106 for 320) neither changes.
			if(coinClassObject[i].Y[0] > screenH/3){
				
					lidObject.lowerCondition = 1;	
					lidObject.middleCondition = 0; 
				}
				else if(coinClassObject[i].Y[0] < screenH/3){
					
					lidObject.lowerCondition = 0;	
					lidObject.middleCondition = 1; 
				}
			
			} else if (lidObject.spriteLid.collidesWith(coinClassObject[i].spriteBubble, true)) {
				
				coinClassObject[i].spriteBubble.setVisible(false);
				// Each caught bubble counts one kick; resetItems sets it back to 0.
				kicks++;
				coinClassObject[i].P[0]=screenH-10;
			}
		}
	}

	public void createSprite() {
		lidObject.createSprite();
		
		for (int i = 0; i < MaxCoins; i++) {

			coinClassObject[i].createSprite();
		}

	}

		
}
