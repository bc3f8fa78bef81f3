/*
 * Loads the PROSENSOR image and filter settings from an INI handler into public static fields, and
 * writes them back or resets them to built-in defaults. Constructing an instance with a non-null
 * handler stores that handler in the shared static m_iniHandler and fills every field. The static
 * save, restore and brightness methods all go through that same handler, so they rely on a
 * constructor call having run first. Each reader falls back to a default when its key is absent or
 * empty, and some clamp the value through the handler's checkRange. Per-curve brightness lives in
 * sections named PROS_S0, PROS_S1 and so on, up to Ini_NoSCurves sections.
 */
package ini;

import exceptions.EmptyIniStringException;

import res.Utils;

public class ProsensorIni {
    /** 
    * INI reading functions for the PROSENSOR settings
    * and the PROS_S scurve sections
    */
    static IniHandler m_iniHandler;
    
    /**
     * Current settings, shared by all callers as static fields; they hold their Java defaults
     * (false, 0, null) until an instance is constructed with a handler.
     */
    public static boolean Ini_AutoLevelsEnabled;
    public static double Ini_ClipLowPct;
    public static double Ini_ClipHighPct;
    public static double Ini_Gamma;
    public static boolean Ini_UseLogarithm;
    /**
     * Count of PROS_S sections, read from NoSCurves with 0 when missing or empty; it bounds the
     * brightness restore loops and the valid range of Ini_SelectedSCurve.
     */
    public static int Ini_NoSCurves;
    
    /**
     * Index of the chosen S-curve section, kept within 0 to Ini_NoSCurves-1 by readSelectedSCurve.
     */
    public static int Ini_SelectedSCurve;
    
    public static boolean Ini_LogFilter;
    public static boolean Ini_Fmh;
    public static int Ini_AutoExpThresholdS0;
    public static int Ini_AutoExpThresholdS1;
    public static int Ini_AutoExpThresholdS2;
    
    public static boolean Ini_PlanetConnected;
    /**
     * Serial port name; it stays null until values are read, and saveAllIniValues skips it while
     * null.
     */
    public static String Ini_PlanetPort;
    
    // Default values
    private static final boolean defIni_AutoLevelsEnabled = true;
    /**
     * Fallback values, used when a key is absent or empty and when the restore methods reset
     * settings; ClipLowPct and ClipHighPct are later clamped to 0..10 and Gamma to 0.1..2.0.
     */
    private static final double defIni_ClipLowPct = 0.0;
    private static final double defIni_ClipHighPct = 0.10;
    private static final double defIni_Gamma = 0.6;
    private static final boolean defIni_UseLogarithm = false;
    
    private static final int defIni_SelectedSCurve = 0;
    
    private static final boolean defIni_LogFilter = false;
    private static final boolean defIni_Fmh = false;
    
    private static final int defIni_AutoExpThresholdS0 = 50;
    private static final int defIni_AutoExpThresholdS1 = 50;
    private static final int defIni_AutoExpThresholdS2 = 50;
    
    private static final boolean defIni_PlanetConnected = false;
    /**
     * Port fallbacks chosen by operating system in readPlanetPort: the first when Utils.checkOs
     * returns "WIN", the second for any other result.
     */
    private static final String defIni_PlanetPortWin = "COM1";
    private static final String defIni_PlanetPortMac = "/dev/tty.";
    
    /**
     * Fallbacks for keys that readProsensorIniValues reads but does not keep in any field.
     */
    private static final boolean defIni_PSeUseMedian = true;
    private static final double defIni_Factor = 0.35;
    private static final boolean defIni_UsePepperMedian = false;
    private static final int defIni_ExposureTime = 400;
    private static final boolean defIni_Image4BBoundary = false;
    
    /**
     * Reading happens as a side effect of construction, so the static members only work after some
     * instance has been built with a non-null handler.
     */
    public ProsensorIni(IniHandler iniHandler) {
        this.readProsensorIniValues(iniHandler);
    }
    
    /**
     * Copies every stored field into the PROSENSOR section; when no handler has been set yet, the
     * call does nothing at all.
     */
    public static void saveAllIniValues() {
        String sect = "PROSENSOR";
        if(m_iniHandler!=null) {
            m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled);
            m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct);
            m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct);
            m_iniHandler.addTo(sect, "Gamma", Ini_Gamma);
            m_iniHandler.addTo(sect, "UseLogarithm", Ini_UseLogarithm);
            
            m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve);
            
            m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter);
            m_iniHandler.addTo(sect, "Fmh", Ini_Fmh);
            
            m_iniHandler.addTo(sect, "AutoExpThresholdS0", Ini_AutoExpThresholdS0);
            m_iniHandler.addTo(sect, "AutoExpThresholdS1", Ini_AutoExpThresholdS1);
            m_iniHandler.addTo(sect, "AutoExpThresholdS2", Ini_AutoExpThresholdS2);
            
            m_iniHandler.addTo(sect, "PlanetConnected", Ini_PlanetConnected);
            // A null port is not written, so an existing PlanetPort entry is left as it was.
            if(Ini_PlanetPort!=null) {
                m_iniHandler.addTo(sect, "PlanetPort", Ini_PlanetPort);
            }
        }
    }
    
    /**
     * Restores filtering defaults
     */
    public static void restoreFilteringDefaults() {
        String sect = "PROSENSOR";
        
        // Each reset sets the field and writes the same default to the INI, so memory and file
        // stay in step without a later save.
        Ini_LogFilter = defIni_LogFilter;
        m_iniHandler.addTo(sect, "LogFilter", defIni_LogFilter);
        
        Ini_AutoLevelsEnabled = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct", defIni_ClipLowPct);
        Ini_ClipHighPct = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct", defIni_ClipHighPct);
        Ini_Gamma = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma", defIni_Gamma);
        Ini_UseLogarithm = defIni_UseLogarithm;
        m_iniHandler.addTo(sect, "UseLogarithm", defIni_UseLogarithm);
        
        Ini_Fmh = defIni_Fmh;
        m_iniHandler.addTo(sect, "Fmh", defIni_Fmh);
        Ini_SelectedSCurve = defIni_SelectedSCurve;
        m_iniHandler.addTo(sect, "SelectedSCurve", defIni_SelectedSCurve);
        
        // Restore the brightness of all scurves to their defaults, then remove the default key
        String scurve = "PROS_S";
        String key = "DefaultOutPerCent";
        // First pass: every curve that has a stored default gets that default copied back into its
        // OutputPerCent; for example, a DefaultOutPerCent of 0.35 yields 35, which is written back
        // as 0.35.
        for(int ii=0; ii<Ini_NoSCurves; ii++) {
            if(m_iniHandler.isKey(scurve+ii, key)) {
                int defaultBrightness = getDefaultBrightness(scurve+ii);
                setBrightness(scurve+ii, (defaultBrightness));
            }
        }
        // Second pass deletes the default keys only after all restores are done, because
        // getDefaultBrightness reads that key; once a key is removed, setDefaultBrightness can
        // record a new default for that curve.
        for(int ii=0; ii<Ini_NoSCurves; ii++) {
            if(m_iniHandler.isKey(scurve+ii, key))
                m_iniHandler.deleteKey(scurve+ii, key);
        }
        
    }
    
    /**
     * Restores threshold values to default
     */
    public static void restoreThresholdDefaults() {
        String sect = "PROSENSOR";
        
        // Resets the three auto-exposure thresholds in memory and in the INI, in the same paired
        // way as restoreFilteringDefaults.
        Ini_AutoExpThresholdS0 = defIni_AutoExpThresholdS0;
        m_iniHandler.addTo(sect, "AutoExpThresholdS0", defIni_AutoExpThresholdS0);
        Ini_AutoExpThresholdS1 = defIni_AutoExpThresholdS1;
        m_iniHandler.addTo(sect, "AutoExpThresholdS1", defIni_AutoExpThresholdS1);
        Ini_AutoExpThresholdS2 = defIni_AutoExpThresholdS2;
        m_iniHandler.addTo(sect, "AutoExpThresholdS2", defIni_AutoExpThresholdS2);
    }
    
    /**
     * Asks the handler for the PROS_S curves, passing the count read at construction; with
     * Ini_NoSCurves at 0 the result depends wholly on getScurves.
     */
    public String[] getProSensorScurves() {
        String sect = "PROS_S";
        int numCurves = Ini_NoSCurves;
        String[] retVal = m_iniHandler.getScurves(sect, numCurves);
        return retVal;
    }
    
    public static double getDefault_Ini_ClipHighPct() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_ClipLowPct() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_Gamma() {
        return defIni_Gamma;
    }
    
    /**
     * Get brightness setting in percent for the scurve
     */
    public static int getBrightness(String scurveSection) {
        // Starts at 0.0, so an empty OutputPerCent gives a brightness of 0.
        double keyVal = 0.0;
        String key = "OutputPerCent";
        try {
            keyVal = m_iniHandler.getDoubleKeyValue(scurveSection, key);
        } catch (EmptyIniStringException e) {
            keyVal = 0.0;
        }
        // The INI holds a fraction and callers get whole percent, rounded: for example, 0.456
        // becomes Math.round(45.6) = 46.
        return  (int)Math.round(keyVal*100);
    }
    
    /**
     * Get brightness default setting in percent for the scurve
     */
    public static int getDefaultBrightness(String scurveSection) {
        // Prefers DefaultOutPerCent and, when it is empty, uses the current OutputPerCent as the
        // default.
        double keyVal = -1.0;
        String key = "DefaultOutPerCent";
        try {
            keyVal = m_iniHandler.getDoubleKeyValue(scurveSection, key);
        } catch (EmptyIniStringException e) {
            key = "OutputPerCent";
            try {
                keyVal = m_iniHandler.getDoubleKeyValue(scurveSection, key);
            } catch (EmptyIniStringException e1) {
                // When both keys are empty the result is -2, a negative marker that callers can
                // tell apart from any scaled percentage.
                keyVal = -2.0;
            }
        }
        // Only non-negative values are scaled, so the -2 marker is not multiplied by 100 and comes
        // back as -2 rather than -200.
        if(keyVal>=0.0)
            keyVal *= 100.0;
        return  (int)Math.round(keyVal);
    }
    
    /**
     * Set brightness setting in percent for the scurve
     */
    public static void setBrightness(String scurveSection, int outputPercent) {
        String key = "OutputPerCent";
        // Dividing by 100.0 rather than 100 keeps this in floating point: 46 is stored as 0.46,
        // whereas integer division would store 0.
        m_iniHandler.addTo(scurveSection, key, outputPercent/100.0);
    }
    
    /**
     * Checks if DefaultBrightness exists
     */
    public static boolean defaultBrightnessExists(String scurve) {
        return m_iniHandler.isKey(scurve, "DefaultOutPerCent");
    }
    
    /**
     * Set default brightness
     */
    public static void setDefaultBrightness(String scurve, int defaultBrighness) {
        String key = "DefaultOutPerCent";
        // The default is written only once; later calls keep the first recorded value until
        // restoreFilteringDefaults deletes the key.
        if(!m_iniHandler.isKey(scurve, key)) {
            m_iniHandler.addTo(scurve, key, defaultBrighness/100.0);
        }
    }
    
    private void readProsensorIniValues(IniHandler iniHandler) {
        // With a null handler nothing is read and m_iniHandler keeps whatever value it had before.
        if(iniHandler==null)
            return;
        
        // Stored before any reader runs, because every read method uses this static handler.
        m_iniHandler = iniHandler;
        
        Ini_AutoLevelsEnabled = readAutoLevelsEnabled();
        Ini_ClipLowPct = readClipLowPct();
        Ini_ClipHighPct = readClipHighPct();
        Ini_Gamma = readGamma();
        Ini_UseLogarithm = readUseLogarithm();
        
        // Must run before readSelectedSCurve, which uses Ini_NoSCurves for its upper bound.
        Ini_NoSCurves = readNoSCurves();
        
        Ini_SelectedSCurve = readSelectedSCurve();
        
        Ini_LogFilter = readLogFilter();
        Ini_Fmh = readFmh();
        
        // The argument picks the key suffix and the default; for example, 2 reads
        // AutoExpThresholdS2.
        Ini_AutoExpThresholdS0 = readAutoExpThreshold(0);
        Ini_AutoExpThresholdS1 = readAutoExpThreshold(1);
        Ini_AutoExpThresholdS2 = readAutoExpThreshold(2);
        
        Ini_PlanetConnected = readPlanetConnected();
        Ini_PlanetPort = readPlanetPort();
        
        // Read, but the values are not stored
        readPSeUseMedian();
        readFactor();
        readUsePepperMedian();
        readExposureTime();
        readImage4BBoundary();
    }
    
    private boolean readAutoLevelsEnabled() {
        String sect = "PROSENSOR";
        String key = "AutoLevelsEnabled";
        boolean retVal;
        // Shared pattern in the boolean readers: an absent key gives the default silently, while
        // an empty value prints the exception message and then gives the default.
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getBoolKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_AutoLevelsEnabled;
            }
        } else {
            retVal = defIni_AutoLevelsEnabled;
        }
        return retVal;
    }
    
    private double readClipLowPct() {
        double retVal = 0.0;
        String sect = "PROSENSOR";
        String key = "ClipLowPct";
        
        if(m_iniHandler.isKey(sect, key)) {
            try {
                double tmpVal = m_iniHandler.getDoubleKeyValue(sect, key);
                
                double min = 0.0;
                double max = 10.0;
                // The value read goes through checkRange with bounds 0..10, and whatever
                // checkRange returns is kept.
                retVal = m_iniHandler.checkRange(tmpVal, min, max);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_ClipLowPct;
            }
        } else {
            retVal = defIni_ClipLowPct;
        }
        return retVal;
    }
    
    private double readClipHighPct() {
        double retVal = 0;
        String sect = "PROSENSOR";
        String key = "ClipHighPct";
        if(m_iniHandler.isKey(sect, key)) {
            try {
                double tmpVal = m_iniHandler.getDoubleKeyValue(sect, key);
                
                double min = 0.0;
                double max = 10.0;
                // Same 0..10 bounds as ClipLowPct.
                retVal = m_iniHandler.checkRange(tmpVal, min, max);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_ClipHighPct;
            }
        } else {
            retVal = defIni_ClipHighPct;
        }
        return retVal;
    }
    
    private double readGamma() {
        double retVal = 0;
        String sect = "PROSENSOR";
        String key = "Gamma";
        if(m_iniHandler.isKey(sect, key)) {
            try {
                double tmpVal = m_iniHandler.getDoubleKeyValue(sect, key);
                
                // Gamma is bounded to 0.1..2.0, so the 0.6 default lies inside the range.
                double min = 0.1;
                double max = 2.0;
                retVal = m_iniHandler.checkRange(tmpVal, min, max);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_Gamma;
            }
        } else {
            retVal = defIni_Gamma;
        }
        return retVal;
    }
    
    private boolean readUseLogarithm() {
        String sect = "PROSENSOR";
        String key = "UseLogarithm";
        boolean retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getBoolKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_UseLogarithm;
            }
        } else {
            retVal = defIni_UseLogarithm;
        }
        return retVal;
    }
    
    private int readNoSCurves() {
        // Unlike the other readers, an empty value gives 0 with no message printed.
        int retVal = 0;
        String sect = "PROSENSOR";
        String key = "NoSCurves";
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getIntKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                retVal = 0;
            }
        } else {
            retVal = 0;
        }
        return retVal;
    }
    
    private int readSelectedSCurve() {
        String sect = "PROSENSOR";
        String key = "SelectedSCurve";
        int retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                int tmpVal = m_iniHandler.getIntKeyValue(sect, key);
                
                int min = 0;
                // The upper bound follows the curve count; for example, with 3 curves the valid
                // indices are 0..2, and with no curves the bound is -1.
                int max = Ini_NoSCurves-1;
                retVal = m_iniHandler.checkRange(tmpVal, min, max);
                // If checkRange returns anything other than the value read, the selection becomes
                // 0 and does not use the returned value.
                if(retVal != tmpVal) {
                    retVal = 0;
                }
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_SelectedSCurve;
            }
        } else {
            retVal = defIni_SelectedSCurve;
        }
        return retVal;
    }
    
    private boolean readLogFilter() {
        String sect = "PROSENSOR";
        String key = "LogFilter";
        boolean retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getBoolKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_LogFilter;
            }
        } else {
            retVal = defIni_LogFilter;
        }
        return retVal;
    }
    
    private boolean readFmh() {
        String sect = "PROSENSOR";
        String key = "Fmh";
        boolean retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getBoolKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_Fmh;
            }
        } else {
            retVal = defIni_Fmh;
        }
        return retVal;
    }
    
    private int readAutoExpThreshold(int size) {
        String sect = "PROSENSOR";
        // Builds the key from the size, for example "AutoExpThresholdS" + 0 gives
        // "AutoExpThresholdS0".
        String key = "AutoExpThresholdS"+size;
        int retVal;
        
        if(m_iniHandler.isKey(sect, key)) {
            int min = 0;
            // Thresholds are bounded to 0..4095 before being kept.
            int max = 4095;
            try {
                int tmpVal = m_iniHandler.getIntKeyValue(sect, key);
                retVal = m_iniHandler.checkRange(tmpVal, min, max);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                // Empty value: the default is chosen by size, and any size other than 0, 1 or 2
                // gets 50.
                switch(size) {
                case 0:
                    retVal = defIni_AutoExpThresholdS0;
                    break;
                case 1:
                    retVal = defIni_AutoExpThresholdS1;
                    break;
                case 2:
                    retVal = defIni_AutoExpThresholdS2;
                    break;
                default:
                    retVal = 50;
                    break;
                }
            }
        } else {
            // Same default selection as the empty-value case, used when the key is absent.
            switch(size) {
            case 0:
                retVal = defIni_AutoExpThresholdS0;
                break;
            case 1:
                retVal = defIni_AutoExpThresholdS1;
                break;
            case 2:
                retVal = defIni_AutoExpThresholdS2;
                break;
            default:
                retVal = 50;
                break;
            }
        }
        return retVal;
    }
    
    private boolean readPlanetConnected() {
        String sect = "PROSENSOR";
        String key = "PlanetConnected";
        boolean retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getBoolKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_PlanetConnected;
            }
        } else {
            retVal = defIni_PlanetConnected;
        }
        return retVal;
    }
    
    private String readPlanetPort() {
        String sect = "PROSENSOR";
        String key = "PlanetPort";
        String retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                // A stored port string is used as written; only an empty or absent key falls back
                // to the per-OS default.
                retVal = m_iniHandler.getStringKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                
                // Check for Windows or Mac and assign default port accordingly
                if(Utils.checkOs().equals("WIN"))
                    retVal = defIni_PlanetPortWin;
                else
                    retVal = defIni_PlanetPortMac;
            }
        } else {
            // Check for Windows or Mac and assign default port accordingly
            if(Utils.checkOs().equals("WIN"))
                retVal = defIni_PlanetPortWin;
            else
                retVal = defIni_PlanetPortMac;
        }
        return retVal;
    }
    
    /**
     * The result goes to the caller only, and readProsensorIniValues discards it.
     */
    private boolean readPSeUseMedian() {
        String sect = "PROSENSOR";
        String key = "PSeUseMedian";
        boolean retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getBoolKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_PSeUseMedian;
            }
        } else {
            retVal = defIni_PSeUseMedian;
        }
        return retVal;
    }
    
    /**
     * Factor is read without any range check, unlike the clip and gamma values.
     */
    private double readFactor() {
        double retVal = 0.0;
        String sect = "PROSENSOR";
        String key = "Factor";
        
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getDoubleKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_Factor;
            }
        } else {
            retVal = defIni_Factor;
        }
        return retVal;
    }
    
    private boolean readUsePepperMedian() {
        String sect = "PROSENSOR";
        String key = "UsePepperMedian";
        boolean retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getBoolKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_UsePepperMedian;
            }
        } else {
            retVal = defIni_UsePepperMedian;
        }
        return retVal;
    }
    
    /**
     * ExposureTime is read as an int with no range check, defaulting to 400.
     */
    private int readExposureTime() {
        String sect = "PROSENSOR";
        String key = "ExposureTime";
        int retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getIntKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_ExposureTime;
            }
        } else {
            retVal = defIni_ExposureTime;
        }
        return retVal;
    }
    
    /**
     * Same absent or empty fallback pattern as the other boolean readers, using
     * defIni_Image4BBoundary.
     */
    private boolean readImage4BBoundary() {
        String sect = "PROSENSOR";
        String key = "Image4BBoundary";
        boolean retVal;
        if(m_iniHandler.isKey(sect, key)) {
            try {
                retVal = m_iniHandler.getBoolKeyValue(sect, key);
            } catch (EmptyIniStringException e) {
                System.out.println(e.getMessage());
                retVal = defIni_Image4BBoundary;
            }
        } else {
            retVal = defIni_Image4BBoundary;
        }
        return retVal;
    }
    
}
