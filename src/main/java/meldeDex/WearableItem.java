package meldeDex;

public class WearableItem extends Item {
    
    /**the actual constructor nearly only supplies the description.
     * @param description is the description for this item.
     * @see Item#Item(java.lang.String) 
     */
    public WearableItem(String description)
    {
        super(description);
        // Both actions are registered at construction, so every wearable offers putting on and
        // taking off.
        setPossAct("put_on");
        setPossAct("take_off");
    }

    /**
     * actually put on the clothes.
     */
    public String consume(Player player, Room room)
    {
        // Removes the item from the player by its description, then stores this same object as
        // worn under that description as the key.
        player.remove(getDescription());
        player.setWear(getDescription(), this);
        return new StringBuffer("You put on your ").append(getDescription()).append(
                ". You'll freeze less now.").toString();
    }

}
