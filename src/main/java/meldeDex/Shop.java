package meldeDex;

import java.util.ArrayList;

/**
 * This room establishes the basic difference between shop and normal room.
 * Items can be bought there instantly but taking items is not possible.
 * Additionally the price has to be payed in any case, teached as dictionary entry.
 * Thus previously the price will be said by sellers of course.
 *
 */

public class Shop extends Room
{
	public Shop(String description)
    {
    	super(description);
    }
	
	public String take(String item)
    {
    	return "Don't steal!!! You must first buy this item!";
    }
	
	public String buy(String item)
    {
    	// Checking worn as well keeps worn shoes from being bought a second time.
    	if (player.getCarried().containsKey(item) || player.getWorn().containsKey(item))
    	{
    		return "you already possess this item.";
    	}
    	else if(getItems().containsKey(item))
    	{
			// remove item from the items map
			Item soldItem = (Item)getItems().get(item);
			// Removed by the item's description, which matches the key only when the item is
			// stocked under its own description.
			removeItem(soldItem.getDescription());
			player.setCarry(item, soldItem); // place item in carried map
			
			// the real prize is paid if the item was named right before haggling about it
			ArrayList traded = this.getPerson().getSalients();
			System.out.println(new StringBuffer("The last two keywords were: ").append(traded).toString());
			int prize;
			// The real price applies only when the last keyword was a haggling word and the one
			// before it was this item. For example, "hat" followed by "cheaper" leaves [cheaper,
			// hat]. Other cases pay the tourist price.
			if(
			   ((String)traded.get(1)).equalsIgnoreCase(item) && 
			   (
			   ((String)traded.get(0)).equalsIgnoreCase("too") || 
			   ((String)traded.get(0)).equalsIgnoreCase("cheaper") ||
			   ((String)traded.get(0)).equalsIgnoreCase("expensive")
			   )
			  )
			{
				prize = soldItem.getRealPrize();
				player.setMoney(player.getMoney() - prize);
			}
			else
			{
				prize = soldItem.getTouristPrize();
				player.setMoney(player.getMoney() - prize);
			}
			return new StringBuffer("You bought the ").append(item).append(" for ").append(prize).append(" Roubles.").toString();
		}
    	else return new StringBuffer("You can't buy a ").append(item).append(" here.").toString();
    }
	
	public String openSuitcase(Suitcase suitcase)
	{
	    return "Please don't unpack your suitcase here!";
	}
	
	public String put(String item)
    {
    	return "Please don't lay down your items here.";
    }
    
    public String isRoom()
    {
    	return "Shop";
    }
    
}
