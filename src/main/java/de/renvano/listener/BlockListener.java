/*
 * Turns mob spawners into items that keep their creature type and handles a two-language settings
 * menu, all through Bukkit events and the shared plugin fields activated, language and pr. When
 * activated is set, breaking a spawner gives the player a spawner item whose coloured display name
 * encodes the creature, and placing such an item reads that name back to set the new spawner's
 * type. The display name is the only carrier of the type, so the names written in onBlockBreak
 * must match the strings tested in onBlockPlace exactly. onInvClick switches the language by
 * writing the config key Sprache and refreshing plugin.language, which picks the text used by both
 * block handlers.
 */
package de.renvano.listener;

import de.renvano.main.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BlockListener implements Listener {
	
	/**
	 * Plugin instance that supplies the shared flags, language, message prefix and config.
	 */
	private Main plugin;
	
	/**
	 * Registers this listener as soon as it is constructed, so creating the object is enough to
	 * start receiving events.
	 */
	public BlockListener(Main main) {
		this.plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
	
		final Player p = e.getPlayer();
		Block b = e.getBlock();
		
		//Falls es ein Spawner ist, hinzufügen von displayNames und abbauen von diesem
		if(plugin.activated) {
		// Only spawners get special handling; every other block breaks normally.
		if(b.getType().equals(Material.MOB_SPAWNER)) {
			// The handler is not marked ignoreCancelled, so it also runs for events another
			// listener has cancelled; this check stops a spawner item being handed out when the
			// block is not actually removed.
			if(e.isCancelled()) return;
			// Drops no experience, so the spawner is returned as an item instead of as XP.
			e.setExpToDrop(0);
			// One spawner item of the broken block's material; on its own it has no type, so the
			// display name set below is what carries the creature.
			ItemStack item = new ItemStack(e.getBlock().getType());
			ItemMeta meta = item.getItemMeta();
			// The cast holds because the block type was just checked to be MOB_SPAWNER.
			CreatureSpawner cs = (CreatureSpawner) e.getBlock().getState();
			// Compared case-insensitively below against each EntityType constant's name to pick
			// the display name.
			String name = cs.getCreatureTypeName();
			//"\u00A7a" - green
			if(plugin.language.equalsIgnoreCase("Deutsch") || plugin.language.equalsIgnoreCase("German")) {
				p.sendMessage(plugin.pr + "§aDu hast den Spawner erhalten!");
				if(name.equalsIgnoreCase(EntityType.PIG.toString())) {
					meta.setDisplayName("§aSchweine-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.SHEEP.toString())) {
					meta.setDisplayName("§aSchaf-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.CHICKEN.toString())) {
					meta.setDisplayName("§aHuhn-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.ZOMBIE.toString())) {
					meta.setDisplayName("§aZombie-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.SKELETON.toString())) {
					// The skeleton name carries extra colour and bold codes, and onBlockPlace
					// tests for exactly this string.
					meta.setDisplayName("§aSkelett-§0§lSpawner");
				} else if(name.equalsIgnoreCase(EntityType.ENDERMAN.toString())) {
					meta.setDisplayName("§aEnderman-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.SPIDER.toString())) {
					meta.setDisplayName("§aSpinnen-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.BLAZE.toString())) {
					meta.setDisplayName("§aLohen-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.COW.toString())) {
					// Creatures outside these nine get no display name, so placing their item
					// later reports an error and the spawner keeps its default type.
					meta.setDisplayName("§aKuh-Spawner");
				}
			} else {
				p.sendMessage(plugin.pr + "§aYou got the spawner");
				if(name.equalsIgnoreCase(EntityType.PIG.toString())) {
					meta.setDisplayName("§aPig-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.SHEEP.toString())) {
					meta.setDisplayName("§aSheep-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.CHICKEN.toString())) {
					meta.setDisplayName("§aChicken-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.ZOMBIE.toString())) {
					meta.setDisplayName("§aZombie-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.SKELETON.toString())) {
					meta.setDisplayName("§aSkeleton-§0§lSpawner");
				} else if(name.equalsIgnoreCase(EntityType.ENDERMAN.toString())) {
					meta.setDisplayName("§aEnderman-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.SPIDER.toString())) {
					meta.setDisplayName("§aSpider-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.BLAZE.toString())) {
					meta.setDisplayName("§aBlaze-Spawner");
				} else if(name.equalsIgnoreCase(EntityType.COW.toString())) {
					meta.setDisplayName("§aCow-Spawner");
				}
			}
			// Writes the edited meta back, since getItemMeta hands out a copy and changes to it do
			// not reach the item otherwise.
			item.setItemMeta(meta);
			//Fügt den Spawner hinzu
			for(ItemStack rest : p.getInventory().addItem(item).values()) {
				b.getWorld().dropItemNaturally(b.getLocation(), rest);
			}
		}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		
		final Player p = e.getPlayer();
		//Falls Spawner gesetzt, wird dieser auf den Typen adaptiert, welchen das Item hat
		if(plugin.activated) {
		// Only placed spawners are retyped.
		if(e.getBlockPlaced().getType().equals(Material.MOB_SPAWNER)) {
			// The spawner state whose spawned type is set from the item's display name.
			CreatureSpawner cs = (CreatureSpawner) e.getBlockPlaced().getState();
			
			// Language only changes the chat text; each branch accepts both German and English
			// names, so an item named "§aSchaf-Spawner" still becomes a SHEEP spawner under the
			// English setting.
			if(plugin.language.equalsIgnoreCase("Deutsch") || plugin.language.equalsIgnoreCase("German")) {
				// Works on a copy of the held item, so the player's stack is not altered.
				ItemStack item1 = new ItemStack(e.getItemInHand());
				// Unnamed spawner items, such as vanilla ones, only produce an error message and
				// leave the default type.
				if(!item1.getItemMeta().hasDisplayName()) {
					p.sendMessage("§CFEHLER");
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSpinnen-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSpider-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Spinne]");
					cs.setSpawnedType(EntityType.SPIDER);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aLohen-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aBlaze-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Lohe]");
					cs.setSpawnedType(EntityType.BLAZE);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aZombie-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Zombie]");
					cs.setSpawnedType(EntityType.ZOMBIE);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSkelett-§0§lSpawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSkeleton-§0§lSpawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Skelett]");
					cs.setSpawnedType(EntityType.SKELETON);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSchweine-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aPig-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Schwein]");
					cs.setSpawnedType(EntityType.PIG);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aHuhn-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aChicken-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Huhn]");
					cs.setSpawnedType(EntityType.CHICKEN);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aEnderman-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aEnderman-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Enderman]");
					cs.setSpawnedType(EntityType.ENDERMAN);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSchaf-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSheep-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Schaf]");
					cs.setSpawnedType(EntityType.SHEEP);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aKuh-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aCow-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Kuh]");
					cs.setSpawnedType(EntityType.COW);
				} else {
					// A display name that matches none of the known spawner names is reported the
					// same way as a missing name.
					p.sendMessage("§CFEHLER");
				}
			} else {
				ItemStack item1 = new ItemStack(e.getItemInHand());
				if(!item1.getItemMeta().hasDisplayName()) {
					p.sendMessage("§CFEHLER");
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSpinnen-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSpider-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner changed [Spider]");
					cs.setSpawnedType(EntityType.SPIDER);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aLohen-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aBlaze-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Blaze]");
					cs.setSpawnedType(EntityType.BLAZE);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aZombie-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Zombie]");
					cs.setSpawnedType(EntityType.ZOMBIE);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSkelett-§0§lSpawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSkeleton-§0§lSpawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Skeleton]");
					cs.setSpawnedType(EntityType.SKELETON);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSchweine-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aPig-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Pig]");
					cs.setSpawnedType(EntityType.PIG);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aHuhn-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aChicken-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Chicken]");
					cs.setSpawnedType(EntityType.CHICKEN);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aEnderman-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aEnderman-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Enderman]");
					cs.setSpawnedType(EntityType.ENDERMAN);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSchaf-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aSheep-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Sheep]");
					cs.setSpawnedType(EntityType.SHEEP);
				} else if(item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aKuh-Spawner") || item1.getItemMeta().getDisplayName().equalsIgnoreCase("§aCow-Spawner")) {
					p.sendMessage(plugin.pr + "§cSpawner umgeändert [Cow]");
					cs.setSpawnedType(EntityType.COW);
				} else {
					p.sendMessage("§CFEHLER");
				}
			}
		}
		}
	}
	
	//German/English
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		
		// The clicking entity is assumed to be a player so it can receive messages and have the
		// menu closed.
		final Player p = (Player) e.getWhoClicked();
		
		//German
		if(e.getInventory().getName().equalsIgnoreCase("§6Sprachen-Menü")) {
			// Cancels every click in the menu so its icons cannot be taken out.
			e.setCancelled(true);
			// In this menu the redstone block stands for German, already active, so only a message
			// is shown.
			if(e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
				p.closeInventory();
				p.sendMessage(plugin.pr + " §cDeutsch ist bereits aktiviert");
			} else if(e.getCurrentItem().getType().equals(Material.LAPIS_BLOCK)) {
				p.closeInventory();
				p.sendMessage(plugin.pr + "§3Current language is now §bEnglish");
				// Persists the choice before reading it back, so plugin.language matches the saved
				// config value.
				plugin.getConfig().set("Sprache", "English");
				plugin.saveConfig();
				plugin.language = plugin.getConfig().getString("Sprache");
			}
		} else if(e.getInventory().getName().equalsIgnoreCase("§6language-menu")) { //English
			e.setCancelled(true);
			if(e.getCurrentItem().getType().equals(Material.LAPIS_BLOCK)) {
				p.closeInventory();
				p.sendMessage(plugin.pr + " §bEnglish §cis already enabled");
			} else if(e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
				p.closeInventory();
				p.sendMessage(plugin.pr + "§3Sprache wurde umgestellt auf §cDeutsh");
				// Stores "German", which the language checks in both block handlers accept
				// alongside "Deutsch".
				plugin.getConfig().set("Sprache", "German");
				plugin.saveConfig();
				plugin.language = plugin.getConfig().getString("Sprache");
			}
		}
	}
	
}
