/*
 * MongoDB document holding one employee's work log for one day: the document id is the tracking
 * id, the time fields are strings, and hour and overtime totals are filled in by the service.
 */
package com.obnevio.hackfest.logmonitor.model;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LogMonitorModel {
    @Id
    private String trackingId;
    private String managerId;
    private String employeeId;
    private String startTime;
    private String endTime;
    private Long totalWorkHoursPerDay;
    private Long totalOverTimeWorkMinutesPerDay;
    private Long overTimeWorkHoursPerDay;
    private Boolean isLeaveToday;
    private String perDayTotalWorkTimeInString;
    /**
     * The no-args constructor leaves today's local date here as a "dd-MM-yyyy" string, while the
     * all-args constructor overwrites it with its argument.
     */
    private String createdDate = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
}
