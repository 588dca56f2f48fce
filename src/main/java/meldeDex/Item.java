package meldeDex;

import java.util.HashSet;
import java.util.Iterator;

/**
 * This class represents an item that can be carried around.
 * It basically has a description as true Item and implements some getter and setter
 * methods for prizes and what action can be done with Items in general.
 * 
 */

public class Item
{
	private String description;
	private int touristPrize;
	private int realPrize;
	private boolean realPrizeAvailable = false;
	private HashSet possAct;
	
	
    /**
     * Constructor for objects of class Item
     */
    public Item(String description)
    {
    	this.description = description;
        // create of the Set for possible Actions
        possAct = new HashSet();
        // Subclasses that override setPossAct receive these calls before their own fields are
        // initialised.
        setPossAct("put");
        setPossAct("take");
        setPossAct("buy");
    }
    
    public void removeAction(String action)
    {
    	// This must build the same "action description" string as setPossAct, or nothing is
    	// removed.
    	possAct.remove(new StringBuffer(String.valueOf(action)).append(" ").append(description).toString());
    }
    
    public void setPrize(int prize)
    {
    	realPrize = prize;
    	// The tourist price is three times the real price, so a price of 10 gives 30.
    	touristPrize = 3*prize;
    }
    
    public String isItem()
    {
    	return "item";
    }
    
    public String consume(Player player, Room room)
    {
    	return "This item is not consumable";
    }

	public String getPossActDescr()
	{
    	Iterator iter = possAct.iterator();
    	String actiondescr = "possible actions for this item are (please use input line): ";
    	while (iter.hasNext())
    	{
    		// HashSet has no fixed order, so the actions are listed in no particular order.
    		actiondescr = new StringBuffer(actiondescr).append("\n").append(iter.next()).toString();
    	}
		return actiondescr;
	}

	public void setPossAct(String action)
	{
		possAct.add(new StringBuffer(String.valueOf(action)).append(" ").append(description).toString());
	}
	
	protected HashSet getPossAct()
	{
		return possAct;
	}
	
    public boolean isRealPrizeAvailable()
    {
    	return realPrizeAvailable;
    }
    
	public String getDescription()
	{
		return description;
	}
	
	public int getRealPrize()
	{
		return realPrize;
	}
	
	public int getTouristPrize()
	{
		return touristPrize;
	}
}
