package UI;

import ini.DimaxImageProcessingTabIni;

import java.awt.Color;
import java.awt.Font;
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
import javax.swing.text.Document;
import res.Utils;

public class DimaxImageProcessingTab {
	//the struct where is *read to* and *written from*
	private static DimaxImageProcessingTabIni m_iniValues = null;

	private static boolean m_isDirty = false;
	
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
	private static int m_newBrightness_PC = 0;
	private static JSpinner m_spinnerBrightness_PC = null;
	
	
	private static void createScurveBrightnessSetting_PC(JLayeredPane filteringPane) {
		//create brightness text
		m_txtBrightness_PC = new JTextField();
		m_txtBrightness_PC.setFocusable(false);
		m_txtBrightness_PC.setBackground(Color.WHITE);
		m_txtBrightness_PC.setEditable(false);
		m_txtBrightness_PC.setBorder(null);
		m_txtBrightness_PC.setText("Brightness control:");
		m_txtBrightness_PC.setBounds(90, 125, 120, 20);
		filteringPane.add(m_txtBrightness_PC);
		
		//create spinner for brightness
		String scurve = "PROCEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC;
		int brightness = DimaxImageProcessingTabIni.getBrightness(scurve);
		final ChangeListener listener = new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				int givenBrightness = (int) s.getValue();
				String scurve = "PROCEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC;
				int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
				int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
				if(givenBrightness != defaultBrightness) {
					m_txtDefaultBrightness_PC.setText("(Default value: " + defaultBrightness + ")");
					m_txtDefaultBrightness_PC.setVisible(true);
				} else
					m_txtDefaultBrightness_PC.setVisible(false);
				//user changed value
				if(givenBrightness != currentBrightness) {
					m_newBrightness_PC = brightnessRangeCheck(givenBrightness);
					m_spinnerBrightness_PC.setValue(m_newBrightness_PC);
				} 
			}
		};
		m_spinnerBrightness_PC = new JSpinner();
		m_spinnerBrightness_PC.setBounds(260, 125, 61, 20);
		m_spinnerBrightness_PC.setValue(brightness);
		m_spinnerBrightness_PC.addChangeListener(listener);
		JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) m_spinnerBrightness_PC.getEditor();
		JTextField textField = editor.getTextField();
		Document doc = textField.getDocument();
		doc.addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) { }
			@Override
			public void removeUpdate(DocumentEvent e) { }
			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		filteringPane.add(m_spinnerBrightness_PC);
		//a default value defined for brightness. Display it if needed
		int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
		int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
		m_txtDefaultBrightness_PC = new JTextField();
		m_txtDefaultBrightness_PC.setFocusable(false);
		m_txtDefaultBrightness_PC.setBackground(Color.WHITE);
		m_txtDefaultBrightness_PC.setEditable(false);
		m_txtDefaultBrightness_PC.setBorder(null);
		m_txtDefaultBrightness_PC.setText("(Default value: " + defaultBrightness + ")");
		m_txtDefaultBrightness_PC.setBounds(340, 125, 120, 20);
		filteringPane.add(m_txtDefaultBrightness_PC);
		//if default, don't show it
		if(currentBrightness == defaultBrightness) {
			m_txtDefaultBrightness_PC.setVisible(false);
		}
	}

	private static void createDiceCheckbox_PC(JLayeredPane settingsPane) {
		m_chckbxDice_PC = new JCheckBox("DICE");
		m_chckbxDice_PC.setBackground(Color.WHITE);
		m_chckbxDice_PC.setBounds(50, 150, 62, 23);
		m_chckbxDice_PC.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				DimaxImageProcessingTabIni.Ini_LogFilter_PC = m_chckbxDice_PC.isSelected();
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_PC();
			}
		});
		settingsPane.add(m_chckbxDice_PC);
	}

	private static void createAutoLevelsCheckbox_PC(JLayeredPane destPane) {
		m_autoLevels_PC = new JCheckBox("Auto Levels Enabled");
		m_autoLevels_PC.setBackground(Color.WHITE);
		m_autoLevels_PC.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_PC);
		AutoLvWhite_PC(destPane);
		AutoLvBlack_PC(destPane);
		AutoLvMid_PC(destPane);
		m_autoLevels_PC.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if(m_autoLevels_PC.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_PC = false;
				}
				else
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC = false;		
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_PC();
			}
		});
	}
	private static void AutoLvBlack_PC(JLayeredPane destPane) {
		m_txtBlack_PC = new JTextField();
		m_txtBlack_PC.setBorder(null);
		m_txtBlack_PC.setFocusable(false);
		m_txtBlack_PC.setText("Black(%):");
		m_txtBlack_PC.setBounds(90, 50, 62, 20);
		m_txtBlack_PC.setColumns(10);
		destPane.add(m_txtBlack_PC);
		
		m_blackValue_PC = new JFormattedTextField();
		m_blackValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_PC));
		m_blackValue_PC.setBounds(163, 51, 41, 20);
		m_blackValue_PC.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) { }
			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_blackValue_PC);
	}
	private static void AutoLvWhite_PC(JLayeredPane destPane) {
		m_txtWhite_PC = new JTextField();
		m_txtWhite_PC.setBorder(null);
		m_txtWhite_PC.setFocusable(false);
		m_txtWhite_PC.setText("White(%):");
		m_txtWhite_PC.setBounds(229, 50, 62, 20);
		m_txtWhite_PC.setColumns(10);
		destPane.add(m_txtWhite_PC);
		
		m_whiteValue_PC = new JFormattedTextField();
		m_whiteValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_PC));
		m_whiteValue_PC.setBounds(302, 51, 41, 20);
		m_whiteValue_PC.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) { }
			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_whiteValue_PC);
	}
	private static void AutoLvMid_PC(JLayeredPane destPane) {
		m_txtMid_PC = new JTextField();
		m_txtMid_PC.setBorder(null);
		m_txtMid_PC.setFocusable(false);
		m_txtMid_PC.setText("Midtones (gamma):");
		m_txtMid_PC.setBounds(405, 50, 124, 20);
		m_txtMid_PC.setColumns(10);
		destPane.add(m_txtMid_PC);
		
		m_midValue_PC = new JFormattedTextField();
		m_midValue_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_PC));
		m_midValue_PC.setBounds(540, 51, 41, 20);
		m_midValue_PC.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) { }
			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_PC);
	}
	private static void createScurveSelect_PC(JLayeredPane filteringPane) {
		m_txtScurve_PC = new JTextField();
		m_txtScurve_PC.setFocusable(false);
		m_txtScurve_PC.setBackground(Color.WHITE);
		m_txtScurve_PC.setEditable(false);
		m_txtScurve_PC.setBorder(null);
		m_txtScurve_PC.setText("SCurve:");
		m_txtScurve_PC.setBounds(90, 100, 62, 20);
		m_txtScurve_PC.setColumns(10);
		filteringPane.add(m_txtScurve_PC);
		m_scurveValue_PC = new JComboBox();
		m_scurveValue_PC.setModel(new DefaultComboBoxModel(m_iniValues.getProCephScurves()));
		if(DimaxImageProcessingTabIni.Ini_NoSCurves_PC > DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC)
			m_scurveValue_PC.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC);
		if(Utils.checkOs().equals("WIN"))
			m_scurveValue_PC.setBounds(160, 100, 160, 20);
		else
			m_scurveValue_PC.setBounds(165, 100, 160, 20);
		m_scurveValue_PC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				int selected = m_scurveValue_PC.getSelectedIndex();
				if(selected < DimaxImageProcessingTabIni.Ini_NoSCurves_PC) {
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC = selected;				
					m_isDirty = true;
					Footer.enableApplyButton();
					String scurve = "PROCEPH_S" + selected;
					int thisCurveBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
					m_spinnerBrightness_PC.setValue(thisCurveBrightness);
					int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
					if(thisCurveBrightness != defaultBrightness) {
						m_txtDefaultBrightness_PC.setText("(Default value: " + defaultBrightness + ")");
						m_txtDefaultBrightness_PC.setVisible(true);
					}
					else
						m_txtDefaultBrightness_PC.setVisible(false);
				}
			}
		});
		filteringPane.add(m_scurveValue_PC);
		Utils.createQuickGuideButton(filteringPane, 330, 98);
	}
	private static void createCephSubTab(JTabbedPane imagepSubTab) {
		JPanel cephPane = new JPanel();
		imagepSubTab.addTab("Cephalostatic", null, cephPane, null);
		cephPane.setBackground(Color.WHITE);
		cephPane.setLayout(null);
		//ceph settings
		createCephSettingPane(cephPane);
		//ceph plain settings
		createCephPlainSettigsPane(cephPane);
	}
	private static void createCephPlainSettigsPane(JPanel cephPane) {
		final JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 260, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		cephPane.add(settingsPane);
		
		m_chckbxAgc_D2C = new JCheckBox("Use AGC");
		m_chckbxAgc_D2C.setBackground(Color.WHITE);
		m_chckbxAgc_D2C.setBounds(50, 25, 200, 23);
		m_chckbxAgc_D2C.setSelected(ini.DimaxImageProcessingTabIni.Ini_Agc);
		settingsPane.add(m_chckbxAgc_D2C);
		m_chckbxAgc_D2C.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				DimaxImageProcessingTabIni.Ini_Agc = m_chckbxAgc_D2C.isSelected();
				updateAgcChechboxes();
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		JTextField txtAgcNote = new JTextField();
		txtAgcNote.setBorder(null);
		txtAgcNote.setFocusable(false);
		txtAgcNote.setEditable(false);
		txtAgcNote.setFont(new Font("Tahoma", Font.BOLD, 11));
		txtAgcNote.setText("NOTE! AGC setting is shared between PAN, bitewing, TOMO/TMJ and CEPH -tabs");
		txtAgcNote.setBounds(75, 50, 500, 33);
		txtAgcNote.setBackground(Color.WHITE);
		txtAgcNote.setColumns(10);
		settingsPane.add(txtAgcNote);
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 55, 110, 23);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				m_iniValues.restoreAgcDefault();
				updateAgcChechboxes();
				Footer.disableApplyButton();
			}
		});
		settingsPane.add(button);
	}
	private static void createCephSettingPane(JPanel cephPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 10, 748, 240);
		settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 CEPHALOSTATIC settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		cephPane.add(settingsPane);
		createAutoLevelsCheckbox_D2C(settingsPane);
		createLogMapCheckbox_D2C(settingsPane);
		createDiceCheckbox_D2C(settingsPane);
		createSoftTissueFilter(settingsPane);
		updateAutolvLogmapCoupling_D2C();
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 205, 110, 23);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				m_iniValues.restoreD2CDefaults();
				defaultSoftTissueScale();
				updateDice_D2C();
				updateUseLogarithm_D2C();
				updateSelectedSCurve_D2C();
				updateAutoLevelsEnabled_D2C();
				defaultBlack_D2C();
				defaultWhite_D2C();
				defaultMid_D2C();
				defaultBrightness_D2C();
				Footer.disableApplyButton();
			}
		});
		settingsPane.add(button);
	}
	private static JCheckBox m_SoftTissueEnabled = null;
	private static JTextField m_SoftTissueTxt = null;
	private static JFormattedTextField m_softTissueScale = null;
	private static void createSoftTissueFilter(JLayeredPane settingsPane) {
		m_SoftTissueEnabled = new JCheckBox("Soft tissue filter enabled");
		m_SoftTissueEnabled.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C);
		m_SoftTissueEnabled.setBackground(Color.WHITE);
		m_SoftTissueEnabled.setBounds(50, 175, 200, 23);
		m_SoftTissueEnabled.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if(m_SoftTissueEnabled.isSelected()) {
					DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C = true;
					m_SoftTissueTxt.setEnabled(true);
					m_softTissueScale.setEnabled(true);
				} else {
					DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C = false;
					m_SoftTissueTxt.setEnabled(false);
					m_softTissueScale.setEnabled(false);
				}
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_SoftTissueEnabled);
		m_SoftTissueTxt = new JTextField();
		m_SoftTissueTxt.setBorder(null);
		m_SoftTissueTxt.setText("Soft tissue filter scale:");
		m_SoftTissueTxt.setBounds(90, 200, 150, 20);
		m_SoftTissueTxt.setColumns(10);
		m_SoftTissueTxt.setEnabled(m_SoftTissueEnabled.isSelected());
		settingsPane.add(m_SoftTissueTxt);
		m_softTissueScale = new JFormattedTextField();
		m_softTissueScale.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C));
		m_softTissueScale.setBounds(270, 201, 61, 20);
		m_softTissueScale.setEnabled(m_SoftTissueEnabled.isSelected());
		m_softTissueScale.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) { }
			@Override
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_softTissueScale);
	}
	

	private static JCheckBox m_logMap_D2C = null;
	private static JCheckBox m_chckbxAgc_D2C = null;
	private static void createLogMapCheckbox_D2C(JLayeredPane destPane) {
		m_logMap_D2C = new JCheckBox("Logarithmic mapping");
		m_logMap_D2C.setBackground(Color.WHITE);
		m_logMap_D2C.setBounds(50, 75, 200, 23);
		destPane.add(m_logMap_D2C);
		m_logMap_D2C.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if(m_logMap_D2C.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C = true;
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C = false;
				}
				else
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C = false;
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2C();
			}
		});
		createScurveSelect_D2C(destPane);
	}

	
}
