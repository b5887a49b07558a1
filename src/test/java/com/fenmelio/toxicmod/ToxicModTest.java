/*
 * Checks the mod end to end: each test feeds an action script to a fresh server process and
 * inspects the lines it prints, each one a player's name, a bracketed channel, then the text. run
 * yields the output, ticks builds long tick scripts, afterMark drops output printed before a
 * marker, and assertTaunts counts one player's lines on one channel.
 */
package com.fenmelio.toxicmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.util.*;
import org.junit.jupiter.api.Test;

// Each job of the mod, played through the stand-in server as the README starts it.
class ToxicModTest {

    // Starts the server in a JVM of its own, so that the mod registers once, types the actions and returns what it prints.
    static List<String> run(String actions) throws IOException {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main").start();
        // Closing the stream ends the server's input, so its read loop stops and the process
        // exits.
        try (OutputStream in = server.getOutputStream()) {
            in.write(actions.getBytes());
        }
        // readAllBytes returns only when the server closes its output, which happens on exit.
        return new String(server.getInputStream().readAllBytes()).lines().toList();
    }

    // The lines printed after the unknown action "-", typed once tick 0 has run its anti-AFK check, which has no earlier position.
    static List<String> afterMark(List<String> out) {
        // If the marker is missing, indexOf gives -1 and all output is kept.
        return out.subList(out.indexOf("Unknown action: -") + 1, out.size());
    }

    // Runs `checks` anti-AFK checks, 600 ticks apart, the movers moving 0.02 before each.
    static String ticks(int checks, String... movers) {
        StringBuilder actions = new StringBuilder();
        for (int i = 1; i <= checks; i++) {
            for (String mover : movers) {
                // Moves set absolute positions, so at check i each mover stands at x = i * 0.02.
                actions.append("move ").append(mover).append(' ').append(i * 0.02).append(" 0 0\n");
            }
            actions.append("tick 600\n");
        }
        return actions.toString();
    }

    // Asserts that the player got `count` lines on that channel, `distinct` of them different, `known` among them.
    static void assertTaunts(List<String> out, String player, String channel, int count, int distinct, String known) {
        String prefix = player + " [" + channel + "] ";
        List<String> lines = out.stream().filter(line -> line.startsWith(prefix)).toList();
        Set<String> texts = new HashSet<>(lines);
        assertEquals(count, lines.size());
        assertEquals(distinct, texts.size(), texts::toString);
        // texts holds whole lines, so known is looked up with the prefix in front.
        assertTrue(texts.contains(prefix + known), texts::toString);
    }

    @Test
    void loadsTheModFromFabricModJson() throws IOException {
        // Empty input ends the server at once, leaving only the line printed during
        // initialisation.
        assertEquals(List.of("ToxicMod has been enabled! Time to subtly ruin someone's day... more effectively."), run(""));
    }

    @Test
    void attackBlockTauntsOnTheActionBar() throws IOException {
        assertTaunts(run("join a\n" + "attack-block a\n".repeat(100)), "a", "action bar", 100, 5, "Imagine trying to break blocks in a block game. So mundane.");
    }

    @Test
    void useBlockTauntsOnTheActionBar() throws IOException {
        assertTaunts(run("join a\n" + "use-block a\n".repeat(100)), "a", "action bar", 100, 5, "Are you building, or just making a mess?");
    }

    @Test
    void breakBlockTauntsInChat() throws IOException {
        assertTaunts(run("join a\n" + "break-block a\n".repeat(100)), "a", "chat", 100, 4, "Was that block's existence truly offensive to you?");
    }

    @Test
    void useItemTauntsFoodToolsAndOtherItemsApart() throws IOException {
        List<String> out = run("join f\njoin t\njoin g\n"
                + "use-item f apple\nuse-item f cooked_beef\nuse-item f bread\nuse-item t sword 100\nuse-item g stick\nuse-item g bow 0\n".repeat(40));
        // Each round, f uses three foods and g uses two items, giving 120 and 80 lines. Sword,
        // stick and bow are names the server doesn't know, so only the durability decides: 100
        // makes a damageable tool, and 0 or no number makes a plain item.
        assertTaunts(out, "f", "action bar", 120, 4, "Another bite? Don't choke on your mediocrity.");
        assertTaunts(out, "t", "action bar", 40, 4, "Swinging that around? You'll probably miss.");
        assertTaunts(out, "g", "action bar", 80, 4, "Another pointless click. Shocking.");
    }

    @Test
    void playtimeComplaintsEvery18000TicksToEveryPlayerInChat() throws IOException {
        // Tick 1 runs tick 0 before the marker. The 60 checks then run ticks 1 to 36000, which
        // hold two multiples of 18000, hence the two complaints expected for each player.
        List<String> out = afterMark(run("join a\njoin b\ntick 1\n-\n" + ticks(60, "a", "b")));
        assertEquals(List.of("a", "b", "a", "b"), out.stream().map(line -> line.split(" \\[chat] ")[0]).toList());
    }

    @Test
    void antiAfkComplainsToOneStillPlayerInFiveAndNeverToAMovingOne() throws IOException {
        // Twenty players named s over 29 checks give 580 chances, about 116 complaints at one in
        // five. The 17400 ticks stay below 18000, so no playtime line mixes in.
        List<String> out = afterMark(run("join s\n".repeat(20) + "join m\ntick 1\n-\n" + ticks(29, "m")));
        assertTrue(out.stream().allMatch(line -> line.startsWith("s [chat] ")), out::toString);
        assertTrue(out.size() > 70 && out.size() < 165, out::toString);
    }

    @Test
    void deathTauntsThePlayerInChatAndNotAMob() throws IOException {
        List<String> out = run("join d\ndie Zombie\n" + "die d\n".repeat(100));
        // The enable line plus 100 taunts: the zombie matches no joined player, so it becomes a
        // plain living entity and prints nothing.
        assertEquals(101, out.size());
        assertTaunts(out, "d", "chat", 100, 5, "Respawn, d. Try not to embarrass yourself again.");
    }

    @Test
    void attackEntityTauntsOnTheActionBarWithTheMobLowercased() throws IOException {
        assertTaunts(run("join a\n" + "attack-entity a Zombie\n".repeat(100)), "a", "action bar", 100, 5, "That zombie barely noticed you. Pathetic.");
    }
}
