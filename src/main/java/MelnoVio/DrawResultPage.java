package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * The page after game over: the score and the best score. OK or a tap plays again, the right soft
 * key returns to the menu.
 */
public class DrawResultPage {

    GameCanvas GC;
    ApplicationMidlet AppMidlet;
    /**
     * Design size, so placement ignores the canvas's real size.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;

    public DrawResultPage(GameCanvas GC, ApplicationMidlet appMidlet) 
    {
        this.GC = GC;
        AppMidlet = appMidlet;
    }

    void drawResultPage(Graphics g) 
    {
        g.setFont(GC.ResultFont);
        g.setColor(255, 255, 255);
        // Scores are doubles; the cast drops the fraction, so 12.9 shows as 12.
        g.drawString("SCORE : " + ((int) GameCanvas.score), screenW / 2, screenH / 2 - GC.ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString("BEST : " + ((int) GameCanvas.MAXscore), screenW / 2, screenH / 2 + 5, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * -5 is select and -7 the right soft key.
     */
    void keyPressed(int keyCode) 
    {
        if (keyCode == -5) 
        {
            GC.SetInitialValue();
        } 
        else if (keyCode == -7) 
        {
            GC.HandleRightSoft();
        }
    }

    /**
     * A tap plays again, except in the back button corner, which GameCanvas.pointerReleased takes
     * to the menu.
     */
    void pointerReleased(int x, int y) 
    {
        // The back corner is the back image's size at the bottom-right; a 30x30 image covers x
        // above 210 and y above 290.
        if (!((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight()))) 
        {
            GC.SetInitialValue();
        }
    }
}
