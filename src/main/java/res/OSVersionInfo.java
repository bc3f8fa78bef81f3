/*
 * Reads the running Windows version once through JNA's Kernel32 GetVersionEx binding into an
 * OSVERSIONINFOEX structure, then exposes that structure's fields. A shared instance is built when
 * the class loads, so a failure of that call surfaces on first use of the class. After that, the
 * getters only read the filled structure. toString turns the platform id, major and minor numbers
 * and product type into a readable Windows name, and in a few branches it also checks a system
 * metric, the service-pack text or a registry key.
 */
package res;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Kernel32;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.Win32Exception;
import com.sun.jna.platform.win32.WinNT;
import com.sun.jna.platform.win32.WinReg;
import com.sun.jna.platform.win32.WinUser;

/**
 * Simple details on whats the operating system version.
 */
public class OSVersionInfo {
	/**
	 * Filled in place by GetVersionEx in the constructor and only read afterwards, by every getter
	 * and by toString.
	 */
	private WinNT.OSVERSIONINFOEX versionInfo = new WinNT.OSVERSIONINFOEX();
	/**
	 * Built during static initialisation, so a Win32Exception thrown here reaches callers wrapped
	 * in an ExceptionInInitializerError.
	 */
	private static OSVersionInfo instance = new OSVersionInfo();

	public static OSVersionInfo Istance() {
		return instance;
	}
	/**
	 * Each new object queries the OS again. A false result is turned into a Win32Exception
	 * carrying the last-error code, so a constructed object always holds filled data.
	 */
	public OSVersionInfo() {
		if (!Kernel32.INSTANCE.GetVersionEx(versionInfo))
			throw new Win32Exception(Kernel32.INSTANCE.GetLastError());
	}

	/**
	 * Returns the major version number.
	 * 
	 * @return the major version number
	 * Windows 95/98/ME - 4
	 */
	public int getMajor() {
		return versionInfo.dwMajorVersion.intValue();
	}

	/**
	 * Returns the minor version number.
	 * 
	 * @return the minor version number
	 * Windows 95 - 0
	 */
	public int getMinor() {
		// Read together with getMajor to identify the release; for example, major 6 with minor 1
		// on a workstation is what toString names Windows 7.
		return versionInfo.dwMinorVersion.intValue();
	}

	/**
	 * Returns the build number
	 * 
	 * @return the build number
	 */
	public int getBuild() {
		return versionInfo.dwBuildNumber.intValue();
	}

	/**
	 * Returns the service pack information
	 * 
	 * @return the service pack information
	 */
	public String getServicePack() {
		// Native.toString reads the char array up to its first NUL, giving the plain text that
		// toString compares against "Service Pack 6".
		return Native.toString(versionInfo.szCSDVersion);
	}

	/**
	 * Converts raw windows OS info to pretty Vista/Windows 7/ etc
	 * 
	 * @return the name of the OS
	 */
	@Override
	public String toString() {
		String version = null;
		// Branches are tried top to bottom and the first match wins. Within the NT family,
		// wProductType tells workstation from server; for example, 6.0 is named Vista on a
		// workstation and Server 2008 otherwise.
		if (WinNT.VER_PLATFORM_WIN32_NT == versionInfo.dwPlatformId.intValue()) {
			if (versionInfo.dwMajorVersion.intValue() == 6
					&& versionInfo.dwMinorVersion.intValue() == 2
					&& versionInfo.wProductType == WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows 8";
			} else
			// Windows 7
			if (versionInfo.dwMajorVersion.intValue() == 6
					&& versionInfo.dwMinorVersion.intValue() == 1
					&& versionInfo.wProductType == WinNT.VER_NT_WORKSTATION) {
				version = "Microsoft Windows 7";
			} else
				// Windows Server 2008 R2
				if (versionInfo.dwMajorVersion.intValue() == 6
						&& versionInfo.dwMinorVersion.intValue() == 1
						&& versionInfo.wProductType != WinNT.VER_NT_WORKSTATION) {
					version = "Microsoft Windows Server 2008 R2";
				} else
					// Windows Server 2008
					if (versionInfo.dwMajorVersion.intValue() == 6
							&& versionInfo.dwMinorVersion.intValue() == 0
							&& versionInfo.wProductType != WinNT.VER_NT_WORKSTATION) {
						version = "Microsoft Windows Server 2008";
					} else
						// Windows Vista
						if (versionInfo.dwMajorVersion.intValue() == 6
								&& versionInfo.dwMinorVersion.intValue() == 0
								&& versionInfo.wProductType == WinNT.VER_NT_WORKSTATION) {
							version = "Microsoft Windows Vista";
						} else
							// Windows Server 2003
							if (versionInfo.dwMajorVersion.intValue() == 5
									&& versionInfo.dwMinorVersion.intValue() == 2
									&& versionInfo.wProductType != WinNT.VER_NT_WORKSTATION
									&& User32.INSTANCE.GetSystemMetrics(WinUser.SM_SERVERR2) == 0) {
								// For 5.2 servers the SM_SERVERR2 metric decides the name: zero
								// picks this one and non-zero picks the R2 name below.
								version = "Microsoft Windows Server 2003";
							} else

								// Windows Server 2003 R2
								if (versionInfo.dwMajorVersion.intValue() == 5
										&& versionInfo.dwMinorVersion.intValue() == 2
										&& versionInfo.wProductType != WinNT.VER_NT_WORKSTATION
										&& User32.INSTANCE.GetSystemMetrics(WinUser.SM_SERVERR2) != 0) {
									version = "Microsoft Windows Server 2003 R2";
								} else

									// Windows XP(64bit)
									if (versionInfo.dwMajorVersion.intValue() == 5
											&& versionInfo.dwMinorVersion.intValue() == 2
											&& versionInfo.wProductType == WinNT.VER_NT_WORKSTATION) {
										version = "Microsoft Windows XP(64bit)";
									} else

										// Windows XP(32bit)
										if (versionInfo.dwMajorVersion
												.intValue() == 5
												&& versionInfo.dwMinorVersion
														.intValue() == 1) {
											// Unlike the branches above, this branch and the 5.0
											// branch ignore product type, so every 5.1 system
											// lands here.
											version = "Microsoft Windows XP(32bit)";
										} else

											// Windows 2000
											if (versionInfo.dwMajorVersion
													.intValue() == 5
													&& versionInfo.dwMinorVersion
															.intValue() == 0) {
												version = "Microsoft Windows 2000";
											} else
												// Windows NT 4
												if (versionInfo.dwMajorVersion
														.intValue() == 4) {
													version = "Microsoft Windows NT 4";
													// With service-pack text exactly "Service Pack 6"
													// and the hotfix key present, the method returns at
													// once, so the suffix step below is skipped.
													// Otherwise the NT 4 name goes on to get that
													// suffix.
													if ("Service Pack 6"
															.equals(Native
																	.toString(versionInfo.szCSDVersion))
															&& Advapi32Util
																	.registryKeyExists(
																			WinReg.HKEY_LOCAL_MACHINE,
																			"SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\Hotfix\\Q246009"))
														return "Microsoft Windows NT4 SP6a";
												} else {
													// Newer versions (Windows 8.1, 10, Server 2012...): the name Java gives
													version = System.getProperty("os.name");
												}

			// Applied to every NT-family result, including the os.name fallback. For example,
			// Windows 7 with wServicePackMajor 1 becomes "Microsoft Windows 7 Service Pack 1",
			// while 0 leaves the name unchanged.
			if (versionInfo.wServicePackMajor.intValue() > 0) {
				version += " Service Pack "
						+ versionInfo.wServicePackMajor.intValue();
			}
		} else if (WinNT.VER_PLATFORM_WIN32_WINDOWS == versionInfo.dwPlatformId
				.intValue()) {
			// Windows ME
			if (versionInfo.dwMajorVersion.intValue() == 4
					&& versionInfo.dwMinorVersion.intValue() == 90) {
				version = "Microsoft Windows ME";
			} else
			// Windows 98
			if (versionInfo.dwMajorVersion.intValue() == 4
					&& versionInfo.dwMinorVersion.intValue() == 10) {
				// Only the second character of the service-pack text is checked: 'A' gives the SE
				// name, anything else the plain name. The 95 branch below checks that same
				// position for 'B' or 'C'.
				if (versionInfo.szCSDVersion[1] == 'A') {
					version = "Microsoft Windows 98 SE";
				} else {
					version = "Microsoft Windows 98";
				}
			} else
			// Windows 95
			if (versionInfo.dwMajorVersion.intValue() == 4
					&& versionInfo.dwMinorVersion.intValue() == 0) {
				if (versionInfo.szCSDVersion[1] == 'C'
						|| versionInfo.szCSDVersion[1] == 'B') {
					version = "Microsoft Windows 95 OSR2";
				} else {
					version = "Microsoft Windows 95";
				}
			} else {
				// Any other 9x major/minor pair, and any platform id besides NT and 9x, ends in a
				// RuntimeException that includes JNA's dump of the structure.
				throw new RuntimeException("Unsupported Windows 9x version: "
						+ versionInfo.toString());
			}
		} else {
			throw new RuntimeException("Unsupported Windows platform: "
					+ versionInfo.toString());
		}
		return version;
	}
}
