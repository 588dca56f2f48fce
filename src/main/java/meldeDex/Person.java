package meldeDex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Each object of this class represents a figure in the game.
 * It can be given different types of objects an object can react to
 * as well as the answers it should give to these chatbot stimuli objects.
 * It should also have an item a user can trade with it.
 * 
 */

public class Person extends ChatBot
{
	/**
	 * This is set after the ChatBot constructor returns, so it can be used from Person's
	 * constructor body onward.
	 */
	TemplateLanguageGenerator tlg = getTLG();
	
   /**
     * Constructor for objects of class Person
     */
    public Person(String name, String description)
    {
        super(name, description);
    }
    
    public void setSentence(String type, String sentence) 
    {
        tlg.populateSentences(type, sentence);
    }
    
    public void setKeyWordAndAnswer(String keyword, String answer)
    {
    	tlg.keyWordListConstructor(keyword, answer);
    }
    
	public ArrayList getSalients()
	{
		return tlg.getSalientWords();
	}
	
	public void setSoldItems(HashMap items)
	{
		Set keys = items.keySet();
		Iterator iter = keys.iterator();
		while (iter.hasNext())
		{
		    String item = (String)iter.next();
		    // Each item name becomes a keyword that quotes the tourist price. An item with a real
		    // price of 10 is quoted as 30 Roubles.
		    this.setKeyWordAndAnswer(item, new StringBuffer("The ").append(item).append(" is ").append(((Item)items.get(item)).getTouristPrize()).append(" Roubles.").toString());	
   	   }
	}
	    
}
