/*
 * Presents the opening screen: a bordered picture at the top, the read-only intro and rules text
 * in the middle and a "start game" button at the bottom. Pressing the button asks the shared game
 * engine to make the game visible and then closes this frame. No other action leads from this
 * screen into the game.
 */
package meldeDex;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

class StartWindow extends JFrame
{
    JPanel mainPhotoPanel;
    final UserInterface owner;
    private final String photo;
    private final String introAndRules;
    /**
     * The frame is never positioned relative to another window, so it appears wherever the
     * platform places new frames, sized by pack() to the picture and the text.
     */
    public StartWindow(UserInterface ui, String photo, String introAndRules)
    {
        super("start game \"Travelling in Sibiria\"");
        owner = ui;
        this.photo = photo;
        this.introAndRules = introAndRules;
        buildStart();
        pack();
        setVisible(true);
        
    }
    
    
    private void buildStart()
    {
        getContentPane().setLayout(new BorderLayout());
        buildLabel();
        buildInformtext();
        buildConfirmButton();
    }
    
    private void buildLabel()
    {
        JLabel photolabel = new JLabel();
        ImageIcon icon = new ImageIcon(photo);
        photolabel.setIcon(icon);
        photolabel.setBorder(new EtchedBorder());
        getContentPane().add(photolabel, BorderLayout.NORTH);
    }

    private void buildInformtext()
    {
        JTextArea rulesInform = new JTextArea();
        // setEditable(false) makes the rules read-only, while append still adds the supplied text
        // unchanged.
        rulesInform.setEditable(false);
        rulesInform.append(introAndRules);
        rulesInform.setBorder(new EtchedBorder());
        getContentPane().add(rulesInform, BorderLayout.CENTER);
    }

    private void buildConfirmButton()
    {
        JButton cbutton = new JButton("start game");
        JPanel buttondesign = new JPanel();
        buttondesign.add(cbutton);
        getContentPane().add(buttondesign, BorderLayout.SOUTH);
        
        cbutton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            	// The engine shows the game first, and only then is this frame disposed.
            	UserInterface.engine.setVisible();
            	dispose();
            }
        });
    } 
}
