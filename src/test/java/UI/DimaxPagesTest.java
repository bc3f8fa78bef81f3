/*
 * Drives the device pages that share the image-processing and network tabs through the WindowTest
 * helpers, then checks what Apply or Activate IP wrote to the ini file and to the per-device
 * Ethernet configuration files. Each test starts from the fresh ini copy with no configuration
 * files, so a line seeded here with write() is the only network line a page can read back. Tab
 * checks gather titles from every tabbed pane in the window, so they hold whichever nested pane
 * carries a tab.
 */
package UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTabbedPane;

import org.junit.Test;

import ini.IniHandler;
import res.Utils;

public class DimaxPagesTest extends WindowTest {

    /**
     * Collects titles from every tabbed pane found by all(), showing or not, so a title can appear
     * more than once; the tests only check with contains.
     */
    private List<String> tabTitles() {
        List<String> titles = new ArrayList<String>();
        for (JTabbedPane tabs : all(window, JTabbedPane.class)) {
            for (int ii = 0; ii < tabs.getTabCount(); ii++) {
                titles.add(tabs.getTitleAt(ii));
            }
        }
        return titles;
    }

    /**
     * Replaces the named file in the library folder with a single UTF-8 line plus a newline,
     * seeding it before a page reads it.
     */
    private void write(String name, String line) throws Exception {
        Files.write(file(name).toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void promaxImageProcessingChangeIsSavedByApply() throws Exception {
        click("ProMax");
        selectTab("Image processing");
        // Searching inside the titled pane keeps the click on the panoramic settings even if
        // another pane has a checkbox with the same text.
        click(pane("Dimax2/3/4 and SmartPan PANORAMIC settings"), "Logarithmic mapping");
        click("Apply");
        IniHandler saved = new IniHandler(ini().toString());
        assertTrue(saved.getBoolKeyValue("PAN", "UseLogarithm"));
        // The test never touches auto levels, yet the saved PAN section must have it off once the
        // logarithm is on.
        assertFalse(saved.getBoolKeyValue("PAN", "AutoLevelsEnabled"));
    }

    @Test
    public void devicesShowTheirImageProcessingTabs() throws Exception {
        click("ProMax");
        assertTrue(tabTitles().containsAll(java.util.Arrays.asList("Summary", "Image processing",
                "Network settings", "Log", "Panoramic", "Bitewing", "TOMO and TMJ", "Cephalostatic", "ProCeph")));
        click("ProOne");
        assertTrue(tabTitles().contains("TOMO and TMJ"));
        // The second device keeps the tomography tab but must lose both cephalostatic tabs.
        assertFalse(tabTitles().contains("Cephalostatic"));
        assertFalse(tabTitles().contains("ProCeph"));
        click("Proline");
        assertTrue(tabTitles().contains("Cephalostatic"));
        assertFalse(tabTitles().contains("ProCeph"));
        selectTab("Image processing");
        // pane() throws AssertionError when no titled pane matches, so this call alone asserts
        // that the named panoramic pane is present.
        pane("Dimax1 Panoramic settings");
    }

    @Test
    public void smartPanLineIsReadBackAndWrittenKeepingThePassword() throws Exception {
        final String host = Utils.getComputerName();
        write("PromaxEthernetConfig.txt", host + "=127.0.0.9:1234;127.0.0.2:5678/1000/secret");
        click("ProMax");
        selectTab("Network settings");
        JComponent smartPan = pane("ProMax with SmartPan");
        assertEquals("127.0.0.2", after(smartPan, "Reco IP for SmartPan:", JFormattedTextField.class).getText());
        assertEquals("5678", after(smartPan, "Reco IP port for SmartPan:", JFormattedTextField.class).getText());
        assertEquals("1000", after(window, "Box port:", JFormattedTextField.class).getText());

        type(after(window, "IP address: ", JFormattedTextField.class), "127.0.0.1");
        type(after(smartPan, "Reco IP port for SmartPan:", JFormattedTextField.class), "5679");
        click("Apply");
        // Only the first address and the second port change; the box port and the trailing
        // password field come back unchanged, so the line is rebuilt from all its parts.
        assertEquals(host + "=127.0.0.1:1234;127.0.0.2:5679/1000/secret\n",
                read(file("PromaxEthernetConfig.txt").toPath()));
    }

    @Test
    public void activatingProOneIpCommentsOutProMaxLine() throws Exception {
        final String host = Utils.getComputerName();
        write("PromaxEthernetConfig.txt", host + "=127.0.0.9:1234/1000");
        // The target device's line starts commented out with '#', while the other device's line is
        // active.
        write("ProoneEthernetConfig.txt", "#" + host + "=127.0.0.3:1234/1000");
        click("ProOne");
        selectTab("Network settings");
        assertTrue(texts(pane("Ethernet settings")).contains("127.0.0.3"));
        // The pane for the second address pair belongs to the first device only.
        assertFalse(texts(window).contains("ProMax with SmartPan"));
        // Activation asks for confirmation in a modal dialog; afterwards the other device's line
        // is commented out and this one loses its '#'.
        clickAndAnswer("Activate IP", "Enable IP address");
        assertTrue(read(file("PromaxEthernetConfig.txt").toPath()).startsWith("#" + host + "=127.0.0.9"));
        assertEquals(host + "=127.0.0.3:1234/1000\n", read(file("ProoneEthernetConfig.txt").toPath()));
    }

    @Test
    public void applyOnProOneLeavesProMaxOnlyTabsAlone() throws Exception {
        click("ProMax");
        // The edit is made on a tab that only the first device shows, before switching to the
        // second device.
        type(after(pane("Dimax2/3/4 CEPHALOSTATIC settings"), "White(%):", JFormattedTextField.class), "5");
        click("ProOne");
        click(pane("Dimax2/3/4 and SmartPan PANORAMIC settings"), "Logarithmic mapping");
        click("Apply");
        IniHandler saved = new IniHandler(ini().toString());
        assertTrue(saved.getBoolKeyValue("PAN", "UseLogarithm"));
        // Apply under the second device must not carry over the 5 typed on the other device's tab,
        // so CEPH ClipLowPct stays 0.0.
        assertEquals(0.0, saved.getDoubleKeyValue("CEPH", "ClipLowPct"), 0.0);
    }
}
