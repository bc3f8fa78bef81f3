/*
 * Before each test it resets the folder named by jna.library.path, copying the sample ini over
 * Didapi.ini and deleting the five per-device Ethernet files, then runs main and keeps its visible
 * frame in window. After each test it disposes every window. Helpers find components by walking
 * the whole component tree and matching the text of buttons, text components and labels. Changes
 * run on the event thread through invokeAndWait, so a call returns only once that work is done. A
 * button that opens a modal dialog is clicked with invokeLater, and the dialog is polled for from
 * the test thread.
 */
package UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the program as a user does (BasePage.main with the Didapi stand-in
 * in target/didapi, a fresh copy of the sample Didapi.ini) and drives its window.
 */
public abstract class WindowTest {

    /**
     * The library, its ini, logs and configuration files all sit here, so the jna.library.path
     * property must be set when the tests run.
     */
    protected static final Path DIDAPI = Paths.get(System.getProperty("jna.library.path"));
    /**
     * The program's main frame for the current test.
     */
    protected BasePage window;

    @Before
    public void startProgram() throws Exception {
        Files.copy(Paths.get("stubs/didapi/Didapi.ini"), ini(), StandardCopyOption.REPLACE_EXISTING);
        for (String name : new String[] { "PromaxEthernetConfig.txt", "ProoneEthernetConfig.txt",
                "ProlineEthernetConfig.txt", "ProSensorEthernetConfig.txt", "DixiEthernetConfig.txt" }) {
            Files.deleteIfExists(DIDAPI.resolve(name));
        }
        BasePage.main(new String[0]);
        // Waits for the work main queued on the event thread, so the frame is visible before the
        // search.
        onEdt(() -> { });
        // If several visible frames of that class exist the last one found is kept; if none,
        // window stays null.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof BasePage && frame.isVisible()) {
                window = (BasePage) frame;
            }
        }
    }

    @After
    public void closeWindows() throws Exception {
        // Disposes dialogs too, so the next test's searches see only its own windows.
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    protected static Path ini() {
        return DIDAPI.resolve("Didapi.ini");
    }

    protected static String read(Path file) throws Exception {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    /**
     * invokeAndWait throws when called on the event thread itself, so these helpers are for the
     * test thread only.
     */
    protected static void onEdt(Runnable action) throws Exception {
        EventQueue.invokeAndWait(action);
    }

    protected void click(String text) throws Exception {
        click(window, text);
    }

    protected static void click(Container root, String text) throws Exception {
        // The lookup runs on the test thread; only the click is queued on the event thread.
        final AbstractButton button = find(root, AbstractButton.class, text);
        onEdt(() -> button.doClick());
    }

    /** Clicks a button that opens a modal dialog, then the dialog's button answerText. */
    protected void clickAndAnswer(String text, String answerText) throws Exception {
        final AbstractButton button = find(window, AbstractButton.class, text);
        // Queued without waiting, because doClick blocks while the modal dialog it opens is
        // showing.
        EventQueue.invokeLater(() -> button.doClick());
        click(dialog(), answerText);
        // Waits for the rest of the action that ran after the dialog closed.
        onEdt(() -> { });
    }

    protected static JDialog dialog() throws Exception {
        // Polls up to 100 times every 50 ms, about five seconds, and returns the first showing
        // JDialog in Window.getWindows order.
        for (int ii = 0; ii < 100; ii++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog opened");
    }

    protected void selectTab(String title) throws Exception {
        for (final JTabbedPane tabs : all(window, JTabbedPane.class)) {
            final int index = tabs.indexOfTab(title);
            // Only a showing tabbed pane counts, since hidden pages may hold the same title.
            if (index >= 0 && tabs.isShowing()) {
                onEdt(() -> tabs.setSelectedIndex(index));
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The pane with the titled border of the given title. */
    protected JComponent pane(String title) {
        // Returns the first match in depth-first order.
        for (JComponent c : all(window, JComponent.class)) {
            if (c.getBorder() instanceof TitledBorder && title.equals(((TitledBorder) c.getBorder()).getTitle())) {
                return c;
            }
        }
        throw new AssertionError("no pane " + title);
    }

    /** The first component of the given type added after the label labelText in the same pane. */
    protected static <T extends Component> T after(Container root, String labelText, Class<T> type) {
        Component label = find(root, Component.class, labelText);
        Component[] siblings = label.getParent().getComponents();
        // Scans the label's parent's children in the order they were added, starting just past the
        // label; a field inside a nested panel is not found.
        for (int ii = java.util.Arrays.asList(siblings).indexOf(label) + 1; ii < siblings.length; ii++) {
            if (type.isInstance(siblings[ii])) {
                return type.cast(siblings[ii]);
            }
        }
        throw new AssertionError("nothing after " + labelText);
    }

    protected static void type(final JTextComponent field, final String text) throws Exception {
        // setText replaces the whole text at once.
        onEdt(() -> field.setText(text));
    }

    protected static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (T c : all(root, type)) {
            // Exact, case-sensitive match; the first hit in depth-first order wins.
            if (text.equals(textOf(c))) {
                return c;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    protected static List<String> texts(Container root) {
        List<String> texts = new ArrayList<String>();
        for (Component c : all(root, Component.class)) {
            if (textOf(c) != null) {
                texts.add(textOf(c));
            }
        }
        return texts;
    }

    /**
     * Only these three kinds have text; any other gives null, so find never matches it and texts
     * skips it.
     */
    private static String textOf(Component c) {
        if (c instanceof AbstractButton) {
            return ((AbstractButton) c).getText();
        }
        if (c instanceof JTextComponent) {
            return ((JTextComponent) c).getText();
        }
        if (c instanceof javax.swing.JLabel) {
            return ((javax.swing.JLabel) c).getText();
        }
        return null;
    }

    /**
     * Depth-first, each parent before its children, whether visible or not.
     */
    protected static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    protected static File file(String name) {
        return DIDAPI.resolve(name).toFile();
    }
}
