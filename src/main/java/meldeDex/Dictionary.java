/*
 * Stores a fixed Russian-to-English word map in a dictionary item, filled by the constructor
 * through createEntry, and answers look_up with the stored translation or a fixed not-found
 * message. Its setPossAct override lists look_up with an argument hint, while every other action
 * goes to the Item version.
 */
package meldeDex;

import java.util.HashMap;
import java.util.HashSet;

/**
 *
 * This is the dictionary item for dictionary entries/RussianWord lookups.
 * entries should be added with create Entry("RussianWord", "translation").
 * 
 */
public class Dictionary extends Item
{
	HashMap entries;

	public Dictionary(String description)
	{
		super(description);
        setPossAct("look_up");
		entries = new HashMap();
		createEntry("shapka", "hat");
		createEntry("banja", "Russian sauna");
		createEntry("magasin", "shop");
		createEntry("polotentse", "towel");
		createEntry("milo", "soap");
		createEntry("gde", "where (location)");
		createEntry("kuda", "where (direction)");
		createEntry("vot", "here");
		createEntry("beritje", "take");
		createEntry("choroshoj", "nice / beautiful");
		createEntry("chram", "cathedral");
		createEntry("gasieti", "newspapers");
		createEntry("riba", "fish");
		createEntry("ja", "I");
		createEntry("Ja", "I");
		createEntry("nje", "not");
		createEntry("ponimaju", "understand");
		createEntry("slovar", "dictionary");
		createEntry("voda", "water");
		createEntry("omul", "Omul, fish only living in Baikal lake");
		createEntry("i", "and");
	}
	
	public void createEntry(String russianWord, String englishWord)
	{
		// Keys are matched case-sensitively, which is why both ja and Ja are entered; putting an
		// existing key again replaces its earlier translation.
		entries.put(russianWord, englishWord); 
	}
	
	public String isItem()
	{
		return "dictionary";
	}
	
	public String look_up(String russianWord)
	{
		if(entries.containsKey(russianWord))
		{
			return (String)entries.get(russianWord);
		}
		else return "This word is not contained in your dictionary.";
	}

    /**
     * The look_up action is listed with a "(RussianWord)" argument hint
     * instead of the item description.
     */
	public void setPossAct(String action)
	{
		// Item's constructor already calls this override for put, take and buy before entries is
		// assigned, so neither branch may touch entries.
		if(action.equals("look_up")) 
		{
			HashSet possAct = getPossAct();
			possAct.add(new StringBuffer(action).append(" (RussianWord)").toString());
		}
		else
		{
			super.setPossAct(action);
		}
	}
}
