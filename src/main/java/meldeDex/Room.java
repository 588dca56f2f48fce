package meldeDex;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Class Room - a room in an adventure game.
 *
 * A "Room" represents one location in the scenery of the game.  It is 
 * connected to other rooms via exits, each labelled by a description.
 * For each exit, the room stores a reference to the neighbouring room.
 * 
 */

public class Room 
{
    private String description;
    private HashMap exits;
    private HashMap items;
    private String imageident;
    private Room newSit;
    private boolean changable = false;
    private String help;
    private Person person;
    private boolean roomHasPerson = false;
    private String photoid;
    private boolean photoTaken = false;
    private boolean photoavailable = false;
    /**
     * Protected so that subclasses can update time. It must be set through setPlayer before take,
     * put, buy or timeUpdate are used.
     */
    protected Player player;

    /**
     * Create a room described "description". Initially, it has no exits.
     * "description" is something like "a kitchen" or "an open court yard".
     */
    public Room(String description) 
    {
        this.description = description;
        exits = new HashMap();
        items = new HashMap();
    }

    /**
     * Define an exit from this room.
     */
    public void setExit(String nldescription, Room neighbor) 
    {
        exits.put(nldescription, neighbor);
    }

    /**
     * Define a room to which this room changes. 
     */
    public void setChange(Room changeroom) 
    {
        newSit = changeroom;
        // changeSit returns newSit only after this has been set. Before that it returns null.
        changable = true;
    }
    
    public String getShortDescription()
    {
    	return description;
    }

    /**
     * Return the long description of the room, including the person,
     * the items and the exits.
     */
    public String getLongDescription()
    {
    	String longdescr = new StringBuffer("You are ").append(description).toString();
    	// Uses the flag set by setPerson rather than testing person for null.
    	if(HasPerson())
    	{
    		longdescr = new StringBuffer(longdescr).append("\nThe person here is ").append(this.getPerson().getName()).append(". ").append(this.getPerson().getDescription()).toString();
    	}
    	Set items = this.getItems().keySet();
    	Iterator i = items.iterator();
    	String idescr = "";
    	while(i.hasNext())
    	{
    		idescr = new StringBuffer(idescr).append(i.next()).append("\t").toString();
    	}
    	// A reference comparison works here because idescr stays the same "" literal unless an
    	// item name was appended.
    	if (idescr != "")
    		longdescr = new StringBuffer(longdescr).append("\n").append("There are the following items here:\n").append(idescr).toString();
    	longdescr = new StringBuffer(longdescr).append("\n").append(getExitString()).toString();
    	return longdescr;
    }  
    	
    /**
     * Return a description of the room's exits,
     * for example, "Exits: north, west".
     * @return The description of the room's exits.
     */
    protected String getExitString()
    {
        String returnString = "Exits: ";
        Set keys = exits.keySet();
        Iterator iter = keys.iterator();
        while(iter.hasNext())
            returnString = new StringBuffer(returnString).append(iter.next()).append(", ").toString();
        // Cuts the trailing ", ". With no exits it cuts "Exits: " down to "Exits".
        returnString = returnString.substring(0, returnString.length() - 2);
        return returnString;
    }

    /**
     * Return the room that is reached if we go from this room in direction
     * "nldescription". If there is no room in that direction, return the room
     * itself.
     */
    public Room getExit(String nldescription) 
    {
    	// An unknown direction returns this room, so the player stays where they are.
    	if (exits.containsKey(nldescription))
    	{
    		return (Room) exits.get(nldescription);
    	}
    	else
    		return this;
    }
    
    public void initializePerson()
    {
    	// The person only quotes prices when the room holds items. This call needs setPerson to
    	// have been called first.
    	if(!this.getItems().isEmpty())
    	{
    		this.getPerson().setSoldItems(this.getItems()); //if the person sells items
    	}
    }
    
    public String openSuitcase(Suitcase suitcase)
    {
        // unpack returns the suitcase's own map, so every item must be copied into the room before
        // emptysuitcase clears it.
        HashMap unpacked = suitcase.unpack();
        Set keys = unpacked.keySet();
        System.out.println(keys);
        Iterator iter = keys.iterator();
        while (iter.hasNext())
        {
            String itemName = (String)iter.next();
            setItem(itemName, (Item)unpacked.get(itemName));
        }
        suitcase.emptysuitcase();
        return "You took all the items that were in it out of the suitcase.";
    }
    
    public String take(String item)
    {
    	if(getItems().containsKey(item))
    	{
    		// The item is added to carried before it is removed from the room, under the same
    		// name.
    		player.setCarry(item, (Item)getItems().get(item)); 
    		removeItem(item);
    		return new StringBuffer("you now carry the ").append(item).append(".").toString();
    	}
    	else return "This item is not available here.";
    }
    
    /**
     * Callers compare these strings; FreezableItem checks for "OpenAir".
     */
    public String isRoom()
    {
    	return "Room";
    }

    /**
     * Set the filename of an image file belonging to the room.
     */     
    public void setImage(String location) 
    {
        imageident = location;
    }
    
    public String getImageID()
    {
    	return imageident;
    }
    
    public HashMap getExits()
    {
    	return exits;
    }
    
    public boolean changeable() 
    {
        return changable;
    }

    public Room changeSit()
    {
    	return newSit;
    }
    
    public HashMap getItems() 
    {
        return items;
    }
    
    public void setItem(String itemdescription, Item item)
    {
        items.put(itemdescription, item);
    }
    
    public String getHelp() 
    {
        return help;
    }
    
    public void setHelp(String tip)
    {
        help = tip;
    }
    
    public void removeItem(String itemdesc)
    {
   		items.remove(itemdesc);
   	}
    
    /**
     * Set the Person inside the Room. 
     */
    public void setPerson(Person person) 
    {
        roomHasPerson = true;
        this.person = person;
    }

    public Person getPerson() 
    {
        return person;
    }
   
    public boolean HasPerson() 
    {
        return roomHasPerson;
    }
    
    public String buy(String commandArgument)
    {
    	// A plain room refuses every purchase. Shop overrides this.
    	return "This action is not available here.";
    }
    
    public boolean photoavailable()
    {
    	return photoavailable;
    }
    
    public void setPhoto(String name)
    {
    	photoid = name;
    	photoavailable = true;
    }
    
    public String photo()
    {
    	// Every call marks the photo as taken and returns the same id.
    	photoTaken = true;
    	return photoid;
    }
    
    public boolean photoAlreadyTaken()
    {
    	return photoTaken;
    }
    
    public void setPlayer(Player player){
        this.player = player;
    }
    
    public Player getPlayer()
    {
    	return player;
    }
    
    public void timeUpdate()
    {
    	// A plain room costs one time unit per update. OpenAir overrides this with two.
    	player.timeUpdate(1);
    }
    
    public void timeUpdate(int amount)
    {
    	player.timeUpdate(amount);
    }
    
    public String put(String item)
    {
    	setItem(item, (Item)player.getCarried().get(item));
    	// The item is also removed from worn, so putting down a worn item takes it off.
    	player.remove(item);
    	return new StringBuffer("You layed down your ").append(item).toString();
    }
}
