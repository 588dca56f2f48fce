package meldeDex;

/**
 *This person has no money, she offers some help in Russian.
 *
 */
public class Chatter extends Person
{
   /**
     * Constructor for objects of class Chatter
     */
    public Chatter(String name, String description)
    {
        // Keyword lookup is case-sensitive and works on single words, so only "English" with a
        // capital letter triggers this answer.
        super(name, description);
        setSentence("init", "Dobrej djen.");
        setSentence("reply", "Ja nje ponimaju.");
        
	    setKeyWordAndAnswer("English","niet, niet, Russkij, Russkij");
	    setKeyWordAndAnswer("wait","There will be a bus quite soon.");
	    setKeyWordAndAnswer("where","There are busses to the airport, to the city center and to the Baikal lake.");
        
    }

}
