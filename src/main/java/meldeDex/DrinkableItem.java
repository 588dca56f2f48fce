package meldeDex;

/**
 * This class extends consumable item by the property of drinking, not eating.
 * Thirst amount of Player will be set again. The player will also be available of drinking
 * something freezable like water in Baikal lake.
 * 
 */

public class DrinkableItem extends ConsumableItem
{

    public DrinkableItem(String description)
    {
        super(description);
        // Removes the "eat <description>" entry added by ConsumableItem. It matches only because
        // the description is the same.
        this.removeAction("eat");
        setPossAct("drink");
    }
    
        
    public String consume(Player player, Room room)
    {	
    	// Lowers thirst by five instead of hunger.
    	player.setThirst(-5);
    	player.remove(getDescription());
    	return new StringBuffer("You drank some ").append(this.getDescription()).append(".").toString();    	
    }
    
    public boolean drinkable()
    {
  		return true;    	
    }

}
