/*
 * Checks the window as it first comes up and after a device is chosen: the title, the device and
 * action buttons, the footer prompt, and the summary of the library version and its paths. Also
 * checks that Back throws away edits not yet applied, both in the file and for a later Apply.
 */
package UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

import org.junit.Test;

public class StartAndFooterTest extends WindowTest {

    @Test
    public void startShowsTitleDeviceButtonsAndFooterText() throws Exception {
        assertEquals("PLANMECA Didapi Configuration ver. 5.2.0.R", window.getTitle());
        List<String> texts = texts(window);
        for (String name : new String[] { "ProMax", "ProOne", "Proline", "ProSensor", "Dixi1/2/3", "Log",
                "OK", "Back", "Apply", "Close" }) {
            assertTrue(name, texts.contains(name));
        }
        assertTrue(texts.contains("Please, select device or Log"));
        // Apply starts disabled because nothing has been edited yet.
        assertFalse(find(window, javax.swing.JButton.class, "Apply").isEnabled());
    }

    @Test
    public void summaryShowsDidapiVersionAndPaths() throws Exception {
        click("ProSensor");
        List<String> texts = texts(window);
        // The version text comes from the library in the folder named by jna.library.path, the
        // same folder DIDAPI points at.
        assertTrue(texts.toString(), texts.contains("libDidapi.so version: 5.2.R"));
        assertTrue(texts.contains("libDidapi.so path: " + DIDAPI.resolve("libDidapi.so").toAbsolutePath()));
        assertTrue(texts.contains("Didapi.ini file path: " + ini().toAbsolutePath()));
        // The Ethernet configuration path is the folder itself, not a file.
        assertTrue(texts.contains("Ethernet configuration file path: " + DIDAPI.toAbsolutePath()));
        assertTrue(texts.contains("Didapi.log file path: " + DIDAPI.resolve("Logs").resolve("Didapi.log").toAbsolutePath()));
        assertTrue(texts.contains("Open ini -file"));
        assertTrue(texts.contains("Delete calibration files"));
    }

    @Test
    public void backDropsUnsavedChanges() throws Exception {
        // The ini text before any edit, compared again after Back.
        String before = read(ini());
        click("ProSensor");
        selectTab("Image processing");
        final JCheckBox dice = find(window, JCheckBox.class, "DICE");
        onEdt(() -> dice.doClick());
        final JSpinner brightness = after(window, "Brightness control:", JSpinner.class);
        onEdt(() -> brightness.setValue(45));
        selectTab("Network settings");
        type(after(window, "Path to Ethernet configuration file:", JFormattedTextField.class),
                DIDAPI.resolve("cancelled").toString());
        // The pending edits have enabled Apply.
        assertTrue(find(window, javax.swing.JButton.class, "Apply").isEnabled());
        click("Back");
        // Back writes nothing: the ini is unchanged byte for byte.
        assertEquals(before, read(ini()));
        assertTrue(texts(window).contains("Please, select device or Log"));
        // Back returns to the start page, so the device page's checkbox is gone from the window.
        assertFalse(texts(window).contains("DICE"));

        // the cancelled brightness and path are not saved by a later Apply
        click("ProSensor");
        // DICE is toggled from the file's value so that Apply has a real change to save.
        click("DICE");
        click("Apply");
        String text = read(ini());
        // 0.45 would be the brightness of 45 set before Back; neither it nor the discarded path
        // may reach the file.
        assertFalse(text, text.contains("OutputPerCent=0.45"));
        assertFalse(text, text.contains("cancelled"));
    }
}
