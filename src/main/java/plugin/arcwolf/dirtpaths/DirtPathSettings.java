package plugin.arcwolf.dirtpaths;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * What a player has switched on by command, kept by player name.
 */
public class DirtPathSettings {
	/**
	 * Static and keyed by player name, so a toggle survives logout for as long as the class is
	 * loaded.
	 */
	private static final Map<String, DirtPathSettings> SETTINGS = new HashMap<>();
	/**
	 * Empty means off and "dpath" means on.
	 */
	public String command = "";
	public static DirtPathSettings getSettings(Player player) {
		return SETTINGS.computeIfAbsent(player.getName(), name -> new DirtPathSettings());
	}
}
