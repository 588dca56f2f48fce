package meldeDex;

/**
 * This class contains all properties of items that are consumable.
 * use consume(Player player, Room room) to get deficits of some sort.
 *
 */

public class ConsumableItem extends Item
{

    public ConsumableItem(String description)
    {
        super(description);
        setPossAct("eat");
    }
    
    public boolean drinkable()
    {
    	return false;
    }
    
    public String consume(Player player, Room room)
    {	
    	// setHunger adds to the current value, so -5 lowers hunger by five. The item is then
    	// dropped from both carried and worn.
    	player.setHunger(-5);
    	player.remove(getDescription());
    	return new StringBuffer( "You ate ").append(this.getDescription()).append(".").toString();    	
    }

}
