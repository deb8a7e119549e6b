/*
 * Holds one aircraft's details, set only by the constructor and read by AeronaveAdapter to fill a
 * list row. All eight values, including seats, dimensions and weight, are Strings passed straight
 * to TextViews, so no parsing or units apply here.
 */
package com.garderia.aeroportcluj.informatiipasager;

public class Aeronava {
	
	private String name;
	private String abbr;
	private String seats;
	private String length;
	private String height;
	private String wingSpan;
	private String engines;
	private String weight;
	

	/**
	 * Arguments are stored as given; nulls are not checked.
	 */
	public Aeronava(String name, String abbr, String seats,
			String length, String height, String wingSpan, String engines,
			String weight) {
		super();
		this.name = name;
		this.abbr = abbr;
		this.seats = seats;
		this.length = length;
		this.height = height;
		this.wingSpan = wingSpan;
		this.engines = engines;
		this.weight = weight;
	}

	/**
	 * @return the weight
	 */
	public String getWeight() {
		return weight;
	}

	public String getName() {
		return name;
	}
	
	public String getAbbr() {
		return abbr;
	}
	
	public String getSeats() {
		return seats;
	}

	public String getLength() {
		return length;
	}

	public String getHeight() {
		return height;
	}
	
	public String getWingSpan() {
		return wingSpan;
	}

	public String getEngines() {
		return engines;
	}
	
	

}
