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
            if (file.exists()) {
                m_ini.load();
            }
        } catch (IOException e) {
            System.out.println("ERROR: cannot read " + iniPath + ": " + e.getMessage());
        }
    }

    public boolean isKey(String sect, String key) {
        return m_ini.get(sect, key) != null;
    }

    public String getStringKeyValue(String sect, String key) throws EmptyIniStringException {
        String value = m_ini.get(sect, key);
        if (value == null || value.trim().isEmpty()) {
            throw new EmptyIniStringException("Didapi.ini: [" + sect + "] " + key + " is missing or empty");
        }
        return value.trim();
    }

    public boolean getBoolKeyValue(String sect, String key) throws EmptyIniStringException {
        return getStringKeyValue(sect, key).equals("1");
    }

    public int getIntKeyValue(String sect, String key) throws EmptyIniStringException {
        String value = getStringKeyValue(sect, key);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new EmptyIniStringException("Didapi.ini: [" + sect + "] " + key + " is not a number: " + value);
        }
    }

    public double getDoubleKeyValue(String sect, String key) throws EmptyIniStringException {
        String value = getStringKeyValue(sect, key);
        try {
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
        store();
    }

    public void deleteKey(String sect, String key) {
        m_ini.remove(sect, key);
        store();
    }

    public double checkRange(double value, double min, double max) {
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
                names[ii] = getStringKeyValue(sect + ii, "Name");
            } catch (EmptyIniStringException e) {
                names[ii] = sect + ii;
            }
        }
        return names;
    }

    private void store() {
        try {
            m_ini.store();
        } catch (IOException e) {
            System.out.println("ERROR: cannot write " + m_ini.getFile() + ": " + e.getMessage());
            Utils.accessRightsPromt(m_ini.getFile().getPath());
        }
    }
}
