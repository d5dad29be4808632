/*
 * Static helpers for path normalization, local and network-share storage, text files and ZIP
 * archives. Several methods choose between local and share handling from the path alone: a colon
 * at index 1, as in a drive-letter path, means local, and anything else is passed to JcifsUtil
 * with host and credentials read from configuration. saveFile picks its target from the
 * jcifs.upload property. saveFileToZip writes locally first, compresses the result and then
 * uploads the archive when sharing is on. Compression and extraction run Ant Zip and Expand tasks
 * inside a new Project.
 */
package com.brirador.util.file;

import com.brirador.exception.BaseException;
import com.brirador.util.JcifsUtil;
import com.brirador.util.PropertyUtil;
import com.brirador.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jcifs.smb.NtlmPasswordAuthentication;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Expand;
import org.apache.tools.ant.taskdefs.Zip;
import org.apache.tools.ant.types.FileSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {
	private static Logger logger = LoggerFactory.getLogger(FileUtil.class);
	private static final String COLON = ":";
	public static final String SLASH = "/";
	public static final String DOUBLE_SLASH = "//";
	/**
	 * As a Java literal this is two backslash characters, so startsWith matches a UNC prefix with
	 * it, while split and replaceAll read it as a regex for a single backslash.
	 */
	public static final String BACKSLASH = "\\\\";
	public static final int BASE_SYSTEM = 1024;
	
	public static final String SUBJECTPATH = "finance_subject_store";
    public static final String BUDGETPLANPATH = "finance_budget_store";
    public static final String ADJUSTPATH = "finance_adjust_store";

	/**
	 * 去除两头的分隔符，然后在首尾加分隔符
	 * 
	 * @param filePath
	 * @return
	 */
	public static String formatSeparator(String filePath) {
		// Null yields an empty string, not a root separator.
		if (filePath == null) {
			return "";
		}
		List<String> filePaths = getFileDirs(filePath);
		StringBuilder fileDirStr = new StringBuilder();
		for (String fileDir : filePaths) {
			fileDirStr.append(fileDir).append(File.separator);
		}
		filePath = fileDirStr.toString();
		// unix文件系统
		if (filePath.indexOf(COLON) < 1) {
			// A colon at index 0 or none at all adds a leading separator: on Unix "/data//upload/"
			// becomes "data/upload/" and then "/data/upload/", while "C:\data" gets no prefix
			// because its colon is at index 1.
			filePath = File.separator + filePath;
		}
		return filePath;
	}

	/**
	 * Splits on slashes and then splits each piece on single backslashes, dropping blank segments,
	 * so "C:\a/b\\c" gives C:, a, b, c; a piece made only of backslashes adds nothing because
	 * split discards trailing empty strings.
	 */
	public static List<String> getFileDirs(String filePath) {
		List<String> filePaths = new ArrayList<String>();
		String[] paths = filePath.split(SLASH);
		for (String path : paths) {
			if (StringUtil.isBlank(path)) {
				continue;
			}

			String[] tempPaths = path.split(BACKSLASH);
			if (tempPaths.length == 1) {
				filePaths.add(tempPaths[0]);

			} else {
				for (String tempPath : tempPaths) {
					if (StringUtil.isNotBlank(tempPath)) {
						filePaths.add(tempPath);
					}
				}
			}
		}

		return filePaths;
	}

	/**
	 * 检查目录，不存在就创建
	 * 
	 * @param filePath
	 */
	public static void checkDirAndMkDirs(String filePath) {
		File toSavePath = new File(filePath);
		if (!toSavePath.exists()) {
			// mkdirs also creates missing parents; a false result is turned into a BaseException.
			boolean success = toSavePath.mkdirs();
			if (!success) {
				throw new BaseException("0201", "目录创建失败！");
			}
		}
	}

	/**
	 * @param inputStream
	 * @param file
	 */
	public static void writeFile(InputStream inputStream, File file) {
		try {
			FileUtils.copyInputStreamToFile(inputStream, file);
		} catch (IOException e) {
			// The checked IOException is wrapped in an unchecked BaseException.
			throw new BaseException(e, "0203", "文件写入失败！");
		}
	}

	/**
	 * 删除文件或文件夹
	 * 
	 * @param dir
	 */
	public static void deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// 递规的方式删除文件夹
			for (String c : children) {
				deleteDir(new File(dir, c));
			}
			dir.delete();
		} else {
			dir.delete();
		}
	}

	public static List<String> readFileByLine(File file) throws IOException {
		// Decodes with the platform default charset; the Charset overload is for files of known
		// encoding.
		FileInputStream fileInputStream = new FileInputStream(file);
		@SuppressWarnings("unchecked")
		List<String> lines = IOUtils.readLines(fileInputStream);
		fileInputStream.close();
		return lines;
	}

	public static List<String> readFileByLine(File file, Charset encoding) throws IOException {
		FileInputStream fileInputStream = new FileInputStream(file);
		@SuppressWarnings("unchecked")
		List<String> lines = IOUtils.readLines(fileInputStream, encoding);
		fileInputStream.close();
		return lines;
	}

	public static void writeFileByLine(File file, List<String> fileLines) throws IOException {
		// Replaces any existing content and separates lines with CRLF on every platform.
		FileOutputStream fileOutputStream = new FileOutputStream(file);
		@SuppressWarnings("rawtypes")
		Collection lines = fileLines;
		IOUtils.writeLines(lines, "\r\n", fileOutputStream);
		fileOutputStream.close();
	}

	/**
	 * 利用模板文件产生一个新的文件
	 * 
	 * @param templateFilePath 模板文件路径
	 * @param newFilePath 文件生成的路径以及设置的文件name
	 * @param oldNewString 需要变更的字符串及替换字符串
	 * @throws IOException
	 */
	public static void createNewFileByTemplate(String templateFilePath, String newFilePath,
			Map<String, String> oldNewString) throws IOException {
		// 模板文件
		File file = new File(templateFilePath);
		List<String> fileLines = FileUtil.readFileByLine(file);

		// 逐行替换模板文件内容
		for (int i = 0; i < fileLines.size(); i++) {
			String line = fileLines.get(i);
			// Blank lines are kept unchanged. Keys are applied one after another in the map's
			// iteration order, so a later key can also match text that an earlier replacement
			// produced.
			if (null != line && line.trim().length() > 0) {
				Iterator<String> oldStrings = oldNewString.keySet().iterator();
				while (oldStrings.hasNext()) {
					String oldString = oldStrings.next();
					String newString = oldNewString.get(oldString);
					line = line.replace(oldString, newString);
					fileLines.set(i, line);
				}
			}
		}
		writeFileByLine(new File(newFilePath), fileLines);

	}

	/**
	 * 保存异常信息到指定文件中
	 * 
	 * @param file
	 * @param e
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void saveErrorInfo(String file, Exception e) throws FileNotFoundException, IOException {
		StringWriter sw = new StringWriter();
		// Captures the full stack trace as text, then writes it in GBK and replaces any existing
		// content of the file.
		PrintWriter pw = new PrintWriter(sw, true);
		e.printStackTrace(pw);
		pw.flush();
		sw.flush();
		String errorInfo = sw.toString();
		pw.close();
		sw.close();

		FileOutputStream outputStream = new FileOutputStream(new File(file));
		IOUtils.write(errorInfo, outputStream, "GBK");
		outputStream.close();
	}

	/**
	 * 保存异常信息到指定文件中
	 * 
	 * @param file
	 * @param e
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static void saveErrorInfo(String file, BaseException e) throws FileNotFoundException, IOException {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw, true);
		e.printStackTrace(pw);
		pw.flush();
		sw.flush();
		String errorInfo = sw.toString();
		pw.close();
		sw.close();

		FileOutputStream outputStream = new FileOutputStream(new File(file));
		// The BaseException error info comes first, then CRLF, then the stack trace.
		IOUtils.write(e.getErrorInfo() + "\r\n" + errorInfo, outputStream, "GBK");
		outputStream.close();
	}

	/**
	 * 解压
	 * 
	 * @param zipFile
	 * @param targetFilePath
	 */
	public static void decompression(File zipFile, String targetFilePath) {
		decompression(zipFile, targetFilePath, "GBK");
	}

	/**
	 * 解压
	 * 
	 * @param zipFile 解压的文件
	 * @param targetFilePath 解压到指定目标路径
	 * @param encoding 解压文件采用的编码方式
	 */
	public static void decompression(File zipFile, String targetFilePath, String encoding) {
		Project proj = new Project();
		Expand expand = new Expand();
		expand.setProject(proj);
		expand.setTaskType("unzip");
		expand.setTaskName("unzip");
		// This encoding is used to decode entry names inside the archive, so a mismatch garbles
		// non-ASCII file names.
		expand.setEncoding(encoding);
		expand.setSrc(zipFile);
		expand.setDest(new File(targetFilePath));
		expand.execute();
	}

	/**
	 * ZIP文件压缩
	 * 
	 * @param srcFilePath 源文件
	 * @param targetFileName 压缩后的文件名称
	 */
	public static void compress(String srcFilePath, String targetFileName) {
		compress(srcFilePath, targetFileName, "GBK");
	}

	/**
	 * ZIP文件压缩
	 * 
	 * @param srcFilePath 源文件
	 * @param targetFileName 压缩后的文件名称
	 */
	public static void compress(String srcFilePath, String targetFileName, String encoding) {
		File file = new File(srcFilePath);
		// A missing source returns without creating an archive.
		if (!file.exists()) {
			return;
		}
		Project proj = new Project();
		FileSet fileSet = new FileSet();
		fileSet.setProject(proj);
		// A directory contributes its contents with entry names relative to it, and a single file
		// becomes one top-level entry.
		if (file.isDirectory()) {
			fileSet.setDir(file);
		} else {
			fileSet.setFile(file);
		}
		Zip zip = new Zip();
		zip.setProject(proj);
		zip.setDestFile(new File(targetFileName));
		zip.addFileset(fileSet);
		zip.setEncoding(encoding);
		zip.execute();
	}

	/**
	 * 保存文件，自动判断是否保存到共享目录
	 * 
	 * @param filePath
	 * @param fileName
	 * @param data
	 * @throws IOException
	 */
	public static String saveFile(String filePath, String fileName, String data) throws IOException {
		return saveFile(filePath, fileName, new ByteArrayInputStream(data.getBytes("UTF-8")));
	}

	/**
	 * 保存文件，自动判断是否保存到共享目录
	 * 
	 * @param filePath
	 * @param fileName
	 * @param inputStream
	 * @throws IOException
	 */
	public static String saveFile(String filePath, String fileName, InputStream inputStream) throws IOException {
		String shareUpload = PropertyUtil.getValue("jcifs.upload");
		// Boolean.valueOf accepts "true" in any letter case; any other or blank value selects
		// local storage.
		if (StringUtil.isNotBlank(shareUpload) && Boolean.valueOf(shareUpload)) {
			return saveShareFile(filePath, fileName, inputStream);
		} else {
			return saveLocalFile(filePath, fileName, inputStream);
		}
	}

	/**
	 * 保存文件到共享目录
	 * 
	 * @param filePath
	 * @param fileName
	 * @param inputStream
	 * @throws IOException
	 */
	public static String saveShareFile(String filePath, String fileName, InputStream inputStream) throws IOException {
		String jcifsDir = PropertyUtil.getValue("jcifs.dir");
		String jcifsHost = PropertyUtil.getValue("jcifs.host");
		String jcifsUserName = PropertyUtil.getValue("jcifs.username");
		String jcifsPassword = PropertyUtil.getValue("jcifs.password");
		String fileToSavePath = jcifsDir;
		// Trailing slashes let names be appended directly: dir "share/base", filePath "x" and
		// fileName "f.txt" yield and return "share/base/x/f.txt", and the base folder is created
		// before the subfolder.
		if (!fileToSavePath.endsWith(FileUtil.SLASH)) {
			fileToSavePath += FileUtil.SLASH;
		}
		JcifsUtil.mkdir(jcifsHost, jcifsUserName, jcifsPassword, fileToSavePath);
		// 文件路径
		fileToSavePath += filePath;
		if (!fileToSavePath.endsWith(FileUtil.SLASH)) {
			fileToSavePath += FileUtil.SLASH;
		}
		// 目录
		JcifsUtil.mkdir(jcifsHost, jcifsUserName, jcifsPassword, fileToSavePath);
		JcifsUtil.saveFile(jcifsHost, jcifsUserName, jcifsPassword, fileToSavePath, inputStream, fileName);
		// 文件
		fileToSavePath += fileName;
		logger.debug("共享保存文件：{}", fileToSavePath);
		return fileToSavePath;
	}

	/**
	 * 保存文件到本地目录
	 * 
	 * @param filePath
	 * @param fileName
	 * @param inputStream
	 * @throws IOException
	 */
	public static String saveLocalFile(String filePath, String fileName, InputStream inputStream) throws IOException {
		// The configured root is used as given, without the formatSeparator normalization that
		// uploadToLocal applies.
		String fileToSavePath = PropertyUtil.getValue("fileUpload.fileToSavePath");
		// 目录
		File toSavePath = new File(fileToSavePath);
		if (!toSavePath.exists()) {
			toSavePath.mkdirs();
		}
		if (!fileToSavePath.endsWith(File.separator))
			fileToSavePath += File.separator;
		File baseDir = new File(fileToSavePath);
		// With root "/data", filePath "x" and fileName "f" the target is "/data/x/f";
		// copyInputStreamToFile creates the missing x folder.
		fileToSavePath += filePath + File.separator + fileName;
		// 文件
		File localFile = new File(fileToSavePath);
		// Rejects targets whose canonical form ends up outside the root, e.g. a filePath of
		// "../etc".
		if (!isInsideDir(baseDir, localFile)) {
			throw new IOException("文件路径不合法：" + fileToSavePath);
		}
		logger.info("本地保存文件：{}", fileToSavePath);
		FileUtils.copyInputStreamToFile(inputStream, localFile);
		// The caller's stream is closed here after copying.
		inputStream.close();
		return fileToSavePath;
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		// Without the added separator a root of "/data" would accept "/data2/f" as inside it;
		// canonical paths also resolve ".." segments.
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * 保存为压缩文件，开启共享上传时再传到共享文件夹
	 * 
	 * @param filePath
	 * @param fileName
	 * @param data
	 * @return
	 * @throws IOException
	 */
	public static String saveFileToZip(String filePath, String fileName, String data) throws IOException {
		// 保存xml文件到本地
		String xmlPath = saveLocalFile(filePath, fileName + File.separator + "a",
				new ByteArrayInputStream(data.getBytes("UTF-8")));
		// 压缩xml文件
		String zipPath = xmlPath.substring(0, xmlPath.length() - 2);
		// The text is saved as a file named "a" inside a folder named fileName, and dropping the
		// last two characters (separator and "a") leaves that folder's path: root /data, filePath
		// x and fileName r store /data/x/r/a and zip it into /data/x/r.zip with "a" as its only
		// entry.
		compress(xmlPath, zipPath + ".zip", "UTF-8");
		zipPath += ".zip";
		String shareUpload = PropertyUtil.getValue("jcifs.upload");
		// When sharing is on, the archive is uploaded again as fileName.zip under filePath and the
		// share path is returned in place of the local one; the local files remain.
		if (StringUtil.isNotBlank(shareUpload) && Boolean.valueOf(shareUpload)) {
			// 传到共享文件夹
			zipPath = saveShareFile(filePath, fileName + ".zip", new FileInputStream(new File(zipPath)));
		}
		return zipPath;
	}

	/**
	 * 解压文件
	 * 
	 * @param srcPath
	 * @param targetPath
	 * @param encoding 解压文件编码
	 * @throws IOException
	 */
	public static void decomFile(String srcPath, String targetPath, String encoding) throws IOException {
		// 判断是否为本地文件
		if (srcPath.indexOf(COLON) == 1) {
			// Only a colon at index 1, as in D:\x.zip, means local; any other path, including a
			// Unix one, goes to the share.
			decompression(new File(srcPath), targetPath, encoding);
		} else {
			decomShareFile(srcPath, targetPath);
		}
	}

	/**
	 * 解压共享文件
	 * 
	 * @param srcPath
	 * @param targetPath
	 * @throws IOException
	 */
	public static void decomShareFile(String srcPath, String targetPath) throws IOException {
		String jcifsUserName = PropertyUtil.getValue("jcifs.username");
		String jcifsPassword = PropertyUtil.getValue("jcifs.password");
		// The target folder is created before extraction; this route takes no encoding, so
		// decomFile's encoding only affects local archives.
		JcifsUtil.mkdir(jcifsUserName, jcifsPassword, targetPath);
		JcifsUtil.decompression(jcifsUserName, jcifsPassword, srcPath, targetPath);
	}

	/**
	 * 获取zip包中文件的内容
	 * 
	 * @param zipPath zip包地址
	 * @param fileName zip包中的文件名称
	 * @return 读取的数据
	 * @throws IOException
	 */
	public static String getZipFileContent(String zipPath, String fileName) throws IOException {
		InputStream inputStream = getZIPFileInputSteam(zipPath, fileName);
		if (inputStream == null) {
			return null;
		}
		// Reads the whole entry as UTF-8; closing the ZipInputStream also closes the file or share
		// stream beneath it.
		String con = IOUtils.toString(inputStream, "UTF-8");
		if (inputStream != null) {
			inputStream.close();
		}
		return con;
	}

	/**
	 * 获取zip包中指定文件的输入流
	 * 
	 * @param zipPath zip包地址
	 * @param fileName zip包中的文件名称
	 * @return 文件的输入流，未找到时为null
	 * @throws IOException
	 */
	public static InputStream getZIPFileInputSteam(String zipPath, String fileName) throws IOException {
		InputStream inputStream = getZIPFileInputSteam(zipPath);
		ZipInputStream zipIn = new ZipInputStream(inputStream);
		ZipEntry zipEn = null;
		// Entries are scanned in order and the name must match exactly, including any folder
		// prefix inside the archive; the returned stream sits at that entry, so reads give only
		// its bytes and the caller must close it.
		while ((zipEn = zipIn.getNextEntry()) != null) {
			if (fileName.equals(zipEn.getName())) {
				return zipIn;
			}
		}
		zipIn.close();
		// Null when no entry matches; getZipFileContent then returns null.
		return null;
	}

	/**
	 * 获取文件流
	 * 
	 * @param zipPath
	 * @return
	 * @throws IOException
	 */
	public static InputStream getZIPFileInputSteam(String zipPath) throws IOException {
		InputStream inputStream = null;
		// 判断是否为本地文件
		if (zipPath.indexOf(COLON) == 1) {
			inputStream = new FileInputStream(new File(zipPath));
		} else {
			// zip为共享文件
			String jcifsHost = PropertyUtil.getValue("jcifs.host");
			String jcifsUserName = PropertyUtil.getValue("jcifs.username");
			String jcifsPassword = PropertyUtil.getValue("jcifs.password");
			inputStream = JcifsUtil.getFileInputStream(jcifsHost, jcifsUserName, jcifsPassword, zipPath);
		}
		return inputStream;
	}

	/**
	 * 删除指定路径文件或者文件夹
	 * 
	 * @param srcPath
	 * @throws IOException
	 */
	public static void deletePath(String srcPath) throws IOException {
		// 判断是否为本地文件
		if (srcPath.indexOf(COLON) == 1) {
			// 删除原文件
			File file = new File(srcPath);
			// A missing local path is ignored, and directories are removed through deleteDir.
			if (file.exists()) {
				if (file.isDirectory()) {
					// 是文件夹
					deleteDir(file);
				} else {
					file.delete();
				}
			}
		} else {
			// Share paths are resolved against the configured host as host/srcPath.
			String jcifsHost = PropertyUtil.getValue("jcifs.host");
			String jcifsUserName = PropertyUtil.getValue("jcifs.username");
			String jcifsPassword = PropertyUtil.getValue("jcifs.password");
			// 删除原文件
			JcifsUtil.deleteFile(jcifsUserName, jcifsPassword, jcifsHost + FileUtil.SLASH + srcPath);
		}
	}

	/**
	 * 复制文件
	 * 
	 * @param oldPath
	 * @param filePath 文件保存路径
	 * @param fileName 文件保存名称
	 * @return
	 */
	public static String copyFile(String oldPath, String filePath, String fileName) throws IOException {
		InputStream inputStream = null;
		// 判断是否为本地文件
		if (oldPath.indexOf(COLON) == 1) {
			File file = new File(oldPath);
			if (file != null && file.exists()) {
				inputStream = new FileInputStream(file);
			}
		} else {
			String jcifsHost = PropertyUtil.getValue("jcifs.host");
			String jcifsUserName = PropertyUtil.getValue("jcifs.username");
			String jcifsPassword = PropertyUtil.getValue("jcifs.password");
			inputStream = JcifsUtil.getFileInputStream(jcifsUserName, jcifsPassword, jcifsHost + FileUtil.SLASH
					+ oldPath);
		}

		// A missing local source leaves the stream null; otherwise saveFile chooses the
		// destination from the jcifs.upload setting.
		if (inputStream == null) {
			throw new BaseException("-999", "源文件不存在，无法复制");
		}
		return FileUtil.saveFile(filePath, fileName, inputStream);
	}

	public static void copySMBFileToLocal(String oldSharePath, String localFilePath) throws IOException {
		InputStream is = null;
		String jcifsHost = PropertyUtil.getValue("jcifs.host");
		String jcifsUserName = PropertyUtil.getValue("jcifs.username");
		String jcifsPassword = PropertyUtil.getValue("jcifs.password");
		logger.info(">> jcifsUserName:" + jcifsUserName + " , shareFile ： " + oldSharePath);
		// 去掉共享路径开头的分隔符
		if (oldSharePath.startsWith(FileUtil.BACKSLASH) || oldSharePath.startsWith(FileUtil.DOUBLE_SLASH)) {
			// Drops a leading \\ or // and then turns every backslash into a slash, so
			// \\host\share\a.txt becomes host/share/a.txt before it is opened.
			oldSharePath = oldSharePath.substring(2, oldSharePath.length());
		}

		oldSharePath = oldSharePath.replaceAll(FileUtil.BACKSLASH, FileUtil.SLASH);
		logger.info(">> oldSharePath : " + oldSharePath);
		is = JcifsUtil.getFileInputStream(jcifsUserName, jcifsPassword, oldSharePath);
		File localFile = new File(localFilePath);
		// Parent folders of the local target are created before the copy.
		if (!localFile.getParentFile().exists()) {
			localFile.getParentFile().mkdirs();
		}
		logger.info("本地保存文件：{}", localFilePath);
		FileUtils.copyInputStreamToFile(is, localFile);
		logger.info(">>> copySMBFileToLocal over localFile exist ： " + localFile.exists());

	}

	public static void copySMBFileToLocal2(String oldSharePath, String localFilePath) throws IOException {
		String jcifsHost = PropertyUtil.getValue("jcifs.host");
		String jcifsUserName = PropertyUtil.getValue("jcifs.username");
		String jcifsPassword = PropertyUtil.getValue("jcifs.password");
		logger.info(">> copySMBFileToLocal2 jcifsUserName:" + jcifsUserName + " , shareFile ： " + oldSharePath);
		// 去掉共享路径开头的分隔符
		if (oldSharePath.startsWith(FileUtil.BACKSLASH) || oldSharePath.startsWith(FileUtil.DOUBLE_SLASH)) {
			oldSharePath = oldSharePath.substring(2, oldSharePath.length());
		}

		oldSharePath = oldSharePath.replaceAll(FileUtil.BACKSLASH, FileUtil.SLASH);
		logger.info(">> oldSharePath : " + oldSharePath);

		// Builds an smb URL from the normalized path and authenticates with the configured user
		// name and password and a null domain.
		String source = "smb://" + oldSharePath;
		NtlmPasswordAuthentication auth = new NtlmPasswordAuthentication(null, jcifsUserName, jcifsPassword);
		logger.info(">> source : " + source);
		SmbFile sourceFile = new SmbFile(source, auth);

		try {

			String destination = localFilePath;
			FileOutputStream fileOutputStream = new FileOutputStream(destination);
			InputStream fileInputStream = sourceFile.getInputStream();

			try {
				// 8192 * 2048 gives a buffer of 16,777,216 bytes (16 MiB), allocated on every
				// call.
				final byte[] buffer = new byte[8192 * 2048];
				int length;
				while ((length = fileInputStream.read(buffer)) > 0) {
					fileOutputStream.write(buffer, 0, length);
				}
			} finally {
				// Both streams are closed even when the copy fails partway.
				fileInputStream.close();
				fileOutputStream.close();
			}
		} catch (SmbException e) {
			// SmbException and FileNotFoundException come before IOException, their supertype,
			// because Java rejects a subclass clause after its supertype; every branch prints the
			// trace and rethrows the same exception.
			logger.info(">>");
			e.printStackTrace();
			throw e;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}

		logger.info(">>> copySMBFileToLocal2 over localFile exist ： " + new File(localFilePath).exists());

	}
}
