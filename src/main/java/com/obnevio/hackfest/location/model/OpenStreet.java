/*
 * Wraps a list of place records, with Lombok-generated accessors and constructors.
 */
package com.obnevio.hackfest.location.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OpenStreet {
	List<LocationData> locationsList;
}
