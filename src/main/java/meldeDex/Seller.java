package meldeDex;

/**
 *This person has the role of a simple money-grabber.
 * She keeps selling tricky items, but doesn't offer much help.
 * 
 */
public class Seller extends Person
{
    /**
     * Constructor for objects of class Seller
     */
    public Seller(String name, String description)
    {
        super(name, description);
        setKeyWordAndAnswer("expensive", "ok, you may have it for a special offer...");
        setSentence("init", "Come on, what do you want to buy?");
        setSentence("reply", "Look at these fine Russian products.");
        // "too", "cheaper" and "expensive" are the haggling words that Shop.buy checks as the most
        // recent keyword before selling at the real price.
        setKeyWordAndAnswer("too", "Yeah, ok, you get it for one third...");
        setKeyWordAndAnswer("cheaper", "ok, you may have it for a special offer...");
    }

}
