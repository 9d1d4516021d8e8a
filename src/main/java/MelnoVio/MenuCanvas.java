/*
 * Main menu canvas that also hosts the help, about and disclaimer pages. paint draws the
 * background, two ad banners and then either the five-item menu or the page chosen by
 * Currentscreen; key and pointer events are routed the same way. selectedMenu runs from 0 (top
 * banner) through 1–5 (items) to 6 (bottom banner), wrapping within bounds set by
 * selectedMenuMinMaxValue. Ad images and links are static and are replaced when the ad request
 * reports back, with tempImg as the fallback. If the canvas size differs from the built-in
 * constants, only a notice is drawn and input is ignored.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 *   main menu interface
 */
public class MenuCanvas extends Canvas implements AddsResponce
{
	/**
	 * Values that Currentscreen takes; the pages set it back to MScreen to return to the menu.
	 */
	int MScreen  =1;
	int HScreen  =2;
	int AScreen  =3;
	int DScreen  =4;
	int MOScreen  =5;
	
	/**
	 * Height in pixels of each banner band; tempImg is scaled to screenW by this height.
	 */
	int AdsHight = 50;
	Timer AnimationTimer;
	
	int Currentscreen  =MScreen;
	
	int screenH = Constants.CANVAS_HEIGHT;
	
	int screenW = Constants.CANVAS_WIDTH;
	
	int OneMenuHight = 30;
	
	int MenuGap = 2;
	
	int MaxMenuItem  =5;
	
	int StartPosXMenuItem = screenW/2 ;
	
	/**
	 * This first value assumes 30-pixel items; the constructor recomputes it once the real item
	 * height is known.
	 */
	int StartPosYMenuItem = screenH/2 - ((OneMenuHight*MaxMenuItem) + (MenuGap*(MaxMenuItem-1)))/2 ;
	
	Font MenuFont  = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	
	int selectedMenu=1;
	
	/**
	 * Whether each banner can be selected: [0] lets selectedMenu reach 0, [1] lets it reach
	 * MaxMenuItem+1.
	 */
	boolean []isAsdOn = {true, true};
	
	
	/**
	 *  top ads url
	 */
	static String addURL="";
	/**
	 *  bottom ads url
	 */
	static String addURL1="";
	/**
	 *  top ads img
	 */
	static Image addImg = null;
	/**
	 *  bottom ads img
	 */
	static Image addImg1 = null;
	
	Image tempImg;
	
	/**
	 * On small screens, both banners are pushed this many pixels off-screen: the top one is drawn
	 * at -15 and the bottom one 15 lower than usual.
	 */
	int AdsHeightDisplacement=0;
	
	int StartMenuX = 10;
	
	/**
	 *  Ads getting object
	 */
	private GetAddsData getAds=null;
	
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	
	/**
	 * One row of labels, drawn centred on the button images; index i matches selectedMenu i+1.
	 */
	String[][] MenuData =
	{
			{"Start","Disclaimer","Help","About","Exit"},
	};
	Image []MenuImage = new Image [MaxMenuItem];
	Image []MenuImageSelected = new Image [MaxMenuItem];
	
	Image iFScreen;
	Image helpBackGround;
	Image background; 
	ApplicationMidlet AppMidlet;
	private final HelpScreen HPage;
	private final Aboutscreen APage;
	private final DisclamerScreen DPage;
	public final TextWriter textWrite;
	public static Image topAdd,bottomAdd,messageBox;
	public static String topAddURL="",bottomAddURL="";
	private int count;
	Image ad;
	WrapperAd wrapperAd;
	
	/**
	 * False while the canvas size differs from the built-in constants. paint then shows only a
	 * notice, and the input handlers return early.
	 */
	boolean screen_size;
	
	
	public MenuCanvas(ApplicationMidlet appMidlet) 
	{
		
		setFullScreenMode(true);
		// Screens at most 240 pixels high get a smaller font and no gap between items.
		if(screenH<=240)
		{
			AdsHeightDisplacement=15;
			StartMenuX=5;
			MenuGap=0;
			MenuFont= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
			
		}
		else
		{
			AdsHeightDisplacement=0;
			MenuGap=2;
			StartMenuX=10;
			MenuFont= Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
			
		}
		
		screen_size=true;
		
		
		textWrite =new TextWriter();
		wrapperAd = new WrapperAd(appMidlet);
		
		AppMidlet=appMidlet;
		HPage=new HelpScreen(this);
		APage=new Aboutscreen(this);
		DPage=new DisclamerScreen(this);
		
		// This canvas is passed as the callback, so results arrive at adsReceived or
		// adsReceivedError.
		getAds=new GetAddsData(AppMidlet,Constants.MLID,getWidth(),getHeight(),this, "other","false");
		LoadImage();
		
		// Placeholder banner is shown until an ad arrives; the ad is asked for only now, so its
		// answer is not overwritten by the placeholder.
		addImg=addImg1=tempImg;
		
		addURL1="http://www.bannerhost.example/";
		addURL="http://www.bannerhost.example/";
		getAdd();
		
		// Item height comes from the loaded button image, so LoadImage must run first. The Y start
		// is then recomputed with it.
		OneMenuHight = MenuImage[0].getHeight();
		
		StartPosXMenuItem = screenW/2 ;
		StartPosYMenuItem = screenH/2 - ((OneMenuHight*MaxMenuItem) + (MenuGap*(MaxMenuItem-1)))/2 ;
		
		// Starts a task that repeats every 500 ms after 5 s; startTimer creates it only once.
		startTimer();
		
		selectedMenuMinMaxValue();	
		
	}

	public void getAdd()
	{
		getAds.getAdsBannerInThread();
	}

	private void drawAdd(Graphics g)
	{
		try
		{
			// A yellow band behind a banner marks it as selected: selectedMenu 0 marks the top
			// one, MaxMenuItem+1 the bottom one. Any exception, such as a null image, skips the
			// rest of the drawing.
			if(selectedMenu==0)
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, - AdsHeightDisplacement, addImg.getWidth(),addImg.getHeight()+2);
			}
			
			if(selectedMenu==MaxMenuItem+1)
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH- addImg1.getHeight()-2+AdsHeightDisplacement, addImg1.getWidth(),addImg1.getHeight());
			}
			
			g.drawImage(addImg1, 0, screenH- addImg1.getHeight()+AdsHeightDisplacement, 0);
			g.drawImage(addImg, 0, -AdsHeightDisplacement, 0);
					
		}
		catch(Exception e){}
	}

	/**
	 * Element 0 is read as the banner image and element 1 as its link, and both banners get the
	 * same pair. A null image falls back to tempImg and the default link.
	 */
	public void adsReceived(Vector vector)
	{
		addImg = (Image) vector.elementAt(0);
		addURL = (String) vector.elementAt(1);
		
		addImg1 = (Image) vector.elementAt(0);
		addURL1= (String) vector.elementAt(1);
		
		if(addImg==null)
		{
			addImg=tempImg;
			addURL="http://www.bannerhost.example/";
		}
		if(addImg1==null)
		{
			addImg1=tempImg;
			addURL1="http://www.bannerhost.example/";
		}
		
	}

	/**
	 * On error, both banners go back to the placeholder image and the default link.
	 */
	public void adsReceivedError(int i)
	{
		try
		{
			addImg1=addImg=tempImg;
			addURL="http://www.bannerhost.example/";
			addURL1="http://www.bannerhost.example/";
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

	
	}
	
	/**
	 * Orientation change is not supported; tracks whether the screen still has its original size
	 */
	protected void sizeChanged(int w,int h)
	{
	    if(w==Constants.CANVAS_WIDTH && h==Constants.CANVAS_HEIGHT)
	    	screen_size=true;
	    else
	    	screen_size=false;
	}
	
	/**
	 * Sets the wrap bounds for selectedMenu: 0..6 with both banners on, 1..5 with both off.
	 */
	void selectedMenuMinMaxValue()
	{
		if(isAsdOn[0])
			selectedMenuMinValue=0;
		else
			selectedMenuMinValue=1;
		
		if(isAsdOn[1])
			selectedMenuMaxValue=MaxMenuItem+1;
		else
			selectedMenuMaxValue=MaxMenuItem;
	}
	
	void LoadImage()
	{
		try
		{
			tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, AdsHight);
			// One scaled button image and one highlighted image serve every item; only the label
			// differs.
			Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.4166666666666667 *screenW),(int) (0.09375 *screenH));
			Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.4166666666666667 *screenW),(int) (0.09375 *screenH));

			for(int i=0;i<MaxMenuItem;i++)
			{
				System.out.println("Loading "+i);
				MenuImage[i]=temp;
				MenuImageSelected[i]=tempSelected;
			}

			iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
			
			HPage.loadImage();
			APage.loadImage();
			DPage.loadImage();

		}
		catch(Exception e){ 
			System.out.println(e.toString());
		}
	}
	void startTimer()
	{
		if(AnimationTimer == null)
		{
			AnimationTimer= new Timer();
			AnimationTimer.schedule(new Animation(this),5000, 500);
		}
	}
	void endTimer()
	{
		
		}
	/**
	 * Pages are drawn last, on top of the background and banners.
	 */
	public void paint(Graphics g)
	{
		if(!screen_size) {
			showisOrientationChange(g);
			return;
		}
		
		g.setColor(255,255,255);
		g.fillRect(0, 0, screenW, screenH);

		drawBackground(g);

		drawAdd(g);

		// The full-screen clip is set before handing off, so each page starts from a known clip.
		g.setClip(0, 0, screenW, screenH);

		g.setColor(255, 255, 255);

		if(Currentscreen==MScreen)
			drawMenuItem(g);
		else if(Currentscreen==HScreen)
			HPage.draw(g);
		else if (Currentscreen==AScreen)
			APage.draw(g);
		else if (Currentscreen==DScreen)
			DPage.draw(g);
	}

	private void drawBackground(Graphics g) {
		g.drawImage(iFScreen, screenW/2, screenH/2, Graphics.HCENTER|Graphics.VCENTER);
	}
	private void drawMenuItem(Graphics g)
	{
		// Menu starts just under the top ad band, StartMenuX from the left edge.
		int menuYPosition= AdsHight-AdsHeightDisplacement;
		for(int i=0;i<MaxMenuItem;i++)
		{	
			if(selectedMenu==i+1)
			{
				g.drawImage(MenuImageSelected[i],StartMenuX,menuYPosition, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				g.drawImage(MenuImage[i], StartMenuX, menuYPosition, Graphics.TOP|Graphics.LEFT);
			}
			g.setFont(MenuFont);
			g.setColor(0,0,0);
			g.drawString(MenuData[0][i],StartMenuX+(MenuImage[i].getWidth()/2),menuYPosition+((MenuImage[0].getHeight()/2) - (MenuFont.getHeight())/2) , Graphics.HCENTER|Graphics.TOP);
			// Each item moves down by its image height plus MenuGap. With a 30-pixel image, gap 2
			// and displacement 0, items start at y=50, 82, 114, 146 and 178.
			menuYPosition = menuYPosition+MenuGap + OneMenuHight; 
		}
	}
	
	// Code for orientation handling
	
	private void showisOrientationChange(Graphics g){
		
		int W = getWidth();
		
		int H = getHeight();
		
		
		g.setColor(25,25,25);
		g.fillRect(0, 0, W, H);
		
		g.setColor(255,255,255);
		g.drawString("screen orientation change", W/2,  55, Graphics.HCENTER|Graphics.TOP);
		g.drawString("is not supported", W/2,  75, Graphics.HCENTER|Graphics.TOP);
		g.drawString("Please switch back to", W/2,  95, Graphics.HCENTER|Graphics.TOP);
		g.drawString("previous screen orientation", W/2,  115, Graphics.HCENTER|Graphics.TOP);
		
	}
	
	/**
	 * Requests a repaint and waits for it to finish, so each input is drawn before the handler
	 * returns.
	 */
	public void mypaint()
	{
		repaint();
		serviceRepaints();
	}
	
	/**
	 * -1 moves the selection up, -2 moves it down and -5 activates it; other codes change nothing.
	 */
	public void keyPresssedMenu(int keyCode)
	{
		System.out.println("selectedMenu ="+selectedMenu);
		switch(keyCode)
		{
		case -1:
			HandleUp();
			break;
		case -2:
			HandleDown();
			break;
		case -5:
			HandelOKKey();
			break;
		}
	}
	
	/**
	 * The key goes to the menu or to the open page, then the screen is repainted at once.
	 */
	protected void keyPressed(int keyCode)
	{
		if(!screen_size) {
			return;
		}
	
		
		if(Currentscreen==MScreen)
			keyPresssedMenu(keyCode);
		else if(Currentscreen==HScreen)
			HPage.keyPressed(keyCode);
		else if (Currentscreen==AScreen)
			APage.keyPressed(keyCode);
		else if (Currentscreen==DScreen)
			DPage.keyPressed(keyCode);
		mypaint();

		
	}	
	 
	private void HandleUp()
	{
    	// Going below the lowest allowed value wraps to the highest; with both banners on, 0 goes
    	// to 6.
    	selectedMenu--;	
    	if(selectedMenu<selectedMenuMinValue)
    	{
    		selectedMenu= selectedMenuMaxValue;
    		
    	}
    	
	}
	
	private void HandleDown()
	{
		// Going above the highest allowed value wraps to the lowest; with both banners on, 6 goes
		// to 0.
		selectedMenu++;
		if(selectedMenu>selectedMenuMaxValue)
    	{
			selectedMenu = selectedMenuMinValue;
    	}
	}
	
	private void HandleLeft()
	{
    	selectedMenu--;	
    	if(selectedMenu<selectedMenuMinValue)
    		selectedMenu= selectedMenuMaxValue;
    	
	}
	
	private void HandleRight()
	{
		selectedMenu++;
		if(selectedMenu>selectedMenuMaxValue)
    	{
			selectedMenu = selectedMenuMinValue;
    	}
	}
	
	void ShowHelp()
	{
		Currentscreen = HScreen;
	}
	
	void ShowAbout()
	{
		Currentscreen = AScreen;
	}

	void ShowDisclamer()
	{
		Currentscreen = DScreen;
	}
	
	void ExitApp()
	{
		// Exit does not stop the midlet here; it calls AdsForm(false) and makes wrapperAd the
		// current display.
		wrapperAd.AdsForm(false);
		Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
	}
	
	private void HandelOKKey()
	{
		// Values 1 to 5 follow the MenuData order, and 0 and 6 open a banner link; any other value
		// does nothing.
		if(selectedMenu==0)
		{
			openBottumURl();
		}
		else if(selectedMenu==1)
		{
			ShowGame();
		}
		else if(selectedMenu==2)
		{
			ShowDisclamer();
		}
		else if(selectedMenu==3)
		{
			ShowHelp();
		}
		else if(selectedMenu==4)
		{
			ShowAbout();
		}
		else if(selectedMenu==5)
		{
			ExitApp();
		}
		else if(selectedMenu==6)
		{
			openTopURl();
		}
	}


	void  openBottumURl()
	{

		try
		{
			// platformRequest asks the device to open the link; a failure is only logged.
			AppMidlet.platformRequest(addURL1);
		}
		catch(Exception ee)
		{
			System.out.println("Add");
		}
	}
	 
	 void  openTopURl()
	{
			try
			{
				AppMidlet.platformRequest(addURL);

			}
			catch(Exception ee)
			{
				System.out.println("Add");
			}
		
	}

	 void ShowGame()
	{
		AppMidlet.StartGameScreen();
	}
	 
	 boolean calculateSelectionitem(int x,int y)
	{
		// Maps a tap's y to the top band, the bottom band, an item, or the empty space below the
		// items. With AdsHight 50, displacement 0, item height 30 and gap 2, y=100 gives
		// (100-50)/32+1 = 2, which is Disclaimer. It returns false only for the empty space, which
		// starts at y=210.
		if(y<AdsHight-AdsHeightDisplacement)
		{
			System.out.println("Top ADS");
			selectedMenu=0;
		}
		else if(y>=screenH- AdsHight+AdsHeightDisplacement)
		{
			System.out.println("Bottum ADS");
			selectedMenu=MaxMenuItem+1;
		}
		else if(y>=AdsHight-AdsHeightDisplacement+MaxMenuItem*(OneMenuHight+MenuGap))
		{
			// the empty space below the last item selects and opens nothing
			return false;
		}
		else
		{
			// menu items start at AdsHight-AdsHeightDisplacement, as drawn in drawMenuItem
			selectedMenu =((y-(AdsHight-AdsHeightDisplacement))/(OneMenuHight+MenuGap))+1;
			System.out.println("selectedMenu = "+selectedMenu);
		}
		return true;
	}
	 
	 protected void pointerPressed(int x,int y)
	{
		if(!screen_size) {
			return;
		}
		
		System.out.println("menu X = "+x+" y = "+y);
		if(Currentscreen==MScreen)
		{
			// A tap on an item or ad band both selects and activates it in one step.
			if(calculateSelectionitem(x,y))
				keyPressed(-5);
		}
		else if(Currentscreen==HScreen)
			HPage.pointerPressed(x, y);
		else if (Currentscreen==AScreen)
			APage.pointerPressed(x, y);
		else if (Currentscreen==DScreen)
			DPage.pointerPressed(x, y);
		mypaint();
	}
	 
	/**
	 * On the menu, releases do nothing; they are only passed to the open page, and the screen is
	 * repainted either way.
	 */
	protected void pointerReleased(int x,int y)
	{
			if(!screen_size) {
				return;
			}
		
		if(Currentscreen!=MScreen)
		{
			if(Currentscreen==HScreen)
				HPage.pointerReleased(x, y);
			else if (Currentscreen==AScreen)
				APage.pointerReleased(x, y);
			else if (Currentscreen==DScreen)
				DPage.pointerReleased(x, y);
		}
		mypaint();
	}
	
	 protected void pointerDragged(int x,int y)
	{
		 if(!screen_size) {
				return;
			}
		 
		
		// Drags are handled the same way as releases: they are passed only to an open page.
		if(Currentscreen!=MScreen)
		{
			if(Currentscreen==HScreen)
				HPage.pointerDragged(x, y);
			else if (Currentscreen==AScreen)
				APage.pointerDragged(x, y);
			else if (Currentscreen==DScreen)
				DPage.pointerDragged(x, y);
		}
		mypaint();
	}
	
}
