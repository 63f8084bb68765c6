/*
 * Keeps one id on disk and hands it back on every call. getPhoneUuid reads the first line of
 * phone_uuid.tmp in the uuinfo folder under the configured storage directory. When that line is
 * missing or empty, it makes a new 32-character hex id and writes it there, so later calls return
 * the same value. Read and write errors are printed and then dropped, so a failed write means a
 * fresh id on the next call.
 */
package com.fenberix.network.protocol.identity;

import com.fenberix.config.ConfigManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class UuidUtils {

	public static String getPhoneUuid() {
		String path = ConfigManager.getInstance().getStorageDir() + "/uuinfo";
		String phone_uuid = readFile(path, "phone_uuid.tmp");
		// readFile returns "" when the file is absent and null when the file is empty, because
		// readLine gives null at end of file, so both cases must be checked.
		if (phone_uuid == null || phone_uuid.length() == 0) {
			phone_uuid = generateUuid();
			writeFile(path, phone_uuid, "phone_uuid.tmp");
		}
		return phone_uuid;
	}

	public static String generateUuid() {
		// Removing the four hyphens from the 36-character UUID text leaves 32 hex digits.
		return UUID.randomUUID().toString().replaceAll("-", "").trim();
	}

	private static void writeFile(String path, String content, String filename) {
		BufferedWriter bufferedWriter = null;
		try {
			File dir = new File(path);
			if (!dir.exists()) {
				// 如果目录不存在的话，先建立目录
				dir.mkdirs(); 
			}
			bufferedWriter = new BufferedWriter(new FileWriter(path + File.separator + filename));
			bufferedWriter.write(content);
			bufferedWriter.flush();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != bufferedWriter) {
					bufferedWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static String readFile(String path, String filename) {
		BufferedReader bufferedReader = null;
		String phone_uuid = "";
		try {
			File file = new File(path + File.separator + filename);
			if (!file.exists()) {
				return phone_uuid;
			}
			bufferedReader = new BufferedReader(new FileReader(file));
			phone_uuid = bufferedReader.readLine();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != bufferedReader) {
					bufferedReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return phone_uuid;
	}

}
