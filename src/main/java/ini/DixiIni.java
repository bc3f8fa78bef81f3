/*
 * Holds the DIXI section settings in static fields shared by the whole program. It loads them
 * through an IniHandler when an instance is constructed and writes them back through that same
 * stored handler. Construction fills every field, reading NoSCurves before the selected curve
 * because that read needs the curve count. The save, restore and brightness methods all go through
 * the handler kept by construction, so a DixiIni must be created first. Each restore method sets a
 * group of fields to their defaults and hands the same values to the handler under the matching
 * keys.
 */
package ini;

public class DixiIni {
    /** 
    * INI reading functions for the DIXI settings
    * and the DIXI_S scurve sections
    */
    static IniHandler m_iniHandler;
    
    // Dixi1 filtering
    public static boolean Ini_AutoLevelsEnabled_Dixi1;
    /**
     * Both filter sets read their clip percentages with the 0.0 to 10.0 bounds below, so the 0.10
     * high default sits near the bottom of that range.
     */
    public static double Ini_ClipLowPct_Dixi1;
    public static double Ini_ClipHighPct_Dixi1;
    public static double Ini_Gamma_Dixi1;
    
    // Dixi2/3 filtering
    public static boolean Ini_AutoLevelsEnabled_Dixi2;
    public static double Ini_ClipLowPct_Dixi2;
    public static double Ini_ClipHighPct_Dixi2;
    public static double Ini_Gamma_Dixi2;
    public static boolean Ini_UseLogarithm;
    public static boolean Ini_LogFilter;
    public static boolean Ini_Fmh_DixiParameters;
    /**
     * Number of DIXI_S curves, read from NoSCurves with default 0 and an upper bound of
     * Integer.MAX_VALUE. It is the count passed to the handler when picking the selection, listing
     * curves and restoring their brightness, and no method here writes it back.
     */
    public static int Ini_NoSCurves;
    
    /**
     * Picked by readSelectedSCurve from the curve count; restoreDixi2FilteringDefaults resets it
     * to 0.
     */
    public static int Ini_SelectedSCurve;
    
    // Exposure settings
    public static boolean Ini_AutoExpEnabled;
    public static int Ini_AutoExpThresholdA0;
    public static int Ini_AutoExpThresholdA1;
    public static int Ini_AutoExpThresholdA2;
    public static int Ini_AutoExpThresholdB0;
    public static int Ini_AutoExpThresholdB1;
    public static int Ini_AutoExpThresholdB2;
    public static int Ini_ExposureTime;
    public static int Ini_PreheatTime;
    
    // Default values (the same for Dixi1 and Dixi2/3 filtering)
    private static final boolean defIni_AutoLevelsEnabled = true;
    /**
     * Each default serves both filter sets, and the Dixi1 and Dixi2 getDefault_ getters return
     * these same constants, so changing one default changes both.
     */
    private static final double defIni_ClipLowPct = 0.0;
    private static final double defIni_ClipHighPct = 0.10;
    private static final double defIni_Gamma = 0.6;
    private static final boolean defIni_UseLogarithm = false;
    private static final boolean defIni_LogFilter = false;
    private static final boolean defIni_Fmh = false;
    
    private static final int defIni_SelectedSCurve = 0;
    
    private static final boolean defIni_AutoExpEnabled = true;
    private static final int defIni_AutoExpThresholdA = 50;
    private static final int defIni_AutoExpThresholdB = 50;
    private static final int defIni_ExposureTime = 400;
    private static final int defIni_PreheatTime = 100;
    
    // Allowed ranges
    private static final double clipPctMin = 0.0;
    /**
     * These bounds are passed to the handler's read calls only; the restore methods write defaults
     * directly, and every default lies inside its range, for example exposure 400 within 10..2000.
     */
    private static final double clipPctMax = 10.0;
    private static final double gammaMin = 0.1;
    private static final double gammaMax = 2.0;
    private static final int thresholdAMin = 0;
    private static final int thresholdAMax = 255;
    private static final int thresholdBMin = 0;
    private static final int thresholdBMax = 4095;
    private static final int exposureTimeMin = 10;
    private static final int exposureTimeMax = 2000;
    private static final int preheatTimeMin = 10;
    private static final int preheatTimeMax = 1500;
    
    /**
     * Construction is what loads the settings: it overwrites every static field for all users of
     * the class, and a null handler leaves the earlier values and handler in place.
     */
    public DixiIni(IniHandler iniHandler) {
        this.readDixiIniValues(iniHandler);
    }
    
    /**
     * Writes the current field values, not the defaults, under DIXI, and does nothing until a
     * handler has been stored. Key names match those read in readDixiIniValues, for example Fmh
     * for Ini_Fmh_DixiParameters.
     */
    public static void saveAllIniValues() {
        String sect = "DIXI";
        if(m_iniHandler!=null) {
            m_iniHandler.addTo(sect, "AutoLevelsEnabled_Dixi1", Ini_AutoLevelsEnabled_Dixi1);
            m_iniHandler.addTo(sect, "ClipLowPct_Dixi1", Ini_ClipLowPct_Dixi1);
            m_iniHandler.addTo(sect, "ClipHighPct_Dixi1", Ini_ClipHighPct_Dixi1);
            m_iniHandler.addTo(sect, "Gamma_Dixi1", Ini_Gamma_Dixi1);
            
            m_iniHandler.addTo(sect, "AutoLevelsEnabled_Dixi2", Ini_AutoLevelsEnabled_Dixi2);
            m_iniHandler.addTo(sect, "ClipLowPct_Dixi2", Ini_ClipLowPct_Dixi2);
            m_iniHandler.addTo(sect, "ClipHighPct_Dixi2", Ini_ClipHighPct_Dixi2);
            m_iniHandler.addTo(sect, "Gamma_Dixi2", Ini_Gamma_Dixi2);
            m_iniHandler.addTo(sect, "UseLogarithm", Ini_UseLogarithm);
            m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter);
            m_iniHandler.addTo(sect, "Fmh", Ini_Fmh_DixiParameters);
            
            m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve);
            
            m_iniHandler.addTo(sect, "AutoExpEnabled", Ini_AutoExpEnabled);
            m_iniHandler.addTo(sect, "AutoExpThresholdA0", Ini_AutoExpThresholdA0);
            m_iniHandler.addTo(sect, "AutoExpThresholdA1", Ini_AutoExpThresholdA1);
            m_iniHandler.addTo(sect, "AutoExpThresholdA2", Ini_AutoExpThresholdA2);
            m_iniHandler.addTo(sect, "AutoExpThresholdB0", Ini_AutoExpThresholdB0);
            m_iniHandler.addTo(sect, "AutoExpThresholdB1", Ini_AutoExpThresholdB1);
            m_iniHandler.addTo(sect, "AutoExpThresholdB2", Ini_AutoExpThresholdB2);
            m_iniHandler.addTo(sect, "ExposureTime", Ini_ExposureTime);
            m_iniHandler.addTo(sect, "PreheatTime", Ini_PreheatTime);
        }
    }
    
    /**
     * Restores Dixi1 filtering defaults
     */
    public static void restoreDixi1FilteringDefaults() {
        // This and the other restore methods use m_iniHandler without a null check, so they need a
        // DixiIni constructed with a non-null handler beforehand.
        String sect = "DIXI";
        
        // Each field is set and then the same default is handed to the handler, so the in-memory
        // value and the handler's value stay in step.
        Ini_AutoLevelsEnabled_Dixi1 = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled_Dixi1", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_Dixi1 = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct_Dixi1", defIni_ClipLowPct);
        Ini_ClipHighPct_Dixi1 = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct_Dixi1", defIni_ClipHighPct);
        Ini_Gamma_Dixi1 = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma_Dixi1", defIni_Gamma);
    }
    
    /**
     * Restores Dixi2/3 filtering defaults
     */
    public static void restoreDixi2FilteringDefaults() {
        String sect = "DIXI";
        
        // Besides the four filter values, this also resets LogFilter, UseLogarithm, Fmh and the
        // selected curve, but not the curve count.
        Ini_LogFilter = defIni_LogFilter;
        m_iniHandler.addTo(sect, "LogFilter", defIni_LogFilter);
        
        Ini_AutoLevelsEnabled_Dixi2 = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled_Dixi2", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_Dixi2 = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct_Dixi2", defIni_ClipLowPct);
        Ini_ClipHighPct_Dixi2 = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct_Dixi2", defIni_ClipHighPct);
        Ini_Gamma_Dixi2 = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma_Dixi2", defIni_Gamma);
        Ini_UseLogarithm = defIni_UseLogarithm;
        m_iniHandler.addTo(sect, "UseLogarithm", defIni_UseLogarithm);
        
        Ini_Fmh_DixiParameters = defIni_Fmh;
        m_iniHandler.addTo(sect, "Fmh", defIni_Fmh);
        Ini_SelectedSCurve = defIni_SelectedSCurve;
        // The selection goes back to curve 0 before the brightness restore below, which covers
        // Ini_NoSCurves curves in the DIXI_S section.
        m_iniHandler.addTo(sect, "SelectedSCurve", defIni_SelectedSCurve);
        
        // Restore the brightness of all scurves to their defaults, then remove the default key
        m_iniHandler.restoreScurveBrightness("DIXI_S", Ini_NoSCurves);
    }
    
    /**
     * Restores Dixi1 (sensor A) threshold values to default
     */
    public static void restoreAThresholdDefaults() {
        String sect = "DIXI";
        
        // All three A thresholds share the default 50; the B thresholds also default to 50 but are
        // read with the wider 0..4095 range.
        Ini_AutoExpThresholdA0 = defIni_AutoExpThresholdA;
        m_iniHandler.addTo(sect, "AutoExpThresholdA0", defIni_AutoExpThresholdA);
        Ini_AutoExpThresholdA1 = defIni_AutoExpThresholdA;
        m_iniHandler.addTo(sect, "AutoExpThresholdA1", defIni_AutoExpThresholdA);
        Ini_AutoExpThresholdA2 = defIni_AutoExpThresholdA;
        m_iniHandler.addTo(sect, "AutoExpThresholdA2", defIni_AutoExpThresholdA);
    }
    
    /**
     * Restores Dixi2/3 (sensor B) threshold values to default
     */
    public static void restoreBThresholdDefaults() {
        String sect = "DIXI";
        
        Ini_AutoExpThresholdB0 = defIni_AutoExpThresholdB;
        m_iniHandler.addTo(sect, "AutoExpThresholdB0", defIni_AutoExpThresholdB);
        Ini_AutoExpThresholdB1 = defIni_AutoExpThresholdB;
        m_iniHandler.addTo(sect, "AutoExpThresholdB1", defIni_AutoExpThresholdB);
        Ini_AutoExpThresholdB2 = defIni_AutoExpThresholdB;
        m_iniHandler.addTo(sect, "AutoExpThresholdB2", defIni_AutoExpThresholdB);
    }
    
    /**
     * Restores exposure mode (automatic exposure) to default
     */
    public static void restoreExposureModeDefaults() {
        String sect = "DIXI";
        
        // Only the on/off flag is reset here; thresholds and times have their own restore methods.
        Ini_AutoExpEnabled = defIni_AutoExpEnabled;
        m_iniHandler.addTo(sect, "AutoExpEnabled", defIni_AutoExpEnabled);
    }
    
    /**
     * Restores synchronization settings (exposure and preheat time) to default
     */
    public static void restoreSynchDefaults() {
        String sect = "DIXI";
        
        // The defaults 400 and 100 lie inside the read ranges 10..2000 and 10..1500.
        Ini_ExposureTime = defIni_ExposureTime;
        m_iniHandler.addTo(sect, "ExposureTime", defIni_ExposureTime);
        Ini_PreheatTime = defIni_PreheatTime;
        m_iniHandler.addTo(sect, "PreheatTime", defIni_PreheatTime);
    }
    
    /**
     * Although this is an instance method, it works on static state: it asks the handler for
     * Ini_NoSCurves entries from DIXI_S, so with the default count of 0 it requests none.
     */
    public String[] getDixiScurves() {
        String sect = "DIXI_S";
        int numCurves = Ini_NoSCurves;
        String[] retVal = m_iniHandler.getScurves(sect, numCurves);
        return retVal;
    }
    
    /**
     * The Dixi1 and Dixi2 getters return the same shared constants, so both always report
     * identical defaults.
     */
    public static double getDefault_Ini_ClipHighPct_Dixi1() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_ClipLowPct_Dixi1() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_Gamma_Dixi1() {
        return defIni_Gamma;
    }
    
    public static double getDefault_Ini_ClipHighPct_Dixi2() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_ClipLowPct_Dixi2() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_Gamma_Dixi2() {
        return defIni_Gamma;
    }
    
    /**
     * Get brightness setting in percent for the scurve
     */
    public static int getBrightness(String scurveSection) {
        // The brightness helpers pass straight through to the stored handler, keyed by the curve
        // section name, and like the restore methods they need a constructed DixiIni first.
        return m_iniHandler.getBrightness(scurveSection);
    }
    
    /**
     * Get brightness default setting in percent for the scurve
     */
    public static int getDefaultBrightness(String scurveSection) {
        return m_iniHandler.getDefaultBrightness(scurveSection);
    }
    
    /**
     * Set brightness setting in percent for the scurve
     */
    public static void setBrightness(String scurveSection, int outputPercent) {
        m_iniHandler.setBrightness(scurveSection, outputPercent);
    }
    
    /**
     * Checks if DefaultBrightness exists
     */
    public static boolean defaultBrightnessExists(String scurve) {
        return m_iniHandler.defaultBrightnessExists(scurve);
    }
    
    /**
     * Set default brightness
     */
    public static void setDefaultBrightness(String scurve, int defaultBrighness) {
        m_iniHandler.setDefaultBrightness(scurve, defaultBrighness);
    }
    
    private void readDixiIniValues(IniHandler iniHandler) {
        // Returning here happens before any assignment, so the fields keep their earlier values,
        // or Java's false and 0 if they were never read.
        if(iniHandler==null)
            return;
        
        // Stored statically so that the static save, restore and brightness methods reach the
        // handler of the most recent construction.
        m_iniHandler = iniHandler;
        String sect = "DIXI";
        
        // Dixi1 filtering
        Ini_AutoLevelsEnabled_Dixi1 = m_iniHandler.readBool(sect, "AutoLevelsEnabled_Dixi1", defIni_AutoLevelsEnabled);
        // Each double is read with its default plus the allowed minimum and maximum; IniHandler
        // decides how it treats missing or out-of-range entries.
        Ini_ClipLowPct_Dixi1 = m_iniHandler.readDouble(sect, "ClipLowPct_Dixi1", defIni_ClipLowPct, clipPctMin, clipPctMax);
        Ini_ClipHighPct_Dixi1 = m_iniHandler.readDouble(sect, "ClipHighPct_Dixi1", defIni_ClipHighPct, clipPctMin, clipPctMax);
        Ini_Gamma_Dixi1 = m_iniHandler.readDouble(sect, "Gamma_Dixi1", defIni_Gamma, gammaMin, gammaMax);
        
        // Dixi2/3 filtering
        Ini_AutoLevelsEnabled_Dixi2 = m_iniHandler.readBool(sect, "AutoLevelsEnabled_Dixi2", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_Dixi2 = m_iniHandler.readDouble(sect, "ClipLowPct_Dixi2", defIni_ClipLowPct, clipPctMin, clipPctMax);
        Ini_ClipHighPct_Dixi2 = m_iniHandler.readDouble(sect, "ClipHighPct_Dixi2", defIni_ClipHighPct, clipPctMin, clipPctMax);
        Ini_Gamma_Dixi2 = m_iniHandler.readDouble(sect, "Gamma_Dixi2", defIni_Gamma, gammaMin, gammaMax);
        Ini_UseLogarithm = m_iniHandler.readBool(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter = m_iniHandler.readBool(sect, "LogFilter", defIni_LogFilter);
        Ini_Fmh_DixiParameters = m_iniHandler.readBool(sect, "Fmh", defIni_Fmh);
        
        // The default of 0 here is a literal rather than a named constant. This line must stay
        // before the next one, which uses the count to pick the selected curve.
        Ini_NoSCurves = m_iniHandler.readInt(sect, "NoSCurves", 0, 0, Integer.MAX_VALUE);
        
        Ini_SelectedSCurve = m_iniHandler.readSelectedSCurve(sect, Ini_NoSCurves);
        
        // Exposure settings
        Ini_AutoExpEnabled = m_iniHandler.readBool(sect, "AutoExpEnabled", defIni_AutoExpEnabled);
        // The A thresholds are read within 0..255 and the B thresholds within 0..4095, and both
        // default to 50.
        Ini_AutoExpThresholdA0 = m_iniHandler.readInt(sect, "AutoExpThresholdA0", defIni_AutoExpThresholdA, thresholdAMin, thresholdAMax);
        Ini_AutoExpThresholdA1 = m_iniHandler.readInt(sect, "AutoExpThresholdA1", defIni_AutoExpThresholdA, thresholdAMin, thresholdAMax);
        Ini_AutoExpThresholdA2 = m_iniHandler.readInt(sect, "AutoExpThresholdA2", defIni_AutoExpThresholdA, thresholdAMin, thresholdAMax);
        Ini_AutoExpThresholdB0 = m_iniHandler.readInt(sect, "AutoExpThresholdB0", defIni_AutoExpThresholdB, thresholdBMin, thresholdBMax);
        Ini_AutoExpThresholdB1 = m_iniHandler.readInt(sect, "AutoExpThresholdB1", defIni_AutoExpThresholdB, thresholdBMin, thresholdBMax);
        Ini_AutoExpThresholdB2 = m_iniHandler.readInt(sect, "AutoExpThresholdB2", defIni_AutoExpThresholdB, thresholdBMin, thresholdBMax);
        // Exposure and preheat times are read within 10..2000 and 10..1500, defaulting to 400 and
        // 100.
        Ini_ExposureTime = m_iniHandler.readInt(sect, "ExposureTime", defIni_ExposureTime, exposureTimeMin, exposureTimeMax);
        Ini_PreheatTime = m_iniHandler.readInt(sect, "PreheatTime", defIni_PreheatTime, preheatTimeMin, preheatTimeMax);
    }
    
}
