/*
 * Holds two image slots, 01 and 02, each with a path, an html link, an id, a name and a presence
 * flag. setPath01 and setPath02 also raise their slot's flag, so the flag tells whether a path was
 * set, not whether it is non-empty.
 */
package com.mellevia.ws.model.home;

public class ImagePath {
    private String path01;
    private String path02;
    /**
     * Both flags start false; bean-style mappers see them as have01 and have02, because the
     * accessors drop the is prefix.
     */
    private boolean isHave01;
    private boolean isHave02;
	private String html01;
	private String html02;
	private String id01;
	private String id02;
	private String name01;
	private String name02;
	
	
	
	public String getHtml01() {
		return html01;
	}
	public void setHtml01(String html01) {
		this.html01 = html01;
	}
	public String getHtml02() {
		return html02;
	}
	public void setHtml02(String html02) {
		this.html02 = html02;
	}
	
	public boolean isHave01() {
		return isHave01;
	}
	public void setHave01(boolean isHave01) {
		this.isHave01 = isHave01;
	}
	public boolean isHave02() {
		return isHave02;
	}
	public void setHave02(boolean isHave02) {
		this.isHave02 = isHave02;
	}
	public String getPath01() {
		return path01;
	}
	/**
	 * Sets the flag even for null: after setPath01(null), getPath01() returns null while
	 * isHave01() returns true.
	 */
	public void setPath01(String path01) {
		this.path01 = path01;
		setHave01(true);
	}
	public String getPath02() {
		return path02;
	}
	public void setPath02(String path02) {
		this.path02 = path02;
		setHave02(true);
	}
	public String getId01() {
		return id01;
	}
	public void setId01(String id01) {
		this.id01 = id01;
	}
	public String getName01() {
		return name01;
	}
	public void setName01(String name01) {
		this.name01 = name01;
	}
	public String getId02() {
		return id02;
	}
	public void setId02(String id02) {
		this.id02 = id02;
	}
	public String getName02() {
		return name02;
	}
	public void setName02(String name02) {
		this.name02 = name02;
	}
	
	

}
