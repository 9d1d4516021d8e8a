/*
 * Draws an About page whose choices are a top ad (0), the privacy-policy link (1) and a bottom ad
 * (MaxItem+1, so 2). Keys and taps move SelectedItem, and OK, or a release in an active band,
 * opens the chosen target through the midlet's platformRequest. The right soft key, or a tap on
 * the back image, switches MenuCanvas back to its main screen. Positions hang off the ad image
 * height and MC.AdsHeightDisplacement.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	public MenuCanvas MC;
	
	int screenH=Constants.CANVAS_HEIGHT;
	int screenW=Constants.CANVAS_WIDTH;
	
	Font Aboutfont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	
	int SelectedItem=1;
	int MaxItem=1;
	int selectedMenuMinValue ;
	int selectedMenuMaxValue ;
	/**
	 * Whether the top and bottom ad entries can be selected; they set the wrap limits below.
	 */
	boolean isAsdOn[] = {true, true};
	
	
public	Aboutscreen(MenuCanvas MC){
		
		this.MC=MC;
	
		selectedMenuMinMaxValue();
	}
	
    /**
     * With both flags true the selection runs 0 to MaxItem+1, that is 0 to 2; clearing a flag
     * drops that ad.
     */
    void selectedMenuMinMaxValue() {
		
		if(isAsdOn[0]) {
			
			selectedMenuMinValue = 0;
			
		}else {
			
			selectedMenuMinValue = 1;
		} 
		
		if(isAsdOn[1]) {
			
			selectedMenuMaxValue = MaxItem+1;
			
		}else {
			
			selectedMenuMaxValue = MaxItem;
		}
		
		
	}
	
	void draw(Graphics g){
		g.setColor(255,255,255);
		g.setFont(Aboutfont);
		// Each line steps down by font height plus 5 pixels, starting 5 pixels under the top ad.
		g.drawString("Bubble", screenW/2, MenuCanvas.addImg.getHeight()+5-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
		g.drawString("Jump", screenW/2, MenuCanvas.addImg.getHeight()+5+Aboutfont.getHeight()+5-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
		g.drawString("Version: 1.0.0", screenW/2, MenuCanvas.addImg.getHeight()+5+2*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
		g.drawString("Developed By:", screenW/2, MenuCanvas.addImg.getHeight()+5+3*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
		g.drawString("Nimbus Studio", screenW/2, MenuCanvas.addImg.getHeight()+5+4*(Aboutfont.getHeight()+5)-MC.AdsHeightDisplacement,  Graphics.HCENTER|Graphics.TOP);

		drawHyperLink(g);
		drawBack(g);
		drawAdd(g);
		drawBack(g);
		
	}

	private void drawHyperLink(Graphics g) {
		
		g.setColor(255, 255, 255);	
		g.drawString("Read Privacy policy", screenW/2, screenH-MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5)+MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);

	}
	
	private void drawAdd(Graphics g){
		try {
			// Highlights the choice: a 2-pixel yellow bar under the top ad or above the bottom ad,
			// otherwise an underline beneath the link.
			if((MenuCanvas.addImg!=null)&&(SelectedItem==0)){
                 g.setColor(246,234,46);
                 g.fillRect(0,  MenuCanvas.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);
			} else if((MenuCanvas.addImg1 != null)&&(SelectedItem==MaxItem+1)){
                g.setColor(246,234,46);
                g.fillRect(0, screenH- MenuCanvas.addImg.getHeight()-2+MC.AdsHeightDisplacement, screenW, 2);
			}else{
				// No color is set here, so the underline takes the white set by drawHyperLink
				// earlier in draw.
				g.fillRect((screenW/2-Aboutfont.stringWidth("Read Privacy policy") / 2), screenH- MenuCanvas.addImg.getHeight()-5+MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
			}
			
		} catch (Exception e) {
		}
		

		
	}
	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
	}
	
	
	void loadImage(){
		
	}
	
	
	// Raw soft-key and direction key codes
	protected void keyPressed(int keyCode) {
		
		switch (keyCode) {
		case -7:
			HandleRight();
			break;
		case -6:
			HandleLeft();
			break;
		case -5:
			HandelOKKey();
			break;
		case -2:
			HandleDown();
			break;
		case -1:
			HandleUp();
			break;
		default:
			break;
		}
		
	}
	private void HandleUp(){
		
			// From 0, Up wraps to selectedMenuMaxValue, which is 2 with both ads on.
			SelectedItem--;
			if(SelectedItem < selectedMenuMinValue){
				SelectedItem = selectedMenuMaxValue;
			}

	}
	
	private void HandleDown(){
		
			SelectedItem++;
			
			if(SelectedItem > selectedMenuMaxValue){
				SelectedItem = selectedMenuMinValue;
			}
        
	}
	/**
	 * platformRequest failures are caught and only logged, so the screen stays put.
	 */
	private void HandelOKKey(){
		if(SelectedItem==0){
			
			try {
				
				MC.AppMidlet.platformRequest(MenuCanvas.addURL);
			
			} catch (Exception ee) {
				
				System.out.println("Add");
			}
		} else if(SelectedItem==1){
			
			
			try {
				MC.AppMidlet.platformRequest("http://www.nimbusstudio.example/privacy-policy.html");
			
			} catch (Exception ee) {
				
				System.out.println("Add");
			}
			
		} else if(SelectedItem==MaxItem+1){
			
			
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
			
			} catch (Exception ee) {
				
				System.out.println("Add");
			}
			
		}
		
	}
	
	private void HandleLeft(){
	
	}
	private void HandleRight() {	

		MC.Currentscreen = MC.MScreen ;		
	}
	
	
	/**
	 * Above the ad height selects the top ad, the bottom ad band selects 2, and the band one font
	 * height plus 5 above it selects the link; other y values keep the selection.
	 */
	void calculateSelectionitem(int x, int y) {
		
		if(y < MenuCanvas.addImg.getHeight()){
			System.out.println("Top ADS");
			SelectedItem = 0 ;
		}else if(y >= screenH-MenuCanvas.addImg.getHeight()){
			System.out.println("Bottum ADS");
			SelectedItem = 2;
		}else if(y >= screenH-MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5) && y<screenH-MenuCanvas.addImg.getHeight()){
			System.out.println("HyperLink");
			SelectedItem = 1;
		}
		

	}
	
	protected void pointerPressed(int x, int y) {
		
		calculateSelectionitem(x, y);
	}

	/**
	 * Acts on the selection pointerPressed set: releases in the bottom ad, link or top ad bands
	 * fire OK, while a release over the back image's corner returns to the main menu.
	 */
	protected void pointerReleased(int x, int y) {
        
		

		if((x>0 && x<screenW) && (y>screenH-MenuCanvas.addImg.getHeight() && y<screenH-LoadingCanvas.back.getHeight())){
			keyPressed(-5);
			
		}
		else if((x>0 && x<screenW-LoadingCanvas.back.getWidth()) && (y>screenH-MenuCanvas.addImg.getHeight() && y<screenH)){
			keyPressed(-5);
			
		} else if(y>=screenH-MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5) && y<screenH-MenuCanvas.addImg.getHeight()){
			keyPressed(-5);
			
		}else if((x>0 && x<screenW) && (y>0 && y<MenuCanvas.addImg.getHeight())){
			keyPressed(-5);
		
		} else if((x>screenW-LoadingCanvas.back.getWidth()) && (y>screenH-LoadingCanvas.back.getHeight())){
			MC.Currentscreen = MC.MScreen;
		}
		
	}	
	protected void pointerDragged(int x, int y) {}
	

	

	
}
