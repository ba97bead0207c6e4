/*
 * Converts a log-monitor request DTO into a model. Missing manager or employee ids raise
 * IllegalArgumentException, and an absent leave flag defaults to false.
 */
package com.obnevio.hackfest.util;

import com.obnevio.hackfest.logmonitor.dto.LogMonitorDto;
import com.obnevio.hackfest.logmonitor.model.LogMonitorModel;

import jakarta.validation.Valid;

public class Dto2Model {

    public static LogMonitorModel logDto2Model(@Valid LogMonitorDto logMonitorDto) {
        LogMonitorModel logMonitorModel = new LogMonitorModel();

        // The model is built before this check, so a null DTO throws before any field is read. Ids
        // are checked manager first, so a DTO missing both reports only the manager.
        if (logMonitorDto == null) {
            throw new IllegalArgumentException("dto cannot be null");
        }

        // An empty-string leave flag counts as absent, just like null, and gives false.
        if (logMonitorDto.getIsLeaveToday() == null || logMonitorDto.getIsLeaveToday().equals("")) {
            logMonitorModel.setIsLeaveToday(false);
        } else {
            logMonitorModel.setIsLeaveToday(logMonitorDto.getIsLeaveToday());
        }
        if (logMonitorDto.getManagerId() == null || logMonitorDto.getManagerId().equals("")) {
            throw new IllegalArgumentException("manager id cannot be empty");
        }
        else {
            logMonitorModel.setManagerId(logMonitorDto.getManagerId());
        }
        if (logMonitorDto.getEmployeeId() == null || logMonitorDto.getEmployeeId().equals("")) {
            throw new IllegalArgumentException("employee id cannot be empty");
        }
        else {
            logMonitorModel.setEmployeeId(logMonitorDto.getEmployeeId());
        }
        // Start and end times are only copied when present
        if (logMonitorDto.getStartTime() != null && !logMonitorDto.getStartTime().equals("")) {
            logMonitorModel.setStartTime(logMonitorDto.getStartTime());
        }
        if (logMonitorDto.getEndTime() != null && !logMonitorDto.getEndTime().equals("")) {
            logMonitorModel.setEndTime(logMonitorDto.getEndTime());
        }

        return logMonitorModel;
    }

}
