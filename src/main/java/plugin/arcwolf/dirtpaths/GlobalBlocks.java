/*
 * Holds a block type id and data value as a map key whose equality and hash depend on both fields,
 * so a newly built instance finds any entry with the same pair.
 */
package plugin.arcwolf.dirtpaths;

public class GlobalBlocks {
	private int blockId;
	private int blockData;
	
	public GlobalBlocks(int blockId, int blockData) {
		this.blockData = blockData;
		this.blockId = blockId;
	}
	
	public int getBlockId() {
		return blockId;
	}
	public int getBlockData() {
		return blockData;
	}
	@Override
	public int hashCode() {
		// For id 2 and data 1: 31*1+1 = 32, then 31*32+2 = 994.
		final int prime = 31;
		int result = 1;
		result = prime * result + blockData;
		result = prime * result + blockId;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance never equals a GlobalBlocks.
		if (getClass() != obj.getClass())
			return false;
		GlobalBlocks other = (GlobalBlocks) obj;
		if (blockData != other.blockData)
			return false;
		if (blockId != other.blockId)
			return false;
		return true;
	}
}
