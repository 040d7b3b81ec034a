/*
 * Holds plain static fields that any class in the process can read and change: list type codes,
 * cached settings objects, the current page, camera frame and first-entry flag.
 */
package com.calravo.utils;

import com.calravo.domain.network.response.SaleCarsSettings;
import com.calravo.domain.network.response.Settings;

public class DataStorage {

	public static final Integer REJECTED = 2;
	public static final int PENDING_LIST = 1;
	public static final int ONLINE_LIST = 2;
	public static final int EXPIRED_LIST = 3;
	public static final String FAVORITE = "favorite";

	public static boolean isFirstEnter = true;
	public static int currentPage = -1;
	public static int listType = ONLINE_LIST;

	/**
	 * Both settings objects start as null, so readers must handle the case where nothing has been
	 * stored yet.
	 */
	public static Settings settings = null;
	public static SaleCarsSettings saleCarsSettings = null;
	public static int settingsVersion = 0;

	public static int currentCameraFrame = -1;
}
