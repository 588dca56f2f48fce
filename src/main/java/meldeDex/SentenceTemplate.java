package meldeDex;

/**
 * Represents a single sentence template, having a template String itself
 * and a sentence type. The default types are: question, reply, suggestion and init.
 * 
 */

public class SentenceTemplate  
{
	/**
	 * Types are plain strings. Person subclasses pass literals like "init" and "reply", which
	 * match these values.
	 */
	public static String QUESTION = "question";
	public static String REPLY = "reply";
	public static String SUGGESTION = "suggestion";
	public static String INIT = "init";
	private String sentenceType;
	private String template;
	
    public SentenceTemplate( String type, String temp)
    {
	    // The type is stored but not used to choose a template.
	    sentenceType = type;
        template = temp;
    }
    
    public String getSentenceType()
    {
    	return sentenceType;
    } 
    
    public String getTemplate()
    {
    	return template;
    } 
	
	public void setSentenceType(String sentenceType)
    {
    	this.sentenceType = sentenceType;
    }
    
    public void setTemplate(String template)
    {
    	this.template = template;
    }

}
