package UI;

import ini.DimaxImageProcessingTabIni;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import res.Utils;

// Widget references for the image processing panels and the routines that sync those widgets with the stored
// settings, and that read, clamp and write back the black, white, mid and soft tissue values.
public class DimaxImageProcessingTab {
	/// Dice_D2P
	/// Auto Levels_D2P
	private static JCheckBox m_chckbxDice_D2P = null;
	private static JCheckBox m_chckbxDiceMedian_D2P = null;
	private static JCheckBox m_autoLevels_D2P = null;
	private static JTextField m_txtBlack_D2P = null;
	private static JFormattedTextField m_blackValue_D2P = null;
	private static JTextField m_txtWhite_D2P = null;
	private static JFormattedTextField m_whiteValue_D2P = null;
	private static JTextField m_txtMid_D2P = null;
	private static JFormattedTextField m_midValue_D2P = null;

	/// LogFiltering
	private static JCheckBox m_logMap_D2P = null;

	/// S-Curves
	private static JComboBox m_scurveValue_D2P = null;

	/// AGC
	private static JCheckBox m_chckbxAgc_D2P = null;

	/// Dice_D2B
	/// Auto Levels_D2B
	private static JCheckBox m_chckbxDice_D2B = null;
	private static JCheckBox m_autoLevels_D2B = null;
	private static JTextField m_txtWhite_D2B = null;
	private static JFormattedTextField m_whiteValue_D2B = null;
	private static JTextField m_txtBlack_D2B = null;
	private static JFormattedTextField m_blackValue_D2B = null;
	private static JTextField m_txtMid_D2B = null;
	private static JFormattedTextField m_midValue_D2B = null;

	/// LogFiltering
	private static JCheckBox m_logMap_D2B = null;

	/// S-Curves
	private static JTextField m_txtScurve_D2B = null;
	private static JComboBox m_scurveValue_D2B = null;

	/// AGC
	private static JCheckBox m_chckbxAgc_D2B = null;

	/// Brightness
	private static JTextField m_txtBrightness_D2B = null;
	private static JTextField m_txtDefaultBrightness_D2B = null;
	private static JSpinner m_spinnerBrightness_D2B = null;

	/// Dice_D2T
	/// Auto Levels_D2T
	private static JCheckBox m_chckbxDice_D2T = null;
	private static JCheckBox m_autoLevels_D2T = null;
	private static JFormattedTextField m_whiteValue_D2T = null;
	private static JFormattedTextField m_blackValue_D2T = null;
	private static JFormattedTextField m_midValue_D2T = null;

	/// LogFiltering
	private static JCheckBox m_logMap_D2T = null;

	/// S-Curves
	private static JComboBox m_scurveValue_D2T = null;

	/// AGC
	private static JCheckBox m_chckbxAgc_D2T = null;

	/// Soft tissue removal
	private static JCheckBox m_SoftTissueEnabled_PC = null;
	private static JFormattedTextField m_softTissueScale_PC = null;

	/// LogFiltering
	private static JCheckBox m_logMap_PC = null;

	/// S-Curves
	private static JComboBox m_scurveValue_PC = null;

	/// Dice_PC
	private static JCheckBox m_chckbxDice_PC = null;

	/// Auto Levels_PC
	private static JCheckBox m_autoLevels_PC = null;

	private static JFormattedTextField m_blackValue_PC = null;

	/// AGC
	private static JCheckBox m_chckbxAgc_D2C = null;

    private static void updateAgcChechboxes() {
        /// D2P
        if (m_chckbxAgc_D2P != null) {
            m_chckbxAgc_D2P.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
        }

        /// D2B
        if (m_chckbxAgc_D2B != null) {
            m_chckbxAgc_D2B.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
        }

        /// D2T
        if (m_chckbxAgc_D2T != null) {
            m_chckbxAgc_D2T.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
        }

        /// PC
        if (m_chckbxAgc_D2C != null) {
            m_chckbxAgc_D2C.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
        }
    }

	/// D2P
    private static boolean isAutoLvAndLogFilteringInitialized_D2P () {
        return ((m_autoLevels_D2P != null) && (m_logMap_D2P != null) &&
                (m_txtWhite_D2P != null) && (m_txtBlack_D2P != null) && (m_txtMid_D2P != null) &&
                (m_whiteValue_D2P != null) && (m_blackValue_D2P != null) && (m_midValue_D2P != null));
    }

	/// D2B
    // Auto levels and log mapping exclude each other; enable the controls of the active one.
    private static void updateAutolvLogmapCoupling_D2B() {
        if (isAutoLvAndLogFilteringInitialized_D2B()) {
            if (DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B) {
                m_autoLevels_D2B.setSelected(true);
                m_autoLevels_D2B.setEnabled(true);
                m_whiteValue_D2B.setEnabled(true);
                m_txtWhite_D2B.setEnabled(true);
                m_blackValue_D2B.setEnabled(true);
                m_txtBlack_D2B.setEnabled(true);
                m_midValue_D2B.setEnabled(true);
                m_txtMid_D2B.setEnabled(true);
                DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B = false;
                m_logMap_D2B.setSelected(false);
                m_txtScurve_D2B.setEnabled(false);
                m_scurveValue_D2B.setEnabled(false);
                m_txtBrightness_D2B.setEnabled(false);
                m_spinnerBrightness_D2B.setEnabled(false);
                m_txtDefaultBrightness_D2B.setEnabled(false);
            } else {
                m_autoLevels_D2B.setSelected(false);
                m_txtScurve_D2B.setEnabled(true);
                m_scurveValue_D2B.setEnabled(true);
                m_txtBrightness_D2B.setEnabled(true);
                m_spinnerBrightness_D2B.setEnabled(true);
                m_txtDefaultBrightness_D2B.setEnabled(true);
            }

            if (DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B) {
                m_logMap_D2B.setSelected(true);
                m_logMap_D2B.setEnabled(true);
                m_txtScurve_D2B.setEnabled(true);
                m_scurveValue_D2B.setEnabled(true);
                m_txtBrightness_D2B.setEnabled(true);
                m_spinnerBrightness_D2B.setEnabled(true);
                m_txtDefaultBrightness_D2B.setEnabled(true);
                DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B = false;
                m_autoLevels_D2B.setSelected(false);
                m_whiteValue_D2B.setEnabled(false);
                m_txtWhite_D2B.setEnabled(false);
                m_blackValue_D2B.setEnabled(false);
                m_txtBlack_D2B.setEnabled(false);
                m_midValue_D2B.setEnabled(false);
                m_txtMid_D2B.setEnabled(false);
            } else {
                m_logMap_D2B.setSelected(false);
                m_whiteValue_D2B.setEnabled(true);
                m_txtWhite_D2B.setEnabled(true);
                m_blackValue_D2B.setEnabled(true);
                m_txtBlack_D2B.setEnabled(true);
                m_midValue_D2B.setEnabled(true);
                m_txtMid_D2B.setEnabled(true);
            }
        }
    }

    private static boolean isAutoLvAndLogFilteringInitialized_D2B () {
        return ((m_autoLevels_D2B != null) && (m_logMap_D2B != null) &&
                (m_txtWhite_D2B != null) && (m_txtBlack_D2B != null) && (m_txtMid_D2B != null) &&
                (m_whiteValue_D2B != null) && (m_blackValue_D2B != null) && (m_midValue_D2B != null));
    }

	/// D2P
    private static void updateDice_D2P()
    {
        if (m_chckbxDice_D2P != null) {
            m_chckbxDice_D2P.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2P);
            if (DimaxImageProcessingTabIni.Ini_LogFilter_D2P) {
                m_chckbxDiceMedian_D2P.setSelected(DimaxImageProcessingTabIni.Ini_UsePepperMedian_D2P);
            }
        }
    }

    private static void updateAutoLevelsEnabled_D2P() {
        if (m_autoLevels_D2P != null) {
            m_autoLevels_D2P.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P);
        }
    }

    public static void updateBlack_D2P () {
        if (m_blackValue_D2P != null) {

            String value = "";
            value = m_blackValue_D2P.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double valMin = 0.0;
                double valMax = 10.0;
                doubleValue = Utils.rangeCheck(valMin, valMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2P();
            }

            m_blackValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P));
        }
    }

    public static void updateWhite_D2P() {
        if (m_whiteValue_D2P != null) {
            String value = "";
            value = m_whiteValue_D2P.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double clipLowMin = 0.0;
                double clipLowMax = 10.0;
                doubleValue = Utils.rangeCheck(clipLowMin, clipLowMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D2P();
            }

            m_whiteValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P));
        }
    }

    public static void updateMid_D2P() {
        if (m_midValue_D2P != null) {
            String value = "";
            value = m_midValue_D2P.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double gammaMin = 0.1;
                double gammaMax = 2.0;
                doubleValue = Utils.rangeCheck(gammaMin, gammaMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_Gamma_D2P = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_Gamma_D2P = DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D2P();
            }

            m_midValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2P));
        }
    }

    private static void updateUseLogarithm_D2P() {
        if (m_logMap_D2P != null) {
            m_logMap_D2P.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P);
        }
    }

    private static void updateSelectedSCurve_D2P() {
        if (m_scurveValue_D2P != null && (DimaxImageProcessingTabIni.Ini_NoSCurves_D2P > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P)) {
            m_scurveValue_D2P.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P);
        }
    }

	/// D2B
    private static void updateDice_D2B()
    {
        if (m_chckbxDice_D2B != null) {
            m_chckbxDice_D2B.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2B);
        }
    }

    private static void updateAutoLevelsEnabled_D2B() {
        if (m_autoLevels_D2B != null) {
            m_autoLevels_D2B.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B);
        }
    }

    public static void updateBlack_D2B () {
        if (m_blackValue_D2B != null) {

            String value = "";
            value = m_blackValue_D2B.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double valMin = 0.0;
                double valMax = 10.0;
                doubleValue = Utils.rangeCheck(valMin, valMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2B();
            }

            m_blackValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B));
        }
    }

    public static void updateWhite_D2B() {
        if (m_whiteValue_D2B != null) {

            String value = "";
            value = m_whiteValue_D2B.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double clipLowMin = 0.0;
                double clipLowMax = 10.0;
                doubleValue = Utils.rangeCheck(clipLowMin, clipLowMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D2B();
            }

            m_whiteValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B));
        }
    }

    public static void updateMid_D2B() {
        if (m_midValue_D2B != null) {
            String value = "";
            value = m_midValue_D2B.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double gammaMin = 0.1;
                double gammaMax = 2.0;
                doubleValue = Utils.rangeCheck(gammaMin, gammaMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_Gamma_D2B = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_Gamma_D2B = DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D2B();
            }

            m_midValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2B));
        }
    }

    private static void updateUseLogarithm_D2B() {
        if (m_logMap_D2B != null) {
            m_logMap_D2B.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B);
        }
    }

    private static void updateSelectedSCurve_D2B() {
        if (m_scurveValue_D2B != null && (DimaxImageProcessingTabIni.Ini_NoSCurves_D2B > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B)) {
            m_scurveValue_D2B.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B);
        }
    }

	/// D2T
    private static void updateDice_D2T()
    {
        if (m_chckbxDice_D2T != null) {
            m_chckbxDice_D2T.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2T);
        }
    }

    private static void updateAutoLevelsEnabled_D2T() {
        if (m_autoLevels_D2T != null) {
            m_autoLevels_D2T.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T);
        }
    }

    public static void updateBlack_D2T () {
        if (m_blackValue_D2T != null) {

            String value = "";
            value = m_blackValue_D2T.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double valMin = 0.0;
                double valMax = 10.0;
                doubleValue = Utils.rangeCheck(valMin, valMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2T();
            }

            m_blackValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T));
        }
    }

    public static void updateWhite_D2T() {
        if (m_whiteValue_D2T != null) {

            String value = "";
            value = m_whiteValue_D2T.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double clipLowMin = 0.0;
                double clipLowMax = 10.0;
                doubleValue = Utils.rangeCheck(clipLowMin, clipLowMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D2T();
            }

            m_whiteValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T));
        }
    }

    public static void updateMid_D2T() {
        if (m_midValue_D2T != null) {
            String value = "";
            value = m_midValue_D2T.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double gammaMin = 0.1;
                double gammaMax = 2.0;
                doubleValue = Utils.rangeCheck(gammaMin, gammaMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_Gamma_D2T = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_Gamma_D2T = DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D2T();
            }

            m_midValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2T));
        }
    }

    private static void updateUseLogarithm_D2T() {
        if (m_logMap_D2T != null) {
            m_logMap_D2T.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T);
        }
    }

    private static void updateSelectedSCurve_D2T() {
        if (m_scurveValue_D2T != null && (DimaxImageProcessingTabIni.Ini_NoSCurves_D2T > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T)) {
            m_scurveValue_D2T.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T);
        }
    }

    /// Soft Tissue Removal
    public static void updateSoftTissueScalePC() {
        if (m_softTissueScale_PC != null) {

            String value = "";
            value = m_softTissueScale_PC.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double valMin = 1.5;
                double valMax = 10;
                doubleValue = Utils.rangeCheck(valMin, valMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC = DimaxImageProcessingTabIni.getDefault_Ini_SoftTissueFilterScale_PC();
            }

            m_softTissueScale_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC));
        }
        if (m_SoftTissueEnabled_PC != null) {
            m_SoftTissueEnabled_PC.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC);
        }
    }

	/// PC
    private static void updateDice_PC()
    {
        if (m_chckbxDice_PC != null) {
            m_chckbxDice_PC.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_PC);
        }
    }

    private static void updateUseLogarithm_PC() {
        if (m_logMap_PC != null) {
            m_logMap_PC.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_PC);
        }
    }

    private static void updateSelectedSCurve_PC() {
        if (m_scurveValue_PC != null && (DimaxImageProcessingTabIni.Ini_NoSCurves_PC > DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC)) {
            m_scurveValue_PC.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC);
        }
    }

    private static void updateAutoLevelsEnabled_PC() {
        if (m_autoLevels_PC != null) {
            m_autoLevels_PC.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC);
        }
    }

    public static void updateBlack_PC() {
        if (m_blackValue_PC != null) {

            String value = "";
            value = m_blackValue_PC.getText();
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double valMin = 0.0;
                double valMax = 10.0;
                doubleValue = Utils.rangeCheck(valMin, valMax, doubleValue);

                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_ClipHighPct_PC = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_ClipHighPct_PC = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_PC();
            }

            m_blackValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_PC));
        }
    }
}
