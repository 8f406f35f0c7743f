/*
 * Holds two string sets, collects and uncollects, each null until set; nothing here keeps them
 * disjoint or copies them.
 */
package com.mellevia.ws.model;

import java.util.Set;

public class SyncCollect {
	private Set<String> collects;
	private Set<String> uncollects;
	public Set<String> getCollects() {
		return collects;
	}
	public void setCollects(Set<String> collects) {
		this.collects = collects;
	}
	public Set<String> getUncollects() {
		return uncollects;
	}
	public void setUncollects(Set<String> uncollects) {
		this.uncollects = uncollects;
	}
	
}
