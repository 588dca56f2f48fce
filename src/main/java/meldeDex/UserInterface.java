package meldeDex;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * this class is the interface of the game, which contains a main window and a dialog window
 * for decisions. It receives the commands and sends the result of them.
 * It also automatically updates after every action.
 */
public class UserInterface extends JFrame
{
    /**
     * Set by the constructor and read as UserInterface.engine by PhotoWindow and StartWindow.
     * Creating a second UserInterface replaces it for all of them.
     */
    static GameEngine engine;

    private JPanel mainPanelright;
    private JPanel mainPanelleft;
	// In the right panel there will be the actual situation of the game.
	// In the left panel there will be the image of this room.
    private JPanel actionButtonPanel;
    // The actionButtonPanel contains the buttons of standard actions.
    private JPanel itemButtonPanel;
    // The itemButtonPanel contains the buttons of items in the room,
    // carried, or worn.
    private JTextArea userInform;
    // userInform is a place where the result of every action is displayed.
    private JLabel inputtextfield;
    /**
     * Package-visible so that PhotoWindow can place itself next to the room image.
     */
    JLabel image;
    // The image of the room.
    private JLabel timetext;
    private JLabel moneytext;
    private JLabel freezetext;
    private JLabel hungertext;
    private JLabel thirsttext;
    private JLabel phototext;
    
    private DialogWindow window;
    
    private JPanel looknice;
    
//	Constructor of the UserInterface
    /**
     * 
     * @param gameEngine represents the current status of the game.
     */
    public UserInterface(final GameEngine gameEngine)
    {
        super("Travelling to Sibiria");

        engine = gameEngine;

        // engine must be assigned before this call, because the build steps read the image, the
        // player and the items from it.
        buildInterface();

        pack();

        // The dialog is created after pack so it is placed next to an image that has already been
        // laid out.
        window = new DialogWindow(engine); // Only one Dialogwindow is needed.
        window.setLocationRelativeTo(image);
        // to create it next to the image of the room.
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // closing this window exits the program.
    }

    /**
     * a dialogwindow to enter choosing commands (for example ticket).
     */
    public void dialogWindow()
    {
        window.setVisible(true);
    }

    
    // The main window contains of a left side with image, userInform and
    // inputfield; and of a right side containing room situation, item buttons,
    // and the camera button. The main commands are at the bottom.
    private void buildInterface()
    {
        mainPanelright = new JPanel();
        mainPanelleft = new JPanel();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPanelleft, BorderLayout.WEST);
        getContentPane().add(mainPanelright, BorderLayout.EAST);
        mainPanelleft.setLayout(new BorderLayout());
        mainPanelright.setLayout(new BorderLayout());

        // buildDisplayInfo and buildItemButtons fill their contents from the engine during
        // construction. buildTakePhotoButton creates looknice, which update() needs later.
        buildImage();
        buildActionButtons();
        buildOutputTextField();
        buildDisplayInfo();
        buildItemButtons();
        buildTextInputField();
        buildTakePhotoButton();
        
    }

    /**
     * It is possible to enter the commands in a text input
     * field instead of using buttons.
     */
    private void buildTextInputField()
    {
        final JTextField textfield = new JTextField(50);
        JButton doso = new JButton("do so");
        JPanel textIn = new JPanel();
        mainPanelleft.add(textIn, BorderLayout.SOUTH);
        textIn.add(textfield);
        textIn.add(doso);
        // getRootPane works here only because textIn is already inside mainPanelleft, which was
        // added to the content pane in buildInterface. Before that it would be null.
        textIn.getRootPane().setDefaultButton(doso);
        // to make the do so button to the default button.

        doso.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Only completely empty input is ignored. Whitespace-only text is still sent to
                // the engine.
                if (!textfield.getText().equals(""))
                {
                    engine.interpretCommand(textfield.getText());
                    textfield.setText("");
                }
            }

        });
    }
    
    
    /**
     * the item buttons are in the itemButtonPanel which is created here.
     */
    private void buildItemButtons()
    {
        itemButtonPanel = new JPanel();
        // A single column with as many rows as there are labels and buttons.
        itemButtonPanel.setLayout(new GridLayout(0, 1));
        JPanel itemButtonPanelContainer = new JPanel();
        // Placed inside a FlowLayout container so the column keeps its preferred size instead of
        // stretching to fill the CENTER region.
        itemButtonPanelContainer.setLayout(new FlowLayout());
        itemButtonPanelContainer.add(itemButtonPanel);
        updateItemButtons();
        mainPanelright.add(itemButtonPanelContainer, BorderLayout.CENTER);

        
    }
    
    /**
     * makes the camera button send a "take photo" command.
     */
    private void buildTakePhotoButton()
    {
    	final JButton takePhoto = new JButton();
    	looknice = new JPanel();
    	looknice.add(takePhoto);
    	// The path is resolved against the working directory. A missing file gives an empty icon
    	// rather than an exception.
    	ImageIcon camera = new ImageIcon("camera.JPG");
    	takePhoto.setIcon(camera);
    	mainPanelright.add(looknice,  BorderLayout.SOUTH);
    	takePhoto.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent e)
            { 
            	engine.interpretCommand("take photo");
            }
    	});
    }
    
    
    /**
     * all the button are removed and the actual buttons are added, each with
     * it's corresponding listener.
     * Items in the room, the things worn on the human's body and the things
     * that s/he is carrying are displayed here.
     */
    private void updateItemButtons()
    {
        // Everything is cleared and rebuilt on each call so buttons do not pile up. The pack in
        // update() then lays the panel out again.
        itemButtonPanel.removeAll();
        
        final HashMap actualItems = engine.getItems();
        Set itemkeys = actualItems.keySet();
        JLabel roomitemlist = new JLabel("items in room: ");
        itemButtonPanel.add(roomitemlist);
        Iterator iter = itemkeys.iterator();
        while (iter.hasNext())
        {
            JButton button = new JButton((String) iter.next());
            button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // A JButton's action command defaults to its label, so the item name becomes
                    // the argument. A room item X sends "apply item_in_room X".
                    engine.interpretCommand(new StringBuffer("apply item_in_room ").append(
                            e.getActionCommand()).toString());          
                }
            });
            itemButtonPanel.add(button);
        }
        
        // Worn and carried items get different command prefixes, so the engine knows where each
        // name comes from even when names repeat across groups.
        final HashMap actualWorn = engine.getPlayer().getWorn();
        Set wkeys = actualWorn.keySet();
        JLabel wornitemslist = new JLabel("worn things: ");
        itemButtonPanel.add(wornitemslist);
        Iterator iter1 = wkeys.iterator();
        while (iter1.hasNext())
        {
            JButton button = new JButton((String) iter1.next());
            itemButtonPanel.add(button);
            button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    engine.interpretCommand(new StringBuffer("apply worn ").append(e.getActionCommand()).toString());
                }
            });
        }
        
        final HashMap actualCarried = engine.getPlayer().getCarried();
        Set ckeys = actualCarried.keySet();
        JLabel carrieditemslist = new JLabel("carried things: ");
        itemButtonPanel.add(carrieditemslist);
        Iterator iter2 = ckeys.iterator();
        while (iter2.hasNext())
        {
            JButton button = new JButton((String) iter2.next());
            itemButtonPanel.add(button);
            button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    engine.interpretCommand(new StringBuffer("apply carried ").append(e.getActionCommand()).toString());          
                }
            });
        }
    }
    

    private void buildDisplayInfo()
    {
        freezetext = new JLabel();
        hungertext = new JLabel();
        thirsttext = new JLabel();
        moneytext = new JLabel();
        timetext = new JLabel();
        phototext = new JLabel();
        
        
        updateInfo();
        
        JPanel situationPanel = new JPanel();
        // A 10-pixel margin on every side of the status labels.
        situationPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        situationPanel.setLayout(new GridLayout(0, 1));
        
        situationPanel.add(moneytext);
        situationPanel.add(timetext);
        situationPanel.add(hungertext);
        situationPanel.add(thirsttext);
        situationPanel.add(freezetext);
    	situationPanel.add(phototext);
        mainPanelright.add(situationPanel, BorderLayout.NORTH);
    }
    
    /**
     * Every value is read fresh from the engine on each call. The final pack resizes the window
     * when the texts grow longer.
     */
    public void updateInfo()
    {
    	freezetext.setText(new StringBuffer("freezing level: ").append(engine.getPlayer().getFreeze())
	    		.append(" (max: ").append(engine.getMaxFreeze()).append(")").toString());

        hungertext.setText(new StringBuffer("hunger: ").append(engine.getPlayer().getHunger())
        		.append(" (best not above 0)").toString());
        
        thirsttext.setText(new StringBuffer("thirst: ").append(engine.getPlayer().getThirst())
        		.append(" (max: ").append(engine.getMaxThirst()).append(")").toString());
        
        moneytext.setText(new StringBuffer("money: ").append(engine.getPlayer().getMoney())
        		.append(engine.getPlayer().getCurrency()).toString());
        
        timetext.setText(new StringBuffer("time: ").append(engine.getTime()).append(" o'clock ").toString());
        
    	phototext.setText(new StringBuffer("photos: ").append(engine.getPhotos()).append(" (max: ").append(engine.getMaxPhotos()).append(")").toString());

    	pack();
    }
    
    private void buildOutputTextField()
    {
        userInform = new JTextArea();
        ScrollPane ScrollContainer = new ScrollPane();
        ScrollContainer.add(userInform);
        mainPanelleft.add(ScrollContainer, BorderLayout.CENTER);
        userInform.setEditable(false);
    }
    
    /** 
     * This method is usually used to communicate with the messageText Field
     * @param commandLine is simply displayed at the top of the message Text Field
     */
    public void println(String commandLine)
    {
        // Inserted at offset 0, so the newest message appears on top with a blank line below it. A
        // null argument is shown as "null".
        userInform.insert(new StringBuffer(String.valueOf(commandLine)).append("\n\n").toString(), 0);
        pack();
    }
    
    /**
     * asks the player which exit to take; staying is always offered.
     * @param destinations a HashMap with names of the exits of this room
     * @return which exit is desired.
     */
    public String directionDialog(HashMap destinations)
    {
        // This adds "stay" to the caller's own map, mapped to the current room, so the caller sees
        // that extra entry afterwards.
        destinations.put("stay", engine.getCurrent());
        Set keys = destinations.keySet();
        // The buttons follow HashMap key order, so "stay" is not necessarily first, and the
        // preselected option[0] can be any exit.
        Object[] options = keys.toArray();
        int ans = JOptionPane.showOptionDialog(null, "Where do you want to go?",
        		"go", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
        // Closing the dialog without a choice counts as staying.
        if (ans == JOptionPane.CLOSED_OPTION)
        {
            return "stay";
        }
        return (String) options[ans];
    }

    private void buildActionButtons()
    {
        actionButtonPanel = new JPanel();
        actionButtonPanel.setLayout(new GridLayout(1, 0));
        // One row, enough columns.

        JButton gobutton = new JButton("go");
        // A local class which passes the button's label on as a command.
        class simpleActionListener implements ActionListener
        {
            simpleActionListener()
            {
            }

            public void actionPerformed(ActionEvent e)
            {
                // The label is sent unchanged as the command, so button texts must match the
                // engine's command words exactly, such as "talk_to_person".
                engine.interpretCommand(e.getActionCommand()); 
            }
        }

        gobutton.addActionListener(new simpleActionListener());
        actionButtonPanel.add(gobutton);

        JButton helpbutton = new JButton("help");
        helpbutton.addActionListener(new simpleActionListener());
        actionButtonPanel.add(helpbutton);
        
        JButton quitbutton = new JButton("quit");
        quitbutton.addActionListener(new simpleActionListener());
        actionButtonPanel.add(quitbutton);
        
        JButton talkbutton = new JButton("talk_to_person");
        talkbutton.addActionListener(new simpleActionListener());
        actionButtonPanel.add(talkbutton);
        
        JButton shoutbutton = new JButton("shout_and_wave");
        shoutbutton.addActionListener(new simpleActionListener());
        actionButtonPanel.add(shoutbutton);

        JButton waitbutton = new JButton("wait");
        waitbutton.addActionListener(new simpleActionListener());
        actionButtonPanel.add(waitbutton);

        getContentPane().add(actionButtonPanel, BorderLayout.SOUTH);
    }

    private void buildImage()
    {
        image = new JLabel();
        ImageIcon icon = new ImageIcon(engine.getImage());
        image.setIcon(icon);
        mainPanelleft.add(image, BorderLayout.NORTH);
    }

    /**
     * is called, when there should be an update to the image.
     */
    public void updateImage()
    {
        image.removeAll();
        ImageIcon icon = new ImageIcon(engine.getImage());
        // Only the icon is swapped here. Resizing is left to the pack in update().
        image.setIcon(icon);
    }

    /**
     * the parts, that can change are redone in this method.
     */
    public void update()
    {
        updateImage();
        updateInfo();
        updateItemButtons();
        // The camera panel is shown only while an item keyed "camera" is carried, and this is
        // checked again on every update.
        if(!engine.getPlayer().getCarried().containsKey("camera"))
        {
        	looknice.setVisible(false);
        }
        else
        {
        	if (!looknice.isVisible())
        	{
        		looknice.setVisible(true);
        	}
        }
        pack();
    }

    
    public void close()
    {
        int choice = JOptionPane.showConfirmDialog(null,"Do you really want to quit?","quit",JOptionPane.YES_NO_OPTION);
        // Only YES quits. NO or closing the dialog leaves the game running.
        if (choice==JOptionPane.YES_OPTION)
        {
         disposemain();
        }
    }
    
    /**
     * 
     * @param title the title of the window
     * @param photo would be displayed as an image
     * @param buttonlabel the Lable on the confirm fbutton, normally signalizing a proceed".
     */
    public void showPhoto(final String title,final String photo, String buttonlabel)
    {
    	// The window shows itself from its constructor, so no reference is kept.
    	new PhotoWindow(this, title, photo, buttonlabel);
    }
    /**
     * intended for the start room, which is simple a grey screen on or off.
     */
    public void makeInvisible()
    {
    	setVisible(false);
    }
    
    /**
     * basically a simple text tells the rules to the player, who has only to click ok.
     * @param photo - the image to be presented
     * @param introAndRules - the text to be presented
     */
    public void startScreen(String photo, String introAndRules)
    {
    	new StartWindow(this, photo, introAndRules);
    }
    
    public void disposemain()
    {
    	// The exit status passed is the value of JFrame.EXIT_ON_CLOSE, which is 3, not 0.
    	System.exit(EXIT_ON_CLOSE);
    }
    
    public void setmainVisible()
    {
    	setVisible(true);
    }
}
