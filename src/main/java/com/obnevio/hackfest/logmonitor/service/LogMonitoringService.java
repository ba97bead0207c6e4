/*
 * Wraps the log repository with create, read, update, delete and filtered-query operations on
 * daily work logs. saveLog stores at most one log per employee and creation date. updateLog merges
 * the non-empty fields of a DTO into a stored log, then recomputes regular hours, overtime and a
 * readable duration from the start and end times before saving. Lookups by tracking number throw
 * BadRequestException when nothing matches, while the list queries return whatever the repository
 * finds, possibly an empty list.
 */
package com.obnevio.hackfest.logmonitor.service;

import com.obnevio.hackfest.exception.BadRequestException;
import com.obnevio.hackfest.logmonitor.dto.LogMonitorDto;
import com.obnevio.hackfest.logmonitor.model.LogMonitorModel;
import com.obnevio.hackfest.logmonitor.repository.LogMonitoringRepository;
import com.obnevio.hackfest.util.Dto2Model;

import jakarta.validation.Valid;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service
public class LogMonitoringService {

    /**
     * Assigned once by the constructor and shared by every method.
     */
    private LogMonitoringRepository logMonitoringRepository;
    private final Logger logger = LoggerFactory.getLogger(LogMonitoringService.class);

    /**
     * Spring creates the bean through this sole constructor by reflection, so it works even though
     * it is private.
     */
    private LogMonitoringService(LogMonitoringRepository logMonitoringRepository){
        this.logMonitoringRepository = logMonitoringRepository;
    }

    public LogMonitorModel saveLog(@Valid LogMonitorDto logMonitorDto) {
        logger.info("LogMonitoringService::saveLog,  Saving log: {}", logMonitorDto);
        LogMonitorModel model = Dto2Model.logDto2Model(logMonitorDto);
        // The duplicate check uses the converted model's employee id and createdDate, so a second
        // log for the same employee on the same date is rejected before anything is written.
        Optional<LogMonitorModel> dbLog = logMonitoringRepository.findByEmployeeIdAndCreatedDate(model.getEmployeeId(),
                model.getCreatedDate());
        if(dbLog.isPresent()){
            throw new BadRequestException("Log already exists");
        }
        LogMonitorModel savedLog = logMonitoringRepository.save(model);
        logger.info("LogMonitoringService::saveLog, Log saved successfully: {}", savedLog);
        return savedLog;
    }

    public LogMonitorModel getLogById(String trackingNumber) {
        // Checked before the repository call so an empty tracking number reports a clear message
        // instead of a not-found error.
        if (trackingNumber==null || trackingNumber.equals("")){
            throw new BadRequestException("Tracking number can't be null or empty");
        }
        logger.info("LogMonitoringService::getLogById, Retrieving log for tracking number: {}", trackingNumber);
        LogMonitorModel log = logMonitoringRepository.findById(trackingNumber)
                .orElseThrow(()-> new BadRequestException("Tracking number not found"));
        logger.info("LogMonitoringService::getLogById, Log retrieved successfully: {}", log);
        return log;
    }

    /**
     * Partial update: each DTO field that is null or empty leaves the stored value unchanged, and
     * the timing totals are derived again from the merged times.
     */
    public LogMonitorModel updateLog(String trackingNumber, LogMonitorDto logMonitorDto) {
        if (trackingNumber==null || trackingNumber.equals("")){
            throw new BadRequestException("LogMonitoringService::updateLog, Tracking number can't be null or empty");
        }
        Optional<LogMonitorModel> optionalLog = logMonitoringRepository.findById(trackingNumber);
        if(optionalLog.isEmpty()){
            throw new BadRequestException("Tracking number not found");
        }
        logger.info("LogMonitoringService::updateLog, Updating log with tracking number: {}", trackingNumber);
        LogMonitorModel savedLog = optionalLog.get();
        if(logMonitorDto.getManagerId()!=null && !logMonitorDto.getManagerId().equals("")){
            savedLog.setManagerId(logMonitorDto.getManagerId());
        }
        if(logMonitorDto.getEmployeeId()!=null && !logMonitorDto.getEmployeeId().equals("")){
            savedLog.setEmployeeId(logMonitorDto.getEmployeeId());
        }
        if(logMonitorDto.getStartTime() != null && !logMonitorDto.getStartTime().equals("")){
            savedLog.setStartTime(logMonitorDto.getStartTime());
        }
        if(logMonitorDto.getEndTime()!=null && !logMonitorDto.getEndTime().equals("")){
            savedLog.setEndTime(logMonitorDto.getEndTime());
        }
        // Work time is recomputed whenever the log holds both times after the update.
        if(savedLog.getStartTime() != null && savedLog.getEndTime() != null){

            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

            // Both times must be "dd-MM-yyyy HH:mm" or parsing throws.
            LocalDateTime startTime = LocalDateTime.parse(savedLog.getStartTime(), formatter);
            LocalDateTime endTime = LocalDateTime.parse(savedLog.getEndTime(), formatter);

            // If the end time precedes the start time, the duration is negative, so both the hours
            // and the minute remainder come out zero or negative and fall into the else branch.
            Duration duration = Duration.between(startTime, endTime);

            long totalHours = duration.toHours();
            // Minutes left after the whole hours, for example 585 minutes gives 9 hours and 585 %
            // 60 = 45 minutes.
            long totalMinutes = duration.toMinutes() % 60;
            String totalWorkTimeInString = totalHours + " hours and " + totalMinutes + " minutes";
            savedLog.setPerDayTotalWorkTimeInString(totalWorkTimeInString);

            // Over 8 whole hours, or 8 hours and more than 30 minutes: regular hours cap at 8 and
            // the rest is overtime; for 9h45m that is 8 regular, 1 overtime hour and 45 leftover
            // minutes.
            if(totalHours>8 || (totalHours==8 && totalMinutes>30)){
                // For 8h31m, which qualifies only through the minutes test, the overtime hours are
                // 0 and the 31 minutes land in the overtime-minutes field.
                long overTime = totalHours - 8;
                savedLog.setOverTimeWorkHoursPerDay(overTime);
                savedLog.setTotalWorkHoursPerDay(8L);
                // The stored value is the leftover minute remainder, not the total overtime in
                // minutes, so 9h45m gives 1 hour plus 45 minutes.
                savedLog.setTotalOverTimeWorkMinutesPerDay(totalMinutes);
            }else {
                // Under 8 hours, more than 30 leftover minutes round up a full hour, so 7h31m
                // counts as 8 while 7h30m stays 7.
                if(totalMinutes>30){
                    totalHours+=1;
                }
                savedLog.setTotalWorkHoursPerDay(totalHours);
                // Overtime fields are reset to zero, so an edit that shortens the times clears the
                // overtime from an earlier update.
                savedLog.setOverTimeWorkHoursPerDay(0L);
                savedLog.setTotalOverTimeWorkMinutesPerDay(0L);
            }
        }
        // The log is saved even when no time was recomputed, so plain field edits persist too.
        savedLog = logMonitoringRepository.save(savedLog);
        logger.info("LogMonitoringService::updateLog, Log updated successfully: {}", savedLog);
        return savedLog;
    }

    public List<LogMonitorModel> findAllLogByManagerId(String managerId) {
        logger.info("LogMonitoringService::findAllLogByManagerId, Finding all logs for manager with ID: {}", managerId);
        // No check is made on the argument, and an unknown manager simply yields an empty list.
        List<LogMonitorModel> logs = logMonitoringRepository.findAllByManagerId(managerId);
        logger.info("LogMonitoringService::findAllLogByManagerId, Found {} logs for manager with ID: {}", logs.size(),
                managerId);
        return logs;
    }

    public List<LogMonitorModel> findAllLogByEmployeeId(String employeeId) {
        logger.info("LogMonitoringService::findAllLogByEmployeeId, Finding all logs for employee with ID: {}", employeeId);
        List<LogMonitorModel> logs = logMonitoringRepository.findAllByEmployeeId(employeeId);
        logger.info("LogMonitoringService::findAllLogByEmployeeId, Found {} logs for employee with ID: {}", logs.size(),
                employeeId);
        return logs;
    }

    public List<LogMonitorModel> findAllLogByDate(String queryDate) {
        logger.info("LogMonitoringService::findAllLogByDate,  Finding all MonitorModels created on date: {}", queryDate);
        // This is an exact string match on createdDate, so queryDate must be in the same
        // "dd-MM-yyyy" form.
        List<LogMonitorModel> allLog = logMonitoringRepository.findAllByCreatedDate(queryDate);
        logger.info("LogMonitoringService::findAllLogByDate, Found {} MonitorModels created on date: {}",
                allLog.size(), queryDate);
        return allLog;
    }

    public String deleteLogById(String trackingNumber) {
        // Unlike getLogById, this method has no null or empty guard, and the not-found case is
        // reported only through the else branch.
        Optional<LogMonitorModel> byId = logMonitoringRepository.findById(trackingNumber);
        if(byId.isPresent()){
            logger.info("LogMonitoringService::deleteLogById, Deleted Log: {}",
                    byId.get());
            logMonitoringRepository.delete(byId.get());
            // Returns a confirmation message rather than the deleted document, which is logged
            // just above.
            return trackingNumber+" is deleted Successfully";
        }else {
            throw new BadRequestException("Tracking number not found");
        }
    }

    public LogMonitorModel findEmployeeIdAndCreatedDate(String employeeId, String createdDate) {
        // This is the same lookup saveLog uses for duplicates, but here a missing match throws
        // instead of being allowed.
        return logMonitoringRepository.findByEmployeeIdAndCreatedDate(employeeId, createdDate)
                .orElseThrow(()-> new BadRequestException("Date or Employee is not valid"));
    }

    /**
     * This is a query by example: the default matcher ignores null properties and requires every
     * non-null field of the probe to match exactly.
     */
    public List<LogMonitorModel> allLogByFilters(LogMonitorModel logMonitorModel) {
        // Every new model starts with today's date from its field initializer, so the date is
        // cleared to keep the query from being limited to today. This changes the caller's object.
        logMonitorModel.setCreatedDate(null);
        Example<LogMonitorModel> example = Example.of(logMonitorModel);
        logger.info("LogMonitorModel:: "+ example.getProbe().toString());
        return logMonitoringRepository.findAll(example);
    }
}
