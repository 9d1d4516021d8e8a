/*
 * Runs the play screen of a game on a MIDP canvas. It loads and scales images and sounds, hands
 * drawing and movement to BackgroundClass and Concept, shows the current and best score, and draws
 * two ad banners plus a back button. SetInitialValue starts a Timer that drives AnimationGame.
 * paint draws the background, then either the game view or the DrawResultPage result, then the
 * banners and back button. Keys and taps share one selection index: 0 for the top banner, 1 for
 * the game and 2 for the bottom banner. Moving the index off the game pauses play and music, and
 * moving it back resumes both. The best score is kept through rms_counter under the key MAXscore.
 */
package MelnoVio;

import Background.BackgroundClass;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce {

    /**
     * Period in milliseconds between AnimationGame ticks. It is read once, when startTimer
     * schedules the timer, so changing it later does not affect a timer that is already running.
     */
    public static int gameTimerSpeed = 50;
    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Timer AnimationTimer;
    MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Whether the top banner (index 0) and the bottom banner (index MaxMenuItem+1) can be
     * selected. selectedMenuMinMaxValue turns these flags into the wrap range for the selection.
     */
    boolean[] isAsdOn = {true, true};
    /**
     * CurrentScreen picks which of these two screens paint draws and which handler receives keys
     * and taps.
     */
    int GScreen = 1;
    int RScreen = 2;
    int CurrentScreen = GScreen;
    /**
     * Selection index of the game itself; the banners sit one index below and one index above it.
     */
    int MaxMenuItem = 1;
    Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    ApplicationMidlet AppMidlet;
    public int bend = 0;
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Pixels that push the banners past the top and bottom edges on short screens. The same value
     * also shifts the score line and the play-area band used for taps.
     */
    public static int AdsHeightDisplacement = 0;
    DrawResultPage drawResult;
    BackgroundClass backgroudObject;
    Concept con;
    Player SoundGame;
    Player SoundEat;
    Player SoundBonus;
    public static Image tempImg;
    public static Image imgBackground;
    public static Image imgCoin;
    public static Image imgBubble;
    public static boolean beginGame = false;
    public static boolean okPressed = false;
    /**
     * While play runs, score is copied from con.kicks. MAXscore is the best score and is written
     * to the store as text.
     */
    public static double score = 0;
    public static double MAXscore = 0;
    String str_score = "";
    /**
     * False while the canvas size differs from Constants. In that state paint shows only a message
     * and all input is ignored.
     */
    boolean screen_size = true;
    /**
     * These three flags choose the overlay drawn over the game: ready, pause or game over (see
     * drawGamesection).
     */
    public boolean boolReady;
    public boolean boolPause;
    public boolean boolGameOver;
    public Image Ready;
    public Image gameOver;
    public Image pause;

    protected void sizeChanged(int w, int h) 
    {
        // Any size other than the exact one the images were scaled for counts as an orientation
        // change, and the next paint halts play.
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }

    }

    public GameCanvas(ApplicationMidlet appMidlet) 
    {
        setFullScreenMode(true);
        // For example, a height of 240 gives a displacement of 15, so 15 pixels of each banner
        // fall off-screen; a height of 320 gives 0.
        if (screenH <= 240) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // Computed before any input arrives, so HandleUp and HandleDown wrap within 0..2 while
        // both banners are on.
        selectedMenuMinMaxValue();
        AppMidlet = appMidlet;
        // Both helpers are built before LoadImage and createSprite, which call into them; sprites
        // are created only after the images are loaded.
        backgroudObject = new BackgroundClass(this);
        con = new Concept(this);
        drawResult = new DrawResultPage(this, appMidlet);
        LoadImage();
        createSprite();
        screen_size = true;
    }

    /**
     * Resets a round: the ready overlay is shown, play is not begun, the selection sits on the
     * game, and the game screen is active. It then reloads the best score and starts the timer.
     */
    void SetInitialValue() 
    {

        beginGame = false;
        okPressed = false;
        boolReady = true;
        boolPause = false;
        boolGameOver = false;
        readyItems();
        selectedMenu = 1;
        bend = 0;
        CurrentScreen = GScreen;
        str_score = rms_counter.Get("MAXscore");
        // An empty stored value means no best score yet. A parse failure keeps whatever MAXscore
        // already held.
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                // the high score is stored as a double string, e.g. "150.0"
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception e) {
            }
        }
        score = 0;
        startTimer();
    }

    /**
     * Called when the selection lands on the game. stopMusic is called when the selection leaves
     * the game, when the canvas is hidden, at game over, and on return to the menu.
     */
    void playMusic() 
    {
        try {
            SoundGame.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void stopMusic() 
    {
        try {
            SoundGame.stop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void playEatMusic() 
    {
        try {
            SoundEat.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopEatMusic() 
    {
        try {
            SoundEat.stop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void playBonusMusic() 
    {
        try {
            SoundBonus.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopBonusMusic() 
    {
        try {
            SoundBonus.stop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts the background and the play items back at their starting positions; called from
     * SetInitialValue.
     */
    void readyItems()
    {
        backgroudObject.setCoordinates();
        con.resetItems();
    }

    /**
     * Stops play and its music when the canvas is hidden, so neither keeps running in the
     * background; a tap, or Up/Down back onto the game, resumes both.
     */
    protected void hideNotify() 
    {
        super.hideNotify();
        beginGame = false;
        stopMusic();
    }

    void LoadImage() 
    {
        backgroudObject.LoadImages();
        con.loadConceptImages();
        try {
            // The background is scaled to the full canvas. tempImg is scaled to screen width by 50
            // pixels and stands in when no ad arrives. A failed load leaves that image null.
            imgBackground = LoadingCanvas.scaleImage(Image.createImage("/res/item/background.png"), screenW, screenH);
        } catch (Exception e) {
        }
        try {
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception e) {
        }
        loadCoinImage();
        loadBubbleImage();
        try
        {
            // Each overlay is scaled to 320/384 of screen width by 120/384 of screen height; for
            // example, a 240x320 screen gives 200x100.
            Ready = LoadingCanvas.scaleImage(Image.createImage("/res/item/ready.png"), (int) (screenW * (320 / 384.0)), (int) (screenH * (120 / 384.0)));
            gameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameover.png"), (int) (screenW * (320 / 384.0)), (int) (screenH * (120 / 384.0)));
            pause = LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"), (int) (screenW * (320 / 384.0)), (int) (screenH * (120 / 384.0)));
        } catch (Exception e) {
        }
        // A sound that fails to load, as a missing file or an unsupported format, leaves its player
        // null; each call on a player catches any exception, so the game goes on without it.
        try {
            SoundGame = Manager.createPlayer(this.getClass().getResourceAsStream("/Sound/bgTrack.wav"), "audio/x-wav");
            // A loop count of -1 repeats the background track until stopMusic is called.
            SoundGame.setLoopCount(-1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Realizing and prefetching up front lets start in playMusic begin with less delay.
            // Each step has its own try, so one failure does not skip the steps after it.
            SoundGame.realize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            SoundGame.prefetch();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            SoundEat = Manager.createPlayer(this.getClass().getResourceAsStream("/Sound/eat.wav"), "audio/x-wav");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            SoundEat.realize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            SoundEat.prefetch();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            SoundBonus = Manager.createPlayer(this.getClass().getResourceAsStream("/Sound/bonus.wav"), "audio/x-wav");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            SoundBonus.realize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            SoundBonus.prefetch();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public void loadCoinImage() 
    {
        int MaxCol = 11;
        int MaxRow = 1;
        try 
        {
            // Each coin frame is screenW times a constant just below 1/12, truncated, and
            // screenH*24/384 high; a height of 320 gives 20-pixel frames. The sheet holds 11
            // frames in one row.
            int Tempx = (int) (screenW * 0.08333333333333331);
            int Tempy = (int) (screenH * (24 / 384.0));
            Tempx = Tempx * MaxCol;
            Tempy = Tempy * MaxRow;
            // Trimming keeps the sheet size a whole multiple of the column and row counts, so the
            // sheet splits into equal frames.
            if ((Tempx % MaxCol) != 0) 
            {
                Tempx = Tempx - (Tempx % MaxCol);
            }
            if ((Tempy % MaxRow) != 0) 
            {
                Tempy = Tempy - (Tempy % MaxRow);
            }
            imgCoin = LoadingCanvas.scaleImage(Image.createImage("/res/item/coin.png"), Tempx, Tempy);
        } catch (Exception e) 
        {
        }
    }

    public void loadBubbleImage() 
    {
        int MaxCol = 3;
        int MaxRow = 2;
        try 
        {
            // Frames are sized as for the coins, but the sheet holds 3 columns by 2 rows; a height
            // of 320 gives a 40-pixel-high sheet of two 20-pixel rows.
            int Tempx = (int) (screenW * 0.08333333333333331);
            int Tempy = (int) (screenH * (24 / 384.0));
            Tempx = Tempx * MaxCol;
            Tempy = Tempy * MaxRow;
            if ((Tempx % MaxCol) != 0) 
            {
                Tempx = Tempx - (Tempx % MaxCol);
            }
            if ((Tempy % MaxRow) != 0) 
            {
                Tempy = Tempy - (Tempy % MaxRow);
            }
            imgBubble = LoadingCanvas.scaleImage(Image.createImage("/res/item/bubble.png"), Tempx, Tempy);
        } catch (Exception e) 
        {
        }
    }

    public void createSprite() 
    {
        backgroudObject.createSprite();
        con.createSprite();
    }

    void selectedMenuMinMaxValue() 
    {
        // With both flags on, the range is 0 to MaxMenuItem+1, that is 0..2. Turning a flag off
        // drops that banner's index from the wrap range.
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void paint(Graphics g) 
    {

        // While the size is wrong, play is stopped and only the message is drawn.
        if (!screen_size) {
            beginGame = false;
            showisOrientationChange(g);
            return;
        }
        // Draw order matters: white fill, background, the active screen, and finally the banners
        // and back button so they sit on top.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) 
        {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) 
        {
            drawResult.drawResultPage(g);
        }
        drawAdd(g);
        drawBack(g);
    }

    private void showisOrientationChange(Graphics g) 
    {
        // Uses the live canvas size, because here it no longer matches screenW and screenH.
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    void drawGamesection(Graphics g) 
    {
        drawBackground(g);
        con.draw(g);
        drawScore(g);
        // The overlays are exclusive. Ready takes priority; pause shows only when play is not
        // ready, not running and not over; game over comes last.
        if (boolReady) 
        {
            drawReady(g);
        } 
        else if ((!boolReady) && (!beginGame) && (!boolGameOver) && (boolPause)) 
        {
            drawPause(g);
        } 
        else if (boolGameOver) 
        {
            drawGameOver(g);
        }
    }

    public void drawReady(Graphics g) 
    {
        g.drawImage(Ready, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) 
    {
        g.drawImage(pause, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawGameOver(Graphics g) 
    {
        g.drawImage(gameOver, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawScore(Graphics g) {
        // Score follows con.kicks only while the round is started and running. It is drawn
        // right-aligned at the screen edge, just under the top banner.
        if (okPressed && beginGame) 
        {
            score = con.kicks;
        }
        if (((int) score % 500) == 0) {
        }
        g.setFont(GameScreenFont);
        g.setColor(255, 255, 255);
        g.drawString("SCORE :" + ((int) score), screenW, MenuCanvas.addImg.getHeight() - AdsHeightDisplacement, Graphics.RIGHT | Graphics.TOP);
        // The best score follows the current one whenever it ties or beats it, and it is written
        // to the store on each such paint. Because a best score of 0 is always replaced, a fresh
        // store gets a value on the first paint.
        if (MAXscore <= score || MAXscore == 0) {
            MAXscore = score;
            rms_counter.Set("MAXscore", MAXscore + "");
        }
    }

    private void drawBackground(Graphics g) 
    {
        backgroudObject.drawBackground(g);
    }

    /**
     * Ends play, stops the music, saves the best score if beaten, and selects the result page,
     * which appears on the next paint. drawScore has usually already raised MAXscore, so this
     * check writes only if score has moved past it since then.
     */
    public void gameOver() 
    {
        System.out.println("game oer----------------------------");
        GameCanvas.beginGame = false;
        this.stopMusic();
        GameCanvas.okPressed = false;
        if (GameCanvas.score > GameCanvas.MAXscore) 
        {
            GameCanvas.MAXscore = GameCanvas.score;
            rms_counter.Set("MAXscore", GameCanvas.MAXscore + "");
        }
        changeScreen();
    }

    /**
     * The next paint shows the result page.
     */
    void changeScreen() 
    {
        CurrentScreen = RScreen;
    }

    void drawBack(Graphics g) 
    {

        // The back button sits in the bottom-right corner; pointerReleased tests the same
        // rectangle.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * serviceRepaints blocks until the queued paint has finished, so any state the caller changed
     * is on screen when this returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    public void keyPresssedMenu(int keyCode) 
    {
        // device key codes: soft keys, select and the four arrows
        switch (keyCode) 
        {
            // -7 returns to the menu and -6 does nothing. -5 acts on the current selection, -4 and
            // -3 steer right and left, and -2 and -1 move the selection down and up.
            case -7:
                HandleRightSoft();
                break;
            case -6:
                HandleLeftSoft();
                break;
            case -5:
                HandelOKKey();
                break;
            case -4:
                HandleRight();
                break;
            case -3:
                HandleLeft();
                break;
            case -2:
                HandleDown();
                break;
            case -1:
                HandleUp();
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        // Input is ignored while the size is wrong. Game-screen keys go to keyPresssedMenu and
        // result-page keys to DrawResultPage; either way the canvas repaints at once.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);
            } else {
                drawResult.keyPressed(keyCode);
            }
            mypaint();
        }
    }

    protected void keyReleased(int keyCode) {
        // Any key release sets move to 0, whichever key was let go; the left and right handlers
        // set it to 1 and 2.
        con.lidObject.move = 0;
    }

    /**
     * Moves the selection down by one and wraps from the minimum to the maximum, so from 0 it goes
     * to 2. Leaving the game index pauses play and music; landing on it resumes them.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
            boolPause = true;
            stopMusic();

        }
        if (selectedMenu == MaxMenuItem) 
        {
            beginGame = true;
            boolPause = false;
            playMusic();
        }
    }

    /**
     * Mirror of HandleUp: from 2 the selection wraps to 0, and reaching 1 resumes play.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
            boolPause = true;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            boolPause = false;
            playMusic();
        }

    }

    private void HandleLeft() 
    {
        con.lidObject.move = 1;
    }

    private void HandleRight() 
    {
        con.lidObject.move = 2;
    }

    /**
     * On a banner index, play stops and that banner's address goes to the platform. On the game
     * index, play starts and okPressed lets drawScore follow con.kicks.
     */
    private void HandelOKKey() 
    {
        if (selectedMenu == 0) 
        {
            beginGame = false;
            openBottumURl();
        }
        if (selectedMenu == MaxMenuItem + 1) {
            beginGame = false;
            openTopURl();
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
            okPressed = true;
        }
    }

    void HandleLeftSoft() {
    }

    void HandleRightSoft() {

        // Flags are cleared and the music stopped before the menu is shown, so play is not marked
        // as running while the menu is up.
        beginGame = false;
        okPressed = false;
        stopMusic();
        AppMidlet.StartMenuScreen();

    }

    /**
     * The timer is created only once: first tick after 100 ms, then every gameTimerSpeed ms.
     * Later calls do nothing, so one timer runs for the life of this canvas.
     */
    void startTimer() 
    {
        if (AnimationTimer == null) 
        {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 100, gameTimerSpeed);
        }
    }

    void endTimer() {
    }

    void calculateSelectionitem(int x, int y) 
    {
        // Splits taps into bands: the bottom banner, the top banner, and the play area between
        // them. The x test leaves the bottom-right back-button corner out, so only pointerReleased
        // handles that corner. Taps outside every band just repaint.
        if (((y > screenH - MenuCanvas.addImg.getHeight()) && (y < screenH - LoadingCanvas.back.getHeight()))
                || ((x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - MenuCanvas.addImg.getHeight()))) {
            beginGame = false;
            boolPause = true;
            selectedMenu = MaxMenuItem + 1;
            stopMusic();

            // Sending -5 through keyPressed runs HandelOKKey and repaints, before this method
            // repaints once more.
            keyPressed(-5);
        } else if ((y > 0) && (y < MenuCanvas.addImg.getHeight())) {
            this.beginGame = false;
            boolPause = true;
            this.stopMusic();
            selectedMenu = 0;
            keyPressed(-5);
        } else if ((y > MenuCanvas.addImg.getHeight() - AdsHeightDisplacement) && (y < screenH - (MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement))) 
        {
            if (beginGame) 
            {
                // Steering applies only if play was already running. A tap right of lidStartX acts
                // like the right key (2), a tap left of it like the left key (1), and an equal x
                // leaves move unchanged.
                if (x > con.lidObject.lidStartX) 
                {
                    con.lidObject.move = 2;
                } else if (x < con.lidObject.lidStartX) 
                {
                    con.lidObject.move = 1;
                }
            }
            selectedMenu = MaxMenuItem;
            boolPause = false;
            playMusic();
            // This sets beginGame, so the tap that starts a round does not steer; steering was
            // checked before play began.
            HandelOKKey();
        }
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
            } else {
                drawResult.pointerReleased(x, y);
            }
        }
    }

    protected void pointerReleased(int x, int y) 
    {
        if (screen_size) 
        {
            // Releasing a tap on the back button leaves for the menu, the same as the right soft
            // key.
            if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight())) 
            {
                beginGame = false;
                okPressed = false;
                stopMusic();
                AppMidlet.StartMenuScreen();
            }
        }
    }

    protected void pointerDragged(int x, int y) 
    {
    }

    public void adsReceived(Vector vector) 
    {
        // Element 0 is the banner image and element 1 is its address; both banners get the same
        // pair.
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        // A null image is replaced by tempImg together with a placeholder address.
        if (MenuCanvas.addImg == null) 
        {
            MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.studio.example/";
        }
        if (MenuCanvas.addImg1 == null) 
        {
            MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL1 = "http://www.studio.example/";
        }
        mypaint();
    }

    public void adsReceivedError(int errorCode) {
        try 
        {
            // After any ad error, both banners get tempImg and the placeholder address.
            MenuCanvas.addImg1 = MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.studio.example/";
            MenuCanvas.addURL1 = "http://www.studio.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void drawAdd(Graphics g) {
        try {
            // A yellow strip behind the selected banner marks the selection, and both banners are
            // then drawn over it, offset by the displacement. If a banner image is null, the
            // exception is swallowed and the rest of drawAdd is skipped for that frame.
            if (selectedMenu == 0) 
            {
                g.setColor(246, 234, 46);

                g.fillRect(0, -AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), MenuCanvas.addImg.getHeight() + 2);

            }
            if (selectedMenu == MaxMenuItem + 1) 
            {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - MenuCanvas.addImg1.getHeight() - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            g.drawImage(MenuCanvas.addImg1, 0, screenH - MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement, 0);
            g.drawImage(MenuCanvas.addImg, 0, -AdsHeightDisplacement, 0);
            
        } catch (Exception e) {
        }
    }

    void openBottumURl() 
    {
        // platformRequest can throw when the platform cannot open the address; the failure is
        // ignored.
        try 
        {
            this.AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) 
        {
        }
    }

    void openTopURl() 
    {
        try 
        {
            // Uses addURL; HandelOKKey calls this for the index above the game.
            this.AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) 
        {
        }
    }
}
