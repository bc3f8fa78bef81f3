package UI;

import ini.DimaxImageProcessingTabIni;
import ini.IniHandler;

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

import res.Resources;
import res.Utils;

public class DimaxImageProcessingTab {

    private static DimaxImageProcessingTabIni m_iniValues = null;
    private static boolean m_isDirty = false;
    private static JCheckBox m_chckbxDice_D2P = null;
    private static JCheckBox m_chckbxDiceMedian_D2P = null;
    private static JCheckBox m_autoLevels_D2P=null;
    private static JTextField m_txtBlack_D2P=null;
    private static JFormattedTextField m_blackValue_D2P=null;
    private static JTextField m_txtWhite_D2P=null;
    private static JFormattedTextField m_whiteValue_D2P=null;
    private static JTextField m_txtMid_D2P=null;
    private static JFormattedTextField m_midValue_D2P=null;
    private static JCheckBox m_logMap_D2P=null;
    private static JTextField m_txtScurve_D2P=null;
    private static JComboBox m_scurveValue_D2P=null;
    private static JCheckBox m_chckbxAgc_D2P = null;
    private static JTextField m_txtBrightness_D2P=null;
    private static JTextField m_txtDefaultBrightness_D2P=null;
    private static int m_newBrightness_D2P = 0;
    private static JSpinner m_spinnerBrightness_D2P=null;
    private static JCheckBox m_chckbxDice_D2B = null;
    private static JCheckBox m_autoLevels_D2B=null;
    private static JTextField m_txtWhite_D2B=null;
    private static JFormattedTextField m_whiteValue_D2B=null;
    private static JTextField m_txtBlack_D2B=null;
    private static JFormattedTextField m_blackValue_D2B=null;
    private static JTextField m_txtMid_D2B=null;
    private static JFormattedTextField m_midValue_D2B=null;
    private static JCheckBox m_logMap_D2B=null;
    private static JTextField m_txtScurve_D2B=null;
    private static JComboBox m_scurveValue_D2B=null;
    private static JCheckBox m_chckbxAgc_D2B = null;
    private static JTextField m_txtBrightness_D2B=null;
    private static JTextField m_txtDefaultBrightness_D2B=null;
    private static int m_newBrightness_D2B = 0;
    private static JSpinner m_spinnerBrightness_D2B=null;
    private static JCheckBox m_chckbxDice_D2T = null;
    private static JCheckBox m_autoLevels_D2T=null;
    private static JTextField m_txtWhite_D2T=null;
    private static JFormattedTextField m_whiteValue_D2T=null;
    private static JTextField m_txtBlack_D2T=null;
    private static JFormattedTextField m_blackValue_D2T=null;
    private static JTextField m_txtMid_D2T=null;
    private static JFormattedTextField m_midValue_D2T=null;
    private static JCheckBox m_logMap_D2T=null;
    private static JTextField m_txtScurve_D2T=null;
    private static JComboBox m_scurveValue_D2T=null;
    private static JCheckBox m_chckbxAgc_D2T = null;
    private static JTextField m_txtBrightness_D2T=null;
    private static JTextField m_txtDefaultBrightness_D2T=null;
    private static int m_newBrightness_D2T = 0;
    private static JSpinner m_spinnerBrightness_D2T=null;
    private static JCheckBox m_SoftTissueEnabled_PC = null;
    private static JTextField m_SoftTissueTxt_PC=null;
    private static JFormattedTextField m_softTissueScale_PC=null;
    private static JCheckBox m_logMap_PC=null;
    private static JTextField m_txtScurve_PC=null;
    private static JComboBox m_scurveValue_PC=null;
    private static JCheckBox m_chckbxDice_PC = null;
    private static JCheckBox m_autoLevels_PC=null;
    private static JTextField m_txtWhite_PC=null;
    private static JFormattedTextField m_whiteValue_PC=null;
    private static JTextField m_txtBlack_PC=null;
    private static JFormattedTextField m_blackValue_PC=null;
    private static JTextField m_txtMid_PC=null;
    private static JFormattedTextField m_midValue_PC=null;
    private static JTextField m_txtBrightness_PC=null;
    private static JTextField m_txtDefaultBrightness_PC=null;
    private static int m_newBrightness_PC = 0;
    private static JSpinner m_spinnerBrightness_PC=null;
    private static JCheckBox m_SoftTissueEnabled = null;
    private static JTextField m_SoftTissueTxt=null;
    private static JFormattedTextField m_softTissueScale=null;
    private static JCheckBox m_logMap_D2C=null;
    private static JTextField m_txtScurve_D2C=null;
    private static JComboBox m_scurveValue_D2C=null;
    private static JCheckBox m_chckbxDice_D2C = null;
    private static JCheckBox m_autoLevels_D2C=null;
    private static JTextField m_txtWhite_D2C=null;
    private static JFormattedTextField m_whiteValue_D2C=null;
    private static JTextField m_txtBlack_D2C=null;
    private static JFormattedTextField m_blackValue_D2C=null;
    private static JTextField m_txtMid_D2C=null;
    private static JFormattedTextField m_midValue_D2C=null;
    private static JCheckBox m_chckbxAgc_D2C = null;
    private static JTextField m_txtBrightness_D2C=null;
    private static JTextField m_txtDefaultBrightness_D2C=null;
    private static int m_newBrightness_D2C = 0;
    private static JSpinner m_spinnerBrightness_D2C=null;
    private static JCheckBox m_autoLevels_D = null;
    private static JTextField m_txtWhite_D = null;
    private static JFormattedTextField m_whiteValue_D=null;
    private static JTextField m_txtBlack_D=null;
    private static JFormattedTextField m_blackValue_D=null;
    private static JTextField m_txtMid_D=null;
    private static JFormattedTextField m_midValue_D=null;

    /**
     * Creates UI frames for image processing
     */
    public static void createImagepTab(IniHandler iniHandler, JTabbedPane promaxTabbedPane) {

        m_iniValues = new DimaxImageProcessingTabIni(iniHandler);
        JPanel imagepMainTab = new JPanel();
        promaxTabbedPane.addTab("Image processing", null, imagepMainTab, null);

        imagepMainTab.setBorder(null);
        imagepMainTab.setBackground(Resources.BACKGROUND_COLOR_IMAGETAB);

        imagepMainTab.setLayout(null);

        JTabbedPane imagepSubTab = new JTabbedPane(JTabbedPane.TOP);
        imagepSubTab.setBounds(0, 40, 782, 487);
        imagepSubTab.setBackground(Color.LIGHT_GRAY);
        imagepMainTab.add(imagepSubTab);

        createPanSubTab(imagepSubTab);
        createBwSubTab(imagepSubTab);
        createTomoSubTab(imagepSubTab);
        if (BasePage.currentPage == BasePage.page.PROMAX) {
            createProCephTab(imagepSubTab);
        }
        if (BasePage.currentPage != BasePage.page.PROONE) {
            createCephSubTab(imagepSubTab);
        }

        JTextField txtImagepNote = new JTextField();
        txtImagepNote.setBorder(null);
        txtImagepNote.setFocusable(false);
        txtImagepNote.setEditable(false);
        txtImagepNote.setFont(new Font("Tahoma", Font.BOLD, 11));
        txtImagepNote.setText("NOTE! All image processing settings below are shared with ProMax, ProOne and Proline");
        txtImagepNote.setBounds(115, 5, 640, 33);
        imagepMainTab.add(txtImagepNote);
        txtImagepNote.setBackground(Resources.BACKGROUND_COLOR_IMAGETAB);
        txtImagepNote.setColumns(10);
    }

    private static void createPanSubTab(JTabbedPane imagepSubTab) {

        JPanel panPane = new JPanel();
        panPane.setBackground(Color.WHITE);
        panPane.setLayout(null);
        imagepSubTab.addTab("Panoramic", null, panPane, null);

        createPanSettingsPane(panPane);


        int y;
        if (Utils.checkOs().equalsIgnoreCase("win")) {
            y = 240;
        } else {
            y = 230;
        }
        if (BasePage.currentPage == BasePage.page.PROLINE) {
            createDimax1SettingsPane(panPane);
            if (Utils.checkOs().equalsIgnoreCase("win")) {
                y = 350;
            } else {
                y = 330;
            }
        }

        createPanPlainSettigsPane(panPane, y);
    }

    private static void createPanSettingsPane(JPanel panPane) {
        //DIMAX2/3/4 SETTINGS
        JLayeredPane settingsPane = new JLayeredPane();
        settingsPane.setBounds(10, 10, 748, 220);
        settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 and SmartPan PANORAMIC settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        settingsPane.setBackground(Color.WHITE);
        panPane.add(settingsPane);

        createAutoLevelsCheckbox_D2P(settingsPane);
        createLogMapCheckbox_D2P(settingsPane);
        createDiceCheckbox_D2P(settingsPane);
        createDiceMedianChecknbox_D2P(settingsPane);
        updateAutolvLogmapCoupling_D2P();

        JButton button = new JButton("Set defaults");
        button.setToolTipText("Restores default values");
        button.setBounds(625, 185, 110, 23);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                m_iniValues.restoreD2PDefaults();
                // Update enabled/disabled states after setting defaults
                updateDice_D2P();
                updateAutoLevelsEnabled_D2P();
                defaultWhite_D2P();
                defaultBlack_D2P();
                defaultMid_D2P();
                updateUseLogarithm_D2P();
                updateSelectedSCurve_D2P();
                defaultBrightness_D2P();
                Footer.disableApplyButton();
            }
        });
        settingsPane.add(button);
    }

    private static void createLogMapCheckbox_D2P(JLayeredPane destPane) {

        m_logMap_D2P = new JCheckBox("Logarithmic mapping");
        m_logMap_D2P.setBackground(Color.WHITE);
        m_logMap_D2P.setBounds(50, 75, 200, 23);
        m_logMap_D2P.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent arg0) {

                if (m_logMap_D2P.isSelected()) {
                    DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = true;
                    DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = false;
                } else {
                    DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = false;
                }
                m_isDirty = true;
                Footer.enableApplyButton();
                updateAutolvLogmapCoupling_D2P();
            }
        });
        destPane.add(m_logMap_D2P);

        createScurveSelect_D2P(destPane);
        createScurveBrightnessSetting_D2P(destPane);
    }

    private static void createScurveSelect_D2P(JLayeredPane filteringPane) {

        m_txtScurve_D2P = new JTextField();
        m_txtScurve_D2P.setFocusable(false);
        m_txtScurve_D2P.setBackground(Color.WHITE);
        m_txtScurve_D2P.setEditable(false);
        m_txtScurve_D2P.setBorder(null);
        m_txtScurve_D2P.setText("SCurve:");
        m_txtScurve_D2P.setBounds(90, 100, 62, 20);
        m_txtScurve_D2P.setColumns(10);
        filteringPane.add(m_txtScurve_D2P);

        m_scurveValue_D2P = new JComboBox();
        m_scurveValue_D2P.setModel(new DefaultComboBoxModel(m_iniValues.getPanScurves()));

        if (DimaxImageProcessingTabIni.Ini_NoSCurves_D2P > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P) {
            m_scurveValue_D2P.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P);
        }

        if (Utils.checkOs().equals("WIN")) {
            m_scurveValue_D2P.setBounds(160, 100, 160, 20);
        } else {
            m_scurveValue_D2P.setBounds(165, 100, 160, 20);
        }
        m_scurveValue_D2P.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                int selected = m_scurveValue_D2P.getSelectedIndex();

                if (selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2P) {
                    DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P = selected;
                    m_isDirty = true;
                    Footer.enableApplyButton();

                    String scurve = "PAN_S" + selected;
                    int thisCurveBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
                    m_spinnerBrightness_D2P.setValue(thisCurveBrightness);
                    int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
                    if (thisCurveBrightness != defaultBrightness) {
                        m_txtDefaultBrightness_D2P.setText("(Default value: " + defaultBrightness + ")");
                        m_txtDefaultBrightness_D2P.setVisible(true);
                    } else {
                        m_txtDefaultBrightness_D2P.setVisible(false);
                    }
                }
            }
        });
        filteringPane.add(m_scurveValue_D2P);

        Utils.createQuickGuideButton(filteringPane, 330, 98);

    }

    private static void createScurveBrightnessSetting_D2P(JLayeredPane filteringPane) {
        m_txtBrightness_D2P = new JTextField();
        m_txtBrightness_D2P.setFocusable(false);
        m_txtBrightness_D2P.setBackground(Color.WHITE);
        m_txtBrightness_D2P.setEditable(false);
        m_txtBrightness_D2P.setBorder(null);
        m_txtBrightness_D2P.setText("Brightness control:");
        m_txtBrightness_D2P.setBounds(90, 125, 120, 20);
        filteringPane.add(m_txtBrightness_D2P);

        String scurve = "PAN_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P;
        int brightness = DimaxImageProcessingTabIni.getBrightness(scurve);

        ChangeListener listener = new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                m_isDirty = true;
                Footer.enableApplyButton();
                JSpinner s = (JSpinner) e.getSource();
                int givenBrightness = (Integer) s.getValue();
                String scurve = "PAN_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P;
                int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
                int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);

                if (givenBrightness != defaultBrightness) {
                    m_txtDefaultBrightness_D2P.setText("(Default value: " + defaultBrightness + ")");
                    m_txtDefaultBrightness_D2P.setVisible(true);
                } else {
                    m_txtDefaultBrightness_D2P.setVisible(false);
                }
                if (givenBrightness != currentBrightness) {
                    m_newBrightness_D2P = brightnessRangeCheck(givenBrightness);
                    m_spinnerBrightness_D2P.setValue(m_newBrightness_D2P);
                }
            }
        };
        m_spinnerBrightness_D2P = new JSpinner();
        m_spinnerBrightness_D2P.setBounds(260, 125, 61, 20);
        m_spinnerBrightness_D2P.setValue(brightness);
        m_spinnerBrightness_D2P.addChangeListener(listener);

        JSpinner.DefaultEditor editor = (JSpinner.DefaultEditor) m_spinnerBrightness_D2P.getEditor();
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
        filteringPane.add(m_spinnerBrightness_D2P);

        int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
        int currentBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
        m_txtDefaultBrightness_D2P = new JTextField();
        m_txtDefaultBrightness_D2P.setFocusable(false);
        m_txtDefaultBrightness_D2P.setBackground(Color.WHITE);
        m_txtDefaultBrightness_D2P.setEditable(false);
        m_txtDefaultBrightness_D2P.setBorder(null);
        m_txtDefaultBrightness_D2P.setText("(Default value: " + defaultBrightness + ")");
        m_txtDefaultBrightness_D2P.setBounds(340, 125, 120, 20);
        m_txtDefaultBrightness_D2P.setColumns(10);
        filteringPane.add(m_txtDefaultBrightness_D2P);
        m_txtDefaultBrightness_D2P.setVisible((currentBrightness != defaultBrightness));
    }

    private static int brightnessRangeCheck(int brightness) {
        if (brightness < 10) {
            brightness = 10;
        } else if (brightness > 90) {
            brightness = 90;
        }
        return brightness;
    }

    private static void createAutoLevelsCheckbox_D2P(JLayeredPane destPane) {
        m_autoLevels_D2P = new JCheckBox("Auto Levels Enabled");
        m_autoLevels_D2P.setBackground(Color.WHITE);
        m_autoLevels_D2P.setBounds(50, 25, 200, 23);
        destPane.add(m_autoLevels_D2P);

        AutoLvWhite_D2P(destPane);
        AutoLvBlack_D2P(destPane);
        AutoLvMid_D2P(destPane);

        m_autoLevels_D2P.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent arg0) {

                if (m_autoLevels_D2P.isSelected()) {
                    DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = true;
                    DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = false;
                } else {
                    DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = false;
                }
                m_isDirty = true;
                Footer.enableApplyButton();
                updateAutolvLogmapCoupling_D2P();
            }
        });
    }

    private static void createDiceCheckbox_D2P(JLayeredPane settingsPane) {

        m_chckbxDice_D2P = new JCheckBox("DICE");
        m_chckbxDice_D2P.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2P);

        m_chckbxDice_D2P.setBackground(Color.WHITE);
        m_chckbxDice_D2P.setBounds(50, 150, 62, 23);
        m_chckbxDice_D2P.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent arg0) {
                DimaxImageProcessingTabIni.Ini_LogFilter_D2P = m_chckbxDice_D2P.isSelected();
                if (DimaxImageProcessingTabIni.Ini_LogFilter_D2P) {
                    m_chckbxDiceMedian_D2P.setEnabled(true);
                } else {
                    m_chckbxDiceMedian_D2P.setEnabled(false);
                    m_chckbxDiceMedian_D2P.setSelected(false);
                    DimaxImageProcessingTabIni.Ini_UsePepperMedian_D2P = false;
                }
                m_isDirty = true;
                Footer.enableApplyButton();

            }
        });
        settingsPane.add(m_chckbxDice_D2P);
    }

    private static void createDiceMedianChecknbox_D2P(JLayeredPane settingsPane) {

        m_chckbxDiceMedian_D2P = new JCheckBox("DICE Median filtering");

        if (DimaxImageProcessingTabIni.Ini_LogFilter_D2P == false) {
            DimaxImageProcessingTabIni.Ini_UsePepperMedian_D2P = false;
            m_chckbxDiceMedian_D2P.setEnabled(false);
        } else {
            m_chckbxDiceMedian_D2P.setEnabled(true);
        }
        m_chckbxDiceMedian_D2P.setSelected(DimaxImageProcessingTabIni.Ini_UsePepperMedian_D2P);
        m_chckbxDiceMedian_D2P.setBackground(Color.WHITE);
        m_chckbxDiceMedian_D2P.setBounds(90, 175, 200, 23);
        m_chckbxDiceMedian_D2P.setSelected(DimaxImageProcessingTabIni.Ini_UsePepperMedian_D2P);
        m_chckbxDiceMedian_D2P.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent arg0) {
                DimaxImageProcessingTabIni.Ini_UsePepperMedian_D2P = m_chckbxDiceMedian_D2P.isSelected();

                m_isDirty = true;
                Footer.enableApplyButton();
            }
        });
        settingsPane.add(m_chckbxDiceMedian_D2P);
    }

}
