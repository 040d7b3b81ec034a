/*
 * Appends timestamped text entries to one log file per day in the app's external "Log" folder, and
 * can also check for, read back and delete those files. Every log overload ends in writeToFile.
 * writeToFile catches its own failures and only prints them, so a failed write does not feed back
 * into log. Throwables are recorded as their message plus their stack frames from Arrays.toString.
 * The Context comes from CalraVoApplication.getAplication(), so the application object must be
 * available before any call.
 */
package com.calravo.utils;

import android.content.Context;

import com.calravo.CalraVoApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.io.IOUtils;

public class AppLogger {

	public static void log(Exception e) {
		try {
			String logMessage = "Message : " + e.getMessage() + " StackTrace : " + Arrays.toString(e.getStackTrace());
			writeToFile(logMessage);

		} catch (Exception ex) {
			log(ex);
		}
	}

	/**
	 * Overload resolution sends an Exception to log(Exception) and an Error to log(Error); only
	 * other Throwables reach this method.
	 */
	public static void log(Throwable exception) {
		try {
			String logMessage = "Message : " + exception.getMessage() + " StackTrace : " + Arrays.toString(exception.getStackTrace());
			writeToFile(logMessage);

		} catch (Exception ex) {
			log(ex);
		}
	}

	public static void log(Error error) {
		try {
			String logMessage = "Message : " + error.getMessage() + " StackTrace : " + Arrays.toString(error.getStackTrace());
			writeToFile(logMessage);

		} catch (Exception ex) {
			log(ex);
		}
	}

	public static void log(String tag, String pMessage) {
		try {
			String logMessage = tag + " : " + pMessage;
			log(logMessage);

		} catch (Exception e) {
			log(e);
		}
	}
 
	public static void log(String message) {
		try {
			writeToFile(message);
		} catch (Exception e) {
			log(e);
		}
	}

	private static void writeToFile(String message) {

		FileOutputStream fileOutputStream = null;
		OutputStreamWriter outputStreamWriter = null;
		try {
			// The day-month-year file name puts all entries from one calendar day in one file and
			// starts a new file on the next day.
			SimpleDateFormat fm = new SimpleDateFormat("dd-MM-yyyy");
			Date dt = Calendar.getInstance().getTime();
			String logFileName = "Log_" + fm.format(dt) + ".log";
			SimpleDateFormat timestampFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			// Each entry is the full timestamp, then ": === ", then the message and a newline.
			String logMessage = timestampFormat.format(dt) + ": === " +  message + "\n";
			
			Context context = CalraVoApplication.getAplication();

			File file = new File(context.getExternalFilesDir("Log"), logFileName);
			if (!file.exists()) {
				file.createNewFile();
			}

			// The stream opens in append mode, so earlier entries in the day's file are kept.
			fileOutputStream = new FileOutputStream(file, true);
			outputStreamWriter = new OutputStreamWriter(fileOutputStream);
			outputStreamWriter.write(logMessage);
			outputStreamWriter.close();
			fileOutputStream.close();

		} catch (Exception e) {
			// logging into the same failing file would recurse endlessly
			e.printStackTrace();
		} finally {
			// On success the streams are already closed and these calls do nothing. If a write
			// fails, they close whatever was opened, and null streams are skipped.
			IOUtils.closeQuietly(outputStreamWriter);
			IOUtils.closeQuietly(fileOutputStream);
		}
	}

	public static void clearLog() {
		try {

			File logFolder = CalraVoApplication.getAplication().getExternalFilesDir("Log");
			// If the folder does not exist, listFiles returns null, the loop throws, and the
			// exception is passed to log.
			File[] filesList = logFolder.listFiles();

			for (File logFile : filesList) {
				logFile.delete();
			}
		} catch (Exception e) {
			log(e);
		}
	}

	/**
	 * Returns true only when the folder exists and holds at least one entry.
	 */
	public static boolean logExists() {
		boolean isExists = false;
		
		try {

			File logFolder = CalraVoApplication.getAplication().getExternalFilesDir("Log");
			if (logFolder.exists()) {
				int count = logFolder.listFiles().length;
				if (count > 0) {
					isExists = true;
				}
			}			
		} catch (Exception e) {
			log(e);
		}
		return isExists;
	}

	public static String readLog() {

		StringBuilder text = new StringBuilder();

		try {

			File logFolder = CalraVoApplication.getAplication().getExternalFilesDir("Log");
			File[] filesList = logFolder.listFiles();

			for (File logFile : filesList) {
				// Each file's text is preceded by a banner with its name. Files follow the order
				// listFiles returns, which is not sorted.
				text.append("\n   ============   " + logFile.getName() + "   ============\n\n");
				BufferedReader br = new BufferedReader(new FileReader(logFile));
				String line;

				try {
					while ((line = br.readLine()) != null) {
						text.append(line + "\n");
					}
				} finally {
					br.close();
				}
			}
		} catch (IOException e) {
			log(e);
		}
		 catch (Exception e) {
			 log(e);
		 }
		// After a failure, the text gathered up to that point is still returned.
		return text.toString();
	}
}
