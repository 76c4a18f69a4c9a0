// Tests of the plug-in's jobs, driven through the stand-in server by console lines as the start drives it.
package me.nordabex.rankgui_1_15_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

public class RankGUITest{

	private final File config = new File("plugins/RankGUI/config.yml");
	private Server server;
	private Player alice;

	@Before
	public void start() throws Exception {
		// Deleted before each start so enabling copies the default config again; otherwise the
		// reload test's edit would carry into later tests.
		config.delete();
		// A static field outlives each test's server, so it is cleared and the enable check proves
		// this start set it.
		RankGUI.perms = null;
		server = new Server();
		// Alice may use /rank and holds only the vip rank permission, so her click on the Member
		// slot is refused; Bob holds none and is refused both commands.
		server.line("join Alice rankgui.use rankgui.vip");
		server.line("join Bob");
		alice = server.players.get("Alice");
	}

	private void assertPrinted(String... lines) {
		// The whole output is the failure message; the expected lines may appear in any order.
		assertTrue(server.out.toString(), server.out.containsAll(Arrays.asList(lines)));
	}

	@Test
	public void enableWritesConfigAndFindsVault() {
		assertTrue(config.exists());
		assertNotNull(RankGUI.getPermissions());
	}

	@Test
	public void rankOpensConfiguredGUI() throws Exception {
		server.line("Alice /rank Bob");
		// Nine slots, two filled; the config's & colour codes appear as section-sign codes.
		assertPrinted("Alice opens \u00A76\u00A7lRanks: [1 x DIAMOND \u00A7bVIP [\u00A77Rank: VIP], 1 x IRON_INGOT \u00A77Member [\u00A77Rank: Member], null, null, null, null, null, null, null]");
	}

	@Test
	public void clickRunsSlotClosesAndEndsSession() throws Exception {
		server.line("Alice /rank Bob");
		Inventory gui = alice.open;
		server.line("Alice click 0");
		assertPrinted("CONSOLE issued server command: /setrank Bob vip", "Alice issued server command: /tell Bob Welcome!",
				"[Bob] \u00A7eBob is now VIP", "[CONSOLE] \u00A7eBob is now VIP", "[Alice] \u00A7aYou gave Bob VIP.", "[Bob] \u00A7aAlice gave you VIP.");
		assertNull(alice.open);
		assertNotNull(gui.items[0]);
		assertTrue(((RankGUI) server.plugin).rankGive.isEmpty());
	}

	@Test
	public void reloadKeepsEditedConfigAndEndsSessions() throws Exception {
		server.line("Alice /rank Bob");
		Files.write(config.toPath(), new String(Files.readAllBytes(config.toPath())).replace("&bVIP'", "&bGold'").getBytes());
		server.line("CONSOLE /rankguireload");
		server.line("Alice click 0");
		assertNull(alice.open);
		assertPrinted("[CONSOLE] \u00A7aReloaded.");
		// The last printed line, from the click after reloading, must say someone went offline.
		assertTrue(server.out.get(server.out.size() - 1).contains("went offline"));
		server.line("Alice /rank Bob");
		assertEquals("1 x DIAMOND \u00A7bGold [\u00A77Rank: VIP]", alice.open.items[0].toString());
	}

	@Test
	public void refusals() throws Exception {
		server.line("Bob /rank Alice");
		server.line("Bob /rankguireload");
		server.line("CONSOLE /rank Bob");
		server.line("Alice /rank");
		server.line("Alice /rank Carol");
		server.line("Alice /rank Bob");
		server.line("Alice click 1");
		// Slot 1 is the Member rank, which Alice lacks; slot 5 holds no item.
		server.line("Alice click 5");
		assertPrinted("[Bob] \u00A7cYou may not use /rank.", "[Bob] \u00A7cYou may not reload.", "[Alice] \u00A7c/rank (player)",
				"[Alice] \u00A7c\u00A7lERROR: \u00A77This player is currently offline.", "[Alice] \u00A7c\u00A7lERROR: \u00A77You do not have permission to use this!",
				"[CONSOLE] \u00A7c\u00A7lERROR: \u00A77Only players can use this.");
		// The refused click was cancelled, so the Member item stays in its slot.
		assertNotNull(alice.open.items[1]);
	}
}
