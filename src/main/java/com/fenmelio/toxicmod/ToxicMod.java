/*
 * Hooks server and player events through the Fabric API and answers each one with a randomly
 * chosen taunt, sent to the acting player through method_7353. Block attacks, block uses, block
 * breaks, item uses, entity attacks and player deaths each pick from their own fixed message list.
 * A start-of-tick handler adds periodic playtime messages and an idle check. All handlers draw
 * from one shared static Random. Only the tick handler reads and writes the per-player position
 * map, storing each player's position so the next check can compare against it.
 */
package com.fenmelio.toxicmod;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ToxicMod implements ModInitializer {

    /**
     * Shared by every handler; nextInt(n) returns 0 to n-1, so each message array lookup stays in
     * range, e.g. 0 to 4 for five messages.
     */
    private static final Random RANDOM = new Random();
    /**
     * Maps a player's method_5667 UUID to the position recorded at their last 600-tick check; only
     * the tick handler reads or writes it.
     */
    private final HashMap<UUID, class_243> previousPositions = new HashMap<>(); // Used for AFK check

    @Override
    public void onInitialize() {
        System.out.println("ToxicMod has been enabled! Time to subtly ruin someone's day... more effectively.");

        // Triggered when a player left-clicks a block
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            String[] messages = {
                    "Imagine trying to break blocks in a block game. So mundane.",
                    "Is that really your best effort at destruction? Disappointing.",
                    "You call that mining? I've seen creepers do it with more grace.",
                    "Wow, so impactful. A block broke. Truly revolutionary.",
                    "Your technique is... *chef's kiss*... surprisingly bad."
            };
            // The second argument is true here, as in the block-use, item-use and entity-attack
            // handlers, while the break, tick and death handlers pass false.
            player.method_7353(class_2561.method_30163(messages[RANDOM.nextInt(messages.length)]), true);
            // The returned class_1269 value is the same no matter which message was chosen.
            return class_1269.field_5811;
        });

        // Triggered when a player right-clicks a block (placing, using items, etc.)
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            String[] messages = {
                    "That placement was terrible. Did you even look?",
                    "Are you building, or just making a mess?",
                    "Oh, another block down. What an architectural marvel.",
                    "I've seen better builds from a zombie. Just saying.",
                    "Is that supposed to be structurally sound, or just an eyesore?"
            };
            player.method_7353(class_2561.method_30163(messages[RANDOM.nextInt(messages.length)]), true);
            return class_1269.field_5811;
        });

        // Triggered after a block is broken
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, entity) -> {
            // This callback returns nothing, so the taunt is sent only after the break has already
            // happened.
            String[] messages = {
                    "Congratulations! You successfully broke a block. Don't strain yourself.",
                    "Was that block's existence truly offensive to you?",
                    "One less block in the world. Your legacy is... modest.",
                    "Such brute force for such a simple task. Impressive, in a way."
            };
            player.method_7353(class_2561.method_30163(messages[RANDOM.nextInt(messages.length)]), false);
        });

        // When a player right-clicks with an item
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Looks up the stack with the same hand argument the callback received, so the message
            // depends on whichever hand triggered the use.
            class_1799 itemStack = player.method_5998(hand);

            // Every branch below assigns it, so it is definitely set before the single send at the
            // end.
            String message;

            // If the item is not one of the three food items checked here
            if (itemStack.method_7909() != class_1802.field_8279 && itemStack.method_7909() != class_1802.field_8176 && itemStack.method_7909() != class_1802.field_8229) {
                // Only reached for items that match none of the three class_1802 fields checked
                // above.
                if (itemStack.method_7963()) { // Damageable items: tools, weapons, armor
                    String[] toolMessages = {
                            "Just wasting durability, aren't we? That tool deserves better.",
                            "Swinging that around? You'll probably miss.",
                            "Trying to be useful with that? Good luck.",
                            "That item deserves a better owner. One who actually knows how to use it."
                    };
                    message = toolMessages[RANDOM.nextInt(toolMessages.length)];
                } else { // Other items
                    String[] genericMessages = {
                            "Using that? Fascinating. Absolutely riveting.",
                            "What exactly do you think you're accomplishing with that?",
                            "Is that the best use of your inventory space?",
                            "Another pointless click. Shocking."
                    };
                    message = genericMessages[RANDOM.nextInt(genericMessages.length)];
                }
            } else { // If it's food, taunt them about eating
                String[] foodMessages = {
                        "Still eating? Maybe that\u2019s why you\u2019re so slow. Fueling incompetence, I see.",
                        "Another bite? Don't choke on your mediocrity.",
                        "Is that all you do, eat? Your metabolism must be as slow as your reflexes.",
                        "Enjoy that. It's probably the most productive thing you'll do all day."
                };
                message = foodMessages[RANDOM.nextInt(foodMessages.length)];
            }

            // One send covers all three branches and, like the block handlers, passes true.
            player.method_7353(class_2561.method_30163(message), true);
            return class_1269.field_5811;
        });

        // Anti-AFK system + Playtime complaints
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // Runs both checks for every player returned by method_3760().method_14571() at each
            // tick start, reading the same tick value for all of them.
            for (class_3222 player : server.method_3760().method_14571()) {
                // Playtime complaint every 18000 ticks (~15 mins)
                if (server.method_3780() % 18000 == 0) {
                    String[] messages = {
                            "You've been playing for too long. Maybe go touch grass?",
                            "Still here? Don't you have a life outside this game?",
                            "Your screen time is probably reaching unhealthy levels. Just saying.",
                            "Are your eyes bleeding yet? No? Keep playing then.",
                            "Consider this your daily reminder that the sun exists. (It's outside.)"
                    };
                    player.method_7353(class_2561.method_30163(messages[RANDOM.nextInt(messages.length)]), false);
                }

                // Anti-AFK system - 20% chance to complain every ~30 sec if they don't move at all
                if (server.method_3780() % 600 == 0) {
                    class_243 currentPos = player.method_19538();
                    // With no stored entry, the current position is its own fallback, giving a
                    // distance of 0, so a player's first check counts as standing still.
                    class_243 previousPos = previousPositions.getOrDefault(player.method_5667(), currentPos);

                    // Both conditions must hold: movement under 0.01 since the last check, and
                    // nextDouble() below 0.2, which is true about one time in five.
                    if (currentPos.method_1022(previousPos) < 0.01 && RANDOM.nextDouble() < 0.2) {
                        String[] messages = {
                                "Are you AFK or just incredibly slow? The world moves on without you.",
                                "Hello? Anyone home? Or are you just staring blankly at the screen?",
                                "Did the game freeze for you, or are you just pondering your next mistake?",
                                "Don't worry, the server isn't lagging. It's just you.",
                                "You must be very comfortable standing still. Good for you."
                        };
                        player.method_7353(class_2561.method_30163(messages[RANDOM.nextInt(messages.length)]), false);
                    }

                    // Stored whether or not a message was sent, so each check compares against the
                    // position from the previous 600-tick check, not from the last complaint.
                    previousPositions.put(player.method_5667(), currentPos);
                }
            }
        });

        // Death taunt system (making the player look pathetic when they die)
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // Other living entities fall through with no message; the pattern binding gives the
            // typed player for the name lookup.
            if (entity instanceof class_3222 player) {
                // Read once and embedded in three of the five messages.
                String playerName = player.method_5477().getString();

                String[] messages = {
                        "Looks like your journey ended prematurely, " + playerName + ". Shocking.",
                        "Another one bites the dust. Literally, into the Minecraft dirt.",
                        "Did you really think you could survive that, " + playerName + "? Adorable.",
                        "Respawn, " + playerName + ". Try not to embarrass yourself again.",
                        "Ah, a classic. You died. Again. Are you collecting these?"
                };

                player.method_7353(class_2561.method_30163(messages[RANDOM.nextInt(messages.length)]), false);
            }
        });

        // Attacking entities with a side of sarcasm
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // The entity's name is lowercased with the default locale and placed in the fourth
            // message, e.g. a name of Zombie becomes zombie.
            String[] messages = {
                    "Swing and a miss! (Even if you hit, it was unimpressive.)",
                    "Is that what you call combat? My grandmother hits harder than that.",
                    "Trying to hit things now? Stick to running away, maybe.",
                    "That " + entity.method_5477().getString().toLowerCase() + " barely noticed you. Pathetic.",
                    "Your aim is truly something... to be laughed at. Relentlessly."
            };
            player.method_7353(class_2561.method_30163(messages[RANDOM.nextInt(messages.length)]), true);
            // Returns the same class_1269 value as the other result-returning callbacks.
            return class_1269.field_5811;
        });
    }
}
