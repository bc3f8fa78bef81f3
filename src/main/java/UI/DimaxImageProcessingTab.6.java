package UI;

import ini.DimaxImageProcessingTabIni;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import res.Utils;

public class DimaxImageProcessingTab {

	private static DimaxImageProcessingTabIni m_iniValues = null;
	private static boolean m_isDirty = false;
	
	private static JCheckBox m_autoLevels_D = null;
	private static JCheckBox m_autoLevels_D2P = null;
	private static JTextField m_txtBlack_D2P = null;
	private static JFormattedTextField m_blackValue_D2P = null;
	private static JTextField m_txtWhite_D2P = null;
	private static JFormattedTextField m_whiteValue_D2P = null;
	private static JTextField m_txtMid_D2P = null;
	private static JFormattedTextField m_midValue_D2P = null;
	
	private static JCheckBox m_logMap_D2P = null;
	private static JTextField m_txtScurve_D2P = null;
	private static JComboBox m_scurveValue_D2P = null;

	private static JCheckBox m_chckbxAgc_D2P = null;
	
	private static JTextField m_txtBrightness_D2P = null;
	private static JTextField m_txtDefaultBrightness_D2P = null;
	private static JSpinner m_spinnerBrightness_D2P = null;
	
	private static JTextField m_txtWhite_D2B = null;
	private static JFormattedTextField m_whiteValue_D2B = null;
	private static JTextField m_txtBlack_D2B = null;
	private static JFormattedTextField m_blackValue_D2B = null;
	private static JTextField m_txtMid_D2B = null;
	private static JFormattedTextField m_midValue_D2B = null;
	
	private static JTextField m_txtWhite_D = null;
	private static JFormattedTextField m_whiteValue_D = null;
	private static JTextField m_txtBlack_D = null;
	private static JFormattedTextField m_blackValue_D = null;
	private static JTextField m_txtMid_D = null;
	private static JFormattedTextField m_midValue_D = null;
	
	
	private static void createDimax1SettingsPane(JPanel dimax1PanPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		if (Utils.checkOs().equalsIgnoreCase("win")) {
			settingsPane.setBounds(10, 240, 748, 100);
		}
		else {
			settingsPane.setBounds(10, 230, 748, 100);
		}
		settingsPane.setBorder(new TitledBorder(null, "Dimax1 Panoramic settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);		
		dimax1PanPane.add(settingsPane);
		
		createAutoLevelsCheckbox_D(settingsPane);
		
		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 65, 110, 23);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {				
				m_iniValues.restoreDDefaults();
				updateAutoLevelsEnabled_D();
				defaultBlack_D();
				defaultWhite_D();
				defaultMid_D();
				Footer.disableApplyButton();
			}
		});
		settingsPane.add(button);
	}
	
	// Dimax 2 settings
	private static void createPanPlainSettigsPane(JPanel panPane, int y) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, y, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);		
		panPane.add(settingsPane);
				
		m_chckbxAgc_D2P = new JCheckBox("Use AGC");
		m_chckbxAgc_D2P.setBackground(Color.WHITE);
		m_chckbxAgc_D2P.setBounds(50, 25, 100, 23);
		m_chckbxAgc_D2P.setSelected(DimaxImageProcessingTabIni.Ini_Agc);		
		settingsPane.add(m_chckbxAgc_D2P);
		m_chckbxAgc_D2P.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				DimaxImageProcessingTabIni.Ini_Agc = m_chckbxAgc_D2P.isSelected();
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
	
	
	
	private static void createAutoLevelsCheckbox_D(JLayeredPane destPane) {
		m_autoLevels_D = new JCheckBox("Auto Levels Enabled");
		m_autoLevels_D.setBackground(Color.WHITE);
		m_autoLevels_D.setBounds(50, 25, 200, 23);
		m_autoLevels_D.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		destPane.add(m_autoLevels_D);
				
		AutoLvWhite_D(destPane);
		AutoLvBlack_D(destPane);
		AutoLvMid_D(destPane);
		
		m_autoLevels_D.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent arg0) {
				if (m_autoLevels_D.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D = true;
					m_txtWhite_D.setEnabled(true);
					m_whiteValue_D.setEnabled(true);
					m_txtBlack_D.setEnabled(true);
					m_blackValue_D.setEnabled(true);
					m_txtMid_D.setEnabled(true);
					m_midValue_D.setEnabled(true);
				}
				else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D = false;
					m_txtWhite_D.setEnabled(false);
					m_whiteValue_D.setEnabled(false);
					m_txtBlack_D.setEnabled(false);
					m_blackValue_D.setEnabled(false);
					m_txtMid_D.setEnabled(false);
					m_midValue_D.setEnabled(false);
				}
				
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
	}
	
	private static void AutoLvBlack_D(JLayeredPane destPane) {
		m_txtBlack_D = new JTextField();
		m_txtBlack_D.setBorder(null);
		m_txtBlack_D.setFocusable(false);
		m_txtBlack_D.setText("Black(%):");
		m_txtBlack_D.setBounds(90, 50, 62, 20);
		m_txtBlack_D.setColumns(10);
		m_txtBlack_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		destPane.add(m_txtBlack_D);
		
		m_blackValue_D = new JFormattedTextField();
		m_blackValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D));
		m_blackValue_D.setBounds(163, 51, 41, 20);
		m_blackValue_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		m_blackValue_D.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {	}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
		});
		destPane.add(m_blackValue_D);
		
	}
	
	private static void AutoLvWhite_D(JLayeredPane destPane) {
		m_txtWhite_D = new JTextField();
		m_txtWhite_D.setBorder(null);
		m_txtWhite_D.setFocusable(false);
		m_txtWhite_D.setText("White(%):");
		m_txtWhite_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		m_txtWhite_D.setBounds(229, 50, 62, 20);
		m_txtWhite_D.setColumns(10);
		destPane.add(m_txtWhite_D);
			
		m_whiteValue_D = new JFormattedTextField();
		m_whiteValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D));
		m_whiteValue_D.setBounds(302, 51, 41, 20);
		m_whiteValue_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		m_whiteValue_D.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {	}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {	
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		
		destPane.add(m_whiteValue_D);
	}
	
	private static void AutoLvMid_D(JLayeredPane destPane) {
		m_txtMid_D = new JTextField();
		m_txtMid_D.setBorder(null);
		m_txtMid_D.setFocusable(false);
		m_txtMid_D.setText("Midtones (gamma):");
		m_txtMid_D.setBounds(405, 50, 124, 20);
		m_txtMid_D.setColumns(10);
		m_txtMid_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		destPane.add(m_txtMid_D);	
		
		m_midValue_D = new JFormattedTextField();
		m_midValue_D.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D));
		m_midValue_D.setBounds(540, 51, 41, 20);
		m_midValue_D.setEnabled(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
		m_midValue_D.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {	
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_D);
	}
	
	
	
	
	// D2 pano controls
	private static void AutoLvBlack_D2P(JLayeredPane destPane) {
		m_txtBlack_D2P = new JTextField();
		m_txtBlack_D2P.setBorder(null);
		m_txtBlack_D2P.setFocusable(false);
		m_txtBlack_D2P.setText("Black(%):");
		m_txtBlack_D2P.setBounds(90, 50, 62, 20);
		m_txtBlack_D2P.setColumns(10);
		destPane.add(m_txtBlack_D2P);
		
		m_blackValue_D2P = new JFormattedTextField();
		m_blackValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P));
		m_blackValue_D2P.setBounds(163, 51, 41, 20);
		m_blackValue_D2P.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {	}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
		});
		destPane.add(m_blackValue_D2P);
		
	}
	
	private static void AutoLvWhite_D2P(JLayeredPane destPane) {
		m_txtWhite_D2P = new JTextField();
		m_txtWhite_D2P.setBorder(null);
		m_txtWhite_D2P.setFocusable(false);
		m_txtWhite_D2P.setText("White(%):");
		m_txtWhite_D2P.setBounds(229, 50, 62, 20);
		m_txtWhite_D2P.setColumns(10);
		destPane.add(m_txtWhite_D2P);
			
		m_whiteValue_D2P = new JFormattedTextField();
		m_whiteValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P));
		m_whiteValue_D2P.setBounds(302, 51, 41, 20);
		m_whiteValue_D2P.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {	}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {	
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		
		destPane.add(m_whiteValue_D2P);
	}
	
	private static void AutoLvMid_D2P(JLayeredPane destPane) {
		m_txtMid_D2P = new JTextField();
		m_txtMid_D2P.setBorder(null);
		m_txtMid_D2P.setFocusable(false);
		m_txtMid_D2P.setText("Midtones (gamma):");
		m_txtMid_D2P.setBounds(405, 50, 124, 20);
		m_txtMid_D2P.setColumns(10);
		destPane.add(m_txtMid_D2P);	
		
		m_midValue_D2P = new JFormattedTextField();
		m_midValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2P));
		m_midValue_D2P.setBounds(540, 51, 41, 20);
		m_midValue_D2P.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {	
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_D2P);
	}
	
	
	// Bitewings
	private static void AutoLvBlack_D2B(JLayeredPane destPane) {
		m_txtBlack_D2B = new JTextField();
		m_txtBlack_D2B.setBorder(null);
		m_txtBlack_D2B.setFocusable(false);
		m_txtBlack_D2B.setText("Black(%):");
		m_txtBlack_D2B.setBounds(90, 50, 62, 20);
		m_txtBlack_D2B.setColumns(10);
		destPane.add(m_txtBlack_D2B);
		
		m_blackValue_D2B = new JFormattedTextField();
		m_blackValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2B));
		m_blackValue_D2B.setBounds(163, 51, 41, 20);
		m_blackValue_D2B.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {	}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
		});
		destPane.add(m_blackValue_D2B);
		
	}
	
	private static void AutoLvWhite_D2B(JLayeredPane destPane) {
		m_txtWhite_D2B = new JTextField();
		m_txtWhite_D2B.setBorder(null);
		m_txtWhite_D2B.setFocusable(false);
		m_txtWhite_D2B.setText("White(%):");
		m_txtWhite_D2B.setBounds(229, 50, 62, 20);
		m_txtWhite_D2B.setColumns(10);
		destPane.add(m_txtWhite_D2B);
			
		m_whiteValue_D2B = new JFormattedTextField();
		m_whiteValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2B));
		m_whiteValue_D2B.setBounds(302, 51, 41, 20);
		m_whiteValue_D2B.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {	}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {	
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		
		destPane.add(m_whiteValue_D2B);
	}

	private static void AutoLvMid_D2B(JLayeredPane destPane) {
		m_txtMid_D2B = new JTextField();
		m_txtMid_D2B.setBorder(null);
		m_txtMid_D2B.setFocusable(false);
		m_txtMid_D2B.setText("Midtones (gamma):");
		m_txtMid_D2B.setBounds(405, 50, 124, 20);
		m_txtMid_D2B.setColumns(10);
		destPane.add(m_txtMid_D2B);	
		
		m_midValue_D2B = new JFormattedTextField();
		m_midValue_D2B.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2B));
		m_midValue_D2B.setBounds(540, 51, 41, 20);
		m_midValue_D2B.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {}
			public void removeUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();				
			}
			public void insertUpdate(DocumentEvent e) {	
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		destPane.add(m_midValue_D2B);
	}
	
		
	// Auto levels and logarithmic mapping exclude each other
	private static void updateAutolvLogmapCoupling_D2P() {

		if (isAutoLvAndLogFilteringInitialized_D2P()) {

			if (DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P) {
				m_autoLevels_D2P.setSelected(true);
				m_autoLevels_D2P.setEnabled(true);
				m_whiteValue_D2P.setEnabled(true);
				m_txtWhite_D2P.setEnabled(true);
				m_blackValue_D2P.setEnabled(true);
				m_txtBlack_D2P.setEnabled(true);
				m_midValue_D2P.setEnabled(true);
				m_txtMid_D2P.setEnabled(true);
				
				DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = false;
				m_logMap_D2P.setSelected(false);
				m_txtScurve_D2P.setEnabled(false);
				m_scurveValue_D2P.setEnabled(false);
				m_txtBrightness_D2P.setEnabled(false);
				m_spinnerBrightness_D2P.setEnabled(false);
				m_txtDefaultBrightness_D2P.setEnabled(false);
			}
			else {
				m_autoLevels_D2P.setSelected(false);
				m_txtScurve_D2P.setEnabled(true);
				m_scurveValue_D2P.setEnabled(true);
				m_txtBrightness_D2P.setEnabled(true);
				m_spinnerBrightness_D2P.setEnabled(true);
				m_txtDefaultBrightness_D2P.setEnabled(true);
			}
			
			
			if (DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P) {
				m_logMap_D2P.setSelected(true);
				m_logMap_D2P.setEnabled(true);
				m_txtScurve_D2P.setEnabled(true);
				m_scurveValue_D2P.setEnabled(true);
				m_txtBrightness_D2P.setEnabled(true);
				m_spinnerBrightness_D2P.setEnabled(true);
				m_txtDefaultBrightness_D2P.setEnabled(true);
			
				DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = false;
				m_autoLevels_D2P.setSelected(false);
				m_whiteValue_D2P.setEnabled(false);
				m_txtWhite_D2P.setEnabled(false);
				m_blackValue_D2P.setEnabled(false);
				m_txtBlack_D2P.setEnabled(false);
				m_midValue_D2P.setEnabled(false);
				m_txtMid_D2P.setEnabled(false);
			}
			else {
				m_logMap_D2P.setSelected(false);
				m_whiteValue_D2P.setEnabled(true);
				m_txtWhite_D2P.setEnabled(true);
				m_blackValue_D2P.setEnabled(true);
				m_txtBlack_D2P.setEnabled(true);
				m_midValue_D2P.setEnabled(true);
				m_txtMid_D2P.setEnabled(true);
				
			}
		}
	}

}
