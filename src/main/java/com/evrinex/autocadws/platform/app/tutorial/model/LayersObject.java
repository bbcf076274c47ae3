/*
 * A mutable holder that pairs a layer number with its text, built through the constructor and read
 * or changed through plain getters and setters.
 */
package com.evrinex.autocadws.platform.app.tutorial.model;

public class LayersObject {


	Integer layerNum;
	String layerText;
	
	public LayersObject(Integer layerNum, String layerText) {
		this.layerNum = layerNum;
		this.layerText = layerText;
	}
	public Integer getLayerNum() {
		return layerNum;
	}
	public void setLayerNum(Integer layerNum) {
		this.layerNum = layerNum;
	}
	public String getLayerText() {
		return layerText;
	}
	public void setLayerText(String layerText) {
		this.layerText = layerText;
	}
	
	
}
