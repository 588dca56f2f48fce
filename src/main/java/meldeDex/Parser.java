package meldeDex;

import java.util.StringTokenizer;

/**
 * This parser takes a line of user input and splits it into the first word
 * and the rest of the line. It returns the command as an object of class Command.
 * 
 * @see Command
 */

public class Parser
{
	
	public Parser()
	{
	}

	public Command getCommand(String inputLine) 
	{	    		
		StringTokenizer tokenizer = new StringTokenizer(inputLine);
		String word1; 
		String rest;
		
		if(tokenizer.hasMoreTokens())
		{ 
			word1 = tokenizer.nextToken();
		}
		else
		{
			// A blank line gives null for both the command word and the rest.
			word1 = null; 
		}
		
		if(tokenizer.hasMoreTokens()) 
		{ 
           // Tokens are rejoined with single spaces, so repeated whitespace in the input
           // collapses.
           rest = tokenizer.nextToken();
           while(tokenizer.hasMoreTokens())
           {
        	   rest = rest.concat(" ").concat(tokenizer.nextToken());
           }
		}
		else
		{
			rest = null;
		}
		// the rest of the input line is kept as one argument,
		// this makes it possible to say expressions in speak and other commands
		
		return new Command(word1, rest);
	}
}
