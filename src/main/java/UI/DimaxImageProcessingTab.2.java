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

	private static boolean m_isDirty = false;

	// Bite wing tab items
	private static JCheckBox m_chckbxDice_D2B = null;
	private static JCheckBox m_autoLevels_D2B = null;
	private static JCheckBox m_logMap_D2B = null;
	private static JTextField m_txtScurve_D2B = null;
	private static JComboBox m_scurveValue_D2B = null;
	private static JCheckBox m_chckbxAgc_D2B = null;
	private static JTextField m_txtBrightness_D2B = null;
	private static JTextField m_txtDefaultBrightness_D2B = null;
	private static int m_newBrightness_D2B = 0;
	private static JSpinner m_spinnerBrightness_D2B = null;

	// TOMO and TMJ tab items
	private static JCheckBox m_chckbxDice_D2T = null;
	private static JCheckBox m_autoLevels_D2T = null;
	private static JCheckBox m_chckbxAgc_D2T = null;

	private static void createBwSubTab(JTabbedPane imagepSubTab) {
		JPanel bwPane = new JPanel();
		imagepSubTab.addTab("Bitewing", null, bwPane, null);
		bwPane.setBackground(Color.WHITE);
		bwPane.setLayout(null);
		createBwSettingsPane(bwPane);
		createBwPlainSettigsPane(bwPane);
	}

	private static void createBwPlainSettigsPane(JPanel bwPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 215, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null,
				null));
		settingsPane.setBackground(Color.WHITE);
		bwPane.add(settingsPane);

		m_chckbxAgc_D2B = new JCheckBox("Use AGC");
		m_chckbxAgc_D2B.setBackground(Color.WHITE);
		m_chckbxAgc_D2B.setBounds(50, 25, 200, 23);
		m_chckbxAgc_D2B.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		settingsPane.add(m_chckbxAgc_D2B);
		m_chckbxAgc_D2B.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				DimaxImageProcessingTabIni.Ini_Agc = m_chckbxAgc_D2B.isSelected();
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
			@Override
			public void actionPerformed(ActionEvent event) {
				m_iniValues.restoreAgcDefault();
				updateAgcChechboxes();
				Footer.disableApplyButton();
			}
		});
		settingsPane.add(button);
	}

	private static void createBwSettingsPane(JPanel bwPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 10, 748, 195);
		settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 and SmartPan Bitewing settings",
				TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		bwPane.add(settingsPane);

		createAutoLevelsCheckbox_D2B(settingsPane);
		createLogMapCheckbox_D2B(settingsPane);
		createDiceCheckbox_D2B(settingsPane);

		// Need to update state of the other then one of these.
		updateAutolvLogmapCoupling_D2B();

		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 160, 110, 23);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				m_iniValues.restoreD2BDefaults();

				updateDice_D2B();
				updateAutoLevelsEnabled_D2B();
				defaultBlack_D2B();
				defaultWhite_D2B();
				defaultMid_D2B();
				updateUseLogarithm_D2B();
				updateSelectedSCurve_D2B();
				defaultBrightness_D2B();

				Footer.disableApplyButton();
			}
		});
		settingsPane.add(button);
	}

	private static void createLogMapCheckbox_D2B(JLayeredPane destPane) {
		m_logMap_D2B = new JCheckBox("Logarithmic mapping");
		m_logMap_D2B.setBackground(Color.WHITE);
		m_logMap_D2B.setBounds(50, 75, 200, 23);
		destPane.add(m_logMap_D2B);

		m_logMap_D2B.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (m_logMap_D2B.isSelected()) {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B = true;
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B = false;
				} else {
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2B();
			}
		});

		createScurveSelect_D2B(destPane);
	}

	private static void createScurveSelect_D2B(JLayeredPane filteringPane) {
		m_txtScurve_D2B = new JTextField();
		m_txtScurve_D2B.setFocusable(false);
		m_txtScurve_D2B.setBackground(Color.WHITE);
		m_txtScurve_D2B.setEditable(false);
		m_txtScurve_D2B.setBorder(null);
		m_txtScurve_D2B.setText("SCurve:");
		m_txtScurve_D2B.setBounds(90, 100, 62, 20);
		m_txtScurve_D2B.setColumns(10);
		filteringPane.add(m_txtScurve_D2B);

		m_scurveValue_D2B = new JComboBox();
		m_scurveValue_D2B.setModel(new DefaultComboBoxModel(m_iniValues.getBwScurves()));
		if (DimaxImageProcessingTabIni.Ini_NoSCurves_D2B > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B)
			m_scurveValue_D2B.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B);
		if (Utils.checkOs().equals("WIN"))
			m_scurveValue_D2B.setBounds(160, 100, 160, 20);
		else
			m_scurveValue_D2B.setBounds(165, 100, 160, 20);
		m_scurveValue_D2B.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				int selected = m_scurveValue_D2B.getSelectedIndex();
				if (selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2B) {
					DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B = selected;
					m_isDirty = true;
					Footer.enableApplyButton();

					// Read brightness value from ini file
					String scurve = "BITEW_S" + selected;
					int thisCurveBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
					m_spinnerBrightness_D2B.setValue(thisCurveBrightness);
					int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
					if (thisCurveBrightness != defaultBrightness) {
						m_txtDefaultBrightness_D2B.setText("(Default value: " + defaultBrightness + ")");
						m_txtDefaultBrightness_D2B.setVisible(true);
					} else {
						m_txtDefaultBrightness_D2B.setVisible(false);
					}

				}
			}
		});
		filteringPane.add(m_scurveValue_D2B);

		Utils.createQuickGuideButton(filteringPane, 330, 98);

		createScurveBrightnessSetting_D2B(filteringPane);
	}

	// Functionality also linked to: m_spinnerBrightness_D2B,
	// m_txtDefaultBrightness_D2B
	private static void createScurveBrightnessSetting_D2B(JLayeredPane filteringPane) {
		m_txtBrightness_D2B = new JTextField();
		m_txtBrightness_D2B.setFocusable(false);
		m_txtBrightness_D2B.setBackground(Color.WHITE);
		m_txtBrightness_D2B.setEditable(false);
		m_txtBrightness_D2B.setBorder(null);
		m_txtBrightness_D2B.setText("Brightness control:");
		m_txtBrightness_D2B.setBounds(90, 125, 120, 20);
		filteringPane.add(m_txtBrightness_D2B);

		// Read brightness value from ini file
		String scurve = "BITEW_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B;
		int brightness = DimaxImageProcessingTabIni.getBrightness(scurve);

		ChangeListener listener = new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();

				JSpinner s = (JSpinner) e.getSource();
				int givenBrightness = (Integer) s.getValue();

				String scurve = "BITEW_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B;
				int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
				int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);

				if (givenBrightness != defaultBrightness) {
					m_txtDefaultBrightness_D2B.setText("(Default value: " + defaultBrightness + ")");
					m_txtDefaultBrightness_D2B.setVisible(true);
				} else
					m_txtDefaultBrightness_D2B.setVisible(false);
				// Clamp the value into the allowed range and show the clamped value
				if (givenBrightness != currentBrightness) {
					m_newBrightness_D2B = brightnessRangeCheck(givenBrightness);
					m_spinnerBrightness_D2B.setValue(m_newBrightness_D2B);
				}
			}
		};

		m_spinnerBrightness_D2B = new JSpinner();
		m_spinnerBrightness_D2B.setBounds(260, 125, 61, 20);
		m_spinnerBrightness_D2B.setValue(brightness);
		m_spinnerBrightness_D2B.addChangeListener(listener);
		JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) m_spinnerBrightness_D2B.getEditor();

		JTextField textField = editor.getTextField();
		textField.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});

		filteringPane.add(m_spinnerBrightness_D2B);

		int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
		int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
		m_txtDefaultBrightness_D2B = new JTextField();
		m_txtDefaultBrightness_D2B.setFocusable(false);
		m_txtDefaultBrightness_D2B.setBackground(Color.WHITE);
		m_txtDefaultBrightness_D2B.setEditable(false);
		m_txtDefaultBrightness_D2B.setBorder(null);
		m_txtDefaultBrightness_D2B.setText("(Default value: " + defaultBrightness + ")");
		m_txtDefaultBrightness_D2B.setBounds(340, 125, 120, 20);
		filteringPane.add(m_txtDefaultBrightness_D2B);
		if (currentBrightness == defaultBrightness)
			m_txtDefaultBrightness_D2B.setVisible(false);
		else
			m_txtDefaultBrightness_D2B.setVisible(true);
	}

	private static void createAutoLevelsCheckbox_D2B(JLayeredPane destPane) {
		m_autoLevels_D2B = new JCheckBox("Auto Levels Enabled");
		m_autoLevels_D2B.setBackground(Color.WHITE);
		m_autoLevels_D2B.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_D2B);

		AutoLvWhite_D2B(destPane);
		AutoLvBlack_D2B(destPane);
		AutoLvMid_D2B(destPane);

		m_autoLevels_D2B.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (m_autoLevels_D2B.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B = false;
				} else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2B();
			}
		});
	}

	private static void createDiceCheckbox_D2B(JLayeredPane settingsPane) {
		m_chckbxDice_D2B = new JCheckBox("DICE");
		m_chckbxDice_D2B.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2B);
		m_chckbxDice_D2B.setBackground(Color.WHITE);
		m_chckbxDice_D2B.setBounds(50, 150, 62, 23);
		m_chckbxDice_D2B.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				DimaxImageProcessingTabIni.Ini_LogFilter_D2B = m_chckbxDice_D2B.isSelected();
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_chckbxDice_D2B);
	}

	private static void createTomoSubTab(JTabbedPane imagepSubTab) {
		// Tomo sub tab
		JPanel tomoPane = new JPanel();
		imagepSubTab.addTab("TOMO and TMJ", null, tomoPane, null);
		tomoPane.setBackground(Color.WHITE);
		tomoPane.setLayout(null);
		createTomoSettingsPane(tomoPane);
		createTomoPlainSettigsPane(tomoPane);
	}

	private static void createTomoPlainSettigsPane(JPanel tomoPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 215, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null,
				null));
		settingsPane.setBackground(Color.WHITE);
		tomoPane.add(settingsPane);

		m_chckbxAgc_D2T = new JCheckBox("Use AGC");
		m_chckbxAgc_D2T.setBackground(Color.WHITE);
		m_chckbxAgc_D2T.setBounds(50, 25, 200, 23);
		m_chckbxAgc_D2T.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		settingsPane.add(m_chckbxAgc_D2T);
		m_chckbxAgc_D2T.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				DimaxImageProcessingTabIni.Ini_Agc = m_chckbxAgc_D2T.isSelected();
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
			@Override
			public void actionPerformed(ActionEvent event) {
				m_iniValues.restoreAgcDefault();
				updateAgcChechboxes();
				Footer.disableApplyButton();
			}
		});
		settingsPane.add(button);
	}

	private static void createTomoSettingsPane(JPanel tomoPane) {
		JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 10, 748, 195);
		settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 and SmartPan TOMO and TMJ settings",
				TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		tomoPane.add(settingsPane);

		createAutoLevelsCheckbox_D2T(settingsPane);
		createLogMapCheckbox_D2T(settingsPane);
		createDiceCheckbox_D2T(settingsPane);

		// Need to update state of the other then one of these.
		updateAutolvLogmapCoupling_D2T();

		JButton button = new JButton("Set defaults");
		button.setToolTipText("Restores default values");
		button.setBounds(625, 160, 110, 23);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				m_iniValues.restoreD2TDefaults();

				updateDice_D2T();
				updateAutoLevelsEnabled_D2T();
				defaultBlack_D2T();
				defaultWhite_D2T();
				defaultMid_D2T();
				updateUseLogarithm_D2T();
				updateSelectedSCurve_D2T();
				defaultBrightness_D2T();

				Footer.disableApplyButton();
			}
		});
		settingsPane.add(button);
	}

	private static void createDiceCheckbox_D2T(JLayeredPane settingsPane) {
		m_chckbxDice_D2T = new JCheckBox("DICE");
		m_chckbxDice_D2T.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2T);
		m_chckbxDice_D2T.setBackground(Color.WHITE);
		m_chckbxDice_D2T.setBounds(50, 150, 62, 23);
		m_chckbxDice_D2T.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				DimaxImageProcessingTabIni.Ini_LogFilter_D2T = m_chckbxDice_D2T.isSelected();
				m_isDirty = true;
				Footer.enableApplyButton();
			}
		});
		settingsPane.add(m_chckbxDice_D2T);
	}

	private static void createAutoLevelsCheckbox_D2T(JLayeredPane destPane) {
		m_autoLevels_D2T = new JCheckBox("Auto Levels Enabled");
		m_autoLevels_D2T.setBackground(Color.WHITE);
		m_autoLevels_D2T.setBounds(50, 25, 200, 23);
		destPane.add(m_autoLevels_D2T);

		AutoLvWhite_D2T(destPane);
		AutoLvBlack_D2T(destPane);
		AutoLvMid_D2T(destPane);

		m_autoLevels_D2T.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				if (m_autoLevels_D2T.isSelected()) {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T = true;
					DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = false;
				} else {
					DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T = false;
				}
				m_isDirty = true;
				Footer.enableApplyButton();
				updateAutolvLogmapCoupling_D2T();
			}
		});
	}

}
