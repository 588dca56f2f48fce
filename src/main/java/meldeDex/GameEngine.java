/*
 * Runs a text adventure set in Siberia. It builds every item, character and room, wires the rooms
 * into a map, equips the player, and then turns each command string from the UserInterface into
 * game actions. The constructor must run createItems, createCharacters, createRooms and
 * equipPlayer in that order, because each step reads objects the previous ones created; only then
 * does it build the interface and show the start screen. interpretCommand splits each command with
 * the Parser and calls a private action method that changes currentRoom, the player or room
 * contents, then refreshes the interface and asks outOfGame whether the game was lost or won. The
 * actions share currentRoom, the player, the photo counter and the game_over flag.
 */
package meldeDex;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

/**
 *
 * This is the main class of the text adventure game (The game is called "Travelling in Sibiria"). 
 * <br>When the <i>GameEngine</i> is instantiated, an user interface is created and the game room-to-room navigations are controlled.
 * <br>It is between the classes UserInterface, Room, Parser and Command.
 * <br>The user interface is declared in the class UserInterface. 
 * <br>This class contains all necessary methods for showing text in the window and redefining the main parts of the interface.
 * <br>The GameEngine controls also the Rooms in the game: given a room, the GameEngine creates all its attributes, adds descriptions, possible actions and connects the different locations between each other.
 * <br>The rooms in GameEngine created are: Room, OpenAir, Shop, Transport
 * <br>All the characters in the game were created in the GameEngine.
 * <br>The user input is readed by the Parser and interpreted in GameEngine as well.
 *
 */
public class GameEngine
{
    /**
     * Shared by waitaction, which draws how many hours a wait lasts, and by getTime, which decides
     * whether something is stolen late in the evening.
     */
    private Random randomNumber = new Random();

    private Parser parser;
    
    private Room currentRoom;
    
    private UserInterface gui;

    /**
     * The only currency the shops accept: buy compares the player's currency with it, ignoring
     * case, so money carried as Pounds or € must be changed back to Roubles before anything can be
     * bought.
     */
    private String currency = "Roubles";
    
    private Player player;
    
    /**
     * Every room built in createRooms is added here so that the constructor can give each one its
     * persons and a reference to the player; as a HashSet it iterates in no particular order,
     * which that loop does not depend on.
     */
    private HashSet rooms = new HashSet();
    
    /**
     * Counts photos; takePhoto raises it only when the current room reports its photo as not yet
     * taken, and outOfGame compares it with maxphotos for the win.
     */
    private int photos = 0;
    
    /**
     * The photo spots prepared in this class add up to seven: five rooms get a photo in
     * createRooms, talking to the orthodox woman sets one on the shopping street, and corrupting
     * the soldier sets one at the monument.
     */
    private int maxphotos = 7;
    
    /**
     * outOfGame ends the game only when the freeze level is strictly greater than this, so a level
     * of exactly 10 is still survivable.
     */
    private int maxfreeze = 10;
    
    /**
     * Same strict comparison as for freezing: a thirst level of 11 loses, 10 does not.
     */
    private int maxthirst = 10;

    /**
     * Set the first time the player talks to the room mate, who then leaves a pair of spike shoes
     * in the room; it keeps a second pair from being added and makes returning them to the hotel
     * room a condition for winning.
     */
    private boolean spike_shoes_given = false;
    
    /**
     * Once outOfGame sets it, no method here clears it, so gameOver keeps reporting true after the
     * first loss or win.
     */
    private boolean game_over = false;
    
            private Room airport;
    
            /**
             * The exchange office exists in two states: the closed one is linked to this open one
             * with setChange, so waiting or shouting there swaps currentRoom to this room, the
             * only one where changeMoney works.
             */
            private Room change_office_open;
    
            private Room change_office_closed;
    
            private Room hotel_room;
    
            private OpenAir citycenter; 
            
            private OpenAir baikal;
            
            private OpenAir bus_station;
            
            /**
             * Reached through the return bus's ticket exit labelled city center; waiting here
             * swaps currentRoom to middle_of_nowhere_bus.
             */
            private OpenAir middle_of_nowhere;
            
            /**
             * Swapped for lenin_monument after a wait; both rooms hold the same soldier object,
             * but only in lenin_monument can he be corrupted.
             */
            private OpenAir lenin_monument_with_tourists;
            
            private OpenAir on_baikal_lake;
            
            private OpenAir city_center_shops;
            
            private OpenAir village;
            
            private OpenAir ice_cave;
            
            /**
             * Made a Transport so it can have a ticket exit to hotel_room, yet go leaves it out of
             * the ticket handling that other Transport rooms get; the keys lying here again count
             * towards the win.
             */
            private Transport hotel;
            
            private Transport lenin_monument;
            
            private Transport bus;
            
            private Transport busback;
            
            /**
             * Here shoutWave puts busticket3 into the room, and the ticket exit labelled Irkutsk
             * leads back to the city center.
             */
            private Transport middle_of_nowhere_bus;
            
            /**
             * The first cab stand: its driver refuses to go to the hotel, while outside2, the
             * second stand, offers a ticket exit straight to the hotel at a lower ticket price.
             */
            private Transport outside1;
            
            private Transport outside2;
            
            private Shop banja;
            
            private Shop city_shop;
            
            private Shop fish_shop;
            
            private Shop airport_shop;
            
            private Shop newspaper_shop;
            
            private Item busticket;
            
            private Item busticket2;
            
            /**
             * Not placed in any room at start; it appears only when the player shouts and waves at
             * the arriving bus in the middle of nowhere.
             */
            private Item busticket3;
            
            private Item newcamera;
            
            private Item ticket;
            
            private Item taxiticket;
            
            private Item taxiticket2;
            
            /**
             * Taking them at the hotel goes through take, which leaves the balance unchanged,
             * while every night spent in the hotel room charges their tourist price in go;
             * outOfGame wants them back in the hotel before the player can win.
             */
            private Item keys;
            
            private Item camera;
            
            private Item towel;
            
            private Item soap;
            
            private ConsumableItem fish;
            
            private ConsumableItem food;
            
            private DrinkableItem bottle_of_vodka;
            
            private DrinkableItem bottle_of_vodka2;
            
            private FreezableItem bottle_of_water;
            
            private FreezableItem bottle_of_water2;
            
            private Money money;
            
            private WearableItem scarf;
            
            private WearableItem shapka;
            
            private WearableItem gloves;
            
            /**
             * createItems assigns this field twice; the second instance is the one packed with
             * scarf, food and water, handed to the player and checked at the end of the game.
             */
            private Suitcase suitcase;
            
            private Dictionary dictionary;
            
            /**
             * look_up accepts this cheaper dictionary as well as the first one.
             */
            private Dictionary dictionary2;
            
            private Spikeshoes spikeshoes;
            
            /**
             * A separate pair from the shop's spike shoes, so the pair lent by the room mate can
             * be checked in hotel_room at the end.
             */
            private Spikeshoes spikeshoes_mate;
            
            private Seller newspaper_woman;
            
            private Seller airport_shop_seller;
            
            private Seller city_shop_seller;
            
            private Seller fish_shop_seller;
            
            private Person change_woman;
            
            private Person banja_woman;
            
            private Person hotel_waiter;
            
            /**
             * Placed in both monument rooms, so his lines stay the same when the crowd leaves.
             */
            private Person soldier;
            
            private Person tourist;
            
            private Person orthodox_woman;
            
            private Chatter person_waiting_for_bus;
            
            private Chatter person_waiting_for_bus2;
            
            private Driver busdriver1;
            
            private Driver busdriver2;
            
            private Driver busdriver3;
            
            private Driver taxidriver;
            
            private Driver taxidriver2;
    

    /**
     * Construct the game environment and run the game.
     */
    public static void main(String[] args) 
    {
        // The constructor builds the world, creates the interface with a reference to this engine
        // and shows the start screen, so the new instance is not kept here.
        new GameEngine();
    }

 

    /**
     * Create the game and initialise its internal map.
     */
    public GameEngine() 
    {
        parser = new Parser();
        
        // Order matters: createCharacters and createRooms fill rooms with items made by
        // createItems, and equipPlayer hands the player the gloves, suitcase, money and camera
        // made there.
        createItems();
        createCharacters();
        createRooms();
        equipPlayer();
        // The Money item was created with 0, so it is given the player's starting 65 to make the
        // two agree.
        money.setMoney(player.getMoney());
        
        // Done only after createRooms, since every room must already hold its person before
        // initializePerson runs, and after equipPlayer, since the player must exist before its
        // reference is passed on.
        Iterator iter = rooms.iterator();
        while (iter.hasNext()) {  
         Room s = (Room)iter.next();
         //initialises the persons of the room
         s.initializePerson();
         //passes a reference to the player to the rooms
         s.setPlayer(player);
        }
        
        // Created after the world and the player, and before printWelcome, which prints through
        // it; the interface receives this engine.
        gui = new UserInterface(this);
        printWelcome();
        String rules="Welcome to the adventure \"Travelling in Sibiria\". \n" +
                "You are a tourist who has just luckily arrived with this machine. Your goal in this adventure\n"+
                "is to get around and take photos. During your expedition you will have to solve some problems \n"+
                "like not dying of cold, getting enough to eat and to drink and managing well the money you have.\n"+
                "You should pay attention to the following particularities:\n"+
                "You will lose the game if you exceed the maximal freeze level, exceed the maximal thirst level or\n"+
                " have no money left. If you are hungry, you will freeze faster. \n"+
                "Get to your hotel before 7pm! Otherwise you risk to be robbed.\n"+
                "If you get to your hotel after 5pm, the time will change to 9am next morning and your freezing level,\n"+
                "hunger level and thirst level will be reseted.\n\n"+
                "Some useful hints: try to negotiate before you buy things, talk to the people you meet, ...\n"+
                "to perform your actions you can use the buttons provided or type your commands in the input line.\n"+
                "If you need help you can use the help button or click on the buttons on the right of the window,\n"+
                "which represent the items you can posses  or can get in the actual room.\n"+
                "For the rest: find out yourself!";
        // The start screen shows the arrival image with the rules text; printWelcome has already
        // sent the airport description to the interface.
        gui.startScreen("flugzeug.JPG", rules);
    }
    
    /**
     * Only creates the people and loads their lines; createRooms places them, and several answers
     * point to mechanics coded elsewhere, such as the soldier's 200 that corrupt deducts.
     */
    private void createCharacters(){

        airport_shop_seller=new Seller("Ljudmilla","She understands English a bit from her work in the airport shop.");
        
        // This driver answers the keyword hotel with a refusal, matching outside1, whose ticket
        // exits lead only to the city center and Baikal lake.
        taxidriver=new Driver("Wladimir", "He is the driver of this first cab. Not too friendly.");
        taxidriver.setSentence("init", "I'll drive you in half an hour.");
        taxidriver.setKeyWordAndAnswer("hotel", "No, just to the city center.");
        
        // His positive answer about the hotel matches outside2's ticket exit to the hotel.
        taxidriver2=new Driver("Pjotr", "He is the driver this cab. He hopes to get some clients today.");
        taxidriver2.setKeyWordAndAnswer("hotel", "Yes, of course. Irkutsk has one hotel, I'll bring you there. It's right in the center of Irkutsk.");
        
        change_woman=new Person("Anja","She prefers to chat with her friend instead of changing money.");
        change_woman.setSentence("question", "Want to change some money?");
        change_woman.setKeyWordAndAnswer("Pounds", "But I can't change Roubles to Pounds, just Pounds to Roubles or Roubles to Euros.");
        change_woman.setKeyWordAndAnswer("Roubles", "But I can't change Roubles to Pounds, just Pounds to Roubles or Roubles to Euros.");
        
        banja_woman=new Person("Aleksandra", "She sells the tickets for the banja and can be asked if there are problems.");
        banja_woman.setSentence("reply", "ah, ty tourist...");
        banja_woman.setSentence("question", "polotentse jest?");
        banja_woman.setSentence("question", "i milo, gde?");
        banja_woman.setSentence("reply", "ojojojojojoj");
        
        // The keywords from photo through money lead the player towards bribing the soldier; the
        // price he names is the 200 that corrupt deducts.
        soldier=new Person("Lev", "Checks tourists who want to get to the Lenin monument. Could need more money");
        soldier.setSentence("init", "It's not allowed to take photos of the Lenin monument.");
        soldier.setKeyWordAndAnswer("photo", "It's not allowed to take photos of the Lenin monument.");
        soldier.setSentence("init", "There are a lot of people around here.");
        soldier.setKeyWordAndAnswer("possibility", "There are a lot of people around here...");
        soldier.setKeyWordAndAnswer("do", "There are a lot of people around here...");
        soldier.setKeyWordAndAnswer("please", "I could think about it...there are a lot of people around here...");
        soldier.setKeyWordAndAnswer("much", "rhmmm... 200 Rourhmmbles...rhmmm");
        soldier.setKeyWordAndAnswer("money", "After all... yes");
        
        orthodox_woman=new Person("Marija","She is a very pious orthodox woman.");
        orthodox_woman.setSentence("init", "Vot, fotografij! beritje, beritje! choroshoj irkutskij chram!");
        
        hotel_waiter=new Person("Maksim","He works in the reception.");
        
        hotel_waiter.setKeyWordAndAnswer("room", "The room is 300 Roubles per night. You can take the keys here.");
        
        hotel_waiter.setKeyWordAndAnswer("where", "It's the first room you come to.");
        
        hotel_waiter.setSentence("init","A shared room is 300 Roubles per night. There aren't any other rooms available at the moment.");
        
        // The promise in this line is carried out by talk, which adds spikeshoes_mate to the room
        // the first time the player speaks to him.
        tourist=new Person("John", "He has already arrived some days earlier and might give you "+
        "some advises what to see.");
        tourist.setSentence("init", "I strongly recommend you to go to the Baikal lake!\n"+
        "It's so beautiful! But if you do it, you should take spike shoes with you, the ice is so slippery.\n"+
        "I'll let you my spike shoes. Here you are.");

        newspaper_woman=new Seller("Mira","She sells newspapers and finds that quite boring.");
        
        city_shop_seller=new Seller("Yelena","She sells all kinds of products.");
        
        fish_shop_seller=new Seller("Viktoria","She sells fresh hot baikal omul and some vodka.");
        
        // Both chatters only answer keywords and change nothing in the game state.
        person_waiting_for_bus=new Chatter("Igor", "He also waits for bus.");
        person_waiting_for_bus.setKeyWordAndAnswer("you", "I'm going to the Baikal lake with my friend for fishing.");
        person_waiting_for_bus.setKeyWordAndAnswer("fish", "Omul is a very tasty fish.");
        person_waiting_for_bus.setKeyWordAndAnswer("ice", "We'll make a hole into the ice and fish through it.");
        
        person_waiting_for_bus2=new Chatter("Ruslan","He doesn't seem worry... he'll fix it earlier or later.");
        person_waiting_for_bus2.setKeyWordAndAnswer("long", "Oh, some time... I'll fix it... this often happens...");
        
        busdriver1=new Driver("Sergej", "He has been bus driver for all his life.");
        busdriver2=new Driver("Oleg","He has been bus driver for all his life.");
        busdriver3=new Driver("Ivan","He has been bus driver for all his life.");
    }
    
    /**
     * Must run after createItems because it reads gloves, suitcase, money and camera; the gloves
     * start worn, the other three carried, and each map key is the item's description.
     */
    private void equipPlayer(){
        player =new Player();
        player.setWear(gloves.getDescription(), gloves);
        player.setCarry(suitcase.getDescription(), suitcase);
        player.setCarry(money.getDescription(), money);
        player.setCarry(camera.getDescription(), camera);
        // The amount is in the money item's currency, Pounds, so buy refuses everything until
        // changeMoney turns it into Roubles, for example 65 Pounds into 2860 Roubles.
        player.setMoney(65);
        player.setTime(9);
        player.setFreeze(0);
        player.setHunger(0);
        player.setThirst(0);
    }
    
    /**
     * Creates every item before characters and rooms exist, packs the suitcase, and sets prices
     * that the room buy logic and the hotel charge read later.
     */
    private void createItems(){
       
       money= new Money("money",0,"Pounds");
       camera= new Item ("camera");
       camera.setPossAct("take photo - you can't do that if you don't possess a");
       // Its description is camera, which airport_shop uses as the key when it stocks a camera.
       newcamera= new Item ("camera");
       camera.setPossAct("take photo - you can't do that if you don't possess a");
       suitcase= new Suitcase("suitcase");
       scarf= new WearableItem("scarf");
       shapka=new WearableItem("shapka");
       gloves=new WearableItem ("gloves");
       food=new ConsumableItem("food");
       bottle_of_water=new FreezableItem("water");
       bottle_of_water2=new FreezableItem("voda");
      
       // Replaces the suitcase created a few lines above; the packing below and the player's
       // suitcase both refer to this second instance.
       suitcase=new Suitcase("suitcase");
       taxiticket=new Item("ticket");
       taxiticket2=new Item("ticket");
       busticket=new Item("ticket");
       busticket2=new Item("ticket");
       busticket3=new Item("ticket");
       keys=new Item ("keys");
       // The keys are never sold at the usual shop price; take at the hotel routes them through
       // buy but then restores the balance.
       keys.removeAction("buy");
       towel=new Item("towel");
       soap=new Item("milo");
       fish=new ConsumableItem("riba");
       bottle_of_vodka=new DrinkableItem("vodka");
       bottle_of_vodka2=new DrinkableItem("vodka");
       spikeshoes=new Spikeshoes("spike_shoes");
       spikeshoes_mate=new Spikeshoes("spike_shoes");
       dictionary=new Dictionary("dictionary");
       dictionary2=new Dictionary("slovar");
       ticket=new Item("ticket");
       
       // Packed under plain keys, so opening the suitcase later yields scarf, food and water under
       // these names.
       suitcase.pack("scarf", scarf);
       suitcase.pack("food",food);
       suitcase.pack("water",bottle_of_water);
       
       // Prices are set without a currency; since buy accepts only Roubles, they are read as
       // Rouble amounts when charged.
       dictionary.setPrize(80);
       dictionary2.setPrize(50);
       camera.setPrize(500);
       shapka.setPrize(120);
       taxiticket.setPrize(140);
       taxiticket2.setPrize(30);
       food.setPrize(20);
       bottle_of_water2.setPrize(30);
       bottle_of_vodka.setPrize(80);
       bottle_of_vodka2.setPrize(120);
       soap.setPrize(15);
       fish.setPrize(10);
       spikeshoes.setPrize(120);
       busticket.setPrize(15);
       busticket2.setPrize(15);
       busticket3.setPrize(10);
       keys.setPrize(100);
       ticket.setPrize(70);
       
    }

    /**
     * Print out the opening message for the player.
     */
    private void printWelcome()
    {
        // Relies on createRooms having set currentRoom to the airport and on gui already existing.
        gui.println(currentRoom.getLongDescription());
    }

    
    /**
     * Creates every room, records it in rooms, then sets help texts, exits, state changes, images,
     * persons, items and photos, and finally places the player in the airport.
     */
    private void createRooms()
    {
        
        // Each room is added to rooms right after it is built so the constructor loop can
        // initialise its person and give it the player.
        airport= new Room("in Irkutsk airport arrival hall");
        rooms.add(airport);
        // Reached only by swapping from change_office_closed, never through an exit.
        change_office_open= new Room(" better off now. Somebody heard you shout and is now willing to serve you.");
        rooms.add(change_office_open);
        change_office_closed= new Room("at the foreign exchange office in the airport, unfortunately it looks quite closed... but isn't there some light behind the blind?");
        rooms.add(change_office_closed);
        airport_shop= new Shop("in a shop in the airport hall. Do you still need anything for your Sibiria adventure?");
        rooms.add(airport_shop);
        // Both cab stands are Transport rooms, so leaving them while carrying a ticket drops the
        // ticket here and removes the stand's ticket exits.
        outside1=new Transport("outside the airport. Brrr! It's -24°C! How cold! Some cabs are waiting for passengers.");
        rooms.add(outside1);
        outside2=new Transport("outside the airport. Some cabs are waiting for passengers.");
        rooms.add(outside2);
        citycenter=new OpenAir("in the city center of Irkutsk");
        rooms.add(citycenter);
        baikal=new OpenAir("at the biggest lake of the earth: Baikal lake");
        rooms.add(baikal);
        banja=new Shop("in a real Russian banja. If you wash here or have_a_sauna, you can warm up after these terrible temperatures outside.");
        rooms.add(banja);
        bus_station= new OpenAir("at the bus station. But unfortunately there is no bus here at the moment.");
        rooms.add(bus_station);
        hotel=new Transport ("in the only hotel of the city");
        rooms.add(hotel);
        lenin_monument=new Transport("now alone with the soldier.");
        rooms.add(lenin_monument);
        city_shop=new Shop("in a shop in the city center");
        rooms.add(city_shop);
        fish_shop=new Shop("at a desk with fresh hot omul from the Baikal");
        rooms.add(fish_shop);
        middle_of_nowhere=new OpenAir("somewhere very far from any town... unfortunately the bus broke down.");
        rooms.add(middle_of_nowhere);
        hotel_room=new Room("in your room now. You share it with another European tourist. It would be a good idea to leave your suitcase here.");
        rooms.add(hotel_room);
        bus=new Transport ("at the bus now. Get some tickets.");
        rooms.add(bus);
        busback=new Transport ("at the bus now. Get some tickets.");
        rooms.add(busback);
        lenin_monument_with_tourists=new OpenAir("in front of the famous Lenin monument. There are a lot of tourists around");
        rooms.add(lenin_monument_with_tourists);
        on_baikal_lake=new OpenAir("on the Baikal lake around your there are wonderful ice constellations.");
        rooms.add(on_baikal_lake);
        middle_of_nowhere_bus=new Transport("lucky, there is a bus arriving! Try to stop it!");
        rooms.add(middle_of_nowhere_bus);
        city_center_shops=new OpenAir("on the main shopping street of Irkutsk.");
        rooms.add(city_center_shops);
        village=new OpenAir("in a little village at the border of the baikal lake");
        rooms.add(village);
        newspaper_shop=new Shop("in the books and newspapers kiosk.");
        rooms.add(newspaper_shop);
        ice_cave=new OpenAir("in front of an ice cave! Wouldn't it be interesting to have a look in there?");
        rooms.add(ice_cave);

        
        
        // assignment of the help messages
        airport.setHelp("Have a look around and try where you can get from here. \nHave a closer look at the items you are wearing and carrying.");
        // Help texts describe the tricks each room expects, such as talking, complaining before
        // buying or shouting; printHelp prints the current room's text.
        airport_shop.setHelp("It is a good idea to talk to the seller, ask for the prices and complain. That will make things cheaper. \nBuy the things directly after your complain, otherwise he'll forget about the offer he made.");
        outside1.setHelp("before you take a taxi, first ask the driver how much it is and whether he is willing to bring you to your hotel.");
        outside2.setHelp("It's ok, you can't get better prices than that.");
        change_office_open.setHelp("No problem to change your money now.");
        change_office_closed.setHelp("You should perhaps shout to get some attention. The change woman is just too lazy to work.");
        citycenter.setHelp("You might take a photo of the wonderful opera.");
        banja.setHelp("Talk to the woman at the desk and if you don't understand her, use a dictionary.");
        bus_station.setHelp("You should wait for a bus to come.");
        hotel.setHelp("Talk to the receptionist to know how much a room is and take your keys.");
        // This is the only room where corrupt has any effect; see corrupt below.
        lenin_monument.setHelp("As there are no more people around, you can corrupt the soldier (type \"corrupt soldier\").");
        city_shop.setHelp("Always talk to the seller first: ask for the price of the item you want and tell the seller that it is too expensive. \n If you don't know what a word means, look it up in your dictionary.");
        baikal.setHelp("You should perhaps take a photo of the wonderful Baikal lake.");
        fish_shop.setHelp("You can buy vodka and a fish here (buy riba). Don't forget to discuss the price.");
        middle_of_nowhere.setHelp("You can't do anything else than talking to the person and waiting for another bus.");
        hotel_room.setHelp("Talk to your room mate and leave your suitcase here.");
        bus.setHelp("buy a ticket and choose a destination.");
        busback.setHelp("buy a ticket and choose a destination.");
        lenin_monument_with_tourists.setHelp("There are too many people around... wait a bit.");
        on_baikal_lake.setHelp("You can take a photo here.");
        middle_of_nowhere_bus.setHelp("shout_and_wave, then he will stop.");
        city_center_shops.setHelp("Try to talk to the orthodox woman and have a look at the possible exits.");
        village.setHelp("take a photo of one of those lovely wooden houses!");
        newspaper_shop.setHelp("If you already possess a dictionary there is not much you can do here.");
        ice_cave.setHelp("you should really take a photo here!");
        // intialise room exits
 
        airport.setExit("change office", change_office_closed);
        // Plain exits are always usable; ticket exits are set only on Transport rooms, and after
        // the player leaves such a room carrying a ticket, go removes its ticket exits.
        airport.setExit("shop", airport_shop);
        airport.setExit("cabs", outside1);
        change_office_open.setExit("airport arrival hall", airport);
        change_office_closed.setExit("airport arrival hall", airport);
        airport_shop.setExit("airport arrival hall",airport);
        
        outside1.setExit("next cab in queue",outside2);
        outside1.setExit("enter the airport building",airport);
        outside2.setExit("back to first cab",outside1);
        outside2.setExit("enter the airport building",airport);
        
        citycenter.setExit("hotel", hotel);  
        citycenter.setExit("bus station",  bus_station);
        citycenter.setExit("banja",banja);
        citycenter.setExit("shopping street", city_center_shops);
        
        baikal.setExit("bus",busback);
        baikal.setExit("explore Baikal lake", on_baikal_lake);
        baikal.setExit("village near Baikal", village);
        village.setExit("fish shop", fish_shop);
        
        
        banja.setExit("city center", citycenter);
        bus_station.setExit("city center", citycenter);
        
        hotel.setExit("city center",citycenter);
        lenin_monument.setExit("shopping street", city_center_shops);
        city_shop.setExit("shopping street", city_center_shops);
        fish_shop.setExit("village near Baikal",village);
        village.setExit("bus",busback);
        village.setExit("Baikal lake",baikal);
        bus.setExit("bus station", bus_station);
        busback.setExit("baikal lake",baikal);
        hotel_room.setExit("hotel entrance", hotel);
        // The bus at the station offers ticket exits to Baikal lake and to the airport, the way
        // back for a player who has changed money and is ready to leave.
        bus.setTicketExit("Baikal lake",baikal);
        bus.setTicketExit("airport",airport);
        busback.setExit("explore Baikal lake",on_baikal_lake);
        busback.setExit("village near Baikal", village);
        lenin_monument_with_tourists.setExit("shopping street",city_center_shops);
        on_baikal_lake.setExit("coast",baikal);
        on_baikal_lake.setExit("ice cave",ice_cave);
        ice_cave.setExit("back to ice splits",on_baikal_lake);
        city_center_shops.setExit("Lenin monument",lenin_monument_with_tourists);
        city_center_shops.setExit("city center",citycenter);
        city_center_shops.setExit("magasin", city_shop);
        city_center_shops.setExit("gasieti",newspaper_shop);
        newspaper_shop.setExit("shopping street",city_center_shops);
        // The first stand has no ticket exit to the hotel; only outside2 has one.
        outside1.setTicketExit("Irkutsk city center", citycenter);
        outside1.setTicketExit("Baikal lake", baikal);
        outside2.setTicketExit("hotel", hotel);
        outside2.setTicketExit("Baikal lake",baikal);
        middle_of_nowhere_bus.setTicketExit("Irkutsk",citycenter);
        // The exit is labelled city center but leads to middle_of_nowhere, where the player must
        // wait for another bus to reach the real city center.
        busback.setTicketExit("city center", middle_of_nowhere);
        // hotel is left out of go's ticket handling, so this exit does not take a ticket from the
        // player.
        hotel.setTicketExit("hotel room", hotel_room);
        
        
        // Each pair links a room to the room that replaces it: waitaction swaps any changeable
        // room, and shoutWave swaps the closed office.
        change_office_closed.setChange(change_office_open);
        middle_of_nowhere.setChange(middle_of_nowhere_bus);
        lenin_monument_with_tourists.setChange(lenin_monument);
        bus_station.setChange(bus);
        
        //Intialise the images in each room
        airport.setImage("airport.jpg");
        // Image names are passed to the interface through getImage for the current room.
        airport_shop.setImage("airport_shop.jpg");
        outside1.setImage("outside1.jpg");
        outside2.setImage("outside2.jpg");
        change_office_open.setImage("change_office_open.jpg");
        change_office_closed.setImage("change_office_closed.jpg");
        citycenter.setImage("citycenter.jpg");
        banja.setImage("banja.JPG");
        bus_station.setImage("bus_station.jpg");
        hotel.setImage("hotel.jpg");
        lenin_monument.setImage("lenin_monument.jpg");
        city_shop.setImage("magasin.jpg");
        baikal.setImage("bus_on_ice.jpg");
        fish_shop.setImage("fish_shop.JPG");
        middle_of_nowhere.setImage("TN_middle_of_nowhere.JPG");
        hotel_room.setImage("hotel_room.JPG");
        bus.setImage("bus.jpg");
        busback.setImage("baikalbus.JPG");
        lenin_monument_with_tourists.setImage("lenin_monument_with_tourists.jpg");
        on_baikal_lake.setImage("on_lake.jpg");
        middle_of_nowhere_bus.setImage("middle_of_nowhere_bus_arriving.jpg");
        city_center_shops.setImage("TN_Innenstadt.JPG");
        village.setImage("irkutsk_wooden_houses.jpg");
        newspaper_shop.setImage("newspaper_shop.JPG");
        ice_cave.setImage("ice_cave.jpg");
        
        
        // add people to rooms
        airport_shop.setPerson(airport_shop_seller);
        // Each room gets at most one person here; talk and talk_to_person use that one person.
        outside1.setPerson(taxidriver);
        outside2.setPerson(taxidriver2);
        change_office_open.setPerson(change_woman);
        banja.setPerson(banja_woman);
        bus_station.setPerson(person_waiting_for_bus);
        hotel.setPerson(hotel_waiter);
        lenin_monument.setPerson(soldier);
        city_shop.setPerson(city_shop_seller);
        fish_shop.setPerson(fish_shop_seller);
        middle_of_nowhere.setPerson(person_waiting_for_bus2);
        hotel_room.setPerson(tourist);
        bus.setPerson(busdriver1);
        busback.setPerson(busdriver2);
        // The same soldier object as in lenin_monument, so both monument rooms show the same
        // person.
        lenin_monument_with_tourists.setPerson(soldier);
        middle_of_nowhere_bus.setPerson(busdriver3);
        city_center_shops.setPerson(orthodox_woman);
        newspaper_shop.setPerson(newspaper_woman);
               
        //add items to rooms       
        airport_shop.setItem(dictionary.getDescription(), dictionary);
        // Each room item is stored under its description, which is the name typed in take, buy and
        // put commands.
        airport_shop.setItem(shapka.getDescription(), shapka);
        // Stocked under the key camera, the same name as the camera the player already carries.
        airport_shop.setItem(newcamera.getDescription(), camera);
        outside1.setItem(taxiticket.getDescription(), taxiticket);
        outside2.setItem(taxiticket2.getDescription(),taxiticket2);
        city_shop.setItem(food.getDescription(), food);
        newspaper_shop.setItem(dictionary2.getDescription(), dictionary2);
        city_shop.setItem(bottle_of_water2.getDescription(), bottle_of_water2);
        city_shop.setItem(bottle_of_vodka.getDescription() , bottle_of_vodka);
        city_shop.setItem(soap.getDescription(), soap);
        fish_shop.setItem(fish.getDescription(), fish);
        fish_shop.setItem(bottle_of_vodka2.getDescription(), bottle_of_vodka2);
        hotel_room.setItem(towel.getDescription(), towel);
        city_shop.setItem(spikeshoes.getDescription(), spikeshoes);
        // The station bus and the return bus each start with one ticket; the bus in the middle of
        // nowhere gets its ticket only from shoutWave.
        bus.setItem(busticket.getDescription(), busticket);
        busback.setItem(busticket2.getDescription(), busticket2);
        hotel.setItem(keys.getDescription(), keys);
        banja.setItem(ticket.getDescription(), ticket);
        
        //inititalise the photo in the rooms where a photo can be taken
        on_baikal_lake.setPhoto("icesplits.jpg");
        // With the four other setPhoto calls these are the five fixed photo spots; take refuses
        // photos on the shopping street, so that spot can only be reached through talk.
        citycenter.setPhoto("dram1.jpg");
        village.setPhoto("wooden_house.jpg");
        baikal.setPhoto("baikal.jpg");
        ice_cave.setPhoto("photo_out.jpg");
        
        // Sets the start room and so the room that printWelcome describes.
        currentRoom = airport;  // start game in the airport
    }

    
    
    /**
     * Given a command as String takes the actions corresponding to this command in the actual room and game environment.
     * @param commandLine is the command
     */
    public void interpretCommand(String commandLine) 
    {
        // The parser splits the line into a command word and an optional argument; everything
        // below branches on these two strings.
        Command command = parser.getCommand(commandLine);
        // Echoes the raw input to standard output, separate from the interface text.
        System.out.println("your action: "+commandLine);
        String commandWord = command.getCommandWord();
        String commandArgument = command.getArgument();
                   
        // Commands that need no argument are matched first; an argument-less line then either
        // opens the talk dialog or is rejected, so every later branch can call equals on a
        // non-null commandArgument.
        if (commandWord.equals("help")) 
            printHelp();
        else if (commandWord.equals("go"))
            go(commandArgument);
        else if (commandWord.equals("shout_and_wave"))
            shoutWave();
        else if (commandWord.equals("wait"))
            waitaction();
        else if(commandWord.equals("quit"))
            endGame();
        else if((commandWord.equals("wash")) || (commandWord.equals("have_a_sauna")))
            wash();    
        else if (commandArgument==null){
            // This call always passes a null argument, which makes talk_to_person open the dialog
            // window.
            if (commandWord.equals("talk_to_person"))
                talk_to_person(commandWord,commandArgument);  
            else
               gui.println("What do you mean???");
        }
        
        else if (commandWord.equals("take"))
            take(commandArgument);
        else if (commandWord.equals("buy")&& commandArgument != null)
            buy(commandArgument);
        else if (commandArgument.equals("money") && commandWord.equals("change"))
            changeMoney();
        else if (commandWord.equals("open"))
            open(commandArgument);
        else if (commandWord.equals("eat") || commandWord.equals("drink") || 
                 commandWord.equals("put_on"))
            consume(commandArgument);
        else if (commandWord.equals("look_up"))
            look_up(commandArgument);
        else if (commandWord.equals("take_off"))
            take_off(commandArgument);  
        else if (commandWord.equals("corrupt"))
            corrupt(commandArgument);
        else{
            // Two-part commands such as put, talk and apply are parsed a second time from the
            // argument with the same parser, giving a second word and argument.
            Command command2=parser.getCommand(commandArgument);
            String commandWord2 = command2.getCommandWord();
            String commandArgument2 = command2.getArgument();
            // put receives the item name as the second word and, when one was given, the container
            // name as its argument.
            if (commandWord.equals("put"))
                put(commandWord2, commandArgument2);
            else if (commandWord.equals("talk") && commandArgument2 != null)
                talk(commandWord2,commandArgument2);
            
            else if (commandWord.equals("apply") && commandWord2 !=null && commandArgument2 !=null)
                apply(commandWord2,commandArgument2) ;     
             
            else
               gui.println("What do you mean???");
        }
        // Runs after every command, including those rejected, so the interface and the loss/win
        // check always reflect the latest state.
        gui.update();
        // outOfGame may show a result screen and set game_over; the main window is then hidden.
        if (outOfGame())
            gui.makeInvisible();
    }
    
    
    
    /**
     * Only the suitcase can be opened; the room decides what happens with its contents and returns
     * the text shown.
     */
    private void open(String commandArgument)
    {
        if (commandArgument.equals("suitcase"))
            gui.println((currentRoom.openSuitcase(suitcase)));
        else{
            gui.println("You can not open this item.");
        }
    }

    /**
     * Handles talk commands from the dialog: the second word must match the person's name and the
     * argument is the phrase replied to.
     */
    private void talk(String commandWord2, String commandArgument2)
    {
        if (currentRoom.HasPerson())
        {
            // A phrase ending in close_dialogue only prints a message and triggers no side
            // effects.
            if (commandArgument2.endsWith("close_dialogue"))
                gui.println("dialogue closed");    
        
            else{
                // The room mate hands over his spike shoes only once, and before the name check,
                // so any talk in the hotel room triggers it.
                if (currentRoom.getPerson()==tourist && spike_shoes_given==false){
                    currentRoom.setItem("spike_shoes", spikeshoes_mate);
                    spike_shoes_given=true;
                }
                else if (currentRoom.getPerson()==orthodox_woman){
                    // Every talk with the orthodox woman sets her photo on the shopping street and
                    // calls takePhoto; the counter grows only while the room still reports the
                    // photo as not taken.
                    currentRoom.setPhoto("XPAM.jpg");
                    takePhoto();
                }    
                // The person is looked up only now, so a misspelled name still triggers the
                // effects above before the name hint is printed.
                Person p = currentRoom.getPerson();
                String n=p.getName();
                // Names are compared exactly, so the case must match the stored name.
                if (commandWord2.equals(n))
                {
                    gui.println(p.getName()+": "+p.reply(commandArgument2));
                }
                else{
                    gui.println("The name of the person in this room is "+n+".");
                }
            }
        }
        else
        {
            gui.println("Sorry, but there is nobody here to whom you could talk.");
        }
    }

    /**
     * With a null argument it opens the dialog window; with a keyword it prints the person's reply
     * without a name prefix.
     */
    private void talk_to_person(String commandWord, String commandArgument)
    {
        if (currentRoom.HasPerson())
        {
            if (commandArgument == null){
                gui.dialogWindow();
            }
            else
                gui.println(currentRoom.getPerson().reply(commandArgument));
        }
        else
        {
            gui.println("Sorry, but there is nobody here to whom you could talk.");
        }
    }
    
    /**
     * Shows what can be done with an item; the second word picks the collection to search: the
     * current room, the worn items or the carried items.
     */
    private void apply(String commandWord2, String commandArgument2)
    {
        if (commandWord2.equals("item_in_room")){
            gui.println(((Item)getItems().get(commandArgument2)).getPossActDescr());
        }
        else if (commandWord2.equals("worn"))
            gui.println(((Item)player.getWorn().get(commandArgument2)).getPossActDescr());
        else if (commandWord2.equals("carried"))
            gui.println(((Item)player.getCarried().get(commandArgument2)).getPossActDescr());
    }
    
    /**
     * Single-word put drops the item in the current room through Room.put; with a container it
     * packs into the suitcase.
     */
    private void put(String commandWord2, String commandArgument2){
        // With no container given, the room itself handles the put and returns the message shown.
        if (commandArgument2==null)
            gui.println(currentRoom.put(commandWord2));
        else if ((commandArgument2.equals("suitcase")&&getItems().containsValue(suitcase))||
        player.getCarried().containsValue(suitcase)){
           if ("suitcase".equals(commandWord2) || "money".equals(commandWord2))
                gui.println("This does not work.");
            else{
                // Packing is allowed when the named container is the suitcase lying in the room,
                // or whenever the player carries the suitcase; the item is taken from the room if
                // it lies there, otherwise from what the player carries.
                suitcase.pack(commandWord2,((Item)(getItems().containsKey(commandWord2) ? getItems() : player.getCarried()).get(commandWord2)));
                // Removing the name from both the room and the player means the item ends up only
                // in the suitcase, wherever it came from.
                getItems().remove(commandWord2);
                player.remove(commandWord2);
            }
        }
        else{
            gui.println("Sorry, you can't put "+commandWord2+"s into a"+commandArgument2+".");
        }
    }
    /**
     * Used by go to leave the ticket behind when the player steps off a transport; it moves a
     * carried item into the current room under the same name.
     */
    private void put(String item)
    {
        currentRoom.setItem(item, ((Item)player.getCarried().get(item)));
        player.remove(item);
    }
    
    /**
     * Works only in lenin_monument, the state after the crowd has gone; it sets that room's photo
     * so take photo can succeed there.
     */
    private void corrupt(String commandArgument){
        if (commandArgument.equals("soldier") && currentRoom == lenin_monument){
            // The 200 is deducted without checking the balance; with 150 left the player drops to
            // -50 and outOfGame ends the game on the same command.
            player.setMoney(player.getMoney()-200);
            currentRoom.setPhoto("Lenin monument.jpg");
            gui.println("You corrupted the soldier. Try again to take a photo."); 
        }
        else
            gui.println("I'm sorry, you can't corrupt this person here.");
    }
    
    /**
     * Moves a worn item into the carried map under the same key; nothing changes when the item is
     * not worn.
     */
    private void take_off(String commandArgument){
        if (player.getWorn().containsKey(commandArgument)){
            player.getCarried().put(commandArgument, player.getWorn().get(commandArgument));
            player.getWorn().remove(commandArgument);
            gui.println("You put off your "+commandArgument);
        }
        else
            gui.println("You can't put off things you are actually not wearing.");
    }
    
    /**
     * Either dictionary allows the lookup, but the result always comes from the first dictionary
     * object.
     */
    private void look_up( String commandArgument){
        if (!player.getCarried().containsValue(dictionary) && !player.getCarried().containsValue(dictionary2))
            gui.println("You need a dictionary to look up things.");
        else
            gui.println("Result from looking up \""+commandArgument+"\" in your dictionary: "+dictionary.look_up(commandArgument));
    }
    
    /**
     * Warming up in the banja needs three things in turn: being in the banja, carrying an item
     * under the key ticket, and carrying the towel and soap objects themselves.
     */
    private void wash(){
        if ((currentRoom == banja)){
            // Any carried item stored under ticket passes here, including a leftover bus ticket,
            // because the check is by key.
            if(player.getCarried().containsKey("ticket")){
                if(player.getCarried().containsValue(towel)&&player.getCarried().containsValue(soap)){
                    // Passes -10 where the other calls pass an amount to add or a negated current
                    // level, so the banja lowers the freeze level rather than setting it.
                    player.setFreeze(-10);
                    gui.println("You sauned in a real Russian banja, were hit with birk tree "+
                    "branches and really enjoyed it. Furthermore you warmed up now.");
                }
                else
                    gui.println("This does not work at the moment... ask"+currentRoom.getPerson().getName()+".");
            }
            else
                gui.println("You have to buy a ticket before you can saune.");
        }
        else
            gui.println("If you want to wash or have a sauna you have to go the banja.");
    }
    
    /**
     * Photo and keys get special handling; any other name is handed to the room's take, which
     * returns the message shown.
     */
    private void take(String commandArgument){
        if (commandArgument.equals("photo")){
            // A photo needs a room with a photo set, a camera under the key camera among carried
            // items, and any room but the shopping street, whose photo comes from talking instead.
            if (currentRoom.photoavailable() && currentRoom != city_center_shops && 
            player.getCarried().containsKey("camera"))
                takePhoto();
            else
                gui.println("It is not possible to take a photo here.");
        }
        else if (commandArgument.equals("keys")){
            // Keys are taken only at the hotel; elsewhere take keys prints nothing.
            if (currentRoom==hotel){
                // The balance is saved, the keys are bought through the normal command path, then
                // the balance is restored, so taking them costs nothing now; payment happens per
                // night in go.
                int m=player.getMoney();
                interpretCommand("buy keys");
                player.setMoney(m);
                gui.println("Every night in the hotel is 300 Roubles.");
            }    
        }
        else
            gui.println(currentRoom.take(commandArgument));
    }
    
    /**
     * Used for eat, drink and put_on alike; the item's own consume decides the effect on the
     * player and the room and returns the message shown.
     */
    private void consume(String commandArgument){
        if (player.getCarried().containsKey(commandArgument)){
            Item i= (Item)player.getCarried().get(commandArgument);
            gui.println(i.consume(player,currentRoom));
        }
        else if (currentRoom.getItems().containsKey(commandArgument))
            gui.println("You must take this items first.");
        else
            gui.println("This item is not available to you at the moment.");
    }
    
    /**
     * Whether the item is for sale and its price are left to the room; this method only enforces
     * the Rouble currency.
     */
    private void buy(String commandArgument){
        String player_currency=player.getCurrency();
        if (currency.equalsIgnoreCase(player_currency))
            gui.println(currentRoom.buy(commandArgument));
        else{
            gui.println("We don't take "+player_currency+" here. You have to pay in "+currency+".");
        }
    }
    
    /**
     * Checked after every command in a fixed order: freeze, thirst, money, then the win; only the
     * first matching case shows a screen.
     */
    private boolean outOfGame(){
        if (player.getFreeze()>maxfreeze){
            gui.showPhoto("You lost! You are becoming similar to a block of ice.", 
            "frozen.jpg", "ok, next time I'll cloth warmer or use the banja");
            game_over=true;
        }
        else if (player.getThirst()>maxthirst){
            gui.showPhoto("You did not manage to drink enough.", "drink.jpg",
            "ok, next time I'll drink more");
            game_over=true;
        }
        else if (player.getMoney()<=0){
            // Zero counts as a loss as well as a negative balance, so spending down to exactly 0
            // ends the game.
            gui.showPhoto("You ran out of money because you bought something that was more expensive than you could afford you your money was stolen.", 
            "no_money.jpg", "ok, next time I will take more care about my money");
            game_over=true;
        }
        else if (photos==maxphotos && ((Money)player.getCarried().get("money")).getCurrency().equals("€")){
            // While a return condition is unmet, its reminder is printed after every command and
            // the game goes on; the suitcase check comes last.
            if (hotel_room.getItems().containsKey("spike_shoes")==false && spike_shoes_given ==true)
            {
                gui.println("You forgot to give back the spike shoes you let from your room mate.");
            }
            else if (!hotel.getItems().containsValue(keys))
                gui.println("You forgot to give back the keys to the hotel reception.");
            else if (!player.getCarried().containsValue(suitcase))
                gui.println("Where is your suitcase???");
            else{
                gui.showPhoto("You won!!! You became almost a real Russian voyager!", "man_with_suitcase.JPG", 
                        "Hurray! I'll travel to Sibiria in my real life!");
                game_over=true;
            }
   
        }
        return game_over;
    }    

    /**
     * A room whose photo was already taken shows the picture again without raising the counter;
     * the message about flying home appears exactly when the seventh photo is counted.
     */
    private void takePhoto(){
        if (!currentRoom.photoAlreadyTaken()){
            photos++;
            if (photos==maxphotos)
                gui.println("Now you make any steps necessary to fly back home.");
            gui.println("You took a photo.");
        }
        else
        gui.println("You already took this photo.");
        // The photo screen appears in both cases, using the image the room returns.
        gui.showPhoto("photo",currentRoom.photo(), "continue game");
    }
    
    /**
     * Converts the whole balance at once and changes the money item's currency; the amounts live
     * in the player, not in the Money item.
     */
    private void changeMoney()
    {
        if (currentRoom==change_office_open){
            Money m = ((Money)player.getCarried().get("money"));
            String c=m.getCurrency();
            String nc="";
            int moneya=0;
            if (c.equals("Pounds")){
                // 65 Pounds become 65 * 44 = 2860 Roubles.
                moneya=player.getMoney()*44;
                player.setMoney(moneya);
                nc="Roubles";
                m.setCurrency(nc);
            }
                
            else if (c.equals("Roubles")){
                // Integer division drops the remainder: 2860 Roubles become 2860 / 31 = 92 €, and
                // changing back gives 92 * 31 = 2852 Roubles.
                moneya=player.getMoney()/31;
                player.setMoney(moneya);
                nc="€";
                m.setCurrency(nc);
            }   
            else if (c.equals("€")){
                moneya=player.getMoney()*31;
                player.setMoney(moneya);
                nc="Roubles";
                m.setCurrency(nc);
            }
            gui.println("You changed your money and now have "+moneya+" "+nc+".");
        }
        else
            gui.println("You can't change money here.");
    }
    
    /**
     * Lets random time pass, makes the player colder outdoors, and then swaps a changeable room
     * for its next state.
     */
    private void waitaction()
    {
        // nextInt(5) gives 0 to 4, so each wait lasts 2 to 6 hours.
        int i = randomNumber.nextInt(5)+2; 
        currentRoom.timeUpdate(i);
        HashMap h=player.getWorn();
        // Only OpenAir rooms make the player colder; waiting indoors just advances time.
        if (currentRoom.isRoom().equals("OpenAir")){
            // Wearing all three warm items halves the increase with integer division: a wait of 5
            // hours adds 2, and 3 if the player is hungry.
            if(h.containsValue(gloves)&&h.containsValue(scarf)&&h.containsValue(shapka))
                i=i/2;
            if (player.getHunger()>0)
                i+=1;
            player.setFreeze(i);
        }
        // Waiting is what moves the crowd at the monument, brings the bus to the station or to the
        // middle of nowhere, and opens the exchange office.
        if (currentRoom.changeable()){
            currentRoom=currentRoom.changeSit();
            gui.println(currentRoom.getLongDescription());
        }
        
    }
    
    /**
     * Shouting opens the exchange office or stops the bus in the middle of nowhere; each call
     * there puts busticket3 into the room again.
     */
    private void shoutWave(){
        if (currentRoom == change_office_closed){
            currentRoom=currentRoom.changeSit();
            gui.println(currentRoom.getLongDescription());
        }
        else if (currentRoom == middle_of_nowhere_bus){
            // The ticket is stored under its description, so the player can buy it with buy
            // ticket.
            middle_of_nowhere_bus.setItem(busticket3.getDescription(), busticket3);
            gui.println("The bus stopped. Now you can buy another bus ticket.");
        }
        else
            gui.println("Shouting and waving does not have any effects here.");
    }
    
    private void printHelp()
    {
       gui.println(currentRoom.getHelp());
    }
    
    /**
     * Moves the player, charging the hotel night, taking transport tickets and advancing time as
     * the case requires.
     */
    private void go(String nextLoc)
    {
        // With spike shoes worn the player may move only out of OpenAir rooms; without them every
        // room may be left.
        if (((player.getWorn()).containsKey("spike_shoes")&& currentRoom.isRoom().equals("OpenAir"))
        || !(player.getWorn()).containsKey("spike_shoes")) {
            // No direction given asks the interface to pick one from the current room's exits.
            if (nextLoc==null)
                nextLoc=gui.directionDialog(currentRoom.getExits());
            // The ice can be reached from the shore only with spike shoes worn.
            if (currentRoom==baikal&&(player.getWorn()).containsKey("spike_shoes")==false &&
            (currentRoom.getExits().get(nextLoc)==on_baikal_lake))
                gui.println("For this you would have to walk on the ice. But you can't ... it's too slippery.");    
            else if(currentRoom.getExit(nextLoc)== currentRoom)
                gui.println("Sorry. This room does not have such an exit.");
            else{
                
                // Read before moving, and a robbery can happen here when the hour is past 19.
                int time=getTime();
                // Entering the hotel room at 17 or later ends the day: time becomes 9, the levels
                // are reset, and the player pays for the night.
                if (currentRoom.getExit(nextLoc)==hotel_room && time>=17){
                    player.setTime(9);
                    // Each level is passed its own negation, matching the reset that the rules
                    // text promises on a late hotel arrival.
                    player.setHunger(player.getHunger()*(-1));
                    player.setThirst(player.getThirst()*(-1));
                    player.setFreeze(player.getFreeze()*(-1));
                    // Charged on every such night, independent of what take keys deducted.
                    player.setMoney(player.getMoney()-keys.getTouristPrize());
                    gui.println("you slept, recovered and had a wonderful breakfast. The new day can start right now!");
                    currentRoom=currentRoom.getExit(nextLoc);
                }
                else{    
                // Every other move advances time with the room's default step.
                currentRoom.timeUpdate();
                    // Leaving a Transport room other than the hotel uses up a carried ticket, if
                    // any.
                    if (currentRoom.isRoom().equals("Transport") && currentRoom !=hotel){
                        // The check is by key, so any carried item named ticket is used up,
                        // whatever it was bought for.
                        if (player.getCarried().containsKey("ticket")){
                            // The ticket stays behind in the transport room and leaves the
                            // player's carried items.
                            put("ticket");
                            // The previous room is kept because currentRoom is replaced before its
                            // ticket exits are removed, so a second ride from it needs a new
                            // ticket exit set.
                            Room lastRoom=currentRoom;
                            currentRoom = currentRoom.getExit(nextLoc);
                            gui.println(currentRoom.getLongDescription());
                            ((Transport)lastRoom).removeTicketExits(); 
                        }
                        else{
                            currentRoom = currentRoom.getExit(nextLoc);
                            gui.println(currentRoom.getLongDescription());
                        }
                    }    
                    else{
                        currentRoom = currentRoom.getExit(nextLoc);
                        gui.println(currentRoom.getLongDescription());
                    }
                }
            }
        }
        else    
            gui.println("You must not walk here with spike shoes.");
    }

    /**
     * Prints a goodbye and closes the interface; it does not touch game_over.
     */
    private void endGame() 
    {
        gui.println("Hope Sibiria didn't scare you? It's a wonderful region. See you again soon!");
        gui.close();
    }
    
    /**
     * Makes the main window of the game visible.
     */
    
    public void setVisible(){
        // The only public action besides interpretCommand and the getters; it makes the interface
        // show the main window.
        gui.setmainVisible();
    }
    
    /**
     * Returns the actual time of the player. 
     * After 7pm the player may be robbed of one of the items he carries.
     * @return The actual time in hours
     */
    public int getTime()
    {
        // The hour is returned unchanged; the robbery is only a side effect.
        int time=player.getTime();
        // Only hours 20 and later are checked, so 19 itself is still safe.
        if (time>19){
            gui.println("be careful, you could get robbed during the night!");
            float rn = randomNumber.nextFloat();
            // The draw rn lies in [0, 1) and is scaled by (24 - time) / 5; at 20 that is rn * 0.8,
            // and rn * rn must pass 0.4, which needs rn above about 0.79, roughly a one-in-five
            // chance.
            rn=(rn/5)*(24-time);
            // From 21 to 23 the scaled value stays below the square root of 0.4, about 0.632, so a
            // theft can only happen when the hour is exactly 20.
            if (rn*rn>0.4){
                HashMap carried=player.getCarried();
                Set keys=carried.keySet();
                int k=keys.size();
                // Random.nextInt needs a bound of at least one, so this draw requires at least one
                // carried item.
                int steal=randomNumber.nextInt(k); 
                Iterator it=keys.iterator(); 
                String lostItem="nothing"; 
                // The loop stops after taking steal + 1 keys, so lostItem ends as the key at index
                // steal in the set's iteration order.
                for (int j = 0; it.hasNext()&& j<=steal; j++){ 
                    lostItem=(String)it.next();   
                }
                // Only carried items can be stolen; worn items and the room's items are untouched.
                carried.remove(lostItem);
                gui.println("Your "+lostItem+" has been stolen from you!");
            } 
        }
        return time;
    }
            
            
    /**
     * @return The actual items in the room
     */            
    public HashMap getItems(){
     // put, the final check in outOfGame and take rely on this returning the current room's item
     // map, keyed by item name.
     return currentRoom.getItems();
    }
    
    
    /**
     * @return The name of the image that represents the actual room
     */            
    public String getImage(){
     return currentRoom.getImageID();
    }
    
    /**
     * @return The number of photos the player has taken
     */
    public int getPhotos(){
     // Read by the interface, while takePhoto and outOfGame use the field directly.
     return photos;
    }
    
    /**
     * @return The player of the game
     */
    public Player getPlayer(){
        return player;
    }
    
    /**
     * @return The actual room of the game
     */
    public Room getCurrent(){
        return currentRoom;
    }
    /**
     * 
     *  @return The maximal amount of freezing admitted
     */
    public int getMaxFreeze(){
        return maxfreeze;
    }
    /**
     *  @return The maximal amount of thirst admitted
     */
    public int getMaxThirst(){
        return maxthirst;
    }
    
    /**
     *  @return The ideal number of photos necessary to finish the game
     */
    public int getMaxPhotos(){
        return maxphotos;
    }
    
    /**
     * @return True if the game is over and False in the other case
     */
    public boolean gameOver(){
        // Reports the flag that outOfGame sets; it stays true once set.
        return game_over;
    }
      
}
