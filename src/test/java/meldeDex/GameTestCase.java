package meldeDex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Starts a game as GameEngine.main does and reads what it prints into the main window.
 * Needs a display (Xvfb on machines without one).
 */
public abstract class GameTestCase
{
    /**
     * JUnit makes a fresh instance for each test, so these start empty and answeredDialog starts
     * null.
     */
    GameEngine engine;
    UserInterface ui;
    JTextArea output;
    private List<Window> before;
    /**
     * Written by the thread that answer starts and read by the test thread, hence volatile. Once
     * it is set, that thread stops polling.
     */
    volatile String answeredDialog;

    @Before
    public void startGame()
    {
        // Windows of earlier tests can still be listed after dispose, so window() skips every
        // window that existed before this game.
        before = Arrays.asList(Window.getWindows());
        // The constructor opens the windows, as main does; the main window is looked up among
        // them.
        engine = new GameEngine();
        ui = window(UserInterface.class);
        output = find(ui, JTextArea.class, null);
    }

    @After
    public void closeWindows()
    {
        // Disposes every window, dialogs included, so none stays showing for the next test.
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /** Sends a command as the input line does and returns what it printed. */
    String say(String command)
    {
        // The engine puts new text in front of the old, so what this command printed is the
        // leading part: 120 characters before and 150 after give the first 30. The text is read
        // right after the call, so anything printed later is missed.
        int length = output.getText().length();
        engine.interpretCommand(command);
        String text = output.getText();
        return text.substring(0, text.length() - length);
    }

    Player player()
    {
        return engine.getPlayer();
    }

    boolean here(String item)
    {
        // A key mapped to null counts as absent.
        return engine.getItems().get(item) != null;
    }

    /** From the start: the change office opens and the Pounds become 2860 Roubles. */
    void toRoubles()
    {
        say("go change office");
        say("shout_and_wave");
        say("change money");
        say("go airport arrival hall");
    }

    /** From the start: by cab to the city center, paid in Roubles. */
    void toCityCenter()
    {
        toRoubles();
        say("go cabs");
        say("buy ticket");
        say("go Irkutsk city center");
    }

    /** A window this game opened, the newest of its type. */
    <T extends Window> T window(Class<T> type)
    {
        // Keeps the last match, so this is the newest of the type in Window.getWindows order; null
        // if the game opened none.
        T found = null;
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && !before.contains(w))
                found = type.cast(w);
        return found;
    }

    /** The first component of the type inside, with the text if one is given. */
    static <T extends Component> T find(Container container, Class<T> type, String text)
    {
        // Depth first. A given text is compared only with buttons and labels; with null, the first
        // component of the type wins.
        for (Component c : container.getComponents())
        {
            if (type.isInstance(c) && (text == null
                    || c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())
                    || c instanceof JLabel && text.equals(((JLabel) c).getText())))
                return type.cast(c);
            if (c instanceof Container)
            {
                T inner = find((Container) c, type, text);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }

    /** Presses the button of the next modal dialog, as the player would; keeps its title. */
    void answer(final String button)
    {
        // A click that opens a modal dialog waits until the dialog closes, so another thread has
        // to find it, polling every 50 ms, and press the button on the event thread. Call this
        // before the click.
        Thread t = new Thread(() -> {
            while (answeredDialog == null)
            {
                for (Window w : Window.getWindows())
                {
                    AbstractButton b = w instanceof JDialog && w.isShowing()
                            ? find((JDialog) w, AbstractButton.class, button) : null;
                    // Checked again so that only one dialog is answered, even if two show at once.
                    // answeredDialog is never reset, so this works once per test.
                    if (b != null && answeredDialog == null)
                    {
                        answeredDialog = ((JDialog) w).getTitle();
                        SwingUtilities.invokeLater(b::doClick);
                    }
                }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        // Daemon, so a dialog that never shows does not keep the JVM alive; tests that use this
        // carry a timeout instead of hanging.
        t.setDaemon(true);
        t.start();
    }
}
