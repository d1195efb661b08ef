/*
 * Provides file helpers for an Android app: saving bitmaps, deleting, copying, moving, renaming,
 * measuring and reading files. The constructor stores the external storage root and the app's
 * files directory in static fields, so the root-relative "External" and "Internal" methods depend
 * on a FileUtils having been built first. Those methods only prefix the root and then pass the
 * work to the path-free helpers: copyFileContent, copyDirectory, moveFile, moveDirectory,
 * deleteFile and clearDirectoryContents. Most helpers report failure through a false return, but
 * the copy and move ones also let IOException through.
 */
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
 * 文件管理器
 *
 */
@SuppressLint("NewApi")
public class FileUtils {
	// 外部存储根目录
	private static String externalRoot;
	// 内部存储根目录
	private static String internalRoot;
	
	/**
	 * 构造文件管理器
	 */
	public FileUtils(Context context)
	{
		// Both roots are static, so each new instance overwrites the roots that every static
		// root-relative method shares. The "//" suffix doubles the separator in joined paths, e.g.
		// "/root//a.txt", which java.io.File normalizes to one slash.
		externalRoot = Environment.getExternalStorageDirectory().getPath()+"//";
		internalRoot = context.getFilesDir().getPath()+"//";
	}
	
	public static boolean saveBitmapIfMissing(String file, Bitmap bitmap)
	{
		// The existence check comes first so that an image already on disk is never replaced;
		// otherwise saveBitmap does the work and its result is returned.
		File mFile = new File(file);
		// True means the image was written; an existing file or a failed save gives false.
		if (mFile.exists()) {
			return false;
		} 
		else {
			return saveBitmap(bitmap, file);
		}
	}
	/**
	 * 将Bitmap 转成图片 若文件存在，则覆盖
	 * @param bitmap
	 * @param filename
	 * @return 图片写入成功返回true
	 */
	public static boolean saveBitmap(Bitmap bitmap,String filename) {
		// 创建文件
		File f = new File(filename);
		// A failed creation only prints the stack trace; the stream below still tries to open the
		// path, and its FileNotFoundException ends in false.
		if(!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 写输出流
		FileOutputStream fOut = null;
		boolean written = false;
		try {
			// Opening the stream truncates an existing file before the bitmap is checked, so a
			// null bitmap or an unmatched suffix leaves an empty file and returns false.
			fOut = new FileOutputStream(f);
			if(bitmap!=null){
				// 获取文件后缀名
				String suffix = filename.substring(filename.lastIndexOf(".") + 1);
				if (suffix.equals("jpg") || suffix.equals("JPG")) {
					// Quality 100 is the top of the 0–100 range; PNG is lossless and ignores the
					// value.
					written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				} else if (suffix.equals("png") || suffix.equals("PNG")) {
					written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				}
			}
			fOut.close();
			return written;
		} catch (FileNotFoundException e1) {
		} catch (IOException e){
		}
		// Both exception kinds are swallowed, so callers only ever see false.
		return false;
	}
	/**
	 * 删除文件或整个目录
	 * @param path 绝对路径
	 * @return
	 */
	public static boolean deleteAll(String path) {
	       // flag only records that no exception escaped, not that anything was removed: a missing
	       // path still returns true.
	       boolean flag = false;
	       try
	       {
	           // File.delete removes a directory only when it is empty, so the tree is emptied
	           // first, before the path itself is deleted.
	           deletePath(path); 
	           File file = new File(path);
	           if(file.exists()){
	        	   file.delete();
	           }
	           flag = true;
	       }	       
	       catch(Exception ex)
	       {
	       }
	       return flag;
    }
	/**
	 * Returns false only when the path does not exist; otherwise it returns true, because the
	 * results of the individual File.delete calls are ignored.
	 */
	public static boolean deletePath(String path) {
		boolean result = false;
		File file = new File(path);
		// 判断目录或文件是否存在
		if (!file.exists()) {  // 不存在返回 false
			return result;
		} else {
			// 判断是否为文件
			if (file.isFile()) {  // 为文件时调用删除文件方法
				file.delete();
			} else if (file.isDirectory()) {  // 为目录时调用删除目录方法
				// list() gives bare names, so each name is joined back onto the parent, and a
				// separator is added only when the path does not already end with one.
				String[] fileList = file.list();
				for (int i = 0; i < fileList.length; i++) {
					File delfile;
					if(path.endsWith(File.separator)){
						delfile = new File(path + fileList[i]);
					}else{
						delfile = new File(path + File.separator + fileList[i]);
					}
					
					if (delfile.isFile()) {
						delfile.delete();
					}
					if (delfile.isDirectory()) {
						// deletePath empties the subdirectory, then deleteAll empties it again and
						// removes the now-empty folder itself.
						deletePath(path + "/"+ fileList[i]);
						deleteAll(path + "/"+ fileList[i]);
					}
				}
				
			}
			
			result = true;
		}
		
		return result;
	}
	/**
	 * 从文件路径中解析出文件名(包括后缀)
	 * */
	public static String getFileName(String file){
		// Keeps the text after the last separator: "a/b.png" gives "b.png", and "b.png" comes back
		// whole since lastIndexOf returns -1. Empty input returns "".
		return (!file.isEmpty())?file.substring(file.lastIndexOf(File.separator)+1):"";
	}

	
	/**
	 * 清空文件夹
	 * @param dir
	 * @return
	 */
	public static boolean clearDirectory(File dir) {
		// Only an existing non-file passes. Files are deleted, and subdirectories are emptied but
		// kept. True is returned whenever the check passes, whatever the individual deletes did.
		if (null != dir && dir.exists() && !dir.isFile()) {
			for (File item : dir.listFiles()) {
				if (item.isFile()) {
					item.delete();
				} else if (item.isDirectory()) {
					clearDirectoryContents(item);
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * 创建目录
	 * @param path
	 */
	public static void createDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			// mkdirs also creates missing parents; its result is ignored.
			dir.mkdirs();
		}
	}

	/**
	 * 复制文件
	 * @param source 待拷贝的源文件
	 * @param target 拷贝后的最终效果
	 * @throws IOException
	 */
	public static void copyFile(File source, File target) throws IOException {
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			in = new BufferedInputStream(new FileInputStream(source));
			out = new BufferedOutputStream(new FileOutputStream(target));
			// Only len bytes are written each round, so the last partial chunk of the 16 KB buffer
			// is not padded; read returns -1 at end of stream.
			byte[] buffer = new byte[16 * 1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
		} finally {
			// The streams are closed in finally, and any exception from copying still reaches the
			// caller.
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}
	
	/**
	 * 文件是否存在
	 * @param file
	 * @return
	 */
	public static boolean fileExists(String file) {
		return new File(file).exists();
	}
	
	/**
	 * A missing file and any failure while reading or decoding both come back as "", so callers
	 * cannot tell an empty file from an error.
	 */
	public static String readFileToString(String path)
	{
		String content="";
		if(new File(path).exists()){
			try {
				FileInputStream fin = new FileInputStream(path);
				// The buffer is sized from available() and filled by a single read call.
				int length = fin.available();
				byte[] buffer = new byte[length];
				fin.read(buffer);
				// Decodes the bytes as UTF-8 through the Apache HTTP library's EncodingUtils.
				content = EncodingUtils.getString(buffer, "UTF-8");
				fin.close();
			} catch (Exception e) {
			}
			content=(content.equals(""))?"":content;
		}else{
			content="";
		}
		
		return content;
	}
	/**
	 * SD卡是否挂载并能正常操作
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
	   	// Only MEDIA_MOUNTED counts, so storage mounted read-only gives false.
	   	return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 创建一个外部文件
	 * @return
	 */
	public File createExternalFile(String filePath)throws IOException{
		// createNewFile leaves an existing file alone and throws IOException when the parent
		// folder is missing; its boolean is ignored, so the File is returned either way.
		File _file = new File(externalRoot + filePath);
		_file.createNewFile();
	   	return _file;
	}
	
	/**
	 * 删除一个外部文件
	 * @return
	 */
	public boolean deleteExternalFile(String filePath){
		File _file = new File(externalRoot + filePath);
		// Any existing non-directory is deleted, and true is returned once the delete has been
		// tried, even if it failed.
		if (null != _file && _file.exists() && !_file.isDirectory()) {
			_file.delete();
			return true;
		}
		return false;
	}
	
	/**
	 * 创建一个外部目录
	 * @return
	 */
	public File createExternalDir(String dir){
		File _dir = new File(externalRoot + dir);
		// mkdir creates only the last level, unlike createDirectory's mkdirs, so with a missing
		// parent nothing is made; the File is returned regardless.
		_dir.mkdir();
	   	return _dir;
	} 
	
	/**
	 * 清除一个外部目录里的文件
	 * @param dir
	 */
	public boolean clearExternalDir(String dir){
		// Files under the folder are removed but its subfolders remain.
		return clearDirectoryContents(new File(externalRoot +dir));
	}
	
    /**
     * 文件/目录重命名
	 * @param oldName 原文件目录及文件名
	 * @param newName 新文件目录及文件名
	 */
	public static boolean renameExternalFile(String oldName,String newName){
		File oldfile = new File(externalRoot+oldName);
		File newfile = new File(externalRoot+newName);
		// renameTo's result is the only report; there is no copy fallback when it fails.
		return oldfile.renameTo(newfile);
	}
    
    /**
     * 复制单个文件
     * @param oldPath String 原文件目录及文件名
     * @param newPath String 复制后新文件目录及文件名
     * @return boolean
     */ 
    public static boolean copyExternalFile(String oldPath, String newPath) throws IOException
    {
    	File oldFile = new File(externalRoot + oldPath);
    	File newFile = new File(externalRoot + newPath);
       	
    	// Returns false without copying when either path is a directory; the destination is
    	// created or overwritten.
    	return copyFileContent(oldFile, newFile);	
    }	
    
    /**
     * 复制整个文件夹内容,包括其子文件夹的内容
     * @param oldPath String 原文件目录路径
     * @param newPath String 复制后新文件夹路径
     */	
	public static boolean copyExternalDir(String oldPath, String newPath) throws IOException
	{
		File oldFile = new File(externalRoot + oldPath);
    	File newFile = new File(externalRoot + newPath);
    	 
    	// Both folders must already exist as directories, or copyDirectory returns false at once.
    	return copyDirectory(oldFile, newFile);
	}	
    
	/**
	 * 移动文件到指定目录
	 * @param oldPath String 如：c:/fqf.txt
	 * @param newPath String 如：d:/fqf.txt
	 */
	public static boolean moveExternalFile(String oldPath, String newPath) throws IOException
	{	
		File oldFile = new File(externalRoot + oldPath);
    	File newFile = new File(externalRoot + newPath);
    	
    	// The file is copied, then the source is deleted; a failed copy keeps the source.
    	return moveFile(oldFile, newFile);
	}
	 
	/**
	 * 移动目录内容到指定目录
	 * @param oldPath String 如：c:/fqf
	 * @param newPath String 如：d:/fqf
	 *
	 */	
	public static boolean moveExternalDir(String oldPath, String newPath) throws IOException
	{		
    	File oldFile = new File(externalRoot + oldPath);
    	File newFile = new File(externalRoot + newPath);	    
    
	   	// Only files are removed from the source; its folders remain, emptied.
	   	return moveDirectory(oldFile, newFile);
	}	
	 
	/**
	 * 在内部存储创建文件
	 * @return
	 * @throws IOException
	 */
	public static File createInternalFile(String file)throws IOException{
		// Resolves under the app's files directory; like createExternalFile, it ignores whether a
		// file was actually created.
		File _file = new File(internalRoot + file);
		_file.createNewFile();
	   	return _file;
	}
	/**
	 * 在内部存储创建目录
	 * @return
	 */
	public static File createInternalDir(String dir){
		
		File _dir = new File(internalRoot + dir);
		// Creates one level only, and the File is returned whether or not mkdir succeeded.
		_dir.mkdir();
	   	return _dir;
	} 	
	 /**
	  * 删除内部存储文件
	  * @param file
	  */
	 public static boolean deleteInternalFile(String file){

		 // deleteFile refuses directories and returns false for them.
		 return deleteFile(new File(internalRoot + file));
	 }
	 
	 /**
	  * 清空内部存储目录内容
	  * @param dir
	  */
	 public static boolean clearInternalDir(String dir){
			// Files are removed recursively, but the subfolder structure stays.
			return clearDirectoryContents(new File(internalRoot +dir));
	}	 
	/**
	 * 文件重命名
	 * @param oldName 原文件目录及文件名
	 * @param newName 新文件目录及文件名
	 */	
	public static boolean renameInternalFile(String oldName,String newName){
		
		// Both names are resolved under the internal root, so a file cannot be renamed out of it
		// through this method.
		File oldfile = new File(internalRoot+oldName);
		File newfile = new File(internalRoot+newName);
		
		return oldfile.renameTo(newfile);
	}

	/**
	 * 文件重命名
	 * @param oldName
	 * @param newName
	 * @return
	 */
	public static boolean renameFile(String oldName,String newName){
		// Takes paths as given, with no root prefix, unlike the two rename variants above.
		File oldfile = new File(oldName);
		File newfile = new File(newName);
		
		return oldfile.renameTo(newfile);
	}
	
	public static boolean copyFileByPath(String oldName,String newPath) throws IOException{
		
		File oldfile = new File(oldName);
		File newfile = new File(newPath);
		
		// Full paths are used, and the destination must be a file path, not a folder to copy into.
		return copyFileContent(oldfile, newfile);
	}
    
	/**
     * 复制单个文件
     * @param oldPath String 原文件目录及文件名
     * @param newPath String 复制后新文件目录及文件名
     * @return boolean
     */ 
    public static boolean copyInternalFile(String oldPath, String newPath) throws IOException{
    	
    	File oldFile = new File(internalRoot + oldPath);
    	File newFile = new File(internalRoot + newPath);
    	  	
    	// Same rules as copyExternalFile, under the internal root.
    	return copyFileContent(oldFile, newFile);	
    	}	
    
    /**
     * 复制整个文件夹内容,包括其子文件夹的内容
     * @param oldPath String 原文件目录路径
     * @param newPath String 复制后新文件夹路径
     */	
	public static boolean copyInternalDir(String oldPath, String newPath) throws IOException{
    	
		File oldFile = new File(internalRoot + oldPath);
    	File newFile = new File(internalRoot + newPath);
    	 
    	// The target folder must already exist.
    	return copyDirectory(oldFile, newFile);
	}
	/**
	 * 移动文件到指定目录
	 * @param oldPath String 如：c:/fqf.txt
	 * @param newPath String 如：d:/fqf.txt
	 */
	public static boolean moveInternalFile(String oldPath, String newPath) throws IOException{
		
		File oldFile = new File(internalRoot + oldPath);
    	File newFile = new File(internalRoot + newPath);
    	
    	// The source is deleted only after the copy succeeds.
    	return moveFile(oldFile, newFile);
	}
	
	/**
	 * 移动目录内容到指定目录
	 * @param oldPath String 如：c:/fqf
	 * @param newPath String 如：d:/fqf
	 *
	 */	
	public static boolean moveInternalDir(String oldPath, String newPath) throws IOException{
		
    	File oldFile = new File(internalRoot + oldPath);
    	File newFile = new File(internalRoot + newPath);	    
    
	   	// Subfolders are created in the target as needed, but the target itself must exist.
	   	return moveDirectory(oldFile, newFile);
	}
	
	/**
	 * 取得文件大小
	 * @param f
	 * @return
	 * @throws Exception
	 */
	public static long getFileSize(File f) throws Exception {
		long size = 0;
		if (f.exists()) {
			FileInputStream fis;
			// The size comes from available() on an open stream and is not read from
			// File.length().
			fis = new FileInputStream(f);
			size = fis.available();
			fis.close();
		}else{
			// Asking for the size of a missing file creates it empty, and 0 is returned.
			f.createNewFile();
		}
		return size;
	}

	/**
	 * 取得文件夹大小
	 * @param f
	 * @return
	 * @throws Exception
	 */
	public static long getDirSize(File f) throws Exception {
		long size = 0;
		// listFiles returns null for a non-directory or on an I/O error, so f must be a readable
		// directory, here and in every recursive call.
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				// Recursion totals nested folders; only regular-file lengths are added, and folder
				// entries themselves count as zero.
				size = size + getDirSize(flist[i]);
			} else {
				size = size + flist[i].length();
			}
		}
		return size;
	}

	/**
	 * 计算文件夹大小（结果不返回）
	 * @param f
	 * @throws Exception
	 */
	public static void calcDirSize(File f) throws Exception {
		long size = 0;
		// Walks the tree as getDirSize does; the total stays in the local variable.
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
	 * 格式化单位
	 * @param size
	 * @return
	 */
	public static String formatSize(long size) {
		DecimalFormat df = new DecimalFormat("#0.00");
		String fileSizeString = "";
		// The thresholds are 1024, 1024² and 1024³. The "#0.00" pattern keeps the leading zero, so
		// 1536 gives "1.50KB" and 0 gives "0.00B".
		if (size < 1024) {
			fileSizeString = df.format((double) size) + "B";
		} else if (size < 1048576) {
			fileSizeString = df.format((double) size / 1024) + "KB";
		} else if (size < 1073741824) {
			// Above the KB range, the units are single letters, e.g. 1572864 gives "1.50M".
			fileSizeString = df.format((double) size / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) size / 1073741824) + "G";
		}
		return fileSizeString;
	}

	/**
	 * 返回格式化后的文件目录大小
	 * @param f
	 * @return
	 * @throws Exception
	 */
	public static String formatDirSize(File f) throws Exception {
		DecimalFormat df = new DecimalFormat("#0.00");
		// Same thresholds as formatSize, but kilobytes are marked "K", e.g. 2048 gives "2.00K".
		long size = getDirSize(f);
		String fileSizeString = "";
		if (size < 1024) {
			fileSizeString = df.format((double) size) + "B";
		} else if (size < 1048576) {
			fileSizeString = df.format((double) size / 1024) + "K";
		} else if (size < 1073741824) {
			fileSizeString = df.format((double) size / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) size / 1073741824) + "G";
		}
		return fileSizeString;
	}

	/**
	 * 获取目录文件个数
	 * @param f  
	 * @return long
	 */
	public static long getFileCount(File f) {  
	    long count = 0;  
	    File[] files = f.listFiles();  
	        // Starts from the direct entries; each subfolder adds its own count and subtracts one
	        // so the folder is not counted. E.g. a.txt plus sub holding two files gives 2 + 2 − 1
	        // = 3, but a lone empty subfolder gives 1 + 0 − 1 = 0.
	        count = files.length;  
	    for (int i = 0; i < files.length; i++) {  
	        if (files[i].isDirectory()) {  
	            count = count + getFileCount(files[i]);  
	            count--;  
	        }  
	    }  
	    return count;//返回文件夹中有多少个文件  
	}  
	
	/**
	 * 返回文件目录大小,单位M
	 * @param f
	 * @return
	 * @throws Exception
	 */
	public static long getDirSizeMB(File f) throws Exception {

		long size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirSize(flist[i]);

			} else {
				size = size + flist[i].length();

			}
		}
		// Integer division truncates, so 1.9 MB reports 1 and anything under 1 MB reports 0.
		return size / 1048576;
	}
	
	/**
	 * 删除文件
	 * @param f
	 * @return
	 */
	public static boolean deleteFile(File f){

		// Directories are never deleted; for a missing file, delete returns false.
		if(f.isDirectory()){
			return false;

		}    
		else{
			return f.delete();
		}
	}

	/**
	 * 清空目录文件夹
	 * @return 
	 */
	public static boolean clearDirectoryContents(File dir)
	{
		// Emptying goes depth-first: nested files are removed, but every folder, including dir,
		// remains.
		if (null != dir && dir.exists() && !dir.isFile()) {
			for (File item : dir.listFiles()) {
				if (item.isFile()) {
					item.delete();
				} else if (item.isDirectory()) {
					clearDirectoryContents(item);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * 复制文件，源或目标为文件夹时不复制
	 * @param srcFile       源文件
	 * @param destFile      复制后的文件
	 * @return
	 * @throws IOException 
	 */
	public static boolean copyFileContent(File srcFile, File destFile) throws IOException
	{
		boolean result = false;
		// A destination that does not exist passes, because isDirectory is false for it.
		// try-with-resources closes both streams, and I/O errors propagate, so false comes back
		// only in the directory case.
		if (!srcFile.isDirectory() && !destFile.isDirectory()) {
	    	try (FileInputStream inStream = new FileInputStream(srcFile);
	    			FileOutputStream outStream = new FileOutputStream(destFile)) {
	            byte[] buffer = new byte[1024];
	            int nLen = -1;
	            while ((nLen = inStream.read(buffer)) != -1) {    
	            	outStream.write(buffer, 0, nLen);
	            }
	            outStream.flush();
	    	}
            
            result = true;
		}

		return result;
	}	
	
	 /**
	* 拷贝文件夹，要求两个路径都是文件夹
	* @param srcDir 要复制的文件目录
	* @param destDir 粘贴的目录
	* @return 如果成功，就返回true
	* @throws IOException
	*/
	public static boolean copyDirectory(File srcDir, File destDir) throws IOException
	{
		
		//源文件不是文件夹
		if(!srcDir.isDirectory())
		{
			// A missing source also fails here, since isDirectory is false for it.
			return false;
		}
		//目标不是文件夹
		if(!destDir.isDirectory())
		{
			return false;
		}
		//目标文件夹不存在
		if(!destDir.exists())
		{
			return false;
		}
	
		boolean allCopied = true;
		// listFiles may return null if the folder cannot be read.
		File[] fileList = srcDir.listFiles();
		//遍历源文件夹中的文件和文件夹
		for(int i = 0; i < fileList.length; i++)
		{
	 
			//如果是文件，直接复制
			if(fileList[i].isFile())
			{
				// The names are joined with "//"; File normalizes this to one separator.
				File mDestDir = new File(destDir.getPath() + "//" + 
						fileList[i].getName());
				// An entry that could not be copied makes the copy report false.
				allCopied &= copyFileContent(fileList[i], mDestDir);
			}
			//如果还是文件夹，递归进行文件复制
			else if(fileList[i].isDirectory())
			{
				File mDestDir = new File(destDir.getPath() + "//" +
						fileList[i].getName());
				// The subfolder is made before recursing because copyDirectory rejects a
				// destination that is not a directory; if mkdir fails, that branch returns false.
				mDestDir.mkdir();
				allCopied &= copyDirectory(fileList[i], mDestDir);
			}	
		}
		return allCopied;
	}
	
	public static boolean moveFile(File srcFile, File destFile) throws IOException
	{
		// copyFileContent returns false for directories, so moveFile moves only regular files.
		boolean isok = copyFileContent(srcFile, destFile);
		if(!isok)
		{
			return false;
		}
		else
		{
			// The result of the delete is ignored, so true can come back while the source still
			// exists.
			deleteFile(srcFile);
			return true;
		}
	 
	}
	 
	public static boolean moveDirectory(File srcDir, File destDir) throws IOException
	{
		 //源不是文件夹
		if(!srcDir.isDirectory())
		{
			return false;
		}
		//目标不是文件夹
		if(!destDir.isDirectory())
		{
			return false;
		}
		
		boolean allMoved = true;
		// Unlike copyDirectory, there is no separate existence check; isDirectory above already
		// rejects a missing destination.
		File[] fileList = srcDir.listFiles();
		//遍历源文件夹中的文件和文件夹
		for(int i = 0; i < fileList.length; i++)
		{
			//如果是文件，直接移动
			if(fileList[i].isFile())
			{
				File mDestDir = new File(destDir.getPath() + "//" + 
						fileList[i].getName());
				// A file that could not be copied stays in the source, and the move reports false.
				if (moveFile(fileList[i], mDestDir)) {
					deleteFile(fileList[i]);
				} else {
					allMoved = false;
				}
			}
			//如果还是文件夹，递归进行文件移动
			else if(fileList[i].isDirectory())
			{
				File mDestDir = new File(destDir.getPath() + "//" +
						fileList[i].getName());
				// Made before recursing, for the same reason as in copyDirectory; a failed mkdir
				// makes the nested move return false.
				mDestDir.mkdir();
				// The moved subdirectory's files are gone, but its empty folders stay in the
				// source. A subdirectory not fully moved is left as it is.
				if (moveDirectory(fileList[i], mDestDir)) {
					clearDirectoryContents(fileList[i]);
				} else {
					allMoved = false;
				}
			}	
		}
		return allMoved;
	}
	
	/***
	 * 追加文件：使用FileOutputStream，在构造FileOutputStream时，把第二个参数设为true
	 * 
	 * @param fileName
	 * @param content
	 */
	public static void appendText(String fileName,String savePath, String content) {
	    try {
	    	//第一步：建立文件夹
	    	File path = new File(savePath);
	    	if(!path.exists()){
				// mkdir makes only the last folder, so a missing parent leaves the file creation
				// below to throw, and that is caught.
				path.mkdir();
			}
	    	//第二步：建立文件
	    	File file_info = new File(path+File.separator+fileName);
	    	if(!file_info.exists()){
	    		file_info.createNewFile();
	    	}
	        //打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
	        try (FileOutputStream writer = new FileOutputStream(file_info, true)) {
	            // getBytes uses the platform default charset, UTF-8 on Android, and the true flag
	            // above appends rather than truncates.
	            writer.write(content.getBytes());
	        }
	    } catch (Exception e) {
	        // Failures are printed and not rethrown, so callers get no signal.
	        e.printStackTrace();
	    }
	}
	
	/**
	 * 获取缓存目录，外部存储不可用或目录无法创建时返回应用缓存目录
	 * @param context
	 * @param uniqueName 文件唯一ID 作为最后一级路径
	 * @return
	 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
	    File file = null;

	    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
	        // The folder sits directly under the external storage root, not in an app-specific
	        // cache.
	        File dir = new File(Environment.getExternalStorageDirectory(), uniqueName);
	        // An existing folder is reused; if it is missing and mkdirs fails, file stays null.
	        if (dir.exists() || dir.mkdirs()) {
	            file = dir;
	        }
	    } 
	    
	    // Falls back to the app's internal cache directory when external storage is not mounted or
	    // the folder could not be created.
	    return file == null ? context.getCacheDir() : file;
	}
}
