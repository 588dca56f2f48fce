package meldeDex;

/**
 * This class contains special consume action as Baikal lake was frozen when
 * visited.
 * 
 */

public class FreezableItem extends DrinkableItem
{
    public FreezableItem(String description)
    {
        super(description);
    }
        
    public String consume(Player player, Room room)
    {
    	// In open air the water stays in the inventory and thirst is unchanged. Elsewhere it
    	// drinks like any DrinkableItem.
    	if(room.isRoom().equals("OpenAir"))
    	{
    		return "You cannot drink the water... it is frozen to ice.";   		
    	}
    	else
    	{
	    	player.setThirst(-5);
		   	player.remove(getDescription());
	   		return new StringBuffer("You drank some ").append(this.getDescription()).append(".").toString(); 
    	}   	    	
    }
}
