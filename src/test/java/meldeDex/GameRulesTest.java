/*
 * Checks the rules the game's jobs rest on by driving the engine with say from a fresh game per
 * test: when haggling gives the real price, how tickets open and close exits, where spike shoes
 * are allowed, how much one wait freezes the player, how replies are chosen, and what is needed to
 * win. Helpers reset the player between steps, using setters that add to the current hunger,
 * thirst and freezing. The winning test strings long command chains together, and it changes money
 * to euros at the airport as the last step of each try.
 */
package meldeDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rules the jobs rest on: prices, tickets, spike shoes, freezing, answers and winning.
 */
public class GameRulesTest extends GameTestCase
{
    @Test
    public void realPriceOnlyWhenTheItemWasNamedRightBeforeHaggling()
    {
        toRoubles();
        say("go shop");
        // No item has been named yet, so this complaint gives no cheaper price.
        say("talk Ljudmilla too expensive");
        assertEquals("You bought the dictionary for 240 Roubles.\n\n", say("buy dictionary"));
        say("talk Ljudmilla shapka?");
        say("talk Ljudmilla camera?");
        say("talk Ljudmilla cheaper");
        // The last item named before the complaint was the camera, so the shapka keeps its full
        // price of 360.
        assertEquals("You bought the shapka for 360 Roubles.\n\n", say("buy shapka"));
    }

    @Test
    public void ticketsOpenTheExitsAndAreUsedUpWhenGoing()
    {
        toRoubles();
        say("go cabs");
        Room cab = engine.getCurrent();
        // The cab ticket lies in the room but must be bought.
        assertEquals("Don't steal!!! You must first buy this item!\n\n", say("take ticket"));
        // The exit to the city center exists only while a ticket is carried.
        assertEquals("Sorry. This room does not have such an exit.\n\n", say("go Irkutsk city center"));
        assertTrue(say("buy ticket").startsWith("You bought the ticket for 420 Roubles. Now chose one of the following"));
        // 2860 − 420 = 2440.
        assertEquals(2440, player().getMoney());
        assertTrue(say("go Irkutsk city center").startsWith("You are in the city center of Irkutsk"));
        assertFalse(player().getCarried().containsKey("ticket"));
        assertFalse(cab.getExits().containsKey("Irkutsk city center"));
        // Going uses the ticket up: it leaves the carried items, the exit closes again, and the
        // ticket returns to the cab's items so it can be bought again.
        assertTrue(cab.getItems().containsKey("ticket"));
        say("go bus station");
        // At the bus station a wait brings the bus.
        assertTrue(say("wait").startsWith("You are at the bus now."));
        say("buy ticket");
        say("go Baikal lake");
        say("go bus");
        say("buy ticket");
        // Going to the city center from the bus at Baikal lake leaves the player far from any
        // town.
        assertTrue(say("go city center").startsWith("You are somewhere very far from any town"));
        assertEquals("Shouting and waving does not have any effects here.\n\n", say("shout_and_wave"));
        assertTrue(say("wait").startsWith("You are lucky, there is a bus arriving!"));
        // While the bus is only arriving, no ticket can be bought; it must first be stopped by
        // shouting and waving.
        assertEquals("tickets are not available here.\n\n", say("buy ticket"));
        assertEquals("The bus stopped. Now you can buy another bus ticket.\n\n", say("shout_and_wave"));
        say("buy ticket");
        assertTrue(say("go Irkutsk").startsWith("You are in the city center of Irkutsk"));
    }

    @Test
    public void spikeShoesOnTheIceButNotIndoors()
    {
        toCityCenter();
        say("go shopping street");
        say("go magasin");
        say("buy spike_shoes");
        // The spike shoes can be put on in the magasin, but walking out with them on is refused.
        assertEquals("You put on the spike_shoes.\n\n", say("put_on spike_shoes"));
        assertEquals("You must not walk here with spike shoes.\n\n", say("go shopping street"));
        say("take_off spike_shoes");
        for (String command : new String[] {"go shopping street", "go city center", "go bus station", "wait",
                "buy ticket", "go Baikal lake"})
            say(command);
        assertEquals("For this you would have to walk on the ice. But you can't ... it's too slippery.\n\n",
                say("go explore Baikal lake"));
        say("put_on spike_shoes");
        assertTrue(say("go explore Baikal lake").startsWith("You are on the Baikal lake"));
    }

    /**
     * Freezing per wait is random, so each check runs ten times and tests a range: with shapka and
     * gloves a fed player gains 2 to 6 and a hungry one 3 to 7; with the scarf too, 1 to 3 and 2
     * to 4.
     */
    @Test
    public void freezingOutsideIsHalvedByWarmClothesAndRaisedByHunger()
    {
        toRoubles();
        say("go shop");
        say("buy shapka");
        say("put_on shapka");
        say("go airport arrival hall");
        say("open suitcase");
        say("take scarf");
        say("go cabs");
        say("buy ticket");
        say("go Irkutsk city center");
        for (int i = 0; i < 10; i++)
        {
            int fed = freezeOfOneWait(-5);
            int hungry = freezeOfOneWait(1);
            assertTrue("fed " + fed, fed >= 2 && fed <= 6);
            assertTrue("hungry " + hungry, hungry >= 3 && hungry <= 7);
        }
        say("put_on scarf");
        for (int i = 0; i < 10; i++)
        {
            int fed = freezeOfOneWait(-5);
            int hungry = freezeOfOneWait(1);
            assertTrue("fed with scarf, shapka and gloves " + fed, fed >= 1 && fed <= 3);
            assertTrue("hungry with scarf, shapka and gloves " + hungry, hungry >= 2 && hungry <= 4);
        }
    }

    /** Freezing from one wait at 9 o'clock, beginning with no freezing and the hunger given. */
    private int freezeOfOneWait(int hunger)
    {
        // Every measured wait starts at the same hour.
        player().setTime(9);
        // The setter adds, so subtracting the current hunger reaches the wanted value: from 3 to
        // −5 it adds −8.
        player().setHunger(hunger - player().getHunger());
        // Freezing starts at 0, so the value after the wait is exactly what one wait added.
        player().setFreeze(-player().getFreeze());
        say("wait");
        return player().getFreeze();
    }

    @Test
    public void aKeywordAnywhereInTheRemarkElseOneOfTheSentences()
    {
        say("go cabs");
        // "hotel" is found inside the longer remark and gives its keyword answer.
        assertEquals("Wladimir: No, just to the city center.\n\n", say("talk Wladimir take me to the hotel!"));
        assertEquals("Wladimir: There are no reductions available.\n\n", say("talk Wladimir too expensive?"));
        List<String> sentences = Arrays.asList("Where do you want to go?", "Kuda?", "I'll drive you in half an hour.");
        for (int i = 0; i < 10; i++)
        {
            // A remark with no keyword gets one of the three sentences, checked ten times because
            // the choice varies.
            String reply = say("talk Wladimir good morning.");
            // Strips the "Wladimir: " prefix and the closing blank line to compare the bare
            // sentence.
            assertTrue(reply, sentences.contains(reply.substring("Wladimir: ".length(), reply.length() - 2)));
        }
    }

    @Test
    public void wonWithSevenPhotosEurosAndWhatWasLentGivenBack()
    {
        toCityCenter();
        say("take photo");
        for (String command : new String[] {"go hotel", "take keys", "go hotel room", "talk John hello",
                "take spike_shoes", "go hotel entrance", "go city center", "go shopping street", "talk Marija hello",
                "go Lenin monument", "wait", "corrupt soldier", "take photo"})
            say(command);
        // Resets the player so hunger, thirst or freezing cannot end the game during the long
        // walk.
        rest();
        for (String command : new String[] {"go shopping street", "go city center", "go bus station", "wait",
                "buy ticket", "go Baikal lake", "take photo", "put_on spike_shoes", "go explore Baikal lake",
                "take photo", "go ice cave", "take photo", "go back to ice splits", "go coast",
                "take_off spike_shoes", "go village near Baikal"})
            say(command);
        // The seventh photo prints the message to head home.
        assertTrue(say("take photo").contains("Now you make any steps necessary to fly back home."));
        assertEquals(7, engine.getPhotos());
        rest();
        for (String command : new String[] {"go bus", "buy ticket", "go city center", "wait", "shout_and_wave",
                "buy ticket", "go Irkutsk"})
            say(command);
        // Each try ends by changing to euros at the airport; the first still carries the borrowed
        // spike shoes, and that change prints the reminder.
        assertTrue(changedToEurosAfter("go bus station", "wait", "buy ticket", "go airport").contains(
                "You forgot to give back the spike shoes you let from your room mate."));
        // The leading "change money" turns the euros back into Roubles so cab tickets can be paid;
        // this try still carries the hotel keys.
        assertTrue(changedToEurosAfter("change money", "go airport arrival hall", "go cabs", "go next cab in queue",
                "buy ticket", "go hotel", "go hotel room", "put spike_shoes", "go hotel entrance", "go city center",
                "go bus station", "wait", "buy ticket", "go airport").contains(
                "You forgot to give back the keys to the hotel reception."));
        // With shoes and keys returned, laying the suitcase down in the airport gives the last
        // reminder.
        assertTrue(changedToEurosAfter("change money", "go airport arrival hall", "go cabs", "go next cab in queue",
                "buy ticket", "go hotel", "put keys", "go city center", "go bus station", "wait", "buy ticket",
                "go airport", "put suitcase").contains("Where is your suitcase???"));
        assertEquals("€", player().getCurrency());
        assertFalse(engine.gameOver());
        say("go airport arrival hall");
        say("take suitcase");
        // Taking the suitcase back in the arrival hall, with euros and nothing left to return,
        // wins the game.
        assertTrue(engine.gameOver());
        assertEquals("You won!!! You became almost a real Russian voyager!", window(PhotoWindow.class).getTitle());
    }

    /** After a rest, the commands given, then the money changed at the airport; returns what that printed. */
    private String changedToEurosAfter(String... commands)
    {
        // Resets the player so each try starts fresh.
        rest();
        for (String command : commands)
            say(command);
        // The office must be opened by shouting before money can be changed; from Roubles the
        // change gives euros.
        say("go change office");
        say("shout_and_wave");
        return say("change money");
    }

    /** A night's rest without the hotel: 9 o'clock, no hunger, thirst or freezing. */
    private void rest()
    {
        // The setters add, so subtracting each current value brings hunger, thirst and freezing to
        // 0.
        player().setTime(9);
        player().setHunger(-player().getHunger());
        player().setThirst(-player().getThirst());
        player().setFreeze(-player().getFreeze());
    }
}
