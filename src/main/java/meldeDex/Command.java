package meldeDex;

/**
 * This class holds information about a command that was issued by the user.
 * A command consists of two strings: a command word and the rest of the
 * input line (for example, if the command was "take map", then the two strings
 * obviously are "take" and "map").
 */

class Command
{
    private String commandWord;
    private String rest;

    /**
     * Create a command object. First word and rest must be supplied, but
     * either one (or both) can be null.
     * @param firstWord The first word of the command.
     * @param rest The rest of the input line.
     */
    public Command(String firstWord, String rest)
    {
        // Either value may be null; Parser passes null for both when the input line is blank.
        commandWord = firstWord;
        this.rest = rest;
    }

    /**
     * Return the command word (the first word) of this command.
     * @return The command word.
     */
    public String getCommandWord()
    {
        return commandWord;
    }

    
    /**
     * Returns the object which is passed to the command word.
     * if one is available.
     * @return The rest of the input line.
     */
    public String getArgument()
    {
        return rest;
    }

    /**
     * Return true if there is a second word, or in this test world,
     * rest (input) of the line.
     * @return true if the command has a second word or rest, else false.
     */
    public boolean hasSecondWord()
    {
        // Any non-null rest counts, because Parser sets it to null when there is no second token
        // and never to an empty string.
        if(rest != null) 
            return true;
        return false;
    }
}
