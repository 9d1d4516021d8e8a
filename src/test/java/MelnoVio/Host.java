package MelnoVio;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/**
 * Boots the MIDlet once in MicroEmulator, headless, as the host starts it; records the links it
 * asks the phone to open; reads what a screen paints.
 */
final class Host {

    static final List<String> requests = new Vector<String>();
    private static ApplicationMidlet midlet;

    static synchronized ApplicationMidlet midlet() {
        if (midlet == null) {
            Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory",
                    "--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet"});
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            final MicroEmulator phone = MIDletBridge.getMicroEmulator();
            MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(
                    Host.class.getClassLoader(), new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                        if (method.getName().equals("platformRequest")) {
                            return requests.add((String) args[0]) && false;
                        }
                        return method.invoke(phone, args);
                    }));
        }
        return midlet;
    }

    static Object current() {
        return Display.getDisplay(midlet()).getCurrent();
    }

    /** The menu as the game's back key leaves it: shown, on its main page, Start highlighted. */
    static MenuCanvas menu() {
        ApplicationMidlet m = midlet();
        m.gameCanvas.HandleRightSoft();
        m.menuCanvas.Currentscreen = m.menuCanvas.MScreen;
        m.menuCanvas.selectedMenu = 1;
        requests.clear();
        return m.menuCanvas;
    }

    /** The game screen as the menu's Start opens it, once play has begun. */
    static GameCanvas play() throws InterruptedException {
        menu().keyPressed(-5);
        GameCanvas game = midlet.gameCanvas;
        check(() -> GameCanvas.beginGame && !game.boolReady);
        return game;
    }

    /** The colour at x, y of what the painter draws on a 240x320 screen. */
    static int pixel(Consumer<Graphics> painter, int x, int y) {
        Image image = Image.createImage(240, 320);
        painter.accept(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /** Waits up to five seconds for the condition, and fails the test when it does not come. */
    static void check(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 5 s");
            }
            Thread.sleep(20);
        }
    }

    /** Colours of the placeholder art in src/main/resources. */
    static final int AD = 0x808080, BUTTON = 0x60A0E0, BUTTON_SELECTED = 0xF08C00, READY = 0x00C800,
            GAME_OVER = 0xC80000, PAUSE = 0xA000A0, NOTICE = 0x191919;
}
