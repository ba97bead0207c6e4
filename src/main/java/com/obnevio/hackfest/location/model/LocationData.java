/*
 * Plain holder for one place record: identifiers, coordinates, rank, importance, names and a
 * bounding box kept as strings, with Lombok generating accessors, equals, hashCode, toString and
 * both constructors.
 */
package com.obnevio.hackfest.location.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LocationData {
	private long placeId;
	private String licence;
	private String osmType;
	private long osmId;
	private double lat;
	private double lon;
	private String classType;
	private String roadType;
	private int placeRank;
	private double importance;
	private String addressType;
	private String name;
	private String displayName;
	private List<String> boundingBox;
}
