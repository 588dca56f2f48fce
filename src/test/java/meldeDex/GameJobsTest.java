/*
 * Runs each job of the game through the paths a player uses: clicking buttons found in the
 * windows, typing into the input line, or sending a command to the engine through say. Each test
 * starts from a fresh game built by GameTestCase, so money, time and the current room begin at
 * their start values and change only through that test's own commands. New text goes in front of
 * the old text in the output area, so startsWith on the whole output checks the latest message.
 * Helpers such as toRoubles and toCityCenter replay fixed command chains to reach a later point of
 * the game.
 */
package meldeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * One test for each job of the game, sent as the buttons and the input line send it.
 */
public class GameJobsTest extends GameTestCase
{
    @Test
    public void startShowsTheRulesThenTheMainWindow()
    {
        // The start window is the only one shown at first; the main window stays hidden until
        // "start game" is clicked.
        StartWindow start = window(StartWindow.class);
        assertTrue(start.isVisible());
        assertTrue(find(start, JTextArea.class, null).getText().contains("If you are hungry, you will freeze faster."));
        assertFalse(ui.isVisible());
        find(start, JButton.class, "start game").doClick();
        assertTrue(ui.isVisible());
        assertTrue(output.getText().startsWith("You are in Irkutsk airport arrival hall\nExits: "));
        // Labels are matched on their exact text, including the trailing space after "o'clock", so
        // any change to these formats breaks the lookup.
        for (String label : new String[] {"money: 65Pounds", "time: 9 o'clock ", "hunger: 0 (best not above 0)",
                "thirst: 0 (max: 10)", "freezing level: 0 (max: 10)", "photos: 0 (max: 7)"})
            assertNotNull(label, find(ui, JLabel.class, label));
        for (String button : new String[] {"gloves", "suitcase", "money", "camera",
                "go", "help", "quit", "talk_to_person", "shout_and_wave", "wait", "do so"})
            assertNotNull(button, find(ui, JButton.class, button));
    }

    /**
     * Pressing "go" with an empty input line opens a modal dialog, so the click does not return
     * until that dialog is answered; the timeout stops the test instead of letting it hang if no
     * dialog with a "stay" button appears.
     */
    @Test(timeout = 30000)
    public void goFollowsTheExitsOfTheRoom()
    {
        // Typing into the input line and clicking "do so" goes through the main window, unlike
        // say, which calls the engine directly.
        find(ui, JTextField.class, null).setText("go change office");
        find(ui, JButton.class, "do so").doClick();
        assertTrue(output.getText().startsWith("You are at the foreign exchange office in the airport"));
        // say returns only what this command printed, and every message ends with a blank line.
        assertEquals("Sorry. This room does not have such an exit.\n\n", say("go kitchen"));
        Room office = engine.getCurrent();
        // The answering thread has to start before the click, because the click blocks while the
        // modal dialog is open.
        answer("stay");
        find(ui, JButton.class, "go").doClick();
        // answeredDialog holds the title of the dialog that was answered, which shows that the
        // "go" button asked for a direction.
        assertEquals("go", answeredDialog);
        assertTrue(output.getText().startsWith("Sorry. This room does not have such an exit."));
        assertEquals(office, engine.getCurrent());
    }

    @Test
    public void helpGivesTheHintOfTheRoom()
    {
        find(ui, JButton.class, "help").doClick();
        assertTrue(output.getText().startsWith("Have a look around and try where you can get from here."));
    }

    @Test
    public void talkAnswersThroughTheDialogWindow()
    {
        // The arrival hall has no person, so talk is refused before the name is even checked.
        assertEquals("Sorry, but there is nobody here to whom you could talk.\n\n", say("talk Anja hi"));
        say("go change office");
        // At the change office, shouting brings Anja into the room; the talk button needs a person
        // to open the dialog window.
        say("shout_and_wave");
        find(ui, JButton.class, "talk_to_person").doClick();
        DialogWindow dialog = window(DialogWindow.class);
        assertTrue(dialog.isVisible());
        find(dialog, JTextField.class, null).setText("Pounds?");
        find(dialog, JButton.class, "say it").doClick();
        assertTrue(output.getText().startsWith(
                "Anja: But I can't change Roubles to Pounds, just Pounds to Roubles or Roubles to Euros.\n\n"));
        assertEquals("Anja: Want to change some money?\n\n", say("talk Anja hello"));
        // A wrong name gets the name of the person who is actually there, instead of a reply.
        assertEquals("The name of the person in this room is Anja.\n\n", say("talk Igor hello"));
        // A name with no remark after it counts as a command the game does not understand.
        assertEquals("What do you mean???\n\n", say("talk Anja"));
        find(dialog, JButton.class, "close_dialogue").doClick();
        assertTrue(output.getText().startsWith("dialogue closed\n\n"));
        assertFalse(dialog.isVisible());
    }

    @Test
    public void shoutAndWaveOpensTheChangeOffice()
    {
        find(ui, JButton.class, "shout_and_wave").doClick();
        assertTrue(output.getText().startsWith("Shouting and waving does not have any effects here."));
        say("go change office");
        // The double space is what the game prints, so it must stay in the expected text.
        assertTrue(say("shout_and_wave").startsWith("You are  better off now."));
        assertEquals("Anja", engine.getCurrent().getPerson().getName());
    }

    @Test
    public void waitPassesTimeAndChangesTheSituation()
    {
        for (int i = 0; i < 3; i++)
            find(ui, JButton.class, "wait").doClick();
        // Three waits from 9 o'clock leave the time at 11 or later, and hunger and thirst grow by
        // the same amount, while freezing stays 0 in the arrival hall.
        assertTrue(player().getTime() >= 11);
        assertTrue(player().getHunger() > 0 && player().getThirst() == player().getHunger());
        assertEquals(0, player().getFreeze());
        say("go change office");
        // At the change office, wait has the same effect as shout_and_wave.
        assertTrue(say("wait").startsWith("You are  better off now."));
    }

    @Test
    public void takeCarriesItemsKeysAndPhotos()
    {
        // Opening the suitcase puts its contents into the room, where take can pick them up.
        say("open suitcase");
        assertEquals("you now carry the scarf.\n\n", say("take scarf"));
        assertTrue(player().getCarried().containsKey("scarf"));
        assertFalse(here("scarf"));
        assertEquals("It is not possible to take a photo here.\n\n", say("take photo"));
        say("go shop");
        assertEquals("Don't steal!!! You must first buy this item!\n\n", say("take shapka"));
        say("go airport arrival hall");
        toCityCenter();
        // The camera button is the only button this lookup can mean, and its text is empty.
        find(ui, JButton.class, "").doClick(); // the camera button
        assertTrue(output.getText().startsWith("You took a photo."));
        assertTrue(window(PhotoWindow.class).isVisible());
        // A place gives one photo only, so the count stays at 1.
        assertEquals("You already took this photo.\n\n", say("take photo"));
        assertEquals(1, engine.getPhotos());
        say("go hotel");
        int money = player().getMoney();
        // Taking the keys only tells the price; the money is charged per night slept, as the hotel
        // test shows by its 300 Roubles drop.
        assertTrue(say("take keys").startsWith("Every night in the hotel is 300 Roubles."));
        assertEquals(money, player().getMoney());
        assertTrue(player().getCarried().containsKey("keys"));
        // Carrying the keys adds the hotel room as an exit of the hotel.
        assertTrue(engine.getCurrent().getExits().containsKey("hotel room"));
    }

    @Test
    public void buyChargesTheTouristPriceOrAfterHagglingTheRealOne()
    {
        say("go shop");
        // Before changing money the player holds Pounds, which the shop refuses.
        assertEquals("We don't take Pounds here. You have to pay in Roubles.\n\n", say("buy shapka"));
        say("go airport arrival hall");
        toRoubles();
        say("go shop");
        assertEquals("You bought the dictionary for 240 Roubles.\n\n", say("buy dictionary"));
        // toRoubles leaves 2860 Roubles, and 2860 − 240 = 2620.
        assertEquals(2620, player().getMoney());
        assertTrue(player().getCarried().containsKey("dictionary"));
        assertEquals("you already possess this item.\n\n", say("buy dictionary"));
        assertEquals("You can't buy a banana here.\n\n", say("buy banana"));
        // Naming the shapka makes it the item the next complaint haggles over.
        assertEquals("Ljudmilla: The shapka is 360 Roubles.\n\n", say("talk Ljudmilla shapka?"));
        say("talk Ljudmilla that is too expensive");
        assertEquals("You bought the shapka for 120 Roubles.\n\n", say("buy shapka"));
        // After haggling the shapka costs 120 instead of 360, and 2620 − 120 = 2500.
        assertEquals(2500, player().getMoney());
    }

    @Test
    public void changeMoneyAtTheOpenOffice()
    {
        // The arrival hall has no exchange, and the office itself opens only after shout_and_wave.
        assertEquals("You can't change money here.\n\n", say("change money"));
        say("go change office");
        say("shout_and_wave");
        // Each change swaps the currency along Pounds, Roubles, euros, Roubles: 65 Pounds give
        // 2860 Roubles, which is 44 per Pound.
        assertEquals("You changed your money and now have 2860 Roubles.\n\n", say("change money"));
        assertEquals("You changed your money and now have 92 €.\n\n", say("change money"));
        // The numbers fit 31 Roubles per euro with the fraction dropped: 2860 / 31 = 92.26 gives
        // 92 €, and 92 × 31 = 2852, so 8 Roubles are lost on the round trip.
        assertEquals("You changed your money and now have 2852 Roubles.\n\n", say("change money"));
        assertEquals("Roubles", player().getCurrency());
    }

    @Test
    public void openSuitcaseLaysItsContentsIntoTheRoom()
    {
        say("go shop");
        // Refused in the shop, where nothing is laid out.
        assertEquals("Please don't unpack your suitcase here!\n\n", say("open suitcase"));
        assertFalse(here("scarf"));
        say("go airport arrival hall");
        assertTrue(say("open suitcase").startsWith("You took all the items that were in it out of the suitcase."));
        // The room's items are exactly the three things that were in the suitcase.
        assertEquals(new HashSet<>(Arrays.asList("scarf", "food", "water")), engine.getItems().keySet());
        say("take scarf");
        // The scarf is already carried, so opening the suitcase again does not lay it out a second
        // time.
        say("open suitcase");
        assertFalse(here("scarf"));
    }

    @Test
    public void putLaysDownOrPacksIntoTheSuitcase()
    {
        say("open suitcase");
        say("take scarf");
        say("take food");
        say("put scarf suitcase");
        // Water lying in the room can be packed without being carried first.
        say("put water suitcase");
        assertFalse(player().getCarried().containsKey("scarf"));
        assertFalse(here("water"));
        // Money cannot be packed into the suitcase.
        assertEquals("This does not work.\n\n", say("put money suitcase"));
        // Without a target, put lays the item down in the current room.
        assertEquals("You layed down your food\n\n", say("put food"));
        assertTrue(here("food"));
        say("open suitcase");
        // Opening the suitcase again lays out the packed items.
        assertTrue(here("scarf") && here("water"));
        say("take scarf");
        assertEquals("You put on your scarf. You'll freeze less now.\n\n", say("put_on scarf"));
        assertTrue(player().getWorn().containsKey("scarf"));
        say("take food");
        say("go shop");
        // The shop refuses items being laid down, and the food stays carried.
        assertEquals("Please don't lay down your items here.\n\n", say("put food"));
        assertTrue(player().getCarried().containsKey("food"));
    }

    @Test
    public void eatDrinkAndPutOn()
    {
        // Before the suitcase is opened the food is neither carried nor in the room.
        assertEquals("This item is not available to you at the moment.\n\n", say("eat food"));
        say("open suitcase");
        // Food lying in the room has to be taken before it can be eaten.
        assertEquals("You must take this items first.\n\n", say("eat food"));
        say("take food");
        say("take water");
        say("take scarf");
        assertEquals("You ate food.\n\n", say("eat food"));
        // Eating from hunger 0 leaves it at −5; a negative value is allowed.
        assertEquals(-5, player().getHunger());
        assertFalse(player().getCarried().containsKey("food"));
        say("put_on scarf");
        assertTrue(player().getWorn().containsKey("scarf"));
        toCityCenter();
        int thirst = player().getThirst();
        // In the city center the water is frozen, so drinking fails and thirst is unchanged.
        assertEquals("You cannot drink the water... it is frozen to ice.\n\n", say("drink water"));
        assertEquals(thirst, player().getThirst());
        say("go hotel");
        thirst = player().getThirst();
        assertEquals("You drank some water.\n\n", say("drink water"));
        // Drinking indoors lowers thirst by 5.
        assertEquals(thirst - 5, player().getThirst());
    }

    @Test
    public void takeOffCarriesTheWornItem()
    {
        // The gloves are worn from the start; taking them off moves them to the carried items.
        assertEquals("You put off your gloves\n\n", say("take_off gloves"));
        assertTrue(player().getCarried().containsKey("gloves"));
        assertFalse(player().getWorn().containsKey("gloves"));
        assertEquals("You can't put off things you are actually not wearing.\n\n", say("take_off gloves"));
    }

    @Test
    public void lookUpNeedsADictionary()
    {
        assertEquals("You need a dictionary to look up things.\n\n", say("look_up milo"));
        toRoubles();
        say("go shop");
        say("buy dictionary");
        // look_up answers from the dictionary only once it is carried; "milo" is soap, which the
        // banja test buys.
        assertEquals("Result from looking up \"milo\" in your dictionary: soap\n\n", say("look_up milo"));
        assertEquals("Result from looking up \"hello\" in your dictionary: "
                + "This word is not contained in your dictionary.\n\n", say("look_up hello"));
    }

    @Test
    public void corruptTheSoldierForThePhoto()
    {
        assertEquals("I'm sorry, you can't corrupt this person here.\n\n", say("corrupt soldier"));
        toCityCenter();
        say("go shopping street");
        say("go Lenin monument");
        // At the Lenin monument the soldier cannot be corrupted until a wait has passed.
        assertEquals("I'm sorry, you can't corrupt this person here.\n\n", say("corrupt soldier"));
        say("wait");
        assertEquals("It is not possible to take a photo here.\n\n", say("take photo"));
        int money = player().getMoney();
        assertEquals("You corrupted the soldier. Try again to take a photo.\n\n", say("corrupt soldier"));
        // Corrupting costs 200 and makes the photo possible on the next try.
        assertEquals(money - 200, player().getMoney());
        say("take photo");
        assertEquals(1, engine.getPhotos());
    }

    @Test
    public void washInTheBanjaWithTicketTowelAndSoap()
    {
        assertEquals("If you want to wash or have a sauna you have to go the banja.\n\n", say("wash"));
        toCityCenter();
        say("go banja");
        // Washing needs a banja ticket first.
        assertEquals("You have to buy a ticket before you can saune.\n\n", say("wash"));
        say("buy ticket");
        // A ticket alone is not enough; the commands below fetch the towel from the hotel room and
        // the soap (milo) from the magasin.
        assertEquals("This does not work at the moment... askAleksandra.\n\n", say("have_a_sauna"));
        for (String command : new String[] {"go city center", "go hotel", "take keys", "go hotel room", "take towel",
                "go hotel entrance", "go city center", "go shopping street", "go magasin", "buy milo",
                "go shopping street", "go city center", "go banja"})
            say(command);
        int freeze = player().getFreeze();
        assertTrue(say("wash").startsWith("You sauned in a real Russian banja"));
        // Washing with ticket, towel and soap lowers freezing by 10.
        assertEquals(freeze - 10, player().getFreeze());
    }

    @Test
    public void itemButtonsListTheActions()
    {
        find(ui, JButton.class, "suitcase").doClick();
        String actions = output.getText();
        // Item buttons print the actions that can be typed, one per line; X stands for the item to
        // pack.
        assertTrue(actions.startsWith("possible actions for this item are (please use input line): "));
        assertTrue(actions.contains("\nopen suitcase") && actions.contains("\nput X suitcase"));
        find(ui, JButton.class, "gloves").doClick();
        assertTrue(output.getText().startsWith("possible actions for this item are")
                && output.getText().contains("\ntake_off gloves\n"));
        say("open suitcase");
        // After the suitcase is opened, the food lying in the room gets a button of its own.
        find(ui, JButton.class, "food").doClick();
        assertTrue(output.getText().contains("\neat food\n"));
    }

    @Test
    public void hotelNightAfterFivePmAndTheRobberyWarning() throws Exception
    {
        toCityCenter();
        say("go hotel");
        say("take keys");
        // Before 17 o'clock, entering the room does not start a night.
        assertTrue(say("go hotel room").startsWith("You are in your room now."));
        int hour = player().getTime();
        assertTrue(hour < 17);
        say("go hotel entrance");
        player().setTime(18);
        // The hunger, thirst and freezing setters add to the current value, as rest in
        // GameRulesTest uses them; the values are raised so the night can be seen to reset them.
        player().setHunger(3);
        player().setThirst(4);
        player().setFreeze(5);
        int money = player().getMoney();
        // From 17 o'clock on, entering the room is a night: time goes back to 9, hunger, thirst
        // and freezing go to 0, and 300 Roubles are charged.
        assertEquals("you slept, recovered and had a wonderful breakfast. The new day can start right now!\n\n",
                say("go hotel room"));
        assertEquals(9, player().getTime());
        assertEquals(0, player().getHunger());
        assertEquals(0, player().getThirst());
        assertEquals(0, player().getFreeze());
        assertEquals(money - 300, player().getMoney());
        say("go hotel entrance");
        // Even with the keys put down at the entrance, the room can still be entered and the
        // second night still costs 300.
        say("put keys");
        player().setTime(18);
        assertEquals("you slept, recovered and had a wonderful breakfast. The new day can start right now!\n\n",
                say("go hotel room"));
        assertEquals(money - 600, player().getMoney());
        say("go hotel entrance");
        player().setTime(20);
        // The position of "money" among the carried items, in the map's key order.
        final int stolen = new ArrayList<Object>(player().getCarried().keySet()).indexOf("money");
        // The engine's private random source is swapped through reflection so that the night's
        // draws are fixed.
        Field random = GameEngine.class.getDeclaredField("randomNumber");
        random.setAccessible(true);
        // Every nextFloat gives 0.99 and every nextInt gives the money's position; with these
        // draws the night at 20 o'clock ends with the money stolen.
        random.set(engine, new Random()
        {
            public float nextFloat()
            {
                return 0.99f;
            }

            public int nextInt(int bound)
            {
                return stolen;
            }
        });
        String night = say("go hotel room");
        assertTrue(night.contains("be careful, you could get robbed during the night!"));
        assertTrue(night.contains("Your money has been stolen from you!"));
        // Losing the money ends the game.
        assertTrue(engine.gameOver());
    }

    @Test
    public void lostByFreezingThirstOrNoMoney()
    {
        // Freezing 10 is the maximum and the game goes on.
        player().setFreeze(10);
        say("help");
        assertFalse(engine.gameOver());
        player().setFreeze(1);
        // Any command checks the limits; one more freezing step, to 11, ends the game.
        say("help");
        assertTrue(engine.gameOver());
        // A lost game hides the main window and opens a photo window whose title gives the reason.
        assertFalse(ui.isVisible());
        assertEquals("You lost! You are becoming similar to a block of ice.", window(PhotoWindow.class).getTitle());
        // Freezing goes back to 0 and thirst to 11, above its maximum of 10.
        player().setFreeze(-11);
        player().setThirst(11);
        say("help");
        // window returns the last photo window it finds, so each check reads the window this loss
        // opened.
        assertEquals("You did not manage to drink enough.", window(PhotoWindow.class).getTitle());
        player().setThirst(-11);
        player().setMoney(0);
        say("help");
        assertTrue(window(PhotoWindow.class).getTitle().startsWith("You ran out of money"));
    }

    @Test(timeout = 30000)
    public void quitAsksAndNoGoesOn()
    {
        // The answering thread is started before the click, because the quit dialog is modal.
        answer("No");
        find(ui, JButton.class, "quit").doClick();
        assertEquals("quit", answeredDialog);
        // Answering "No" to quit prints a message and keeps the game running.
        assertTrue(output.getText().startsWith("Hope Sibiria didn't scare you?"));
        assertFalse(engine.gameOver());
        // The engine still answers commands after the refused quit.
        assertEquals("You can't change money here.\n\n", say("change money"));
    }
}
