/*
 * Marks dirt blocks as paths by giving them data value 1, then cancels grass spread into them and
 * snow forming on them. Dirt is marked when a player whose settings command is "dpath" places it,
 * or when a permitted player clicks dirt (or grass, if dirtToGrass is on) while holding the wand
 * item. Snow is also blocked above any block listed in the plugin's all-world or per-world tables,
 * checked by specialBlock. Every handler runs at lowest priority, skips events already cancelled
 * and logs its action when debug is 2.
 */
package plugin.arcwolf.dirtpaths;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class DirtPathsBlockListener implements Listener {
	private DirtPaths plugin;

    //construct
	public DirtPathsBlockListener(DirtPaths plugin) {
		this.plugin = plugin;
	}
    
    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockSpread(BlockSpreadEvent event) {  //Block spread as in when plants spawn to spread
    	if( event.isCancelled() ) {
    		return;
    	}
    	Block block = event.getBlock();
        // The spread event's block is the one the spread would change, so grass never takes over
        // dirt carrying the path data value.
        if (block.getType().equals(Material.DIRT) && block.getData() == 1) {
            if(plugin.debug == 2) {
                DirtPaths.LOGGER.info(plugin.getName() + ": Blocked Grass Spread at " + event.getBlock().getLocation());
            }
            event.setCancelled(true);
        } 
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockPlace( BlockPlaceEvent event ) { // Used to mark dirt as path
    	if( event.isCancelled() ) {
    		return;
    	}
    	Player player = event.getPlayer();
	    // Only placements made while the player's settings hold the command "dpath" are marked;
	    // other dirt placements stay plain and can still turn to grass.
	    DirtPathSettings settings = DirtPathSettings.getSettings( player );
        if (!event.isCancelled() && 
        		event.getBlock().getType() == Material.DIRT &&
        			settings.command.equals("dpath") ) {
            if(plugin.debug == 2) {
                DirtPaths.LOGGER.info(plugin.getName() + ": Set Dirt/Grass spread prevention databit at " + event.getBlock().getLocation());
            }
            // Data value 1 is the marker that onBlockSpread and onBlockForm test for.
            event.getBlock().setData((byte) 1);
        }
    }
    
    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockForm(BlockFormEvent event) {  // Used to prevent snow from forming near DirtPaths dirt
    	if( event.isCancelled() ) {
    		return;
    	}
        Block snow = event.getBlock();
        // The snow would form in the event block, so the block beneath it decides whether forming
        // is allowed.
        Block downBlock = snow.getRelative(BlockFace.DOWN);
        if (downBlock.getType().equals(Material.DIRT) && downBlock.getData() == 1 || 
        		specialBlock(downBlock)) {
            if(plugin.debug == 2) {
                DirtPaths.LOGGER.info(plugin.getName() + ": Blocked Snow Form at " + event.getBlock().getLocation());
            }
            event.setCancelled(true);
        } 
    }
    
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerInteract(PlayerInteractEvent event) { // Used to prevent grass spread near Dirtpath
    	if( event.isCancelled() ) {
    		return;
    	}
    	
    	Block blockClicked = event.getClickedBlock();
    	Player player = event.getPlayer();
    	
        // Without this permission, clicking with the wand leaves the block unchanged.
        if (plugin.playerHasPermission(player, "dirtpaths.dpath")) {
            if (blockClicked.getType().equals(Material.DIRT) && //Permanently mark dirt as Path type
            		event.getPlayer().getItemInHand().getTypeId() == plugin.wandId && plugin.wandId != 0) { 
                if(plugin.debug == 2) {
                    DirtPaths.LOGGER.info(plugin.getName() + ": Set Dirt/Grass spread prevention databit at " + blockClicked.getLocation());
                }
                blockClicked.setData((byte) 1);
            }
            else if(plugin.dirtToGrass && //Convert grass to path-marked dirt
            		blockClicked.getType().equals(Material.GRASS) &&
    				event.getPlayer().getItemInHand().getTypeId() == plugin.wandId && plugin.wandId != 0) {
                if(plugin.debug == 2) {
                    DirtPaths.LOGGER.info(plugin.getName() + ": Changed to Dirt and set Dirt/Grass spread prevention databit at " + blockClicked.getLocation());
                }
                // Grass is replaced by dirt and marked in one call, with physics applied.
                blockClicked.setTypeIdAndData(Material.DIRT.getId(), (byte)1, true);
            }
        }
    }
    
    /**
     * Returns true when the block's type id and data match an entry in the all-world table or in
     * the table for this block's world; each lookup builds a fresh key and depends on the key
     * class's equals and hashCode.
     */
    private boolean specialBlock(Block block) {
    	World world = block.getWorld(); 
    	int typeId = block.getTypeId();
    	int data = block.getData();

    	GlobalBlocks gb = plugin.allWorlds.get(new GlobalBlocks(typeId, data));
    	if( gb != null ) {
    		return true;
    	}
    	// A world with no table of its own gets null here and falls through to false.
    	Map<DPSelectedWorlds, DPSelectedWorlds> blocks = plugin.selectWorlds.get( world.getName() );
    	if( blocks != null ) {
    		DPSelectedWorlds dpsw = new DPSelectedWorlds(world.getName(), typeId, (byte)data);
    		if( blocks.containsKey(dpsw) ) {
    			return true;
    		}
    	}
    	
    	return false;
    }

}
