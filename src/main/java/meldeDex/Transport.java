package meldeDex;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**Transport is a subclass of room. In this subclass the shopaction is implemented.
 * If the player is at a transport instead of the default exit s/he can buy a ticket to move to
 * a different exit. Note the fact that take is being replaced by buy.
 */
public class Transport extends Room
{
    /**
     * Maps a ticket description to its destination room. These entries become real exits only
     * after buy succeeds, and removeTicketExits takes them away again.
     */
    HashMap ticketExits = new HashMap();
    
    /** This constructor allows only a description.
     * @param description is a String description of the room being initialised.
     */
    public Transport(String description)
    {
        super(description);
    }

    /**
     * set an exit which can be used if the tourist has actually bought a ticket.
     * @param nldescription remains a String with the description of the ticket.
     * @param room is its destination if bought
     */
    public void setTicketExit(String nldescription, Room room)
    {
        ticketExits.put(nldescription, room);
    }
    

    public String openSuitcase(Suitcase suitcase)
    {
    	return "Please don't unpack your suitcase here!";
    }
    
    /**
     * removes the room's ticket exits, which are added when a ticket has been bought and
     * exist only temporarily.
     */
    public void removeTicketExits()
    {
        // Removes exits by ticket name only. An ordinary exit stored under the same name as a
        // ticket would be removed as well.
        Set keys = ticketExits.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext())
        {
            getExits().remove(iter.next());
        }
    }

    /**
     * Don't take the ticket, but buy it!
     * Only after the ticket is bought, the ticketExits are added.
     * @param item is the ticket, which the player usually can buy.
     */
    public String buy(String item)
    {
        // A ticket can be bought only while it is among the room's items. Removing it below means
        // a second purchase under the same name fails until the item is placed here again.
        if (getItems().containsKey(item))
        {
            Item ticket = (Item) getItems().get(item);
            removeItem(item);
            player.setCarry(item, ticket);
            // The price is subtracted as it stands. This method does not compare it with the
            // player's current money.
            player.setMoney(player.getMoney() - ticket.getTouristPrize());
            // Every ticket exit of this room is opened, whichever ticket was bought.
            Set tkeys = ticketExits.keySet();
            Iterator iter = tkeys.iterator();
            while (iter.hasNext())
            {
                String ticketroomd = (String) iter.next();
                setExit(ticketroomd, (Room) (ticketExits.get(ticketroomd))
                );
            }
            return new StringBuffer("You bought the ticket for ")
            .append(ticket.getTouristPrize())
            .append(" Roubles. Now chose one of the following ")
            .append(getExitString()).toString();
        }
        // String.valueOf lets a null item print as "null" instead of throwing.
        return new StringBuffer(String.valueOf(item))
        .append("s are not available here.").toString();
    }
    
    public String take(String item)
    {
        return "Don't steal!!! You must first buy this item!";
    }
    
    public String isRoom()
    {
    	return "Transport";
    }
    
}
