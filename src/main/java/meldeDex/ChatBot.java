package meldeDex;

/**
 * A chatbot has a name, a description and a language generator
 * which gives its replies to the remarks of the player.
 * The Person class fills the generator with sentences and keyword answers.
 * 
 */

public class ChatBot
{
	private String name;
	private String description;
	private TemplateLanguageGenerator tlg;
	
   /**
     * Constructor for objects of class ChatBot
     */
    public ChatBot(String name, String description)
    {
        this.name = name;
        this.description = description;
        tlg = new TemplateLanguageGenerator();
    }
    
    public String getName()
    {
    	return name;
    }
    
    public String getDescription()
    {
    	return description;
    }
    
    public TemplateLanguageGenerator getTLG()
    {
    	return tlg;
    }
    
    public String reply(String remark)
    {
    	return tlg.generateReply(remark);
    }
}
