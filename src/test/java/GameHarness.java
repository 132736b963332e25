import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts FishinFeverMIDlet in MicroEmulator's window-less runner and drives it as the phone does:
 * key codes to the canvas, results read from the game's state and from what it paints.
 */
public abstract class GameHarness {
    /**
     * Key codes as the canvas receives them: negative for the arrows, select and soft keys, and
     * the character code for digits.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static final int KEY0 = 48, KEY1 = 49, KEY5 = 53;
    static final long DAY = 24L * 60 * 60 * 1000;
    static FishingCanvas canvas;
    static FishinFeverMIDlet midlet;
    /** The sounds started, in order. */
    static List<String> sounds;

    @BeforeClass
    public static void startGame() throws Exception {
        start("memory");
    }

    /**
     * Starts the MIDlet on a memory or file record store and waits for its canvas.
     */
    static void start(String rms) throws Exception {
        // Cleared first so the wait below sees this start's canvas, not one left from an earlier
        // start.
        FishinFeverMIDlet.gameCanvas = null;
        // With the system class loader, the game's classes and statics should be the same ones
        // these tests read and set.
        Headless.main(new String[] {"--usesystemclassloader", "--rms", rms, "FishinFeverMIDlet"});
        waitFor(() -> FishinFeverMIDlet.gameCanvas != null);
        canvas = FishinFeverMIDlet.gameCanvas;
        midlet = canvas.midlet;
        // Recording players replace the real ones once the canvas exists.
        sounds = recordSounds();
    }

    /** Starts with record stores kept in files under a new home folder, so a restart reads them. */
    static void startWithStoreFiles() throws Exception {
        // A fresh folder on each call, so no record files from an earlier run are found.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        start("file");
    }

    /**
     * Polls every 5 ms and fails the test after 15 s.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /** Waits for the intro to end and the menu's logo and indicator to settle. */
    static void waitForMenu() throws Exception {
        waitFor(() -> FishinFeverMIDlet.screenState == 0 && (int) get(MainMenu.class, "screenState") == 1
                && (int) get(MainMenu.class, "logoSpeed") == 0 && (int) get(MainMenu.class, "indicatorPos") < 21);
    }

    /**
     * Sends a press and a release, then gives the game's own ticks 250 ms to act on it.
     */
    static void press(int key) throws InterruptedException {
        canvas.keyPressed(key);
        canvas.keyReleased(key);
        Thread.sleep(250);
    }

    /** From the menu's top row, moves down to a row and acts on it. */
    static void choose(int row) throws Exception {
        // Assumes the menu selection is on row 0.
        waitForMenu();
        for (int i = 0; i < row; i++)
            press(DOWN);
        press(SELECT);
    }

    static void play() throws Exception {
        choose(0);
        // The round is loaded once the game screen shows and the request flag is cleared.
        waitFor(() -> FishinFeverMIDlet.screenState == 1 && !FishingCanvas.gameRequested);
    }

    /** Stops the MIDlet's timer once the menu has started it, so a test drives the ticks. */
    static void stopTicks() throws Exception {
        waitFor(() -> midlet.getPaused());
        midlet.stopTimer();
    }

    /** Stops the ticks and starts a round from the menu with one tick driven by the test. */
    static void loadRound() throws Exception {
        stopTicks();
        // Select on the top row asks for a round. With the timer stopped, the manual tick loads
        // it.
        press(SELECT);
        canvas.tick();
    }

    /** Casts on the first fish shadow at once, with the ticks stopped, and gives the catch rolled. */
    static String roll() {
        // Forces the casting state and frame with the first shadow right under the cursor, so one
        // update resolves the cast.
        FishingGame.hooked = false;
        FishingGame.state = 2;
        FishingCanvas.fishingGame.frame = 7;
        GameScene.ripples[0].x = GameScene.cursorX;
        GameScene.ripples[0].y = GameScene.cursorY;
        FishingCanvas.fishingGame.update();
        return FishingGame.fishName;
    }

    static boolean ended() {
        // True once the current MIDlet is no longer the one this start launched.
        return MIDletBridge.getCurrentMIDlet() != midlet;
    }

    /** Casts with the first fish shadow held 4 px from the cursor each way until a fish is hooked. */
    static void hookFish() throws Exception {
        waitFor(() -> FishingGame.state == 0);
        // Waits past 2 s so this cast is not ignored as a repeat of the last one.
        Thread.sleep(2100);
        canvas.keyPressed(SELECT);
        while (!FishingGame.hooked || FishingGame.state != 1) {
            // Re-placed on every pass so the shadow stays 4 px off the cursor whatever the game
            // does between passes.
            GameScene.ripples[0].x = GameScene.cursorX + 4;
            GameScene.ripples[0].y = GameScene.cursorY + 4;
            // Back at idle with nothing hooked means the cast missed, so the test fails instead of
            // looping forever.
            assertTrue("no fish hooked", FishingGame.state != 0);
            Thread.sleep(2);
        }
    }

    /** Brings a hooked fish in with one tug. */
    static void landFish() throws Exception {
        FishingGame.distanceSq = 1;
        canvas.keyPressed(DOWN);
        waitFor(() -> !FishingGame.hooked);
    }

    /**
     * Reads a static field, private ones included. A missing field fails the test.
     */
    static Object get(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Wraps a record's bytes so they can be read back as written by DataOutputStream.
     */
    static DataInputStream record(int id) throws Exception {
        return new DataInputStream(new ByteArrayInputStream(FishingCanvas.recordStore.getRecord(id)));
    }

    /**
     * Writes an int (4 bytes) or a long (8 bytes) to match how that record is read, for example
     * record 1 as an int and record 4 as a long.
     */
    static void writeRecord(int id, long value, boolean asInt) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        if (asInt)
            data.writeInt((int) value);
        else
            data.writeLong(value);
        FishingCanvas.recordStore.setRecord(id, bytes.toByteArray(), 0, bytes.size());
    }

    /**
     * Puts players in SoundManager's place that report STARTED for 300 ms after start, until stop,
     * as JSR-135 players of a short sound do, and keeps the names of the sounds started. (The
     * emulator's own players stall the caller for up to 2 s whenever a sound ends.)
     */
    static List<String> recordSounds() throws Exception {
        // Synchronized because the game's threads add names while the test reads the list.
        List<String> started = Collections.synchronizedList(new ArrayList<String>());
        for (String name : new String[] {"cast", "reel", "hooked", "caught", "lost"}) {
            // A one-element array so the handler can update the start time.
            long[] startedAt = {0};
            set(SoundManager.class, name + "Player", Proxy.newProxyInstance(Player.class.getClassLoader(),
                    new Class<?>[] {Player.class}, (proxy, method, args) -> {
                        if (method.getName().equals("start")) {
                            started.add(name);
                            startedAt[0] = System.currentTimeMillis();
                        } else if (method.getName().equals("stop")) {
                            startedAt[0] = 0;
                        } else if (method.getName().equals("getState")) {
                            // Reports STARTED for 300 ms after start and PREFETCHED after that.
                            // Stop ends it at once.
                            return System.currentTimeMillis() - startedAt[0] < 300 ? Player.STARTED : Player.PREFETCHED;
                        }
                        // Every other Player call does nothing.
                        return null;
                    }));
        }
        return started;
    }

    /** Runs the round's clock out, again if a paint of the game's own overwrites the change. */
    static Screen endRound() {
        Screen end;
        do {
            // Moves the clock's reference back by 200000. The loop repeats until the game has
            // flagged its exit.
            GameScene.lastTick -= 200000;
            end = screen();
        } while (!(boolean) get(GameScene.class, "exitPending"));
        return end;
    }

    static Screen screen() {
        Screen screen = new Screen();
        canvas.paint(screen);
        return screen;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    /** Paints on an offscreen image and keeps the strings and images drawn. */
    static class Screen extends Graphics {
        /**
         * 176 by 220, the size the game paints at.
         */
        final Image image = Image.createImage(176, 220);
        final Graphics g = image.getGraphics();
        final List<String> strings = new ArrayList<String>();
        final List<Image> images = new ArrayList<Image>();

        public void drawString(String text, int x, int y, int anchor) {
            strings.add(text);
            g.drawString(text, x, y, anchor);
        }

        public void drawImage(Image drawn, int x, int y, int anchor) {
            images.add(drawn);
            g.drawImage(drawn, x, y, anchor);
        }

        public void setClip(int x, int y, int width, int height) {
            g.setClip(x, y, width, height);
        }

        public void setColor(int red, int green, int blue) {
            g.setColor(red, green, blue);
        }

        public void fillRect(int x, int y, int width, int height) {
            g.fillRect(x, y, width, height);
        }

        public void setFont(Font font) {
            g.setFont(font);
        }

        public Font getFont() {
            return g.getFont();
        }

        /** The clock as drawn, in seconds. */
        int clock() {
            // Finds the minutes string such as "2:". A leading "0" drawn on its own is skipped, so
            // "2:","0","5" gives 125 and "2:","45" gives 165.
            int at = 0;
            while (!strings.get(at).matches("\\d:"))
                at++;
            String seconds = strings.get(at + 1).equals("0") ? strings.get(at + 2) : strings.get(at + 1);
            return Integer.parseInt(strings.get(at).substring(0, 1)) * 60 + Integer.parseInt(seconds);
        }
    }
}
