package MelnoVio;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/**
 * Boots the MIDlet once in MicroEmulator, headless, as the host starts it, with a banner in the ad
 * stand-in's settings; records what the MIDlet asks of the phone (links to open, its end); reads
 * what a screen paints.
 */
final class Host {

    static final String BANNER_URL = "http://ads.test/banner";
    /**
     * Vector, since the host calls in from its own threads.
     */
    static final List<String> requests = new Vector<String>();
    private static ApplicationMidlet midlet;

    static synchronized ApplicationMidlet midlet() throws Exception {
        if (midlet == null) {
            // A one-colour 240x50 banner, so a single pixel tells it apart.
            File banner = File.createTempFile("banner", ".png");
            banner.deleteOnExit();
            BufferedImage image = new BufferedImage(240, 50, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 50; y++) {
                    image.setRGB(x, y, BANNER);
                }
            }
            ImageIO.write(image, "png", banner);
            // Set before boot, so the first banner request already finds them.
            System.setProperty("adslib.banner", banner.getPath());
            System.setProperty("adslib.url", BANNER_URL);
            // Boots the MIDlet at the 240x320 design size.
            Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory",
                    "--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet"});
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            final MicroEmulator phone = MIDletBridge.getMicroEmulator();
            // Wraps the emulator, so link opens and the MIDlet's end are recorded instead of
            // carried out.
            MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Host.class.getClassLoader(),
                    new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                        if (method.getName().equals("platformRequest")) {
                            // Records the link and returns false, which tells the MIDlet it need
                            // not exit.
                            return requests.add((String) args[0]) && false;
                        }
                        if (method.getName().equals("notifyDestroyed")) {
                            // Recorded, not carried out, so later tests still have a running
                            // MIDlet.
                            return requests.add("destroyed") && false;
                        }
                        if (method.getName().equals("destroyMIDletContext")) {
                            // Ignored; the exit test registers the context again itself.
                            return null;
                        }
                        // Every other call goes to the real emulator.
                        return method.invoke(phone, args);
                    }));
        }
        return midlet;
    }

    /** Waits until the host shows the screen (Display.setCurrent takes effect on its event thread). */
    static void shows(Object screen) throws Exception {
        Display display = Display.getDisplay(midlet());
        check(() -> display.getCurrent() == screen);
    }

    /** The menu as the game's back key leaves it: shown, on its main page, Start highlighted. */
    static MenuCanvas menu() throws Exception {
        ApplicationMidlet m = midlet();
        // Leaves the game as its back key does, then resets the menu's page and selection.
        m.gameCanvas.HandleRightSoft();
        m.menuCanvas.Currentscreen = m.menuCanvas.MScreen;
        m.menuCanvas.selectedMenu = 1;
        // Cleared here, so each test sees only its own requests.
        requests.clear();
        shows(m.menuCanvas);
        return m.menuCanvas;
    }

    /** The game screen as the menu's Start opens it, once play has begun. */
    static GameCanvas play() throws Exception {
        menu().keyPressed(-5);
        GameCanvas game = midlet.gameCanvas;
        // beginGame with boolReady cleared means the Ready wait is over.
        check(() -> GameCanvas.beginGame && !game.boolReady);
        return game;
    }

    /** Puts the lid and every sprite on their first frame, so the host's Sprite fault stays away. */
    static void firstFrames(GameCanvas game) {
        game.con.lidObject.spriteLid.setFrame(0);
        for (Coins set : game.con.coinClassObject) {
            set.spriteCoin.setFrame(0);
            set.spriteBubble.setFrame(0);
        }
    }

    /** The colour at x, y of what the painter draws on a 240x320 screen. */
    static int pixel(Consumer<Graphics> painter, int x, int y) {
        Image image = Image.createImage(240, 320);
        painter.accept(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha dropped, so results compare with the 24-bit colours below.
        return rgb[0] & 0xFFFFFF;
    }

    /** A private field, such as a page that MenuCanvas holds. */
    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts a recording player in the place of the game's background track; its calls, in order. */
    static List<String> music(GameCanvas game) {
        List<String> calls = new Vector<String>();
        game.SoundGame = (Player) Proxy.newProxyInstance(Host.class.getClassLoader(), new Class[] {Player.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        return calls;
    }

    /** Waits up to five seconds for the condition, and fails the test when it does not come. */
    static void check(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms, since host events land on other threads.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 5 s");
            }
            Thread.sleep(20);
        }
    }

    /** Colours of the banner above and of the placeholder art in src/main/resources. */
    static final int BANNER = 0xC82878, AD = 0x808080, BUTTON = 0x60A0E0, BUTTON_SELECTED = 0xF08C00,
            READY = 0x00C800, GAME_OVER = 0xC80000, PAUSE = 0xA000A0, NOTICE = 0x191919;
}
