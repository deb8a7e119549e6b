/*
 * Holds one destination row for the list. The constructor stores country, city, airport and link,
 * and only the getters read them back. Country may be empty when Destinatii blanks a repeated one.
 */
package com.garderia.aeroportcluj.informatiipasager;

public class Destinatie {

	private String country, city, airport, link;
	
	public Destinatie(String country, String city, String airport, String link) {
		this.country = country;
		this.city = city;
		this.airport = airport;
		this.link = link;
	}

	public String getCountry() {
		return country;
	}

	public String getCity() {
		return city;
	}

	public String getAirport() {
		return airport;
	}

	public String getLink() {
		return link;
	}
	
}
