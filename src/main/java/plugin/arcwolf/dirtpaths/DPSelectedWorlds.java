package plugin.arcwolf.dirtpaths;

/**
 * Map key for a block type plus data value that applies in one world only.
 */
public class DPSelectedWorlds extends GlobalBlocks {
	private String worldName;
	/**
	 * Data arrives as a byte here, while the all-world key in DirtPaths is built from an int.
	 */
	public DPSelectedWorlds(String worldName, int blockId, byte blockData) {
		super(blockId, blockData);
		this.worldName = worldName;
	}
}
