package UI;

import ini.DimaxImageProcessingTabIni;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import res.Utils;

public class DimaxImageProcessingTab {
	// This object keeps the GUI and the ini file in synch
	private static DimaxImageProcessingTabIni m_iniValues = null; 
	private static boolean m_isDirty = false;
	
	/** GUI components **/
	private static JCheckBox m_logMap_PC = null; 
	private static JTextField m_txtScurve_PC = null;
	private static JComboBox m_scurveValue_PC = null;
	private static JCheckBox m_chckbxDice_PC = null; 
	private static JCheckBox m_autoLevels_PC = null; 
	private static JTextField m_txtWhite_PC = null;
	private static JFormattedTextField m_whiteValue_PC = null;
	private static JTextField m_txtBlack_PC = null;
	private static JFormattedTextField m_blackValue_PC = null;
	private static JTextField m_txtMid_PC = null;
	private static JFormattedTextField m_midValue_PC = null;
	private static JTextField m_txtBrightness_PC = null;
	private static JTextField m_txtDefaultBrightness_PC = null;
		// Spinner - increments/decrements a number-type variable
	private static JSpinner m_spinnerBrightness_PC = null;
	
	private static JCheckBox m_logMap_D2C = null; 
	private static JTextField m_txtScurve_D2C = null;
	private static JComboBox m_scurveValue_D2C = null;
	private static JCheckBox m_chckbxDice_D2C = null; 
	private static JCheckBox m_autoLevels_D2C = null; 
	private static JTextField m_txtWhite_D2C = null;
	private static JFormattedTextField m_whiteValue_D2C = null;
	private static JTextField m_txtBlack_D2C = null;
	private static JFormattedTextField m_blackValue_D2C = null;
	private static JTextField m_txtMid_D2C = null;
	private static JFormattedTextField m_midValue_D2C = null;
	private static JTextField m_txtBrightness_D2C = null;
	private static JTextField m_txtDefaultBrightness_D2C = null;
	private static int m_newBrightness_D2C = 0;
		// Spinner - increments/decrements a number-type variable
	private static JSpinner m_spinnerBrightness_D2C = null;
	
	
	/*********************************     PC settings section    ************************************/	

	private static void updateAutolvLogmapCoupling_PC(){
		//disable LOG checkbox for Auto Levels
		if (isAutoLvAndLogFilteringInitialized_PC()){
			if (DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC){
				m_autoLevels_PC.setSelected(true);
				m_autoLevels_PC.setEnabled(true);
				m_whiteValue_PC.setEnabled(true);
				m_txtWhite_PC.setEnabled(true);
				m_blackValue_PC.setEnabled(true);
				m_txtBlack_PC.setEnabled(true);
				m_midValue_PC.setEnabled(true);
				m_txtMid_PC.setEnabled(true);
				
				//do not use Log. change check box
				DimaxImageProcessingTabIni.Ini_UseLogarithm_PC = false;
				m_logMap_PC.setSelected(false);
				DimaxImageProcessingTabIni.Ini_LogFilter_PC = false;
				m_chckbxDice_PC.setEnabled(false);
				m_chckbxDice_PC.setSelected(false);
				
				//disable s-curve options
				m_txtScurve_PC.setEnabled(false);
				m_scurveValue_PC.setEnabled(false);
				m_txtBrightness_PC.setEnabled(false);
				m_spinnerBrightness_PC.setEnabled(false);
				m_txtDefaultBrightness_PC.setEnabled(false);
				m_chckbxDice_PC.setEnabled(false);
			}
			else {
				//re-enable s-curve section
				m_autoLevels_PC.setSelected(false);
				m_txtScurve_PC.setEnabled(true);
				m_scurveValue_PC.setEnabled(true);
				m_txtBrightness_PC.setEnabled(true);
				m_spinnerBrightness_PC.setEnabled(true);
				m_txtDefaultBrightness_PC.setEnabled(true);
			}
			
			if (DimaxImageProcessingTabIni.Ini_UseLogarithm_PC){
				//disable Autolevels; enable s-selector and dice
				m_logMap_PC.setSelected(true);
				m_logMap_PC.setEnabled(true);
				m_txtScurve_PC.setEnabled(true);
				m_scurveValue_PC.setEnabled(true);
				m_txtBrightness_PC.setEnabled(true);
				m_spinnerBrightness_PC.setEnabled(true);
				m_txtDefaultBrightness_PC.setEnabled(true);
				m_chckbxDice_PC.setEnabled(true);
				if( DimaxImageProcessingTabIni.Ini_LogFilter_PC){
					m_chckbxDice_PC.setSelected(true);
				}
				else{
					m_chckbxDice_PC.setSelected(false);
				}
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC = false;
				m_autoLevels_PC.setSelected(false);
				m_whiteValue_PC.setEnabled(false);
				m_txtWhite_PC.setEnabled(false);
				m_blackValue_PC.setEnabled(false);
				m_txtBlack_PC.setEnabled(false);
				m_midValue_PC.setEnabled(false);
				m_txtMid_PC.setEnabled(false);
				
			}
			else {
				
				m_logMap_PC.setSelected(false);
				m_chckbxDice_PC.setEnabled(false);
				m_chckbxDice_PC.setSelected(false);
				DimaxImageProcessingTabIni.Ini_LogFilter_PC = false;
				m_whiteValue_PC.setEnabled(true);
				m_txtWhite_PC.setEnabled(true);
				m_blackValue_PC.setEnabled(true);
				m_txtBlack_PC.setEnabled(true);
				m_midValue_PC.setEnabled(true);
				m_txtMid_PC.setEnabled(true);
			}

		}
	}
	
	private static boolean isAutoLvAndLogFilteringInitialized_PC(){
		if (m_autoLevels_PC == null
			|| m_logMap_PC == null
			|| m_txtWhite_PC == null 
			|| m_txtBlack_PC == null 
			|| m_txtMid_PC == null 
			|| m_whiteValue_PC == null
			|| m_blackValue_PC == null
			|| m_midValue_PC == null)
			return false;
		else
			return true;
	}
	
	/*********************************     D2C settings section    ************************************/
	
	private static void createScurveSelect_D2C(JLayeredPane filteringPane){
		
		m_txtScurve_D2C = new JTextField();
		m_txtScurve_D2C.setFocusable(false);
		m_txtScurve_D2C.setBackground(Color.WHITE);
		m_txtScurve_D2C.setEditable(false);
		m_txtScurve_D2C.setBorder(null);
		m_txtScurve_D2C.setText("SCurve:");
		m_txtScurve_D2C.setBounds(90, 100, 62, 20);
		m_txtScurve_D2C.setColumns(10);
		filteringPane.add(m_txtScurve_D2C);
		
		m_scurveValue_D2C = new JComboBox();
		m_scurveValue_D2C.setModel(new DefaultComboBoxModel(m_iniValues.getCephScurves()));
		if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2C > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C){ //read from ini file
			m_scurveValue_D2C.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C);
		}		
		if( Utils.checkOs().equals("WIN") ){
			m_scurveValue_D2C.setBounds(160, 100, 160, 20);
		}
		else {
			m_scurveValue_D2C.setBounds(165, 100, 160, 20);
		}
		
		m_scurveValue_D2C.addActionListener(new ActionListener(){
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				int selected = m_scurveValue_D2C.getSelectedIndex();
				if(selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2C){
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C = selected;
					m_isDirty = true;
					Footer.enableApplyButton();
					
					String scurve = "CEPH_S" + selected;
					
					int thisCurveBrightness = DimaxImageProcessingTabIni.getBrightness(scurve); //Brightness value from ini file
					//get the current brightness and set
					m_spinnerBrightness_D2C.setValue(thisCurveBrightness);
					//Get the default brightness
					
					int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve); //Default value from ini
					if (thisCurveBrightness != defaultBrightness){
						m_txtDefaultBrightness_D2C.setText("(Default value: " + defaultBrightness + ")");
						m_txtDefaultBrightness_D2C.setVisible(true);
					}
					else{
						m_txtDefaultBrightness_D2C.setVisible(false);
					}					
					
				}
				
			} });
		filteringPane.add(m_scurveValue_D2C);
		
		Utils.createQuickGuideButton(filteringPane, 330, 98);
		
		// Brightness control for D2C starts here
		createScurveBrightnessSetting_D2C(filteringPane);
	}
	
	private static void createScurveBrightnessSetting_D2C(JLayeredPane filteringPane) {
		m_txtBrightness_D2C = new JTextField();
		m_txtBrightness_D2C.setFocusable(false);
		m_txtBrightness_D2C.setBackground(Color.WHITE);
		m_txtBrightness_D2C.setEditable(false);
		m_txtBrightness_D2C.setBorder(null);
		m_txtBrightness_D2C.setText("Brightness control:");
		m_txtBrightness_D2C.setBounds(90, 125, 120, 20);
		filteringPane.add(m_txtBrightness_D2C);
		
		String scurve = "CEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C;
		int brightness = DimaxImageProcessingTabIni.getBrightness(scurve);
		
		//ChangeListener - works for up/down arrows of spinner
		ChangeListener listener = new ChangeListener() { 
			
			@Override
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner) e.getSource();
				int givenBrightness = (Integer) s.getValue();
				
				String scurve = "CEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C;
				int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve); //Brightness value from ini file
				int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve); //Default value from ini
				
				if (givenBrightness != defaultBrightness){
					m_txtDefaultBrightness_D2C.setText("(Default value: " + defaultBrightness + ")");
					m_txtDefaultBrightness_D2C.setVisible(true);
				}
				else {
					m_txtDefaultBrightness_D2C.setVisible(false);
				}
				
				if (givenBrightness != currentBrightness){
					m_newBrightness_D2C = brightnessRangeCheck(givenBrightness);
					m_spinnerBrightness_D2C.setValue(m_newBrightness_D2C);
				}
			} 
		}; 
		m_spinnerBrightness_D2C = new JSpinner();
		m_spinnerBrightness_D2C.setBounds(260, 125, 61, 20);
		m_spinnerBrightness_D2C.setValue(brightness);
		m_spinnerBrightness_D2C.addChangeListener(listener); //works for up down arrows
		
	    JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) m_spinnerBrightness_D2C.getEditor(); //workaround to enable typing of numbers
	    JTextField textField = editor.getTextField();
	    textField.getDocument().addDocumentListener(new DocumentListener() {  //works for textbox
			
			@Override
			public void removeUpdate(DocumentEvent arg0) {				
			}
			
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			
			@Override
			public void changedUpdate(DocumentEvent arg0) {
	
			}
		});
		
		filteringPane.add(m_spinnerBrightness_D2C);
		
		int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve); //Default value from ini
		int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve); //Brightness value from ini file		
		
		m_txtDefaultBrightness_D2C = new JTextField();
		m_txtDefaultBrightness_D2C.setFocusable(false);
		m_txtDefaultBrightness_D2C.setBackground(Color.WHITE);
		m_txtDefaultBrightness_D2C.setEditable(false);
		m_txtDefaultBrightness_D2C.setBorder(null);
		m_txtDefaultBrightness_D2C.setText("(Default value: " + defaultBrightness + ")");
		m_txtDefaultBrightness_D2C.setBounds(340, 125, 120, 20);
		filteringPane.add(m_txtDefaultBrightness_D2C);
		
		
		m_txtDefaultBrightness_D2C.setVisible(currentBrightness != defaultBrightness);

	}

	private static void createDiceCheckbox_D2C(JLayeredPane settingsPane){
		m_chckbxDice_D2C = new JCheckBox("DICE");
		m_chckbxDice_D2C.setBackground(Color.WHITE);
		m_chckbxDice_D2C.setBounds(50, 150, 62, 23);
		m_chckbxDice_D2C.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				DimaxImageProcessingTabIni.Ini_LogFilter_D2C = m_chckbxDice_D2C.isSelected();
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2C();
			}
		});		
		settingsPane.add(m_chckbxDice_D2C);
	}
	
	private static void createAutoLevelsCheckbox_D2C(JLayeredPane destPane){
		m_autoLevels_D2C = new JCheckBox("Auto Levels Enabled");
		m_autoLevels_D2C.setBackground(Color.WHITE);
		m_autoLevels_D2C.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_D2C);

		AutoLvWhite_D2C(destPane);
		AutoLvBlack_D2C(destPane);
		AutoLvMid_D2C(destPane);
		
		//Log/DICE logic
		m_autoLevels_D2C.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if (m_autoLevels_D2C.isSelected()){
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C = false;
				}
				else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2C();
			}
		});
	}
	
	private static void AutoLvBlack_D2C(JLayeredPane destPane){
		m_txtBlack_D2C = new JTextField();
		m_txtBlack_D2C.setBorder(null);
		m_txtBlack_D2C.setFocusable(false);
		m_txtBlack_D2C.setText("Black(%):");
		m_txtBlack_D2C.setBounds(90, 50, 62, 20);
		m_txtBlack_D2C.setColumns(10);
		destPane.add(m_txtBlack_D2C);

		m_blackValue_D2C = new JFormattedTextField();
		m_blackValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2C));
		m_blackValue_D2C.setBounds(163, 51, 41, 20);
		m_blackValue_D2C.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void removeUpdate(DocumentEvent arg0) {		
				m_isDirty = true;
				Footer.enableApplyButton();			}
			
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			
			@Override
			public void changedUpdate(DocumentEvent arg0) {
	
			}
		}); 
		destPane.add(m_blackValue_D2C);

	}

	private static void AutoLvWhite_D2C(JLayeredPane destPane){
		m_txtWhite_D2C = new JTextField();
		m_txtWhite_D2C.setBorder(null);
		m_txtWhite_D2C.setFocusable(false);
		m_txtWhite_D2C.setText("White(%):");
		m_txtWhite_D2C.setBounds(229, 50, 62, 20);
		m_txtWhite_D2C.setColumns(10);
		destPane.add(m_txtWhite_D2C);

		m_whiteValue_D2C = new JFormattedTextField();
		m_whiteValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2C));
		m_whiteValue_D2C.setBounds(302, 51, 41, 20);
		m_whiteValue_D2C.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void removeUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();			
			}
			
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			
			@Override
			public void changedUpdate(DocumentEvent arg0) {
	
			}
		});

		destPane.add(m_whiteValue_D2C);
	}
	
	private static void AutoLvMid_D2C(JLayeredPane destPane){
		m_txtMid_D2C = new JTextField();
		m_txtMid_D2C.setBorder(null);
		m_txtMid_D2C.setFocusable(false);
		m_txtMid_D2C.setText("Midtones (gamma):");
		m_txtMid_D2C.setBounds(405, 50, 124, 20);
		m_txtMid_D2C.setColumns(10);
		destPane.add(m_txtMid_D2C);

		m_midValue_D2C = new JFormattedTextField();
		m_midValue_D2C.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2C));
		m_midValue_D2C.setBounds(540, 51, 41, 20);
		m_midValue_D2C.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void removeUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();			
			}
			
			@Override
			public void insertUpdate(DocumentEvent arg0) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			
			@Override
			public void changedUpdate(DocumentEvent arg0) {
	
			}
		});
		destPane.add(m_midValue_D2C);
	}

	private static void updateAutolvLogmapCoupling_D2C(){
		//disable LOG checkbox for Auto Levels
		if (isAutoLvAndLogFilteringInitialized_D2C()){
			if (DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C){
				m_autoLevels_D2C.setSelected(true);
				m_autoLevels_D2C.setEnabled(true);
				m_whiteValue_D2C.setEnabled(true);
				m_txtWhite_D2C.setEnabled(true);
				m_blackValue_D2C.setEnabled(true);
				m_txtBlack_D2C.setEnabled(true);
				m_midValue_D2C.setEnabled(true);
				m_txtMid_D2C.setEnabled(true);
				
				//do not use Log. change check box
				DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C = false;
				m_logMap_D2C.setSelected(false);
				DimaxImageProcessingTabIni.Ini_LogFilter_D2C = false;
				m_chckbxDice_D2C.setEnabled(false);
				m_chckbxDice_D2C.setSelected(false);
				
				//disable s-curve options
				m_txtScurve_D2C.setEnabled(false);
				m_scurveValue_D2C.setEnabled(false);
				m_txtBrightness_D2C.setEnabled(false);
				m_spinnerBrightness_D2C.setEnabled(false);
				m_txtDefaultBrightness_D2C.setEnabled(false);
			}
			else {
				//re-enable s-curve section
				m_autoLevels_D2C.setSelected(false);
				m_txtScurve_D2C.setEnabled(true);
				m_scurveValue_D2C.setEnabled(true);
				m_txtBrightness_D2C.setEnabled(true);
				m_spinnerBrightness_D2C.setEnabled(true);
				m_txtDefaultBrightness_D2C.setEnabled(true);
			}
			
			if (DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C){
				//disable Autolevels; enable s-selector and dice
				m_logMap_D2C.setSelected(true);
				m_logMap_D2C.setEnabled(true);
				m_txtScurve_D2C.setEnabled(true);
				m_scurveValue_D2C.setEnabled(true);
				m_txtBrightness_D2C.setEnabled(true);
				m_spinnerBrightness_D2C.setEnabled(true);
				m_txtDefaultBrightness_D2C.setEnabled(true);
				m_chckbxDice_D2C.setEnabled(true);
				m_chckbxDice_D2C.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2C);
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C = false;
				m_autoLevels_D2C.setSelected(false);
				m_whiteValue_D2C.setEnabled(false);
				m_txtWhite_D2C.setEnabled(false);
				m_blackValue_D2C.setEnabled(false);
				m_txtBlack_D2C.setEnabled(false);
				m_midValue_D2C.setEnabled(false);
				m_txtMid_D2C.setEnabled(false);
				
			}
			else {
				
				m_logMap_D2C.setSelected(false);
				m_chckbxDice_D2C.setEnabled(false);
				m_chckbxDice_D2C.setSelected(false);
				DimaxImageProcessingTabIni.Ini_LogFilter_D2C = false;
				m_whiteValue_D2C.setEnabled(true);
				m_txtWhite_D2C.setEnabled(true);
				m_blackValue_D2C.setEnabled(true);
				m_txtBlack_D2C.setEnabled(true);
				m_midValue_D2C.setEnabled(true);
				m_txtMid_D2C.setEnabled(true);
			}

		}
		
	}
	
	private static boolean isAutoLvAndLogFilteringInitialized_D2C(){
		if (m_autoLevels_D2C == null
				|| m_logMap_D2C == null
				|| m_txtWhite_D2C == null 
				|| m_txtBlack_D2C == null 
				|| m_txtMid_D2C == null 
				|| m_whiteValue_D2C == null
				|| m_blackValue_D2C == null
				|| m_midValue_D2C == null)
			return false;
		else
			return true;
	}
	
}
