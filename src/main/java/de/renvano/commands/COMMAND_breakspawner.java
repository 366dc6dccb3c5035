/*
 * Handles the breakspawner command for players only. It first checks the breakspawner.all
 * permission. It then prints help, flips the "Aktiviert" config flag, opens a two-item language
 * chest menu, or shows the permission name. The plugin's language string picks one of two branches
 * that behave the same but send German or English text, and both branches accept the commands in
 * either language. Turning the tool on or off writes the config, saves it, and copies the saved
 * value into plugin.activated.
 */
package de.renvano.commands;

import de.renvano.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Bound to the plugin instance given to the constructor; all shared state it touches (config,
 * language, pr prefix, activated flag) lives on that instance.
 */
public class COMMAND_breakspawner implements CommandExecutor
{
	private Main plugin;
	public COMMAND_breakspawner(Main main) {this.plugin = main;}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args)
	{
		// Only Player senders get a reply; console, command blocks and any other non-player sender
		// reach the empty block and still return true, so nothing is printed.
		if((s instanceof ConsoleCommandSender) || (!(s instanceof Player))) {} else
		{
			Player p = (Player)s;
			// Any language value other than "Deutsch" or "German" (case-insensitive) uses the
			// English branch, so "english", "EN" or "Français" all get English messages.
			if(plugin.language.equalsIgnoreCase("Deutsch") || plugin.language.equalsIgnoreCase("German"))
			{
				if(p.hasPermission("breakspawner.all"))
				{
					// With no arguments the help text is shown; in this branch two or more
					// arguments match neither case and get no reply at all.
					if(args.length == 0)
					{
						p.sendMessage("§a§lBreakSpawner-Hilfe:");
						p.sendMessage("§8/breakspawner an §e-> Aktiviere das Tool");
						p.sendMessage("§8/breakspawner aus §e-> Deaktiviere das Tool");
						p.sendMessage("§8/breakspawner sprache §e-> Spracheinstellung");
						p.sendMessage("§8/breakspawner pex §e-> Permission");
						p.sendMessage("§8/breakspawner hilfe §e-> Hilfenachricht");
						p.sendMessage("");
					}
					else if(args.length == 1)
					{
						// Both "on" and "an" are accepted, so the English keywords work while the
						// German language is set.
						if(args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("an"))
						{
							// The current state is read from the config, not from
							// plugin.activated, so the config file is what decides "already
							// enabled".
							if (plugin.getConfig().getBoolean("Aktiviert")) p.sendMessage(plugin.pr + "§bTool ist bereits §aaktiviert");
							else
							{
								// The order matters: set the value, save the config to disk, then
								// read it back into plugin.activated so the field matches the
								// saved value.
								plugin.getConfig().set("Aktiviert", true); plugin.saveConfig(); plugin.activated = plugin.getConfig().getBoolean("Aktiviert");
								p.sendMessage(plugin.pr + "§bTool wurde §aaktiviert");
							}
						}
						
						else if(args[0].equalsIgnoreCase("off") || args[0].equalsIgnoreCase("aus"))
						{
							if (plugin.getConfig().getBoolean("Aktiviert"))
							{
								plugin.getConfig().set("Aktiviert", false); plugin.saveConfig(); plugin.activated = plugin.getConfig().getBoolean("Aktiviert");
								p.sendMessage(plugin.pr + "§bTool wurde §4deaktiviert");
							}
							else p.sendMessage(plugin.pr + "§bTool ist bereits §4deaktiviert");
						}
						
						else if(args[0].equalsIgnoreCase("sprache") || args[0].equalsIgnoreCase("language"))
						{
							// 27 slots are three rows of nine. Slot 11 is row 2, column 3 (9 + 2),
							// and slot 14 is row 2, column 6 (9 + 5), so the two blocks sit side
							// by side in the middle row.
							Inventory inv = Bukkit.createInventory(null, 27, "§6Sprachen-Menü");
							
							ItemStack german = new ItemStack(Material.REDSTONE_BLOCK);
							ItemMeta gmeta = german.getItemMeta();
							
							ItemStack english = new ItemStack(Material.LAPIS_BLOCK);
							ItemMeta emeta = english.getItemMeta();
							
							// The "click to activate" lore goes only on the language that is not
							// active now; the active one is marked with a tag in its name instead.
							ArrayList<String> lore = new ArrayList<String>();
							lore.add("§e<Klicke zum aktivieren>");
							
							if(plugin.language.equalsIgnoreCase("Deutsch") || plugin.language.equalsIgnoreCase("German"))
							{
								gmeta.setDisplayName("§cDeutsch §a[Aktiviert]");
								emeta.setDisplayName("§bEnglisch");
								emeta.setLore(lore);
							}
							else {
								gmeta.setDisplayName("§cDeutsch");
								emeta.setDisplayName("§bEnglisch §a[Aktiviert]");
								gmeta.setLore(lore);
							}
							// getItemMeta hands back a copy, so the edited meta only shows on the
							// item once it is set back here.
							german.setItemMeta(gmeta);
							english.setItemMeta(emeta);
							
							inv.setItem(11, german);
							inv.setItem(14, english);
							
							p.openInventory(inv);
						}
						
						else if(args[0].equalsIgnoreCase("pex"))
						{
							p.sendMessage("§aPermission für BreakSpawner:");
							p.sendMessage("§cbreakspawner.all");
						}
						
						else if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("hilfe"))
						{
							p.sendMessage("§a§lBreakSpawner-Hilfe:");
							p.sendMessage("§8/breakspawner an §e-> Aktiviere das Tool");
							p.sendMessage("§8/breakspawner aus §e-> Deaktiviere das Tool");
							p.sendMessage("§8/breakspawner sprache §e-> Spracheinstellung");
							p.sendMessage("§8/breakspawner pex §e-> Permission");
							p.sendMessage("§8/breakspawner hilfe §e-> Hilfenachricht");
							p.sendMessage("");
						}
						
						else
						{
							// Any single argument that is not a known keyword gets this hint to
							// use the help command.
							p.sendMessage(plugin.pr + "§cFalsche Eingabe: /bs hilfe");
						}
					}
				}
				else
				{
					p.sendMessage("§cKeine Berechtigung für diesen Befehl");
				}		
			}
			else
			{
				// This branch is the English counterpart of the German one above, with one
				// difference: two or more arguments get a syntax hint (the else near the end)
				// instead of silence.
				if(p.hasPermission("breakspawner.all"))
				{
					if(args.length == 0)
					{
						p.sendMessage("§a§lBreakSpawner-Help:");
						p.sendMessage("§8/breakspawner on §e-> enable the tool");
						p.sendMessage("§8/breakspawner off §e-> disable the tool");
						p.sendMessage("§8/breakspawner language §e-> languagesettings");
						p.sendMessage("§8/breakspawner pex §e-> permission");
						p.sendMessage("§8/breakspawner help §e-> helpmessage");
						p.sendMessage("");
					}
					else if(args.length == 1)
					{
						// "an" is accepted here too, matching the German branch's keyword set.
						if(args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("an"))
						{
							if (plugin.getConfig().getBoolean("Aktiviert")) p.sendMessage(plugin.pr + "§bTool is already §aenabled");
							else
							{
								plugin.getConfig().set("Aktiviert", true); plugin.saveConfig(); plugin.activated = plugin.getConfig().getBoolean("Aktiviert");
								p.sendMessage(plugin.pr + "§bTool is now §aenabled");
							}
						}
						
						else if(args[0].equalsIgnoreCase("off") || args[0].equalsIgnoreCase("aus"))
						{
							if (plugin.getConfig().getBoolean("Aktiviert"))
							{
								// As in the German branch, the config is saved before
								// plugin.activated is refreshed from it.
								plugin.getConfig().set("Aktiviert", false); plugin.saveConfig(); plugin.activated = plugin.getConfig().getBoolean("Aktiviert");
								p.sendMessage(plugin.pr + "§bTool is now §4disabled");
							}
							else p.sendMessage(plugin.pr + "§bTool is already §4disabled");
						}
						
						else if(args[0].equalsIgnoreCase("language") || args[0].equalsIgnoreCase("sprache"))
						{
							Inventory inv = Bukkit.createInventory(null, 27, "§6language-menu");
							
							ItemStack german = new ItemStack(Material.REDSTONE_BLOCK);
							ItemMeta gmeta = german.getItemMeta();
							
							ItemStack english = new ItemStack(Material.LAPIS_BLOCK);
							ItemMeta emeta = english.getItemMeta();
							
							ArrayList<String> lore = new ArrayList<String>();
							lore.add("§e<Click to enable>");
							
							if(plugin.language.equalsIgnoreCase("Deutsch") || plugin.language.equalsIgnoreCase("German"))
							{
								gmeta.setDisplayName("§cGerman §a[enabled]");
								emeta.setDisplayName("§bEnglish");
								emeta.setLore(lore);
							}
							else {
								gmeta.setDisplayName("§cGerman");
								emeta.setDisplayName("§bEnglish §a[enabled]");
								gmeta.setLore(lore);
							}
							german.setItemMeta(gmeta);
							english.setItemMeta(emeta);
							
							inv.setItem(11, german);
							inv.setItem(14, english);
							
							p.openInventory(inv);
						}
						
						else if(args[0].equalsIgnoreCase("pex"))
						{
							p.sendMessage("§aPermission for BreakSpawner:");
							p.sendMessage("§cbreakspawner.all");
						}
						
						else if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("hilfe"))
						{
							p.sendMessage("§a§lBreakSpawner-Help:");
							p.sendMessage("§8/breakspawner on §e-> enable the tool");
							p.sendMessage("§8/breakspawner off §e-> disable the tool");
							p.sendMessage("§8/breakspawner language §e-> languagesettings");
							p.sendMessage("§8/breakspawner pex §e-> permission");
							p.sendMessage("§8/breakspawner help §e-> helpmessage");
							p.sendMessage("");
						}
						
						else
						{
							p.sendMessage(plugin.pr + "§cSyntax error: /bs help");
						}
					}
					else
					{
						// Reached when two or more arguments are given, for example "/bs on now".
						p.sendMessage(plugin.pr + "§cSyntax error: /bs help");
					}
				}
				else
				{
					p.sendMessage("§cNo Permission for this!");
				}
			}
		}
		// Returning true tells Bukkit the command was handled, so it never prints the usage text
		// from plugin.yml, even for non-players or bad input.
		return true;
	}
}
