/*
 * Records where the local player died and reports it in chat, on a short HUD banner and through a
 * client command. The end-of-tick handler caches the position while the player is alive. On the
 * first tick of a death it stores a DeathLocation, prepares the banner text and frame count, and
 * optionally sends the chat message. The HUD callback and the /deathcoords command only read that
 * shared static state, and settings come from CONFIG, loaded once at client start.
 */
package com.galnolio.deathcoords;

import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public final class DeathCoordsClient implements ClientModInitializer {
    public static final DeathConfig CONFIG = new DeathConfig();
    /**
     * processedDeath latches after a death is handled so the message is sent once per death. It
     * clears whenever the player is alive or absent.
     */
    private static DeathLocation lastDeath;
    private static boolean processedDeath;
    private static int hudFrames;
    private static String hudText = "";
    private static double lastX;
    private static double lastY;
    private static double lastZ;

    @Override
    public void onInitializeClient() {
        CONFIG.load();
        ClientTickEvents.END_CLIENT_TICK.register(DeathCoordsClient::tick);
        HudRenderCallback.EVENT.register(DeathCoordsClient::renderHud);
        // The command is registered only if it is enabled when registration fires. "/deathcoords
        // copy" also puts the coordinates on the clipboard.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            if (!CONFIG.commandEnabled) return;
            dispatcher.register(ClientCommandManager.literal("deathcoords")
                    .executes(ctx -> showLast(ctx.getSource().getClient(), false))
                    .then(ClientCommandManager.literal("copy")
                            .executes(ctx -> showLast(ctx.getSource().getClient(), true))));
        });
    }

    private static void tick(class_310 client) {
        class_746 player = client.field_1724;
        // With no player or no world the latch resets, so the next death is handled afresh.
        if (player == null || client.field_1687 == null) {
            processedDeath = false;
            return;
        }
        if (!player.method_29504() && player.method_6032() > 0f) {
            lastX = player.method_23317(); lastY = player.method_23318(); lastZ = player.method_23321();
            processedDeath = false;
            return;
        }
        if (processedDeath) return;
        processedDeath = true;
        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();
        // Fall back to the last position seen while alive if the death position is invalid
        if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) {
            x = lastX; y = lastY; z = lastZ;
        }
        String dimension = client.field_1687.method_27983().method_29177().toString();
        lastDeath = new DeathLocation(x, y, z, dimension);
        hudText = formatPlain(lastDeath);
        // The banner lasts 120 HUD renders, not ticks, because renderHud counts it down once per
        // call. A value of zero hides it.
        hudFrames = CONFIG.hudNotification ? 120 : 0;
        if (CONFIG.showMessage) client.field_1724.method_7353(createMessage(lastDeath), false);
    }

    private static class_5250 createMessage(DeathLocation loc) {
        String label = CONFIG.showDimension
                ? "☠ Death Location — " + friendlyDimension(loc.dimension()) + " — "
                : "☠ You died at ";
        // Rounded mode uses Math.round, so X 12.6 shows as 13 and -3.5 shows as -3. Exact mode
        // shows 12.60.
        String coords = CONFIG.exactCoordinates
                ? String.format(Locale.ROOT, "X: %.2f, Y: %.2f, Z: %.2f", loc.x(), loc.y(), loc.z())
                : String.format(Locale.ROOT, "X: %d, Y: %d, Z: %d", Math.round(loc.x()), Math.round(loc.y()), Math.round(loc.z()));
        class_5250 result = class_2561.method_43470(label).method_27695(class_124.field_1079, class_124.field_1067);
        class_5250 coordinateText = class_2561.method_43470(coords).method_27692(class_124.field_1061);
        // The click-to-copy action needs both flags. Otherwise the coordinates are styled text
        // with no click action.
        if (CONFIG.clickableCoordinates && CONFIG.clipboardEnabled) {
            coordinateText.method_10862(coordinateText.method_10866()
                    .method_10958(new class_2558(class_2558.class_2559.field_21462, loc.coordinates(CONFIG.exactCoordinates)))
                    .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43470("Click to copy coordinates"))));
        }
        return result.method_10852(coordinateText);
    }

    private static int showLast(class_310 client, boolean copy) {
        // With no death recorded the command still succeeds, returning 1 like every path here.
        if (lastDeath == null) {
            client.field_1724.method_7353(class_2561.method_43470("☠ No death location recorded.").method_27692(class_124.field_1080), false);
            return 1;
        }
        // Copying is skipped when the clipboard is disabled, but the message is still shown.
        if (copy && CONFIG.clipboardEnabled) client.field_1774.method_1455(lastDeath.coordinates(CONFIG.exactCoordinates));
        client.field_1724.method_7353(createMessage(lastDeath).method_27692(class_124.field_1056), false);
        return 1;
    }

    /**
     * Banner text is always rounded, whatever exactCoordinates says.
     */
    private static String formatPlain(DeathLocation l) {
        return String.format(Locale.ROOT, "%s  X: %d  Y: %d  Z: %d", friendlyDimension(l.dimension()),
                Math.round(l.x()), Math.round(l.y()), Math.round(l.z()));
    }

    private static String friendlyDimension(String id) {
        return switch (id) {
            case "minecraft:overworld" -> "Overworld";
            case "minecraft:the_nether" -> "Nether";
            case "minecraft:the_end" -> "The End";
            // Any other id is shown as the raw namespaced string.
            default -> id;
        };
    }

    private static void renderHud(class_332 context, class_9779 tickCounter) {
        if (hudFrames <= 0) return;
        hudFrames--;
        class_310 c = class_310.method_1551();
        int w = c.method_22683().method_4486();
        // Both lines share a left edge computed to centre the coordinate line on the screen width.
        // The title is not centred on its own.
        int x = (w - c.field_1772.method_1727(hudText)) / 2;
        context.method_25303(c.field_1772, "☠ YOU DIED", x, 20, 0xFFFF5555);
        context.method_25303(c.field_1772, hudText, x, 34, 0xFFFFFFFF);
    }
}
