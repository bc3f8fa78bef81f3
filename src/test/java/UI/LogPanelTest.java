/*
 * Covers the Log page: saving the log level and workstation ID, filtering the log file by the
 * chosen levels along with the message shown when that fails, and installing calibration files
 * picked in a file chooser.
 */
package UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Test;

import res.PmCalibrationFileFilter;

public class LogPanelTest extends WindowTest {

    @Test
    public void applySavesLogSettings() throws Exception {
        click("Log");
        click("Normal");
        type(after(window, "Workstation ID:", JTextField.class), "WS 7");
        // filtering before Apply keeps the edits
        click("Filter and open");
        click("Apply");
        String text = read(ini());
        // The Normal level is saved as LogLevel=0.
        assertTrue(text, text.contains("LogLevel=0"));
        assertTrue(text, text.contains("WorkstationID=WS 7"));
        // The ID is saved with its space, but the log file name built from it drops the space: "WS
        // 7" gives Didapi_WS7.log.
        assertTrue(LogPanel.getDidapiLogPath().endsWith("Didapi_WS7.log"));
    }

    @Test
    public void filterKeepsChosenLevelsAndFailureIsShown() throws Exception {
        // The log lives in Logs under the library folder; deleting it first makes the filtering
        // fail.
        Path log = DIDAPI.resolve("Logs").resolve("Didapi.log");
        Files.deleteIfExists(log);
        click("Log");
        click("Filter and open");
        // With no log file, the failure and the library's error code are shown in the window.
        assertTrue(texts(window).contains("Filtering failed, Didapi error code: #2"));

        Files.createDirectories(log.getParent());
        Files.write(log, ("10:00 FATAL lost\n10:01 ERROR bad\n10:02 WARNING odd\n10:03 NOTE fyi\n"
                + "10:04 INFO hello\n10:05 DEBUG noise\n").getBytes(StandardCharsets.UTF_8));
        // The warning choice keeps levels 1 to 3, so of the six lines only FATAL, ERROR and
        // WARNING reach FilteredDidapi.log beside the source, in their order.
        click("Warning (levels 1, 2 and 3)");
        click("Filter and open");
        assertEquals("10:00 FATAL lost\n10:01 ERROR bad\n10:02 WARNING odd\n",
                read(log.resolveSibling("FilteredDidapi.log")));
        // A successful run clears the earlier failure text.
        assertFalse(texts(window).contains("Filtering failed, Didapi error code: #2"));
    }

    @Test
    public void installCopiesChosenCalibrationFiles() throws Exception {
        File source = Files.createTempDirectory("calib").toFile();
        File dark = new File(source, "sensor1.dark");
        Files.write(dark.toPath(), "calibration".getBytes(StandardCharsets.UTF_8));
        PmCalibrationFileFilter filter = new PmCalibrationFileFilter();
        // Directories are accepted too, so the chooser can still browse into folders.
        assertTrue(filter.accept(dark) && filter.accept(source));
        assertFalse(filter.accept(new File(source, "notes.txt")));

        click("Log");
        install(dark);
        File installed = file("sensor1.dark");
        assertEquals("calibration", read(installed.toPath()));
        // The copy is removed because setup before each test only resets the ini and the Ethernet
        // files, not .dark files.
        installed.delete();

        // a file that can't be copied is told, the program goes on
        install(new File(source, "gone.dark"));
        assertTrue(texts(window).contains("Installing calibration file failed: " + new File(source, "gone.dark")));
        // Nothing is left behind in the library folder for a file that could not be copied.
        assertFalse(file("gone.dark").exists());
    }

    /** Types the file's path into the chooser's name field, as a user does, and installs it. */
    private void install(File file) throws Exception {
        // invokeLater, not onEdt: the button opens a modal chooser, and invokeAndWait would block
        // until the chooser closed, so the chooser is found with dialog() instead.
        java.awt.EventQueue.invokeLater(() -> find(window, javax.swing.JButton.class, "Install calibration files").doClick());
        JDialog chooser = dialog();
        // The chooser's first text field is taken as its file-name field.
        type(all(chooser, JTextField.class).get(0), file.getPath());
        click(chooser, "Install");
        // An empty task waits for the events queued by the Install click to run before the checks.
        onEdt(() -> { });
    }
}
