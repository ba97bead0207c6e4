/*
 * Carries a work-log request. Manager and employee ids must not be blank, while start time, end
 * time and the leave flag are optional.
 */
package com.obnevio.hackfest.logmonitor.dto;

import jakarta.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LogMonitorDto {
    @NotBlank(message = "Manager id can't be null or empty")
    private String managerId;
    @NotBlank(message = "Employee id can't be null or empty")
    private String employeeId;
    private String startTime;
    private String endTime;
    private Boolean isLeaveToday;
}
