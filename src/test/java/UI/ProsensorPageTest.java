/*
 * Drives the sensor device page: saving image processing and an IP address, activating that
 * address, and keeping the connection checkbox and serial port of the Planet pane through Apply.
 */
package UI;

import static org.junit.Assert.assertTrue;

import javax.swing.JFormattedTextField;

import org.junit.Test;

import res.Utils;

public class ProsensorPageTest extends WindowTest {

    @Test
    public void applySavesImageProcessingAndIpThenActivateEnablesIt() throws Exception {
        click("ProSensor");
        selectTab("Image processing");
        click("DICE");
        type(after(window, "White(%):", JFormattedTextField.class), "20");
        selectTab("Network settings");
        type(after(window, "IP address: ", JFormattedTextField.class), "127.0.0.1");
        click("Apply");

        String text = read(ini());
        // Checking DICE is saved as LogFilter=1.
        assertTrue(text, text.contains("LogFilter=1"));
        assertTrue(text, text.contains("ClipLowPct=10.0"));
        String line = Utils.getComputerName() + "=127.0.0.1";
        // a new IP stays commented out until it is activated
        assertTrue(read(file("ProSensorEthernetConfig.txt").toPath()).contains("#" + line));

        clickAndAnswer("Activate IP", "Enable IP address");
        // After activation the host's line starts the file without '#'.
        assertTrue(read(file("ProSensorEthernetConfig.txt").toPath()).startsWith(line));
    }

    @Test
    public void planetStaysConnectedWhenThePortIsRetyped() throws Exception {
        click("ProSensor");
        click("Planmeca Planet cable connected");
        // replacing the text empties the field for a moment
        type(all(pane("Planet connection settings"), JFormattedTextField.class).get(0), "/dev/ttyUSB0");
        click("Apply");
        String text = read(ini());
        // The checkbox stays on although the port field was briefly empty, and the connected flag
        // is written directly before the port.
        assertTrue(text, text.contains("PlanetConnected=1\nPlanetPort=/dev/ttyUSB0\n"));
    }
}
