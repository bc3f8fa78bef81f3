/*
 * Builds the image-processing tab as static Swing panels, one sub-tab per imaging mode, and keeps
 * every control in step with the static Ini_* fields of the ini class. createImagepTab must run
 * first, because it creates m_iniValues, and the sub-tab builders query that object for S-curve
 * lists and restore defaults through it. Listeners write each edit straight into the ini fields,
 * set the shared m_isDirty flag and enable the footer's Apply button. The public update* methods
 * later parse, bound and round the typed text and commit pending brightness values, and cleanDirty
 * clears the flag. Within each group an updateAutolvLogmapCoupling_* method keeps auto levels and
 * logarithmic mapping mutually exclusive.
 */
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
import javax.swing.text.Document;

import res.Resources;
import res.Utils;

/**
 * All state is static, so the class acts as a single instance. A second call to createImagepTab
 * replaces every field with new controls, and from then on the update methods act only on the
 * newest ones.
 */
public class DimaxImageProcessingTab {

    /**
     * Created by createImagepTab. The S-curve name lists and most restore*Defaults calls go
     * through this object, while individual settings are read and written directly as static
     * fields of the ini class.
     */
    private static DimaxImageProcessingTabIni m_iniValues = null;
    /**
     * One dirty flag shared by every group: any listener on any sub-tab sets it, isDirty reports
     * it, and cleanDirty is the only place that resets it.
     */
    private static boolean m_isDirty = false;
    private static JCheckBox m_chckbxDice_D2P = null;
    /**
     * Usable only while m_chckbxDice_D2P is ticked. Unticking DICE disables this box and clears
     * both its selection and Ini_UsePepperMedian_D2P.
     */
    private static JCheckBox m_chckbxDiceMedian_D2P = null;
    private static JCheckBox m_autoLevels_D2P=null;
    private static JTextField m_txtBlack_D2P=null;
    /**
     * The black, white and mid fields hold free text. Nothing is parsed or bounded until
     * updateBlack_D2P, updateWhite_D2P or updateMid_D2P runs.
     */
    private static JFormattedTextField m_blackValue_D2P=null;
    private static JTextField m_txtWhite_D2P=null;
    private static JFormattedTextField m_whiteValue_D2P=null;
    private static JTextField m_txtMid_D2P=null;
    private static JFormattedTextField m_midValue_D2P=null;
    private static JCheckBox m_logMap_D2P=null;
    private static JTextField m_txtScurve_D2P=null;
    /**
     * Filled from m_iniValues.getPanScurves(). What is stored, and used to build the brightness
     * key, is the selected index, not the item text.
     */
    private static JComboBox m_scurveValue_D2P=null;
    private static JCheckBox m_chckbxAgc_D2P = null;
    private static JTextField m_txtBrightness_D2P=null;
    private static JTextField m_txtDefaultBrightness_D2P=null;
    /**
     * Pending brightness for the selected panoramic S-curve. 0 means nothing to save; any other
     * value has already passed brightnessRangeCheck, so it lies between 10 and 90 and waits for
     * updateBrightness_D2P.
     */
    private static int m_newBrightness_D2P = 0;
    /**
     * Shows the brightness of the currently selected curve. Choosing another curve in
     * m_scurveValue_D2P reloads it through the combo box listener.
     */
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
    /**
     * The label m_SoftTissueTxt_PC and the field m_softTissueScale_PC are enabled exactly when
     * this box is ticked, both at build time and on every toggle.
     */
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
    /**
     * The unsuffixed soft-tissue fields belong to the Cephalostatic sub-tab and are stored in the
     * *_D2C ini fields.
     */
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
    /**
     * The _D group has only auto-level controls, with no log mapping, S-curve or brightness. It is
     * built only on the extra Panoramic pane that createPanSubTab adds for one BasePage page
     * value.
     */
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

        // This has to come before the sub-tabs are built: the createScurveSelect_* methods read
        // their S-curve lists from m_iniValues, and the Set defaults buttons call its restore
        // methods.
        m_iniValues = new DimaxImageProcessingTabIni(iniHandler);
        JPanel imagepMainTab = new JPanel();
        promaxTabbedPane.addTab("Image processing", null, imagepMainTab, null);

        imagepMainTab.setBorder(null);
        imagepMainTab.setBackground(Resources.BACKGROUND_COLOR_IMAGETAB);

        // With a null layout every child is placed by setBounds, so all sizes and positions below
        // are absolute pixel values.
        imagepMainTab.setLayout(null);

        JTabbedPane imagepSubTab = new JTabbedPane(JTabbedPane.TOP);
        // The sub-tab pane starts at y 40, which leaves the top strip free for the note field
        // placed at y 5 with height 33.
        imagepSubTab.setBounds(0, 40, 782, 487);
        imagepSubTab.setBackground(Color.LIGHT_GRAY);
        imagepMainTab.add(imagepSubTab);

        createPanSubTab(imagepSubTab);
        createBwSubTab(imagepSubTab);
        createTomoSubTab(imagepSubTab);
        // Which sub-tabs exist depends on BasePage.currentPage. Fields of a group whose sub-tab is
        // not built stay null, which is why updateAgcChechboxes and the public update methods test
        // for null before touching a control.
        if (BasePage.currentPage == BasePage.page.PROMAX) {
            createProCephTab(imagepSubTab);
        }
        // For one page value the Cephalostatic sub-tab is skipped, which leaves every *_D2C field,
        // m_chckbxAgc_D2C and the unsuffixed soft-tissue fields null.
        if (BasePage.currentPage != BasePage.page.PROONE) {
            createCephSubTab(imagepSubTab);
        }

        // A borderless, non-focusable, uneditable JTextField serves as a plain label for the note.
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
        // Sets the top of the plain settings pane: 240 when Utils.checkOs() matches "win" in any
        // letter case, otherwise 230. The group pane above it starts at y 10 and is 220 high, so
        // it ends at 230.
        if (Utils.checkOs().equalsIgnoreCase("win")) {
            y = 240;
        } else {
            y = 230;
        }
        // When the extra auto-level pane is added (at y 240 or 230, 100 pixels high), the plain
        // pane moves down to 350 or 330 so the two do not overlap.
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
        // This pane is 220 pixels high, taller than the bitewing and tomo group panes (195),
        // because it also holds the DICE median checkbox at y 175.
        settingsPane.setBounds(10, 10, 748, 220);
        settingsPane.setBorder(new TitledBorder(null, "Dimax2/3/4 and SmartPan PANORAMIC settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        settingsPane.setBackground(Color.WHITE);
        panPane.add(settingsPane);

        // The build order matters. First come the auto-level checkbox and its fields, then log
        // mapping with its S-curve and brightness controls, then the DICE boxes. The coupling call
        // runs last because it touches controls from all of them.
        createAutoLevelsCheckbox_D2P(settingsPane);
        createLogMapCheckbox_D2P(settingsPane);
        createDiceCheckbox_D2P(settingsPane);
        createDiceMedianChecknbox_D2P(settingsPane);
        // Both exclusive checkboxes are created unselected. This call ticks whichever one the ini
        // flags enable and greys out the fields of the other side.
        updateAutolvLogmapCoupling_D2P();

        JButton button = new JButton("Set defaults");
        button.setToolTipText("Restores default values");
        button.setBounds(625, 185, 110, 23);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                // After restoreD2PDefaults, each helper copies the panoramic ini fields back into
                // the controls. Those setSelected and setText calls fire the controls' listeners,
                // which set m_isDirty and enable Apply, so Footer.disableApplyButton has to come
                // last.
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

                // Selecting log mapping clears the auto-levels flag in the ini first. The coupling
                // call that follows then unticks auto levels and greys its fields. Unticking log
                // mapping changes only its own flag.
                if (m_logMap_D2P.isSelected()) {
                    DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = true;
                    DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P = false;
                } else {
                    DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P = false;
                }
                m_isDirty = true;
                Footer.enableApplyButton();
                // The setSelected calls inside the coupling can fire the auto-levels listener,
                // which re-enters the coupling. By that point the flags already match the boxes,
                // so the nested pass makes no further changes.
                updateAutolvLogmapCoupling_D2P();
            }
        });
        destPane.add(m_logMap_D2P);

        // The coupling enables and disables these S-curve and brightness controls, but its null
        // check does not cover them. They exist as soon as this method returns, which is before
        // createPanSettingsPane calls the coupling.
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
        // The stored index is applied only when it is below Ini_NoSCurves_D2P. For example, with 3
        // curves a stored index of 5 is ignored, and the model's first entry stays selected.
        m_scurveValue_D2P.setModel(new DefaultComboBoxModel(m_iniValues.getPanScurves()));

        if (DimaxImageProcessingTabIni.Ini_NoSCurves_D2P > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P) {
            m_scurveValue_D2P.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P);
        }

        // The combo box moves 5 pixels to the right unless Utils.checkOs() returns exactly "WIN".
        if (Utils.checkOs().equals("WIN")) {
            m_scurveValue_D2P.setBounds(160, 100, 160, 20);
        } else {
            m_scurveValue_D2P.setBounds(165, 100, 160, 20);
        }
        // The listener is attached after the initial setSelectedIndex, so the initial selection
        // neither marks the tab dirty nor reloads the spinner.
        m_scurveValue_D2P.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                int selected = m_scurveValue_D2P.getSelectedIndex();

                if (selected < DimaxImageProcessingTabIni.Ini_NoSCurves_D2P) {
                    // The selection must be stored before the spinner is updated. setValue fires
                    // the spinner listener, which rebuilds the key from Ini_SelectedSCurve_D2P,
                    // finds the new value equal to that curve's saved brightness, and so leaves
                    // m_newBrightness_D2P at 0.
                    DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P = selected;
                    m_isDirty = true;
                    Footer.enableApplyButton();

                    // A brightness key joins a mode prefix and the curve index; for example, index
                    // 2 gives "PAN_S2". Each curve therefore keeps its own brightness and default.
                    String scurve = "PAN_S" + selected;
                    int thisCurveBrightness = DimaxImageProcessingTabIni.getBrightness(scurve);
                    m_spinnerBrightness_D2P.setValue(thisCurveBrightness);
                    int defaultBrightness = DimaxImageProcessingTabIni.getDefaultBrightness(scurve);
                    // The default note appears only when the curve's brightness differs from its
                    // default. For example, brightness 60 with default 50 shows "(Default value:
                    // 50)", while 50 with default 50 hides the note.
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

        // The quick-guide button sits at x 330, to the right of the combo box, which ends at x 320
        // or 325 depending on the offset above.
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

        // The initial spinner value is the saved brightness of the curve currently selected in the
        // ini.
        String scurve = "PAN_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P;
        int brightness = DimaxImageProcessingTabIni.getBrightness(scurve);

        // Runs on every change of the spinner's value: an arrow click, a committed typed number,
        // or setValue from code. It compares the value with the curve's default (to drive the
        // note) and with its saved brightness (to decide whether there is a pending change).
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

                // The note compares against the default, not the saved value, so it stays visible
                // while any non-default brightness is shown.
                if (givenBrightness != defaultBrightness) {
                    m_txtDefaultBrightness_D2P.setText("(Default value: " + defaultBrightness + ")");
                    m_txtDefaultBrightness_D2P.setVisible(true);
                } else {
                    m_txtDefaultBrightness_D2P.setVisible(false);
                }
                // A differing value is clamped and written back. For example, typing 95 against a
                // saved 50 stores 90 and sets the spinner to 90; setting the same value fires no
                // new event, so the loop ends there. Returning to the saved value resets the
                // pending value to 0.
                if (givenBrightness != currentBrightness) {
                    m_newBrightness_D2P = brightnessRangeCheck(givenBrightness);
                    m_spinnerBrightness_D2P.setValue(m_newBrightness_D2P);
                } else {
                    m_newBrightness_D2P = 0;
                }
            }
        };
        m_spinnerBrightness_D2P = new JSpinner();
        m_spinnerBrightness_D2P.setBounds(260, 125, 61, 20);
        // The value is set before the listener is added, so filling the spinner during
        // construction does not mark the tab dirty.
        m_spinnerBrightness_D2P.setValue(brightness);
        m_spinnerBrightness_D2P.addChangeListener(listener);

        // Typing alone does not reach the ChangeListener until the value is committed. This
        // DocumentListener on the editor's text field marks the tab dirty as soon as characters
        // are inserted. A no-argument JSpinner uses a number editor, which is a DefaultEditor, so
        // the cast holds.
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

        // Default and saved brightness are read again to set the note's initial visibility: hidden
        // when they match, shown otherwise.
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

    /**
     * Clamps a brightness to the range 10 to 90: 5 becomes 10, 95 becomes 90, and 50 stays 50. All
     * five spinner listeners use it, so every mode shares the same range.
     */
    private static int brightnessRangeCheck(int brightness) {
        if (brightness < 10) {
            brightness = 10;
        } else if (brightness > 90) {
            brightness = 90;
        }
        return brightness;
    }

    /**
     * The checkbox starts unselected. updateAutolvLogmapCoupling_D2P later sets its state from
     * Ini_AutoLevelsEnabled_D2P.
     */
    private static void createAutoLevelsCheckbox_D2P(JLayeredPane destPane) {
        m_autoLevels_D2P = new JCheckBox("Auto Levels Enabled");
        m_autoLevels_D2P.setBackground(Color.WHITE);
        m_autoLevels_D2P.setBounds(50, 25, 200, 23);
        destPane.add(m_autoLevels_D2P);

        // The white, black and mid fields are created before the listener is attached. The
        // listener itself only triggers the coupling, which enables or disables these fields.
        AutoLvWhite_D2P(destPane);
        AutoLvBlack_D2P(destPane);
        AutoLvMid_D2P(destPane);

        m_autoLevels_D2P.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent arg0) {

                // This mirrors the log-mapping listener. Ticking auto levels clears the log flag,
                // so the coupling then unticks log mapping and disables the S-curve and brightness
                // controls.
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

        // This group's DICE flag lives in Ini_LogFilter_D2P. Unlike in the PC and D2C groups, it
        // is independent of log mapping and is never changed by the coupling.
        m_chckbxDice_D2P = new JCheckBox("DICE");
        m_chckbxDice_D2P.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2P);

        m_chckbxDice_D2P.setBackground(Color.WHITE);
        m_chckbxDice_D2P.setBounds(50, 150, 62, 23);
        m_chckbxDice_D2P.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent arg0) {
                DimaxImageProcessingTabIni.Ini_LogFilter_D2P = m_chckbxDice_D2P.isSelected();
                // Turning DICE off disables the median box and clears both its selection and the
                // median flag, so the median setting is dropped together with DICE.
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

        // At build time, if DICE is off, Ini_UsePepperMedian_D2P is forced to false before the box
        // reads it, so the two flags start out consistent.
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

	/**
	 * The Bitewing sub-tab holds the group pane at the top and the shared AGC pane below it at y
	 * 215.
	 */
	private static void createBwSubTab(JTabbedPane imagepSubTab) {
		JPanel bwPane = new JPanel();
		imagepSubTab.addTab("Bitewing", null, bwPane, null);
		bwPane.setBackground(Color.WHITE);
		bwPane.setLayout(null);
		createBwSettingsPane(bwPane);
		createBwPlainSettigsPane(bwPane);
	}

	/**
	 * This AGC pane is repeated on the Panoramic, Tomo and Cephalostatic sub-tabs. All copies
	 * write the same Ini_Agc flag.
	 */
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
		// Each AGC checkbox is initialised from the single shared Ini_Agc flag.
		m_chckbxAgc_D2B.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		settingsPane.add(m_chckbxAgc_D2B);
		m_chckbxAgc_D2B.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent event) {
				// Writes the shared flag, then updateAgcChechboxes copies it into the AGC boxes on
				// the other sub-tabs. Their listeners fire and repeat the same write, and the
				// chain ends once every box matches the flag.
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
				// Only the AGC flag is restored here. The boxes on every built sub-tab are then
				// synced, and Apply is disabled last because those setSelected calls re-enable it
				// through the listeners.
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

		// Same build order as the panoramic group, minus the DICE median box. The coupling call
		// after it ticks the checkbox that matches the ini.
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
				// defaultBrightness_D2B comes after updateSelectedSCurve_D2B, so its spinner value
				// and hidden default note override anything the combo box listener may have set.
				// Apply is disabled last because these calls fire listeners that enable it.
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

	/**
	 * Unlike in the panoramic group, the brightness controls are created inside
	 * createScurveSelect_D2B rather than here.
	 */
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

		// The S-curve and brightness controls must exist before createBwSettingsPane calls
		// updateAutolvLogmapCoupling_D2B, which enables and disables them.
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
		// The bitewing curve names come from getBwScurves(). The stored index is applied only when
		// it is below Ini_NoSCurves_D2B.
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
				// Same flow as the panoramic list: store the index first, so the spinner listener
				// triggered by setValue compares against the new curve and leaves no pending
				// value. Keys look like "BITEW_S0".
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

		// Created last, so the spinner and default note exist before the combo box listener can
		// fire on a user selection.
		createScurveBrightnessSetting_D2B(filteringPane);
	}

	// Functionality also linked to: m_spinnerBrightness_D2B,
	// m_txtDefaultBrightness_D2B
	private static void createScurveBrightnessSetting_D2B(JLayeredPane filteringPane) {
		// Label, spinner and default note for the bitewing brightness, laid out at the same
		// positions as in the panoramic group.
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
				// Same rules as the panoramic spinner listener, keyed by "BITEW_S" plus
				// Ini_SelectedSCurve_D2B, so a curve switch must update that field first.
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
					// m_newBrightness_D2B holds the clamped value until updateBrightness_D2B
					// commits it or cleanDirty drops it.
					m_newBrightness_D2B = brightnessRangeCheck(givenBrightness);
					m_spinnerBrightness_D2B.setValue(m_newBrightness_D2B);
				} else {
					m_newBrightness_D2B = 0;
				}
			}
		};

		m_spinnerBrightness_D2B = new JSpinner();
		m_spinnerBrightness_D2B.setBounds(260, 125, 61, 20);
		m_spinnerBrightness_D2B.setValue(brightness);
		m_spinnerBrightness_D2B.addChangeListener(listener);
		// The editor's text field receives keystrokes before they are committed to the spinner
		// model; the DocumentListener below marks the tab dirty on inserts.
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
		// The note is hidden when the saved brightness equals the default, for example 50 and 50,
		// and shown otherwise.
		if (currentBrightness == defaultBrightness)
			m_txtDefaultBrightness_D2B.setVisible(false);
		else
			m_txtDefaultBrightness_D2B.setVisible(true);
	}

	/**
	 * The checkbox starts unselected; updateAutolvLogmapCoupling_D2B sets its state from the ini
	 * after the whole pane is built.
	 */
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

	/**
	 * This group has no median option and no link to log mapping; the box only mirrors
	 * Ini_LogFilter_D2B.
	 */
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

	/**
	 * The TOMO and TMJ sub-tab uses the same layout as Bitewing: the group pane at y 10 and the
	 * AGC pane at y 215.
	 */
	private static void createTomoSubTab(JTabbedPane imagepSubTab) {
		// Tomo sub tab
		JPanel tomoPane = new JPanel();
		imagepSubTab.addTab("TOMO and TMJ", null, tomoPane, null);
		tomoPane.setBackground(Color.WHITE);
		tomoPane.setLayout(null);
		createTomoSettingsPane(tomoPane);
		createTomoPlainSettigsPane(tomoPane);
	}

	/**
	 * Another copy of the shared AGC pane, built the same way as the bitewing one.
	 */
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
				// Same shared-flag write and sync as the other AGC boxes.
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

	/**
	 * Same build order as the bitewing group, using the D2T fields and the tomo curve list.
	 */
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
				// Same restore order as the bitewing handler. The brightness reset comes after the
				// curve reselect, and Apply is disabled last.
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

	/**
	 * DICE for the tomo group is a plain mirror of Ini_LogFilter_D2T and does not depend on log
	 * mapping.
	 */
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

	/**
	 * The value fields are created before the listener is attached. The box starts unselected and
	 * is set from the ini by the coupling.
	 */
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

	/**
	 * A label plus a free-text field. The text is filled from the ini before the DocumentListener
	 * is added, so the initial fill does not mark the tab dirty; every later insert or removal,
	 * including setText from code, does.
	 */
	private static void AutoLvBlack_D2T(JLayeredPane destPane) {	
		m_txtBlack_D2T = new JTextField();
		m_txtBlack_D2T.setBorder(null);
		m_txtBlack_D2T.setFocusable(false);
		m_txtBlack_D2T.setText("Black(%):");
		m_txtBlack_D2T.setBounds(90, 50, 62, 20);
		m_txtBlack_D2T.setColumns(10);
		destPane.add(m_txtBlack_D2T);
		
		m_blackValue_D2T = new JFormattedTextField();
		// The text is shown as String.valueOf of a double, for example "0.5". It is not parsed
		// back until updateBlack_D2T runs.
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

	/**
	 * Same pattern as the black field, placed at x 229 to 343 on the same row.
	 */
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

	/**
	 * The gamma field. updateMid_D2T later passes its text with bounds 0.1 and 2.0 to
	 * Utils.rangeCheck.
	 */
	private static void AutoLvMid_D2T(JLayeredPane destPane) {
		
		m_txtMid_D2T = new JTextField();
		m_txtMid_D2T.setBorder(null);
		m_txtMid_D2T.setFocusable(false);
		m_txtMid_D2T.setText("Midtones (gamma):");
		m_txtMid_D2T.setBounds(405, 50, 124, 20);
		m_txtMid_D2T.setColumns(10);
		destPane.add(m_txtMid_D2T);	
		
		m_midValue_D2T = new JFormattedTextField();
		// Filled before the listener is attached, so building the tab leaves m_isDirty unchanged.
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

				// Clearing the flag before the second block is what makes auto levels win. For
				// example, if the ini had both flags set, auto levels stays on and log mapping is
				// turned off.
				DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T = false;
				m_logMap_D2T.setSelected(false);
				m_txtScurve_D2T.setEnabled(false);
				m_scurveValue_D2T.setEnabled(false);
				m_txtBrightness_D2T.setEnabled(false);
				m_spinnerBrightness_D2T.setEnabled(false);
				m_txtDefaultBrightness_D2T.setEnabled(false);
			} else {
				// Auto levels is off, so the S-curve controls are re-enabled here. The log block
				// below then decides whether the auto-level fields stay enabled.
				m_autoLevels_D2T.setSelected(false);
				m_txtScurve_D2T.setEnabled(true);
				m_scurveValue_D2T.setEnabled(true);
				m_txtBrightness_D2T.setEnabled(true);
				m_spinnerBrightness_D2T.setEnabled(true);
				m_txtDefaultBrightness_D2T.setEnabled(true);
			}
			
			// Log mapping on: the S-curve side is enabled again, the auto-levels flag is cleared
			// and its three value fields and labels are greyed out.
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

	/**
	 * Checks only the two checkboxes and the six auto-level controls. The S-curve, brightness and
	 * note controls that the coupling also touches are not part of the check.
	 */
	private static boolean isAutoLvAndLogFilteringInitialized_D2T() {
		if(m_autoLevels_D2T == null || m_logMap_D2T == null || m_txtWhite_D2T == null 
				|| m_txtBlack_D2T == null || m_txtMid_D2T == null || m_whiteValue_D2T == null
				|| m_blackValue_D2T  == null || m_midValue_D2T == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Log-mapping box for the tomo group. Its S-curve and brightness controls are built by the
	 * createScurveSelect_D2T call at the end.
	 */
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

	/**
	 * Same structure as the other S-curve selectors, with names from getTomoScurves() and keys
	 * built as "TOMO_S" plus the index.
	 */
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
		// The stored index is applied only when it is below Ini_NoSCurves_D2T; otherwise the
		// model's first entry stays selected.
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
					// Stored before the spinner is updated, so the spinner listener compares
					// against this curve and leaves m_newBrightness_D2T at 0.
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

	/**
	 * Brightness label, spinner and default note for the tomo group. The pending value goes
	 * through the shared brightnessRangeCheck.
	 */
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
				
				// For example, typing 8 against a saved 40 stores 10 as pending and shows 10. A
				// value equal to the saved one resets the pending value to 0.
				if(givenBrightness != currentBrightness) {
					// Clamp the value to the allowed range
					m_newBrightness_D2T =  brightnessRangeCheck(givenBrightness);
					m_spinnerBrightness_D2T.setValue(m_newBrightness_D2T);
				} else {
					m_newBrightness_D2T = 0;
				}
			}
		};
		
		m_spinnerBrightness_D2T = new JSpinner();
		m_spinnerBrightness_D2T.setBounds(260, 125, 61, 20);
		// Set before addChangeListener, so the initial fill fires no listener.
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
		
		// Initial visibility of the note: shown only when the saved brightness differs from the
		// default.
		if(currentBrightness != defaultBrightness) {
			m_txtDefaultBrightness_D2T.setVisible(true);
		} else {
			m_txtDefaultBrightness_D2T.setVisible(false);
		}
	}

	/**
	 * Sub-tab for the PC group, built only for one BasePage page value. It has no AGC pane of its
	 * own.
	 */
	private static void createProCephTab(JTabbedPane imagepSubTab) {
		JPanel proCephPane = new JPanel();
		imagepSubTab.addTab("ProCeph", null, proCephPane, null);
		proCephPane.setBackground(Color.WHITE);
		proCephPane.setLayout(null);
		createProCephSettingsPane(proCephPane);
	}

	/**
	 * Also holds the soft-tissue controls below DICE, hence the taller 240-pixel pane and the Set
	 * defaults button at y 205.
	 */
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
				// The restore here is a static call on the ini class, unlike the m_iniValues calls
				// of the other groups. The setSelected and setText calls that follow fire
				// listeners, including the PC coupling, so Footer.disableApplyButton comes last.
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

	/**
	 * The scale field and its label follow the box's state. The scale text is parsed later by
	 * updateSoftTissueScalePC.
	 */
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
		// Enabled state is taken from the box at build time, so a disabled filter starts with a
		// greyed label and field.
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

	/**
	 * As in the panoramic group, both the S-curve selector and the brightness controls are created
	 * here, after m_logMap_PC exists.
	 */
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
		// Same rules as the other spinner listeners, with keys built from the PC prefix and
		// Ini_SelectedSCurve_PC.
		final ChangeListener listener = new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				m_isDirty = true;
				Footer.enableApplyButton();
				JSpinner s = (JSpinner)e.getSource();
				// The (int) cast on an Object unboxes the Integer held by the spinner's number
				// model, the same as the (Integer) casts in the other groups.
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
				} else {
					m_newBrightness_PC = 0;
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
		// A new component is visible by default, so only the case where the saved brightness
		// equals the default needs a call below.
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

	/**
	 * The initial selection is not set here. updateAutolvLogmapCoupling_PC ticks the box from
	 * Ini_LogFilter_PC when log mapping is on, and clears both box and flag otherwise. Toggling
	 * the box reruns the coupling.
	 */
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

	/**
	 * The value fields are created before the listener is attached. The box starts unselected and
	 * gets its state from the coupling.
	 */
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

	/**
	 * Black field for the PC group. Its text is committed by updateBlack_PC.
	 */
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

	/**
	 * White field for the PC group. Its text is committed by updateWhite_PC.
	 */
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

	/**
	 * Gamma field for the PC group. Its text is committed by updateMid_PC with bounds 0.1 and 2.0.
	 */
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

	/**
	 * Names come from getProCephScurves(). The stored index is applied only when it is below
	 * Ini_NoSCurves_PC.
	 */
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
				// Stores the index before calling setValue on the spinner, so its listener
				// compares against the new curve and leaves m_newBrightness_PC at 0.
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

	/**
	 * The Cephalostatic sub-tab: the group pane at y 10, 240 pixels high, and the shared AGC pane
	 * at y 260.
	 */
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

	/**
	 * The fourth copy of the shared AGC pane, placed lower because the group pane above it is
	 * taller.
	 */
	private static void createCephPlainSettigsPane(JPanel cephPane) {
		final JLayeredPane settingsPane = new JLayeredPane();
		settingsPane.setBounds(10, 260, 748, 90);
		settingsPane.setBorder(new TitledBorder(null, "Settings", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		settingsPane.setBackground(Color.WHITE);
		cephPane.add(settingsPane);
		
		m_chckbxAgc_D2C = new JCheckBox("Use AGC");
		m_chckbxAgc_D2C.setBackground(Color.WHITE);
		m_chckbxAgc_D2C.setBounds(50, 25, 200, 23);
		m_chckbxAgc_D2C.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
		settingsPane.add(m_chckbxAgc_D2C);
		m_chckbxAgc_D2C.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				// Same shared-flag write and sync as the other AGC boxes. m_chckbxAgc_D2C exists
				// only when this sub-tab was built.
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

	/**
	 * Same build order as the PC group: auto levels, log mapping with S-curve and brightness,
	 * DICE, then soft tissue, followed by the coupling.
	 */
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
				// Restores the D2C ini fields and copies them back into the controls. Apply is
				// disabled last because the copy-back fires listeners that re-enable it.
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

	/**
	 * Soft-tissue controls for the Cephalostatic group, stored in the *_D2C ini fields. The label
	 * and scale field are enabled exactly when the box is ticked.
	 */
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
		// Wider than the PC scale field (61 instead of 41 pixels) and placed at x 270.
		// updateSoftTissueScale later bounds its value to 1.5 to 10.0.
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

	/**
	 * Log-mapping box for the D2C group. It creates the S-curve selector, which in turn builds the
	 * brightness controls.
	 */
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

	/*********************************     PC settings section    ************************************/	

	private static void updateAutolvLogmapCoupling_PC(){
		//disable LOG checkbox for Auto Levels
		if (isAutoLvAndLogFilteringInitialized_PC()){
			// Extends the shared pattern with DICE, which is usable only alongside log mapping.
			// With auto levels on, DICE is disabled and unticked and Ini_LogFilter_PC is cleared.
			// With log mapping on, DICE is enabled and ticked from the flag. With log mapping off,
			// DICE is disabled and the flag cleared.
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
				// Unticking DICE fires its listener, which writes false again and re-enters this
				// method. By then the flags match the boxes, so the nested pass changes nothing
				// further.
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
			
			// Reached with auto levels already cleared if the first block ran, so log mapping can
			// be on only when auto levels is off.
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
				
				// Log mapping off: DICE is cleared in both the box and the ini, so a DICE choice
				// does not survive leaving log mapping.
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

	/**
	 * Checks the same eight controls as the other groups. The DICE box and the S-curve controls
	 * are not part of the check.
	 */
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
		
		// S-curve selector for the D2C group, with names from getCephScurves() and keys built as
		// "CEPH_S" plus the index.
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
		// The stored index is applied only when it is below Ini_NoSCurves_D2C; otherwise the
		// model's first entry stays selected.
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
					
					// Built after Ini_SelectedSCurve_D2C is updated, so the spinner listener
					// triggered by setValue sees matching values and clears any pending value.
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

	/**
	 * Brightness label, spinner and default note for the D2C group, at the same positions as in
	 * the other groups.
	 */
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
				
				// For example, with a saved 30, entering 120 stores 90 as pending and shows 90 in
				// the spinner.
				if (givenBrightness != currentBrightness){
					m_newBrightness_D2C = brightnessRangeCheck(givenBrightness);
					m_spinnerBrightness_D2C.setValue(m_newBrightness_D2C);
				} else {
					m_newBrightness_D2C = 0;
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
		
		
		// Hidden when the saved brightness equals the default, shown otherwise.
		m_txtDefaultBrightness_D2C.setVisible(currentBrightness != defaultBrightness);

	}

	/**
	 * No initial selection is set here. The D2C coupling ticks the box from Ini_LogFilter_D2C when
	 * log mapping is on, and toggling it reruns the coupling.
	 */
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

	/**
	 * The value fields are created before the listener is attached. The box starts unselected and
	 * the coupling sets it from Ini_AutoLevelsEnabled_D2C.
	 */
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

	/**
	 * Black field for the D2C group. The text is filled before the listener is attached, and the
	 * value is committed by updateBlack_D2C.
	 */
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

	/**
	 * White field for the D2C group, committed by updateWhite_D2C with bounds 0.0 and 10.0.
	 */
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

	/**
	 * Gamma field for the D2C group, committed by updateMid_D2C with bounds 0.1 and 2.0.
	 */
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

	/**
	 * Same rules as the PC coupling: auto levels excludes both log mapping and DICE, and DICE is
	 * enabled only while log mapping is on.
	 */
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
				// Cleared together with the DICE box, so choosing auto levels also switches off
				// DICE in the ini.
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
			
			// In the log branch the DICE box is set directly from Ini_LogFilter_D2C, in one call
			// instead of the PC group's if/else.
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

	/**
	 * Checks the same eight D2C controls. The DICE, S-curve and brightness controls are outside
	 * the check.
	 */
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

	/**
	 * Placed at the same y that createPanSubTab tests (240 or 230), directly below the 220-pixel
	 * group pane. It holds only the _D auto-level controls and a Set defaults button.
	 */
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
				// After the restore, the checkbox and the three value fields are reloaded from the
				// _D ini fields. Apply is disabled last because those calls fire listeners that
				// enable it.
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
		// The 90-pixel height fits the AGC checkbox, the note and the Set defaults button.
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

	/**
	 * Unlike the other groups, this box and its fields take their state from
	 * Ini_AutoLevelsEnabled_D at build time. Its listener enables or disables the fields directly,
	 * because there is no log mapping to couple with.
	 */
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
				// The three labels and three value fields are enabled exactly when auto levels is
				// ticked.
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

	/**
	 * The enabled state comes from the ini at build time, so with auto levels off the field starts
	 * greyed out.
	 */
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

	/**
	 * White field for the _D group, enabled from Ini_AutoLevelsEnabled_D. Its value is committed
	 * by updateWhite_D.
	 */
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

	/**
	 * Gamma field for the _D group, enabled from the ini flag. Its value is committed by
	 * updateMid_D with bounds 0.1 and 2.0.
	 */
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

	/**
	 * Panoramic white field, enabled by the coupling and committed by updateWhite_D2P.
	 */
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

	/**
	 * Panoramic gamma field, enabled by the coupling and committed by updateMid_D2P.
	 */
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

	/**
	 * Bitewing white field, committed by updateWhite_D2B.
	 */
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

	/**
	 * Bitewing gamma field, committed by updateMid_D2B.
	 */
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

		// Same two-block logic as the tomo coupling. Because the first block clears the log flag
		// when auto levels is on, auto levels wins if the ini had both set.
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

    /**
     * Copies the single Ini_Agc flag into every AGC box that was built. The null checks skip
     * sub-tabs that BasePage.currentPage left out, such as the Cephalostatic one.
     */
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

        /// D2C
        if (m_chckbxAgc_D2C != null) {
            m_chckbxAgc_D2C.setSelected(DimaxImageProcessingTabIni.Ini_Agc);
        }
    }

	/// D2P
    private static boolean isAutoLvAndLogFilteringInitialized_D2P () {
        // True only when all eight controls are non-null. This is the same test as the if/else
        // versions used for the other groups.
        return ((m_autoLevels_D2P != null) && (m_logMap_D2P != null) &&
                (m_txtWhite_D2P != null) && (m_txtBlack_D2P != null) && (m_txtMid_D2P != null) &&
                (m_whiteValue_D2P != null) && (m_blackValue_D2P != null) && (m_midValue_D2P != null));
    }

	/// D2B
    // Auto levels and log mapping exclude each other; enable the controls of the active one.
    private static void updateAutolvLogmapCoupling_D2B() {
        // Same exclusion rules as the panoramic coupling, applied to the bitewing controls and ini
        // flags.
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

    /**
     * True only when all eight bitewing controls are non-null, which is the case once
     * createBwSettingsPane has built the auto-level and log-mapping parts.
     */
    private static boolean isAutoLvAndLogFilteringInitialized_D2B () {
        return ((m_autoLevels_D2B != null) && (m_logMap_D2B != null) &&
                (m_txtWhite_D2B != null) && (m_txtBlack_D2B != null) && (m_txtMid_D2B != null) &&
                (m_whiteValue_D2B != null) && (m_blackValue_D2B != null) && (m_midValue_D2B != null));
    }

	/// D2P
    private static void updateDice_D2P()
    {
        // If the restored DICE flag is off while the box is ticked, setSelected fires the DICE
        // listener, which disables and clears the median box. When the flag is on, the median box
        // is set from Ini_UsePepperMedian_D2P here.
        if (m_chckbxDice_D2P != null) {
            m_chckbxDice_D2P.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2P);
            if (DimaxImageProcessingTabIni.Ini_LogFilter_D2P) {
                m_chckbxDiceMedian_D2P.setSelected(DimaxImageProcessingTabIni.Ini_UsePepperMedian_D2P);
            }
        }
    }

    /**
     * setSelected fires the auto-levels listener when the state changes, which reruns the coupling
     * and greys the other side's controls.
     */
    private static void updateAutoLevelsEnabled_D2P() {
        if (m_autoLevels_D2P != null) {
            m_autoLevels_D2P.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P);
        }
    }

    /**
     * Commits the field's text to the ini. It accepts a comma as the decimal separator, parses the
     * text, passes it with bounds 0.0 and 10.0 to Utils.rangeCheck, rounds to two decimals, stores
     * the result, and writes it back so the field shows the kept value. Does nothing if the
     * panoramic pane was never built.
     */
    public static void updateBlack_D2P () {
        if (m_blackValue_D2P != null) {

            String value = "";
            value = m_blackValue_D2P.getText();
            // Every comma becomes a dot. Any other non-numeric text, including an empty field or
            // "1,2,3" (which turns into "1.2.3"), makes parseDouble throw.
            if (value.contains(",")) {
                value = value.replace(",", ".");
            }

            try {
                double doubleValue = Double.parseDouble(value);

                double valMin = 0.0;
                double valMax = 10.0;
                doubleValue = Utils.rangeCheck(valMin, valMax, doubleValue);

                // Rounds to two decimals. For example, "3,456" becomes 3.456, then
                // Math.round(345.6) gives 346, and dividing by 100 gives 3.46.
                doubleValue = Math.round(doubleValue * 100);
                doubleValue /= 100;
                DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P = doubleValue;
            } catch (Exception e) {
                System.out.println("Double.parseDouble(" + value + ") throws: " + e.getMessage());
                DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P = DimaxImageProcessingTabIni.getDefault_Ini_ClipHighPct_D2P();
            }

            // The write-back replaces the text, which fires the field's DocumentListener; that
            // sets m_isDirty and enables Apply again.
            m_blackValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P));
        }
    }

    /**
     * Same steps as updateBlack_D2P with bounds 0.0 and 10.0. For example, "0,25" becomes 0.25,
     * Math.round(25.0) gives 25, and the result is 0.25.
     */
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

    /**
     * Gamma uses bounds 0.1 and 2.0. For example, "1,25" becomes 1.25, Math.round(125.0) gives
     * 125, and the stored value is 1.25.
     */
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

    /**
     * setSelected fires the log-mapping listener when the state changes. That listener rewrites
     * the flag and reruns the panoramic coupling.
     */
    private static void updateUseLogarithm_D2P() {
        if (m_logMap_D2P != null) {
            m_logMap_D2P.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2P);
        }
    }

    /**
     * The same bound as at build time: a restored index that is not below Ini_NoSCurves_D2P leaves
     * the combo box unchanged.
     */
    private static void updateSelectedSCurve_D2P() {
        if (m_scurveValue_D2P != null && (DimaxImageProcessingTabIni.Ini_NoSCurves_D2P > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P)) {
            m_scurveValue_D2P.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P);
        }
    }

	/// D2B
    private static void updateDice_D2B()
    {
        // Bitewing DICE has no median box, so only the checkbox itself is reloaded.
        if (m_chckbxDice_D2B != null) {
            m_chckbxDice_D2B.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2B);
        }
    }

    /**
     * A change of state fires the bitewing auto-levels listener, which reruns
     * updateAutolvLogmapCoupling_D2B.
     */
    private static void updateAutoLevelsEnabled_D2B() {
        if (m_autoLevels_D2B != null) {
            m_autoLevels_D2B.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2B);
        }
    }

    /**
     * Same parse, bound (0.0 to 10.0), round and write-back steps as the panoramic black field,
     * applied to the bitewing field and ini value.
     */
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

    /**
     * Bitewing white value with bounds 0.0 and 10.0. Unparsable text falls back to the bitewing
     * default getter.
     */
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

    /**
     * Bitewing gamma with bounds 0.1 and 2.0, rounded to two decimals before being stored.
     */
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

    /**
     * A change of state fires the bitewing log-mapping listener and, through it, the coupling.
     */
    private static void updateUseLogarithm_D2B() {
        if (m_logMap_D2B != null) {
            m_logMap_D2B.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2B);
        }
    }

    /**
     * Reselects the restored curve only when the index is below Ini_NoSCurves_D2B.
     */
    private static void updateSelectedSCurve_D2B() {
        if (m_scurveValue_D2B != null && (DimaxImageProcessingTabIni.Ini_NoSCurves_D2B > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B)) {
            m_scurveValue_D2B.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B);
        }
    }

	/// D2T
    private static void updateDice_D2T()
    {
        // Tomo DICE is a plain mirror of Ini_LogFilter_D2T, so only the checkbox is reloaded.
        if (m_chckbxDice_D2T != null) {
            m_chckbxDice_D2T.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2T);
        }
    }

    /**
     * A change of state fires the tomo auto-levels listener, which reruns
     * updateAutolvLogmapCoupling_D2T.
     */
    private static void updateAutoLevelsEnabled_D2T() {
        if (m_autoLevels_D2T != null) {
            m_autoLevels_D2T.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2T);
        }
    }

    /**
     * Tomo black value: comma to dot, parse, bounds 0.0 and 10.0, rounded to two decimals.
     * Unparsable text falls back to the default getter.
     */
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

    /**
     * Tomo white value with the same 0.0 to 10.0 bounds and two-decimal rounding.
     */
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

    /**
     * Tomo gamma with bounds 0.1 and 2.0. For example, "0,7" is stored and shown as 0.7.
     */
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

    /**
     * A change of state fires the tomo log-mapping listener and, through it, the coupling.
     */
    private static void updateUseLogarithm_D2T() {
        if (m_logMap_D2T != null) {
            m_logMap_D2T.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2T);
        }
    }

    /**
     * Reselects the restored tomo curve only when the index is below Ini_NoSCurves_D2T.
     */
    private static void updateSelectedSCurve_D2T() {
        if (m_scurveValue_D2T != null && (DimaxImageProcessingTabIni.Ini_NoSCurves_D2T > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T)) {
            m_scurveValue_D2T.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T);
        }
    }

    /// Soft Tissue Removal
    public static void updateSoftTissueScalePC() {
        // Commits the PC soft-tissue scale with bounds 1.5 and 10 and two-decimal rounding. For
        // example, "2,5" becomes 2.5, Math.round(250.0) gives 250, and 2.5 is stored. The enable
        // box is then reloaded from the ini.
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
        // Reselecting the box fires its listener when the state changes, which enables or disables
        // the scale field and its label to match.
        if (m_SoftTissueEnabled_PC != null) {
            m_SoftTissueEnabled_PC.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC);
        }
    }

	/// PC
    private static void updateDice_PC()
    {
        // A change of state fires the PC DICE listener, which writes Ini_LogFilter_PC back and
        // reruns the PC coupling. The coupling may clear the box again if log mapping is off.
        if (m_chckbxDice_PC != null) {
            m_chckbxDice_PC.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_PC);
        }
    }

    /**
     * A change of state fires the PC log-mapping listener and the coupling, which also decides
     * whether DICE is enabled.
     */
    private static void updateUseLogarithm_PC() {
        if (m_logMap_PC != null) {
            m_logMap_PC.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_PC);
        }
    }

    /**
     * Reselects the restored PC curve only when the index is below Ini_NoSCurves_PC.
     */
    private static void updateSelectedSCurve_PC() {
        if (m_scurveValue_PC != null && (DimaxImageProcessingTabIni.Ini_NoSCurves_PC > DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC)) {
            m_scurveValue_PC.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC);
        }
    }

    /**
     * A change of state fires the PC auto-levels listener. When it ticks the box, the coupling
     * clears log mapping and DICE.
     */
    private static void updateAutoLevelsEnabled_PC() {
        if (m_autoLevels_PC != null) {
            m_autoLevels_PC.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_PC);
        }
    }

    /**
     * PC black value: comma to dot, parse, bounds 0.0 and 10.0, rounded to two decimals and
     * written back. Unparsable text falls back to the default getter.
     */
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

	/**
	 * The bounds 0.0 and 10.0 are passed inline; otherwise the steps are the same as for the other
	 * white fields.
	 */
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

	/**
	 * PC gamma with inline bounds 0.1 and 2.0. For example, "1,5" becomes 1.5, Math.round(150.0)
	 * gives 150, and 1.5 is stored.
	 */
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

	/**
	 * Commits the Cephalostatic soft-tissue scale into the D2C ini field with bounds 1.5 and 10.0
	 * and two-decimal rounding, then reloads the enable box.
	 */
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
		
		// This field is null when the Cephalostatic sub-tab was not built for the current page.
		if ( m_SoftTissueEnabled != null)
			m_SoftTissueEnabled.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C);
	}

	/**
	 * A change of state fires the D2C DICE listener, which writes the flag back and reruns the D2C
	 * coupling.
	 */
	private static void updateDice_D2C()
	{
		if ( m_chckbxDice_D2C != null)
			m_chckbxDice_D2C.setSelected(DimaxImageProcessingTabIni.Ini_LogFilter_D2C);
	}

	/**
	 * A change of state fires the D2C log-mapping listener and, through it, the coupling, which
	 * also decides whether DICE stays enabled.
	 */
	private static void updateUseLogarithm_D2C()
	{
		if (m_logMap_D2C != null)
			m_logMap_D2C.setSelected(DimaxImageProcessingTabIni.Ini_UseLogarithm_D2C);
	}

	/**
	 * Reselects the restored curve only when the index is below Ini_NoSCurves_D2C.
	 */
	private static void updateSelectedSCurve_D2C()
	{
		if (m_scurveValue_D2C != null) {
			if (DimaxImageProcessingTabIni.Ini_NoSCurves_D2C > DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C)
				m_scurveValue_D2C.setSelectedIndex(DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C);
		}
	}

	/**
	 * A change of state fires the D2C auto-levels listener. When it ticks the box, the coupling
	 * switches off log mapping and DICE.
	 */
	private static void updateAutoLevelsEnabled_D2C()
	{
		if (m_autoLevels_D2C != null)
			m_autoLevels_D2C.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2C);
	}

	/**
	 * D2C black value: comma to dot, parse, bounds 0.0 and 10.0, rounded to two decimals and
	 * written back.
	 */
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

	/**
	 * D2C white value with the same 0.0 to 10.0 bounds. Unparsable text falls back to the D2C
	 * default getter.
	 */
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

	/**
	 * D2C gamma with bounds 0.1 and 2.0, rounded to two decimals before being stored.
	 */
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

	/**
	 * A change of state fires the _D listener, which enables or disables the three value fields
	 * and their labels.
	 */
	private static void updateAutoLevelsEnabled_D()
	{
		if (m_autoLevels_D != null)
			m_autoLevels_D.setSelected(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D);
	}

	/**
	 * _D black value: comma to dot, parse, bounds 0.0 and 10.0, rounded to two decimals. Does
	 * nothing when the extra panoramic pane was not built.
	 */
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

	/**
	 * _D white value with the same bounds and rounding as the other white fields.
	 */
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

	/**
	 * _D gamma with bounds 0.1 and 2.0. For example, "0,95" is stored and shown as 0.95.
	 */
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

	/**
	 * Reports whether any control on any sub-tab has changed since the last cleanDirty.
	 */
	public static boolean isDirty() {
		return m_isDirty;
	}

	/**
	 * Clears the dirty flag and drops every pending brightness. A pending value that its
	 * updateBrightness_* method has not yet written is lost.
	 */
	public static void cleanDirty()
	{
		m_isDirty = false;
		m_newBrightness_D2P = 0;
		m_newBrightness_D2B = 0;
		m_newBrightness_D2T = 0;
		m_newBrightness_PC = 0;
		m_newBrightness_D2C = 0;
	}

	/**
	 * No null check is needed: the only caller is the panoramic Set defaults handler, which exists
	 * only alongside this field. setText fires the field's DocumentListener.
	 */
	private static void defaultBlack_D2P()
	{
		m_blackValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P));
	}

	/**
	 * Reloads the panoramic white text from the ini; called only by the panoramic restore handler.
	 */
	private static void defaultWhite_D2P()
	{
		m_whiteValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_ClipLowPct_D2P));
	}

	/**
	 * Reloads the panoramic gamma text from the ini; called only by the panoramic restore handler.
	 */
	private static void defaultMid_D2P()
	{
		m_midValue_D2P.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_Gamma_D2P));		
	}

	/**
	 * Reloads the bitewing black text; called only from the bitewing restore handler, so the field
	 * exists.
	 */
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

	/**
	 * Reloads the tomo black text; called only from the tomo restore handler.
	 */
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

	/**
	 * Reloads the PC black text; called only from the PC restore handler.
	 */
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

	/**
	 * Reloads the D2C black text; called only from the Cephalostatic restore handler.
	 */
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

	/**
	 * Reloads the _D black text; called only from the extra pane's restore handler.
	 */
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

	/**
	 * Called only from the PC restore handler. setSelected fires the soft-tissue listener when the
	 * state changes, which re-enables or greys the scale field to match.
	 */
	private static void defaultSoftTissueScalePC()
	{
		m_softTissueScale_PC.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_PC));
		m_SoftTissueEnabled_PC.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_PC);
	}

	/**
	 * Called only from the Cephalostatic restore handler, so both soft-tissue controls exist here.
	 */
	private static void defaultSoftTissueScale()
	{
		m_softTissueScale.setText(String.valueOf(DimaxImageProcessingTabIni.Ini_SoftTissueFilterScale_D2C));
		m_SoftTissueEnabled.setSelected(DimaxImageProcessingTabIni.Ini_SoftTissueFilterEnabled_D2C);
	}

	/**
	 * Commits a pending brightness to the selected panoramic curve and then clears it. For
	 * example, with PAN_S1 at 50, no stored default and a pending 70, the default for PAN_S1
	 * becomes 50 and its brightness becomes 70.
	 */
	public static void updateBrightness_D2P()
	{
		// 0 means no pending change. Clamped values are at least 10, so any real pending value
		// passes this test.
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

	/**
	 * Reloads the spinner from the selected curve's saved brightness. The resulting change event
	 * finds the saved value and clears m_newBrightness_D2P. The note is hidden afterwards because
	 * that listener may have shown it.
	 */
	private static void defaultBrightness_D2P()
	{
		m_spinnerBrightness_D2P.setValue(DimaxImageProcessingTabIni.getBrightness("PAN_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P));
		m_txtDefaultBrightness_D2P.setVisible(false);
	}

	/**
	 * Same commit as updateBrightness_D2P, using the bitewing key. For example, a pending 40 for
	 * "BITEW_S0" is written, and the value 0 then marks nothing pending.
	 */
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

	/**
	 * Reloads the bitewing spinner and hides the note after the spinner listener has run.
	 */
	private static void defaultBrightness_D2B()
	{
		m_spinnerBrightness_D2B.setValue(DimaxImageProcessingTabIni.getBrightness("BITEW_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2B));
		m_txtDefaultBrightness_D2B.setVisible(false);
	}

	/**
	 * Commits a pending tomo brightness under "TOMO_S" plus the selected index, storing the
	 * current brightness as default first if none exists.
	 */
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

	/**
	 * Reloads the tomo spinner from the ini and hides the note.
	 */
	private static void defaultBrightness_D2T()
	{
		m_spinnerBrightness_D2T.setValue(DimaxImageProcessingTabIni.getBrightness("TOMO_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2T));
		m_txtDefaultBrightness_D2T.setVisible(false);
	}

	/**
	 * Commits a pending Cephalostatic brightness under "CEPH_S" plus the selected index, then
	 * resets the pending value to 0.
	 */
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

	/**
	 * Reloads the Cephalostatic spinner from the ini and hides the note.
	 */
	private static void defaultBrightness_D2C()
	{
		m_spinnerBrightness_D2C.setValue(DimaxImageProcessingTabIni.getBrightness("CEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2C));
		m_txtDefaultBrightness_D2C.setVisible(false);
	}

	/**
	 * Commits a pending PC brightness under the PC prefix plus the selected index, then resets the
	 * pending value to 0.
	 */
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

	/**
	 * Reloads the PC spinner from the ini and hides the note. The setValue fires the listener,
	 * which clears m_newBrightness_PC.
	 */
	private static void defaultBrightness_PC()
	{
		m_spinnerBrightness_PC.setValue(DimaxImageProcessingTabIni.getBrightness("PROCEPH_S" + DimaxImageProcessingTabIni.Ini_SelectedSCurve_PC));
		m_txtDefaultBrightness_PC.setVisible(false);
	}

}
