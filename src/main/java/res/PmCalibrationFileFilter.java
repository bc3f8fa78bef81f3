package res;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for Planmeca calibration files (*.dark).
 */
public class PmCalibrationFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".dark");
	}

	@Override
	public String getDescription() {
		return "Planmeca calibration files (*.dark)";
	}
}
