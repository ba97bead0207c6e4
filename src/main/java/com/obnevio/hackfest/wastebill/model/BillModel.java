/*
 * Stores a waste bill in MongoDB, with Lombok generating its accessors and constructors. It holds
 * a contractor's required and collected waste, the per-ton price and fine rates, the computed
 * totals and any compensation entries.
 */
package com.obnevio.hackfest.wastebill.model;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BillModel {
    @Id
    private String id; // Bill number in this case

    /**
     * NotBlank already rejects null, so a null id breaks both checks, and the NotNull one reports
     * its default message.
     */
    @NotNull
    @NotBlank(message = "Contractor id can't be null or empty")
    private String contractorId;

    @NotNull(message = "required waste amount in percentage can't be null or empty")
    private Integer wasteRequiredPercentage;

    @NotNull(message = "required waste amount can't be null or empty")
    private Long wasteRequiredAmount;

    @NotNull(message = "required collected waste amount can't be null or empty")
    private Long wasteCollectedAmount;

    /**
     * Has no constraint, so clients may leave it out when saving.
     */
    private Long totalFines;

    @NotNull(message = "collected waste price per ton can't be null or empty")
    private Long wastePricePerTon;

    @NotNull(message = "required basic fines for missing waste in ton can't be null or empty")
    private Long finesPerTon;

    /**
     * Also unconstrained and optional in request bodies.
     */
    private Long totalBill;

    private List<CompensationParameter> compensationParameters;
}
