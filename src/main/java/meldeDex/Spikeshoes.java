package meldeDex;

/**
 * Spikeshoes belong to the items a player can wear.
 * 
 */

public class Spikeshoes extends WearableItem
{
    public Spikeshoes(String description)
    {
        super(description);
    }
    
    public String consume(Player player, Room room)
    {	// move the shoes from the carried to the worn items
    	// Removal has to come before setWear, because remove also clears worn. In the other order
    	// the shoes would vanish.
    	player.remove(getDescription());
    	player.setWear(getDescription(), this);
    	return new StringBuffer("You put on the ").append(this.getDescription()).append(".").toString();
    }

}
