/*
 * Spring Data derives each query from its method name, matching the stored fields by exact
 * equality, so date arguments must use the same "dd-MM-yyyy" string form as createdDate.
 */
package com.obnevio.hackfest.logmonitor.repository;

import com.obnevio.hackfest.logmonitor.model.LogMonitorModel;

import java.util.List;
import java.util.Optional;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface LogMonitoringRepository extends MongoRepository<LogMonitorModel,String> {
    List<LogMonitorModel> findAllByManagerId(String managerId);
    List<LogMonitorModel> findAllByEmployeeId(String employeeId);
    List<LogMonitorModel> findAllByCreatedDate(String createdDate);
    /**
     * The Optional return assumes at most one log per employee and date, which saveLog relies on;
     * if several match, Spring Data throws instead of choosing one.
     */
    Optional<LogMonitorModel> findByEmployeeIdAndCreatedDate(String employeeId, String createdDate);
}
