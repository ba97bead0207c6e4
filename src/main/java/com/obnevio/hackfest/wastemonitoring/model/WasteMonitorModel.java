/*
 * Represents one waste collection log stored as a MongoDB document, with Lombok generating
 * accessors, equals/hashCode, toString and both constructors.
 */
package com.obnevio.hackfest.wastemonitoring.model;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class WasteMonitorModel {
    /**
     * When this is null on save, Spring Data MongoDB generates the id.
     */
    @Id
    private String id;
    private LocalDateTime collectionDateTime;
    private Long amountOfWasteInKg;
    private String contractorId;
    private WasteType WasteType;
    private String designatedDeposit;
    private String vehicleName;
}
