package meldeDex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * TemplateLanguageGenerator gives an appropriate response to the 
 * user feedback by matching keywords or picking a random sentence template.
 * It is used by the Chatbots specified in the Person class.
 * 
 */

public class TemplateLanguageGenerator implements LanguageGenerator
{
    private Random randomReplyNumber;
    private List wordTypes;
    private List sentenceList;
    private HashMap keywordreactions;
    /**
     * Index 0 holds the last keyword matched and index 1 the one before it.
     */
    private ArrayList SalientWords;
    
    public TemplateLanguageGenerator()
    {
    	randomReplyNumber = new Random();
        wordTypes = new ArrayList();
        sentenceList = new ArrayList();
        keywordreactions = new HashMap();      
        // initialize Salient Words to not build up NullPointerException
        SalientWords = new ArrayList();
        //create an element which represents the last keyword used in a conversation with a dialogue partner
        SalientWords.add(0, "noRememberedKeyword");
        //create an element which represents the second last keyword used in a conversation with a dialogue partner
        SalientWords.add(1, "noRememberedKeyword");
    }
	
	public ArrayList getSalientWords()
    {
    	return SalientWords;
    }

	//add a sentence template of the given type to the sentence list
    public void populateSentences(String type, String senttempl) {
        SentenceTemplate SentTemp = new SentenceTemplate(type,senttempl);
        // Adding the same type again appends another template rather than replacing the first.
        sentenceList.add(SentTemp);
    }
    
    /**
     * Generate a random sentence based on an as random picked sentence template.
     */
    public String generateSentence() 
    {
        //simulates a random choice
        int index = randomReplyNumber.nextInt(sentenceList.size());
        SentenceTemplate senttemp = (SentenceTemplate)sentenceList.get(index);
        
        //generate sentence
        return senttemp.getTemplate();
    }

    private String stringconcat(String[] strings) 
    {
        String out = "";
        for (int i=0; i < strings.length; i++) 
        {
            out = out.concat(strings[i]);
        }
        return out;
    }
    
    private String keyWordMatch(String inString)
    {
    	// remove interpunctuation at the end as it makes problems later
    	inString = cutInterpunctuation(inString);
    	// Splits on single spaces and matches case-sensitively, so "Hat" does not match a "hat"
    	// keyword.
    	String[] SubString = inString.split(" ");
    	for (int i=0; i < SubString.length; i++)
    	{
    		if((keywordreactions.containsKey(SubString[i])))
    	    {
    	    	// Shifts the last keyword to the second slot. Only the first keyword in a remark
    	    	// is remembered, because the loop returns on a match.
    	    	SalientWords.set(1, SalientWords.get(0));
    	    	SalientWords.set(0, SubString[i]);
    	        return (String)keywordreactions.get(SubString[i]);
    	    }
    	}
    	// With no keyword, any template is picked at random whatever its type, and the salient
    	// words are unchanged.
    	int index = randomReplyNumber.nextInt(sentenceList.size());
    	SentenceTemplate senttemp = (SentenceTemplate)sentenceList.get(index);
    	return senttemp.getTemplate();
    }

    public HashMap keyWordListConstructor(String keyword, String reaction)
    {
    	// A keyword that is set again replaces its earlier answer.
    	keywordreactions.put(keyword, reaction);
    	return keywordreactions;
    }
    
    private String cutInterpunctuation(String remark)
    {
    	int l = remark.length();
    	// The remark needs at least one character, or substring(-1) throws. Only one trailing mark
    	// is cut, so "hat?" becomes "hat".
    	String s = remark.substring(l-1);
    	if(s.matches("\\.") || s.matches("\\?") || s.matches("!"))
    	{
    		remark = remark.substring(0, l-1);
    	}
    	return remark;
    }
    
    public String generateReply(String inString)
    {
    	return keyWordMatch(inString);
    }


}
