/*
 * Pairs a compensation type label with a per-ton value; a bill holds a list of these.
 */
package com.obnevio.hackfest.wastebill.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CompensationParameter {

    private String compensationType;

    private Long compensationValuePerTon;
}
