/*
 * Writes a config.properties into target, then enables the plugin with a lambda server whose
 * plugin manager only stores the registered listener. Each test then calls that listener directly
 * with mocked blocks and players and checks the calls on the block or the cancel flag. With the
 * stub Material ids, GRASS is 2 and DIRT is 3.
 */
package plugin.arcwolf.dirtpaths;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;
import java.nio.file.*;

import org.bukkit.Material;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.junit.*;

/**
 * One test a job, through the listener the plug-in registers.
 */
public class DirtPathsTest {
	private DirtPaths plugin = new DirtPaths();
	private DirtPathsBlockListener listener;
	@Before
	public void enable() throws Exception {
		Files.write(Paths.get("target/config.properties"), "snowBlocks=2:0 world:3:0".getBytes());
		// registerEvents casts whatever it is given to DirtPathsBlockListener, so registering any
		// other listener throws ClassCastException.
		plugin.init(() -> (registered, owner) -> listener = (DirtPathsBlockListener) registered, new File("target"));
		plugin.onEnable();
	}
	private Block block(Material type, int data) {
		// Deep stubs make chained calls such as getWorld().getName() return mocks instead of
		// failing.
		Block block = mock(Block.class, RETURNS_DEEP_STUBS);
		when(block.getType()).thenReturn(type);
		when(block.getTypeId()).thenReturn(type.getId());
		when(block.getData()).thenReturn((byte) data);
		return block;
	}
	private Player player(boolean permitted) {
		Player player = mock(Player.class, RETURNS_DEEP_STUBS);
		when(player.hasPermission("dirtpaths.dpath")).thenReturn(permitted);
		// 269 matches the default wandId, since the written config sets none.
		when(player.getItemInHand().getTypeId()).thenReturn(269);
		return player;
	}
	/**
	 * The snow block's DOWN neighbour is the ground; the result is whether the listener cancelled
	 * the forming.
	 */
	private boolean snowBlockedOn(Block ground) {
		Block snow = mock(Block.class);
		when(snow.getRelative(BlockFace.DOWN)).thenReturn(ground);
		BlockFormEvent event = new BlockFormEvent(snow);
		listener.onBlockForm(event);
		return event.isCancelled();
	}
	@Test
	public void dpathMarksPlacedDirtAsPath() {
		Player player = player(true);
		// The refused player leaves the toggle off, so only the second call switches dpath on.
		plugin.onCommand(player(false), null, "dpath", null);
		plugin.onCommand(player, null, "dpath", null);
		Block dirt = block(DIRT, 0);
		listener.onBlockPlace(new BlockPlaceEvent(dirt, player));
		// Placing dirt with dpath on sets its data to 1, the value the spread check below depends
		// on.
		verify(dirt).setData((byte) 1);
		BlockSpreadEvent ontoPath = new BlockSpreadEvent(block(DIRT, 1)), ontoDirt = new BlockSpreadEvent(dirt);
		listener.onBlockSpread(ontoPath);
		listener.onBlockSpread(ontoDirt);
		assertTrue(ontoPath.isCancelled() && !ontoDirt.isCancelled());
	}
	@Test
	public void wandTurnsGrassIntoPath() {
		Block grass = block(GRASS, 0);
		// verify expects exactly one call, so the click from the player without permission must
		// change nothing.
		listener.onPlayerInteract(new PlayerInteractEvent(player(false), grass));
		listener.onPlayerInteract(new PlayerInteractEvent(player(true), grass));
		verify(grass).setTypeIdAndData(3, (byte) 1, true);
	}
	@Test
	public void snowSparesPaths() {
		Block dirtInWorld = block(DIRT, 0);
		when(dirtInWorld.getWorld().getName()).thenReturn("world");
		// Cancelled on dirt with data 1, on grass through the all-worlds 2:0 entry, and on plain
		// dirt in "world" through world:3:0; plain dirt with no world name stubbed is not
		// cancelled.
		assertTrue(snowBlockedOn(block(DIRT, 1)) && snowBlockedOn(block(GRASS, 0)) && snowBlockedOn(dirtInWorld));
		assertFalse(snowBlockedOn(block(DIRT, 0)));
	}
}
