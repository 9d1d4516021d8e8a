/*
 * Checks the game screen's core rules on a second GameCanvas built once for the class. These rules
 * are the lid's movement on each tick in each bounce state, the range of Coins.randam, and how the
 * selection wraps through the ad bands. The lid helper resets the canvas's lid and clears game
 * over before each case. Each case can then call accelerateLid directly and read the coordinates
 * back.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the game screen rests on: the lid's moves, the random range, the selection wrap. */
public class GameRulesTest {

    /** A second game canvas: no game timer runs for it, so only these tests move its lid. */
    private static GameCanvas game;
    private Lid lid;

    @BeforeClass
    public static void spareCanvas() throws Exception {
        // Host.midlet() boots the emulator once, and the canvas is only made after that.
        game = new GameCanvas(Host.midlet());
    }

    /**
     * Puts the lid at x 100 and height y with the three bounce flags given, no steering and game
     * over cleared, so each case starts from a known state whatever an earlier test left.
     */
    private Lid lid(int y, int initial, int lower, int middle) {
        lid = game.con.lidObject;
        lid.lidStartX = 100;
        lid.lidStartY = y;
        lid.initialCondition = initial;
        lid.lowerCondition = lower;
        lid.middleCondition = middle;
        lid.move = 0;
        game.boolGameOver = false;
        return lid;
    }

    @Test
    public void lidFallsThreeAndEndsTheGameAtTheBottomBand() {
        // With no flag set the lid falls 3 a tick: 266 to 269 is still in play, while 269 to 272
        // reaches the band that ends the game.
        lid(266, 0, 0, 0).accelerateLid();
        assertEquals(269, lid.lidStartY);
        assertFalse(game.boolGameOver);
        lid.accelerateLid();
        assertEquals(272, lid.lidStartY);
        assertTrue(game.boolGameOver);
    }

    @Test
    public void launchAndLowerBounceRiseFiveUntilTheirHeight() {
        // A launch rises 5 a tick (58 to 53) and keeps its flag after the first tick, clearing it
        // on the second; a lower bounce from 110 also rises 5 but clears its flag after one tick.
        lid(58, 1, 0, 0).accelerateLid();
        assertEquals(53, lid.lidStartY);
        assertEquals(1, lid.initialCondition);
        lid.accelerateLid();
        assertEquals(0, lid.initialCondition);
        lid(110, 0, 1, 0).accelerateLid();
        assertEquals(105, lid.lidStartY);
        assertEquals(0, lid.lowerCondition);
    }

    @Test
    public void middleBounceRisesFourForOneTick() {
        // A middle bounce rises 4 once (150 to 146) and clears its flag at once, so the next tick
        // falls 3 to 149.
        lid(150, 0, 0, 1).accelerateLid();
        assertEquals(146, lid.lidStartY);
        assertEquals(0, lid.middleCondition);
        lid.accelerateLid();
        assertEquals(149, lid.lidStartY);
    }

    @Test
    public void steeringStopsAtTheScreenEdges() {
        // Move 1 steers left 4 a tick, so x 2 becomes -2 and then stays there; move 2 steers right
        // 4, from one short of the rightmost x (240 minus the sprite width) to rightmost + 3, and
        // stops there.
        lid(150, 0, 0, 0).move = 1;
        lid.lidStartX = 2;
        lid.accelerateLid();
        assertEquals(-2, lid.lidStartX);
        lid.accelerateLid();
        assertEquals(-2, lid.lidStartX);
        lid.move = 2;
        int rightmost = 240 - lid.spriteLid.getWidth();
        lid.lidStartX = rightmost - 1;
        lid.accelerateLid();
        assertEquals(rightmost + 3, lid.lidStartX);
        lid.accelerateLid();
        assertEquals(rightmost + 3, lid.lidStartX);
    }

    @Test
    public void randamStaysInItsHalfOpenRangeAndReachesBothEnds() {
        boolean low = false, high = false;
        // Across 20000 draws both ends should turn up: -160 is the lowest value and 49 the
        // highest, since 50 is excluded.
        for (int i = 0; i < 20000; i++) {
            int value = Coins.randam(-160, 50);
            assertTrue(value + " out of range", value >= -160 && value < 50);
            low |= value == -160;
            high |= value == 49;
        }
        assertTrue(low && high);
    }

    @Test
    public void selectionWrapsOnlyThroughTheAdBandsThatAreOn() {
        // With only the second ad band on, key -1 from item 1 wraps to 2 and key -2 comes back to
        // 1; with only the first band on, key -2 goes to 0 and key -1 back to 1.
        game.isAsdOn = new boolean[] {false, true};
        // Called after each change to isAsdOn so the selection bounds follow the new flags.
        game.selectedMenuMinMaxValue();
        game.selectedMenu = 1;
        game.keyPresssedMenu(-1);
        assertEquals(2, game.selectedMenu);
        game.keyPresssedMenu(-2);
        assertEquals(1, game.selectedMenu);
        game.isAsdOn = new boolean[] {true, false};
        game.selectedMenuMinMaxValue();
        game.keyPresssedMenu(-2);
        assertEquals(0, game.selectedMenu);
        game.keyPresssedMenu(-1);
        assertEquals(1, game.selectedMenu);
    }
}
