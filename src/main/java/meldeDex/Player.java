/*
 * Keeps the player's carried and worn items in maps keyed by description, running hunger, thirst
 * and freeze counters, and a game clock. Money lives in a Money item stored under the key money in
 * the carried map, and the money accessors read or change that item.
 */
package meldeDex;

import java.util.HashMap;

/**
 * This represents the player object and holds some attributes like deficits
 * and inventory entries found in the game procedure.
 * It also manages game time.
 */

public class Player
{
	private HashMap carried;
	private HashMap worn;
	private int freeze;
	private int hunger;
	private int thirst;
	private int money_amount;
	private int time;
	private int timeUnit;
	private int oldtime;

    public Player()
    {
        carried = new HashMap();
        worn = new HashMap();
        timeUnit = 3;
        freeze = 0;
        hunger = 0;
        thirst = 0;
        time = 0;
    }
    
    public void timeUpdate(int amount)
    {
    	// The clock counts three units per hour and wraps after 24 hours; e.g. time 5 (hour 1)
    	// plus 2 gives 7 (hour 2), so hunger and thirst each rise by 1, and time 71 plus 2 wraps
    	// to 1, hour 23 to 0, also a change. One call adds at most 1 to each.
    	oldtime = time / timeUnit;
    	time = (time + amount) % (24 * timeUnit);
    	if (oldtime != time / timeUnit)
    	{
    		setHunger(1);
    		setThirst(1);
    	}
    }
    
    public void setTime(int hour)
    {
    	time = hour * timeUnit;
    	oldtime = hour;
    }
    
    public int getMoney()
    {
    	if (this.getCarried().containsKey("money"))
    		return ((Money)this.getCarried().get("money")).getMoney();
    	else
    		return 0;
    }
    
    public int getTime()
    {
    	return time / timeUnit;
    }
    
    public void setWear(String descr, WearableItem item)
    {
    	worn.put(descr, item);
    }
    
    public HashMap getWorn()
    {
    	return worn;
    }
    
    public void remove(String item)
    {
    	// Removing from both maps drops an item wherever it is held; a key that is absent changes
    	// nothing.
    	carried.remove(item);
    	worn.remove(item);
    }
    
    public void setMoney(int amount)
    {
    	if (this.getCarried().containsKey("money"))
    		((Money)this.getCarried().get("money")).setMoney(amount);
    }
    
    public String getCurrency()
    {
    	if (this.getCarried().containsKey("money"))
    		return ((Money)this.getCarried().get("money")).getCurrency();
    	else
    		return "";
    }
    
    public void setHunger(int amount)
    {
    	// Adds rather than sets, so consumables pass -5 to lower the counter.
    	hunger += amount;
    }
    
    public void setThirst(int amount)
    {
    	thirst += amount;
    }
    
    public void setFreeze(int amount)
    {
    	freeze += amount;
    }
    
    public void setCarry(String descr, Item item)
    {
    	carried.put(descr, item);
    }
    
    public HashMap getCarried()
    {
    	return carried;
    }
    
    public int getFreeze()
    {
    	return freeze;
    }
    
    public int getHunger()
    {
    	return hunger;
    }

    public int getThirst()
    {
    	return thirst;
    }
}
