package com.fenberix.network.protocol.identity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 文件读写
 */
public class FileUtil {

	/**
	 * The whole content of path/fileName, or null when the file does not exist.
	 */
	public static byte[] readFile(String path, String fileName) throws IOException {
		File file = new File(path, fileName);
		if (!file.isFile()) {
			return null;
		}
		return Files.readAllBytes(file.toPath());
	}

	/**
	 * Writes data to path/fileName, replacing any earlier content; creates the directory first.
	 */
	public static void writeFile(String path, String fileName, byte[] data) throws IOException {
		File dir = new File(path);
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot create directory " + path);
		}
		FileOutputStream out = new FileOutputStream(new File(dir, fileName));
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
