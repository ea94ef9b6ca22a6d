package com.lanrivia.studio.quotes;

import java.util.ArrayList;

/**
 * This class extracts all of the image URLs within a web page and returns them
 * as a ArrayList.
 * 
 */
public final class ImageUrlParser {			
	/**
	 * Extracts all of the image URLs and returns them as a ArrayList.
	 * 
	 * @param content String holding the web page.
	 *                
	 * @return ArrayList holding all of the image URLs.
	 */
	public static ArrayList extractImageUrls(final String content) {
		// Save the IMG tags to a ArrayList.
		ArrayList list = new ArrayList();
		int startIndexIMG = 0;
		int endIndexIMG = 0;
		int length = content.length();
		
		while (startIndexIMG < length) {
	        // The first "<img" or "<IMG" after endIndexIMG, whichever comes first.
	        startIndexIMG = content.indexOf("<img", endIndexIMG);
	        int upperIndexIMG = content.indexOf("<IMG", endIndexIMG);
	        
	        if (startIndexIMG == -1 || (upperIndexIMG != -1 && upperIndexIMG < startIndexIMG)) {
	           startIndexIMG = upperIndexIMG;
	        }
	        
	        if (startIndexIMG != -1) {
	        	// Scanning starts after the '<', and endIndexIMG lands one past the first '>', so
	        	// the next search resumes after this tag. A tag with no '>' ends the search.
	        	for (int i = startIndexIMG+1; i < length; i++) {
		        	if (content.charAt(i) == '>') {
		        		endIndexIMG = i+1;
		        		break;
		        	}
	        	}
	        	if (endIndexIMG <= startIndexIMG) {
	        		break;
	        	}
	        }
	        else {
	           break;
	        }
	        String img;
	        if (startIndexIMG < endIndexIMG) {
	    		img = content.substring(startIndexIMG, endIndexIMG);
	    	}
	    	else {
	    		img = "";
	    	}
			
			// An empty tag, or a tag whose src comes back blank, adds nothing to the list.
			if (!img.trim().equals("")) {
				String imgUrl = extractSrc(img);
				
				if (!imgUrl.trim().equals("")) {
					list.add(imgUrl);
				}
			}
		}
		
		return list;
	}	
	
	/**
	 * Extracts the src attribute from a IMG tag.
	 * 
	 * @param img IMG tag
	 *                
	 * @return Src of the IMG tag.
	 */
	private static String extractSrc(String img) {
		int startIndex = -1;
		int endIndex = 0;
		int length = img.length();
		boolean soloQuote = false;
		
		// Find the src index of the img tag.
		startIndex = img.indexOf("src=\"");
		
		if (startIndex == -1) {
			startIndex = img.indexOf("SRC=\"");
		}
		
		if (startIndex == -1) {
			startIndex = img.indexOf("src=");
			soloQuote = true;
		}
		
		if (startIndex == -1) {
			startIndex = img.indexOf("SRC=");
		}
		
		if (startIndex != -1) {
			if (!soloQuote) {
				// Find the next double quote directly after the start index.
				for (int i = startIndex+5; i < length; i++){
					if (img.charAt(i) == '"') {
						endIndex = i;
						break;
					}
				}	
				
				// startIndex+5 skips the five characters of src=" so the value has no quotes:
				// src="a.png" gives a.png.
				return img.substring(startIndex+5, endIndex);
			}
			else {
				// Find the next space, or the tag's end, directly after the start index.
				for (int i = startIndex+4; i < length; i++){
					if (img.charAt(i) == ' ' || img.charAt(i) == '>') {
						endIndex = i;
						break;
					}
				}	
				
				// startIndex+4 skips the four characters of src=.
				return img.substring(startIndex+4, endIndex);
			}			
		}
		else {
			return "";
		}		
	}
}
