/*
 * Drives the running game screen inside the emulator Host boots, through its key and tap handlers
 * and timers. It reads back the painted pixels, the lid and coin fields, and the record store that
 * holds the best score. Most tests start from Host.play, which opens the game from the menu and
 * waits until play has begun. Host.firstFrames is called before painting by hand. Results that
 * depend on the game's timers are awaited with Host.check rather than asserted at once. The canvas
 * and static fields such as beginGame and score carry over between tests, so each test sets up
 * what it reads.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Jobs 3 to 8 and 14: the game screen, driven through its own keys, taps and timers. */
public class GameScreenTest {

    @Test
    public void playBeginsAfterReadyLidRisesFallsAndIsSteered() throws Exception {
        // OK on the menu opens the game, since Host.menu leaves the Start item selected.
        Host.menu().keyPressed(-5);
        GameCanvas game = Host.midlet().gameCanvas;
        Lid lid = game.con.lidObject;
        Coins set = game.con.coinClassObject[0];
        Host.shows(game);
        Host.firstFrames(game);
        // The first frame shows the ready image, green at the centre.
        assertEquals(Host.READY, Host.pixel(game::paint, 120, 120));
        long shown = System.currentTimeMillis();
        // Play begins only after the ready image has been up for more than 1.2 seconds.
        Host.check(() -> GameCanvas.beginGame && !game.boolReady);
        assertTrue(System.currentTimeMillis() - shown > 1200);
        int startY = lid.lidStartY;
        // The launch lifts the lid more than 20 above its start before its flag clears, and after
        // that the lid falls again.
        Host.check(() -> lid.lidStartY < startY - 20);
        Host.check(() -> lid.initialCondition == 0);
        int topY = lid.lidStartY;
        Host.check(() -> lid.lidStartY > topY);
        int x = lid.lidStartX;
        // Key -4 steers the lid right while it is held.
        game.keyPressed(-4);
        Host.check(() -> lid.lidStartX > x);
        game.keyReleased(-4);
        // The recorder replaces the track after steering, so it sees only the tap's call: a press
        // 20 left of the lid steers left (move 1) and starts the music.
        List<String> music = Host.music(game);
        game.pointerPressed(lid.lidStartX - 20, 160);
        assertEquals(1, lid.move);
        assertEquals(Arrays.asList("start"), music);
        // OK during play sets okPressed, and the background scrolls, seen in the first entry of
        // its private tunnel_Background_Y array.
        game.keyPressed(-5);
        assertTrue(GameCanvas.okPressed);
        int backY = ((int[]) Host.field(game.backgroudObject, "tunnel_Background_Y"))[0];
        Host.check(() -> ((int[]) Host.field(game.backgroudObject, "tunnel_Background_Y"))[0] != backY);
        // The score follows kicks: 400 kicks bring it to at least 400.
        game.con.kicks = 400;
        Host.check(() -> GameCanvas.score >= 400);
        // A coin moved to y 300 keeps falling and is later placed again above y 100.
        set.Y[0] = 300;
        Host.check(() -> set.Y[0] > 300);
        Host.check(() -> set.Y[0] < 100);
    }

    @Test
    public void lidCatchingCoinBouncesItAndBubbleAddsKick() throws Exception {
        // Host.menu leaves the game after play has begun, which clears beginGame, so the frames
        // painted below decide each outcome rather than the game's own ticks.
        GameCanvas game = Host.play();
        Host.menu();
        Host.firstFrames(game);
        Lid lid = game.con.lidObject;
        // Every set is first moved off screen to x -240, so only set 0, placed again below, can
        // meet the lid.
        for (Coins other : game.con.coinClassObject) {
            other.X[0] = other.P[0] = -240;
        }
        Coins set = game.con.coinClassObject[0];
        // A coin at 110, 210 overlaps a lid at 100, 200 low on the screen, so one paint sets the
        // lower bounce and hides the coin.
        lid.initialCondition = 0;
        lid.lidStartX = 100;
        lid.lidStartY = 200;
        set.X[0] = 110;
        set.Y[0] = 210;
        Host.pixel(game::paint, 0, 0);
        assertEquals(1, lid.lowerCondition);
        assertFalse(set.spriteCoin.isVisible());
        set.spriteCoin.setVisible(true);
        // The same overlap near the top, with the lid at y 40, gives the middle bounce instead and
        // clears the lower flag.
        lid.lidStartY = 40;
        set.X[0] = 110;
        set.Y[0] = 50;
        Host.pixel(game::paint, 0, 0);
        assertEquals(1, lid.middleCondition);
        assertEquals(0, lid.lowerCondition);
        // P and Q put the bubble on the lid while the coin sits away at x 20, so touching it adds
        // one kick and hides the bubble, and the coin is not moved.
        set.X[0] = 20;
        set.P[0] = 110;
        set.Q[0] = 50;
        int kicks = game.con.kicks;
        Host.pixel(game::paint, 0, 0);
        assertEquals(kicks + 1, game.con.kicks);
        assertFalse(set.spriteBubble.isVisible());
        assertEquals("the coin stays where it was", 20, set.X[0]);
    }

    @Test
    public void upOrDownOffGamePausesAndBackOnResumes() throws Exception {
        GameCanvas game = Host.play();
        List<String> music = Host.music(game);
        // Key -1 during play pauses: play stops, the track gets one stop, and the pause image
        // (purple at the centre) is drawn; key -2 resumes play and starts the track again.
        game.keyPressed(-1);
        assertFalse(GameCanvas.beginGame);
        assertTrue(game.boolPause);
        assertEquals(Arrays.asList("stop"), music);
        Host.firstFrames(game);
        assertEquals(Host.PAUSE, Host.pixel(game::paint, 120, 120));
        game.keyPressed(-2);
        assertTrue(GameCanvas.beginGame);
        assertFalse(game.boolPause);
        assertEquals(Arrays.asList("stop", "start"), music);
    }

    @Test
    public void lidAtBottomEndsGameThenResultPagePlaysAgainOrLeaves() throws Exception {
        GameCanvas game = Host.play();
        // After the lid reaches the bottom the game-over image is drawn first, and the result page
        // follows on its own.
        endGame(game);
        assertEquals(Host.GAME_OVER, Host.pixel(game::paint, 120, 120));
        Host.check(() -> game.CurrentScreen == game.RScreen);
        // Rows 140 to 179 of the result page hold the score and best text, so some pixel there
        // differs from the first one.
        Image page = Image.createImage(240, 320);
        game.paint(page.getGraphics());
        int[] rows = new int[240 * 40];
        page.getRGB(rows, 0, 240, 0, 140, 240, 40);
        assertTrue("score and best drawn", Arrays.stream(rows).anyMatch(rgb -> rgb != rows[0]));
        // OK on the result page starts a new game, with the ready image shown again before play
        // resumes.
        game.keyPressed(-5);
        assertEquals(game.GScreen, game.CurrentScreen);
        assertTrue(game.boolReady);
        Host.check(() -> GameCanvas.beginGame);
        endGame(game);
        Host.check(() -> game.CurrentScreen == game.RScreen);
        // A press at 100, 150, clear of the back corner, also plays again.
        game.pointerPressed(100, 150);
        assertTrue(game.boolReady);
        Host.check(() -> GameCanvas.beginGame);
        endGame(game);
        Host.check(() -> game.CurrentScreen == game.RScreen);
        // The right soft key leaves the result page for the menu.
        game.keyPressed(-7);
        Host.shows(Host.midlet().menuCanvas);
    }

    private static void endGame(GameCanvas game) throws Exception {
        Lid lid = game.con.lidObject;
        // With every bounce flag cleared and the lid at 269, the next fall of 3 reaches 272, the
        // band that ends the game.
        lid.initialCondition = lid.lowerCondition = lid.middleCondition = 0;
        lid.lidStartY = 269;
        Host.check(() -> game.boolGameOver && !GameCanvas.beginGame);
        Host.firstFrames(game);
    }

    @Test
    public void bestScoreIsStoredAndReadBackByTheNextGame() throws Exception {
        // The store is deleted first so the game starts as on a new phone, with no stored best and
        // so a best of 0.
        if (rms_counter.Get("MAXscore").length() > 0) {
            RecordStore.deleteRecordStore("MAXscore");
        }
        GameCanvas game = Host.play();
        assertEquals("an empty store gives 0", 0.0, GameCanvas.MAXscore, 0);
        game.keyPressed(-5);
        // 12 kicks during play raise the stored best to at least 12 while the game is still
        // running.
        game.con.kicks = 12;
        Host.check(() -> Double.parseDouble(rms_counter.Get("MAXscore")) >= 12);
        endGame(game);
        Host.check(() -> game.CurrentScreen == game.RScreen);
        double best = Double.parseDouble(rms_counter.Get("MAXscore"));
        // The best is zeroed in memory only; OK on the result page starts a new game, which reads
        // the stored best back.
        GameCanvas.MAXscore = 0;
        game.keyPressed(-5);
        assertEquals(best, GameCanvas.MAXscore, 0);
    }

    @Test
    public void softKeyBackCornerOrHidingLeaveTheGame() throws Exception {
        ApplicationMidlet midlet = Host.midlet();
        GameCanvas game = Host.play();
        List<String> music = Host.music(game);
        // The soft key shows the menu and stops play.
        game.keyPressed(-7);
        Host.shows(midlet.menuCanvas);
        assertFalse(GameCanvas.beginGame);
        // the soft key stops the music, and the game's hiding stops it once more
        Host.check(() -> music.equals(Arrays.asList("stop", "stop")));
        Host.play();
        // A press and release in the back corner at 230, 310 also leave for the menu.
        game.pointerPressed(230, 310);
        game.pointerReleased(230, 310);
        Host.shows(midlet.menuCanvas);
        assertFalse(GameCanvas.beginGame);
        Host.play();
        // Showing another screen directly, with no key, also stops play.
        midlet.display.setCurrent(midlet.menuCanvas);
        Host.check(() -> !GameCanvas.beginGame);
    }

    @Test
    public void otherSizeShowsOnlyNoticeAndIgnoresInput() throws Exception {
        ApplicationMidlet midlet = Host.midlet();
        GameCanvas game = Host.play();
        // Turned to 320 by 240, the game shows only the size notice at the top, stops play and
        // ignores key -1, so item 1 stays selected; back at 240 by 320 it draws normally again.
        game.sizeChanged(320, 240);
        assertEquals(Host.NOTICE, Host.pixel(game::paint, 120, 10));
        assertFalse(GameCanvas.beginGame);
        game.keyPressed(-1);
        assertEquals(1, game.selectedMenu);
        game.sizeChanged(240, 320);
        Host.firstFrames(game);
        assertNotEquals(Host.NOTICE, Host.pixel(game::paint, 120, 10));
        game.keyPressed(-7);
        Host.shows(midlet.menuCanvas);
        MenuCanvas menu = midlet.menuCanvas;
        // The menu behaves the same way: while the size is wrong key -2 leaves item 1, and once
        // the size is back it moves to 2.
        menu.sizeChanged(320, 240);
        assertEquals(Host.NOTICE, Host.pixel(menu::paint, 120, 10));
        menu.keyPressed(-2);
        assertEquals(1, menu.selectedMenu);
        menu.sizeChanged(240, 320);
        menu.keyPressed(-2);
        assertEquals(2, menu.selectedMenu);
    }
}
