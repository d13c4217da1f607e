/*
 * Runs ItemI inside the org.bukkit Server host by feeding it console lines and checking the
 * printed output. That output records messages as [sender] text, along with inventories, helmets,
 * open menus, cursors, world effects and spawned zombies. Each test calls run, which optionally
 * writes config.yml, builds a fresh Server over the temporary folder, optionally registers another
 * listener first, and returns everything printed from enable to disable. Colour codes show as the
 * section sign plus a letter, such as §a for green and §c for red.
 */
package me.cyvoria.itemi;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.hamcrest.CoreMatchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ItemITest {

	/**
	 * Every test gets a fresh folder, but runs inside one test share it. A run with a null config
	 * therefore reads whatever config the previous run saved.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Another plugin, registered before ItemI, that protects every block
	public static class Protection implements Listener {
		@EventHandler
		public void onBlockBreak(BlockBreakEvent event) {
			event.setCancelled(true);
		}
	}

	/**
	 * This is null unless a test sets it, and once set it is registered again on every later run
	 * in that test.
	 */
	private Listener otherPlugin;

	// Runs console lines in the stand-in server, which loads ItemI from plugin.yml; config, when given, is plugins/ItemI/config.yml
	private String run(String config, String... lines) throws Exception {
		Path file = folder.getRoot().toPath().resolve("plugins/ItemI/config.yml");
		if (config != null) {
			Files.createDirectories(file.getParent());
			Files.write(file, config.getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush with UTF-8 encoding lets the section sign in colour codes survive the round
		// trip through the decoding toString at the end.
		Server server = new Server(folder.getRoot(), getClass().getClassLoader(), new PrintStream(out, true, "UTF-8"));
		if (otherPlugin != null) {
			server.getPluginManager().registerEvents(otherPlugin, null);
		}
		// Lines are joined with newlines. The server stops at a "stop" line or at the end of input
		// and disables the plugin in both cases, so the output always ends with the disable line.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	@Test
	public void startBindsEachCommandWritesTheConfigAndStopLogs() throws Exception {
		// Commands after "stop" never run, so the final console /i adds nothing. The count of 4
		// comes from console /i, /u, /menu and /echant.
		String out = run(null, "join Steve", "console /i", "console /u", "console /menu", "console /echant", "Steve /hat Steve",
				"stop", "console /i");
		assertThat(out, startsWith("[ItemI] ItemI has been enabled (V.1.0)\n"));
		// Splitting on a message gives one more piece than it has matches, as long as text follows
		// the last match. The closing disable line guarantees that.
		assertEquals(4, out.split("\\[console\\] You must be a player to use this command!").length - 1);
		assertThat(out, containsString("[Steve] \u00a7aPut hat on Steve\n"));
		assertThat(out, endsWith("[ItemI] ItemI has been disabled (V.1.0)\n"));
		// No config was written, so the saved file holds exactly the plugin's defaults, in this
		// order.
		assertEquals("extra_drop: 100\nbreak_chance: 95\nbreak_chance_mob: 98\nworld_default: world\nworld_nether: world_nether\n",
				new String(Files.readAllBytes(folder.getRoot().toPath().resolve("plugins/ItemI/config.yml")), StandardCharsets.UTF_8));
	}

	@Test
	public void iGivesTheSenderTheStacksAndAnswersTheUsageWithoutArguments() throws Exception {
		// Both "/i" and "/i diamond" fail the argument check, giving 2 usage lines. Then "diamond
		// 5 2" gives two stacks of 5 that merge into one slot.
		String out = run(null, "join Steve op", "Steve /i", "Steve /i diamond", "Steve /i diamond 5 2", "Steve show");
		assertEquals(2, out.split("\\[Steve\\] \u00a7cUsage: /i <item> <amount> <stacks>\n").length - 1);
		assertThat(out, containsString("[Steve] \u00a7aGiven Steve diamond*5 [DIAMOND]\nSteve: Inventory [0: DIAMOND x10]\n"));
	}

	@Test
	public void uGivesTheNamedPlayerAndRefusesOthers() throws Exception {
		// The 4 usage lines come from "/u Alex", the unknown "dirtt", "five" and "two". Alex is
		// not op, so his own request is refused, and he ends with only Steve's 5 times 2 diamonds.
		String out = run(null, "join Steve op", "join Alex", "Steve /u Alex diamond 5 2", "Alex /u Alex diamond 5",
				"console /u Alex diamond 5", "Steve /u Nobody diamond 5", "Steve /u Alex", "Steve /u Alex dirtt 5",
				"Steve /u Alex diamond five", "Steve /u Alex diamond 5 two", "Alex show");
		assertThat(out, containsString("[Steve] \u00a7cNobody is not online!\n"));
		assertEquals(4, out.split("\\[Steve\\] \u00a7cUsage: /u <player> <item> <amount> <stacks>\n").length - 1);
		assertThat(out, containsString("[Steve] \u00a7aGiven Alex diamond*5 [DIAMOND]\n"));
		assertThat(out, containsString("[Alex] \u00a7cYou don't have permission to do that!\n"));
		assertThat(out, containsString("[console] You must be a player to use this command!\n"));
		assertThat(out, containsString("Alex: Inventory [0: DIAMOND x10]\n"));
	}

	@Test
	public void menuOpensTheBlocksAndOresAndAnswersTheUsageWithAnArgument() throws Exception {
		// "/menu now" gets the usage message and opens nothing, so the first show prints "open:
		// null". The second show lists sixteen blocks and ores of 10 each, with slot 8 left empty.
		String out = run(null, "join Steve op", "Steve /menu now", "Steve show", "Steve /menu", "Steve show");
		assertThat(out, containsString("[Steve] \u00a7cUsage: /menu\n"));
		assertThat(out, containsString("Steve open: null\n"));
		assertThat(out, containsString("Steve open: Blocks & Ores [0: DIAMOND_BLOCK x10 \"\u00a7bDiamond Blocks!\", "
				+ "1: EMERALD_BLOCK x10 \"\u00a7aEmerald Blocks!\", 2: IRON_BLOCK x10 \"\u00a77Iron Blocks!\", "
				+ "3: LAPIS_BLOCK x10 \"\u00a79Lapis Blocks!\", 4: REDSTONE_BLOCK x10 \"\u00a7cRedstone Blocks!\", "
				+ "5: GOLD_BLOCK x10 \"\u00a76Gold Blocks!\", 6: COAL_BLOCK x10 \"\u00a70Coal Blocks!\", "
				+ "7: QUARTZ_BLOCK x10 \"\u00a7fQuartz Blocks!\", 9: DIAMOND_ORE x10 \"\u00a7bDiamond Ore!\", "
				+ "10: EMERALD_ORE x10 \"\u00a7aEmerald Ore!\", 11: IRON_ORE x10 \"\u00a77Iron Ore!\", "
				+ "12: LAPIS_ORE x10 \"\u00a79Lapis Ore!\", 13: REDSTONE_ORE x10 \"\u00a7cRedstone Ore!\", "
				+ "14: GOLD_ORE x10 \"\u00a76Gold Ore!\", 15: COAL_ORE x10 \"\u00a70Coal Ore!\", "
				+ "16: QUARTZ_ORE x10 \"\u00a7fQuartz Ore!\"]\n"));
	}

	@Test
	public void clickInTheMenuGivesTenAndClosesItAndAClickElsewhereGivesNothing() throws Exception {
		// Clicking slot 3 of the menu hits LAPIS_BLOCK. The player gets 10, an anvil effect plays
		// at the player's location, and the menu closes. The cursor stays empty because the click
		// was cancelled.
		String out = run(null, "join Steve op", "Steve /menu", "Steve click 3", "Steve show", "Steve click 0", "Steve show");
		assertThat(out, containsString("[Steve] \u00a7aGiven Steve 10 Lapis Blocks!\n[world] ANVIL_LAND 1 at world 0.0,64.0,0.0\n"
				+ "Steve: Inventory [0: LAPIS_BLOCK x10]\nSteve helmet: null\nSteve open: null\nSteve cursor: null\n"));
		// The second click is in the player's own inventory: it is not cancelled and picks the stack up
		assertThat(out, endsWith("Steve cursor: null\nSteve: Inventory []\nSteve helmet: null\nSteve open: null\n"
				+ "Steve cursor: LAPIS_BLOCK x10\n[ItemI] ItemI has been disabled (V.1.0)\n"));
	}

	@Test
	public void echantEnchantsTheHeldItemAndRefusesOthers() throws Exception {
		// "sharp" is not an enchantment and "/echant Steve" lacks arguments, which gives the 2
		// usage lines. Alex's arguments are valid, so he reaches the permission check and is
		// refused.
		String out = run(null, "join Steve op", "join Alex", "Steve /i diamond_sword 1", "Steve /echant Steve damage_all 7",
				"Alex /echant Steve durability 3", "Steve /echant Nobody damage_all 7", "Steve /echant Steve sharp 7",
				"Steve /echant Steve", "Steve show");
		assertThat(out, containsString("[Steve] \u00a7cNobody is not online!\n"));
		assertEquals(2, out.split("\\[Steve\\] \u00a7cUsage: /echant <player> <enchantment> <level>\n").length - 1);
		assertThat(out, containsString("[Steve] \u00a7aEnchanted Steve's DIAMOND_SWORD with DAMAGE_ALL 7\n"));
		assertThat(out, containsString("[Alex] \u00a7cYou don't have permission to do that!\n"));
		assertThat(out, containsString("Steve: Inventory [0: DIAMOND_SWORD x1 {DAMAGE_ALL=7}]\n"));
	}

	@Test
	public void hatPutsTheHeldItemOnOwnOrTheNamedPlayersHead() throws Exception {
		// Steve holds one stone and Alex three diamonds. After the second "/i stone 64 2", two
		// full stacks fill slots 0 and 1 before "/hat" runs.
		String out = run(null, "join Steve op", "join Alex", "Steve /i stone 1", "Steve /u Alex diamond 3", "Steve /hat",
				"Steve /hat Alex", "Steve show", "Alex show", "Steve /i stone 64 2", "Steve /hat", "Steve show", "Steve /hat Nobody",
				"console /hat");
		assertThat(out, containsString("[Steve] \u00a7aPut hat on Alex\n"));
		assertThat(out, containsString("Steve: Inventory []\nSteve helmet: STONE x1\n"));
		assertThat(out, containsString("Alex: Inventory []\nAlex helmet: DIAMOND x3\n"));
		// The old helmet goes to the hand, and the other stack like the new one stays
		assertThat(out, containsString("Steve: Inventory [0: STONE x1, 1: STONE x64]\nSteve helmet: STONE x64\n"));
		assertThat(out, containsString("[Steve] \u00a7cNobody is not online!\n[console] You must be a player to use this command!\n"));
	}

	@Test
	public void oreBreakDropsTheBlockWhenLuckyAndNothingOtherwise() throws Exception {
		// With break_chance 1 the break counts as lucky. The expected drop differs by world:
		// COAL_BLOCK x1 in world but QUARTZ_BLOCK x10 in world_nether.
		String out = run("extra_drop: 1\nbreak_chance: 1\nbreak_chance_mob: 2\n", "join Steve", "Steve break COAL_ORE",
				"tp Steve world_nether", "Steve break QUARTZ_ORE", "Steve show");
		assertThat(out, containsString("[Steve] \u00a7aYou got Lucky!\n"));
		assertThat(out, containsString("Steve: Inventory [0: COAL_BLOCK x1, 1: QUARTZ_BLOCK x10]\n"));
		// With break_chance 2 and no cancelling listener, the lucky message does not appear and
		// the inventory stays empty.
		out = run("extra_drop: 1\nbreak_chance: 2\nbreak_chance_mob: 2\n", "join Steve", "Steve break COAL_ORE", "Steve show");
		assertThat(out, containsString("[ItemI] ItemI has been enabled (V.1.0)\nSteve: Inventory []\n"));
		// A break that another plugin cancels gives no block and spawns no zombie
		otherPlugin = new Protection();
		out = run("extra_drop: 1\nbreak_chance: 1\nbreak_chance_mob: 1\n", "join Steve", "Steve break COAL_ORE", "Steve show",
				"mobs world");
		assertThat(out, containsString("[ItemI] ItemI has been enabled (V.1.0)\nSteve: Inventory []\n"));
		assertThat(out, containsString("Steve cursor: null\n[ItemI] ItemI has been disabled"));
	}

	@Test
	public void oreBreakSpawnsAZombieWearingTheOreWhenUnlucky() throws Exception {
		// With break_chance 2 and break_chance_mob 1, each break spawns a zombie at the player
		// wearing the broken ore. The expected helmet drop chance and potion effect differ between
		// world and world_nether.
		String out = run("extra_drop: 1\nbreak_chance: 2\nbreak_chance_mob: 1\n", "join Steve", "Steve break DIAMOND_ORE",
				"mobs world", "tp Steve world_nether", "Steve break QUARTZ_ORE", "mobs world_nether");
		assertThat(out, containsString("[Steve] \u00a7cYou got Unlucky!\n"
				+ "ZOMBIE at world 0.0,64.0,0.0 helmet DIAMOND_ORE x1 drop 0.0 effects [INCREASE_DAMAGE 10 30]\n"));
		assertThat(out, containsString("[Steve] \u00a7cYou got Unlucky!\n"
				+ "ZOMBIE at world_nether 0.0,64.0,0.0 helmet QUARTZ_ORE x1 drop 10.0 effects [HEALTH_BOOST 15 30]\n"));
	}
}
