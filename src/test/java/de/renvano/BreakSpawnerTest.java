/*
 * Runs BreakSpawner end to end. Each test builds a fresh server over a temporary folder, types
 * player actions as text, and checks the chat, the console and the config.yml output. All output
 * lands in one buffer that read() drains, so start() and run() return only the text written since
 * the previous call. After german(), Steve is an operator and German is set.
 */
package de.renvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test starts the stand-in server, which loads BreakSpawner from its plugin.yml, and types the player's actions. */
public class BreakSpawnerTest {

	/**
	 * A new empty folder per test, so no config.yml carries over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	private String start() throws Exception {
		// Auto-flush makes each printed line visible to read() at once.
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		// plugin.yml is found on the test class path, and load enables the plug-in at once, so its
		// enable messages are returned.
		server.getPluginManager().load(getClass().getClassLoader());
		return read();
	}

	private String run(String... actions) {
		// The output of all actions comes back as one text, e.g. a menu being opened plus the
		// click in it.
		for (String action : actions) server.act(action);
		return read();
	}

	private String read() {
		String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
		output.reset();
		return text;
	}

	private String config() throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/BreakSpawner/config.yml").toPath()), StandardCharsets.UTF_8);
	}

	private static void assertHas(String text, String... parts) {
		for (String part : parts) assertTrue("expected \"" + part + "\" in:\n" + text, text.contains(part));
	}

	private void german() {
		// The result is ignored, so this output is dropped.
		run("op", "/bs language", "click 11");
	}

	@Test
	public void firstStartWritesTheConfig() throws Exception {
		String first = start();
		// The match is exact, so the header line and the key order both count.
		assertEquals("# Einstellungen\nSprache: English\nAktiviert: true\n", config());
		assertHas(first, "§aBreakSpawner §bPluginversion §61.0 §aloaded", "§aBreakSpawner §adeveloped by §6[Renvano]");
		// The loaded message must appear only once.
		assertEquals(first.indexOf("§aloaded"), first.lastIndexOf("§aloaded"));
		assertFalse(first.contains("disabled"));
		assertFalse(server.act("stop"));
		assertHas(read(), "§61.0 §4disabled");
		// The same folder is used, so the config written above is read back.
		String second = start();
		assertHas(second, "§aloaded");
		assertFalse(second.contains("disabled"));
	}

	@Test
	public void helpAndPermissionInTheConfiguredLanguage() throws Exception {
		start();
		String help = run("op", "/bs");
		assertHas(help, "§a§lBreakSpawner-Help:", "§8/breakspawner language §e-> languagesettings");
		// The op line has no [Steve] prefix, so cutting at the first [Steve] leaves just the help,
		// which /bs help must repeat.
		assertEquals(help.substring(help.indexOf("[Steve]")), run("/bs help"));
		assertHas(run("/bs pex"), "§aPermission for BreakSpawner:", "§cbreakspawner.all");
		german();
		assertHas(run("/breakspawner hilfe"), "§a§lBreakSpawner-Hilfe:", "§8/breakspawner sprache §e-> Spracheinstellung");
		assertHas(run("/bs"), "§a§lBreakSpawner-Hilfe:");
		assertHas(run("/bs pex"), "§aPermission für BreakSpawner:");
	}

	@Test
	public void toolTogglesAndTheConfigFollows() throws Exception {
		start();
		assertHas(run("op", "/bs off"), "§a[BS] §bTool is now §4disabled");
		assertHas(config(), "Aktiviert: false");
		// German words such as aus and an work while English is still set.
		assertHas(run("/bs aus"), "§bTool is already §4disabled");
		assertHas(run("/bs on"), "§bTool is now §aenabled");
		assertHas(config(), "Aktiviert: true");
		assertHas(run("/bs an"), "§bTool is already §aenabled");
		german();
		assertHas(run("/bs aus"), "§bTool wurde §4deaktiviert");
		assertHas(run("/bs aus"), "§bTool ist bereits §4deaktiviert");
		assertHas(run("/bs on"), "§bTool wurde §aaktiviert");
		assertHas(run("/bs an"), "§bTool ist bereits §aaktiviert");
	}

	@Test
	public void languageMenuSwitchesTheLanguage() throws Exception {
		start();
		assertHas(run("op", "/bs language"), "§6language-menu (27 slots)",
				"11: REDSTONE_BLOCK §cGerman [§e<Click to enable>]", "14: LAPIS_BLOCK §bEnglish §a[enabled]");
		assertEquals("", run("click 4"));
		assertHas(run("click 14"), "§bEnglish §cis already enabled");
		// Still empty: the menu clicks were cancelled, or the server would have moved the clicked
		// block here.
		assertEquals("Inventory (36 slots):\n", run("inv"));
		assertHas(run("/bs sprache", "click 11"), "§3Sprache wurde umgestellt auf §cDeutsh");
		assertHas(config(), "Sprache: German");
		assertHas(run("/bs sprache"), "§6Sprachen-Menü", "11: REDSTONE_BLOCK §cDeutsch §a[Aktiviert]", "14: LAPIS_BLOCK §bEnglisch [§e<Klicke zum aktivieren>]");
		assertHas(run("click 11"), "§cDeutsch ist bereits aktiviert");
		assertHas(run("/bs sprache", "click 14"), "§3Current language is now §bEnglish");
		assertHas(config(), "Sprache: English");
	}

	@Test
	public void brokenSpawnerBecomesANamedItemThatPlacesItsMob() throws Exception {
		start();
		assertHas(run("break MOB_SPAWNER SKELETON"), "§a[BS] §aYou got the spawner", "MOB_SPAWNER spawning SKELETON broken, 0 XP dropped");
		assertHas(run("inv"), "0: MOB_SPAWNER §aSkeleton-§0§lSpawner");
		// The server places every block as PIG; the plug-in's handler turns it into the item's mob
		// before the server prints the placed line.
		assertHas(run("place 0"), "§cSpawner umgeändert [Skeleton]", "MOB_SPAWNER spawning SKELETON placed");
		run("break MOB_SPAWNER CAVE_SPIDER");
		// Place 0 emptied slot 0, so the item lands there again; a cave spider stays PIG and an
		// error text is sent.
		assertHas(run("place 0"), "§CFEHLER", "MOB_SPAWNER spawning PIG placed");
		german();
		assertHas(run("break MOB_SPAWNER SPIDER"), "§aDu hast den Spawner erhalten!", "0 XP dropped");
		assertHas(run("inv"), "0: MOB_SPAWNER §aSpinnen-Spawner");
		assertHas(run("place 0"), "§cSpawner umgeändert [Spinne]", "MOB_SPAWNER spawning SPIDER placed");
		run("break MOB_SPAWNER CAVE_SPIDER");
		assertHas(run("place 0"), "§CFEHLER", "MOB_SPAWNER spawning PIG placed");
		// Slot 0 is empty again, so these 36 breaks fill slots 0 to 35 and the next spawner is
		// dropped at the target spot.
		for (int slot = 0; slot < 36; slot++) server.act("break MOB_SPAWNER ZOMBIE");
		assertHas(run("break MOB_SPAWNER BLAZE"), "MOB_SPAWNER §aLohen-Spawner dropped at 0 64 1");
	}

	@Test
	public void cowSpawnerPlacesCowsInBothLanguages() throws Exception {
		start();
		run("break MOB_SPAWNER COW");
		assertHas(run("place 0"), "§cSpawner umgeändert [Cow]", "MOB_SPAWNER spawning COW placed");
		german();
		run("break MOB_SPAWNER COW");
		assertHas(run("inv"), "0: MOB_SPAWNER §aKuh-Spawner");
		assertHas(run("place 0"), "§cSpawner umgeändert [Kuh]", "MOB_SPAWNER spawning COW placed");
	}

	@Test
	public void refusesWithoutPermissionAndWrongArguments() throws Exception {
		start();
		assertHas(run("/bs"), "§cNo Permission for this!");
		assertHas(run("op", "/bs foo"), "§a[BS] §cSyntax error: /bs help");
		assertHas(run("/bs on off"), "§cSyntax error: /bs help");
		german();
		assertHas(run("/bs foo"), "§a[BS] §cFalsche Eingabe: /bs hilfe");
		assertHas(run("deop", "/bs"), "§cKeine Berechtigung für diesen Befehl");
	}

	@Test
	public void ignoresTheToolOffOtherBlocksCancelledBreaksAndTheConsole() throws Exception {
		start();
		run("op", "/bs off");
		String off = run("break MOB_SPAWNER PIG");
		// With the tool off, only the server's break line appears, and its 15 to 43 XP is matched
		// as two digits.
		assertTrue(off, off.matches("MOB_SPAWNER spawning PIG broken, [1-9]\\d XP dropped\n"));
		// Strips the /bs on reply; a lapis block gets no plug-in message and 0 XP.
		assertEquals("LAPIS_BLOCK broken, 0 XP dropped\n", run("/bs on", "break LAPIS_BLOCK").replaceAll("\\[Steve].*\n", ""));
		// Built by hand, since act never sends an event that is already cancelled.
		BlockBreakEvent cancelled = new BlockBreakEvent(new Block(Material.MOB_SPAWNER, EntityType.PIG, new Location(0, 64, 1)), server.player, 20);
		cancelled.setCancelled(true);
		server.getPluginManager().callEvent(cancelled);
		assertTrue(cancelled.isCancelled());
		assertEquals("Inventory (36 slots):\n", run("inv"));
		server.dispatchCommand(server.console, "bs help");
		// Not even an unknown-command line appears: the command exists, yet the console gets no
		// reply.
		assertEquals("", read());
	}
}
