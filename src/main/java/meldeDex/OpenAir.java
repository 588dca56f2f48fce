package meldeDex;

/**
 * This room redefines room by setting another default time update.
 * 
 */
public class OpenAir extends Room
{
    	
    public OpenAir(String description)
    {
    	super(description);
    }
       
    public String isRoom()
    {
    	return "OpenAir";
    }
    
    public void timeUpdate()
    {
    	// Each update outdoors costs two time units instead of one.
    	player.timeUpdate(2);
    }
}
