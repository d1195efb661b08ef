package com.velraria.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import org.apache.http.util.EncodingUtils;

/**
 * 文件操作类
 */
@SuppressLint("NewApi")
public class FileUtils2 {
	private String externalRoot;
	private String internalRoot;
	/**
	 * Static, so each new instance replaces the context for every instance; only the constructor
	 * reads it.
	 */
	private static Context appContext;

	public FileUtils2(Context context) {
		appContext = context;
		// Both roots end in "//" so names passed to the instance methods are appended with no
		// leading separator; File collapses the doubled slash.
		externalRoot = Environment.getExternalStorageDirectory().getPath()
				+ "//";
		internalRoot = appContext.getFilesDir().getPath() + "//";
	}
	
	/**
	 * 保存图片
	 * @param imgName
	 * @param bmp
	 */
	public static boolean saveBitmap(String imgName,Bitmap bmp) {
		return writeBitmap(bmp,imgName);
	}
	
	/**
	 * 保存图片
	 * @param bitmap
	 * @param fileName
	 */
	public static boolean writeBitmap(Bitmap bitmap, String fileName) {
		// The file is created and opened before the bitmap and extension are checked, so a null
		// bitmap or an unmatched extension leaves an empty file, and an existing one is truncated.
		// true only when the image was written and the file closed.
		File file = new File(fileName);
		if(!file.exists()) { 
		try {
			file.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		} 
		FileOutputStream out;
		boolean written = false;
		try {
			out = new FileOutputStream(file);
			if(bitmap != null) {
				// The extension is the text after the last dot, or the whole name if there is no
				// dot. Only "jpg", "JPG", "png" and "PNG" match, so "Jpg" or "jpeg" writes
				// nothing.
				String ext = fileName.substring(fileName.lastIndexOf(".")+1);
				if(ext.equals("jpg") || ext.equals("JPG")) {
					written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				}else if (ext.equals("png") ||  ext.equals("PNG")){
					written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
			out.close();
			return written;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return false;
	}
	
	/** 
     * 删除path下对应的文件或文件夹 
     * @param path 
     * @return 
     */ 
     public static boolean deleteFile(String path){ 
             boolean flag = false; 
             try { 
                     // The contents go first because File.delete fails on a non-empty directory.
                     deleteRecursive(path); 
                     File file = new File(path); 
                     if(file.exists()){ 
                             file.delete(); 
                     } 
                     // true means no exception was thrown, not that anything was removed.
                     flag = true; 
             } catch (Exception e) { 
             } 
             return flag; 
     }
     
     /** 
      * 删除path下对应的文件或文件夹 
      * @param path 
      * @return 
      */ 
      public static boolean deleteRecursive(String path){ 
              boolean flag = false; 
              File file = new File(path); 
              if(file.exists()){ 
                      if(file.isFile()){ 
                              file.delete(); 
                      }else if(file.isDirectory()){ 
                              //依次遍历子文件夹下的文件 
                              String[] files = file.list(); 
                              for(int i=0; i<files.length; i++){ 
                                      File child = null; 
                                      // Adds a separator only when path lacks one, so "a/" and "a"
                                      // both give "a/x".
                                      if(path.endsWith(File.separator)){ 
                                              child = new File(path+files[i]); 
                                      }else{ 
                                              child = new File(path+File.separator+files[i]); 
                                      } 
                                      if(child.isFile()){ 
                                              child.delete(); 
                                      } 
                                      if(child.isDirectory()){ 
                                    		  deleteRecursive(path +"/"+files[i]); 
                                    		  // deleteFile empties the subdirectory again, then
                                    		  // removes the now-empty directory.
                                    		  deleteFile(path +"/"+files[i]); 
                                      } 
                                     
                              } 
                      } 
                      // true only says the path existed when checked; the results of the deletes
                      // are not looked at.
                      flag = true; 
              } 
              
              return flag; 
      }
      
      /**
       * 文件名
       */
      public static String getFileName(String fileName){
    	  // "/a/b.png" gives "b.png". A name with no separator is returned whole, because
    	  // lastIndexOf gives -1 and the substring starts at 0.
    	  return !fileName.isEmpty()? fileName.substring(fileName.lastIndexOf(File.separator) + 1) : ""; 
          
      }

	/**
	 * 递归地清空文件夹
	 * 
	 * @param dirPath
	 *            待清空文件夹
	 */
	public static boolean clearDirectory(File dirPath) {
		// Same behaviour as emptyDirectory: files at every depth are deleted, but every
		// subdirectory is kept.
		boolean flag = false;
		if (dirPath != null && dirPath.exists() && !dirPath.isFile()) {
			for (File file : dirPath.listFiles()) {
				if (file.isFile()) {
					file.delete();
				} else if (file.isDirectory()) {// 如果是文件夹
					emptyDirectory(file);// 递归清空子文件夹
				}
			}
			flag = true;
		}
		return flag;
	}

	/**
	 * 创建以path为路径名的目录（含所有父目录）。
	 * 
	 * @param path
	 *            路径名字符串
	 */
	public static void makeDirs(String path) {
		File f = new File(path);
		if (!f.exists()) {
			// Creates any missing parents too; a failure is not reported.
			f.mkdirs();
		}
	}
	
	/**
	 * 文件复制方法
	 * @param src
	 * @param target
	 * @throws IOException
	 */
	public static void copyFile(File src, File target) throws IOException {  
		BufferedInputStream  inBuff=null;  
		BufferedOutputStream outBuff=null;  
		// Overwrites target. Exceptions reach the caller after the streams are closed in finally.
		try {  
			// 新建文件输入流并对它进行缓冲  
			inBuff = new BufferedInputStream(new FileInputStream(src));  
			// 新建文件输出流并对它进行缓冲  
			outBuff = new BufferedOutputStream(new FileOutputStream(target));  

			// 缓冲数组  
			byte[] b=new byte[1024*16];
			int len=0;  
			while((len=inBuff.read(b))!=-1){  
			  outBuff.write(b, 0, len);  
			}  
			// 刷新此缓冲的输出流  
			outBuff.flush();  
	     } finally {  
			//关闭流  
			if(inBuff!=null)  
			  inBuff.close();  
			if(outBuff!=null)  
			   outBuff.close();  
	     }  
	 }  
	
	/**
	 * 判断文件是否存在
	 * @param fileName
	 * @return
	 */
	public static boolean fileExists(String fileName){
		File f = new File(fileName);
		return f.exists();
	}
	
	public static String readText(String filePath) {
		// A missing file and any read error both give "", so callers cannot tell them apart from
		// an empty file.
		String source = "";
		File file = new File(filePath);
		if (file.exists()) {
			FileInputStream fis;
			try {
				// 读取文件
				fis = new FileInputStream(filePath);
				byte[] b = new byte[fis.available()];
				fis.read(b);
				source = EncodingUtils.getString(b, "UTF-8");
				fis.close();
			} catch (Exception e) {
			}
			if(source.equals("")) {
				source = "";
			}
		} else {
			source = "";
		}
		return source;
	}

	/**
	 * 检查外部存储设备是否挂载
	 * 
	 * @return boolean
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 创建外部存储设备的文件
	 * 
	 * @param filename
	 *            文件名称，包含后缀名
	 * @return File
	 */
	public File createExternalFile(String filename) throws IOException {
		// createNewFile leaves an existing file untouched and throws IOException if the parent
		// directory is missing.
		File file = new File(externalRoot + filename);
		file.createNewFile();
		return file;
	}

	/**
	 * 删除外部存储设备的文件
	 * 
	 * @param filename
	 *            文件名称，包含后缀名
	 * @return boolean
	 */
	public boolean deleteExternalFile(String filename) {
		boolean flag = false;
		File file = new File(externalRoot + filename);
		// Directories are refused. true only reports that the file existed, because the result of
		// delete is ignored.
		if (file != null && file.exists() && !file.isDirectory()) {
			file.delete();
			flag = true;
		}
		return flag;
	}

	/**
	 * 创建外部存储设备的目录
	 * 
	 * @param dirname
	 *            目录名称
	 * @return File
	 */
	public File createExternalDir(String dirname) {
		File file = new File(externalRoot + dirname);
		// mkdir creates only the last level, so the parent must already exist.
		file.mkdir();
		return file;
	}

	/**
	 * 清空外部存储设备的目录，但不删除该目录
	 * 
	 * @param dirname
	 *            目录名称
	 * @return boolean
	 */
	public boolean clearExternalDir(String dirname) {
		File dir = new File(externalRoot + dirname);
		// Deletes files but keeps the directory and all of its subdirectories.
		return emptyDirectory(dir);
	}

	/**
	 * 重命名外部存储设备的文件
	 * 
	 * @filename 文件名称
	 * @newFilename 文件名称
	 * 
	 * @return boolean
	 */
	public boolean renameExternal(String filename, String newFilename) {
		File orifile = new File(externalRoot + filename);
		File newfile = new File(externalRoot + newFilename);
		return orifile.renameTo(newfile);
	}

	/**
	 * 外部存储设备文件的复制
	 * 
	 * @param srcFilename
	 *            初始文件名称
	 * @param desFilename
	 *            目标文件名称
	 * @return boolean
	 */
	public boolean copyExternalFile(String srcFilename, String desFilename)
			throws IOException {
		File srcFile = new File(externalRoot + srcFilename);
		File desFile = new File(externalRoot + desFilename);
		return copyFileContents(srcFile, desFile);
	}

	/**
	 * 外部存储设备的目录的复制
	 * 
	 * @param srcDirname
	 *            初始目录名称
	 * @param desDirname
	 *            目标目录名称
	 * @return boolean
	 */
	public boolean copyExternalDir(String srcDirname, String desDirname)
			throws IOException {
		File srcDir = new File(externalRoot + srcDirname);
		File desDir = new File(externalRoot + desDirname);
		return copyDirContents(srcDir, desDir);
	}

	/**
	 * 移动外部存储设备的文件
	 * 
	 * @param srcFilename
	 *            初始文件名称
	 * @param desFilename
	 *            目标文件名称
	 * @return boolean
	 */
	public boolean moveExternalFile(String srcFilename, String desFilename)
			throws IOException {
		File srcFile = new File(externalRoot + srcFilename);
		File desFile = new File(externalRoot + desFilename);
		return moveFile(srcFile, desFile);
	}

	/**
	 * 移动外部存储设备的目录
	 * 
	 * @param srcDirname
	 *            初始目录名称
	 * @param desDirname
	 *            目标目录名称
	 * @return boolean
	 */
	public boolean moveExternalDir(String srcDirname, String desDirname)
			throws IOException {
		File srcDir = new File(externalRoot + srcDirname);
		File desDir = new File(externalRoot + desDirname);
		return moveDir(srcDir, desDir);
	}

	/**
	 * 创建内部存储设备的文件
	 * 
	 * @param filename
	 *            文件名称，包含后缀名
	 * @return File
	 */
	public File createInternalFile(String filename) throws IOException {
		File file = new File(internalRoot + filename);
		file.createNewFile();
		return file;
	}

	/**
	 * 创建内部存储设备的目录
	 * 
	 * @param dirname
	 *            目录名称
	 * @return File
	 */
	public File createInternalDir(String dirname) {
		File file = new File(internalRoot + dirname);
		file.mkdir();
		return file;
	}

	/**
	 * 删除内部存储设备的文件
	 * 
	 * @param filename
	 *            文件名称，包含后缀名
	 * @return boolean
	 */
	public boolean deleteInternalFile(String filename) {
		File file = new File(internalRoot + filename);
		return deleteNonDirectory(file);
	}

	/**
	 * 清空内部存储设备的目录，但不删除该目录
	 * 
	 * @param dirname
	 *            目录名称
	 * @return boolean
	 */
	public boolean clearInternalDir(String dirname) {
		File dir = new File(internalRoot + dirname);
		return emptyDirectory(dir);
	}

	/**
	 * 重命名内部存储设备的文件
	 * 
	 * @filename 文件名称
	 * @newFilename 文件名称
	 * 
	 * @return boolean
	 */
	public boolean renameInternal(String filename, String newFilename) {
		File orifile = new File(internalRoot + filename);
		File newfile = new File(internalRoot + newFilename);
		return orifile.renameTo(newfile);
	}

	/**
	 * 内部存储设备文件的复制
	 * 
	 * @param srcFilename
	 *            初始文件名称
	 * @param desFilename
	 *            目标文件名称
	 * @return boolean
	 */
	public boolean copyInternalFile(String srcFilename, String desFilename)
			throws IOException {
		File srcFile = new File(internalRoot + srcFilename);
		File desFile = new File(internalRoot + desFilename);
		return copyFileContents(srcFile, desFile);
	}

	/**
	 * 内部存储设备的目录的复制
	 * 
	 * @param srcDirname
	 *            初始目录名称
	 * @param desDirname
	 *            目标目录名称
	 * @return boolean
	 */
	public boolean copyInternalDir(String srcDirname, String desDirname)
			throws IOException {
		File srcDir = new File(internalRoot + srcDirname);
		File desDir = new File(internalRoot + desDirname);
		return copyDirContents(srcDir, desDir);
	}

	/**
	 * 移动内部存储设备的文件
	 * 
	 * @param srcFilename
	 *            初始文件名称
	 * @param desFilename
	 *            目标文件名称
	 * @return boolean
	 */
	public boolean moveInternalFile(String srcFilename, String desFilename)
			throws IOException {
		File srcFile = new File(internalRoot + srcFilename);
		File desFile = new File(internalRoot + desFilename);
		return moveFile(srcFile, desFile);
	}

	/**
	 * 移动内部存储设备的目录
	 * 
	 * @param srcDirname
	 *            初始目录名称
	 * @param desDirname
	 *            目标目录名称
	 * @return boolean
	 */
	public boolean moveInternalDir(String srcDirname, String desDirname)
			throws IOException {
		File srcDir = new File(internalRoot + srcDirname);
		File desDir = new File(internalRoot + desDirname);
		return moveDir(srcDir, desDir);
	}

	/**
	 * 获取文件指定文件的大小，文件不存在时创建该文件
	 * 
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public long getFileSize(File file) throws Exception {
		long size = 0;
		// A missing file is created empty, and 0 is returned.
		if (file.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(file);
			size = fis.available();
			fis.close();
		} else {
			file.createNewFile();
			System.out.println("文件不存在");
		}
		return size;
	}

	/**
	 * 获取目录文件大小
	 * 
	 * @param dir
	 * @return
	 * @throws Exception
	 */
	public static long getDirSize(File dir) throws Exception {
		long dirSize = 0;
		// dir must be an existing, readable directory. Otherwise listFiles returns null and the
		// loop throws NullPointerException.
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				dirSize += getDirSize(files[i]);
			} else {
				dirSize += files[i].length();
			}
		}
		return dirSize;
	}

	/**
	 * 计算目录文件大小，结果不返回
	 * 
	 * @param f
	 */
	public static void measureDirSize(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirSize(flist[i]);
			} else {
				size = size + flist[i].length();
			}
		}
	}

	/**
	 * 转换文件大小
	 * 
	 * @param lFileSize
	 * @return
	 */
	public static String formatSize(long lFileSize) {

		// "#0.00" always prints two decimals and keeps the integer digit. 1536 gives "1.50KB", 0
		// gives "0.00B", and 512000 gives "500.00KB". The steps are powers of 1024.
		DecimalFormat df = new DecimalFormat("#0.00");
		String fileSizeString = "";
		long lSizeMb = 1048576L;
		long lSizeGb = 1073741824L;
		long lSizeKb = 1024L;
		if (lFileSize < lSizeKb) {
			fileSizeString = df.format((double) lFileSize) + "B";
		} else if (lFileSize < lSizeMb) {
			fileSizeString = df.format((double) lFileSize / lSizeKb) + "KB";
		} else if (lFileSize < lSizeGb) {
			fileSizeString = df.format((double) lFileSize / lSizeMb) + "M";
		} else {
			fileSizeString = df.format((double) lFileSize / lSizeGb) + "G";
		}
		return fileSizeString;
	}

	/**
	 * 转化文件夹大小
	 * 
	 * @param dir
	 * @return
	 * @throws Exception
	 */
	public static String formatDirSize(File dir) throws Exception {

		DecimalFormat df = new DecimalFormat("#0.00");
		String fileSizeString = "";
		long lsize = getDirSize(dir), lSizeMb = 1048576L, lSizeGb = 1073741824L, lSizeKb = 1024L;
		if (lsize < lSizeKb) {
			fileSizeString = df.format((double) lsize) + "B";
		} else if (lsize < lSizeMb) {
			// Same scale as formatSize, but the kilobyte suffix here is "K" rather than "KB".
			fileSizeString = df.format((double) lsize / lSizeKb) + "K";
		} else if (lsize < lSizeGb) {
			fileSizeString = df.format((double) lsize / lSizeMb) + "M";
		} else {
			fileSizeString = df.format((double) lsize / lSizeGb) + "G";
		}
		return fileSizeString;
	}

	/**
	 * 递归求取目录文件个数
	 * 
	 * @param dir
	 * @return
	 */
	public long countFiles(File dir) {

		// Every entry at this level is counted. Each subdirectory then adds its own count minus
		// one, so directories themselves are not counted. Two files plus a subdirectory holding
		// three files gives 3 + 3 - 1 = 5.
		long lCount = 1;
		File flist[] = dir.listFiles();
		lCount = flist.length;
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				lCount = lCount + countFiles(flist[i]);
				lCount--;
			}
		}
		return lCount;
	}

	/**
	 * 递归求取文件的总大小，单位为MB
	 * 
	 * @param f
	 * @return
	 */
	public static long getDirSizeMb(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirSize(flist[i]);
			} else {
				size = size + flist[i].length();
			}
		}
		return size / (1024 * 1024);
	}

	/**
	 * 删除一个指定的非目录文件，不采用递归删除目录
	 * 
	 * @param file
	 *            the file
	 * @return "true" the file was succeefully deleted; "false" otherwise
	 */
	public static boolean deleteNonDirectory(File file) {
		if (file.isDirectory()) {
			return false;
		}
		// A missing file gives false.
		return file.delete();
	}

	/**
	 * 清空一个目录，但是不删除目录
	 * 
	 * @param dirPath
	 *            待清空目录
	 * @return "true" the dir was succeefully clear; "false" otherwise
	 */
	public static boolean emptyDirectory(File dirPath) {
		boolean flag = false;
		// true when dirPath exists and is not a file, even if some deletes failed. Subdirectories
		// are emptied but never removed.
		if (dirPath != null && dirPath.exists() && !dirPath.isFile()) {
			for (File file : dirPath.listFiles()) {
				if (file.isFile()) {
					file.delete();
				} else if (file.isDirectory()) {// 如果是文件夹
					emptyDirectory(file);// 递归清空子文件夹
				}
			}
			flag = true;
		}
		return flag;
	}

	/**
	 * 复制一个文件，如果目标文件存在，将被覆盖
	 * 
	 * @param srcFile
	 *            源文件
	 * @param desFile
	 *            目标文件
	 * @return 源文件复制成功返回"true"; "false" if this file could not be copied
	 */
	public boolean copyFileContents(File srcFile, File desFile)
			throws IOException {
		// Directories are refused with false. A missing srcFile throws FileNotFoundException, and
		// an existing desFile is overwritten.
		if (srcFile.isDirectory() || desFile.isDirectory()) {
			return false;
		}
		try (FileInputStream fin = new FileInputStream(srcFile);
				FileOutputStream fout = new FileOutputStream(desFile)) {
			byte[] buffer = new byte[1024];
			while (true) {
				int readCount = fin.read(buffer);
				if (readCount == -1) {
					break;
				}
				fout.write(buffer, 0, readCount);
			}
			fout.flush();
		}
		return true;
	}

	/**
	 * 复制目录
	 * 
	 * @param srcDir
	 *            源目录
	 * @param desDir
	 *            目标目录
	 * @return
	 * @throws IOException
	 */
	public boolean copyDirContents(File srcDir, File desDir) throws IOException {
		// Both must already be directories; the destination root is never created here. Files with
		// the same name in the destination are overwritten.
		if (!srcDir.isDirectory() || !desDir.isDirectory()) {
			return false;
		}
		if (!desDir.exists()) {
			return false;
		}
		boolean allCopied = true;
		File[] files = srcDir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				File copiedFile = new File(desDir.getPath() + "//"
						+ files[i].getName());
				// An entry that could not be copied makes the copy report false.
				allCopied &= copyFileContents(files[i], copiedFile);
			} else if (files[i].isDirectory()) {
				File copiedDir = new File(desDir.getPath() + "//"
						+ files[i].getName());
				// 目标子目录须存在才能继续复制
				copiedDir.mkdir();
				// mkdir fails quietly when copiedDir already exists, and the copy goes on into it.
				allCopied &= copyDirContents(files[i], copiedDir);
			}
		}
		return allCopied;
	}

	/**
	 * 移动文件
	 * 
	 * @param srcFile
	 *            要被移动到目标文件
	 * @param destFile
	 *            将要移动的位置
	 * @return true 复制成功
	 * @throws IOException
	 */
	public boolean moveFile(File srcFile, File destFile) throws IOException {
		if (!copyFileContents(srcFile, destFile)) {
			return false;
		}
		// The result of the delete is ignored, so true is returned even if the source file
		// remains.
		deleteNonDirectory(srcFile);
		return true;
	}

	/**
	 * 移动目录
	 * 
	 * @param srcDir
	 *            初始目录
	 * @param desDir
	 *            目标目录
	 * @return true 移动成功
	 * @throws IOException
	 */
	public boolean moveDir(File srcDir, File desDir) throws IOException {
		if (!srcDir.isDirectory() || !desDir.isDirectory()) {
			return false;
		}
		boolean allMoved = true;
		File[] files = srcDir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				File copiedFile = new File(desDir.getPath() + "//"
						+ files[i].getName());
				// A file that could not be copied stays in the source, and the move reports false.
				// After a successful moveFile the source is already gone, and this call returns
				// false.
				if (moveFile(files[i], copiedFile)) {
					deleteNonDirectory(files[i]);
				} else {
					allMoved = false;
				}
			} else if (files[i].isDirectory()) {
				File copiedDir = new File(desDir.getPath() + "//"
						+ files[i].getName());
				// 目标子目录须存在才能移动；未全部移动时不清空源子目录
				copiedDir.mkdir();
				// Only the contents move. The source subdirectories stay behind, empty, and srcDir
				// itself is kept.
				if (moveDir(files[i], copiedDir)) {
					emptyDirectory(files[i]);
				} else {
					allMoved = false;
				}
			}
		}

		return allMoved;

	}

	/**
	 * 追加写入文本
	 * 
	 * @param fileName
	 * @param dirPath
	 * @param content
	 */
	@SuppressWarnings("resource")
	public static void appendText(String fileName, String dirPath, String content) {
		// Every failure is caught and printed here, so the caller gets no signal.
		try {
			File dirFile = new File(dirPath);
			if (!dirFile.exists()) {
				// mkdir creates only the last level of dirPath.
				dirFile.mkdir();
			}
			File textFile = new File(dirFile + File.separator + fileName);
			if (!textFile.exists()) {
				textFile.createNewFile();
			}
			try (FileOutputStream out = new FileOutputStream(textFile, true)) {
				// getBytes uses the platform default charset.
				out.write(content.getBytes());
			}
			System.out
					.println("Text 关闭流关闭流关闭流关闭流关闭流关闭流关闭流关闭流关闭流关闭流关闭流关闭流关闭流关闭流");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
