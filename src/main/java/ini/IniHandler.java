package ini;

import exceptions.EmptyIniStringException;

import java.io.File;
import java.io.IOException;

import org.ini4j.Config;
import org.ini4j.Ini;

import res.Utils;

public class IniHandler {
    /**
     * Reads and writes one Didapi.ini file. Every change is written
     * to the file at once.
     */
    private Ini m_ini = null;
    private boolean m_isRead = true; // false when the existing file could not be read: it is not overwritten

    public IniHandler(String iniPath) {
        Config config = new Config();
        config.setEscape(false); // Windows paths keep their backslashes
        config.setStrictOperator(true); // key=value, as Didapi writes it
        config.setEmptyOption(true);
        m_ini = new Ini();
        m_ini.setConfig(config);
        File file = new File(iniPath);
        m_ini.setFile(file);
        try {
            // A missing file leaves the INI empty; the first store() creates it.
            if (file.exists()) {
                m_ini.load();
            }
        } catch (IOException e) {
            System.out.println("ERROR: cannot read " + iniPath + ": " + e.getMessage());
            m_isRead = false;
            Utils.accessRightsPromt(iniPath);
        }
    }

    public boolean isKey(String sect, String key) {
        return m_ini.get(sect, key) != null;
    }

    public String getStringKeyValue(String sect, String key) throws EmptyIniStringException {
        String value = m_ini.get(sect, key);
        // Missing and blank values both throw, so callers treat them alike. The value is returned
        // trimmed.
        if (value == null || value.trim().isEmpty()) {
            throw new EmptyIniStringException("Didapi.ini: [" + sect + "] " + key + " is missing or empty");
        }
        return value.trim();
    }

    public boolean getBoolKeyValue(String sect, String key) throws EmptyIniStringException {
        // Only "1" is true; "true" or "2" read as false.
        return getStringKeyValue(sect, key).equals("1");
    }

    public int getIntKeyValue(String sect, String key) throws EmptyIniStringException {
        String value = getStringKeyValue(sect, key);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // A non-number also throws EmptyIniStringException, so readInt() falls back to its
            // default for it.
            throw new EmptyIniStringException("Didapi.ini: [" + sect + "] " + key + " is not a number: " + value);
        }
    }

    public double getDoubleKeyValue(String sect, String key) throws EmptyIniStringException {
        String value = getStringKeyValue(sect, key);
        try {
            // A comma decimal separator is accepted: "0,85" reads as 0.85.
            return Double.parseDouble(value.replace(",", "."));
        } catch (NumberFormatException e) {
            throw new EmptyIniStringException("Didapi.ini: [" + sect + "] " + key + " is not a number: " + value);
        }
    }

    public void addTo(String sect, String key, boolean value) {
        addTo(sect, key, value ? "1" : "0");
    }

    public void addTo(String sect, String key, int value) {
        addTo(sect, key, String.valueOf(value));
    }

    public void addTo(String sect, String key, double value) {
        addTo(sect, key, String.valueOf(value));
    }

    public void addTo(String sect, String key, String value) {
        m_ini.put(sect, key, value);
        // Every change is written at once, so a series of puts rewrites the file each time.
        store();
    }

    public void deleteKey(String sect, String key) {
        m_ini.remove(sect, key);
        store();
    }

    public double checkRange(double value, double min, double max) {
        // Utils.rangeCheck takes min and max before the value.
        return Utils.rangeCheck(min, max, value);
    }

    public int checkRange(int value, int min, int max) {
        return Utils.rangeCheck(min, max, value);
    }

    /**
     * @return names of the scurve sections sect0 ... sect(numCurves-1):
     * their Name key, or the section name when it has none
     */
    public String[] getScurves(String sect, int numCurves) {
        String[] names = new String[numCurves];
        for (int ii = 0; ii < numCurves; ii++) {
            try {
                // The section name is the prefix plus the index: sect "S" and ii 2 give "S2".
                names[ii] = getStringKeyValue(sect + ii, "Name");
            } catch (EmptyIniStringException e) {
                names[ii] = sect + ii;
            }
        }
        return names;
    }

    /**
     * @return the key's value, the default when it is missing or empty
     */
    public boolean readBool(String sect, String key, boolean defVal) {
        try {
            return getBoolKeyValue(sect, key);
        } catch (EmptyIniStringException e) {
            // Only a present but unusable value is reported; a missing key falls back silently.
            if (isKey(sect, key)) {
                System.out.println(e.getMessage());
            }
            return defVal;
        }
    }

    /**
     * @return the key's value clamped to min..max, the default when it is missing or empty
     */
    public double readDouble(String sect, String key, double defVal, double min, double max) {
        try {
            // Out-of-range values are clamped, not replaced by the default.
            return checkRange(getDoubleKeyValue(sect, key), min, max);
        } catch (EmptyIniStringException e) {
            if (isKey(sect, key)) {
                System.out.println(e.getMessage());
            }
            return defVal;
        }
    }

    /**
     * @return the key's value clamped to min..max, the default when it is missing or empty
     */
    public int readInt(String sect, String key, int defVal, int min, int max) {
        try {
            return checkRange(getIntKeyValue(sect, key), min, max);
        } catch (EmptyIniStringException e) {
            if (isKey(sect, key)) {
                System.out.println(e.getMessage());
            }
            return defVal;
        }
    }

    /**
     * @return the section's SelectedSCurve, 0 when it is missing or not one of its noSCurves scurves
     */
    public int readSelectedSCurve(String sect, int noSCurves) {
        // The value is read without limits first so that one outside 0..noSCurves-1 can be
        // detected. With 3 scurves, 5 clamps to 2, differs, and gives 0.
        int selected = readInt(sect, "SelectedSCurve", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return (selected == checkRange(selected, 0, noSCurves - 1)) ? selected : 0;
    }

    /**
     * Get brightness setting in percent for the scurve
     */
    public int getBrightness(String scurveSection) {
        try {
            // The file stores a fraction, so 0.85 gives 85. A missing or unreadable value gives 0.
            return (int) Math.round(getDoubleKeyValue(scurveSection, "OutputPerCent") * 100);
        } catch (EmptyIniStringException e) {
            return 0;
        }
    }

    /**
     * Get brightness default setting in percent for the scurve:
     * DefaultOutPerCent, else OutputPerCent, else -2
     */
    public int getDefaultBrightness(String scurveSection) {
        double keyVal;
        try {
            keyVal = getDoubleKeyValue(scurveSection, "DefaultOutPerCent");
        } catch (EmptyIniStringException e) {
            try {
                keyVal = getDoubleKeyValue(scurveSection, "OutputPerCent");
            } catch (EmptyIniStringException e1) {
                keyVal = -2.0;
            }
        }
        // The -2 fallback is left unscaled as a marker; 0.7 becomes 70.
        if (keyVal >= 0.0) {
            keyVal *= 100.0;
        }
        return (int) Math.round(keyVal);
    }

    /**
     * Set brightness setting in percent for the scurve
     */
    public void setBrightness(String scurveSection, int outputPercent) {
        // Percent is stored back as a fraction: 85 becomes 0.85.
        addTo(scurveSection, "OutputPerCent", outputPercent / 100.0);
    }

    public boolean defaultBrightnessExists(String scurve) {
        return isKey(scurve, "DefaultOutPerCent");
    }

    /**
     * Set default brightness, if the scurve has none yet
     */
    public void setDefaultBrightness(String scurve, int defaultBrightness) {
        // Only the first default is kept, so later brightness changes do not replace it.
        if (!defaultBrightnessExists(scurve)) {
            addTo(scurve, "DefaultOutPerCent", defaultBrightness / 100.0);
        }
    }

    /**
     * Restores the brightness of the scurves scurve0 ... scurve(numCurves-1)
     * to their defaults, then removes the default keys
     */
    public void restoreScurveBrightness(String scurve, int numCurves) {
        for (int ii = 0; ii < numCurves; ii++) {
            if (defaultBrightnessExists(scurve + ii)) {
                setBrightness(scurve + ii, getDefaultBrightness(scurve + ii));
                // Removing the default after the restore lets setDefaultBrightness() record a new
                // one next time.
                deleteKey(scurve + ii, "DefaultOutPerCent");
            }
        }
    }

    private void store() {
        // A file that could not be read is never overwritten with this partial content, so the
        // change stays in memory only.
        if (!m_isRead) {
            System.out.println("ERROR: " + m_ini.getFile() + " could not be read, it is not overwritten");
            return;
        }
        try {
            m_ini.store();
        } catch (IOException e) {
            System.out.println("ERROR: cannot write " + m_ini.getFile() + ": " + e.getMessage());
            Utils.accessRightsPromt(m_ini.getFile().getPath());
        }
    }
}
