/*
 * Holds the image processing settings of Didapi.ini in public static fields, one group per
 * section, together with the handler used to read and write them. Constructing an instance with a
 * non-null IniHandler reads every section into the fields and stores that handler in a static
 * field. Every other method works through that handler, so construction must come first.
 * saveAllIniValues writes the fields back, and each restore method resets the fields and keys of
 * one section to the shared defaults along with the brightness of its s-curves. The remaining
 * methods pass s-curve and brightness requests through to the handler. Because all state is
 * static, each new instance rereads everything and replaces the handler.
 */
package ini;

public class DimaxImageProcessingTabIni {
    /** 
    * INI reading functions for the image processing settings
    * shared by ProMax, ProOne and Proline: the DIMAX, PAN, BITEW, TOMO,
    * CEPH, PROCEPH and DIMAX1 sections and the PAN_S, BITEW_S, TOMO_S,
    * CEPH_S and PROCEPH_S scurve sections
    */
    static IniHandler m_iniHandler;
    
    // AGC: [DIMAX], shared by the PAN, BITEW, TOMO and CEPH tabs
    public static boolean Ini_Agc;
    
    // Dimax2/3/4 and SmartPan panoramic: [PAN]
    public static boolean Ini_AutoLevelsEnabled_D2P;
    /**
     * Both clip fields are read with the range 0.0 to 10.0, and the default of 0.10 lies inside
     * it. The same holds for the clip fields of every other section.
     */
    public static double Ini_ClipLowPct_D2P;
    public static double Ini_ClipHighPct_D2P;
    /**
     * Read with the range 0.1 to 2.0 and a default of 0.6, as are the Gamma fields of the other
     * sections.
     */
    public static double Ini_Gamma_D2P;
    public static boolean Ini_UseLogarithm_D2P;
    public static boolean Ini_LogFilter_D2P;
    /**
     * The count of s-curves in PAN_S. It is read from PAN but never written back by
     * saveAllIniValues. The count is passed to readSelectedSCurve, getPanScurves and the
     * brightness restore.
     */
    public static int Ini_NoSCurves_D2P;
    /**
     * Read after NoSCurves, because readSelectedSCurve receives that count. It is saved back under
     * the key SelectedSCurve.
     */
    public static int Ini_SelectedSCurve_D2P;
    /**
     * Only the PAN section reads, saves and restores this key.
     */
    public static boolean Ini_UsePepperMedian_D2P;
    
    // Dimax2/3/4 and SmartPan bitewing: [BITEW]
    public static boolean Ini_AutoLevelsEnabled_D2B;
    public static double Ini_ClipLowPct_D2B;
    public static double Ini_ClipHighPct_D2B;
    public static double Ini_Gamma_D2B;
    public static boolean Ini_UseLogarithm_D2B;
    public static boolean Ini_LogFilter_D2B;
    /**
     * The count for BITEW_S, used in the same way as the PAN count.
     */
    public static int Ini_NoSCurves_D2B;
    public static int Ini_SelectedSCurve_D2B;
    
    // Dimax2/3/4 and SmartPan TOMO and TMJ: [TOMO]
    public static boolean Ini_AutoLevelsEnabled_D2T;
    public static double Ini_ClipLowPct_D2T;
    public static double Ini_ClipHighPct_D2T;
    public static double Ini_Gamma_D2T;
    public static boolean Ini_UseLogarithm_D2T;
    public static boolean Ini_LogFilter_D2T;
    public static int Ini_NoSCurves_D2T;
    public static int Ini_SelectedSCurve_D2T;
    
    // Dimax2/3/4 cephalostatic: [CEPH]
    public static boolean Ini_AutoLevelsEnabled_D2C;
    public static double Ini_ClipLowPct_D2C;
    public static double Ini_ClipHighPct_D2C;
    public static double Ini_Gamma_D2C;
    public static boolean Ini_UseLogarithm_D2C;
    public static boolean Ini_LogFilter_D2C;
    public static int Ini_NoSCurves_D2C;
    public static int Ini_SelectedSCurve_D2C;
    /**
     * Only CEPH and PROCEPH have soft tissue keys. The scale is read with the range 1.5 to 10.0
     * and a default of 2.0.
     */
    public static boolean Ini_SoftTissueFilterEnabled_D2C;
    public static double Ini_SoftTissueFilterScale_D2C;
    
    // ProCeph: [PROCEPH]
    public static boolean Ini_AutoLevelsEnabled_PC;
    public static double Ini_ClipLowPct_PC;
    public static double Ini_ClipHighPct_PC;
    public static double Ini_Gamma_PC;
    public static boolean Ini_UseLogarithm_PC;
    public static boolean Ini_LogFilter_PC;
    public static int Ini_NoSCurves_PC;
    public static int Ini_SelectedSCurve_PC;
    public static boolean Ini_SoftTissueFilterEnabled_PC;
    public static double Ini_SoftTissueFilterScale_PC;
    
    // Dimax1 panoramic: [DIMAX1]
    public static boolean Ini_AutoLevelsEnabled_D;
    /**
     * DIMAX1 has only these four keys, with no s-curve count, selection or brightness. For that
     * reason neither its read nor restoreDDefaults touches s-curves.
     */
    public static double Ini_ClipLowPct_D;
    public static double Ini_ClipHighPct_D;
    public static double Ini_Gamma_D;
    
    // Default values (the same for every section)
    private static final boolean defIni_Agc = false;
    
    /**
     * One set of defaults serves every section, so each default getter returns the same value
     * whatever suffix it carries.
     */
    private static final boolean defIni_AutoLevelsEnabled = true;
    private static final double defIni_ClipLowPct = 0.0;
    private static final double defIni_ClipHighPct = 0.10;
    private static final double defIni_Gamma = 0.6;
    private static final boolean defIni_UseLogarithm = false;
    private static final boolean defIni_LogFilter = false;
    
    /**
     * There is no default constant for NoSCurves; each read passes a literal 0 instead.
     */
    private static final int defIni_SelectedSCurve = 0;
    
    private static final boolean defIni_UsePepperMedian = false;
    private static final boolean defIni_SoftTissueFilterEnabled = false;
    private static final double defIni_SoftTissueFilterScale = 2.0;
    
    // Allowed ranges
    private static final double clipPctMin = 0.0;
    /**
     * These limits are passed to readDouble only when values are read. The save and restore
     * methods do not pass them.
     */
    private static final double clipPctMax = 10.0;
    private static final double gammaMin = 0.1;
    private static final double gammaMax = 2.0;
    private static final double softTissueScaleMin = 1.5;
    private static final double softTissueScaleMax = 10.0;
    
    /**
     * The instance carries no state of its own. It only runs the read, which fills the static
     * fields and sets the shared handler.
     */
    public DimaxImageProcessingTabIni(IniHandler iniHandler) {
        this.readDimaxIniValues(iniHandler);
    }
    
    public static void saveAllIniValues() {
        String sect;
        // Nothing is written until a constructor has stored a handler, so with no handler the call
        // does nothing.
        if(m_iniHandler!=null) {
            sect = "DIMAX";
            // AGC sits in its own DIMAX section, although the PAN, BITEW, TOMO and CEPH tabs share
            // it.
            m_iniHandler.addTo(sect, "Agc", Ini_Agc);
            
            // Each section writes back the keys that the read step loaded, except NoSCurves, which
            // is only read.
            sect = "PAN";
            m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled_D2P);
            m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct_D2P);
            m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct_D2P);
            m_iniHandler.addTo(sect, "Gamma", Ini_Gamma_D2P);
            m_iniHandler.addTo(sect, "UseLogarithm", Ini_UseLogarithm_D2P);
            m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_D2P);
            m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_D2P);
            m_iniHandler.addTo(sect, "UsePepperMedian", Ini_UsePepperMedian_D2P);
            
            sect = "BITEW";
            m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled_D2B);
            m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct_D2B);
            m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct_D2B);
            m_iniHandler.addTo(sect, "Gamma", Ini_Gamma_D2B);
            m_iniHandler.addTo(sect, "UseLogarithm", Ini_UseLogarithm_D2B);
            m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_D2B);
            m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_D2B);
            
            sect = "TOMO";
            m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled_D2T);
            m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct_D2T);
            m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct_D2T);
            m_iniHandler.addTo(sect, "Gamma", Ini_Gamma_D2T);
            m_iniHandler.addTo(sect, "UseLogarithm", Ini_UseLogarithm_D2T);
            m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_D2T);
            m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_D2T);
            
            // CEPH and PROCEPH also write both soft tissue keys. DIMAX1 writes only its four keys.
            sect = "CEPH";
            m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled_D2C);
            m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct_D2C);
            m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct_D2C);
            m_iniHandler.addTo(sect, "Gamma", Ini_Gamma_D2C);
            m_iniHandler.addTo(sect, "UseLogarithm", Ini_UseLogarithm_D2C);
            m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_D2C);
            m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_D2C);
            m_iniHandler.addTo(sect, "SoftTissueFilterEnabled", Ini_SoftTissueFilterEnabled_D2C);
            m_iniHandler.addTo(sect, "SoftTissueFilterScale", Ini_SoftTissueFilterScale_D2C);
            
            sect = "PROCEPH";
            m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled_PC);
            m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct_PC);
            m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct_PC);
            m_iniHandler.addTo(sect, "Gamma", Ini_Gamma_PC);
            m_iniHandler.addTo(sect, "UseLogarithm", Ini_UseLogarithm_PC);
            m_iniHandler.addTo(sect, "LogFilter", Ini_LogFilter_PC);
            m_iniHandler.addTo(sect, "SelectedSCurve", Ini_SelectedSCurve_PC);
            m_iniHandler.addTo(sect, "SoftTissueFilterEnabled", Ini_SoftTissueFilterEnabled_PC);
            m_iniHandler.addTo(sect, "SoftTissueFilterScale", Ini_SoftTissueFilterScale_PC);
            
            sect = "DIMAX1";
            m_iniHandler.addTo(sect, "AutoLevelsEnabled", Ini_AutoLevelsEnabled_D);
            m_iniHandler.addTo(sect, "ClipLowPct", Ini_ClipLowPct_D);
            m_iniHandler.addTo(sect, "ClipHighPct", Ini_ClipHighPct_D);
            m_iniHandler.addTo(sect, "Gamma", Ini_Gamma_D);
        }
    }
    
    /**
     * Restores AGC default (shared by the PAN, BITEW, TOMO and CEPH tabs)
     */
    public static void restoreAgcDefault() {
        // Unlike saveAllIniValues, the restore methods have no null check. They require a prior
        // construction with a non-null handler.
        String sect = "DIMAX";
        
        // Both the field and the key are set here, so the value in memory matches what was given
        // to the handler without a further save.
        Ini_Agc = defIni_Agc;
        m_iniHandler.addTo(sect, "Agc", defIni_Agc);
    }
    
    /**
     * Restores Dimax2/3/4 and SmartPan panoramic defaults
     */
    public static void restoreD2PDefaults() {
        String sect = "PAN";
        
        Ini_AutoLevelsEnabled_D2P = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D2P = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct", defIni_ClipLowPct);
        Ini_ClipHighPct_D2P = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct", defIni_ClipHighPct);
        Ini_Gamma_D2P = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma", defIni_Gamma);
        Ini_UseLogarithm_D2P = defIni_UseLogarithm;
        m_iniHandler.addTo(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_D2P = defIni_LogFilter;
        m_iniHandler.addTo(sect, "LogFilter", defIni_LogFilter);
        Ini_SelectedSCurve_D2P = defIni_SelectedSCurve;
        m_iniHandler.addTo(sect, "SelectedSCurve", defIni_SelectedSCurve);
        Ini_UsePepperMedian_D2P = defIni_UsePepperMedian;
        m_iniHandler.addTo(sect, "UsePepperMedian", defIni_UsePepperMedian);
        
        // The s-curve brightness reset receives the PAN count read at construction. NoSCurves
        // itself keeps its value.
        m_iniHandler.restoreScurveBrightness("PAN_S", Ini_NoSCurves_D2P);
    }
    
    /**
     * Restores Dimax2/3/4 and SmartPan bitewing defaults
     */
    public static void restoreD2BDefaults() {
        String sect = "BITEW";
        
        Ini_AutoLevelsEnabled_D2B = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D2B = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct", defIni_ClipLowPct);
        Ini_ClipHighPct_D2B = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct", defIni_ClipHighPct);
        Ini_Gamma_D2B = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma", defIni_Gamma);
        Ini_UseLogarithm_D2B = defIni_UseLogarithm;
        m_iniHandler.addTo(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_D2B = defIni_LogFilter;
        m_iniHandler.addTo(sect, "LogFilter", defIni_LogFilter);
        Ini_SelectedSCurve_D2B = defIni_SelectedSCurve;
        m_iniHandler.addTo(sect, "SelectedSCurve", defIni_SelectedSCurve);
        
        // As with PAN, the brightness reset uses the BITEW count from the last read. The key
        // UsePepperMedian is not part of this section.
        m_iniHandler.restoreScurveBrightness("BITEW_S", Ini_NoSCurves_D2B);
    }
    
    /**
     * Restores Dimax2/3/4 and SmartPan TOMO and TMJ defaults
     */
    public static void restoreD2TDefaults() {
        String sect = "TOMO";
        
        Ini_AutoLevelsEnabled_D2T = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D2T = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct", defIni_ClipLowPct);
        Ini_ClipHighPct_D2T = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct", defIni_ClipHighPct);
        Ini_Gamma_D2T = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma", defIni_Gamma);
        Ini_UseLogarithm_D2T = defIni_UseLogarithm;
        m_iniHandler.addTo(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_D2T = defIni_LogFilter;
        m_iniHandler.addTo(sect, "LogFilter", defIni_LogFilter);
        Ini_SelectedSCurve_D2T = defIni_SelectedSCurve;
        m_iniHandler.addTo(sect, "SelectedSCurve", defIni_SelectedSCurve);
        
        // Uses the TOMO count from the last read.
        m_iniHandler.restoreScurveBrightness("TOMO_S", Ini_NoSCurves_D2T);
    }
    
    /**
     * Restores Dimax2/3/4 cephalostatic defaults
     */
    public static void restoreD2CDefaults() {
        String sect = "CEPH";
        
        Ini_AutoLevelsEnabled_D2C = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D2C = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct", defIni_ClipLowPct);
        Ini_ClipHighPct_D2C = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct", defIni_ClipHighPct);
        Ini_Gamma_D2C = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma", defIni_Gamma);
        Ini_UseLogarithm_D2C = defIni_UseLogarithm;
        m_iniHandler.addTo(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_D2C = defIni_LogFilter;
        m_iniHandler.addTo(sect, "LogFilter", defIni_LogFilter);
        Ini_SelectedSCurve_D2C = defIni_SelectedSCurve;
        m_iniHandler.addTo(sect, "SelectedSCurve", defIni_SelectedSCurve);
        Ini_SoftTissueFilterEnabled_D2C = defIni_SoftTissueFilterEnabled;
        m_iniHandler.addTo(sect, "SoftTissueFilterEnabled", defIni_SoftTissueFilterEnabled);
        Ini_SoftTissueFilterScale_D2C = defIni_SoftTissueFilterScale;
        // CEPH also resets both soft tissue keys, which sets the scale back to 2.0.
        m_iniHandler.addTo(sect, "SoftTissueFilterScale", defIni_SoftTissueFilterScale);
        
        m_iniHandler.restoreScurveBrightness("CEPH_S", Ini_NoSCurves_D2C);
    }
    
    /**
     * Restores ProCeph defaults
     */
    public static void restorePcDefaults() {
        String sect = "PROCEPH";
        
        Ini_AutoLevelsEnabled_PC = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_PC = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct", defIni_ClipLowPct);
        Ini_ClipHighPct_PC = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct", defIni_ClipHighPct);
        Ini_Gamma_PC = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma", defIni_Gamma);
        Ini_UseLogarithm_PC = defIni_UseLogarithm;
        m_iniHandler.addTo(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_PC = defIni_LogFilter;
        m_iniHandler.addTo(sect, "LogFilter", defIni_LogFilter);
        Ini_SelectedSCurve_PC = defIni_SelectedSCurve;
        m_iniHandler.addTo(sect, "SelectedSCurve", defIni_SelectedSCurve);
        Ini_SoftTissueFilterEnabled_PC = defIni_SoftTissueFilterEnabled;
        m_iniHandler.addTo(sect, "SoftTissueFilterEnabled", defIni_SoftTissueFilterEnabled);
        Ini_SoftTissueFilterScale_PC = defIni_SoftTissueFilterScale;
        m_iniHandler.addTo(sect, "SoftTissueFilterScale", defIni_SoftTissueFilterScale);
        
        // Uses the PROCEPH count from the last read.
        m_iniHandler.restoreScurveBrightness("PROCEPH_S", Ini_NoSCurves_PC);
    }
    
    /**
     * Restores Dimax1 panoramic defaults
     */
    public static void restoreDDefaults() {
        // DIMAX1 restores only its four keys and makes no s-curve call.
        String sect = "DIMAX1";
        
        Ini_AutoLevelsEnabled_D = defIni_AutoLevelsEnabled;
        m_iniHandler.addTo(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D = defIni_ClipLowPct;
        m_iniHandler.addTo(sect, "ClipLowPct", defIni_ClipLowPct);
        Ini_ClipHighPct_D = defIni_ClipHighPct;
        m_iniHandler.addTo(sect, "ClipHighPct", defIni_ClipHighPct);
        Ini_Gamma_D = defIni_Gamma;
        m_iniHandler.addTo(sect, "Gamma", defIni_Gamma);
    }
    
    /**
     * Unlike most members, this is an instance method. It passes the PAN_S section and the PAN
     * count from the last read, so the list follows the count held in memory.
     */
    public String[] getPanScurves() {
        String sect = "PAN_S";
        int numCurves = Ini_NoSCurves_D2P;
        // The other four getters below follow the same pattern, each with its own scurve section
        // and count.
        String[] retVal = m_iniHandler.getScurves(sect, numCurves);
        return retVal;
    }
    
    public String[] getBwScurves() {
        String sect = "BITEW_S";
        int numCurves = Ini_NoSCurves_D2B;
        String[] retVal = m_iniHandler.getScurves(sect, numCurves);
        return retVal;
    }
    
    public String[] getTomoScurves() {
        String sect = "TOMO_S";
        int numCurves = Ini_NoSCurves_D2T;
        String[] retVal = m_iniHandler.getScurves(sect, numCurves);
        return retVal;
    }
    
    public String[] getCephScurves() {
        String sect = "CEPH_S";
        int numCurves = Ini_NoSCurves_D2C;
        String[] retVal = m_iniHandler.getScurves(sect, numCurves);
        return retVal;
    }
    
    public String[] getProCephScurves() {
        String sect = "PROCEPH_S";
        int numCurves = Ini_NoSCurves_PC;
        String[] retVal = m_iniHandler.getScurves(sect, numCurves);
        return retVal;
    }
    
    /**
     * Every getter below returns a shared constant. For example, getDefault_Ini_Gamma_D2C and
     * getDefault_Ini_Gamma_D2P both return 0.6.
     */
    public static double getDefault_Ini_ClipLowPct_D2P() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_ClipHighPct_D2P() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_Gamma_D2P() {
        return defIni_Gamma;
    }
    
    public static double getDefault_Ini_ClipLowPct_D2B() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_ClipHighPct_D2B() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_Gamma_D2B() {
        return defIni_Gamma;
    }
    
    public static double getDefault_Ini_ClipLowPct_D2T() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_ClipHighPct_D2T() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_Gamma_D2T() {
        return defIni_Gamma;
    }
    
    public static double getDefault_Ini_ClipLowPct_D2C() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_ClipHighPct_D2C() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_Gamma_D2C() {
        return defIni_Gamma;
    }
    
    /**
     * The soft tissue scale default is 2.0, and only CEPH and PROCEPH have such a getter.
     */
    public static double getDefault_Ini_SoftTissueFilterScale_D2C() {
        return defIni_SoftTissueFilterScale;
    }
    
    public static double getDefault_Ini_ClipLowPct_PC() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_ClipHighPct_PC() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_Gamma_PC() {
        return defIni_Gamma;
    }
    
    public static double getDefault_Ini_SoftTissueFilterScale_PC() {
        return defIni_SoftTissueFilterScale;
    }
    
    public static double getDefault_Ini_ClipLowPct_D() {
        return defIni_ClipLowPct;
    }
    
    public static double getDefault_Ini_ClipHighPct_D() {
        return defIni_ClipHighPct;
    }
    
    public static double getDefault_Ini_Gamma_D() {
        return defIni_Gamma;
    }
    
    /**
     * Get brightness setting in percent for the scurve
     */
    public static int getBrightness(String scurveSection) {
        // Brightness is handled per s-curve section, such as PAN_S, by IniHandler. This class
        // keeps no copy of it.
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
        // This check pairs with setDefaultBrightness below, and both pass the scurve section
        // straight to the handler.
        return m_iniHandler.defaultBrightnessExists(scurve);
    }
    
    /**
     * Set default brightness
     */
    public static void setDefaultBrightness(String scurve, int defaultBrighness) {
        m_iniHandler.setDefaultBrightness(scurve, defaultBrighness);
    }
    
    private void readDimaxIniValues(IniHandler iniHandler) {
        // A null handler returns before m_iniHandler is set. The fields then keep their previous
        // values, or false and 0 if they were never read.
        if(iniHandler==null)
            return;
        
        m_iniHandler = iniHandler;
        String sect;
        
        // AGC
        sect = "DIMAX";
        // Each read passes the default of its key to IniHandler, and the reads of doubles also
        // pass their allowed range.
        Ini_Agc = m_iniHandler.readBool(sect, "Agc", defIni_Agc);
        
        // Dimax2/3/4 and SmartPan panoramic
        sect = "PAN";
        Ini_AutoLevelsEnabled_D2P = m_iniHandler.readBool(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D2P = m_iniHandler.readDouble(sect, "ClipLowPct", defIni_ClipLowPct, clipPctMin, clipPctMax);
        Ini_ClipHighPct_D2P = m_iniHandler.readDouble(sect, "ClipHighPct", defIni_ClipHighPct, clipPctMin, clipPctMax);
        Ini_Gamma_D2P = m_iniHandler.readDouble(sect, "Gamma", defIni_Gamma, gammaMin, gammaMax);
        Ini_UseLogarithm_D2P = m_iniHandler.readBool(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_D2P = m_iniHandler.readBool(sect, "LogFilter", defIni_LogFilter);
        // NoSCurves is read as an int between 0 and Integer.MAX_VALUE with a default of 0. It must
        // precede readSelectedSCurve, which takes it as the count.
        Ini_NoSCurves_D2P = m_iniHandler.readInt(sect, "NoSCurves", 0, 0, Integer.MAX_VALUE);
        Ini_SelectedSCurve_D2P = m_iniHandler.readSelectedSCurve(sect, Ini_NoSCurves_D2P);
        Ini_UsePepperMedian_D2P = m_iniHandler.readBool(sect, "UsePepperMedian", defIni_UsePepperMedian);
        
        // Dimax2/3/4 and SmartPan bitewing
        sect = "BITEW";
        Ini_AutoLevelsEnabled_D2B = m_iniHandler.readBool(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D2B = m_iniHandler.readDouble(sect, "ClipLowPct", defIni_ClipLowPct, clipPctMin, clipPctMax);
        Ini_ClipHighPct_D2B = m_iniHandler.readDouble(sect, "ClipHighPct", defIni_ClipHighPct, clipPctMin, clipPctMax);
        Ini_Gamma_D2B = m_iniHandler.readDouble(sect, "Gamma", defIni_Gamma, gammaMin, gammaMax);
        Ini_UseLogarithm_D2B = m_iniHandler.readBool(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_D2B = m_iniHandler.readBool(sect, "LogFilter", defIni_LogFilter);
        // The same order applies here and in TOMO, CEPH and PROCEPH: the count first, then the
        // selected s-curve.
        Ini_NoSCurves_D2B = m_iniHandler.readInt(sect, "NoSCurves", 0, 0, Integer.MAX_VALUE);
        Ini_SelectedSCurve_D2B = m_iniHandler.readSelectedSCurve(sect, Ini_NoSCurves_D2B);
        
        // Dimax2/3/4 and SmartPan TOMO and TMJ
        sect = "TOMO";
        Ini_AutoLevelsEnabled_D2T = m_iniHandler.readBool(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D2T = m_iniHandler.readDouble(sect, "ClipLowPct", defIni_ClipLowPct, clipPctMin, clipPctMax);
        Ini_ClipHighPct_D2T = m_iniHandler.readDouble(sect, "ClipHighPct", defIni_ClipHighPct, clipPctMin, clipPctMax);
        Ini_Gamma_D2T = m_iniHandler.readDouble(sect, "Gamma", defIni_Gamma, gammaMin, gammaMax);
        Ini_UseLogarithm_D2T = m_iniHandler.readBool(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_D2T = m_iniHandler.readBool(sect, "LogFilter", defIni_LogFilter);
        Ini_NoSCurves_D2T = m_iniHandler.readInt(sect, "NoSCurves", 0, 0, Integer.MAX_VALUE);
        Ini_SelectedSCurve_D2T = m_iniHandler.readSelectedSCurve(sect, Ini_NoSCurves_D2T);
        
        // Dimax2/3/4 cephalostatic
        sect = "CEPH";
        Ini_AutoLevelsEnabled_D2C = m_iniHandler.readBool(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D2C = m_iniHandler.readDouble(sect, "ClipLowPct", defIni_ClipLowPct, clipPctMin, clipPctMax);
        Ini_ClipHighPct_D2C = m_iniHandler.readDouble(sect, "ClipHighPct", defIni_ClipHighPct, clipPctMin, clipPctMax);
        Ini_Gamma_D2C = m_iniHandler.readDouble(sect, "Gamma", defIni_Gamma, gammaMin, gammaMax);
        Ini_UseLogarithm_D2C = m_iniHandler.readBool(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_D2C = m_iniHandler.readBool(sect, "LogFilter", defIni_LogFilter);
        Ini_NoSCurves_D2C = m_iniHandler.readInt(sect, "NoSCurves", 0, 0, Integer.MAX_VALUE);
        Ini_SelectedSCurve_D2C = m_iniHandler.readSelectedSCurve(sect, Ini_NoSCurves_D2C);
        Ini_SoftTissueFilterEnabled_D2C = m_iniHandler.readBool(sect, "SoftTissueFilterEnabled", defIni_SoftTissueFilterEnabled);
        // The range is 1.5 to 10.0 with a default of 2.0, and the PROCEPH scale uses the same
        // limits.
        Ini_SoftTissueFilterScale_D2C = m_iniHandler.readDouble(sect, "SoftTissueFilterScale", defIni_SoftTissueFilterScale, softTissueScaleMin, softTissueScaleMax);
        
        // ProCeph
        sect = "PROCEPH";
        Ini_AutoLevelsEnabled_PC = m_iniHandler.readBool(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_PC = m_iniHandler.readDouble(sect, "ClipLowPct", defIni_ClipLowPct, clipPctMin, clipPctMax);
        Ini_ClipHighPct_PC = m_iniHandler.readDouble(sect, "ClipHighPct", defIni_ClipHighPct, clipPctMin, clipPctMax);
        Ini_Gamma_PC = m_iniHandler.readDouble(sect, "Gamma", defIni_Gamma, gammaMin, gammaMax);
        Ini_UseLogarithm_PC = m_iniHandler.readBool(sect, "UseLogarithm", defIni_UseLogarithm);
        Ini_LogFilter_PC = m_iniHandler.readBool(sect, "LogFilter", defIni_LogFilter);
        Ini_NoSCurves_PC = m_iniHandler.readInt(sect, "NoSCurves", 0, 0, Integer.MAX_VALUE);
        Ini_SelectedSCurve_PC = m_iniHandler.readSelectedSCurve(sect, Ini_NoSCurves_PC);
        Ini_SoftTissueFilterEnabled_PC = m_iniHandler.readBool(sect, "SoftTissueFilterEnabled", defIni_SoftTissueFilterEnabled);
        Ini_SoftTissueFilterScale_PC = m_iniHandler.readDouble(sect, "SoftTissueFilterScale", defIni_SoftTissueFilterScale, softTissueScaleMin, softTissueScaleMax);
        
        // Dimax1 panoramic
        sect = "DIMAX1";
        // DIMAX1 reads no s-curve count or selection, so its s-curve fields stay unset.
        Ini_AutoLevelsEnabled_D = m_iniHandler.readBool(sect, "AutoLevelsEnabled", defIni_AutoLevelsEnabled);
        Ini_ClipLowPct_D = m_iniHandler.readDouble(sect, "ClipLowPct", defIni_ClipLowPct, clipPctMin, clipPctMax);
        Ini_ClipHighPct_D = m_iniHandler.readDouble(sect, "ClipHighPct", defIni_ClipHighPct, clipPctMin, clipPctMax);
        Ini_Gamma_D = m_iniHandler.readDouble(sect, "Gamma", defIni_Gamma, gammaMin, gammaMax);
    }
    
}
