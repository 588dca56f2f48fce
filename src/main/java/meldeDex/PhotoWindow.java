/*
 * Shows one picture in its own frame with a single confirm button beneath it. The constructor
 * builds the content, places the frame relative to the owner's room image, sizes it and shows it.
 * Pressing the button closes this frame and, once the shared game engine reports the game is over,
 * ends the program through the owner.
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

class PhotoWindow extends JFrame
{
    JPanel mainPhotoPanel;
    final UserInterface owner;
    private final String photo;
    private final String buttonLabel;
    /**
     * The content is built before pack() so that the frame is sized to fit the picture and the
     * button.
     */
    public PhotoWindow(UserInterface ui, String title, String photo, String bl)
    {
        super(title);
        owner = ui;
        this.photo = photo;
        buttonLabel = bl;
        buildPhoto();
        setLocationRelativeTo(ui.image);
        pack();
        setVisible(true);
        
    }
    
    
    private void buildPhoto()
    {
        getContentPane().setLayout(new BorderLayout());
        buildLabel();
        buildConfirmButton();
    }
    
    private void buildLabel()
    {
        JLabel photolabel = new JLabel();
        // photo is used as an image file name, and the label takes the size of whatever that file
        // yields.
        ImageIcon icon = new ImageIcon(photo);
        photolabel.setIcon(icon);
        getContentPane().add(photolabel, BorderLayout.CENTER);
    }
    
    private void buildConfirmButton()
    {
        JButton cbutton = new JButton(buttonLabel);
        JPanel buttondesign = new JPanel();
        buttondesign.add(cbutton);
        getContentPane().add(buttondesign, BorderLayout.SOUTH);
        
        cbutton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
                // The check comes after dispose(), so this frame closes in both cases, and only a
                // finished game also brings down the main window.
                if (UserInterface.engine.gameOver())
                {
                	owner.disposemain();
                }
            }
        });
    } 

    
}
