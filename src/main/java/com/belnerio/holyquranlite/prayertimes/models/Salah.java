/*
 * Holds one prayer slot: a fixed id, a display name, and a time string that SalahUtil fills in
 * after construction.
 */
package com.belnerio.holyquranlite.prayertimes.models;

public class Salah {

	private int id;
	/**
	 * Not set by the constructor, so getSalahTime returns null until setSalahTime is called.
	 */
	private String salahTime;
	private String salahName;

	public Salah(int id, String salahName) {
		super();
		this.id = id;
		this.salahName = salahName;
	}

	public int getId() {
		return id;
	}

	public String getSalahName() {
		return salahName;
	}

	public String getSalahTime() {
		return salahTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSalahName(String salahName) {
		this.salahName = salahName;
	}

	public void setSalahTime(String salahTime) {
		this.salahTime = salahTime;
	}
}
