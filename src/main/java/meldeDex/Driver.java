package meldeDex;

/**
 *This class represents a person currently experimental in the game.
 * It has no true NLP and items.
 */
public class Driver extends Person
{
   /**
     * Constructor for objects of class Driver
     */
    public Driver(String name, String description)
    {
        super(name, description);
        setSentence("init","Where do you want to go?");
        // Both are init templates, and generateSentence picks one of them at random.
        setSentence("init","Kuda?");
        setKeyWordAndAnswer("expensive","There are no reductions available.");
    }

}
