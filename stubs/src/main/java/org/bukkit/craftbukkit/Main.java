// Stand-in for the Bukkit API: the server's start.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.Properties;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Main.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		// Listeners are only printed; a real server sends events to them.
		plugin.init(() -> (listener, owner) -> System.out.println(owner.getName() + " registered " + listener.getClass().getSimpleName()), new File("plugins", plugin.getName()));
		plugin.onEnable();
	}
}
