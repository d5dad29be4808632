package com.brirador.util;

import com.brirador.exception.BaseException;
import com.brirador.util.file.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;
import jcifs.smb.SmbFileOutputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JcifsUtil {

	private static Logger logger = LoggerFactory.getLogger(JcifsUtil.class);
	

	public static void mkdir(String host , String userName ,String password ,String path) {
		// Host and path are joined with a slash and given a trailing slash, which jcifs needs for
		// a URL to name a directory.
		mkdir(userName, password, host + "/" + path + (path.endsWith("/") ? "" : "/"));
	}
	
	public static void mkdir(String host , String userName ,String password ,List<String> dirList) {
		List<String> dirNameList = new ArrayList<>();
		for (String dirPath : dirList) {
			if(StringUtil.isBlank(dirPath)){
				continue;
			}
			// Expansions of all non-blank paths from FileUtil.getFileDirs are gathered first and
			// created in that order, since the mkdir below makes a single level.
			dirNameList.addAll(FileUtil.getFileDirs(dirPath));
		} 
		
		dirNameList.forEach(dirPath->{
			mkdir(userName, password, host + "/" + dirPath );
		});
	}

	public static void mkdir(String userName ,String password ,String path) {
		path = path + (path.endsWith("/") ? "" : "/");
		
		String remoteUrl;
		if (StringUtil.isNotBlank(userName)) {
			remoteUrl = "smb://" + userName + ":" + password + "@" + path;
		} else {
			remoteUrl = "smb://" + path;
		}
		SmbFile remoteFile;
		logger.info("JcifsUtil mkdir:{}" , maskPassword(remoteUrl, password));
		try {
			remoteFile = new SmbFile(remoteUrl);
			remoteFile.connect();
			if (!remoteFile.exists()) {
				// SmbFile.mkdir creates only the last level, so the parent must already exist. An
				// existing folder is left alone, and any IOException is rethrown as BaseException
				// with code 0201.
				remoteFile.mkdir();
			}
		} catch (IOException e) {
			String msg = ExceptionUtil.getExceptionMsg(e);
			logger.error(msg);
			throw new BaseException("0201", "创建文件夹失败：" + msg);
		}
	}

	/**
	 * 保存文件
	 * @param host
	 * @param userName
	 * @param password
	 * @param path
	 * @param inputStream
	 * @param uploadFileName
	 * @throws IOException
	 */
	public static void saveFile(String host, String userName, String password, String path, InputStream inputStream, String uploadFileName) throws IOException {
		String remoteUrl = "";
		if (StringUtil.isNotBlank(userName)) {
			// With a blank user name the share is opened without credentials.
			remoteUrl = "smb://" + userName + ":" + password + "@" + host + "/" + path + (path.endsWith("/") ? "" : "/");
		} else {
			remoteUrl = "smb://" + host + "/" + path + (path.endsWith("/") ? "" : "/");
		}
		
		logger.info("JcifsUtil saveFile:{}" , maskPassword(remoteUrl, password));
		SmbFile remoteFile = new SmbFile(remoteUrl + "/" + uploadFileName);
		remoteFile.connect();
		OutputStream outputStream = new SmbFileOutputStream(remoteFile);
		// 转移文件
		IOUtils.copy(inputStream, outputStream);
		// Both streams are closed here, so the caller's input stream is consumed and closed too.
		inputStream.close();
		outputStream.close();
	}

	public static InputStream getFileInputStream(String userName , String password, String fileAbsolutePath) throws IOException {
		String remoteUrl = "";
		if (StringUtil.isNotBlank(userName)) {
			remoteUrl = "smb://" + userName + ":" + password + "@" + fileAbsolutePath;
		} else {
			remoteUrl = "smb://" + fileAbsolutePath;
		}
		logger.info("JcifsUtil getFileInputStream:{}" , maskPassword(remoteUrl, password));
		SmbFile remoteFile = new SmbFile(remoteUrl);
		remoteFile.connect();
		// 获取文件输入流
		InputStream inputStream = new SmbFileInputStream(remoteFile);
		// The returned stream is open and owned by the caller, who must close it.
		return inputStream;
	}
	
	public static InputStream getFileInputStream(String host , String userName , String password, String fileAbsolutePath) throws IOException {	
		return getFileInputStream(userName, password, host + "/" + fileAbsolutePath);
	}

	public static void decompression(String userName , String password, String srcPath, String fileAbsolutePath) throws IOException {
		// 获取解压流
		InputStream inputStream = getFileInputStream(userName, password, srcPath);
		ZipInputStream zipIn = new ZipInputStream(inputStream);
		ZipEntry zipEn = null;
		while ((zipEn = zipIn.getNextEntry()) != null) {
			String entryName = zipEn.getName();
			// An entry that climbs above the target folder aborts the whole extraction; entries
			// already written stay on the share.
			if (!isWithinBase(entryName)) {
				inputStream.close();
				zipIn.close();
				throw new IOException("Invalid zip entry: " + entryName);
			}
			String remoteUrl = "smb://" + userName + ":" + password
					+ "@" + fileAbsolutePath + (fileAbsolutePath.endsWith("/") ? "" : "/") + entryName;
			logger.info("JcifsUtil decompression:{}" , maskPassword(remoteUrl, password));
			SmbFile remoteFile = new SmbFile(remoteUrl);
			// Directory entries only create folders, and mkdirs builds any missing parents.
			if (zipEn.isDirectory()) {
				if (!remoteFile.exists()) {
					remoteFile.mkdirs();
				}
				continue;
			}
			// The parent is created too because an archive may list a file without a separate
			// entry for its folder.
			SmbFile parentDir = new SmbFile(remoteFile.getParent());
			if (!parentDir.exists()) {
				parentDir.mkdirs();
			}
			remoteFile.connect();
			OutputStream outputStream = new SmbFileOutputStream(remoteFile);
			// 转移文件
			IOUtils.copy(zipIn, outputStream);
			outputStream.close();
		}
		inputStream.close();
		zipIn.close();
	}

	/**
	 * 删除LAN文件
	 * @param userName
	 * @param password
	 * @param fileAbsolutePath
	 */
	public static void deleteFile(String userName, String password, String fileAbsolutePath) {
		String remoteUrl = "";
		if (StringUtil.isNotBlank(userName)) {
			remoteUrl = "smb://" + userName + ":" + password + "@" + fileAbsolutePath;
		} else {
			remoteUrl = "smb://" + fileAbsolutePath;
		}
		logger.info("JcifsUtil deleteFile:{}" , maskPassword(remoteUrl, password));
		try {
			SmbFile remoteFile = new SmbFile(remoteUrl);
			remoteFile.connect();
			if (remoteFile.exists()){
				remoteFile.delete();
			} 
		} catch (Exception e) {
			// Failures are logged at info level and not thrown, and a file that does not exist is
			// skipped.
			logger.info("JcifsUtil deleteFile:失败：" + e.getMessage());
		}
	}

	// 判断压缩包内的相对路径是否停留在目标目录之内
	private static boolean isWithinBase(String entryName) {
		// Tracks directory depth while walking the segments split on / or \. For example,
		// a/../../b goes 1, 0, -1 and is rejected, while a/./b reaches 2 and passes. Empty
		// segments from leading or doubled slashes are skipped, so /x counts as relative.
		int depth = 0;
		for (String part : entryName.split("[/\\\\]")) {
			if (part.isEmpty() || ".".equals(part)) {
				continue;
			}
			if ("..".equals(part)) {
				if (--depth < 0) {
					return false;
				}
			} else {
				depth++;
			}
		}
		return true;
	}

	// 日志中隐藏地址里的密码
	private static String maskPassword(String remoteUrl, String password) {
		if (password == null || password.isEmpty()) {
			return remoteUrl;
		}
		return remoteUrl.replace(":" + password + "@", ":******@");
	}
}
