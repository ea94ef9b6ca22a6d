package com.lanrivia.studio.newssource;

import android.content.Context;
import android.os.Environment;

import com.lanrivia.studio.data.dao.CollectNewsDaoImpl;
import com.lanrivia.studio.model.CollectNewsItem;
import com.lanrivia.studio.quotes.ImageUrlParser;
import com.lanrivia.studio.util.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * this class is help to offline save news  
 *
 */
public final class OfflineNewsStore {

	/**
	 * Removes a collected news item from the database and deletes its offline files.
	 */
	public static void deleteOfflineNews(CollectNewsItem collectNewsItem,Context context){
		Logger.debug(context, "delete"+collectNewsItem.getTitle());
		CollectNewsDaoImpl impl=new CollectNewsDaoImpl();
		impl.remove(context, collectNewsItem);
		
		// Same layout saveOfflineNews writes: <external storage>/protableGame/offlineNews/<date>.
		// File collapses the doubled slashes.
		String path=Environment.getExternalStorageDirectory()+ "//protableGame/offlineNews/"+"/"+collectNewsItem.getDate();
		String imageSourcePath=path+"//imageSource";
		// deleting path first cannot remove it while imageSource still holds files; clearing
		// imageSource next lets the final delete of path succeed.
		deleteRecursive(path);
		deleteRecursive(imageSourcePath);
		File filePath=new File(path);
		if (filePath.exists()) {
			filePath.delete();
		}
	}
	
	
	/**
	 * Deletes a file, or a directory together with the files directly inside it.
	 */
	private static void deleteRecursive(String fileName){  
		// Only one level deep: a subdirectory that still holds files is not removed, and then
		// neither is f.
		File f=new File(fileName);
	    if (f.exists()) {   
	        if (f.isFile()) {   
	            f.delete();   
	        }   
	        else {   
	            File delFile[]=f.listFiles();   
	            int i =delFile.length;   
	            for (int j=0;j<i;j++) {   
	                    delFile[j].delete();   
	            }   
	            f.delete();   
	         }     
	    }  
	}
	
	/**
	 * Saves the news page and its images below the sdcard directory.
	 * 
	 * @param newsOfflineContent html of the news
	 * @param date name of the news directory
	 * @param sdcardDir sdcard root directory
	 * @param offlineSuccess gets a "0" appended for every saved image
	 * @return false when the page itself could not be written
	 */
	public static boolean saveOfflineNews(String newsOfflineContent,String date,String sdcardDir,StringBuffer offlineSuccess){
		
		// get the url list in html
		// Every url found here is downloaded and then replaced in the html.
		ArrayList urllist = ImageUrlParser.extractImageUrls(newsOfflineContent);

		// create the dir <sdcardDir>/protableGame/offlineNews
		String offlinePath = sdcardDir + "//protableGame"
				+ "/offlineNews/";
		File offline = new File(offlinePath);
		if (!offline.exists()) {
			offline.mkdir();
		}

		// create the news date dir <sdcardDir>/protableGame/offlineNews/<date>
		String news = sdcardDir + "//protableGame"
				+ "/offlineNews/" + "/" + date;
		File newsPath = new File(news);
		if (!newsPath.exists()) {
			newsPath.mkdir();
		}
		// n names the files 0.jpg, 1.jpg and so on. It advances on success and on exception but
		// not on 404, so after a 404 the next image reuses that number.
		int n = 0;
		File imagePath = null;
		// deal with every url in html
		for (Iterator it = urllist.iterator(); it.hasNext();) {
			URL downurl;
			BufferedInputStream bis = null;
			OutputStream os = null;
			String urlStr = (String) it.next();
			try {
				

				downurl = new URL(urlStr);
				// check whether the url exists; missing images keep the current file number
				HttpURLConnection conn = (HttpURLConnection) downurl
						.openConnection();
				// Any status other than 404 is downloaded.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_NOT_FOUND) {

					bis = new BufferedInputStream(downurl.openStream(), 51200);

					byte[] cache = new byte[2048];
					int length = 0;
					// create the image dir <news dir>/imageSource
					String imagesource = news + "//imageSource";
					imagePath = new File(imagesource);
					if (!imagePath.exists()) {
						imagePath.mkdir();
					}
					//create the image in this dir like 0.jpg 1.jpg ......
					String tempString = "/" + n + ".jpg";
					File imageSource = new File(imagePath + tempString);
					if (imageSource.exists()) {
						// A file left under the same number is replaced.
						imageSource.delete();
					}
					imageSource.createNewFile();

					os = new FileOutputStream(imageSource);
					//write into file
					while ((length = bis.read(cache)) > 0) {
						os.write(cache, 0, length);
					}
					// close the stream
					bis.close();
					os.flush();
					os.close();
					
					//replace the local url 
					newsOfflineContent = newsOfflineContent.replace(
							urlStr,
							"file:///"
							+ imagePath + tempString);
				} else {
					continue;
				}
			} catch (Exception e) {
				try {
					if (bis != null) bis.close();
					if (os != null) os.close();
				} catch (Exception closeError) {
				}
				n++;
				continue;
			}
			// one "0" for every saved image
			try {
				// The length of offlineSuccess equals the number of images saved in this call.
				offlineSuccess.append("0");
			} catch (Exception e) {
			}
			n++;

		}
		// create file to store contents
		try {
			// content.html is written even when images failed. A write error returns false.
			PrintWriter pw = new PrintWriter(new File(news + "/"
					+ "content.html"));
			pw.write(newsOfflineContent);
			pw.flush();
			pw.close();
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
}
