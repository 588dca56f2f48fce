package meldeDex;

import java.util.HashMap;

/**
 * This class represents a suitcase tool.
 * Items can be put inside the suitcase as well as be taken out of it by opening it within the
 * right room. Opening empties it, so a second opening yields nothing.
 * 
 *
 */

public class Suitcase extends Item
{
    HashMap contents;

    public Suitcase(String description)
    {
        super(description);
        this.removeAction("buy"); // a suitcase cannot be bought
        setPossAct("open");
        // Through setPossAct this is listed as "put X <description>".
        setPossAct("put X");
        this.contents = new HashMap();
    }

    public void pack(String contentdescr, Item item)
    {
    	contents.put(contentdescr, item);
    }
    
    public HashMap unpack()
    {
    	// Returns the live map, so emptysuitcase also empties what the caller holds.
    	return contents;
    }
    
    public void emptysuitcase() {
        contents.clear();       
    }
}
