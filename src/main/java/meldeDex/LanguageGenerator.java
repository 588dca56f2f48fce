package meldeDex;

/**
 * Once defines both operations for a chatbot in a ChatBot class.
 * This way another NLP tool can easily be connected to the ChatBot and Person classes
 * in the GameEngine game.
 * 
 */

public interface LanguageGenerator
{
    public String generateSentence();
    /**
     * Answers a single user remark. generateSentence needs no input.
     */
    public String generateReply(String remark);
}
