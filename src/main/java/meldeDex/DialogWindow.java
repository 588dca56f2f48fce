package meldeDex;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A class displaying a Dialog Window.
 *  
 * Has a text field, a "say it" and a close Button and passes what is said as talk
 * command to the GameEngine.
 * 
 */
public class DialogWindow extends JFrame
{
    JPanel mainDialogPanel;
    GameEngine engine;
    
	public DialogWindow(GameEngine engine)
    {
        super("Dialog Window");
        this.engine = engine;
        buildDialog();
        // pack sizes the frame to its components, so it has to run after buildDialog.
        pack();
    }

    private void buildDialog() 
    {
        getContentPane().setLayout(new BorderLayout());
        buildLabel();
        buildConfirmButton();
        buildTextInput();
    }

    private void buildLabel() 
    {
        JLabel label = new JLabel ("What do you want to say?");
        getContentPane().add(label, BorderLayout.NORTH);
    }

    private void buildConfirmButton() 
    {
        //makes the close button
        JButton cbutton = new JButton ("close_dialogue");
        JPanel buttondesign = new JPanel();
        buttondesign.add(cbutton);
        
        //put it all together
        getContentPane().add(buttondesign, BorderLayout.SOUTH);
        
        //and make the close Button listen to click events
        cbutton.addActionListener (new ActionListener() 
        {
            public void actionPerformed(ActionEvent e)
            {
            	// use interpretCommand from GameEngine to see if command has right form!
                engine.interpretCommand(new StringBuffer("talk ").append(engine.getCurrent().getPerson().getName())
					.append(" ").append(e.getActionCommand()).toString());
                setVisible (false);	
            }
        });
               
    }
    
    private void buildTextInput()
	{
		final JTextField textfield = new JTextField(30);
		JButton doso = new JButton("say it");
        JPanel textIn = new JPanel();
        // The panel is added to the frame before getRootPane is called below, because a component
        // outside the frame has no root pane.
        getContentPane().add(textIn, BorderLayout.CENTER);
    	textIn.add(textfield);
    	textIn.add(doso);	
        // Making "say it" the default button lets Enter in the text field send the remark.
        textIn.getRootPane().setDefaultButton(doso);
    	
	    doso.addActionListener(new ActionListener()
	    {
	    	public void actionPerformed(ActionEvent event)
	    	{
	    		// Empty input sends nothing. Text made only of spaces is still sent.
	    		if(!textfield.getText().equals(""))
	    		{
	    			// use interpretCommand from GameEngine to see if command has right form!
		    		engine.interpretCommand(new StringBuffer("talk ").append(engine.getCurrent().getPerson().getName())
		    			.append(" ").append(textfield.getText()).toString());
	    			// The field is cleared so the next remark starts empty.
	    			textfield.setText("");
	    		} 		
	    	}
	    });
	}
	
}
