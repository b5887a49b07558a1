// Stand-in for the game's dedicated server and Fabric Loader: loads the mod, then plays the actions typed on standard input.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        JsonElement mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")));
        // Only string entries under main are loaded, whereas Fabric Loader also accepts object
        // entries with an adapter and runs server entrypoints.
        for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        MinecraftServer server = new MinecraftServer();
        List<class_3222> players = server.method_3760().method_14571();
        class_1937 world = new class_1937();
        class_1268 hand = class_1268.field_5808;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ");
            String name = words.length > 1 ? words[1] : "";
            class_3222 player = players.stream().filter(p -> p.method_5477().getString().equals(name)).findFirst().orElse(null);
            switch (words[0]) {
                case "join" -> players.add(new class_3222(name));
                case "move" -> player.pos = new class_243(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                case "attack-block" -> AttackBlockCallback.EVENT.listeners.forEach(l -> l.interact(player, world, hand, new class_2338(), null));
                case "use-block" -> UseBlockCallback.EVENT.listeners.forEach(l -> l.interact(player, world, hand, new class_3965()));
                case "break-block" -> PlayerBlockBreakEvents.AFTER.listeners.forEach(l -> l.afterBlockBreak(world, player, new class_2338(), new class_2680(), null));
                case "use-item" -> {
                    player.stackInHand = new class_1799(switch (words[2]) {
                        case "apple" -> class_1802.field_8279;
                        case "cooked_beef" -> class_1802.field_8176;
                        case "bread" -> class_1802.field_8229;
                        default -> new class_1792(words.length > 3 ? Integer.parseInt(words[3]) : 0);
                    });
                    UseItemCallback.EVENT.listeners.forEach(l -> l.interact(player, world, hand));
                }
                case "attack-entity" -> AttackEntityCallback.EVENT.listeners.forEach(l -> l.interact(player, world, hand, new class_1309(words[2]), new class_3966()));
                case "die" -> ServerLivingEntityEvents.AFTER_DEATH.listeners.forEach(l -> l.afterDeath(player != null ? player : new class_1309(name), new class_1282()));
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        ServerTickEvents.START_SERVER_TICK.listeners.forEach(l -> l.onStartTick(server));
                        server.ticks++;
                    }
                }
                default -> System.out.println("Unknown action: " + line);
            }
        }
    }
}
