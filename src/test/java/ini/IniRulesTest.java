/*
 * Tests the ini layer without the window: IniHandler reading, writing and deleting keys in a
 * Didapi.ini inside a temporary folder, and page models that load values from it into static
 * fields, clamp them and write defaults back. Each test writes its own small ini, so every
 * expected value follows from that test's text. The static fields are filled by the model
 * constructors, so each test constructs its models before reading them.
 */
package ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules the settings pages rest on: defaults for missing or empty keys,
 * clamping, writing at once, restoring defaults and keeping the default brightness.
 */
public class IniRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * newFile fails if the name already exists, so each test calls this once; the rule gives every
     * test a fresh folder.
     */
    private File ini(String text) throws Exception {
        File file = folder.newFile("Didapi.ini");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void missingOrEmptyKeysFallBackToDefaultsAndValuesAreClamped() throws Exception {
        // Expected: Gamma 5.0 becomes 2.0, empty ClipHighPct 0.10, ClipLowPct -3 becomes 0.0, S1
        // 9999 becomes 4095, missing S0 50, SelectedSCurve 7 with two curves 0, and missing
        // AutoLevelsEnabled true.
        File file = ini("[PROSENSOR]\nGamma=5.0\nClipHighPct=\nClipLowPct=-3\nAutoExpThresholdS1=9999\n"
                + "NoSCurves=2\nSelectedSCurve=7\n");
        new ProsensorIni(new IniHandler(file.getPath()));
        assertEquals(2.0, ProsensorIni.Ini_Gamma, 0.0);
        assertEquals(0.10, ProsensorIni.Ini_ClipHighPct, 0.0);
        assertEquals(0.0, ProsensorIni.Ini_ClipLowPct, 0.0);
        assertEquals(4095, ProsensorIni.Ini_AutoExpThresholdS1);
        assertEquals(50, ProsensorIni.Ini_AutoExpThresholdS0);
        assertEquals(0, ProsensorIni.Ini_SelectedSCurve);
        assertTrue(ProsensorIni.Ini_AutoLevelsEnabled);
    }

    @Test
    public void fileThatCannotBeReadIsToldAndNotOverwritten() throws Exception {
        // A key before any section header makes this file unreadable here.
        final File file = ini("Gamma=0.8\n[PROSENSOR]\nFmh=1\n");
        final IniHandler[] handler = new IniHandler[1];
        // The constructor shows a modal dialog and blocks, so it runs on its own thread while this
        // loop disposes any showing dialog every 50 ms until the thread ends.
        Thread start = new Thread(() -> handler[0] = new IniHandler(file.getPath()));
        start.start();
        boolean told = false;
        while (start.isAlive()) {
            for (final java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof javax.swing.JDialog && w.isShowing()) {
                    told = true;
                    java.awt.EventQueue.invokeAndWait(() -> w.dispose());
                }
            }
            start.join(50);
        }
        // A write after the failed read must leave the file byte for byte as it was.
        handler[0].addTo("PROSENSOR", "Fmh", false);
        assertTrue(told);
        assertEquals("Gamma=0.8\n[PROSENSOR]\nFmh=1\n", read(file));
    }

    @Test
    public void addToWritesAtOnceAndKeepsWindowsPaths() throws Exception {
        File file = ini("; comment\n[PATHS]\nConfigFiles=\n");
        IniHandler handler = new IniHandler(file.getPath());
        // Backslashes are kept as written, not treated as escapes.
        handler.addTo("PATHS", "ConfigFiles", "C:\\Program Files\\Planmeca\\Didapi");
        // A true boolean is written as 1.
        handler.addTo("PROSENSOR", "Fmh", true);
        handler.addTo("PROSENSOR", "Gamma", 0.8);
        String text = read(file);
        assertTrue(text, text.contains("ConfigFiles=C:\\Program Files\\Planmeca\\Didapi"));
        assertTrue(text, text.contains("Fmh=1"));

        // A fresh handler reads from disk, proving addTo wrote at once.
        IniHandler reread = new IniHandler(file.getPath());
        assertEquals("C:\\Program Files\\Planmeca\\Didapi", reread.getStringKeyValue("PATHS", "ConfigFiles"));
        assertTrue(reread.getBoolKeyValue("PROSENSOR", "Fmh"));
        assertEquals(0.8, reread.getDoubleKeyValue("PROSENSOR", "Gamma"), 0.0);
        reread.deleteKey("PROSENSOR", "Gamma");
        // deleteKey also writes at once: a third handler no longer finds the key.
        assertFalse(new IniHandler(file.getPath()).isKey("PROSENSOR", "Gamma"));
    }

    @Test(expected = exceptions.EmptyIniStringException.class)
    public void emptyValueThrows() throws Exception {
        // An empty value throws EmptyIniStringException instead of returning text.
        new IniHandler(ini("[LOGFILE]\nWorkstationID=\n").getPath()).getStringKeyValue("LOGFILE", "WorkstationID");
    }

    @Test
    public void restoreWritesDefaultsAndBrightnessDefaultIsKeptOnFirstChange() throws Exception {
        File file = ini("[PROSENSOR]\nAutoExpThresholdS0=300\nNoSCurves=1\nGamma=1.5\n[PROS_S0]\nName=Soft\nOutputPerCent=0.57\n");
        new ProsensorIni(new IniHandler(file.getPath()));
        // Restoring writes the S0 threshold default of 50 over the file's 300.
        ProsensorIni.restoreThresholdDefaults();
        assertTrue(read(file).contains("AutoExpThresholdS0=50"));

        // first change keeps the original brightness as default, a second one doesn't move it;
        // 0.57 is read back as 57, not 56
        ProsensorIni.setDefaultBrightness("PROS_S0", ProsensorIni.getBrightness("PROS_S0"));
        ProsensorIni.setBrightness("PROS_S0", 70);
        ProsensorIni.setDefaultBrightness("PROS_S0", 70);
        assertEquals(70, ProsensorIni.getBrightness("PROS_S0"));
        assertEquals(57, ProsensorIni.getDefaultBrightness("PROS_S0"));
        // The kept default is on disk as well: a new handler reads 57.
        assertEquals(57, new IniHandler(file.getPath()).getDefaultBrightness("PROS_S0"));

        ProsensorIni.restoreFilteringDefaults();
        String text = read(file);
        assertTrue(text, text.contains("Gamma=0.6"));
        assertTrue(text, text.contains("OutputPerCent=0.57"));
        // Restoring filtering sets Gamma to 0.6, puts brightness back to the kept 0.57 and leaves
        // no DefaultOutPerCent key in the file.
        assertFalse(text, text.contains("DefaultOutPerCent"));
    }

    @Test
    public void dixiAndDimaxValuesAreClampedAndRestoresWriteDefaults() throws Exception {
        // Both models share one handler and so one file.
        File file = ini("[DIXI]\nAutoExpThresholdA0=300\nAutoExpThresholdB0=5000\nPreheatTime=1\nExposureTime=700\n"
                + "[CEPH]\nSoftTissueFilterScale=20\nSoftTissueFilterEnabled=1\n[DIMAX]\nAgc=1\n");
        IniHandler handler = new IniHandler(file.getPath());
        new DixiIni(handler);
        new DimaxImageProcessingTabIni(handler);
        // A0 300 becomes 255, B0 5000 becomes 4095, PreheatTime 1 becomes 10, and scale 20 becomes
        // 10.0.
        assertEquals(255, DixiIni.Ini_AutoExpThresholdA0);
        assertEquals(4095, DixiIni.Ini_AutoExpThresholdB0);
        assertEquals(10, DixiIni.Ini_PreheatTime);
        assertEquals(10.0, DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C, 0.0);
        assertTrue(DimaxImageProcessingTabIni.Ini_Agc);

        DixiIni.restoreSynchDefaults();
        DimaxImageProcessingTabIni.restoreD2CDefaults();
        DimaxImageProcessingTabIni.restoreAgcDefault();
        String text = read(file);
        // ExposureTime 700 is replaced by the default 400.
        assertTrue(text, text.contains("ExposureTime=400"));
        assertTrue(text, text.contains("SoftTissueFilterEnabled=0"));
        assertTrue(text, text.contains("Agc=0"));
        // The restore also updates the static field, not only the file.
        assertEquals(2.0, DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C, 0.0);
    }
}
