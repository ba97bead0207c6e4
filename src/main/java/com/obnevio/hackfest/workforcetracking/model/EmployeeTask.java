/*
 * Stores one task as a MongoDB document keyed by id. Only the name is checked as not blank;
 * status, times and durations are kept as plain strings.
 */
package com.obnevio.hackfest.workforcetracking.model;

import jakarta.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document
@Data
@AllArgsConstructor
@NoArgsConstructor
public class EmployeeTask {
    @Id
    private String id;
    @NotBlank(message = "Task name can't be null or empty")
    private String name;
    private String description;
    private String assignedToEmployeeId;
    private String status;
    private String startTime;
    private String endTime;
    /**
     * Holds readable text such as "2 hours and 35 minutes", as TaskTest expects after an update.
     */
    private String timeSpend;
    private String taskCreatedDate;
}
