package UI;

import ini.DimaxImageProcessingTabIni;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import res.Utils;

public class DimaxImageProcessingTab {
	
	private static boolean m_isDirty = false;
	
	private static JFormattedTextField m_blackValue_D2P = null;
	private static JFormattedTextField m_whiteValue_D2P = null;
	private static JFormattedTextField m_midValue_D2P = null;
	private static JTextField m_txtDefaultBrightness_D2P = null;
	private static int m_newBrightness_D2P = 0;
	private static JSpinner m_spinnerBrightness_D2P = null;
	
	private static JFormattedTextField m_whiteValue_D2B = null;
	private static JFormattedTextField m_blackValue_D2B = null;
	private static JFormattedTextField m_midValue_D2B = null;
	private static JTextField m_txtDefaultBrightness_D2B = null;
	private static int m_newBrightness_D2B = 0;
	private static JSpinner m_spinnerBrightness_D2B = null;
	
	private static JFormattedTextField m_whiteValue_D2T = null;
	private static JFormattedTextField m_blackValue_D2T = null;
	private static JFormattedTextField m_midValue_D2T = null;
	private static JTextField m_txtDefaultBrightness_D2T = null;
	private static int m_newBrightness_D2T = 0;
	private static JSpinner m_spinnerBrightness_D2T = null;
	
	private static JCheckBox m_SoftTissueEnabled_PC = null;
	private static JFormattedTextField m_softTissueScale_PC = null;	
	private static JFormattedTextField m_whiteValue_PC = null;
	private static JFormattedTextField m_blackValue_PC = null;
	private static JFormattedTextField m_midValue_PC = null;
	private static JTextField m_txtDefaultBrightness_PC = null;	
	private static int m_newBrightness_PC = 0;
	private static JSpinner m_spinnerBrightness_PC = null;
	private static JCheckBox m_SoftTissueEnabled = null;
	private static JFormattedTextField m_softTissueScale = null;
	private static JCheckBox m_logMap_D2C = null;
	private static JComboBox m_scurveValue_D2C = null;
	private static JCheckBox m_chckbxDice_D2C = null;
	private static JCheckBox m_autoLevels_D2C = null;
	private static JFormattedTextField m_whiteValue_D2C = null;
	private static JFormattedTextField m_blackValue_D2C = null;
	private static JFormattedTextField m_midValue_D2C = null;
	private static JTextField m_txtDefaultBrightness_D2C = null;
	private static int m_newBrightness_D2C = 0;
	private static JSpinner m_spinnerBrightness_D2C = null;
	private static JCheckBox m_autoLevels_D = null;
	private static JFormattedTextField m_whiteValue_D = null;
	private static JFormattedTextField m_blackValue_D = null;
	private static JFormattedTextField m_midValue_D = null;
	
	public static void updateWhite_PC()
	{
		if (m_whiteValue_PC != null)
		{			
			String value = "";						
			value = m_whiteValue_PC.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");
			
			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;	
			   
			    DimaxImageProcessingTabIni.Ini_ClipLowPct_PC = doubleValue;
			    
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_ClipLowPct_PC = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_PC();
			}
			
			m_whiteValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_PC));
		}
	}
	
	public static void updateMid_PC()
	{
		if (m_midValue_PC != null)
		{			
			String value = "";						
			value = m_midValue_PC.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");
			
			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;	
			    
			    
			    DimaxImageProcessingTabIni.Ini_Gamma_PC = doubleValue;
				
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_Gamma_PC = DimaxImageProcessingTabIni.getDefault_Ini_Gamma_PC();
			}		
			
			m_midValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_PC));
		}
	}
	
	public static void updateSoftTissueScale()
	{
		if (m_softTissueScale != null)
		{			
			String value = "";						
			value = m_softTissueScale.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");

			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(1.5, 10.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;	
			    
			    DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C = doubleValue;
			    
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C = DimaxImageProcessingTabIni.getDefault_Ini_SoftTissueFilterScale_D2C();
			}
			
			m_softTissueScale.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C));
		}
		
		if ( m_SoftTissueEnabled != null)
			m_SoftTissueEnabled.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C);
	}
	
	private static void updateDice_D2C()
	{
		if ( m_chckbxDice_D2C != null)
			m_chckbxDice_D2C.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2C);
	}
	
	private static void updateUseLogarithm_D2C()
	{
		if (m_logMap_D2C != null)
			m_logMap_D2C.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C);
	}
	
	private static void updateSelectedSCurve_D2C()
	{
		if (m_scurveValue_D2C != null) {
			if (DimaxImageProcessingTabIni.Ini_NoSCurves_D2C > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C)
				m_scurveValue_D2C.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C);
		}
	}
	
	private static void updateAutoLevelsEnabled_D2C()
	{
		if (m_autoLevels_D2C != null)
			m_autoLevels_D2C.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C);
	}
	
	public static void updateBlack_D2C()
	{
		if (m_blackValue_D2C != null)
		{			
			String value = "";						
			value = m_blackValue_D2C.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");
			
			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;	
			    
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C = doubleValue;
			    
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2C();
			}
			
			m_blackValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C));
		}
	}
	
	public static void updateWhite_D2C()
	{
		if (m_whiteValue_D2C != null)
		{			
			String value = "";						
			value = m_whiteValue_D2C.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");
			
			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;	
			    			    
			    DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C = doubleValue;
			    
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D2C();
			}
			
			m_whiteValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C));
		}
	}
	
	public static void updateMid_D2C()
	{
		if (m_midValue_D2C != null)
		{			
			String value = "";						
			value = m_midValue_D2C.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");
			
			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;	
			    
			    DimaxImageProcessingTabIni.Ini_Gamma_D2C = doubleValue;
			    
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_Gamma_D2C = DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D2C();
			}
			
			m_midValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2C));
		}
	}
	
	private static void updateAutoLevelsEnabled_D()
	{
		if (m_autoLevels_D != null)
			m_autoLevels_D.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
	}
	
	public static void updateBlack_D()
	{
		if (m_blackValue_D != null)
		{			
			String value = "";						
			value = m_blackValue_D.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");
			
			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;	
			    
				DimaxImageProcessingTabIni.Ini_ClipHighPct_D = doubleValue;
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_ClipHighPct_D = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D();
			}
			
			m_blackValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D));
		}
	}
	
	public static void updateWhite_D()
	{
		if (m_whiteValue_D != null)
		{			
			String value = "";						
			value = m_whiteValue_D.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");

			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(0.0, 10.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;	
			   
			    DimaxImageProcessingTabIni.Ini_ClipLowPct_D = doubleValue;
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_ClipLowPct_D = DimaxImageProcessingTabIni.getDefault_Ini_ClipLowPct_D();
			}
			
			m_whiteValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D));
		}
	}
	
	public static void updateMid_D()
	{
		if (m_midValue_D != null)
		{			
			String value = "";						
			value = m_midValue_D.getText();
			
			if (value.contains(","))
				value = value.replace(",", ".");
			
			try {
				double doubleValue = Double.parseDouble(value);
			    doubleValue = Utils.rangeCheck(0.1, 2.0, doubleValue);
			    doubleValue    = Math.round(doubleValue * 100);
				doubleValue    = doubleValue / 100;
			   
			    DimaxImageProcessingTabIni.Ini_Gamma_D = doubleValue;
			} catch (Exception e){
			    System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
			    DimaxImageProcessingTabIni.Ini_Gamma_D = DimaxImageProcessingTabIni.getDefault_Ini_Gamma_D();
			}
			
			m_midValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D));
		}
	}


	public static boolean isDirty() {
		return m_isDirty;
	}

	public static void cleanDirty()
	{
		m_isDirty = false;
	}
	
	private static void defaultBlack_D2P()
	{
		m_blackValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P));
	}
	
	private static void defaultWhite_D2P()
	{
		m_whiteValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P));
	}
	
	private static void defaultMid_D2P()
	{
		m_midValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2P));		
	}	
	
	private static void defaultBlack_D2B()
	{
		m_blackValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B));
	}
	
	private static void defaultWhite_D2B()
	{
		m_whiteValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B));
	}
	
	private static void defaultMid_D2B()
	{
		m_midValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2B));		
	}
	
	private static void defaultBlack_D2T()
	{
		m_blackValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T));
	}
	
	private static void defaultWhite_D2T()
	{
		m_whiteValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T));
	}
	
	private static void defaultMid_D2T()
	{
		m_midValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2T));		
	}	
	
	private static void defaultBlack_PC()
	{
		m_blackValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_PC));
	}
	
	private static void defaultWhite_PC()
	{
		m_whiteValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_PC));
	}
	
	private static void defaultMid_PC()
	{
		m_midValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_PC));		
	}	
	
	private static void defaultBlack_D2C()
	{
		m_blackValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C));
	}
	
	private static void defaultWhite_D2C()
	{
		m_whiteValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C));
	}
	
	private static void defaultMid_D2C()
	{
		m_midValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2C));		
	}

	private static void defaultBlack_D()
	{
		m_blackValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D));
	}
	
	private static void defaultWhite_D()
	{
		m_whiteValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D));
	}
	
	private static void defaultMid_D()
	{
		m_midValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D));		
	}
	
	private static void defaultSoftTissueScalePC()
	{
		m_softTissueScale_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC));
		m_SoftTissueEnabled_PC.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC);
	}
	
	private static void defaultSoftTissueScale()
	{
		m_softTissueScale.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C));
		m_SoftTissueEnabled.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C);
	}
	
	public static void updateBrightness_D2P()
	{
		if (m_newBrightness_D2P > 0)
		{
			String scurve = "PAN_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P;
			
			// keep the original brightness as default before the first override
			if (!DimaxImageProcessingTabIni.defaultBrightnessExists(scurve)) {
				DimaxImageProcessingTabIni.setDefaultBrightness(scurve, DimaxImageProcessingTabIni.getBrightness(scurve));
			}
					
			DimaxImageProcessingTabIni.setBrightness(scurve, m_newBrightness_D2P);
			
			m_newBrightness_D2P = 0;
		}	
	}
		
	private static void defaultBrightness_D2P()
	{
		m_spinnerBrightness_D2P.setValue(DimaxImageProcessingTabIni.getBrightness("PAN_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P));
		m_txtDefaultBrightness_D2P.setVisible(false);
	}
	
	public static void updateBrightness_D2B()
	{
		if (m_newBrightness_D2B > 0)
		{
			String scurve = "BITEW_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B;
			
			if (!DimaxImageProcessingTabIni.defaultBrightnessExists(scurve)) {
				DimaxImageProcessingTabIni.setDefaultBrightness(scurve, DimaxImageProcessingTabIni.getBrightness(scurve));
			}
					
			DimaxImageProcessingTabIni.setBrightness(scurve, m_newBrightness_D2B);
			
			m_newBrightness_D2B = 0;
		}	
	}
		
	private static void defaultBrightness_D2B()
	{
		m_spinnerBrightness_D2B.setValue(DimaxImageProcessingTabIni.getBrightness("BITEW_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B));
		m_txtDefaultBrightness_D2B.setVisible(false);
	}
	
	public static void updateBrightness_D2T()
	{
		if (m_newBrightness_D2T > 0)
		{
			String scurve = "TOMO_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T;
			
			if (!DimaxImageProcessingTabIni.defaultBrightnessExists(scurve)) {
				DimaxImageProcessingTabIni.setDefaultBrightness(scurve, DimaxImageProcessingTabIni.getBrightness(scurve));
			}
					
			DimaxImageProcessingTabIni.setBrightness(scurve, m_newBrightness_D2T);
			
			m_newBrightness_D2T = 0;
		}	
	}
		
	private static void defaultBrightness_D2T()
	{
		m_spinnerBrightness_D2T.setValue(DimaxImageProcessingTabIni.getBrightness("TOMO_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T));
		m_txtDefaultBrightness_D2T.setVisible(false);
	}
	
	public static void updateBrightness_D2C()
	{
		if (m_newBrightness_D2C > 0)
		{
			String scurve = "CEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C;
			
			if (!DimaxImageProcessingTabIni.defaultBrightnessExists(scurve)) {
				DimaxImageProcessingTabIni.setDefaultBrightness(scurve, DimaxImageProcessingTabIni.getBrightness(scurve));
			}
					
			DimaxImageProcessingTabIni.setBrightness(scurve, m_newBrightness_D2C);
			
			m_newBrightness_D2C = 0;
		}	
	}
		
	private static void defaultBrightness_D2C()
	{
		m_spinnerBrightness_D2C.setValue(DimaxImageProcessingTabIni.getBrightness("CEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C));
		m_txtDefaultBrightness_D2C.setVisible(false);
	}
	
	public static void updateBrightness_PC()
	{
		if (m_newBrightness_PC > 0)
		{
			String scurve = "PROCEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC;
			
			if (!DimaxImageProcessingTabIni.defaultBrightnessExists(scurve)) {
				DimaxImageProcessingTabIni.setDefaultBrightness(scurve, DimaxImageProcessingTabIni.getBrightness(scurve));
			}
					
			DimaxImageProcessingTabIni.setBrightness(scurve, m_newBrightness_PC);
			
			m_newBrightness_PC = 0;
		}	
	}
		
	private static void defaultBrightness_PC()
	{
		m_spinnerBrightness_PC.setValue(DimaxImageProcessingTabIni.getBrightness("PROCEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC));
		m_txtDefaultBrightness_PC.setVisible(false);
	}
}
