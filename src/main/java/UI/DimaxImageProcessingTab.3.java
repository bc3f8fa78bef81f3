package UI;

import ini.DimaxImageProcessingTabIni;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import res.Utils;

public class DimaxImageProcessingTab {
	
	private static DimaxImageProcessingTabIni m_iniValues = null;
	
	/* Flag showing that this tab has unsaved (dirty) changes */
	private static boolean m_isDirty = false;
	
	/* ***** For D2T image filtering options **** */
	private static JCheckBox m_autoLevels_D2T = null;
	private static JTextField m_txtWhite_D2T = null;
	private static JFormattedTextField m_whiteValue_D2T = null;
	private static JTextField m_txtBlack_D2T = null;
	private static JFormattedTextField m_blackValue_D2T = null;
	private static JTextField m_txtMid_D2T = null;
	private static JFormattedTextField m_midValue_D2T = null;
	
	private static JCheckBox m_logMap_D2T = null;
	private static JTextField m_txtScurve_D2T = null;
	
	private static JComboBox m_scurveValue_D2T = null;
	
	private static JTextField m_txtBrightness_D2T = null;
	private static JTextField m_txtDefaultBrightness_D2T = null;	
	private static int m_newBrightness_D2T = 0;
	private static JSpinner m_spinnerBrightness_D2T = null;
	/* *** For D2T image filtering options END **** */
	
	
	/* ************** For ProCeph image filtering options ************** */
	private static JCheckBox m_SoftTissueEnabled_PC = null;	
	private static JTextField m_SoftTissueTxt_PC = null;
	private static JFormattedTextField m_softTissueScale_PC = null;
	
	private static JCheckBox m_logMap_PC = null;
	/* ************** For ProCeph image filtering options END ************** */
	
	private static void AutoLvBlack_D2T(JLayeredPane destPane) {	
		m_txtBlack_D2T = new JTextField();
		m_txtBlack_D2T.setBorder(null);
		m_txtBlack_D2T.setFocusable(false);
		m_txtBlack_D2T.setText("Black(%):");
		m_txtBlack_D2T.setBounds(90, 50, 62, 20);
		m_txtBlack_D2T.setColumns(10);
		destPane.add(m_txtBlack_D2T);
		
		m_blackValue_D2T = new JFormattedTextField();
		m_blackValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2T));		
		m_blackValue_D2T.setBounds(163, 51, 41, 20);		
      	m_blackValue_D2T.getDocument().addDocumentListener(new DocumentListener() {
              public void changedUpdate(DocumentEvent e) { }
              public void removeUpdate(DocumentEvent e) { 
            	  m_isDirty = true;
            	  Footer.enableApplyButton();
              }
              public void insertUpdate(DocumentEvent e) {
            	  m_isDirty = true;
            	  Footer.enableApplyButton();
              }
         });
      	destPane.add(m_blackValue_D2T);		
	}
	
	private static void AutoLvWhite_D2T(JLayeredPane destPane) {		
		m_txtWhite_D2T = new JTextField();
		m_txtWhite_D2T.setBorder(null);
		m_txtWhite_D2T.setFocusable(false);
		m_txtWhite_D2T.setText("White(%):");
		m_txtWhite_D2T.setBounds(229, 50, 62, 20);
		m_txtWhite_D2T.setColumns(10);
		destPane.add(m_txtWhite_D2T);
		
		m_whiteValue_D2T = new JFormattedTextField();
		m_whiteValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2T));		
		m_whiteValue_D2T.setBounds(302, 51, 41, 20);		
      	m_whiteValue_D2T.getDocument().addDocumentListener(new DocumentListener() {
              public void changedUpdate(DocumentEvent e) { }
              public void removeUpdate(DocumentEvent e) { 
            	  m_isDirty = true;
            	  Footer.enableApplyButton();
              }
              public void insertUpdate(DocumentEvent e) {
            	  m_isDirty = true;
            	  Footer.enableApplyButton();
              }
         });
      	destPane.add(m_whiteValue_D2T);		
	}
	
	private static void AutoLvMid_D2T(JLayeredPane destPane) {
		
		m_txtMid_D2T = new JTextField();
		m_txtMid_D2T.setBorder(null);
		m_txtMid_D2T.setFocusable(false);
		m_txtMid_D2T.setText("Midtones (gamma):");
		m_txtMid_D2T.setBounds(405, 50, 124, 20);
		m_txtMid_D2T.setColumns(10);
		destPane.add(m_txtMid_D2T);	
		
		m_midValue_D2T = new JFormattedTextField();
		m_midValue_D2T.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2T));		
		m_midValue_D2T.setBounds(540, 51, 41, 20);		
      	m_midValue_D2T.getDocument().addDocumentListener(new DocumentListener() {
              public void changedUpdate(DocumentEvent e) { }
              public void removeUpdate(DocumentEvent e) { 
            	  m_isDirty = true;
            	  Footer.enableApplyButton();
              }
              public void insertUpdate(DocumentEvent e) {
            	  m_isDirty = true;
            	  Footer.enableApplyButton();
              }
         });
      	destPane.add(m_midValue_D2T);
	}
	
	/* Auto-levels and logarithmic mapping exclude each other; syncs the controls with the ini flags */
	private static void updateAutolvLogmapCoupling_D2T() {
		if(isAutoLvAndLogFilteringInitialized_D2T()) {
			if(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T == true) {
				m_autoLevels_D2T.setSelected(true);
				m_autoLevels_D2T.setEnabled(true);
				m_whiteValue_D2T.setEnabled(true);
				m_txtWhite_D2T.setEnabled(true);
				m_blackValue_D2T.setEnabled(true);
				m_txtBlack_D2T.setEnabled(true);
				m_midValue_D2T.setEnabled(true);
				m_txtMid_D2T.setEnabled(true);

				DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = false;
				m_logMap_D2T.setSelected(false);
				m_txtScurve_D2T.setEnabled(false);
				m_scurveValue_D2T.setEnabled(false);
				m_txtBrightness_D2T.setEnabled(false);
				m_spinnerBrightness_D2T.setEnabled(false);
				m_txtDefaultBrightness_D2T.setEnabled(false);
			} else {
				m_autoLevels_D2T.setSelected(false);
				m_txtScurve_D2T.setEnabled(true);
				m_scurveValue_D2T.setEnabled(true);
				m_txtBrightness_D2T.setEnabled(true);
				m_spinnerBrightness_D2T.setEnabled(true);
				m_txtDefaultBrightness_D2T.setEnabled(true);
			}
			
			if(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T == true) {
				m_logMap_D2T.setSelected(true);
				m_logMap_D2T.setEnabled(true);
				m_txtScurve_D2T.setEnabled(true);
				m_scurveValue_D2T.setEnabled(true);
				m_txtBrightness_D2T.setEnabled(true);
				m_spinnerBrightness_D2T.setEnabled(true);		
				m_txtDefaultBrightness_D2T.setEnabled(true);
				
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T = false;
				m_autoLevels_D2T.setSelected(false);
				
				m_whiteValue_D2T.setEnabled(false);
				m_txtWhite_D2T.setEnabled(false);
				m_blackValue_D2T.setEnabled(false);
				m_txtBlack_D2T.setEnabled(false);
				m_midValue_D2T.setEnabled(false);
				m_txtMid_D2T.setEnabled(false);
				
			} else {
				m_logMap_D2T.setSelected(false);
				m_whiteValue_D2T.setEnabled(true);
				m_txtWhite_D2T.setEnabled(true);
				m_blackValue_D2T.setEnabled(true);
				m_txtBlack_D2T.setEnabled(true);
				m_midValue_D2T.setEnabled(true);
				m_txtMid_D2T.setEnabled(true);
			}

		}
	}
	
	private static boolean isAutoLvAndLogFilteringInitialized_D2T() {
		if(m_autoLevels_D2T == null || m_logMap_D2T == null || m_txtWhite_D2T == null 
				|| m_txtBlack_D2T == null || m_txtMid_D2T == null || m_whiteValue_D2T == null
				|| m_blackValue_D2T  == null || m_midValue_D2T == null) {
			return false;
		} else {
			return true;
		}
	}
	
	private static void createLogMapCheckbox_D2T(JLayeredPane destPane) {
		m_logMap_D2T = new JCheckBox("Logarithmic mapping");
		m_logMap_D2T.setBackground(Color.WHITE);
		m_logMap_D2T.setBounds(50, 75, 200, 23);		
		destPane.add(m_logMap_D2T);
		m_logMap_D2T.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				if(m_logMap_D2T.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = true;	
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T = false;
				} else {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();	
				updateAutolvLogmapCoupling_D2T();
			}
		});
	
		createScurveSelect_D2T(destPane);
	}
	
	private static void createScurveSelect_D2T(JLayeredPane filteringPane) {

		m_txtScurve_D2T = new JTextField();
		m_txtScurve_D2T.setFocusable(false);
		m_txtScurve_D2T.setBackground(Color.WHITE);
		m_txtScurve_D2T.setEditable(false);
		m_txtScurve_D2T.setBorder(null);
		m_txtScurve_D2T.setText("SCurve:");
		m_txtScurve_D2T.setBounds(90, 100, 62, 20);
		
		m_txtScurve_D2T.setColumns(10);
		filteringPane.add(m_txtScurve_D2T);
		
		m_scurveValue_D2T = new JComboBox();		
		m_scurveValue_D2T.setModel(new DefaultComboBoxModel(m_iniValues.getTomoScurves()));
		if(DimaxImageProcessingTabIni.Ini_NoSCurves_D2T > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T) {
			m_scurveValue_D2T.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T);
		}
		if(Utils.checkOs().equals("WIN")) {
			m_scurveValue_D2T.setBounds(160, 100, 160, 20);
		} else {
			m_scurveValue_D2T.setBounds(165, 100, 160, 20);
		}

		m_scurveValue_D2T.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				int selected = m_scurveValue_D2T.getSelectedIndex();							
				if(selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2T) {
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T = selected;
					m_isDirty = true;
	    			Footer.enableApplyButton();	
	    			
	    			String scurve = "TOMO_S" + selected;
					int thisCurveBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
					m_spinnerBrightness_D2T.setValue(thisCurveBrightness);
					
					int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
					
					if(thisCurveBrightness != defaultBrightness) {
						m_txtDefaultBrightness_D2T.setText("(Default value: " + defaultBrightness + ")");
						m_txtDefaultBrightness_D2T.setVisible(true);
					} else {
						m_txtDefaultBrightness_D2T.setVisible(false);
					}
				}
			}
		});
		filteringPane.add(m_scurveValue_D2T);
		
		Utils.createQuickGuideButton(filteringPane, 330, 98);
		
		createScurveBrightnessSetting_D2T(filteringPane);
	}
	
	private static void createScurveBrightnessSetting_D2T(JLayeredPane filteringPane) {
		m_txtBrightness_D2T = new JTextField();
		m_txtBrightness_D2T.setFocusable(false);
		m_txtBrightness_D2T.setBackground(Color.WHITE);
		m_txtBrightness_D2T.setEditable(false);
		m_txtBrightness_D2T.setBorder(null);
		m_txtBrightness_D2T.setText("Brightness control:");
		m_txtBrightness_D2T.setBounds(90, 125, 120, 20);		
		filteringPane.add(m_txtBrightness_D2T);
		
		String scurve = "TOMO_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T;
		int brightness = DimaxImageProcessingTabIni.getBrightness(scurve);
		
		ChangeListener listener= new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				
				m_isDirty = true;
				Footer.enableApplyButton();
				
				JSpinner s = (JSpinner) e.getSource();
				int givenBrightness = (Integer) s.getValue();
				String scurve = "TOMO_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T;
				int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
				
				int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
				
				if(givenBrightness != defaultBrightness) {
					m_txtDefaultBrightness_D2T.setText("(Default value: " + defaultBrightness + ")");
					m_txtDefaultBrightness_D2T.setVisible(true);
				} else {
					m_txtDefaultBrightness_D2T.setVisible(false);
				}
				
				if(givenBrightness != currentBrightness) {
					// Clamp the value to the allowed range
					m_newBrightness_D2T =  brightnessRangeCheck(givenBrightness);
					m_spinnerBrightness_D2T.setValue(m_newBrightness_D2T);
				}
			}
		};
		
		m_spinnerBrightness_D2T = new JSpinner();
		m_spinnerBrightness_D2T.setBounds(260, 125, 61, 20);
		m_spinnerBrightness_D2T.setValue(brightness);
		m_spinnerBrightness_D2T.addChangeListener(listener);
		JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor)m_spinnerBrightness_D2T.getEditor();
		JTextField textField = editor.getTextField();
		textField.getDocument().addDocumentListener(new DocumentListener() {
			 
            public void changedUpdate(DocumentEvent e) {}
 
            public void removeUpdate(DocumentEvent e) {}
 
            @Override
            public void insertUpdate(DocumentEvent e) {
            	m_isDirty = true;
            	Footer.enableApplyButton();
            }});		
		filteringPane.add(m_spinnerBrightness_D2T);		
		
		int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
		int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
		
		m_txtDefaultBrightness_D2T = new JTextField();
		m_txtDefaultBrightness_D2T.setFocusable(false);
		m_txtDefaultBrightness_D2T.setBackground(Color.WHITE);
		m_txtDefaultBrightness_D2T.setEditable(false);
		m_txtDefaultBrightness_D2T.setBorder(null);
		m_txtDefaultBrightness_D2T.setText("(Default value: " + defaultBrightness + ")");
		m_txtDefaultBrightness_D2T.setBounds(340, 125, 120, 20);		
		filteringPane.add(m_txtDefaultBrightness_D2T);
		
		if(currentBrightness != defaultBrightness) {
			m_txtDefaultBrightness_D2T.setVisible(true);
		} else {
			m_txtDefaultBrightness_D2T.setVisible(false);
		}
	}
	
	private static void createProCephTab(JTabbedPane imagepSubTab) {
		JPanel proCephPane = new JPanel();
		imagepSubTab.addTab("ProCeph", null, proCephPane, null);
		proCephPane.setBackground(Color.WHITE);
		proCephPane.setLayout(null);
		createProCephSettingsPane(proCephPane);
	}
	
	private static void createProCephSettingsPane(JPanel cephPane) {
		JLayeredPane cephSettingsPane = new JLayeredPane();
		cephSettingsPane.setBounds(10, 10, 748, 240);
		cephSettingsPane.setBorder(new TitledBorder(null, "ProCeph settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		cephSettingsPane.setBackground(Color.WHITE);
		cephPane.add(cephSettingsPane);	
		
		createAutoLevelsCheckbox_PC(cephSettingsPane);
		createLogMapCheckbox_PC(cephSettingsPane);
		createDiceCheckbox_PC(cephSettingsPane);
		createSoftTissueFilter_PC(cephSettingsPane);
		
		updateAutolvLogmapCoupling_PC();
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 205, 110, 23);	
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				DimaxImageProcessingTabIni.restorePcDefaults();
				defaultSoftTissueScalePC();
				updateDice_PC();
				updateUseLogarithm_PC();
				updateSelectedSCurve_PC();
				updateAutoLevelsEnabled_PC();
				defaultBlack_PC();
				defaultWhite_PC();
				defaultMid_PC();
				defaultBrightness_PC();
				Footer.disableApplyButton();
			}
		});		
		cephSettingsPane.add(button);		
	}
	
	private static void createSoftTissueFilter_PC(JLayeredPane settingsPane) {
		m_SoftTissueEnabled_PC = new JCheckBox("Soft tissue filter enabled");
		m_SoftTissueEnabled_PC.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC);
		m_SoftTissueEnabled_PC.setBackground(Color.WHITE);
		m_SoftTissueEnabled_PC.setBounds(50, 175, 200, 23);		
		m_SoftTissueEnabled_PC.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC = m_SoftTissueEnabled_PC.isSelected();
				m_SoftTissueTxt_PC.setEnabled(m_SoftTissueEnabled_PC.isSelected());
				m_softTissueScale_PC.setEnabled(m_SoftTissueEnabled_PC.isSelected());
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_SoftTissueEnabled_PC);
		
		m_SoftTissueTxt_PC = new JTextField();
		m_SoftTissueTxt_PC.setBorder(null);
		m_SoftTissueTxt_PC.setText("Soft tissue filter scale:");
		m_SoftTissueTxt_PC.setBounds(90, 200, 150, 20);
		m_SoftTissueTxt_PC.setColumns(10);
		m_SoftTissueTxt_PC.setEnabled(m_SoftTissueEnabled_PC.isSelected());
		settingsPane.add(m_SoftTissueTxt_PC);
		
		m_softTissueScale_PC = new JFormattedTextField();
		m_softTissueScale_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC));		
		m_softTissueScale_PC.setBounds(250, 201, 41, 20);		
		m_softTissueScale_PC.setEnabled(m_SoftTissueEnabled_PC.isSelected());
      	m_softTissueScale_PC.getDocument().addDocumentListener(new DocumentListener() {
              public void changedUpdate(DocumentEvent e) { }
              public void removeUpdate(DocumentEvent e) { 
            	  m_isDirty = true;
            	  Footer.enableApplyButton();
              }
              public void insertUpdate(DocumentEvent e) {
            	  m_isDirty = true;
            	  Footer.enableApplyButton();
              }
         });
      	settingsPane.add(m_softTissueScale_PC);
	}
	
	private static void createLogMapCheckbox_PC(JLayeredPane destPane) {
		m_logMap_PC = new JCheckBox("Logarithmic mapping");
		m_logMap_PC.setBackground(Color.WHITE);
		m_logMap_PC.setBounds(50, 75, 200, 23);		
		destPane.add(m_logMap_PC);
		m_logMap_PC.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				if(m_logMap_PC.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_PC = true;	
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC = false;
				} else {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_PC = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();	
				updateAutolvLogmapCoupling_PC();
			}
		});
	
		createScurveSelect_PC(destPane);		
		createScurveBrightnessSetting_PC(destPane);
	}
	
}
