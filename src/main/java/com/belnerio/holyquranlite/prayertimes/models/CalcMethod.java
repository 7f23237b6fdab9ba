/*
 * Mutable holder pairing a calculation-method id and display name with the Fajr and Isha angle
 * values; Util builds the full list of these and finds one by id.
 */
package com.belnerio.holyquranlite.prayertimes.models;

public class CalcMethod {

	/**
	 * The key Util.getPrayerMethodName matches on; it is not the entry's position in the list.
	 */
	private int id;
	private String name;
	private double angleFajr;
	private double angleIsha;

	public CalcMethod(int id, String name, double angleFajr, double angleIsha) {
		super();
		this.id = id;
		this.name = name;
		this.angleFajr = angleFajr;
		this.angleIsha = angleIsha;
	}

	public double getAngleFajr() {
		return angleFajr;
	}

	public double getAngleIsha() {
		return angleIsha;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setAngleFajr(double angleFajr) {
		this.angleFajr = angleFajr;
	}

	public void setAngleIsha(double angleIsha) {
		this.angleIsha = angleIsha;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
