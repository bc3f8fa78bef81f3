/*
 * Drives the exposure, brightness and network controls of one device page and checks what Apply
 * writes to the ini file and to that device's Ethernet configuration file, including that an
 * undone or reloaded brightness ends up as expected.
 */
package UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;

import org.junit.Test;

import res.Utils;

public class DixiPageTest extends WindowTest {

    @Test
    public void applySavesExposureSettingsAndNetworkLine() throws Exception {
        click("Dixi1/2/3");
        selectTab("Exposure settings");
        click("Sync. cable exposure (w/ PCI or Ethernet interface)");
        final JSpinner expTime = after(window, "Exposure time (ms):", JSpinner.class);
        // The spinner is changed on the event thread through onEdt; 5000 is entered, but the ini
        // must end up with ExposureTime=2000.
        onEdt(() -> expTime.setValue(5000));
        selectTab("Network settings");
        type(after(window, "IP address: ", JFormattedTextField.class), "127.0.0.1");
        type(after(window, "IP port:", JFormattedTextField.class), "2000");
        type(after(window, "Box port:", JFormattedTextField.class), "1000");
        click("Apply");

        String text = read(ini());
        // Choosing sync-cable exposure turns automatic exposure off in the saved ini.
        assertTrue(text, text.contains("AutoExpEnabled=0"));
        assertTrue(text, text.contains("ExposureTime=2000"));
        String config = read(file("DixiEthernetConfig.txt").toPath());
        // A new network line is written commented out with '#', in host=address:port/boxport form.
        assertTrue(config, config.contains("#" + Utils.getComputerName() + "=127.0.0.1:2000/1000"));
    }

    @Test
    public void brightnessIsReadBackAndAnUndoneChangeIsNotSaved() throws Exception {
        click("Dixi1/2/3");
        final JSpinner brightness = after(window, "Brightness control:", JSpinner.class);
        // 40 -> 45 -> back to the file's 40
        onEdt(() -> brightness.setValue(45));
        // Back at the file's own value no change remains, so the S0 block must keep its order and
        // value: 40 on the spinner is OutputPerCent=0.4.
        onEdt(() -> brightness.setValue(40));
        click("Apply");
        assertTrue(read(ini()).contains("[DIXI_S0]\nName=Soft\nOutputPerCent=0.4\n"));

        onEdt(() -> brightness.setValue(57));
        click("Apply");
        // Back and reopening rebuild the page from the ini, so reading 57 proves Apply stored it.
        click("Back");
        click("Dixi1/2/3");
        assertEquals(57, after(window, "Brightness control:", JSpinner.class).getValue());
    }
}
