// Stand-in for the game's main class: starts the mod as Fabric Loader does, then plays typed lines.
package net.minecraft.client.main;

import java.util.Scanner;
import java.util.regex.*;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public final class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        String manifest = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Reads only a plain list of class names under client; Fabric Loader also accepts object
        // entries with an adapter and value, and method references, which this pattern and split
        // would not start.
        Matcher list = Pattern.compile("\"client\"\\s*:\\s*\\[([^]]*)]").matcher(manifest);
        list.find();
        for (String name : list.group(1).replaceAll("[\"\\s]", "").split(",")) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] w = line.split("\\s+");
            class_746 player = client.field_1724;
            try {
                switch (w[0]) {
                    case "" -> { }
                    case "pos" -> {
                        double x = Double.parseDouble(w[1]), y = Double.parseDouble(w[2]), z = Double.parseDouble(w[3]);
                        player.x = x; player.y = y; player.z = z;
                    }
                    case "dim" -> client.field_1687 = new class_310.class_638(new class_310.class_5321(w[1]));
                    case "die" -> player.health = 0f;
                    case "respawn" -> player.health = 20f;
                    case "tick", "render" -> {
                        for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                            if (w[0].equals("tick")) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                            else HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), null);
                        }
                    }
                    default -> {
                        if (!line.startsWith("/")) throw new IllegalStateException();
                        dispatcher.execute(line.substring(1), () -> client);
                    }
                }
            } catch (RuntimeException e) {
                System.out.println(line.startsWith("/") ? "[chat] " + e.getMessage() : "Not understood: " + line);
            }
        }
    }
}
