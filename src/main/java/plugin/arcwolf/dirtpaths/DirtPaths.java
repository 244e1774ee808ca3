/*
 * Reads config.properties from the data folder into a debug level, a wand item id, a dirt-to-grass
 * flag and two tables of block id and data pairs taken from snowBlocks. It then registers a
 * DirtPathsBlockListener built with this plugin, so the listener can read these public fields. The
 * /dpath command switches a per-player setting held in DirtPathSettings on and off. A missing file
 * leaves every setting at its default.
 */
package plugin.arcwolf.dirtpaths;

import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: reads its settings, registers the listener, runs /dpath.
 */
public class DirtPaths extends JavaPlugin {
	public static final Logger LOGGER = Logger.getLogger("Minecraft");
	public int debug;
	public int wandId;
	public boolean dirtToGrass;
	/**
	 * Each block pair maps to itself, filled from two-part snowBlocks entries that hold in every
	 * world.
	 */
	public Map<GlobalBlocks, GlobalBlocks> allWorlds = new HashMap<>();
	/**
	 * Keyed by world name, each inner map holds that world's three-part entries.
	 */
	public Map<String, Map<DPSelectedWorlds, DPSelectedWorlds>> selectWorlds = new HashMap<>();
	@Override
	public void onEnable() {
		Properties config = new Properties();
		// If the file is missing or unreadable, the error is only logged and config stays empty,
		// so each getProperty below returns its default.
		try (FileReader in = new FileReader(getDataFolder() + "/config.properties")) {
			config.load(in);
		} catch (IOException e) {
			LOGGER.info(getName() + ": no config.properties");
		}
		// A value that is not a number throws NumberFormatException out of onEnable.
		debug = Integer.parseInt(config.getProperty("debug", "0"));
		wandId = Integer.parseInt(config.getProperty("wandId", "269"));
		dirtToGrass = Boolean.parseBoolean(config.getProperty("dirtToGrass", "true"));
		// Entries are split on spaces, so "2:0 world:3:0" gives the pair (2,0) for all worlds and
		// (3,0) for "world" alone. An unset property gives one empty entry, which has one part and
		// is skipped, like any entry that has neither two nor three parts.
		for (String entry : config.getProperty("snowBlocks", "").split(" ")) {
			String[] part = entry.split(":");
			if (part.length == 2) {
				GlobalBlocks block = new GlobalBlocks(Integer.parseInt(part[0]), Integer.parseInt(part[1]));
				allWorlds.put(block, block);
			} else if (part.length == 3) {
				DPSelectedWorlds block = new DPSelectedWorlds(part[0], Integer.parseInt(part[1]), Byte.parseByte(part[2]));
				selectWorlds.computeIfAbsent(part[0], world -> new HashMap<>()).put(block, block);
			}
		}
		// The fields are filled before this call, because the listener is handed this plugin.
		getServer().getPluginManager().registerEvents(new DirtPathsBlockListener(this), this);
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The console and players without dirtpaths.dpath both get the refusal, and true is
		// returned in every case.
		if (sender instanceof Player && playerHasPermission((Player) sender, "dirtpaths.dpath")) {
			DirtPathSettings settings = DirtPathSettings.getSettings((Player) sender);
			// Flips between "dpath" and empty; the message below reports the new state.
			settings.command = settings.command.isEmpty() ? "dpath" : "";
			sender.sendMessage(settings.command.isEmpty() ? "dpath off" : "dpath on");
		} else {
			sender.sendMessage("You may not use /dpath.");
		}
		return true;
	}
	public boolean playerHasPermission(Player player, String permission) {
		return player.hasPermission(permission);
	}
}
