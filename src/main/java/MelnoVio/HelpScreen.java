/*
 * Shows a scrolling help page for MenuCanvas and handles its keys and taps. On every call, draw
 * wraps the fixed help text into rows with getTextRows and paints them in a clipped band between
 * the ad strips. While the text is too tall for the band, draw moves it up by a growing offset on
 * each call. MenuCanvas owns this object, calls draw from its own paint and passes key and pointer
 * events on to it. The page reads the canvas's ad sizes, and writes the canvas's Currentscreen to
 * return to the menu.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen
{
	public MenuCanvas MC;
	
	int screenH = Constants.CANVAS_HEIGHT;
	
	int screenW = Constants.CANVAS_WIDTH;
	
	int Helpj;
	
	int Helpy;
	
	/**
	 * Scroll offset in pixels, subtracted from every row's y and kept between draw calls. It grows
	 * by 5 on each draw while the text overflows, and drops back to 0 once the text's bottom edge
	 * has scrolled above the top of the band.
	 */
	int ReduceHieghtBy=0;
	
	/**
	 * A "!" right after a space forces a row break in getTextRows. The marker itself is dropped
	 * from the output rows.
	 */
	String HelpText = "How to use application : !1. Launch application by clicking the app icon. ! " +
			"2. Select Start Game to begin. ! " +
			"3. Press Right , Left Key or Touch on the screen to move ! " +
			"4. Dont let the Bubble go down. ! ";
	
	String[] Helparray;
	
	Font HelpFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	public HelpScreen(MenuCanvas MC)
	{
		this.MC = MC;
	}

	void draw(Graphics g)
	{
		// Rows are wrapped again on every draw, so they follow any change to HelpText or screenW.
		// They are laid out from y=55, which matches the top of the clip.
		Helparray=HelpScreen.getTextRows(HelpText,HelpFont,screenW);
		Helpy=55;
		Helpj=0;
		
		g.setFont(HelpFont);
		g.setColor(255,255,255);
		// The clip keeps the rows off the ad strips, with the same margin at top and bottom. With
		// screenH 320 and displacement 0, the band runs from y=55 to y=265.
		g.setClip(0,55-MC.AdsHeightDisplacement , screenW, screenH-2*(55-MC.AdsHeightDisplacement));

		while(Helpj<Helparray.length)
		{
			g.drawString(Helparray[Helpj], 2, Helpy-ReduceHieghtBy, 0);
			Helpy+=HelpFont.getHeight();
			Helpj++;
			
		}
		
		// After the loop, Helpy is the unscrolled y just below the last row. If that lies past the
		// top of the bottom ad strip, the text is taller than the band.
		if(Helpy>screenH-MC.AdsHight+MC.AdsHeightDisplacement)
		{
			ReduceHieghtBy+=5;
			if(Helpy-ReduceHieghtBy<55-MC.AdsHeightDisplacement)
			{
				ReduceHieghtBy=0;
				Helpy=55;
			}
		}
		
		// The clip goes back to the full screen so the divider lines and the back button can be
		// drawn outside the text band.
		g.setClip(0, 0, screenW, screenH);

		drawAdd(g);
		drawBack(g);
		
		
		
	}

	/**
	 * Draws a 2-pixel line along the inner edge of each ad strip whose image MC holds: yellow
	 * under the top strip, black above the bottom one. Any exception just skips the rest.
	 */
	private void drawAdd(Graphics g)
	{
		try
		{
			if(MC.addImg!=null)
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, MC.AdsHight-MC.AdsHeightDisplacement, screenW,2);
			}
			if(MC.addImg1!=null)
			{
				g.setColor(0, 0, 0);
				g.fillRect(0,screenH-MC.AdsHight+MC.AdsHeightDisplacement-2, screenW,2);
			}
		}
		catch(Exception e){}
	}
	void drawBack(Graphics g)
	{
		// The back button is anchored at the bottom-right corner; pointerReleased tests taps
		// against this same rectangle.
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
	}


	void loadImage()
	{
		
	}
	/**
	 * -5 opens the top ad link and -7 returns to the menu. -1, -2 and -6 reach handlers with no
	 * body, and any other code is ignored.
	 */
	protected void keyPressed(int keyCode)
	{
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
		case -6:
			HandleLeft();
			break;
		case -7:
			HandleRight();
			break;
			
		}
		
	}
	
	private void HandleUp()
	{
		
	}
	
	private void HandleDown()
	{
		
	}
	
	private void HandelOKKey()
	{
		MC.openTopURl();
	}
	
	private void HandleLeft()
	{
		
	}
	
	private void HandleRight()
	{
		// Changing Currentscreen is all that leaving takes; MenuCanvas repaints after forwarding
		// the key.
		MC.Currentscreen=MC.MScreen;
		
	}

	/**
	 * Only logs which ad strip a press fell in; it changes no state.
	 */
	void calculateSelectionitem(int x,int y)
	{
		if(y<MC.AdsHight)
		{
			System.out.println("Top ADS");
		}
		else if(y>=screenH-MC.AdsHight)
		{
			System.out.println("Bottum ADS");
		}
		
	}
	protected void pointerPressed(int x,int y)
	{
		calculateSelectionitem(x,y); 
	}
	protected void pointerReleased(int x,int y)
	{
		// A release in the top strip, or in the bottom strip outside the back button, acts as OK.
		// A release on the back button returns to the menu. Example with screenW 240, screenH 320,
		// AdsHight 50 and a 40x30 back image: (100,280) opens the link, and (220,300) returns to
		// the menu.
		if(((x > 0 && x< screenW) && (y > screenH - MC.AdsHight && y < screenH-LoadingCanvas.back.getHeight())) || ((x > 0 && x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - MC.AdsHight && y < screenH)))
		{
			keyPressed(-5);
		
		}
		else if((x > 0 && x < screenW) && (y > 0 && y < MC.AdsHight))
		{
			keyPressed(-5);
			
		}
		else if((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight()))
		{
			MC.Currentscreen=MC.MScreen;
		}
		
	}
	protected void pointerDragged(int x,int y)
	{
	}
	
	/**
	 * Greedy word wrap over space-separated words. Each word's width, plus one space width once
	 * the row is non-empty, is added to the running row width. A new row starts when a non-empty
	 * row would go past width. Example with 6-pixel glyphs and width 60: "aa bbbb cccccc" gives
	 * "aa bbbb" (42 px) and "cccccc". A lone word wider than width still gets its own row.
	 */
	public static String[] getTextRows(String text, Font font, int width)
	{
		char spaceChar = ' ';
		String nextChar="";
		String breakMarker ="!";
		Vector rowsVector = new Vector();
		StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		// With no space at all, the whole text is one token and the loop runs once.
		int currIndex = text.indexOf(spaceChar);
		if(currIndex == -1)
		{
			currIndex = text.length();
		}
		int rowWidth = 0;
		int tokenWidth = 0;
		int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;

		while(currIndex != -1)
		{
			currentToken = text.substring(prevIndex, currIndex);
			// The lookahead is the character after the space that ends the word; at the end of the
			// text there is none.
			if(currIndex < (text.length()-1))
				nextChar = text.substring(currIndex+1,currIndex+2);
			else
				nextChar = "";

			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;
			if(currentRowText.length() > 0)
			{
				rowWidth += whitespaceWidth;
			}
			// On a forced break, the current word goes at the end of the old row even if it
			// overflows. The new row then starts empty.
			if((currentRowText.length() > 0 && rowWidth > width)|| breakMarker.equalsIgnoreCase(nextChar))
			{
				if(breakMarker.equalsIgnoreCase(nextChar))
				{
					if(currentRowText.length() > 0)
						currentRowText.append(spaceChar);
					currentRowText.append(currentToken);
				}
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if(!(breakMarker.equalsIgnoreCase(nextChar)))
					currentRowText.append(currentToken);
				// New row width is the word alone, without a leading space; a row after a forced
				// break starts empty.
				rowWidth = currentRowText.length() > 0 ? tokenWidth : 0;
			}
			else
			{
				if(currentRowText.length() > 0)
				{
					currentRowText.append(spaceChar);
				}
				currentRowText.append(currentToken);
			}
			// The last token ends at text.length() rather than at a space, so the loop stops here.
			if(currIndex == text.length())
				break;
			// Skips both the space and the "!" so the marker never starts a word. A space right
			// after the marker gives an empty token, which adds nothing.
			if(breakMarker.equalsIgnoreCase(nextChar))
				prevIndex = currIndex +2;
			else
				prevIndex = currIndex + 1;

			currIndex = text.indexOf(spaceChar, prevIndex);
			if(currIndex == -1)
			{
				currIndex = text.length();
			}
		}
		// Flushes the last row. An empty row is not added, so a trailing marker adds no blank row.
		if(currentRowText.length() > 0)
		{
			rowsVector.addElement(currentRowText.toString());
		}

		String [] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}


	
}
