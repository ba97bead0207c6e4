/*
 * Holds three nullable Boolean flags marking which waste categories apply, with Lombok supplying
 * the accessors and constructors.
 */
package com.obnevio.hackfest.wastemonitoring.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class WasteType {
    private Boolean domestic;
    private Boolean plastic;
    private Boolean construction;
}
