/*
 * Fires the stubbed Fabric events at the mod and checks what the stubs print into the captured
 * System.out, as lines tagged [chat], [hud] or [clipboard]. The mod is initialized once for the
 * whole class, and reset() restores the default settings before each test. Each helper returns and
 * clears the captured text, so an assertion sees only the output of its own step.
 */
package com.galnolio.deathcoords;

import static com.galnolio.deathcoords.DeathCoordsClient.CONFIG;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DeathCoordsClientTest {
    /**
     * Relative to the working directory, matching the config directory that the FabricLoader stub
     * returns.
     */
    static final Path FILE = Path.of("config/deathcoords.properties");
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /**
     * The tail of a default death message in the stubs' text form: the coordinates, then their
     * style in brackets; 12.5 and -3.5 show as 13 and -3.
     */
    static final String COORDS = "X: 13, Y: 64, Z: -3 [red click copy_to_clipboard \"13 64 -3\" hover \"Click to copy coordinates\"]\n";
    class_310 client = new class_310();

    @BeforeAll
    static void start() throws IOException {
        Files.deleteIfExists(FILE);
        System.setOut(new PrintStream(OUT, true, UTF_8));
        new DeathCoordsClient().onInitializeClient();
    }

    @BeforeEach
    void reset() {
        CONFIG.showMessage = CONFIG.showDimension = CONFIG.clickableCoordinates = CONFIG.clipboardEnabled = CONFIG.commandEnabled = true;
        CONFIG.exactCoordinates = CONFIG.hudNotification = false;
    }

    String tick(int n) {
        while (n-- > 0) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        String printed = OUT.toString(UTF_8);
        OUT.reset();
        return printed;
    }

    String die(double x, double y, double z) {
        class_746 player = client.field_1724;
        // One tick with a living player comes first, so the drop to zero health below counts as a
        // new death; the three ticks after it show that the death is told only once.
        player.health = 20f;
        tick(1);
        player.x = x; player.y = y; player.z = z;
        player.health = 0f;
        return tick(3);
    }

    String run(String command) {
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // A fresh dispatcher re-registers the commands under the current settings; with
        // commandEnabled false, the stub dispatcher throws IllegalArgumentException.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        dispatcher.execute(command, () -> client);
        return tick(0);
    }

    @Test
    void settingsAreWrittenOnFirstStartAndReadBack() throws IOException {
        assertEquals("[clickable_coordinates=true, clipboard_enabled=true, command_enabled=true, exact_coordinates=false,"
                + " hud_notification=false, show_dimension=true, show_message=true]",
                Files.readAllLines(FILE).stream().filter(l -> !l.startsWith("#")).sorted().toList().toString());
        // "yes" must read as false and "TRUE" as true, and the absent hud_notification must keep
        // the value set just before load.
        Files.writeString(FILE, "show_message=false\nshow_dimension=yes\nexact_coordinates=TRUE\n");
        CONFIG.hudNotification = true;
        CONFIG.load();
        assertFalse(CONFIG.showMessage || CONFIG.showDimension);
        assertTrue(CONFIG.exactCoordinates && CONFIG.hudNotification);
        // A lone 0xFF byte is not valid UTF-8; after load, the file is expected to be rewritten
        // with the current settings.
        Files.write(FILE, new byte[] {(byte) 0xFF});
        CONFIG.load();
        assertTrue(Files.readString(FILE).contains("hud_notification=true"));
    }

    @Test
    void deathIsRecordedOnceAndToldInChat() {
        assertEquals("[chat] ☠ Death Location — Overworld —  [dark_red bold]" + COORDS, die(12.5, 64, -3.5));
        CONFIG.showDimension = false;
        die(1, 2, 3);
        // A death at a NaN coordinate still prints, but with the previous 1, 2, 3.
        assertTrue(die(Double.NaN, 5, 5).startsWith("[chat] ☠ You died at  [dark_red bold]X: 1, Y: 2, Z: 3"));
        CONFIG.showMessage = false;
        assertEquals("", die(0, 0, 0));
    }

    @Test
    void hudNoticeIsDrawnForAHundredAndTwentyFrames() {
        die(0, 0, 0);
        assertEquals("", render(1));
        CONFIG.hudNotification = true;
        die(12.5, 64, -3.5);
        // With the stubs' 427-wide window and six pixels per character, the 30-character second
        // line gives (427 - 180) / 2 = 123; the first line shares that x.
        assertEquals("[hud] x=123 y=20 color=FFFF5555 ☠ YOU DIED\n"
                + "[hud] x=123 y=34 color=FFFFFFFF Overworld  X: 13  Y: 64  Z: -3\n", render(1));
        // 119 more frames at two lines each give 238 lines; the next frame is empty, so the notice
        // lasts 120 frames.
        assertEquals(238, render(119).lines().count());
        assertEquals("", render(1));
    }

    String render(int frames) {
        while (frames-- > 0) HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), null);
        return tick(0);
    }

    /**
     * Order 1 runs this test before the unordered ones, so no death from another test is recorded
     * yet.
     */
    @Test
    @Order(1)
    void deathcoordsShowsTheLastDeathInItalic() {
        assertEquals("[chat] ☠ No death location recorded. [gray]\n", run("deathcoords"));
        die(12.5, 64, -3.5);
        assertTrue(run("deathcoords").endsWith("—  [dark_red bold italic]" + COORDS));
    }

    @Test
    void deathcoordsCopyCopiesTheCoordinates() {
        CONFIG.exactCoordinates = true;
        die(12.5, 64, -3.5);
        assertTrue(run("deathcoords copy").startsWith("[clipboard] 12.50 64.00 -3.50\n[chat]"));
        CONFIG.clipboardEnabled = false;
        // Without the clipboard, the coordinates lose their click and hover and turn plain red.
        assertTrue(run("deathcoords copy").matches("\\[chat].*X: 12.50, Y: 64.00, Z: -3.50 \\[red]\n"));
        CONFIG.commandEnabled = false;
        assertThrows(IllegalArgumentException.class, () -> run("deathcoords"));
    }
}
